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

/**
 * Template API for PurchaseOrderTemplateValue boxes. The static method below lays out the rows
 * once and returns an update provider that refills the same cell views from a purchase order
 * value.
 */
public class PurchaseOrderTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the header rows of the draft purchase order template with supplier address
     * and returns the provider that fills their cells from the purchase order value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderPLACARD_HEADERn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderDraft_withSupplierAddressVariant1(N4TemplateRowAPI api, Object box, Object details, N4TemplateBoxType ui, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        // Throws ClassCastException if box is not a PurchaseOrderTemplateValue. The provider below
        // casts its own box argument again, so the cells are filled from the box passed to each
        // update, not from this one.
        PurchaseOrderTemplateValue purchaseOrderValue = (PurchaseOrderTemplateValue) box;

        // Row 0 - Header
        N4TemplateRow row0T4Merchant = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // The left cell of each content row is AUTO_SIZE and the right cell is CONTENT_SIZE. Row 6
        // is the one exception.
        N4TemplateCellView cell0T4MerchantHeader = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView cell0T4MerchantHeaderContent =  new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell0T4MerchantHeaderContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell0T4MerchantHeaderContent.setLineSpacing(2);
        cell0T4MerchantHeaderContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell0T4MerchantHeader.setContentView(cell0T4MerchantHeaderContent);

        // Cells are added left to right. The update code below depends on cell 0 being the
        // left-aligned text and cell 1 being the right-aligned one.
        row0T4Merchant.addCell(cell0T4MerchantHeader);

        N4TemplateCellView cell1T4MerchantHeader = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        N4TemplateTextCellView cell1T4MerchantHeaderContent =  new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell1T4MerchantHeaderContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell1T4MerchantHeaderContent.setLineSpacing(2);
        cell1T4MerchantHeaderContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1T4MerchantHeader.setContentView(cell1T4MerchantHeaderContent);

        row0T4Merchant.addCell(cell1T4MerchantHeader);

        // Rows are added in the order of the "Row n" comments. The update section uses the same
        // numbers and skips rows 1 and 5 because dividers have no content to refill.
        api.addRow(row0T4Merchant);

        // Row 1 - Horizontal Divider

        N4TemplateRow row1T4Merchant = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cell0T4MerchantDivider = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateHorizontalDividerCellView cell0T4MerchantDividerContent = new N4TemplateHorizontalDividerCellView(context,
                N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,
                N4TemplateCellBaseContentAPI.CellSize.NONE,
                false);
        cell0T4MerchantDividerContent.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0T4MerchantDivider.setContentView(cell0T4MerchantDividerContent);

        row1T4Merchant.addCell(cell0T4MerchantDivider);

        api.addRow(row1T4Merchant);

        // Row 2 - Supplier Header
        N4TemplateRow row0T4Supplier = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cell0T4SupplierHeader = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView cell0T4SupplierHeaderContent =  new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell0T4SupplierHeaderContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell0T4SupplierHeaderContent.setLineSpacing(2);
        cell0T4SupplierHeaderContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell0T4SupplierHeader.setContentView(cell0T4SupplierHeaderContent);

        row0T4Supplier.addCell(cell0T4SupplierHeader);

        N4TemplateCellView cell1T4SupplierHeader = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        N4TemplateValueCellView cell1T4SupplierHeaderContent =  new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell1T4SupplierHeaderContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell1T4SupplierHeaderContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1T4SupplierHeader.setContentView(cell1T4SupplierHeaderContent);

        row0T4Supplier.addCell(cell1T4SupplierHeader);

        api.addRow(row0T4Supplier);

        // Row 3 - Supplier Footer
        N4TemplateRow row0T4SupplierAddress = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cell0T4SupplierFooter = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView cell0T4SupplierFooterContent =  new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell0T4SupplierFooterContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell0T4SupplierFooterContent.setLineSpacing(2);
        cell0T4SupplierFooterContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell0T4SupplierFooter.setContentView(cell0T4SupplierFooterContent);

        row0T4SupplierAddress.addCell(cell0T4SupplierFooter);

        N4TemplateCellView cell1T4SupplierFooter = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        N4TemplateValueCellView cell1T4SupplierFooterContent =  new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell1T4SupplierFooterContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell1T4SupplierFooterContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1T4SupplierFooter.setContentView(cell1T4SupplierFooterContent);

        row0T4SupplierAddress.addCell(cell1T4SupplierFooter);

        api.addRow(row0T4SupplierAddress);

        // Row 4 - Supplier Line Items and Status
        N4TemplateRow row0T4SupplierLineItems = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cell0T4LineItems = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView cell0T4LineItemsContent =  new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell0T4LineItemsContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell0T4LineItemsContent.setLineSpacing(2);
        cell0T4LineItemsContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell0T4LineItems.setContentView(cell0T4LineItemsContent);

        row0T4SupplierLineItems.addCell(cell0T4LineItems);

        N4TemplateCellView cell1T4Status = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // Uses the DERIVED formatting class, unlike the PRIMARY and SECONDARY value cells above.
        // The variable is named Sticon but holds the status text for row 4.
        N4TemplateValueCellView cell1T4SticonLineItems =  new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        cell1T4SticonLineItems.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell1T4SticonLineItems.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1T4Status.setContentView(cell1T4SticonLineItems);

        row0T4SupplierLineItems.addCell(cell1T4Status);

        api.addRow(row0T4SupplierLineItems);

        // Row 5 - Horizontal Divider

        N4TemplateRow row1T4Supplier = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cell0T4SupplierDivider = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateHorizontalDividerCellView cell0T4SupplierDividerContent = new N4TemplateHorizontalDividerCellView(context,
                N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,
                N4TemplateCellBaseContentAPI.CellSize.NONE,
                false);
        cell0T4SupplierDividerContent.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0T4SupplierDivider.setContentView(cell0T4SupplierDividerContent);

        row1T4Supplier.addCell(cell0T4SupplierDivider);

        api.addRow(row1T4Supplier);


        // Row 6 - References and Last Saved Info
        N4TemplateRow row0T4References = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cell0T4References = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView cell0T4ReferencessContent =  new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell0T4ReferencessContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell0T4ReferencessContent.setLineSpacing(2);
        cell0T4ReferencessContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell0T4References.setContentView(cell0T4ReferencessContent);

        row0T4References.addCell(cell0T4References);

        // Both cells in this row are AUTO_SIZE, unlike the right-hand cells of rows 0, 2, 3 and 4.
        N4TemplateCellView cell1T4LastSaved = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView cell1T4LastSavedContent =  new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell1T4LastSavedContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell1T4LastSavedContent.setLineSpacing(2);
        cell1T4LastSavedContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1T4LastSaved.setContentView(cell1T4LastSavedContent);

        row0T4References.addCell(cell1T4LastSaved);

        api.addRow(row0T4References);

        // The anonymous class captures the content views created above, so they must stay
        // effectively final. Every call rewrites their temporal value, status level and content,
        // which lets one layout be refilled with a new box. Its parameters shadow the outer box,
        // details, ui and styleSet.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object box, Object details, N4TemplateBoxType ui, N4BasicTemplateStyleSetType styleSet) {

                // Re-cast on every update. A box of another type throws ClassCastException here
                // before any cell is touched.
                PurchaseOrderTemplateValue purchaseOrderTemplateValue = (PurchaseOrderTemplateValue) box;

                // =====================
                // Row 0 - Merchant Name
                // =====================

                // Cell 0
                cell0T4MerchantHeaderContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // Status and temporal value are applied on every update together with the content,
                // not once at build time.
                cell0T4MerchantHeaderContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                // A new builder is made for each cell on each update, so text from an earlier
                // update is never appended to.
                N4TemplatePortionBuilder cell0T4MerchantHeaderContentBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
                // merchantName
                cell0T4MerchantHeaderContentBuilder.appendValue(purchaseOrderTemplateValue.getMerchantName(), null);
                cell0T4MerchantHeaderContent.setContent(cell0T4MerchantHeaderContentBuilder.getSpannableText());

                // Cell 1
                cell1T4MerchantHeaderContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell1T4MerchantHeaderContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder cell1T4MerchantHeaderContentBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
                // poNumber
                if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "poNumber", null)) {
                    // The map key "number" is the parameter name passed with this translation key.
                    // Renaming either side breaks the substitution.
                    cell1T4MerchantHeaderContentBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.purchaseOrderNr",
                            N4TemplateBuilderBase.toHashMap("number", PathSelector.select(purchaseOrderTemplateValue, "poNumber")));
                }

                // poNumberEmpty
                if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, null, "poNumber")) {
                    cell1T4MerchantHeaderContentBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.noPurchaseOrderNr");
                }
                cell1T4MerchantHeaderContent.setContent(cell1T4MerchantHeaderContentBuilder.getSpannableText());

                // =====================
                // Row 2 - Supplier Name
                // =====================

                // Cell 0
                cell0T4SupplierHeaderContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Rows 2, 3 and the status cell of row 4 pass TemporalValue.NONE and
                // StatusLevel.NONE as the second argument. Rows 0, 4 (cell 0) and 6 pass null
                // there.
                cell0T4SupplierHeaderContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder cell0T4SupplierHeaderContentBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
                // supplierName
                cell0T4SupplierHeaderContentBuilder.appendValue(purchaseOrderTemplateValue.getSupplierName(), null);
                // supplierRepresentativeName
                if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "supplierRepresentativeName", null)) {
                    // dot separator and deemphasize
                    cell0T4SupplierHeaderContentBuilder.appendDeemphasis();
                    // The separator is appended after appendDeemphasis, so the dot and the
                    // representative name are both de-emphasised. endDeemphasis must follow on the
                    // same path to close that span.
                    cell0T4SupplierHeaderContentBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    cell0T4SupplierHeaderContentBuilder.appendValue(purchaseOrderTemplateValue.getSupplierRepresentativeName(), null);
                    cell0T4SupplierHeaderContentBuilder.endDeemphasis();
                }
                cell0T4SupplierHeaderContent.setContent(cell0T4SupplierHeaderContentBuilder.getSpannableText());

                // Cell1
                cell1T4SupplierHeaderContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1T4SupplierHeaderContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder cell1T4SupplierHeaderContentBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
                // poAmount
                cell1T4SupplierHeaderContentBuilder.appendValue(purchaseOrderTemplateValue.getPoAmount(), null);
                cell1T4SupplierHeaderContent.setContent(cell1T4SupplierHeaderContentBuilder.getSpannableText());

                // =====================
                // Row 3 - Supplier address and delivery date
                // =====================

                // Cell 0
                cell0T4SupplierFooterContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell0T4SupplierFooterContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder cell0T4SupplierFooterContentBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
                // supplierAddress
                cell0T4SupplierFooterContentBuilder.appendValue(purchaseOrderTemplateValue.getSupplierAddress(), null);
                cell0T4SupplierFooterContent.setContent(cell0T4SupplierFooterContentBuilder.getSpannableText());

                // Cell1
                cell1T4SupplierFooterContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1T4SupplierFooterContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder cell1T4SupplierFooterContentBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
                // delivery date
                cell1T4SupplierFooterContentBuilder.appendValue(purchaseOrderTemplateValue.getDeliveryDate(), null);
                cell1T4SupplierFooterContent.setContent(cell1T4SupplierFooterContentBuilder.getSpannableText());

                // =====================
                // Row 4 - line items and Status
                // =====================

                // Cell 0
                cell0T4LineItemsContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell0T4LineItemsContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder cell0T4LineItemsContentBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
                // line items
                cell0T4LineItemsContentBuilder.appendValue(purchaseOrderTemplateValue.getLineItems(), null);
                cell0T4LineItemsContent.setContent(cell0T4LineItemsContentBuilder.getSpannableText());

                // Cell1
                cell1T4SticonLineItems.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1T4SticonLineItems.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder cell1T4StatusLineItemsContentBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
                // draft status
                cell1T4StatusLineItemsContentBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.draft");

                // The status text is always the fixed draft translation. No field of the purchase
                // order is read for it, matching the draft-only layout of this method.
                cell1T4SticonLineItems.setContent(cell1T4StatusLineItemsContentBuilder.getSpannableText());

                // =====================
                // Row 6 - References and last saved info
                // =====================

                // Cell 0
                cell0T4ReferencessContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell0T4ReferencessContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder cell0T4ReferencessContentBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
                // RFQ ref number
                if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "referencedRFQNumber", null)) {
                    // The icon goes before the RFQ number text, so both are appended only when
                    // referencedRFQNumber passes the check.
                    cell0T4ReferencessContentBuilder.appendIcon("RequestForQuote", false);
                    cell0T4ReferencessContentBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.requestForQuoteNr",
                            N4TemplateBuilderBase.toHashMap("number", PathSelector.select(purchaseOrderTemplateValue, "referencedRFQNumber")));
                }

                // delivery address
                if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "referencedRFQNumber", null) && N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "deliveryAddress", null)) {
                    cell0T4ReferencessContentBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "deliveryAddress", null)) {
                    cell0T4ReferencessContentBuilder.appendIcon("DeliveryAddress", false);
                    cell0T4ReferencessContentBuilder.appendValue(purchaseOrderTemplateValue.getDeliveryAddress(), null);
                }

                // purchaser name
                if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "deliveryAddress", null) && N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "purchaserName", null)) {
                    cell0T4ReferencessContentBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                // Covers the gap left when the delivery address is skipped. With deliveryAddress
                // in the second argument slot, as in the poNumberEmpty check, this joins the RFQ
                // part straight to the purchaser part. For example, RFQ and purchaser set with no
                // delivery address gives "RFQ · purchaser", where the previous check would add
                // nothing.
                if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "referencedRFQNumber", "deliveryAddress") && N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "purchaserName", null)) {
                    cell0T4ReferencessContentBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                // The purchaser icon and name are appended last, after whichever separator fired
                // above.
                if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "purchaserName", null)) {
                    cell0T4ReferencessContentBuilder.appendIcon("UserAccount", false);
                    cell0T4ReferencessContentBuilder.appendValue(purchaseOrderTemplateValue.getPurchaserName(), null);
                }
                cell0T4ReferencessContent.setContent(cell0T4ReferencessContentBuilder.getSpannableText());

                //Cell 1
                cell1T4LastSavedContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell1T4LastSavedContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder cell1T4LastSavedContentBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
                // last saved info
                cell1T4LastSavedContentBuilder.appendValue(purchaseOrderTemplateValue.getLastSavedInfo(), null);
                cell1T4LastSavedContent.setContent(cell1T4LastSavedContentBuilder.getSpannableText());
            }
        };
    }

}
