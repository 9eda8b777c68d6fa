/*
 * Signs in through N4DefaultUserConfig against a local Backend loaded from
 * stubs/backend/users.txt. The N4Factory singleton is configured as the program does it, with the
 * host setting pointed at localhost and the Backend's port. The file also provides static helpers
 * other tests import: startBackend, setUpProgram, and succeeded and await, which turn a Promise
 * into a synchronous result by draining the main looper. The test checks that a wrong password
 * fails and leaves the config signed out. It then checks that a correct sign-in yields the user
 * file, an access token, the access info's contact and the organisation file.
 */
package com.n4.framework.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.n4.android.framework.factory.AndroidLocalStorageAccess;
import com.n4.android.framework.factory.N4AndroidRuntimeConfig;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.ui.controller.N4ReleaseNotesAndLicenseAgreementController;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** Sign-in through the program's own user config against the back-end replacement (stubs/backend), reached through the server setting. */
@RunWith(RobolectricTestRunner.class)
public class N4DefaultUserConfigSignInTest {

    private Backend m_backend;
    private N4DefaultUserConfig m_userConfig;

    @Before
    public void setUp() throws Exception {
        m_backend = startBackend();
        m_userConfig = setUpProgram(m_backend);
    }

    @After
    public void tearDown() {
        m_backend.stop();
    }

    @Test
    public void signInFetchesTheUserFileAndAWrongPasswordIsRefused() {
        // await returns a two-element list, and the first element says whether the promise failed.
        List<Object> refused = await(m_userConfig.signIn(null, "demo@example.com", "wrong", null, true));
        assertEquals("failure", refused.get(0));
        assertFalse(m_userConfig.isLoggedIn());

        List<Object> signedIn = await(m_userConfig.signInUser("demo@example.com", "demo1234"));
        // The promise's value is the assertion message, so a failed sign-in shows its error.
        assertEquals(String.valueOf(signedIn.get(1)), "success", signedIn.get(0));
        assertTrue(m_userConfig.isLoggedIn());
        assertEquals("demo@example.com", m_userConfig.getUserFile().getPrimaryEmail());
        assertNotNull(m_userConfig.getAccessToken(m_userConfig.getCurrentOrganization()));
        assertNotNull(m_userConfig.getCurrentAccessInfo().getIndividualContact());
        List<Object> organization = await(m_userConfig.getCurrentOrganizationFile());
        assertEquals(String.valueOf(organization.get(1)), "success", organization.get(0));
        assertEquals("Demo Shop", ((OrganizationFile) organization.get(1)).getOrganizationName().getCommonName());
    }

    public static Backend startBackend() throws Exception {
        // Started with port argument 0; callers read the actual port back through port(). The
        // keystore lives under target.
        return Backend.start(0, Paths.get("stubs/backend/users.txt"), Paths.get("target/backend/keystore.p12"));
    }

    /** The program's storage, runtime and user config, as the application sets them up, with the server setting pointed at the replacement. */
    public static N4DefaultUserConfig setUpProgram(Backend backend) {
        Context context = RuntimeEnvironment.getApplication();
        N4Factory factory = N4Factory.getInstance();
        AndroidLocalStorageAccess storage = new AndroidLocalStorageAccess(context);
        factory.setSystemLocalStorageAccess(storage);
        factory.setOrganizationLocalStorageAccess(storage.getOrganizationLocalStorageAccess());
        factory.setLocalStorageAccess(storage.getUserLocalStorageAccess());
        N4ReleaseNotesAndLicenseAgreementController.storeLicenseAccepted(new N4ReleaseNotesAndLicenseAgreementController.N4ReleaseOrLicenseFileData("license.txt", "", 1L));
        factory.setRuntimeConfig(new N4AndroidRuntimeConfig(context));
        N4DefaultUserConfig userConfig = new N4DefaultUserConfig();
        factory.setUserConfig(userConfig);
        // Must follow setRuntimeConfig, since the host is set on the runtime config just
        // installed; for example "localhost:" plus the Backend's port.
        factory.getRuntimeConfig().setEnforeHost("localhost:" + backend.port());
        return userConfig;
    }

    /** Runs the main looper until the promise is settled, asserts that it succeeded, and gives its value. */
    public static Object succeeded(Promise<?, ?> promise) {
        List<Object> result = await(promise);
        // On failure the message is the error value, and the assertion stops the test before any
        // value is returned.
        assertEquals(String.valueOf(result.get(1)), "success", result.get(0));
        return result.get(1);
    }

    /** Runs the main looper until the promise is settled: ["success" or "failure", value]. */
    public static List<Object> await(Promise<?, ?> promise) {
        List<Object> result = new ArrayList<>();
        // Each handler appends a marker and then the value, so a settled promise always leaves
        // exactly two entries.
        promise.then(value -> { result.add("success"); result.add(value); return null; },
                error -> { result.add("failure"); result.add(error); return null; });
        // Waits at most 30000 ms. A promise still pending after that ends the loop, and the
        // assertion below fails.
        long end = System.currentTimeMillis() + 30000;
        while (result.isEmpty() && System.currentTimeMillis() < end) {
            // Runs tasks queued on the main looper, then sleeps 20 ms so work finishing on other
            // threads can post its result.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt stops the wait early; an unsettled promise then fails with "not
                // settled".
                break;
            }
        }
        assertFalse("not settled", result.isEmpty());
        return result;
    }
}
