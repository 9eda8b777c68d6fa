/*
 * Gives an order a customer through the order screen's own buttons. The program is started against
 * a fresh back end, seeded with one item and an open day, and an item is tapped so there is an
 * order. The Customer button opens the contacts, the colleague's card opens the identity choice,
 * and the personal identity is picked. The register's controller must then hold an individual
 * customer, and the button must show the colleague's name instead of its label. Taps on list
 * entries go to the enclosing item view found by climbing the parents.
 */
package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static com.n4.android.app.app.CashPaymentFromStartTest.item;
import static com.n4.android.app.app.RegisterFromStartTest.openTheDay;
import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.RegisterOrderFromStartTest.shown;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import android.view.View;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.util.I18N;

import java.util.IdentityHashMap;

import n4.applications.enforePOS.register.controller.N4RegisterOrderViewController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * A customer on the order from the start: the order's Customer button opens the contacts, the colleague's card opens
 * the choice of identity, and "Private customer" makes the colleague the order's customer, whose name the button then shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class RegisterCustomerFromStartTest {

    /**
     * One back end per test, started before and stopped after it.
     */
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
    public void aContactBecomesTheOrdersCustomer() throws Exception {
        // The seed runs inside the start helper with this device's sales channel, before the
        // sign-in.
        N4MainActivityNative activity = startOnOnboardedDevice(m_backend, channel -> {
            item(channel, "Espresso", 2);
            openTheDay();
        });
        tap(activity, "Espresso");
        // Kept in a variable because the same label is tapped now and must be gone at the end.
        String customer = I18N.translate("n4.applications.enforePOS.register.toolbar.selectCustomer");
        tap(activity, shown(root(activity), customer));
        save(activity, "target/order-customer-1-contacts.png");
        // The card's text is found first, and the tap goes to the item view that holds it.
        tap(activity, itemOf(shown(root(activity), "Alex Colleague")));
        save(activity, "target/order-customer-2-identity.png");
        // the colleague as a private customer (the first identity offered)
        String personal = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactIdentitySelectionTemplateValue.personal");
        tap(activity, itemOf(shown(root(activity), personal)));
        save(activity, "target/order-customer-3-chosen.png");
        // The order controller is looked up from the view tree to read the customer that the taps
        // set.
        N4RegisterOrderViewController register = CashPaymentFromStartTest.controller(root(activity), N4RegisterOrderViewController.class, new IdentityHashMap<>());
        assertTrue(register.getCustomer() instanceof IndividualEntityRef);
        // The button's label text must no longer be shown once a customer is chosen.
        assertNull(shown(root(activity), customer));
        // the Customer button now shows the customer
        assertNotNull(shown(root(activity), "Alex Colleague"));
    }

    /** The list's or selection's item that holds the view. */
    private static View itemOf(View view) {
        // Fails with a clear assertion when the text was not found, before the climb starts.
        assertNotNull(view);
        // The view itself counts if its class name already ends with the suffix.
        while (!view.getClass().getSimpleName().endsWith("ItemView"))
            view = (View) view.getParent();
        return view;
    }
}
