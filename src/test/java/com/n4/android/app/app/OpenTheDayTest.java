package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;

import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.root;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.ledger.Account;
import com.n4.framework.metacompany.ledger.BookingPeriod;
import com.n4.framework.metacompany.ledger.BookingPeriodStatusType;
import com.n4.framework.metacompany.ledger.CashAccount;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import android.content.Intent;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/** Opening the day in the sales register from the start, against the back-end replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class OpenTheDayTest {

    private Backend m_backend;

    @Before
    public void startBackend() throws Exception {
        m_backend = N4DefaultUserConfigSignInTest.startBackend();
    }

    @After
    public void stopBackend() {
        m_backend.stop();
    }

    /**
     * The start of a device whose register keeps its cash in a drawer (the settings' cash management) and whose day is not
     * open: the register first asks for the day's start with the cash counted in the drawer (from the 10.00 that the
     * last day left in it), then opens from the count, which the register reports' drawer tab shows.
     */
    @Test
    public void theDayOpensWithTheCashInTheDrawer() throws Exception {
        N4MainActivityNative activity = startOnOnboardedDevice(m_backend, channel -> {
            Device2 device = (Device2) succeeded(DeviceHelper.fetchThisDevice());
            succeeded(CommandExecutor.executeCommand(DeviceHelper.getCashRegisterService(device).getStartCashManagementCommand()));
            // the drawer's last day was closed with 10.00 left in it
            CashAccount drawer = (CashAccount) succeeded(DeviceHelper.getCashRegisterService((Device2) succeeded(DeviceHelper.fetchThisDevice())).getCashAccount().fetch());
            succeeded(CommandExecutor.executeCommand(drawer.getOpenCurrentBookingPeriodCommand(Money.euros(10))));
            succeeded(CommandExecutor.executeCommand(((CashAccount) succeeded(drawer.getDOReference(false).fetch())).getCloseCurrentBookingPeriodCommand(Money.euros(10))));
        });
        save(activity, "target/register-day-start.png");
        // the day's start asks for the cash in the drawer: two 5 Euro bills, the 10.00 expected
        String prefix = "n4.applications.enforePOS.registerReports.controller.periodViewController.";
        SignInTest.tap(activity, I18N.translate(prefix + "button.device.start.label"));
        SignInTest.tap(activity, I18N.translate(prefix + "counting.contentswitcher.tab.bills"));
        SignInTest.tap(activity, "5 Euro");
        SignInTest.tap(activity, "5 Euro");
        save(activity, "target/register-day-count.png");
        assertNotNull(find(root(activity), I18N.translateWithParams(prefix + "counting.info.match", I18N.asParameterMap("counted", FormatHelper.formatMoney(Money.euros(10))))));
        SignInTest.tap(activity, I18N.translate(prefix + "counting.confirm.label.START"));
        SignInTest.idle(10);
        save(activity, "target/register-day-open.png");
        // the register opens, and the register's cash drawer and the device have their day open, the drawer's from the cash counted in it
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.register.controller.vieworder.emptyCollection")));
        CashRegisterService service = DeviceHelper.getCashRegisterService((Device2) succeeded(DeviceHelper.fetchThisDevice()));
        for (PDORef<? extends Account> accountRef : List.of(service.getCashAccount(), service.getDeviceAccount())) {
            BookingPeriod period = (BookingPeriod) succeeded(((Account) succeeded(accountRef.fetch())).getCurrentBookingPeriod().fetch());
            assertEquals(BookingPeriodStatusType.OPEN, period.getStatus().getType());
        }
        BookingPeriod cash = (BookingPeriod) succeeded(((Account) succeeded(service.getCashAccount().fetch())).getCurrentBookingPeriod().fetch());
        assertEquals(Money.euros(10), cash.getOpeningBalance());
        // the register reports' drawer tab shows the count
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_register_reports"));
        SignInTest.idle(8);
        SignInTest.tap(activity, I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.identityEditor.contentSwitcher.tab.cash.selection.type.CASH_DRAWER"));
        save(activity, "target/register-day-drawer.png");
        assertNotNull(find(root(activity), I18N.translateWithParams(prefix + "cash.count.section.entry", I18N.asParameterMap("count", "2", "denomination", "5 Euro"))));
    }
}
