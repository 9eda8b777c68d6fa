/*
 * Checks that a failed fetch of reservable table resources is not reused. setUp signs in against
 * the back-end replacement and clears the two cached global entries holding the last list and the
 * last promise, so a result from another test cannot leak in. The test points the host at a closed
 * port, expects a failure, then restores the replacement's port and expects the next call to
 * succeed.
 */
package n4.applications.enforePOS.service.controller.settings;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.await;
import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;
import static org.junit.Assert.assertEquals;

import com.n4.framework.N4Environment;
import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.factory.N4Factory;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The reservable table resources, fetched against the back-end replacement. */
@RunWith(RobolectricTestRunner.class)
public class N4TableReservationSettingsTest {

    private Backend m_backend;

    @Before
    public void setUp() throws Exception {
        m_backend = N4DefaultUserConfigSignInTest.startBackend();
        succeeded(N4DefaultUserConfigSignInTest.setUpProgram(m_backend).signInUser("demo@example.com", "demo1234"));
        // Setting both entries to null empties the cache before each test.
        N4Environment.setCachedGlobalData("n4.ReservableResource.lastList", null);
        N4Environment.setCachedGlobalData("n4.ReservableResource.lastPromise", null);
    }

    @After
    public void tearDown() {
        m_backend.stop();
    }

    @Test
    public void aFailedFetchIsRetriedOnTheNextCall() throws Exception {
        // the server can't be reached once: the fetch fails
        int closedPort;
        // Port 0 makes the system pick a free port; try-with-resources closes the socket, so
        // nothing listens there and the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        N4Factory.getInstance().getRuntimeConfig().setEnforeHost("localhost:" + closedPort);
        // The awaited result's first element is "failure" when the promise fails.
        assertEquals("failure", await(N4TableReservationSettings.getReservableResource()).get(0));

        // reachable again, the next call fetches anew
        N4Factory.getInstance().getRuntimeConfig().setEnforeHost("localhost:" + m_backend.port());
        // This succeeds only if the earlier failed promise was dropped rather than kept as the
        // cached answer.
        succeeded(N4TableReservationSettings.getReservableResource());
    }
}
