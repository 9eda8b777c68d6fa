package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;

import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.util.I18N;
import com.n4.framework.view.desktop.N4DesktopLockScreenLeftActionContainerView;
import com.n4.framework.view.desktop.N4DesktopLockScreenView;
import com.n4.framework.view.fields.input.N4PasswordInputFieldView;
import com.n4.framework.view.root.rootinpopup.N4RootInPopupView;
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
 * Switch user from the lock screen (a class of its own, as the program starts once a test JVM): the lock screen's
 * user card lists the organization's staff; the colleague, not yet signed in on this device, gets the login dialog in
 * a sheet over the switch-user popup, signs in, and the register returns with the colleague as the current user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SwitchUserTest {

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
    public void switchUserSignsInTheColleagueAndTheRegisterReturns() throws Exception {
        N4MainActivityNative activity = RegisterFromStartTest.startOnOnboardedDevice(m_backend, channel -> RegisterFromStartTest.openTheDay());
        switchToTheColleague(activity);
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.register.controller.vieworder.emptyCollection")));
    }

    /** From the register, the colleague signs in through the lock screen's switch user; the register returns. */
    static void switchToTheColleague(N4MainActivityNative activity) throws Exception {
        tap(activity, LockLogoutTest.iconAction(root(activity), I18N.translate("n4.applications.enforePOS.register.toolbar.lockScreen")));
        View lockScreen = findOf(root(activity), N4DesktopLockScreenView.class);
        tap(activity, findOf(findOf(lockScreen, N4DesktopLockScreenLeftActionContainerView.class), N4PlatformTemplateBoxView.class));
        // the users signed in on this device come first; all the location's staff on the second tab
        tap(activity, find(findOf(root(activity), N4RootInPopupView.class), I18N.translate("n4.ui.auth.userswitcher.all")));
        RegisterFromStartTest.save(activity, "target/lock-switch-user.png");
        // the second card is the colleague, who has not signed in on this device: the login dialog asks for the password
        View card = findOf(root(activity), N4CardOptionGroupItemView.class);
        tap(activity, ((ViewGroup) card.getParent()).getChildAt(1));
        assertNotNull(find(root(activity), "colleague@example.com"));
        RegisterFromStartTest.save(activity, "target/lock-colleague-login.png");
        tap(activity, findOf(root(activity), N4PasswordInputFieldView.class));
        type(activity, "colleague1234");
        tap(activity, I18N.translate("n4.ui.auth.login.login.label"));
        idle(10);
        RegisterFromStartTest.save(activity, "target/lock-colleague-register.png");
        assertEquals("colleague@example.com", N4DefaultUserConfig.getUserID());
        assertNull(N4ApplicationTask.impl_getLockScreenTask());
        assertNull(findOf(root(activity), N4DesktopLockScreenView.class));
    }
}
