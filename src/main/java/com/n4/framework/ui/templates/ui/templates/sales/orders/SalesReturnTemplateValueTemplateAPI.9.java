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
 * Template API for the sales return header. It builds four content rows, with a divider row
 * between rows 1 and 2 and another between rows 3 and 4, and returns an updater that fills those
 * rows.
 */
public class SalesReturnTemplateValueTemplateAPI
    extends N4TemplateAPIBase {

  /**
   * Lays out the rows and cells of the sales return header on the given row API
   * and returns an updater that fills those cells from a sales return value.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderPLACARD_HEADERn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderGeneric_noInvoiceAddressVariant1(
          N4TemplateRowAPI aRowAPI,
          Object aData,
          Object aStyleSetProvider,
          N4TemplateBoxType aTemplateBoxType,
          N4BasicTemplateStyleSetType aTemplateSetType)
  {

    final N4TemplateRowAPI SRowAPI = aRowAPI;
    final Context SContext = aRowAPI.getViewContext();
    
    // aData must be a SalesReturnTemplateValue; any other type throws ClassCastException here,
    // before any row is added.
    final SalesReturnTemplateValue SData = (SalesReturnTemplateValue) aData;

    //Row 1
    final N4TemplateRow GRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // In rows 1 to 3 the left cell is AUTO_SIZE and the right cell is CONTENT_SIZE. Row 4 uses
    // AUTO_SIZE for both of its cells.
    final N4TemplateTextCellView GMerchantName = new N4TemplateTextCellView(
            SContext,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.ADDITIONAL);
    GMerchantName.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    GMerchantName.setLineSpacing(2);
    GMerchantName.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    final N4TemplateCellView GMerchantNameCell = new N4TemplateCellView(SContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    GMerchantNameCell.setContentView(GMerchantName);
    GRow1.addCell(GMerchantNameCell);
    final N4TemplateTextCellView GSalesReturnNumberLabel = new N4TemplateTextCellView(
            SContext,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.ADDITIONAL);
    GSalesReturnNumberLabel.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    GSalesReturnNumberLabel.setLineSpacing(2);
    GSalesReturnNumberLabel.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    final N4TemplateCellView GSalesReturnNumberLabelCell = new N4TemplateCellView(SContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    GSalesReturnNumberLabelCell.setContentView(GSalesReturnNumberLabel);
    GRow1.addCell(GSalesReturnNumberLabelCell);
    SRowAPI.addRow(GRow1);

    // Divider between row 1 and row 2. 
    final N4TemplateRow GDividerRow1Row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    final N4TemplateHorizontalDividerCellView GDividerRow1Row2Divider = new N4TemplateHorizontalDividerCellView(
            SContext, 
            N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, 
            N4TemplateCellBaseContentAPI.CellSize.NONE,
            false);
    GDividerRow1Row2Divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    final N4TemplateCellView GDividerRow1Row2DividerCell = new N4TemplateCellView(SContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    GDividerRow1Row2DividerCell.setContentView(GDividerRow1Row2Divider);
    GDividerRow1Row2.addCell(GDividerRow1Row2DividerCell);
    SRowAPI.addRow(GDividerRow1Row2);

    //Row 2
    final N4TemplateRow GRow2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    final N4TemplateTextCellView GCustomer = new N4TemplateTextCellView(
            SContext,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.PRIMARY);
    GCustomer.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    GCustomer.setLineSpacing(2);
    GCustomer.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    final N4TemplateCellView GCustomerCell = new N4TemplateCellView(SContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    GCustomerCell.setContentView(GCustomer);
    GRow2.addCell(GCustomerCell);
    final N4TemplateFormattedTextCellView GAmount = new N4TemplateFormattedTextCellView(
            SContext,
            N4TemplateCellBaseContentAPI.CellSize.M);
    GAmount.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    GAmount.setLineSpacing(2);
    GAmount.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    final N4TemplateCellView GAmountCell = new N4TemplateCellView(SContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    GAmountCell.setContentView(GAmount);
    GRow2.addCell(GAmountCell);
    SRowAPI.addRow(GRow2);

    //Row 3
    final N4TemplateRow GRow3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    final N4TemplateTextCellView GLineItems = new N4TemplateTextCellView(
            SContext,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.ADDITIONAL);
    GLineItems.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    GLineItems.setLineSpacing(2);
    GLineItems.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    final N4TemplateCellView GLineItemsCell = new N4TemplateCellView(SContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    GLineItemsCell.setContentView(GLineItems);
    GRow3.addCell(GLineItemsCell);
    // Unlike the other content cells, this is a value cell with its own FormattingClass, and it
    // gets no line spacing.
    final N4TemplateValueCellView GReturnTypes = new N4TemplateValueCellView(
            SContext,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.SECONDARY);
    GReturnTypes.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    GReturnTypes.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    final N4TemplateCellView GReturnTypesCell = new N4TemplateCellView(SContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    GReturnTypesCell.setContentView(GReturnTypes);
    GRow3.addCell(GReturnTypesCell);
    SRowAPI.addRow(GRow3);

    // Divider between row 3 and row 4. 
    final N4TemplateRow GDividerRow3Row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    final N4TemplateHorizontalDividerCellView GDividerRow3Row4Divider = new N4TemplateHorizontalDividerCellView(
            SContext, 
            N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, 
            N4TemplateCellBaseContentAPI.CellSize.NONE,
            false);
    GDividerRow3Row4Divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    final N4TemplateCellView GDividerRow3Row4DividerCell = new N4TemplateCellView(SContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    GDividerRow3Row4DividerCell.setContentView(GDividerRow3Row4Divider);
    GDividerRow3Row4.addCell(GDividerRow3Row4DividerCell);
    SRowAPI.addRow(GDividerRow3Row4);

    //Row 4
    final N4TemplateRow GRow4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    final N4TemplateTextCellView GDate = new N4TemplateTextCellView(
            SContext,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.CONTEXT);
    GDate.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    GDate.setLineSpacing(2);
    GDate.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    final N4TemplateCellView GDateCell = new N4TemplateCellView(SContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    GDateCell.setContentView(GDate);
    GRow4.addCell(GDateCell);
    final N4TemplateTextCellView GReferences = new N4TemplateTextCellView(
            SContext,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.CONTEXT);
    GReferences.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    GReferences.setLineSpacing(2);
    GReferences.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    final N4TemplateCellView GReferencesCell = new N4TemplateCellView(SContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    GReferencesCell.setContentView(GReferences);
    GRow4.addCell(GReferencesCell);
    SRowAPI.addRow(GRow4);

    // The updater keeps the cell views created above and writes into them on every call, so those
    // views must not be replaced after layout. Each call starts new portion builders and sets
    // every cell's content again, so no text carries over from an earlier value.
    return new N4TemplateProvider.TemplateUpdateProvider() {
    
        @Override
        public void updateTemplate(
              Object aData, 
              Object aStyleSetProvider, 
              N4TemplateBoxType aTemplateBoxType, 
              N4BasicTemplateStyleSetType aTemplateSetType)
        {
          // This casts the updater's own aData argument, not the one given to layout. Each update
          // can therefore bring a different value, but it must still be a SalesReturnTemplateValue
          // or the cast throws ClassCastException.
          final SalesReturnTemplateValue SValue = (SalesReturnTemplateValue) aData;

          //Row 1

          //Merchant Name
          GMerchantName.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          
          GMerchantName.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          
          final N4TemplatePortionBuilder GMerchantNamePortionBuilder = new N4TemplatePortionBuilder(SValue);
          GMerchantNamePortionBuilder.appendValue(SValue.getMerchantName(), null);
          GMerchantName.setContent(GMerchantNamePortionBuilder.getSpannableText());

          //Sales Return Number
          GSalesReturnNumberLabel.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          
          GSalesReturnNumberLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          
          final N4TemplatePortionBuilder GSalesReturnNumberLabelPortionBuilder = new N4TemplatePortionBuilder(SValue);
          // These two tests put salesReturnNumber in opposite argument positions. The first fills
          // the "number" parameter from that path through PathSelector, and the second shows the
          // noSalesReturnNumber text in its place.
          if (N4TemplateBuilderBase.whenSetOrNot(SValue, "salesReturnNumber", null))
          {
            GSalesReturnNumberLabelPortionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.salesReturnNumber" , N4TemplateBuilderBase.toHashMap(
                "number", PathSelector.select(SValue, "salesReturnNumber")
            ));
          }
          if (N4TemplateBuilderBase.whenSetOrNot(SValue, null, "salesReturnNumber"))
          {
            GSalesReturnNumberLabelPortionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.noSalesReturnNumber");
          }
          GSalesReturnNumberLabel.setContent(GSalesReturnNumberLabelPortionBuilder.getSpannableText());

          //Row 2
          
          //Customer
          GCustomer.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          
          GCustomer.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          
          final N4TemplatePortionBuilder GCustomerPortionBuilder = new N4TemplatePortionBuilder(SValue);
          // The two single-name branches swap customerName and customerCompanyName between the
          // second and third arguments. The branch after them names both in the second position
          // and shows the company name after a dot separator, deemphasised.
          if (N4TemplateBuilderBase.whenSetOrNot(SValue, "customerName", "customerCompanyName"))
          {
            GCustomerPortionBuilder.appendValue(SValue.getCustomerName(), null);
          }
          if (N4TemplateBuilderBase.whenSetOrNot(SValue, "customerCompanyName", "customerName"))
          {
            GCustomerPortionBuilder.appendValue(SValue.getCustomerCompanyName(), null);
          }
          if (N4TemplateBuilderBase.whenSetOrNot(SValue, "customerName", null) && 
              N4TemplateBuilderBase.whenSetOrNot(SValue, "customerCompanyName", null)) 
          {
            GCustomerPortionBuilder.appendValue(SValue.getCustomerName(), null);
            GCustomerPortionBuilder.appendDeemphasis();
            GCustomerPortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
            GCustomerPortionBuilder.appendValue(SValue.getCustomerCompanyName(), null);
            GCustomerPortionBuilder.endDeemphasis();
          }
          // Here and in the branch below, both name paths sit in the third argument position. This
          // branch uses the same translation key and "number" parameter as the number label in row
          // 1. The branch below also puts salesReturnNumber in the third position and shows the
          // noSalesReturnNumber text.
          if (N4TemplateBuilderBase.whenSetOrNot(SValue, "salesReturnNumber" , "customerName") && 
              N4TemplateBuilderBase.whenSetOrNot(SValue, null,  "customerCompanyName"))
          {
            GCustomerPortionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.salesReturnNumber" , N4TemplateBuilderBase.toHashMap(
                "number", PathSelector.select(SValue, "salesReturnNumber")
            ));
          }
          if (N4TemplateBuilderBase.whenSetOrNot(SValue, null, "customerName") && 
                  N4TemplateBuilderBase.whenSetOrNot(SValue, null, "customerCompanyName") &&
                  N4TemplateBuilderBase.whenSetOrNot(SValue, null, "salesReturnNumber"))
          {
            GCustomerPortionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.noSalesReturnNumber");
          }
          GCustomer.setContent(GCustomerPortionBuilder.getSpannableText());

          //Amount
          final N4TemplatePortionBuilder GAmountPortionBuilder = new N4TemplatePortionBuilder(SValue);
          // Three value classes are opened and closed in turn. Each appendValueClass needs its
          // endValueClass before the next one opens, and a deemphasis inside a class must end
          // before that class ends. The first two classes both hold the paid amount, under tests
          // that put unpaidAmount in opposite argument positions; only the first one deemphasises
          // it.
          GAmountPortionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, 
                  N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE),
                  N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
          if (N4TemplateBuilderBase.whenSetOrNot(SValue, "unpaidAmount", null))
          {
            GAmountPortionBuilder.appendDeemphasis();
            GAmountPortionBuilder.appendValue(SValue.getPaidAmount(), null);
            GAmountPortionBuilder.endDeemphasis();
          }
          GAmountPortionBuilder.endValueClass();
          GAmountPortionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, 
                  N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE),
                  N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          if (N4TemplateBuilderBase.whenSetOrNot(SValue, null, "unpaidAmount"))
          {
            GAmountPortionBuilder.appendValue(SValue.getPaidAmount(), null);
          }
          GAmountPortionBuilder.endValueClass();
          // The unpaid amount is appended with no set test. This class is the only one that offers
          // StatusLevel.RED as a choice.
          GAmountPortionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, 
                  N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE),
                  N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          GAmountPortionBuilder.appendValue(SValue.getUnpaidAmount(), null);
          GAmountPortionBuilder.endValueClass();
          GAmount.setContent(GAmountPortionBuilder.getSpannableText());


          //Row 3

          //Line Items
          GLineItems.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          
          GLineItems.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          
          final N4TemplatePortionBuilder GLineItemsPortionBuilder = new N4TemplatePortionBuilder(SValue);
          // Line items and return types are appended with no set test, unlike most other parts of
          // the template.
          GLineItemsPortionBuilder.appendValue(SValue.getReturnLineItems(), null);
          
          GLineItems.setContent(GLineItemsPortionBuilder.getSpannableText());
          
          //ReturnTypes
          GReturnTypes.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          
          GReturnTypes.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          
          final N4TemplatePortionBuilder GReturnTypesPortionBuilder = new N4TemplatePortionBuilder(SValue);
          GReturnTypesPortionBuilder.appendValue(SValue.getListOfReturnTypes(), null);
          GReturnTypes.setContent(GReturnTypesPortionBuilder.getSpannableText());


          //Row 4                        
        
          //Date
          GDate.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          
          GDate.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          
          final N4TemplatePortionBuilder GDatePortionBuilder = new N4TemplatePortionBuilder(SValue);
          if (N4TemplateBuilderBase.whenSetOrNot(SValue, "salesReturnDate", null))
          {
            // The date and staff name parts each get an icon before their value, and both icons
            // pass the same false flag.
            GDatePortionBuilder.appendIcon("SalesReturn", false);
            GDatePortionBuilder.appendValue(SValue.getSalesReturnDate(), null);
          }
          // The dot is added only when both the date test and the staff name test pass, and it is
          // placed between the two parts. A date or a staff name shown on its own therefore gets
          // no separator before or after it.
          if ((N4TemplateBuilderBase.whenSetOrNot(SValue, "salesReturnDate", null)) && 
              (N4TemplateBuilderBase.whenSetOrNot(SValue, "staffMemberName", null)))
          {
            GDatePortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          }
          if (N4TemplateBuilderBase.whenSetOrNot(SValue, "staffMemberName", null))
          {
            GDatePortionBuilder.appendIcon("UserAccount", false);
            GDatePortionBuilder.appendValue(SValue.getStaffMemberName(), null);
          }
          GDate.setContent(GDatePortionBuilder.getSpannableText()); 

          //References
          GReferences.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          
          GReferences.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          
          final N4TemplatePortionBuilder GReferencesPortionBuilder = new N4TemplatePortionBuilder(SValue);
          // The notAccounted text depends only on references[0]. At most the first three
          // references are shown. Each one after the first is preceded by a dot separator, and its
          // icon and text are read through selectors on the same index.
          if (N4TemplateBuilderBase.whenSetOrNot(SValue, null, "references[0]"))
          {
            GReferencesPortionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.notAccounted");
          }
          if (N4TemplateBuilderBase.whenSetOrNot(SValue, "references[0]", null))
          {
            GReferencesPortionBuilder.appendIconWithSelector("references[0].icon", false);
            GReferencesPortionBuilder.appendSelector("references[0].text", null);
          }
          if (N4TemplateBuilderBase.whenSetOrNot(SValue, "references[1]", null))
          {
            GReferencesPortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
            GReferencesPortionBuilder.appendIconWithSelector("references[1].icon", false);
            GReferencesPortionBuilder.appendSelector("references[1].text", null);
          }
          if (N4TemplateBuilderBase.whenSetOrNot(SValue, "references[2]", null))
          {
            GReferencesPortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
            GReferencesPortionBuilder.appendIconWithSelector("references[2].icon", false);
            GReferencesPortionBuilder.appendSelector("references[2].text", null);
          }
          GReferences.setContent(GReferencesPortionBuilder.getSpannableText());
        }
        
        
    };
  }
}
