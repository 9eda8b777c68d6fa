package com.n4.framework.ui_api.ui.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.n4.framework.graph.applications.EnforeApplication;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.model.PDORef;
import com.n4.framework.organization.devices.DeviceServiceType;
import com.n4.framework.organization.devices.OnboardedApplicationInfo;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class DeviceHelperTest {

    @Test
    public void matchingServiceTypesPutTheRequestedTypeFirstWithinItsKind() {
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

        assertTrue(DeviceHelper.isDeviceOnboardedForApplication(device, (PDORef<EnforeApplication>) PDORef.fromURI("n4://graph/enforeapplication/5978c5c2837db7621432cce3")));
        assertFalse(DeviceHelper.isDeviceOnboardedForApplication(device, reservation));
        assertFalse(DeviceHelper.isDeviceOnboardedForApplication(null, store));
    }
}
