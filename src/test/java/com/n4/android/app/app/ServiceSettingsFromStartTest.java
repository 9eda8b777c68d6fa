/*
 * Opens the service settings workflow on an onboarded device and checks both the screen and the
 * stored state. Each test gets its own back end, started before it and stopped after it. The test
 * reads translated texts built from the SETTINGS prefix, taps "Yes" on the
 * overlapping-reservations toggle, then fetches the order singleton to check that its reservation
 * configuration holds the new value.
 */
package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.await;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.jobs.OrderSingleton;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.util.I18N;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * Service settings (workflow_service_settings) from the start on an onboarded device: the reservation settings show with
 * each setting's description for its current value; "Yes" on overlapping reservations shows its other description and
 * the reservation configuration is stored with it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ServiceSettingsFromStartTest {

    /**
     * Key prefix shared by every lookup below; each one appends a suffix, for example SETTINGS +
     * "title".
     */
    private static final String SETTINGS = "n4.applications.enforePOS.service.controller.settings.reservationSettings.";

    private Backend m_backend;

    @Before
    public void startBackend() throws Exception {
        m_backend = N4DefaultUserConfigSignInTest.startBackend();
    }

    @After
    public void stopBackend() {
        // Runs after each test even when an assertion fails, so the back end is always stopped.
        m_backend.stop();
    }

    @Test
    public void theReservationSettingsShow() throws Exception {
        // The empty lambda adds nothing to the onboarded data.
        N4MainActivityNative activity = RegisterFromStartTest.startOnOnboardedDevice(m_backend, channel -> { }, "workflow_service_settings");
        idle(2);
        assertNotNull(find(root(activity), I18N.translate(SETTINGS + "title")));
        // The disabled description before any tap shows that the setting starts off.
        assertNotNull(find(root(activity), I18N.translate(SETTINGS + "allowOverlappingReservations.disabledDescription")));
        RegisterFromStartTest.save(activity, "target/service-settings-1.png");

        assertNotNull(find(root(activity), I18N.translate(SETTINGS + "checkoutMode.manual.description")));

        // toggle climbs from the label to its Yes/No field, so "Yes" is looked up only inside that
        // field.
        tap(activity, find(SalesSettingKeptFromStartTest.toggle(activity, I18N.translate(SETTINGS + "allowOverlappingReservations.label")),
                I18N.translate("n4.ui.generic.fields.basic.boolean.texttoggle.yes")));
        // Gives the store request time to finish, so the fetch below sees the change.
        idle(3);
        assertNotNull(find(root(activity), I18N.translate(SETTINGS + "allowOverlappingReservations.enabledDescription")));
        // Element 1 of the awaited result is a CommandResult whose primaryResult is the stored
        // singleton.
        OrderSingleton stored = (OrderSingleton) ((CommandResult<?, ?>) await(OrderSingleton.getSingleton()).get(1)).primaryResult;
        assertEquals(Boolean.TRUE, stored.getReservationConfiguration().getAllowOverlappingReservations());
        RegisterFromStartTest.save(activity, "target/service-settings-2-toggled.png");
    }
}
