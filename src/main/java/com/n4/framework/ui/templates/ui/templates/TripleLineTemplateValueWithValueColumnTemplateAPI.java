/*
 * Turns a TripleLineTemplateValueWithValueColumn view model into rows of template cells, one
 * layout per supported template ID, in two phases. getTemplateIDFor matches the template ID and an
 * optional variant name and returns a function that builds rows of label and value cells through
 * the given N4TemplateRowAPI and then returns an update provider. That provider holds the content
 * views it created in captured final locals. On every updateTemplate call it refills them from its
 * data argument using getPrimaryInfo, getPrimaryValue, getSecondaryInfo, getSecondaryValue and
 * getContext. The build must run before any update, and a provider only ever writes into the cells
 * its own build made.
 */
package com.n4.framework.ui.templates.ui.templates;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import android.content.Context;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithValueColumn;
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
 * Template API for this one view model type. The class declares no fields, and every builder is a
 * private static method, so the only state that outlives a call is the set of content views
 * captured by each returned update provider.
 */
public class TripleLineTemplateValueWithValueColumnTemplateAPI extends N4TemplateAPIBase
  {
  /**
   * Returns a filler for the first template ID that matches, or null when none matches. Only
   * pTemplateID and pVariant take part in the choice; pFieldInstance, pViewType and pSubTemplateID
   * are not read. A null variant selects the single builder listed for that ID. A non-null variant
   * must equal that ID's full variant name exactly: OUTPUT_LIST with the variant ending in
   * asOutputListMultiColumn fails the OUTPUT_LIST test on the variant and the
   * OUTPUT_LIST_MULTI_COLUMN test on the ID, so the call returns null.
   */
  @Override
  public N4TemplateAPIFillTemplateView getTemplateIDFor(final Object pFieldInstance, int pViewType, final String pTemplateID, final int pSubTemplateID, final String pVariant)
    {
    // Each test puts the constant first, so a null pTemplateID fails every comparison and reaches
    // the final null return without a NullPointerException. The lambda passes its five arguments
    // through in order: the row API, the view model object, the second object, the box type and
    // the style set. PLACARD_LIST gets three rows: primary info and value, secondary info and
    // value, then context alone.
    if (("PLACARD_LIST".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asPlacardList")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asPlacardListPLACARD_LISTVariant1(pApi, pView, pValue, pType, pSubType);
    // PLACARD_CARD maps to a builder whose rows, cells and update steps match the PLACARD_LIST one
    // cell for cell.
    if (("PLACARD_CARD".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asPlacardCard")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asPlacardCardPLACARD_CARDVariant1(pApi, pView, pValue, pType, pSubType);
    // PLACARD_HEADER also resolves to the three-row layout with a value column on the first two
    // rows.
    if (("PLACARD_HEADER".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asPlacardHeader")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asPlacardHeaderPLACARD_HEADERVariant1(pApi, pView, pValue, pType, pSubType);
    // PLACARD_FOOTER builds the same three rows as the other placard IDs, written with
    // row-and-column names for its cells.
    if (("PLACARD_FOOTER".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asPlacardFooter")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asPlacardFooterPLACARD_FOOTERVariant1(pApi, pView, pValue, pType, pSubType);
    // EDIT_SINGLE_LINE yields one row holding primary info and primary value, both vertically
    // CENTER aligned.
    if (("EDIT_SINGLE_LINE".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asEditSingleLine")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asEditSingleLineEDIT_SINGLE_LINEVariant1(pApi, pView, pValue, pType, pSubType);
    // The NO_IMAGE form of the single edit line builds the same one CENTER-aligned row as
    // EDIT_SINGLE_LINE.
    if (("EDIT_SINGLE_LINE_NO_IMAGE".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asEditSingleLineNoImage")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(pApi, pView, pValue, pType, pSubType);
    // EDIT_DOUBLE_LINE yields two rows, each with an info cell and a value cell, both aligned to
    // TEXT_BASELINE; context is not shown.
    if (("EDIT_DOUBLE_LINE".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asEditDoubleLine")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(pApi, pView, pValue, pType, pSubType);
    // EDIT_DOUBLE_LINE_NO_IMAGE builds the same two rows as EDIT_DOUBLE_LINE in a flatter style
    // without nested blocks.
    if (("EDIT_DOUBLE_LINE_NO_IMAGE".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asEditDoubleLineNoImage")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(pApi, pView, pValue, pType, pSubType);
    // EDIT_MULTI_COLUMN_SINGLE_LINE yields a single text cell with the primary info; no value cell
    // is built, so the primary value is never shown.
    if (("EDIT_MULTI_COLUMN_SINGLE_LINE".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asEditMultiColumnSingleLine")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(pApi, pView, pValue, pType, pSubType);
    // The NO_IMAGE multi-column single line also shows only the primary info in one cell.
    if (("EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asEditMultiColumnSingleLineNoImage")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(pApi, pView, pValue, pType, pSubType);
    // EDIT_MULTI_COLUMN_DOUBLE_LINE yields two rows of one text cell each, primary info over
    // secondary info, with no value column.
    if (("EDIT_MULTI_COLUMN_DOUBLE_LINE".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asEditMultiColumnDoubleLine")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(pApi, pView, pValue, pType, pSubType);
    // The NO_IMAGE multi-column double line matches EDIT_MULTI_COLUMN_DOUBLE_LINE: two info-only
    // rows.
    if (("EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asEditMultiColumnDoubleLineNoImage")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(pApi, pView, pValue, pType, pSubType);
    // EDIT_EDITOR_PICKER_SINGLE_LINE yields one row of info and value, CENTER aligned like the
    // other two-cell single lines.
    if (("EDIT_EDITOR_PICKER_SINGLE_LINE".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asEditEditorPickerSingleLine")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(pApi, pView, pValue, pType, pSubType);
    // The NO_IMAGE editor picker single line also builds one CENTER-aligned row with info and
    // value.
    if (("EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asEditEditorPickerSingleLineNoImage")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(pApi, pView, pValue, pType, pSubType);
    // EDIT_EDITOR_PICKER_DOUBLE_LINE yields two baseline-aligned rows of info and value.
    if (("EDIT_EDITOR_PICKER_DOUBLE_LINE".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asEditEditorPickerDoubleLine")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(pApi, pView, pValue, pType, pSubType);
    // The NO_IMAGE editor picker double line builds the same two rows as
    // EDIT_EDITOR_PICKER_DOUBLE_LINE.
    if (("EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asEditEditorPickerDoubleLineNoImage")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(pApi, pView, pValue, pType, pSubType);
    // OUTPUT_SINGLE_LINE yields one CENTER-aligned row of primary info and primary value.
    if (("OUTPUT_SINGLE_LINE".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asOutputSingleLine")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(pApi, pView, pValue, pType, pSubType);
    // OUTPUT_SINGLE_LINE_NO_IMAGE builds the same single row as OUTPUT_SINGLE_LINE.
    if (("OUTPUT_SINGLE_LINE_NO_IMAGE".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asOutputSingleLineNoImage")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(pApi, pView, pValue, pType, pSubType);
    // OUTPUT_DOUBLE_LINE yields two baseline-aligned rows of info and value with no context row.
    if (("OUTPUT_DOUBLE_LINE".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asOutputDoubleLine")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(pApi, pView, pValue, pType, pSubType);
    // OUTPUT_DOUBLE_LINE_NO_IMAGE builds the same two rows as OUTPUT_DOUBLE_LINE.
    if (("OUTPUT_DOUBLE_LINE_NO_IMAGE".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asOutputDoubleLineNoImage")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(pApi, pView, pValue, pType, pSubType);
    // OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED is the one layout that swaps the columns: the value cell
    // comes first and left aligned, the info cell second and right aligned.
    if (("OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asOutputDoubleLineRightAligned")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(pApi, pView, pValue, pType, pSubType);
    // OUTPUT_MULTI_COLUMN_SINGLE_LINE yields one info-only text cell.
    if (("OUTPUT_MULTI_COLUMN_SINGLE_LINE".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asOutputMultiColumnSingleLine")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(pApi, pView, pValue, pType, pSubType);
    // The NO_IMAGE output multi-column single line also builds just the primary info cell.
    if (("OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asOutputMultiColumnSingleLineNoImage")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(pApi, pView, pValue, pType, pSubType);
    // OUTPUT_MULTI_COLUMN_DOUBLE_LINE yields two info-only rows.
    if (("OUTPUT_MULTI_COLUMN_DOUBLE_LINE".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asOutputMultiColumnDoubleLine")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(pApi, pView, pValue, pType, pSubType);
    // The NO_IMAGE output multi-column double line also builds two info-only rows.
    if (("OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asOutputMultiColumnDoubleLineNoImage")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(pApi, pView, pValue, pType, pSubType);
    // OUTPUT_SUMMARY yields the full three-row layout: two info and value rows plus the context
    // row.
    if (("OUTPUT_SUMMARY".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asOutputSummary")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputSummaryOUTPUT_SUMMARYVariant1(pApi, pView, pValue, pType, pSubType);
    // OUTPUT_LABEL yields the full three-row layout as well.
    if (("OUTPUT_LABEL".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asOutputLabel")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputLabelOUTPUT_LABELVariant1(pApi, pView, pValue, pType, pSubType);
    // OUTPUT_BUTTON yields two info and value rows with RowSpacing.S, the only layout in this
    // class that does not use RowSpacing.M.
    if (("OUTPUT_BUTTON".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asOutputButton")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputButtonOUTPUT_BUTTONVariant1(pApi, pView, pValue, pType, pSubType);
    // OUTPUT_FOOTER yields the three-row layout with context.
    if (("OUTPUT_FOOTER".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asOutputFooter")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputFooterOUTPUT_FOOTERVariant1(pApi, pView, pValue, pType, pSubType);
    // OUTPUT_ANCHOR yields the three-row layout with context.
    if (("OUTPUT_ANCHOR".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asOutputAnchor")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputAnchorOUTPUT_ANCHORVariant1(pApi, pView, pValue, pType, pSubType);
    // OUTPUT_LIST yields the three-row layout with context; its comparison is exact, so
    // OUTPUT_LIST_MULTI_COLUMN never lands here.
    if (("OUTPUT_LIST".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asOutputList")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputListOUTPUT_LISTVariant1(pApi, pView, pValue, pType, pSubType);
    // OUTPUT_LIST_MULTI_COLUMN yields two info-only rows, primary info over secondary info.
    if (("OUTPUT_LIST_MULTI_COLUMN".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asOutputListMultiColumn")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(pApi, pView, pValue, pType, pSubType);
    // OUTPUT_NOTIFICATION yields the three-row layout with context.
    if (("OUTPUT_NOTIFICATION".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asOutputNotification")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(pApi, pView, pValue, pType, pSubType);
    // OUTPUT_PIXELGRID_ITEM yields the same three rows as OUTPUT_NOTIFICATION.
    if (("OUTPUT_PIXELGRID_ITEM".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asOutputPixelgridItem")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(pApi, pView, pValue, pType, pSubType);
    // OUTPUT_MENUITEM yields the two info and value rows without the context row.
    if (("OUTPUT_MENUITEM".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asOutputMenuitem")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputMenuitemOUTPUT_MENUITEMVariant1(pApi, pView, pValue, pType, pSubType);
    // OUTPUT_TABLEOUTPUTFIELD yields two info and value rows.
    if (("OUTPUT_TABLEOUTPUTFIELD".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asOutputTableoutputfield")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(pApi, pView, pValue, pType, pSubType);
    // OUTPUT_TEMPLATE_ACTIONLIST yields two info and value rows followed by the context row.
    if (("OUTPUT_TEMPLATE_ACTIONLIST".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asOutputTemplateActionlist")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(pApi, pView, pValue, pType, pSubType);
    // OUTPUT_LIST_ADDITEM yields two info and value rows with no context.
    if (("OUTPUT_LIST_ADDITEM".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asOutputListAdditem")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(pApi, pView, pValue, pType, pSubType);
    // OUTPUT_ACTIVITY_OBJECT yields the three-row layout with context.
    if (("OUTPUT_ACTIVITY_OBJECT".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asOutputActivityObject")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(pApi, pView, pValue, pType, pSubType);
    // OUTPUT_ACTIVITY_VALUE yields the same three rows as OUTPUT_ACTIVITY_OBJECT.
    if (("OUTPUT_ACTIVITY_VALUE".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asOutputActivityValue")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(pApi, pView, pValue, pType, pSubType);
    // OUTPUT_SELECTION yields the three-row layout with context.
    if (("OUTPUT_SELECTION".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asOutputSelection")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputSelectionOUTPUT_SELECTIONVariant1(pApi, pView, pValue, pType, pSubType);
    // OUTPUT_SELECTION_CUSTOMIZABLE yields the three-row layout with context.
    if (("OUTPUT_SELECTION_CUSTOMIZABLE".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asOutputSelectionCustomizable")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(pApi, pView, pValue, pType, pSubType);
    // OUTPUT_CONVERSATION_HEADER yields the three-row layout with context.
    if (("OUTPUT_CONVERSATION_HEADER".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asOutputConversationHeader")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(pApi, pView, pValue, pType, pSubType);
    // OUTPUT_CONVERSATION_HEADER_COLLAPSED builds exactly the same three rows as the expanded
    // conversation header; nothing in it is reduced.
    if (("OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals(pTemplateID)) && ((pVariant == null) || pVariant.equals("n4.ui.templates.TripleLineTemplateValueWithValueColumn.asOutputConversationHeaderCollapsed")) ) return (pApi, pView, pValue, pType, pSubType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(pApi, pView, pValue, pType, pSubType);
    // Reached for an ID outside the list above, or for a non-null variant that does not equal its
    // ID's variant name; callers get null rather than a default layout.
    return null;
    }


    /**
     * Builds the PLACARD_LIST layout as three rows, all with RowSpacing.M: primary info beside
     * primary value, secondary info beside secondary value, then context alone. Each info or
     * context text cell sits in an AUTO_SIZE cell view, and each value cell sits in a CONTENT_SIZE
     * cell view. The five content views are stored in final locals so the returned provider can
     * refill them on later updates without rebuilding rows.
     */
    @SuppressWarnings("UnusedAssignment")
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asPlacardListPLACARD_LISTVariant1(N4TemplateRowAPI viewManager, final Object data, final Object record, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        // The row API supplies the Android Context that every cell view and content view in this
        // layout is created with.
        Context mViewContext = viewManager.getViewContext();
        // The cast throws ClassCastException here, during the build, if data is some other type;
        // the update path casts its own argument again.
        final TripleLineTemplateValueWithValueColumn viewModel = (TripleLineTemplateValueWithValueColumn) data;
        // One cell variable is reused for every cell view: each new cell view is passed to its row
        // through addCell before the variable is reassigned for the next cell.
        N4TemplateCellView cell = null;
        // The content views are blank finals, each assigned exactly once inside a row block below,
        // which lets the anonymous update provider capture them.
        final N4TemplateTextCellView primaryLabel;
        final N4TemplateValueCellView primaryValue;
        final N4TemplateTextCellView secondaryLabel;
        final N4TemplateValueCellView secondaryValue;
        final N4TemplateTextCellView contextLabel;
        // row 1: primary info label
        {
            // Rows reach the row API in build order, and this block builds and adds the primary
            // row first.
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                cell = new N4TemplateCellView(mViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    // The assignment chain configures the view through content and, in the same
                    // step, stores it in primaryLabel for the update provider.
                    N4TemplateTextCellView content = primaryLabel = new N4TemplateTextCellView(mViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    // Every text cell in this class gets line spacing 2; value cells get a maximum
                    // cell size instead.
                    content.setLineSpacing(2);
                    content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    // The content view is fully configured before setContentView hands it to the
                    // cell view.
                    cell.setContentView(content);
                }
                // The label cell view is added first, so it takes the left position ahead of the
                // value cell view.
                row.addCell(cell);
            }
            //    primary value
            {
                // The value column uses CONTENT_SIZE while the label column uses AUTO_SIZE; this
                // pairing is the same in every info and value row of the class.
                cell = new N4TemplateCellView(mViewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                {
                    // A value cell view with FormattingClass PRIMARY, matching the PRIMARY text
                    // formatting of the label beside it.
                    N4TemplateValueCellView content = primaryValue = new N4TemplateValueCellView(mViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                    content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    // The value cell is created at CellSize.M but given CellSize.L as its maximum.
                    content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                    content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(content);
                }
                row.addCell(cell);
            }
            // The row is handed to the row API only after both of its cells have been added.
            viewManager.addRow(row);
        }
        // row 2: secondary info label
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                cell = new N4TemplateCellView(mViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    // The second row repeats the first row's structure, switching both cells to
                    // SECONDARY formatting.
                    N4TemplateTextCellView content = secondaryLabel = new N4TemplateTextCellView(mViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    content.setLineSpacing(2);
                    content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(content);
                }
                row.addCell(cell);
            }
            //    secondary value
            {
                cell = new N4TemplateCellView(mViewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                {
                    // The secondary value uses FormattingClass.SECONDARY of the value cell type,
                    // paired with the SECONDARY text class of its label.
                    N4TemplateValueCellView content = secondaryValue = new N4TemplateValueCellView(mViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                    content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                    content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(content);
                }
                row.addCell(cell);
            }
            // The secondary row is added second, after the primary row already handed over above.
            viewManager.addRow(row);
        }
        // row 3: context label
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                cell = new N4TemplateCellView(mViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    // The context row has a single AUTO_SIZE text cell with CONTEXT formatting and
                    // no value column.
                    N4TemplateTextCellView content = contextLabel = new N4TemplateTextCellView(mViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                    content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    content.setLineSpacing(2);
                    content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(content);
                }
                row.addCell(cell);
            }
            // After this third addRow the layout is complete; all five content views exist before
            // the provider is returned.
            viewManager.addRow(row);
        }
        // The provider keeps references to the five content views only; the view model passed to
        // this builder is not carried into it.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object data, Object Record, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // This local shadows the builder's viewModel, so every update reads the data
                // argument it is given and one built layout can be refilled with another view
                // model. Record, boxType and styleSet are not read. A null data passes the cast
                // and then fails with NullPointerException at the first getter call.
                TripleLineTemplateValueWithValueColumn viewModel = (TripleLineTemplateValueWithValueColumn) data;
                {
                    // The arguments to chooseValue are constants, so the temporal value set here
                    // does not depend on the view model; each cell gets its temporal value and
                    // status level before its content.
                    primaryLabel.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                            null,
                            TemporalValue.NONE,
                            TemporalValue.NONE));
                    // The status level is picked the same way, from a null first argument and
                    // StatusLevel.NONE for the other two.
                    primaryLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                            null,
                            StatusLevel.NONE,
                            StatusLevel.NONE));
                    {
                        // A new portion builder is made for each cell from the same view model, so
                        // each cell's text comes from the one value appended to its own builder.
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(viewModel);
                        // The second argument to appendValue is null for every cell in this class.
                        portionBuilder.appendValue(viewModel.getPrimaryInfo(), null);
                        // The label receives the builder's spannable text, replacing whatever the
                        // cell showed from an earlier update.
                        primaryLabel.setContent(portionBuilder.getSpannableText());
                    }
                    // The value cell runs the same three steps as the label: temporal value,
                    // status level, then content.
                    primaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                            null,
                            TemporalValue.NONE,
                            TemporalValue.NONE));
                    primaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                            null,
                            StatusLevel.NONE,
                            StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(viewModel);
                        // The primary value comes from getPrimaryValue, set in the right-hand cell
                        // of the first row.
                        portionBuilder.appendValue(viewModel.getPrimaryValue(), null);
                        primaryValue.setContent(portionBuilder.getSpannableText());
                    }
                    secondaryLabel.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                            null,
                            TemporalValue.NONE,
                            TemporalValue.NONE));
                    secondaryLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                            null,
                            StatusLevel.NONE,
                            StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(viewModel);
                        // Secondary info fills the left cell of the second row.
                        portionBuilder.appendValue(viewModel.getSecondaryInfo(), null);
                        secondaryLabel.setContent(portionBuilder.getSpannableText());
                    }
                    secondaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                            null,
                            TemporalValue.NONE,
                            TemporalValue.NONE));
                    secondaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                            null,
                            StatusLevel.NONE,
                            StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(viewModel);
                        // Secondary value fills the right cell of the second row.
                        portionBuilder.appendValue(viewModel.getSecondaryValue(), null);
                        secondaryValue.setContent(portionBuilder.getSpannableText());
                    }
                    // For the context cell the middle chooseValue argument is null rather than
                    // NONE, unlike the four cells above; every context cell in this class uses
                    // this same split.
                    contextLabel.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                            null,
                            null,
                            TemporalValue.NONE));
                    contextLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                            null,
                            null,
                            StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(viewModel);
                        // Context text comes from getContext and is the last cell written in each
                        // update.
                        portionBuilder.appendValue(viewModel.getContext(), null);
                        contextLabel.setContent(portionBuilder.getSpannableText());
                    }
                }
            }
        };
    }

    /**
     * Builds the PLACARD_CARD layout, which matches PLACARD_LIST cell for cell: two rows of an
     * AUTO_SIZE label and a CONTENT_SIZE value, then a single context row, all at RowSpacing.M and
     * TEXT_BASELINE. The provider it returns refills the same five content views from each
     * update's data argument.
     */
    @SuppressWarnings("UnusedAssignment")
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asPlacardCardPLACARD_CARDVariant1(N4TemplateRowAPI viewManager, final Object data, final Object record, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        // The Android Context from the row API is needed to construct each view below.
        Context mViewContext = viewManager.getViewContext();
        // A wrong data type fails at this cast during the build rather than at the first update.
        final TripleLineTemplateValueWithValueColumn viewModel = (TripleLineTemplateValueWithValueColumn) data;
        N4TemplateCellView cell = null;
        final N4TemplateTextCellView primaryLabel;
        final N4TemplateValueCellView primaryValue;
        final N4TemplateTextCellView secondaryLabel;
        final N4TemplateValueCellView secondaryValue;
        final N4TemplateTextCellView contextLabel;
        // row 1: primary info label
        {
            // The first row is built and added before the second, which fixes the order of the
            // lines.
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                cell = new N4TemplateCellView(mViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    // Stored in primaryLabel as well as configured through content, so the update
                    // provider can reach it after this method returns.
                    N4TemplateTextCellView content = primaryLabel = new N4TemplateTextCellView(mViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    content.setLineSpacing(2);
                    content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(content);
                }
                row.addCell(cell);
            }
            //    primary value
            {
                // The right-hand cell of the row uses a CONTENT_SIZE cell view with a value
                // content view.
                cell = new N4TemplateCellView(mViewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                {
                    N4TemplateValueCellView content = primaryValue = new N4TemplateValueCellView(mViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                    content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    // Value cells are capped at CellSize.L even though they start at M.
                    content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                    content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(content);
                }
                row.addCell(cell);
            }
            viewManager.addRow(row);
        }
        // row 2: secondary info label
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                cell = new N4TemplateCellView(mViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    N4TemplateTextCellView content = secondaryLabel = new N4TemplateTextCellView(mViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    content.setLineSpacing(2);
                    content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(content);
                }
                row.addCell(cell);
            }
            //    secondary value
            {
                cell = new N4TemplateCellView(mViewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                {
                    N4TemplateValueCellView content = secondaryValue = new N4TemplateValueCellView(mViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                    content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                    content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(content);
                }
                row.addCell(cell);
            }
            viewManager.addRow(row);
        }
        // row 3: context label
        {
            // The context row holds only one cell, so no value appears beside the context text.
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                cell = new N4TemplateCellView(mViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    // CONTEXT formatting is used only for this third-row cell.
                    N4TemplateTextCellView content = contextLabel = new N4TemplateTextCellView(mViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                    content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    content.setLineSpacing(2);
                    content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(content);
                }
                row.addCell(cell);
            }
            viewManager.addRow(row);
        }
        // Returning the provider ends the build; later calls go straight to updateTemplate without
        // building rows again.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object data, Object Record, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // Each update casts its own argument, so the model passed at build time plays no
                // part in what is shown.
                TripleLineTemplateValueWithValueColumn viewModel = (TripleLineTemplateValueWithValueColumn) data;
                {
                    primaryLabel.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                            null,
                            TemporalValue.NONE,
                            TemporalValue.NONE));
                    primaryLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                            null,
                            StatusLevel.NONE,
                            StatusLevel.NONE));
                    {
                        // A fresh portion builder per cell keeps the text of one cell out of the
                        // next.
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(viewModel);
                        portionBuilder.appendValue(viewModel.getPrimaryInfo(), null);
                        primaryLabel.setContent(portionBuilder.getSpannableText());
                    }
                    primaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                            null,
                            TemporalValue.NONE,
                            TemporalValue.NONE));
                    primaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                            null,
                            StatusLevel.NONE,
                            StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(viewModel);
                        portionBuilder.appendValue(viewModel.getPrimaryValue(), null);
                        primaryValue.setContent(portionBuilder.getSpannableText());
                    }
                    secondaryLabel.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                            null,
                            TemporalValue.NONE,
                            TemporalValue.NONE));
                    secondaryLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                            null,
                            StatusLevel.NONE,
                            StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(viewModel);
                        portionBuilder.appendValue(viewModel.getSecondaryInfo(), null);
                        secondaryLabel.setContent(portionBuilder.getSpannableText());
                    }
                    secondaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                            null,
                            TemporalValue.NONE,
                            TemporalValue.NONE));
                    secondaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                            null,
                            StatusLevel.NONE,
                            StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(viewModel);
                        portionBuilder.appendValue(viewModel.getSecondaryValue(), null);
                        secondaryValue.setContent(portionBuilder.getSpannableText());
                    }
                    // The context cell again passes null as the middle chooseValue argument where
                    // the other cells pass NONE.
                    contextLabel.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                            null,
                            null,
                            TemporalValue.NONE));
                    contextLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                            null,
                            null,
                            StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(viewModel);
                        portionBuilder.appendValue(viewModel.getContext(), null);
                        contextLabel.setContent(portionBuilder.getSpannableText());
                    }
                }
            }
        };
    }

    /**
     * Builds the PLACARD_HEADER layout with the same three rows, cell types, alignments and sizes
     * as PLACARD_LIST and PLACARD_CARD. The returned provider refills primary info, primary value,
     * secondary info, secondary value and context, in that order, from each update's data.
     */
    @SuppressWarnings("UnusedAssignment")
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asPlacardHeaderPLACARD_HEADERVariant1(N4TemplateRowAPI viewManager, final Object data, final Object record, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        // Every view in this layout is created with the Android Context supplied by the row API.
        Context mViewContext = viewManager.getViewContext();
        // The cast checks the data type at build time; the value is not used to fill cells here.
        final TripleLineTemplateValueWithValueColumn viewModel = (TripleLineTemplateValueWithValueColumn) data;
        N4TemplateCellView cell = null;
        final N4TemplateTextCellView primaryLabel;
        final N4TemplateValueCellView primaryValue;
        final N4TemplateTextCellView secondaryLabel;
        final N4TemplateValueCellView secondaryValue;
        final N4TemplateTextCellView contextLabel;
        // row 1: primary info label
        {
            // Primary row: label on the left, value on the right, both baseline aligned.
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                cell = new N4TemplateCellView(mViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    // The label content view is kept in primaryLabel for the update provider.
                    N4TemplateTextCellView content = primaryLabel = new N4TemplateTextCellView(mViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    content.setLineSpacing(2);
                    content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(content);
                }
                row.addCell(cell);
            }
            //    primary value
            {
                cell = new N4TemplateCellView(mViewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                {
                    N4TemplateValueCellView content = primaryValue = new N4TemplateValueCellView(mViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                    content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    // The primary value may grow up to CellSize.L.
                    content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                    content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(content);
                }
                row.addCell(cell);
            }
            viewManager.addRow(row);
        }
        // row 2: secondary info label
        {
            // The second row has the same two-cell shape with SECONDARY formatting.
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                cell = new N4TemplateCellView(mViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    N4TemplateTextCellView content = secondaryLabel = new N4TemplateTextCellView(mViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    content.setLineSpacing(2);
                    content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(content);
                }
                row.addCell(cell);
            }
            //    secondary value
            {
                cell = new N4TemplateCellView(mViewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                {
                    N4TemplateValueCellView content = secondaryValue = new N4TemplateValueCellView(mViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                    content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                    content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(content);
                }
                row.addCell(cell);
            }
            viewManager.addRow(row);
        }
        // row 3: context label
        {
            // The third row is the context line with one AUTO_SIZE text cell.
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                cell = new N4TemplateCellView(mViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    N4TemplateTextCellView content = contextLabel = new N4TemplateTextCellView(mViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                    content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    content.setLineSpacing(2);
                    content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(content);
                }
                row.addCell(cell);
            }
            viewManager.addRow(row);
        }
        // The provider only writes content; it never adds or removes rows, so the row structure is
        // fixed at build time.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object data, Object Record, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // Reading the update's own argument lets a reused layout show a different view
                // model.
                TripleLineTemplateValueWithValueColumn viewModel = (TripleLineTemplateValueWithValueColumn) data;
                {
                    primaryLabel.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                            null,
                            TemporalValue.NONE,
                            TemporalValue.NONE));
                    primaryLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                            null,
                            StatusLevel.NONE,
                            StatusLevel.NONE));
                    {
                        // Each cell gets its own portion builder built from the view model.
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(viewModel);
                        portionBuilder.appendValue(viewModel.getPrimaryInfo(), null);
                        primaryLabel.setContent(portionBuilder.getSpannableText());
                    }
                    primaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                            null,
                            TemporalValue.NONE,
                            TemporalValue.NONE));
                    primaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                            null,
                            StatusLevel.NONE,
                            StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(viewModel);
                        portionBuilder.appendValue(viewModel.getPrimaryValue(), null);
                        primaryValue.setContent(portionBuilder.getSpannableText());
                    }
                    secondaryLabel.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                            null,
                            TemporalValue.NONE,
                            TemporalValue.NONE));
                    secondaryLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                            null,
                            StatusLevel.NONE,
                            StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(viewModel);
                        portionBuilder.appendValue(viewModel.getSecondaryInfo(), null);
                        secondaryLabel.setContent(portionBuilder.getSpannableText());
                    }
                    secondaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                            null,
                            TemporalValue.NONE,
                            TemporalValue.NONE));
                    secondaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                            null,
                            StatusLevel.NONE,
                            StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(viewModel);
                        portionBuilder.appendValue(viewModel.getSecondaryValue(), null);
                        secondaryValue.setContent(portionBuilder.getSpannableText());
                    }
                    // The context cell's temporal value uses a null middle argument, as for every
                    // context cell in the class.
                    contextLabel.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                            null,
                            null,
                            TemporalValue.NONE));
                    contextLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                            null,
                            null,
                            StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(viewModel);
                        portionBuilder.appendValue(viewModel.getContext(), null);
                        contextLabel.setContent(portionBuilder.getSpannableText());
                    }
                }
            }
        };
    }

	
	/**
	 * Builds the PLACARD_FOOTER layout: the same three rows as the other placard layouts. Content
	 * views are named by row and column, so cell101 is row 1 column 1 and cell202 is row 2 column
	 * 2; cell301 is the lone context cell. Each is a blank final assigned once inside its block
	 * and captured by the returned provider.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asPlacardFooterPLACARD_FOOTERVariant1(
				final N4TemplateRowAPI builder,
				Object itemDes,
				Object correspondingObjectDes,
				final N4TemplateBoxType boxType,
				final N4BasicTemplateStyleSetType styleSet
    ){
		// The Android Context for constructing the views comes from the builder argument.
		final Context ctx = builder.getViewContext();
		// The cast fails with ClassCastException during the build if itemDes is not this view
		// model type.
		final TripleLineTemplateValueWithValueColumn item = (TripleLineTemplateValueWithValueColumn)itemDes;
		// Declared before the blocks and assigned inside them, so the update provider can capture
		// each one as a final.
		final N4TemplateValueCellView cell102;
		final N4TemplateTextCellView cell101;
		final N4TemplateValueCellView cell202;
		final N4TemplateTextCellView cell201;
		final N4TemplateTextCellView cell301;
		
		{ // ROW 1
			// Row 1 holds the primary label and primary value.
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{ //cell1
				// Each cell view is a new final local scoped to its block, unlike the single
				// reused cell variable in PLACARD_LIST.
				final N4TemplateCellView cell = new N4TemplateCellView(
						ctx,
						N4TemplateCellView.TemplateType.AUTO_SIZE);
				{ // cell contents
					// Row 1 column 1 is a PRIMARY text cell at CellSize.M.
					cell101 = new N4TemplateTextCellView(
						ctx,
						N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY
					);
					cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cell101.setLineSpacing(2);
					// Baseline alignment applies to both cells of this row.
					cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				// The content view is attached only after its alignment and spacing are set.
				cell.setContentView(cell101);
				// Added to the row before the value cell, so it comes first in the row.
				row.addCell(cell);
			}
			{ //cell2
				final N4TemplateCellView cell = new N4TemplateCellView(
						ctx,
						N4TemplateCellView.TemplateType.CONTENT_SIZE);
				{ // cell contents
					// Row 1 column 2 holds the primary value in a CONTENT_SIZE cell view.
					cell102 = new N4TemplateValueCellView(
						ctx,
						N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY
					);
					cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
					// The value's maximum size is CellSize.L.
					cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
					cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				cell.setContentView(cell102);
				row.addCell(cell);
			}
			// The first row goes to the row API once both cells are in it.
			builder.addRow(row);
		}
		{ // ROW 2
			// Row 2 repeats row 1 with SECONDARY formatting.
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{ //cell1
				final N4TemplateCellView cell = new N4TemplateCellView(
						ctx,
						N4TemplateCellView.TemplateType.AUTO_SIZE);
				{ // cell contents
					// Row 2 column 1 is the secondary info text cell.
					cell201 = new N4TemplateTextCellView(
						ctx,
						N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY
					);
					cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cell201.setLineSpacing(2);
					cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				cell.setContentView(cell201);
				row.addCell(cell);
			}
			{ //cell2
				final N4TemplateCellView cell = new N4TemplateCellView(
						ctx,
						N4TemplateCellView.TemplateType.CONTENT_SIZE);
				{ // cell contents
					// Row 2 column 2 holds the secondary value.
					cell202 = new N4TemplateValueCellView(
						ctx,
						N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY
					);
					cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
					cell202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
					cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				cell.setContentView(cell202);
				row.addCell(cell);
			}
			// The second row is added after the first.
			builder.addRow(row);
		}
		{ // ROW 3
			// Row 3 is the context line with no value column.
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{ //cell1
				final N4TemplateCellView cell = new N4TemplateCellView(
						ctx,
						N4TemplateCellView.TemplateType.AUTO_SIZE);
				{ // cell contents
					// The context text uses CONTEXT formatting.
					cell301 = new N4TemplateTextCellView(
						ctx,
						N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT
					);
					cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cell301.setLineSpacing(2);
					cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				cell.setContentView(cell301);
				row.addCell(cell);
			}
			// With this addRow all three rows are in place.
			builder.addRow(row);
		}
			// The returned provider captures cell101, cell102, cell201, cell202 and cell301.
			return new N4TemplateProvider.TemplateUpdateProvider(){
				@Override
				
				public void updateTemplate(Object itemReference, Object correspondingObjectReference, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
						// Casting the update's own argument lets the same cells show another view
						// model; correspondingObjectReference, boxType and styleSet are not read.
						final TripleLineTemplateValueWithValueColumn item = (TripleLineTemplateValueWithValueColumn)itemReference;
						{ // ROW 1
							{ // cell_contents
								// Temporal value and status level are set before the content for
								// every cell, using constant chooseValue arguments.
								cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
								cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

								{
									// A separate builder per cell, each holding only its one
									// appended value.
									N4TemplatePortionBuilder textBuilder1 = new N4TemplatePortionBuilder(item);
									textBuilder1.appendValue(
													item
														.getPrimaryInfo(), null);
									cell101.setContent(textBuilder1.getSpannableText());
								}
							}
							{ // cell_contents
								// The primary value cell follows the same three steps.
								cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
								cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

								{
									N4TemplatePortionBuilder textBuilder1 = new N4TemplatePortionBuilder(item);
									textBuilder1.appendValue(
													item
														.getPrimaryValue(), null);
									cell102.setContent(textBuilder1.getSpannableText());
								}
							}
						}
						{ // ROW 2
							{ // cell_contents
								// Row 2 column 1 receives getSecondaryInfo.
								cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
								cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

								{
									N4TemplatePortionBuilder textBuilder1 = new N4TemplatePortionBuilder(item);
									textBuilder1.appendValue(
													item
														.getSecondaryInfo(), null);
									cell201.setContent(textBuilder1.getSpannableText());
								}
							}
							{ // cell_contents
								// Row 2 column 2 receives getSecondaryValue.
								cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
								cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

								{
									N4TemplatePortionBuilder textBuilder1 = new N4TemplatePortionBuilder(item);
									textBuilder1.appendValue(
													item
														.getSecondaryValue(), null);
									cell202.setContent(textBuilder1.getSpannableText());
								}
							}
						}
						{ // ROW 3
							{ // cell_contents
								// For the context cell the middle chooseValue argument is null,
								// not NONE.
								cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
								cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

								{
									// The context text from getContext is written last.
									N4TemplatePortionBuilder textBuilder1 = new N4TemplatePortionBuilder(item);
									textBuilder1.appendValue(
													item
														.getContext(), null);
									cell301.setContent(textBuilder1.getSpannableText());
								}
							}
						}
				}
			};
	}

	/**
	 * Builds the EDIT_SINGLE_LINE layout: one row with a PRIMARY label in an AUTO_SIZE cell view
	 * and a PRIMARY value in a CONTENT_SIZE cell view. Unlike the multi-row layouts, both cells
	 * are vertically CENTER aligned; every one-row layout in this class that has both an info and
	 * a value cell does the same. Secondary info, secondary value and context are never shown.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asEditSingleLineEDIT_SINGLE_LINEVariant1(
				final N4TemplateRowAPI builder,
				Object itemDes,
				Object correspondingObjectDes,
				final N4TemplateBoxType boxType,
				final N4BasicTemplateStyleSetType styleSet
    ){
		// The view Context comes from the row API.
		final Context ctx = builder.getViewContext();
		// A wrong view model type fails at this cast while building.
		final TripleLineTemplateValueWithValueColumn item = (TripleLineTemplateValueWithValueColumn)itemDes;
		// Only two content views are needed, since the layout has a single row.
		final N4TemplateValueCellView cell102;
		final N4TemplateTextCellView cell101;
		
		{ // ROW 1
			// The single row of this layout.
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{ //cell1
				final N4TemplateCellView cell = new N4TemplateCellView(
						ctx,
						N4TemplateCellView.TemplateType.AUTO_SIZE);
				{ // cell contents
					// The primary label text cell, column 1.
					cell101 = new N4TemplateTextCellView(
						ctx,
						N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY
					);
					cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cell101.setLineSpacing(2);
					// CENTER here instead of TEXT_BASELINE, on both cells of the row.
					cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				}
				cell.setContentView(cell101);
				row.addCell(cell);
			}
			{ //cell2
				final N4TemplateCellView cell = new N4TemplateCellView(
						ctx,
						N4TemplateCellView.TemplateType.CONTENT_SIZE);
				{ // cell contents
					// The primary value cell, column 2.
					cell102 = new N4TemplateValueCellView(
						ctx,
						N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY
					);
					cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
					// The value is capped at CellSize.L.
					cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
					// Matches the label's CENTER alignment.
					cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				}
				cell.setContentView(cell102);
				row.addCell(cell);
			}
			// The only addRow call in this layout.
			builder.addRow(row);
		}
			// The provider fills just the two cells of the single row.
			return new N4TemplateProvider.TemplateUpdateProvider(){
				@Override
				
				public void updateTemplate(Object itemReference, Object correspondingObjectReference, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
						// The update casts its own argument; the other three parameters are not
						// read.
						final TripleLineTemplateValueWithValueColumn item = (TripleLineTemplateValueWithValueColumn)itemReference;
						{ // ROW 1
							{ // cell_contents
								// Constant chooseValue arguments set the temporal value and status
								// level before content.
								cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
								cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

								{
									// The primary info goes into its own new portion builder.
									N4TemplatePortionBuilder textBuilder1 = new N4TemplatePortionBuilder(item);
									textBuilder1.appendValue(
													item
														.getPrimaryInfo(), null);
									cell101.setContent(textBuilder1.getSpannableText());
								}
							}
							{ // cell_contents
								// The primary value cell is updated the same way.
								cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
								cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

								{
									N4TemplatePortionBuilder textBuilder1 = new N4TemplatePortionBuilder(item);
									textBuilder1.appendValue(
													item
														.getPrimaryValue(), null);
									cell102.setContent(textBuilder1.getSpannableText());
								}
							}
						}
				}
			};
	}

	/**
	 * Builds the EDIT_SINGLE_LINE_NO_IMAGE layout. Its body matches EDIT_SINGLE_LINE step for
	 * step: one row, a CENTER-aligned PRIMARY label and a CENTER-aligned PRIMARY value capped at
	 * CellSize.L. The returned provider fills those two cells from each update's data.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(
				final N4TemplateRowAPI builder,
				Object itemDes,
				Object correspondingObjectDes,
				final N4TemplateBoxType boxType,
				final N4BasicTemplateStyleSetType styleSet
    ){
		// The view Context is read once from the row API.
		final Context ctx = builder.getViewContext();
		// The cast fails during the build if itemDes is the wrong type.
		final TripleLineTemplateValueWithValueColumn item = (TripleLineTemplateValueWithValueColumn)itemDes;
		final N4TemplateValueCellView cell102;
		final N4TemplateTextCellView cell101;
		
		{ // ROW 1
			// One row only, with RowSpacing.M.
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{ //cell1
				final N4TemplateCellView cell = new N4TemplateCellView(
						ctx,
						N4TemplateCellView.TemplateType.AUTO_SIZE);
				{ // cell contents
					cell101 = new N4TemplateTextCellView(
						ctx,
						N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY
					);
					cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cell101.setLineSpacing(2);
					// The label is CENTER aligned, as in the other two-cell single lines.
					cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				}
				cell.setContentView(cell101);
				row.addCell(cell);
			}
			{ //cell2
				final N4TemplateCellView cell = new N4TemplateCellView(
						ctx,
						N4TemplateCellView.TemplateType.CONTENT_SIZE);
				{ // cell contents
					// The value content view for column 2.
					cell102 = new N4TemplateValueCellView(
						ctx,
						N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY
					);
					cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
					cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
					// The value shares the label's CENTER alignment.
					cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				}
				cell.setContentView(cell102);
				row.addCell(cell);
			}
			builder.addRow(row);
		}
			// The provider captures cell101 and cell102.
			return new N4TemplateProvider.TemplateUpdateProvider(){
				@Override
				
				public void updateTemplate(Object itemReference, Object correspondingObjectReference, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
						// Each update casts its own itemReference argument.
						final TripleLineTemplateValueWithValueColumn item = (TripleLineTemplateValueWithValueColumn)itemReference;
						{ // ROW 1
							{ // cell_contents
								cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
								cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

								{
									// New builder for the primary info text.
									N4TemplatePortionBuilder textBuilder1 = new N4TemplatePortionBuilder(item);
									textBuilder1.appendValue(
													item
														.getPrimaryInfo(), null);
									cell101.setContent(textBuilder1.getSpannableText());
								}
							}
							{ // cell_contents
								// Then the same steps for the primary value cell.
								cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
								cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

								{
									N4TemplatePortionBuilder textBuilder1 = new N4TemplatePortionBuilder(item);
									textBuilder1.appendValue(
													item
														.getPrimaryValue(), null);
									cell102.setContent(textBuilder1.getSpannableText());
								}
							}
						}
				}
			};
	}

	/**
	 * Builds the EDIT_DOUBLE_LINE layout: two rows, each an AUTO_SIZE info cell beside a
	 * CONTENT_SIZE value cell, all baseline aligned and at RowSpacing.M. Context is not shown.
	 * Content views use row-and-column names, cell101 through cell202.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(
				final N4TemplateRowAPI builder,
				Object itemDes,
				Object correspondingObjectDes,
				final N4TemplateBoxType boxType,
				final N4BasicTemplateStyleSetType styleSet
    ){
		// The view Context comes from the row API.
		final Context ctx = builder.getViewContext();
		// The cast checks the type while building.
		final TripleLineTemplateValueWithValueColumn item = (TripleLineTemplateValueWithValueColumn)itemDes;
		// Four blank finals, one per content cell, assigned once in the blocks below.
		final N4TemplateValueCellView cell102;
		final N4TemplateTextCellView cell101;
		final N4TemplateValueCellView cell202;
		final N4TemplateTextCellView cell201;
		
		{ // ROW 1
			// Row 1: primary info and primary value.
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{ //cell1
				final N4TemplateCellView cell = new N4TemplateCellView(
						ctx,
						N4TemplateCellView.TemplateType.AUTO_SIZE);
				{ // cell contents
					cell101 = new N4TemplateTextCellView(
						ctx,
						N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY
					);
					cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cell101.setLineSpacing(2);
					// Multi-row layouts align text cells to TEXT_BASELINE, unlike the CENTER used
					// by the single-line ones.
					cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				cell.setContentView(cell101);
				row.addCell(cell);
			}
			{ //cell2
				final N4TemplateCellView cell = new N4TemplateCellView(
						ctx,
						N4TemplateCellView.TemplateType.CONTENT_SIZE);
				{ // cell contents
					cell102 = new N4TemplateValueCellView(
						ctx,
						N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY
					);
					cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
					cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
					cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				cell.setContentView(cell102);
				row.addCell(cell);
			}
			builder.addRow(row);
		}
		{ // ROW 2
			// Row 2: secondary info and secondary value.
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{ //cell1
				final N4TemplateCellView cell = new N4TemplateCellView(
						ctx,
						N4TemplateCellView.TemplateType.AUTO_SIZE);
				{ // cell contents
					// Secondary info uses SECONDARY text formatting.
					cell201 = new N4TemplateTextCellView(
						ctx,
						N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY
					);
					cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cell201.setLineSpacing(2);
					cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				cell.setContentView(cell201);
				row.addCell(cell);
			}
			{ //cell2
				final N4TemplateCellView cell = new N4TemplateCellView(
						ctx,
						N4TemplateCellView.TemplateType.CONTENT_SIZE);
				{ // cell contents
					// The secondary value cell, capped at CellSize.L.
					cell202 = new N4TemplateValueCellView(
						ctx,
						N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY
					);
					cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
					cell202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
					cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				cell.setContentView(cell202);
				row.addCell(cell);
			}
			// Second and last row of this layout.
			builder.addRow(row);
		}
			// The provider captures the four content views.
			return new N4TemplateProvider.TemplateUpdateProvider(){
				@Override
				
				public void updateTemplate(Object itemReference, Object correspondingObjectReference, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
						// The update's own argument is cast and read.
						final TripleLineTemplateValueWithValueColumn item = (TripleLineTemplateValueWithValueColumn)itemReference;
						{ // ROW 1
							{ // cell_contents
								cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
								cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

								{
									N4TemplatePortionBuilder textBuilder1 = new N4TemplatePortionBuilder(item);
									textBuilder1.appendValue(
													item
														.getPrimaryInfo(), null);
									cell101.setContent(textBuilder1.getSpannableText());
								}
							}
							{ // cell_contents
								cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
								cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

								{
									N4TemplatePortionBuilder textBuilder1 = new N4TemplatePortionBuilder(item);
									textBuilder1.appendValue(
													item
														.getPrimaryValue(), null);
									cell102.setContent(textBuilder1.getSpannableText());
								}
							}
						}
						{ // ROW 2
							{ // cell_contents
								// Row 2 column 1 gets getSecondaryInfo.
								cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
								cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

								{
									N4TemplatePortionBuilder textBuilder1 = new N4TemplatePortionBuilder(item);
									textBuilder1.appendValue(
													item
														.getSecondaryInfo(), null);
									cell201.setContent(textBuilder1.getSpannableText());
								}
							}
							{ // cell_contents
								// Row 2 column 2 gets getSecondaryValue.
								cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
								cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

								{
									N4TemplatePortionBuilder textBuilder1 = new N4TemplatePortionBuilder(item);
									textBuilder1.appendValue(
													item
														.getSecondaryValue(), null);
									cell202.setContent(textBuilder1.getSpannableText());
								}
							}
						}
				}
			};
	}


    /**
     * Builds the EDIT_DOUBLE_LINE_NO_IMAGE layout with the same two info and value rows as
     * EDIT_DOUBLE_LINE, written as flat statements. The row and cell variables are reused: each
     * object is handed over through addCell or addRow before the variable is pointed at a new one.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object data, Object dataProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
        // The Android Context for all views comes from the api argument.
        Context context = api.getViewContext();
        // The cast throws ClassCastException while building if data is another type.
        TripleLineTemplateValueWithValueColumn castData = (TripleLineTemplateValueWithValueColumn) data;
        // The first row object; the same variable later takes the second row.
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Reused for all four cell views.
        N4TemplateCellView cell;

        // Declared final right before assignment so the update provider can capture it.
        final N4TemplateTextCellView cell101;
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        // The label cell view is added before the value cell view, placing it first in the row.
        row.addCell(cell);
        final N4TemplateValueCellView cell102;
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        cell102 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        // The value is baseline aligned like its label.
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell102);
        row.addCell(cell);
        // The first row is handed over before row is reassigned, so reassigning does not lose it.
        api.addRow(row);

        // A new row object for the secondary line.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateTextCellView cell201;
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell201);
        row.addCell(cell);
        // Secondary value content view, captured as a final.
        final N4TemplateValueCellView cell202;
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        cell202 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell202);
        row.addCell(cell);
        // Second and last addRow.
        api.addRow(row);

        // The provider captures cell101, cell102, cell201 and cell202.
        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override
            public void updateTemplate(final Object data, final Object dataProvider, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType){
                // The update reads its own data argument; dataProvider, boxType and styleSetType
                // are not read.
                TripleLineTemplateValueWithValueColumn castData = (TripleLineTemplateValueWithValueColumn) data;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // One builder per cell, named after the cell it fills.
                N4TemplatePortionBuilder builder101 = new N4TemplatePortionBuilder(castData);
                builder101.appendValue(castData.getPrimaryInfo(), null);
                cell101.setContent(builder101.getSpannableText());

                // Primary value cell: temporal value, status level, content.
                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(castData);
                builder102.appendValue(castData.getPrimaryValue(), null);
                cell102.setContent(builder102.getSpannableText());

                // Secondary info cell, row 2 column 1.
                cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder201 = new N4TemplatePortionBuilder(castData);
                builder201.appendValue(castData.getSecondaryInfo(), null);
                cell201.setContent(builder201.getSpannableText());

                // Secondary value cell, row 2 column 2.
                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder202 = new N4TemplatePortionBuilder(castData);
                builder202.appendValue(castData.getSecondaryValue(), null);
                cell202.setContent(builder202.getSpannableText());
            }
        };
    }

    /**
     * Builds the EDIT_MULTI_COLUMN_SINGLE_LINE layout: one row holding a single PRIMARY text cell
     * in an AUTO_SIZE cell view, aligned to TEXT_BASELINE. No value cell is created, so
     * getPrimaryValue is never called; the provider fills only the primary info.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(N4TemplateRowAPI api, Object data, Object dataProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
        Context context = api.getViewContext();
        TripleLineTemplateValueWithValueColumn castData = (TripleLineTemplateValueWithValueColumn) data;
        // The only row of this layout.
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell;

        final N4TemplateTextCellView cell101;
        // The single cell view of the row.
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        // This one-row layout uses TEXT_BASELINE, unlike the CENTER alignment of the two-cell
        // single lines.
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        // The row is complete with its one cell.
        api.addRow(row);

        // The provider captures only cell101.
        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override
            public void updateTemplate(final Object data, final Object dataProvider, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType){
                // The update casts its own argument.
                TripleLineTemplateValueWithValueColumn castData = (TripleLineTemplateValueWithValueColumn) data;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The primary info text is built in a new portion builder.
                N4TemplatePortionBuilder builder101 = new N4TemplatePortionBuilder(castData);
                builder101.appendValue(castData.getPrimaryInfo(), null);
                cell101.setContent(builder101.getSpannableText());
            }
        };
    }

    /**
     * Builds the EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE layout, identical to
     * EDIT_MULTI_COLUMN_SINGLE_LINE: one AUTO_SIZE PRIMARY text cell showing the primary info and
     * nothing else.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object data, Object dataProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
        Context context = api.getViewContext();
        TripleLineTemplateValueWithValueColumn castData = (TripleLineTemplateValueWithValueColumn) data;
        // One row with RowSpacing.M.
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell;

        final N4TemplateTextCellView cell101;
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        // Baseline alignment on the single text cell.
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        // The only addRow call here.
        api.addRow(row);

        // The provider holds just the one content view.
        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override
            public void updateTemplate(final Object data, final Object dataProvider, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType){
                // Each update reads the data it is passed.
                TripleLineTemplateValueWithValueColumn castData = (TripleLineTemplateValueWithValueColumn) data;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A fresh builder per update holds the primary info.
                N4TemplatePortionBuilder builder101 = new N4TemplatePortionBuilder(castData);
                builder101.appendValue(castData.getPrimaryInfo(), null);
                cell101.setContent(builder101.getSpannableText());
            }
        };
    }

    /**
     * Builds the EDIT_MULTI_COLUMN_DOUBLE_LINE layout: two rows of one AUTO_SIZE text cell each,
     * PRIMARY over SECONDARY. There is no value column, so the provider shows primary info and
     * secondary info only.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(N4TemplateRowAPI api, Object data, Object dataProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
        Context context = api.getViewContext();
        TripleLineTemplateValueWithValueColumn castData = (TripleLineTemplateValueWithValueColumn) data;
        // First row; the variable is reused for the second row after addRow.
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell;

        final N4TemplateTextCellView cell101;
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        // The first row holds only cell101.
        api.addRow(row);

        // A new row for the secondary info.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateTextCellView cell201;
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // SECONDARY formatting for the second line.
        cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell201);
        row.addCell(cell);
        // The second row also holds one cell.
        api.addRow(row);

        // The provider captures cell101 and cell201.
        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override
            public void updateTemplate(final Object data, final Object dataProvider, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType){
                // The update's own data is cast.
                TripleLineTemplateValueWithValueColumn castData = (TripleLineTemplateValueWithValueColumn) data;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder101 = new N4TemplatePortionBuilder(castData);
                builder101.appendValue(castData.getPrimaryInfo(), null);
                cell101.setContent(builder101.getSpannableText());

                // The second text cell gets getSecondaryInfo.
                cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder201 = new N4TemplatePortionBuilder(castData);
                builder201.appendValue(castData.getSecondaryInfo(), null);
                cell201.setContent(builder201.getSpannableText());
            }
        };
    }

    /**
     * Builds the EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE layout, matching
     * EDIT_MULTI_COLUMN_DOUBLE_LINE: two one-cell rows showing primary info over secondary info.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object data, Object dataProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
        Context context = api.getViewContext();
        TripleLineTemplateValueWithValueColumn castData = (TripleLineTemplateValueWithValueColumn) data;
        // The first row; row is reassigned only after this one is added.
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell;

        final N4TemplateTextCellView cell101;
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        // First row goes to the api with its single cell.
        api.addRow(row);

        // The second row object.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateTextCellView cell201;
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Secondary text cell with SECONDARY formatting.
        cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell201);
        row.addCell(cell);
        // Second and last addRow.
        api.addRow(row);

        // The provider fills cell101 and cell201.
        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override
            public void updateTemplate(final Object data, final Object dataProvider, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType){
                // The update reads its own argument.
                TripleLineTemplateValueWithValueColumn castData = (TripleLineTemplateValueWithValueColumn) data;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder101 = new N4TemplatePortionBuilder(castData);
                builder101.appendValue(castData.getPrimaryInfo(), null);
                cell101.setContent(builder101.getSpannableText());

                // Secondary info fills the second row's cell.
                cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder201 = new N4TemplatePortionBuilder(castData);
                builder201.appendValue(castData.getSecondaryInfo(), null);
                cell201.setContent(builder201.getSpannableText());
            }
        };
    }

    /**
     * Builds the EDIT_EDITOR_PICKER_SINGLE_LINE layout: one row with a PRIMARY label in an
     * AUTO_SIZE cell view and a PRIMARY value in a CONTENT_SIZE cell view, both CENTER aligned,
     * the value capped at CellSize.L.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(N4TemplateRowAPI api, Object data, Object dataProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
        Context context = api.getViewContext();
        TripleLineTemplateValueWithValueColumn castData = (TripleLineTemplateValueWithValueColumn) data;
        // The single row of this layout.
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell;

        final N4TemplateTextCellView cell101;
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        // CENTER alignment as in the other two-cell single lines.
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(cell101);
        row.addCell(cell);
        final N4TemplateValueCellView cell102;
        // The cell variable is reused for the value column after the label cell view is added.
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        cell102 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        // The value is CENTER aligned as well.
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(cell102);
        row.addCell(cell);
        // The only addRow here.
        api.addRow(row);

        // The provider captures cell101 and cell102.
        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override
            public void updateTemplate(final Object data, final Object dataProvider, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType){
                // Data comes from the update's own argument.
                TripleLineTemplateValueWithValueColumn castData = (TripleLineTemplateValueWithValueColumn) data;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder101 = new N4TemplatePortionBuilder(castData);
                builder101.appendValue(castData.getPrimaryInfo(), null);
                cell101.setContent(builder101.getSpannableText());

                // The value cell is set after the label cell.
                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(castData);
                builder102.appendValue(castData.getPrimaryValue(), null);
                cell102.setContent(builder102.getSpannableText());
            }
        };
    }


    /**
     * Builds the EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE layout: the same CENTER-aligned single
     * row of primary info and primary value as EDIT_EDITOR_PICKER_SINGLE_LINE. Here cell101 and
     * cell102 name the cell views, and the captured content views are cellContent101 and
     * cellContent102.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(
            final N4TemplateRowAPI api, Object data, Object cache, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType bts) {
        // The Android Context used for every view below.
        final Context viewContext = api.getViewContext();
        // The cast checks the type while building.
        final TripleLineTemplateValueWithValueColumn typedValue = (TripleLineTemplateValueWithValueColumn) data;

        // The single row, named after its first cell.
        N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The cell view for column 1, not captured by the provider.
        N4TemplateCellView cell101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Only the content views are final, because only they are used inside the provider.
        final N4TemplateTextCellView cellContent101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cellContent101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellContent101.setLineSpacing(2);
        cellContent101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell101.setContentView(cellContent101);
        row101.addCell(cell101);

        // The cell view for column 2, sized by CONTENT_SIZE.
        N4TemplateCellView cell102 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cellContent102 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cellContent102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellContent102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cellContent102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell102.setContentView(cellContent102);
        row101.addCell(cell102);

        // The only row is added once both cells are in it.
        api.addRow(row101);

        // The provider captures cellContent101 and cellContent102.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object cache, N4TemplateBoxType bt, N4BasicTemplateStyleSetType bts) {
                // Each update casts the data it receives; cache, bt and bts are not read.
                final TripleLineTemplateValueWithValueColumn typedValue = (TripleLineTemplateValueWithValueColumn) data;

                cellContent101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellContent101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The first portion builder carries the primary info.
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue);
                portionBuilder.appendValue(typedValue.getPrimaryInfo(), null);
                cellContent101.setContent(portionBuilder.getSpannableText());

                cellContent102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellContent102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A second, separate builder carries the primary value.
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(typedValue);
                portionBuilder2.appendValue(typedValue.getPrimaryValue(), null);
                cellContent102.setContent(portionBuilder2.getSpannableText());
            }
        };
    }

    /**
     * Builds the EDIT_EDITOR_PICKER_DOUBLE_LINE layout: two baseline-aligned rows, each an
     * AUTO_SIZE info cell beside a CONTENT_SIZE value cell capped at CellSize.L. Cell views and
     * content views have separate names, and only the content views are captured.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(
            final N4TemplateRowAPI api, Object data, Object cache, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType bts) {
        // The view Context from the api.
        final Context viewContext = api.getViewContext();
        // The cast fails while building if data is the wrong type.
        final TripleLineTemplateValueWithValueColumn typedValue = (TripleLineTemplateValueWithValueColumn) data;

        // Row 1, for the primary info and value.
        N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellContent101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cellContent101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellContent101.setLineSpacing(2);
        // TEXT_BASELINE, used by all the multi-row layouts.
        cellContent101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell101.setContentView(cellContent101);
        row101.addCell(cell101);

        N4TemplateCellView cell102 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cellContent102 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cellContent102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellContent102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cellContent102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell102.setContentView(cellContent102);
        row101.addCell(cell102);

        // Row 1 is handed over before row 2 is built.
        api.addRow(row101);

        // Row 2, for the secondary info and value.
        N4TemplateRow row201 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell201 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // SECONDARY text formatting for the second line's label.
        final N4TemplateTextCellView cellContent201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cellContent201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellContent201.setLineSpacing(2);
        cellContent201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell201.setContentView(cellContent201);
        row201.addCell(cell201);

        N4TemplateCellView cell202 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The secondary value content view.
        final N4TemplateValueCellView cellContent202 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cellContent202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellContent202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cellContent202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell202.setContentView(cellContent202);
        row201.addCell(cell202);

        // Second and last row.
        api.addRow(row201);

        // The provider captures the four content views.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object cache, N4TemplateBoxType bt, N4BasicTemplateStyleSetType bts) {
                // The update reads its own data argument.
                final TripleLineTemplateValueWithValueColumn typedValue = (TripleLineTemplateValueWithValueColumn) data;

                cellContent101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellContent101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Each of the four cells gets its own numbered portion builder.
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue);
                portionBuilder.appendValue(typedValue.getPrimaryInfo(), null);
                cellContent101.setContent(portionBuilder.getSpannableText());

                cellContent102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellContent102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(typedValue);
                portionBuilder2.appendValue(typedValue.getPrimaryValue(), null);
                cellContent102.setContent(portionBuilder2.getSpannableText());

                cellContent201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellContent201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The third builder holds the secondary info.
                N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(typedValue);
                portionBuilder3.appendValue(typedValue.getSecondaryInfo(), null);
                cellContent201.setContent(portionBuilder3.getSpannableText());

                cellContent202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellContent202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The fourth builder holds the secondary value.
                N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(typedValue);
                portionBuilder4.appendValue(typedValue.getSecondaryValue(), null);
                cellContent202.setContent(portionBuilder4.getSpannableText());
            }
        };
    }

    /**
     * Builds the EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE layout, identical to
     * EDIT_EDITOR_PICKER_DOUBLE_LINE: two baseline-aligned rows of info and value, without a
     * context row.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(
            final N4TemplateRowAPI api, Object data, Object cache, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType bts) {
        final Context viewContext = api.getViewContext();
        final TripleLineTemplateValueWithValueColumn typedValue = (TripleLineTemplateValueWithValueColumn) data;

        // Row 1 holds the primary cells.
        N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellContent101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cellContent101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellContent101.setLineSpacing(2);
        // The label is baseline aligned.
        cellContent101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell101.setContentView(cellContent101);
        row101.addCell(cell101);

        N4TemplateCellView cell102 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cellContent102 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cellContent102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellContent102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cellContent102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell102.setContentView(cellContent102);
        row101.addCell(cell102);

        // Row 1 is added first.
        api.addRow(row101);

        // Row 2 holds the secondary cells.
        N4TemplateRow row201 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell201 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellContent201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cellContent201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellContent201.setLineSpacing(2);
        cellContent201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell201.setContentView(cellContent201);
        row201.addCell(cell201);

        N4TemplateCellView cell202 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The secondary value cell, capped at CellSize.L.
        final N4TemplateValueCellView cellContent202 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cellContent202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellContent202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cellContent202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell202.setContentView(cellContent202);
        row201.addCell(cell202);

        // Row 2 is added last.
        api.addRow(row201);

        // The provider refills the four content views.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object cache, N4TemplateBoxType bt, N4BasicTemplateStyleSetType bts) {
                // The cast reads the update's own argument.
                final TripleLineTemplateValueWithValueColumn typedValue = (TripleLineTemplateValueWithValueColumn) data;

                cellContent101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellContent101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A portion builder for the primary info.
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue);
                portionBuilder.appendValue(typedValue.getPrimaryInfo(), null);
                cellContent101.setContent(portionBuilder.getSpannableText());

                cellContent102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellContent102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(typedValue);
                portionBuilder2.appendValue(typedValue.getPrimaryValue(), null);
                cellContent102.setContent(portionBuilder2.getSpannableText());

                cellContent201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellContent201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The secondary info builder.
                N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(typedValue);
                portionBuilder3.appendValue(typedValue.getSecondaryInfo(), null);
                cellContent201.setContent(portionBuilder3.getSpannableText());

                cellContent202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellContent202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(typedValue);
                portionBuilder4.appendValue(typedValue.getSecondaryValue(), null);
                cellContent202.setContent(portionBuilder4.getSpannableText());
            }
        };
    }

    /**
     * Builds the OUTPUT_SINGLE_LINE layout: one row with the primary info in an AUTO_SIZE text
     * cell and the primary value in a CONTENT_SIZE value cell capped at CellSize.L, both
     * vertically CENTER aligned.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(
            final N4TemplateRowAPI api, Object data, Object cache, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType bts) {
        final Context viewContext = api.getViewContext();
        final TripleLineTemplateValueWithValueColumn typedValue = (TripleLineTemplateValueWithValueColumn) data;

        // The only row.
        N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellContent101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cellContent101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellContent101.setLineSpacing(2);
        // CENTER alignment on the label.
        cellContent101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell101.setContentView(cellContent101);
        row101.addCell(cell101);

        N4TemplateCellView cell102 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The value content view for column 2.
        final N4TemplateValueCellView cellContent102 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cellContent102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellContent102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cellContent102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell102.setContentView(cellContent102);
        row101.addCell(cell102);

        // The only addRow call.
        api.addRow(row101);

        // The provider captures the two content views.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object cache, N4TemplateBoxType bt, N4BasicTemplateStyleSetType bts) {
                // Each update casts its own data.
                final TripleLineTemplateValueWithValueColumn typedValue = (TripleLineTemplateValueWithValueColumn) data;

                cellContent101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellContent101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // New builder for the primary info.
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue);
                portionBuilder.appendValue(typedValue.getPrimaryInfo(), null);
                cellContent101.setContent(portionBuilder.getSpannableText());

                cellContent102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellContent102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // New builder for the primary value.
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(typedValue);
                portionBuilder2.appendValue(typedValue.getPrimaryValue(), null);
                cellContent102.setContent(portionBuilder2.getSpannableText());
            }
        };
    }


	/**
	 * Builds the OUTPUT_SINGLE_LINE_NO_IMAGE layout: the same CENTER-aligned single row as
	 * OUTPUT_SINGLE_LINE. The object parameter is named data2 and its cast copy is data, and the
	 * provider's parameters reuse the builder's names.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object data2, Object options3, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
		// The Android Context for the views.
		Context context = api.getViewContext();

		// The cast fails during the build if data2 is the wrong type.
		final TripleLineTemplateValueWithValueColumn data = (TripleLineTemplateValueWithValueColumn) data2;

		// The single row.
		N4TemplateRow r = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// The cell view for column 1; c is reused for column 2.
		N4TemplateCellView c = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The captured text content view for the primary info.
		final N4TemplateTextCellView c_n4_ui_templates_TripleLineTemplate_contentCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		c_n4_ui_templates_TripleLineTemplate_contentCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		c_n4_ui_templates_TripleLineTemplate_contentCell.setLineSpacing(2);
		c_n4_ui_templates_TripleLineTemplate_contentCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		c.setContentView(c_n4_ui_templates_TripleLineTemplate_contentCell);
		r.addCell(c);
		// c is reassigned only after the first cell view has been added to r.
		c = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// The captured value content view for the primary value.
		final N4TemplateValueCellView c_n4_ui_templates_TripleLineTemplate_surCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		c_n4_ui_templates_TripleLineTemplate_surCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		c_n4_ui_templates_TripleLineTemplate_surCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		c_n4_ui_templates_TripleLineTemplate_surCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		c.setContentView(c_n4_ui_templates_TripleLineTemplate_surCell);
		r.addCell(c);
		// The row is added after both cells.
		api.addRow(r);

		// The provider captures the two content views.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data2, Object options3, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				// This data2 is the update's own parameter, which shadows the builder's; options3,
				// boxType and styleSet are not read.
				TripleLineTemplateValueWithValueColumn typedData = (TripleLineTemplateValueWithValueColumn) data2;
				c_n4_ui_templates_TripleLineTemplate_contentCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				c_n4_ui_templates_TripleLineTemplate_contentCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// The first builder holds the primary info.
				N4TemplatePortionBuilder cb2 = new N4TemplatePortionBuilder(typedData);
				cb2.appendValue(typedData.getPrimaryInfo(), null);
				c_n4_ui_templates_TripleLineTemplate_contentCell.setContent(cb2.getSpannableText());
				c_n4_ui_templates_TripleLineTemplate_surCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				c_n4_ui_templates_TripleLineTemplate_surCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// The second builder holds the primary value.
				N4TemplatePortionBuilder cb3 = new N4TemplatePortionBuilder(typedData);
				cb3.appendValue(typedData.getPrimaryValue(), null);
				c_n4_ui_templates_TripleLineTemplate_surCell.setContent(cb3.getSpannableText());	
			}
		};
	}
	/**
	 * Builds the OUTPUT_DOUBLE_LINE layout: two baseline-aligned rows of an AUTO_SIZE info cell
	 * and a CONTENT_SIZE value cell, PRIMARY above SECONDARY. The r and c variables are reused
	 * across rows and cells, and four long-named finals hold the content views.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(N4TemplateRowAPI api, Object data2, Object options3, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
		Context context = api.getViewContext();

		final TripleLineTemplateValueWithValueColumn data = (TripleLineTemplateValueWithValueColumn) data2;

		// First row; r is reassigned after this row has been added.
		N4TemplateRow r = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView c = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView c_n4_ui_templates_TripleLineTemplate_contentCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		c_n4_ui_templates_TripleLineTemplate_contentCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		c_n4_ui_templates_TripleLineTemplate_contentCell.setLineSpacing(2);
		// Multi-row layouts use TEXT_BASELINE.
		c_n4_ui_templates_TripleLineTemplate_contentCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c.setContentView(c_n4_ui_templates_TripleLineTemplate_contentCell);
		r.addCell(c);
		c = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView c_n4_ui_templates_TripleLineTemplate_surCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		c_n4_ui_templates_TripleLineTemplate_surCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		c_n4_ui_templates_TripleLineTemplate_surCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		c_n4_ui_templates_TripleLineTemplate_surCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c.setContentView(c_n4_ui_templates_TripleLineTemplate_surCell);
		r.addCell(c);
		// Row 1 is added before r is pointed at a new row.
		api.addRow(r);
		// A new row for the secondary line.
		r = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		c = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The secondary info text cell.
		final N4TemplateTextCellView c_n4_ui_templates_TripleLineTemplate_manCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		c_n4_ui_templates_TripleLineTemplate_manCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		c_n4_ui_templates_TripleLineTemplate_manCell.setLineSpacing(2);
		c_n4_ui_templates_TripleLineTemplate_manCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c.setContentView(c_n4_ui_templates_TripleLineTemplate_manCell);
		r.addCell(c);
		c = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// The secondary value cell.
		final N4TemplateValueCellView c_n4_ui_templates_TripleLineTemplate_turCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		c_n4_ui_templates_TripleLineTemplate_turCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		c_n4_ui_templates_TripleLineTemplate_turCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		c_n4_ui_templates_TripleLineTemplate_turCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c.setContentView(c_n4_ui_templates_TripleLineTemplate_turCell);
		r.addCell(c);
		// Second and last addRow.
		api.addRow(r);

		// The provider captures the four content views.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data2, Object options3, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				// The update reads its own data2.
				TripleLineTemplateValueWithValueColumn typedData = (TripleLineTemplateValueWithValueColumn) data2;
				c_n4_ui_templates_TripleLineTemplate_contentCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				c_n4_ui_templates_TripleLineTemplate_contentCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cb2 = new N4TemplatePortionBuilder(typedData);
				cb2.appendValue(typedData.getPrimaryInfo(), null);
				c_n4_ui_templates_TripleLineTemplate_contentCell.setContent(cb2.getSpannableText());
				c_n4_ui_templates_TripleLineTemplate_surCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				c_n4_ui_templates_TripleLineTemplate_surCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cb3 = new N4TemplatePortionBuilder(typedData);
				cb3.appendValue(typedData.getPrimaryValue(), null);
				c_n4_ui_templates_TripleLineTemplate_surCell.setContent(cb3.getSpannableText());
				// The secondary info goes into the third cell.
				c_n4_ui_templates_TripleLineTemplate_manCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				c_n4_ui_templates_TripleLineTemplate_manCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cb4 = new N4TemplatePortionBuilder(typedData);
				cb4.appendValue(typedData.getSecondaryInfo(), null);
				c_n4_ui_templates_TripleLineTemplate_manCell.setContent(cb4.getSpannableText());
				// The secondary value goes into the fourth cell.
				c_n4_ui_templates_TripleLineTemplate_turCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				c_n4_ui_templates_TripleLineTemplate_turCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cb5 = new N4TemplatePortionBuilder(typedData);
				cb5.appendValue(typedData.getSecondaryValue(), null);
				c_n4_ui_templates_TripleLineTemplate_turCell.setContent(cb5.getSpannableText());	
			}
		};
	}
	/**
	 * Builds the OUTPUT_DOUBLE_LINE_NO_IMAGE layout, identical to OUTPUT_DOUBLE_LINE: two rows of
	 * info and value, primary then secondary, baseline aligned.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object data2, Object options3, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
		Context context = api.getViewContext();

		final TripleLineTemplateValueWithValueColumn data = (TripleLineTemplateValueWithValueColumn) data2;

		// The first row object.
		N4TemplateRow r = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView c = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView c_n4_ui_templates_TripleLineTemplate_contentCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		c_n4_ui_templates_TripleLineTemplate_contentCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		c_n4_ui_templates_TripleLineTemplate_contentCell.setLineSpacing(2);
		c_n4_ui_templates_TripleLineTemplate_contentCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c.setContentView(c_n4_ui_templates_TripleLineTemplate_contentCell);
		r.addCell(c);
		c = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView c_n4_ui_templates_TripleLineTemplate_surCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		c_n4_ui_templates_TripleLineTemplate_surCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		c_n4_ui_templates_TripleLineTemplate_surCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		c_n4_ui_templates_TripleLineTemplate_surCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c.setContentView(c_n4_ui_templates_TripleLineTemplate_surCell);
		r.addCell(c);
		// Row 1 is added first.
		api.addRow(r);
		// Row 2 replaces r after row 1 is handed over.
		r = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		c = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Secondary info, SECONDARY formatting.
		final N4TemplateTextCellView c_n4_ui_templates_TripleLineTemplate_manCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		c_n4_ui_templates_TripleLineTemplate_manCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		c_n4_ui_templates_TripleLineTemplate_manCell.setLineSpacing(2);
		c_n4_ui_templates_TripleLineTemplate_manCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c.setContentView(c_n4_ui_templates_TripleLineTemplate_manCell);
		r.addCell(c);
		c = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// Secondary value, capped at CellSize.L.
		final N4TemplateValueCellView c_n4_ui_templates_TripleLineTemplate_turCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		c_n4_ui_templates_TripleLineTemplate_turCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		c_n4_ui_templates_TripleLineTemplate_turCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		c_n4_ui_templates_TripleLineTemplate_turCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c.setContentView(c_n4_ui_templates_TripleLineTemplate_turCell);
		r.addCell(c);
		// The last row.
		api.addRow(r);

		// The provider refills the four content views.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data2, Object options3, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				// The update's own argument supplies the text.
				TripleLineTemplateValueWithValueColumn typedData = (TripleLineTemplateValueWithValueColumn) data2;
				c_n4_ui_templates_TripleLineTemplate_contentCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				c_n4_ui_templates_TripleLineTemplate_contentCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cb2 = new N4TemplatePortionBuilder(typedData);
				cb2.appendValue(typedData.getPrimaryInfo(), null);
				c_n4_ui_templates_TripleLineTemplate_contentCell.setContent(cb2.getSpannableText());
				c_n4_ui_templates_TripleLineTemplate_surCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				c_n4_ui_templates_TripleLineTemplate_surCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cb3 = new N4TemplatePortionBuilder(typedData);
				cb3.appendValue(typedData.getPrimaryValue(), null);
				c_n4_ui_templates_TripleLineTemplate_surCell.setContent(cb3.getSpannableText());
				// Secondary info is written third.
				c_n4_ui_templates_TripleLineTemplate_manCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				c_n4_ui_templates_TripleLineTemplate_manCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cb4 = new N4TemplatePortionBuilder(typedData);
				cb4.appendValue(typedData.getSecondaryInfo(), null);
				c_n4_ui_templates_TripleLineTemplate_manCell.setContent(cb4.getSpannableText());
				c_n4_ui_templates_TripleLineTemplate_turCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				c_n4_ui_templates_TripleLineTemplate_turCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cb5 = new N4TemplatePortionBuilder(typedData);
				cb5.appendValue(typedData.getSecondaryValue(), null);
				c_n4_ui_templates_TripleLineTemplate_turCell.setContent(cb5.getSpannableText());	
			}
		};
	}
	/**
	 * Builds the OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED layout, which reverses the columns of
	 * OUTPUT_DOUBLE_LINE. In each row the CONTENT_SIZE value cell comes first and is LEFT aligned,
	 * then the AUTO_SIZE info cell follows, RIGHT aligned. Row 1 shows primary value then primary
	 * info; row 2 shows secondary value then secondary info.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(N4TemplateRowAPI api, Object data2, Object options3, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
		Context context = api.getViewContext();

		final TripleLineTemplateValueWithValueColumn data = (TripleLineTemplateValueWithValueColumn) data2;

		// The first row.
		N4TemplateRow r = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// The first cell view of each row here is CONTENT_SIZE and holds the value.
		N4TemplateCellView c = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView c_n4_ui_templates_TripleLineTemplate_surCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		// The value is LEFT aligned here, the reverse of every other value cell in the class.
		c_n4_ui_templates_TripleLineTemplate_surCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		c_n4_ui_templates_TripleLineTemplate_surCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		c_n4_ui_templates_TripleLineTemplate_surCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c.setContentView(c_n4_ui_templates_TripleLineTemplate_surCell);
		r.addCell(c);
		// The second cell view is AUTO_SIZE and holds the info text.
		c = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView c_n4_ui_templates_TripleLineTemplate_contentCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		// The info text is RIGHT aligned, the reverse of the other layouts.
		c_n4_ui_templates_TripleLineTemplate_contentCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		c_n4_ui_templates_TripleLineTemplate_contentCell.setLineSpacing(2);
		c_n4_ui_templates_TripleLineTemplate_contentCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c.setContentView(c_n4_ui_templates_TripleLineTemplate_contentCell);
		r.addCell(c);
		// Row 1 is added with the value before the info.
		api.addRow(r);
		r = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Row 2 follows the same value-first order.
		c = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView c_n4_ui_templates_TripleLineTemplate_turCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		c_n4_ui_templates_TripleLineTemplate_turCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		c_n4_ui_templates_TripleLineTemplate_turCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		c_n4_ui_templates_TripleLineTemplate_turCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c.setContentView(c_n4_ui_templates_TripleLineTemplate_turCell);
		r.addCell(c);
		// The secondary info cell comes second in the row.
		c = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView c_n4_ui_templates_TripleLineTemplate_manCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		// RIGHT alignment for the secondary info as well.
		c_n4_ui_templates_TripleLineTemplate_manCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		c_n4_ui_templates_TripleLineTemplate_manCell.setLineSpacing(2);
		c_n4_ui_templates_TripleLineTemplate_manCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c.setContentView(c_n4_ui_templates_TripleLineTemplate_manCell);
		r.addCell(c);
		// The last row.
		api.addRow(r);

		// The provider captures the four content views.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data2, Object options3, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				// The update's own data2 is cast and read.
				TripleLineTemplateValueWithValueColumn typedData = (TripleLineTemplateValueWithValueColumn) data2;
				// Updates follow the cell order of the rows, so the value cell is written before
				// the info cell.
				c_n4_ui_templates_TripleLineTemplate_surCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				c_n4_ui_templates_TripleLineTemplate_surCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cb2 = new N4TemplatePortionBuilder(typedData);
				cb2.appendValue(typedData.getPrimaryValue(), null);
				c_n4_ui_templates_TripleLineTemplate_surCell.setContent(cb2.getSpannableText());
				c_n4_ui_templates_TripleLineTemplate_contentCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				c_n4_ui_templates_TripleLineTemplate_contentCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// The primary info is written after the primary value.
				N4TemplatePortionBuilder cb3 = new N4TemplatePortionBuilder(typedData);
				cb3.appendValue(typedData.getPrimaryInfo(), null);
				c_n4_ui_templates_TripleLineTemplate_contentCell.setContent(cb3.getSpannableText());
				c_n4_ui_templates_TripleLineTemplate_turCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				c_n4_ui_templates_TripleLineTemplate_turCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Row 2 again starts with the value.
				N4TemplatePortionBuilder cb4 = new N4TemplatePortionBuilder(typedData);
				cb4.appendValue(typedData.getSecondaryValue(), null);
				c_n4_ui_templates_TripleLineTemplate_turCell.setContent(cb4.getSpannableText());
				c_n4_ui_templates_TripleLineTemplate_manCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				c_n4_ui_templates_TripleLineTemplate_manCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// The secondary info is written last.
				N4TemplatePortionBuilder cb5 = new N4TemplatePortionBuilder(typedData);
				cb5.appendValue(typedData.getSecondaryInfo(), null);
				c_n4_ui_templates_TripleLineTemplate_manCell.setContent(cb5.getSpannableText());	
			}
		};
	}


    /**
     * Builds the OUTPUT_MULTI_COLUMN_SINGLE_LINE layout: one row holding a single PRIMARY text
     * cell in an AUTO_SIZE cell view with TEXT_BASELINE alignment. Only the primary info is shown.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(N4TemplateRowAPI apiDriverIn,final Object templateObject,Object valueDriver, N4TemplateBoxType templateBoxType, final N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        // The Android Context for the views.
        final Context viewContext = apiDriverIn.getViewContext();
// The cast checks the type while building.
final TripleLineTemplateValueWithValueColumn objectE = (TripleLineTemplateValueWithValueColumn)templateObject;
                    // The single row.
                    N4TemplateRow   row =  new N4TemplateRow( N4TemplateRow.RowSpacing.M);

                         // The single cell view.
                         N4TemplateCellView cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE  );
                      // The captured text content view.
                      final N4TemplateTextCellView primaryTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
primaryTextCell.setLineSpacing(2);
primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell.setContentView(primaryTextCell);
// The cell goes into the row, then the row into the api, on one line; the row is never handed over
// empty.
row.addCell(cell);apiDriverIn.addRow(row);
// The provider captures primaryTextCell only.
return new N4TemplateProvider.TemplateUpdateProvider() {
                    @Override
                    public void updateTemplate(Object value, Object valueDriver, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
// Each update casts its own value argument; valueDriver, templateBoxType and the style set are not
// read.
final TripleLineTemplateValueWithValueColumn objectE = (TripleLineTemplateValueWithValueColumn)value;

// The cast only gives the null first argument the static type TemporalValue; the value passed is
// still null, as in layouts that pass a bare null.
primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
// The same typed null is used for the status level.
primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
// A new builder for the primary info on each update.
final N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(objectE);
// The built text replaces the cell's content.
primaryInfoBuilder.appendValue(objectE.getPrimaryInfo(),null);primaryTextCell.setContent(primaryInfoBuilder.getSpannableText());}};
}

    /**
     * Builds the OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE layout, identical to
     * OUTPUT_MULTI_COLUMN_SINGLE_LINE: one text cell with the primary info.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI apiDriverIn,final Object templateObject,Object valueDriver, N4TemplateBoxType templateBoxType, final N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        final Context viewContext = apiDriverIn.getViewContext();
// The cast fails while building if the object is the wrong type.
final TripleLineTemplateValueWithValueColumn objectE = (TripleLineTemplateValueWithValueColumn)templateObject;
                    N4TemplateRow   row =  new N4TemplateRow( N4TemplateRow.RowSpacing.M);

                         // The only cell view.
                         N4TemplateCellView cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE  );
                      final N4TemplateTextCellView primaryTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
primaryTextCell.setLineSpacing(2);
primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell.setContentView(primaryTextCell);
// The row is added as soon as its one cell is in it.
row.addCell(cell);apiDriverIn.addRow(row);
// The provider captures the one content view.
return new N4TemplateProvider.TemplateUpdateProvider() {
                    @Override
                    public void updateTemplate(Object value, Object valueDriver, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
// The update's own value argument is used.
final TripleLineTemplateValueWithValueColumn objectE = (TripleLineTemplateValueWithValueColumn)value;

// A typed null first argument, with constant NONE for the others.
primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
// A fresh builder per update.
final N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(objectE);
primaryInfoBuilder.appendValue(objectE.getPrimaryInfo(),null);primaryTextCell.setContent(primaryInfoBuilder.getSpannableText());}};
}

    /**
     * Builds the OUTPUT_MULTI_COLUMN_DOUBLE_LINE layout: two rows of one AUTO_SIZE text cell each,
     * primary info over secondary info, with no value cells.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(N4TemplateRowAPI apiDriverIn,final Object templateObject,Object valueDriver, N4TemplateBoxType templateBoxType, final N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        final Context viewContext = apiDriverIn.getViewContext();
final TripleLineTemplateValueWithValueColumn objectE = (TripleLineTemplateValueWithValueColumn)templateObject;
                    // The first row; reassigned after it is added.
                    N4TemplateRow   row =  new N4TemplateRow( N4TemplateRow.RowSpacing.M);

                         N4TemplateCellView cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE  );
                      final N4TemplateTextCellView primaryTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
primaryTextCell.setLineSpacing(2);
primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell.setContentView(primaryTextCell);
// Row 1 is handed over before row is reused.
row.addCell(cell);apiDriverIn.addRow(row);
// A new row for the secondary info.
row = new N4TemplateRow( N4TemplateRow.RowSpacing.M);

                         // cell is reused for the second row's only cell view.
                         cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE  );
                      // The captured secondary text cell.
                      final N4TemplateTextCellView secondaryTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY );
secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
secondaryTextCell.setLineSpacing(2);
secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell.setContentView(secondaryTextCell);
// The second row is added.
row.addCell(cell);apiDriverIn.addRow(row);
// The provider captures the two text cells.
return new N4TemplateProvider.TemplateUpdateProvider() {
                    @Override
                    public void updateTemplate(Object value, Object valueDriver, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
// The update's own value argument is cast.
final TripleLineTemplateValueWithValueColumn objectE = (TripleLineTemplateValueWithValueColumn)value;

// The primary cell's temporal value and status level come first.
primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
final N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(objectE);
primaryInfoBuilder.appendValue(objectE.getPrimaryInfo(),null);primaryTextCell.setContent(primaryInfoBuilder.getSpannableText());

// The secondary cell gets the same constant arguments.
secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
// A separate builder for the secondary info.
final N4TemplatePortionBuilder secondaryInfoBuilder = new N4TemplatePortionBuilder(objectE);
secondaryInfoBuilder.appendValue(objectE.getSecondaryInfo(),null);secondaryTextCell.setContent(secondaryInfoBuilder.getSpannableText());
}};
}

    /**
     * Builds the OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE layout, identical to
     * OUTPUT_MULTI_COLUMN_DOUBLE_LINE: primary info over secondary info, one text cell per row.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI apiDriverIn,final Object templateObject,Object valueDriver, N4TemplateBoxType templateBoxType, final N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        final Context viewContext = apiDriverIn.getViewContext();
final TripleLineTemplateValueWithValueColumn objectE = (TripleLineTemplateValueWithValueColumn)templateObject;
                    // The first row.
                    N4TemplateRow   row =  new N4TemplateRow( N4TemplateRow.RowSpacing.M);

                         N4TemplateCellView cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE  );
                      final N4TemplateTextCellView primaryTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
primaryTextCell.setLineSpacing(2);
primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell.setContentView(primaryTextCell);
// Row 1 is added first.
row.addCell(cell);apiDriverIn.addRow(row);
// Row 2 replaces row after row 1 is handed over.
row = new N4TemplateRow( N4TemplateRow.RowSpacing.M);

                         cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE  );
                      // SECONDARY text cell for the second row.
                      final N4TemplateTextCellView secondaryTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY );
secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
secondaryTextCell.setLineSpacing(2);
secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell.setContentView(secondaryTextCell);
// The last row.
row.addCell(cell);apiDriverIn.addRow(row);
// The provider fills the two text cells.
return new N4TemplateProvider.TemplateUpdateProvider() {
                    @Override
                    public void updateTemplate(Object value, Object valueDriver, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
// The update reads its own value.
final TripleLineTemplateValueWithValueColumn objectE = (TripleLineTemplateValueWithValueColumn)value;

primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
final N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(objectE);
primaryInfoBuilder.appendValue(objectE.getPrimaryInfo(),null);primaryTextCell.setContent(primaryInfoBuilder.getSpannableText());

// The secondary cell is updated after the primary.
secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
// Its own builder holds the secondary info.
final N4TemplatePortionBuilder secondaryInfoBuilder = new N4TemplatePortionBuilder(objectE);
secondaryInfoBuilder.appendValue(objectE.getSecondaryInfo(),null);secondaryTextCell.setContent(secondaryInfoBuilder.getSpannableText());
}};
}

    /**
     * Builds the OUTPUT_SUMMARY layout: primary info beside primary value, secondary info beside
     * secondary value, then a context row, all baseline aligned at RowSpacing.M. The provider
     * fills the five content views in row order.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputSummaryOUTPUT_SUMMARYVariant1(N4TemplateRowAPI apiDriverIn,final Object templateObject,Object valueDriver, N4TemplateBoxType templateBoxType, final N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        final Context viewContext = apiDriverIn.getViewContext();
final TripleLineTemplateValueWithValueColumn objectE = (TripleLineTemplateValueWithValueColumn)templateObject;
                    // The first row; row is reused for the second and third.
                    N4TemplateRow   row =  new N4TemplateRow( N4TemplateRow.RowSpacing.M);

                     // The label cell view for row 1.
                     N4TemplateCellView cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE  );
                  final N4TemplateTextCellView primaryTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
primaryTextCell.setLineSpacing(2);
primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell.setContentView(primaryTextCell);
// The label cell is added and cell is then reassigned to the value cell view for column 2.
row.addCell(cell);cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE  );
                  // The captured primary value content view.
                  final N4TemplateValueCellView primaryValueCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY );
primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell.setContentView(primaryValueCell);
// Row 1 is complete and handed over.
row.addCell(cell);apiDriverIn.addRow(row);
// Row 2 begins.
row = new N4TemplateRow( N4TemplateRow.RowSpacing.M);

                     cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE  );
                  // The secondary info text cell.
                  final N4TemplateTextCellView secondaryTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY );
secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
secondaryTextCell.setLineSpacing(2);
secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell.setContentView(secondaryTextCell);
row.addCell(cell);cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE  );
                  // The secondary value cell.
                  final N4TemplateValueCellView secondaryValueCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY );
secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell.setContentView(secondaryValueCell);
// Row 2 is added.
row.addCell(cell);apiDriverIn.addRow(row);
// Row 3, for the context.
row = new N4TemplateRow( N4TemplateRow.RowSpacing.M);

                     cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE  );
                  // The context text cell with CONTEXT formatting.
                  final N4TemplateTextCellView contextTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT );
contextTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
contextTextCell.setLineSpacing(2);
contextTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cell.setContentView(contextTextCell);
// The last row holds only the context cell.
row.addCell(cell);apiDriverIn.addRow(row);
// The provider captures all five content views.
return new N4TemplateProvider.TemplateUpdateProvider() {
                    @Override
                    public void updateTemplate(Object value, Object valueDriver, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
// The update's own value is cast.
final TripleLineTemplateValueWithValueColumn objectE = (TripleLineTemplateValueWithValueColumn)value;

// The primary info cell is filled first.
primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
final N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(objectE);
primaryInfoBuilder.appendValue(objectE.getPrimaryInfo(),null);primaryTextCell.setContent(primaryInfoBuilder.getSpannableText());

// The primary value cell follows.
primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
{final N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(objectE);
// valueBuilder sits inside a brace block, and the secondary value below reuses the name in a
// second block; without the blocks the two final declarations would clash in one scope.
valueBuilder.appendValue(objectE.getPrimaryValue(),null);
primaryValueCell.setContent(valueBuilder.getSpannableText());}

// Secondary info cell.
secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
final N4TemplatePortionBuilder secondaryInfoBuilder = new N4TemplatePortionBuilder(objectE);
secondaryInfoBuilder.appendValue(objectE.getSecondaryInfo(),null);secondaryTextCell.setContent(secondaryInfoBuilder.getSpannableText());

// Secondary value cell.
secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
{final N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(objectE);
// The second valueBuilder, in its own block.
valueBuilder.appendValue(objectE.getSecondaryValue(),null);
secondaryValueCell.setContent(valueBuilder.getSpannableText());}

// The context cell passes null as its middle chooseValue argument, unlike the NONE of the other
// four cells.
contextTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, null, TemporalValue.NONE));
contextTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, null, StatusLevel.NONE));
// The context text is written last.
final N4TemplatePortionBuilder contextBuilder = new N4TemplatePortionBuilder(objectE);
contextBuilder.appendValue(objectE.getContext(),null);contextTextCell.setContent(contextBuilder.getSpannableText());
}};
}


    /**
     * Builds the OUTPUT_LABEL layout: two baseline-aligned info and value rows and a context row,
     * RowSpacing.M throughout. Rows, cell views and content views are numbered in creation order,
     * so row1, cell2, text3, cell4 and valuecell5 make up the first row. userObject is the view
     * model; the parameter named data is the second object and is not read.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputLabelOUTPUT_LABELVariant1(N4TemplateRowAPI templateAPI, 
                                    final Object userObject, 
                                    final Object data, 
                                    final N4TemplateBoxType boxType, 
                                    final N4BasicTemplateStyleSetType modifierType) {
           // The Android Context for the views.
           final Context context = templateAPI.getViewContext();
        // The cast fails while building if userObject is the wrong type.
        final TripleLineTemplateValueWithValueColumn object = (TripleLineTemplateValueWithValueColumn)userObject;
                // The first row, holding text3 and valuecell5.
                final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The AUTO_SIZE cell view for the primary info.
        final N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The captured primary info text cell.
        final N4TemplateTextCellView text3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            text3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            text3.setLineSpacing(2);
            text3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
         cell2.setContentView(text3);
         row1.addCell(cell2);
        // The CONTENT_SIZE cell view for the primary value.
        final N4TemplateCellView cell4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The captured primary value cell, capped at CellSize.L below.
        final N4TemplateValueCellView valuecell5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            valuecell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            valuecell5.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            valuecell5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
         cell4.setContentView(valuecell5);
         row1.addCell(cell4);
         // Row 1 is added once both cells are in it.
         templateAPI.addRow(row1);
        // row6 holds text8 and valuecell10 for the secondary line.
        final N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView text8 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            text8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            text8.setLineSpacing(2);
            text8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
         cell7.setContentView(text8);
         row6.addCell(cell7);
        final N4TemplateCellView cell9 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valuecell10 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            valuecell10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            valuecell10.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            valuecell10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
         cell9.setContentView(valuecell10);
         row6.addCell(cell9);
         // Row 2 is added.
         templateAPI.addRow(row6);
        // row11 holds only the context cell.
        final N4TemplateRow row11 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell12 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The context text cell with CONTEXT formatting.
        final N4TemplateTextCellView text13 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            text13.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            text13.setLineSpacing(2);
            text13.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
         cell12.setContentView(text13);
         row11.addCell(cell12);
         // The last row.
         templateAPI.addRow(row11);
        // The provider captures text3, valuecell5, text8, valuecell10 and text13.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object userObject, 
                                       final Object data, 
                                       final N4TemplateBoxType boxType, 
                                       final N4BasicTemplateStyleSetType modifierType) {
                // The update reads its own userObject; data, boxType and modifierType are not
                // read.
                final TripleLineTemplateValueWithValueColumn object = (TripleLineTemplateValueWithValueColumn)userObject;
                // Constant arguments set the primary info cell's temporal value before its status
                // level and content.
                text3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Builder numbers do not follow the cell numbers; each builder serves one cell.
                N4TemplatePortionBuilder textBuilder30 = new N4TemplatePortionBuilder(object);
                    textBuilder30.appendValue(object.getPrimaryInfo(), null);
                    text3.setContent(textBuilder30.getSpannableText());
                // The primary value cell.
                valuecell5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valuecell5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder textBuilder37 = new N4TemplatePortionBuilder(object);
                    textBuilder37.appendValue(object.getPrimaryValue(), null);
                    valuecell5.setContent(textBuilder37.getSpannableText());
                // The secondary info cell.
                text8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder textBuilder45 = new N4TemplatePortionBuilder(object);
                    textBuilder45.appendValue(object.getSecondaryInfo(), null);
                    text8.setContent(textBuilder45.getSpannableText());
                // The secondary value cell.
                valuecell10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valuecell10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder textBuilder52 = new N4TemplatePortionBuilder(object);
                    textBuilder52.appendValue(object.getSecondaryValue(), null);
                    valuecell10.setContent(textBuilder52.getSpannableText());
                // The context cell passes null as the middle chooseValue argument.
                text13.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                text13.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // The context text is written last.
                final N4TemplatePortionBuilder textBuilder60 = new N4TemplatePortionBuilder(object);
                    textBuilder60.appendValue(object.getContext(), null);
                    text13.setContent(textBuilder60.getSpannableText());
            }
        };
    }
    /**
     * Builds the OUTPUT_BUTTON layout: two rows of info and value without a context row. Both rows
     * use RowSpacing.S, the only rows in the class that do not use RowSpacing.M. Cell naming and
     * the split between userObject and data follow OUTPUT_LABEL.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputButtonOUTPUT_BUTTONVariant1(N4TemplateRowAPI templateAPI, 
                                    final Object userObject, 
                                    final Object data, 
                                    final N4TemplateBoxType boxType, 
                                    final N4BasicTemplateStyleSetType modifierType) {
           // The Android Context for the views.
           final Context context = templateAPI.getViewContext();
        // The cast checks the type while building.
        final TripleLineTemplateValueWithValueColumn object = (TripleLineTemplateValueWithValueColumn)userObject;
                // RowSpacing.S on the first row.
                final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.S);
        final N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The primary info text cell.
        final N4TemplateTextCellView text3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            text3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            text3.setLineSpacing(2);
            text3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
         cell2.setContentView(text3);
         row1.addCell(cell2);
        final N4TemplateCellView cell4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The primary value cell.
        final N4TemplateValueCellView valuecell5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            valuecell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            valuecell5.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            valuecell5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
         cell4.setContentView(valuecell5);
         row1.addCell(cell4);
         // Row 1 is added.
         templateAPI.addRow(row1);
        // RowSpacing.S on the second row as well.
        final N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.S);
        final N4TemplateCellView cell7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView text8 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            text8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            text8.setLineSpacing(2);
            text8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
         cell7.setContentView(text8);
         row6.addCell(cell7);
        final N4TemplateCellView cell9 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valuecell10 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            valuecell10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            valuecell10.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            valuecell10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
         cell9.setContentView(valuecell10);
         row6.addCell(cell9);
         // Row 2 is the last row; no context is built.
         templateAPI.addRow(row6);
        // The provider captures the four content views.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object userObject, 
                                       final Object data, 
                                       final N4TemplateBoxType boxType, 
                                       final N4BasicTemplateStyleSetType modifierType) {
                // The update's own userObject supplies the text.
                final TripleLineTemplateValueWithValueColumn object = (TripleLineTemplateValueWithValueColumn)userObject;
                // The primary info cell is set first.
                text3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder textBuilder15 = new N4TemplatePortionBuilder(object);
                    textBuilder15.appendValue(object.getPrimaryInfo(), null);
                    text3.setContent(textBuilder15.getSpannableText());
                valuecell5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valuecell5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The primary value uses its own builder.
                final N4TemplatePortionBuilder textBuilder22 = new N4TemplatePortionBuilder(object);
                    textBuilder22.appendValue(object.getPrimaryValue(), null);
                    valuecell5.setContent(textBuilder22.getSpannableText());
                text8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The secondary info builder.
                final N4TemplatePortionBuilder textBuilder30 = new N4TemplatePortionBuilder(object);
                    textBuilder30.appendValue(object.getSecondaryInfo(), null);
                    text8.setContent(textBuilder30.getSpannableText());
                valuecell10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valuecell10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The secondary value builder.
                final N4TemplatePortionBuilder textBuilder37 = new N4TemplatePortionBuilder(object);
                    textBuilder37.appendValue(object.getSecondaryValue(), null);
                    valuecell10.setContent(textBuilder37.getSpannableText());
            }
        };
    }
    /**
     * Builds the OUTPUT_FOOTER layout, structured exactly like OUTPUT_LABEL: two info and value
     * rows and a context row at RowSpacing.M, baseline aligned. userObject carries the view model
     * and data is not read.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputFooterOUTPUT_FOOTERVariant1(N4TemplateRowAPI templateAPI, 
                                    final Object userObject, 
                                    final Object data, 
                                    final N4TemplateBoxType boxType, 
                                    final N4BasicTemplateStyleSetType modifierType) {
           // The Android Context for the views.
           final Context context = templateAPI.getViewContext();
        // The cast fails while building on a wrong type.
        final TripleLineTemplateValueWithValueColumn object = (TripleLineTemplateValueWithValueColumn)userObject;
                // The first row, with RowSpacing.M.
                final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView text3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            text3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            text3.setLineSpacing(2);
            text3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
         cell2.setContentView(text3);
         row1.addCell(cell2);
        // The value column's cell view.
        final N4TemplateCellView cell4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valuecell5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            valuecell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            valuecell5.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            valuecell5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
         cell4.setContentView(valuecell5);
         row1.addCell(cell4);
         // Row 1 is added.
         templateAPI.addRow(row1);
        // The second row.
        final N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView text8 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            text8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            text8.setLineSpacing(2);
            text8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
         cell7.setContentView(text8);
         row6.addCell(cell7);
        final N4TemplateCellView cell9 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valuecell10 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            valuecell10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            valuecell10.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            valuecell10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
         cell9.setContentView(valuecell10);
         row6.addCell(cell9);
         // Row 2 is added.
         templateAPI.addRow(row6);
        // The context row.
        final N4TemplateRow row11 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell12 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The context text cell.
        final N4TemplateTextCellView text13 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            text13.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            text13.setLineSpacing(2);
            text13.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
         cell12.setContentView(text13);
         row11.addCell(cell12);
         // The last row.
         templateAPI.addRow(row11);
        // The provider captures the five content views.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object userObject, 
                                       final Object data, 
                                       final N4TemplateBoxType boxType, 
                                       final N4BasicTemplateStyleSetType modifierType) {
                // The update casts its own userObject.
                final TripleLineTemplateValueWithValueColumn object = (TripleLineTemplateValueWithValueColumn)userObject;
                // The primary info cell.
                text3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder textBuilder30 = new N4TemplatePortionBuilder(object);
                    textBuilder30.appendValue(object.getPrimaryInfo(), null);
                    text3.setContent(textBuilder30.getSpannableText());
                // The primary value cell.
                valuecell5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valuecell5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder textBuilder37 = new N4TemplatePortionBuilder(object);
                    textBuilder37.appendValue(object.getPrimaryValue(), null);
                    valuecell5.setContent(textBuilder37.getSpannableText());
                // The secondary info cell.
                text8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder textBuilder45 = new N4TemplatePortionBuilder(object);
                    textBuilder45.appendValue(object.getSecondaryInfo(), null);
                    text8.setContent(textBuilder45.getSpannableText());
                // The secondary value cell.
                valuecell10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valuecell10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder textBuilder52 = new N4TemplatePortionBuilder(object);
                    textBuilder52.appendValue(object.getSecondaryValue(), null);
                    valuecell10.setContent(textBuilder52.getSpannableText());
                // The context cell, with a null middle chooseValue argument.
                text13.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                text13.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // The context text.
                final N4TemplatePortionBuilder textBuilder60 = new N4TemplatePortionBuilder(object);
                    textBuilder60.appendValue(object.getContext(), null);
                    text13.setContent(textBuilder60.getSpannableText());
            }
        };
    }


    /**
     * Builds the OUTPUT_ANCHOR layout: two baseline-aligned info and value rows and a context row.
     * templateRow1 and cellView1 are reused for every row and cell view, each object handed over
     * before the variable is reassigned. The captured content views are cell1 to cell5 in row
     * order. The parameter named updatableViews is the second object and is not read.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputAnchorOUTPUT_ANCHORVariant1(N4TemplateRowAPI parent, final Object value, Object updatableViews, final N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        // The Android Context from the parent row API.
        final Context context = parent.getViewContext();
        // The cast fails while building on a wrong type.
        final TripleLineTemplateValueWithValueColumn typedValue = (TripleLineTemplateValueWithValueColumn)value;
        // The first row object.
        N4TemplateRow templateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The first cell view; cellView1 is reused for all five.
        N4TemplateCellView cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // cell1 is the primary info text cell.
        final N4TemplateTextCellView cell1 = new N4TemplateTextCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1.setLineSpacing(2);
        cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView1.setContentView(cell1);
        templateRow1.addCell(cellView1);
        // cellView1 is reassigned only after the previous cell view has been added.
        cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell2 = new N4TemplateValueCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView1.setContentView(cell2);
        templateRow1.addCell(cellView1);
        // Row 1 is handed over before templateRow1 is reused.
        parent.addRow(templateRow1);
        // The second row.
        templateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // cell3 is the secondary info text cell.
        final N4TemplateTextCellView cell3 = new N4TemplateTextCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell3.setLineSpacing(2);
        cell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView1.setContentView(cell3);
        templateRow1.addCell(cellView1);
        // The cell view for the secondary value.
        cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell4 = new N4TemplateValueCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell4.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView1.setContentView(cell4);
        templateRow1.addCell(cellView1);
        // Row 2 is added.
        parent.addRow(templateRow1);
        // The context row.
        templateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // cell5 is the context text cell.
        final N4TemplateTextCellView cell5 = new N4TemplateTextCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell5.setLineSpacing(2);
        cell5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView1.setContentView(cell5);
        templateRow1.addCell(cellView1);
        // The last row.
        parent.addRow(templateRow1);
        // The provider captures cell1 to cell5.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object updatableViews, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // The update reads its own value argument.
                final TripleLineTemplateValueWithValueColumn typedValue = (TripleLineTemplateValueWithValueColumn)value;
                // Temporal value and status level are set before content for each cell.
                cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,
                    TemporalValue.NONE, TemporalValue.NONE));
                cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                    StatusLevel.NONE, StatusLevel.NONE));
                // contents is reassigned to a fresh builder for each cell.
                N4TemplatePortionBuilder contents = new N4TemplatePortionBuilder(typedValue);
                contents.appendValue(typedValue.getPrimaryInfo(), null);
                cell1.setContent(contents.getSpannableText());
                cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,
                    TemporalValue.NONE, TemporalValue.NONE));
                cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                    StatusLevel.NONE, StatusLevel.NONE));
                // A new builder replaces the previous one, so the primary info does not carry into
                // the primary value.
                contents = new N4TemplatePortionBuilder(typedValue);
                contents.appendValue(typedValue.getPrimaryValue(), null);
                cell2.setContent(contents.getSpannableText());
                cell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,
                    TemporalValue.NONE, TemporalValue.NONE));
                cell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                    StatusLevel.NONE, StatusLevel.NONE));
                // The secondary info builder.
                contents = new N4TemplatePortionBuilder(typedValue);
                contents.appendValue(typedValue.getSecondaryInfo(), null);
                cell3.setContent(contents.getSpannableText());
                cell4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,
                    TemporalValue.NONE, TemporalValue.NONE));
                cell4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                    StatusLevel.NONE, StatusLevel.NONE));
                // The secondary value builder.
                contents = new N4TemplatePortionBuilder(typedValue);
                contents.appendValue(typedValue.getSecondaryValue(), null);
                cell4.setContent(contents.getSpannableText());
                // The context cell's middle argument is null.
                cell5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null,
                    TemporalValue.NONE));
                cell5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null,
                    StatusLevel.NONE));
                // The context text is the last content written.
                contents = new N4TemplatePortionBuilder(typedValue);
                contents.appendValue(typedValue.getContext(), null);
                cell5.setContent(contents.getSpannableText());
            }
        };
    }

    /**
     * Builds the OUTPUT_LIST layout, structured like OUTPUT_ANCHOR: two baseline-aligned info and
     * value rows and a context row, with the row and cell-view variables reused and content views
     * cell1 to cell5 captured.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputListOUTPUT_LISTVariant1(N4TemplateRowAPI parent, final Object value, Object updatableViews, final N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = parent.getViewContext();
        final TripleLineTemplateValueWithValueColumn typedValue = (TripleLineTemplateValueWithValueColumn)value;
        // The first row.
        N4TemplateRow templateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell1 = new N4TemplateTextCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1.setLineSpacing(2);
        cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView1.setContentView(cell1);
        templateRow1.addCell(cellView1);
        // The cell view for the primary value.
        cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell2 = new N4TemplateValueCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView1.setContentView(cell2);
        templateRow1.addCell(cellView1);
        // Row 1 is added.
        parent.addRow(templateRow1);
        // Row 2 reuses templateRow1.
        templateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell3 = new N4TemplateTextCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell3.setLineSpacing(2);
        cell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView1.setContentView(cell3);
        templateRow1.addCell(cellView1);
        // The cell view for the secondary value.
        cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell4 = new N4TemplateValueCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell4.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView1.setContentView(cell4);
        templateRow1.addCell(cellView1);
        // Row 2 is added.
        parent.addRow(templateRow1);
        // The context row.
        templateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // cell5 holds the context text.
        final N4TemplateTextCellView cell5 = new N4TemplateTextCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell5.setLineSpacing(2);
        cell5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView1.setContentView(cell5);
        templateRow1.addCell(cellView1);
        // The last row.
        parent.addRow(templateRow1);
        // The provider fills cell1 to cell5.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object updatableViews, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // The update's own value is used.
                final TripleLineTemplateValueWithValueColumn typedValue = (TripleLineTemplateValueWithValueColumn)value;
                cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,
                    TemporalValue.NONE, TemporalValue.NONE));
                cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                    StatusLevel.NONE, StatusLevel.NONE));
                // The first builder holds the primary info.
                N4TemplatePortionBuilder contents = new N4TemplatePortionBuilder(typedValue);
                contents.appendValue(typedValue.getPrimaryInfo(), null);
                cell1.setContent(contents.getSpannableText());
                cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,
                    TemporalValue.NONE, TemporalValue.NONE));
                cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                    StatusLevel.NONE, StatusLevel.NONE));
                // A new builder for the primary value.
                contents = new N4TemplatePortionBuilder(typedValue);
                contents.appendValue(typedValue.getPrimaryValue(), null);
                cell2.setContent(contents.getSpannableText());
                cell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,
                    TemporalValue.NONE, TemporalValue.NONE));
                cell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                    StatusLevel.NONE, StatusLevel.NONE));
                // A new builder for the secondary info.
                contents = new N4TemplatePortionBuilder(typedValue);
                contents.appendValue(typedValue.getSecondaryInfo(), null);
                cell3.setContent(contents.getSpannableText());
                cell4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,
                    TemporalValue.NONE, TemporalValue.NONE));
                cell4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                    StatusLevel.NONE, StatusLevel.NONE));
                // A new builder for the secondary value.
                contents = new N4TemplatePortionBuilder(typedValue);
                contents.appendValue(typedValue.getSecondaryValue(), null);
                cell4.setContent(contents.getSpannableText());
                // The context cell passes a null middle argument.
                cell5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null,
                    TemporalValue.NONE));
                cell5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null,
                    StatusLevel.NONE));
                // A new builder for the context text.
                contents = new N4TemplatePortionBuilder(typedValue);
                contents.appendValue(typedValue.getContext(), null);
                cell5.setContent(contents.getSpannableText());
            }
        };
    }

    /**
     * Builds the OUTPUT_LIST_MULTI_COLUMN layout: two rows of one AUTO_SIZE text cell each,
     * primary info over secondary info, with no value cells. Here cell2 is the secondary text
     * cell, not a value cell as in OUTPUT_ANCHOR.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(N4TemplateRowAPI parent, final Object value, Object updatableViews, final N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = parent.getViewContext();
        final TripleLineTemplateValueWithValueColumn typedValue = (TripleLineTemplateValueWithValueColumn)value;
        // The first row.
        N4TemplateRow templateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell1 = new N4TemplateTextCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1.setLineSpacing(2);
        cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView1.setContentView(cell1);
        templateRow1.addCell(cellView1);
        // Row 1 holds only cell1.
        parent.addRow(templateRow1);
        // Row 2 reuses templateRow1.
        templateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // cell2 is a SECONDARY text cell.
        final N4TemplateTextCellView cell2 = new N4TemplateTextCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell2.setLineSpacing(2);
        cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView1.setContentView(cell2);
        templateRow1.addCell(cellView1);
        // The last row.
        parent.addRow(templateRow1);
        // The provider captures cell1 and cell2.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object updatableViews, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // The update's own value is cast.
                final TripleLineTemplateValueWithValueColumn typedValue = (TripleLineTemplateValueWithValueColumn)value;
                cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,
                    TemporalValue.NONE, TemporalValue.NONE));
                cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                    StatusLevel.NONE, StatusLevel.NONE));
                // The primary info builder.
                N4TemplatePortionBuilder contents = new N4TemplatePortionBuilder(typedValue);
                contents.appendValue(typedValue.getPrimaryInfo(), null);
                cell1.setContent(contents.getSpannableText());
                // The second text cell gets the same constant arguments.
                cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,
                    TemporalValue.NONE, TemporalValue.NONE));
                cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                    StatusLevel.NONE, StatusLevel.NONE));
                // A new builder for the secondary info.
                contents = new N4TemplatePortionBuilder(typedValue);
                contents.appendValue(typedValue.getSecondaryInfo(), null);
                cell2.setContent(contents.getSpannableText());
            }
        };
    }

   /**
    * Builds the OUTPUT_NOTIFICATION layout: two baseline-aligned info and value rows and a context
    * row at RowSpacing.M. Rows are r0 to r2 counted from zero, while cell views cv101 and content
    * views cell101 are named by one-based row and column, so r0 holds cell101 and cell102.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(final N4TemplateRowAPI row, Object item, Object itemDecoration, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
   {
    // The Android Context for the views.
    Context cc = row.getViewContext();
    // The cast fails while building on a wrong type.
    final TripleLineTemplateValueWithValueColumn tp = (TripleLineTemplateValueWithValueColumn)item;
    
    // r0 is the first row.
    N4TemplateRow r0=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // cv101 is the AUTO_SIZE cell view for row 1 column 1.
    N4TemplateCellView cv101=new N4TemplateCellView(cc, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // cell101 is the captured primary info text cell.
    final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(cc,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
    cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell101.setLineSpacing(2);
    cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cv101.setContentView(cell101);
    r0.addCell(cv101);
    
    // cv102 is the CONTENT_SIZE cell view for the primary value.
    N4TemplateCellView cv102=new N4TemplateCellView(cc, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView cell102 = new N4TemplateValueCellView(cc,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);
    cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cv102.setContentView(cell102);
    r0.addCell(cv102);
    
    // r0 is added once both cells are in it.
    row.addRow(r0);
    
    // r1 is the second row.
    N4TemplateRow r1=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView cv201=new N4TemplateCellView(cc, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(cc,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
    cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell201.setLineSpacing(2);
    cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cv201.setContentView(cell201);
    r1.addCell(cv201);
    
    // cv202 holds the secondary value.
    N4TemplateCellView cv202=new N4TemplateCellView(cc, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView cell202 = new N4TemplateValueCellView(cc,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
    cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cv202.setContentView(cell202);
    r1.addCell(cv202);
    
    // r1 is added.
    row.addRow(r1);
    
    // r2 is the context row.
    N4TemplateRow r2=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView cv301=new N4TemplateCellView(cc, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(cc,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.CONTEXT);
    cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell301.setLineSpacing(2);
    cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cv301.setContentView(cell301);
    r2.addCell(cv301);
    
    // The last row.
    row.addRow(r2);
    // The provider captures the five content views.
    return new N4TemplateProvider.TemplateUpdateProvider()
     {
      @Override
      public void updateTemplate(Object item, Object itemDecoration, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
      {
       // The update reads its own item; itemDecoration, boxType and styleSetType are not read.
       TripleLineTemplateValueWithValueColumn tp = (TripleLineTemplateValueWithValueColumn)item;
        
       // A typed null first argument, with NONE for the others.
       cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null,TemporalValue.NONE,TemporalValue.NONE));

       cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null,StatusLevel.NONE,StatusLevel.NONE));
       // The primary info builder.
       N4TemplatePortionBuilder cb=new N4TemplatePortionBuilder(tp);
       cb.appendValue(tp.getPrimaryInfo(), null);
       cell101.setContent(cb.getSpannableText());
       cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null,TemporalValue.NONE,TemporalValue.NONE));

       cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null,StatusLevel.NONE,StatusLevel.NONE));
       // A separate builder for the primary value.
       N4TemplatePortionBuilder cb1=new N4TemplatePortionBuilder(tp);
       cb1.appendValue(tp.getPrimaryValue(), null);
       cell102.setContent(cb1.getSpannableText());
       cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null,TemporalValue.NONE,TemporalValue.NONE));

       cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null,StatusLevel.NONE,StatusLevel.NONE));
       // A builder for the secondary info.
       N4TemplatePortionBuilder cb2=new N4TemplatePortionBuilder(tp);
       cb2.appendValue(tp.getSecondaryInfo(), null);
       cell201.setContent(cb2.getSpannableText());
       cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null,TemporalValue.NONE,TemporalValue.NONE));

       cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null,StatusLevel.NONE,StatusLevel.NONE));
       // A builder for the secondary value.
       N4TemplatePortionBuilder cb3=new N4TemplatePortionBuilder(tp);
       cb3.appendValue(tp.getSecondaryValue(), null);
       cell202.setContent(cb3.getSpannableText());
       // The context cell passes a null middle argument.
       cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null,null,TemporalValue.NONE));

       cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null,null,StatusLevel.NONE));
       // The context text builder.
       N4TemplatePortionBuilder cb4=new N4TemplatePortionBuilder(tp);
       cb4.appendValue(tp.getContext(), null);
       cell301.setContent(cb4.getSpannableText());
      }
     };
   }
   /**
    * Builds the OUTPUT_PIXELGRID_ITEM layout, identical to OUTPUT_NOTIFICATION: rows r0 to r2 with
    * info and value on the first two and context on the third.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(final N4TemplateRowAPI row, Object item, Object itemDecoration, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
   {
    // The Android Context for the views.
    Context cc = row.getViewContext();
    final TripleLineTemplateValueWithValueColumn tp = (TripleLineTemplateValueWithValueColumn)item;
    
    // r0 holds cell101 and cell102.
    N4TemplateRow r0=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView cv101=new N4TemplateCellView(cc, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(cc,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
    cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell101.setLineSpacing(2);
    cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cv101.setContentView(cell101);
    r0.addCell(cv101);
    
    // The value column's cell view.
    N4TemplateCellView cv102=new N4TemplateCellView(cc, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView cell102 = new N4TemplateValueCellView(cc,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);
    cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cv102.setContentView(cell102);
    r0.addCell(cv102);
    
    // r0 is added.
    row.addRow(r0);
    
    // r1 holds cell201 and cell202.
    N4TemplateRow r1=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView cv201=new N4TemplateCellView(cc, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(cc,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
    cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell201.setLineSpacing(2);
    cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cv201.setContentView(cell201);
    r1.addCell(cv201);
    
    N4TemplateCellView cv202=new N4TemplateCellView(cc, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView cell202 = new N4TemplateValueCellView(cc,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
    cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cv202.setContentView(cell202);
    r1.addCell(cv202);
    
    // r1 is added.
    row.addRow(r1);
    
    // r2 holds cell301.
    N4TemplateRow r2=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView cv301=new N4TemplateCellView(cc, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(cc,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.CONTEXT);
    cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell301.setLineSpacing(2);
    cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cv301.setContentView(cell301);
    r2.addCell(cv301);
    
    // The last row.
    row.addRow(r2);
    // The provider refills the five content views.
    return new N4TemplateProvider.TemplateUpdateProvider()
     {
      @Override
      public void updateTemplate(Object item, Object itemDecoration, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
      {
       // The update's own item is cast.
       TripleLineTemplateValueWithValueColumn tp = (TripleLineTemplateValueWithValueColumn)item;
        
       // Temporal value before status level and content.
       cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null,TemporalValue.NONE,TemporalValue.NONE));

       cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null,StatusLevel.NONE,StatusLevel.NONE));
       // The primary info builder.
       N4TemplatePortionBuilder cb=new N4TemplatePortionBuilder(tp);
       cb.appendValue(tp.getPrimaryInfo(), null);
       cell101.setContent(cb.getSpannableText());
       cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null,TemporalValue.NONE,TemporalValue.NONE));

       cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null,StatusLevel.NONE,StatusLevel.NONE));
       N4TemplatePortionBuilder cb1=new N4TemplatePortionBuilder(tp);
       cb1.appendValue(tp.getPrimaryValue(), null);
       cell102.setContent(cb1.getSpannableText());
       cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null,TemporalValue.NONE,TemporalValue.NONE));

       cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null,StatusLevel.NONE,StatusLevel.NONE));
       N4TemplatePortionBuilder cb2=new N4TemplatePortionBuilder(tp);
       cb2.appendValue(tp.getSecondaryInfo(), null);
       cell201.setContent(cb2.getSpannableText());
       // The secondary value cell.
       cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null,TemporalValue.NONE,TemporalValue.NONE));

       cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null,StatusLevel.NONE,StatusLevel.NONE));
       N4TemplatePortionBuilder cb3=new N4TemplatePortionBuilder(tp);
       cb3.appendValue(tp.getSecondaryValue(), null);
       cell202.setContent(cb3.getSpannableText());
       // The context cell uses a null middle argument.
       cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null,null,TemporalValue.NONE));

       cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null,null,StatusLevel.NONE));
       // The context text builder.
       N4TemplatePortionBuilder cb4=new N4TemplatePortionBuilder(tp);
       cb4.appendValue(tp.getContext(), null);
       cell301.setContent(cb4.getSpannableText());
      }
     };
   }
   /**
    * Builds the OUTPUT_MENUITEM layout: two baseline-aligned rows of info and value and no context
    * row. Naming follows OUTPUT_NOTIFICATION, r0 and r1 holding cells 101, 102 and 201, 202.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputMenuitemOUTPUT_MENUITEMVariant1(final N4TemplateRowAPI row, Object item, Object itemDecoration, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
   {
    Context cc = row.getViewContext();
    final TripleLineTemplateValueWithValueColumn tp = (TripleLineTemplateValueWithValueColumn)item;
    
    // r0 is the first row.
    N4TemplateRow r0=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView cv101=new N4TemplateCellView(cc, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(cc,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
    cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell101.setLineSpacing(2);
    cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cv101.setContentView(cell101);
    r0.addCell(cv101);
    
    // The primary value cell view.
    N4TemplateCellView cv102=new N4TemplateCellView(cc, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView cell102 = new N4TemplateValueCellView(cc,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);
    cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cv102.setContentView(cell102);
    r0.addCell(cv102);
    
    // r0 is added.
    row.addRow(r0);
    
    // r1 is the second row.
    N4TemplateRow r1=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView cv201=new N4TemplateCellView(cc, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(cc,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
    cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell201.setLineSpacing(2);
    cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cv201.setContentView(cell201);
    r1.addCell(cv201);
    
    // The secondary value cell view.
    N4TemplateCellView cv202=new N4TemplateCellView(cc, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView cell202 = new N4TemplateValueCellView(cc,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
    cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cv202.setContentView(cell202);
    r1.addCell(cv202);
    
    // r1 is the last row; no context is built.
    row.addRow(r1);
    
    // The provider captures four content views.
    return new N4TemplateProvider.TemplateUpdateProvider()
     {
      @Override
      public void updateTemplate(Object item, Object itemDecoration, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
      {
       // The update's own item is cast.
       TripleLineTemplateValueWithValueColumn tp = (TripleLineTemplateValueWithValueColumn)item;
        
       // The primary info cell.
       cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null,TemporalValue.NONE,TemporalValue.NONE));

       cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null,StatusLevel.NONE,StatusLevel.NONE));
       // The primary info builder.
       N4TemplatePortionBuilder cb=new N4TemplatePortionBuilder(tp);
       cb.appendValue(tp.getPrimaryInfo(), null);
       cell101.setContent(cb.getSpannableText());
       cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null,TemporalValue.NONE,TemporalValue.NONE));

       cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null,StatusLevel.NONE,StatusLevel.NONE));
       N4TemplatePortionBuilder cb1=new N4TemplatePortionBuilder(tp);
       cb1.appendValue(tp.getPrimaryValue(), null);
       cell102.setContent(cb1.getSpannableText());
       // The secondary info cell.
       cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null,TemporalValue.NONE,TemporalValue.NONE));

       cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null,StatusLevel.NONE,StatusLevel.NONE));
       N4TemplatePortionBuilder cb2=new N4TemplatePortionBuilder(tp);
       cb2.appendValue(tp.getSecondaryInfo(), null);
       cell201.setContent(cb2.getSpannableText());
       // The secondary value cell.
       cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null,TemporalValue.NONE,TemporalValue.NONE));

       cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null,StatusLevel.NONE,StatusLevel.NONE));
       // The secondary value builder.
       N4TemplatePortionBuilder cb3=new N4TemplatePortionBuilder(tp);
       cb3.appendValue(tp.getSecondaryValue(), null);
       cell202.setContent(cb3.getSpannableText());
      }
     };
   }


	/**
	 * Variant1 for boxtype asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELD:
	 * two rows, each with an info cell and a value cell.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(N4TemplateRowAPI templateRowAPI, Object data, Object controller, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetId) {
		// The Android Context for the views.
		Context viewContext = templateRowAPI.getViewContext();
		// The cast fails while building on a wrong type.
		TripleLineTemplateValueWithValueColumn templateData = (TripleLineTemplateValueWithValueColumn) data;
		// Row : Index : 0
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Cell view at row : 0 , gridPosition: 0 , elementName: primaryInfo
		N4TemplateCellView primaryInfoCellView = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Cell: row 0: starts at grid position 0
		final N4TemplateTextCellView primaryInfoTextCellView = new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,  N4TemplateFormattingClass.PRIMARY);
		// The primary info text is LEFT aligned.
		primaryInfoTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryInfoTextCellView.setLineSpacing(2);
		primaryInfoTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		primaryInfoCellView.setContentView(primaryInfoTextCellView);
		row0.addCell(primaryInfoCellView);
		// Cell view at row : 0 , gridPosition: 1 , elementName: primaryValue
		N4TemplateCellView primaryValueCellView = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// Cell: row 0: starts at grid position 1
		final N4TemplateValueCellView primaryValueTextCellView = new N4TemplateValueCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,  N4TemplateValueCellView.FormattingClass.PRIMARY);
		// The primary value is RIGHT aligned.
		primaryValueTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		primaryValueTextCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		primaryValueTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		primaryValueCellView.setContentView(primaryValueTextCellView);
		row0.addCell(primaryValueCellView);
		// Row 0 is added.
		templateRowAPI.addRow(row0);
		// Row : Index : 1
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Cell view at row : 1 , gridPosition: 0 , elementName: secondaryInfo
		N4TemplateCellView secondaryInfoCellView = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Cell: row 1: starts at grid position 0
		final N4TemplateTextCellView secondaryInfoTextCellView = new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,  N4TemplateFormattingClass.SECONDARY);
		// The secondary info text cell.
		secondaryInfoTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryInfoTextCellView.setLineSpacing(2);
		secondaryInfoTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		secondaryInfoCellView.setContentView(secondaryInfoTextCellView);
		row1.addCell(secondaryInfoCellView);
		// Cell view at row : 1 , gridPosition: 1 , elementName: secondaryValue
		N4TemplateCellView secondaryValueCellView = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// Cell: row 1: starts at grid position 1
		final N4TemplateValueCellView secondaryValueTextCellView = new N4TemplateValueCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,  N4TemplateValueCellView.FormattingClass.SECONDARY);
		// The secondary value cell.
		secondaryValueTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		secondaryValueTextCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		secondaryValueTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		secondaryValueCellView.setContentView(secondaryValueTextCellView);
		row1.addCell(secondaryValueCellView);
		// Row 1 is the last row; no context is built.
		templateRowAPI.addRow(row1);
		// The provider captures the four content views.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data, Object controller, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetId ) {
				// The update reads its own data; controller, boxType and styleSetId are not read.
				TripleLineTemplateValueWithValueColumn templateData = (TripleLineTemplateValueWithValueColumn) data; 
				/**************** Update for row 0  ****************/
				primaryInfoTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Status level follows the temporal value.
				primaryInfoTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// The primary info builder.
				N4TemplatePortionBuilder primaryInfoCellContent0Builder = new N4TemplatePortionBuilder(templateData);
				primaryInfoCellContent0Builder.appendValue(templateData.getPrimaryInfo(), null);
				primaryInfoTextCellView.setContent(primaryInfoCellContent0Builder.getSpannableText());
				primaryValueTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryValueTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// The primary value builder.
				N4TemplatePortionBuilder primaryValueCellContent0Builder = new N4TemplatePortionBuilder(templateData);
				primaryValueCellContent0Builder.appendValue(templateData.getPrimaryValue(), null);
				primaryValueTextCellView.setContent(primaryValueCellContent0Builder.getSpannableText());
				/**************** Update for row 1  ****************/
				secondaryInfoTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// The secondary info cell's status level.
				secondaryInfoTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder secondaryInfoCellContent0Builder = new N4TemplatePortionBuilder(templateData);
				secondaryInfoCellContent0Builder.appendValue(templateData.getSecondaryInfo(), null);
				secondaryInfoTextCellView.setContent(secondaryInfoCellContent0Builder.getSpannableText());
				secondaryValueTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryValueTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// The secondary value builder.
				N4TemplatePortionBuilder secondaryValueCellContent0Builder = new N4TemplatePortionBuilder(templateData);
				secondaryValueCellContent0Builder.appendValue(templateData.getSecondaryValue(), null);
				secondaryValueTextCellView.setContent(secondaryValueCellContent0Builder.getSpannableText());
			}
		};
	}



	/**
	 * Variant1 for boxtype asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLIST:
	 * two rows with info and value cells, plus a third row with the context cell.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(N4TemplateRowAPI templateRowAPI, Object data, Object controller, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetId) {
		// The Android Context for the views.
		Context viewContext = templateRowAPI.getViewContext();
		// The cast fails while building on a wrong type.
		TripleLineTemplateValueWithValueColumn templateData = (TripleLineTemplateValueWithValueColumn) data;
		// Row : Index : 0
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Cell view at row : 0 , gridPosition: 0 , elementName: primaryInfo
		N4TemplateCellView primaryInfoCellView = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Cell: row 0: starts at grid position 0
		final N4TemplateTextCellView primaryInfoTextCellView = new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,  N4TemplateFormattingClass.PRIMARY);
		// The primary info text is LEFT aligned.
		primaryInfoTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryInfoTextCellView.setLineSpacing(2);
		primaryInfoTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		primaryInfoCellView.setContentView(primaryInfoTextCellView);
		row0.addCell(primaryInfoCellView);
		// Cell view at row : 0 , gridPosition: 1 , elementName: primaryValue
		N4TemplateCellView primaryValueCellView = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// Cell: row 0: starts at grid position 1
		final N4TemplateValueCellView primaryValueTextCellView = new N4TemplateValueCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,  N4TemplateValueCellView.FormattingClass.PRIMARY);
		// The primary value is RIGHT aligned.
		primaryValueTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		primaryValueTextCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		primaryValueTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		primaryValueCellView.setContentView(primaryValueTextCellView);
		row0.addCell(primaryValueCellView);
		// Row 0 is added.
		templateRowAPI.addRow(row0);
		// Row : Index : 1
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Cell view at row : 1 , gridPosition: 0 , elementName: secondaryInfo
		N4TemplateCellView secondaryInfoCellView = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Cell: row 1: starts at grid position 0
		final N4TemplateTextCellView secondaryInfoTextCellView = new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,  N4TemplateFormattingClass.SECONDARY);
		// The secondary info text cell.
		secondaryInfoTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryInfoTextCellView.setLineSpacing(2);
		secondaryInfoTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		secondaryInfoCellView.setContentView(secondaryInfoTextCellView);
		row1.addCell(secondaryInfoCellView);
		// Cell view at row : 1 , gridPosition: 1 , elementName: secondaryValue
		N4TemplateCellView secondaryValueCellView = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// Cell: row 1: starts at grid position 1
		final N4TemplateValueCellView secondaryValueTextCellView = new N4TemplateValueCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,  N4TemplateValueCellView.FormattingClass.SECONDARY);
		// The secondary value cell.
		secondaryValueTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		secondaryValueTextCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		secondaryValueTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		secondaryValueCellView.setContentView(secondaryValueTextCellView);
		row1.addCell(secondaryValueCellView);
		// Row 1 is added.
		templateRowAPI.addRow(row1);
		// Row : Index : 2
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Cell view at row : 2 , gridPosition: 0 , elementName: context
		N4TemplateCellView contextCellView = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Cell: row 2: starts at grid position 0
		final N4TemplateTextCellView contextTextCellView = new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,  N4TemplateFormattingClass.CONTEXT);
		// The context cell is LEFT aligned.
		contextTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		contextTextCellView.setLineSpacing(2);
		contextTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		contextCellView.setContentView(contextTextCellView);
		row2.addCell(contextCellView);
		// Row 2 is the last row.
		templateRowAPI.addRow(row2);
		// The provider captures the five content views.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data, Object controller, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetId ) {
				// The update's own data is cast.
				TripleLineTemplateValueWithValueColumn templateData = (TripleLineTemplateValueWithValueColumn) data; 
				/**************** Update for row 0  ****************/
				primaryInfoTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryInfoTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// The primary info builder.
				N4TemplatePortionBuilder primaryInfoCellContent0Builder = new N4TemplatePortionBuilder(templateData);
				primaryInfoCellContent0Builder.appendValue(templateData.getPrimaryInfo(), null);
				primaryInfoTextCellView.setContent(primaryInfoCellContent0Builder.getSpannableText());
				primaryValueTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryValueTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder primaryValueCellContent0Builder = new N4TemplatePortionBuilder(templateData);
				primaryValueCellContent0Builder.appendValue(templateData.getPrimaryValue(), null);
				primaryValueTextCellView.setContent(primaryValueCellContent0Builder.getSpannableText());
				/**************** Update for row 1  ****************/
				secondaryInfoTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// The secondary info cell's status level.
				secondaryInfoTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder secondaryInfoCellContent0Builder = new N4TemplatePortionBuilder(templateData);
				secondaryInfoCellContent0Builder.appendValue(templateData.getSecondaryInfo(), null);
				secondaryInfoTextCellView.setContent(secondaryInfoCellContent0Builder.getSpannableText());
				secondaryValueTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryValueTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// The secondary value builder.
				N4TemplatePortionBuilder secondaryValueCellContent0Builder = new N4TemplatePortionBuilder(templateData);
				secondaryValueCellContent0Builder.appendValue(templateData.getSecondaryValue(), null);
				secondaryValueTextCellView.setContent(secondaryValueCellContent0Builder.getSpannableText());
				/**************** Update for row 2  ****************/
				contextTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				// The context cell passes a null middle argument.
				contextTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder contextCellContent0Builder = new N4TemplatePortionBuilder(templateData);
				// The context text builder.
				contextCellContent0Builder.appendValue(templateData.getContext(), null);
				contextTextCellView.setContent(contextCellContent0Builder.getSpannableText());
			}
		};
	}



	/**
	 * Variant1 for boxtype asOutputListAdditemOUTPUT_LIST_ADDITEM:
	 * two rows, each with an info cell and a value cell.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(N4TemplateRowAPI templateRowAPI, Object data, Object controller, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetId) {
		// The Android Context for the views.
		Context viewContext = templateRowAPI.getViewContext();
		// The cast fails while building on a wrong type.
		TripleLineTemplateValueWithValueColumn templateData = (TripleLineTemplateValueWithValueColumn) data;
		// Row : Index : 0
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Cell view at row : 0 , gridPosition: 0 , elementName: primaryInfo
		N4TemplateCellView primaryInfoCellView = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Cell: row 0: starts at grid position 0
		final N4TemplateTextCellView primaryInfoTextCellView = new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,  N4TemplateFormattingClass.PRIMARY);
		// The primary info text is LEFT aligned.
		primaryInfoTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryInfoTextCellView.setLineSpacing(2);
		primaryInfoTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		primaryInfoCellView.setContentView(primaryInfoTextCellView);
		row0.addCell(primaryInfoCellView);
		// Cell view at row : 0 , gridPosition: 1 , elementName: primaryValue
		N4TemplateCellView primaryValueCellView = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// Cell: row 0: starts at grid position 1
		final N4TemplateValueCellView primaryValueTextCellView = new N4TemplateValueCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,  N4TemplateValueCellView.FormattingClass.PRIMARY);
		// The primary value is RIGHT aligned.
		primaryValueTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		primaryValueTextCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		primaryValueTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		primaryValueCellView.setContentView(primaryValueTextCellView);
		row0.addCell(primaryValueCellView);
		// Row 0 is added.
		templateRowAPI.addRow(row0);
		// Row : Index : 1
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Cell view at row : 1 , gridPosition: 0 , elementName: secondaryInfo
		N4TemplateCellView secondaryInfoCellView = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Cell: row 1: starts at grid position 0
		final N4TemplateTextCellView secondaryInfoTextCellView = new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,  N4TemplateFormattingClass.SECONDARY);
		// The secondary info text cell.
		secondaryInfoTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryInfoTextCellView.setLineSpacing(2);
		secondaryInfoTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		secondaryInfoCellView.setContentView(secondaryInfoTextCellView);
		row1.addCell(secondaryInfoCellView);
		// Cell view at row : 1 , gridPosition: 1 , elementName: secondaryValue
		N4TemplateCellView secondaryValueCellView = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// Cell: row 1: starts at grid position 1
		final N4TemplateValueCellView secondaryValueTextCellView = new N4TemplateValueCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,  N4TemplateValueCellView.FormattingClass.SECONDARY);
		// The secondary value cell.
		secondaryValueTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		secondaryValueTextCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		secondaryValueTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		secondaryValueCellView.setContentView(secondaryValueTextCellView);
		row1.addCell(secondaryValueCellView);
		// Row 1 is the last row; no context is built.
		templateRowAPI.addRow(row1);
		// The provider captures four content views.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data, Object controller, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetId ) {
				// The update reads its own data.
				TripleLineTemplateValueWithValueColumn templateData = (TripleLineTemplateValueWithValueColumn) data; 
				/**************** Update for row 0  ****************/
				primaryInfoTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryInfoTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// The primary info builder.
				N4TemplatePortionBuilder primaryInfoCellContent0Builder = new N4TemplatePortionBuilder(templateData);
				primaryInfoCellContent0Builder.appendValue(templateData.getPrimaryInfo(), null);
				primaryInfoTextCellView.setContent(primaryInfoCellContent0Builder.getSpannableText());
				primaryValueTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryValueTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder primaryValueCellContent0Builder = new N4TemplatePortionBuilder(templateData);
				primaryValueCellContent0Builder.appendValue(templateData.getPrimaryValue(), null);
				primaryValueTextCellView.setContent(primaryValueCellContent0Builder.getSpannableText());
				/**************** Update for row 1  ****************/
				secondaryInfoTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// The secondary info cell's status level.
				secondaryInfoTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder secondaryInfoCellContent0Builder = new N4TemplatePortionBuilder(templateData);
				secondaryInfoCellContent0Builder.appendValue(templateData.getSecondaryInfo(), null);
				secondaryInfoTextCellView.setContent(secondaryInfoCellContent0Builder.getSpannableText());
				secondaryValueTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryValueTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// The secondary value builder.
				N4TemplatePortionBuilder secondaryValueCellContent0Builder = new N4TemplatePortionBuilder(templateData);
				secondaryValueCellContent0Builder.appendValue(templateData.getSecondaryValue(), null);
				secondaryValueTextCellView.setContent(secondaryValueCellContent0Builder.getSpannableText());
			}
		};
	}

	/**
	 * Builds the OUTPUT_ACTIVITY_OBJECT layout: two baseline-aligned info and value rows and a
	 * context row. The content views start as null locals and are assigned inside the blocks. They
	 * are then copied into final locals, which the anonymous provider can capture.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(N4TemplateRowAPI templateEngine, Object object, Object layout, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicTemplateStyleSet)
	{
		// The Android Context for the views.
		final Context context= templateEngine.getViewContext();
		// The cast fails while building on a wrong type.
		TripleLineTemplateValueWithValueColumn templateData = (TripleLineTemplateValueWithValueColumn) object;

		// These start as null and each is assigned once below; since they are not final, they
		// cannot be captured directly.
		N4TemplateTextCellView cell101 = null;
		N4TemplateValueCellView cell102 = null;
		N4TemplateTextCellView cell201 = null;
		N4TemplateValueCellView cell202 = null;
		N4TemplateTextCellView cell301 = null;

		// The first row; row is reused for the next two.
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			// templatePart is the cell view, scoped to its block.
			N4TemplateCellView templatePart = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			// The chain stores the new text cell in cell101 and configures it through column.
			N4TemplateTextCellView column = cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			column.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			column.setLineSpacing(2);
			column.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templatePart.setContentView(column);
			row.addCell(templatePart);
		}

		{
			// The value column's cell view.
			N4TemplateCellView templatePart = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

			// cell102 holds the primary value.
			N4TemplateValueCellView column = cell102 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
			column.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			column.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			column.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templatePart.setContentView(column);
			row.addCell(templatePart);
		}

		// Row 1 is added.
		templateEngine.addRow(row);


		// Row 2 reuses the row variable.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			N4TemplateCellView templatePart = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			// cell201 holds the secondary info.
			N4TemplateTextCellView column = cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			column.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			column.setLineSpacing(2);
			column.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templatePart.setContentView(column);
			row.addCell(templatePart);
		}

		{
			N4TemplateCellView templatePart = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

			// cell202 holds the secondary value.
			N4TemplateValueCellView column = cell202 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
			column.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			column.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			column.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templatePart.setContentView(column);
			row.addCell(templatePart);
		}

		// Row 2 is added.
		templateEngine.addRow(row);


		// The context row.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			N4TemplateCellView templatePart = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			// cell301 holds the context text.
			N4TemplateTextCellView column = cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
			column.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			column.setLineSpacing(2);
			column.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templatePart.setContentView(column);
			row.addCell(templatePart);
		}

		// The last row.
		templateEngine.addRow(row);


		// Copies into finals so the provider below can capture them.
		final N4TemplateTextCellView cell101Final = cell101;
		final N4TemplateValueCellView cell102Final = cell102;
		final N4TemplateTextCellView cell201Final = cell201;
		final N4TemplateValueCellView cell202Final = cell202;
		final N4TemplateTextCellView cell301Final = cell301;

		// The provider is stored in a local and returned after it is built.
		N4TemplateProvider.TemplateUpdateProvider templateUpdateProvider = new N4TemplateProvider.TemplateUpdateProvider()
		{
			@Override
			public void updateTemplate(final Object object, final Object layout, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType basicTemplateStyleSetType)
			{
				// The update's own object is cast; layout, boxType and the style set are not read.
				final TripleLineTemplateValueWithValueColumn data = (TripleLineTemplateValueWithValueColumn) object;

				// The primary info cell.
				cell101Final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101Final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// builder is reassigned to a new instance for each cell.
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(data);
				builder.appendValue(data.getPrimaryInfo(), null);
				cell101Final.setContent(builder.getSpannableText());

				cell102Final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102Final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A new builder for the primary value.
				builder = new N4TemplatePortionBuilder(data);
				builder.appendValue(data.getPrimaryValue(), null);
				cell102Final.setContent(builder.getSpannableText());

				cell201Final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell201Final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(data);
				builder.appendValue(data.getSecondaryInfo(), null);
				cell201Final.setContent(builder.getSpannableText());

				cell202Final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell202Final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(data);
				builder.appendValue(data.getSecondaryValue(), null);
				cell202Final.setContent(builder.getSpannableText());

				// The context cell passes a null middle argument.
				cell301Final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell301Final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				// A new builder for the context text.
				builder = new N4TemplatePortionBuilder(data);
				builder.appendValue(data.getContext(), null);
				cell301Final.setContent(builder.getSpannableText());

			}
		};

		// Returns the provider that holds the five cell references.
		return templateUpdateProvider;
	}

	/**
	 * Builds the OUTPUT_SELECTION layout, structured like OUTPUT_ACTIVITY_OBJECT: two
	 * baseline-aligned info and value rows and a context row. The content views are assigned into
	 * nullable locals, then copied into finals for capture.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputSelectionOUTPUT_SELECTIONVariant1(N4TemplateRowAPI templateEngine, Object object, Object layout, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicTemplateStyleSet)
	{
		// The Android Context for the views.
		final Context context= templateEngine.getViewContext();
		// The cast fails while building on a wrong type.
		TripleLineTemplateValueWithValueColumn templateData = (TripleLineTemplateValueWithValueColumn) object;

		// Assigned inside the blocks below; copied to finals before the provider is built.
		N4TemplateTextCellView cell101 = null;
		N4TemplateValueCellView cell102 = null;
		N4TemplateTextCellView cell201 = null;
		N4TemplateValueCellView cell202 = null;
		N4TemplateTextCellView cell301 = null;

		// The first row.
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			N4TemplateCellView templatePart = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			// cell101 is the primary info text cell.
			N4TemplateTextCellView column = cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			column.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			column.setLineSpacing(2);
			column.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templatePart.setContentView(column);
			row.addCell(templatePart);
		}

		{
			N4TemplateCellView templatePart = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

			// cell102 is the primary value cell.
			N4TemplateValueCellView column = cell102 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
			column.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			column.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			column.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templatePart.setContentView(column);
			row.addCell(templatePart);
		}

		// Row 1 is added.
		templateEngine.addRow(row);


		// Row 2.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			N4TemplateCellView templatePart = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			N4TemplateTextCellView column = cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			column.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			column.setLineSpacing(2);
			column.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templatePart.setContentView(column);
			row.addCell(templatePart);
		}

		{
			N4TemplateCellView templatePart = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

			// cell202 is the secondary value cell.
			N4TemplateValueCellView column = cell202 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
			column.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			column.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			column.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templatePart.setContentView(column);
			row.addCell(templatePart);
		}

		// Row 2 is added.
		templateEngine.addRow(row);


		// The context row.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			N4TemplateCellView templatePart = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			N4TemplateTextCellView column = cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
			column.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			column.setLineSpacing(2);
			column.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templatePart.setContentView(column);
			row.addCell(templatePart);
		}

		// The last row.
		templateEngine.addRow(row);


		// Final copies for capture.
		final N4TemplateTextCellView cell101Final = cell101;
		final N4TemplateValueCellView cell102Final = cell102;
		final N4TemplateTextCellView cell201Final = cell201;
		final N4TemplateValueCellView cell202Final = cell202;
		final N4TemplateTextCellView cell301Final = cell301;

		// The provider is returned directly.
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			@Override
			public void updateTemplate(final Object object, final Object layout, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType basicTemplateStyleSetType)
			{
				// The update's own object is cast.
				final TripleLineTemplateValueWithValueColumn data = (TripleLineTemplateValueWithValueColumn) object;

				cell101Final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101Final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// The primary info builder.
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(data);
				builder.appendValue(data.getPrimaryInfo(), null);
				cell101Final.setContent(builder.getSpannableText());

				cell102Final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102Final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A new builder for the primary value.
				builder = new N4TemplatePortionBuilder(data);
				builder.appendValue(data.getPrimaryValue(), null);
				cell102Final.setContent(builder.getSpannableText());

				cell201Final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell201Final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(data);
				builder.appendValue(data.getSecondaryInfo(), null);
				cell201Final.setContent(builder.getSpannableText());

				cell202Final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell202Final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(data);
				builder.appendValue(data.getSecondaryValue(), null);
				cell202Final.setContent(builder.getSpannableText());

				// The context cell's middle argument is null.
				cell301Final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell301Final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(data);
				builder.appendValue(data.getContext(), null);
				cell301Final.setContent(builder.getSpannableText());

			}
		};
	}

	/**
	 * Builds the OUTPUT_ACTIVITY_VALUE layout, identical to OUTPUT_SELECTION: info and value on
	 * two baseline-aligned rows, then context, with nullable locals copied into finals for
	 * capture.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(N4TemplateRowAPI templateEngine, Object object, Object layout, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicTemplateStyleSet)
	{
		// The Android Context for the views.
		final Context context= templateEngine.getViewContext();
		TripleLineTemplateValueWithValueColumn templateData = (TripleLineTemplateValueWithValueColumn) object;

		// Assigned once inside the blocks below.
		N4TemplateTextCellView cell101 = null;
		N4TemplateValueCellView cell102 = null;
		N4TemplateTextCellView cell201 = null;
		N4TemplateValueCellView cell202 = null;
		N4TemplateTextCellView cell301 = null;

		// The first row.
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			N4TemplateCellView templatePart = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			N4TemplateTextCellView column = cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			column.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			column.setLineSpacing(2);
			column.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templatePart.setContentView(column);
			row.addCell(templatePart);
		}

		{
			N4TemplateCellView templatePart = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

			// cell102 holds the primary value.
			N4TemplateValueCellView column = cell102 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
			column.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			column.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			column.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templatePart.setContentView(column);
			row.addCell(templatePart);
		}

		// Row 1 is added.
		templateEngine.addRow(row);


		// Row 2.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			N4TemplateCellView templatePart = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			N4TemplateTextCellView column = cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			column.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			column.setLineSpacing(2);
			column.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templatePart.setContentView(column);
			row.addCell(templatePart);
		}

		{
			N4TemplateCellView templatePart = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

			// cell202 holds the secondary value.
			N4TemplateValueCellView column = cell202 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
			column.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			column.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			column.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templatePart.setContentView(column);
			row.addCell(templatePart);
		}

		// Row 2 is added.
		templateEngine.addRow(row);


		// The context row.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			N4TemplateCellView templatePart = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			N4TemplateTextCellView column = cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
			column.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			column.setLineSpacing(2);
			column.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templatePart.setContentView(column);
			row.addCell(templatePart);
		}

		// The last row.
		templateEngine.addRow(row);


		// Final copies for the provider.
		final N4TemplateTextCellView cell101Final = cell101;
		final N4TemplateValueCellView cell102Final = cell102;
		final N4TemplateTextCellView cell201Final = cell201;
		final N4TemplateValueCellView cell202Final = cell202;
		final N4TemplateTextCellView cell301Final = cell301;

		// The provider refills the five content views.
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			@Override
			public void updateTemplate(final Object object, final Object layout, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType basicTemplateStyleSetType)
			{
				// The update's own object is cast.
				final TripleLineTemplateValueWithValueColumn data = (TripleLineTemplateValueWithValueColumn) object;

				cell101Final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101Final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// The primary info builder.
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(data);
				builder.appendValue(data.getPrimaryInfo(), null);
				cell101Final.setContent(builder.getSpannableText());

				cell102Final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102Final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(data);
				builder.appendValue(data.getPrimaryValue(), null);
				cell102Final.setContent(builder.getSpannableText());

				cell201Final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell201Final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(data);
				builder.appendValue(data.getSecondaryInfo(), null);
				cell201Final.setContent(builder.getSpannableText());

				cell202Final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell202Final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(data);
				builder.appendValue(data.getSecondaryValue(), null);
				cell202Final.setContent(builder.getSpannableText());

				// The context cell's middle argument is null.
				cell301Final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell301Final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(data);
				builder.appendValue(data.getContext(), null);
				cell301Final.setContent(builder.getSpannableText());

			}
		};
	}

    /**
     * Builds the OUTPUT_SELECTION_CUSTOMIZABLE layout: two baseline-aligned info and value rows
     * and a context row at RowSpacing.M. All locals are declared up front, and only the five
     * content views are final because only they are captured. The local named context is a row;
     * the Android Context is viewContext.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(N4TemplateRowAPI api, Object item, Object otherItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        // The Android Context for all views.
        final Context viewContext = api.getViewContext();
        // The cast fails while building on a wrong type.
        final TripleLineTemplateValueWithValueColumn model = (TripleLineTemplateValueWithValueColumn) item;
        // Rows and cell views are not captured, so they need not be final.
        N4TemplateRow primary;
        N4TemplateCellView primaryTemplateCellGroup0;
        // The captured primary label content view.
        final N4TemplateTextCellView primaryLabelCell;
        N4TemplateCellView primaryTemplateCellGroup1;
        final N4TemplateValueCellView primaryValueCell;
        N4TemplateRow secondary;
        N4TemplateCellView secondaryTemplateCellGroup0;
        final N4TemplateTextCellView secondaryLabelCell;
        N4TemplateCellView secondaryTemplateCellGroup1;
        final N4TemplateValueCellView secondaryValueCell;
        // This context is an N4TemplateRow for the context line, not an Android Context.
        N4TemplateRow context;
        N4TemplateCellView contextCellGroup0;
        final N4TemplateTextCellView contextLabelCell;


        // Add primary row
        {
            // The primary row.
            primary = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // Label cell with the property
            primaryTemplateCellGroup0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            // PRIMARY text, LEFT aligned, baseline aligned.
            primaryLabelCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            primaryLabelCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            primaryLabelCell.setLineSpacing(2);
            primaryLabelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            primaryTemplateCellGroup0.setContentView(primaryLabelCell);
            primary.addCell(primaryTemplateCellGroup0);
            // Value cell with the value
            primaryTemplateCellGroup1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            // PRIMARY value, RIGHT aligned, capped at CellSize.L.
            primaryValueCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            primaryTemplateCellGroup1.setContentView(primaryValueCell);
            primary.addCell(primaryTemplateCellGroup1);
            // The primary row is added.
            api.addRow(primary);
        }

        // Add secondary row
        {
            // The secondary row.
            secondary = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // Label cell with the property
            secondaryTemplateCellGroup0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            secondaryLabelCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            secondaryLabelCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            secondaryLabelCell.setLineSpacing(2);
            secondaryLabelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            secondaryTemplateCellGroup0.setContentView(secondaryLabelCell);
            secondary.addCell(secondaryTemplateCellGroup0);
            // Value cell with the value
            secondaryTemplateCellGroup1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            secondaryValueCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            secondaryTemplateCellGroup1.setContentView(secondaryValueCell);
            secondary.addCell(secondaryTemplateCellGroup1);
            // The secondary row is added.
            api.addRow(secondary);
        }

        // Add context row
        {
            // The context row.
            context = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // Context text cell
            contextCellGroup0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            contextLabelCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            contextLabelCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            contextLabelCell.setLineSpacing(2);
            contextLabelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            contextCellGroup0.setContentView(contextLabelCell);
            context.addCell(contextCellGroup0);
            // The last row.
            api.addRow(context);
        }

        // The provider captures the five content views.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object otherItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // One builder variable, reassigned to a new instance for each cell.
                N4TemplatePortionBuilder contentBuilder;
                // The update's own item is cast; otherItem, boxType and styleSetType are not read.
                final TripleLineTemplateValueWithValueColumn model = (TripleLineTemplateValueWithValueColumn) item;
        // Primary
                // Set temporal and status level for label cell
                primaryLabelCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The status level follows the temporal value.
                primaryLabelCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Add spannable text
                contentBuilder = new N4TemplatePortionBuilder(model);
                // The primary info is the only value in this builder.
                contentBuilder.appendValue(model.getPrimaryInfo(), null);
                primaryLabelCell.setContent(contentBuilder.getSpannableText());

                // Set temporal and status level for value cell
                primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The primary value cell's status level.
                primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Add spannable text
                contentBuilder = new N4TemplatePortionBuilder(model);
                // A new builder for the primary value.
                contentBuilder.appendValue(model.getPrimaryValue(), null);
                primaryValueCell.setContent(contentBuilder.getSpannableText());

        // Secondary
                // Set temporal and status level for label cell
                secondaryLabelCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The secondary label's status level.
                secondaryLabelCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Add spannable text
                contentBuilder = new N4TemplatePortionBuilder(model);
                // The secondary info builder.
                contentBuilder.appendValue(model.getSecondaryInfo(), null);
                secondaryLabelCell.setContent(contentBuilder.getSpannableText());

                // Set temporal and status level for value cell
                secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The secondary value's status level.
                secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Add spannable text
                contentBuilder = new N4TemplatePortionBuilder(model);
                // The secondary value builder.
                contentBuilder.appendValue(model.getSecondaryValue(), null);
                secondaryValueCell.setContent(contentBuilder.getSpannableText());

        // Context
                // Set temporal and status level for context cell
                contextLabelCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // The context cell uses null for both the first and the middle argument.
                contextLabelCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                // Add spannable text
                contentBuilder = new N4TemplatePortionBuilder(model);
                // The context text builder.
                contentBuilder.appendValue(model.getContext(), null);
                contextLabelCell.setContent(contentBuilder.getSpannableText());

            }
        };
    }

    /**
     * Builds the OUTPUT_CONVERSATION_HEADER layout, matching OUTPUT_SELECTION_CUSTOMIZABLE
     * statement for statement: two info and value rows, then a context row, all baseline aligned
     * at RowSpacing.M.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(N4TemplateRowAPI api, Object item, Object otherItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        // The Android Context for the views.
        final Context viewContext = api.getViewContext();
        final TripleLineTemplateValueWithValueColumn model = (TripleLineTemplateValueWithValueColumn) item;
        // Rows and cell views are plain locals; only content views are captured.
        N4TemplateRow primary;
        N4TemplateCellView primaryTemplateCellGroup0;
        final N4TemplateTextCellView primaryLabelCell;
        N4TemplateCellView primaryTemplateCellGroup1;
        final N4TemplateValueCellView primaryValueCell;
        N4TemplateRow secondary;
        N4TemplateCellView secondaryTemplateCellGroup0;
        final N4TemplateTextCellView secondaryLabelCell;
        N4TemplateCellView secondaryTemplateCellGroup1;
        final N4TemplateValueCellView secondaryValueCell;
        // The context row variable, distinct from viewContext.
        N4TemplateRow context;
        N4TemplateCellView contextCellGroup0;
        final N4TemplateTextCellView contextLabelCell;


        // Add primary row
        {
            // The primary row.
            primary = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // Label cell with the property
            primaryTemplateCellGroup0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            primaryLabelCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            primaryLabelCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            primaryLabelCell.setLineSpacing(2);
            primaryLabelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            primaryTemplateCellGroup0.setContentView(primaryLabelCell);
            primary.addCell(primaryTemplateCellGroup0);
            // Value cell with the value
            primaryTemplateCellGroup1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            primaryValueCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            primaryTemplateCellGroup1.setContentView(primaryValueCell);
            primary.addCell(primaryTemplateCellGroup1);
            // The primary row is added.
            api.addRow(primary);
        }

        // Add secondary row
        {
            // The secondary row.
            secondary = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // Label cell with the property
            secondaryTemplateCellGroup0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            secondaryLabelCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            secondaryLabelCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            secondaryLabelCell.setLineSpacing(2);
            secondaryLabelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            secondaryTemplateCellGroup0.setContentView(secondaryLabelCell);
            secondary.addCell(secondaryTemplateCellGroup0);
            // Value cell with the value
            secondaryTemplateCellGroup1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            secondaryValueCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            secondaryTemplateCellGroup1.setContentView(secondaryValueCell);
            secondary.addCell(secondaryTemplateCellGroup1);
            // The secondary row is added.
            api.addRow(secondary);
        }

        // Add context row
        {
            // The context row.
            context = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // Context text cell
            contextCellGroup0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            contextLabelCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            contextLabelCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            contextLabelCell.setLineSpacing(2);
            contextLabelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            contextCellGroup0.setContentView(contextLabelCell);
            context.addCell(contextCellGroup0);
            // The last row.
            api.addRow(context);
        }

        // The provider captures the five content views.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object otherItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // A single builder variable reused across cells.
                N4TemplatePortionBuilder contentBuilder;
                // The update's own item is cast.
                final TripleLineTemplateValueWithValueColumn model = (TripleLineTemplateValueWithValueColumn) item;
        // Primary
                // Set temporal and status level for label cell
                primaryLabelCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The primary label's status level.
                primaryLabelCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Add spannable text
                contentBuilder = new N4TemplatePortionBuilder(model);
                // The primary info builder.
                contentBuilder.appendValue(model.getPrimaryInfo(), null);
                // The primary label's content.
                primaryLabelCell.setContent(contentBuilder.getSpannableText());

                // Set temporal and status level for value cell
                primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The primary value's status level.
                primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Add spannable text
                contentBuilder = new N4TemplatePortionBuilder(model);
                // The primary value builder.
                contentBuilder.appendValue(model.getPrimaryValue(), null);
                primaryValueCell.setContent(contentBuilder.getSpannableText());

        // Secondary
                // Set temporal and status level for label cell
                secondaryLabelCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The secondary label's status level.
                secondaryLabelCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Add spannable text
                contentBuilder = new N4TemplatePortionBuilder(model);
                // The secondary info builder.
                contentBuilder.appendValue(model.getSecondaryInfo(), null);
                secondaryLabelCell.setContent(contentBuilder.getSpannableText());

                // Set temporal and status level for value cell
                secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The secondary value's status level.
                secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Add spannable text
                contentBuilder = new N4TemplatePortionBuilder(model);
                // The secondary value builder.
                contentBuilder.appendValue(model.getSecondaryValue(), null);
                secondaryValueCell.setContent(contentBuilder.getSpannableText());

        // Context
                // Set temporal and status level for context cell
                contextLabelCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // The context status level, with a null middle argument.
                contextLabelCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                // Add spannable text
                contentBuilder = new N4TemplatePortionBuilder(model);
                // The context text builder.
                contentBuilder.appendValue(model.getContext(), null);
                contextLabelCell.setContent(contentBuilder.getSpannableText());

            }
        };
    }

    /**
     * Builds the OUTPUT_CONVERSATION_HEADER_COLLAPSED layout. Despite the ID, the body matches
     * OUTPUT_CONVERSATION_HEADER exactly: the same three rows, cell types, alignments and update
     * steps.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(N4TemplateRowAPI api, Object item, Object otherItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        // The Android Context for the views.
        final Context viewContext = api.getViewContext();
        // The cast fails while building on a wrong type.
        final TripleLineTemplateValueWithValueColumn model = (TripleLineTemplateValueWithValueColumn) item;
        N4TemplateRow primary;
        N4TemplateCellView primaryTemplateCellGroup0;
        final N4TemplateTextCellView primaryLabelCell;
        N4TemplateCellView primaryTemplateCellGroup1;
        final N4TemplateValueCellView primaryValueCell;
        N4TemplateRow secondary;
        N4TemplateCellView secondaryTemplateCellGroup0;
        final N4TemplateTextCellView secondaryLabelCell;
        N4TemplateCellView secondaryTemplateCellGroup1;
        final N4TemplateValueCellView secondaryValueCell;
        // The context row variable; the Android Context is viewContext.
        N4TemplateRow context;
        N4TemplateCellView contextCellGroup0;
        final N4TemplateTextCellView contextLabelCell;


        // Add primary row
        {
            // The primary row.
            primary = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // Label cell with the property
            primaryTemplateCellGroup0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            primaryLabelCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            primaryLabelCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            primaryLabelCell.setLineSpacing(2);
            primaryLabelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            primaryTemplateCellGroup0.setContentView(primaryLabelCell);
            primary.addCell(primaryTemplateCellGroup0);
            // Value cell with the value
            primaryTemplateCellGroup1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            primaryValueCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            primaryTemplateCellGroup1.setContentView(primaryValueCell);
            primary.addCell(primaryTemplateCellGroup1);
            // The primary row is added.
            api.addRow(primary);
        }

        // Add secondary row
        {
            // The secondary row.
            secondary = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // Label cell with the property
            secondaryTemplateCellGroup0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            secondaryLabelCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            secondaryLabelCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            secondaryLabelCell.setLineSpacing(2);
            secondaryLabelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            secondaryTemplateCellGroup0.setContentView(secondaryLabelCell);
            secondary.addCell(secondaryTemplateCellGroup0);
            // Value cell with the value
            secondaryTemplateCellGroup1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            secondaryValueCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            secondaryTemplateCellGroup1.setContentView(secondaryValueCell);
            secondary.addCell(secondaryTemplateCellGroup1);
            // The secondary row is added.
            api.addRow(secondary);
        }

        // Add context row
        {
            // The context row.
            context = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // Context text cell
            contextCellGroup0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            // The context text cell with CONTEXT formatting.
            contextLabelCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            contextLabelCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            contextLabelCell.setLineSpacing(2);
            contextLabelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            contextCellGroup0.setContentView(contextLabelCell);
            context.addCell(contextCellGroup0);
            // The last row.
            api.addRow(context);
        }

        // The provider captures the five content views.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object otherItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // One builder variable for every cell.
                N4TemplatePortionBuilder contentBuilder;
                // The update's own item is cast.
                final TripleLineTemplateValueWithValueColumn model = (TripleLineTemplateValueWithValueColumn) item;
        // Primary
                // Set temporal and status level for label cell
                primaryLabelCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The primary label's status level.
                primaryLabelCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Add spannable text
                contentBuilder = new N4TemplatePortionBuilder(model);
                // The primary info builder.
                contentBuilder.appendValue(model.getPrimaryInfo(), null);
                primaryLabelCell.setContent(contentBuilder.getSpannableText());

                // Set temporal and status level for value cell
                primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The primary value's status level.
                primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Add spannable text
                contentBuilder = new N4TemplatePortionBuilder(model);
                // The primary value builder.
                contentBuilder.appendValue(model.getPrimaryValue(), null);
                primaryValueCell.setContent(contentBuilder.getSpannableText());

        // Secondary
                // Set temporal and status level for label cell
                secondaryLabelCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The secondary label's status level.
                secondaryLabelCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Add spannable text
                contentBuilder = new N4TemplatePortionBuilder(model);
                // The secondary info builder.
                contentBuilder.appendValue(model.getSecondaryInfo(), null);
                secondaryLabelCell.setContent(contentBuilder.getSpannableText());

                // Set temporal and status level for value cell
                secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The secondary value's status level.
                secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Add spannable text
                contentBuilder = new N4TemplatePortionBuilder(model);
                // The secondary value builder.
                contentBuilder.appendValue(model.getSecondaryValue(), null);
                secondaryValueCell.setContent(contentBuilder.getSpannableText());

        // Context
                // Set temporal and status level for context cell
                contextLabelCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // The context status level, with a null middle argument.
                contextLabelCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                // Add spannable text
                contentBuilder = new N4TemplatePortionBuilder(model);
                // The context text builder, the last write of each update.
                contentBuilder.appendValue(model.getContext(), null);
                contextLabelCell.setContent(contentBuilder.getSpannableText());

            }
        };
    }
}
