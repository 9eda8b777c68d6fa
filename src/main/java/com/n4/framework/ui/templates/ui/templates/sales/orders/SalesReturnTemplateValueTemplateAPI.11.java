package com.n4.framework.ui.templates.ui.templates.sales.orders;

import android.content.Context;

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
 * Template API whose static builder lays out the rows for SalesReturnTemplateValue items and
 * returns the provider that fills them.
 */
public  class SalesReturnTemplateValueTemplateAPI extends N4TemplateAPIBase
{

  /**
   * Builds the rows of the sales return header template and returns the provider that fills them in.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderPLACARD_HEADERn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderDraft_noInvoiceAddressVariant1(
    final N4TemplateRowAPI api, final Object data, final Object collectionTemplateBuilderData, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType basicTemplateStyleSetType)
  {
    // Each call appends seven rows to api, in this order. The order is: merchant name with return
    // number; a divider; customer with unpaid amount; return line items with return types; the
    // draft label; a divider; date and staff with last saved info.
    Context context = api.getViewContext();
    // The caller has to pass a SalesReturnTemplateValue as data, otherwise the cast throws.
    final SalesReturnTemplateValue value = (SalesReturnTemplateValue)data;
    //
    // row
    //
    N4TemplateRow row1 = new N4TemplateRow( N4TemplateRow.RowSpacing.M);
    //
    // N4TemplateCellview
    //
    N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    //
    // text cell
    //
    final N4TemplateTextCellView text3Cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    text3Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    text3Cell.setLineSpacing(2);
    text3Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    //
    // end text cell
    //
    cellView2.setContentView( text3Cell);
    //
    // end N4TemplateCellview
    //
    row1.addCell(cellView2);
    //
    // N4TemplateCellview
    //
    N4TemplateCellView cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    //
    // text cell
    //
    final N4TemplateTextCellView text5Cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    // The right-hand cell of a two-cell row is CONTENT_SIZE, while the left-hand cell is
    // AUTO_SIZE, and this pairing is the same in every two-cell row except the last.
    text5Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    text5Cell.setLineSpacing(2);
    text5Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    //
    // end text cell
    //
    cellView4.setContentView( text5Cell);
    //
    // end N4TemplateCellview
    //
    row1.addCell(cellView4);
    //
    // end row
    //
    api.addRow(row1);
    //
    // row
    //
    N4TemplateRow row6 = new N4TemplateRow( N4TemplateRow.RowSpacing.M);
    //
    // N4TemplateCellview
    //
    N4TemplateCellView cellView7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    //
    // horizontalDivider cell
    //
    N4TemplateHorizontalDividerCellView horizontalDivider8Cell = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
    // Dividers are centred vertically, while every text and value cell aligns on the text
    // baseline.
    horizontalDivider8Cell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    //
    // end horizontalDivider cell
    //
    cellView7.setContentView( horizontalDivider8Cell);
    //
    // end N4TemplateCellview
    //
    row6.addCell(cellView7);
    //
    // end row
    //
    api.addRow(row6);
    //
    // row
    //
    N4TemplateRow row9 = new N4TemplateRow( N4TemplateRow.RowSpacing.M);
    //
    // N4TemplateCellview
    //
    N4TemplateCellView cellView10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    //
    // text cell
    //
    final N4TemplateTextCellView text11Cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    text11Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    text11Cell.setLineSpacing(2);
    text11Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    //
    // end text cell
    //
    cellView10.setContentView( text11Cell);
    //
    // end N4TemplateCellview
    //
    row9.addCell(cellView10);
    //
    // N4TemplateCellview
    //
    N4TemplateCellView cellView12 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    //
    // valueText cell
    //
    final N4TemplateValueCellView value13Cell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    value13Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    value13Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    //
    // end valueText cell
    //
    cellView12.setContentView( value13Cell);
    //
    // end N4TemplateCellview
    //
    row9.addCell(cellView12);
    //
    // end row
    //
    api.addRow(row9);
    //
    // row
    //
    N4TemplateRow row14 = new N4TemplateRow( N4TemplateRow.RowSpacing.M);
    //
    // N4TemplateCellview
    //
    N4TemplateCellView cellView15 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    //
    // text cell
    //
    final N4TemplateTextCellView text16Cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    text16Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    text16Cell.setLineSpacing(2);
    text16Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    //
    // end text cell
    //
    cellView15.setContentView( text16Cell);
    //
    // end N4TemplateCellview
    //
    row14.addCell(cellView15);
    //
    // N4TemplateCellview
    //
    N4TemplateCellView cellView17 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    //
    // valueText cell
    //
    final N4TemplateValueCellView value18Cell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    value18Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    value18Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    //
    // end valueText cell
    //
    cellView17.setContentView( value18Cell);
    //
    // end N4TemplateCellview
    //
    row14.addCell(cellView17);
    //
    // end row
    //
    api.addRow(row14);
    //
    // row
    //
    N4TemplateRow row19 = new N4TemplateRow( N4TemplateRow.RowSpacing.M);
    //
    // N4TemplateCellview
    //
    N4TemplateCellView cellView20 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    //
    // valueText cell
    //
    final N4TemplateValueCellView value21Cell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
    // This value cell is the only cell in its row. Its content is a fixed translated draft label,
    // with no data from the item.
    value21Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    value21Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    //
    // end valueText cell
    //
    cellView20.setContentView( value21Cell);
    //
    // end N4TemplateCellview
    //
    row19.addCell(cellView20);
    //
    // end row
    //
    api.addRow(row19);
    //
    // row
    //
    N4TemplateRow row22 = new N4TemplateRow( N4TemplateRow.RowSpacing.M);
    //
    // N4TemplateCellview
    //
    N4TemplateCellView cellView23 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    //
    // horizontalDivider cell
    //
    N4TemplateHorizontalDividerCellView horizontalDivider24Cell = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
    horizontalDivider24Cell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    //
    // end horizontalDivider cell
    //
    cellView23.setContentView( horizontalDivider24Cell);
    //
    // end N4TemplateCellview
    //
    row22.addCell(cellView23);
    //
    // end row
    //
    api.addRow(row22);
    //
    // row
    //
    N4TemplateRow row25 = new N4TemplateRow( N4TemplateRow.RowSpacing.M);
    //
    // N4TemplateCellview
    //
    N4TemplateCellView cellView26 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    //
    // text cell
    //
    final N4TemplateTextCellView text27Cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    text27Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    text27Cell.setLineSpacing(2);
    text27Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    //
    // end text cell
    //
    cellView26.setContentView( text27Cell);
    //
    // end N4TemplateCellview
    //
    row25.addCell(cellView26);
    //
    // N4TemplateCellview
    //
    N4TemplateCellView cellView28 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    //
    // text cell
    //
    final N4TemplateTextCellView text29Cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    // In the last row both cells are AUTO_SIZE, unlike the other two-cell rows.
    text29Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    text29Cell.setLineSpacing(2);
    text29Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    //
    // end text cell
    //
    cellView28.setContentView( text29Cell);
    //
    // end N4TemplateCellview
    //
    row25.addCell(cellView28);
    //
    // end row
    //
    api.addRow(row25);

    // The cells are created once, above, and this provider only changes their content. Each
    // updateTemplate call overwrites every cell, so the same rows can be refilled with another
    // item's data. The cells are declared final so that this anonymous class can capture them.
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      @Override
      public void updateTemplate(Object data,
                                 Object collectionTemplateBuilderData, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType)
      {
        // Each update reads the data passed to this call, not the data given when the rows were
        // built. Anything other than a SalesReturnTemplateValue fails here with a
        // ClassCastException.
        SalesReturnTemplateValue value = (SalesReturnTemplateValue) data;
        //
        // text3
        //
        //
        // cell 
        //
        text3Cell.setTemporalValue(
          N4TemplateBuilderBase.<TemporalValue>chooseValue(
            null,
            null,
            TemporalValue.NONE));
        text3Cell.setStatusLevel(
          N4TemplateBuilderBase.<StatusLevel>chooseValue(
            null,
            null,
            StatusLevel.NONE));        
        // A new portion builder is created on every update. Content from an earlier update
        // therefore cannot accumulate in the cell.
        N4TemplatePortionBuilder text3PortionBuilder = new N4TemplatePortionBuilder(value);
        // The merchant name is appended without a set-or-not check. Unlike the number cell beside
        // it, this cell has no fallback text.
        text3PortionBuilder.appendValue(value.getMerchantName(), null);
        text3Cell.setContent( text3PortionBuilder.getSpannableText());
        //
        // end cell 
        //
        //
        // end text3
        //
        //
        // text5
        //
        //
        // cell 
        //
        text5Cell.setTemporalValue(
          N4TemplateBuilderBase.<TemporalValue>chooseValue(
            null,
            null,
            TemporalValue.NONE));
        text5Cell.setStatusLevel(
          N4TemplateBuilderBase.<StatusLevel>chooseValue(
            null,
            null,
            StatusLevel.NONE));        
        N4TemplatePortionBuilder text5PortionBuilder = new N4TemplatePortionBuilder(value);
        // The number and no-number branches use the same path in swapped positions. The right-hand
        // cell of the top row therefore shows either the formatted number or the translated
        // no-number text.
        if ( N4TemplateBuilderBase.whenSetOrNot(value, "salesReturnNumber", null))
        {
          // The return number is passed to the translation under the name number. That name has to
          // match the parameter the translated text uses.
          text5PortionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.salesReturnNumber",  N4TemplateBuilderBase.<Object>toHashMap("number", PathSelector.select(value, "salesReturnNumber")));
        }
        // This is the complement of the check above, where salesReturnNumber has to be unset.
        if ( N4TemplateBuilderBase.whenSetOrNot(value, null, "salesReturnNumber"))
        {
          text5PortionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.noSalesReturnNumber");
        }
        text5Cell.setContent( text5PortionBuilder.getSpannableText());
        //
        // end cell 
        //
        //
        // end text5
        //
        //
        // text11
        //
        //
        // cell 
        //
        text11Cell.setTemporalValue(
          N4TemplateBuilderBase.<TemporalValue>chooseValue(
            null,
            TemporalValue.NONE,
            TemporalValue.NONE));
        text11Cell.setStatusLevel(
          N4TemplateBuilderBase.<StatusLevel>chooseValue(
            null,
            StatusLevel.NONE,
            StatusLevel.NONE));        
        N4TemplatePortionBuilder text11PortionBuilder = new N4TemplatePortionBuilder(value);
        // The next five checks follow one convention: the second argument of whenSetOrNot names a
        // path that has to be set and the third names one that has to be unset. Together they
        // split the primary line into five cases: name only, company only, both, neither but a
        // return number, and none of the three. Exactly one portion is appended per update.
        if ( N4TemplateBuilderBase.whenSetOrNot(value, "customerName", "customerCompanyName"))
        {
          text11PortionBuilder.appendValue(value.getCustomerName(), null);
        }
        if ( N4TemplateBuilderBase.whenSetOrNot(value, "customerCompanyName", "customerName"))
        {
          text11PortionBuilder.appendValue(value.getCustomerCompanyName(), null);
        }
        // This branch covers both being set. The single-field branches above each require the
        // other field to be unset, so the name is never appended twice.
        if ( N4TemplateBuilderBase.whenSetOrNot(value, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(value, "customerCompanyName", null))
        {
          text11PortionBuilder.appendValue(value.getCustomerName(), null);
          // The de-emphasis opens before the separator and closes after the company name. With
          // name "A" and company "B", this gives "A", then a dot separator and "B", with the
          // separator and "B" de-emphasized. Keep the two calls paired.
          text11PortionBuilder.appendDeemphasis();
          text11PortionBuilder.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT);
          text11PortionBuilder.appendValue(value.getCustomerCompanyName(), null);
          text11PortionBuilder.endDeemphasis();
        }
        // This is the fallback when no customer is identified: it shows the same translated number
        // text as the top row. The combined conditions require salesReturnNumber set, and
        // customerName and customerCompanyName both unset.
        if ( N4TemplateBuilderBase.whenSetOrNot(value, "salesReturnNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(value, null, "customerCompanyName"))
        {
          text11PortionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.salesReturnNumber",  N4TemplateBuilderBase.<Object>toHashMap("number", PathSelector.select(value, "salesReturnNumber")));
        }
        // This runs only when all three paths are unset, so the primary line is never left empty
        // by the cases above.
        if ( N4TemplateBuilderBase.whenSetOrNot(value, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(value, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(value, null, "salesReturnNumber"))
        {
          text11PortionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.noSalesReturnNumber");
        }
        text11Cell.setContent( text11PortionBuilder.getSpannableText());
        //
        // end cell 
        //
        //
        // end text11
        //
        //
        // value13
        //
        //
        // cell 
        //
        value13Cell.setTemporalValue(
          N4TemplateBuilderBase.<TemporalValue>chooseValue(
            null,
            TemporalValue.NONE,
            TemporalValue.NONE));
        value13Cell.setStatusLevel(
          N4TemplateBuilderBase.<StatusLevel>chooseValue(
            null,
            StatusLevel.NONE,
            StatusLevel.NONE));        
        N4TemplatePortionBuilder value13PortionBuilder = new N4TemplatePortionBuilder(value);
        // The unpaid amount goes into the primary value cell, aligned right beside the customer
        // line.
        value13PortionBuilder.appendValue(value.getUnpaidAmount(), null);
        value13Cell.setContent( value13PortionBuilder.getSpannableText());
        //
        // end cell 
        //
        //
        // end value13
        //
        //
        // text16
        //
        //
        // cell 
        //
        text16Cell.setTemporalValue(
          N4TemplateBuilderBase.<TemporalValue>chooseValue(
            null,
            null,
            TemporalValue.NONE));
        text16Cell.setStatusLevel(
          N4TemplateBuilderBase.<StatusLevel>chooseValue(
            null,
            null,
            StatusLevel.NONE));        
        N4TemplatePortionBuilder text16PortionBuilder = new N4TemplatePortionBuilder(value);
        // The return line items are appended as a single value, without a condition.
        text16PortionBuilder.appendValue(value.getReturnLineItems(), null);
        text16Cell.setContent( text16PortionBuilder.getSpannableText());
        //
        // end cell 
        //
        //
        // end text16
        //
        //
        // value18
        //
        //
        // cell 
        //
        value18Cell.setTemporalValue(
          N4TemplateBuilderBase.<TemporalValue>chooseValue(
            null,
            TemporalValue.NONE,
            TemporalValue.NONE));
        value18Cell.setStatusLevel(
          N4TemplateBuilderBase.<StatusLevel>chooseValue(
            null,
            StatusLevel.NONE,
            StatusLevel.NONE));        
        N4TemplatePortionBuilder value18PortionBuilder = new N4TemplatePortionBuilder(value);
        // The list of return types fills the secondary value cell beside the line items.
        value18PortionBuilder.appendValue(value.getListOfReturnTypes(), null);
        value18Cell.setContent( value18PortionBuilder.getSpannableText());
        //
        // end cell 
        //
        //
        // end value18
        //
        //
        // value21
        //
        //
        // cell 
        //
        value21Cell.setTemporalValue(
          N4TemplateBuilderBase.<TemporalValue>chooseValue(
            null,
            TemporalValue.NONE,
            TemporalValue.NONE));
        value21Cell.setStatusLevel(
          N4TemplateBuilderBase.<StatusLevel>chooseValue(
            null,
            StatusLevel.NONE,
            StatusLevel.NONE));        
        N4TemplatePortionBuilder value21PortionBuilder = new N4TemplatePortionBuilder(value);
        // The label does not depend on value. It is rebuilt on each update only because every cell
        // is refilled the same way.
        value21PortionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.draft");
        value21Cell.setContent( value21PortionBuilder.getSpannableText());
        //
        // end cell 
        //
        //
        // end value21
        //
        //
        // text27
        //
        //
        // cell 
        //
        text27Cell.setTemporalValue(
          N4TemplateBuilderBase.<TemporalValue>chooseValue(
            null,
            null,
            TemporalValue.NONE));
        text27Cell.setStatusLevel(
          N4TemplateBuilderBase.<StatusLevel>chooseValue(
            null,
            null,
            StatusLevel.NONE));        
        N4TemplatePortionBuilder text27PortionBuilder = new N4TemplatePortionBuilder(value);
        // The icon and the date are appended together under one condition. This keeps the icon
        // from appearing without its value.
        if ( N4TemplateBuilderBase.whenSetOrNot(value, "salesReturnDate", null))
        {
          text27PortionBuilder.appendIcon("SalesReturn", false);
          text27PortionBuilder.appendValue(value.getSalesReturnDate(), null);
        }
        // The dot separator is appended only when both the date and the staff member are present.
        // A lone date or a lone staff name therefore never carries a separator. This check must
        // stay between the two blocks it separates.
        if ( N4TemplateBuilderBase.whenSetOrNot(value, "salesReturnDate", null) && N4TemplateBuilderBase.whenSetOrNot(value, "staffMemberName", null))
        {
          text27PortionBuilder.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT);
        }
        // The icon and the staff member name are also appended as a pair. This block runs
        // independently of the date block.
        if ( N4TemplateBuilderBase.whenSetOrNot(value, "staffMemberName", null))
        {
          text27PortionBuilder.appendIcon("UserAccount", false);
          text27PortionBuilder.appendValue(value.getStaffMemberName(), null);
        }
        text27Cell.setContent( text27PortionBuilder.getSpannableText());
        //
        // end cell 
        //
        //
        // end text27
        //
        //
        // text29
        //
        //
        // cell 
        //
        text29Cell.setTemporalValue(
          N4TemplateBuilderBase.<TemporalValue>chooseValue(
            null,
            null,
            TemporalValue.NONE));
        text29Cell.setStatusLevel(
          N4TemplateBuilderBase.<StatusLevel>chooseValue(
            null,
            null,
            StatusLevel.NONE));        
        N4TemplatePortionBuilder text29PortionBuilder = new N4TemplatePortionBuilder(value);
        // The last saved info fills the right-hand context cell, opposite the date and staff
        // portion.
        text29PortionBuilder.appendValue(value.getLastSavedInfo(), null);
        text29Cell.setContent( text29PortionBuilder.getSpannableText());
        //
        // end cell 
        //
        //
        // end text29
        //
      }
    };
  }

}
