package com.n4.framework.ui.templates.ui.templates.inventory;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.PurchaseOrderTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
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
 * Holds the generated layout for purchase order placard list rows. The method below adds its rows
 * once and returns a provider that refills the same views for each item.
 */
public class PurchaseOrderTemplateValueTemplateAPI extends N4TemplateAPIBase {

  // Builds the placard list rows for an active purchase order without supplier address and
  // returns a provider that fills their cells with the values of a purchase order.
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderActive_noSupplierAddressVariant1(
    final N4TemplateRowAPI api, final Object itemValue, final Object headerValue,
    final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {

    // The cells built below are captured by the returned provider. Rows appear in the order they
    // are passed to api.addRow, so reordering those calls reorders the placard.
    final Context ctx = api.getViewContext();
    // An item that is not a PurchaseOrderTemplateValue throws ClassCastException here.
    final PurchaseOrderTemplateValue value = (PurchaseOrderTemplateValue) itemValue;

    // orderNr
    final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    final N4TemplateCellView row1cell1View = new N4TemplateCellView(ctx, 
        N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Row 1 left cell shows the supplier header or, when there is no supplier, the translated
    // order number.
    final N4TemplateTextCellView orderNrCell = new N4TemplateTextCellView(ctx, 
        N4TemplateCellBaseContentAPI.CellSize.M, 
        N4TemplateFormattingClass.PRIMARY);
    orderNrCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    orderNrCell.setLineSpacing(2);
    orderNrCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    row1cell1View.setContentView(orderNrCell);
    row1.addCell(row1cell1View);

    // amountCell
    final N4TemplateCellView row1cell2View = new N4TemplateCellView(ctx, 
        N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // Row 1 right cell shows the purchase order amount and is sized to its content.
    final N4TemplateValueCellView amountCell = new N4TemplateValueCellView(ctx, 
        N4TemplateCellBaseContentAPI.CellSize.M, 
        N4TemplateValueCellView.FormattingClass.PRIMARY);
    amountCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    amountCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    row1cell2View.setContentView(amountCell);
    row1.addCell(row1cell2View);
    api.addRow(row1);

    // row number 2
    final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    final N4TemplateCellView row2cell1View = new N4TemplateCellView(ctx, 
        N4TemplateCellView.TemplateType.AUTO_SIZE);
    // This left cell of row 2 receives the line items value in updateTemplate, not a fixed label.
    final N4TemplateTextCellView lineItemsLabelCell = new N4TemplateTextCellView(ctx, 
        N4TemplateCellBaseContentAPI.CellSize.M, 
        N4TemplateFormattingClass.ADDITIONAL);
    lineItemsLabelCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    lineItemsLabelCell.setLineSpacing(2);
    lineItemsLabelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    row2cell1View.setContentView(lineItemsLabelCell);
    row2.addCell(row2cell1View);

    // delivery date
    final N4TemplateCellView row2cell2View = new N4TemplateCellView(ctx, 
        N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // This right cell of row 2 receives the delivery date in updateTemplate.
    final N4TemplateValueCellView lineItemsCell = new N4TemplateValueCellView(ctx, 
        N4TemplateCellBaseContentAPI.CellSize.M, 
        N4TemplateValueCellView.FormattingClass.SECONDARY);
    lineItemsCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    lineItemsCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    row2cell2View.setContentView(lineItemsCell);
    row2.addCell(row2cell2View);
    api.addRow(row2);

    // row number 3
    final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    final N4TemplateCellView row3cell1View = new N4TemplateCellView(ctx, 
        N4TemplateCellView.TemplateType.AUTO_SIZE);
    // This cell is filled only with a medium space, so the status badge on the right is the
    // visible content of row 3.
    final N4TemplateTextCellView deliveryDateLabelCell = new N4TemplateTextCellView(ctx, 
        N4TemplateCellBaseContentAPI.CellSize.M, 
        N4TemplateFormattingClass.ADDITIONAL);
    deliveryDateLabelCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    deliveryDateLabelCell.setLineSpacing(2);
    deliveryDateLabelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    row3cell1View.setContentView(deliveryDateLabelCell);
    row3.addCell(row3cell1View);

    // cellValuePOState
    final N4TemplateCellView row3cell2View = new N4TemplateCellView(ctx, 
        N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // The badge is bounded to medium size and centred vertically, while the text cells align on
    // the baseline.
    final N4TemplateBadgeCellView statusBadgeCell = new N4TemplateBadgeCellView(ctx);
    statusBadgeCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
    statusBadgeCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    row3cell2View.setContentView(statusBadgeCell);
    row3.addCell(row3cell2View);
    api.addRow(row3);

    // separator row
    final N4TemplateRow separatorRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    final N4TemplateCellView separatorRow1Cell1View = new N4TemplateCellView(ctx, 
        N4TemplateCellView.TemplateType.AUTO_SIZE);
    // The only cell of this row holds the divider between the upper three rows and row 4.
    final N4TemplateHorizontalDividerCellView separatorView = new N4TemplateHorizontalDividerCellView(ctx, 
        N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, 
        N4TemplateCellBaseContentAPI.CellSize.NONE, 
        false);
    separatorView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    separatorRow1Cell1View.setContentView(separatorView);
    separatorRow1.addCell(separatorRow1Cell1View);
    api.addRow(separatorRow1);

    // row number 4
    final N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    final N4TemplateCellView row4cell1View = new N4TemplateCellView(ctx, 
        N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Receives the optional RFQ number, the delivery address and the optional purchaser name.
    final N4TemplateTextCellView addressCell = new N4TemplateTextCellView(ctx, 
        N4TemplateCellBaseContentAPI.CellSize.M, 
        N4TemplateFormattingClass.CONTEXT);
    addressCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    addressCell.setLineSpacing(2);
    addressCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    row4cell1View.setContentView(addressCell);
    row4.addCell(row4cell1View);

    // order number and date
    final N4TemplateCellView row4cell2View = new N4TemplateCellView(ctx, 
        N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Receives the translated order number followed by a dot and the order date.
    final N4TemplateTextCellView dateCell = new N4TemplateTextCellView(ctx, 
        N4TemplateCellBaseContentAPI.CellSize.M, 
        N4TemplateFormattingClass.CONTEXT);
    dateCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    dateCell.setLineSpacing(2);
    dateCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    row4cell2View.setContentView(dateCell);
    row4.addCell(row4cell2View);
    api.addRow(row4);

    return new N4TemplateProvider.TemplateUpdateProvider() {
          @Override
          public void updateTemplate(Object itemValue, Object headerValue, 
              N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
            // Cast again because the provider is called with the value of each item, not the one
            // passed when the layout was built.
            final PurchaseOrderTemplateValue cv = (PurchaseOrderTemplateValue)itemValue;
              orderNrCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
              orderNrCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
              // Each cell gets a fresh builder on every call, and every cell's content is set.
              // Nothing from the previously shown item stays in these reused views.
              final N4TemplatePortionBuilder content = new N4TemplatePortionBuilder(cv);
              {// begin supplier or order number
                // Together with the next three checks, this one covers four cases, as their end
                // comments name them: both names set, only supplierName, only supplierCompanyName,
                // and neither. The header therefore shows a supplier or the order number.
                if (N4TemplateBuilderBase.whenSetOrNot(cv, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(cv, "supplierCompanyName", null)) {
                  {// begin SUPPLIER_COMPANY_NAME . SUPPLIER_NAME
                    content.appendValue(cv.getSupplierCompanyName(), null);
                    // deemphasis
                    content.appendDeemphasis();
                    content.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    content.appendValue(cv.getSupplierName(), null);
                    // endDeemphasis
                    content.endDeemphasis();
                  }// end SUPPLIER_COMPANY_NAME . SUPPLIER_NAME
                }// end when SUPPLIER_NAME && SUPPLIER_COMPANY_NAME
                if (N4TemplateBuilderBase.whenSetOrNot(cv, "supplierName", "supplierCompanyName")) {
                  {// begin SUPPLIER_NAME
                    content.appendValue(cv.getSupplierName(), null);
                  }// end SUPPLIER_NAME
                }// end when SUPPLIER_NAME
                if (N4TemplateBuilderBase.whenSetOrNot(cv, "supplierCompanyName", "supplierName")) {
                  {// begin SUPPLIER_COMPANY_NAME
                    content.appendValue(cv.getSupplierCompanyName(), null);
                  }// end SUPPLIER_COMPANY_NAME
                }// end when SUPPLIER_COMPANY_NAME
                // With no supplier, the order number shows here as well as in row 4.
                if (N4TemplateBuilderBase.whenSetOrNot(cv, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(cv, null, "supplierCompanyName")) {
                  {// begin translate with params
                    content.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap("number", 
                                                                                                                                                                                            PathSelector.select(cv, "poNumber")));
                  }// end translate with params
                }// end when neither supplierName nor supplierCompanyName
              }// end supplier or order number
              orderNrCell.setContent(content.getSpannableText());
              amountCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
              amountCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
              final N4TemplatePortionBuilder content1 = new N4TemplatePortionBuilder(cv);
              {// begin PO_AMOUNT
                content1.appendValue(cv.getPoAmount(), null);
              }// end PO_AMOUNT
              amountCell.setContent(content1.getSpannableText());
              lineItemsLabelCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
              lineItemsLabelCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
              final N4TemplatePortionBuilder content2 = new N4TemplatePortionBuilder(cv);
              {// begin LINE_ITEMS
                content2.appendValue(cv.getLineItems(), null);
              }// end LINE_ITEMS
              lineItemsLabelCell.setContent(content2.getSpannableText());
              lineItemsCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
              lineItemsCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
              final N4TemplatePortionBuilder content3 = new N4TemplatePortionBuilder(cv);
              {// begin DELIVERY_DATE
                content3.appendValue(cv.getDeliveryDate(), null);
              }// end DELIVERY_DATE
              lineItemsCell.setContent(content3.getSpannableText());
              deliveryDateLabelCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
              deliveryDateLabelCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
              final N4TemplatePortionBuilder content4 = new N4TemplatePortionBuilder(cv);
              // space
              content4.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
              deliveryDateLabelCell.setContent(content4.getSpannableText());
              {// cell content value
                // status badge
                statusBadgeCell.setText(null,
                                        N4TemplateBuilderBase.objectToString(cv.getPoProcessingStatus()),
                                        null);
                statusBadgeCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                statusBadgeCell.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                statusBadgeCell.setDisplayMode(N4TemplateBuilderBase.<RibbonAndBadgeCellDisplayMode>chooseValue(null, 
                                                                                                                (RibbonAndBadgeCellDisplayMode)RibbonAndBadgeCellDisplayMode.NORMAL,
                                                                                                                (RibbonAndBadgeCellDisplayMode)RibbonAndBadgeCellDisplayMode.NORMAL));
              }// end cell content value
              addressCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
              addressCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
              final N4TemplatePortionBuilder content5 = new N4TemplatePortionBuilder(cv);
              {// begin when REFERENCED_R_F_Q_NUMBER
                // The dot after the RFQ number is added only inside this branch, so no leading
                // separator appears when there is no RFQ number.
                if (N4TemplateBuilderBase.whenSetOrNot(cv, "referencedRFQNumber", null)) {
                  {// begin string icon
                    content5.appendIcon("RequestForQuote", false);
                  }// end string icon
                  {// begin translate with params
                    content5.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", 
                                                                                                                                                                                                        PathSelector.select(cv, "referencedRFQNumber")));
                  }// end translate with params
                  // separator
                  content5.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
              }// end when REFERENCED_R_F_Q_NUMBER
              {// begin DELIVERY_ADDRESS
                {// begin string icon
                  // The delivery address is appended in every case, so the optional RFQ and
                  // purchaser parts are separated against it.
                  content5.appendIcon("DeliveryAddress", false);
                }// end string icon
                content5.appendValue(cv.getDeliveryAddress(), null);
              }// end DELIVERY_ADDRESS
              {// begin when PURCHASER_NAME is set
                if (N4TemplateBuilderBase.whenSetOrNot(cv, "purchaserName", null)) {
                  {// begin separator
                    // The dot goes before the purchaser part, so it only appears when a purchaser
                    // name follows the address.
                    content5.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                  }// end separator
                  {// begin string icon
                    content5.appendIcon("UserAccount", false);
                  }// end string icon
                  {// begin PURCHASER_NAME
                    content5.appendValue(cv.getPurchaserName(), null);
                  }// end PURCHASER_NAME
                }
              }// end when PURCHASER_NAME is set
              addressCell.setContent(content5.getSpannableText());
              dateCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
              dateCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
              final N4TemplatePortionBuilder content7 = new N4TemplatePortionBuilder(cv);
              {// begin translate with params
                // Uses the same translation key and poNumber parameter as the row 1 fallback.
                content7.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap("number", 
                                                                                                                                                                                        PathSelector.select(cv, "poNumber")));
              }// end translate with params
              // separator
              content7.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
              {// begin PO_DATE
                content7.appendValue(cv.getPoDate(), null);
              }// end PO_DATE
              dateCell.setContent(content7.getSpannableText());
          }// end updateTemplate
        };// end return new TemplateUpdateProvider
  }

}
