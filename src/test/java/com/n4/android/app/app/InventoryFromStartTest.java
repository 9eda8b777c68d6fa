/*
 * Drives the storage-locations workflow on an onboarded device, from opening the list to seeing a
 * newly saved location in it. Before each test a backend is started, and it is stopped after the
 * test. The test checks the list's title and taps the add icon in the top bar. In the editor it
 * names the location, picks the first option of the selection field and confirms through the
 * overlay header. It then expects the new name in the list, saving screenshots to target along the
 * way.
 */
package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.n4.android.app.app.CustomersFromStartTest.templateShows;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.util.I18N;
import com.n4.framework.view.widget.N4IconBoxView;
import com.n4.framework.view.fields.input.N4SingleSelectionInputFieldView;
import com.n4.framework.view.text.edit.N4TextEditView;
import com.n4.framework.view.templatebasedlists.N4SelectionOptionsListView;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListItemView;
import com.n4.framework.view.editorspickers.N4EditorOverlayHeaderView;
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
 * its add action opens the location's editor, and the location named and saved there is listed.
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
        // The start callback is empty, so nothing is seeded beyond what startOnOnboardedDevice
        // itself sets up.
        N4MainActivityNative activity = RegisterFromStartTest.startOnOnboardedDevice(m_backend, channel -> { }, "workflow_inventory_locations");
        RegisterFromStartTest.save(activity, "target/inventory-locations.png");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.inventory.locations.sourceViewController.title")));
        // The nested findOf narrows the search to the right action area, so an icon box elsewhere
        // on the screen is not tapped instead.
        tap(activity, findOf(findOf(root(activity), N4RightActionAreaView.class), N4IconBoxView.class));
        idle(2);
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.inventory.locations.complexEditor.title")));
        RegisterFromStartTest.save(activity, "target/inventory-location-editor.png");
        // the name, and the sales location that the onboarding made, chosen from its options
        tap(activity, findOf(root(activity), N4TextEditView.class));
        type(activity, "Back store");
        tap(activity, findOf(root(activity), N4SingleSelectionInputFieldView.class));
        idle(2);
        // Looks only inside the opened options list and taps its first entry, which the comment
        // above takes to be the onboarding's sales location.
        tap(activity, findOf(findOf(root(activity), N4SelectionOptionsListView.class), N4TemplateBasedListItemView.class));
        idle(2);
        // Saves through the confirm view of the editor's overlay header; the longer wait that
        // follows lets the save finish before the list is checked.
        tap(activity, ((N4EditorOverlayHeaderView) findOf(root(activity), N4EditorOverlayHeaderView.class)).getConfirmView());
        idle(5);
        RegisterFromStartTest.save(activity, "target/inventory-location-listed.png");
        // Passes only if the list's template text now shows the name typed in the editor.
        assertTrue(templateShows(root(activity), "Back store"));
    }
}
