/*
 * Turns expense transactions into template values for rendering: a two-line summary, purchase
 * credit memo and purchase invoice views built on the sales credit memo and invoice value types,
 * and a row for transaction reports. The public convertInstanceForTemplate picks a private builder
 * by template type name. The credit memo and invoice builders each back a full and a header
 * wrapper that differ only in template ID. Each builder derives the total, unpaid and paid amounts
 * from the transaction's amount, due tracking and payments, then chooses a variant ID and info
 * texts from how those amounts compare. Payment dates are read from each payment transaction's
 * display info, both to find the latest payment and to build refund texts.
 */
package com.n4.framework.ui.templates.metacompany.ledger;

import com.n4.framework.N4Environment;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.jobs.OrderDisplayInfo;
import com.n4.framework.metacompany.ledger.DueTracking;
import com.n4.framework.metacompany.ledger.ExpenseTransaction;
import com.n4.framework.metacompany.ledger.ExpenseTransactionDisplayInfo;
import com.n4.framework.metacompany.ledger.ExpenseTransactionType;
import com.n4.framework.metacompany.ledger.Payment;
import com.n4.framework.metacompany.ledger.PaymentTransactionDisplayInfo;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.sales.SalesCreditMemoTemplateValue;
import com.n4.framework.ui.templates.sales.SalesInvoiceTemplateValue;
import com.n4.framework.ui.templates.sales.TransactionInReportTemplateValue;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Holds no fields and every helper is static, so one instance can serve any number of calls.
 */
public class ExpenseTransactionTemplateConvertAPI
    implements
        N4TemplateConvertAPIGetTemplateValue, N4TemplateConvertAPIConvertInstanceForTemplate {

    /**
     * Casts the argument to ExpenseTransaction, so any other type raises ClassCastException. The
     * first line is the entity's display name, or null when there is no entity or display info.
     * The second line is the formatted total gross amount.
     */
    @Override
    public TemplateValue getTemplateValue(Object object) {
        ExpenseTransaction ahtr = (ExpenseTransaction) object;
        DisplayInfo displayInfo = ahtr.getEntity() != null ? ahtr.getEntity().getDisplayInfo() : null;

        return
            new DoubleLineTemplateValue(displayInfo != null ? displayInfo.getName() : null, FormatHelper.formatMoney(ahtr.getTotalGrossAmount()));
    }

    /**
     * Builds one refund sentence for a payment. The translation key ends with the payment method's
     * constant name lower-cased under Locale.ROOT, so the default locale cannot change it, or with
     * "generic" when there is no method. The payment's date fills the "when" parameter. Returns
     * null when the display info is not a PaymentTransactionDisplayInfo.
     */
    private final static String getTextForRefundPayment(Payment _payment) {
        DisplayInfo displayInfo = _payment.getTransaction().getBaseDisplayInfo();

        if (displayInfo instanceof PaymentTransactionDisplayInfo) {
            PaymentTransactionDisplayInfo pdi = (PaymentTransactionDisplayInfo) displayInfo;
            if (pdi != null) {
                PaymentMethod paymentMethod = pdi.getPaymentMethod();
                DateTime date = pdi.getTransactionDate();

                // A known payment method alone is not enough: without a transaction date the
                // method returns null, and the caller then drops this payment from the joined
                // refund text.
                if (date != null) {
                    return
                        I18N
                            .translateWithParams(
                                paymentMethod != null ? "n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.refund."
                                    + paymentMethod.name().toLowerCase(Locale.ROOT) : "n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.refund.generic",
                                I18N.asParameterMap("when", FormatHelper.formatShortDateTime(date)));
                }
            }
        }

        return null;
    }

    /**
     * Returns null for a null payment, for display info that is not a
     * PaymentTransactionDisplayInfo, or when no date is set. Because null input is allowed, the
     * result of getLastPayment can be passed straight in even when the list was empty.
     */
    private static DateTime getPaymentDate(Payment payment) {
        DateTime date = null;
        if (payment != null) {
            DisplayInfo paymentDisplayInfo = payment.getTransaction().getBaseDisplayInfo();

            if (paymentDisplayInfo instanceof PaymentTransactionDisplayInfo) {
                PaymentTransactionDisplayInfo pdi = (PaymentTransactionDisplayInfo) paymentDisplayInfo;
                if (pdi != null) {
                    date = pdi.getTransactionDate();
                }
            }
        }
        return date;
    }

    /**
     * Returns null for an empty list. While no date has been seen, each payment replaces the
     * current pick, including payments without a date. Once a date is found, only a strictly later
     * date replaces it, so of two payments with equal dates the earlier one in list order wins.
     * Example: dates [none, T1, T2] with T2 after T1 picks the third payment.
     */
    private static Payment getLastPayment(
        DataList<Payment> payments) {
        Payment lastPayment = null;
        DateTime lastDate = null;
        for (Payment payment : payments) {
            DateTime currentDate = getPaymentDate(payment);
            if (lastDate == null || (currentDate != null && currentDate.compareTo(lastDate) > 0)) {
                lastPayment = payment;
                lastDate = currentDate;
            }
        }
        return lastPayment;
    }

    /**
     * Reuses the income-side helper for invoice payment text and passes its result on unchanged.
     */
    private static String getPaymentInfoFromPayments(DataList<Payment> payments) {
        return IncomeTransactionTemplateConvertAPI.getPaymentInfoFromPaymentsForSalesInvoiceTemplateValue(payments);
    }

    /**
     * Builds the credit memo view. Unlike the invoice builder, it reports unpaid and paid amounts
     * negated, and it takes its refund text from payments only when no earlier branch has set it.
     */
    private static final SalesCreditMemoTemplateValue createPurchaseCreditMemoTemplateValue(
        ExpenseTransaction tx) {

        SalesCreditMemoTemplateValue returnValue = new SalesCreditMemoTemplateValue();

        PDORef entity = tx.getEntity();
        IDORef<IndividualContact, ProfessionalIdentity> staffAccount = tx.getRepresentative();

        // Only individual and organization contacts fill names. For an organization, the company
        // name comes from the entity and the customer name from the representative, when one is
        // set. Any other contact class leaves both fields empty.
        if (N4TemplateConversionHelper.isRealCustomer(entity) && entity != null) {
            if (IndividualContact.class.isAssignableFrom(entity.getTargetURI().getPdoClass())) {
                returnValue.setCustomerName(N4CoreHelper.nameFromDataObject(entity));
            } else if (OrganizationContact.class.isAssignableFrom(entity.getTargetURI().getPdoClass())) {
                returnValue.setCustomerCompanyName(N4CoreHelper.nameFromDataObject(entity));
                if (staffAccount != null) returnValue.setCustomerName(N4CoreHelper.nameFromDataObject(staffAccount));
            }
        }

        // The merchant is always the current organization, not a party taken from the transaction.
        returnValue.setMerchantName(N4CoreHelper.nameFromDataObject(N4Environment.getCurrentOrganizationReference()));

        // Falls back to getNr() when there is no number, so getNr() must then return a value;
        // otherwise toString fails with a NullPointerException.
        returnValue.setCreditMemoNumber(tx.getNumber() != null ? tx.getNumber() : tx.getNr().toString());

        if (tx.getTransactionDate() != null) returnValue.setCreditMemoDate(
            FormatHelper.formatShortDateTimeNoTime(tx.getTransactionDate()));

        // Each line item becomes one translated line: its name, plus its gross amount formatted as
        // money and passed under the "quantity" parameter.
        returnValue.setLineItems(N4TemplateConversionHelper.joinedStringFor(tx.getLineItemReferences().stream().map(
            a -> {
                return I18N
                    .translateWithParams(
                        "n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.lineItem",
                        (I18N.asParameterMap(
                            "name",
                            N4CoreHelper.nameFromDataObject(a.getLineItem()),
                            "quantity",
                            FormatHelper.formatMoney(a.getGrossAmount()))));
            }).collect(Collectors.toList())
            .iterator()));

        // The first INCOME reference whose display info is an ExpenseTransactionDisplayInfo sets
        // the invoice number to "n/a" and ends the scan. Without such a reference the invoice
        // number stays unset.
        for (Reference ref : tx.getReferences()) {
            if (ref.getKey() == ReferenceKey.INCOME) {
                PDORef innerRef = ref.getRef();
                if (innerRef != null) {
                    if (innerRef.getDisplayInfo() instanceof ExpenseTransactionDisplayInfo) {
                        returnValue.setInvoiceNumber("n/a");
                        break;
                    }
                }
            }
        }

        returnValue.setStaffMemberName(N4CoreHelper.nameFromDataObject(tx.getCreatedByUserRep()));

        // A missing amount becomes zero in the accounting currency, so strictEquals and
        // Money.zero(amount) below always have a currency to work with.
        Money amount = tx.getAmount() != null ? tx.getAmount() : new Money(
            FixedPoint6.fromInt(0),
            N4Environment.getAccountingCurrency());

        // With no due tracking, the unpaid amount is zero in the amount's currency, which sends
        // the logic below to the paid or no-payment branches.
        Money unpaidAmount = tx.getDue() != null ? tx.getDue().getAmount() : Money.zero(amount);

        DataList<Payment> payments = tx.getPayments();

        // Sums all payment amounts, starting from zero in the amount's currency, so an empty
        // payment list gives that zero.
        Money paidAmount = payments.stream().map(a -> a.getAmount()).reduce(Money.zero(amount), (a, b) -> {
            return Money.addTo(a, b);
        });

        // Example with amount 100: due 100 gives NotRefunded; due 40 gives NotRefundedPartlyPaid;
        // no due and payments of 100 give RefundedOrNoRefund; payments of 60 give
        // RefundedOrNoRefundPartlyPaid; no due and no payments give RefundedOrNoRefundPartlyPaid
        // with the noRefund text. An amount of 0 with nothing due or paid gives
        // RefundedOrNoRefund.
        if (Money.isNotZero(unpaidAmount)) {
            // not yet refunded
            if (amount.strictEquals(unpaidAmount)) {
                returnValue.setVariantID("NotRefunded");
                returnValue.setRefundInfo(I18N
                    .translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.notRefundedYet"));
            } else {
                returnValue.setVariantID("NotRefundedPartlyPaid");
                returnValue.setRefundInfo(I18N
                    .translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.notRefundedYet"));
            }
        } else if (Money.isNotZero(paidAmount)) {
            // refunded fully or partly
            if (amount.strictEquals(paidAmount)) {
                returnValue.setVariantID("RefundedOrNoRefund");
            } else {
                returnValue.setVariantID("RefundedOrNoRefundPartlyPaid");
            }
        } else if (Money.isNotZero(amount)) {
            // no payments at all
            returnValue.setVariantID("RefundedOrNoRefundPartlyPaid");
            returnValue.setRefundInfo(I18N
                .translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noRefund"));
        } else {
            // no payments at all
            returnValue.setVariantID("RefundedOrNoRefund");
            returnValue.setRefundInfo(I18N
                .translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noRefund"));
        }

        // The amount keeps its sign, but unpaid and paid are passed negated, so a due of 40
        // appears as -40 in the view.
        returnValue.setInvoiceAmount(amount);;
        returnValue.setUnpaidAmount(unpaidAmount != null ? unpaidAmount.negate() : null);
        returnValue.setPaidAmount(paidAmount != null ? paidAmount.negate() : null);

        // The refund info is still unset only in the two branches where payments exist and nothing
        // is due. Those branches join the per-payment refund sentences with the dot separator and
        // skip payments whose sentence is null.
        if (returnValue.getRefundInfo() == null) {
            String refundInfo = N4TemplateConversionHelper.joinedStringFor((payments.stream().map(a -> {
                return getTextForRefundPayment(a);
            }).filter(a -> Objects.nonNull(a)).collect(Collectors.toList())).iterator(), I18N
                .translate("n4.ui.templates.content.join.dotSeparator"), null);

            returnValue.setRefundInfo(refundInfo);
        }

        return returnValue;
    }

    /**
     * The full credit memo and its header share one builder and differ only in the template ID.
     */
    private final static N4TemplateValueWithTemplateID convertInstanceForTemplatePurchaseCreditMemo(
        ExpenseTransaction tx) {
        SalesCreditMemoTemplateValue returnValue = createPurchaseCreditMemoTemplateValue(tx);
        return new N4TemplateValueWithTemplateID(
            returnValue,
            "n4.ui.templates.sales.SalesCreditMemoTemplateValue.SalesCreditMemo");
    }

    /**
     * Builds the same credit memo value as the full variant, but pairs it with the header template
     * ID.
     */
    private final static N4TemplateValueWithTemplateID convertInstanceForTemplatePurchaseCreditMemoHeader(
        ExpenseTransaction tx) {
        SalesCreditMemoTemplateValue returnValue = createPurchaseCreditMemoTemplateValue(tx);
        return new N4TemplateValueWithTemplateID(
            returnValue,
            "n4.ui.templates.sales.SalesCreditMemoTemplateValue.SalesCreditMemoHeader");
    }

    /**
     * Builds the invoice view with the same customer, merchant and number rules as the credit
     * memo. Here unpaid and paid amounts keep their sign, and the variant also reflects any voided
     * net amount.
     */
    private final static SalesInvoiceTemplateValue createPurchaseInvoiceTemplateValue(
        ExpenseTransaction tx) {

        SalesInvoiceTemplateValue returnValue = new SalesInvoiceTemplateValue();

        PDORef entity = tx.getEntity();
        IDORef<IndividualContact, ProfessionalIdentity> staffAccount = tx.getRepresentative();

        if (N4TemplateConversionHelper.isRealCustomer(entity) && entity != null) {
            if (IndividualContact.class.isAssignableFrom(entity.getTargetURI().getPdoClass())) {
                returnValue.setCustomerName(N4CoreHelper.nameFromDataObject(entity));
            } else if (OrganizationContact.class.isAssignableFrom(entity.getTargetURI().getPdoClass())) {
                returnValue.setCustomerCompanyName(N4CoreHelper.nameFromDataObject(entity));
                if (staffAccount != null) returnValue.setCustomerName(N4CoreHelper.nameFromDataObject(staffAccount));
            }
        }

        returnValue.setMerchantName(N4CoreHelper.nameFromDataObject(N4Environment.getCurrentOrganizationReference()));

        returnValue.setInvoiceNumber(tx.getNumber() != null ? tx.getNumber() : tx.getNr().toString());

        if (tx.getTransactionDate() != null) returnValue.setInvoiceDate(
            FormatHelper.formatShortDateTimeNoTime(tx.getTransactionDate()));

        returnValue.setLineItems(N4TemplateConversionHelper.joinedStringFor(tx.getLineItemReferences().stream().map(a -> {
            return I18N
                .translateWithParams(
                    "n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesInvoiceTemplateValue.lineItem",
                    (I18N.asParameterMap(
                        "name",
                        N4CoreHelper.nameFromDataObject(a.getLineItem()),
                        "quantity",
                        FormatHelper.formatMoney(a.getGrossAmount()))));
        }).collect(Collectors.toList()).iterator()));

        // The first SALES_ORDER reference whose display info is an OrderDisplayInfo supplies the
        // order number. References with a null target are skipped rather than ending the scan.
        String orderReference = null;
        for (Reference ref : tx.getReferences()) {
            if (ref.getKey() == ReferenceKey.SALES_ORDER) {
                PDORef innerRef = ref.getRef();
                if (innerRef == null) continue;
                DisplayInfo displayInfo = innerRef.getDisplayInfo();
                if (displayInfo instanceof OrderDisplayInfo) {
                    OrderDisplayInfo orderDisplayInfo = (OrderDisplayInfo) displayInfo;
                    orderReference = orderDisplayInfo.getNumber();
                    returnValue.setOrderNumber(orderReference);
                    break;
                }
            }
        }

        returnValue.setStaffMemberName(N4CoreHelper.nameFromDataObject(tx.getCreatedByUserRep()));

        Money amount = tx.getAmount() != null ? tx.getAmount() : new Money(
            FixedPoint6.fromInt(0),
            N4Environment.getAccountingCurrency());

        Money unpaidAmount = tx.getDue() != null ? tx.getDue().getAmount() : Money.zero(amount);

        DataList<Payment> payments = tx.getPayments();

        Money paidAmount = payments.stream().map(a -> a.getAmount()).reduce(Money.zero(amount), (a, b) -> {
            return Money.addTo(a, b);
        });

        // Any non-null total net amount sends the invoice into the void branch below, whatever its
        // value.
        Money voidAmount = tx.getTotalNetAmount();

        returnValue.setInvoiceAmount(amount);;
        returnValue.setUnpaidAmount(unpaidAmount != null ? unpaidAmount : null);
        returnValue.setPaidAmount(paidAmount != null ? paidAmount : null);

        // wasUnpaid means something is due and nothing has been paid. isFullyPaid means nothing is
        // due, which also holds when there is no due tracking, since unpaid then defaults to zero.
        boolean wasUnpaid = Money.isNotZero(unpaidAmount) && !Money.isNotZero(paidAmount);
        boolean isFullyPaid = !Money.isNotZero(unpaidAmount);

        String voidDate = "";

        // Example with amount 100: a void amount of 100 gives FullVoid and resets the unpaid
        // amount to zero. A void amount of 30 with 100 due and nothing paid gives
        // PartialVoidUnpaid; with nothing due it gives PartialVoidFullyPaid; otherwise it gives
        // PartialVoidPartiallyPaid.
        if (voidAmount != null) {
            String key;
            if (amount.strictEquals(voidAmount)) {
                returnValue.setVariantID("FullVoid");
                returnValue.setUnpaidAmount(Money.zero(amount));
                key = "n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesInvoiceTemplateValue.fullVoidInfo";
            } else {
                if (wasUnpaid) {
                    returnValue.setVariantID("PartialVoidUnpaid");
                } else if (isFullyPaid) {
                    returnValue.setVariantID("PartialVoidFullyPaid");
                } else {
                    returnValue.setVariantID("PartialVoidPartiallyPaid");
                }
                key = "n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesInvoiceTemplateValue.partialVoidInfo";
            }

            returnValue
                .setVoidInfo(I18N.translateWithParams(key, I18N.asParameterMap(
                    "date",
                    voidDate)));

            returnValue.setVoidReason("n/a/");
        } else if (wasUnpaid) {
            returnValue.setVariantID("Unpaid");
        } else if (isFullyPaid) {
            returnValue.setVariantID("Generic");
        } else {
            returnValue.setVariantID("PartlyUnpaid");
        }

        // Only PartlyUnpaid gets the partial-payment text, dated by the latest payment, or with an
        // empty date when no payment has one. Every other variant, void variants included, uses
        // the shared payment summary.
        if ("PartlyUnpaid".equals(returnValue.getVariantID())) {
            Payment lastPayment = getLastPayment(payments);
            DateTime date = getPaymentDate(lastPayment);

            returnValue
                .setPaymentInfo(I18N
                    .translateWithParams(
                        "n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesInvoiceTemplateValue.partialPaymentInfo",
                        I18N
                            .asParameterMap(
                                "date",
                                date != null ? FormatHelper.formatShortDateTime(date) : "")));

        } else {
            returnValue.setPaymentInfo(getPaymentInfoFromPayments(payments));
        }

        // The due date is set only when due tracking exists and carries a date, and it is
        // formatted without a time.
        DueTracking t = tx.getDue();
        if (t != null) {
            Date d = t.getDate();
            if (d != null) {
                returnValue.setDueDate(FormatHelper.formatShortDate(d));
            }
        }

        return returnValue;
    }

    private final static N4TemplateValueWithTemplateID convertInstanceForTemplatePurchaseInvoice(ExpenseTransaction tx) {
        SalesInvoiceTemplateValue returnValue = createPurchaseInvoiceTemplateValue(tx);
        return new N4TemplateValueWithTemplateID(
            returnValue,
            "n4.ui.templates.sales.SalesInvoiceTemplateValue.SalesInvoice");
    }

    private final static N4TemplateValueWithTemplateID convertInstanceForTemplatePurchaseInvoiceHeader(
        ExpenseTransaction tx) {
        SalesInvoiceTemplateValue returnValue = createPurchaseInvoiceTemplateValue(tx);
        return new N4TemplateValueWithTemplateID(
            returnValue,
            "n4.ui.templates.sales.SalesInvoiceTemplateValue.SalesInvoiceHeader");
    }

    /**
     * Builds one report row. Only the four listed debit and credit types are handled; any other
     * type throws IllegalArgumentException, and a null type makes the switch itself throw
     * NullPointerException.
     */
    private final static N4TemplateValueWithTemplateID convertInstanceForTemplateTransactionInReport(
        ExpenseTransaction tx) {

        ExpenseTransactionType transactionType = tx.getType();
        TransactionInReportTemplateValue template;
        switch (transactionType) {
            case EXPENSE_DEBIT:
            case RECONCILING_EXPENSE_DEBIT:
            case EXPENSE_CREDIT:
            case RECONCILING_EXPENSE_CREDIT:
                template = new TransactionInReportTemplateValue();
                template.setDateAndTime(FormatHelper.formatShortDateTime(tx.getTransactionDate()));
                template.setVariantID("Expense");
                String desc = tx.getDescription();
                // An empty description is replaced by a translated fallback text, so the row never
                // shows a blank description.
                if (StringHelper.isEmpty(desc)) template.setDescription(I18N
                    .translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_TransactionInReportTemplateValue.description.fallback"));
                else template.setDescription(desc);

                Money amount = tx.getAmount() != null ? tx.getAmount() : new Money(
                    FixedPoint6.fromInt(0),
                    N4Environment.getAccountingCurrency());

                // We show the expense in minus
                if (transactionType == ExpenseTransactionType.EXPENSE_DEBIT || transactionType == ExpenseTransactionType.RECONCILING_EXPENSE_DEBIT) amount =
                    amount.negate();

                // Example: an EXPENSE_DEBIT of 50 is stored as -50, while an EXPENSE_CREDIT of 50
                // stays at 50.
                template.setAmount(amount);
                // Only the first INVOICE_IN reference is used, and its label is applied only when
                // non-empty. Otherwise the number field stays unset.
                Optional<Reference> invoiceRef =
                    tx.getReferences().stream().filter(a -> a.getKey() == ReferenceKey.INVOICE_IN).findFirst();

                if (invoiceRef.isPresent()) {
                    final String label = invoiceRef.get().getLabel();
                    if (!StringHelper.isEmpty(label)) template.setInvoiceOrCreditMemoNumber(label);
                }

                // The responsible field is filled from the staff account, not from the
                // representative used in the invoice and credit memo views.
                template
                    .setResponsibleOrAccount(N4CoreHelper.nameFromDataObject(tx.getStaffAccount()));
                break;

            default:
                throw new IllegalArgumentException("Unsupported expense transaction type");
        }

        return new N4TemplateValueWithTemplateID(
            template,
            "n4.ui.templates.sales.TransactionInReportTemplateValue.TransactionInReport");
    }

    /**
     * EXPENSE_DEBIT transactions are shown as a credit memo; every other type is shown as an
     * invoice. No template ID is attached. When hideCustomer is true, only the invoice's customer
     * name is cleared; the company name stays.
     */
    private final static N4TemplateValueWithTemplateID convertInstanceForTemplate(ExpenseTransaction tx,
        boolean hideCustomer) {

        if (tx.getType() == ExpenseTransactionType.EXPENSE_DEBIT) {
            SalesCreditMemoTemplateValue returnValue = createPurchaseCreditMemoTemplateValue(tx);
            return new N4TemplateValueWithTemplateID(returnValue, (String) null);
        } else {
            SalesInvoiceTemplateValue returnValue = createPurchaseInvoiceTemplateValue(tx);

            if (hideCustomer != false) {
                returnValue.setCustomerName(null);
                returnValue.setCustomerName(null);
            }

            return new N4TemplateValueWithTemplateID(returnValue, (String) null);
        }
    }

    /**
     * Template names are matched exactly, except that any name starting with
     * "TransactionInReport_" also leads to the report row. A null or unknown name returns null.
     * Each branch casts the instance to ExpenseTransaction, so any other object raises
     * ClassCastException.
     */
    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateTypeName, Object instance) {
        if ("PurchaseCreditMemo".equals(templateTypeName)) {
            return convertInstanceForTemplatePurchaseCreditMemo((ExpenseTransaction) instance);
        } else if ("PurchaseCreditMemoHeader".equals(templateTypeName)) {
            return convertInstanceForTemplatePurchaseCreditMemoHeader((ExpenseTransaction) instance);
        } else if ("PurchaseInvoice".equals(templateTypeName)) {
            return convertInstanceForTemplatePurchaseInvoice((ExpenseTransaction) instance);
        } else if ("PurchaseInvoiceHeader".equals(templateTypeName)) {
            return convertInstanceForTemplatePurchaseInvoiceHeader((ExpenseTransaction) instance);
        } else if ("TransactionInReport".equals(templateTypeName) || ((templateTypeName != null && templateTypeName
            .startsWith("TransactionInReport_")))) {
            return convertInstanceForTemplateTransactionInReport((ExpenseTransaction) instance);
        } else if ("PurchaseHistory".equals(templateTypeName)) {
            return convertInstanceForTemplate((ExpenseTransaction) instance, false);
        }

        return null;
    }
}
