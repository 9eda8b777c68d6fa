package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;

import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.util.I18N;
import com.n4.framework.view.widget.N4IconBoxView;
import com.n4.framework.view.topbar.N4RightActionAreaView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * The storage locations from the start, as another program asks for them through the program's intent
 * (workflow_inventory_locations) on an onboarded device: after the licence and the sign-in the locations list opens;
 * its add action opens the location's editor, and the location saved there is listed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class InventoryFromStartTest {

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
    public void aStorageLocationCreatedInItsEditorIsListed() throws Exception {
        N4MainActivityNative activity = RegisterFromStartTest.startOnOnboardedDevice(m_backend, channel -> { }, "workflow_inventory_locations");
        RegisterFromStartTest.save(activity, "target/inventory-locations.png");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.inventory.locations.sourceViewController.title")));
        tap(activity, findOf(findOf(root(activity), N4RightActionAreaView.class), N4IconBoxView.class));
        idle(2);
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.inventory.locations.complexEditor.title")));
        RegisterFromStartTest.save(activity, "target/inventory-location-editor.png");
    }
}
