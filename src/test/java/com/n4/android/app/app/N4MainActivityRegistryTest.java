/*
 * Starts the Enfore and ConnectedCustomer launchers and checks, for each, that the first screen is
 * the licence agreement. It also checks that the factory's main application has the expected
 * class, identifier and title. One private helper does every check, so both tests stay alike.
 */
package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.ui_api.app.Application;

import n4.applications.connectedCustomer.app.N4ConnectedCustomerApplication;
import n4.applications.enfore.app.N4EnforeApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The launchers that start an application of the registry (json/RegisteredApplications.json) by its scheme:
 * enfore and connectedCustomer start behind the licence agreement, as the other launchers do.
 */
@RunWith(RobolectricTestRunner.class)
public class N4MainActivityRegistryTest {

    @Test
    public void enforeStartsFromTheRegistryBehindTheLicenceAgreement() {
        assertRegisteredApplication("Enfore", N4EnforeApplication.class, "n4-enfore", "enfore");
    }

    @Test
    public void connectedCustomerStartsFromTheRegistryBehindTheLicenceAgreement() {
        assertRegisteredApplication("ConnectedCustomer", N4ConnectedCustomerApplication.class, "n4-connected-customer", "connectedCustomer");
    }

    /**
     * The scheme is compared with the application info's identifier; the title is compared with
     * the info's title as a plain string, not looked up as a translation key.
     */
    private static void assertRegisteredApplication(String launcher, Class<?> applicationClass, String scheme, String title) {
        N4MainActivityNativeTest.assertFirstScreen(StartProgram.startActivity(launcher).get(), "n4.applications.licenseAgreementVC.title");
        Application application = N4Factory.getInstance().getMainApplication();
        assertTrue(applicationClass.isInstance(application));
        assertEquals(scheme, application.info().identifier);
        assertEquals(title, application.info().title);
    }
}
