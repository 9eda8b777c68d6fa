package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.n4.android.app.app.CustomersFromStartTest.templateShows;
import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.util.I18N;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/**
 * The sales channels from the start (workflow_sales_salesChannel, through the program's intent on an onboarded device):
 * the screen opens on the register's channel "Shop"; a phone number typed into its location is shown and sent to the
 * back end, which stores it with the organization's location.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SalesChannelsFromStartTest {

    @Test
    public void theShopChannelOpensAndKeepsANewPhoneNumber() throws Exception {
        Backend backend = N4DefaultUserConfigSignInTest.startBackend();
        try {
            N4MainActivityNative activity = startOnOnboardedDevice(backend, channel -> { }, "workflow_sales_salesChannel");
            idle(4);
            save(activity, "target/saleschannels.png");
            assertTrue(templateShows(root(activity), "Shop"));

            tap(activity, I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.location.section.phone.field.cta"));
            type(activity, "030 1234\n");
            idle(3);
            save(activity, "target/saleschannels-phone.png");
            assertNotNull(find(root(activity), "030 1234"));
            Field stored = Backend.class.getDeclaredField("m_objects");
            stored.setAccessible(true);
            assertTrue(String.valueOf(stored.get(backend)).contains("030 1234"));
        } finally {
            backend.stop();
        }
    }
}
