package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;

import static com.n4.android.app.app.CustomersFromStartTest.templateShows;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.ResourceStorageLocation;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Place;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.content.N4ListCollectionItemView;
import com.n4.framework.view.fieldset.N4TableOutputFieldSetView;
import com.n4.framework.view.fieldset.N4TableOutputFieldView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * A transfer between two storage locations from the start: the program's start makes the shop (the device's service
 * location) a storage location; a second one there ("Back store") is made after it, then the inventory list
 * (workflow_inventory_list, through the program's intent) with two sales items is searched: "Espresso" narrows it to that
 * item, "Espressox" to its empty state. 5 of the item are received at the shop, then 2 are transferred to the back store on
 * the item's "Transfer" (its row's context menu: the keypad's 2, its return key, the target location confirmed, the
 * checkmark): 3 stay at the shop and 2 are in the back store. The item's row opened, its Stock tab shows the stock per storage
 * location: 2 in the back store, 3 at the shop, 5 in all.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class InventoryTransferFromStartTest {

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
    @SuppressWarnings("unchecked")
    public void stockTransferredBetweenTwoLocations() throws Exception {
        InternalSalesChannel[] shop = new InternalSalesChannel[1];
        N4MainActivityNative activity = RegisterFromStartTest.startOnOnboardedDevice(m_backend, channel -> {
            CashPaymentFromStartTest.item(channel, "Espresso", 2);
            CashPaymentFromStartTest.item(channel, "Cheesecake", 4);
            shop[0] = channel;
        }, null);
        // the program's start made the shop a storage location; a second one there, as the storage locations' editor makes it
        StorageLocation backStore = new StorageLocation();
        Place place = new Place();
        place.setName("Back store");
        backStore.setPlace(place);
        backStore.setServiceLocation(shop[0].getLocation());
        succeeded(CommandExecutor.executeCommand(backStore.getCreateCommand()));
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_inventory_list"));
        idle(5);
        // the list's search narrows it to the item searched for, and a term that matches nothing to its empty state
        tap(activity, I18N.translate("n4.applications.enforePOS.inventory.list.search.cta"));
        SignInTest.type(activity, "Espresso");
        idle(3);
        assertEquals(1, DeliveriesBoardFromStartTest.all(root(activity), N4ListCollectionItemView.class).size());
        QuantityBasedResource listed = (QuantityBasedResource) ((N4ListCollectionItemView<?>) findOf(root(activity), N4ListCollectionItemView.class)).getItem();
        assertEquals("Espresso", listed.getName());
        SignInTest.type(activity, "x");
        idle(3);
        RegisterFromStartTest.save(activity, "target/inventory-search-nothing.png");
        assertNull(findOf(root(activity), N4ListCollectionItemView.class));
        assertNotNull(find(root(activity), I18N.translate("n4.ui.generic.collections.liststateindicator.empty.text")));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        idle(3);
        InventoryStockFromStartTest.change(activity, "n4.applications.enforePOS.inventory.action.increase", "5", "n4.stdlib.enums.n4_metacompany_resources_StockChangeReason.PURCHASE", "transfer-receipt");
        InventoryStockFromStartTest.change(activity, "n4.applications.enforePOS.inventory.action.transfer", "2", "Back store", "transfer");
        // the item, as the back end gives it now: 3 at the shop, 2 in the back store
        QuantityBasedResource item = (QuantityBasedResource) succeeded(((PDORef<QuantityBasedResource>) listed.getDOReference(false)).fetch());
        long atShop = -1, back = -1;
        for (ResourceStorageLocation location : item.getStorageLocations()) {
            long stock = N4ResourceUIHelper.getCurrentStockCountForConditionNew(location.getKpi());
            if (location.getLocation().getTargetURI().toString().endsWith(backStore.getID())) back = stock;
            else atShop = stock;
        }
        assertEquals(3L, atShop);
        assertEquals(2L, back);
        // the item's Stock tab (its row opened) shows its stock per storage location, by name, and in all
        tap(activity, findOf(root(activity), N4ListCollectionItemView.class));
        idle(4);
        tap(activity, I18N.translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.contentSwitcher.inventory.label"));
        idle(4);
        RegisterFromStartTest.save(activity, "target/inventory-transfer-stock-tab.png");
        List<View> columns = DeliveriesBoardFromStartTest.all(findOf(root(activity), N4TableOutputFieldSetView.class), N4TableOutputFieldView.class);
        String pieces = " " + I18N.translate("n4.stdlib.unitsymbols.n4_model_common_UnitOfQuantity.PIECES.short");
        String[][] expected = { { "Back store", "2" }, { "Shop", "3" },
                { I18N.translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.stockSection.all"), "5" } };
        assertEquals(expected.length, columns.size());
        for (int i = 0; i < expected.length; i++) {
            assertNotNull(find(columns.get(i), expected[i][0]));
            assertTrue(templateShows(columns.get(i), expected[i][1] + pieces));
        }
    }
}
