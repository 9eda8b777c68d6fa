package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.SignInTest.find;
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
import com.n4.framework.view.content.N4ListCollectionItemView;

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
 * The staff member's period from the register reports: its start page starts it (periods enabled on the staff account,
 * then opened); after a 6.00 cash sale in the register, the period's sales report, which the back end answers for the
 * period's query from the stored income transactions, shows the sale (5.04 net of its 19 % tax) and the two items.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StaffPeriodFromStartTest {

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
    public void theStaffPeriodStartsAndCountsTheSale() throws Exception {
        List<QuantityBasedResource> items = new ArrayList<>();
        N4MainActivityNative activity = startOnOnboardedDevice(m_backend, CashPaymentFromStartTest.cashDrawerAndItems(items));
        openStaffPeriod(activity);
        save(activity, "target/staff-period-1-start.png");
        String start = I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.button.staffMember.start.label");
        // the first start enables the account's periods, the second opens the period
        tap(activity, start);
        idle(5);
        tap(activity, start);
        idle(5);
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_sales_register"));
        idle(5);
        CashPaymentFromStartTest.payInCash(activity, items);
        openStaffPeriod(activity);
        tap(activity, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.salesReport.title"));
        save(activity, "target/staff-period-2-sales.png");
        List<String> texts = new ArrayList<>();
        RegisterReportsFromStartTest.texts(root(activity), texts);
        // the period's sales report in net amounts: the 6.00 sale taxed at 19 % is 5.04
        assertEquals(FormatHelper.formatMoney(Money.euros("5.04")), texts.get(texts.indexOf(I18N.translate("n4.applications.enforePOS.reports.salesReports.item.summary.revenueTotal")) + 1));
        assertNotNull(find(root(activity), "Cheesecake"));
    }

    /** The register reports through the program's intent, back to their sources, the staff member's current period. */
    private static void openStaffPeriod(N4MainActivityNative activity) throws Exception {
        // the register's current day and history, then the staff member's current period
        openSource(activity, 2);
    }

    /** The register reports through the program's intent, back to their sources, the source of the given row. */
    static void openSource(N4MainActivityNative activity, int row) throws Exception {
        openSources(activity);
        List<View> rows = new ArrayList<>();
        rows(root(activity), rows);
        tap(activity, rows.get(row));
        idle(5);
    }

    /** The register reports through the program's intent, back to their sources. */
    static void openSources(N4MainActivityNative activity) throws Exception {
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_register_reports"));
        idle(8);
        // the header's back arrow, in its top left corner, where the reports show a source (else the corner holds the menu)
        if (EnterCodeFromStartTest.icon(root(activity), "arrowback") == null)
            return;
        long time = SystemClock.uptimeMillis();
        root(activity).dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 20, 28, 0));
        root(activity).dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 20, 28, 0));
        idle(3);
    }

    static void rows(View view, List<View> rows) {
        if (view instanceof N4ListCollectionItemView && view.isShown()) rows.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            rows(((ViewGroup) view).getChildAt(i), rows);
    }
}
