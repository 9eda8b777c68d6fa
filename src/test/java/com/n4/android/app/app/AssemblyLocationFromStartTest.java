/*
 * A Robolectric test that starts the program in the order management settings with nothing seeded
 * and drives the assembly location editor by taps and typing, checking each step through the views
 * on screen. A new back end is started before the test and stopped after it. The shared helpers
 * from the other tests start the activity, find views and tap them. Buttons with no text are found
 * by their exact screen position, which holds for the 1280dp by 800dp landscape mdpi screen set in
 * the configuration.
 */
package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.n4.android.app.app.CustomersFromStartTest.templateShows;
import static com.n4.android.app.app.DeliveriesBoardFromStartTest.all;
import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;

import android.view.View;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.util.I18N;
import com.n4.framework.view.fields.input.N4TextInputFieldView;
import com.n4.framework.view.root.container.N4PopupLayerView;
import com.n4.framework.view.widget.N4IconBoxView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * An assembly location made through the order management's settings, as the program offers it: the Assembly tab's add
 * button opens the location editor; confirmed without a name it stays open (the editor's own check, which shows no
 * message); named "Kitchen" at the shop, it is created and its details open.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class AssemblyLocationFromStartTest {

    /**
     * Started before each test and stopped after it, so each test runs against a back end of its
     * own.
     */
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
    public void anAssemblyLocationIsMadeInTheSettings() throws Exception {
        // The empty lambda seeds nothing into the channel; the last argument names the action that
        // the program opens on.
        N4MainActivityNative activity = startOnOnboardedDevice(m_backend, channel -> { }, "workflow_orderManagement_settings");
        idle(4);
        tap(activity, I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsSwitchVC.tab.assembly"));
        idle(3);
        save(activity, "target/assembly-location-1-list.png");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.ordermanagement.settings.assembly.sourceVC.title")));
        // The add button is the icon whose corner is at 1240, 0; at mdpi one dp is one pixel, so
        // this is the top edge, 40 pixels from the right of the 1280-pixel screen.
        tap(activity, iconAt(root(activity), 1240, 0));
        idle(3);
        View editor = findOf(root(activity), N4PopupLayerView.class);
        assertNotNull(find(editor, I18N.translate("n4.applications.enforePOS.register.controller.assemblyLocationEditor.title")));
        // without a name, confirming leaves the editor open
        tap(activity, iconAt(editor, 1000, 100));
        idle(2);
        save(activity, "target/assembly-location-2-no-name.png");
        // Finding the popup layer again shows that the editor did not close.
        assertNotNull(findOf(root(activity), N4PopupLayerView.class));
        tap(activity, findOf(editor, N4TextInputFieldView.class));
        type(activity, "Kitchen");
        tap(activity, iconAt(editor, 1000, 100));
        idle(4);
        save(activity, "target/assembly-location-3-created.png");
        // No popup layer left means the editor closed once the location had a name.
        assertEquals(null, findOf(root(activity), N4PopupLayerView.class));
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.ordermanagement.settings.assemblyDetailsVC.title")));
        assertTrue(templateShows(root(activity), "Kitchen"));
        assertTrue(templateShows(root(activity), "Shop"));
    }

    /** The icon button whose top left corner stands at x, y on the screen. */
    private static View iconAt(View in, int x, int y) {
        // Both coordinates must match exactly; the first icon found in that order wins, and null
        // comes back when none stands there.
        for (View icon : all(in, N4IconBoxView.class)) {
            int[] at = new int[2];
            icon.getLocationOnScreen(at);
            if (at[0] == x && at[1] == y) return icon;
        }
        return null;
    }
}
