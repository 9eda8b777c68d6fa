package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.n4.android.app.app.CustomersFromStartTest.createCustomer;
import static com.n4.android.app.app.CustomersFromStartTest.templateShows;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.util.I18N;
import com.n4.framework.view.content.N4CardCollectionItemView;
import com.n4.framework.view.editorspickers.N4EditorOverlayHeaderView;
import com.n4.framework.view.headercontainers.N4ViewHeaderView;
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
 * Editing a customer's name from the customer list (workflow_customer_allCustomers): the profile header's edit icon opens
 * the identity editor with the name; the changed name, confirmed, is stored in the back end and shows in the profile.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CustomerEditFromStartTest {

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
    public void aCustomersNameIsEditedFromTheProfileHeader() throws Exception {
        N4MainActivityNative activity = RegisterFromStartTest.startOnOnboardedDevice(m_backend, channel -> createCustomer("Anna Berg", "0407654"), "workflow_customer_allCustomers");
        tap(activity, findOf(root(activity), N4CardCollectionItemView.class));
        idle(3);
        // the header's own icon (beside its template) is its edit action
        ViewGroup header = (ViewGroup) findOf(root(activity), N4ViewHeaderView.class);
        View edit = null;
        for (int i = 0; i < header.getChildCount(); i++)
            if (header.getChildAt(i) instanceof N4IconBoxView) edit = header.getChildAt(i);
        tap(activity, edit);
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.title")));
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.fields.name.label")));
        // the name field has the focus with the name in it: replaced, and the editing ended
        for (int i = 0; i < "Anna Berg".length(); i++) {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }
        type(activity, "Anna Lind\n");
        RegisterFromStartTest.save(activity, "target/customers-edit-name.png");
        // the editor's confirm action, at the right of its header; the profile shows the name once the contact's change arrives
        tap(activity, findOf(findOf(root(activity), N4EditorOverlayHeaderView.class), N4IconBoxView.class));
        for (int i = 0; i < 20 && !templateShows(root(activity), "Anna Lind"); i++)
            idle(1);
        RegisterFromStartTest.save(activity, "target/customers-edited.png");
        assertTrue(templateShows(root(activity), "Anna Lind"));
    }
}
