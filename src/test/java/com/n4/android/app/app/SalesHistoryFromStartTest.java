package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.n4.android.app.app.CashPaymentFromStartTest.cashDrawerAndItems;
import static com.n4.android.app.app.CashPaymentFromStartTest.payInCash;
import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.content.N4ListCollectionItemView;
import com.n4.framework.view.template.content.N4TemplateContentView;
import com.n4.framework.view.template.content.N4TemplateSpannable;

import java.lang.reflect.Field;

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
 * The sales history from the start: an order paid in cash in the register, then the history (through the program's
 * intent) lists the day's paid orders (their invoices) and opens one, with its items and payments.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SalesHistoryFromStartTest {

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
    public void theHistoryListsAndOpensTheDaysOrders() throws Exception {
        List<QuantityBasedResource> items = new ArrayList<>();
        N4MainActivityNative activity = startOnOnboardedDevice(m_backend, cashDrawerAndItems(items));
        payInCash(activity, items);
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_sales_salesHistory"));
        idle(5);
        save(activity, "target/history-1-list.png");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.register.controller.orders.history.title")));
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.register.salesHistory.tab.sales")));
        // the paid order's invoice is listed (the back end's query of the booked income transactions): its amount and
        // cash payment; tapped, it opens
        View row = findOf(root(activity), N4ListCollectionItemView.class);
        String shown = templateText(row);
        assertTrue(shown, shown.contains(FormatHelper.formatMoney(Money.euros(6))));
        assertTrue(shown, shown.contains("Espresso") && shown.contains("Cheesecake"));
        tap(activity, row);
        idle(5);
        save(activity, "target/history-2-order.png");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.register.invoicing.contentSwitcher.items")));
        // its header and items (the line items that the invoice earned), then its payment: 6.00 in cash
        shown = templateText(root(activity));
        assertTrue(shown, shown.contains("Espresso\n") && shown.contains("Cheesecake\n"));
        tap(activity, I18N.translate("n4.applications.enforePOS.register.invoicing.contentSwitcher.payments"));
        idle(3);
        save(activity, "target/history-3-payments.png");
        shown = templateText(root(activity));
        assertTrue(shown, shown.contains(PaymentMethod.CASH.getLocalizedString() + "\n" + FormatHelper.formatMoney(Money.euros(6))));
    }

    /** The texts that the templates under a view show (their content views hold them), one a line. */
    static String templateText(View view) throws Exception {
        StringBuilder text = new StringBuilder();
        if (view instanceof N4TemplateContentView) {
            Field spannable = N4TemplateContentView.class.getDeclaredField("m_templateSpannableText");
            spannable.setAccessible(true);
            N4TemplateSpannable shown = (N4TemplateSpannable) spannable.get(view);
            text.append(shown == null ? "" : shown.getCharSequence()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(templateText(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }
}
