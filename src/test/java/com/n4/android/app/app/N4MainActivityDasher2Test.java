package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.Presentation;
import android.view.ViewGroup;

import com.n4.framework.view.N4GlobalConfig;
import com.n4.framework.view.desktop.N4ScreenView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class N4MainActivityDasher2Test {

    @Test
    public void theTerminalWelcomesFirstAndShowsTheCustomerDisplayOnItsSecondScreen() {
        N4MainActivity activity = StartProgram.startActivity("Dasher2").get();

        assertTrue(N4GlobalConfig.SYSTEM_IS_DASHER && !N4GlobalConfig.SYSTEM_IS_ANDROID_NATIVE);
        // a terminal's first start welcomes before the licence agreement
        N4MainActivityNativeTest.assertFirstScreen(activity, "n4.applications.licenseAgreementVC.welcome.title.dasher");
        // the customer display application runs in its own screen view on the presentation display
        Dialog presentation = ShadowDialog.getLatestDialog();
        assertTrue(presentation instanceof Presentation && presentation.isShowing());
        assertEquals(800, ((Presentation) presentation).getDisplay().getWidth());
        ViewGroup content = presentation.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof N4ScreenView);
    }
}
