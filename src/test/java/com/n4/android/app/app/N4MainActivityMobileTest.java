/*
 * Starts the Mobile launcher and checks that it runs in mobile mode as native Android and that its
 * first screen shows the licence agreement's title rather than a welcome.
 */
package com.n4.android.app.app;

import static org.junit.Assert.assertTrue;

import com.n4.framework.view.N4GlobalConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class N4MainActivityMobileTest {

    @Test
    public void thePhoneStartsInMobileModeToTheLicenceAgreement() {
        N4MainActivity activity = StartProgram.startActivity("Mobile").get();

        assertTrue(N4GlobalConfig.USE_MOBILE_MODE && N4GlobalConfig.SYSTEM_IS_ANDROID_NATIVE);
        N4MainActivityNativeTest.assertFirstScreen(activity, "n4.applications.licenseAgreementVC.title");
    }
}
