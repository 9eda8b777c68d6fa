package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import static com.n4.android.app.app.SignInTest.type;

import java.util.List;

import android.content.Intent;
import android.view.View;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.SupplierRole;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Name;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.content.N4ListCollectionItemView;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.root.rootinpopup.N4RootInPopupView;
import com.n4.framework.view.template.content.N4TemplateContentView;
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
 * A purchase order from the start, as another program asks for purchasing through the program's intent
 * (workflow_inventory_purchasing) on an onboarded device with two items and the supplier "Mill Baker" (made as the
 * create-supplier flow makes a private supplier): the add action's new purchase order finds the supplier by name; its
 * confirm opens the purchase order for him; "Add item" finds Espresso, its line's editor keeps Done off until the line has
 * a quantity, and 6 pieces at 12.00 are added as a line, then 4 Cheesecakes at 5.00; the organization's address is
 * taken as the invoice and delivery address (its picker lists it), and the order is issued and listed under Issued. Opened from there, its
 * next step records the goods as received, and the 6 pieces are in Espresso's stock in the inventory list; the goods received
 * are listed under Incoming deliveries, Purchases, and open with their prices per unit.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class PurchaseOrderFromStartTest {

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
    public void aPurchaseOrderForTheSupplierTakesAnItem() throws Exception {
        N4MainActivityNative activity = RegisterFromStartTest.startOnOnboardedDevice(m_backend, channel -> {
            CashPaymentFromStartTest.item(channel, "Espresso", 2);
            CashPaymentFromStartTest.item(channel, "Cheesecake", 4);
            IndividualContact supplier = new IndividualContact();
            supplier.setPropertyValue("supplierRole", new SupplierRole());
            Name name = new Name();
            name.setFullName("Mill Baker");
            supplier.setName(name);
            succeeded(CommandExecutor.executeCommand(supplier.getCreateIndividualContactCommand(null, null, null, null, null, null, null, null)));
        }, "workflow_inventory_purchasing");
        RegisterFromStartTest.save(activity, "target/purchase-1-purchasing.png");
        // the add action's new purchase order: the supplier found by name and picked
        tap(activity, findOf(findOf(root(activity), N4RightActionAreaView.class), N4IconBoxView.class));
        idle(2);
        tap(activity, I18N.translate("n4.applications.enforePOS.ordermanagement.newOrderEditViewController.supplierField.cta"));
        type(activity, "Mill");
        idle(3);
        RegisterFromStartTest.save(activity, "target/purchase-2-supplier-found.png");
        tap(activity, findOf(root(activity), N4TemplateBasedListItemView.class));
        idle(2);
        assertTrue(templateShows(root(activity), "Mill Baker"));
        // confirmed, the purchase order opens for him
        tap(activity, findOf(findOf(findOf(root(activity), N4RootInPopupView.class), N4RightActionAreaView.class), N4IconBoxView.class));
        idle(5);
        RegisterFromStartTest.save(activity, "target/purchase-3-order.png");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.ordermanagement.orderFramesetViewController.purchaseOrder.title")));
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.ordermanagement.orderContentController.toolbar.action.issuePurchaseOrder.label")));
        assertTrue(templateShows(root(activity), "Mill Baker"));
        // an item found by name; its line's editor keeps Done off until the line has a quantity
        tap(activity, I18N.translate("n4.applications.enforePOS.ordermanagement.orderContentController.addItemAction.label"));
        type(activity, "Esp");
        idle(3);
        tap(activity, findOf(root(activity), N4TemplateBasedListItemView.class));
        idle(3);
        String done = I18N.translate("n4.ui.generic.guidedflow.complete.label");
        assertFalse(button(activity, done).isEnabled());
        // 6 pieces at 12.00 (the price field takes its digits as cents) make the line, and Done adds it
        enter(activity, "n4.applications.enforePOS.register.controller.lineitem.quantity.label", "6");
        enter(activity, "n4.applications.enforePOS.register.controller.lineitem.price.label", "1200");
        RegisterFromStartTest.save(activity, "target/purchase-4-line.png");
        assertTrue(button(activity, done).isEnabled());
        tap(activity, done);
        idle(3);
        RegisterFromStartTest.save(activity, "target/purchase-5-line-added.png");
        assertTrue(templateShows(root(activity), "Espresso"));
        assertTrue(templateShows(root(activity), "6 × " + FormatHelper.formatMoney(Money.euros(12))));
        // a second item, Cheesecake: 4 pieces at 5.00
        tap(activity, I18N.translate("n4.applications.enforePOS.ordermanagement.orderContentController.addItemAction.label"));
        type(activity, "Che");
        idle(3);
        tap(activity, findOf(root(activity), N4TemplateBasedListItemView.class));
        idle(3);
        enter(activity, "n4.applications.enforePOS.register.controller.lineitem.quantity.label", "4");
        enter(activity, "n4.applications.enforePOS.register.controller.lineitem.price.label", "500");
        tap(activity, done);
        idle(3);
        RegisterFromStartTest.save(activity, "target/purchase-5b-second-line.png");
        assertTrue(templateShows(root(activity), "Cheesecake"));
        assertTrue(templateShows(root(activity), "4 × " + FormatHelper.formatMoney(Money.euros(5))));
        // the organization's address is its invoice and delivery address, so the order is issued and its editor closes
        assertTrue(templateShows(root(activity), "Hauptstrasse 1, 10115 Berlin"));
        // the invoice address's picker lists the address as the field shows it, with its name; a tap beside it closes it
        tap(activity, CustomerSmartListFromStartTest.itemShowing(root(activity), N4TemplateContentView.class,
                I18N.translate("n4.applications.enforePOS.ordermanagment.invoicingOrderViewController.toolbar.invoiceAddressComponent.label")));
        RegisterFromStartTest.save(activity, "target/purchase-5c-address-picker.png");
        assertTrue(templateShows(root(activity), "Demo Shop"));
        tap(activity, I18N.translate("n4.applications.enforePOS.ordermanagement.orderFramesetViewController.purchaseOrder.title"));
        String issue = I18N.translate("n4.applications.enforePOS.ordermanagement.orderContentController.toolbar.action.issuePurchaseOrder.label");
        tap(activity, issue);
        idle(5);
        RegisterFromStartTest.save(activity, "target/purchase-6-issued.png");
        assertNull(find(root(activity), issue));
        // the issued order (PENDING, CONFIRMED) is listed under Issued, with its supplier
        String issued = I18N.translate("n4.applications.enforePOS.inventory.purchasing.viewswitcher.active.issuedAndDueSlot.title");
        assertNotNull(find(root(activity), issued));
        assertTrue(templateShows(root(activity), "Mill Baker"));
        // due in a week and waiting for nothing, it is neither in process nor overdue: it stands under Issued alone
        assertEquals(List.of(issued), InvoicingFromStartTest.columnsShowing(root(activity), "Mill Baker", issued,
                I18N.translate("n4.applications.enforePOS.register.invoicing.viewswitcher.active.inProcessSlot.title"),
                I18N.translate("n4.applications.enforePOS.inventory.purchasing.viewswitcher.active.overDueSlot.title")));
        // opened from Issued, its next step records the goods as received, and the 6 pieces enter Espresso's stock at the shop
        tap(activity, findOf(root(activity), N4ListCollectionItemView.class));
        idle(3);
        RegisterFromStartTest.save(activity, "target/purchase-7-opened.png");
        tap(activity, button(activity, I18N.translate("n4.applications.enforePOS.ordermanagement.processingSlot.purchaseOrder.shipped.action")));
        idle(5);
        RegisterFromStartTest.save(activity, "target/purchase-8-received.png");
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_inventory_list"));
        idle(5);
        RegisterFromStartTest.save(activity, "target/purchase-9-stock.png");
        View row = findOf(root(activity), N4ListCollectionItemView.class);
        assertTrue(templateShows(row, "Espresso"));
        assertTrue(templateShows(row, I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_InventoryItemTemplateValue.valueLabels.availableQuantity")));
        assertEquals(6L, InventoryStockFromStartTest.stockAtTheShop((QuantityBasedResource) ((N4ListCollectionItemView<?>) row).getItem()));
        // the goods received are listed under Incoming deliveries, Purchases
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_deliveries_incommingDeliveries"));
        idle(5);
        tap(activity, I18N.translate("n4.applications.enforePOS.deliveries.incoming.tabs.purchaseOrders.title"));
        idle(3);
        RegisterFromStartTest.save(activity, "target/purchase-10-incoming.png");
        assertEquals(1, DeliveriesBoardFromStartTest.all(root(activity), N4ListCollectionItemView.class).size());
        assertTrue(templateShows(root(activity), "Mill Baker"));
        assertTrue(templateShows(root(activity), "6x Espresso, 4x Cheesecake"));
        // opened, the delivery's lines show the purchase order's prices per unit
        tap(activity, findOf(root(activity), N4ListCollectionItemView.class));
        idle(2);
        RegisterFromStartTest.save(activity, "target/purchase-11-delivery.png");
        assertTrue(templateShows(root(activity), "4 pcs x " + FormatHelper.formatMoney(Money.euros(5))));
    }

    /** The button that shows the given text. */
    static View button(N4MainActivityNative activity, String text) {
        View view = find(root(activity), text);
        while (!view.isClickable())
            view = (View) view.getParent();
        return view;
    }

    /** Taps the field of the given label and types into it on the keyboard. */
    static void enter(N4MainActivityNative activity, String label, String text) {
        View field = find(root(activity), I18N.translate(label));
        while (!(field instanceof N4InputFieldView))
            field = (View) field.getParent();
        tap(activity, field);
        idle(2);
        type(activity, text);
    }
}
