/*
 * Drives the licence agreement shown at first start through taps on the activity's window. Every
 * step goes through `tap`, which finds a visible text view by its exact text, dispatches a down/up
 * pair at its centre, and then lets the main looper run for three seconds so the next check sees
 * the settled screen. `find` walks the view tree from the window's decor view and prefers later
 * siblings, so when two views show the same text, the one drawn over the other is hit.
 */
package com.n4.android.app.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.ui.controller.N4ReleaseNotesAndLicenseAgreementController;
import com.n4.framework.util.I18N;
import com.n4.framework.view.text.N4TextView;
import com.n4.framework.view.text.edit.N4TextEditView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The licence agreement on the first start: Disagree in the confirmation alert leaves it unaccepted;
 * Agree, then Agree in the alert, stores the agreement and goes on to the login dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class LicenceAgreementTest {

    /**
     * Translated once and used for two buttons: the agreement's own Agree and the confirmation
     * alert's Agree.
     */
    private static final String AGREE = I18N.translate("n4.applications.licenseAgreementVC.button.agree");

    @Test
    public void agreeingShowsTheLoginDialogThatTakesAUserName() {
        N4MainActivityNative activity = StartProgram.startActivity();
        // A fresh start has no stored agreement.
        assertFalse(N4ReleaseNotesAndLicenseAgreementController.checkLicense());

        // Disagree in the alert: nothing is stored, the agreement stays
        tap(activity, AGREE);
        tap(activity, I18N.translate("n4.applications.licenseAgreementVC.button.disagree"));
        assertFalse(N4ReleaseNotesAndLicenseAgreementController.checkLicense());
        // The login dialog only appears after acceptance.
        assertNull(find(root(activity), I18N.translate("n4.ui.auth.login.title")));

        tap(activity, AGREE);
        // A first Agree only opens the confirmation alert; nothing is stored yet.
        assertNotNull(find(root(activity), I18N.translate("n4.applications.licenseAgreementVC.termsAndCondition.alert.message")));
        // the alert's Agree stands over the agreement's own
        tap(activity, AGREE);

        assertTrue(N4ReleaseNotesAndLicenseAgreementController.checkLicense());
        assertNull(find(root(activity), I18N.translate("n4.applications.licenseAgreementVC.title")));
        assertNotNull(find(root(activity), I18N.translate("n4.ui.auth.login.title")));
        assertNotNull(find(root(activity), I18N.translate("n4.ui.auth.login.password.label")));
        // Touching the prompt focuses the user field, so the key events below go into it.
        tap(activity, I18N.translate("n4.ui.auth.login.user.prompt"));
        // The virtual keyboard map turns each character into its down/up key events.
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("anna".toCharArray()))
            activity.dispatchKeyEvent(key);
        idle();
        // The typed name is now shown by the edit view that took the keys.
        assertNotNull(find(root(activity), "anna"));
    }

    private static View root(N4MainActivityNative activity) {
        return activity.getWindow().getDecorView();
    }

    /** Touches the middle of the topmost view that shows the text, as a finger does. */
    private static void tap(N4MainActivityNative activity, String text) {
        View view = find(root(activity), text);
        assertNotNull("no view shows " + text, view);
        int[] place = new int[2];
        view.getLocationOnScreen(place);
        // Centre of the view: at screen (100, 200) with size 80×40, the touch lands at (140, 220).
        float x = place[0] + view.getWidth() / 2f, y = place[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        root(activity).dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Same down time for both events; the up comes 100 ms later, which makes a short tap.
        root(activity).dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static void idle() {
        // Advances the main looper's clock by 3 s, running posted tasks and animations due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static View find(View view, String text) {
        // Hidden or not yet laid out views are skipped with their whole subtree.
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0)
            return null;
        if (view instanceof ViewGroup) {
            // Children are scanned last to first, so a later sibling, drawn on top, wins over an
            // earlier one with the same text.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        }
        // An edit view is judged here and returns, so the text-view check below never applies to
        // it.
        if (view instanceof N4TextEditView)
            return text.equals(((N4TextEditView) view).getText()) ? view : null;
        return view instanceof N4TextView && text.equals(((N4TextView) view).getText()) ? view : null;
    }
}
