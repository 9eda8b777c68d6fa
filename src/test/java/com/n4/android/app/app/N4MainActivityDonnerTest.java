/*
 * Starts the Donner launcher and checks that the global flags mark a Donner device in mobile mode
 * and that its first screen shows the Donner welcome title.
 */
package com.n4.android.app.app;

import static org.junit.Assert.assertTrue;

import com.n4.framework.view.N4GlobalConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class N4MainActivityDonnerTest {

    @Test
    public void theHandheldStartsInMobileModeAndWelcomesFirst() {
        N4MainActivity activity = StartProgram.startActivity("Donner").get();

        assertTrue(N4GlobalConfig.SYSTEM_IS_DONNER && N4GlobalConfig.USE_MOBILE_MODE);
        N4MainActivityNativeTest.assertFirstScreen(activity, "n4.applications.licenseAgreementVC.welcome.title.donner");
    }
}
