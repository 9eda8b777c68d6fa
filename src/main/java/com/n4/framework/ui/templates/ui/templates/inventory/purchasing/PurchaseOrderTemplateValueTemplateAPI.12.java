package com.n4.framework.ui.templates.ui.templates.inventory.purchasing;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.purchasing.PurchaseOrderTemplateValue;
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

public class PurchaseOrderTemplateValueTemplateAPI extends N4TemplateAPIBase {

    // Creates the header rows and cells for the placard layout and returns a provider
    // that fills those cells with the purchase order's values.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderPLACARD_HEADERn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderActive_noSupplierAddressVariant1(N4TemplateRowAPI templateRowAPI, Object object, Object options, N4TemplateBoxType box, N4BasicTemplateStyleSetType style) {
        Context context = templateRowAPI.getViewContext();
        PurchaseOrderTemplateValue templateValue = (PurchaseOrderTemplateValue) object;
        // Rows are added in this order and appear in it: merchant and PO number, a divider,
        // supplier and amount, line items and delivery date, a spacer and badge row, a second
        // divider, then the reference line and PO date.
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1.setContentView(cell101);
        row1.addCell(cell1);

        // Right-hand cells use CONTENT_SIZE and left ones AUTO_SIZE, so the value on the right is
        // sized to its text and the label takes the rest of the row.
        final N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2.setContentView(cell102);
        row1.addCell(cell2);
        templateRowAPI.addRow(row1);

        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView dividerCell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Divider rows hold a single cell with a CONTENT-type divider of size NONE and no text,
        // only separating the groups of rows.
        final N4TemplateHorizontalDividerCellView cell3 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        dividerCell1.setContentView(cell3);
        row2.addCell(dividerCell1);
        templateRowAPI.addRow(row2);

        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cell4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell301.setLineSpacing(2);
        cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell4.setContentView(cell301);
        row3.addCell(cell4);

        final N4TemplateCellView cell5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Amount and delivery date use value cells rather than text cells, so they take no line
        // spacing call. They are built from the PO amount and delivery date getters.
        final N4TemplateValueCellView cell302 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell5.setContentView(cell302);
        row3.addCell(cell5);
        templateRowAPI.addRow(row3);

        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cell6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell401 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell401.setLineSpacing(2);
        cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell6.setContentView(cell401);
        row4.addCell(cell6);

        final N4TemplateCellView cell7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell402 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell7.setContentView(cell402);
        row4.addCell(cell7);
        templateRowAPI.addRow(row4);

        N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // The text lane of the badge row is put at the top, unlike the other rows, which keep the
        // default.
        row5.setTextLanePosition(N4TemplateRow.TextLanePosition.TOP);

        final N4TemplateCellView cell8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell501 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell501.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell501.setLineSpacing(2);
        cell501.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell8.setContentView(cell501);
        row5.addCell(cell8);

        final N4TemplateCellView cell9 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateBadgeCellView cell502 = new N4TemplateBadgeCellView(context);
        cell502.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cell502.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell9.setContentView(cell502);
        row5.addCell(cell9);
        templateRowAPI.addRow(row5);

        N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cell10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateHorizontalDividerCellView divider2 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        divider2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell10.setContentView(divider2);
        row6.addCell(cell10);
        templateRowAPI.addRow(row6);

        N4TemplateRow row7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cell11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell701 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell701.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell701.setLineSpacing(2);
        cell701.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell11.setContentView(cell701);
        row7.addCell(cell11);

        // In the last row both cells are AUTO_SIZE, unlike the other two-cell rows, where the
        // right cell is CONTENT_SIZE.
        final N4TemplateCellView cell12 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell702 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell702.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell702.setLineSpacing(2);
        cell702.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell12.setContentView(cell702);
        row7.addCell(cell12);
        templateRowAPI.addRow(row7);

        // The returned provider keeps the final cells created above and only rewrites their
        // content, so the rows are built once and each update fills the same cells. A new cell
        // added above must also be set here, or it keeps whatever it showed last.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object,Object options,N4TemplateBoxType box,N4BasicTemplateStyleSetType style) {
                // The cast throws ClassCastException if an update passes anything but a
                // PurchaseOrderTemplateValue.
                PurchaseOrderTemplateValue value = (PurchaseOrderTemplateValue) object;

        cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

        cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

        N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(value);

        builder1.appendValue(value.getMerchantName(), null);

        cell101.setContent(builder1.getSpannableText());

        cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

        cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

        N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(value);

        // Pairs with the check below with the arguments swapped, so one of the two texts is chosen
        // from whether poNumber is set: the numbered label or the no-number label.
        if (N4TemplateBuilderBase.whenSetOrNot(value, "poNumber", null)) {

            builder2.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "poNumber")));

        }

        if (N4TemplateBuilderBase.whenSetOrNot(value, null, "poNumber")) {

            builder2.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.noPurchaseOrderNr");
        }

        cell102.setContent(builder2.getSpannableText());

        // In this row and the amount row the middle argument of chooseValue is NONE rather than
        // null, unlike the merchant and reference rows. Both forms are kept as they stand.
        cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

        cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

        N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(value);

        builder3.appendValue(value.getSupplierName(), null);

        // The dot and the representative name are appended only together, so a supplier without a
        // representative shows just the supplier name.
        if (N4TemplateBuilderBase.whenSetOrNot(value, "supplierRepresentativeName", null)) {

            // Deemphasis wraps both the dot and the representative name, so only the supplier name
            // keeps the primary style. The end call must stay inside this branch to match the
            // start.
            builder3.appendDeemphasis();

            builder3.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);

            builder3.appendValue(value.getSupplierRepresentativeName(), null);

            builder3.endDeemphasis();
        }

        cell301.setContent(builder3.getSpannableText());

        cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

        cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

        N4TemplatePortionBuilder builder4 = new N4TemplatePortionBuilder(value);

        builder4.appendValue(value.getPoAmount(), null);

        cell302.setContent(builder4.getSpannableText());

        cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

        cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

        N4TemplatePortionBuilder builder5 = new N4TemplatePortionBuilder(value);

        builder5.appendValue(value.getLineItems(), null);

        cell401.setContent(builder5.getSpannableText());

        cell402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

        cell402.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

        N4TemplatePortionBuilder builder6 = new N4TemplatePortionBuilder(value);

        builder6.appendValue(value.getDeliveryDate(), null);

        cell402.setContent(builder6.getSpannableText());

        cell501.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

        cell501.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

        N4TemplatePortionBuilder builder8 = new N4TemplatePortionBuilder(value);

        // The left cell of the badge row holds only an M-size space, so it has nothing of its own
        // to show and only takes the width beside the badge.
        builder8.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);

        cell501.setContent(builder8.getSpannableText());

        // The badge text is made from the value's badge texts through objectToString, with null as
        // the first argument.
        cell502.setText(null, N4TemplateBuilderBase.objectToString(value.getBadgeValueText()), N4TemplateBuilderBase.objectToString(value.getBadgeContextText()));

        cell502.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        // The badge is the only cell whose status level and display mode are read from the value.
        // The last argument of chooseValue is the constant used where the value gives nothing.
        cell502.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(value.getBadgeStatusLevel(), null, StatusLevel.NONE));
        cell502.setDisplayMode(N4TemplateBuilderBase.chooseValue(value.getBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));

        cell701.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

        cell701.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

        N4TemplatePortionBuilder builder15 = new N4TemplatePortionBuilder(value);

        if (N4TemplateBuilderBase.whenSetOrNot(value, "referencedRFQNumber", null)) {

            builder15.appendIcon("RequestForQuote", false);

            builder15.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "referencedRFQNumber")));

        }

        // Each dot is written only when the parts on both sides of it are present, so there is
        // never a leading, trailing or doubled separator. With quote number, address and purchaser
        // all set, the dots here and at the address/purchaser check give "RFQ · address ·
        // purchaser".
        if (N4TemplateBuilderBase.whenSetOrNot(value, "referencedRFQNumber", null) && N4TemplateBuilderBase.whenSetOrNot(value, "deliveryAddress", null)) {

            builder15.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }

        if (N4TemplateBuilderBase.whenSetOrNot(value, "deliveryAddress", null)) {

            builder15.appendIcon("DeliveryAddress", false);

            builder15.appendValue(value.getDeliveryAddress(), null);

        }

        if (N4TemplateBuilderBase.whenSetOrNot(value, "deliveryAddress", null) && N4TemplateBuilderBase.whenSetOrNot(value, "purchaserName", null)) {

            builder15.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }

        // Separator between the quote number and the purchaser when no delivery address sits between them
        if (N4TemplateBuilderBase.whenSetOrNot(value, "referencedRFQNumber", "deliveryAddress") && N4TemplateBuilderBase.whenSetOrNot(value, "purchaserName", null)) {

            builder15.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }

        // Purchaser alone, or address and purchaser only, reach here with no dot before it unless
        // the address check added one.
        if (N4TemplateBuilderBase.whenSetOrNot(value, "purchaserName", null)) {

            builder15.appendIcon("UserAccount", false);

            builder15.appendValue(value.getPurchaserName(), null);

        }

        cell701.setContent(builder15.getSpannableText());

        cell702.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

        cell702.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

        N4TemplatePortionBuilder builder18 = new N4TemplatePortionBuilder(value);

        builder18.appendValue(value.getPoDate(), null);

        cell702.setContent(builder18.getSpannableText());
            }
        };
    }

}
