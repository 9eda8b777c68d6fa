/*
 * Builds the revenue part of a booking-period report from the period's BookingPeriodMoneyKPI.
 * updateContent reads the KPI once, caches per-payment-method sums and cross-method totals in
 * fields, and then calls the inherited refresh. internalUpdateContent decides which summary
 * sections exist: INVOICE, VOUCHER and ACCOUNT are added only when their cached totals are
 * nonzero. getSummaryEntries fills one section at a time by widget id from the cached fields, and
 * goes back to the KPI maps only for per-tax breakdowns. updateContent has to run before either
 * hook, since both read m_period and the cached figures; getRevenueAmount gives the same revenue
 * total from a period alone.
 */
package n4.applications.enforePOS.register.controller.registerReports.period;

import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.ledger.BookingPeriod;
import com.n4.framework.metacompany.ledger.BookingPeriodMoneyKPI;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.TaxType;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponentEntry;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryEntryStrength;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;

import java.util.List;

/**
 * Holds no figures of its own until updateContent runs; the two overridden hooks read only the
 * fields it caches plus m_period, so state is shared between calls through these fields rather
 * than passed along.
 */
public class N4PeriodRevenueContent extends N4PeriodSummaryContent {

    /**
     * Section ids passed to createWidgetSection in internalUpdateContent and matched again by
     * equals in getSummaryEntries; renaming or adding one means changing both places, because an
     * id that matches no branch there gets no rows.
     */
    private static final String WIDGETID_REVENUE = "REVENUE";
    private static final String WIDGETID_OTHER = "OTHER";
    private static final String WIDGETID_CASH = "CASH";
    private static final String WIDGETID_CARD = "CARD";
    private static final String WIDGETID_INVOICE = "INVOICE";
    private static final String WIDGETID_VOUCHER = "VOUCHER";
    private static final String WIDGETID_ACCOUNT = "ACCOUNT";

    /**
     * Keys into the KPI DataMaps are enum constant names, so cash is the string CASH from
     * PaymentMethod.CASH.name(); the lookup key follows the constant's identifier, not any display
     * text.
     */
    private static final String cash = PaymentMethod.CASH.name();
    private static final String creditCard = PaymentMethod.CREDIT_CARD.name();
    private static final String debitCard = PaymentMethod.DEBIT_CARD.name();
    private static final String elv = PaymentMethod.ELV.name();
    private static final String salesVoucher = PaymentMethod.SALES_VOUCHER.name();
    private static final String bankTransfer = PaymentMethod.BANK_TRANSFER.name();
    /**
     * onAccount is the ACCOUNT key and is folded into the invoice bucket, while customerAccount is
     * the PREPAID_ACCOUNT key behind the account fields; the field names do not line up with the
     * constants, so check which key a change needs.
     */
    private static final String onAccount = PaymentMethod.ACCOUNT.name();
    private static final String customerAccount = PaymentMethod.PREPAID_ACCOUNT.name();
    /**
     * LATER has no PaymentMethod constant here and is used as a literal key; it is the base of the
     * invoice bucket, to which BANK_TRANSFER and ACCOUNT are added.
     */
    private static final String invoice = "LATER";
    /**
     * Literal key for the unpaid figures, read the same way as the enum-based keys.
     */
    private static final String unpaid = "UNPAID";


    /**
     * Kept because getSummaryEntries runs after updateContent and needs the start date and the raw
     * KPI maps for the tax breakdowns; it stays null until the first updateContent call.
     */
    private BookingPeriod m_period;

    /**
     * Selects the title of the REVENUE section, settled revenue for staff periods and plain
     * revenue otherwise; it changes no figure.
     */
    private boolean m_isStaffBP;

    /**
     * Per-method figures follow one pattern: Sales and Refunds come from the KPI's paymentIn and
     * paymentOut maps, EscrowIn and EscrowOut from the escrow maps, and SalesVoucherIn and
     * SalesVoucherOut from the sales-voucher maps, each keyed by that method's key string.
     */
    private Money cashSales;
    private Money cashRefunds;
    private Money cashSalesVoucherIn;
    private Money cashSalesVoucherOut;
    private Money cashEscrowIn;
    private Money cashEscrowOut;
    private Money creditCardSales;
    private Money creditCardRefunds;
    private Money creditSalesVoucherIn;
    private Money creditSalesVoucherOut;
    private Money creditEscrowIn;
    private Money creditEscrowOut;
    private Money debitCardSales;
    private Money debitCardRefunds;
    private Money debitSalesVoucherIn;
    private Money debitSalesVoucherOut;
    private Money debitEscrowIn;
    private Money debitEscrowOut;
    private Money elvSales;
    private Money elvRefunds;
    private Money elvSalesVoucherIn;
    private Money elvSalesVoucherOut;
    private Money elvEscrowIn;
    private Money elvEscrowOut;
    /**
     * The invoice group is not one key but the sum of the LATER, BANK_TRANSFER and ACCOUNT keys,
     * built up line by line in updateContent.
     */
    private Money invoiceSales;
    private Money invoiceRefunds;
    private Money invoiceSalesVoucherIn;
    private Money invoiceSalesVoucherOut;
    private Money invoiceEscrowIn;
    private Money invoiceEscrowOut;
    /**
     * The account group reads the PREPAID_ACCOUNT key through customerAccount, not the ACCOUNT
     * key.
     */
    private Money accountSales;
    private Money accountRefunds;
    private Money accountSalesVoucherIn;
    private Money accountSalesVoucherOut;
    private Money accountEscrowIn;
    private Money accountEscrowOut;
    private Money salesVoucherSales;
    private Money salesVoucherRefunds;
    private Money salesVoucherSalesVoucherIn;
    private Money salesVoucherSalesVoucherOut;
    private Money salesVoucherEscrowIn;
    private Money salesVoucherEscrowOut;
    private Money unpaidSales;
    private Money unpaidRefunds;
    private Money unpaidSalesVoucherIn;
    private Money unpaidSalesVoucherOut;
    private Money unpaidEscrowIn;
    private Money unpaidEscrowOut;
    /**
     * customerAccountIn, customerAccountOut and tip are sums over their whole maps, with no
     * payment-method key involved.
     */
    private Money customerAccountIn;
    private Money customerAccountOut;
    private Money tip;
    /**
     * Cross-method totals of escrow and voucher movement over the eight buckets cash, credit,
     * debit, ELV, invoice, account, sales voucher and unpaid; shown as rows in the OTHER section
     * and used in its total.
     */
    private Money escrowInTotal;
    private Money escrowOutTotal;
    private Money salesVoucherInTotal;
    private Money salesVoucherOutTotal;
    /**
     * Per-bucket totals that decide whether the optional INVOICE, VOUCHER and ACCOUNT sections are
     * added at all; they are not shown as rows themselves.
     */
    private Money invoiceTotalIn;
    private Money invoiceTotalOut;
    private Money salesVoucherTotalIn;
    private Money salesVoucherTotalOut;
    private Money accountTotalIn;
    private Money accountTotalOut;
    /**
     * Sums of the voucher conversion maps; they take part in the VOUCHER section gate and get
     * their own rows inside that section.
     */
    private Money salesVoucherConversionsIn;
    private Money salesVoucherConversionsOut;
    /**
     * Sums of the KPI's onAccountIn and onAccountOut maps, read only in internalUpdateContent.
     */
    private Money onAccountPaymentsTotalIn;
    private Money onAccountPaymentsTotalOut;
    /**
     * Sums over all keys of the refundedLater, paidLater, paidUnpaid and refundedUnpaid maps; the
     * two paid totals get rows in the OTHER section and are added into its total.
     */
    private Money refundedInvoiceTotal;
    private Money paidInvoiceTotal;
    private Money paidUnpaidTotal;
    private Money refundedUnpaidTotal;

    /**
     * Recomputes all cached figures for period and then refreshes. zero is handed to getSumInMap
     * as the value for missing entries and, when the KPI is not a money KPI, becomes the value of
     * every figure; isStaffBP only picks the REVENUE title.
     */
    public void updateContent(BookingPeriod period, boolean isStaffBP, final Money zero) {
        m_period = period;
        m_isStaffBP = isStaffBP;

        // The instanceof test folds a missing KPI and a KPI of another type into the same null
        // case, which takes the all-zero branch below.
        final BookingPeriodMoneyKPI periodKPI = m_period.getKpi() instanceof BookingPeriodMoneyKPI ? (BookingPeriodMoneyKPI)m_period.getKpi() : null;
        if (periodKPI != null) {
            // Sales, refunds and voucher figures go through getSumInMap with the zero fallback,
            // while the escrow figures use a plain get on the escrow maps with no zero fallback
            // passed.
            cashSales = getSumInMap(periodKPI.getPaymentIn(), cash, zero);
            cashRefunds = getSumInMap(periodKPI.getPaymentOut(), cash, zero);
            cashEscrowIn = periodKPI.getEscrowIn().get(cash);
            cashEscrowOut = periodKPI.getEscrowOut().get(cash);
            cashSalesVoucherIn = getSumInMap(periodKPI.getSalesVoucherIn(), cash, zero);
            cashSalesVoucherOut = getSumInMap(periodKPI.getSalesVoucherOut(), cash, zero);
            creditCardSales = getSumInMap(periodKPI.getPaymentIn(), creditCard, zero);
            creditCardRefunds = getSumInMap(periodKPI.getPaymentOut(), creditCard, zero);
            creditEscrowIn = periodKPI.getEscrowIn().get(creditCard);
            creditEscrowOut = periodKPI.getEscrowOut().get(creditCard);
            creditSalesVoucherIn = getSumInMap(periodKPI.getSalesVoucherIn(), creditCard, zero);
            creditSalesVoucherOut = getSumInMap(periodKPI.getSalesVoucherOut(), creditCard, zero);
            debitCardSales = getSumInMap(periodKPI.getPaymentIn(), debitCard, zero);
            debitCardRefunds = getSumInMap(periodKPI.getPaymentOut(), debitCard, zero);
            debitEscrowIn = periodKPI.getEscrowIn().get(debitCard);
            debitEscrowOut = periodKPI.getEscrowOut().get(debitCard);
            debitSalesVoucherIn = getSumInMap(periodKPI.getSalesVoucherIn(), debitCard, zero);
            debitSalesVoucherOut = getSumInMap(periodKPI.getSalesVoucherOut(), debitCard, zero);
            elvSales = getSumInMap(periodKPI.getPaymentIn(), elv, zero);
            elvRefunds = getSumInMap(periodKPI.getPaymentOut(), elv, zero);
            elvEscrowIn = periodKPI.getEscrowIn().get(elv);
            elvEscrowOut = periodKPI.getEscrowOut().get(elv);
            elvSalesVoucherIn = getSumInMap(periodKPI.getSalesVoucherIn(), elv, zero);
            elvSalesVoucherOut = getSumInMap(periodKPI.getSalesVoucherOut(), elv, zero);
            // Invoice bucket, first pass: each of the six figures starts from LATER and then has
            // BANK_TRANSFER added into the running field. For example, LATER sales of 100 and
            // BANK_TRANSFER sales of 40 leave invoiceSales at 140 before the ACCOUNT pass.
            invoiceSales = getSumInMap(periodKPI.getPaymentIn(), invoice, zero);
            invoiceSales = Money.addTo(getSumInMap(periodKPI.getPaymentIn(), bankTransfer, zero), invoiceSales);
            invoiceRefunds = getSumInMap(periodKPI.getPaymentOut(), invoice, zero);
            invoiceRefunds = Money.addTo(getSumInMap(periodKPI.getPaymentOut(), bankTransfer, zero), invoiceRefunds);
            invoiceEscrowIn = periodKPI.getEscrowIn().get(invoice);
            invoiceEscrowIn = Money.addTo(periodKPI.getEscrowIn().get(bankTransfer), invoiceEscrowIn);
            invoiceEscrowOut = periodKPI.getEscrowOut().get(invoice);
            invoiceEscrowOut = Money.addTo(periodKPI.getEscrowOut().get(bankTransfer), invoiceEscrowOut);
            invoiceSalesVoucherIn = getSumInMap(periodKPI.getSalesVoucherIn(), invoice, zero);
            invoiceSalesVoucherIn = Money.addTo(getSumInMap(periodKPI.getSalesVoucherIn(), bankTransfer, zero), invoiceSalesVoucherIn);
            invoiceSalesVoucherOut = getSumInMap(periodKPI.getSalesVoucherOut(), invoice, zero);
            invoiceSalesVoucherOut = Money.addTo(getSumInMap(periodKPI.getSalesVoucherOut(), bankTransfer, zero), invoiceSalesVoucherOut);
            // Second pass adds the ACCOUNT key into each invoice figure; continuing the example,
            // ACCOUNT sales of 10 bring invoiceSales to 150. Each line reassigns the running field
            // from its own previous value, so a line that assigned instead of adding would drop
            // the keys summed before it.
            invoiceSales = Money.addTo(getSumInMap(periodKPI.getPaymentIn(), onAccount, zero), invoiceSales);
            invoiceRefunds = Money.addTo(getSumInMap(periodKPI.getPaymentOut(), onAccount, zero), invoiceRefunds);
            invoiceEscrowIn = Money.addTo(periodKPI.getEscrowIn().get(onAccount), invoiceEscrowIn);
            invoiceEscrowOut = Money.addTo(periodKPI.getEscrowOut().get(onAccount), invoiceEscrowOut);
            invoiceSalesVoucherIn = Money.addTo(getSumInMap(periodKPI.getSalesVoucherIn(), onAccount, zero), invoiceSalesVoucherIn);
            invoiceSalesVoucherOut = Money.addTo(getSumInMap(periodKPI.getSalesVoucherOut(), onAccount, zero), invoiceSalesVoucherOut);
            // Account figures use customerAccount, the PREPAID_ACCOUNT key, so they never overlap
            // the ACCOUNT amounts already counted in the invoice bucket.
            accountSales = getSumInMap(periodKPI.getPaymentIn(), customerAccount, zero);
            accountRefunds = getSumInMap(periodKPI.getPaymentOut(), customerAccount, zero);
            accountEscrowIn = periodKPI.getEscrowIn().get(customerAccount);
            accountEscrowOut = periodKPI.getEscrowOut().get(customerAccount);
            accountSalesVoucherIn =getSumInMap(periodKPI.getSalesVoucherIn(), customerAccount, zero);
            accountSalesVoucherOut =getSumInMap(periodKPI.getSalesVoucherOut(), customerAccount, zero);
            // Sales-voucher figures are payments made with a voucher as the method, keyed by
            // SALES_VOUCHER; the salesVoucherSalesVoucher pair is the voucher-map entry under that
            // same key.
            salesVoucherSales = getSumInMap(periodKPI.getPaymentIn(), salesVoucher, zero);
            salesVoucherRefunds = getSumInMap(periodKPI.getPaymentOut(), salesVoucher, zero);
            salesVoucherEscrowIn = periodKPI.getEscrowIn().get(salesVoucher);
            salesVoucherEscrowOut = periodKPI.getEscrowOut().get(salesVoucher);
            salesVoucherSalesVoucherIn = getSumInMap(periodKPI.getSalesVoucherIn(), salesVoucher, zero);
            salesVoucherSalesVoucherOut = getSumInMap(periodKPI.getSalesVoucherOut(), salesVoucher, zero);
            // Unpaid figures come from the literal UNPAID key, in the same six-figure pattern as
            // the other methods.
            unpaidSales = getSumInMap(periodKPI.getPaymentIn(), unpaid, zero);
            unpaidRefunds = getSumInMap(periodKPI.getPaymentOut(), unpaid, zero);
            unpaidEscrowIn = periodKPI.getEscrowIn().get(unpaid);
            unpaidEscrowOut = periodKPI.getEscrowOut().get(unpaid);
            unpaidSalesVoucherIn = getSumInMap(periodKPI.getSalesVoucherIn(), unpaid, zero);
            unpaidSalesVoucherOut = getSumInMap(periodKPI.getSalesVoucherOut(), unpaid, zero);
            // Two-argument getSumInMap form: no method key is passed, so these three figures cover
            // their whole maps.
            customerAccountIn = getSumInMap(periodKPI.getCustomerAccountIn(), zero);
            customerAccountOut = getSumInMap(periodKPI.getCustomerAccountOut(), zero);
            tip = getSumInMap(periodKPI.getTipIn(), zero);

            // Escrow totals chain the eight buckets' escrow values; because invoiceEscrowIn
            // already holds LATER, BANK_TRANSFER and ACCOUNT, those keys enter the total once each
            // and are not added again here.
            escrowInTotal = Money.addTo(cashEscrowIn, creditEscrowIn);
            escrowInTotal = Money.addTo(escrowInTotal, invoiceEscrowIn);
            escrowInTotal = Money.addTo(escrowInTotal, salesVoucherEscrowIn);
            escrowInTotal = Money.addTo(escrowInTotal, debitEscrowIn);
            escrowInTotal = Money.addTo(escrowInTotal, elvEscrowIn);
            escrowInTotal = Money.addTo(escrowInTotal, accountEscrowIn);
            escrowInTotal = Money.addTo(escrowInTotal, unpaidEscrowIn);

            // Outgoing escrow total, built from the same eight buckets in the same order as the
            // incoming one so the two stay comparable.
            escrowOutTotal = Money.addTo(cashEscrowOut, creditEscrowOut);
            escrowOutTotal = Money.addTo(escrowOutTotal, invoiceEscrowOut);
            escrowOutTotal = Money.addTo(escrowOutTotal, salesVoucherEscrowOut);
            escrowOutTotal = Money.addTo(escrowOutTotal, debitEscrowOut);
            escrowOutTotal = Money.addTo(escrowOutTotal, elvEscrowOut);
            escrowOutTotal = Money.addTo(escrowOutTotal, accountEscrowOut);
            escrowOutTotal = Money.addTo(escrowOutTotal, unpaidEscrowOut);

            // Voucher totals use the same eight buckets as the escrow totals; the invoice bucket
            // again carries its three keys inside invoiceSalesVoucherIn.
            salesVoucherInTotal = Money.addTo(cashSalesVoucherIn, creditSalesVoucherIn);
            salesVoucherInTotal = Money.addTo(salesVoucherInTotal, invoiceSalesVoucherIn);
            salesVoucherInTotal = Money.addTo(salesVoucherInTotal, salesVoucherSalesVoucherIn);
            salesVoucherInTotal = Money.addTo(salesVoucherInTotal, debitSalesVoucherIn);
            salesVoucherInTotal = Money.addTo(salesVoucherInTotal, elvSalesVoucherIn);
            salesVoucherInTotal = Money.addTo(salesVoucherInTotal, accountSalesVoucherIn);
            salesVoucherInTotal = Money.addTo(salesVoucherInTotal, unpaidSalesVoucherIn);

            // Outgoing voucher total over the same eight buckets; this.cashSalesVoucherOut is the
            // same field the other lines read without the qualifier.
            salesVoucherOutTotal = Money.addTo(this.cashSalesVoucherOut, creditSalesVoucherOut);
            salesVoucherOutTotal = Money.addTo(salesVoucherOutTotal, invoiceSalesVoucherOut);
            salesVoucherOutTotal = Money.addTo(salesVoucherOutTotal, salesVoucherSalesVoucherOut);
            salesVoucherOutTotal = Money.addTo(salesVoucherOutTotal, debitSalesVoucherOut);
            salesVoucherOutTotal = Money.addTo(salesVoucherOutTotal, elvSalesVoucherOut);
            salesVoucherOutTotal = Money.addTo(salesVoucherOutTotal, accountSalesVoucherOut);
            salesVoucherOutTotal = Money.addTo(salesVoucherOutTotal, unpaidSalesVoucherOut);

            // accountTotalIn adds, besides the account sales, escrow and voucher figures, the
            // PREPAID_ACCOUNT entries of paidUnpaid and paidLater. Since this total only gates the
            // ACCOUNT section, those entries alone can make the section appear even when account
            // sales and refunds are zero.
            accountTotalIn = Money.addTo(accountSales, accountEscrowIn);
            accountTotalIn = Money.addTo(accountTotalIn, accountSalesVoucherIn);
            accountTotalIn = Money.addTo(accountTotalIn, periodKPI.getPaidUnpaid().get(customerAccount));
            accountTotalIn = Money.addTo(accountTotalIn, periodKPI.getPaidLater().get(customerAccount));

            // Outgoing mirror of accountTotalIn, taking the PREPAID_ACCOUNT entries of
            // refundedUnpaid and refundedLater in place of the paid maps.
            accountTotalOut = Money.addTo(accountRefunds, accountEscrowOut);
            accountTotalOut = Money.addTo(accountTotalOut, accountSalesVoucherOut);
            accountTotalOut = Money.addTo(accountTotalOut, periodKPI.getRefundedUnpaid().get(customerAccount));
            accountTotalOut = Money.addTo(accountTotalOut, periodKPI.getRefundedLater().get(customerAccount));

            // The invoice totals, unlike the account and voucher totals, take no entries from the
            // paid or refunded maps; they only combine the already merged sales, escrow and
            // voucher figures of the invoice bucket.
            invoiceTotalIn = Money.addTo(invoiceSales, invoiceEscrowIn);
            invoiceTotalIn = Money.addTo(invoiceTotalIn, invoiceSalesVoucherIn);

            invoiceTotalOut = Money.addTo(invoiceRefunds, invoiceEscrowOut);
            invoiceTotalOut = Money.addTo(invoiceTotalOut, invoiceSalesVoucherOut);

            // Voucher totals add the SALES_VOUCHER entries of paidUnpaid and paidLater on top of
            // sales, escrow and voucher movement, so settling open amounts by voucher alone also
            // shows the VOUCHER section.
            salesVoucherTotalIn = Money.addTo(salesVoucherSales, salesVoucherEscrowIn);
            salesVoucherTotalIn = Money.addTo(salesVoucherTotalIn, salesVoucherSalesVoucherIn);
            salesVoucherTotalIn = Money.addTo(salesVoucherTotalIn, periodKPI.getPaidUnpaid().get(salesVoucher));
            salesVoucherTotalIn = Money.addTo(salesVoucherTotalIn, periodKPI.getPaidLater().get(salesVoucher));

            // Outgoing voucher total, using the SALES_VOUCHER entries of refundedUnpaid and
            // refundedLater.
            salesVoucherTotalOut = Money.addTo(salesVoucherRefunds, salesVoucherEscrowOut);
            salesVoucherTotalOut = Money.addTo(salesVoucherTotalOut, salesVoucherSalesVoucherOut);
            salesVoucherTotalOut = Money.addTo(salesVoucherTotalOut, periodKPI.getRefundedUnpaid().get(salesVoucher));
            salesVoucherTotalOut = Money.addTo(salesVoucherTotalOut, periodKPI.getRefundedLater().get(salesVoucher));

            // Conversion figures cover whole maps; in getSummaryEntries the same maps are read
            // directly by tax id for their breakdown rows.
            salesVoucherConversionsIn = getSumInMap(periodKPI.getSalesVoucherConversionIn(), zero);
            salesVoucherConversionsOut = getSumInMap(periodKPI.getSalesVoucherConversionOut(), zero);

            // Whole-map sums of the on-account maps.
            onAccountPaymentsTotalIn = getSumInMap(periodKPI.getOnAccountIn(), zero);
            onAccountPaymentsTotalOut = getSumInMap(periodKPI.getOnAccountOut(), zero);

            // Whole-map sums of the paid and refunded maps, across every payment key, unlike the
            // per-key entries taken for the account and voucher totals above.
            paidUnpaidTotal = getSumInMap(periodKPI.getPaidUnpaid(), zero);
            refundedUnpaidTotal = getSumInMap(periodKPI.getRefundedUnpaid(), zero);
            paidInvoiceTotal = getSumInMap(periodKPI.getPaidLater(), zero);
            refundedInvoiceTotal = getSumInMap(periodKPI.getRefundedLater(), zero);
        } else {
            // No money KPI: the figures are set to the supplied zero, so the isNotZero gates hide
            // the optional sections and rows and only the unconditional rows appear. Chained
            // assignments set a total and a per-method field in one statement, and the totals are
            // assigned several times over, each time to the same zero.
            salesVoucherOutTotal = cashSalesVoucherOut = zero;
            salesVoucherInTotal = cashSalesVoucherIn = zero;
            escrowOutTotal = cashEscrowOut = zero;
            escrowInTotal = cashEscrowIn = zero;
            cashRefunds = zero;
            cashSales = zero;

            salesVoucherTotalOut = unpaidSalesVoucherOut = zero;
            salesVoucherTotalIn = unpaidSalesVoucherIn = zero;
            escrowOutTotal = unpaidEscrowOut = zero;
            escrowInTotal = unpaidEscrowIn = zero;
            unpaidRefunds = zero;
            unpaidSales = zero;

            salesVoucherTotalOut = creditSalesVoucherOut = zero;
            salesVoucherTotalIn = creditSalesVoucherIn = zero;
            escrowOutTotal = creditEscrowOut = zero;
            escrowInTotal = creditEscrowIn = zero;
            creditCardRefunds = zero;
            creditCardSales = zero;

            salesVoucherTotalOut = debitSalesVoucherOut = zero;
            salesVoucherTotalIn = debitSalesVoucherIn = zero;
            escrowOutTotal = debitEscrowOut = zero;
            escrowInTotal = debitEscrowIn = zero;
            debitCardRefunds = zero;
            debitCardSales = zero;

            salesVoucherTotalOut = elvSalesVoucherOut = zero;
            salesVoucherTotalIn = elvSalesVoucherIn = zero;
            escrowOutTotal = elvEscrowOut = zero;
            escrowInTotal = elvEscrowIn = zero;
            elvSales = zero;
            elvRefunds = zero;

            salesVoucherTotalOut = invoiceSalesVoucherOut = zero;
            salesVoucherTotalIn = invoiceSalesVoucherIn = zero;
            salesVoucherTotalOut = invoiceTotalOut = zero;
            salesVoucherTotalIn = invoiceTotalIn = zero;
            escrowOutTotal = invoiceEscrowOut = zero;
            escrowInTotal = invoiceEscrowIn = zero;
            invoiceRefunds = zero;
            invoiceSales = zero;

            salesVoucherTotalOut = accountSalesVoucherOut = zero;
            salesVoucherTotalIn = accountSalesVoucherIn = zero;
            accountTotalOut = zero;
            accountTotalIn = zero;
            escrowOutTotal = accountEscrowOut = zero;
            escrowInTotal = accountEscrowIn = zero;
            accountRefunds = zero;
            accountSales = zero;

            salesVoucherTotalOut = salesVoucherSalesVoucherOut = zero;
            salesVoucherTotalIn = salesVoucherSalesVoucherIn = zero;
            salesVoucherTotalOut = invoiceTotalOut = zero;
            salesVoucherTotalIn = invoiceTotalIn = zero;
            escrowOutTotal = salesVoucherEscrowOut = zero;
            escrowInTotal = salesVoucherEscrowIn = zero;
            salesVoucherRefunds = zero;
            salesVoucherSales = zero;
            // Remaining whole-map figures are zeroed too, so the OTHER total in getSummaryEntries
            // adds up to zero in this case.
            customerAccountOut = zero;
            customerAccountIn = zero;
            tip = zero;
            salesVoucherConversionsOut = zero;
            salesVoucherConversionsIn = zero;
            onAccountPaymentsTotalOut = zero;
            onAccountPaymentsTotalIn = zero;
            refundedInvoiceTotal = zero;
            paidInvoiceTotal = zero;
            refundedUnpaidTotal = zero;
            paidUnpaidTotal = zero;
        }
        // Inherited refresh, called only after either branch has set the fields, so anything it
        // rebuilds reads this period's figures and not the previous period's.
        updateContent();
    }

    /**
     * Registers sections in display order: REVENUE, OTHER, CASH and CARD always, then INVOICE,
     * VOUCHER and ACCOUNT only when one of their cached totals is nonzero. The gates read fields
     * set by updateContent, so it relies on that method having run for the current period.
     */
    @Override
    protected void internalUpdateContent() {
        // Staff periods get the settled-revenue title; the section id stays REVENUE either way, so
        // getSummaryEntries fills both variants with the same rows.
        addSection(createWidgetSection(WIDGETID_REVENUE, m_isStaffBP ? I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.revenue.settledRevenue.section.title") : I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.revenue.revenue.section.title")));
        addSection(createWidgetSection(WIDGETID_OTHER, I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.revenue.other.section.title")));
        addSection(createWidgetSection(WIDGETID_CASH, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.widgetSection3.title")));
        addSection(createWidgetSection(WIDGETID_CARD, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.widgetSection4.title")));

        // Either direction is enough: invoiceTotalIn 0 with invoiceTotalOut 25 still adds the
        // section, and only both zero hides it.
        if (Money.isNotZero(invoiceTotalIn) || Money.isNotZero(invoiceTotalOut)) {
            addSection(createWidgetSection(WIDGETID_INVOICE, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.widgetSection5.title")));
        }

        // Conversions count in the gate as well, so a period whose only voucher movement is a
        // conversion still shows the VOUCHER section.
        if (Money.isNotZero(salesVoucherTotalIn) || Money.isNotZero(salesVoucherTotalOut)|| Money.isNotZero(salesVoucherConversionsIn) || Money.isNotZero(salesVoucherConversionsOut)) {
            addSection(createWidgetSection(WIDGETID_VOUCHER, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidgetSalesVoucher.title")));
        }

        // accountTotalIn and accountTotalOut include the paid and refunded entries for
        // PREPAID_ACCOUNT, so those alone can open this section.
        if (Money.isNotZero(accountTotalIn) || Money.isNotZero(accountTotalOut)) {
            addSection(createWidgetSection(WIDGETID_ACCOUNT, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidgetSalesAccount.title")));
        }

        if (Money.isNotZero(onAccountPaymentsTotalIn) || Money.isNotZero(onAccountPaymentsTotalOut)) {
        }
    }

    /**
     * Builds a tax row label from a translated template with two parameters: the rate formatted
     * without a percent sign and the tax type's localized name. The NO_TAX rows pass a rate of
     * zero, so they read as a zero rate of the same type.
     */
    private static String getTaxLabel(FixedPoint6 taxRate, TaxType taxType) {
        return I18N.translateWithParams("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidget.tax",
                I18N.asParameterMap(
                        "percent", FormatHelper.formatTaxRateWithoutPercent(taxRate),
                        "label", taxType.getLocalizedString()));
    }

    /**
     * Static counterpart of the total row in the REVENUE section: total of paymentIn minus total
     * of paymentOut over all keys, or a zero when the KPI is not a money KPI. For example,
     * payments in of 500 and out of 30 give 470. It reads the KPI directly and needs no prior
     * updateContent, but the two formulas must be kept in step.
     */
    public final static Money getRevenueAmount(final BookingPeriod period) {
        // The zero is derived from the period's start balance instead of being passed in, so only
        // the period is needed to call this.
        final Money zero = Money.zero(period.getStartBalance());
        final BookingPeriodMoneyKPI periodKPI = period.getKpi() instanceof BookingPeriodMoneyKPI ? (BookingPeriodMoneyKPI)period.getKpi() : null;
        if (periodKPI != null) {
            return getTotalSumInMap(periodKPI.getPaymentIn(), zero).subtract(getTotalSumInMap(periodKPI.getPaymentOut(), zero));
        } else {
            return zero;
        }
    }

    /**
     * Appends the rows for one section id to entries. REVENUE and OTHER use cached fields, plus
     * the KPI for the revenue total; the payment-method sections also fetch the configured taxes
     * and, when there is at least one tax and a money KPI, list per-tax amounts under each sales
     * and refund header. An id matching none of the branches adds nothing.
     */
    @Override
    protected void getSummaryEntries(String widgetId, List<SummaryComponentEntry> entries) {
        final N4PeriodViewController.N4PeriodViewContentController periodViewContentController = getPeriodViewContentController();
        // This zero comes from the view content controller, not the one handed to updateContent;
        // it is the fallback for the revenue total and for the per-tax getEntryInMap lookups.
        final Money zero = periodViewContentController.getZeroMoney();
        // The KPI is read again from m_period; when it is not a money KPI the revenue total is
        // zero and the tax breakdowns are skipped in favour of the plain header rows.
        final BookingPeriodMoneyKPI periodKPI = m_period.getKpi() instanceof BookingPeriodMoneyKPI ? (BookingPeriodMoneyKPI)m_period.getKpi() : null;

        if (WIDGETID_REVENUE.equals(widgetId)) {
            // Start is shown as a short date-time range with no end when a start date exists,
            // otherwise as the translated not-started text.
            final String start = m_period.getStartDate() != null ? N4TemplateConversionHelper.toShortDateTimeRange(m_period.getStartDate(), null) : I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidget.notStarted");
            // Same formula as getRevenueAmount, but with the controller's zero; computed here so
            // the total row at the end of this branch can use it.
            final Money revenue = periodKPI != null ? getTotalSumInMap(periodKPI.getPaymentIn(), zero).subtract(getTotalSumInMap(periodKPI.getPaymentOut(), zero)) : zero;
            // These flags look only at sales and refunds; the CARD section also counts escrow and
            // voucher movement, so the two sections can choose different layouts for the same
            // period.
            final boolean hasCreditCardPayment = Money.isNotZero(creditCardSales) || Money.isNotZero(creditCardRefunds);
            final boolean hasDebitCardPayment = Money.isNotZero(debitCardSales) || Money.isNotZero(debitCardRefunds);
            final boolean hasElvPayment = Money.isNotZero(elvSales) || Money.isNotZero(elvRefunds);
            // Start row first and emphasised; the cash sales and refunds rows that follow are
            // always added, even when zero.
            entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidget2.entry1.label"), null, start, StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
            entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidget2.entry2.label"), null, FormatHelper.formatMoney(cashSales), StatusLevel.NONE, SummaryEntryStrength.NORMAL, false));
            entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidget2.entry3.label"), null, FormatHelper.formatMoney(cashRefunds), StatusLevel.NONE, SummaryEntryStrength.NORMAL, false));
            // With no credit, debit or ELV sales or refunds, two generic card rows are added;
            // otherwise each card type gets its own sales and refunds pair, with the ELV refund
            // row only when nonzero.
            if(!hasCreditCardPayment && !hasDebitCardPayment && !hasElvPayment){
                entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidget2.entry4.label"), null, FormatHelper.formatMoney(creditCardSales), StatusLevel.NONE, SummaryEntryStrength.NORMAL, false));
                entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidget2.entry5.label"), null, FormatHelper.formatMoney(creditCardRefunds), StatusLevel.NONE, SummaryEntryStrength.NORMAL, false));
            } else {
                entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidget2.entryCreditCardSales.label"), null, FormatHelper.formatMoney(creditCardSales), StatusLevel.NONE, SummaryEntryStrength.NORMAL, false));
                entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidget2.entryCreditCardRefunds.label"), null, FormatHelper.formatMoney(creditCardRefunds), StatusLevel.NONE, SummaryEntryStrength.NORMAL, false));
                entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidget2.entryDebitCardSales.label"), null, FormatHelper.formatMoney(debitCardSales), StatusLevel.NONE, SummaryEntryStrength.NORMAL, false));
                entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidget2.entryDebitCardRefunds.label"), null, FormatHelper.formatMoney(debitCardRefunds), StatusLevel.NONE, SummaryEntryStrength.NORMAL, false));
                entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidget2.entryElvSales.label"), null, FormatHelper.formatMoney(elvSales), StatusLevel.NONE, SummaryEntryStrength.NORMAL, false));
                if (Money.isNotZero(elvRefunds)) {
                    entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidget2.entryElvRefunds.label"), null, FormatHelper.formatMoney(elvRefunds), StatusLevel.NONE, SummaryEntryStrength.NORMAL, false));
                }
            }

            // Invoice, voucher and account rows come in sales-and-refunds pairs, each pair added
            // only when either of its two figures is nonzero.
            if (Money.isNotZero(invoiceSales) || Money.isNotZero(invoiceRefunds)) {
                entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidget2.entry6.label"), null, FormatHelper.formatMoney(invoiceSales), StatusLevel.NONE, SummaryEntryStrength.NORMAL, false));
                entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidget2.entry7.label"), null, FormatHelper.formatMoney(invoiceRefunds), StatusLevel.NONE, SummaryEntryStrength.NORMAL, false));
            }

            if (Money.isNotZero(salesVoucherSales) || Money.isNotZero(salesVoucherRefunds)) {
                entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidget2.entrySalesVoucherSales.label"), null, FormatHelper.formatMoney(salesVoucherSales), StatusLevel.NONE, SummaryEntryStrength.NORMAL, false));
                entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidget2.entrySalesVoucherRefund.label"), null, FormatHelper.formatMoney(salesVoucherRefunds), StatusLevel.NONE, SummaryEntryStrength.NORMAL, false));
            }

            if (Money.isNotZero(accountSales) || Money.isNotZero(accountRefunds)) {
                entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidget2.entryAccountSales.label"), null, FormatHelper.formatMoney(accountSales), StatusLevel.NONE, SummaryEntryStrength.NORMAL, false));
                entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidget2.entryAccountRefund.label"), null, FormatHelper.formatMoney(accountRefunds), StatusLevel.NONE, SummaryEntryStrength.NORMAL, false));
            }

            // Unpaid sales and unpaid refunds are gated separately, so either row can appear
            // without the other.
            if (Money.isNotZero(unpaidSales)) {
                entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidget2.entryUnpaidSales.label"), null, FormatHelper.formatMoney(unpaidSales), StatusLevel.NONE, SummaryEntryStrength.NORMAL, false));
            }

            if (Money.isNotZero(unpaidRefunds)) {
                entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidget2.entryUnpaidRefund.label"), null, FormatHelper.formatMoney(unpaidRefunds), StatusLevel.NONE, SummaryEntryStrength.NORMAL, false));
            }

            // Emphasised total row, always last; it sums the payment maps over all keys, so any
            // key without a row of its own in this section still counts in it.
            entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidget2.totalVolume.label"), null, FormatHelper.formatMoney(revenue), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));

        } else if (WIDGETID_OTHER.equals(widgetId)) {
            // OTHER total: tip plus incoming minus outgoing escrow, voucher and customer-account
            // movement, plus the paid unpaid and paid invoice totals. Example: tip 5, escrow in 20
            // and out 8, vouchers in 50 and out 10, customer account in 30 and out 0, paid unpaid
            // 12, paid invoice 0 give 5 + 20 - 8 + 50 - 10 + 30 - 0 + 12 + 0 = 99.
            Money total = tip;
            total = Money.addTo(escrowInTotal, total);
            total = Money.subtractFrom(escrowOutTotal, total);
            total = Money.addTo(salesVoucherInTotal, total);
            total = Money.subtractFrom(salesVoucherOutTotal, total);
            total = Money.addTo(customerAccountIn, total);
            total = Money.subtractFrom(customerAccountOut, total);
            total = Money.addTo(paidUnpaidTotal, total);
            total = Money.addTo(paidInvoiceTotal, total);

            // Each component row appears only when nonzero, but the total row below is always
            // added, so a period with no such movement still shows a total.
            if(Money.isNotZero(tip)){
            entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidget2.entryTip.label"), null, FormatHelper.formatMoney(tip), StatusLevel.NONE, SummaryEntryStrength.NORMAL, false));
            }
            if (Money.isNotZero(escrowInTotal)) {
                entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.escrowIn.label"), null, FormatHelper.formatMoney(escrowInTotal), StatusLevel.NONE, SummaryEntryStrength.NORMAL, false));
            }
            if (Money.isNotZero(escrowOutTotal)) {
                entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.escrowOut.label"), null, FormatHelper.formatMoney(escrowOutTotal), StatusLevel.NONE, SummaryEntryStrength.NORMAL, false));
            }
            if (Money.isNotZero(salesVoucherInTotal)) {
                entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.salesVoucherIn.label"), null, FormatHelper.formatMoney(salesVoucherInTotal), StatusLevel.NONE, SummaryEntryStrength.NORMAL, false));
            }
            if (Money.isNotZero(salesVoucherOutTotal)) {
                entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.salesVoucherOut.label"), null, FormatHelper.formatMoney(salesVoucherOutTotal), StatusLevel.NONE, SummaryEntryStrength.NORMAL, false));
            }
            if (Money.isNotZero(customerAccountIn)) {
                entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.customerAccountIn.label"), null, FormatHelper.formatMoney(customerAccountIn), StatusLevel.NONE, SummaryEntryStrength.NORMAL, false));
            }
            if (Money.isNotZero(customerAccountOut)) {
                entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.customerAccountOut.label"), null, FormatHelper.formatMoney(customerAccountOut), StatusLevel.NONE, SummaryEntryStrength.NORMAL, false));
            }
            if (Money.isNotZero(paidUnpaidTotal)) {
                entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.paidUnpaidTotal.label"), null, FormatHelper.formatMoney(paidUnpaidTotal), StatusLevel.NONE, SummaryEntryStrength.NORMAL, false));
            }
            if (Money.isNotZero(paidInvoiceTotal)) {
                entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.paidInvoiceTotal.label"), null, FormatHelper.formatMoney(paidInvoiceTotal), StatusLevel.NONE, SummaryEntryStrength.NORMAL, false));
            }

            entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.revenue.other.section.total"), null, FormatHelper.formatMoney(total), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));

        } else {
            // Taxes are fetched once and shared by all payment-method sections; an empty list
            // turns every breakdown off.
            final List<Tax> taxes = periodViewContentController.getTaxes();
            if (WIDGETID_CASH.equals(widgetId)) {
                // Cash sales header, always added and emphasised; its tax rows follow directly
                // beneath it.
                entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidget3.entry1.label"), null, FormatHelper.formatMoney(cashSales), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));

                // Breakdown only with at least one tax and a money KPI; the isEmpty test runs
                // first and also guards taxes.get(0). The first tax's type labels every row,
                // including the NO_TAX row.
                if (!taxes.isEmpty() && periodKPI != null) {
                    final TaxType type = taxes.get(0).getType();
                    final DataMap salesInfo = periodKPI.getPaymentIn();
                    // One deemphasised row per configured tax whose cash amount in paymentIn,
                    // looked up by payment key and tax id, is present and nonzero; taxes with
                    // nothing booked for cash give no row.
                    taxes.forEach(tax -> {
                        final Money taxSales = getEntryInMap(salesInfo, cash, tax.getID(), zero);
                        if (taxSales != null && !taxSales.isZero()) {
                            entries.add(new SummaryComponentEntry(null, getTaxLabel(tax.getValue().getRate(), type), null, FormatHelper.formatMoney(taxSales), StatusLevel.NONE, SummaryEntryStrength.DEEMPHASISED, false));
                        }
                    });

                    // Amounts booked without a tax sit under the NO_TAX id and are labelled as a
                    // zero rate.
                    final Money noTaxSales = getEntryInMap(salesInfo, cash, "NO_TAX", zero);
                    if (noTaxSales != null && !noTaxSales.isZero()) {
                        entries.add(new SummaryComponentEntry(null, getTaxLabel(FixedPoint6.fromInt(0), type), null, FormatHelper.formatMoney(noTaxSales), StatusLevel.NONE, SummaryEntryStrength.DEEMPHASISED, false));
                    }

                    // The refunds header is added after the sales tax rows, so each breakdown row
                    // sits under its own header; the loop that follows repeats the same lookups on
                    // paymentOut.
                    entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidget3.entry2.label"), null, FormatHelper.formatMoney(cashRefunds), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                    final DataMap refundInfo = periodKPI.getPaymentOut();
                    taxes.forEach(tax -> {
                        final Money taxSales = getEntryInMap(refundInfo, cash, tax.getID(), zero);
                        if (taxSales != null && !taxSales.isZero()) {
                            entries.add(new SummaryComponentEntry(null, getTaxLabel(tax.getValue().getRate(), type), null, FormatHelper.formatMoney(taxSales), StatusLevel.NONE, SummaryEntryStrength.DEEMPHASISED, false));
                        }
                    });

                    // Refunds booked without a tax, under the same NO_TAX id and zero-rate label
                    // as on the sales side.
                    final Money noTaxSales2 = getEntryInMap(refundInfo, cash, "NO_TAX", zero);
                    if (noTaxSales2 != null && !noTaxSales2.isZero()) {
                        entries.add(new SummaryComponentEntry(null, getTaxLabel(FixedPoint6.fromInt(0), type), null, FormatHelper.formatMoney(noTaxSales2), StatusLevel.NONE, SummaryEntryStrength.DEEMPHASISED, false));
                    }

                } else {
                    // Without a breakdown only the refunds header is added, so the cash section
                    // still always shows a sales row and a refunds row.
                    entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidget3.entry2.label"), null, FormatHelper.formatMoney(cashRefunds), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                }

                // Escrow and voucher rows are added only when nonzero, emphasised like the
                // headers, and never broken down by tax.
                if (Money.isNotZero(cashEscrowIn)) {
                    entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.escrowIn.label"), null, FormatHelper.formatMoney(cashEscrowIn), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                }
                if (Money.isNotZero(cashEscrowOut)) {
                    entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.escrowOut.label"), null, FormatHelper.formatMoney(cashEscrowOut), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                }

                if (Money.isNotZero(cashSalesVoucherIn)) {
                    entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.salesVoucherIn.label"), null, FormatHelper.formatMoney(cashSalesVoucherIn), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                }

                if (Money.isNotZero(cashSalesVoucherOut)) {
                    entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.salesVoucherOut.label"), null, FormatHelper.formatMoney(cashSalesVoucherOut), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                }
            } else if (WIDGETID_CARD.equals(widgetId)) {
                // These flags include escrow and voucher movement, which makes them broader than
                // the REVENUE section's flags.
                final boolean hasCreditCard = Money.isNotZero(creditCardSales) || Money.isNotZero(creditCardRefunds) || Money.isNotZero(creditEscrowIn) || Money.isNotZero(creditEscrowOut) || Money.isNotZero(creditSalesVoucherIn) || Money.isNotZero(creditSalesVoucherOut);
                final boolean hasDebitCard = Money.isNotZero(debitCardSales) || Money.isNotZero(debitCardRefunds) || Money.isNotZero(debitEscrowIn) || Money.isNotZero(debitEscrowOut) || Money.isNotZero(debitSalesVoucherIn) || Money.isNotZero(debitSalesVoucherOut);
                final boolean hasElv = Money.isNotZero(elvSales) || Money.isNotZero(elvRefunds) || Money.isNotZero(elvEscrowIn) || Money.isNotZero(elvEscrowOut) || Money.isNotZero(elvSalesVoucherIn) || Money.isNotZero(elvSalesVoucherOut);
                // No card or ELV movement of any kind: a short two-row form replaces the per-type
                // blocks.
                if(!hasCreditCard && !hasDebitCard && !hasElv) {
                    entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidget4.entry1.label"), null, FormatHelper.formatMoney(creditCardSales), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                    entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidget4.entry2.label"), null, FormatHelper.formatMoney(creditCardSales), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                } else {
                    // Credit card block, with the same header, tax rows, NO_TAX row and refunds
                    // layout as the cash section.
                    entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidget4.creditCardSales.label"), null, FormatHelper.formatMoney(creditCardSales), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                    if (!taxes.isEmpty() && periodKPI != null) {
                        final TaxType type = taxes.get(0).getType();
                        final DataMap salesInfo = periodKPI.getPaymentIn();
                        taxes.forEach(tax -> {
                            final Money taxSales = getEntryInMap(salesInfo, creditCard, tax.getID(), zero);
                            if (taxSales != null && !taxSales.isZero()) {
                                entries.add(new SummaryComponentEntry(null, getTaxLabel(tax.getValue().getRate(), type), null, FormatHelper.formatMoney(taxSales), StatusLevel.NONE, SummaryEntryStrength.DEEMPHASISED, false));
                            }
                        });

                        final Money noTaxSales = getEntryInMap(salesInfo, creditCard, "NO_TAX", zero);
                        if (noTaxSales != null && !noTaxSales.isZero()) {
                            entries.add(new SummaryComponentEntry(null, getTaxLabel(FixedPoint6.fromInt(0), type), null, FormatHelper.formatMoney(noTaxSales), StatusLevel.NONE, SummaryEntryStrength.DEEMPHASISED, false));
                        }

                        // Credit refunds header, always added in the breakdown branch even when
                        // creditCardRefunds is zero.
                        entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidget4.creditCardRefunds.label"), null, FormatHelper.formatMoney(creditCardRefunds), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                        final DataMap refundInfo = periodKPI.getPaymentOut();
                        taxes.forEach(tax -> {
                            final Money taxSales = getEntryInMap(refundInfo, creditCard, tax.getID(), zero);
                            if (taxSales != null && !taxSales.isZero()) {
                                entries.add(new SummaryComponentEntry(null, getTaxLabel(tax.getValue().getRate(), type), null, FormatHelper.formatMoney(taxSales), StatusLevel.NONE, SummaryEntryStrength.DEEMPHASISED, false));
                            }
                        });

                        final Money noTaxSales2 = getEntryInMap(refundInfo, creditCard, "NO_TAX", zero);
                        if (noTaxSales2 != null && !noTaxSales2.isZero()) {
                            entries.add(new SummaryComponentEntry(null, getTaxLabel(FixedPoint6.fromInt(0), type), null, FormatHelper.formatMoney(noTaxSales2), StatusLevel.NONE, SummaryEntryStrength.DEEMPHASISED, false));
                        }

                    } else {
                        entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidget4.creditCardRefunds.label"), null, FormatHelper.formatMoney(creditCardRefunds), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                    }

                    // Credit escrow and voucher rows, each added only when nonzero and without tax
                    // breakdown.
                    if (Money.isNotZero(creditEscrowIn)) {
                        entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.escrowIn.label"), null, FormatHelper.formatMoney(creditEscrowIn), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                    }
                    if (Money.isNotZero(creditEscrowOut)) {
                        entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.escrowOut.label"), null, FormatHelper.formatMoney(creditEscrowOut), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                    }

                    if (Money.isNotZero(creditSalesVoucherIn)) {
                        entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.salesVoucherIn.label"), null, FormatHelper.formatMoney(creditSalesVoucherIn), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                    }

                    if (Money.isNotZero(creditSalesVoucherOut)) {
                        entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.salesVoucherOut.label"), null, FormatHelper.formatMoney(creditSalesVoucherOut), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                    }

                    // The debit block is always added in this branch, even when debit figures are
                    // zero, because the branch is entered as soon as any one of the three card
                    // types has movement.
                    entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidget4.debitCardSales.label"), null, FormatHelper.formatMoney(debitCardSales), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                    if (!taxes.isEmpty() && periodKPI != null) {
                        final TaxType type = taxes.get(0).getType();
                        final DataMap salesInfo = periodKPI.getPaymentIn();
                        taxes.forEach(tax -> {
                            final Money taxSales = getEntryInMap(salesInfo, debitCard, tax.getID(), zero);
                            if (taxSales != null && !taxSales.isZero()) {
                                entries.add(new SummaryComponentEntry(null, getTaxLabel(tax.getValue().getRate(), type), null, FormatHelper.formatMoney(taxSales), StatusLevel.NONE, SummaryEntryStrength.DEEMPHASISED, false));
                            }
                        });

                        final Money noTaxSales = getEntryInMap(salesInfo, debitCard, "NO_TAX", zero);
                        if (noTaxSales != null && !noTaxSales.isZero()) {
                            entries.add(new SummaryComponentEntry(null, getTaxLabel(FixedPoint6.fromInt(0), type), null, FormatHelper.formatMoney(noTaxSales), StatusLevel.NONE, SummaryEntryStrength.DEEMPHASISED, false));
                        }

                        // Debit refunds header and its tax rows from paymentOut, following the
                        // sales breakdown as in the other blocks.
                        entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidget4.debitCardRefunds.label"), null, FormatHelper.formatMoney(debitCardRefunds), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                        final DataMap refundInfo = periodKPI.getPaymentOut();
                        taxes.forEach(tax -> {
                            final Money taxSales = getEntryInMap(refundInfo, debitCard, tax.getID(), zero);
                            if (taxSales != null && !taxSales.isZero()) {
                                entries.add(new SummaryComponentEntry(null, getTaxLabel(tax.getValue().getRate(), type), null, FormatHelper.formatMoney(taxSales), StatusLevel.NONE, SummaryEntryStrength.DEEMPHASISED, false));
                            }
                        });

                        final Money noTaxSales2 = getEntryInMap(refundInfo, debitCard, "NO_TAX", zero);
                        if (noTaxSales2 != null && !noTaxSales2.isZero()) {
                            entries.add(new SummaryComponentEntry(null, getTaxLabel(FixedPoint6.fromInt(0), type), null, FormatHelper.formatMoney(noTaxSales2), StatusLevel.NONE, SummaryEntryStrength.DEEMPHASISED, false));
                        }

                    } else {
                        entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidget4.debitCardRefunds.label"), null, FormatHelper.formatMoney(debitCardRefunds), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                    }


                    // Debit escrow and voucher rows, each gated on a nonzero value.
                    if (Money.isNotZero(debitEscrowIn)) {
                        entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.escrowIn.label"), null, FormatHelper.formatMoney(debitEscrowIn), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                    }
                    if (Money.isNotZero(debitEscrowOut)) {
                        entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.escrowOut.label"), null, FormatHelper.formatMoney(debitEscrowOut), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                    }

                    if (Money.isNotZero(debitSalesVoucherIn)) {
                        entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.salesVoucherIn.label"), null, FormatHelper.formatMoney(debitSalesVoucherIn), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                    }

                    if (Money.isNotZero(debitSalesVoucherOut)) {
                        entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.salesVoucherOut.label"), null, FormatHelper.formatMoney(debitSalesVoucherOut), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                    }

                    // ELV sales header is always added in this branch, but unlike credit and debit
                    // its refunds row and breakdown appear only when elvRefunds is nonzero.
                    entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidget4.elvSales.label"), null, FormatHelper.formatMoney(elvSales), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                    if (!taxes.isEmpty() && periodKPI != null) {
                        final TaxType type = taxes.get(0).getType();
                        final DataMap salesInfo = periodKPI.getPaymentIn();
                        taxes.forEach(tax -> {
                            final Money taxSales = getEntryInMap(salesInfo, elv, tax.getID(), zero);
                            if (taxSales != null && !taxSales.isZero()) {
                                entries.add(new SummaryComponentEntry(null, getTaxLabel(tax.getValue().getRate(), type), null, FormatHelper.formatMoney(taxSales), StatusLevel.NONE, SummaryEntryStrength.DEEMPHASISED, false));
                            }
                        });

                        final Money noTaxSales = getEntryInMap(salesInfo, elv, "NO_TAX", zero);
                        if (noTaxSales != null && !noTaxSales.isZero()) {
                            entries.add(new SummaryComponentEntry(null, getTaxLabel(FixedPoint6.fromInt(0), type), null, FormatHelper.formatMoney(noTaxSales), StatusLevel.NONE, SummaryEntryStrength.DEEMPHASISED, false));
                        }

                        // The refund header and its tax rows share one nonzero gate, so a period
                        // without ELV refunds shows no ELV refund lines at all.
                        if (Money.isNotZero(elvRefunds)) {
                            entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidget4.elvRefunds.label"), null, FormatHelper.formatMoney(elvRefunds), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                            final DataMap refundInfo = periodKPI.getPaymentOut();
                            taxes.forEach(tax -> {
                                final Money taxSales = getEntryInMap(refundInfo, elv, tax.getID(), zero);
                                if (taxSales != null && !taxSales.isZero()) {
                                    entries.add(new SummaryComponentEntry(null, getTaxLabel(tax.getValue().getRate(), type), null, FormatHelper.formatMoney(taxSales), StatusLevel.NONE, SummaryEntryStrength.DEEMPHASISED, false));
                                }
                            });

                            final Money noTaxSales2 = getEntryInMap(refundInfo, elv, "NO_TAX", zero);
                            if (noTaxSales2 != null && !noTaxSales2.isZero()) {
                                entries.add(new SummaryComponentEntry(null, getTaxLabel(FixedPoint6.fromInt(0), type), null, FormatHelper.formatMoney(noTaxSales2), StatusLevel.NONE, SummaryEntryStrength.DEEMPHASISED, false));
                            }
                        }
                    } else {
                        // Without a breakdown the ELV refunds row keeps the same nonzero gate.
                        if (Money.isNotZero(elvRefunds)) {
                            entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidget4.elvRefunds.label"), null, FormatHelper.formatMoney(elvRefunds), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                        }
                    }


                    // ELV escrow and voucher rows, each gated on a nonzero value.
                    if (Money.isNotZero(elvEscrowIn)) {
                        entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.escrowIn.label"), null, FormatHelper.formatMoney(elvEscrowIn), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                    }
                    if (Money.isNotZero(elvEscrowOut)) {
                        entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.escrowOut.label"), null, FormatHelper.formatMoney(elvEscrowOut), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                    }

                    if (Money.isNotZero(elvSalesVoucherIn)) {
                        entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.salesVoucherIn.label"), null, FormatHelper.formatMoney(elvSalesVoucherIn), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                    }
                    if (Money.isNotZero(elvSalesVoucherOut)) {
                        entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.salesVoucherOut.label"), null, FormatHelper.formatMoney(elvSalesVoucherOut), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                    }
                }
            } else if (WIDGETID_INVOICE.equals(widgetId)) {
                // Invoice sales header shows the combined LATER, BANK_TRANSFER and ACCOUNT figure
                // built in updateContent.
                entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidget5.entry1.label"), null, FormatHelper.formatMoney(invoiceSales), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));

                if (!taxes.isEmpty() && periodKPI != null) {
                    final TaxType type = taxes.get(0).getType();
                    final DataMap salesInfo = periodKPI.getPaymentIn();
                    taxes.forEach(tax -> {
                        // Per tax, the three invoice keys are looked up separately and summed into
                        // a single row; the row is skipped when all three lookups return null or
                        // the sum is zero. For example, LATER 30, BANK_TRANSFER 0 and ACCOUNT 20
                        // at one rate give one row of 50.
                        final Money later = getEntryInMap(salesInfo, invoice, tax.getID(), zero);
                        final Money onAccountSales = getEntryInMap(salesInfo, onAccount, tax.getID(), zero);
                        // PaymentMethod.BANK_TRANSFER.name() yields the same string as the
                        // bankTransfer field, so these lookups hit the key used in updateContent.
                        final Money bankTransferSales = getEntryInMap(salesInfo, PaymentMethod.BANK_TRANSFER.name(), tax.getID(), zero);
                        if(later != null || bankTransferSales != null || onAccountSales != null) {
                            final Money taxSales = Money.addTo(Money.addTo(later, bankTransferSales), onAccountSales);
                            if (!taxSales.isZero()) {
                                entries.add(new SummaryComponentEntry(null, getTaxLabel(tax.getValue().getRate(), type), null, FormatHelper.formatMoney(taxSales), StatusLevel.NONE, SummaryEntryStrength.DEEMPHASISED, false));
                            }
                        }
                    });

                    // The NO_TAX amounts of the three invoice keys are combined the same way into
                    // one zero-rate row.
                    final Money invoiceNoTax = getEntryInMap(salesInfo, invoice, "NO_TAX", zero);
                    final Money onAccountNoTax = getEntryInMap(salesInfo, onAccount, "NO_TAX", zero);
                    final Money bankTransferNoTax = getEntryInMap(salesInfo, PaymentMethod.BANK_TRANSFER.name(), "NO_TAX", zero);
                    if(invoiceNoTax != null || bankTransferNoTax != null || onAccountNoTax != null) {
                        final Money noTaxSales = Money.addTo(Money.addTo(invoiceNoTax, bankTransferNoTax), onAccountNoTax);
                        if (!noTaxSales.isZero()) {
                            entries.add(new SummaryComponentEntry(null, getTaxLabel(FixedPoint6.fromInt(0), type), null, FormatHelper.formatMoney(noTaxSales), StatusLevel.NONE, SummaryEntryStrength.DEEMPHASISED, false));
                        }
                    }

                    // Refunds header always added in the breakdown branch, followed by the same
                    // three-key combination over paymentOut.
                    entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidget5.entry2.label"), null, FormatHelper.formatMoney(invoiceRefunds), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                    final DataMap refundInfo = periodKPI.getPaymentOut();
                    taxes.forEach(tax -> {
                        final Money later = getEntryInMap(refundInfo, invoice, tax.getID(), zero);
                        final Money onAccountRefunds = getEntryInMap(refundInfo, onAccount, tax.getID(), zero);
                        final Money bankTransferRefunds = getEntryInMap(refundInfo, PaymentMethod.BANK_TRANSFER.name(), tax.getID(), zero);
                        if(later != null || bankTransferRefunds != null || onAccountRefunds != null) {
                            final Money taxSales = Money.addTo(Money.addTo(later, bankTransferRefunds), onAccountRefunds);
                            if (!taxSales.isZero()) {
                                entries.add(new SummaryComponentEntry(null, getTaxLabel(tax.getValue().getRate(), type), null, FormatHelper.formatMoney(taxSales), StatusLevel.NONE, SummaryEntryStrength.DEEMPHASISED, false));
                            }
                        }
                    });

                    // Zero-rate refund row combining the NO_TAX entries of the three invoice keys.
                    final Money invoiceNoTax2 = getEntryInMap(refundInfo, invoice, "NO_TAX", zero);
                    final Money onAccountNoTax2 = getEntryInMap(refundInfo, onAccount, "NO_TAX", zero);
                    final Money bankTransferNoTax2 = getEntryInMap(refundInfo, PaymentMethod.BANK_TRANSFER.name(), "NO_TAX", zero);
                    if(invoiceNoTax2 != null || bankTransferNoTax2 != null || onAccountNoTax2 != null) {
                        final Money noTaxSales2 = Money.addTo(Money.addTo(invoiceNoTax2, bankTransferNoTax2), onAccountNoTax2);
                        if (!noTaxSales2.isZero()) {
                            entries.add(new SummaryComponentEntry(null, getTaxLabel(FixedPoint6.fromInt(0), type), null, FormatHelper.formatMoney(noTaxSales2), StatusLevel.NONE, SummaryEntryStrength.DEEMPHASISED, false));
                        }
                    }
                } else {
                    entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidget5.entry2.label"), null, FormatHelper.formatMoney(invoiceRefunds), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                }

                // Invoice escrow and voucher rows show the merged three-key figures and are gated
                // on nonzero.
                if (Money.isNotZero(invoiceEscrowIn)) {
                    entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.escrowIn.label"), null, FormatHelper.formatMoney(invoiceEscrowIn), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                }
                if (Money.isNotZero(invoiceEscrowOut)) {
                    entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.escrowOut.label"), null, FormatHelper.formatMoney(invoiceEscrowOut), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                }

                if (Money.isNotZero(invoiceSalesVoucherIn)) {
                    entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.salesVoucherIn.label"), null, FormatHelper.formatMoney(invoiceSalesVoucherIn), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                }

                if (Money.isNotZero(invoiceSalesVoucherOut)) {
                    entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.salesVoucherOut.label"), null, FormatHelper.formatMoney(invoiceSalesVoucherOut), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                }
            } else if (WIDGETID_VOUCHER.equals(widgetId)) {
                // Voucher sales header, always added once the VOUCHER section exists.
                entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidgetSalesVoucher.entry1.label"), null, FormatHelper.formatMoney(salesVoucherSales), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));

                if (!taxes.isEmpty() && periodKPI != null) {
                    final TaxType type = taxes.get(0).getType();
                    final DataMap salesInfo = periodKPI.getPaymentIn();
                    taxes.forEach(tax -> {
                        final Money taxSales = getEntryInMap(salesInfo, salesVoucher, tax.getID(), zero);
                        if (taxSales != null && !taxSales.isZero()) {
                            entries.add(new SummaryComponentEntry(null, getTaxLabel(tax.getValue().getRate(), type), null, FormatHelper.formatMoney(taxSales), StatusLevel.NONE, SummaryEntryStrength.DEEMPHASISED, false));
                        }
                    });

                    final Money noTaxSales = getEntryInMap(salesInfo, salesVoucher, "NO_TAX", zero);
                    if (noTaxSales != null && !noTaxSales.isZero()) {
                        entries.add(new SummaryComponentEntry(null, getTaxLabel(FixedPoint6.fromInt(0), type), null, FormatHelper.formatMoney(noTaxSales), StatusLevel.NONE, SummaryEntryStrength.DEEMPHASISED, false));
                    }

                    // Here the refunds header and its breakdown need a nonzero
                    // salesVoucherRefunds, unlike the cash, card and account sections, where the
                    // refunds header is always shown.
                    if (Money.isNotZero(salesVoucherRefunds)) {
                        entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidgetSalesVoucher.entry2.label"), null, FormatHelper.formatMoney(salesVoucherRefunds), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                        final DataMap refundInfo = periodKPI.getPaymentOut();
                        taxes.forEach(tax -> {
                            final Money taxSales = getEntryInMap(refundInfo, salesVoucher, tax.getID(), zero);
                            if (taxSales != null && !taxSales.isZero()) {
                                entries.add(new SummaryComponentEntry(null, getTaxLabel(tax.getValue().getRate(), type), null, FormatHelper.formatMoney(taxSales), StatusLevel.NONE, SummaryEntryStrength.DEEMPHASISED, false));
                            }
                        });

                        final Money noTaxSales2 = getEntryInMap(refundInfo, salesVoucher, "NO_TAX", zero);
                        if (noTaxSales2 != null && !noTaxSales2.isZero()) {
                            entries.add(new SummaryComponentEntry(null, getTaxLabel(FixedPoint6.fromInt(0), type), null, FormatHelper.formatMoney(noTaxSales2), StatusLevel.NONE, SummaryEntryStrength.DEEMPHASISED, false));
                        }
                    }

                    // Conversion maps are keyed directly by tax id with no payment-method level,
                    // so they are read with get and a Money cast instead of getEntryInMap; no
                    // NO_TAX row is added for conversions. The refundInfo variable here holds the
                    // incoming conversion map.
                    if (Money.isNotZero(salesVoucherConversionsIn)) {
                        entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidgetSalesVoucher.entry3.label"), null, FormatHelper.formatMoney(salesVoucherConversionsIn), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                        final DataMap refundInfo = periodKPI.getSalesVoucherConversionIn();
                        taxes.forEach(tax -> {
                            final Money taxSales = (Money) refundInfo.get(tax.getID());
                            if (taxSales != null && !taxSales.isZero()) {
                                entries.add(new SummaryComponentEntry(null, getTaxLabel(tax.getValue().getRate(), type), null, FormatHelper.formatMoney(taxSales), StatusLevel.NONE, SummaryEntryStrength.DEEMPHASISED, false));
                            }
                        });
                    }

                    // Outgoing conversions, with the same direct per-tax lookup on the
                    // conversion-out map.
                    if (Money.isNotZero(salesVoucherConversionsOut)) {
                        entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidgetSalesVoucher.entry4.label"), null, FormatHelper.formatMoney(salesVoucherConversionsOut), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                        final DataMap refundInfo = periodKPI.getSalesVoucherConversionOut();

                        taxes.forEach(tax -> {
                            final Money taxSales = (Money) refundInfo.get(tax.getID());
                            if (taxSales != null && !taxSales.isZero()) {
                                entries.add(new SummaryComponentEntry(null, getTaxLabel(tax.getValue().getRate(), type), null, FormatHelper.formatMoney(taxSales), StatusLevel.NONE, SummaryEntryStrength.DEEMPHASISED, false));
                            }
                        });
                    }
                } else {
                    // Without a breakdown, only the refunds row is added here, gated on a nonzero
                    // value.
                    if (Money.isNotZero(salesVoucherRefunds)) {
                        entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidgetSalesVoucher.entry2.label"), null, FormatHelper.formatMoney(salesVoucherRefunds), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                    }
                }

                // Voucher-method escrow and voucher-map rows, each gated on a nonzero value.
                if (Money.isNotZero(salesVoucherEscrowIn)) {
                    entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.escrowIn.label"), null, FormatHelper.formatMoney(salesVoucherEscrowIn), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                }
                if (Money.isNotZero(salesVoucherEscrowOut)) {
                    entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.escrowOut.label"), null, FormatHelper.formatMoney(salesVoucherEscrowOut), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                }

                if (Money.isNotZero(salesVoucherSalesVoucherIn)) {
                    entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.salesVoucherIn.label"), null, FormatHelper.formatMoney(salesVoucherSalesVoucherIn), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                }

                if (Money.isNotZero(salesVoucherSalesVoucherOut)) {
                    entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.salesVoucherOut.label"), null, FormatHelper.formatMoney(salesVoucherSalesVoucherOut), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                }
            } else if (WIDGETID_ACCOUNT.equals(widgetId)) {
                // Account sales header for the PREPAID_ACCOUNT key, always added once the ACCOUNT
                // section exists.
                entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidgetAccount.entry1.label"), null, FormatHelper.formatMoney(accountSales), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));

                // Tax breakdown for the account key, same layout as the cash section, including
                // the zero-rate NO_TAX row.
                if (!taxes.isEmpty() && periodKPI != null) {
                    final TaxType type = taxes.get(0).getType();
                    final DataMap salesInfo = periodKPI.getPaymentIn();
                    taxes.forEach(tax -> {
                        final Money taxSales = getEntryInMap(salesInfo, customerAccount, tax.getID(), zero);
                        if (taxSales != null && !taxSales.isZero()) {
                            entries.add(new SummaryComponentEntry(null, getTaxLabel(tax.getValue().getRate(), type), null, FormatHelper.formatMoney(taxSales), StatusLevel.NONE, SummaryEntryStrength.DEEMPHASISED, false));
                        }
                    });

                    final Money noTaxSales = getEntryInMap(salesInfo, customerAccount, "NO_TAX", zero);
                    if (noTaxSales != null && !noTaxSales.isZero()) {
                        entries.add(new SummaryComponentEntry(null, getTaxLabel(FixedPoint6.fromInt(0), type), null, FormatHelper.formatMoney(noTaxSales), StatusLevel.NONE, SummaryEntryStrength.DEEMPHASISED, false));
                    }

                    // Account refunds header always added in the breakdown branch, followed by its
                    // tax rows from paymentOut.
                    entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidgetAccount.entry2.label"), null, FormatHelper.formatMoney(accountRefunds), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                    final DataMap refundInfo = periodKPI.getPaymentOut();
                    taxes.forEach(tax -> {
                        final Money taxSales = getEntryInMap(refundInfo, customerAccount, tax.getID(), zero);
                        if (taxSales != null && !taxSales.isZero()) {
                            entries.add(new SummaryComponentEntry(null, getTaxLabel(tax.getValue().getRate(), type), null, FormatHelper.formatMoney(taxSales), StatusLevel.NONE, SummaryEntryStrength.DEEMPHASISED, false));
                        }
                    });

                    final Money noTaxSales2 = getEntryInMap(refundInfo, customerAccount, "NO_TAX", zero);
                    if (noTaxSales2 != null && !noTaxSales2.isZero()) {
                        entries.add(new SummaryComponentEntry(null, getTaxLabel(FixedPoint6.fromInt(0), type), null, FormatHelper.formatMoney(noTaxSales2), StatusLevel.NONE, SummaryEntryStrength.DEEMPHASISED, false));
                    }
                } else {
                    // Without a breakdown, the account refunds header is still added, so the
                    // section always has its sales and refunds pair.
                    entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidgetAccount.entry2.label"), null, FormatHelper.formatMoney(accountRefunds), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                }

                // Account escrow and voucher rows, each added only when nonzero and never split by
                // tax.
                if (Money.isNotZero(accountEscrowIn)) {
                    entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.escrowIn.label"), null, FormatHelper.formatMoney(accountEscrowIn), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                }
                if (Money.isNotZero(accountEscrowOut)) {
                    entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.escrowOut.label"), null, FormatHelper.formatMoney(accountEscrowOut), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                }
                if (Money.isNotZero(accountSalesVoucherIn)) {
                    entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.salesVoucherIn.label"), null, FormatHelper.formatMoney(accountSalesVoucherIn), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                }
                if (Money.isNotZero(accountSalesVoucherOut)) {
                    entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.salesVoucherOut.label"), null, FormatHelper.formatMoney(accountSalesVoucherOut), StatusLevel.NONE, SummaryEntryStrength.EMPHASISED, false));
                }
            }
        }
    }
}
