package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;

import static com.n4.android.app.app.CashPaymentFromStartTest.cashDrawerAndItems;
import static com.n4.android.app.app.CashPaymentFromStartTest.payInCash;
import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import android.content.Intent;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.util.I18N;
import com.n4.framework.view.content.N4ListCollectionItemView;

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
 * The sales history from the start: an order paid in cash in the register, then the history (through the program's
 * intent) lists the day's paid orders (their invoices) and opens one, with its items and payments.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SalesHistoryFromStartTest {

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
    public void theHistoryListsAndOpensTheDaysOrders() throws Exception {
        List<QuantityBasedResource> items = new ArrayList<>();
        N4MainActivityNative activity = startOnOnboardedDevice(m_backend, cashDrawerAndItems(items));
        payInCash(activity, items);
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_sales_salesHistory"));
        idle(5);
        save(activity, "target/history-1-list.png");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.register.controller.orders.history.title")));
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.register.salesHistory.tab.sales")));
        // the paid order's invoice is listed (the back end's query of the booked income transactions); tapped, it opens
        tap(activity, findOf(root(activity), N4ListCollectionItemView.class));
        idle(5);
        save(activity, "target/history-2-order.png");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.register.invoicing.contentSwitcher.items")));
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.register.invoicing.contentSwitcher.payments")));
    }
}
