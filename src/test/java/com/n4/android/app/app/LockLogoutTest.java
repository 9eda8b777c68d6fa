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

import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.util.I18N;
import com.n4.framework.view.button.N4IconActionView;
import com.n4.framework.view.desktop.N4DesktopLockScreenLeftActionContainerView;
import com.n4.framework.view.desktop.N4DesktopLockScreenView;
import com.n4.framework.view.selections.N4CardOptionGroupItemView;
import com.n4.framework.view.template.N4PlatformTemplateBoxView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/**
 * Lock screen and logout on the sales register from the start: the register's lock action locks the screen through
 * the program's task, whose lock screen asks for the user again (its user card opens the switch-user dialog); logging
 * out through the task closes it and returns to the login dialog.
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
    public void theLockScreenAsksForTheUserAndLogoutReturnsToTheLoginDialog() {
        N4MainActivityNative activity = RegisterFromStartTest.startOnOnboardedDevice(m_backend, channel -> RegisterFromStartTest.openTheDay());
        tap(activity, iconAction(root(activity), I18N.translate("n4.applications.enforePOS.register.toolbar.lockScreen")));
        assertNotNull(N4ApplicationTask.impl_getLockScreenTask());
        View lockScreen = findOf(root(activity), N4DesktopLockScreenView.class);
        assertNotNull(lockScreen);

        tap(activity, findOf(findOf(lockScreen, N4DesktopLockScreenLeftActionContainerView.class), N4PlatformTemplateBoxView.class));
        assertNotNull(find(root(activity), I18N.translate("n4.ui.auth.userswitcher.title")));
        // the organization's staff at the device's location: the owner and the colleague who joined it (users.txt)
        assertEquals(2, cards(root(activity)));

        N4ApplicationTask.impl_logout();
        idle(5);
        assertFalse(N4Factory.getInstance().getUserConfig().isLoggedIn());
        assertNull(findOf(root(activity), N4DesktopLockScreenView.class));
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
