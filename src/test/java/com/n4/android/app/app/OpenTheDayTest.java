package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;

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
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.util.I18N;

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
     * open: the register first asks for the day's start with the cash counted in the drawer, then opens.
     */
    @Test
    public void theDayOpensWithTheCashInTheDrawer() throws Exception {
        N4MainActivityNative activity = startOnOnboardedDevice(m_backend, channel -> {
            Device2 device = (Device2) succeeded(DeviceHelper.fetchThisDevice());
            succeeded(CommandExecutor.executeCommand(DeviceHelper.getCashRegisterService(device).getStartCashManagementCommand()));
        });
        save(activity, "target/register-day-start.png");
        SignInTest.tap(activity, I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.button.device.start.label"));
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
        assertNotNull(cash.getOpeningBalance());
        assertFalse(Money.isNotZero(cash.getOpeningBalance()));
    }
}
