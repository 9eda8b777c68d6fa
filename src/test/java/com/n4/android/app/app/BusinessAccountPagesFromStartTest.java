package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;

import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.util.I18N;
import com.n4.framework.view.text.N4StructuredTextView;

import android.content.Intent;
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
 * The business account's staff planning, external services and public profile, each opened through the program's
 * intent on an onboarded device: the staff planning shows its month, week and day tabs, the external services their
 * page, the account settings the device's remote access (not available here); the public profile (shown with the
 * feature preview that the account settings turn on) takes an about text, which the organization file read again from
 * the back end keeps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class BusinessAccountPagesFromStartTest {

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
    public void theStaffPlanningExternalServicesAndPublicProfileOpen() throws Exception {
        N4MainActivityNative activity = RegisterFromStartTest.startOnOnboardedDevice(m_backend, channel -> { }, "workflow_businessAccount_staffplanning");
        RegisterFromStartTest.save(activity, "target/account-staffplanning.png");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.shiftPlanning.title")));
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.actions.service.shiftPlanning.tab.week")));

        open(activity, "workflow_businessAccount_externalServices");
        RegisterFromStartTest.save(activity, "target/account-externalservices.png");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.businessAccount.action.externalServices.menu")));

        // the account settings: the device's remote access says that it is not available here, by its text
        open(activity, "workflow_businessAccount_settings");
        RegisterFromStartTest.save(activity, "target/account-settings.png");
        String remote = I18N.translate("n4.ui.generic.sidebar.settings.device.remoteaccess.error.notavailable");
        assertTrue(remote, !remote.startsWith("n4.") && shows(root(activity), remote));
        // the Application section's Version: the program's versionName and versionCode, as its manifest gives them
        assertNotNull(find(root(activity), "0.1.0.214.10000"));

        // the public profile, with the feature preview that the account settings' field sets
        N4DefaultUserConfig.updateFeaturePreviewFlags("opr-preview");
        open(activity, "workflow_businessAccount_publicProfile");
        RegisterFromStartTest.save(activity, "target/account-publicprofile.png");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.businessAccount.missionSection.label")));
        tap(activity, find(root(activity), I18N.translate("n4.applications.businessAccount.aboutField.cta")));
        type(activity, "Fresh bread daily");
        idle(2);
        RegisterFromStartTest.save(activity, "target/account-publicprofile-about.png");
        // leaving the page saves the text; the organization file read again from the back end has it
        open(activity, "workflow_businessAccount_overview");
        OrganizationFile file = (OrganizationFile) succeeded(N4Factory.getInstance().getUserConfig().getCurrentOrganizationFile(true));
        assertEquals("Fresh bread daily", file.getAbout());
    }

    /** Whether a structured text (which keeps its markup) shows the text. */
    private static boolean shows(View view, String text) {
        if (view instanceof N4StructuredTextView && String.valueOf(((N4StructuredTextView) view).getText()).contains(text))
            return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            if (shows(((ViewGroup) view).getChildAt(i), text))
                return true;
        return false;
    }

    /** Another program asks for the workflow through the program's intent. */
    private static void open(N4MainActivityNative activity, String workflow) {
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", workflow));
        idle(6);
    }
}
