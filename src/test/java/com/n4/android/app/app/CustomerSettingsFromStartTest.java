/*
 * Checks that a default credit limit typed on the keypad is stored in the organization's contact
 * singleton. The settings workflow opens with no extra setup data. The test climbs from the label
 * to its input field, taps the keys and leaves the field by tapping the nav bar. It then reads the
 * singleton again and compares its amount with 500.
 */
package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;

import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import android.view.View;

import java.math.BigDecimal;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.contacts.ContactSingleton;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.util.I18N;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.topbar.N4NavBarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * The customer settings (workflow_customer_settings) from the start on an onboarded device: the pay-later section's
 * default credit limit is entered on the money field's on-screen keypad and, once the field is left, stored in the
 * organization's contact singleton.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CustomerSettingsFromStartTest {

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
    public void theDefaultCreditLimitIsEnteredOnTheKeypadAndStored() throws Exception {
        // The empty setup lambda adds no data of its own to the back end.
        N4MainActivityNative activity = RegisterFromStartTest.startOnOnboardedDevice(m_backend, channel -> { }, "workflow_customer_settings");
        View field = find(root(activity), I18N.translate("n4.applications.enforePOS.customer.controller.settings.section.payLater.defaultCreditLimit.label"));
        // Climbs from the label text to the enclosing input field, which is the view to tap to get
        // the keypad.
        while (!(field instanceof N4InputFieldView))
            field = (View) field.getParent();
        tap(activity, field);
        // the money field's keypad: 5, 0, 0 and 00 make 500.00
        for (String key : new String[] { "5", "0", "0", "00" })
            tap(activity, key);
        RegisterFromStartTest.save(activity, "target/customers-settings-keypad.png");
        // Tapping the nav bar leaves the field, and the idle that follows gives the value time to
        // be stored before the back end is read.
        tap(activity, findOf(root(activity), N4NavBarView.class));
        idle(3);
        RegisterFromStartTest.save(activity, "target/customers-settings.png");
        // Reset so that the next getSingleton fetches the singleton again instead of returning one
        // read before the edit.
        ContactsHelper.resetContactSingleton();
        CommandResult<?, ?> stored = (CommandResult<?, ?>) N4DefaultUserConfigSignInTest.succeeded(ContactSingleton.getSingleton());
        // compareTo ignores scale, while BigDecimal.equals would treat 500 and 500.00 as
        // different; a result of 0 means equal.
        assertEquals(0, new BigDecimal("500").compareTo(((ContactSingleton) stored.primaryResult).getDefaultCustomerCreditLimit().getAmount().toBigDecimal()));
    }
}
