/*
 * Checks that entering a code by hand at the register either adds the matching item or shows the
 * not-found alert. A fresh back end is started before the test and stopped after it. The device
 * starts onboarded, with the day opened and an Espresso item stored under an EAN-13 barcode. Each
 * code goes through the same steps: scan() opens the entry, the code is typed into the first text
 * input field and confirmed through the icon() lookup. The order is then read from the register's
 * view controller.
 */
package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import static com.n4.android.app.app.CashPaymentFromStartTest.controller;
import static com.n4.android.app.app.CashPaymentFromStartTest.item;
import static com.n4.android.app.app.CashPaymentFromStartTest.registerData;
import static com.n4.android.app.app.RegisterFromStartTest.openTheDay;
import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;

import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.resources.ResourcesHelper;
import com.n4.framework.model.common.BarcodeType;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.fields.input.N4TextInputFieldView;
import com.n4.framework.view.root.container.N4FloatingViewMenuView;

import java.util.IdentityHashMap;

import n4.applications.enforePOS.register.controller.N4RegisterOrderViewController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/**
 * Entering a code by hand in the register (its scan menu item): an item's barcode adds the item to the order; an unknown
 * code takes the program's quick-add path.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class EnterCodeFromStartTest {

    /**
     * Set in startBackend and stopped in stopBackend, so each test gets its own back end.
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
    public void anItemsBarcodeAddsItAndAnUnknownCodeOpensTheQuickAdd() throws Exception {
        // The lambda seeds the data before the register is shown, and the typed code below must
        // equal the barcode stored here for the lookup to find the item.
        N4MainActivityNative activity = startOnOnboardedDevice(m_backend, channel -> {
            openTheDay();
            item(channel, "Espresso", 2, ResourcesHelper.createWithBarCode("4006381333931", BarcodeType.EAN13));
        });
        save(activity, "target/payment-code-1-register.png");
        // the register's floating menu: its handle opens the ring, whose third slice is Scan
        scan(activity);
        idle(2);
        // The tap focuses the first text input field found, so the typed digits land in it.
        tap(activity, SignInTest.findOf(root(activity), N4TextInputFieldView.class));
        type(activity, "4006381333931");
        save(activity, "target/payment-code-2-enter.png");
        tap(activity, icon(root(activity), "checkmark2"));
        // Waits for the barcode lookup and the order update to finish before the order is read.
        idle(4);
        save(activity, "target/payment-code-3-added.png");
        // the item is in the order, for its price
        OrderCDO order = registerData(controller(root(activity), N4RegisterOrderViewController.class, new IdentityHashMap<>())).data.getOrder();
        assertEquals("Espresso", order.getRootLineItems().get(0).getPdo().getName());
        // A total of 2 euros means exactly one Espresso line at its price of 2 was added.
        assertEquals(Money.euros(2), order.getPdo().getTotalAmount());
        // an unknown code: the program's quick add
        scan(activity);
        idle(2);
        tap(activity, SignInTest.findOf(root(activity), N4TextInputFieldView.class));
        // This code is stored as no item's barcode, so the lookup fails and the quick-add alert is
        // expected.
        type(activity, "4003994155486");
        tap(activity, icon(root(activity), "checkmark2"));
        idle(4);
        save(activity, "target/payment-code-4-quickadd.png");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.register.salesItemQuickAdd.notFoundByProductSerice.alert")));
    }

    /** Taps the register's floating menu and then its Scan slice (the main view's third other action). */
    static void scan(N4MainActivityNative activity) {
        ViewGroup menu = (ViewGroup) SignInTest.findOf(root(activity), N4FloatingViewMenuView.class);
        tap(activity, menu);
        // Child index 3 of the opened menu is taken as the Scan slice, so reordering the menu's
        // children breaks this helper.
        tap(activity, menu.getChildAt(3));
    }

    /** The shown action view with the given icon. */
    static View icon(View view, String icon) {
        // The trailing semicolon stops prefix matches: searching for "checkmark" does not match
        // "icon=checkmark2;". String.valueOf turns a null identifier into text instead of
        // throwing.
        if (view instanceof N4ViewGroup && view.isShown() && String.valueOf(((N4ViewGroup) view).getControlIdentifier()).contains("icon=" + icon + ";")) return view;
        // The search is depth-first, and the first shown match in child order wins. For a view
        // that is not a ViewGroup the loop does not run.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = icon(((ViewGroup) view).getChildAt(i), icon);
            if (found != null) return found;
        }
        // Returns null when nothing matches, and callers pass this result straight to tap.
        return null;
    }
}
