package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;

import static com.n4.android.app.app.CustomersFromStartTest.templateShows;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import android.view.View;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.cdo.metacompany.resources.QuantityBasedResourceCDO;
import com.n4.framework.metacompany.resources.ItemCondition;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.StockChange;
import com.n4.framework.metacompany.resources.StockChangeIntent;
import com.n4.framework.metacompany.resources.StockChangeReason;
import com.n4.framework.metacompany.resources.StockItem;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui.resourcemodule.inventory.N4InventoryManagmentMode;
import com.n4.framework.ui.resourcemodule.inventory.N4InventorySetInventoryCDO;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.util.I18N;
import com.n4.framework.view.content.N4ListCollectionItemView;
import com.n4.framework.view.content.calculator.N4NumpadWidgetView;
import com.n4.framework.view.root.rootinpopup.N4RootInPopupView;
import com.n4.framework.view.topbar.N4RightActionAreaView;
import com.n4.framework.view.widget.N4IconBoxView;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * The inventory list from the start, as another program asks for it through the program's intent
 * (workflow_inventory_list) on an onboarded device with two sales items: both are listed; a goods receipt of 5 is booked
 * on an item's "Increase stock" (its row's context menu: the keypad's 5, its return key, the reason, the checkmark), and
 * the item's stock at the shop is 5 in the back end; a correction of 2 on "Decrease stock" leaves 3; the Movements tab lists
 * both, each with the item, the quantity change (+5, -2) and the reason.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class InventoryStockFromStartTest {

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
    public void aGoodsReceiptAndACorrectionChangeTheStock() throws Exception {
        N4MainActivityNative activity = RegisterFromStartTest.startOnOnboardedDevice(m_backend, channel -> {
            CashPaymentFromStartTest.item(channel, "Espresso", 2);
            CashPaymentFromStartTest.item(channel, "Cheesecake", 4);
        }, "workflow_inventory_list");
        RegisterFromStartTest.save(activity, "target/inventory-list.png");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.inventory.list.title")));
        assertTrue(templateShows(root(activity), "Espresso"));
        assertTrue(templateShows(root(activity), "Cheesecake"));
        // the first row's item
        QuantityBasedResource listed = (QuantityBasedResource) ((N4ListCollectionItemView<?>) findOf(root(activity), N4ListCollectionItemView.class)).getItem();
        change(activity, "n4.applications.enforePOS.inventory.action.increase", "5", "n4.stdlib.enums.n4_metacompany_resources_StockChangeReason.PURCHASE", "receipt");
        assertEquals(5L, stockAtTheShop(listed));
        // searched for, the list fetches its items again: the item's stock shows, and what of it is available
        tap(activity, I18N.translate("n4.applications.enforePOS.inventory.list.search.cta"));
        SignInTest.type(activity, "Espresso");
        idle(3);
        RegisterFromStartTest.save(activity, "target/inventory-list-stock.png");
        assertTrue(templateShows(root(activity), I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_InventoryItemTemplateValue.valueLabels.availableQuantity")));
        change(activity, "n4.applications.enforePOS.inventory.action.decrease", "2", "n4.stdlib.enums.n4_metacompany_resources_StockChangeReason.CORRECTION", "correction");
        assertEquals(3L, stockAtTheShop(listed));
        // the Movements tab lists both bookings: the item, its quantity change and the reason
        tap(activity, I18N.translate("n4.applications.enforePOS.inventory.list.viewswitcher.label.movements"));
        idle(5);
        RegisterFromStartTest.save(activity, "target/inventory-movements.png");
        assertTrue(templateShows(root(activity), "Espresso"));
        assertTrue(templateShows(root(activity), "+5"));
        assertTrue(templateShows(root(activity), "-2"));
        assertTrue(templateShows(root(activity), I18N.translate("n4.stdlib.enums.n4_metacompany_resources_StockChangeReason.CORRECTION")));
    }

    /** On the first row's stock change (opened by the given action of its context menu, or open already): the count typed on the keypad, booked for the reason. */
    static void change(N4MainActivityNative activity, String action, String count, String reason, String png) throws Exception {
        if (action != null) open(activity, action);
        RegisterFromStartTest.save(activity, "target/inventory-" + png + "-opened.png");
        View keypad = findOf(root(activity), N4NumpadWidgetView.class);
        tap(activity, find(keypad, count));
        Field returnKey = N4NumpadWidgetView.class.getDeclaredField("m_returnView");
        returnKey.setAccessible(true);
        tap(activity, (View) returnKey.get(keypad));
        idle(2);
        RegisterFromStartTest.save(activity, "target/inventory-" + png + ".png");
        // choosing the reason applies the count; a transfer's target location is confirmed
        tap(activity, reason.startsWith("n4.") ? I18N.translate(reason) : reason);
        idle(2);
        View confirm = find(root(activity), I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.CONFIRM"));
        if (confirm != null) tap(activity, confirm);
        // the stock change's own confirm: the checkmark at the right of its top bar
        tap(activity, findOf(findOf(findOf(root(activity), N4RootInPopupView.class), N4RightActionAreaView.class), N4IconBoxView.class));
        idle(5);
    }

    /** Opens the first row's stock change through the given action of its context menu. */
    static void open(N4MainActivityNative activity, String action) {
        for (ActionItem item : ((N4ListCollectionItemView<?>) findOf(root(activity), N4ListCollectionItemView.class)).getContextMenu()) {
            if (item.title.equals(I18N.translate(action))) item.onTriggered.onEvent(item);
        }
        idle(5);
    }

    /** The listed item's current stock (new) at its one storage location, the shop, as the back end gives the item now. */
    @SuppressWarnings("unchecked")
    static long stockAtTheShop(QuantityBasedResource listed) {
        QuantityBasedResource item = (QuantityBasedResource) succeeded(((PDORef<QuantityBasedResource>) listed.getDOReference(false)).fetch());
        assertEquals(1, item.getStorageLocations().size());
        return N4ResourceUIHelper.getCurrentStockCountForConditionNew(item.getStorageLocations().iterator().next().getKpi());
    }

    @Test
    public void twoGoodsReceiptsForOneOfTwoItemsAddUpInItsStock() throws Exception {
        QuantityBasedResourceCDO espresso = new QuantityBasedResourceCDO(new QuantityBasedResource());
        QuantityBasedResourceCDO cake = new QuantityBasedResourceCDO(new QuantityBasedResource());
        StorageLocation location = new StorageLocation();
        // both items selected for the inventory, as the variants list opens it
        N4InventorySetInventoryCDO inventory = new N4InventorySetInventoryCDO(N4InventoryManagmentMode.INVENTORY, null);
        inventory.getResourceCDOs().pushAll(Arrays.asList(espresso, cake));
        inventory.getSelectedResourceCDOs().pushAll(Arrays.asList(espresso, cake));
        inventory.getSelectableConditions().push(ItemCondition.NEW);
        inventory.setInitialStorageLocations(Arrays.asList(location));
        succeeded(inventory.setup());
        inventory.applyValue(2, received(location), espresso);
        inventory.applyValue(3, received(location), espresso);
        String key = N4InventorySetInventoryCDO.getResourceLocationKPIKey(espresso.getPdo(), location);
        assertEquals(5L, (long) inventory.getKpis().get(key).getCurrentStockByItemCondition().get(ItemCondition.NEW.name()));
    }

    private static StockChange received(StorageLocation location) {
        StockChange change = new StockChange();
        change.setIntent(StockChangeIntent.STOCK_ADDED);
        change.setReason(StockChangeReason.PURCHASE);
        StockItem target = new StockItem();
        target.setCondition(ItemCondition.NEW);
        target.setLocation(location.getDOReference(false));
        change.setTarget(target);
        return change;
    }
}
