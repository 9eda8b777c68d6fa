package com.n4.framework.servicemessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.n4.framework.servicemessage.pairing.NFPairingResult;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SMFTest {

    @Test
    public void withNoDeviceBusNoHostProvidesTheServiceAndPairingIsAnsweredAtOnce() {
        // The library is loaded as N4MainActivity.setupSMF loads it.
        SMF.loadLibrary();
        final List<ClientAction<NFPairingResult>> actions = new ArrayList<>();
        final List<Boolean> timeouts = new ArrayList<>();

        SMF.pairService(new NFDeviceService(), false, (action, timedOut) -> {
            actions.add(action);
            timeouts.add(timedOut);
            return false;
        });

        assertEquals(1, actions.size());
        assertNull(actions.get(0));
        assertFalse(timeouts.get(0));
    }
}
