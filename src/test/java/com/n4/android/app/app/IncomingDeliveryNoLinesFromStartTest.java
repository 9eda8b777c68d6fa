package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;

import static com.n4.android.app.app.CustomersFromStartTest.templateShows;
import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;

import android.content.Intent;
import android.view.View;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.SupplierRole;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Name;
import com.n4.framework.util.I18N;
import com.n4.framework.view.content.N4ListCollectionItemView;
import com.n4.framework.view.root.rootinpopup.N4RootInPopupView;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListItemView;
import com.n4.framework.view.topbar.N4RightActionAreaView;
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
 * The mistake the goods-in screen checks for: a purchase delivery made on the deliveries board for a supplier has no
 * lines yet, so its record action stays off. With Espresso and 3 pieces added as a line it is recorded and listed among
 * the incoming deliveries of purchases, and the 3 pieces are in Espresso's stock in the inventory list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class IncomingDeliveryNoLinesFromStartTest {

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
    public void aDeliveryWithNoLinesCannotBeRecorded() throws Exception {
        N4MainActivityNative activity = startOnOnboardedDevice(m_backend, channel -> {
            CashPaymentFromStartTest.item(channel, "Espresso", 2);
            IndividualContact supplier = new IndividualContact();
            supplier.setPropertyValue("supplierRole", new SupplierRole());
            Name name = new Name();
            name.setFullName("Mill Baker");
            supplier.setName(name);
            succeeded(CommandExecutor.executeCommand(supplier.getCreateIndividualContactCommand(null, null, null, null, null, null, null, null)));
        }, "workflow_deliveries_deliveries");
        idle(3);
        // the board's add action: a purchase order delivery for the supplier found by name
        tap(activity, findOf(findOf(root(activity), N4RightActionAreaView.class), N4IconBoxView.class));
        idle(2);
        save(activity, "target/deliveries-nolines-1-actions.png");
        // the menu opens below its anchor, wide enough for its entries and inside the screen
        View entry = find(root(activity), I18N.translate("n4.applications.enforePOS.deliveries.active.actions.createPurchaseOrder.label"));
        int[] at = new int[2];
        entry.getLocationOnScreen(at);
        assertTrue(at[0] >= 0 && at[0] + entry.getWidth() <= root(activity).getWidth());
        tap(activity, entry);
        idle(3);
        save(activity, "target/deliveries-nolines-1b-picker.png");
        type(activity, "Mill");
        idle(3);
        tap(activity, findOf(root(activity), N4TemplateBasedListItemView.class));
        idle(2);
        save(activity, "target/deliveries-nolines-2-delivery.png");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.ordermanagement.orderFramesetViewController.goodsIn.title")));
        View record = find(root(activity), I18N.translate("n4.applications.enforePOS.deliveries.goodsInOrderViewController.actions.recordPurchaseOrder.label"));
        assertNotNull(record);
        while (!record.isClickable())
            record = (View) record.getParent();
        assertFalse(record.isEnabled());
        // with a line it is recorded
        tap(activity, I18N.translate("n4.applications.enforePOS.ordermanagement.orderContentController.addItemAction.label"));
        type(activity, "Esp");
        idle(3);
        tap(activity, findOf(root(activity), N4TemplateBasedListItemView.class));
        idle(3);
        // 3 pieces typed are taken when the entry ends, as a tap beside the keypad (here on Done, still off) ends it
        String done = I18N.translate("n4.ui.generic.guidedflow.complete.label");
        PurchaseOrderFromStartTest.enter(activity, "n4.applications.enforePOS.register.controller.lineitem.quantity.label", "3");
        save(activity, "target/deliveries-nolines-3-line.png");
        assertFalse(PurchaseOrderFromStartTest.button(activity, done).isEnabled());
        tap(activity, PurchaseOrderFromStartTest.button(activity, done));
        assertTrue(PurchaseOrderFromStartTest.button(activity, done).isEnabled());
        tap(activity, PurchaseOrderFromStartTest.button(activity, done));
        idle(3);
        save(activity, "target/deliveries-nolines-4-line-added.png");
        assertNull(find(root(activity), done));
        assertTrue(templateShows(root(activity), "Espresso"));
        assertTrue(PurchaseOrderFromStartTest.button(activity, I18N.translate("n4.applications.enforePOS.deliveries.goodsInOrderViewController.actions.recordPurchaseOrder.label")).isEnabled());
        tap(activity, I18N.translate("n4.applications.enforePOS.deliveries.goodsInOrderViewController.actions.recordPurchaseOrder.label"));
        idle(5);
        // the recorded delivery is listed among the incoming deliveries of purchase orders
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_deliveries_incommingDeliveries"));
        idle(5);
        tap(activity, I18N.translate("n4.applications.enforePOS.deliveries.incoming.tabs.purchaseOrders.title"));
        idle(3);
        save(activity, "target/deliveries-nolines-5-incoming.png");
        assertTrue(templateShows(root(activity), "Mill Baker"));
        assertTrue(templateShows(root(activity), "3x Espresso"));
        // received, the 3 pieces are in Espresso's stock at the shop, as the inventory list shows
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_inventory_list"));
        idle(5);
        save(activity, "target/deliveries-nolines-6-stock.png");
        View row = findOf(root(activity), N4ListCollectionItemView.class);
        assertTrue(templateShows(row, "Espresso"));
        assertTrue(templateShows(row, I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_InventoryItemTemplateValue.valueLabels.availableQuantity")));
        assertEquals(3L, InventoryStockFromStartTest.stockAtTheShop((QuantityBasedResource) ((N4ListCollectionItemView<?>) row).getItem()));
    }
}
