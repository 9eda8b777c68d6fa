/*
 * Tests N4ApplicationTask start-up, workflow switching and user access checks without a back end.
 * setUp wires the N4Factory singleton with Android local storage, an accepted license, a
 * SignedInUserConfig whose session each test sets, and an already fulfilled initial start-up
 * promise. start() builds a Robolectric activity and desktop view and calls
 * setupAndStartApplication with a TestApplication. Its single module declares workflows FIRST and
 * SECOND, and its getActionForIdentifier records every TestAction it creates, so tests can count
 * created actions and their setup calls. Access tests fill the application's workflow rights map
 * and query both the boolean check and the promise-based check through checked().
 */
package com.n4.framework.app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.n4.android.framework.factory.AndroidLocalStorageAccess;
import com.n4.android.framework.factory.N4AndroidRuntimeConfig;
import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.organizationfiles.ApplicationData;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.auth.AccessInfo;
import com.n4.framework.ui.action.N4AbstractAction;
import com.n4.framework.ui.controller.N4ReleaseNotesAndLicenseAgreementController;
import com.n4.framework.ui_api.app.ApplicationContainer;
import com.n4.framework.ui_api.app.ApplicationModule;
import com.n4.framework.ui_api.app.Workflow;
import com.n4.framework.ui_api.app.WorkflowDeclaration;
import com.n4.framework.ui_api.app.actions.Action;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.uidl.generated.N4DesktopType;
import com.n4.framework.uidl.generated.N4DeviceContextConfig;
import com.n4.framework.uidl.generated.N4RootConfig;
import com.n4.framework.view.desktop.N4DesktopView;
import com.n4.framework.view.desktop.N4ScreenView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import n4.applications.shared.app.N4Application;

@RunWith(RobolectricTestRunner.class)
public class N4ApplicationTaskTest {

    /**
     * FIRST and SECOND are workflow identifiers and also become the action identifiers the
     * application receives.
     */
    private static final String FIRST = "workflow_test_first";
    private static final String SECOND = "workflow_test_second";
    /**
     * A workflow rights key that tests grant to chosen staff references.
     */
    private static final String RIGHT = "functions_sales_voidPayment";

    private Context m_context;
    /**
     * Kept so tests can sign a different staff contact in on the same config after start-up,
     * without restarting the application.
     */
    private SignedInUserConfig m_userConfig;

    @Before
    public void setUp() {
        m_context = RuntimeEnvironment.getApplication();
        N4Factory factory = N4Factory.getInstance();
        AndroidLocalStorageAccess storage = new AndroidLocalStorageAccess(m_context);
        factory.setSystemLocalStorageAccess(storage);
        factory.setOrganizationLocalStorageAccess(storage.getOrganizationLocalStorageAccess());
        factory.setLocalStorageAccess(storage.getUserLocalStorageAccess());
        N4ReleaseNotesAndLicenseAgreementController.storeLicenseAccepted(new N4ReleaseNotesAndLicenseAgreementController.N4ReleaseOrLicenseFileData("license.txt", "", 1L));
        m_userConfig = new SignedInUserConfig();
        factory.setUserConfig(m_userConfig);
        factory.setRuntimeConfig(new N4AndroidRuntimeConfig(m_context));
        // Start-up waits on this promise. Fulfilling it up front lets setupAndStartApplication
        // proceed at once.
        N4ApplicationTask.impl_set_initial_startup_promise(Promise.when(null));
    }

    @Test
    public void applicationIsSetUpAndStartedOnThePrimaryScreen() {
        // The session must exist before start(), since access rights are checked against the
        // current access info.
        m_userConfig.signIn(staff(false));
        TestApplication app = new TestApplication();

        N4ApplicationTask task = start(app);

        assertSame(task, N4ApplicationTask.impl_get_mainTask());
        assertSame(app, N4Factory.getInstance().getMainApplication());
        // Start-up is over by the time start() returns, because every promise involved is already
        // settled and start() drains the main looper.
        assertFalse(N4ApplicationTask.impl_isInStartUp());
        // the first module's default workflow runs
        assertEquals(1, app.actions.size());
        // Exactly one action was created, for the module's default workflow FIRST, and its setup
        // ran once.
        assertEquals(FIRST, app.actions.get(0).workflow);
        assertEquals(1, app.actions.get(0).setups);
        assertSame(app.actions.get(0), task.impl_getTopAction());
        assertEquals(FIRST, task.m_impl_activeTask.workflowIdentifier);
    }

    @Test
    public void workflowIsInvokedInTheMainTask() {
        m_userConfig.signIn(staff(false));
        TestApplication app = new TestApplication();
        N4ApplicationTask task = start(app);

        List<Object> result = new ArrayList<>();
        // No looper idle follows: result is read right away, so the invocation must settle
        // synchronously with these pre-fulfilled promises.
        ApplicationContainer.invokeWorkflow(new Workflow(SECOND), null).then(value -> result.add(value), Promise.emptyFailureHandler());

        assertEquals(2, app.actions.size());
        TestAction second = app.actions.get(1);
        assertEquals(SECOND, second.workflow);
        assertEquals(1, second.setups);
        // The promise's value is the created action itself, as TestAction.setup fulfils with this.
        assertEquals(Collections.singletonList(second), result);
        assertSame(second, task.impl_getTopAction());
        assertEquals(SECOND, task.m_impl_activeTask.workflowIdentifier);
    }

    @Test
    public void switchingBackShowsTheKeptActionOfTheWorkflow() {
        m_userConfig.signIn(staff(false));
        TestApplication app = new TestApplication();
        N4ApplicationTask task = start(app);

        // Switches to SECOND, which creates a second action, then back to FIRST.
        ApplicationContainer.invokeWorkflow(new Workflow(SECOND), null);
        ApplicationContainer.invokeWorkflow(new Workflow(FIRST), null);

        // no new action: the first workflow keeps its action history (reuseActionHistory)
        assertEquals(2, app.actions.size());
        assertEquals(1, app.actions.get(0).setups);
        assertSame(app.actions.get(0), task.impl_getTopAction());
    }

    @Test
    public void accessCheckIsGrantedForStaffHoldingTheRight() {
        PDORef<IndividualContact> holder = staff(false);
        m_userConfig.signIn(holder);
        TestApplication app = new TestApplication();
        // The rights entry lists exactly the signed-in contact's reference.
        app.appData.getWorkflowRights().set(RIGHT, new DataList<DORef<? extends ReferenceableDataObject>>(holder));
        start(app);

        assertTrue(N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection(RIGHT));
        // With a null action the promise-based check gives the same answer, fulfilled with TRUE.
        assertEquals(Collections.singletonList(Boolean.TRUE), checked(RIGHT));
    }

    @Test
    public void accessCheckIsRefusedForStaffWithoutTheRight() {
        m_userConfig.signIn(staff(false));
        TestApplication app = new TestApplication();
        // A second staff(false) call builds a separate contact, so the signed-in one is not in the
        // list.
        app.appData.getWorkflowRights().set(RIGHT, new DataList<DORef<? extends ReferenceableDataObject>>(staff(false)));
        start(app);

        assertFalse(N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection(RIGHT));
        // without an action there is nobody to approve it
        assertEquals(Collections.singletonList(Boolean.FALSE), checked(RIGHT));
        // a right that was never configured is not granted by default
        assertFalse(N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_payLater"));
    }

    @Test
    public void ownerHoldsEveryRightAndAnEmptyListGrantsEveryone() {
        m_userConfig.signIn(staff(true));
        TestApplication app = new TestApplication();
        // The list holds only some other staff, yet the owner is still granted below. payLater
        // gets an empty list, which grants anyone.
        app.appData.getWorkflowRights().set(RIGHT, new DataList<DORef<? extends ReferenceableDataObject>>(staff(false)));
        app.appData.getWorkflowRights().set("functions_sales_payLater", new DataList<DORef<? extends ReferenceableDataObject>>());
        start(app);

        assertTrue(N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection(RIGHT));
        // Swaps the session to a non-owner without restarting. The empty list still grants, while
        // RIGHT is now refused.
        m_userConfig.signIn(staff(false));
        assertTrue(N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_payLater"));
        assertFalse(N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection(RIGHT));
    }

    @Test
    public void nobodySignedInIsRefused() {
        // No signIn in this test, so getCurrentAccessInfo returns null and both checks must
        // refuse.
        assertFalse(N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_payLater"));
        assertEquals(Collections.singletonList(Boolean.FALSE), checked("functions_sales_payLater"));
    }

    private static List<Boolean> checked(String right) {
        List<Boolean> result = new ArrayList<>();
        // Collects the fulfilled value synchronously. An empty list would mean the check did not
        // settle without the looper running.
        N4ApplicationTask.impl_checkUserAccessRightsFor(null, right).then(value -> result.add(value), Promise.emptyFailureHandler());
        return result;
    }

    private static PDORef<IndividualContact> staff(boolean owner) {
        // Each call makes a new contact, so two calls never give the same staff. The owner flag is
        // the only difference between the variants.
        IndividualContact contact = new IndividualContact();
        contact.setOwnerRole(owner);
        return contact.getDOReference(true);
    }

    /** Sets the application up on the primary screen, as the main activity does, and lets the window attach. */
    private static N4ApplicationTask start(TestApplication app) {
        // setup() takes the activity through create, start and resume before the views are made.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        N4DesktopView desktop = new N4DesktopView(activity);
        // The primary screen comes from the runtime config installed in setUp. The last argument
        // is passed as true.
        N4ApplicationTask task = N4ApplicationTask.setupAndStartApplication(N4Factory.getInstance().getRuntimeConfig().getUIEnvironment().getPrimaryScreen(),
                app, new N4ScreenView(activity), desktop, ROOT_CONFIG, true);
        // attached but not laid out: its fonts and UIDL resources are the program start's part
        desktop.setVisibility(View.GONE);
        activity.setContentView(desktop);
        // Runs work the start posted to the main looper before the test inspects the task.
        shadowOf(Looper.getMainLooper()).idle();
        return task;
    }

    /** A device context without desktop settings (the cfg_generated resources are the start's part). */
    private static final N4RootConfig ROOT_CONFIG = new N4RootConfig() {
        @Override
        public N4DesktopType get_Desktop() {
            // No desktop type is given.
            return null;
        }

        @Override
        public N4DeviceContextConfig get_DeviceContext() {
            return new N4DeviceContextConfig() {
                @Override
                public String[] get_allowedRootViewsInWindow() {
                    // An empty list of root views allowed in a window.
                    return new String[0];
                }
            };
        }
    };

    /** The signed-in session, which the cloud back end would give. */
    private static final class SignedInUserConfig extends N4DefaultUserConfig {
        /**
         * Stays null until signIn is called, which is what nobodySignedInIsRefused depends on.
         */
        private AccessInfo m_accessInfo;

        void signIn(PDORef<IndividualContact> staff) {
            // Only the contact is set; the other five AccessInfo parts are null.
            m_accessInfo = new AccessInfo(staff, null, null, null, null, null);
        }

        @Override
        public Promise<Void, ?> ensureLoggedIn(boolean allowLoginDialog, String loginDialogUserId) {
            // Reports the user as already logged in, so no login dialog is ever shown.
            return Promise.when(null);
        }

        @Override
        public AccessInfo getCurrentAccessInfo() {
            return m_accessInfo;
        }
    }

    private static final class TestAction extends N4AbstractAction {
        final String workflow;
        int setups;

        TestAction(String workflow) {
            this.workflow = workflow;
        }

        @Override
        public Promise<ActionBase, ?> setup() {
            // Counts calls, so tests can tell a reused action (still 1) from a fresh setup.
            setups++;
            return Promise.when((ActionBase) this);
        }
    }

    private static final class TestModule extends ApplicationModule {
        TestModule() {
            // FIRST is this module's default workflow, the one started when the application
            // starts.
            super("test.module", "Test", null, new Workflow(FIRST));
        }

        @Override
        public WorkflowDeclaration[] listWorkflows() {
            return new WorkflowDeclaration[] { new WorkflowDeclaration(FIRST, FIRST), new WorkflowDeclaration(SECOND, SECOND) };
        }
    }

    /** An application whose data (with the user rights) is local instead of fetched. */
    private static final class TestApplication extends N4Application {
        /**
         * Returned by getApplicationData, so rights set on it before start() are the ones checked.
         */
        final ApplicationData appData = new ApplicationData("test");
        final List<TestAction> actions = new ArrayList<>();

        TestApplication() {
            super("test");
        }

        @Override
        public Promise<Void, ?> setup() {
            return Promise.when(null);
        }

        @Override
        public ApplicationData getApplicationData() {
            return appData;
        }

        @Override
        public Iterable<Iterable<ApplicationModule>> listModules() {
            // One group holding one TestModule.
            return Collections.<Iterable<ApplicationModule>>singletonList(Collections.<ApplicationModule>singletonList(new TestModule()));
        }

        @Override
        public Action getActionForIdentifier(String actionIdentifier, SupportsNFON parameterData) {
            // Creates and records a new action on every call. The list's size is how tests tell
            // whether a workflow got a new action.
            TestAction action = new TestAction(actionIdentifier);
            actions.add(action);
            return action;
        }
    }
}
