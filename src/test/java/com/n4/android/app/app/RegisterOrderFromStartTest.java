package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import static com.n4.android.app.app.CashPaymentFromStartTest.item;
import static com.n4.android.app.app.RegisterFromStartTest.openTheDay;
import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.view.template.content.N4TemplateContentView;
import com.n4.framework.view.template.content.N4TemplateSpannable;

import java.lang.reflect.Field;
import com.n4.framework.util.I18N;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/**
 * Building an order in the sales register from the start, against the back-end replacement: on an onboarded device
 * whose day is open, with three sales items sold on its sales channel (made through the sales items' create flow), two
 * are tapped in the register's items and one is found by search; the order shows each line with its price and the
 * total; a line's editor adds a note, which the line then shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class RegisterOrderFromStartTest {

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
    public void anOrderIsBuiltByTapsAndSearchAndALineGetsANote() throws Exception {
        N4MainActivityNative activity = startOnOnboardedDevice(m_backend, channel -> {
            item(channel, "Espresso", 2);
            item(channel, "Cheesecake", 4);
            item(channel, "Green tea", 3);
            openTheDay();
        });
        save(activity, "target/order-1-register.png");
        tap(activity, "Espresso");
        tap(activity, "Cheesecake");
        tap(activity, I18N.translate("n4.applications.enforePOS.sales.register.search.cta"));
        SignInTest.type(activity, "tea");
        idle(3);
        save(activity, "target/order-2-search.png");
        // the search finds the one item whose name holds the text
        assertNull(find(root(activity), "Cheesecake"));
        tap(activity, "Green tea");
        save(activity, "target/order-3-lines.png");
        // the order: the three lines, each with its price, and their total
        for (String name : new String[] { "Espresso", "Cheesecake", "Green tea" }) assertNotNull(name, shown(root(activity), name));
        assertNotNull(shown(root(activity), FormatHelper.formatMoney(Money.euros(9))));
        tap(activity, shown(root(activity), "Espresso"));
        save(activity, "target/order-4-line-editor.png");
        // the line's editor: a note for the line, saved, then the line done
        tap(activity, I18N.translate("n4.applications.enforePOS.register.lineitem.option.notes"));
        SignInTest.type(activity, "no sugar");
        save(activity, "target/order-5-note.png");
        tap(activity, I18N.translate("n4.applications.enforePOS.register.lineItemNotesPopup.commit"));
        tap(activity, I18N.translate("n4.ui.generic.guidedflow.done.label"));
        save(activity, "target/order-6-noted.png");
        assertNotNull(shown(root(activity), "no sugar"));
        assertNotNull(shown(root(activity), FormatHelper.formatMoney(Money.euros(9))));
    }

    /** The template cell (an order line's or the order's header) that shows the text. */
    static View shown(View view, String text) throws Exception {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found instanceof N4TemplateContentView ? view : found;
        }
        if (!(view instanceof N4TemplateContentView)) return null;
        Field content = N4TemplateContentView.class.getDeclaredField("m_templateSpannableText");
        content.setAccessible(true);
        Object shown = content.get(view);
        return shown != null && text.equals(String.valueOf(((N4TemplateSpannable) shown).getCharSequence())) ? view : null;
    }
}
