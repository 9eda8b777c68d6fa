package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import android.content.Intent;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;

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
 * The location's cash ledger from the register reports: after a 6.00 cash sale, "Create a cash ledger" is refused while
 * the register's day is open (the program names the register); once the day is closed it starts, and its period lists
 * the closed day's 6.00 as income, which the back end computes from the drawer's stored periods.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CashLedgerFromStartTest {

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
    public void theLedgerStartsOnceTheDayIsClosed() throws Exception {
        List<QuantityBasedResource> items = new ArrayList<>();
        N4MainActivityNative activity = startOnOnboardedDevice(m_backend, CashPaymentFromStartTest.cashDrawerAndItems(items));
        CashPaymentFromStartTest.payInCash(activity, items);
        // the sources: the register's day and history, the staff member's period and history, the location's period and history, its cash ledger
        StaffPeriodFromStartTest.openSource(activity, 6);
        save(activity, "target/cash-ledger-1-empty.png");
        String create = I18N.translate("n4.applications.enforePOS.reports.controller.cashLedger.action.create");
        tap(activity, create);
        idle(5);
        save(activity, "target/cash-ledger-2-open-reports.png");
        List<String> texts = new ArrayList<>();
        RegisterReportsFromStartTest.texts(root(activity), texts);
        assertTrue(texts.toString(), texts.toString().contains(I18N.translate("n4.applications.enforePOS.reports.controller.error.openReports.message") + "\n"
                + I18N.translateWithParams("n4.applications.enforePOS.reports.controller.error.openReports.register", I18N.asParameterMap("registerList", "Register 1"))));
        tap(activity, I18N.translate("n4.ui.generic.asyncui.button.abort.label"));
        idle(2);
        // back in the register, then its day closed from the register reports
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_sales_register"));
        idle(5);
        CloseTheDayFromStartTest.closeTheDay(activity);
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_sales_register"));
        idle(5);
        StaffPeriodFromStartTest.openSource(activity, 6);
        tap(activity, create);
        idle(5);
        save(activity, "target/cash-ledger-3-started.png");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.reports.controller.cashLedger.grid.revenue")));
        // the closed day's 6.00 as the ledger's income, and the ledger's current amount
        assertNotNull(find(root(activity), I18N.translate("n4.stdlib.enums.n4_metacompany_ledger_CashLedgerEntryType.INCOME_CREDIT")));
        assertNotNull(find(root(activity), FormatHelper.formatMoney(Money.euros(6))));
    }
}
