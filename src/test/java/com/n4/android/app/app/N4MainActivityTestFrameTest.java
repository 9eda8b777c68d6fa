package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.util.I18N;
import com.n4.framework.view.fields.input.N4PasswordInputFieldView;
import com.n4.framework.view.text.N4TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/**
 * The launcher N4MainActivityTest: the UI test frame, which starts behind the same licence agreement and sign-in as the
 * program (against the back-end replacement, which the server setting points at), then shows its page of sections, whose
 * buttons open their component demos.
 */
@RunWith(RobolectricTestRunner.class)
public class N4MainActivityTestFrameTest {

    @Test
    public void theTestFrameStartsBehindTheLicenceAgreementAndSignInAndItsButtonsOpenTheirDemos() throws Exception {
        Backend backend = N4DefaultUserConfigSignInTest.startBackend();
        try {
            N4Factory.getInstance().getRuntimeConfig().setEnforeHost("localhost:" + backend.port());
            N4MainActivity activity = StartProgram.startActivity("Test").get();
            N4MainActivityNativeTest.assertFirstScreen(activity, "n4.applications.licenseAgreementVC.title");

            tap(activity, find(activity, I18N.translate("n4.applications.licenseAgreementVC.button.agree")));
            tap(activity, find(activity, I18N.translate("n4.applications.licenseAgreementVC.button.agree")));
            tap(activity, find(activity, I18N.translate("n4.ui.auth.login.user.prompt")));
            type(activity, "demo@example.com");
            tap(activity, find(activity.getWindow().getDecorView(), N4PasswordInputFieldView.class));
            type(activity, "demo1234");
            tap(activity, find(activity, I18N.translate("n4.ui.auth.login.login.label")));

            // the frame's page of sections, in place of the register
            View demoButton = find(activity, "Header");
            assertTrue(N4MainActivityNativeTest.showsText(activity.getWindow().getDecorView(), "Kanban"));
            tap(activity, demoButton);
            assertTrue(N4MainActivityNativeTest.showsText(activity.getWindow().getDecorView(), "Next Step"));
        } finally {
            backend.stop();
        }
    }

    /** The topmost view that shows the text, waiting up to 20 s (sign-in answers from another thread). */
    private static View find(N4MainActivity activity, String text) {
        for (int i = 0; i < 200; i++) {
            View found = find(activity.getWindow().getDecorView(), text);
            if (found != null)
                return found;
            idle(100);
        }
        throw new AssertionError("no view shows " + text);
    }

    private static View find(View view, Object textOrClass) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0)
            return null;
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), textOrClass);
                if (found != null)
                    return found;
            }
        }
        return textOrClass.equals(view.getClass()) || view instanceof N4TextView && textOrClass.equals(((N4TextView) view).getText()) ? view : null;
    }

    /** Touches the middle of the view, as a finger does. */
    private static void tap(N4MainActivity activity, View view) {
        assertNotNull(view);
        int[] place = new int[2];
        view.getLocationOnScreen(place);
        float x = place[0] + view.getWidth() / 2f, y = place[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        View root = activity.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x, y, 0));
        idle(3000);
    }

    private static void type(N4MainActivity activity, String text) {
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray()))
            activity.dispatchKeyEvent(key);
        idle(1000);
    }

    /** Runs the main looper for the given time of its clock, in steps that also give other threads real time. */
    private static void idle(long ms) {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
