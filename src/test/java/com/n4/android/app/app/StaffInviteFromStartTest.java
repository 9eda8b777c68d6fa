package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;
import static com.n4.android.app.app.RegisterOrderFromStartTest.shown;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.util.I18N;
import com.n4.framework.view.editorspickers.N4EditorOverlayHeaderView;
import com.n4.framework.view.fields.input.N4PasswordInputFieldView;
import com.n4.framework.view.topbar.N4RightActionAreaView;

import android.view.ViewGroup;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * Inviting a staff member from the staff list, opened through the program's intent on an onboarded device: "New staff
 * member" opens its editor, and confirming it empty is refused with the editor's own checks (name, e-mail, a valid
 * e-mail); filled in and confirmed with the owner's password, the staff member is listed and the back end sends the
 * invitation to the given address for the application.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StaffInviteFromStartTest {

    private static final String PREFIX = "n4.applications.BusinessAccount.staffMembers.createNewStaff.editor.";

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
    public void aStaffMemberIsInvitedAfterAnEmptyInvitationIsRefused() throws Exception {
        N4MainActivityNative activity = RegisterFromStartTest.startOnOnboardedDevice(m_backend, channel -> { }, "workflow_businessAccount_istaff");
        idle(5);
        // the staff list's primary action, "New staff member"
        tap(activity, findOf(root(activity), N4RightActionAreaView.class));
        idle(4);
        assertNotNull(find(root(activity), I18N.translate(PREFIX + "title")));
        assertNotNull(find(root(activity), I18N.translate(PREFIX + "name.label")));
        assertNotNull(find(root(activity), I18N.translate(PREFIX + "email.label")));
        RegisterFromStartTest.save(activity, "target/account-staff-invite.png");

        // confirm with nothing entered: the three checks answer in one alert
        tap(activity, ((ViewGroup) findOf(root(activity), N4EditorOverlayHeaderView.class)).getChildAt(2));
        idle(3);
        assertNotNull(find(root(activity), I18N.translate(PREFIX + "enterName.help") + ",\n" + I18N.translate(PREFIX + "enterEmail.help") + ",\n"
                + I18N.translate(PREFIX + "email.validConstraint")));
        RegisterFromStartTest.save(activity, "target/account-staff-invite-empty.png");

        // filled in: after the owner's password the staff member is created and invited
        tap(activity, I18N.translate("n4.ui.generic.editors.basic.CancelActionLabel.CANCEL"));
        tap(activity, I18N.translate(PREFIX + "name.callToAction"));
        type(activity, "Sam Neu");
        tap(activity, I18N.translate(PREFIX + "email.callToAction"));
        type(activity, "sam@example.com");
        tap(activity, ((ViewGroup) findOf(root(activity), N4EditorOverlayHeaderView.class)).getChildAt(2));
        assertNotNull(find(root(activity), I18N.translate("n4.ui.auth.secureAccess.staffMemberAlertMessage")));
        tap(activity, findOf(root(activity), N4PasswordInputFieldView.class));
        type(activity, "demo1234");
        tap(activity, I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.CONFIRM"));
        idle(6);
        RegisterFromStartTest.save(activity, "target/account-staff-invited.png");
        assertNotNull(shown(root(activity), "Sam Neu"));
        Map<String, Object> invitation = m_backend.outbox().get(0);
        assertEquals("sam@example.com", invitation.get("to"));
        assertEquals("INVITATION", invitation.get("document"));
        assertEquals("enfore-pos", invitation.get("application"));
    }
}
