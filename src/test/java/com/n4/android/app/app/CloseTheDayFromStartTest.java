package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;

import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import android.content.Intent;
import android.view.View;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.ledger.Account;
import com.n4.framework.metacompany.ledger.BookingPeriod;
import com.n4.framework.metacompany.ledger.BookingPeriodStatusType;
import com.n4.framework.metacompany.ledger.CashAccount;
import com.n4.framework.metacompany.reports.sales.SalesReportTimePeriodType;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.root.container.N4SheetRVContainerView;
import com.n4.framework.view.topbar.N4NavBarView;

import java.util.ArrayList;
import java.util.List;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.controller.reports.UIHelper.N4EmailPickerAndReportHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/**
 * Closing the day from the start: after the day is opened and an order is paid in cash (6.00), the register reports
 * (through the program's intent) close the day by counting the drawer, at its current balance: the device's period
 * is closed, its summary sheet shows the day's report details (the cash sales) and the count on its drawer tab, and
 * closes by its back button, and the drawer's next period waits for the next day from that balance.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CloseTheDayFromStartTest {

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
    public void theDayClosesAtTheDrawersBalance() throws Exception {
        List<QuantityBasedResource> items = new ArrayList<>();
        N4MainActivityNative activity = startOnOnboardedDevice(m_backend, CashPaymentFromStartTest.cashDrawerAndItems(items).andThen(channel -> drinks(items.get(0))));
        CashPaymentFromStartTest.payInCash(activity, items);
        // closed by counting the drawer: three 2 Euro coins, the 6.00 expected
        closeTheDay(activity, 3);
        // the closed day's report details, in its summary sheet: the 6.00 cash sales; then the sheet's own back button closes it
        save(activity, "target/reports-close-4-details.png");
        assertNotNull(find(findOf(root(activity), N4SheetRVContainerView.class), I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidget2.entry2.label")));
        assertNotNull(find(findOf(root(activity), N4SheetRVContainerView.class), FormatHelper.formatMoney(Money.euros(6))));
        // its Sales tab lists the items that the day's order sold
        tap(activity, find(findOf(root(activity), N4SheetRVContainerView.class), I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.sales.title")));
        save(activity, "target/reports-close-4-sales.png");
        assertTrue(CustomersFromStartTest.templateShows(findOf(root(activity), N4SheetRVContainerView.class), "Espresso"));
        assertTrue(CustomersFromStartTest.templateShows(findOf(root(activity), N4SheetRVContainerView.class), "Cheesecake"));
        // its Categories tab sums them per sales category: Espresso's Drinks (2.00) and Cheesecake without one (4.00)
        tap(activity, find(findOf(root(activity), N4SheetRVContainerView.class), I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.categories.title")));
        save(activity, "target/reports-close-4-categories.png");
        assertTrue(CustomersFromStartTest.templateShows(findOf(root(activity), N4SheetRVContainerView.class), "Drinks"));
        assertTrue(CustomersFromStartTest.templateShows(findOf(root(activity), N4SheetRVContainerView.class), FormatHelper.formatMoney(Money.euros(2))));
        assertTrue(CustomersFromStartTest.templateShows(findOf(root(activity), N4SheetRVContainerView.class), FormatHelper.formatMoney(Money.euros(4))));
        // its drawer tab shows the count that closed it: three 2 Euro coins
        tap(activity, find(findOf(root(activity), N4SheetRVContainerView.class), I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.identityEditor.contentSwitcher.tab.cash.selection.type.CASH_DRAWER")));
        save(activity, "target/reports-close-4-drawer.png");
        assertNotNull(find(findOf(root(activity), N4SheetRVContainerView.class), I18N.translateWithParams("n4.applications.enforePOS.registerReports.controller.periodViewController.cash.count.section.entry", I18N.asParameterMap("count", "3", "denomination", "2 Euro"))));
        tap(activity, ((N4NavBarView) findOf(findOf(root(activity), N4SheetRVContainerView.class), N4NavBarView.class)).getLeftActionAreaView());
        save(activity, "target/reports-close-5-summary-closed.png");
        assertNull(findOf(root(activity), N4SheetRVContainerView.class));
        // the device's period is closed
        Account account = (Account) succeeded(N4ApplicationData.getInstance().getDeviceAccountRef().fetch());
        BookingPeriod period = (BookingPeriod) succeeded(account.getCurrentBookingPeriod().fetch());
        assertEquals(BookingPeriodStatusType.CLOSED, period.getStatus().getType());
        // the drawer's next period, NEW, starts from the 6.00 that the closed one ended with
        Device2 device = (Device2) succeeded(DeviceHelper.fetchThisDevice());
        CashAccount drawer = (CashAccount) succeeded(DeviceHelper.getCashRegisterService(device).getCashAccount().fetch());
        BookingPeriod next = (BookingPeriod) succeeded(drawer.getCurrentBookingPeriod().fetch());
        assertEquals(BookingPeriodStatusType.NEW, next.getStatus().getType());
        assertEquals(Money.euros(6), next.getStartBalance());
        // the register reports' accounting of this year (its sidebar item) lists the closed day's month, from its stored sales
        // (the sources' rows: the register's day and history, the staff member's and the location's period and history, the cash ledger and its history, this year's accounting)
        tap(activity, ((N4NavBarView) findOf(root(activity), N4NavBarView.class)).getLeftActionAreaView());
        List<View> rows = new ArrayList<>();
        StaffPeriodFromStartTest.rows(root(activity), rows);
        tap(activity, rows.get(8));
        idle(5);
        save(activity, "target/reports-close-6-accounting.png");
        assertTrue(CustomersFromStartTest.templateShows(root(activity), N4EmailPickerAndReportHelper.getLocalizedTimePeriodDescription(SalesReportTimePeriodType.MONTH, new Date(new Date().getYear().intValue(), new Date().getMonth().intValue(), 1))));
    }

    /** A sales category, Drinks, given to an item. */
    static void drinks(QuantityBasedResource item) {
        Category drinks = new Category();
        drinks.setName("Drinks");
        drinks.setType(CategoryType.RESOURCE_TYPE);
        Category created = (Category) ((CommandResult<?, ?>) succeeded(CommandExecutor.executeCommand(drinks.getCreateCategoryCommand(null, null)))).primaryResult;
        succeeded(CommandExecutor.executeCommand(item.getSetCategoryCommand(created.getDOReference(false))));
    }

    /** The register reports through the program's intent close the day without counting, at the drawer's balance. */
    static void closeTheDay(N4MainActivityNative activity) throws Exception {
        closeTheDay(activity, 0);
    }

    /** The same close, counting the drawer as that many 2 Euro coins where twoEuroCoins is not 0. */
    static void closeTheDay(N4MainActivityNative activity, int twoEuroCoins) throws Exception {
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_register_reports"));
        idle(8);
        String close = I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.button.device.close.label");
        tap(activity, close);
        idle(5);
        save(activity, "target/reports-close-1-count.png");
        for (int i = 0; i < twoEuroCoins; i++) tap(activity, "2 Euro");
        if (twoEuroCoins > 0) {
            save(activity, "target/reports-close-2-counted.png");
            // the count step shows the counted amount against the drawer's balance
            assertNotNull(find(root(activity), I18N.translateWithParams("n4.applications.enforePOS.registerReports.controller.periodViewController.counting.info.match", I18N.asParameterMap("counted", FormatHelper.formatMoney(Money.euros(2 * twoEuroCoins))))));
            tap(activity, I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.counting.confirm.label.END"));
        } else {
            tap(activity, I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.counting.notCounting.label"));
            idle(3);
            save(activity, "target/reports-close-2-balance.png");
            tap(activity, I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.YES"));
        }
        idle(6);
        save(activity, "target/reports-close-3-closed.png");
    }
}
