/*
 * Checks that an order paid in cash for a customer appears in that customer's history. A fresh
 * back end is started before the test and stopped after it. The setup lambda creates the cash
 * drawer, the items and the customer, and the payment callback assigns the customer to the
 * register's order. An EXECUTE intent then switches the same activity to the customer list, where
 * the History tab of the first card must show the sales tab and at least one row.
 */
package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;

import static com.n4.android.app.app.CashPaymentFromStartTest.cashDrawerAndItems;
import static com.n4.android.app.app.CashPaymentFromStartTest.payInCash;
import static com.n4.android.app.app.CustomersFromStartTest.createCustomer;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import android.content.Intent;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.util.I18N;
import com.n4.framework.view.content.N4CardCollectionItemView;
import com.n4.framework.view.content.N4CollectionContentView;
import com.n4.framework.view.content.N4ListCollectionItemView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * A customer's history: an order for the customer, paid in cash in the register, is booked to the customer's account,
 * and the customer's profile (workflow_customer_allCustomers) lists it in its History tab.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CustomerHistoryFromStartTest {

    private Backend m_backend;

    @Before
    public void startBackend() throws Exception {
        m_backend = N4DefaultUserConfigSignInTest.startBackend();
    }

    @After
    public void stopBackend() {
        // JUnit runs this even when the test fails, so the back end is stopped either way.
        m_backend.stop();
    }

    @Test
    public void aCustomersPaidOrderShowsInTheirHistory() throws Exception {
        // Filled by cashDrawerAndItems in the setup and read later by payInCash, so both steps
        // share this list.
        List<QuantityBasedResource> items = new ArrayList<>();
        // A one-element array, since the lambda can only capture effectively final locals; it
        // carries the contact from the setup to the payment callback.
        IndividualContact[] anna = new IndividualContact[1];
        N4MainActivityNative activity = RegisterFromStartTest.startOnOnboardedDevice(m_backend, channel -> {
            cashDrawerAndItems(items).accept(channel);
            anna[0] = (IndividualContact) createCustomer("Anna Berg", "0407654");
        });
        // the customer on the order, as the register's customer selection assigns it
        payInCash(activity, items, register -> {
            register.assignCustomer(ContactsHelper.getIndividualEntityRef(anna[0], null, null, null, false), true);
            // Evaluation restarts after the customer is set, and the idle lets its queued work run
            // before the payment goes on.
            register.startEvaluation();
            idle(2);
        });
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_customer_allCustomers"));
        idle(5);
        // The only customer the setup made, so the first card is Anna's.
        tap(activity, findOf(root(activity), N4CardCollectionItemView.class));
        idle(3);
        tap(activity, I18N.translate("n4.applications.enforePOS.customer.viewSwitcher.history.label"));
        idle(5);
        RegisterFromStartTest.save(activity, "target/customers-history.png");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.register.salesHistory.tab.sales")));
        // The row is looked for inside the collection content, not anywhere on screen.
        assertNotNull(findOf(findOf(root(activity), N4CollectionContentView.class), N4ListCollectionItemView.class));
    }
}
