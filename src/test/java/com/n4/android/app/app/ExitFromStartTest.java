package com.n4.android.app.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import android.view.View;

import com.n4.framework.ui_api.ui.ConfirmActionLabel;
import com.n4.framework.util.I18N;
import com.n4.framework.view.root.container.N4StartupUIView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Exit from where the program offers it: the start-up screen's exit button. On a terminal (Dasher2) that is not set
 * up yet, the start-up screen keeps it in its corner, without an icon. A user who, after the welcome page, disagrees
 * to the licence is left on the start-up screen; the fifth tap on that corner asks for a shutdown, which, as the
 * program may not shut the device down, exits the program: the activity finishes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ExitFromStartTest {

    @Test
    public void theHiddenSequenceOnTheStartupScreenEndsTheProgram() throws Exception {
        N4MainActivity activity = StartProgram.startActivity("Dasher2").get();
        RegisterFromStartTest.save(activity, "target/exit-1-welcome.png");
        tap(activity, ConfirmActionLabel.NEXT.getLocalizedString());
        RegisterFromStartTest.save(activity, "target/exit-2-licence.png");
        tap(activity, I18N.translate("n4.applications.licenseAgreementVC.button.disagree"));
        assertNull(find(root(activity), I18N.translate("n4.applications.licenseAgreementVC.button.agree")));
        RegisterFromStartTest.save(activity, "target/exit-3-startup-screen.png");

        View exit = ((N4StartupUIView) findOf(root(activity), N4StartupUIView.class)).getRightAuxActionView();
        for (int i = 1; i < 5; i++) {
            tap(activity, exit);
            assertFalse(activity.isFinishing());
        }
        tap(activity, exit);
        assertTrue(activity.isFinishing());
    }
}
