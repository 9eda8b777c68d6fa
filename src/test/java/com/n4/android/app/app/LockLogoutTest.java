package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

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

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.util.I18N;
import com.n4.framework.view.button.N4IconActionView;
import com.n4.framework.view.content.N4CardCollectionItemView;
import com.n4.framework.view.desktop.N4DesktopLockScreenLeftActionContainerView;
import com.n4.framework.view.desktop.N4DesktopLockScreenView;
import com.n4.framework.view.menu.N4SwipeInContextMenuActionView;
import com.n4.framework.view.menu.N4SwipeInContextMenuView;
import com.n4.framework.view.root.rootinpopup.N4RootInPopupView;
import com.n4.framework.view.selections.N4CardOptionGroupItemView;
import com.n4.framework.view.template.N4PlatformTemplateBoxView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/**
 * Lock screen and logout on the sales register from the start: the register's lock action locks the screen through
 * the program's task, whose lock screen asks for the user again (its user card opens the switch-user dialog, whose tabs
 * list the users signed in on this device and all the location's staff); the signed-in user's card unlocks it. The
 * register's user button opens the same dialog, where a swipe over the signed-in user's card offers Log out, which
 * returns to the login dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class LockLogoutTest {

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
    public void theLockScreenAsksForTheUserAndLogoutReturnsToTheLoginDialog() throws Exception {
        N4MainActivityNative activity = RegisterFromStartTest.startOnOnboardedDevice(m_backend, channel -> RegisterFromStartTest.openTheDay());
        tap(activity, iconAction(root(activity), I18N.translate("n4.applications.enforePOS.register.toolbar.lockScreen")));
        assertNotNull(N4ApplicationTask.impl_getLockScreenTask());
        View lockScreen = findOf(root(activity), N4DesktopLockScreenView.class);
        assertNotNull(lockScreen);

        tap(activity, findOf(findOf(lockScreen, N4DesktopLockScreenLeftActionContainerView.class), N4PlatformTemplateBoxView.class));
        assertNotNull(find(root(activity), I18N.translate("n4.ui.auth.userswitcher.title")));
        // the organization's staff at the device's location: the owner and the colleague who joined it (users.txt)
        tap(activity, find(findOf(root(activity), N4RootInPopupView.class), I18N.translate("n4.ui.auth.userswitcher.all")));
        assertEquals(2, cards(root(activity)));
        // the users signed in on this device: the signed-in user's card unlocks the register
        tap(activity, find(findOf(root(activity), N4RootInPopupView.class), I18N.translate("n4.ui.auth.userswitcher.loggedIn")));
        tap(activity, findOf(root(activity), N4CardCollectionItemView.class));
        idle(5);
        assertNull(N4ApplicationTask.impl_getLockScreenTask());
        assertNull(findOf(root(activity), N4DesktopLockScreenView.class));

        // the register's user button: the switch-user dialog, its signed-in user's card swiped from its right end
        tap(activity, RegisterOrderFromStartTest.shown(root(activity), "Demo User"));
        RegisterFromStartTest.save(activity, "target/logout-1-switch-user.png");
        View card = findOf(findOf(root(activity), N4RootInPopupView.class), N4CardCollectionItemView.class);
        int[] place = new int[2];
        card.getLocationOnScreen(place);
        float y = place[1] + card.getHeight() / 2f, from = place[0] + card.getWidth() - 10;
        long down = SystemClock.uptimeMillis();
        root(activity).dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int step = 1; step <= 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            root(activity).dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, from - 15 * step, y, 0));
        }
        root(activity).dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, from - 150, y, 0));
        idle(2);
        RegisterFromStartTest.save(activity, "target/logout-2-card-menu.png");
        // its menu's one action, Log out
        tap(activity, findOf(findOf(card, N4SwipeInContextMenuView.class), N4SwipeInContextMenuActionView.class));
        idle(5);
        RegisterFromStartTest.save(activity, "target/logout-3-login.png");
        assertFalse(N4Factory.getInstance().getUserConfig().isLoggedIn());
        assertNotNull(find(root(activity), I18N.translate("n4.ui.auth.login.password.label")));
        assertNotNull(find(root(activity), "demo@example.com"));
    }

    private static int cards(View view) {
        int n = view instanceof N4CardOptionGroupItemView ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            n += cards(((ViewGroup) view).getChildAt(i));
        return n;
    }

    static View iconAction(View view, String label) {
        if (view instanceof N4IconActionView && ((N4IconActionView) view).getAPI() != null && label.equals(((N4IconActionView) view).getAPI().label))
            return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = iconAction(((ViewGroup) view).getChildAt(i), label);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
