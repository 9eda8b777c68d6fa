package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;

import static com.n4.android.app.app.CashPaymentFromStartTest.cashDrawerAndItems;
import static com.n4.android.app.app.CashPaymentFromStartTest.payInCash;
import static com.n4.android.app.app.CashPaymentFromStartTest.primaryAction;
import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.SalesHistoryFromStartTest.templateText;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.ledger.CashAccount;
import com.n4.framework.metacompany.ledger.IncomeTransactionType;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui_api.app.Application;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.content.N4ListCollectionItemView;
import com.n4.framework.view.dashboard.N4DashboardContentPageContainerView;
import com.n4.framework.view.root.container.N4PopupLayerView;
import com.n4.framework.view.selections.N4ListOptionGroupItemView;
import com.n4.framework.view.topbar.N4LeftActionAreaView;
import com.n4.framework.view.widget.N4CollectionEditModeBarView;

import n4.applications.enforePOS.register.controller.invoicing.N4InvoicingIncomeTransactionViewAction;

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
 * A refund from the start: an order of two items paid in cash, opened from the sales history, is voided in part
 * through the invoice's action menu (Void items: the Espresso chosen in the items' list, for the reason proposed); the
 * back end stores the credit memo and the refund on the invoice, and the register's payment opens on the memo as a refund, paid out in cash from the register's drawer; the
 * history's Returns then list the memo as refunded, and the home dashboard's search finds it by its number and opens it;
 * the register reports show the sale and the refund each in its row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SalesRefundFromStartTest {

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
    public void aPaidOrderIsRefundedFromTheHistory() throws Exception {
        List<QuantityBasedResource> items = new ArrayList<>();
        N4MainActivityNative activity = startOnOnboardedDevice(m_backend, cashDrawerAndItems(items));
        payInCash(activity, items);
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_sales_salesHistory"));
        idle(5);
        tap(activity, findOf(root(activity), N4ListCollectionItemView.class));
        idle(5);
        // the invoice's actions (its header's menu): void
        tap(activity, primaryAction(root(activity)));
        idle(3);
        save(activity, "target/refund-1-actions.png");
        tapOption(activity, I18N.translate("n4.applications.enforePOS.register.invoicing.incomeTransactionHelper.actionMenu.voidItemsAction.label"));
        idle(3);
        // Void items: the items' list takes a selection (its bar above them); the Espresso chosen and confirmed, the void
        // popup shows it alone, with the reason that the step proposes
        tap(activity, RegisterOrderFromStartTest.shown(root(activity), "Espresso"));
        save(activity, "target/refund-2-void-items.png");
        tap(activity, ((N4CollectionEditModeBarView) findOf(root(activity), N4CollectionEditModeBarView.class)).getConfirmView());
        idle(5);
        save(activity, "target/refund-2-void.png");
        ViewGroup popups = (ViewGroup) findOf(root(activity), N4PopupLayerView.class);
        String shown = templateText(popups.getChildAt(popups.getChildCount() - 1));
        assertTrue(shown, shown.contains("Espresso") && !shown.contains("Cheesecake"));
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.register.voidInvoicePopupEditor.header.singleItem.title")));
        tap(activity, I18N.translate("n4.applications.enforePOS.register.voidInvoicePopupEditor.button.confirm"));
        idle(5);
        // the back end stores the credit memo of the void (owing the Espresso's amount) and the refund on the invoice; the
        // register's payment opens on the memo as a refund of 2.00 €
        save(activity, "target/refund-3-payout.png");
        shown = templateText(root(activity));
        assertTrue(shown, shown.contains(I18N.translate("n4.applications.enforePOS.register.payment.header.refund.title") + "\n"));
        assertTrue(shown, shown.contains(FormatHelper.formatMoney(Money.euros(2))));
        // in cash: the amount to pay out, the receipt step, Done; the back end pays the memo out of the drawer, which
        // held the sale's 6.00 €
        tap(activity, findOf(root(activity), N4ListOptionGroupItemView.class));
        save(activity, "target/refund-4-cash.png");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.register.payment.flow.step.cash.refund.section.amout")));
        assertNotNull(find(root(activity), FormatHelper.formatMoney(Money.euros(2))));
        tap(activity, I18N.translate("n4.ui.generic.guidedflow.next.label"));
        save(activity, "target/refund-5-receipt.png");
        tap(activity, I18N.translate("n4.applications.enforePOS.register.controller.payment.flow.button.finish"));
        idle(3);
        Device2 device = (Device2) succeeded(DeviceHelper.fetchThisDevice());
        CashAccount drawer = (CashAccount) succeeded(DeviceHelper.getCashRegisterService(device).getCashAccount().fetch());
        assertEquals(Money.euros(4), drawer.getBalance());
        // the invoice closes (its popup's back arrow); the history's Returns list the credit memo, refunded in cash
        tap(activity, ((ViewGroup) findOf(root(activity), N4LeftActionAreaView.class)).getChildAt(0));
        tap(activity, I18N.translate("n4.applications.enforePOS.register.salesHistory.tab.salesReturns"));
        idle(3);
        save(activity, "target/refund-6-returns.png");
        shown = templateText(root(activity));
        assertTrue(shown, shown.contains(FormatHelper.formatMoney(Money.euros(-2))));
        assertTrue(shown, shown.contains(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.refund.cash").split("\\{")[0]));
        // the home dashboard's search finds the credit memo by its number: its row names it, its items and its
        // invoice; tapped, it opens in the invoice's view
        Application application = N4ApplicationTask.impl_get_mainTask().impl_getApplication();
        application.impl_getActionForIdentifier(application.impl_getCustomHomescreenAction(), null).invokeInSameLayer();
        idle(4);
        // its second page's most returned widget lists the returned Espresso
        N4DashboardContentPageContainerView pages = N4MainActivityDasher2Test.find(root(activity), N4DashboardContentPageContainerView.class);
        activity.runOnUiThread(() -> pages.switchPage(1, false));
        idle(5);
        save(activity, "target/refund-7a-most-returned.png");
        assertNotNull(find(HomeDashboardFromStartTest.widget(activity, "mostReturned"), "Espresso"));
        tap(activity, I18N.translate("n4.applications.enforePOS.dashboard.controller.search.cta"));
        type(activity, "2");
        idle(2);
        save(activity, "target/refund-7-credit-memo-search.png");
        String memo = "n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesCreditMemoTemplateValue.";
        shown = templateText(root(activity));
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.dashboard.controller.search.group.creditMemo")));
        assertTrue(shown, shown.contains(I18N.translateWithParams(memo + "invoiceNumber", I18N.asParameterMap("number", "1"))));
        assertTrue(shown, shown.contains(I18N.translateWithParams(memo + "lineItem", I18N.asParameterMap("quantity", "1x", "name", "Espresso"))));
        assertTrue(shown, !shown.contains("templatevalues") && !shown.contains("null"));
        tap(activity, RegisterOrderFromStartTest.shown(root(activity), I18N.translateWithParams(memo + "creditMemoNumber", I18N.asParameterMap("number", "2"))));
        idle(3);
        save(activity, "target/refund-8-credit-memo.png");
        assertTrue(N4ApplicationTask.impl_get_mainTask().impl_getTopAction() instanceof N4InvoicingIncomeTransactionViewAction);
        String title = IncomeTransactionType.INCOME_DEBIT.getLocalizedString();
        assertTrue(title, !title.startsWith("n4.") && find(root(activity), title) != null);
        // the register reports: the 6.00 sold and the 2.00 refunded in cash, each in its row (the period's payments in and out)
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_register_reports"));
        idle(8);
        save(activity, "target/refund-9-report.png");
        List<String> texts = new ArrayList<>();
        RegisterReportsFromStartTest.texts(root(activity), texts);
        String entry = "n4.applications.enforePOS.reports.controller.bookingPeriodViewController.summaryWidget2.entry";
        assertEquals(texts.toString(), FormatHelper.formatMoney(Money.euros(6)), texts.get(texts.indexOf(I18N.translate(entry + "2.label")) + 1));
        assertEquals(texts.toString(), FormatHelper.formatMoney(Money.euros(2)), texts.get(texts.indexOf(I18N.translate(entry + "3.label")) + 1));
    }

    /** Touches a menu's option that shows the text at its start (its icon): the menu shows at the popup's edge, its texts cut off. */
    static void tapOption(N4MainActivityNative activity, String text) {
        View option = find(root(activity), text);
        assertNotNull("no option " + text, option);
        while (!option.isClickable() && option.getParent() instanceof View) option = (View) option.getParent();
        int[] place = new int[2];
        option.getLocationOnScreen(place);
        long time = SystemClock.uptimeMillis();
        float x = place[0] + 10, y = place[1] + option.getHeight() / 2f;
        root(activity).dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        root(activity).dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x, y, 0));
        idle(4);
    }
}
