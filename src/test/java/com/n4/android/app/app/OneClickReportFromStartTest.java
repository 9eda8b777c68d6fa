package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;

import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.N4Environment;
import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.grid.data.N4DataGridContentView;
import com.n4.framework.view.text.N4StructuredTextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;
import n4.applications.enforePOS.app.N4EnforePOSApplication;
import n4.applications.enforePOS.app.homescreen.N4EnforePOSHomeScreenAction;
import n4.applications.enforePOS.app.homescreen.N4EnforePOSHomeScreenHelper;
import n4.applications.enforePOS.app.homescreen.N4EnforePOSOneClickReportAction;
import n4.applications.enforePOS.app.homescreen.N4EnforePOSOneClickReportType;

/**
 * The dashboard's one-click report of the total revenue: after an Espresso (2.00) and a Cheesecake (4.00) are paid in
 * cash, the popup opens as the dashboard's total revenue widget opens it (its helper set up as the home screen action
 * sets it up); its query file is read and the back end answers it per period from the stored income transaction: the
 * current period's sales are 6.00. The revenue by weekday report then shows today's 6.00 and its one order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class OneClickReportFromStartTest {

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
    public void theTotalRevenueReportShowsThePaidOrder() throws Exception {
        List<QuantityBasedResource> items = new ArrayList<>();
        N4MainActivityNative activity = startOnOnboardedDevice(m_backend, CashPaymentFromStartTest.cashDrawerAndItems(items));
        CashPaymentFromStartTest.payInCash(activity, items);
        // the home screen action's setup: the helper, with the application's data and the organization's creation date
        N4EnforePOSApplication app = (N4EnforePOSApplication) N4ApplicationTask.impl_get_mainTask().impl_getApplication();
        N4EnforePOSHomeScreenHelper helper = N4EnforePOSHomeScreenHelper.acquireInstance(new N4EnforePOSHomeScreenAction(app));
        succeeded(helper.initWithApplicationData(app.getApplicationData(), ((OrganizationFile) succeeded(N4Environment.getCurrentOrganizationFile())).getCreatedOn()));
        // the total revenue widget's tap
        new N4EnforePOSOneClickReportAction(N4EnforePOSOneClickReportType.TOTAL_REVENUE).invokeAsPopup(LayerSize.L, false);
        idle(8);
        save(activity, "target/one-click-total-revenue.png");
        // the grid's cells, row by row: the sales of this week and the three before, then this week's inventory items
        List<String> cells = new ArrayList<>();
        cells(root(activity), cells, false);
        String zero = FormatHelper.formatMoney(Money.euros(0));
        assertEquals(List.of(FormatHelper.formatMoney(Money.euros(6)), zero, zero, zero, FormatHelper.formatMoney(Money.euros(6))), cells.subList(0, 5));
        // the revenue by weekday widget's tap: today's row in this week's column shows the day's 6.00 over its one order
        new N4EnforePOSOneClickReportAction(N4EnforePOSOneClickReportType.REVENUE_BY_WEEKDAY).invokeAsPopup(LayerSize.L, false);
        idle(8);
        save(activity, "target/one-click-revenue-by-weekday.png");
        List<String> weekday = new ArrayList<>();
        cells(root(activity), weekday, false);
        int orders = weekday.indexOf(I18N.translateWithParams("n4.applications.enforePOS.dashboard.oneClickReports.revenueByWeekday.additionalValue.format",
                I18N.asParameterMap("avgNumberOfOrders", 1L)));
        assertTrue(weekday.toString(), orders > 0);
        assertEquals(FormatHelper.formatMoney(Money.euros(6)), weekday.get(orders - 1));
        // the tips' report (the tip widget's tap): its total row, read from the periods' payments
        new N4EnforePOSOneClickReportAction(N4EnforePOSOneClickReportType.TIP).invokeAsPopup(LayerSize.L, false);
        idle(8);
        save(activity, "target/one-click-tip.png");
        assertNotNull(SignInTest.find(root(activity), I18N.translate("n4.applications.enforePOS.dashboard.oneClickReports.rowHeader.tip__total")));
        // the invoices' report (the invoices widget's tap): this week's column, after the other popups' cells: one invoice of 6.00 issued and paid
        new N4EnforePOSOneClickReportAction(N4EnforePOSOneClickReportType.INVOICES).invokeAsPopup(LayerSize.L, false);
        idle(8);
        save(activity, "target/one-click-invoices.png");
        List<String> invoices = new ArrayList<>();
        cells(root(activity), invoices, false);
        String invoiced = "n4.applications.enforePOS.dashboard.oneClickReports.invoices.%s.numberOfInvoices.format";
        assertEquals(List.of(FormatHelper.formatMoney(Money.euros(6)), I18N.translateWithParams(String.format(invoiced, "issued"), I18N.asParameterMap("numberOfInvoices", 1L)),
                FormatHelper.formatMoney(Money.euros(6)), I18N.translateWithParams(String.format(invoiced, "paid"), I18N.asParameterMap("numberOfInvoices", 1L))), invoices.subList(invoices.size() - 4, invoices.size()));
        // the in-house and take-away report (its widget's tap): the direct sale's 6.00 under take-away, in total and as inventory items
        new N4EnforePOSOneClickReportAction(N4EnforePOSOneClickReportType.INHOUSE_VS_TAKE_AWAY).invokeAsPopup(LayerSize.L, false);
        idle(8);
        save(activity, "target/one-click-inhouse-vs-take-away.png");
        List<String> delivered = new ArrayList<>();
        cells(root(activity), delivered, false);
        assertEquals(2, java.util.Collections.frequency(delivered.subList(invoices.size(), delivered.size()), FormatHelper.formatMoney(Money.euros(6))));
    }

    /** The texts shown in the data grid's cells, in the order of their views. */
    static void cells(View view, List<String> cells, boolean inGrid) {
        inGrid |= view instanceof N4DataGridContentView;
        if (inGrid && view instanceof N4StructuredTextView && view.isShown() && ((N4StructuredTextView) view).getText() != null)
            cells.add(((N4StructuredTextView) view).getText().asString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            cells(((ViewGroup) view).getChildAt(i), cells, inGrid);
    }
}
