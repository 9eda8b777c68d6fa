package com.n4.android.app.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.util.I18N;
import com.n4.framework.view.fields.input.N4PasswordInputFieldView;
import com.n4.framework.view.text.N4TextView;
import com.n4.framework.view.topbar.N4NavBarView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import backend.Backend;

/**
 * The launcher N4MainActivityTest: the UI test frame, which starts behind the same licence agreement and sign-in as the
 * program (against the back-end replacement, which the server setting points at), then shows its page of sections, whose
 * buttons open their component demos (each saved to target/testframe-&lt;demo&gt;.png).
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

            // the frame's page of sections, in place of the register; each demo button opens its demo without an error
            find(activity, "Kanban");
            for (String demo : DEMOS) {
                ShadowLog.clear();
                tap(activity, find(activity, demo));
                assertFalse(demo, onPage(activity));
                assertNoErrorLogged(demo);
                save(activity, "target/testframe-" + demo.replaceAll("\\W+", "") + ".png");
                if (demo.equals("Header"))
                    assertTrue(N4MainActivityNativeTest.showsText(activity.getWindow().getDecorView(), "Next Step"));
                // back to the page: the top layer's stack (the demo's popup or the main stack) gives up its top
                for (int i = 0; i < 3 && !onPage(activity); i++) {
                    N4ApplicationTask.impl_getMainTopAction().m_impl_topLayer.m_impl_uiStack.pop();
                    idle(2000);
                }
                assertTrue(demo, onPage(activity));
            }
            // the certificates: provisioning (the replacement) certifies a new key of the device, kept as client.p12, which the
            // other button deletes
            ShadowLog.clear();
            tap(activity, find(activity, "Test Request"));
            assertNoErrorLogged("Test Request");
            assertTrue(activity.getFileStreamPath("client.p12").exists());
            tap(activity, find(activity, "Delete Local Chain"));
            assertFalse(activity.getFileStreamPath("client.p12").exists());
        } finally {
            backend.stop();
        }
    }

    /** The demo buttons of the page of sections (N4TestMainController), the activity feed's demo last. */
    private static final String[] DEMOS = { "Input", "Form", "Text", "Drag and Drop", "Kanban", "AssemblyGrid", "DataGrid",
            "DurationGrid (Track)", "DurationGrid (Duration)", "PixelGrid", "Section Selection", "Header", "Footer", "Menu",
            "Dashboard", "Widgets", "CUWOContent", "ProgressBar", "HalfCircle", "FullCircle", "Bar", "Doughnut", "Funnel", "Line",
            "Ribbon", "DEMO" };

    private static void assertNoErrorLogged(String demo) {
        for (ShadowLog.LogItem log : ShadowLog.getLogs())
            assertTrue(demo + ": " + log.msg, log.type < Log.ERROR);
    }

    /** Whether the page of sections shows: the topmost top bar has its title. */
    private static boolean onPage(N4MainActivity activity) {
        View navBar = find(activity.getWindow().getDecorView(), N4NavBarView.class);
        return navBar != null && find(navBar, "N4-Test-App") != null;
    }

    private static void save(N4MainActivity activity, String file) throws IOException {
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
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

    /** Touches the middle of the view, as a finger does, first dragging the page up if the view is below the screen. */
    private static void tap(N4MainActivity activity, View view) {
        assertNotNull(view);
        int[] place = new int[2];
        view.getLocationOnScreen(place);
        View root = activity.getWindow().getDecorView();
        int below = place[1] + view.getHeight() - root.getHeight();
        if (below > 0) {
            float x = root.getWidth() / 2f, y = root.getHeight() - 100;
            long time = SystemClock.uptimeMillis();
            root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int step = 1; step <= 10; step++)
                root.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20, MotionEvent.ACTION_MOVE, x, y - (below + 100) * step / 10f, 0));
            root.dispatchTouchEvent(MotionEvent.obtain(time, time + 300, MotionEvent.ACTION_UP, x, y - below - 100, 0));
            idle(2000);
            view.getLocationOnScreen(place);
        }
        float x = place[0] + view.getWidth() / 2f, y = place[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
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
