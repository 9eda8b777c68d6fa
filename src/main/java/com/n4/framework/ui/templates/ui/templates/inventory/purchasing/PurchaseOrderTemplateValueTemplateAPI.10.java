package com.n4.framework.ui.templates.ui.templates.inventory.purchasing;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.purchasing.PurchaseOrderTemplateValue;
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

public class PurchaseOrderTemplateValueTemplateAPI extends N4TemplateAPIBase {

   /**
    * Builds the rows of the draft purchase order header placard (without supplier address)
    * and returns a provider that fills those rows with the values of a purchase order.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderPLACARD_HEADERn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderDraft_noSupplierAddressVariant1(N4TemplateRowAPI templateCell, Object layoutParams, Object parentLayoutParams, N4TemplateBoxType templateStyle, N4BasicTemplateStyleSetType styleSet) {
    Context templateContext = templateCell.getViewContext();
    // Expects layoutParams to be a PurchaseOrderTemplateValue. Any other type throws a
    // ClassCastException before a single row is added.
    PurchaseOrderTemplateValue templateValue = (PurchaseOrderTemplateValue) layoutParams;

    final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      
    final N4TemplateCellView cell11 = new N4TemplateCellView(templateContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView merchantNameText = new N4TemplateTextCellView(templateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    merchantNameText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    merchantNameText.setLineSpacing(2);
    merchantNameText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell11.setContentView(merchantNameText);
    row1.addCell(cell11);
      
    // The right-hand cell is CONTENT_SIZE, so the purchase order number keeps its own width beside
    // the auto-sized merchant name.
    final N4TemplateCellView cell13 = new N4TemplateCellView(templateContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateTextCellView poNumberText = new N4TemplateTextCellView(templateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    poNumberText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    poNumberText.setLineSpacing(2);
    poNumberText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell13.setContentView(poNumberText);
    row1.addCell(cell13);
      
    // Rows appear in the order they are added. The row numbers in the update comments follow this
    // order, so both must change together.
    templateCell.addRow(row1);
      
    final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      
    final N4TemplateCellView cell21 = new N4TemplateCellView(templateContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateHorizontalDividerCellView fullWidthHorizontalDivider = new N4TemplateHorizontalDividerCellView(templateContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
    fullWidthHorizontalDivider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    cell21.setContentView(fullWidthHorizontalDivider);
    row2.addCell(cell21);
    // The divider rows 2 and 6 have no matching update step, because they carry no data.
    templateCell.addRow(row2);
      
    final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      
    final N4TemplateCellView cell31 = new N4TemplateCellView(templateContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView supplierNameText = new N4TemplateTextCellView(templateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    supplierNameText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    supplierNameText.setLineSpacing(2);
    supplierNameText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell31.setContentView(supplierNameText);
    row3.addCell(cell31);
      
    final N4TemplateCellView cell33 = new N4TemplateCellView(templateContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView poAmountText = new N4TemplateValueCellView(templateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    poAmountText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    poAmountText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell33.setContentView(poAmountText);
    row3.addCell(cell33);
      
    templateCell.addRow(row3);
      
    final N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      
    final N4TemplateCellView cell41 = new N4TemplateCellView(templateContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView lineItemsText = new N4TemplateTextCellView(templateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    lineItemsText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    lineItemsText.setLineSpacing(2);
    lineItemsText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell41.setContentView(lineItemsText);
    row4.addCell(cell41);
      
    final N4TemplateCellView cell43 = new N4TemplateCellView(templateContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView deliveryDateValue = new N4TemplateValueCellView(templateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    deliveryDateValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    deliveryDateValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell43.setContentView(deliveryDateValue);
    row4.addCell(cell43);
      
    templateCell.addRow(row4);
      
    final N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      
    final N4TemplateCellView cell51 = new N4TemplateCellView(templateContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // This is the only cell in its row. It is value-styled and right-aligned, and its text is the
    // fixed draft label, not a field of the purchase order.
    final N4TemplateValueCellView draftText = new N4TemplateValueCellView(templateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
    draftText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    draftText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell51.setContentView(draftText);
    row5.addCell(cell51);
    templateCell.addRow(row5);
      
    final N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      
    final N4TemplateCellView cell61 = new N4TemplateCellView(templateContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateHorizontalDividerCellView fullWidthHorizontalDivider2 = new N4TemplateHorizontalDividerCellView(templateContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
    fullWidthHorizontalDivider2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    cell61.setContentView(fullWidthHorizontalDivider2);
    row6.addCell(cell61);
    templateCell.addRow(row6);
      
    final N4TemplateRow row7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
   
    final N4TemplateCellView cell71 = new N4TemplateCellView(templateContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView contextText = new N4TemplateTextCellView(templateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    contextText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    contextText.setLineSpacing(2);
    contextText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell71.setContentView(contextText);
    row7.addCell(cell71);
    
    // Unlike the other right-hand cells, this one is AUTO_SIZE, so the last-saved text shares the
    // row width with the context text to its left.
    final N4TemplateCellView cell73 = new N4TemplateCellView(templateContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView lastSavedInfoText = new N4TemplateTextCellView(templateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    lastSavedInfoText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    lastSavedInfoText.setLineSpacing(2);
    lastSavedInfoText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell73.setContentView(lastSavedInfoText);
    row7.addCell(cell73);
    
    templateCell.addRow(row7);
    
    // The rows and cell views are built once, and this provider keeps the final views by capture.
    // Each update only replaces their content and never adds rows, so it can run again for another
    // purchase order without growing the layout.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      public void updateTemplate(Object object, Object layoutParams, N4TemplateBoxType templateStyle, N4BasicTemplateStyleSetType styleSet) {
        // Each call builds fresh portion builders, so text from an earlier purchase order is
        // replaced rather than appended to.
        PurchaseOrderTemplateValue purchaseOrderTemplateValue = (PurchaseOrderTemplateValue)object;
        // row 1 - begin
        merchantNameText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        merchantNameText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder merchantNameTextBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
        merchantNameTextBuilder.appendValue(purchaseOrderTemplateValue.getMerchantName(), null);
        merchantNameText.setContent(merchantNameTextBuilder.getSpannableText());

        poNumberText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        poNumberText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder poNumberTextBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
        if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue,  "poNumber", null)) {
          // The map key "number" fills the placeholder in this translation. If it is renamed here,
          // the translation text must be changed to match.
          poNumberTextBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(purchaseOrderTemplateValue, "poNumber")));
        }
        // The set check above and this unset check are mirror images. Exactly one of them holds,
        // so the cell shows either the numbered label or the no-number text, never both and never
        // neither.
        if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue,  null,"poNumber")) {
          poNumberTextBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.noPurchaseOrderNr");
        }
        poNumberText.setContent(poNumberTextBuilder.getSpannableText());
        // row 1 - end
        // row 3 - begin
        supplierNameText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        // This cell and the other cells in rows 3 to 5 pass NONE as the second choice as well as
        // the fallback. Row 1 and row 7 pass null there instead.
        supplierNameText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder supplierNameTextBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
        supplierNameTextBuilder.appendValue(purchaseOrderTemplateValue.getSupplierName(), null);
        // The deemphasis markers open and close inside the same branch, so they always come in
        // pairs. An opened deemphasis left unclosed would also dim any text appended after it.
        if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue,  "supplierRepresentativeName", null)) {
          supplierNameTextBuilder.appendDeemphasis();
          supplierNameTextBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          supplierNameTextBuilder.appendValue(purchaseOrderTemplateValue.getSupplierRepresentativeName(), null);
          supplierNameTextBuilder.endDeemphasis();
        }
        supplierNameText.setContent(supplierNameTextBuilder.getSpannableText());

        poAmountText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        poAmountText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder poAmountTextBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
        poAmountTextBuilder.appendValue(purchaseOrderTemplateValue.getPoAmount(), null);
        poAmountText.setContent(poAmountTextBuilder.getSpannableText());
        // row 3 -end
        // row 4 - begin
        lineItemsText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        lineItemsText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder lineItemsTextBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
        lineItemsTextBuilder.appendValue(purchaseOrderTemplateValue.getLineItems(), null);
        lineItemsText.setContent(lineItemsTextBuilder.getSpannableText());

        deliveryDateValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        deliveryDateValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder deliveryDateValueBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
        deliveryDateValueBuilder.appendValue(purchaseOrderTemplateValue.getDeliveryDate(), null);
        deliveryDateValue.setContent(deliveryDateValueBuilder.getSpannableText());

        // row 4 - end
        // row 5 - begin
        draftText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        draftText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder draftTextBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
        // The draft label ignores the purchase order's fields and is always shown. It is what
        // marks this variant as the draft header.
        draftTextBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.draft");
        draftText.setContent(draftTextBuilder.getSpannableText());
        // row 5 -end
        // row 7 -begin
        contextText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        contextText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder contextTextBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
        if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue,  "referencedRFQNumber", null)) {
          // Icon names are plain strings and are not checked here. Each icon goes before its own
          // value, so it is skipped together with that value when the path is unset.
          contextTextBuilder.appendIcon("RequestForQuote", false);
          contextTextBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(purchaseOrderTemplateValue, "referencedRFQNumber")));
        }
        // The context line shows up to three parts in a fixed order: request for quote, delivery
        // address, purchaser. Each dot check covers one pair of neighbours, so exactly one
        // separator falls between any two parts that are present. Adding, removing or reordering a
        // part means reworking all three checks.
        if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue,  "referencedRFQNumber", null) && N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue,  "deliveryAddress", null)) {
          contextTextBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue,  "deliveryAddress", null)) {
          // The delivery address is read through its getter once the path check passes. The
          // request-for-quote number, by contrast, is read through PathSelector by the same path
          // it was checked with.
          contextTextBuilder.appendIcon("DeliveryAddress", false);
          contextTextBuilder.appendValue(purchaseOrderTemplateValue.getDeliveryAddress(), null);
        }
        // Needs the address and the purchaser both set. With only the first two parts present,
        // nothing is appended after the address, so the line never ends in a dot.
        if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue,  "deliveryAddress", null) && N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue,  "purchaserName", null)) {
          contextTextBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        // Puts a dot between the request-for-quote number and the purchaser name when the delivery
        // address is unset. Here the second argument names a path that must be set and the third
        // one that must be unset. Without this check those two parts would run together, because
        // the separator at 219 only fires when an address sits between them.
        if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue,  "referencedRFQNumber", "deliveryAddress") && N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue,  "purchaserName", null)) {
          contextTextBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue,  "purchaserName", null)) {
          contextTextBuilder.appendIcon("UserAccount", false);
          contextTextBuilder.appendValue(purchaseOrderTemplateValue.getPurchaserName(), null);
        }
        contextText.setContent(contextTextBuilder.getSpannableText());

        lastSavedInfoText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        lastSavedInfoText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder lastSavedInfoTextBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
        lastSavedInfoTextBuilder.appendValue(purchaseOrderTemplateValue.getLastSavedInfo(), null);
        lastSavedInfoText.setContent(lastSavedInfoTextBuilder.getSpannableText());
       // row 7 -end
      }
    };
  }
}
