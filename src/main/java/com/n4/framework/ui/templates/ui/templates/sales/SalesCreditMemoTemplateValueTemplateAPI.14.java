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
 * The SalesCreditMemoTemplateValue API class.
 * <br>
 * Build the instances of N4View for the SalesCreditMemoTemplateValue.
 *
 */
//CHECKSTYLE:OFF
public class SalesCreditMemoTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Adds the credit memo header rows to templateRow and returns a provider that writes a credit
     * memo's values into the cells built here. parent must be a SalesCreditMemoTemplateValue, or
     * the cast below throws ClassCastException.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderPLACARD_HEADERn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderRefundedOrNoRefund_withInvoiceAddressVariant1(final N4TemplateRowAPI templateRow, final Object parent, final Object value, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        Context context = templateRow.getViewContext();
        final  SalesCreditMemoTemplateValue  _SalesCreditMemoTemplateValue = (SalesCreditMemoTemplateValue) parent;
        // Content cells are filled later by the returned update provider.
        final N4TemplateTextCellView merchantNameCell;
        final N4TemplateTextCellView creditMemoNumberCell;
        final N4TemplateTextCellView customerCell;
        final N4TemplateValueCellView paidAmountCell;
        final N4TemplateTextCellView invoiceAddressCell;
        final N4TemplateValueCellView creditMemoDateCell;
        final N4TemplateTextCellView invoiceStaffCell;
        final N4TemplateTextCellView refundInfoCell;
        {
            // Rows are added in this order: merchant and number, divider, customer and paid
            // amount, address and date, divider, then invoice/staff with refund info. Reordering
            // these blocks reorders the rows.
            N4TemplateRow _n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // In the two-cell rows the left cell is AUTO_SIZE and the right cell CONTENT_SIZE,
                // except in the last row.
                N4TemplateCellView _n4TemplateCellView_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                merchantNameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M , N4TemplateFormattingClass.ADDITIONAL);
                merchantNameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                merchantNameCell.setLineSpacing(2);
                merchantNameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                _n4TemplateCellView_1.setContentView(merchantNameCell);
                _n4TemplateRow.addCell(_n4TemplateCellView_1);
            }
            {
                N4TemplateCellView _n4TemplateCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                creditMemoNumberCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M , N4TemplateFormattingClass.ADDITIONAL);
                creditMemoNumberCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                creditMemoNumberCell.setLineSpacing(2);
                creditMemoNumberCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                _n4TemplateCellView.setContentView(creditMemoNumberCell);
                _n4TemplateRow.addCell(_n4TemplateCellView);
            }
            templateRow.addRow(_n4TemplateRow);
        }
        {
            N4TemplateRow _n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView _n4TemplateCellView_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // This divider row sits between the merchant line and the customer details.
                final N4TemplateHorizontalDividerCellView myN4TemplateViewChild = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT , N4TemplateCellBaseContentAPI.CellSize.NONE , false);
                myN4TemplateViewChild.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                _n4TemplateCellView_1.setContentView(myN4TemplateViewChild);
                _n4TemplateRow.addCell(_n4TemplateCellView_1);
            }
            templateRow.addRow(_n4TemplateRow);
        }
        {
            N4TemplateRow _n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView _n4TemplateCellView_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                customerCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M , N4TemplateFormattingClass.PRIMARY);
                customerCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                customerCell.setLineSpacing(2);
                customerCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                _n4TemplateCellView_1.setContentView(customerCell);
                _n4TemplateRow.addCell(_n4TemplateCellView_1);
            }
            {
                N4TemplateCellView _n4TemplateCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                // Paid amount and date use value cells with their own FormattingClass enum. Unlike
                // the text cells, they get no line spacing.
                paidAmountCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M , N4TemplateValueCellView.FormattingClass.PRIMARY);
                paidAmountCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                paidAmountCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                _n4TemplateCellView.setContentView(paidAmountCell);
                _n4TemplateRow.addCell(_n4TemplateCellView);
            }
            templateRow.addRow(_n4TemplateRow);
        }
        {
            N4TemplateRow _n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView _n4TemplateCellView_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                invoiceAddressCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M , N4TemplateFormattingClass.SECONDARY);
                invoiceAddressCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                invoiceAddressCell.setLineSpacing(2);
                invoiceAddressCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                _n4TemplateCellView_1.setContentView(invoiceAddressCell);
                _n4TemplateRow.addCell(_n4TemplateCellView_1);
            }
            {
                N4TemplateCellView _n4TemplateCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                creditMemoDateCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M , N4TemplateValueCellView.FormattingClass.SECONDARY);
                creditMemoDateCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                creditMemoDateCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                _n4TemplateCellView.setContentView(creditMemoDateCell);
                _n4TemplateRow.addCell(_n4TemplateCellView);
            }
            templateRow.addRow(_n4TemplateRow);
        }
        {
            N4TemplateRow _n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView _n4TemplateCellView_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // This second divider sits between the address/date row and the invoice/staff row.
                final N4TemplateHorizontalDividerCellView myN4TemplateViewChild = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT , N4TemplateCellBaseContentAPI.CellSize.NONE , false);
                myN4TemplateViewChild.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                _n4TemplateCellView_1.setContentView(myN4TemplateViewChild);
                _n4TemplateRow.addCell(_n4TemplateCellView_1);
            }
            templateRow.addRow(_n4TemplateRow);
        }
        {
            N4TemplateRow _n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView _n4TemplateCellView_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                invoiceStaffCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M , N4TemplateFormattingClass.CONTEXT);
                invoiceStaffCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                invoiceStaffCell.setLineSpacing(2);
                invoiceStaffCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                _n4TemplateCellView_1.setContentView(invoiceStaffCell);
                _n4TemplateRow.addCell(_n4TemplateCellView_1);
            }
            {
                // Refund info is AUTO_SIZE, like its left neighbour, where the other right-hand
                // cells are CONTENT_SIZE.
                N4TemplateCellView _n4TemplateCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                refundInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M , N4TemplateFormattingClass.CONTEXT);
                refundInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                refundInfoCell.setLineSpacing(2);
                refundInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                _n4TemplateCellView.setContentView(refundInfoCell);
                _n4TemplateRow.addCell(_n4TemplateCellView);
            }
            templateRow.addRow(_n4TemplateRow);
        }
        // The anonymous provider captures the cell locals, so each must be final and definitely
        // assigned once before this point. A block that might skip an assignment will not compile.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object parent, Object viewModel, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // The parent passed to each update is cast here, not the one seen at build time,
                // so the same cells can be refilled for another credit memo. A parent of any other
                // type throws ClassCastException.
                final  SalesCreditMemoTemplateValue  _SalesCreditMemoTemplateValue = (SalesCreditMemoTemplateValue) parent;
                {
                    merchantNameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                    merchantNameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
                    // Each cell gets a fresh builder, so text from one cell never carries into the
                    // next.
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(_SalesCreditMemoTemplateValue);
                    {
                        builder.appendValue(_SalesCreditMemoTemplateValue.getMerchantName(), null);
                    }
                    merchantNameCell.setContent(builder.getSpannableText());
                }
                {
                    creditMemoNumberCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                    creditMemoNumberCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(_SalesCreditMemoTemplateValue);
                    {
                        // This block and the next test creditMemoNumber as set and then as not
                        // set. Exactly one of the two texts ends up in the cell.
                        if (N4TemplateBuilderBase.whenSetOrNot(_SalesCreditMemoTemplateValue,"creditMemoNumber",null)) {
                            // The creditMemoNumber path value is passed to the translation under
                            // the name "number".
                            builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(_SalesCreditMemoTemplateValue, "creditMemoNumber")));
                        }
                    }
                    {
                        if (N4TemplateBuilderBase.whenSetOrNot(_SalesCreditMemoTemplateValue,null,"creditMemoNumber")) {
                            builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
                        }
                    }
                    creditMemoNumberCell.setContent(builder.getSpannableText());
                }
                {
                    customerCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                    customerCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(_SalesCreditMemoTemplateValue);
                    {
                        // Customer cell picks one of five texts from which of customerName,
                        // customerCompanyName and creditMemoNumber are set. In each whenSetOrNot
                        // call the first path is tested as set and the second as not set. The five
                        // conditions are disjoint and cover every combination, so exactly one
                        // branch appends. A new branch must exclude the existing combinations, or
                        // texts will run together in one cell.
                        if (N4TemplateBuilderBase.whenSetOrNot(_SalesCreditMemoTemplateValue,"customerName",null) && N4TemplateBuilderBase.whenSetOrNot(_SalesCreditMemoTemplateValue,"customerCompanyName",null)) {
                            // With both names set the text is the name, a dot, then the company in
                            // deemphasis, e.g. "Name · Company".
                            builder.appendValue(_SalesCreditMemoTemplateValue.getCustomerName(), null);
                            builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                            builder.appendDeemphasis();
                            builder.appendValue(_SalesCreditMemoTemplateValue.getCustomerCompanyName(), null);
                            builder.endDeemphasis();
                        }
                    }
                    {
                        if (N4TemplateBuilderBase.whenSetOrNot(_SalesCreditMemoTemplateValue,"customerName","customerCompanyName")) {
                            builder.appendValue(_SalesCreditMemoTemplateValue.getCustomerName(), null);
                        }
                    }
                    {
                        if (N4TemplateBuilderBase.whenSetOrNot(_SalesCreditMemoTemplateValue,"customerCompanyName","customerName")) {
                            builder.appendValue(_SalesCreditMemoTemplateValue.getCustomerCompanyName(), null);
                        }
                    }
                    {
                        // With neither name set, the cell falls back to the credit memo number. It
                        // uses the same key and "number" parameter as creditMemoNumberCell, so the
                        // number then shows in both cells.
                        if (N4TemplateBuilderBase.whenSetOrNot(_SalesCreditMemoTemplateValue,"creditMemoNumber","customerName") && N4TemplateBuilderBase.whenSetOrNot(_SalesCreditMemoTemplateValue,null,"customerCompanyName")) {
                            builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(_SalesCreditMemoTemplateValue, "creditMemoNumber")));
                        }
                    }
                    {
                        // Appends only when all three paths are unset. Its unset tests must stay
                        // in step with the block above, so that the cell never stays empty and
                        // never holds two texts.
                        if (N4TemplateBuilderBase.whenSetOrNot(_SalesCreditMemoTemplateValue,null,"customerName") && N4TemplateBuilderBase.whenSetOrNot(_SalesCreditMemoTemplateValue,null,"customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(_SalesCreditMemoTemplateValue,null,"creditMemoNumber")) {
                            builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
                        }
                    }
                    customerCell.setContent(builder.getSpannableText());
                }
                {
                    paidAmountCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                    paidAmountCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(_SalesCreditMemoTemplateValue);
                    {
                        builder.appendValue(_SalesCreditMemoTemplateValue.getPaidAmount(), null);
                    }
                    paidAmountCell.setContent(builder.getSpannableText());
                }
                {
                    invoiceAddressCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                    invoiceAddressCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(_SalesCreditMemoTemplateValue);
                    {
                        builder.appendValue(_SalesCreditMemoTemplateValue.getInvoiceAddress(), null);
                    }
                    invoiceAddressCell.setContent(builder.getSpannableText());
                }
                {
                    creditMemoDateCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                    creditMemoDateCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(_SalesCreditMemoTemplateValue);
                    {
                        builder.appendValue(_SalesCreditMemoTemplateValue.getCreditMemoDate(), null);
                    }
                    creditMemoDateCell.setContent(builder.getSpannableText());
                }
                {
                    invoiceStaffCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                    invoiceStaffCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(_SalesCreditMemoTemplateValue);
                    {
                        if (N4TemplateBuilderBase.whenSetOrNot(_SalesCreditMemoTemplateValue,"invoiceNumber",null)) {
                            // An icon precedes the invoice number, and a second icon below
                            // precedes the staff name. Each appears only when its value is set.
                            builder.appendIcon("Invoice", false);
                            builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.invoiceNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(_SalesCreditMemoTemplateValue, "invoiceNumber")));
                        }
                    }
                    {
                        // The dot goes in only when both invoiceNumber and staffMemberName are
                        // set, so a missing part never leaves a stray separator. These three
                        // blocks run in display order: invoice, dot, staff.
                        if (N4TemplateBuilderBase.whenSetOrNot(_SalesCreditMemoTemplateValue,"invoiceNumber",null) && N4TemplateBuilderBase.whenSetOrNot(_SalesCreditMemoTemplateValue,"staffMemberName",null)) {
                            builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        }
                    }
                    {
                        if (N4TemplateBuilderBase.whenSetOrNot(_SalesCreditMemoTemplateValue,"staffMemberName",null)) {
                            builder.appendIcon("UserAccount", false);
                            builder.appendValue(_SalesCreditMemoTemplateValue.getStaffMemberName(), null);
                        }
                    }
                    invoiceStaffCell.setContent(builder.getSpannableText());
                }
                {
                    refundInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                    refundInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(_SalesCreditMemoTemplateValue);
                    {
                        builder.appendValue(_SalesCreditMemoTemplateValue.getRefundInfo(), null);
                    }
                    refundInfoCell.setContent(builder.getSpannableText());
                }
            }
        };
    }

}
//CHECKSTYLE:ON
