package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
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

import com.n4.android.framework.factory.N4AndroidRuntimeConfig;
import com.n4.framework.N4Environment;
import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.util.I18N;
import com.n4.framework.view.fields.input.N4PasswordInputFieldView;
import com.n4.framework.view.text.N4StructuredTextView;
import com.n4.framework.view.text.N4TextView;
import com.n4.framework.view.text.edit.N4TextEditView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Delayed;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/**
 * Sign-in from the start against the back-end replacement: after the licence agreement, the login dialog with the
 * server setting pointed at the replacement; a wrong password shows the program's message and the dialog stays, the
 * right one signs the user of the replacement's data file in with the access info of their organization.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SignInTest {

    private Backend m_backend;

    @Before
    public void startBackend() throws Exception {
        m_backend = N4DefaultUserConfigSignInTest.startBackend();
    }

    @After
    public void stopBackend() {
        m_backend.stop();
    }

    @Test
    public void aWrongPasswordStaysOnTheDialogAndTheRightOneSignsIn() {
        N4MainActivityNative activity = StartProgram.startActivity();
        // the program's own server setting, which the login dialog's Server field sets
        N4Factory.getInstance().getRuntimeConfig().setEnforeHost("localhost:" + m_backend.port());
        String agree = I18N.translate("n4.applications.licenseAgreementVC.button.agree");
        tap(activity, agree);
        tap(activity, agree);

        tap(activity, I18N.translate("n4.ui.auth.login.user.prompt"));
        type(activity, "demo@example.com");
        typePassword(activity, "wrong");
        tap(activity, I18N.translate("n4.ui.auth.login.login.label"));
        N4DefaultUserConfig userConfig = N4Factory.getInstance().getUserConfig();
        assertFalse(userConfig.isLoggedIn());
        assertNotNull(find(root(activity), I18N.translate("n4.ui.auth.login.error.unknown.message")));
        assertNotNull(find(root(activity), "demo@example.com"));

        typePassword(activity, "demo1234");
        tap(activity, I18N.translate("n4.ui.auth.login.login.label"));
        assertTrue(userConfig.isLoggedIn());
        assertEquals("demo@example.com", userConfig.getUserFile().getPrimaryEmail());
        assertEquals(userConfig.getCurrentAccessInfo().getOrganization().getID(), userConfig.getCurrentOrganization());
        assertNull(find(root(activity), I18N.translate("n4.ui.auth.login.password.label")));
    }

    static View root(N4MainActivity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Touches the middle of the topmost view that shows the text, as a finger does, and lets the program answer. */
    static void tap(N4MainActivity activity, String text) {
        View view = find(root(activity), text);
        assertNotNull("no view shows " + text, view);
        tap(activity, view);
    }

    static void tap(N4MainActivity activity, View view) {
        int[] place = new int[2];
        view.getLocationOnScreen(place);
        float x = place[0] + view.getWidth() / 2f, y = place[1] + view.getHeight() * 3 / 4f;
        long time = SystemClock.uptimeMillis();
        root(activity).dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        root(activity).dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x, y, 0));
        idle(4);
    }

    static void type(N4MainActivity activity, String text) {
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray()))
            activity.dispatchKeyEvent(key);
        idle(1);
    }

    private static void typePassword(N4MainActivity activity, String password) {
        View field = findOf(root(activity), N4PasswordInputFieldView.class);
        assertNotNull("no password field", field);
        tap(activity, field);
        type(activity, password);
    }

    /** The steps that idle has run since it last saw the program's background work (the first ones still wait 100 ms). */
    private static int s_quietSteps = 6;

    /** Runs the main looper for the given seconds, each step also waiting in real time while the program's background work (such as a request to the back end) is under way. */
    static void idle(int seconds) {
        for (int ms = 0; ms < seconds * 1000; ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // the real wait only while the program's background work runs or is due within the seconds left, and for
                // half a second after it: what it sets off untracked follows within that (the back end's event stream
                // looks for a change's notification every 200 ms, and hands it on through the event source's threads)
                if (busy(seconds * 1000 - ms))
                    s_quietSteps = 0;
                Thread.sleep(s_quietSteps++ <= 5 ? 100 : 2);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * Whether the program's worker threads (the runtime config's pool, which runs its HTTP requests) run or hold a task,
     * or its delay executor holds one (not cancelled) due within the given milliseconds.
     */
    private static boolean busy(long withinMs) {
        try {
            Field field = N4AndroidRuntimeConfig.class.getDeclaredField("m_threadPool");
            field.setAccessible(true);
            ThreadPoolExecutor pool = (ThreadPoolExecutor) field.get(N4Factory.getInstance().getRuntimeConfig());
            if (pool != null && (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()))
                return true;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return true;
        }
        ScheduledThreadPoolExecutor delays = N4Environment.getDelayExecutor();
        if (delays.getActiveCount() > 0)
            return true;
        for (Runnable task : delays.getQueue().toArray(new Runnable[0]))
            if (!((Future<?>) task).isCancelled() && ((Delayed) task).getDelay(TimeUnit.MILLISECONDS) < withinMs)
                return true;
        return false;
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0)
            return null;
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        }
        if (view instanceof N4TextView)
            return text.equals(((N4TextView) view).getText()) ? view : null;
        if (view instanceof N4TextEditView)
            return text.equals(String.valueOf(((N4TextEditView) view).getText())) ? view : null;
        return view instanceof N4StructuredTextView && text.equals(String.valueOf(((N4StructuredTextView) view).getText())) ? view : null;
    }

    static View findOf(View view, Class<?> type) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0)
            return null;
        if (type.isInstance(view))
            return view;
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = findOf(((ViewGroup) view).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
