package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static com.n4.android.app.app.CashPaymentFromStartTest.item;
import static com.n4.android.app.app.RegisterFromStartTest.openTheDay;
import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.RegisterOrderFromStartTest.shown;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.button.N4IconActionView;
import com.n4.framework.view.menu.N4SwipeInContextMenuActionView;
import com.n4.framework.view.menu.N4SwipeInContextMenuView;
import com.n4.framework.view.root.rootinpopup.N4RootInPopupView;
import com.n4.framework.view.switcher.N4SwitcherItemView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * Parking an order in the register from the start: with Espresso in the order, the order header's swipe menu offers a
 * new order; the Espresso order is saved to the back end and a new empty order takes its place. The toolbar's order
 * switcher lists the parked order, and choosing it brings the Espresso line back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class RegisterParkOrderFromStartTest {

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
    public void aParkedOrderIsTakenBack() throws Exception {
        N4MainActivityNative activity = startOnOnboardedDevice(m_backend, channel -> {
            item(channel, "Espresso", 2);
            item(channel, "Cheesecake", 4);
            openTheDay();
        });
        tap(activity, "Espresso");
        assertNotNull(shown(root(activity), FormatHelper.formatMoney(Money.euros(2))));
        // a finger drawn leftwards over the order header (its total at the top right) opens the order's menu
        float y = 20, from = root(activity).getWidth() - 80;
        long down = SystemClock.uptimeMillis();
        root(activity).dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int step = 1; step <= 12; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            root(activity).dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, from - 30 * step, y, 0));
        }
        root(activity).dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, from - 360, y, 0));
        idle(2);
        save(activity, "target/order-park-1-menu.png");
        // its last action starts a new order, once the open one is saved
        ViewGroup menu = (ViewGroup) findOf(root(activity), N4SwipeInContextMenuView.class);
        View newOrder = null;
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (menu.getChildAt(i) instanceof N4SwipeInContextMenuActionView) newOrder = menu.getChildAt(i);
        }
        tap(activity, newOrder);
        save(activity, "target/order-park-2-new.png");
        assertNull(shown(root(activity), "Espresso"));
        assertNotNull(shown(root(activity), FormatHelper.formatMoney(Money.euros(0))));
        // the toolbar's order switcher lists the parked order: its line and amount; choosing it brings its line back
        tap(activity, action(root(activity), I18N.translate("n4.applications.enforePOS.register.toolbar.switchOrder")));
        idle(3);
        save(activity, "target/order-park-3-switcher.png");
        // its tabs (my orders, others ...) draw with a width in the popup's header
        View tab = findOf(findOf(root(activity), N4RootInPopupView.class), N4SwitcherItemView.class);
        assertTrue(tab != null && tab.getWidth() > 0);
        tap(activity, shown(root(activity), "1x Espresso"));
        idle(3);
        save(activity, "target/order-park-4-taken-back.png");
        assertNotNull(shown(root(activity), "Espresso"));
        assertNotNull(shown(root(activity), FormatHelper.formatMoney(Money.euros(2))));
    }

    /** The icon action (a toolbar's button) whose label is the given text. */
    static View action(View view, String label) {
        if (view instanceof N4IconActionView && label.equals(((N4IconActionView) view).getAPI().label)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = action(((ViewGroup) view).getChildAt(i), label);
            if (found != null) return found;
        }
        return null;
    }
}
