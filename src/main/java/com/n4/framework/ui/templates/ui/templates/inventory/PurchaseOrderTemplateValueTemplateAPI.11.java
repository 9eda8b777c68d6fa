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
 * com.n4.framework.ui.templates.inventory.PurchaseOrderTemplateValue
 */
public class PurchaseOrderTemplateValueTemplateAPI extends N4TemplateAPIBase {


    /**
     * PLACARD.PurchaseOrderHeader.HEADER.PurchaseOrderHeader.Active.withSupplierAddress.1
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderHeaderPLACARD_HEADERn4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderHeaderActive_withSupplierAddressVariant1(
            final N4TemplateRowAPI templateRowAPI,
            final Object value, final Object valuePath, final N4TemplateBoxType templateBox, final N4BasicTemplateStyleSetType templateStyleSet) {
        // Builds the seven-row layout: header, divider, title with amount, address with delivery
        // date, line items with status badge, divider, footer. The order of the addRow calls is
        // the display order.
        final Context n4TemplateContext = templateRowAPI.getViewContext();
        // The cast throws a ClassCastException unless the value passed in is a
        // PurchaseOrderTemplateValue.
        final PurchaseOrderTemplateValue templateValue = (PurchaseOrderTemplateValue) value;

        final N4TemplateRow templatePartRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView templateCellViewSlot11 = new N4TemplateCellView(n4TemplateContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(n4TemplateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellViewSlot11.setContentView(cell101);
        templatePartRow1.addCell(templateCellViewSlot11);
        final N4TemplateCellView templateCellViewSlot12 = new N4TemplateCellView(n4TemplateContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(n4TemplateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellViewSlot12.setContentView(cell102);
        templatePartRow1.addCell(templateCellViewSlot12);
        templateRowAPI.addRow(templatePartRow1);

        // Divider row separating the merchant and PO number header from the purchase order
        // details.
        final N4TemplateRow templatePartRow2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView templateCellViewSlot21 = new N4TemplateCellView(n4TemplateContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateHorizontalDividerCellView templateHorizontalDividerCellView21 = new N4TemplateHorizontalDividerCellView(n4TemplateContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        templateHorizontalDividerCellView21.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        templateCellViewSlot21.setContentView(templateHorizontalDividerCellView21);
        templatePartRow2.addCell(templateCellViewSlot21);
        templateRowAPI.addRow(templatePartRow2);

        final N4TemplateRow templatePartRow3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView templateCellViewSlot31 = new N4TemplateCellView(n4TemplateContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(n4TemplateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell301.setLineSpacing(2);
        cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellViewSlot31.setContentView(cell301);
        templatePartRow3.addCell(templateCellViewSlot31);
        final N4TemplateCellView templateCellViewSlot32 = new N4TemplateCellView(n4TemplateContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The amount and delivery date use value cells, which take
        // N4TemplateValueCellView.FormattingClass and get no line spacing, unlike the text cells.
        final N4TemplateValueCellView cell302 = new N4TemplateValueCellView(n4TemplateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellViewSlot32.setContentView(cell302);
        templatePartRow3.addCell(templateCellViewSlot32);
        templateRowAPI.addRow(templatePartRow3);

        final N4TemplateRow templatePartRow4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView templateCellViewSlot41 = new N4TemplateCellView(n4TemplateContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell401 = new N4TemplateTextCellView(n4TemplateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell401.setLineSpacing(2);
        cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellViewSlot41.setContentView(cell401);
        templatePartRow4.addCell(templateCellViewSlot41);
        final N4TemplateCellView templateCellViewSlot42 = new N4TemplateCellView(n4TemplateContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell402 = new N4TemplateValueCellView(n4TemplateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellViewSlot42.setContentView(cell402);
        templatePartRow4.addCell(templateCellViewSlot42);
        templateRowAPI.addRow(templatePartRow4);

        final N4TemplateRow templatePartRow5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView templateCellViewSlot51 = new N4TemplateCellView(n4TemplateContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell501 = new N4TemplateTextCellView(n4TemplateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell501.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell501.setLineSpacing(2);
        // Unlike the other text cells, the line items cell aligns to TOP rather than
        // TEXT_BASELINE, while the badge beside it is centred.
        cell501.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        templateCellViewSlot51.setContentView(cell501);
        templatePartRow5.addCell(templateCellViewSlot51);
        final N4TemplateCellView templateCellViewSlot52 = new N4TemplateCellView(n4TemplateContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The badge takes no formatting class and is capped at size M through setMaxCellSize
        // rather than a constructor argument.
        final N4TemplateBadgeCellView cell502 = new N4TemplateBadgeCellView(n4TemplateContext);
        cell502.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cell502.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        templateCellViewSlot52.setContentView(cell502);
        templatePartRow5.addCell(templateCellViewSlot52);
        templateRowAPI.addRow(templatePartRow5);

        // Divider row separating the details from the footer row.
        final N4TemplateRow templatePartRow6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView templateCellViewSlot61 = new N4TemplateCellView(n4TemplateContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateHorizontalDividerCellView templateHorizontalDividerCellView61 = new N4TemplateHorizontalDividerCellView(n4TemplateContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        templateHorizontalDividerCellView61.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        templateCellViewSlot61.setContentView(templateHorizontalDividerCellView61);
        templatePartRow6.addCell(templateCellViewSlot61);
        templateRowAPI.addRow(templatePartRow6);

        final N4TemplateRow templatePartRow7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView templateCellViewSlot71 = new N4TemplateCellView(n4TemplateContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell701 = new N4TemplateTextCellView(n4TemplateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell701.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell701.setLineSpacing(2);
        cell701.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellViewSlot71.setContentView(cell701);
        templatePartRow7.addCell(templateCellViewSlot71);
        // Unlike the other two-cell rows, both footer cells are AUTO_SIZE rather than pairing
        // AUTO_SIZE with CONTENT_SIZE.
        final N4TemplateCellView templateCellViewSlot72 = new N4TemplateCellView(n4TemplateContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell702 = new N4TemplateTextCellView(n4TemplateContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell702.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell702.setLineSpacing(2);
        cell702.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellViewSlot72.setContentView(cell702);
        templatePartRow7.addCell(templateCellViewSlot72);
        templateRowAPI.addRow(templatePartRow7);

        // The cells are created once above and captured here. Every call to updateTemplate only
        // rewrites their content and state, so the row layout must not be changed inside this
        // callback.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(
                    final Object value,
                    final Object valuePath,
                    final N4TemplateBoxType templateBox,
                    final N4BasicTemplateStyleSetType templateStyleSet) {
                final PurchaseOrderTemplateValue purchaseOrderTemplateValue;
                // The value must be a PurchaseOrderTemplateValue, or this cast throws a
                // ClassCastException. A null value passes the cast but fails at the latest on the
                // first getter call below.
                purchaseOrderTemplateValue = (PurchaseOrderTemplateValue)value;
                {
                    // Temporal value and status level are written on every update, together with
                    // the content, so each bind sets every piece of state the cell shows.
                    cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    final N4TemplatePortionBuilder portionBuilder11111 = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
                    portionBuilder11111.appendValue(purchaseOrderTemplateValue.getMerchantName(), null);
                    cell101.setContent(portionBuilder11111.getSpannableText());
                }
                {
                    cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    final N4TemplatePortionBuilder portionBuilder21111 = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
                    // The path strings "poNumber", "supplierName", "supplierCompanyName",
                    // "referencedRFQNumber" and "purchaserName" are resolved at run time, so
                    // renaming a property in PurchaseOrderTemplateValue is not caught by the
                    // compiler. The map key "number" must match the placeholder in the translated
                    // text.
                    portionBuilder21111.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(purchaseOrderTemplateValue, "poNumber")));
                    cell102.setContent(portionBuilder21111.getSpannableText());
                }
                {
                    cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    final N4TemplatePortionBuilder portionBuilder31111 = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
                    // Read as "first path set, second path unset", the four conditions cover both
                    // names set, only the supplier name, only the company name, and neither.
                    // Exactly one branch appends, so the cell never shows a supplier twice. Adding
                    // a fifth case needs the same exclusive pattern.
                    if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "supplierCompanyName", null)) {
                        portionBuilder31111.appendValue(purchaseOrderTemplateValue.getSupplierCompanyName(), null);
                        // When both names are present, the company name stays at normal weight and
                        // the dot plus supplier name are de-emphasised. The appendDeemphasis and
                        // endDeemphasis calls must stay paired inside this branch.
                        portionBuilder31111.appendDeemphasis();
                        portionBuilder31111.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        portionBuilder31111.appendValue(purchaseOrderTemplateValue.getSupplierName(), null);
                        portionBuilder31111.endDeemphasis();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "supplierName", "supplierCompanyName")) {
                        portionBuilder31111.appendValue(purchaseOrderTemplateValue.getSupplierName(), null);
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "supplierCompanyName", "supplierName")) {
                        portionBuilder31111.appendValue(purchaseOrderTemplateValue.getSupplierCompanyName(), null);
                    }
                    // With no supplier at all, the title falls back to the purchase order number,
                    // using the same key and parameter as the header cell. In that case the number
                    // appears in both rows.
                    if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, null, "supplierCompanyName")) {
                        portionBuilder31111.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(purchaseOrderTemplateValue, "poNumber")));
                    }
                    cell301.setContent(portionBuilder31111.getSpannableText());
                }
                {
                    cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    final N4TemplatePortionBuilder portionBuilder41111 = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
                    portionBuilder41111.appendValue(purchaseOrderTemplateValue.getPoAmount(), null);
                    cell302.setContent(portionBuilder41111.getSpannableText());
                }
                {
                    cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    final N4TemplatePortionBuilder portionBuilder51111 = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
                    portionBuilder51111.appendValue(purchaseOrderTemplateValue.getSupplierAddress(), null);
                    cell401.setContent(portionBuilder51111.getSpannableText());
                }
                {
                    cell402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell402.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    final N4TemplatePortionBuilder portionBuilder61111 = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
                    portionBuilder61111.appendValue(purchaseOrderTemplateValue.getDeliveryDate(), null);
                    cell402.setContent(portionBuilder61111.getSpannableText());
                }
                {
                    cell501.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell501.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    final N4TemplatePortionBuilder portionBuilder71111 = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
                    portionBuilder71111.appendValue(purchaseOrderTemplateValue.getLineItems(), null);
                    cell501.setContent(portionBuilder71111.getSpannableText());
                }
                {
                    // The badge text is the processing status converted with objectToString. Its
                    // level goes through setStateStatusLevel, not setStatusLevel as on the text
                    // cells.
                    cell502.setText(null, N4TemplateBuilderBase.objectToString(purchaseOrderTemplateValue.getPoProcessingStatus()), null);
                    cell502.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell502.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    cell502.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));
                }
                {
                    cell701.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell701.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    final N4TemplatePortionBuilder portionBuilder91111 = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
                    // The RFQ part ends with its own dot separator, and the purchaser part begins
                    // with one. Because the delivery address between them is always appended, the
                    // footer never starts or ends with a dot. For example, with an RFQ number and
                    // no purchaser it reads: RFQ icon, RFQ text, dot, address icon, address.
                    if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "referencedRFQNumber", null)) {
                        portionBuilder91111.appendIcon("RequestForQuote", false);
                        portionBuilder91111.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(purchaseOrderTemplateValue, "referencedRFQNumber")));
                        portionBuilder91111.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    }
                    // The delivery address and its icon are appended unconditionally, unlike the
                    // RFQ and purchaser parts.
                    portionBuilder91111.appendIcon("DeliveryAddress", false);
                    portionBuilder91111.appendValue(purchaseOrderTemplateValue.getDeliveryAddress(), null);
                    if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "purchaserName", null)) {
                        portionBuilder91111.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        portionBuilder91111.appendIcon("UserAccount", false);
                        portionBuilder91111.appendValue(purchaseOrderTemplateValue.getPurchaserName(), null);
                    }
                    cell701.setContent(portionBuilder91111.getSpannableText());
                }
                {
                    cell702.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell702.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    final N4TemplatePortionBuilder portionBuilder101111 = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
                    portionBuilder101111.appendValue(purchaseOrderTemplateValue.getPoDate(), null);
                    cell702.setContent(portionBuilder101111.getSpannableText());
                }
            }
        };
    }


}
