/*
 * Checks two static rules of SMFBase. A device host may have its organization context changed
 * depending on its product ID and whether a serial is set. Setting the context with no host calls
 * the callback once with a null action and no timeout.
 */
package com.n4.framework.servicemessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.n4.framework.servicemessage.provisioning.ResultCode;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class SMFBaseTest {

    private static NFDeviceIdentifier host(int productId, String serial, boolean serialSet) {
        NFDeviceDescriptor descriptor = new NFDeviceDescriptor(0x4E34, productId, "Enfore", true, "Paypad", true);
        return new NFDeviceIdentifier(descriptor, "8f14e45f-ceea-467f-a0d6-2b5d0b1e8f5a", true, serial, serialSet);
    }

    @Test
    public void onlyAPaypadHostWithASerialMayTakeAnOrganizationContext() {
        assertTrue(SMFBase.mayChangeOrganizationContextOfDeviceHost(host(0x1001, "PP-0042", true)));
        // Same product ID, but no serial is set, so the change is refused.
        assertFalse(SMFBase.mayChangeOrganizationContextOfDeviceHost(host(0x1001, null, false)));
        // A serial alone is not enough when the product ID is 0x1101.
        assertFalse(SMFBase.mayChangeOrganizationContextOfDeviceHost(host(0x1101, "PP-0042", true)));
    }

    @Test
    public void withoutAHostTheCallbackGetsNoAction() {
        List<Object[]> calls = new ArrayList<>();
        NFDeviceConnection connection = new NFDeviceConnection(NFDeviceConnectionType.IP, "192.168.0.5", "11111", null, false);

        SMFBase.setOrganizationContextOfDeviceHost(null, connection, "5f1a2b3c4d5e6f7a8b9c0d1e", (ClientAction<ResultCode> action, boolean timedOut) -> {
            calls.add(new Object[] {action, timedOut});
            return false;
        });

        assertEquals(1, calls.size());
        // The callback runs before the method returns, so a caller waiting on it gets an answer
        // even though there is no host to ask.
        assertNull(calls.get(0)[0]);
        assertEquals(Boolean.FALSE, calls.get(0)[1]);
    }
}
