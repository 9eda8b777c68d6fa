package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;

import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.util.I18N;
import com.n4.framework.view.topbar.N4RightActionAreaView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * The reservation manager (workflow_service_reservationManager) from the start on an onboarded device: its reservations
 * and occupancy views are offered, and the top bar's add action opens a new reservation at its choice of service.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ReservationManagerFromStartTest {

    private static final String SERVICE = "n4.applications.enforePOS.service.";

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
    public void theManagerOpensAndOffersANewReservation() throws Exception {
        N4MainActivityNative activity = RegisterFromStartTest.startOnOnboardedDevice(m_backend, channel -> { }, "workflow_service_reservationManager");
        idle(4);
        assertNotNull(find(root(activity), I18N.translate(SERVICE + "viewswitcher.reservations.label")));
        assertNotNull(find(root(activity), I18N.translate(SERVICE + "viewswitcher.occupancy.label")));
        RegisterFromStartTest.save(activity, "target/reservations-1-manager.png");

        tap(activity, findOf(root(activity), N4RightActionAreaView.class));
        idle(2);
        assertNotNull(find(root(activity), I18N.translate(SERVICE + "newreservation.guidedflow.step.select.title")));
        RegisterFromStartTest.save(activity, "target/reservations-2-new.png");
    }
}
