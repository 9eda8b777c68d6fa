package com.n4.framework.ui.templates.ui.templates.inventory;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.PurchaseReturnTemplateValue;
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
 * Builds the header placard of a purchase return that also shows the supplier delivery address.
 * Layout is built once per view; the returned updater refills the same cells for each value.
 */
public class PurchaseReturnTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Rows are added to rowBuilder in the order they are created, so moving a block moves it on
     * screen. The cell objects are captured by the returned updater, which is the only place
     * content is set.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderPLACARD_HEADERn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_withSupplierDeliveryAddressVariant1(N4TemplateRowAPI rowBuilder, Object rawValue_, Object rawState, N4TemplateBoxType styleTemplateBox, N4BasicTemplateStyleSetType styleCase) {
        Context context = rowBuilder.getViewContext();
        // A value that is not a PurchaseReturnTemplateValue fails this cast with
        // ClassCastException before any row is added.
        PurchaseReturnTemplateValue value = (PurchaseReturnTemplateValue) rawValue_;

        /**
         * row definition
         */
        final N4TemplateRow rowDef106 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        /**
         * cell definition for: TextCell
         */
        final N4TemplateCellView cellHolder107 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // In the two-cell rows the left cell is AUTO_SIZE and the right one CONTENT_SIZE; the last
        // row uses AUTO_SIZE for both.
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellHolder107.setContentView(cell101);
        rowDef106.addCell(cellHolder107);

        /**
         * cell definition for: TextCell
         */
        final N4TemplateCellView cellHolder108 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellHolder108.setContentView(cell102);
        rowDef106.addCell(cellHolder108);

        // Row 1 pairs the merchant name (left) with the purchase return number (right).
        rowBuilder.addRow(rowDef106);

        /**
         * row definition
         */
        final N4TemplateRow rowDef109 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        /**
         * cell definition for: HorizontalDivider
         */
        final N4TemplateCellView cellHolder110 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Dividers take no text and are never touched by the updater, so they show for every
        // value.
        final N4TemplateHorizontalDividerCellView cell103 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cellHolder110.setContentView(cell103);
        rowDef109.addCell(cellHolder110);

        rowBuilder.addRow(rowDef109);

        /**
         * row definition
         */
        final N4TemplateRow rowDef111 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        /**
         * cell definition for: TextCell
         */
        final N4TemplateCellView cellHolder112 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellHolder112.setContentView(cell201);
        rowDef111.addCell(cellHolder112);

        /**
         * cell definition for: ValueCell
         */
        final N4TemplateCellView cellHolder113 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        final N4TemplateValueCellView cell202 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellHolder113.setContentView(cell202);
        rowDef111.addCell(cellHolder113);

        // Row 3 pairs the supplier label with the primary value in the PRIMARY style.
        rowBuilder.addRow(rowDef111);

        /**
         * row definition
         */
        final N4TemplateRow rowDef114 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        /**
         * cell definition for: TextCell
         */
        final N4TemplateCellView cellHolder115 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell301.setLineSpacing(2);
        cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellHolder115.setContentView(cell301);
        rowDef114.addCell(cellHolder115);

        /**
         * cell definition for: ValueCell
         */
        final N4TemplateCellView cellHolder116 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        final N4TemplateValueCellView cell302 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellHolder116.setContentView(cell302);
        rowDef114.addCell(cellHolder116);

        // Row 4 pairs the supplier delivery address with the return types in the SECONDARY style.
        rowBuilder.addRow(rowDef114);

        /**
         * row definition
         */
        final N4TemplateRow rowDef117 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        /**
         * cell definition for: TextCell
         */
        final N4TemplateCellView cellHolder118 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView cell401 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell401.setLineSpacing(2);
        cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellHolder118.setContentView(cell401);
        rowDef117.addCell(cellHolder118);

        // Row 5 holds only the line items, so that cell spans the whole row.
        rowBuilder.addRow(rowDef117);

        /**
         * row definition
         */
        final N4TemplateRow rowDef119 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        /**
         * cell definition for: HorizontalDivider
         */
        final N4TemplateCellView cellHolder120 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateHorizontalDividerCellView cell501 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell501.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cellHolder120.setContentView(cell501);
        rowDef119.addCell(cellHolder120);

        rowBuilder.addRow(rowDef119);

        /**
         * row definition
         */
        final N4TemplateRow rowDef121 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        /**
         * cell definition for: TextCell
         */
        final N4TemplateCellView cellHolder122 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView cell601 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell601.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell601.setLineSpacing(2);
        cell601.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellHolder122.setContentView(cell601);
        rowDef121.addCell(cellHolder122);

        /**
         * cell definition for: TextCell
         */
        final N4TemplateCellView cellHolder123 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView cell602 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell602.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell602.setLineSpacing(2);
        cell602.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellHolder123.setContentView(cell602);
        rowDef121.addCell(cellHolder123);

        // Row 7 pairs the delivery address and purchaser with the return date, both in the CONTEXT
        // style.
        rowBuilder.addRow(rowDef121);

        // Each call writes every cell from the new value. No content is left over from an earlier
        // value because every cell gets a new portion builder and a fresh setContent.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object rawValue_, Object rawState, N4TemplateBoxType styleTemplateBox, N4BasicTemplateStyleSetType styleCase) {
                // The value is cast again on each update. A null value passes the cast but fails
                // with NullPointerException at the first getter.
                final PurchaseReturnTemplateValue value = (PurchaseReturnTemplateValue) rawValue_;

                //Line
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // Temporal value and status level are set to NONE on every update. A reused cell
                // therefore never keeps the state of an earlier value.
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder builder101 = new N4TemplatePortionBuilder(value);
                builder101.appendValue(value.getMerchantName(), null);

                cell101.setContent(builder101.getSpannableText());

                //Line
                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(value);
                // Uses the same translation key and "number" parameter as the supplier fallback
                // below. Renaming the key or the "prNumber" path has to change both places.
                builder102.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.purchaseReturnNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "prNumber")));

                cell102.setContent(builder102.getSpannableText());

                //Line
                cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder builder201 = new N4TemplatePortionBuilder(value);

                // Read as (field that must be set, field that must be unset), these four checks
                // cover each combination of supplierName and supplierCompanyName. Only one of them
                // appends.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(value, "supplierCompanyName", null)) {
                    builder201.appendValue(value.getSupplierCompanyName(), null);
                    // The dot and supplier name sit between appendDeemphasis and endDeemphasis, so
                    // only the company name keeps full emphasis. The two calls must stay paired.
                    builder201.appendDeemphasis();
                    builder201.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    builder201.appendValue(value.getSupplierName(), null);
                    builder201.endDeemphasis();
                }

                // Only supplierName is set, so it is shown alone without a separator.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "supplierName", "supplierCompanyName")) {
                    builder201.appendValue(value.getSupplierName(), null);
                }

                // Only supplierCompanyName is set, so it is shown alone.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "supplierCompanyName", "supplierName")) {
                    builder201.appendValue(value.getSupplierCompanyName(), null);
                }

                // With neither supplier field set, the row falls back to the purchase return
                // number, so the left cell is never left empty.
                if (N4TemplateBuilderBase.whenSetOrNot(value, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(value, null, "supplierCompanyName")) {
                    builder201.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.purchaseReturnNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "prNumber")));
                }

                cell201.setContent(builder201.getSpannableText());

                //Line
                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder builder202 = new N4TemplatePortionBuilder(value);
                // No set-or-unset check guards this or the following single-value cells; the value
                // goes straight to appendValue.
                builder202.appendValue(value.getPrimaryValue(), null);

                cell202.setContent(builder202.getSpannableText());

                //Line
                cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder builder301 = new N4TemplatePortionBuilder(value);
                builder301.appendValue(value.getSupplierDeliveryAddress(), null);

                cell301.setContent(builder301.getSpannableText());

                //Line
                cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder builder302 = new N4TemplatePortionBuilder(value);
                builder302.appendValue(value.getReturnTypes(), null);

                cell302.setContent(builder302.getSpannableText());

                //Line
                cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder builder401 = new N4TemplatePortionBuilder(value);
                builder401.appendValue(value.getLineItems(), null);

                cell401.setContent(builder401.getSpannableText());

                //Line
                cell601.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell601.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder builder601 = new N4TemplatePortionBuilder(value);

                // Each part carries its own icon, so the icon only appears together with its text.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "deliveryAddress", null)) {
                    builder601.appendIcon("DeliveryAddress", false);
                    builder601.appendValue(value.getDeliveryAddress(), null);
                }

                // The dot is added only when both parts are present and sits between their
                // appends. Example: address set, purchaser unset gives just the icon and address,
                // with no trailing dot. Moving this check before the address block or after the
                // purchaser block would misplace the dot.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "deliveryAddress", null) && N4TemplateBuilderBase.whenSetOrNot(value, "purchaserName", null)) {
                    builder601.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }

                if (N4TemplateBuilderBase.whenSetOrNot(value, "purchaserName", null)) {
                    builder601.appendIcon("UserAccount", false);
                    builder601.appendValue(value.getPurchaserName(), null);
                }

                cell601.setContent(builder601.getSpannableText());

                //Line
                cell602.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell602.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder builder602 = new N4TemplatePortionBuilder(value);
                // The date goes to the right-hand cell as a separate value, so it is independent
                // of which parts appear in the left cell.
                builder602.appendValue(value.getPrDate(), null);

                cell602.setContent(builder602.getSpannableText());

            }
        };
    }
}
