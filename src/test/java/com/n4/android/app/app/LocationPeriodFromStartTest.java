package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;

import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.util.I18N;
import com.n4.framework.view.templatebasedlists.N4ItemListGroupHeaderView;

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
 * The location's period from the register reports: while the location's reports are off, "Activate location reports"
 * shows the program's message that they are turned on in the location's register report settings, which the location
 * group's settings action opens with its "Location reports" field.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class LocationPeriodFromStartTest {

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
    public void theLocationPeriodAsksForItsSettings() throws Exception {
        List<QuantityBasedResource> items = new ArrayList<>();
        N4MainActivityNative activity = startOnOnboardedDevice(m_backend, CashPaymentFromStartTest.cashDrawerAndItems(items));
        // the sources: the register's day and history, the staff member's period and history, the location's period
        StaffPeriodFromStartTest.openSource(activity, 4);
        tap(activity, I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.button.location.activate.label"));
        idle(5);
        save(activity, "target/location-period-1-not-started.png");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.reports.controller.error.trackingAccountNotStarted.message")));
        tap(activity, I18N.translate("n4.ui.generic.asyncui.button.abort.label"));
        // the location group's settings action, among the sources
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_sales_register"));
        idle(5);
        StaffPeriodFromStartTest.openSources(activity);
        tap(activity, settingsAction(root(activity)));
        idle(5);
        save(activity, "target/location-period-2-settings.png");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.registerManagement.locationReport.label")));
    }

    /** The action of the group header that has one (the location's). */
    private static View settingsAction(View view) {
        if (view instanceof N4ItemListGroupHeaderView && ((N4ItemListGroupHeaderView) view).getActionView() != null) return ((N4ItemListGroupHeaderView) view).getActionView();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = settingsAction(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
