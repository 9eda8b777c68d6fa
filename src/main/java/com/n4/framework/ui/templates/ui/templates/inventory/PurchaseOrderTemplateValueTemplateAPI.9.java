package com.n4.framework.ui.templates.ui.templates.inventory;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.PurchaseOrderTemplateValue;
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
 * Template API for the purchase order header placard in its draft, with-supplier-address variant.
 * The static builder lays out the rows once and returns an updater that only refills the cells.
 */
public class PurchaseOrderTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds seven rows into rowBuilder: merchant and draft label, a divider, supplier and amount,
     * supplier address and delivery date, line items, a second divider, then a context line with
     * the last-saved state. Rows appear in the order addRow is called, so moving a block reorders
     * the placard. The returned provider must be kept to show a value, because the cell views it
     * writes to are created only in this call.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderHeaderPLACARD_HEADERn4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderHeaderDraft_withSupplierAddressVariant1(N4TemplateRowAPI rowBuilder, Object value, Object params, N4TemplateBoxType parentBoxType, N4BasicTemplateStyleSetType parentStyleSetType) {
        final Context ctx = rowBuilder.getViewContext();

        final PurchaseOrderTemplateValue purchaseOrderTemplateValue = (PurchaseOrderTemplateValue) value;

        //Row 1
        final N4TemplateRow rowBuilder2622171f3205c52547828756d250ebf6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // In each two-cell row the left cell is AUTO_SIZE and left-aligned, and the right one is
        // CONTENT_SIZE and right-aligned. Rows 3 and 4 follow the same pairing.
        final N4TemplateCellView cellWr25a8130464f80e6de70577475cd89c66 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWr25a8130464f80e6de70577475cd89c66.setContentView(cell101);
        rowBuilder2622171f3205c52547828756d250ebf6.addCell(cellWr25a8130464f80e6de70577475cd89c66);

        final N4TemplateCellView cellWr15f7ce8a9453c4a08bdc7fbc6e2a204b = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWr15f7ce8a9453c4a08bdc7fbc6e2a204b.setContentView(cell102);
        rowBuilder2622171f3205c52547828756d250ebf6.addCell(cellWr15f7ce8a9453c4a08bdc7fbc6e2a204b);

        rowBuilder.addRow(rowBuilder2622171f3205c52547828756d250ebf6);

        //Row 2
        final N4TemplateRow rowBuildere2f6d23fb8d3b28948c215f86e5672a9 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellWr82b640ca535267039d5aabd2997d62d7 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Divider rows hold a single cell with no text, so they have no counterpart in
        // updateTemplate.
        final N4TemplateHorizontalDividerCellView cellSepe4e143e8aa4ab66a32c2ee3ae3bddd97 = new N4TemplateHorizontalDividerCellView(ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cellSepe4e143e8aa4ab66a32c2ee3ae3bddd97.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellWr82b640ca535267039d5aabd2997d62d7.setContentView(cellSepe4e143e8aa4ab66a32c2ee3ae3bddd97);
        rowBuildere2f6d23fb8d3b28948c215f86e5672a9.addCell(cellWr82b640ca535267039d5aabd2997d62d7);

        rowBuilder.addRow(rowBuildere2f6d23fb8d3b28948c215f86e5672a9);

        //Row 3
        final N4TemplateRow rowBuilder705f96b98968ddbd7c25aaa4a7df3436 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellWrfc0d67e9343a877bb42b99411be39484 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell301.setLineSpacing(2);
        cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWrfc0d67e9343a877bb42b99411be39484.setContentView(cell301);
        rowBuilder705f96b98968ddbd7c25aaa4a7df3436.addCell(cellWrfc0d67e9343a877bb42b99411be39484);

        final N4TemplateCellView cellWrbc1f1cd1d5aa7a5e6c980bf4680331b0 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The amount and date cells are N4TemplateValueCellView and get no line spacing, unlike
        // the text cells around them.
        final N4TemplateValueCellView cell302 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWrbc1f1cd1d5aa7a5e6c980bf4680331b0.setContentView(cell302);
        rowBuilder705f96b98968ddbd7c25aaa4a7df3436.addCell(cellWrbc1f1cd1d5aa7a5e6c980bf4680331b0);

        rowBuilder.addRow(rowBuilder705f96b98968ddbd7c25aaa4a7df3436);

        //Row 4
        final N4TemplateRow rowBuildere5216822fec517e706978f3d1733fc54 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellWr2dbefd19608cd7ac58d3d74e995ed7b0 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell401 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell401.setLineSpacing(2);
        cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWr2dbefd19608cd7ac58d3d74e995ed7b0.setContentView(cell401);
        rowBuildere5216822fec517e706978f3d1733fc54.addCell(cellWr2dbefd19608cd7ac58d3d74e995ed7b0);

        final N4TemplateCellView cellWr05fc6c495f61a99a2c7f51cc0dd08009 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell402 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWr05fc6c495f61a99a2c7f51cc0dd08009.setContentView(cell402);
        rowBuildere5216822fec517e706978f3d1733fc54.addCell(cellWr05fc6c495f61a99a2c7f51cc0dd08009);

        rowBuilder.addRow(rowBuildere5216822fec517e706978f3d1733fc54);

        //Row 5
        final N4TemplateRow rowBuilder40f0fbd663f54b5b1ca1cce8f8213b8d = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellWr46655af5025c5627971296a58805e317 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell501 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell501.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell501.setLineSpacing(2);
        cell501.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWr46655af5025c5627971296a58805e317.setContentView(cell501);
        rowBuilder40f0fbd663f54b5b1ca1cce8f8213b8d.addCell(cellWr46655af5025c5627971296a58805e317);

        rowBuilder.addRow(rowBuilder40f0fbd663f54b5b1ca1cce8f8213b8d);

        //Row 6
        final N4TemplateRow rowBuilder0e9ccf0a0cda1aeb912cb401dcbc69ab = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellWr2b28936aa629db34fd1887551c4b4e75 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateHorizontalDividerCellView cellSep866f5895b87301d7eaf7d2ca96760ef3 = new N4TemplateHorizontalDividerCellView(ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cellSep866f5895b87301d7eaf7d2ca96760ef3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellWr2b28936aa629db34fd1887551c4b4e75.setContentView(cellSep866f5895b87301d7eaf7d2ca96760ef3);
        rowBuilder0e9ccf0a0cda1aeb912cb401dcbc69ab.addCell(cellWr2b28936aa629db34fd1887551c4b4e75);

        rowBuilder.addRow(rowBuilder0e9ccf0a0cda1aeb912cb401dcbc69ab);

        //Row 7
        final N4TemplateRow rowBuilder3241f9ec9f9e2960cb243f66cb8e3ca2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellWr3f6b992924a377fc872542d3e0ad9940 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell701 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell701.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell701.setLineSpacing(2);
        cell701.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWr3f6b992924a377fc872542d3e0ad9940.setContentView(cell701);
        rowBuilder3241f9ec9f9e2960cb243f66cb8e3ca2.addCell(cellWr3f6b992924a377fc872542d3e0ad9940);

        final N4TemplateCellView cellWr6ff2921a87ca11942a00fbc8a8523f63 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell702 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell702.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell702.setLineSpacing(2);
        cell702.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWr6ff2921a87ca11942a00fbc8a8523f63.setContentView(cell702);
        rowBuilder3241f9ec9f9e2960cb243f66cb8e3ca2.addCell(cellWr6ff2921a87ca11942a00fbc8a8523f63);

        rowBuilder.addRow(rowBuilder3241f9ec9f9e2960cb243f66cb8e3ca2);

        // This anonymous class captures the cells, so each call of updateTemplate rewrites the
        // same views. Every cell is fully reset, so a value with fewer fields does not leave text
        // from an earlier value behind.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object params, N4TemplateBoxType parentBoxType, N4BasicTemplateStyleSetType parentStyleSetType) {
                // The value passed here is what gets shown, not the one given to the builder.
                // Anything other than a PurchaseOrderTemplateValue fails here with a
                // ClassCastException.
                PurchaseOrderTemplateValue purchaseOrderTemplateValue = (PurchaseOrderTemplateValue) value;

                // Temporal value and status level are set again on each update, because the views
                // outlive a single value.
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // Each cell gets a fresh portion builder on every update. Reusing one would append
                // onto the previous text.
                N4TemplatePortionBuilder purchaseOrderCell101PortionBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);

                purchaseOrderCell101PortionBuilder.appendValue(purchaseOrderTemplateValue.getMerchantName(), null);
                cell101.setContent(purchaseOrderCell101PortionBuilder.getSpannableText());

                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder purchaseOrderCell102PortionBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);

                // The draft label is a fixed translation key and is not read from the value. The
                // same key is the fallback for the supplier cell below.
                purchaseOrderCell102PortionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.draft");
                cell102.setContent(purchaseOrderCell102PortionBuilder.getSpannableText());

                cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder purchaseOrderCell301PortionBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);

                // The four supplier checks mirror each other. The middle two swap which field is
                // named first, and the last names both fields only in the second place. Together
                // they choose between company then person, one of the two alone, or the draft
                // label. Field names are plain strings, so the compiler does not catch a renamed
                // property in PurchaseOrderTemplateValue here.
                if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "supplierCompanyName", null)) {
                    purchaseOrderCell301PortionBuilder.appendValue(purchaseOrderTemplateValue.getSupplierCompanyName(), null);
                    // The dot separator and the supplier name after the company both sit inside
                    // the deemphasis span. appendDeemphasis and endDeemphasis must stay paired, or
                    // the span runs on into later portions.
                    purchaseOrderCell301PortionBuilder.appendDeemphasis();
                    purchaseOrderCell301PortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    purchaseOrderCell301PortionBuilder.appendValue(purchaseOrderTemplateValue.getSupplierName(), null);
                    purchaseOrderCell301PortionBuilder.endDeemphasis();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "supplierName", "supplierCompanyName")) {
                    purchaseOrderCell301PortionBuilder.appendValue(purchaseOrderTemplateValue.getSupplierName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "supplierCompanyName", "supplierName")) {
                    purchaseOrderCell301PortionBuilder.appendValue(purchaseOrderTemplateValue.getSupplierCompanyName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, null, "supplierCompanyName")) {
                    purchaseOrderCell301PortionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.draft");
                }
                cell301.setContent(purchaseOrderCell301PortionBuilder.getSpannableText());

                cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder purchaseOrderCell302PortionBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);

                purchaseOrderCell302PortionBuilder.appendValue(purchaseOrderTemplateValue.getPoAmount(), null);
                cell302.setContent(purchaseOrderCell302PortionBuilder.getSpannableText());

                cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder purchaseOrderCell401PortionBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);

                purchaseOrderCell401PortionBuilder.appendValue(purchaseOrderTemplateValue.getSupplierAddress(), null);
                cell401.setContent(purchaseOrderCell401PortionBuilder.getSpannableText());

                cell402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell402.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder purchaseOrderCell402PortionBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);

                purchaseOrderCell402PortionBuilder.appendValue(purchaseOrderTemplateValue.getDeliveryDate(), null);
                cell402.setContent(purchaseOrderCell402PortionBuilder.getSpannableText());

                cell501.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell501.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder purchaseOrderCell501PortionBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);

                purchaseOrderCell501PortionBuilder.appendValue(purchaseOrderTemplateValue.getLineItems(), null);
                cell501.setContent(purchaseOrderCell501PortionBuilder.getSpannableText());

                cell701.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell701.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder purchaseOrderCell701PortionBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);

                // The separator comes after the RFQ part because the delivery address always
                // follows it. With no RFQ number the line starts straight at the delivery icon.
                if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "referencedRFQNumber", null)) {
                    purchaseOrderCell701PortionBuilder.appendIcon("RequestForQuote", false);
                    purchaseOrderCell701PortionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap(
                            "number"
                            , PathSelector.select(purchaseOrderTemplateValue, "referencedRFQNumber")));
                    purchaseOrderCell701PortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                // The delivery icon and address are appended unconditionally, unlike the RFQ and
                // purchaser parts around them.
                purchaseOrderCell701PortionBuilder.appendIcon("DeliveryAddress", false);
                purchaseOrderCell701PortionBuilder.appendValue(purchaseOrderTemplateValue.getDeliveryAddress(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "purchaserName", null)) {
                    // Here the separator leads, so the dot only appears when a purchaser name
                    // follows the address.
                    purchaseOrderCell701PortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    purchaseOrderCell701PortionBuilder.appendIcon("UserAccount", false);
                    purchaseOrderCell701PortionBuilder.appendValue(purchaseOrderTemplateValue.getPurchaserName(), null);
                }
                cell701.setContent(purchaseOrderCell701PortionBuilder.getSpannableText());

                cell702.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell702.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder purchaseOrderCell702PortionBuilder = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);

                // The two poLastSavedDate checks pair the same way as the supplier ones: the date
                // when it is there, otherwise the not-saved-yet text.
                if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "poLastSavedDate", null)) {
                    purchaseOrderCell702PortionBuilder.appendValue(purchaseOrderTemplateValue.getPoLastSavedDate(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, null, "poLastSavedDate")) {
                    purchaseOrderCell702PortionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.notSavedYet");
                }
                cell702.setContent(purchaseOrderCell702PortionBuilder.getSpannableText());
            }
        };
    }
}
