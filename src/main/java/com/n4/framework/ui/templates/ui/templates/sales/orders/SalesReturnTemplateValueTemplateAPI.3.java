package com.n4.framework.ui.templates.ui.templates.sales.orders;

import android.content.Context;

import java.util.HashMap;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.orders.SalesReturnTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Template code for a sales return: a fixed five-row layout whose cells are filled from a
 * SalesReturnTemplateValue each time the returned update provider runs.
 */
public class SalesReturnTemplateValueTemplateAPI extends N4TemplateAPIBase {

  // Builds the rows and cells of the sales return template and returns an update provider
  // which fills those cells from a SalesReturnTemplateValue.
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnGeneric_noInvoiceAddressVariant1(N4TemplateRowAPI templateRowAPI, Object templateData, Object templateOrTemplateViewData, N4TemplateBoxType appliedBoxType, N4BasicTemplateStyleSetType appliedStyleSetType) {
    // The layout is built once here, and updateTemplate may run many times afterwards. So each
    // content view is held in a final local that the anonymous provider captures, and every update
    // replaces its content through setContent.
    final Context context = templateRowAPI.getViewContext();
    SalesReturnTemplateValue data = (SalesReturnTemplateValue) templateData;
    // -- View for row 0
    N4TemplateRow row_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Create cellView
    N4TemplateCellView cell_0_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // create content
    
    final N4TemplateTextCellView cell_content_0_to_AUTO_SIZE = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    cell_content_0_to_AUTO_SIZE.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell_content_0_to_AUTO_SIZE.setLineSpacing(2);
    cell_content_0_to_AUTO_SIZE.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    
    cell_0_0.setContentView(cell_content_0_to_AUTO_SIZE);

    row_0.addCell(cell_0_0);
    // Create cellView
    N4TemplateCellView cell_0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // create content
    
    final N4TemplateFormattedTextCellView cell_content_1_to_CONTENT_SIZE = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
    cell_content_1_to_CONTENT_SIZE.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell_content_1_to_CONTENT_SIZE.setLineSpacing(2);
    cell_content_1_to_CONTENT_SIZE.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    
    cell_0_1.setContentView(cell_content_1_to_CONTENT_SIZE);

    row_0.addCell(cell_0_1);
    // Rows appear in the order they are added, and cells in the order addCell is called, so row_0
    // is cell_0_0 then cell_0_1.
    templateRowAPI.addRow(row_0);
    // -- View for row 1
    N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Create cellView
    N4TemplateCellView cell_1_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // create content
    
    final N4TemplateTextCellView cell_content_2_to_AUTO_SIZE = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    cell_content_2_to_AUTO_SIZE.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell_content_2_to_AUTO_SIZE.setLineSpacing(2);
    cell_content_2_to_AUTO_SIZE.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    
    cell_1_0.setContentView(cell_content_2_to_AUTO_SIZE);

    row_1.addCell(cell_1_0);
    // Create cellView
    N4TemplateCellView cell_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // create content
    
    final N4TemplateValueCellView cell_content_3_to_CONTENT_SIZE = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    cell_content_3_to_CONTENT_SIZE.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell_content_3_to_CONTENT_SIZE.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    
    cell_1_1.setContentView(cell_content_3_to_CONTENT_SIZE);

    row_1.addCell(cell_1_1);
    templateRowAPI.addRow(row_1);
    // -- View for row 2
    N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Create cellView
    N4TemplateCellView cell_2_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // create content
    
    final N4TemplateValueCellView cell_content_4_to_AUTO_SIZE = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
    cell_content_4_to_AUTO_SIZE.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell_content_4_to_AUTO_SIZE.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    
    cell_2_0.setContentView(cell_content_4_to_AUTO_SIZE);

    row_2.addCell(cell_2_0);
    templateRowAPI.addRow(row_2);
    // -- View for row 3
    N4TemplateRow row_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Create cellView
    N4TemplateCellView cell_3_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // create content
    
    final N4TemplateHorizontalDividerCellView cell_content_5_to_AUTO_SIZE = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
    cell_content_5_to_AUTO_SIZE.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    
    cell_3_0.setContentView(cell_content_5_to_AUTO_SIZE);

    row_3.addCell(cell_3_0);
    templateRowAPI.addRow(row_3);
    // -- View for row 4
    N4TemplateRow row_4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Create cellView
    N4TemplateCellView cell_4_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // create content
    
    final N4TemplateTextCellView cell_content_6_to_AUTO_SIZE = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    cell_content_6_to_AUTO_SIZE.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell_content_6_to_AUTO_SIZE.setLineSpacing(2);
    cell_content_6_to_AUTO_SIZE.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    
    cell_4_0.setContentView(cell_content_6_to_AUTO_SIZE);

    row_4.addCell(cell_4_0);
    // Create cellView
    N4TemplateCellView cell_4_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // create content
    
    final N4TemplateTextCellView cell_content_7_to_AUTO_SIZE = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    cell_content_7_to_AUTO_SIZE.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell_content_7_to_AUTO_SIZE.setLineSpacing(2);
    cell_content_7_to_AUTO_SIZE.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    
    cell_4_1.setContentView(cell_content_7_to_AUTO_SIZE);

    row_4.addCell(cell_4_1);
    templateRowAPI.addRow(row_4);
    // Each call of updateTemplate creates new portion builders, so text from an earlier update is
    // never appended to; it is replaced.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object templateData, Object templateOrTemplateViewData, N4TemplateBoxType appliedBoxType, N4BasicTemplateStyleSetType appliedStyleSetType) {
        // This cast throws ClassCastException if templateData is not a SalesReturnTemplateValue.
        // The outer data is not reused, so each update reads the object it is given.
        SalesReturnTemplateValue data = (SalesReturnTemplateValue) templateData;
        
        // Update values for row 0
        {
          cell_content_0_to_AUTO_SIZE.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          cell_content_0_to_AUTO_SIZE.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder_content_0_to_AUTO_SIZE = new N4TemplatePortionBuilder(data);
          // conditionals
          if (N4TemplateBuilderBase.<Object>whenSetOrNot(data, "customerName", "customerCompanyName")) {
            builder_content_0_to_AUTO_SIZE.appendValue(data.getCustomerName(), null);
          }
          if (N4TemplateBuilderBase.<Object>whenSetOrNot(data, "customerCompanyName", "customerName")) {
            builder_content_0_to_AUTO_SIZE.appendValue(data.getCustomerCompanyName(), null);
          }
          if (N4TemplateBuilderBase.<Object>whenSetOrNot(data, "customerName", null) && N4TemplateBuilderBase.<Object>whenSetOrNot(data, "customerCompanyName", null)) {
            builder_content_0_to_AUTO_SIZE.appendValue(data.getCustomerName(), null);
            // The company name and the dot before it are de-emphasised, while the customer name
            // stays at full emphasis. appendDeemphasis must be closed by endDeemphasis.
            builder_content_0_to_AUTO_SIZE.appendDeemphasis();
            builder_content_0_to_AUTO_SIZE.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
            builder_content_0_to_AUTO_SIZE.appendValue(data.getCustomerCompanyName(), null);
            builder_content_0_to_AUTO_SIZE.endDeemphasis();
          }
  
          // The return number is shown here only when neither name is set. Otherwise it appears
          // only in row 2.
          if (N4TemplateBuilderBase.<Object>whenSetOrNot(data, "salesReturnNumber", "customerName") && N4TemplateBuilderBase.<Object>whenSetOrNot(data, null, "customerCompanyName")) {
            // The map is keyed "number", the parameter name the salesReturnNumber translation is
            // filled with. PathSelector reads the value by its path on data.
            HashMap params = N4TemplateBuilderBase.toHashMap("number", PathSelector.select(data, "salesReturnNumber"));
            builder_content_0_to_AUTO_SIZE.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.salesReturnNumber", params);
          }
          if (N4TemplateBuilderBase.<Object>whenSetOrNot(data, null, "customerName") && N4TemplateBuilderBase.<Object>whenSetOrNot(data, null, "customerCompanyName") && N4TemplateBuilderBase.<Object>whenSetOrNot(data, null, "salesReturnNumber")) {
            builder_content_0_to_AUTO_SIZE.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.noSalesReturnNumber");
          }
          cell_content_0_to_AUTO_SIZE.setContent(builder_content_0_to_AUTO_SIZE.getSpannableText());
          // This cell holds three value classes, each opened by appendValueClass and closed by
          // endValueClass before the next one opens.
          N4TemplatePortionBuilder builder_content_1_to_CONTENT_SIZE = new N4TemplatePortionBuilder(data);
          // conditionals
          builder_content_1_to_CONTENT_SIZE.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
          // When an unpaid amount is set, the paid amount is shown de-emphasised in the PAST
          // class. When it is not set, the paid amount is shown plainly in the second class. Only
          // one of the two appends the paid amount.
          if (N4TemplateBuilderBase.<Object>whenSetOrNot(data, "unpaidAmount", null)) {
            builder_content_1_to_CONTENT_SIZE.appendDeemphasis();
            builder_content_1_to_CONTENT_SIZE.appendValue(data.getPaidAmount(), null);
            builder_content_1_to_CONTENT_SIZE.endDeemphasis();
          }
          builder_content_1_to_CONTENT_SIZE.endValueClass();
          builder_content_1_to_CONTENT_SIZE.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          if (N4TemplateBuilderBase.<Object>whenSetOrNot(data, null, "unpaidAmount")) {
            builder_content_1_to_CONTENT_SIZE.appendValue(data.getPaidAmount(), null);
          }
          builder_content_1_to_CONTENT_SIZE.endValueClass();
          // The third class has RED passed as its status level and always appends the unpaid
          // amount, with no condition.
          builder_content_1_to_CONTENT_SIZE.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.RED, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          builder_content_1_to_CONTENT_SIZE.appendValue(data.getUnpaidAmount(), null);
          builder_content_1_to_CONTENT_SIZE.endValueClass();
          cell_content_1_to_CONTENT_SIZE.setContent(builder_content_1_to_CONTENT_SIZE.getSpannableText());
        }
        
        // Update values for row 1
        {
          cell_content_2_to_AUTO_SIZE.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
          cell_content_2_to_AUTO_SIZE.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
          N4TemplatePortionBuilder builder_content_2_to_AUTO_SIZE = new N4TemplatePortionBuilder(data);
          // The return line items and the return types share row 1. The items go in the left
          // AUTO_SIZE cell, and the types go right-aligned in the CONTENT_SIZE cell.
          builder_content_2_to_AUTO_SIZE.appendValue(data.getReturnLineItems(), null);
          cell_content_2_to_AUTO_SIZE.setContent(builder_content_2_to_AUTO_SIZE.getSpannableText());
          cell_content_3_to_CONTENT_SIZE.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          cell_content_3_to_CONTENT_SIZE.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder_content_3_to_CONTENT_SIZE = new N4TemplatePortionBuilder(data);
          builder_content_3_to_CONTENT_SIZE.appendValue(data.getListOfReturnTypes(), null);
          cell_content_3_to_CONTENT_SIZE.setContent(builder_content_3_to_CONTENT_SIZE.getSpannableText());
        }
        
        // Update values for row 2
        {
          cell_content_4_to_AUTO_SIZE.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          cell_content_4_to_AUTO_SIZE.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder_content_4_to_AUTO_SIZE = new N4TemplatePortionBuilder(data);
          // conditionals
          if (N4TemplateBuilderBase.<Object>whenSetOrNot(data, "salesReturnNumber", null)) {
            HashMap params = N4TemplateBuilderBase.toHashMap("number", PathSelector.select(data, "salesReturnNumber"));
            builder_content_4_to_AUTO_SIZE.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.salesReturnNumber", params);
          }
          if (N4TemplateBuilderBase.<Object>whenSetOrNot(data, null, "salesReturnNumber")) {
            builder_content_4_to_AUTO_SIZE.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.noSalesReturnNumber");
          }
          cell_content_4_to_AUTO_SIZE.setContent(builder_content_4_to_AUTO_SIZE.getSpannableText());
        }
        
        // Update values for row 4
        {
          cell_content_6_to_AUTO_SIZE.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
          cell_content_6_to_AUTO_SIZE.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
          N4TemplatePortionBuilder builder_content_6_to_AUTO_SIZE = new N4TemplatePortionBuilder(data);
          // conditionals
          if (N4TemplateBuilderBase.<Object>whenSetOrNot(data, "salesReturnDate", null)) {
            builder_content_6_to_AUTO_SIZE.appendIcon("SalesReturn", false);
            builder_content_6_to_AUTO_SIZE.appendValue(data.getSalesReturnDate(), null);
          }
          cell_content_6_to_AUTO_SIZE.setContent(builder_content_6_to_AUTO_SIZE.getSpannableText());
          cell_content_7_to_AUTO_SIZE.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
          cell_content_7_to_AUTO_SIZE.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
          N4TemplatePortionBuilder builder_content_7_to_AUTO_SIZE = new N4TemplatePortionBuilder(data);
          // conditionals
          if (N4TemplateBuilderBase.<Object>whenSetOrNot(data, null, "references[0]")) {
            builder_content_7_to_AUTO_SIZE.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.notAccounted");
          }
          // Each reference is written as its icon followed by its text, both read from data by
          // selector path.
          if (N4TemplateBuilderBase.<Object>whenSetOrNot(data, "references[0]", null)) {
            builder_content_7_to_AUTO_SIZE.appendIconWithSelector("references[0].icon", false);
            builder_content_7_to_AUTO_SIZE.appendSelector("references[0].text", null);
          }
          // A dot goes only before entries 1 and 2. With three references set, the cell reads icon
          // text · icon text · icon text. Entries past index 2 are never shown by this cell.
          if (N4TemplateBuilderBase.<Object>whenSetOrNot(data, "references[1]", null)) {
            builder_content_7_to_AUTO_SIZE.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
            builder_content_7_to_AUTO_SIZE.appendIconWithSelector("references[1].icon", false);
            builder_content_7_to_AUTO_SIZE.appendSelector("references[1].text", null);
          }
          if (N4TemplateBuilderBase.<Object>whenSetOrNot(data, "references[2]", null)) {
            builder_content_7_to_AUTO_SIZE.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
            builder_content_7_to_AUTO_SIZE.appendIconWithSelector("references[2].icon", false);
            builder_content_7_to_AUTO_SIZE.appendSelector("references[2].text", null);
          }
          cell_content_7_to_AUTO_SIZE.setContent(builder_content_7_to_AUTO_SIZE.getSpannableText());
        }
        
      }
    }
    ;
  }

}
