/*
 * Starts the Rudolf launcher and checks that both the new-hardware flag and the Dasher flag are
 * set, so its first screen shows the same Dasher welcome title as the Dasher2 test.
 */
package com.n4.android.app.app;

import static org.junit.Assert.assertTrue;

import com.n4.framework.view.N4GlobalConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class N4MainActivityRudolfTest {

    @Test
    public void theNewTerminalLoadsItsCameraScannerAndWelcomesFirst() {
        N4MainActivity activity = StartProgram.startActivity("Rudolf").get();

        assertTrue(N4GlobalConfig.SYSTEM_IS_NEW_ENFORE_HARDWARE && N4GlobalConfig.SYSTEM_IS_DASHER);
        N4MainActivityNativeTest.assertFirstScreen(activity, "n4.applications.licenseAgreementVC.welcome.title.dasher");
    }
}
