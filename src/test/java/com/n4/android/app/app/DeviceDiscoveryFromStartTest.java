package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.n4.android.app.app.RegisterOrderFromStartTest.shown;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.util.I18N;
import com.n4.framework.view.content.N4CollectionItemView;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * Device discovery on a terminal (Dasher2), from the start: the business account's devices, asked for through the
 * program's intent, keep their tabs; the printers' tab lists the two printers that the device bus found side by side in
 * the detected group, and the receipt printer, connected through its settings, moves up into the configured group.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class DeviceDiscoveryFromStartTest {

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
    public void aFoundPrinterIsListedAndConnected() throws Exception {
        N4MainActivity activity = RegisterFromStartTest.startOnOnboardedDevice(m_backend, channel -> { }, "workflow_businessAccount_devices", "Dasher2");
        assertNotNull(SignInTest.find(root(activity), I18N.translate("n4.applications.businessAccount.deviceViewController.tab.scale.title")));
        tap(activity, I18N.translate("n4.applications.businessAccount.deviceViewController.tab.printer.title"));
        idle(4);
        RegisterFromStartTest.save(activity, "target/device-discovery-printers.png");
        assertEquals(top(activity, "Receipt printer"), top(activity, "Label printer"));
        // connect the receipt printer: its card's edit opens the device's settings, whose commit stores it
        View card = shown(root(activity), "Receipt printer");
        while (!(card instanceof N4CollectionItemView)) card = (View) card.getParent();
        for (ActionItem item : ((N4CollectionItemView) card).getContextMenu()) {
            if ("edit".equals(item.icon)) item.onTriggered.onEvent(item);
        }
        idle(4);
        RegisterFromStartTest.save(activity, "target/device-discovery-connect.png");
        tap(activity, I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.button.commit.printer.label"));
        idle(5);
        RegisterFromStartTest.save(activity, "target/device-discovery-connected.png");
        // the configured group stands above the detected one
        assertTrue(top(activity, "Receipt printer") < top(activity, "Label printer"));
    }

    private static int top(N4MainActivity activity, String text) throws Exception {
        int[] location = new int[2];
        shown(root(activity), text).getLocationOnScreen(location);
        return location[1];
    }
}
