/*
 * Sets up the organization's access levels through a command against the back-end replacement,
 * then drives the staff screens by sending the program's intent and tapping views. A backend is
 * started before and stopped after each test, held in m_backend. The levels must be stored before
 * the access-level picker opens, since the picker is expected to list them. openStaffDetails is
 * the shared path into one staff member's details tab, used once before the change and once after.
 */
package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;

import static com.n4.android.app.app.RegisterOrderFromStartTest.shown;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.metacompany.organizationfiles.UserAccessLevel;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetAddOperation;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.util.I18N;

import android.content.Intent;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * A staff member's rights, from the staff list opened through the program's intent on an onboarded device: the
 * organization has the access levels "Manager" and "Cashier" (sent as the access-level editor sends them); Alex
 * Colleague's staff details get "Manager", which the profile persists when its tab changes; the back end keeps it in
 * the staff role, so the profile opened again shows it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StaffAccessLevelFromStartTest {

    /**
     * Key prefix that each I18N lookup below completes with a view controller's label suffix.
     */
    private static final String PREFIX = "n4.applications.BusinessAccount.staffMembers.";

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
    public void aStaffMembersAccessLevelIsChangedAndKept() throws Exception {
        // The third argument is null here, where the invite test passes a workflow action; this
        // test reaches its screens by intent instead.
        N4MainActivityNative activity = RegisterFromStartTest.startOnOnboardedDevice(m_backend, channel -> { }, null);
        OrganizationFile file = (OrganizationFile) succeeded(N4Factory.getInstance().getUserConfig().getCurrentOrganizationFile(true));
        // A single add operation appends both levels at the end, wrapped in the list of operations
        // the update command takes.
        DataList<SetOperation<UserAccessLevel>> levels = new DataList<>(Arrays.<SetOperation<UserAccessLevel>>asList(new SetAddOperation<>(new PositionedItems<UserAccessLevel>(
                new DataList<>(new UserAccessLevel[] { new UserAccessLevel("Manager"), new UserAccessLevel("Cashier") }), new NewPosition(PositionType.AT_END)))));
        succeeded(CommandExecutor.executeCommand(file.getUpdateUserAccessLevelsCommand(levels)));
        // Fetching again through the reference checks what the back end stored; the count of 2
        // assumes the organization had no levels before.
        assertEquals(2, ((OrganizationFile) succeeded(file.getDOReference(false).fetch())).getUserAccessLevels().size());

        openStaffDetails(activity);
        // Before the picker opens, "Manager" is not shown, so the check after reopening proves a
        // kept value and not a leftover label.
        assertNull(shown(root(activity), "Manager"));
        tap(activity, I18N.translate(PREFIX + "staffMemberProfileViewController.staffdetails.accessLevel.label"));
        idle(3);
        // "Cashier" showing confirms that the picker lists the organization's levels added above.
        assertNotNull(shown(root(activity), "Cashier"));
        RegisterFromStartTest.save(activity, "target/account-staff-level-options.png");
        tap(activity, shown(root(activity), "Manager"));
        idle(3);
        RegisterFromStartTest.save(activity, "target/account-staff-level-picked.png");
        // another tab: the profile persists the change (SetStaffAccessLevelCommand)
        tap(activity, I18N.translate(PREFIX + "staffMemberProfileViewController.contentSwitcher.details.label"));
        idle(4);

        // opened again from the list: the staff details show the kept level
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_businessAccount_info"));
        idle(6);
        // The detour through the business info leaves the profile before the staff list is opened
        // again.
        openStaffDetails(activity);
        assertNotNull(shown(root(activity), "Manager"));
        RegisterFromStartTest.save(activity, "target/account-staff-level-kept.png");
    }

    /**
     * Opens the staff list by intent, taps the row of "Alex Colleague", then the staff details
     * tab. It relies on the back end already holding that member, and each idle lets the main
     * looper finish the screen before the next tap.
     */
    private static void openStaffDetails(N4MainActivityNative activity) throws Exception {
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_businessAccount_istaff"));
        idle(6);
        tap(activity, shown(root(activity), "Alex Colleague"));
        idle(6);
        tap(activity, I18N.translate(PREFIX + "staffMemberProfileViewController.contentSwitcher.staffdetails.label"));
        idle(4);
    }
}
