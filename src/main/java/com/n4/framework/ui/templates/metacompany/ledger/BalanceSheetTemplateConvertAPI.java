/*
 * Shows a balance sheet transaction as a two-line template value with an identity icon, both
 * through the generic getTemplateValue entry point and for the GenericHeader template ID.
 * getGenericTemplateValue and convertInstanceForGenericHeader build the same fields in the same
 * way: payment method icon and name, formatted amount, and transaction date. The header path only
 * wraps the result with a null template ID. The payment method icon comes from
 * PaymentTransactionTemplateConvertAPI, so both converters share one mapping.
 */
package com.n4.framework.ui.templates.metacompany.ledger;

import com.n4.framework.metacompany.ledger.BalanceSheetTransaction;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class BalanceSheetTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue, N4TemplateConvertAPIConvertInstanceForTemplate {

    private static TemplateValue getGenericTemplateValue(BalanceSheetTransaction instance) {
        DoubleLineWithIdentityImageTemplateValue templateValue = new DoubleLineWithIdentityImageTemplateValue();
        // getPaymentInfo must return non-null, since getMethod is called on it directly; a null
        // method only leaves the icon and primary info unset.
        PaymentMethod paymentMethod = instance.getPaymentInfo().getMethod();
        if (paymentMethod != null) {
            String iconForPaymentMethod = PaymentTransactionTemplateConvertAPI.getIconForPaymentMethod(paymentMethod);
            templateValue.setIdentityIcon(iconForPaymentMethod);
            templateValue.setPrimaryInfo(paymentMethod.getLocalizedString());
        }
        Money amount = instance.getAmount();
        if (amount != null) {
            templateValue.setPrimaryValue(FormatHelper.formatMoney(amount));
        }
        StringBuilder sb = new StringBuilder();
        DateTime transactionDate = instance.getTransactionDate();
        if (transactionDate != null) {
            String dateString;
            // Bank transfers show the date only; every other method, including a null one, shows
            // date and time.
            if (PaymentMethod.BANK_TRANSFER == paymentMethod) {
                dateString = FormatHelper.formatShortDateTimeNoTime(transactionDate);
            } else {
                dateString = FormatHelper.formatShortDateTime(transactionDate);
            }
            N4TemplateConversionHelper.appendWithSeparator(sb, dateString);
        }
        // The builder stays empty when there is no transaction date, and secondary info is then
        // left unset rather than set to an empty string.
        if (sb.length() > 0) {
            templateValue.setSecondaryInfo(sb.toString());
        }
        return templateValue;
    }

    // N4TemplateConvertAPIGetTemplateValue
    @Override
    public TemplateValue getTemplateValue(Object instance) {
        // Unchecked cast: an instance of any other type throws ClassCastException here.
        BalanceSheetTransaction balanceSheetTransaction = (BalanceSheetTransaction) instance;
        return getGenericTemplateValue(balanceSheetTransaction);
    }

    private static final String TEMPLATE_ID_GENERIC_HEADER = "GenericHeader";

    // N4TemplateConvertAPIConvertInstanceForTemplate
    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateId, Object instance) {
        // Any template ID other than GenericHeader, including null, returns null; a matching ID
        // casts the instance without a check.
        if (TEMPLATE_ID_GENERIC_HEADER.equals(templateId)) {
            return convertInstanceForGenericHeader((BalanceSheetTransaction) instance);
        }
        return null;
    }

    /**
     * Repeats the field logic of getGenericTemplateValue step for step, so the header and the
     * generic value match only while both are edited together.
     */
    private static final N4TemplateValueWithTemplateID convertInstanceForGenericHeader(BalanceSheetTransaction instance) {
        DoubleLineWithIdentityImageTemplateValue templateValue = new DoubleLineWithIdentityImageTemplateValue();
        PaymentMethod paymentMethod = instance.getPaymentInfo().getMethod();
        if (paymentMethod != null) {
            String iconForPaymentMethod = PaymentTransactionTemplateConvertAPI.getIconForPaymentMethod(paymentMethod);
            templateValue.setIdentityIcon(iconForPaymentMethod);
            templateValue.setPrimaryInfo(paymentMethod.getLocalizedString());
        }
        Money amount = instance.getAmount();
        if (amount != null) {
            templateValue.setPrimaryValue(FormatHelper.formatMoney(amount));
        }
        StringBuilder sb = new StringBuilder();
        DateTime transactionDate = instance.getTransactionDate();
        if (transactionDate != null) {
            String dateString;
            if (PaymentMethod.BANK_TRANSFER == paymentMethod) {
                dateString = FormatHelper.formatShortDateTimeNoTime(transactionDate);
            } else {
                dateString = FormatHelper.formatShortDateTime(transactionDate);
            }
            N4TemplateConversionHelper.appendWithSeparator(sb, dateString);
        }
        if (sb.length() > 0) {
            templateValue.setSecondaryInfo(sb.toString());
        }
        return new N4TemplateValueWithTemplateID(templateValue, null);
    }

}
