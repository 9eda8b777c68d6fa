/*
 * Drives the customer list's create flow twice through taps and typing on an onboarded device,
 * checking each result in the profile that opens. A setup callback stores one customer first, so
 * the back end's numbering has something to count from. Each pass has the same order: open the
 * flow from the toolbar, choose the customer type, fill the fields by their label keys, tap
 * Create, then wait before asserting. The back item between the passes returns to the list, so the
 * second flow starts from the same place as the first.
 */
package com.n4.android.app.app;

import static org.junit.Assert.assertTrue;

import static com.n4.android.app.app.CustomersFromStartTest.createCustomer;
import static com.n4.android.app.app.CustomersFromStartTest.customerNumber;
import static com.n4.android.app.app.CustomersFromStartTest.enter;
import static com.n4.android.app.app.CustomersFromStartTest.templateShows;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.util.I18N;
import com.n4.framework.view.toolbar.N4ToolbarActionComponentView;
import com.n4.framework.view.topbar.N4LeftActionAreaView;
import com.n4.framework.view.widget.N4IconBoxView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * Creating customers from the customer list (workflow_customer_allCustomers) on an onboarded device: the create flow
 * makes a private customer and, after the back item returns to the list, a business customer; each opens in its profile
 * with the customer number that the back end gives it, the next after those that the organization's customers hold.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CustomerCreateFromStartTest {

    /**
     * Started fresh before each test and stopped after it, so each run holds only what its setup
     * callback creates.
     */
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
    public void theCreateFlowCreatesAPrivateAndABusinessCustomerEachWithTheNextCustomerNumber() throws Exception {
        // The callback runs before the list opens and stores Anna Berg, who takes the first
        // customer number; so the two customers made here expect 2 and 3.
        N4MainActivityNative activity = RegisterFromStartTest.startOnOnboardedDevice(m_backend, channel -> createCustomer("Anna Berg", "0407654"), "workflow_customer_allCustomers");
        // The flow's final action label, translated once and tapped for both customer types.
        String create = I18N.translate("n4.applications.enforePOS.customer.createCustomer.flow.action.complete.title");
        // The toolbar's action component opens the create flow, which first asks for the customer
        // type.
        tap(activity, findOf(root(activity), N4ToolbarActionComponentView.class));
        tap(activity, I18N.translate("n4.applications.enforePOS.customer.createCustomer.type.private"));
        enter(activity, "n4.applications.enforePOS.customer.createCustomer.flow.privateStep.field.name.label", "Carl Dahl");
        enter(activity, "n4.applications.enforePOS.customer.createCustomer.flow.steps.field.mobilePhone.label", "0301234");
        RegisterFromStartTest.save(activity, "target/customers-create-private.png");
        tap(activity, create);
        // Gives the back end time to store the customer and the profile time to open before the
        // assertions read it.
        idle(3);
        // the new customer's profile, with the number that the back end gave it after the first customer's
        RegisterFromStartTest.save(activity, "target/customers-created-private.png");
        assertTrue(templateShows(root(activity), "Carl Dahl"));
        // 2, because Anna Berg from setup holds the number before it.
        assertTrue(templateShows(root(activity), customerNumber("2")));

        // back to the list
        tap(activity, findOf(findOf(root(activity), N4LeftActionAreaView.class), N4IconBoxView.class));
        tap(activity, findOf(root(activity), N4ToolbarActionComponentView.class));
        tap(activity, I18N.translate("n4.applications.enforePOS.customer.createCustomer.type.professional"));
        enter(activity, "n4.applications.enforePOS.customer.createCustomer.flow.professionalStep.field.name.label", "Dahl Bau GmbH");
        // The business flow fills the steps' phone field, where the private flow used the mobile
        // phone field.
        enter(activity, "n4.applications.enforePOS.customer.createCustomer.flow.steps.field.phone.label", "0309876");
        RegisterFromStartTest.save(activity, "target/customers-create-business.png");
        tap(activity, create);
        idle(3);
        RegisterFromStartTest.save(activity, "target/customers-created-business.png");
        assertTrue(templateShows(root(activity), "Dahl Bau GmbH"));
        // 3 follows Carl Dahl's 2.
        assertTrue(templateShows(root(activity), customerNumber("3")));
    }
}
