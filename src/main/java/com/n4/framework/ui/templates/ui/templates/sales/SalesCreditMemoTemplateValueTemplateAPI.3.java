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
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

public class SalesCreditMemoTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the rows and cells of the credit memo placard (not refunded, no invoice address)
     * and returns the provider that fills them with the values of a credit memo.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoPLACARD_LISTn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoNotRefunded_noInvoiceAddressVariant1(N4TemplateRowAPI builder,
                                                                                     Object modelValue, Object label, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = builder.getViewContext();
        final SalesCreditMemoTemplateValue creditMemo = (SalesCreditMemoTemplateValue)modelValue;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateTextCellView customerCell;
        {
            N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            customerCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            customerCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            customerCell.setLineSpacing(2);
            // Every text and value cell is aligned on its text baseline. Cells in one row then
            // line up even when their formatting classes differ.
            customerCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell1.setContentView(customerCell);
            row1.addCell(cell1);
        }
        final N4TemplateValueCellView unpaidAmountCell;
        {
            N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            unpaidAmountCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            unpaidAmountCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            unpaidAmountCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell1.setContentView(unpaidAmountCell);
            row1.addCell(cell1);
        }
        // Rows appear in the order they are added: customer and unpaid amount, line items and
        // date, number, divider, then invoice and refund.
        builder.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateTextCellView lineItemsCell;
        {
            N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            lineItemsCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            lineItemsCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            lineItemsCell.setLineSpacing(2);
            lineItemsCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell1.setContentView(lineItemsCell);
            row2.addCell(cell1);
        }
        final N4TemplateValueCellView dateCell;
        {
            N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            dateCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            dateCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            dateCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell1.setContentView(dateCell);
            row2.addCell(cell1);
        }
        builder.addRow(row2);
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateValueCellView numberCell;
        {
            N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            // This row holds a single AUTO_SIZE cell, and its value is right-aligned.
            numberCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
            numberCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            numberCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell1.setContentView(numberCell);
            row3.addCell(cell1);
        }
        builder.addRow(row3);
        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        {
            N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateHorizontalDividerCellView divider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
            // The divider has no text, so it is centered vertically instead of baseline-aligned.
            // It is the only content in its row, and CellSize.NONE is passed as its size.
            divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cell1.setContentView(divider);
            row4.addCell(cell1);
        }
        builder.addRow(row4);
        N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateTextCellView invoiceCell;
        {
            N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            invoiceCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            invoiceCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            invoiceCell.setLineSpacing(2);
            invoiceCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell1.setContentView(invoiceCell);
            row5.addCell(cell1);
        }
        final N4TemplateTextCellView refundCell;
        {
            N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            // Both cells in this row are AUTO_SIZE, and the refund text is right-aligned within
            // its cell.
            refundCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            refundCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            refundCell.setLineSpacing(2);
            refundCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell1.setContentView(refundCell);
            row5.addCell(cell1);
        }
        builder.addRow(row5);
        // The cell views above are final locals so that this provider can capture them. They are
        // built once, and each update only replaces their content. Every update reads from
        // newValue rather than modelValue, so the same views can show a different credit memo.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object newValue, Object newLabel, N4TemplateBoxType newBoxType, N4BasicTemplateStyleSetType newStyleSetType) {
                SalesCreditMemoTemplateValue memo = (SalesCreditMemoTemplateValue) newValue;
                customerCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                customerCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new portion builder is made for every cell on every update, so text from the
                // previous memo is never carried into the next one.
                N4TemplatePortionBuilder customerText = new N4TemplatePortionBuilder(memo);
                // The checks below pass customerName and customerCompanyName in mirrored set and
                // unset positions to pick one layout: both names, name only, company only, credit
                // memo number, or the no-number text. Keep the pairs mirrored when adding a field,
                // or two branches can append into the same cell.
                if (N4TemplateBuilderBase.whenSetOrNot(memo, "customerName", null)
                        && N4TemplateBuilderBase.whenSetOrNot(memo, "customerCompanyName", null)) {
                    // With both names set, the result is the name, a dot separator, then the
                    // company name in deemphasized style. endDeemphasis must follow the company
                    // value, or later appends would also be deemphasized.
                    customerText.appendValue(memo.getCustomerName(), null);
                    customerText.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    customerText.appendDeemphasis();
                    customerText.appendValue(memo.getCustomerCompanyName(), null);
                    customerText.endDeemphasis();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(memo, "customerName", "customerCompanyName")) {
                    customerText.appendValue(memo.getCustomerName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(memo, "customerCompanyName", "customerName")) {
                    customerText.appendValue(memo.getCustomerCompanyName(), null);
                }
                // Without any customer the credit memo number is shown instead
                if (N4TemplateBuilderBase.whenSetOrNot(memo, "creditMemoNumber", "customerName")
                        && N4TemplateBuilderBase.whenSetOrNot(memo, null, "customerCompanyName")) {
                    // This uses the same translation key and "number" parameter as the number row
                    // below. A memo with no customer therefore shows its number both here and in
                    // the third row.
                    customerText.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber",
                            N4TemplateBuilderBase.toHashMap("number", PathSelector.select(memo, "creditMemoNumber")));
                }
                if (N4TemplateBuilderBase.whenSetOrNot(memo, null, "customerName")
                        && N4TemplateBuilderBase.whenSetOrNot(memo, null, "customerCompanyName")
                        && N4TemplateBuilderBase.whenSetOrNot(memo, null, "creditMemoNumber")) {
                    customerText.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
                }
                customerCell.setContent(customerText.getSpannableText());
                unpaidAmountCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // This is the only cell given StatusLevel.RED as its second candidate; every other
                // cell passes NONE or null there.
                unpaidAmountCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE));
                N4TemplatePortionBuilder unpaidAmountText = new N4TemplatePortionBuilder(memo);
                unpaidAmountText.appendValue(memo.getUnpaidAmount(), null);
                unpaidAmountCell.setContent(unpaidAmountText.getSpannableText());
                // Line items, invoice and refund pass null as the second candidate to chooseValue,
                // where the other cells pass NONE.
                lineItemsCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                lineItemsCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder lineItemsText = new N4TemplatePortionBuilder(memo);
                lineItemsText.appendValue(memo.getLineItems(), null);
                lineItemsCell.setContent(lineItemsText.getSpannableText());
                dateCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                dateCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder dateText = new N4TemplatePortionBuilder(memo);
                dateText.appendValue(memo.getCreditMemoDate(), null);
                dateCell.setContent(dateText.getSpannableText());
                numberCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                numberCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder numberText = new N4TemplatePortionBuilder(memo);
                // The translation key and the "number" parameter name must match the key used in
                // the customer fallback above, so the number reads the same in both places.
                if (N4TemplateBuilderBase.whenSetOrNot(memo, "creditMemoNumber", null)) {
                    numberText.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber",
                            N4TemplateBuilderBase.toHashMap("number", PathSelector.select(memo, "creditMemoNumber")));
                }
                if (N4TemplateBuilderBase.whenSetOrNot(memo, null, "creditMemoNumber")) {
                    numberText.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
                }
                numberCell.setContent(numberText.getSpannableText());
                invoiceCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                invoiceCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder invoiceText = new N4TemplatePortionBuilder(memo);
                if (N4TemplateBuilderBase.whenSetOrNot(memo, "invoiceNumber", null)) {
                    // Icon names are plain strings, so a misspelled name is not caught at compile
                    // time.
                    invoiceText.appendIcon("Invoice", false);
                    invoiceText.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.invoiceNumber",
                            N4TemplateBuilderBase.toHashMap("number", PathSelector.select(memo, "invoiceNumber")));
                }
                // The dot separator is appended only when both the invoice number and the staff
                // member name are set. This means the text never starts or ends with a separator.
                if (N4TemplateBuilderBase.whenSetOrNot(memo, "invoiceNumber", null)
                        && N4TemplateBuilderBase.whenSetOrNot(memo, "staffMemberName", null)) {
                    invoiceText.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(memo, "staffMemberName", null)) {
                    invoiceText.appendIcon("UserAccount", false);
                    invoiceText.appendValue(memo.getStaffMemberName(), null);
                }
                invoiceCell.setContent(invoiceText.getSpannableText());
                refundCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                refundCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder refundText = new N4TemplatePortionBuilder(memo);
                refundText.appendValue(memo.getRefundInfo(), null);
                refundCell.setContent(refundText.getSpannableText());
            }
        };
    }
}
