/*
 * Walks one sale from the start to a mailed receipt, checked against a fresh back end for each
 * test. The program starts on an onboarded device seeded with a cash drawer and items, pays in
 * cash up to the receipt step, picks the e-mail option, types an address and finishes. The back
 * end's outbox must then hold one message for that address. The option is found by a depth-first
 * search of the view tree. It matches the receipt type carried by a selection item, not the item's
 * text.
 */
package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.n4.android.app.app.CashPaymentFromStartTest.cashDrawerAndItems;
import static com.n4.android.app.app.CashPaymentFromStartTest.payInCashToTheReceipt;
import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;

import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.util.I18N;
import com.n4.framework.view.selections.N4SelectionItemView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import n4.applications.enforePOS.register.controller.payment.N4ReceiptType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/**
 * The receipt by e-mail from the start: after a cash payment the receipt step offers a text message, an e-mail and a
 * printout; the e-mail option asks for the address in its popup, and Done records the payment with it, so the back end
 * mails the income transaction's receipt there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ReceiptEmailFromStartTest {

    /**
     * Set in the before-each method and stopped in the after-each method, so each test gets its
     * own back end; the test reads its outbox at the end.
     */
    private Backend m_backend;

    @Before
    public void startBackend() throws Exception {
        // Must run before the start helper, which points the program at this back end's port.
        m_backend = N4DefaultUserConfigSignInTest.startBackend();
    }

    @After
    public void stopBackend() {
        m_backend.stop();
    }

    @Test
    public void theReceiptIsMailedToTheAddressTypedInTheReceiptStep() throws Exception {
        // The same list goes to the seed and to the payment helper, so both work with one set of
        // items.
        List<QuantityBasedResource> items = new ArrayList<>();
        N4MainActivityNative activity = startOnOnboardedDevice(m_backend, cashDrawerAndItems(items));
        // The empty consumer adds nothing to the register before the cash payment.
        payInCashToTheReceipt(activity, items, register -> { });
        // Type 2 is the e-mail option; it is found by its receipt type, not by a label.
        tap(activity, option(root(activity), 2));
        save(activity, "target/receipt-1-email.png");
        // The address popup must be open before typing, or the text would land elsewhere.
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.register.payment.receipt.email.edit.label")));
        // The trailing newline ends the input as the keyboard's enter key would.
        type(activity, "customer@example.com\n");
        idle(2);
        save(activity, "target/receipt-2-address.png");
        tap(activity, I18N.translate("n4.applications.enforePOS.register.controller.payment.flow.button.finish"));
        idle(5);
        List<Map<String, Object>> sent = m_backend.outbox();
        // Exactly one message: a second receipt or none at all both fail here.
        assertEquals(1, sent.size());
        assertEquals("customer@example.com", sent.get(0).get("to"));
        assertEquals("RECEIPT", sent.get(0).get("document"));
        // The referenced document's path must name the income ledger, so the receipt is the one
        // for this payment's income transaction.
        assertTrue(String.valueOf(sent.get(0).get("of")).contains("/ledger_income/"));
        // String.valueOf makes the check hold whether the back end stores the number as text or as
        // a number.
        assertEquals("1", String.valueOf(sent.get(0).get("number")));
    }

    /** The receipt step's option of the given type (1 text message, 2 e-mail, 3 printout). */
    private static View option(View view, int type) {
        // Children are searched before the view itself, so the deepest match is returned; views
        // that are not groups skip the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = option(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        // Only selection item views carry an option; every other view yields null here.
        Object option = view instanceof N4SelectionItemView ? ((N4SelectionItemView<?>) view).getOption() : null;
        // Zero width skips item views that have not been laid out, so only a shown option is
        // returned; for example type 2 matches only the e-mail item that has width.
        return option instanceof N4ReceiptType && ((N4ReceiptType) option).getType() == type && view.getWidth() > 0 ? view : null;
    }
}
