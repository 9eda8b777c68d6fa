/*
 * A Robolectric UI test that signs an onboarded device into the inventory settings workflow
 * against its own back end. It sets a purchasing document to be printed in its distribution
 * editor. It then drops the cached order settings and fetches the purchase-order settings to check
 * that the print flag was stored. Last, it reopens the workflow through a new intent and checks
 * that the print distribution is shown. A screenshot is saved under target after each main step.
 */
package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;

import static com.n4.android.app.app.CustomersFromStartTest.templateShows;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import android.content.Intent;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.OrderSingletonSettings;
import com.n4.framework.metacompany.jobs.OrderSubtype;
import com.n4.framework.model.settings.ContextName;
import com.n4.framework.util.I18N;
import com.n4.framework.view.editorspickers.N4EditorOverlayHeaderView;
import com.n4.framework.view.selections.N4ListOptionGroupItemView;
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
 * The inventory settings (workflow_inventory_settings) from the start on an onboarded device: the purchasing tab's last
 * document, the return delivery note, is set to be printed in its distribution editor; the setting is stored in the back
 * end and, with the cached settings dropped, the reopened screen lists the document's distribution again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class InventorySettingsFromStartTest {

    /**
     * Each test gets a fresh back end, started before it and stopped after it, so no stored
     * settings carry over between tests.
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
    public void aDocumentSetToBePrintedIsKeptAfterReopening() throws Exception {
        // The empty lambda adds nothing to the sales channel; the last argument names the workflow
        // the device opens on.
        N4MainActivityNative activity = RegisterFromStartTest.startOnOnboardedDevice(m_backend, channel -> { }, "workflow_inventory_settings");
        RegisterFromStartTest.save(activity, "target/inventory-settings.png");
        assertTrue(templateShows(root(activity), I18N.translate("n4.applications.enforePOS.inventory.settings.purchasing.documentDistributionSection.purchaseOrderReturnDeliveryNote")));
        // the last document's editor: Print, Yes, and its confirm at the right of its header
        tap(activity, findOf(root(activity), N4ListOptionGroupItemView.class));
        RegisterFromStartTest.save(activity, "target/inventory-settings-document.png");
        tap(activity, find(root(activity), I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.YES")));
        tap(activity, findOf(findOf(root(activity), N4EditorOverlayHeaderView.class), N4IconBoxView.class));
        // Waits so the confirm's save settles before the stored settings are read below.
        idle(3);
        RegisterFromStartTest.save(activity, "target/inventory-settings-printed.png");
        // Both resets drop the cached order singleton and its settings, so the next fetch asks the
        // back end instead of returning what the screen already held.
        JobsHelper.resetOrderSingleton();
        JobsHelper.resetOrderSingletonSettings();
        DataMap<String, String> purchase = new DataMap<>();
        // Settings are looked up per context; the subtype set to purchase order selects the
        // purchasing settings that the editor changed.
        purchase.set(ContextName.SUBTYPE.toString(), OrderSubtype.PURCHASE_ORDER.toString());
        OrderSingletonSettings stored = (OrderSingletonSettings) succeeded(JobsHelper.getOrFetchOrderSingletonSettings(0, purchase));
        // Comparing with Boolean.TRUE makes a null print flag fail as well as false.
        assertEquals(Boolean.TRUE, stored.getPurchaseConfiguration().getPurchaseOrderReturnDeliveryNote().getPrint());
        // The intent reopens the workflow on the running activity, as another program would,
        // instead of starting a new one.
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_inventory_settings"));
        idle(5);
        RegisterFromStartTest.save(activity, "target/inventory-settings-reopened.png");
        assertTrue(templateShows(root(activity), I18N.translate("n4.ui.templates.templatevalues.metacompany.documents.DocumentDistribution.print")));
    }
}
