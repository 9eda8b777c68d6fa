package com.n4.framework.servicemessage;

import static org.junit.Assert.assertEquals;

import com.n4.framework.metacompany.devices.Device2Identifier;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;

public class N4Device2KeyTest {

    private static N4Device2Key key(String uuid, String serial, String hardwareID) {
        Device2Identifier identifier = new Device2Identifier();
        identifier.setUuid(uuid);
        identifier.setSerialNumber(serial);
        return new N4Device2Key(identifier, hardwareID);
    }

    @Test
    public void keysOfOneDeviceCountOnceInASet() {
        // The same UUID decides, whether the serials differ or only one side has a serial or a
        // hardware ID.
        N4Device2Key stored = key("U-1", "SN-1", null);
        HashSet<N4Device2Key> known = new HashSet<>(Arrays.asList(stored, key("U-1", "SN-2", null), key("U-1", null, null), key("U-1", "SN-1", "HW-1")));

        assertEquals(1, known.size());
    }
}
