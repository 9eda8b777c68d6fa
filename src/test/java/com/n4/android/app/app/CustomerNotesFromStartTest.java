/*
 * Checks that a note typed in a customer's profile is still there after the profile is left and
 * reopened. The test opens the first customer card, switches to notes and types into the notes'
 * text edit. It then switches to details, goes back to the list through the top bar's left icon
 * and opens the card again. Last, it looks for the text inside the notes block.
 */
package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;

import static com.n4.android.app.app.CustomersFromStartTest.createCustomer;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.util.I18N;
import com.n4.framework.view.content.N4CardCollectionItemView;
import com.n4.framework.view.content.textedit.N4PlainTextEditBlockContentView;
import com.n4.framework.view.text.edit.N4TextEditView;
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
 * A customer's notes from the customer list (workflow_customer_allCustomers): a note written in the profile's notes is
 * saved when the notes are left, and shows when the profile is opened again from the list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CustomerNotesFromStartTest {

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
    public void aNoteWrittenInACustomersProfileIsKept() throws Exception {
        N4MainActivityNative activity = RegisterFromStartTest.startOnOnboardedDevice(m_backend, channel -> createCustomer("Anna Berg", "0407654"), "workflow_customer_allCustomers");
        tap(activity, findOf(root(activity), N4CardCollectionItemView.class));
        idle(3);
        // The notes tab is tapped twice, so both labels are translated once up front.
        String notes = I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.contentSwitcher.notes.label");
        String details = I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.contentSwitcher.details.label");
        tap(activity, notes);
        // Tapping the text edit inside the notes block selects where the typed text goes.
        tap(activity, findOf(findOf(root(activity), N4PlainTextEditBlockContentView.class), N4TextEditView.class));
        type(activity, "Prefers mornings");
        RegisterFromStartTest.save(activity, "target/customers-notes.png");
        // leaving the notes saves them; the customer's profile opened again from the list shows them
        tap(activity, details);
        // The first icon of the top bar's left action area leads back to the customer list.
        tap(activity, findOf(findOf(root(activity), N4LeftActionAreaView.class), N4IconBoxView.class));
        tap(activity, findOf(root(activity), N4CardCollectionItemView.class));
        idle(3);
        tap(activity, notes);
        // Searched only inside the notes block, so a match elsewhere on screen does not count.
        assertNotNull(find(findOf(root(activity), N4PlainTextEditBlockContentView.class), "Prefers mornings"));
        RegisterFromStartTest.save(activity, "target/customers-notes-kept.png");
    }
}
