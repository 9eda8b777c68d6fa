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

/**
 * Builds the credit memo header template. Rows are laid out once, and the returned provider writes
 * the credit memo values into the cells it holds.
 */
public class SalesCreditMemoTemplateValueTemplateAPI extends N4TemplateAPIBase {

    // Lays out the credit memo header rows (merchant and number, dividers, customer and unpaid amount,
    // invoice address and date, invoice/staff and refund info) and returns a provider that fills
    // those cells from the credit memo value.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderPLACARD_HEADERn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderNotRefunded_withInvoiceAddressVariant1(N4TemplateRowAPI a_api, Object a_data, Object a_itemData, N4TemplateBoxType a_boxType, N4BasicTemplateStyleSetType a_styleSetType) {
        // Every cell view below is created with the row API's view context.
        final Context context = a_api.getViewContext();
        // A non-null a_data of any other type throws ClassCastException here, before any row is
        // added. A null passes the cast.
        final SalesCreditMemoTemplateValue data = (SalesCreditMemoTemplateValue)(a_data);

        // Rows appear in the order they are passed to addRow. The cell order within a row follows
        // the order of addCell.
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101Text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell101Text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101Text.setLineSpacing(2);
        cell101Text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell101.setContentView(cell101Text);
        row1.addCell(cell101);
        // The right-hand cells of rows 1, 3 and 4 use CONTENT_SIZE, while their left-hand partners
        // use AUTO_SIZE.
        N4TemplateCellView cell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateTextCellView cell102Text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell102Text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102Text.setLineSpacing(2);
        cell102Text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell102.setContentView(cell102Text);
        row1.addCell(cell102);
        a_api.addRow(row1);

        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell201 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Rows 2 and 5 hold one divider cell each. They have no content to fill, so the provider
        // never refers to them.
        N4TemplateHorizontalDividerCellView cell201Divider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell201Divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell201.setContentView(cell201Divider);
        row2.addCell(cell201);
        a_api.addRow(row2);

        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell301 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell301Text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell301Text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell301Text.setLineSpacing(2);
        cell301Text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell301.setContentView(cell301Text);
        row3.addCell(cell301);
        N4TemplateCellView cell302 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The amount and date cells are value cells with their own FormattingClass enum, not text
        // cells.
        final N4TemplateValueCellView cell302Value = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell302Value.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell302Value.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell302.setContentView(cell302Value);
        row3.addCell(cell302);
        a_api.addRow(row3);

        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell401 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell401Text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell401Text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell401Text.setLineSpacing(2);
        cell401Text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell401.setContentView(cell401Text);
        row4.addCell(cell401);
        N4TemplateCellView cell402 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell402Value = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell402Value.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell402Value.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell402.setContentView(cell402Value);
        row4.addCell(cell402);
        a_api.addRow(row4);

        N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell501 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView cell501Divider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell501Divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell501.setContentView(cell501Divider);
        row5.addCell(cell501);
        a_api.addRow(row5);

        N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell601 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell601Text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell601Text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell601Text.setLineSpacing(2);
        cell601Text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell601.setContentView(cell601Text);
        row6.addCell(cell601);
        // Unlike rows 1, 3 and 4, both cells of this row use AUTO_SIZE.
        N4TemplateCellView cell602 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell602Text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell602Text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell602Text.setLineSpacing(2);
        cell602Text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell602.setContentView(cell602Text);
        row6.addCell(cell602);
        a_api.addRow(row6);

        // The cell views are final locals captured by this provider. Every updateTemplate call
        // refills the same views built above, without laying out new rows.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object a_data, Object a_itemData, N4TemplateBoxType a_boxType, N4BasicTemplateStyleSetType a_styleSetType) {
                // This data is recast from the update argument and shadows the outer data. A null
                // here passes the cast, but calls such as getMerchantName() on it throw
                // NullPointerException.
                SalesCreditMemoTemplateValue data = (SalesCreditMemoTemplateValue)(a_data);

                cell101Text.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
                cell101Text.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
                // Each cell gets a new builder on every update, so no portion from an earlier
                // update carries over.
                N4TemplatePortionBuilder cell101Text_builder = new N4TemplatePortionBuilder(data);
                cell101Text_builder.appendValue(data.getMerchantName(), null);
                cell101Text.setContent(cell101Text_builder.getSpannableText());

                cell102Text.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
                cell102Text.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder cell102Text_builder = new N4TemplatePortionBuilder(data);
                // These two conditions pass "creditMemoNumber" in opposite argument positions.
                // Each picks one of the two translations for the number cell.
                if (N4TemplateBuilderBase.whenSetOrNot((data), "creditMemoNumber", null)) {
                    // The map key "number" is the parameter name handed to the translation. Its
                    // value is read by path from the same data.
                    cell102Text_builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(data, "creditMemoNumber")));
                }
                if (N4TemplateBuilderBase.whenSetOrNot((data), null, "creditMemoNumber")) {
                    cell102Text_builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
                }
                cell102Text.setContent(cell102Text_builder.getSpannableText());

                // Unlike row 1, rows 3 and 4 pass NONE as the second chooseValue argument as well
                // as the third.
                cell301Text.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell301Text.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell301Text_builder = new N4TemplatePortionBuilder(data);
                // The four branches below test customerName and customerCompanyName in every
                // combination of argument positions. Only the first, where both are in the first
                // position, joins the two with a dot.
                if (N4TemplateBuilderBase.whenSetOrNot((data), "customerName", null) && N4TemplateBuilderBase.whenSetOrNot((data), "customerCompanyName", null)) {
                    cell301Text_builder.appendValue(data.getCustomerName(), null);
                    // The separator comes before appendDeemphasis, so only the company name falls
                    // inside the deemphasised span. Keep appendDeemphasis and endDeemphasis paired
                    // around it.
                    cell301Text_builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    cell301Text_builder.appendDeemphasis();
                    cell301Text_builder.appendValue(data.getCustomerCompanyName(), null);
                    cell301Text_builder.endDeemphasis();
                }
                // Positions are swapped against the branch below. This one shows the customer name
                // alone, and the next shows the company name alone.
                if (N4TemplateBuilderBase.whenSetOrNot((data), "customerName", "customerCompanyName")) {
                    cell301Text_builder.appendValue(data.getCustomerName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot((data), "customerCompanyName", "customerName")) {
                    cell301Text_builder.appendValue(data.getCustomerCompanyName(), null);
                }
                // When customerName and customerCompanyName are both in the second position, this
                // cell falls back to the same credit memo number text used in row 1. The
                // customerName check repeats here because the condition also tests
                // creditMemoNumber.
                if (N4TemplateBuilderBase.whenSetOrNot((data), "creditMemoNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot((data), null, "customerCompanyName")) {
                    cell301Text_builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(data, "creditMemoNumber")));
                }
                // This is the last fallback, with all three paths in the second position. It
                // appends the same noCreditMemoNumber translation as row 1.
                if (N4TemplateBuilderBase.whenSetOrNot((data), null, "customerName") && N4TemplateBuilderBase.whenSetOrNot((data), null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot((data), null, "creditMemoNumber")) {
                    cell301Text_builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
                }
                cell301Text.setContent(cell301Text_builder.getSpannableText());

                cell302Value.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // This is the only cell whose status level passes StatusLevel.RED, as the second
                // chooseValue argument. The NONE default stays third, as in the other cells.
                cell302Value.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.RED, StatusLevel.NONE));
                N4TemplatePortionBuilder cell302Value_builder = new N4TemplatePortionBuilder(data);
                cell302Value_builder.appendValue(data.getUnpaidAmount(), null);
                cell302Value.setContent(cell302Value_builder.getSpannableText());

                cell401Text.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell401Text.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell401Text_builder = new N4TemplatePortionBuilder(data);
                cell401Text_builder.appendValue(data.getInvoiceAddress(), null);
                cell401Text.setContent(cell401Text_builder.getSpannableText());

                cell402Value.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell402Value.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell402Value_builder = new N4TemplatePortionBuilder(data);
                cell402Value_builder.appendValue(data.getCreditMemoDate(), null);
                cell402Value.setContent(cell402Value_builder.getSpannableText());

                // Row 6 cells pass null as the second chooseValue argument, like row 1, not NONE
                // as in rows 3 and 4.
                cell601Text.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
                cell601Text.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder cell601Text_builder = new N4TemplatePortionBuilder(data);
                if (N4TemplateBuilderBase.whenSetOrNot((data), "invoiceNumber", null)) {
                    // Each portion brings its own icon, so the icon's appearance depends on the
                    // same path condition as the text.
                    cell601Text_builder.appendIcon("Invoice", false);
                    cell601Text_builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.invoiceNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(data, "invoiceNumber")));
                }
                // The dot is appended only when both the invoice number and the staff member name
                // conditions hold. That is the only case in which there is something on each side
                // of it.
                if (N4TemplateBuilderBase.whenSetOrNot((data), "invoiceNumber", null) && N4TemplateBuilderBase.whenSetOrNot((data), "staffMemberName", null)) {
                    cell601Text_builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                // This branch's condition is independent of the invoice branch, so the staff
                // member can show without an invoice number.
                if (N4TemplateBuilderBase.whenSetOrNot((data), "staffMemberName", null)) {
                    cell601Text_builder.appendIcon("UserAccount", false);
                    cell601Text_builder.appendValue(data.getStaffMemberName(), null);
                }
                cell601Text.setContent(cell601Text_builder.getSpannableText());

                cell602Text.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
                cell602Text.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder cell602Text_builder = new N4TemplatePortionBuilder(data);
                // The refund info is appended with no condition and no translation.
                cell602Text_builder.appendValue(data.getRefundInfo(), null);
                cell602Text.setContent(cell602Text_builder.getSpannableText());
            }
        };

    }

}
