/*
 * Checks that activating an application by reference sets the static
 * N4Config.FEATURE_ONLINE_RESERVATION flag only for the online reservation application id.
 * Activating another application, or null, clears the flag again.
 */
package com.n4.framework.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.n4.framework.graph.applications.ApplicationsHelper;
import com.n4.framework.graph.applications.EnforeApplication;
import com.n4.framework.model.PDORef;

import org.junit.Test;

public class N4ConfigTest {

    @SuppressWarnings("unchecked")
    private static PDORef<EnforeApplication> app(String id) {
        return (PDORef<EnforeApplication>) PDORef.fromURI("n4://graph/enforeapplication/" + id);
    }

    @Test
    public void onlyTheOnlineReservationApplicationSwitchesOnlineReservationOn() {
        N4Config.setActivateEnforeApplicationByRef(app(ApplicationsHelper.N4_APP_ONLINE_RESERVATION_PDO_ID));
        assertTrue(N4Config.FEATURE_ONLINE_RESERVATION);

        N4Config.setActivateEnforeApplicationByRef(app(ApplicationsHelper.N4_APP_ONLINE_STORE_PDO_ID));
        assertFalse(N4Config.FEATURE_ONLINE_RESERVATION);

        // Reservation is switched on first, so the null call has to actively clear the flag rather
        // than find it already false.
        N4Config.setActivateEnforeApplicationByRef(app(ApplicationsHelper.N4_APP_ONLINE_RESERVATION_PDO_ID));
        N4Config.setActivateEnforeApplicationByRef(null);
        assertFalse(N4Config.FEATURE_ONLINE_RESERVATION);
    }
}
