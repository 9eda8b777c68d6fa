/*
 * Each test starts a fresh backend and stops it afterwards. The colleague is signed in on an
 * onboarded device with one item and an open day, then adds that item to the order. The test draws
 * a leftward swipe over the order header to open the swipe-in context menu. It picks the Order
 * history entry by reading each action view's private action item, taps it, and expects the staff
 * access right alert.
 */
package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;

import static com.n4.android.app.app.CashPaymentFromStartTest.item;
import static com.n4.android.app.app.RegisterFromStartTest.openTheDay;
import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.SignInTest.find;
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
import com.n4.framework.util.I18N;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.view.menu.N4SwipeInContextMenuActionView;
import com.n4.framework.view.menu.N4SwipeInContextMenuView;
import com.n4.framework.view.widget.N4IconBoxView;

import java.lang.reflect.Field;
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
 * The register refuses a user without the right, from the start: the colleague (no owner, no right configured) signs
 * in through switch user, puts an item in the order and picks Order history in the order header's menu; the rights
 * check refuses and asks for a staff member who holds the right (none does), with the program's message.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class RegisterRightRefusedFromStartTest {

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
    public void theColleagueIsRefusedTheOrderHistory() throws Exception {
        N4MainActivityNative activity = startOnOnboardedDevice(m_backend, channel -> {
            // Runs during device setup, before the register shows, so the item and the opened day
            // exist when the colleague signs in.
            item(channel, "Espresso", 2);
            openTheDay();
        });
        SwitchUserTest.switchToTheColleague(activity);
        tap(activity, "Espresso");
        save(activity, "target/register-refused-1-order.png");
        // the order's history (a right nobody configured): a finger drawn leftwards over the order's header opens its menu
        float y = 20, from = root(activity).getWidth() - 30;
        // Every event of the gesture carries this same down time, so the views read them as one
        // continuous touch.
        long down = SystemClock.uptimeMillis();
        root(activity).dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int step = 1; step <= 12; step++) {
            // Advancing the main looper 50 ms between moves spreads the swipe over about 600 ms of
            // clock time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            root(activity).dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, from - 30 * step, y, 0));
        }
        root(activity).dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, from - 360, y, 0));
        idle(2);
        save(activity, "target/register-refused-2-menu.png");
        ViewGroup menu = (ViewGroup) findOf(root(activity), N4SwipeInContextMenuView.class);
        // The menu's action views expose no title, so the private m_api field is read by
        // reflection to get each view's ActionItem.
        Field api = N4IconBoxView.class.getDeclaredField("m_api");
        api.setAccessible(true);
        View history = null;
        // The loop keeps the last matching action; with no match, history stays null.
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (menu.getChildAt(i) instanceof N4SwipeInContextMenuActionView
                    && I18N.translate("n4.applications.enforePOS.register.option.orderHistory").equals(((ActionItem) api.get(menu.getChildAt(i))).title))
                history = menu.getChildAt(i);
        }
        tap(activity, history);
        save(activity, "target/register-refused-3-refused.png");
        // The refusal is shown as the staff access right alert's translated text.
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.actions.settings.staffAccessRight.alert")));
    }
}
