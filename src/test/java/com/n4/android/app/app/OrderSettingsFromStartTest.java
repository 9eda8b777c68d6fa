package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.n4.android.app.app.CustomersFromStartTest.templateShows;
import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.util.I18N;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/**
 * The order management's settings from the start: on an onboarded device, the program's intent for the module's settings
 * opens the details of the register's sales channel ("Shop"), whose service location stands at the organization's place:
 * its general tab shows the channel's location section.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class OrderSettingsFromStartTest {

    @Test
    public void theSettingsShowTheSalesChannel() throws Exception {
        Backend backend = N4DefaultUserConfigSignInTest.startBackend();
        try {
            N4MainActivityNative activity = startOnOnboardedDevice(backend, channel -> { }, "workflow_orderManagement_settings");
            idle(4);
            save(activity, "target/orders-settings.png");
            assertTrue(templateShows(root(activity), "Shop"));
            assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.location.section.title")));
        } finally {
            backend.stop();
        }
    }
}
