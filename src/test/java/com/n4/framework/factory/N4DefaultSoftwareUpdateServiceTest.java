/*
 * checkNeedUpdate is true only when its second version is higher: 2.4.1 to 2.5.0 needs an update,
 * while a lower or equal second version does not.
 */
package com.n4.framework.factory;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class N4DefaultSoftwareUpdateServiceTest {

    @Test
    public void onlyANewerRemoteVersionNeedsAnUpdate() {
        assertTrue(N4DefaultSoftwareUpdateService.checkNeedUpdate("2.4.1", "2.5.0"));
        assertFalse(N4DefaultSoftwareUpdateService.checkNeedUpdate("2.5.0", "2.4.1"));
        assertFalse(N4DefaultSoftwareUpdateService.checkNeedUpdate("2.5.0", "2.5.0"));
    }
}
