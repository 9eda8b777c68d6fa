package com.n4.framework.ui.templates.metacompany.ledger;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.ledger.Payment;
import com.n4.framework.metacompany.ledger.PaymentTransactionDisplayInfo;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;

import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Payment wording of sales invoices, shared with the purchase invoices of ExpenseTransactionTemplateConvertAPI.
 */
public class IncomeTransactionTemplateConvertAPI {

    /**
     * One text per payment, in list order, joined with the dot separator. Payments without a
     * payment display info or without a transaction date are left out, so an empty list gives "".
     */
    public static String getPaymentInfoFromPaymentsForSalesInvoiceTemplateValue(DataList<Payment> payments) {
        return N4TemplateConversionHelper.joinedStringFor((payments.stream().map(a -> {
            return getTextForPayment(a);
        }).filter(a -> Objects.nonNull(a)).collect(Collectors.toList())).iterator(), I18N
            .translate("n4.ui.templates.content.join.dotSeparator"), null);
    }

    /**
     * The key suffix is the payment method's enum name in lower case. Without a payment method,
     * the generic payment text is used.
     */
    private static String getTextForPayment(Payment payment) {
        DisplayInfo displayInfo = payment.getTransaction().getBaseDisplayInfo();

        if (displayInfo instanceof PaymentTransactionDisplayInfo) {
            PaymentTransactionDisplayInfo pdi = (PaymentTransactionDisplayInfo) displayInfo;
            PaymentMethod paymentMethod = pdi.getPaymentMethod();
            DateTime date = pdi.getTransactionDate();

            if (date != null) {
                return I18N.translateWithParams(
                    paymentMethod != null ? "n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesInvoiceTemplateValue.payment."
                        + paymentMethod.name().toLowerCase() : "n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesInvoiceTemplateValue.payment.generic",
                    I18N.asParameterMap("when", FormatHelper.formatShortDateTime(date)));
            }
        }
        return null;
    }
}
