package com.n4.framework.ui.templates.ui.templates.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.SalesCreditMemoTemplateValue;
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

/*
 * Builds the header block of a sales credit memo template: the merchant name,
 * credit memo number, customer, amounts, invoice address, date and refund
 * information rows, and supplies the provider that fills those cells with
 * values on each update.
 */
public class SalesCreditMemoTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the six header rows once and returns a provider that refills the same cell views on
     * each update. Row order is merchant/number, divider, customer/amounts, address/date, divider,
     * invoice-staff/refund. The cells are final locals because the anonymous provider below
     * captures them, and Java only allows that for final or effectively final variables.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderPLACARD_HEADERn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderNotRefundedPartlyPaid_withInvoiceAddressVariant1(N4TemplateRowAPI templateRowApi, Object valueObject, Object outerObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = templateRowApi.getViewContext();
        SalesCreditMemoTemplateValue creditMemoValue = (SalesCreditMemoTemplateValue) valueObject;

        N4TemplateRow row;
        N4TemplateCellView csv;
        N4TemplateHorizontalDividerCellView chdv;

        final N4TemplateTextCellView cell101;
        final N4TemplateTextCellView cell102;
        final N4TemplateTextCellView cell301;
        final N4TemplateFormattedTextCellView cell302;
        final N4TemplateTextCellView cell401;
        final N4TemplateValueCellView cell402;
        final N4TemplateTextCellView cell601;
        final N4TemplateTextCellView cell602;

        // First row: merchant name on the left, credit memo number on the right.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Rows 1, 3 and 4 pair an AUTO_SIZE left cell with a CONTENT_SIZE right cell; row 6 uses
        // AUTO_SIZE for both.
        csv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        csv.setContentView(cell101);
        row.addCell(csv);

        csv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        csv.setContentView(cell102);
        row.addCell(csv);
        templateRowApi.addRow(row);

        // A row holding only a horizontal divider, separating the merchant line from the customer
        // block.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        csv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        chdv = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        chdv.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        csv.setContentView(chdv);
        row.addCell(csv);
        templateRowApi.addRow(row);

        // Customer on the left; invoice and unpaid amounts on the right, in a formatted cell so
        // each amount can be styled separately.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        csv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell301.setLineSpacing(2);
        cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        csv.setContentView(cell301);
        row.addCell(csv);

        csv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        cell302 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell302.setLineSpacing(2);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        csv.setContentView(cell302);
        row.addCell(csv);
        templateRowApi.addRow(row);

        // Invoice address on the left; credit memo date on the right, in a value cell without line
        // spacing.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        csv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        cell401 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell401.setLineSpacing(2);
        cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        csv.setContentView(cell401);
        row.addCell(csv);

        csv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        cell402 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        csv.setContentView(cell402);
        row.addCell(csv);
        templateRowApi.addRow(row);

        // Second divider, separating address/date from the invoice and refund line.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        csv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        chdv = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        chdv.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        csv.setContentView(chdv);
        row.addCell(csv);
        templateRowApi.addRow(row);

        // Invoice number and staff member on the left; refund information on the right.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        csv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        cell601 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell601.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell601.setLineSpacing(2);
        cell601.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        csv.setContentView(cell601);
        row.addCell(csv);

        csv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        cell602 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell602.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell602.setLineSpacing(2);
        cell602.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        csv.setContentView(cell602);
        row.addCell(csv);
        templateRowApi.addRow(row);

        // Only setters run on update, and no rows are added here, so repeated updates change
        // content without growing the layout.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object valueObject, Object outerObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // Reads the value passed to this update, not the one given at build time, so the
                // rows show the latest value while the views are reused.
                SalesCreditMemoTemplateValue templateValue = (SalesCreditMemoTemplateValue) valueObject;

                N4TemplatePortionBuilder portionBuilder;

                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // Each cell starts from a new builder so text appended for an earlier cell is not
                // carried into the next one.
                portionBuilder = new N4TemplatePortionBuilder(templateValue);
                portionBuilder.appendValue(templateValue.getMerchantName(), null);
                cell101.setContent(portionBuilder.getSpannableText());

                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(templateValue);
                // Two separate tests on creditMemoNumber, one with it as the set field and one as
                // the not-set field. The number is passed to the translation as the "number"
                // parameter.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "creditMemoNumber", null)) {
                    portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(templateValue, "creditMemoNumber")));
                }
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "creditMemoNumber")) {
                    portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
                }
                cell102.setContent(portionBuilder.getSpannableText());

                cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(templateValue);
                // These branches are separate ifs, not an else chain, so each test runs and every
                // branch that holds appends in this order. When both name and company are set, the
                // company follows a dot separator and is de-emphasized.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(templateValue, "customerCompanyName", null)) {
                    portionBuilder.appendValue(templateValue.getCustomerName(), null);
                    portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    portionBuilder.appendDeemphasis();
                    portionBuilder.appendValue(templateValue.getCustomerCompanyName(), null);
                    portionBuilder.endDeemphasis();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "customerName", "customerCompanyName")) {
                    portionBuilder.appendValue(templateValue.getCustomerName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "customerCompanyName", "customerName")) {
                    portionBuilder.appendValue(templateValue.getCustomerCompanyName(), null);
                }
                // Fallback when neither customer field is set: the primary line shows the credit
                // memo number instead. Cell102 already shows the same number, so in that case it
                // appears twice.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "creditMemoNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "customerCompanyName")) {
                    portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(templateValue, "creditMemoNumber")));
                }
                // Last fallback: with no customer name, no company name and no credit memo number,
                // the primary line shows the no-number text.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "creditMemoNumber")) {
                    portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
                }
                cell301.setContent(portionBuilder.getSpannableText());

                portionBuilder = new N4TemplatePortionBuilder(templateValue);
                // Cell302 sets no temporal value or status on the cell itself. Each amount carries
                // its own through a value class, so the invoice amount and the unpaid amount can
                // be styled apart, with StatusLevel.RED passed only for the unpaid one. Every
                // appendValueClass and appendDeemphasis is closed by its end call in reverse
                // order; keep that nesting when adding values.
                portionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                portionBuilder.appendDeemphasis();
                portionBuilder.appendValue(templateValue.getInvoiceAmount(), null);
                portionBuilder.endDeemphasis();
                portionBuilder.endValueClass();
                portionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                portionBuilder.appendValue(templateValue.getUnpaidAmount(), null);
                portionBuilder.endValueClass();
                cell302.setContent(portionBuilder.getSpannableText());

                cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(templateValue);
                portionBuilder.appendValue(templateValue.getInvoiceAddress(), null);
                cell401.setContent(portionBuilder.getSpannableText());

                cell402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell402.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(templateValue);
                portionBuilder.appendValue(templateValue.getCreditMemoDate(), null);
                cell402.setContent(portionBuilder.getSpannableText());

                cell601.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell601.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(templateValue);
                // The icon is appended before the translated text so it leads the invoice number;
                // the same holds for the staff icon below.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "invoiceNumber", null)) {
                    portionBuilder.appendIcon("Invoice", false);
                    portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.invoiceNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(templateValue, "invoiceNumber")));
                }
                // The dot goes between the two parts only when both invoice number and staff name
                // are set, so a lone part gets no stray separator. This must stay between the
                // invoice block and the staff block.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "invoiceNumber", null) && N4TemplateBuilderBase.whenSetOrNot(templateValue, "staffMemberName", null)) {
                    portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "staffMemberName", null)) {
                    portionBuilder.appendIcon("UserAccount", false);
                    portionBuilder.appendValue(templateValue.getStaffMemberName(), null);
                }
                cell601.setContent(portionBuilder.getSpannableText());

                cell602.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell602.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(templateValue);
                portionBuilder.appendValue(templateValue.getRefundInfo(), null);
                cell602.setContent(portionBuilder.getSpannableText());
            }
        };
    }

}
