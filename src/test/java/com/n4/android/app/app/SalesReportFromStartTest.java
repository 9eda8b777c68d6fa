package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
import com.n4.framework.metacompany.reports.sales.SalesReportTimePeriodType;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.content.N4ListCollectionItemView;
import com.n4.framework.view.topbar.N4NavBarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import n4.applications.enforePOS.register.controller.reports.N4SalesReportViewController;
import n4.applications.enforePOS.register.controller.reports.UIHelper.N4EmailPickerAndReportHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/**
 * The sales reports from the start: after an Espresso (2.00) and a Cheesecake (4.00) are paid in cash, the program's
 * intent opens the sales reports; the total sales' current periods show the day's report, computed by the back end from
 * the stored income transaction, in net amounts (the order settings ask no gross reports): 6.00 taxed at 19 % is 5.04
 * revenue, the Cheesecake as the top item, the shop's channel and the staff member; its Week tab is titled with the
 * week's number and days; the channels' current periods list the shop, whose report has the same 5.04.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SalesReportFromStartTest {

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
    public void theDayReportShowsThePaidOrder() throws Exception {
        List<QuantityBasedResource> items = new ArrayList<>();
        N4MainActivityNative activity = startOnOnboardedDevice(m_backend, CashPaymentFromStartTest.cashDrawerAndItems(items));
        CashPaymentFromStartTest.payInCash(activity, items);
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_sales_reports"));
        idle(8);
        save(activity, "target/sales-report-1-sources.png");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.reports.controller.salesReportSourceViewController.salesTotal.groupValue")));
        // the rows: current periods and history of the total, the channels, staff members, categories and items
        List<View> rows = new ArrayList<>();
        rows(root(activity), rows);
        assertEquals(10, rows.size());
        tap(activity, rows.get(0));
        idle(5);
        save(activity, "target/sales-report-2-day.png");
        List<String> texts = new ArrayList<>();
        RegisterReportsFromStartTest.texts(root(activity), texts);
        String net = FormatHelper.formatMoney(Money.euros("5.04"));
        assertEquals(net, texts.get(texts.indexOf(I18N.translate("n4.applications.enforePOS.reports.salesReports.item.summary.revenueTotal")) + 1));
        assertEquals("Cheesecake", texts.get(texts.indexOf(I18N.translate("n4.applications.enforePOS.reports.salesReports.section.salesItemTopN")) + 1));
        assertEquals(List.of("Shop", net), texts.subList(texts.indexOf(I18N.translate("n4.applications.enforePOS.reports.salesReports.section.salesChannels")) + 1,
                texts.indexOf(I18N.translate("n4.applications.enforePOS.reports.salesReports.section.salesChannels")) + 3));
        assertEquals(net, texts.get(texts.indexOf(I18N.translate("n4.applications.enforePOS.reports.salesReports.section.staffMembers")) + 2));
        // the Week tab: its title names the week by its number and days
        tap(activity, I18N.translate("n4.stdlib.enums.n4_metacompany_reports_sales_SalesReportTimePeriodType.WEEK"));
        idle(5);
        save(activity, "target/sales-report-2-week.png");
        String week = N4EmailPickerAndReportHelper.getLocalizedTimePeriodDescription(SalesReportTimePeriodType.WEEK, N4SalesReportViewController.startDateOfTimePeriod(SalesReportTimePeriodType.WEEK));
        assertTrue(week, week.startsWith("Week " + Calendar.getInstance(I18N.getLocale()).get(Calendar.WEEK_OF_YEAR) + ": "));
        assertTrue(week, CustomersFromStartTest.templateShows(root(activity), week));
        // back at the sources, the channels' current periods list the shop, and its report has the day's 5.04
        tap(activity, ((N4NavBarView) SignInTest.findOf(root(activity), N4NavBarView.class)).getLeftActionAreaView());
        idle(4);
        rows.clear();
        rows(root(activity), rows);
        tap(activity, rows.get(2));
        idle(5);
        save(activity, "target/sales-report-3-channels.png");
        assertTrue(CustomersFromStartTest.templateShows(root(activity), "Shop"));
        rows.clear();
        rows(root(activity), rows);
        tap(activity, rows.get(0));
        idle(5);
        save(activity, "target/sales-report-4-shop.png");
        texts.clear();
        RegisterReportsFromStartTest.texts(root(activity), texts);
        assertEquals(net, texts.get(texts.indexOf(I18N.translate("n4.applications.enforePOS.reports.salesReports.item.summary.revenueTotal")) + 1));
    }

    private static void rows(View view, List<View> rows) {
        if (view instanceof N4ListCollectionItemView && view.isShown()) rows.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            rows(((ViewGroup) view).getChildAt(i), rows);
    }
}
