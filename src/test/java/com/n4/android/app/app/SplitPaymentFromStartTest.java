package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;

import static com.n4.android.app.app.CashPaymentFromStartTest.cashDrawerAndItems;
import static com.n4.android.app.app.CashPaymentFromStartTest.openThePayment;
import static com.n4.android.app.app.CashPaymentFromStartTest.registerData;
import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;

import android.content.Intent;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui_api.ui.ConfirmActionLabel;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/**
 * A split payment from the start: of 6.00 € the customer gives 4.00 € in cash (the cash section's other amount), the
 * program asks whether to take that part now, records it and asks whether the rest follows; the order's income
 * transaction holds the 4.00 € payment and 2.00 € still due, which the next payment asks for. The customer pays the
 * 2.00 € in cash, and the order is paid and completed; the sales history lists it with its invoice number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@SuppressWarnings("unchecked")
public class SplitPaymentFromStartTest {

    private Backend m_backend;

    @Before
    public void startBackend() throws Exception {
        m_backend = N4DefaultUserConfigSignInTest.startBackend();
    }

    @After
    public void stopBackend() {
        m_backend.stop();
    }

    @Test
    public void theOrderIsPaidInCashInTwoParts() throws Exception {
        List<QuantityBasedResource> items = new ArrayList<>();
        N4MainActivityNative activity = startOnOnboardedDevice(m_backend, cashDrawerAndItems(items));
        Order order = registerData(openThePayment(activity, items)).data.getOrder().getPdo();
        tap(activity, I18N.translate("n4.applications.enforePOS.register.payment.options.cash.custom"));
        type(activity, "400\n");
        idle(2);
        save(activity, "target/payment-split-1-part.png");
        assertNotNull(find(root(activity), I18N.translateWithParams("n4.applications.enforePOS.register.payment.flow.step.paymentOptions.message.partial.cash",
                I18N.asParameterMap("due", FormatHelper.formatMoney(Money.euros(6)), "given", FormatHelper.formatMoney(Money.euros(4))))));
        tap(activity, ConfirmActionLabel.CONFIRM.getLocalizedString());
        idle(3);
        tap(activity, I18N.translate("n4.applications.enforePOS.register.controller.payment.flow.button.finish"));
        idle(3);
        save(activity, "target/payment-split-2-next.png");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.register.payment.flow.message.next.payment")));
        tap(activity, ConfirmActionLabel.YES.getLocalizedString());
        idle(5);
        save(activity, "target/payment-split-3-rest.png");
        // the part is recorded on the order's income transaction, the rest due on it, and the next payment asks for it
        Order stored = (Order) succeeded(((PDORef<Order>) order.getDOReference(false)).fetch());
        IncomeTransaction income = (IncomeTransaction) succeeded(((PDORef<IncomeTransaction>) stored.getInvoices().get(0)).fetch());
        assertEquals(1, income.getPayments().size());
        assertEquals(Money.euros(4), income.getPayments().get(0).getAmount());
        assertEquals(Money.euros(2), income.getDue().getAmount());
        assertEquals(Money.euros(4), stored.getHandledAmount());
        tap(activity, I18N.translate("n4.applications.enforePOS.register.payment.options.cash.custom"));
        type(activity, "200\n");
        idle(3);
        save(activity, "target/payment-split-4-rest.png");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.register.payment.flow.step.receipt")));
        tap(activity, I18N.translate("n4.applications.enforePOS.register.controller.payment.flow.button.finish"));
        idle(5);
        save(activity, "target/payment-split-5-paid.png");
        // both parts are paid: nothing due, the order completed, and the register starts the next order
        stored = (Order) succeeded(((PDORef<Order>) order.getDOReference(false)).fetch());
        income = (IncomeTransaction) succeeded(((PDORef<IncomeTransaction>) stored.getInvoices().get(0)).fetch());
        assertEquals(2, income.getPayments().size());
        assertEquals(Money.euros(0), income.getDue().getAmount());
        assertEquals(JobStatusType.COMPLETED, stored.getStatus().getType());
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.register.controller.vieworder.emptyCollection")));
        // the sales history lists the sale with the invoice number that the register drew for it, as for a sale paid at once
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_sales_salesHistory"));
        idle(5);
        save(activity, "target/payment-split-6-history.png");
        String shown = SalesHistoryFromStartTest.templateText(root(activity));
        assertTrue(shown, shown.contains(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesInvoiceTemplateValue.invoiceNumber",
                I18N.asParameterMap("number", "1"))));
    }
}
