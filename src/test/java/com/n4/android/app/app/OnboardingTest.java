package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.util.I18N;
import com.n4.framework.view.fields.input.N4PasswordInputFieldView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/**
 * Device onboarding from the start: signed in on a device that the back-end replacement does not know
 * (DeviceHelper.fetchThisDevice finds none), the application's setup runs the onboarding, whose guided flow opens on
 * its first step, the new sales location, and takes its name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class OnboardingTest {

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
    public void aNewDeviceIsOnboardedFromItsSalesLocation() {
        N4MainActivityNative activity = StartProgram.startActivity();
        N4Factory.getInstance().getRuntimeConfig().setEnforeHost("localhost:" + m_backend.port());
        String agree = I18N.translate("n4.applications.licenseAgreementVC.button.agree");
        tap(activity, agree);
        tap(activity, agree);
        tap(activity, I18N.translate("n4.ui.auth.login.user.prompt"));
        type(activity, "demo@example.com");
        tap(activity, findOf(root(activity), N4PasswordInputFieldView.class));
        type(activity, "demo1234");
        tap(activity, I18N.translate("n4.ui.auth.login.login.label"));
        assertTrue(N4Factory.getInstance().getUserConfig().isLoggedIn());
        idle(10);

        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.onboarding.controller.posLocation.step.section.title")));
        tap(activity, I18N.translate("n4.applications.enforePOS.onboarding.controller.posLocation.step.name.field.cta"));
        type(activity, "Demo Shop");
        assertNotNull(find(root(activity), "Demo Shop"));
    }
}
