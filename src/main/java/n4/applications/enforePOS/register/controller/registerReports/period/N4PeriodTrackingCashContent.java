/*
 * Builds the cash summary section of a booking-period report from the period's money KPI.
 * updateContent(period) stores the period in m_period and then runs the inherited refresh.
 * internalUpdateContent adds one widget section only when a period is set. getSummaryEntries fills
 * that widget's rows by reading the KPI maps under the CASH key. It folds them into sales,
 * refunds, cash in and cash out, plus a tip row that appears only when the tip is not zero.
 * m_period is the only state the methods share, and getSummaryEntries reads it without a null
 * check.
 */
package n4.applications.enforePOS.register.controller.registerReports.period;

import com.n4.framework.metacompany.ledger.BookingPeriod;
import com.n4.framework.metacompany.ledger.BookingPeriodMoneyKPI;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponentEntry;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryEntryStrength;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;

import java.util.List;

public class N4PeriodTrackingCashContent extends N4PeriodSummaryContent {

    /**
     * Links the section created in addSection to the widget id that getSummaryEntries checks, so
     * both must use this same constant.
     */
    private static final String WIDGETID_CASH_SUMMARY = "SUMMARY";

    /**
     * Null until updateContent(BookingPeriod) is called, and read again each time the summary rows
     * are built.
     */
    private BookingPeriod m_period;

    public N4PeriodTrackingCashContent() {
    }

    /**
     * Store the period first, because the refresh that follows reads m_period to decide whether to
     * add the section and which totals to show.
     */
    public void updateContent(BookingPeriod period) {
        m_period = period;
        updateContent();
    }

    /**
     * Wraps the period title in a widget section under WIDGETID_CASH_SUMMARY, so the summary
     * component asks for this widget's entries.
     */
    private void addSection(String title, BookingPeriod period) {
        addSection(createWidgetSection(WIDGETID_CASH_SUMMARY, getSummaryTitle(title, period)));
    }

    @Override
    protected void internalUpdateContent() {
        String title = I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.cash.cash.section.title");


        // With no period no section is added, so no summary entries are requested for it.
        if (m_period != null) {
            addSection(title, m_period);
        }

    }

    @Override
    protected void getSummaryEntries(String widgetId, List<SummaryComponentEntry> entries) {
        // Every total starts as the controller's zero money, so the rows still show zero when the
        // KPI is missing or has no cash data. period must be non-null here because its KPI is read
        // without a check.
        Money zero = getPeriodViewContentController().getZeroMoney();
        BookingPeriod period = m_period;
        if (WIDGETID_CASH_SUMMARY.equals(widgetId)) {
            Money cashSales = zero;
            Money cashRefunds = zero;
            Money cashIn = zero;
            Money cashOut = zero;
            Money tip = zero;

            BookingPeriodMoneyKPI ledgerKPI = null;
            // Only a money KPI is read. Any other KPI type leaves all four rows at zero and hides
            // the tip row.
            if (period.getKpi() instanceof BookingPeriodMoneyKPI) {
                ledgerKPI = (BookingPeriodMoneyKPI) period.getKpi();
            }

            // The name of the CASH payment method is the key used for every KPI map lookup below.
            String currencyCode = PaymentMethod.CASH.name();
            if (ledgerKPI != null) {
                // A missing map entry falls back to zero so that Money.addTo always receives a
                // value.
                Money onAccountIn = ledgerKPI.getOnAccountIn().get(currencyCode) != null ? ledgerKPI.getOnAccountIn().get(currencyCode) : zero;
                Money onAccountOut = ledgerKPI.getOnAccountOut().get(currencyCode) != null ? ledgerKPI.getOnAccountOut().get(currencyCode) : zero;
                Money salesVoucherOut = getSumInMap(ledgerKPI.getSalesVoucherOut(), currencyCode, zero);
                Money salesVoucherIn = getSumInMap(ledgerKPI.getSalesVoucherIn(), currencyCode, zero);
                Money paymentIn = getSumInMap(ledgerKPI.getPaymentIn(), currencyCode, zero);
                Money paymentOut = getSumInMap(ledgerKPI.getPaymentOut(), currencyCode, zero);

                Money escrowIn = ledgerKPI.getEscrowIn().get(currencyCode) != null ? ledgerKPI.getEscrowIn().get(currencyCode) : zero;
                Money escrowOut = ledgerKPI.getEscrowOut().get(currencyCode) != null ? ledgerKPI.getEscrowOut().get(currencyCode) : zero;
                Money paidUnpaidAmount = ledgerKPI.getPaidUnpaid().get(currencyCode) != null ? ledgerKPI.getPaidUnpaid().get(currencyCode) : zero;
                Money paidLaterAmount = ledgerKPI.getPaidLater().get(currencyCode) != null ? ledgerKPI.getPaidLater().get(currencyCode) : zero;
                // let's process sales
                cashSales = Money.addTo(paymentIn, onAccountIn);
                // Cash sales are the sum of six inflows; for example paymentIn 50, onAccountIn 10,
                // salesVoucherIn 5, escrowIn 0, paidUnpaid 0 and paidLater 5 give 70.
                cashSales = Money.addTo(cashSales, salesVoucherIn);
                cashSales = Money.addTo(cashSales, escrowIn);
                cashSales = Money.addTo(cashSales, paidUnpaidAmount);
                cashSales = Money.addTo(cashSales, paidLaterAmount);
                // let's process refunds
                cashRefunds = Money.addTo(paymentOut, onAccountOut);
                cashRefunds = Money.addTo(cashRefunds, salesVoucherOut);
                cashRefunds = Money.addTo(cashRefunds, escrowOut);
                cashRefunds = Money.addTo(cashRefunds, zero);
                cashRefunds = Money.addTo(cashRefunds, zero);
                // let's process cashOut
                Money expenseOut = getSumInMap(ledgerKPI.getExpenseOut(), currencyCode, zero);
                // Cash out is the cash transfers out plus the cash expenses out.
                cashOut = getCashInMap(ledgerKPI.getTransferOut(), zero);
                cashOut = Money.addTo(cashOut, expenseOut);
                // let's process cashIn
                cashIn = getCashInMap(ledgerKPI.getTransferIn(), zero);
                // let's process tips
                if (ledgerKPI.getTipIn().get(currencyCode) != null) {
                    tip = ledgerKPI.getTipIn().get(currencyCode);
                }
            }

            // The four main rows are always added in this order (sales, refunds, in, out), even
            // when every total is zero.
            entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.cash.cash.section.cashSales"), null, FormatHelper.formatMoney(cashSales),
                    StatusLevel.NONE, SummaryEntryStrength.NORMAL, false));
            entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.cash.cash.section.cashRefunds"), null, FormatHelper.formatMoney(cashRefunds),
                    StatusLevel.NONE, SummaryEntryStrength.NORMAL, false));
            entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.cash.cash.section.cashIn"), null, FormatHelper.formatMoney(cashIn),
                    StatusLevel.NONE, SummaryEntryStrength.NORMAL, false));
            entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.cash.cash.section.cashOut"), null, FormatHelper.formatMoney(cashOut),
                    StatusLevel.NONE, SummaryEntryStrength.NORMAL, false));
            // The tip row is added only for a non-zero cash tip, so periods without tips show four
            // rows.
            if (Money.isNotZero(tip)) {
                entries.add(new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.cash.cash.section.tip"), null, FormatHelper.formatMoney(tip),
                        StatusLevel.NONE, SummaryEntryStrength.NORMAL, false));
            }
        }

    }

    /**
     * Returns the translated title unchanged; the period argument does not change it.
     */
    private static final String getSummaryTitle(String title, BookingPeriod period) {
        return title;
    }

}
