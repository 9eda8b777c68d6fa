package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import static com.n4.android.app.app.CustomersFromStartTest.templateShows;
import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;

import android.view.View;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.resources.ItemCondition;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.StockChange;
import com.n4.framework.metacompany.resources.StockChangeIntent;
import com.n4.framework.metacompany.resources.StockChangeReason;
import com.n4.framework.metacompany.resources.StockItem;
import com.n4.framework.metacompany.resources.StockTaking;
import com.n4.framework.metacompany.resources.StockTakingStatusType;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.resources.query.StockTakingAllStockTakingsScope;
import com.n4.framework.metacompany.resources.query.StorageLocationAllStorageLocationsScope;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.datasource.DataSourceHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.content.N4ListCollectionItemView;
import com.n4.framework.view.content.calculator.N4NumpadWidgetView;
import com.n4.framework.view.editorspickers.N4EditorOverlayHeaderView;
import com.n4.framework.view.topbar.N4RightActionAreaView;
import com.n4.framework.view.widget.N4IconBoxView;

import java.lang.reflect.Field;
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
 * Stock taking from the start, as another program asks for it through the program's intent (workflow_inventory_stockTrading):
 * the plus opens a new stock taking with the signed-in user responsible; with a description it is created, numbered, and its details open,
 * listing the two items stocked at the shop (and counted there once before) as not counted; Espresso's row opens its count.
 * Espresso counted as in stock (5) and Cheesecake one short (2 of 3) on the keypad, both are counted and one is left to reconcile;
 * ended, the stock taking is listed among the reconciliations, and Cheesecake's row there opens its reconciliation, where the
 * one short, taken out as broken and reconciled, leaves 2 in stock, none unreconciled in the header at once, and completes the stock taking.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StockTakingFromStartTest {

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
    public void aNewStockTakingOpensItsDetails() throws Exception {
        QuantityBasedResource[] cheesecake = new QuantityBasedResource[1];
        N4MainActivityNative activity = RegisterFromStartTest.startOnOnboardedDevice(m_backend, channel -> {
            counted(CashPaymentFromStartTest.item(channel, "Espresso", 2), 5);
            cheesecake[0] = CashPaymentFromStartTest.item(channel, "Cheesecake", 4);
            counted(cheesecake[0], 3);
        }, "workflow_inventory_stockTrading");
        RegisterFromStartTest.save(activity, "target/stocktaking-1-list.png");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.inventory.stocktaking.controller.collection.title")));
        // the primary action: the plus at the right of the top bar
        tap(activity, findOf(findOf(root(activity), N4RightActionAreaView.class), N4IconBoxView.class));
        idle(3);
        RegisterFromStartTest.save(activity, "target/stocktaking-2-new.png");
        assertTrue(CustomersFromStartTest.templateShows(root(activity), "Demo User"));
        SignInTest.type(activity, "Year end");
        idle(1);
        tap(activity, ((N4EditorOverlayHeaderView) findOf(root(activity), N4EditorOverlayHeaderView.class)).getConfirmView());
        idle(5);
        RegisterFromStartTest.save(activity, "target/stocktaking-3-started.png");
        assertTrue(templateShows(root(activity), "Year end \u00b7 1"));
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.inventory.stocktaking.controller.details.addAction")));
        // the stocked items are to be counted, each with its stock at the shop; Espresso's row opens its count
        View espresso = CustomerSmartListFromStartTest.itemShowing(root(activity), N4ListCollectionItemView.class, "Espresso");
        assertTrue(templateShows(espresso, I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingItemTemplateValue.info.notCounted")));
        assertNotNull(CustomerSmartListFromStartTest.itemShowing(root(activity), N4ListCollectionItemView.class, "Cheesecake"));
        tap(activity, espresso);
        idle(3);
        RegisterFromStartTest.save(activity, "target/stocktaking-4-count.png");
        assertNotNull(find(root(activity), I18N.translateWithParams("n4.applications.enforePOS.inventory.stocktaking.controller.title", I18N.asParameterMap("name", "Espresso"))));
        // counted as in stock (5), then Cheesecake one short (2 of 3): both are counted, Cheesecake's difference unreconciled
        count(activity, "5");
        tap(activity, CustomerSmartListFromStartTest.itemShowing(root(activity), N4ListCollectionItemView.class, "Cheesecake"));
        idle(3);
        count(activity, "2");
        RegisterFromStartTest.save(activity, "target/stocktaking-5-counted.png");
        StockTaking taken = ((List<StockTaking>) succeeded(DataSourceHelper.fetchAll(new StockTakingAllStockTakingsScope()))).get(0);
        assertEquals(2L, (long) taken.getCountedResources());
        assertEquals(1L, (long) taken.getCurrentUnreconciledCountedResources());
        // ended (the sheet's checkmark, Yes), it waits in the reconciliations list, where Cheesecake's difference opens its reconciliation
        tap(activity, EnterCodeFromStartTest.icon(root(activity), "checkmark2"));
        idle(2);
        tap(activity, I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.YES"));
        idle(3);
        activity.onNewIntent(new android.content.Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_inventory_reconciliations"));
        idle(5);
        RegisterFromStartTest.save(activity, "target/stocktaking-6-reconciliations.png");
        View ended = CustomerSmartListFromStartTest.itemShowing(root(activity), N4ListCollectionItemView.class, "Year end");
        assertNotNull(ended);
        tap(activity, ended);
        idle(3);
        RegisterFromStartTest.save(activity, "target/stocktaking-7-reconciliation.png");
        tap(activity, CustomerSmartListFromStartTest.itemShowing(root(activity), N4ListCollectionItemView.class, "Cheesecake"));
        idle(3);
        RegisterFromStartTest.save(activity, "target/stocktaking-8-reconcile.png");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.inventory.multiresourcevariants.controller.reconciliation.title")));
        // the one short taken out on the keypad as broken, then Reconcile: the stock is 2 and the stock taking completed
        enter(activity, "1");
        tap(activity, StockChangeReason.BROKEN.getLocalizedString());
        idle(2);
        RegisterFromStartTest.save(activity, "target/stocktaking-9-reconciled.png");
        tap(activity, I18N.translate("n4.applications.enforePOS.inventory.multiresourcevariants.keypad.controller.reconcile"));
        idle(5);
        RegisterFromStartTest.save(activity, "target/stocktaking-10-done.png");
        assertTrue(templateShows(root(activity), I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingReconciliationTemplateValue.valueLabels.unreconciled") + " 0"));
        QuantityBasedResource stocked = (QuantityBasedResource) succeeded(((PDORef<QuantityBasedResource>) cheesecake[0].getDOReference(false)).fetch());
        assertEquals(2L, (long) stocked.getStorageLocations().iterator().next().getKpi().getCurrentStock());
        taken = ((List<StockTaking>) succeeded(DataSourceHelper.fetchAll(new StockTakingAllStockTakingsScope()))).get(0);
        assertEquals(StockTakingStatusType.COMPLETED_RECONCILIATION, taken.getStockTakingStatus().getType());
    }

    /** On the open keypad: the value and its return key. */
    static void enter(N4MainActivityNative activity, String value) throws Exception {
        View keypad = findOf(root(activity), N4NumpadWidgetView.class);
        tap(activity, find(keypad, value));
        Field returnKey = N4NumpadWidgetView.class.getDeclaredField("m_returnView");
        returnKey.setAccessible(true);
        tap(activity, (View) returnKey.get(keypad));
        idle(2);
    }

    /** On the open count: the keypad's count, its return key, and Update ends the count. */
    static void count(N4MainActivityNative activity, String count) throws Exception {
        enter(activity, count);
        RegisterFromStartTest.save(activity, "target/stocktaking-4-counted-" + count + ".png");
        tap(activity, I18N.translate("n4.applications.enforePOS.inventory.stocktaking.controller.button.update.label"));
        idle(3);
    }

    /** Books a goods receipt of the count into the item's stock at the shop, then records the count there as the item's first (initial) count. */
    @SuppressWarnings("unchecked")
    static void counted(QuantityBasedResource item, long count) {
        StorageLocation shop = ((List<StorageLocation>) succeeded(DataSourceHelper.fetchAll(new StorageLocationAllStorageLocationsScope()))).get(0);
        StockChange change = new StockChange();
        change.setIntent(StockChangeIntent.STOCK_ADDED);
        change.setReason(StockChangeReason.PURCHASE);
        change.setCount(count);
        StockItem target = new StockItem();
        target.setCondition(ItemCondition.NEW);
        target.setLocation(shop.getDOReference(false));
        change.setTarget(target);
        succeeded(CommandExecutor.executeCommand(item.getChangeStockCommand(new DataList<>(change))));
        QuantityBasedResource stocked = (QuantityBasedResource) succeeded(((PDORef<QuantityBasedResource>) item.getDOReference(false)).fetch());
        DataMap<String, Long> counted = new DataMap<>();
        counted.set("NEW", count);
        succeeded(CommandExecutor.executeCommand(stocked.getEndCountCommand((IDORef) stocked.getStorageLocations().iterator().next().getDOReference(false), counted)));
    }
}
