package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;

import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.ledger.Account;
import com.n4.framework.metacompany.ledger.BookingPeriod;
import com.n4.framework.metacompany.ledger.CashAccount;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.text.N4TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.controller.registerReports.period.N4PeriodRevenueContent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/**
 * The register reports from the start: after the day is opened and an order is paid in cash (6.00), the program's intent
 * opens the register reports, whose device period shows the order's amount as its cash sales, from the period that the
 * back end keeps; Count cash finds 4.00 of the 6.00, and the shortfall, booked, leaves the drawer at 4.00; the fiscal memory's
 * menu shows its zero receipt and export with their icons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class RegisterReportsFromStartTest {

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
    public void theDevicePeriodShowsThePaidOrder() throws Exception {
        List<QuantityBasedResource> items = new ArrayList<>();
        N4MainActivityNative activity = startOnOnboardedDevice(m_backend, CashPaymentFromStartTest.cashDrawerAndItems(items));
        CashPaymentFromStartTest.payInCash(activity, items);
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_register_reports"));
        idle(8);
        save(activity, "target/reports-1-period.png");
        // the device's period: the 6.00 paid in cash, as its revenue and its cash sales
        Account account = (Account) succeeded(N4ApplicationData.getInstance().getDeviceAccountRef().fetch());
        BookingPeriod period = (BookingPeriod) succeeded(account.getCurrentBookingPeriod().fetch());
        assertEquals(Money.euros(6), N4PeriodRevenueContent.getRevenueAmount(period));
        List<String> texts = new ArrayList<>();
        texts(root(activity), texts);
        int sales = texts.indexOf(I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidget2.entry2.label"));
        assertTrue(texts.toString(), sales >= 0);
        assertEquals(FormatHelper.formatMoney(Money.euros(6)), texts.get(sales + 1));
        // Count cash finds two 2 Euro coins of the 6.00: the program tells the shortfall, books it when asked, and the
        // drawer's tab shows the count that the back end keeps in its period
        String prefix = "n4.applications.enforePOS.registerReports.controller.";
        tap(activity, I18N.translate(prefix + "periodViewController.button.cashcount.label"));
        tap(activity, "2 Euro");
        tap(activity, "2 Euro");
        save(activity, "target/reports-count-1-shortfall.png");
        Map<String, Object> figures = I18N.asParameterMap("counted", FormatHelper.formatMoney(Money.euros(4)), "diff", FormatHelper.formatMoney(Money.euros(2)), "expected", FormatHelper.formatMoney(Money.euros(6)));
        assertNotNull(find(root(activity), I18N.translateWithParams(prefix + "periodViewController.counting.warning.shortfall", figures)));
        tap(activity, I18N.translate(prefix + "periodViewController.counting.confirm.label.COUNT"));
        save(activity, "target/reports-count-2-book.png");
        assertNotNull(find(root(activity), I18N.translateWithParams(prefix + "periodViewController.counting.confirm.shortfall.title", figures)));
        tap(activity, I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.YES"));
        idle(4);
        tap(activity, I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.identityEditor.contentSwitcher.tab.cash.selection.type.CASH_DRAWER"));
        save(activity, "target/reports-count-3-drawer.png");
        texts.clear();
        texts(root(activity), texts);
        int shortfall = texts.indexOf(I18N.translate(prefix + "periodViewController.cash.count.section.shortfall"));
        assertTrue(texts.toString(), shortfall >= 0);
        assertEquals(FormatHelper.formatMoney(Money.euros(2)), texts.get(shortfall + 1));
        assertEquals(Money.euros(4), ((CashAccount) succeeded(DeviceHelper.getCashRegisterService((Device2) succeeded(DeviceHelper.fetchThisDevice())).getCashAccount().fetch())).getBalance());
        // the fiscal memory, once the settings' preview field holds its flag (the sources are built anew after the
        // register): the device's third source, empty for this register, and its menu's zero receipt and export
        N4DefaultUserConfig.updateFeaturePreviewFlags("fiscalmemory");
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_sales_register"));
        idle(2);
        StaffPeriodFromStartTest.openSource(activity, 2);
        tap(activity, EnterCodeFromStartTest.icon(root(activity), "menuanchor"));
        idle(1);
        save(activity, "target/reports-2-fiscal-memory.png");
        texts.clear();
        texts(root(activity), texts);
        assertTrue(texts.toString(), texts.contains(I18N.translateWithParams(prefix + "registerReportSourceViewController.target.title", I18N.asParameterMap(
                "group", I18N.translateWithParams(prefix + "registerReportSourceViewController.group.device", I18N.asParameterMap("name", "Register 1")),
                "item", I18N.translate(prefix + "registerReportSourceViewController.device.fiscalMemory")))));
        assertTrue(texts.toString(), texts.contains(I18N.translate(prefix + "zeroReceiptViewController.title")));
        assertTrue(texts.toString(), texts.contains(I18N.translate(prefix + "exportRksvDepViewController.title")));
        // each with its own icon, not the list's empty one
        assertNotNull(EnterCodeFromStartTest.icon(root(activity), "add"));
        assertNotNull(EnterCodeFromStartTest.icon(root(activity), "export"));
        N4DefaultUserConfig.updateFeaturePreviewFlags(null);
    }

    /** The texts that the screen's views hold, in their order. */
    static void texts(View view, List<String> texts) {
        if (view instanceof N4TextView && view.isShown()) texts.add(String.valueOf(((N4TextView) view).getText()));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            texts(((ViewGroup) view).getChildAt(i), texts);
    }
}
