/*
 * Tests that N4DeviceService starts its client action only once its device has been reported, and
 * how resume, suspend and dispose move its state. RecordingService overrides the start and stop
 * hooks to record their calls instead of reaching hardware. setUp installs proxies on the
 * N4Factory and N4Instance singletons and gives the scale the serial "SC-9" that each service is
 * created with. Devices are reported through static calls on NFDeviceManagerService, so that state
 * outlives a test and tearDown has to take the scale away again.
 */
package com.n4.framework.servicemessage.deviceservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.n4.framework.N4Instance;
import com.n4.framework.N4RuntimeConfig;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4ServiceManagerAPI;
import com.n4.framework.servicemessage.NFDeviceDescriptor;
import com.n4.framework.servicemessage.NFDeviceIdentifier;
import com.n4.framework.servicemessage.NFDeviceInstance;
import com.n4.framework.servicemessage.NFDeviceManagerService;
import com.n4.framework.ui_api.ui.device.DeviceServiceState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Proxy;

public class N4DeviceServiceTest {

    /** Records the device its client action is started on. */
    private static final class RecordingService extends N4DeviceService {
        /**
         * Null until startClientAction runs; the first test reads it to see that resume started
         * nothing while no device was reported.
         */
        NFDeviceManagerService.N4DeviceInstance startedOn;
        /**
         * Set by stopClientAction; disposeStopsTheRunningClientAction checks it after dispose.
         */
        boolean stopped;

        /**
         * The hardware ID must equal the scale's serial, since the service-manager proxy turns a
         * device into its serial as its hardware identifier.
         */
        RecordingService(String hardwareID) {
            super(hardwareID);
        }

        /**
         * Returning true reports a successful start, which the first test expects to leave the
         * service ACTIVE.
         */
        @Override
        boolean startClientAction(NFDeviceManagerService.N4DeviceInstance device) {
            startedOn = device;
            return true;
        }

        @Override
        boolean stopClientAction() {
            stopped = true;
            return true;
        }
    }

    /**
     * One scale per test instance; setUp gives it its identifier before each test.
     */
    private final NFDeviceInstance m_scale = new NFDeviceInstance();

    @Before
    public void setUp() {
        // The SMF daemon names each device by its serial; the runtime runs no dispatcher here.
        N4Factory.getInstance().setServiceManagerAPI((N4ServiceManagerAPI) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {N4ServiceManagerAPI.class},
                (proxy, method, args) -> "createHardwarIdentifier".equals(method.getName()) ? ((NFDeviceInstance) args[0]).getIdentifier().getSerial() : null));
        // Every runtime-config call answers null.
        N4Instance.getInstance().setRuntimeConfig((N4RuntimeConfig) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {N4RuntimeConfig.class}, (proxy, method, args) -> null));
        // The serial "SC-9" in this identifier is what createHardwarIdentifier returns for the
        // scale.
        m_scale.setIdentifier(new NFDeviceIdentifier(new NFDeviceDescriptor(0x4E34, 0x3001, null, false, null, false), null, false, "SC-9", true));
    }

    @After
    public void tearDown() {
        // The scale is removed and the runtime shut down before the factory's service manager API
        // is reset, so the next test starts with no scale reported.
        NFDeviceManagerService.deviceLost(m_scale);
        NFDeviceManagerService.shutDownRuntime();
        N4Factory.getInstance().setServiceManagerAPI(null);
    }

    @Test
    public void resumeStartsTheServiceOnItsDeviceOnlyWhileTheDeviceIsThere() {
        RecordingService service = new RecordingService("SC-9");

        // Before deviceFound no device matches, so resume starts nothing and the state stays
        // UNCONFIGURED.
        service.resume();
        assertNull(service.startedOn);
        assertEquals(DeviceServiceState.UNCONFIGURED, service.getCurrentState());

        NFDeviceManagerService.deviceFound(m_scale);
        service.resume();
        // The instance handed to the start hook wraps the very scale that was reported.
        assertEquals(m_scale, service.startedOn.device);
        assertEquals(DeviceServiceState.ACTIVE, service.getCurrentState());

        service.suspend();
        assertEquals(DeviceServiceState.SUSPENDED, service.getCurrentState());
    }

    @Test
    public void disposeStopsTheRunningClientAction() {
        RecordingService service = new RecordingService("SC-9");
        NFDeviceManagerService.deviceFound(m_scale);
        // resume comes first so there is a running client action for dispose to stop.
        service.resume();

        service.dispose();
        assertTrue(service.stopped);
        // After dispose the state falls back to UNCONFIGURED, not SUSPENDED.
        assertEquals(DeviceServiceState.UNCONFIGURED, service.getCurrentState());
    }
}
