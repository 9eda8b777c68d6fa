/*
 * Exercises the static device registry of NFDeviceManagerService. Devices are reported with
 * deviceFound and attached to one of two hosts, and a watcher on one host is told about found and
 * lost devices. The service manager proxy returns each device's serial as its hardware ID, so
 * devices can be looked up by serial. Every attached device is remembered and reported lost in
 * tearDown before the runtime shuts down, because the registry is static and outlives each test.
 */
package com.n4.framework.servicemessage;

import static org.junit.Assert.assertEquals;

import com.n4.framework.N4Instance;
import com.n4.framework.N4RuntimeConfig;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4ServiceManagerAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class NFDeviceManagerServiceTest {

    private static final NFDeviceIdentifier MAGIC_BOX = identifier(0x1101, "MB-7");
    private static final NFDeviceIdentifier OTHER_HOST = identifier(0x1001, "PP-1");

    private final List<NFDeviceInstance> m_onTheBus = new ArrayList<>();

    private static NFDeviceIdentifier identifier(int productId, String serial) {
        return new NFDeviceIdentifier(new NFDeviceDescriptor(0x4E34, productId, null, false, null, false), null, false, serial, true);
    }

    private NFDeviceInstance attach(String serial, NFDeviceIdentifier host) {
        NFDeviceInstance device = new NFDeviceInstance();
        device.setIdentifier(identifier(0x2001, serial));
        device.setHost(host);
        m_onTheBus.add(device);
        NFDeviceManagerService.deviceFound(device);
        return device;
    }

    @Before
    public void setUp() {
        // The SMF daemon names each device by its serial; the runtime runs no dispatcher here.
        N4Factory.getInstance().setServiceManagerAPI((N4ServiceManagerAPI) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {N4ServiceManagerAPI.class},
                (proxy, method, args) -> "createHardwarIdentifier".equals(method.getName()) ? ((NFDeviceInstance) args[0]).getIdentifier().getSerial() : null));
        N4Instance.getInstance().setRuntimeConfig((N4RuntimeConfig) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {N4RuntimeConfig.class}, (proxy, method, args) -> null));
    }

    @After
    public void tearDown() {
        m_onTheBus.forEach(NFDeviceManagerService::deviceLost);
        NFDeviceManagerService.shutDownRuntime();
        N4Factory.getInstance().setServiceManagerAPI(null);
    }

    @Test
    public void theDevicesOfAMagicBoxAreReportedUntilTheSearchEnds() {
        NFDeviceInstance printer = attach("PR-1", MAGIC_BOX);
        attach("SC-1", OTHER_HOST);
        List<String> reports = new ArrayList<>();

        NFDeviceManagerService.watchDevicesOfHost(MAGIC_BOX, (found, lost) -> {
            reports.add(serials(found) + " / " + serials(lost));
            // Returning false once a device has been lost ends the watch, so later attachments
            // produce no further report.
            return lost.isEmpty();
        });
        NFDeviceInstance drawer = attach("CD-1", MAGIC_BOX);
        NFDeviceManagerService.deviceLost(printer);
        attach("PR-2", MAGIC_BOX);

        // The first report lists the device already on the host when the watch starts. SC-1 on the
        // other host never appears, and PR-2, attached after the watch ended, is absent.
        assertEquals(Arrays.asList("[PR-1] / []", "[CD-1] / []", "[] / [PR-1]"), reports);
        // Lookup by hardware ID finds a device attached while the watch ran, because the proxy
        // maps each device to its serial.
        assertEquals(drawer, NFDeviceManagerService.getDeviceForHardwareIDWrapper("CD-1").device);
    }

    private static List<String> serials(List<NFDeviceInstance> devices) {
        List<String> serials = new ArrayList<>();
        devices.forEach(device -> serials.add(device.getIdentifier().getSerial()));
        // Sorted so the text of a report does not depend on the order in which the service lists
        // devices.
        Collections.sort(serials);
        return serials;
    }
}
