package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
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

import android.view.View;
import android.view.ViewGroup;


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
 * registers' tab with this device (its register service), the printers' tab without it; the overview, asked for next, shows its placeholder;
 * the staff list shows the organization's two staff members, then the info, the settings and the about screen open.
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

        // the staff: one card for each staff member of the organization, demo (the owner) and colleague, each with its status badge
        open(activity, "workflow_businessAccount_istaff");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.BusinessAccount.staffMembers.menu")));
        assertEquals(2, count(root(activity), N4CardCollectionItemView.class));
        RegisterFromStartTest.save(activity, "target/account-staff.png");

        // the info: the organization's address in its header, its contact details, tax numbers, bank accounts and branches
        open(activity, "workflow_businessAccount_info");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.businessAccount.BusinessAccountInfoViewController.title")));
        assertNotNull(find(root(activity), I18N.translate("n4.applications.businessAccount.businessAccountInfoViewController.contactDetails.title")));
        assertNotNull(find(root(activity), I18N.translate("n4.applications.businessAccount.BusinessAccountInfoViewController.euVATNumber.label")));
        RegisterFromStartTest.save(activity, "target/account-info.png");

        // the settings and the about screen
        open(activity, "workflow_businessAccount_settings");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.BusinessAccount.settingsAction.title")));
        assertNotNull(find(root(activity), I18N.translate("n4.ui.generic.sidebar.settings.application.label")));
        RegisterFromStartTest.save(activity, "target/account-settings.png");
        open(activity, "workflow_businessAccount_about");
        idle(4);
        assertNotNull(find(root(activity), I18N.translate("n4.applications.businessAccount.controller.about.title")));
        RegisterFromStartTest.save(activity, "target/account-about.png");
    }

    /** Another program asks for the workflow through the program's intent. */
    private static void open(N4MainActivityNative activity, String workflow) {
        activity.onNewIntent(new android.content.Intent("com.enfore.action.EXECUTE").putExtra("action", workflow));
        idle(10);
    }

    private static int count(View view, Class<?> type) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0)
            return 0;
        if (type.isInstance(view))
            return 1;
        int found = 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            found += count(((ViewGroup) view).getChildAt(i), type);
        return found;
    }
}
