package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.util.I18N;
import com.n4.framework.view.content.N4CardCollectionItemView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * The business account module from the start, as another program asks for it through the program's intent on an
 * onboarded device (workflow_businessAccount_devices): after the licence and the sign-in the devices open on the
 * registers' tab with this device (its register service), the printers' tab without it; the overview, asked for next, shows its placeholder.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class BusinessAccountFromStartTest {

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
    public void theDevicesShowThisRegisterAndTheOverviewOpens() throws Exception {
        N4MainActivityNative activity = RegisterFromStartTest.startOnOnboardedDevice(m_backend, channel -> { }, "workflow_businessAccount_devices");

        // the devices: the registers' tab lists this device with its register service's sales channel
        assertNotNull(find(root(activity), I18N.translate("n4.applications.businessAccount.action.devices.menu")));
        assertNotNull(find(root(activity), I18N.translate("n4.applications.businessAccount.deviceViewController.tab.cashRegister.title")));
        assertNotNull(find(root(activity), I18N.translate("n4.applications.businessAccount.deviceViewController.tab.printer.title")));
        assertNotNull(findOf(root(activity), N4CardCollectionItemView.class));
        RegisterFromStartTest.save(activity, "target/businessAccount-devices.png");
        // the printers' tab: this device has no printing service
        tap(activity, I18N.translate("n4.applications.businessAccount.deviceViewController.tab.printer.title"));
        idle(4);
        assertNull(findOf(root(activity), N4CardCollectionItemView.class));
        RegisterFromStartTest.save(activity, "target/businessAccount-devices-printers.png");

        // the overview, asked for next through the same intent
        activity.onNewIntent(new android.content.Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_businessAccount_overview"));
        idle(8);
        assertNotNull(find(root(activity), I18N.translate("n4.applications.businessAccount.action.overview.menu")));
        assertNotNull(find(root(activity), I18N.translate("n4.ui.generic.controllers.placeholder.info")));
        assertNull(findOf(root(activity), N4CardCollectionItemView.class));
        RegisterFromStartTest.save(activity, "target/businessAccount-overview.png");
    }
}
