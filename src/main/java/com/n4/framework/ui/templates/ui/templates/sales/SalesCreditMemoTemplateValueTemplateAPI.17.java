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
 * Layout for SalesCreditMemoTemplateValue. Views are built once per target, and their content is
 * refilled by the returned provider on each update.
 */
public class SalesCreditMemoTemplateValueTemplateAPI extends N4TemplateAPIBase {


    /**
     * Lays out the header, divider, customer/amount, date, divider and footer rows of the
     * sales credit memo template and returns a provider that fills their content on update.
     */
    private static N4TemplateProvider.TemplateUpdateProvider  fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderPLACARD_HEADERn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderRefundedOrNoRefundPartlyPaid_noInvoiceAddressVariant1(N4TemplateRowAPI target, Object value, Object displayOptions, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType boxStyle){

        // Every cell view below is created with the target's context.
        final Context context = target.getViewContext();

        // This cast happens once at layout time, while the provider below casts its own argument
        // again on every update.
        SalesCreditMemoTemplateValue v = (SalesCreditMemoTemplateValue) value;

        // --- CELL BUILDING
        N4TemplateRow cell_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell_1;
        N4TemplateTextCellView cell_2;
        // cell_1, holding the left-aligned merchant name at auto size, is added to the row before
        // cell_3, holding the right-aligned document number sized to its content.
        cell_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_2.setLineSpacing(2);
        cell_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1.setContentView(cell_2);
        cell_0.addCell(cell_1);
        N4TemplateCellView cell_3;
        N4TemplateTextCellView cell_4;
        cell_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        cell_4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell_4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell_4.setLineSpacing(2);
        cell_4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_3.setContentView(cell_4);
        cell_0.addCell(cell_3);
        // Rows are added to the target in the order given in the method comment, so reordering
        // these addRow calls reorders the layout.
        target.addRow(cell_0);
        N4TemplateRow cell_5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell_6;
        N4TemplateHorizontalDividerCellView cell_7;
        cell_6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Divider rows carry no content, so the provider never touches cell_7 or cell_18.
        cell_7 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell_7.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell_6.setContentView(cell_7);
        cell_5.addCell(cell_6);
        target.addRow(cell_5);
        N4TemplateRow cell_8 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell_9;
        N4TemplateTextCellView cell_10;
        cell_9 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell_10 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell_10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_10.setLineSpacing(2);
        cell_10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_9.setContentView(cell_10);
        cell_8.addCell(cell_9);
        N4TemplateCellView cell_11;
        N4TemplateFormattedTextCellView cell_12;
        cell_11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        cell_12 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        cell_12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell_12.setLineSpacing(2);
        cell_12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_11.setContentView(cell_12);
        cell_8.addCell(cell_11);
        target.addRow(cell_8);
        N4TemplateRow cell_13 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell_14;
        N4TemplateValueCellView cell_15;
        cell_14 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell_15 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell_15.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell_15.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_14.setContentView(cell_15);
        cell_13.addCell(cell_14);
        target.addRow(cell_13);
        N4TemplateRow cell_16 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell_17;
        N4TemplateHorizontalDividerCellView cell_18;
        cell_17 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell_18 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell_18.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell_17.setContentView(cell_18);
        cell_16.addCell(cell_17);
        target.addRow(cell_16);
        N4TemplateRow cell_19 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell_20;
        N4TemplateTextCellView cell_21;
        cell_20 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell_21 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell_21.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_21.setLineSpacing(2);
        cell_21.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_20.setContentView(cell_21);
        cell_19.addCell(cell_20);
        N4TemplateCellView cell_22;
        N4TemplateTextCellView cell_23;
        cell_22 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell_23 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell_23.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell_23.setLineSpacing(2);
        cell_23.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_22.setContentView(cell_23);
        cell_19.addCell(cell_22);
        target.addRow(cell_19);
        // The anonymous provider reads cell_2, cell_4, cell_10, cell_12, cell_15, cell_21 and
        // cell_23 after this method returns, so those locals must stay effectively final.
        // Assigning any of them again stops this class from compiling.
        N4TemplateProvider.TemplateUpdateProvider provider = new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object value, Object displayOptions, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType boxStyle)
            {
                // This v shadows the outer one, so each update renders the value passed to that
                // call, not the one seen at layout time. A value of another type throws
                // ClassCastException here, and a null one fails no later than v.getMerchantName().
                SalesCreditMemoTemplateValue v = (SalesCreditMemoTemplateValue) value;

                // --- CELL UPDATE
                cell_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // Every update starts from a fresh builder, so text from an earlier update is
                // never carried into the next one.
                N4TemplatePortionBuilder merchantNameTemplateBuilder = new N4TemplatePortionBuilder(v);
                merchantNameTemplateBuilder.appendValue(v.getMerchantName(), null);
                cell_2.setContent(merchantNameTemplateBuilder.getSpannableText());
                cell_4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell_4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder templateDocNumberTemplateBuilder = new N4TemplatePortionBuilder(v);
                // These two checks put the same field name in opposite argument positions. If both
                // were to pass, both texts would be appended in this order.
                if (N4TemplateBuilderBase.whenSetOrNot(v, "creditMemoNumber", null))
                {
                    // The parameter name "number" has to match the placeholder in the translated
                    // text. Its value is selected by path from v.
                    templateDocNumberTemplateBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(v, "creditMemoNumber")));
                }
                if (N4TemplateBuilderBase.whenSetOrNot(v, null, "creditMemoNumber"))
                {
                    templateDocNumberTemplateBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
                }
                cell_4.setContent(templateDocNumberTemplateBuilder.getSpannableText());
                cell_10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder customerTemplateBuilder = new N4TemplatePortionBuilder(v);
                // The two-field branch is the only one that adds a dot separator and de-emphasises
                // the company name. The single-field branches below append plain values.
                if (N4TemplateBuilderBase.whenSetOrNot(v, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(v, "customerCompanyName", null))
                {
                    customerTemplateBuilder.appendValue(v.getCustomerName(), null);
                    customerTemplateBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    customerTemplateBuilder.appendDeemphasis();
                    customerTemplateBuilder.appendValue(v.getCustomerCompanyName(), null);
                    customerTemplateBuilder.endDeemphasis();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(v, "customerName", "customerCompanyName"))
                {
                    customerTemplateBuilder.appendValue(v.getCustomerName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(v, "customerCompanyName", "customerName"))
                {
                    customerTemplateBuilder.appendValue(v.getCustomerCompanyName(), null);
                }
                // When this check passes, the customer row shows the credit memo number text
                // instead. It uses the same translation key and "number" parameter as cell_4.
                if (N4TemplateBuilderBase.whenSetOrNot(v, "creditMemoNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(v, null, "customerCompanyName"))
                {
                    customerTemplateBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(v, "creditMemoNumber")));
                }
                if (N4TemplateBuilderBase.whenSetOrNot(v, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(v, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(v, null, "creditMemoNumber"))
                {
                    customerTemplateBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
                }
                cell_10.setContent(customerTemplateBuilder.getSpannableText());
                N4TemplatePortionBuilder amountTemplateBuilder = new N4TemplatePortionBuilder(v);
                // The amount cell holds two value classes in sequence. The invoice amount is
                // de-emphasised inside the first, and the paid amount sits in the second. Keep
                // each appendDeemphasis and appendValueClass nested with its end call before the
                // next class opens.
                amountTemplateBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                amountTemplateBuilder.appendDeemphasis();
                amountTemplateBuilder.appendValue(v.getInvoiceAmount(), null);
                amountTemplateBuilder.endDeemphasis();
                amountTemplateBuilder.endValueClass();
                amountTemplateBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                amountTemplateBuilder.appendValue(v.getPaidAmount(), null);
                amountTemplateBuilder.endValueClass();
                cell_12.setContent(amountTemplateBuilder.getSpannableText());
                cell_15.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_15.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder invoiceDateTemplateBuilder = new N4TemplatePortionBuilder(v);
                // The date row shows getCreditMemoDate, appended without any condition.
                invoiceDateTemplateBuilder.appendValue(v.getCreditMemoDate(), null);
                cell_15.setContent(invoiceDateTemplateBuilder.getSpannableText());
                cell_21.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell_21.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder salesInvoiceTemplateBuilder = new N4TemplatePortionBuilder(v);
                if (N4TemplateBuilderBase.whenSetOrNot(v, "invoiceNumber", null))
                {
                    // Icons are requested by name: "Invoice" goes before the invoice number and
                    // "UserAccount" before the staff member name.
                    salesInvoiceTemplateBuilder.appendIcon("Invoice", false);
                    salesInvoiceTemplateBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.invoiceNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(v, "invoiceNumber")));
                }
                // The three invoice and staff blocks append in order: icon and number, then the
                // dot, then icon and name. The dot is added only when both the invoiceNumber and
                // staffMemberName checks pass, so moving this block changes where the separator
                // lands.
                if (N4TemplateBuilderBase.whenSetOrNot(v, "invoiceNumber", null) && N4TemplateBuilderBase.whenSetOrNot(v, "staffMemberName", null))
                {
                    salesInvoiceTemplateBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(v, "staffMemberName", null))
                {
                    salesInvoiceTemplateBuilder.appendIcon("UserAccount", false);
                    salesInvoiceTemplateBuilder.appendValue(v.getStaffMemberName(), null);
                }
                cell_21.setContent(salesInvoiceTemplateBuilder.getSpannableText());
                cell_23.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell_23.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder refundInfoTemplateBuilder = new N4TemplatePortionBuilder(v);
                // The refund info is appended without any condition, so this cell receives new
                // content on every update.
                refundInfoTemplateBuilder.appendValue(v.getRefundInfo(), null);
                cell_23.setContent(refundInfoTemplateBuilder.getSpannableText());
            }
        };
        return provider;
    }
}
