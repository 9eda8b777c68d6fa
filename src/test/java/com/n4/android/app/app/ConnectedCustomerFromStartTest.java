package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;

import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.util.I18N;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * connectedCustomer from its launcher, signed in in the login dialog: its first screen is the communication module's
 * list of customer conversations with the header's tabs (all, unassigned, mine, due), which the back end answers from what it holds (none: nothing in the program starts
 * a conversation with a customer, and the footer of a customer conversation sends nothing while it has no item).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConnectedCustomerFromStartTest {

    private Backend m_backend;

    @After
    public void tearDown() {
        m_backend.stop();
    }

    @Test
    public void theCommunicationListOpensAfterTheSignIn() throws Exception {
        m_backend = N4DefaultUserConfigSignInTest.startBackend();
        N4MainActivity activity = N4EnforeChatTest.startSignedIn(m_backend, "ConnectedCustomer", null, () -> null);
        RegisterFromStartTest.save(activity, "target/connectedcustomer-communication.png");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.ConnectedCustomer.communication.sourcecontroller.title")));
        assertNotNull(find(root(activity), I18N.translate("n4.ui.chat.emptyitems")));
        // the header's tabs narrow the list (unassigned, mine, due), each answered by the back end
        for (String tab : new String[] { "unassigned", "my", "due" }) {
            tap(activity, I18N.translate("n4.applications.ConnectedCustomer.communication.contentswitcher." + tab + ".label"));
            assertNotNull(find(root(activity), I18N.translate("n4.ui.chat.emptyitems")));
        }
        RegisterFromStartTest.save(activity, "target/connectedcustomer-tabs.png");
    }
}
