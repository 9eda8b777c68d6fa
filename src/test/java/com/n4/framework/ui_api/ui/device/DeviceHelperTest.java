/*
 * Checks two DeviceHelper lookups. The first is the ordered list of service types that can serve a
 * requested type. The second is whether a device is onboarded for an application reference,
 * including a null device.
 */
package com.n4.framework.ui_api.ui.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.n4.framework.N4Instance;
import com.n4.framework.N4UserConfig;
import com.n4.framework.graph.applications.EnforeApplication;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.model.PDORef;
import com.n4.framework.organization.devices.DeviceServiceType;
import com.n4.framework.organization.devices.OnboardedApplicationInfo;
import com.n4.framework.util.LocalStorageAccess;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DeviceHelperTest {

    /**
     * A new Device2 draws its ID from MongoID, which keeps the machine part in the local storage
     * that the host installs on N4Instance at start; here a plain map stands for it. It also notes
     * the signed-in user and application from the user config: nobody is signed in here.
     */
    @BeforeClass
    public static void installLocalStorage() {
        // Backed by a plain HashMap, so stored items last only for this run. Each getter casts
        // what was stored, so reading a key as another type than it was written with throws
        // ClassCastException.
        final Map<String, Object> items = new HashMap<>();
        N4Instance.getInstance().setLocalStorageAccess(new LocalStorageAccess() {
            public int getIntItem(String key, int defaultValue) { return (Integer) items.getOrDefault(key, defaultValue); }
            public void setIntItem(String key, int value) { items.put(key, value); }
            public long getLongItem(String key, long defaultValue) { return (Long) items.getOrDefault(key, defaultValue); }
            public void setLongItem(String key, long value) { items.put(key, value); }
            public String getStringItem(String key, String defaultValue) { return (String) items.getOrDefault(key, defaultValue); }
            public void setStringItem(String key, String value) { items.put(key, value); }
            public void removeItem(String key) { items.remove(key); }
            // There is nothing to persist, so flush always reports success.
            public boolean flush() { return true; }
            public File getTempFilesRoot() { return new File(System.getProperty("java.io.tmpdir")); }
        });
        // The proxy answers null to every N4UserConfig call; a method with a primitive return type
        // would throw NullPointerException when called through it.
        N4Instance.getInstance().setUserConfig((N4UserConfig) Proxy.newProxyInstance(DeviceHelperTest.class.getClassLoader(),
                new Class<?>[] {N4UserConfig.class}, (proxy, method, args) -> null));
    }

    @Test
    public void matchingServiceTypesPutTheRequestedTypeFirstWithinItsKind() {
        // The requested type comes first, followed by the other types of its kind in the order
        // listed. A cash drawer has no others and matches only itself.
        assertEquals(Arrays.asList(DeviceServiceType.ASSEMBLY_SLIP_PRINTING, DeviceServiceType.RECEIPT_PRINTING,
                        DeviceServiceType.LABEL_PRINTING, DeviceServiceType.PAGE_PRINTING),
                DeviceHelper.getMatchingServiceTypes(DeviceServiceType.ASSEMBLY_SLIP_PRINTING));
        assertEquals(Arrays.asList(DeviceServiceType.ID_BARCODESCANNING, DeviceServiceType.RESOURCE_BARCODESCANNING),
                DeviceHelper.getMatchingServiceTypes(DeviceServiceType.ID_BARCODESCANNING));
        assertEquals(Collections.singletonList(DeviceServiceType.CASH_DRAWER),
                DeviceHelper.getMatchingServiceTypes(DeviceServiceType.CASH_DRAWER));
    }

    @Test
    public void deviceIsOnboardedOnlyForTheApplicationsItLists() {
        PDORef<EnforeApplication> store = (PDORef<EnforeApplication>) PDORef.fromURI("n4://graph/enforeapplication/5978c5c2837db7621432cce3");
        PDORef<EnforeApplication> reservation = (PDORef<EnforeApplication>) PDORef.fromURI("n4://graph/enforeapplication/5978c5c2837db7621432cce4");
        Device2 device = new Device2();
        OnboardedApplicationInfo info = new OnboardedApplicationInfo();
        info.setApplication(store);
        device.getOnboardedApplications().add(info);

        // A fresh PDORef is parsed from the same URI as store rather than reusing store, so the
        // lookup must match references by value, not by identity.
        assertTrue(DeviceHelper.isDeviceOnboardedForApplication(device, (PDORef<EnforeApplication>) PDORef.fromURI("n4://graph/enforeapplication/5978c5c2837db7621432cce3")));
        assertFalse(DeviceHelper.isDeviceOnboardedForApplication(device, reservation));
        // A null device gives false instead of an exception.
        assertFalse(DeviceHelper.isDeviceOnboardedForApplication(null, store));
    }
}
