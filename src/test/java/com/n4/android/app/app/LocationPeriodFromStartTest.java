package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.root.container.N4SheetRVContainerView;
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
 * group's settings action opens with its "Location reports" field. Turned on there, the period starts, and closing it
 * lists the register's open day, which must close first; once the day is closed, the location's period closes.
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
    public void theLocationPeriodIsTurnedOnStartedAndClosesAfterTheDay() throws Exception {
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
        String locationReport = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.registerManagement.locationReport.label");
        // "Yes" on "Location reports", then the popup's checkmark: the channel gets its tracking account
        tap(activity, find(SalesSettingKeptFromStartTest.toggle(activity, locationReport), I18N.translate("n4.ui.generic.fields.basic.boolean.texttoggle.yes")));
        idle(2);
        long time = SystemClock.uptimeMillis();
        // the popup's checkmark, at the right of its title
        root(activity).dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1020, 120, 0));
        root(activity).dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 1020, 120, 0));
        idle(5);
        save(activity, "target/location-period-3-turned-on.png");
        // the location's period starts, lists the register, and closes
        StaffPeriodFromStartTest.openSource(activity, 4);
        save(activity, "target/location-period-4-to-start.png");
        tap(activity, I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.button.location.start.label"));
        idle(5);
        save(activity, "target/location-period-5-started.png");
        // the register's day opens under the location's period with a sale
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_sales_register"));
        idle(5);
        CashPaymentFromStartTest.payInCash(activity, items);
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_sales_register"));
        idle(5);
        StaffPeriodFromStartTest.openSource(activity, 4);
        tap(activity, I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.button.location.close.label"));
        idle(5);
        // the register's day is still open: the closing overview lists it, and the location's period stays open
        save(activity, "target/location-period-6-open-reports.png");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.location.closing.message.openReports")));
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.location.group.devices")));
        // the popup's close button, at the left of its title; the register's day closed first, as the program asks
        time = SystemClock.uptimeMillis();
        root(activity).dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 258, 140, 0));
        root(activity).dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 258, 140, 0));
        idle(3);
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_sales_register"));
        idle(5);
        CloseTheDayFromStartTest.closeTheDay(activity);
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_sales_register"));
        idle(5);
        StaffPeriodFromStartTest.openSource(activity, 4);
        save(activity, "target/location-period-7-day-closed.png");
        tap(activity, I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.button.location.close.label"));
        idle(5);
        save(activity, "target/location-period-8-closed.png");
        assertNull(find(root(activity), I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.location.closing.message.openReports")));
        // the location's closing summary, in its sheet, shows the 6.00 that the register's day under it took
        assertNotNull(find(findOf(root(activity), N4SheetRVContainerView.class), FormatHelper.formatMoney(Money.euros(6))));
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
