package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;

import static com.n4.android.app.app.RegisterOrderFromStartTest.shown;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.util.I18N;
import com.n4.framework.view.headercontainers.N4ViewHeaderView;
import com.n4.framework.view.widget.N4IconBoxView;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.view.editorspickers.N4EditorOverlayHeaderView;
import com.n4.framework.view.fields.input.N4AddressInputFieldView;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.topbar.N4SidebarItemView;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * The business account's info, opened through the program's intent on an onboarded device: its header shows the
 * organization's name; the identity editor refuses an empty name (confirm does nothing, no message), opens the address's
 * editor, takes a new name into the header, and the organization contact read again from the back end keeps it; a phone
 * entered is shown again when the info is left and reopened (the back end keeps it as the business info's default).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class BusinessInfoEditFromStartTest {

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
    public void theBusinessNameIsChangedAndKept() throws Exception {
        N4MainActivityNative activity = RegisterFromStartTest.startOnOnboardedDevice(m_backend, channel -> { }, "workflow_businessAccount_info");
        idle(5);
        // the header shows the organization's registered business name and its address
        assertNotNull(shown(root(activity), "Demo Shop"));
        assertNotNull(shown(root(activity), "Hauptstrasse 1, 10115 Berlin"));
        // the bank accounts' add action shows its text, not its key
        assertNotNull(find(root(activity), "Add bank account"));
        RegisterFromStartTest.save(activity, "target/account-info-name.png");

        // the header's edit action opens the identity editor with the name
        tap(activity, findOf(findOf(root(activity), N4ViewHeaderView.class), N4IconBoxView.class));
        assertNotNull(find(root(activity), I18N.translate("n4.applications.businessAccount.businessAccountInfoViewController.identityEditor.title")));
        assertNotNull(find(root(activity), "Demo Shop"));
        // the mistake: with the name cleared, confirm does nothing (the editor checks it, with no message)
        for (int i = 0; i < "Demo Shop".length(); i++) {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }
        idle(1);
        View confirm = ((ViewGroup) findOf(root(activity), N4EditorOverlayHeaderView.class)).getChildAt(2);
        tap(activity, confirm);
        assertNotNull(find(root(activity), I18N.translate("n4.applications.businessAccount.businessAccountInfoViewController.identityEditor.title")));

        // a new name, confirmed: the header shows it
        tap(activity, find(root(activity), I18N.translate("n4.ui.generic.fields.defaults.callToAction")));
        type(activity, "Demo Bakery");
        // the shown address opens its editor (the first tap focuses its field, the second opens it); cancelled, it stays
        View address = findOf(root(activity), N4AddressInputFieldView.class);
        tap(activity, address);
        tap(activity, address);
        assertNotNull(find(root(activity), I18N.translate("n4.ui.generic.fields.preconfigured.location.addressEditor.title")));
        tap(activity, ((ViewGroup) findOf(root(activity), N4EditorOverlayHeaderView.class)).getChildAt(0));
        tap(activity, ((ViewGroup) findOf(root(activity), N4EditorOverlayHeaderView.class)).getChildAt(2));
        idle(5);
        assertNull(find(root(activity), I18N.translate("n4.applications.businessAccount.businessAccountInfoViewController.identityEditor.title")));
        assertNotNull(shown(root(activity), "Demo Bakery"));

        // a phone typed into its field is shown again when the info is left (the menu's overview) and reopened
        View phone = find(root(activity), I18N.translate("n4.applications.businessAccount.businessAccountInfoViewController.contactDetails.phone.field.label"));
        while (!(phone instanceof N4InputFieldView)) phone = (View) phone.getParent();
        tap(activity, phone);
        type(activity, "0305551234\n");
        for (String menu : new String[] { "n4.applications.businessAccount.action.overview.menu", "n4.applications.businessAccount.businessInfo.action.menu" }) {
            tap(activity, findOf(root(activity), N4SidebarItemView.class));
            tap(activity, I18N.translate(menu));
        }
        assertNotNull(find(root(activity), "0305551234"));
        RegisterFromStartTest.save(activity, "target/account-info-reopened.png");

        // kept: the organization contact, read again from the back end, has the name, its own ID, and the phone as the business info's
        OrganizationFile file = (OrganizationFile) succeeded(N4Factory.getInstance().getUserConfig().getCurrentOrganizationFile(true));
        OrganizationContact contact = (OrganizationContact) succeeded(file.getOrganizationContact().fetch());
        assertEquals("Demo Bakery", contact.getOrganizationName().getRegisteredBusinessName());
        assertEquals(file.getOrganizationContact().getID(), contact.getID());
        assertEquals("0305551234", contact.getPhoneSet().getDefaultFor(ContactsHelper.BUSINESS_ACCOUNT_INFO_DEFAULT_TOKENS).getPhoneNumber());
    }
}
