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

/**
 * Template API for the sales credit memo list card. Its only builder lays out five rows: a heading
 * with the amounts, the invoice address with the date, the line items with the number, a divider,
 * and the invoice and staff member details with the refund info.
 */
public class SalesCreditMemoTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /*
     * Builds the rows of the credit memo list card and returns a provider that
     * fills their texts and values from a credit memo value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoPLACARD_LISTn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoNotRefundedPartlyPaid_withInvoiceAddressVariant1(N4TemplateRowAPI api, Object object, Object sourceDataModel, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        final Context context = api.getViewContext();
        // object must be a SalesCreditMemoTemplateValue, or the cast throws ClassCastException.
        final SalesCreditMemoTemplateValue creditMemoValue = (SalesCreditMemoTemplateValue) object;
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView row1Cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView row1Cell1Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        row1Cell1Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row1Cell1Content.setLineSpacing(2);
        row1Cell1Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row1Cell1.setContentView(row1Cell1Content);
        row1.addCell(row1Cell1);
        final N4TemplateCellView row1Cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateFormattedTextCellView row1Cell2Content = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        row1Cell2Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        row1Cell2Content.setLineSpacing(2);
        row1Cell2Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row1Cell2.setContentView(row1Cell2Content);
        row1.addCell(row1Cell2);
        api.addRow(row1);
        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView row2Cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView row2Cell1Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        row2Cell1Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row2Cell1Content.setLineSpacing(2);
        row2Cell1Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row2Cell1.setContentView(row2Cell1Content);
        row2.addCell(row2Cell1);
        final N4TemplateCellView row2Cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView row2Cell2Content = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        row2Cell2Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        row2Cell2Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row2Cell2.setContentView(row2Cell2Content);
        row2.addCell(row2Cell2);
        api.addRow(row2);
        final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView row3Cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView row3Cell1Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        row3Cell1Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row3Cell1Content.setLineSpacing(2);
        row3Cell1Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row3Cell1.setContentView(row3Cell1Content);
        row3.addCell(row3Cell1);
        final N4TemplateCellView row3Cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView row3Cell2Content = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        row3Cell2Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        row3Cell2Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row3Cell2.setContentView(row3Cell2Content);
        row3.addCell(row3Cell2);
        api.addRow(row3);
        // The fourth row holds only a horizontal divider. It gets no content on update, and it is
        // centered vertically instead of aligned on the text baseline like the other cells.
        final N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView row4Cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateHorizontalDividerCellView row4Cell1Content = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        row4Cell1Content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        row4Cell1.setContentView(row4Cell1Content);
        row4.addCell(row4Cell1);
        api.addRow(row4);
        final N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView row5Cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView row5Cell1Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        row5Cell1Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row5Cell1Content.setLineSpacing(2);
        row5Cell1Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row5Cell1.setContentView(row5Cell1Content);
        row5.addCell(row5Cell1);
        final N4TemplateCellView row5Cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView row5Cell2Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        row5Cell2Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        row5Cell2Content.setLineSpacing(2);
        row5Cell2Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row5Cell2.setContentView(row5Cell2Content);
        row5.addCell(row5Cell2);
        api.addRow(row5);
        // The provider keeps references to the content views built above and refills them on every
        // update, so the rows are built once and reused for each model. Every content view except
        // the divider gets setContent here, which replaces the text left by the previous model. A
        // new cell needs its own step in updateTemplate.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object model, Object sourceDataModel, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                // The model passed on update must be the same type as the object used to build the
                // rows, or this cast fails.
                final SalesCreditMemoTemplateValue value = (SalesCreditMemoTemplateValue) model;
                row1Cell1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                row1Cell1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder row1Cell1ContentBuilder = new N4TemplatePortionBuilder(value);
                // The five branches below name customerName, customerCompanyName and
                // creditMemoNumber as the first or second argument of whenSetOrNot. The credit
                // memo number text is reached only by a branch that names both customer fields in
                // the second position. The noCreditMemoNumber text is reached only by one that
                // names all three there. Changing a field in one condition means checking it
                // against the other four.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(value, "customerCompanyName", null)) {
                    row1Cell1ContentBuilder.appendValue(value.getCustomerName(), null);
                    // The dot separates the customer name from the company name, which follows in
                    // deemphasized style.
                    row1Cell1ContentBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    row1Cell1ContentBuilder.appendDeemphasis();
                    row1Cell1ContentBuilder.appendValue(value.getCustomerCompanyName(), null);
                    row1Cell1ContentBuilder.endDeemphasis();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "customerName", "customerCompanyName")) {
                    row1Cell1ContentBuilder.appendValue(value.getCustomerName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "customerCompanyName", "customerName")) {
                    row1Cell1ContentBuilder.appendValue(value.getCustomerCompanyName(), null);
                }
                // This uses the same translation key and "number" parameter as the right cell of
                // the third row, so the number can appear twice on the card when this branch runs.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "creditMemoNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(value, null, "customerCompanyName")) {
                    row1Cell1ContentBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "creditMemoNumber")));
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(value, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(value, null, "creditMemoNumber")) {
                    row1Cell1ContentBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
                }
                row1Cell1Content.setContent(row1Cell1ContentBuilder.getSpannableText());
                N4TemplatePortionBuilder row1Cell2ContentBuilder = new N4TemplatePortionBuilder(value);
                // Two value classes share this cell: the invoice amount, shown deemphasized, then
                // the unpaid amount. Deemphasis opens and closes inside its value class. Each
                // appendValueClass is closed by endValueClass before the next one opens.
                row1Cell2ContentBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                row1Cell2ContentBuilder.appendDeemphasis();
                row1Cell2ContentBuilder.appendValue(value.getInvoiceAmount(), null);
                row1Cell2ContentBuilder.endDeemphasis();
                row1Cell2ContentBuilder.endValueClass();
                // The unpaid amount is the only value in this template offered StatusLevel.RED as
                // a choice.
                row1Cell2ContentBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                row1Cell2ContentBuilder.appendValue(value.getUnpaidAmount(), null);
                row1Cell2ContentBuilder.endValueClass();
                row1Cell2Content.setContent(row1Cell2ContentBuilder.getSpannableText());
                row2Cell1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                row2Cell1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder row2Cell1ContentBuilder = new N4TemplatePortionBuilder(value);
                row2Cell1ContentBuilder.appendValue(value.getInvoiceAddress(), null);
                row2Cell1Content.setContent(row2Cell1ContentBuilder.getSpannableText());
                row2Cell2Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                row2Cell2Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder row2Cell2ContentBuilder = new N4TemplatePortionBuilder(value);
                row2Cell2ContentBuilder.appendValue(value.getCreditMemoDate(), null);
                row2Cell2Content.setContent(row2Cell2ContentBuilder.getSpannableText());
                row3Cell1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                row3Cell1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder row3Cell1ContentBuilder = new N4TemplatePortionBuilder(value);
                row3Cell1ContentBuilder.appendValue(value.getLineItems(), null);
                row3Cell1Content.setContent(row3Cell1ContentBuilder.getSpannableText());
                row3Cell2Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                row3Cell2Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder row3Cell2ContentBuilder = new N4TemplatePortionBuilder(value);
                // These two checks name creditMemoNumber in opposite positions. This cell gets
                // either the number text or the noCreditMemoNumber text.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "creditMemoNumber", null)) {
                    row3Cell2ContentBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "creditMemoNumber")));
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, null, "creditMemoNumber")) {
                    row3Cell2ContentBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
                }
                row3Cell2Content.setContent(row3Cell2ContentBuilder.getSpannableText());
                row5Cell1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                row5Cell1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder row5Cell1ContentBuilder = new N4TemplatePortionBuilder(value);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "invoiceNumber", null)) {
                    row5Cell1ContentBuilder.appendIcon("Invoice", false);
                    row5Cell1ContentBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.invoiceNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "invoiceNumber")));
                }
                // This condition is exactly the two checks around it joined together. The dot is
                // added only when an invoice part comes before it and a staff part follows it. If
                // either of those checks changes, this one must change with it.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "invoiceNumber", null) && N4TemplateBuilderBase.whenSetOrNot(value, "staffMemberName", null)) {
                    row5Cell1ContentBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "staffMemberName", null)) {
                    row5Cell1ContentBuilder.appendIcon("UserAccount", false);
                    row5Cell1ContentBuilder.appendValue(value.getStaffMemberName(), null);
                }
                row5Cell1Content.setContent(row5Cell1ContentBuilder.getSpannableText());
                row5Cell2Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                row5Cell2Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder row5Cell2ContentBuilder = new N4TemplatePortionBuilder(value);
                row5Cell2ContentBuilder.appendValue(value.getRefundInfo(), null);
                row5Cell2Content.setContent(row5Cell2ContentBuilder.getSpannableText());
            }
        };
    }


}
