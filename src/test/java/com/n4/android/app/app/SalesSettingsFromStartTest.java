package com.n4.android.app.app;

import static org.junit.Assert.assertTrue;

import static com.n4.android.app.app.CustomersFromStartTest.templateShows;
import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.util.I18N;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/**
 * The sales settings from the start (workflow_sales_salesSettings, through the program's intent on an onboarded
 * device): the cash registers' query finds the onboarded register, whose details open ("Register 1" at "Shop"); their
 * Payment tab shows the default currency by its name ("Euro").
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SalesSettingsFromStartTest {

    @Test
    public void theOnboardedRegisterIsListed() throws Exception {
        Backend backend = N4DefaultUserConfigSignInTest.startBackend();
        try {
            N4MainActivityNative activity = startOnOnboardedDevice(backend, channel -> { }, "workflow_sales_salesSettings");
            idle(4);
            save(activity, "target/salessettings.png");
            assertTrue(templateShows(root(activity), "Register 1"));
            tap(activity, I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.tab.payment.title"));
            assertTrue(templateShows(root(activity), "Euro"));
        } finally {
            backend.stop();
        }
    }
}
