package com.n4.android.app.app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher N4MainActivityTest: the UI test frame, which starts behind the same licence agreement. */
@RunWith(RobolectricTestRunner.class)
public class N4MainActivityTestFrameTest {

    @Test
    public void theTestFrameStartsBehindTheLicenceAgreement() {
        N4MainActivityNativeTest.assertFirstScreen(StartProgram.startActivity("Test").get(), "n4.applications.licenseAgreementVC.title");
    }
}
