package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;

import android.view.View;

import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.util.I18N;
import com.n4.framework.view.fields.input.N4PasswordInputFieldView;
import com.n4.framework.view.fields.input.N4TextInputFieldWithSuggestionsView;
import com.n4.framework.view.toolbar.N4ToolbarActionComponentView;

import n4.applications.enforePOS.action.sales.N4RegisterStartTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * The customer list from the start, as another program asks for it through the program's intent
 * (workflow_customer_allCustomers) on an onboarded device: after the licence and the sign-in the list opens with its
 * search field and add action; the add action opens the create-customer flow, whose private customer step refuses a
 * customer without a name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CustomersFromStartTest {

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
    public void theCustomerListOpensAndACustomerWithoutANameIsRefused() throws Exception {
        N4MainActivityNative activity = StartProgram.startActivity();
        N4Factory.getInstance().getRuntimeConfig().setEnforeHost("localhost:" + m_backend.port());
        N4DefaultUserConfig userConfig = N4Factory.getInstance().getUserConfig();
        N4DefaultUserConfigSignInTest.succeeded(userConfig.signInUser("demo@example.com", "demo1234"));
        N4RegisterStartTest.onboardThisDevice();
        N4DefaultUserConfigSignInTest.succeeded(userConfig.logout(true, true));
        activity.onNewIntent(new android.content.Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_customer_allCustomers"));
        String agree = I18N.translate("n4.applications.licenseAgreementVC.button.agree");
        tap(activity, agree);
        tap(activity, agree);
        tap(activity, findOf(root(activity), N4PasswordInputFieldView.class));
        type(activity, "demo1234");
        tap(activity, I18N.translate("n4.ui.auth.login.login.label"));
        assertTrue(userConfig.isLoggedIn());
        idle(10);

        String empty = I18N.translate("n4.applications.enforePOS.customer.list.emptyCollectionText");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.customer.list.title.1")));
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.customer.list.search.callToAction")));
        assertNotNull(find(root(activity), empty));
        RegisterFromStartTest.save(activity, "target/customers-list.png");

        tap(activity, findOf(root(activity), N4ToolbarActionComponentView.class));
        tap(activity, I18N.translate("n4.applications.enforePOS.customer.createCustomer.type.private"));
        String title = I18N.translate("n4.applications.enforePOS.customer.createCustomer.flow.private.title");
        assertNotNull(find(root(activity), title));
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.customer.createCustomer.flow.privateStep.field.name.label")));
        // a phone number but no name: the flow's primary action creates nothing and the step stays
        View phone = find(root(activity), I18N.translate("n4.applications.enforePOS.customer.createCustomer.flow.steps.field.mobilePhone.label"));
        while (!(phone instanceof N4TextInputFieldWithSuggestionsView))
            phone = (View) phone.getParent();
        tap(activity, phone);
        type(activity, "0301234");
        tap(activity, I18N.translate("n4.applications.enforePOS.customer.createCustomer.flow.action.complete.title"));
        assertNotNull(find(root(activity), title));
        assertNotNull(find(root(activity), "0301234"));
        assertNotNull(find(root(activity), empty));
        RegisterFromStartTest.save(activity, "target/customers-create-refused.png");
    }
}
