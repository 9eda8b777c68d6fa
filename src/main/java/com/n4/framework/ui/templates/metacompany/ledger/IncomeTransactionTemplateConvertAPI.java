package com.n4.framework.ui.templates.metacompany.ledger;

import com.n4.framework.N4Environment;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.jobs.OrderDisplayInfo;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.IncomeTransactionDisplayInfo;
import com.n4.framework.metacompany.ledger.Payment;
import com.n4.framework.metacompany.ledger.PaymentTransactionDisplayInfo;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.sales.SalesCreditMemoTemplateValue;
import com.n4.framework.ui.templates.sales.SalesInvoiceTemplateValue;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Renders sales invoices (income transactions) with the sales invoice templates, as ExpenseTransactionTemplateConvertAPI
 * does purchase invoices; its payment wording is shared with the purchase invoices.
 */
public class IncomeTransactionTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {

    /**
     * The history's list row ("SalesInvoice") and the opened invoice's header ("SalesInvoiceHeader"), and those of a
     * credit memo ("SalesCreditMemo", "SalesCreditMemoHeader"); other names give null.
     */
    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateTypeName, Object instance) {
        if ("SalesInvoice".equals(templateTypeName) || "SalesInvoiceHeader".equals(templateTypeName)) {
            return new N4TemplateValueWithTemplateID(createSalesInvoiceTemplateValue((IncomeTransaction) instance),
                "n4.ui.templates.sales.SalesInvoiceTemplateValue." + templateTypeName);
        }
        if ("SalesCreditMemo".equals(templateTypeName) || "SalesCreditMemoHeader".equals(templateTypeName)) {
            return new N4TemplateValueWithTemplateID(createSalesCreditMemoTemplateValue((IncomeTransaction) instance),
                "n4.ui.templates.sales.SalesCreditMemoTemplateValue." + templateTypeName);
        }
        return null;
    }

    /**
     * The customer (a person, or a company with its representative), the number (or nr), date, line items, order
     * number, staff member, amounts and payments of a sales invoice. Its variant is Unpaid while nothing is paid,
     * PartlyUnpaid while some is due and Generic once nothing is due.
     */
    static SalesInvoiceTemplateValue createSalesInvoiceTemplateValue(IncomeTransaction tx) {
        SalesInvoiceTemplateValue value = new SalesInvoiceTemplateValue();
        PDORef<? extends ContactBase> entity = tx.getEntity();
        if (N4TemplateConversionHelper.isRealCustomer(entity) && entity != null) {
            if (IndividualContact.class.isAssignableFrom(entity.getTargetURI().getPdoClass())) {
                value.setCustomerName(N4CoreHelper.nameFromDataObject(entity));
            } else if (OrganizationContact.class.isAssignableFrom(entity.getTargetURI().getPdoClass())) {
                value.setCustomerCompanyName(N4CoreHelper.nameFromDataObject(entity));
                if (tx.getRepresentative() != null) value.setCustomerName(N4CoreHelper.nameFromDataObject(tx.getRepresentative()));
            }
        }
        value.setMerchantName(N4CoreHelper.nameFromDataObject(N4Environment.getCurrentOrganizationReference()));
        value.setInvoiceNumber(tx.getNumber() != null ? tx.getNumber() : String.valueOf(tx.getNr()));
        if (tx.getTransactionDate() != null) value.setInvoiceDate(FormatHelper.formatShortDateTimeNoTime(tx.getTransactionDate()));
        value.setLineItems(N4TemplateConversionHelper.joinedStringFor(tx.getLineItemReferences().stream().map(a -> I18N
            .translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesInvoiceTemplateValue.lineItem", I18N
                .asParameterMap("name", N4CoreHelper.nameFromDataObject(a.getLineItem()), "quantity", FormatHelper
                    .formatQuantityWithXForPieces(a.getQuantity())))).collect(Collectors.toList()).iterator()));
        for (Reference ref : tx.getReferences()) {
            if (ref.getKey() == ReferenceKey.SALES_ORDER && ref.getRef() != null && ref.getRef().getDisplayInfo() instanceof OrderDisplayInfo) {
                value.setOrderNumber(((OrderDisplayInfo) ref.getRef().getDisplayInfo()).getNumber());
                break;
            }
        }
        value.setStaffMemberName(N4CoreHelper.nameFromDataObject(tx.getCreatedByUserRep()));
        Money amount = tx.getAmount() != null ? tx.getAmount() : Money.zero(N4Environment.getAccountingCurrency());
        Money unpaid = tx.getDue() != null && tx.getDue().getAmount() != null ? tx.getDue().getAmount() : Money.zero(amount);
        Money paid = tx.getPayments().stream().map(Payment::getAmount).filter(Objects::nonNull).reduce(Money.zero(amount), Money::addTo);
        value.setInvoiceAmount(amount);
        value.setUnpaidAmount(unpaid);
        value.setPaidAmount(paid);
        value.setVariantID(!Money.isNotZero(unpaid) ? "Generic" : Money.isNotZero(paid) ? "PartlyUnpaid" : "Unpaid");
        value.setPaymentInfo(getPaymentInfoFromPaymentsForSalesInvoiceTemplateValue(tx.getPayments()));
        if (tx.getDue() != null && tx.getDue().getDate() != null) value.setDueDate(FormatHelper.formatShortDate(tx.getDue().getDate()));
        return value;
    }

    /**
     * A credit memo (an INCOME_DEBIT) as the sales invoice's value gives it (customer, merchant, items, staff member),
     * with the memo's number and date, the number of the invoice it refunds (its INCOME reference) and its amounts shown
     * negated. Its variant is NotRefunded while all is due, NotRefundedPartlyPaid while some is due and
     * RefundedOrNoRefund once nothing is due; the refund info tells what is not refunded yet or the refunds made.
     */
    static SalesCreditMemoTemplateValue createSalesCreditMemoTemplateValue(IncomeTransaction tx) {
        SalesInvoiceTemplateValue invoice = createSalesInvoiceTemplateValue(tx);
        SalesCreditMemoTemplateValue value = new SalesCreditMemoTemplateValue();
        value.setCustomerName(invoice.getCustomerName());
        value.setCustomerCompanyName(invoice.getCustomerCompanyName());
        value.setMerchantName(invoice.getMerchantName());
        value.setLineItems(invoice.getLineItems());
        value.setStaffMemberName(invoice.getStaffMemberName());
        value.setCreditMemoNumber(invoice.getInvoiceNumber());
        value.setCreditMemoDate(tx.getSourceDocumentDate() != null ? FormatHelper.formatShortDateTimeNoTime(tx.getSourceDocumentDate()) : invoice.getInvoiceDate());
        if (tx.getInvoiceAddress() != null && tx.getInvoiceAddress().getSnapshot() != null) value.setInvoiceAddress(tx.getInvoiceAddress().getSnapshot().getFullAddress());
        for (Reference ref : tx.getReferences()) {
            if (ref.getKey() == ReferenceKey.INCOME && ref.getRef() != null && ref.getRef().getDisplayInfo() instanceof IncomeTransactionDisplayInfo) {
                value.setInvoiceNumber(((IncomeTransactionDisplayInfo) ref.getRef().getDisplayInfo()).getNumber());
                break;
            }
        }
        Money unpaid = invoice.getUnpaidAmount();
        value.setVariantID(!Money.isNotZero(unpaid) ? "RefundedOrNoRefund" : Money.isNotZero(invoice.getPaidAmount()) ? "NotRefundedPartlyPaid" : "NotRefunded");
        value.setRefundInfo(Money.isNotZero(unpaid) ? I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.notRefundedYet")
            : N4TemplateConversionHelper.joinedStringFor(tx.getPayments().stream().map(a -> getTextForPayment(a, "n4_ui_templates_sales_SalesCreditMemoTemplateValue.refund."))
                .filter(Objects::nonNull).collect(Collectors.toList()).iterator(), I18N.translate("n4.ui.templates.content.join.dotSeparator"), null));
        value.setInvoiceAmount(invoice.getInvoiceAmount());
        value.setUnpaidAmount(unpaid.negate());
        value.setPaidAmount(invoice.getPaidAmount().negate());
        return value;
    }

    /**
     * One text per payment, in list order, joined with the dot separator. Payments without a
     * payment display info or without a transaction date are left out, so an empty list gives "".
     */
    public static String getPaymentInfoFromPaymentsForSalesInvoiceTemplateValue(DataList<Payment> payments) {
        return N4TemplateConversionHelper.joinedStringFor((payments.stream().map(a -> {
            return getTextForPayment(a, "n4_ui_templates_sales_SalesInvoiceTemplateValue.payment.");
        }).filter(a -> Objects.nonNull(a)).collect(Collectors.toList())).iterator(), I18N
            .translate("n4.ui.templates.content.join.dotSeparator"), null);
    }

    /**
     * The key (after the given prefix) is the payment method's enum name in lower case. Without a payment method,
     * the generic payment text is used.
     */
    private static String getTextForPayment(Payment payment, String keyPrefix) {
        DisplayInfo displayInfo = payment.getTransaction().getBaseDisplayInfo();

        if (displayInfo instanceof PaymentTransactionDisplayInfo) {
            PaymentTransactionDisplayInfo pdi = (PaymentTransactionDisplayInfo) displayInfo;
            PaymentMethod paymentMethod = pdi.getPaymentMethod();
            DateTime date = pdi.getTransactionDate();

            if (date != null) {
                return I18N.translateWithParams(
                    "n4.ui.templates.templatevalues." + keyPrefix + (paymentMethod != null ? paymentMethod.name().toLowerCase(Locale.ROOT) : "generic"),
                    I18N.asParameterMap("when", FormatHelper.formatShortDateTime(date)));
            }
        }
        return null;
    }
}
