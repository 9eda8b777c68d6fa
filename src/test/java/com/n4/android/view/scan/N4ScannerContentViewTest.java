/*
 * Checks that a scanner content view attached and detached without a camera leaves
 * FLAG_KEEP_SCREEN_ON cleared on the activity window. This holds both before the camera permission
 * is granted and after it is granted. setUp turns on the static
 * N4Config.FEATUREPREVIEW_CODE_SCAN_BETA flag before building N4MainActivityNative, and tearDown
 * resets it because the flag outlives the test.
 */
package com.n4.android.view.scan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.WindowManager;

import com.n4.android.app.app.N4MainActivity;
import com.n4.android.app.app.N4MainActivityNative;
import com.n4.framework.util.N4Config;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class N4ScannerContentViewTest {

    private N4MainActivity m_activity;

    @Before
    public void setUp() {
        // Set before the activity is built. Being static, it would leak into later tests if
        // tearDown did not clear it.
        N4Config.FEATUREPREVIEW_CODE_SCAN_BETA = true;
        m_activity = Robolectric.buildActivity(N4MainActivityNative.class).get();
    }

    @After
    public void tearDown() {
        N4Config.FEATUREPREVIEW_CODE_SCAN_BETA = false;
    }

    @Test
    public void theScanditScannerClosesWithoutACamera() {
        // Closed while the camera permission is still asked for: nothing was started.
        N4ScannerContentView waiting = new N4ScannerContentView(m_activity, null);
        // Lifecycle callbacks are invoked directly; the view is never added to a window.
        waiting.onAttachedToWindow();
        waiting.onDetachedFromWindow();

        // Permission granted on a device without a camera (the stand-in library finds none).
        shadowOf(m_activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        N4ScannerContentView started = new N4ScannerContentView(m_activity, null);
        started.onAttachedToWindow();
        started.onDetachedFromWindow();

        // Masking the flags with FLAG_KEEP_SCREEN_ON gives 0 only when that bit is clear after
        // both views detached.
        assertEquals(0, m_activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
