/*
 * Drives the user-rights settings screen in a Robolectric activity against a back end that is
 * started before each test and stopped after it, then checks what that back end stored. The test
 * reaches the screen by sending the execute intent to an activity that is already running. It then
 * changes one right twice through the rights editor. After each confirm it fetches the application
 * data anew through storedRights, so every assertion reads the back end's state. The owner-only
 * check comes after the second change. The unchanged register right is checked last, to show that
 * the update left the other entries alone.
 */
package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;

import static com.n4.android.app.app.RegisterOrderFromStartTest.shown;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContactDisplayInfo;
import com.n4.framework.metacompany.organizationfiles.ApplicationData;
import com.n4.framework.model.DORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import android.content.Intent;

import n4.applications.shared.app.N4Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * The user-rights screen, opened through the program's intent with the application's settings workflow
 * (workflow_settings_userRights, which the business account module declares) on an onboarded device: the Sales tab's
 * "Void a payment" is granted to Alex Colleague alone, then withdrawn (owner only); each change is saved to the
 * application data in the back end, which keeps the other rights.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class UserRightsFromStartTest {

    /**
     * Key of the void-payment right in the back end's workflow-rights map; both checks look the
     * right up by it, so it must match the right that the Sales tab's label edits.
     */
    private static final String VOID_PAYMENT = "functions_sales_voidPayment";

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
    public void aRightIsGrantedToAStaffMemberAndWithdrawn() throws Exception {
        // No workflow is named when the device starts; the rights screen is reached through the
        // intent sent next.
        N4MainActivityNative activity = RegisterFromStartTest.startOnOnboardedDevice(m_backend, channel -> { }, null);
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_settings_userRights"));
        // Gives the intent's workflow time to load before the workflow-levels tab title is
        // searched for.
        idle(8);
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.settings.settings.tab.workflowLevels")));
        RegisterFromStartTest.save(activity, "target/account-user-rights.png");
        tap(activity, I18N.translate("n4.applications.enforePOS.modules.sales"));
        idle(4);
        String voidPayment = I18N.translate("n4.applications.enforePOS.settings.settings.functions.voidPayment.label");

        // granted: only the selected staff member
        tap(activity, voidPayment);
        idle(4);
        tap(activity, shown(root(activity), I18N.translate("n4.applications.enforePOS.userAccessRights.editor.mainSection.option.selected_staff")));
        idle(3);
        RegisterFromStartTest.save(activity, "target/account-user-rights-editor.png");
        // The staff member must be picked before Confirm, so that the saved right carries the
        // selection.
        tap(activity, shown(root(activity), "Alex Colleague"));
        tap(activity, I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.CONFIRM"));
        idle(4);
        // Exactly one holder, named Alex Colleague, shows that only the selected staff member was
        // saved for this right.
        DataList<DORef<? extends ReferenceableDataObject>> holders = storedRights().getWorkflowRights().get(VOID_PAYMENT);
        assertEquals(1, holders.size());
        assertEquals("Alex Colleague", N4CoreHelper.nameFromDataObject(holders.get(0)));

        // withdrawn: the owner alone
        tap(activity, voidPayment);
        idle(4);
        tap(activity, shown(root(activity), I18N.translate("n4.applications.enforePOS.userAccessRights.editor.mainSection.option.owner_only")));
        tap(activity, I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.CONFIRM"));
        idle(4);
        RegisterFromStartTest.save(activity, "target/account-user-rights-withdrawn.png");
        ApplicationData stored = storedRights();
        holders = stored.getWorkflowRights().get(VOID_PAYMENT);
        assertEquals(1, holders.size());
        // After the withdrawal the right still has one holder, the owner, recognised by the owner
        // role on its display info rather than by name.
        assertEquals(Boolean.TRUE, ((IndividualContactDisplayInfo) holders.get(0).getDisplayInfo()).getOwnerRole());
        // the update sent only the changed right; the others stay
        assertNotNull(stored.getWorkflowRights().get("workflow_sales_register"));
    }

    /** The application data as the back end holds it now. */
    private static ApplicationData storedRights() {
        // The main task's application data is used only for its reference; fetching that reference
        // returns the back end's current copy, and succeeded yields the fetched object.
        ApplicationData data = ((N4Application) N4ApplicationTask.impl_get_mainTask().impl_getApplication()).getApplicationData();
        return (ApplicationData) succeeded(data.getDOReference(false).fetch());
    }
}
