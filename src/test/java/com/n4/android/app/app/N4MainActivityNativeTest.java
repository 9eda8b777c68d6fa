/*
 * Starts the default launcher and checks that its first screen shows the licence agreement's
 * title; the two static helpers are shared by the other launcher tests. assertFirstScreen expects
 * the content's first child to be a screen view that directly holds a laid-out, non-empty desktop.
 * showsText then searches that desktop for a visible text view with exactly the translated text.
 */
package com.n4.android.app.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.util.I18N;
import com.n4.framework.view.text.N4TextView;

import com.n4.framework.view.desktop.N4DesktopView;
import com.n4.framework.view.desktop.N4ScreenView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class N4MainActivityNativeTest {

    @Test
    public void theTabletStartShowsTheLicenceAgreementFirst() {
        // no licence agreement has been accepted yet: the start shows it in a popup, titled
        assertFirstScreen(StartProgram.startActivity(), "n4.applications.licenseAgreementVC.title");
    }

    /** The launcher's screen holds the desktop, laid out, showing the text of the given key. */
    static void assertFirstScreen(N4MainActivity activity, String titleKey) {
        assertFalse(activity.isFinishing());
        ViewGroup content = activity.findViewById(android.R.id.content);
        N4ScreenView screen = (N4ScreenView) content.getChildAt(0);
        N4DesktopView desktop = screen.getDesktopView();
        assertSame(screen, desktop.getParent());
        assertTrue(desktop.getWidth() > 0 && desktop.getHeight() > 0);
        assertTrue(desktop.getChildCount() > 0);
        assertTrue(showsText(desktop, I18N.translate(titleKey)));
    }

    /**
     * Skips any view that is hidden or has zero width, and all its children with it, so text that
     * is not yet measured does not count; the match is exact, by equals on the view's text.
     */
    static boolean showsText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0)
            return false;
        if (view instanceof N4TextView && text.equals(((N4TextView) view).getText()))
            return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text))
                    return true;
            }
        }
        return false;
    }
}
