/*
 * Picks and builds the row layout for one sales-category entry in a placard list, then fills that
 * layout with the entry's data. getTemplateIDFor runs a JTL condition on the data's taxInfo list
 * and returns one of two fill functions: a single-tax-rate layout or a multiple-tax-rates layout.
 * Each fill function adds rows of cell views through the row API once, keeps the content cells in
 * locals, and returns an update provider. That provider later writes a
 * SalesCategoryInReportTemplateValue's name, total amount and tax-info fields into those same
 * cells. The fill function must run before updateTemplate, because the provider writes only into
 * cells created by that call.
 */
package com.n4.framework.ui.templates.ui.templates.sales.reports;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.reports.SalesCategoryInReportTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.HashMap;
import java.util.Map;

public class SalesCategoryInReportTemplateValueTemplateAPI extends N4TemplateAPIBase {

 /**
  * Returns a fill function only for the PLACARD_LIST label with a matching or null data type, and
  * only when the condition yields a known variant name; every other case reaches the final return
  * null. The index, iteration and label arguments other than templateLabel play no part in the
  * choice.
  */
 @Override
 public N4TemplateAPIFillTemplateView getTemplateIDFor(Object data, int dataIndex, String templateLabel, int fillIteration, String dataType)
 {
  // Any other template label skips the whole block, so the caller gets null and this class offers
  // no layout for it.
  if ("PLACARD_LIST".equals(templateLabel)) {
   // A null dataType is accepted like the exact type name, so a caller that passes no type still
   // gets a variant chosen from the data.
   if (dataType == null || "n4.ui.templates.sales.reports.SalesCategoryInReportTemplateValue.SalesCategoryInReport".equals(dataType)) { 
    // Stays -1 unless the condition yields one of the two known variant names; -1 is what makes
    // the method fall through to return null.
    int i = -1;
   
    // picks the variant by the number of tax rates
    final String conditionJTLstring = "{\"IfThenElse\":[{\"IsGreater\":[{\"Count\":{\"Each\":[{\"Select\":\"obj##taxInfo\"},null]}},1]},\"MultipleTaxRates\",\"SingleTaxRate\"]}";
    // The expression string is parsed again on every call; nothing is cached between calls.
    JSONTransformator.JTLElement conditionJTL = JSONTransformator.transformationFromJSON(conditionJTLstring);
    // A parse failure throws instead of returning null, so a broken expression shows up as an
    // exception at the caller and is never mistaken for "no template".
    if (conditionJTL == null) throw new IllegalArgumentException("Generated JTL is invalid");
    // The context exposes the same data object under the key "obj", which is the name the
    // expression's "obj##taxInfo" selection uses.
    Map<String,Object> conditionContext = new HashMap<String,Object>();
    conditionContext.put("obj", data);
    // The cast assumes the transform yields a String. Traced on the expression: two taxInfo
    // entries give a count of 2, which is greater than 1, so the result is "MultipleTaxRates"; one
    // entry gives 1, not greater than 1, so the result is "SingleTaxRate".
    String variant =  (String)JSONTransformator.transform(conditionJTL, data, conditionContext);
    
    // The constant is on the left of equals, so a null variant matches neither name and leaves i
    // at -1.
    if ("SingleTaxRate".equals(variant)) i= 0;
    if ("MultipleTaxRates".equals(variant)) i = 1;
    
    // The array order must match the indexes set above: slot 0 holds the single-rate builder and
    // slot 1 the multiple-rates builder; swapping them would draw the wrong layout.
    N4TemplateAPIFillTemplateView []fillTemlateArray = new N4TemplateAPIFillTemplateView [2]; 
    
    // The lambdas only defer the call. No cell is created until the caller invokes the returned
    // function with a row API, so choosing a variant stays cheap.
    fillTemlateArray[0] = (N4TemplateRowAPI anApi, Object rowData, Object htmlContent, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) ->  fillTemplateView_n4_ui_templates_sales_reports_SalesCategoryInReportTemplateValue_SalesCategoryInReportPLACARD_LISTn4_ui_templates_sales_reports_SalesCategoryInReportTemplateValue_SalesCategoryInReportSingleTaxRateVariant1(anApi, rowData, htmlContent, boxType, styleSet) ;
    fillTemlateArray[1] = (N4TemplateRowAPI anApi, Object rowData, Object htmlContent, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) ->  fillTemplateView_n4_ui_templates_sales_reports_SalesCategoryInReportTemplateValue_SalesCategoryInReportPLACARD_LISTn4_ui_templates_sales_reports_SalesCategoryInReportTemplateValue_SalesCategoryInReportMultipleTaxRatesVariant1(anApi, rowData, htmlContent, boxType, styleSet) ;
    
    // Both lambdas are created on each call, but only the one chosen by i is handed back.
    if (i>=0) return fillTemlateArray[i];
   } 
  }
  // Reached for a foreign label, a foreign data type, or a variant name that is neither of the two
  // known ones.
  return null;
 } 

  /**
   * Builds the single-rate layout: a heading row with the name on the left and the total amount on
   * the right, then one tax-info row holding only a left-hand text cell. The row order follows the
   * order of the addRow calls. The htmlContent, boxType and styleSet arguments are not read while
   * building.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_reports_SalesCategoryInReportTemplateValue_SalesCategoryInReportPLACARD_LISTn4_ui_templates_sales_reports_SalesCategoryInReportTemplateValue_SalesCategoryInReportSingleTaxRateVariant1(N4TemplateRowAPI anApi, Object data, Object htmlContent, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet){
    // Every cell view in this layout is created with this one context taken from the row API.
    Context context = anApi.getViewContext(); 
     
    // The cast makes a data object of any other type fail with ClassCastException while building,
    // before any row is added.
    final SalesCategoryInReportTemplateValue templateData = (SalesCategoryInReportTemplateValue) data;
    
    // These locals are each assigned exactly once before the return, so they stay effectively
    // final and the anonymous provider can capture them; a second assignment would stop the class
    // from compiling.
    N4TemplateTextCellView cellContentNameText;
    // Holds the amount cell so the provider can refill it on every update without rebuilding the
    // row.
    N4TemplateValueCellView cellContentTotalAmountValue;
    // Holds the one tax-info text cell; in this layout it is the only cell of the second row.
    N4TemplateTextCellView cellContentTaxInfoLeftTextT;
     
     // -- Element heading
      N4TemplateRow row_heading = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
      
    // ------ <NameField>
    // ---- begin <WrappingTextValue:>
    N4TemplateCellView cellView_Name = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE); 
     // The name uses medium size and PRIMARY formatting, the same styling as the amount it shares
     // the heading row with.
     N4TemplateTextCellView cell_Name_NameText = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cell_Name_NameText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);;
      // Line spacing is set only on text cells; the value cells in these layouts never call it.
      cell_Name_NameText.setLineSpacing(2);
      // Name and amount cells both use TEXT_BASELINE alignment, so their text shares a baseline
      // within the heading row.
      cell_Name_NameText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      // The provider writes through this reference; the local name used for building goes out of
      // scope after the method.
      cellContentNameText = cell_Name_NameText;
    // The content view goes inside a wrapper cell, and only the wrapper is added to the row; the
    // provider still addresses the inner content view directly.
    cellView_Name.setContentView(cell_Name_NameText);
    row_heading.addCell(cellView_Name);
    // ---- End <WrappingTextValue:>
    
    // ------ </NameField>
    
    // ------ <TotalAmountField>
    // ---- begin <Value:>
    N4TemplateCellView cellView_TotalAmount = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE); 
     // The amount sits in a CONTENT_SIZE wrapper beside the AUTO_SIZE name wrapper, and its value
     // cell is aligned RIGHT, unlike the left-aligned name.
     N4TemplateValueCellView cell_TotalAmount_TotalAmountValue = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
      cell_TotalAmount_TotalAmountValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);;
      cell_TotalAmount_TotalAmountValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      // The value cell is kept so its content can be replaced later.
      cellContentTotalAmountValue = cell_TotalAmount_TotalAmountValue;
    cellView_TotalAmount.setContentView(cell_TotalAmount_TotalAmountValue);
    // This is the second and last cell of the heading row; that row is handed to the API right
    // after this.
    row_heading.addCell(cellView_TotalAmount);
    // ---- End <Value:>
    
    // ------ </TotalAmountField>
     
     anApi.addRow(row_heading);
     
     // -- Element TaxInfo
      N4TemplateRow row_TaxInfo = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
      
    // ------ <Left>
    // ---- begin text field.
    N4TemplateCellView cellView_TaxInfoLeftTextT = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE); 
     // The tax-info text uses SECONDARY formatting, which sets it apart from the PRIMARY heading
     // cells.
     N4TemplateTextCellView cellContentTaxInfoLeftText = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      cellContentTaxInfoLeftText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);;
      cellContentTaxInfoLeftText.setLineSpacing(2);
      cellContentTaxInfoLeftText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      // The provider captures this T-suffixed local, not the builder-side name.
      cellContentTaxInfoLeftTextT = cellContentTaxInfoLeftText;
    cellView_TaxInfoLeftTextT.setContentView(cellContentTaxInfoLeftText);
    // This is the only cell of the second row, so single-rate entries show no right-hand tax
    // value.
    row_TaxInfo.addCell(cellView_TaxInfoLeftTextT);
    // ---- end text field.
    
    // ------ </Left>
     
    anApi.addRow(row_TaxInfo);
    
    // End of document body
    
    return new N4TemplateProvider.TemplateUpdateProvider() {
      // May run many times on the cells built once above. Each run overwrites their content with
      // the data passed in, so one built layout can show a different entry on each call.
      @Override
      public void updateTemplate(Object data, Object htmlContent, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
       
       // Uses the data passed to this call, not the object given at build time, so a reused layout
       // reflects the newest entry.
       final SalesCategoryInReportTemplateValue templateData = (SalesCategoryInReportTemplateValue) data;
       
      // -- Element heading
      
       // ------ <NameField>
       // ---- begin text field.

       cellContentNameText.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
       // Temporal value and status level are set again on every update, before the content, with
       // NONE as both candidates passed to chooseValue.
       cellContentNameText.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
       // A fresh builder per cell and per update, bound to the current data object, so text from
       // an earlier update is not carried over.
       N4TemplatePortionBuilder portionContentBuilder_NameText = new N4TemplatePortionBuilder(templateData);
        // The name goes in as a plain value with a null second argument; whatever getName returns
        // is what the builder receives.
        portionContentBuilder_NameText.appendValue(templateData.getName(), null);
       // The built spannable text replaces the cell's whole content.
       cellContentNameText.setContent(portionContentBuilder_NameText.getSpannableText());
       
       // ---- end text field.
       // ------ </NameField>
       
       // ------ <TotalAmountField>
       // ---- begin text field.

       cellContentTotalAmountValue.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
       // Same status and temporal settings as the name cell, applied to the amount cell.
       cellContentTotalAmountValue.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
       N4TemplatePortionBuilder portionContentBuilder_TotalAmountValue = new N4TemplatePortionBuilder(templateData);
        // The total amount is passed through appendValue as is; this code does no rounding or
        // currency formatting of its own.
        portionContentBuilder_TotalAmountValue.appendValue(templateData.getTotalAmount(), null);
       // The amount's content is replaced on each update, the same as the name's.
       cellContentTotalAmountValue.setContent(portionContentBuilder_TotalAmountValue.getSpannableText());
       
       // ---- end text field.
       // ------ </TotalAmountField>
       
       
       // -- Element TaxInfo
       
       // ------ <Left>
       // ---- begin text field.

       cellContentTaxInfoLeftTextT.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
       // Same status and temporal settings again, now on the tax-info text cell.
       cellContentTaxInfoLeftTextT.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
       // This builder resolves the selector below against templateData, the object it was given.
       N4TemplatePortionBuilder portionContentBuilder_TaxInfoLeftText = new N4TemplatePortionBuilder(templateData);
        // Unlike the name and amount, this field is read through a path string, not a getter. Only
        // entry 0's left part is shown. A list with zero entries also lands in this variant, since
        // 0 is not greater than 1, and then the path has no entry to point at; what shows is
        // decided inside the builder.
        portionContentBuilder_TaxInfoLeftText.appendSelector("taxInfo[0].left", null);
       // Setting the content completes the update for this layout; no other cells exist in the
       // single-rate variant.
       cellContentTaxInfoLeftTextT.setContent(portionContentBuilder_TaxInfoLeftText.getSpannableText());
       
       // ---- end text field.
       // ------ </Left>

      }
    };
  }

  /**
   * Builds the multiple-rates layout: the same heading row, then a horizontal divider row, then
   * eight tax-info rows, each with a left text cell and a right value cell. The count of eight is
   * fixed: with three entries, rows 3 to 7 still exist and their selectors point past the list,
   * and entries beyond index 7 have no row at all.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_reports_SalesCategoryInReportTemplateValue_SalesCategoryInReportPLACARD_LISTn4_ui_templates_sales_reports_SalesCategoryInReportTemplateValue_SalesCategoryInReportMultipleTaxRatesVariant1(N4TemplateRowAPI anApi, Object data, Object htmlContent, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet){
    // As in the single-rate builder, this one context is used for every cell view created here.
    Context context = anApi.getViewContext(); 
     
    // The cast fails early with ClassCastException for a foreign data type, before any row is
    // added.
    final SalesCategoryInReportTemplateValue templateData = (SalesCategoryInReportTemplateValue) data;
    
    // Assigned once below and captured by the provider, like the locals in the single-rate
    // builder.
    N4TemplateTextCellView cellContentNameText;
    N4TemplateValueCellView cellContentTotalAmountValue;
    // Eight left-hand text cells, one per tax-info row; suffix n pairs with selector
    // taxInfo[n].left in the provider.
    N4TemplateTextCellView cellContentTaxInfoLeftTextT0; N4TemplateTextCellView cellContentTaxInfoLeftTextT1; N4TemplateTextCellView cellContentTaxInfoLeftTextT2; N4TemplateTextCellView cellContentTaxInfoLeftTextT3; N4TemplateTextCellView cellContentTaxInfoLeftTextT4; N4TemplateTextCellView cellContentTaxInfoLeftTextT5; N4TemplateTextCellView cellContentTaxInfoLeftTextT6; N4TemplateTextCellView cellContentTaxInfoLeftTextT7;
     // Eight right-hand value cells; suffix n pairs with selector taxInfo[n].right, so a row's
     // left and right always come from the same entry.
     N4TemplateValueCellView cellContentTaxInfoRightValueT0; N4TemplateValueCellView cellContentTaxInfoRightValueT1; N4TemplateValueCellView cellContentTaxInfoRightValueT2; N4TemplateValueCellView cellContentTaxInfoRightValueT3; N4TemplateValueCellView cellContentTaxInfoRightValueT4; N4TemplateValueCellView cellContentTaxInfoRightValueT5; N4TemplateValueCellView cellContentTaxInfoRightValueT6; N4TemplateValueCellView cellContentTaxInfoRightValueT7;
     
     // -- Element heading
      N4TemplateRow row_heading = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
      
    // ------ <NameField>
    // ---- begin <WrappingTextValue:>
    N4TemplateCellView cellView_Name = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE); 
     // The heading is built exactly as in the single-rate layout, so switching variants does not
     // move the name or amount.
     N4TemplateTextCellView cell_Name_NameText = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cell_Name_NameText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);;
      cell_Name_NameText.setLineSpacing(2);
      cell_Name_NameText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      // The name cell is kept for the provider, as in the other layout.
      cellContentNameText = cell_Name_NameText;
    cellView_Name.setContentView(cell_Name_NameText);
    row_heading.addCell(cellView_Name);
    // ---- End <WrappingTextValue:>
    
    // ------ </NameField>
    
    // ------ <TotalAmountField>
    // ---- begin <Value:>
    N4TemplateCellView cellView_TotalAmount = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE); 
     // The amount cell again uses a CONTENT_SIZE wrapper, a RIGHT alignment and PRIMARY
     // formatting.
     N4TemplateValueCellView cell_TotalAmount_TotalAmountValue = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
      cell_TotalAmount_TotalAmountValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);;
      cell_TotalAmount_TotalAmountValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      // The amount cell is kept for the provider to refill.
      cellContentTotalAmountValue = cell_TotalAmount_TotalAmountValue;
    cellView_TotalAmount.setContentView(cell_TotalAmount_TotalAmountValue);
    row_heading.addCell(cellView_TotalAmount);
    // ---- End <Value:>
    
    // ------ </TotalAmountField>
     
     anApi.addRow(row_heading);
     
     // -- Element hdivider0
      N4TemplateRow row_hdivider0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      
 // The divider has its own row and an AUTO_SIZE wrapper, separating the heading from the tax rows.
 N4TemplateCellView cellView_hdivider0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // The divider is built with CONTENT sizing and CellSize.NONE; the boolean is passed as false
      // without further meaning given here.
      N4TemplateHorizontalDividerCellView hdivider0_cell = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
       // The divider is centered vertically, unlike the text and value cells, which align on the
       // text baseline.
       hdivider0_cell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      // The divider cell is not kept in a local for the provider, since it carries no data to
      // update.
      cellView_hdivider0.setContentView(hdivider0_cell);
      
 // This is the divider row's only cell.
 row_hdivider0.addCell(cellView_hdivider0);
     
     // Added after the heading row and before tax row 0; the order of addRow calls is the order
     // the rows appear in.
     anApi.addRow(row_hdivider0);
     
     // -- Element TaxInfo0
      N4TemplateRow row_TaxInfo0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
      
    // ------ <Left>
    // ---- begin text field.
    N4TemplateCellView cellView_TaxInfoLeftTextT0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE); 
     // Tax row 0, left side: SECONDARY text, left aligned, line spacing 2, built the same way as
     // the single-rate tax cell.
     N4TemplateTextCellView cellContentTaxInfoLeftText0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      cellContentTaxInfoLeftText0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);;
      cellContentTaxInfoLeftText0.setLineSpacing(2);
      cellContentTaxInfoLeftText0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      // Kept as slot 0 of the eight left cells.
      cellContentTaxInfoLeftTextT0 = cellContentTaxInfoLeftText0;
    cellView_TaxInfoLeftTextT0.setContentView(cellContentTaxInfoLeftText0);
    row_TaxInfo0.addCell(cellView_TaxInfoLeftTextT0);
    // ---- end text field.
    
    // ------ </Left>
    
    // ------ <Right>
    // ---- begin <Value:>
    N4TemplateCellView cellView_TaxInfoRightValueT0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE); 
     // Tax row 0, right side: a value cell with SECONDARY formatting, set apart from the PRIMARY
     // total amount in the heading.
     N4TemplateValueCellView cellContentTaxInfoRightValue0 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
      // Right alignment puts each tax value against the same edge as the total amount above it.
      cellContentTaxInfoRightValue0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);;
      cellContentTaxInfoRightValue0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      // Kept as slot 0 of the eight right cells.
      cellContentTaxInfoRightValueT0 = cellContentTaxInfoRightValue0;
    cellView_TaxInfoRightValueT0.setContentView(cellContentTaxInfoRightValue0);
    // Each tax row gets exactly two cells, left then right, in this order.
    row_TaxInfo0.addCell(cellView_TaxInfoRightValueT0);
    // ---- End <Value:>
    
    // ------ </Right>
     
    anApi.addRow(row_TaxInfo0);
    
     // -- Element TaxInfo1
      N4TemplateRow row_TaxInfo1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
      
    // ------ <Left>
    // ---- begin text field.
    N4TemplateCellView cellView_TaxInfoLeftTextT1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE); 
     // Row 1 repeats row 0's cell setup; only the index suffix changes.
     N4TemplateTextCellView cellContentTaxInfoLeftText1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      cellContentTaxInfoLeftText1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);;
      cellContentTaxInfoLeftText1.setLineSpacing(2);
      cellContentTaxInfoLeftText1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      // Stored in slot 1; the provider fills it from taxInfo[1].left.
      cellContentTaxInfoLeftTextT1 = cellContentTaxInfoLeftText1;
    cellView_TaxInfoLeftTextT1.setContentView(cellContentTaxInfoLeftText1);
    row_TaxInfo1.addCell(cellView_TaxInfoLeftTextT1);
    // ---- end text field.
    
    // ------ </Left>
    
    // ------ <Right>
    // ---- begin <Value:>
    N4TemplateCellView cellView_TaxInfoRightValueT1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE); 
     // Row 1's right cell, filled from taxInfo[1].right.
     N4TemplateValueCellView cellContentTaxInfoRightValue1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
      cellContentTaxInfoRightValue1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);;
      cellContentTaxInfoRightValue1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellContentTaxInfoRightValueT1 = cellContentTaxInfoRightValue1;
    cellView_TaxInfoRightValueT1.setContentView(cellContentTaxInfoRightValue1);
    row_TaxInfo1.addCell(cellView_TaxInfoRightValueT1);
    // ---- End <Value:>
    
    // ------ </Right>
     
    anApi.addRow(row_TaxInfo1);
    
     // -- Element TaxInfo2
      N4TemplateRow row_TaxInfo2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
      
    // ------ <Left>
    // ---- begin text field.
    N4TemplateCellView cellView_TaxInfoLeftTextT2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE); 
     // Row 2 follows the same pattern; changing the style of one row means changing all eight by
     // hand.
     N4TemplateTextCellView cellContentTaxInfoLeftText2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      cellContentTaxInfoLeftText2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);;
      cellContentTaxInfoLeftText2.setLineSpacing(2);
      cellContentTaxInfoLeftText2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellContentTaxInfoLeftTextT2 = cellContentTaxInfoLeftText2;
    cellView_TaxInfoLeftTextT2.setContentView(cellContentTaxInfoLeftText2);
    row_TaxInfo2.addCell(cellView_TaxInfoLeftTextT2);
    // ---- end text field.
    
    // ------ </Left>
    
    // ------ <Right>
    // ---- begin <Value:>
    N4TemplateCellView cellView_TaxInfoRightValueT2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE); 
     // Row 2's right cell, the value side for entry 2.
     N4TemplateValueCellView cellContentTaxInfoRightValue2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
      cellContentTaxInfoRightValue2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);;
      cellContentTaxInfoRightValue2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellContentTaxInfoRightValueT2 = cellContentTaxInfoRightValue2;
    cellView_TaxInfoRightValueT2.setContentView(cellContentTaxInfoRightValue2);
    row_TaxInfo2.addCell(cellView_TaxInfoRightValueT2);
    // ---- End <Value:>
    
    // ------ </Right>
     
    anApi.addRow(row_TaxInfo2);
    
     // -- Element TaxInfo3
      N4TemplateRow row_TaxInfo3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
      
    // ------ <Left>
    // ---- begin text field.
    N4TemplateCellView cellView_TaxInfoLeftTextT3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE); 
     // Row 3's left cell, still the same styling.
     N4TemplateTextCellView cellContentTaxInfoLeftText3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      cellContentTaxInfoLeftText3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);;
      cellContentTaxInfoLeftText3.setLineSpacing(2);
      cellContentTaxInfoLeftText3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellContentTaxInfoLeftTextT3 = cellContentTaxInfoLeftText3;
    cellView_TaxInfoLeftTextT3.setContentView(cellContentTaxInfoLeftText3);
    row_TaxInfo3.addCell(cellView_TaxInfoLeftTextT3);
    // ---- end text field.
    
    // ------ </Left>
    
    // ------ <Right>
    // ---- begin <Value:>
    N4TemplateCellView cellView_TaxInfoRightValueT3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE); 
     // Row 3's right cell.
     N4TemplateValueCellView cellContentTaxInfoRightValue3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
      cellContentTaxInfoRightValue3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);;
      cellContentTaxInfoRightValue3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellContentTaxInfoRightValueT3 = cellContentTaxInfoRightValue3;
    cellView_TaxInfoRightValueT3.setContentView(cellContentTaxInfoRightValue3);
    row_TaxInfo3.addCell(cellView_TaxInfoRightValueT3);
    // ---- End <Value:>
    
    // ------ </Right>
     
    anApi.addRow(row_TaxInfo3);
    
     // -- Element TaxInfo4
      N4TemplateRow row_TaxInfo4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
      
    // ------ <Left>
    // ---- begin text field.
    N4TemplateCellView cellView_TaxInfoLeftTextT4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE); 
     // Row 4's left cell.
     N4TemplateTextCellView cellContentTaxInfoLeftText4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      cellContentTaxInfoLeftText4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);;
      cellContentTaxInfoLeftText4.setLineSpacing(2);
      cellContentTaxInfoLeftText4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellContentTaxInfoLeftTextT4 = cellContentTaxInfoLeftText4;
    cellView_TaxInfoLeftTextT4.setContentView(cellContentTaxInfoLeftText4);
    row_TaxInfo4.addCell(cellView_TaxInfoLeftTextT4);
    // ---- end text field.
    
    // ------ </Left>
    
    // ------ <Right>
    // ---- begin <Value:>
    N4TemplateCellView cellView_TaxInfoRightValueT4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE); 
     // Row 4's right cell.
     N4TemplateValueCellView cellContentTaxInfoRightValue4 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
      cellContentTaxInfoRightValue4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);;
      cellContentTaxInfoRightValue4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellContentTaxInfoRightValueT4 = cellContentTaxInfoRightValue4;
    cellView_TaxInfoRightValueT4.setContentView(cellContentTaxInfoRightValue4);
    row_TaxInfo4.addCell(cellView_TaxInfoRightValueT4);
    // ---- End <Value:>
    
    // ------ </Right>
     
    anApi.addRow(row_TaxInfo4);
    
     // -- Element TaxInfo5
      N4TemplateRow row_TaxInfo5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
      
    // ------ <Left>
    // ---- begin text field.
    N4TemplateCellView cellView_TaxInfoLeftTextT5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE); 
     // Row 5's left cell.
     N4TemplateTextCellView cellContentTaxInfoLeftText5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      cellContentTaxInfoLeftText5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);;
      cellContentTaxInfoLeftText5.setLineSpacing(2);
      cellContentTaxInfoLeftText5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellContentTaxInfoLeftTextT5 = cellContentTaxInfoLeftText5;
    cellView_TaxInfoLeftTextT5.setContentView(cellContentTaxInfoLeftText5);
    row_TaxInfo5.addCell(cellView_TaxInfoLeftTextT5);
    // ---- end text field.
    
    // ------ </Left>
    
    // ------ <Right>
    // ---- begin <Value:>
    N4TemplateCellView cellView_TaxInfoRightValueT5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE); 
     // Row 5's right cell.
     N4TemplateValueCellView cellContentTaxInfoRightValue5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
      cellContentTaxInfoRightValue5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);;
      cellContentTaxInfoRightValue5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellContentTaxInfoRightValueT5 = cellContentTaxInfoRightValue5;
    cellView_TaxInfoRightValueT5.setContentView(cellContentTaxInfoRightValue5);
    row_TaxInfo5.addCell(cellView_TaxInfoRightValueT5);
    // ---- End <Value:>
    
    // ------ </Right>
     
    anApi.addRow(row_TaxInfo5);
    
     // -- Element TaxInfo6
      N4TemplateRow row_TaxInfo6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
      
    // ------ <Left>
    // ---- begin text field.
    N4TemplateCellView cellView_TaxInfoLeftTextT6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE); 
     // Row 6's left cell.
     N4TemplateTextCellView cellContentTaxInfoLeftText6 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      cellContentTaxInfoLeftText6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);;
      cellContentTaxInfoLeftText6.setLineSpacing(2);
      cellContentTaxInfoLeftText6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellContentTaxInfoLeftTextT6 = cellContentTaxInfoLeftText6;
    cellView_TaxInfoLeftTextT6.setContentView(cellContentTaxInfoLeftText6);
    row_TaxInfo6.addCell(cellView_TaxInfoLeftTextT6);
    // ---- end text field.
    
    // ------ </Left>
    
    // ------ <Right>
    // ---- begin <Value:>
    N4TemplateCellView cellView_TaxInfoRightValueT6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE); 
     // Row 6's right cell.
     N4TemplateValueCellView cellContentTaxInfoRightValue6 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
      cellContentTaxInfoRightValue6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);;
      cellContentTaxInfoRightValue6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellContentTaxInfoRightValueT6 = cellContentTaxInfoRightValue6;
    cellView_TaxInfoRightValueT6.setContentView(cellContentTaxInfoRightValue6);
    row_TaxInfo6.addCell(cellView_TaxInfoRightValueT6);
    // ---- End <Value:>
    
    // ------ </Right>
     
    anApi.addRow(row_TaxInfo6);
    
     // -- Element TaxInfo7
      N4TemplateRow row_TaxInfo7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
      
    // ------ <Left>
    // ---- begin text field.
    N4TemplateCellView cellView_TaxInfoLeftTextT7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE); 
     // Row 7's left cell, the last one; there is no cell for an entry at index 8 or beyond.
     N4TemplateTextCellView cellContentTaxInfoLeftText7 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      cellContentTaxInfoLeftText7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);;
      cellContentTaxInfoLeftText7.setLineSpacing(2);
      cellContentTaxInfoLeftText7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellContentTaxInfoLeftTextT7 = cellContentTaxInfoLeftText7;
    cellView_TaxInfoLeftTextT7.setContentView(cellContentTaxInfoLeftText7);
    row_TaxInfo7.addCell(cellView_TaxInfoLeftTextT7);
    // ---- end text field.
    
    // ------ </Left>
    
    // ------ <Right>
    // ---- begin <Value:>
    N4TemplateCellView cellView_TaxInfoRightValueT7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE); 
     // Row 7's right cell; the tax row is handed to the API after this and closes the layout.
     N4TemplateValueCellView cellContentTaxInfoRightValue7 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
      cellContentTaxInfoRightValue7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);;
      cellContentTaxInfoRightValue7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      // Stored in the last right slot, which the provider fills from taxInfo[7].right.
      cellContentTaxInfoRightValueT7 = cellContentTaxInfoRightValue7;
    cellView_TaxInfoRightValueT7.setContentView(cellContentTaxInfoRightValue7);
    row_TaxInfo7.addCell(cellView_TaxInfoRightValueT7);
    // ---- End <Value:>
    
    // ------ </Right>
     
    anApi.addRow(row_TaxInfo7);
    
    // End of document body
    
    return new N4TemplateProvider.TemplateUpdateProvider() {
      // Refills all eighteen captured content cells, name, amount, and eight left-right pairs,
      // from the data passed to this call. The cells and rows are not rebuilt.
      @Override
      public void updateTemplate(Object data, Object htmlContent, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
       
       // The cast uses the update-time data, so a reused layout shows the newest entry.
       final SalesCategoryInReportTemplateValue templateData = (SalesCategoryInReportTemplateValue) data;
       
      // -- Element heading
      
       // ------ <NameField>
       // ---- begin text field.

       cellContentNameText.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
       // The heading cells get the same NONE candidates for status and temporal value as in the
       // single-rate provider.
       cellContentNameText.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
       N4TemplatePortionBuilder portionContentBuilder_NameText = new N4TemplatePortionBuilder(templateData);
        // The name goes through appendValue with a null second argument, exactly as in the other
        // layout.
        portionContentBuilder_NameText.appendValue(templateData.getName(), null);
       cellContentNameText.setContent(portionContentBuilder_NameText.getSpannableText());
       
       // ---- end text field.
       // ------ </NameField>
       
       // ------ <TotalAmountField>
       // ---- begin text field.

       cellContentTotalAmountValue.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
       // The amount cell's status and temporal settings are set again on each update.
       cellContentTotalAmountValue.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
       N4TemplatePortionBuilder portionContentBuilder_TotalAmountValue = new N4TemplatePortionBuilder(templateData);
        // The total amount is passed to the builder unchanged.
        portionContentBuilder_TotalAmountValue.appendValue(templateData.getTotalAmount(), null);
       cellContentTotalAmountValue.setContent(portionContentBuilder_TotalAmountValue.getSpannableText());
       
       // ---- end text field.
       // ------ </TotalAmountField>
       
       
       // -------- TaxInfo0
       // ------ <Left>
       // ---- begin text field.

       cellContentTaxInfoLeftTextT0.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
       // Each tax cell also has its status and temporal value set again before its content.
       cellContentTaxInfoLeftTextT0.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
       N4TemplatePortionBuilder portionContentBuilder_TaxInfoLeftText0 = new N4TemplatePortionBuilder(templateData);
        // Left side of entry 0. The index inside the path string must match the cell's suffix, or
        // a row would mix parts of two entries.
        portionContentBuilder_TaxInfoLeftText0.appendSelector("taxInfo[0].left", null);
       cellContentTaxInfoLeftTextT0.setContent(portionContentBuilder_TaxInfoLeftText0.getSpannableText());
       
       // ---- end text field.
       // ------ </Left>
       
       // ------ <Right>
       // ---- begin <Value:>

       cellContentTaxInfoRightValueT0.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
       // The right value cell for entry 0 gets the same status and temporal treatment.
       cellContentTaxInfoRightValueT0.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
       N4TemplatePortionBuilder portionContentBuilder_TaxInfoRightValue0 = new N4TemplatePortionBuilder(templateData);
        // Right side of entry 0, read through a path string like the left side.
        portionContentBuilder_TaxInfoRightValue0.appendSelector("taxInfo[0].right", null);
       cellContentTaxInfoRightValueT0.setContent(portionContentBuilder_TaxInfoRightValue0.getSpannableText());
       
       // ---- End <Value:>
       // ------ </Right>
       
       
       // -------- TaxInfo1
       // ------ <Left>
       // ---- begin text field.

       cellContentTaxInfoLeftTextT1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
       cellContentTaxInfoLeftTextT1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
       N4TemplatePortionBuilder portionContentBuilder_TaxInfoLeftText1 = new N4TemplatePortionBuilder(templateData);
        // Entry 1's left part; with exactly two entries this is the last row that has data.
        portionContentBuilder_TaxInfoLeftText1.appendSelector("taxInfo[1].left", null);
       cellContentTaxInfoLeftTextT1.setContent(portionContentBuilder_TaxInfoLeftText1.getSpannableText());
       
       // ---- end text field.
       // ------ </Left>
       
       // ------ <Right>
       // ---- begin <Value:>

       cellContentTaxInfoRightValueT1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
       cellContentTaxInfoRightValueT1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
       N4TemplatePortionBuilder portionContentBuilder_TaxInfoRightValue1 = new N4TemplatePortionBuilder(templateData);
        // Entry 1's right part.
        portionContentBuilder_TaxInfoRightValue1.appendSelector("taxInfo[1].right", null);
       cellContentTaxInfoRightValueT1.setContent(portionContentBuilder_TaxInfoRightValue1.getSpannableText());
       
       // ---- End <Value:>
       // ------ </Right>
       
       
       // -------- TaxInfo2
       // ------ <Left>
       // ---- begin text field.

       cellContentTaxInfoLeftTextT2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
       cellContentTaxInfoLeftTextT2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
       N4TemplatePortionBuilder portionContentBuilder_TaxInfoLeftText2 = new N4TemplatePortionBuilder(templateData);
        // Entry 2's left part; for a list of two entries, this path and the ones after it point
        // past the end, and the builder decides what shows.
        portionContentBuilder_TaxInfoLeftText2.appendSelector("taxInfo[2].left", null);
       cellContentTaxInfoLeftTextT2.setContent(portionContentBuilder_TaxInfoLeftText2.getSpannableText());
       
       // ---- end text field.
       // ------ </Left>
       
       // ------ <Right>
       // ---- begin <Value:>

       cellContentTaxInfoRightValueT2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
       cellContentTaxInfoRightValueT2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
       N4TemplatePortionBuilder portionContentBuilder_TaxInfoRightValue2 = new N4TemplatePortionBuilder(templateData);
        // Entry 2's right part.
        portionContentBuilder_TaxInfoRightValue2.appendSelector("taxInfo[2].right", null);
       cellContentTaxInfoRightValueT2.setContent(portionContentBuilder_TaxInfoRightValue2.getSpannableText());
       
       // ---- End <Value:>
       // ------ </Right>
       
       
       // -------- TaxInfo3
       // ------ <Left>
       // ---- begin text field.

       cellContentTaxInfoLeftTextT3.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
       cellContentTaxInfoLeftTextT3.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
       N4TemplatePortionBuilder portionContentBuilder_TaxInfoLeftText3 = new N4TemplatePortionBuilder(templateData);
        // Entry 3's left part.
        portionContentBuilder_TaxInfoLeftText3.appendSelector("taxInfo[3].left", null);
       cellContentTaxInfoLeftTextT3.setContent(portionContentBuilder_TaxInfoLeftText3.getSpannableText());
       
       // ---- end text field.
       // ------ </Left>
       
       // ------ <Right>
       // ---- begin <Value:>

       cellContentTaxInfoRightValueT3.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
       cellContentTaxInfoRightValueT3.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
       N4TemplatePortionBuilder portionContentBuilder_TaxInfoRightValue3 = new N4TemplatePortionBuilder(templateData);
        // Entry 3's right part.
        portionContentBuilder_TaxInfoRightValue3.appendSelector("taxInfo[3].right", null);
       cellContentTaxInfoRightValueT3.setContent(portionContentBuilder_TaxInfoRightValue3.getSpannableText());
       
       // ---- End <Value:>
       // ------ </Right>
       
       
       // -------- TaxInfo4
       // ------ <Left>
       // ---- begin text field.

       cellContentTaxInfoLeftTextT4.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
       cellContentTaxInfoLeftTextT4.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
       N4TemplatePortionBuilder portionContentBuilder_TaxInfoLeftText4 = new N4TemplatePortionBuilder(templateData);
        // Entry 4's left part.
        portionContentBuilder_TaxInfoLeftText4.appendSelector("taxInfo[4].left", null);
       cellContentTaxInfoLeftTextT4.setContent(portionContentBuilder_TaxInfoLeftText4.getSpannableText());
       
       // ---- end text field.
       // ------ </Left>
       
       // ------ <Right>
       // ---- begin <Value:>

       cellContentTaxInfoRightValueT4.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
       cellContentTaxInfoRightValueT4.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
       N4TemplatePortionBuilder portionContentBuilder_TaxInfoRightValue4 = new N4TemplatePortionBuilder(templateData);
        // Entry 4's right part.
        portionContentBuilder_TaxInfoRightValue4.appendSelector("taxInfo[4].right", null);
       cellContentTaxInfoRightValueT4.setContent(portionContentBuilder_TaxInfoRightValue4.getSpannableText());
       
       // ---- End <Value:>
       // ------ </Right>
       
       
       // -------- TaxInfo5
       // ------ <Left>
       // ---- begin text field.

       cellContentTaxInfoLeftTextT5.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
       cellContentTaxInfoLeftTextT5.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
       N4TemplatePortionBuilder portionContentBuilder_TaxInfoLeftText5 = new N4TemplatePortionBuilder(templateData);
        // Entry 5's left part.
        portionContentBuilder_TaxInfoLeftText5.appendSelector("taxInfo[5].left", null);
       cellContentTaxInfoLeftTextT5.setContent(portionContentBuilder_TaxInfoLeftText5.getSpannableText());
       
       // ---- end text field.
       // ------ </Left>
       
       // ------ <Right>
       // ---- begin <Value:>

       cellContentTaxInfoRightValueT5.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
       cellContentTaxInfoRightValueT5.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
       N4TemplatePortionBuilder portionContentBuilder_TaxInfoRightValue5 = new N4TemplatePortionBuilder(templateData);
        // Entry 5's right part.
        portionContentBuilder_TaxInfoRightValue5.appendSelector("taxInfo[5].right", null);
       cellContentTaxInfoRightValueT5.setContent(portionContentBuilder_TaxInfoRightValue5.getSpannableText());
       
       // ---- End <Value:>
       // ------ </Right>
       
       
       // -------- TaxInfo6
       // ------ <Left>
       // ---- begin text field.

       cellContentTaxInfoLeftTextT6.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
       cellContentTaxInfoLeftTextT6.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
       N4TemplatePortionBuilder portionContentBuilder_TaxInfoLeftText6 = new N4TemplatePortionBuilder(templateData);
        // Entry 6's left part.
        portionContentBuilder_TaxInfoLeftText6.appendSelector("taxInfo[6].left", null);
       cellContentTaxInfoLeftTextT6.setContent(portionContentBuilder_TaxInfoLeftText6.getSpannableText());
       
       // ---- end text field.
       // ------ </Left>
       
       // ------ <Right>
       // ---- begin <Value:>

       cellContentTaxInfoRightValueT6.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
       cellContentTaxInfoRightValueT6.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
       N4TemplatePortionBuilder portionContentBuilder_TaxInfoRightValue6 = new N4TemplatePortionBuilder(templateData);
        // Entry 6's right part.
        portionContentBuilder_TaxInfoRightValue6.appendSelector("taxInfo[6].right", null);
       cellContentTaxInfoRightValueT6.setContent(portionContentBuilder_TaxInfoRightValue6.getSpannableText());
       
       // ---- End <Value:>
       // ------ </Right>
       
       
       // -------- TaxInfo7
       // ------ <Left>
       // ---- begin text field.

       cellContentTaxInfoLeftTextT7.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
       cellContentTaxInfoLeftTextT7.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
       N4TemplatePortionBuilder portionContentBuilder_TaxInfoLeftText7 = new N4TemplatePortionBuilder(templateData);
        // Entry 7's left part, the highest index any selector in this file reads.
        portionContentBuilder_TaxInfoLeftText7.appendSelector("taxInfo[7].left", null);
       cellContentTaxInfoLeftTextT7.setContent(portionContentBuilder_TaxInfoLeftText7.getSpannableText());
       
       // ---- end text field.
       // ------ </Left>
       
       // ------ <Right>
       // ---- begin <Value:>

       cellContentTaxInfoRightValueT7.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
       cellContentTaxInfoRightValueT7.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
       N4TemplatePortionBuilder portionContentBuilder_TaxInfoRightValue7 = new N4TemplatePortionBuilder(templateData);
        // Entry 7's right part; no selector reads an entry beyond index 7.
        portionContentBuilder_TaxInfoRightValue7.appendSelector("taxInfo[7].right", null);
       // This is the last cell refilled on each update; the rows and the divider keep the
       // structure from the build step.
       cellContentTaxInfoRightValueT7.setContent(portionContentBuilder_TaxInfoRightValue7.getSpannableText());
       
       // ---- End <Value:>
       // ------ </Right>

      }
    };
  }
}
