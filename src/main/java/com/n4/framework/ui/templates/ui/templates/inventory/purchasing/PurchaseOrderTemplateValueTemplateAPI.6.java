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

    /**
     * Builds the five rows for one purchase order card and adds them to rowAPI in display order.
     * The views are created once here. The returned provider only refills their content, so the
     * same rows can be reused for another purchase order without being rebuilt.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderActive_noSupplierAddressVariant1(N4TemplateRowAPI rowAPI, Object object, Object defaultForLists, N4TemplateBoxType type, N4BasicTemplateStyleSetType templateStyleSet) {
        final Context context = rowAPI.getViewContext();
        // The cast throws ClassCastException if the object is not a PurchaseOrderTemplateValue.
        final com.n4.framework.ui.templates.inventory.purchasing.PurchaseOrderTemplateValue value = (PurchaseOrderTemplateValue) object;
        // Row 1 puts the supplier on the left and the PO amount on the right. Rows 1 to 3 follow
        // the same pattern: an AUTO_SIZE text cell first, then a CONTENT_SIZE cell for a value or
        // badge.
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView th1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textView2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textView2.setLineSpacing(2);
        textView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        th1.setContentView(textView2);
        row1.addCell(th1);
        final N4TemplateCellView th2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueCellView1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCellView1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCellView1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        th2.setContentView(valueCellView1);
        row1.addCell(th2);
        rowAPI.addRow(row1);
        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView th3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textView3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textView3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textView3.setLineSpacing(2);
        textView3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        th3.setContentView(textView3);
        row2.addCell(th3);
        final N4TemplateCellView th4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueCellView2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        valueCellView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCellView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        th4.setContentView(valueCellView2);
        row2.addCell(th4);
        rowAPI.addRow(row2);
        final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This is the only row with a text lane position. Its left cell holds nothing but a space,
        // so the badge is the only visible content in this row.
        row3.setTextLanePosition(N4TemplateRow.TextLanePosition.TOP);
        final N4TemplateCellView th5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textView4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textView4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textView4.setLineSpacing(2);
        textView4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        th5.setContentView(textView4);
        row3.addCell(th5);
        final N4TemplateCellView th6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateBadgeCellView badgeCellView1 = new N4TemplateBadgeCellView(context);
        badgeCellView1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        badgeCellView1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        th6.setContentView(badgeCellView1);
        row3.addCell(th6);
        rowAPI.addRow(row3);
        // Row 4 holds only a horizontal divider. It separates the main lines above from the
        // context line in row 5.
        final N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView th7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateHorizontalDividerCellView horizontalDividerCellView1 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        horizontalDividerCellView1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        th7.setContentView(horizontalDividerCellView1);
        row4.addCell(th7);
        rowAPI.addRow(row4);
        final N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView th8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textView5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        textView5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textView5.setLineSpacing(2);
        textView5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        th8.setContentView(textView5);
        row5.addCell(th8);
        // Unlike the rows above, both cells in row 5 are AUTO_SIZE. The left cell holds the
        // references and the right cell holds the PO number and date.
        final N4TemplateCellView th9 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textView6 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        textView6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        textView6.setLineSpacing(2);
        textView6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        th9.setContentView(textView6);
        row5.addCell(th9);
        rowAPI.addRow(row5);
        // Each call rewrites every cell that was built above. Nothing from an earlier call is
        // kept.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object defaultForLists, N4TemplateBoxType type, N4BasicTemplateStyleSetType templateStyleSet) {
                final com.n4.framework.ui.templates.inventory.purchasing.PurchaseOrderTemplateValue originalObject = (PurchaseOrderTemplateValue) object;
                textView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Every cell gets a fresh builder on each update, so text never accumulates across
                // calls.
                final N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(originalObject);
                portionBuilder3.appendValue(originalObject.getSupplierName(), null);
                // The dot and the representative name sit inside the deemphasis span. The supplier
                // name keeps its normal weight, and with no representative the dot is left out
                // too.
                if (N4TemplateBuilderBase.whenSetOrNot(originalObject, "supplierRepresentativeName", null)) {
                    portionBuilder3.appendDeemphasis();
                    portionBuilder3.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    portionBuilder3.appendValue(originalObject.getSupplierRepresentativeName(), null);
                    portionBuilder3.endDeemphasis();
                }
                textView2.setContent(portionBuilder3.getSpannableText());
                valueCellView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCellView1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(originalObject);
                portionBuilder4.appendValue(originalObject.getPoAmount(), null);
                valueCellView1.setContent(portionBuilder4.getSpannableText());
                // With both leading arguments null, only the fallback NONE can be chosen.
                textView3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textView3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder5 = new N4TemplatePortionBuilder(originalObject);
                portionBuilder5.appendValue(originalObject.getLineItems(), null);
                textView3.setContent(portionBuilder5.getSpannableText());
                valueCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder6 = new N4TemplatePortionBuilder(originalObject);
                portionBuilder6.appendValue(originalObject.getDeliveryDate(), null);
                valueCellView2.setContent(portionBuilder6.getSpannableText());
                textView4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textView4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder7 = new N4TemplatePortionBuilder(originalObject);
                // A medium space is the only content, so this cell renders blank on every update.
                portionBuilder7.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
                textView4.setContent(portionBuilder7.getSpannableText());
                // The first text argument is always null. Only the badge value and context text
                // come from the object.
                badgeCellView1.setText(null, N4TemplateBuilderBase.objectToString(originalObject.getBadgeValueText()), N4TemplateBuilderBase.objectToString(originalObject.getBadgeContextText()));
                badgeCellView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The badge status and display mode come from the object. They fall back to NONE
                // and NORMAL.
                badgeCellView1.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(originalObject.getBadgeStatusLevel(), null, StatusLevel.NONE));
                badgeCellView1.setDisplayMode(N4TemplateBuilderBase.chooseValue(originalObject.getBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
                textView5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textView5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder8 = new N4TemplatePortionBuilder(originalObject);
                // The context line has up to three portions in this order: RFQ number, delivery
                // address, purchaser. Each dot below is guarded by a pair of checks, so a dot only
                // appears between two portions that are both present.
                if (N4TemplateBuilderBase.whenSetOrNot(originalObject, "referencedRFQNumber", null)) {
                    portionBuilder8.appendIcon("RequestForQuote", false);
                    // The RFQ number is passed to the translation as the "number" parameter. It is
                    // read by path rather than through a getter.
                    portionBuilder8.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(originalObject, "referencedRFQNumber")));
                }
                // This dot goes between the RFQ and address portions, so it needs both fields.
                if (N4TemplateBuilderBase.whenSetOrNot(originalObject, "referencedRFQNumber", null) && N4TemplateBuilderBase.whenSetOrNot(originalObject, "deliveryAddress", null)) {
                    portionBuilder8.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(originalObject, "deliveryAddress", null)) {
                    portionBuilder8.appendIcon("DeliveryAddress", false);
                    portionBuilder8.appendValue(originalObject.getDeliveryAddress(), null);
                }
                // This dot goes between the address and purchaser portions, so it needs both
                // fields.
                if (N4TemplateBuilderBase.whenSetOrNot(originalObject, "deliveryAddress", null) && N4TemplateBuilderBase.whenSetOrNot(originalObject, "purchaserName", null)) {
                    portionBuilder8.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                // Unlike the single-path checks around it, this check passes deliveryAddress as a
                // second path next to referencedRFQNumber. The dot it adds comes directly before
                // the purchaser portion.
                if (N4TemplateBuilderBase.whenSetOrNot(originalObject, "referencedRFQNumber", "deliveryAddress") && (N4TemplateBuilderBase.whenSetOrNot(originalObject, "purchaserName", null))) {
                    portionBuilder8.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(originalObject, "purchaserName", null)) {
                    portionBuilder8.appendIcon("UserAccount", false);
                    portionBuilder8.appendValue(originalObject.getPurchaserName(), null);
                }
                textView5.setContent(portionBuilder8.getSpannableText());
                textView6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textView6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder9 = new N4TemplatePortionBuilder(originalObject);
                // The PO number and its trailing dot are added together. The date is always
                // appended afterwards, so without a PO number the date stands alone with no
                // leading dot.
                if (N4TemplateBuilderBase.whenSetOrNot(originalObject, "poNumber", null)) {
                    portionBuilder9.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(originalObject, "poNumber")));
                    portionBuilder9.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                portionBuilder9.appendValue(originalObject.getPoDate(), null);
                textView6.setContent(portionBuilder9.getSpannableText());
            }
        };
    }
}
