package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;

import static com.n4.android.app.app.RegisterOrderFromStartTest.shown;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;

import android.content.Intent;
import android.view.View;

import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4ScrollView;
import com.n4.framework.view.fields.input.N4AddressInputFieldView;
import com.n4.framework.view.fields.input.N4PasswordInputFieldView;
import com.n4.framework.view.headercontainers.N4ViewHeaderView;
import com.n4.framework.view.widget.N4IconBoxView;
import com.n4.framework.view.widget.N4ReturnView;

import n4.applications.enforePOS.action.sales.N4RegisterStartTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/**
 * Sign-up from the login dialog against the back-end replacement: the organization (its address typed into the place
 * picker), the user, the invitations and the data processing agreement; repeated passwords that differ show the
 * program's message at Done, and once mended the agreement is confirmed, SignUpOrganizationAndUserCommand adds the
 * organization and its user, and the login dialog that follows signs the new user in to the new organization. On the
 * onboarded device the business info (the program's intent) shows the legal form picked at sign-up (OHG), and its
 * identity's address editor the street, number, postal code and city that the address field split the address into.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SignUpTest {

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
    public void aNewOrganizationAndUserSignUpAndSignIn() throws Exception {
        N4MainActivityNative activity = StartProgram.startActivity();
        N4Factory.getInstance().getRuntimeConfig().setEnforeHost("localhost:" + m_backend.port());
        String agree = I18N.translate("n4.applications.licenseAgreementVC.button.agree");
        tap(activity, agree);
        tap(activity, agree);
        tap(activity, I18N.translate("n4.ui.auth.login.signup.label"));

        tap(activity, I18N.translate("n4.ui.auth.signup.organization.name.label"));
        type(activity, "Acme");
        // a legal form other than the preset GmbH; the address field's first tap closes its list
        tap(activity, I18N.translate("n4.ui.auth.signup.organization.legaltype.label"));
        tap(activity, "OHG");
        tap(activity, I18N.translate("n4.ui.auth.signup.organization.address.label"));
        tap(activity, I18N.translate("n4.ui.auth.signup.organization.address.label"));
        type(activity, "Main Street 12, 10115 Berlin, DE");
        tap(activity, findOf(root(activity), N4ReturnView.class));
        String next = I18N.translate("n4.ui.generic.guidedflow.next.label");
        tap(activity, next);

        enter(activity, I18N.translate("n4.ui.auth.signup.user.name.callToAction"), "Ann Smith");
        enter(activity, I18N.translate("n4.ui.auth.signup.user.loginemail.cta"), "ann@example.com");
        enter(activity, I18N.translate("n4.ui.auth.signup.user.password.callToAction"), "secret1");
        enter(activity, I18N.translate("n4.ui.auth.signup.user.retypePassword.callToAction"), "secret");
        tap(activity, next);
        tap(activity, next);
        String done = I18N.translate("n4.ui.generic.guidedflow.complete.label");
        tap(activity, done);
        assertNotNull(find(root(activity), I18N.translate("n4.ui.auth.signup.passwordsNotEqual")));

        // the message's only action closes it; back on the user's step the repeated password is typed again
        tap(activity, I18N.translate("n4.ui.generic.asyncui.button.abort.label"));
        String back = I18N.translate("n4.ui.generic.guidedflow.prev.label");
        tap(activity, back);
        tap(activity, back);
        ((N4ScrollView) findOf(root(activity), N4ScrollView.class)).scrollBy(0, 300);
        idle(1);
        tap(activity, findOf(root(activity), N4PasswordInputFieldView.class));
        type(activity, "secret1");
        tap(activity, next);
        tap(activity, next);
        tap(activity, done);
        tap(activity, I18N.translate("n4.ui.auth.signup.organization.progress.step.adv.confirm.agree"));
        idle(4);

        // the application starts again with the new user's e-mail in the login dialog
        assertNotNull(find(root(activity), "ann@example.com"));
        // the device onboarded (what the onboarding makes), the business info asked for by the program's intent follows the sign-in
        succeeded(N4Factory.getInstance().getUserConfig().signInUser("ann@example.com", "secret1"));
        N4RegisterStartTest.onboardThisDevice();
        succeeded(N4Factory.getInstance().getUserConfig().logout(true, true));
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_businessAccount_info"));
        tap(activity, findOf(root(activity), N4PasswordInputFieldView.class));
        type(activity, "secret1");
        tap(activity, I18N.translate("n4.ui.auth.login.login.label"));
        N4DefaultUserConfig userConfig = N4Factory.getInstance().getUserConfig();
        assertTrue(userConfig.isLoggedIn());
        assertEquals("ann@example.com", userConfig.getUserFile().getPrimaryEmail());
        assertEquals(userConfig.getCurrentAccessInfo().getOrganization().getID(), userConfig.getCurrentOrganization());

        // the business info shows the legal form picked at sign-up, and its identity's address editor the address's parts
        idle(3);
        assertNotNull(shown(root(activity), "OHG"));
        tap(activity, findOf(findOf(root(activity), N4ViewHeaderView.class), N4IconBoxView.class));
        View address = findOf(root(activity), N4AddressInputFieldView.class);
        tap(activity, address);
        tap(activity, address);
        for (String part : new String[] { "Main Street", "12", "10115", "Berlin" })
            assertNotNull(part, find(root(activity), part));
    }

    /** Types into the field that shows the call to action, scrolling the step up first where it lies below the popup. */
    private static void enter(N4MainActivityNative activity, String callToAction, String text) {
        int[] place = new int[2];
        find(root(activity), callToAction).getLocationOnScreen(place);
        if (place[1] > 560) {
            ((N4ScrollView) findOf(root(activity), N4ScrollView.class)).scrollBy(0, place[1] - 400);
            idle(1);
        }
        tap(activity, callToAction);
        type(activity, text);
    }
}
