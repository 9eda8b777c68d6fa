package com.n4.framework.ui.templates.ui.templates.inventory;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.PurchaseReturnTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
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

public class PurchaseReturnTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * This builds the draft purchase-return header as six stacked rows. They are: merchant with
     * draft label, divider, supplier with primary value, line items with return types, divider,
     * and delivery/purchaser with last-saved date. It returns the provider that fills those cells.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderPLACARD_HEADERn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderDraft_noSupplierDeliveryAddressVariant1(N4TemplateRowAPI templateRowAPI, Object value, Object templateStyleOptions, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateBasicStyleSetType){
        Context context = templateRowAPI.getViewContext();
        PurchaseReturnTemplateValue purchaseReturnTemplateValue = (PurchaseReturnTemplateValue) value;
        // Each text row pairs a left-aligned AUTO_SIZE cell with a right-aligned CONTENT_SIZE
        // cell. The left one takes the remaining width, and the right one keeps its content width.
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateTextCellView c1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                c1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                c1.setLineSpacing(2);
                c1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell1.setContentView(c1);
            row1.addCell(cell1);
            N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                final N4TemplateTextCellView c2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                c2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                c2.setLineSpacing(2);
                c2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell2.setContentView(c2);
            row1.addCell(cell2);
        templateRowAPI.addRow(row1);
        // Divider rows hold a single AUTO_SIZE cell with no text, so updateTemplate never writes
        // to c3 or c8.
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            N4TemplateCellView cell3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                N4TemplateHorizontalDividerCellView c3 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
                c3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                cell3.setContentView(c3);
            row2.addCell(cell3);
        templateRowAPI.addRow(row2);
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            N4TemplateCellView cell4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // c4 is the only text cell with PRIMARY formatting, matching the PRIMARY value
                // cell c5 beside it. The other rows use ADDITIONAL or CONTEXT.
                final N4TemplateTextCellView c4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                c4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                c4.setLineSpacing(2);
                c4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell4.setContentView(c4);
            row3.addCell(cell4);
            N4TemplateCellView cell5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                final N4TemplateValueCellView c5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                c5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                c5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell5.setContentView(c5);
            row3.addCell(cell5);
        templateRowAPI.addRow(row3);
        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            N4TemplateCellView cell6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateTextCellView c6 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                c6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                c6.setLineSpacing(2);
                c6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell6.setContentView(c6);
            row4.addCell(cell6);
            N4TemplateCellView cell7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                final N4TemplateValueCellView c7 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                c7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                c7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell7.setContentView(c7);
            row4.addCell(cell7);
        templateRowAPI.addRow(row4);
        N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            N4TemplateCellView cell8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                N4TemplateHorizontalDividerCellView c8 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
                c8.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                cell8.setContentView(c8);
            row5.addCell(cell8);
        templateRowAPI.addRow(row5);
        N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            N4TemplateCellView cell9 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateTextCellView c9 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                c9.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                c9.setLineSpacing(2);
                c9.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell9.setContentView(c9);
            row6.addCell(cell9);
            // Unlike the other text rows, both cells here are AUTO_SIZE. The delivery/purchaser
            // text and the saved date therefore share the width instead of one side keeping its
            // content width.
            N4TemplateCellView cell10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateTextCellView c10 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                c10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                c10.setLineSpacing(2);
                c10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell10.setContentView(c10);
            row6.addCell(cell10);
        templateRowAPI.addRow(row6);
        // Views are built once in the enclosing method and captured as finals. Each updateTemplate
        // call only rewrites their content, temporal value and status level, so the row structure
        // must not change here.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object templateStyleOptions, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateBasicStyleSetType) {
                // This casts the value passed to the update rather than the one given at build
                // time. A value of another type throws ClassCastException before any cell is
                // touched.
                PurchaseReturnTemplateValue purchaseReturnTemplateValue = (PurchaseReturnTemplateValue) value;
                c1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                c1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // Every cell gets a fresh builder over the current value, so text from one cell
                // never carries into the next, or into the next update.
                N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(purchaseReturnTemplateValue);
                builder1.appendValue(purchaseReturnTemplateValue.getMerchantName(), null);
                c1.setContent(builder1.getSpannableText());
                c2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                c2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(purchaseReturnTemplateValue);
                // This is the same translation key used as the supplier fallback in c4, so a draft
                // with no supplier shows the label twice.
                builder2.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.draft");
                c2.setContent(builder2.getSpannableText());
                c4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                c4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(purchaseReturnTemplateValue);
                // Both supplier properties are set here: the company name leads, and the supplier
                // name follows in de-emphasised form. The checks at the next three ifs pass
                // supplierName and supplierCompanyName in the other first-and-second argument
                // combinations, so each combination gets its own wording.
                if(N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, "supplierCompanyName", null)) {
                    builder3.appendValue(purchaseReturnTemplateValue.getSupplierCompanyName(), null);
                    // De-emphasis starts before the separator, so the dot and the supplier name
                    // share the muted style. Moving appendDeemphasis below the separator would
                    // show the dot at full weight.
                    builder3.appendDeemphasis();
                    builder3.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    builder3.appendValue(purchaseReturnTemplateValue.getSupplierName(), null);
                    builder3.endDeemphasis();
                }
                // This covers only the supplier name, with no company name; it is the mirror of
                // the check below.
                if(N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, "supplierName", "supplierCompanyName")) {
                    builder3.appendValue(purchaseReturnTemplateValue.getSupplierName(), null);
                }
                if(N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, "supplierCompanyName", "supplierName")) {
                    builder3.appendValue(purchaseReturnTemplateValue.getSupplierCompanyName(), null);
                }
                // Neither supplier property is set, so the primary line falls back to the same
                // draft label that cell c2 shows. Without this block c4 would be left empty.
                if(N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, null, "supplierCompanyName")) {
                    builder3.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.draft");
                }
                c4.setContent(builder3.getSpannableText());
                c5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                c5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder4 = new N4TemplatePortionBuilder(purchaseReturnTemplateValue);
                builder4.appendValue(purchaseReturnTemplateValue.getPrimaryValue(), null);
                c5.setContent(builder4.getSpannableText());
                c6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                c6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder5 = new N4TemplatePortionBuilder(purchaseReturnTemplateValue);
                builder5.appendValue(purchaseReturnTemplateValue.getLineItems(), null);
                c6.setContent(builder5.getSpannableText());
                c7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                c7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder6 = new N4TemplatePortionBuilder(purchaseReturnTemplateValue);
                builder6.appendValue(purchaseReturnTemplateValue.getReturnTypes(), null);
                c7.setContent(builder6.getSpannableText());
                c9.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                c9.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder7 = new N4TemplatePortionBuilder(purchaseReturnTemplateValue);
                if(N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, "deliveryAddress", null)) {
                    // The icon is appended just before its value inside the same condition, so an
                    // unset address leaves neither icon nor text behind.
                    builder7.appendIcon("DeliveryAddress", false);
                    builder7.appendValue(purchaseReturnTemplateValue.getDeliveryAddress(), null);
                }
                // The dot is appended only when both the delivery address and the purchaser name
                // are set. This keeps a lone address or a lone purchaser from carrying a stray
                // leading or trailing separator. The order address, dot, purchaser must stay as it
                // is.
                if(N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, "deliveryAddress", null) && N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, "purchaserName", null)) {
                    builder7.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                if(N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, "purchaserName", null)) {
                    builder7.appendIcon("UserAccount", false);
                    builder7.appendValue(purchaseReturnTemplateValue.getPurchaserName(), null);
                }
                c9.setContent(builder7.getSpannableText());
                c10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                c10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder8 = new N4TemplatePortionBuilder(purchaseReturnTemplateValue);
                if(N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, "prLastSavedDate", null)) {
                    builder8.appendValue(purchaseReturnTemplateValue.getPrLastSavedDate(), null);
                }
                // This is the counterpart of the check above. It runs when prLastSavedDate is not
                // set, so c10 shows either the saved date or the notSavedYet label.
                if(N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, null, "prLastSavedDate")) {
                    builder8.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.notSavedYet");
                }
                c10.setContent(builder8.getSpannableText());
            }
        };
    }

}
