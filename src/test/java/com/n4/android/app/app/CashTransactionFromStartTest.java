package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;

import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;

import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.ledger.CashAccount;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.content.N4ListCollectionItemView;
import com.n4.framework.view.fields.input.N4AmountInputFieldView;
import com.n4.framework.view.selections.N4ListOptionGroupItemView;
import com.n4.framework.view.text.edit.N4NumericEditView;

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
 * Cash in and out of the drawer from the start: after the day is opened and an order is paid in cash (6.00), the
 * register reports' "Add cash transaction" takes 10.00 in from a staff member (Done without an amount first shows the
 * program's "Enter an amount."; while the keypad is up, the form shows the amount typed) and 4.00 out to a staff member:
 * the drawer that the back end keeps holds 16.00, then 12.00, and its tab in the reports shows the cash in, out and the
 * current balance; the Transactions tab lists the sale's payment and both cash transactions. The location has no vault:
 * the transaction's vault step adds one by its add row, and 5.00 go to it (the drawer holds 7.00, the vault 5.00).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CashTransactionFromStartTest {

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
    public void cashGoesInAndOut() throws Exception {
        List<QuantityBasedResource> items = new ArrayList<>();
        N4MainActivityNative activity = startOnOnboardedDevice(m_backend, CashPaymentFromStartTest.cashDrawerAndItems(items));
        CashPaymentFromStartTest.payInCash(activity, items);
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_register_reports"));
        idle(8);
        // 10.00 in from a staff member, first without an amount: the program asks for one
        record(activity, 4, "target/cash-in", "1", "0", "00");
        assertEquals(Money.euros(16), drawer().getBalance());
        // 4.00 out to a staff member
        record(activity, 3, null, "4", "00");
        assertEquals(Money.euros(12), drawer().getBalance());
        tap(activity, I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.identityEditor.contentSwitcher.tab.cash.selection.type.CASH_DRAWER"));
        save(activity, "target/cash-drawer.png");
        // the drawer's tab: 6.00 sales, 10.00 in, 4.00 out, 12.00 now
        assertNotNull(find(root(activity), FormatHelper.formatMoney(Money.euros(12))));
        // the Transactions tab lists the open day's transactions that the back end booked in its period: the sale's cash
        // payment for its invoice, the 10.00 in and the 4.00 out
        tap(activity, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.transactions.title"));
        save(activity, "target/cash-transactions.png");
        String shown = SalesHistoryFromStartTest.templateText(root(activity)), row = "n4.ui.templates.templatevalues.n4_ui_templates_sales_TransactionInReportTemplateValue.";
        assertTrue(shown, shown.contains(I18N.translate(row + "cashPayment")) && shown.contains(I18N.translateWithParams(row + "forInvoiceNumber.format", I18N.asParameterMap("number", "1"))));
        assertTrue(shown, shown.contains(FormatHelper.formatMoney(Money.euros(6))) && shown.contains(FormatHelper.formatMoney(Money.euros(10))) && shown.contains(FormatHelper.formatMoney(Money.euros(-4))));
        // 5.00 to the vault: the location has none yet, so the transaction's vault step adds Back office safe, then picks it
        tap(activity, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.actions.addCashTransaction"));
        List<View> rows = new ArrayList<>();
        rows(root(activity), rows);
        tap(activity, rows.get(5));
        save(activity, "target/cash-vault-1-select.png");
        tap(activity, I18N.translate("n4.applications.enforePOS.registerReports.controller.salesChannelSettingsViewController.vaults.addAction"));
        type(activity, "Back office safe\n");
        idle(2);
        save(activity, "target/cash-vault-1-added.png");
        tap(activity, CustomerSmartListFromStartTest.itemShowing(root(activity), N4ListCollectionItemView.class, "Back office safe"));
        tap(activity, findOf(root(activity), N4AmountInputFieldView.class));
        for (String key : new String[] { "5", "00" })
            tap(activity, key);
        tap(activity, I18N.translate("n4.ui.generic.guidedflow.complete.label"));
        idle(2);
        assertEquals(Money.euros(7), drawer().getBalance());
        // the header's back arrow to the sources; they list the vaults that the location had when they opened, so the new
        // vault is reached through Cash vaults (the last source), the location and its vault list
        long time = SystemClock.uptimeMillis();
        root(activity).dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 20, 28, 0));
        root(activity).dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 20, 28, 0));
        idle(2);
        save(activity, "target/cash-vault-2-sources.png");
        List<View> sources = new ArrayList<>();
        StaffPeriodFromStartTest.rows(root(activity), sources);
        tap(activity, sources.get(sources.size() - 1));
        tap(activity, CustomerSmartListFromStartTest.itemShowing(root(activity), N4ListCollectionItemView.class, "Shop"));
        save(activity, "target/cash-vault-3-list.png");
        tap(activity, CustomerSmartListFromStartTest.itemShowing(root(activity), N4ListCollectionItemView.class, "Back office safe"));
        save(activity, "target/cash-vault.png");
        // its header shows the vault's balance, which the back end keeps: 5.00
        assertNotNull(CustomerSmartListFromStartTest.itemShowing(root(activity), View.class, FormatHelper.formatMoney(Money.euros(5))));
        Device2 device = (Device2) succeeded(DeviceHelper.fetchThisDevice());
        ServiceLocation stored = (ServiceLocation) succeeded(device.getServiceLocation().getLocation().fetch());
        CashAccount vault = (CashAccount) succeeded(stored.getVaults().iterator().next().fetch());
        assertEquals("Back office safe", vault.getName());
        assertEquals(Money.euros(5), vault.getBalance());
    }

    /** Add cash transaction, the type in the given row, the amount's keys on the keypad (none first where screenshots are asked for), which the form shows, Done. */
    private static void record(N4MainActivityNative activity, int row, String png, String... keys) throws Exception {
        tap(activity, I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.actions.addCashTransaction"));
        // the rows: expense, to / from the bank, to / from a staff member, to / from the vault
        List<View> rows = new ArrayList<>();
        rows(root(activity), rows);
        assertEquals(7, rows.size());
        if (png != null) save(activity, png + "-1-types.png");
        tap(activity, rows.get(row));
        String done = I18N.translate("n4.ui.generic.guidedflow.complete.label");
        if (png != null) {
            tap(activity, done);
            save(activity, png + "-2-noamount.png");
            assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.cashTransaction.constraint.amountRequired")));
            tap(activity, "Cancel");
        }
        tap(activity, findOf(root(activity), N4AmountInputFieldView.class));
        for (String key : keys)
            tap(activity, key);
        // the popup ends above the keypad, and its form still shows the amount typed, whole
        View typed = findOf(root(activity), N4NumericEditView.class);
        Rect shown = new Rect();
        assertTrue(typed.getGlobalVisibleRect(shown) && shown.height() == typed.getHeight());
        tap(activity, done);
        idle(6);
        if (png != null) save(activity, png + "-3-done.png");
    }

    private static CashAccount drawer() {
        Device2 device = (Device2) succeeded(DeviceHelper.fetchThisDevice());
        return (CashAccount) succeeded(DeviceHelper.getCashRegisterService(device).getCashAccount().fetch());
    }

    private static void rows(View view, List<View> rows) {
        if (view instanceof N4ListOptionGroupItemView && view.isShown()) rows.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            rows(((ViewGroup) view).getChildAt(i), rows);
    }
}
