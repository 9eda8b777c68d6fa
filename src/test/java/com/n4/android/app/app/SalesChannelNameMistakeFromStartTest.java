/*
 * Opens the order management settings on an onboarded device against a back end that is started
 * before and stopped after each test. It taps the edit icon, clears the channel name "Shop" in the
 * popup editor by key presses, and confirms with the popup's checkmark. It then expects the
 * message that a sales channel needs a name.
 */
package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;

import static com.n4.android.app.app.DeliveriesBoardFromStartTest.all;
import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import android.view.KeyEvent;
import android.view.View;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.util.I18N;
import com.n4.framework.view.root.container.N4PopupLayerView;
import com.n4.framework.view.widget.N4IconBoxView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/**
 * A mistake in the order management's settings: the sales channel's edit action opens its identity editor with the name
 * "Shop"; with the name deleted, confirming shows the program's message that a sales channel needs a name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SalesChannelNameMistakeFromStartTest {

    private Backend m_backend;

    @Before
    public void startBackend() throws Exception {
        m_backend = N4DefaultUserConfigSignInTest.startBackend();
    }

    @After
    public void stopBackend() {
        // JUnit runs this after a failed test too, so each test's back end is stopped.
        m_backend.stop();
    }

    @Test
    public void aSalesChannelWithoutANameIsRefused() throws Exception {
        N4MainActivityNative activity = startOnOnboardedDevice(m_backend, channel -> { }, "workflow_orderManagement_settings");
        idle(4);
        tap(activity, icon(root(activity), "edit"));
        idle(3);
        // The popup layer is kept so that later searches stay inside the editor and not the
        // settings behind it.
        View editor = findOf(root(activity), N4PopupLayerView.class);
        tap(activity, find(editor, "Shop"));
        // Moving the cursor to the end lets each DEL remove the character before it, so the name
        // empties from the right.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MOVE_END));
        // Four deletions match the four letters of "Shop" and leave the name empty.
        for (int i = 0; i < 4; i++) activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        idle(1);
        save(activity, "target/saleschannel-name-1-empty.png");
        // Searching only the editor picks the popup's own confirm button rather than a checkmark
        // elsewhere on screen.
        tap(activity, icon(editor, "checkmark"));
        idle(3);
        save(activity, "target/saleschannel-name-2-refused.png");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.header.constraint.name")));
    }

    /** The icon button that shows the given icon. */
    private static View icon(View in, String identifier) {
        for (View icon : all(in, N4IconBoxView.class)) {
            // A width of zero means the icon box has not been laid out, so it is skipped as not
            // shown.
            if (identifier.equals(((N4IconBoxView) icon).getIconIdentifier()) && icon.getWidth() > 0) return icon;
        }
        // Returns null when no shown icon box carries the identifier.
        return null;
    }
}
