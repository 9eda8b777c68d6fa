/*
 * Drives one delivery sale through the UI. It is set up in the start-up hook, sold and paid in the
 * register, then moved through its states on the active orders board. Each screen switch sends the
 * program's execute intent with an action name. Between steps the test lets the UI settle with
 * idle and saves screenshots under target. The outgoing deliveries list is opened only after the
 * board's hand-over step.
 */
package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import static org.junit.Assert.assertTrue;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;

import static com.n4.android.app.app.ActiveOrderStatesFromStartTest.packed;
import static com.n4.android.app.app.ActiveOrderStatesFromStartTest.popupAction;
import static com.n4.android.app.app.ActiveOrderStatesFromStartTest.shown;
import static com.n4.android.app.app.CashPaymentFromStartTest.cashDrawerAndItems;
import static com.n4.android.app.app.CashPaymentFromStartTest.primaryAction;
import static com.n4.android.app.app.CustomersFromStartTest.createCustomer;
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

import android.content.Intent;
import android.view.View;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.AddressType;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.content.N4ListCollectionItemView;
import com.n4.framework.view.root.container.N4PopupLayerView;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * Outgoing deliveries from the start: a delivery taken in the register: Espresso opens the Delivery popup, whose
 * Customer field takes a typed name and offers the matching customer, whose address then becomes the delivery address;
 * paid in cash, packed and handed over on the order board, the program's intent opens the booked outgoing deliveries in tabs by kind; the sales
 * delivery stands under "Sales", the first tab, with its customer and address, and opens with its line.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class OutgoingDeliveriesFromStartTest {

    /**
     * Each test gets a fresh back end, started before it and stopped after it.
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
    public void aHandedOverSalesDeliveryIsListedAndOpens() throws Exception {
        // the channel and the register sell for delivery, as the order management's and the sales settings set them
        N4MainActivityNative activity = startOnOnboardedDevice(m_backend, cashDrawerAndItems(new ArrayList<>()).andThen(channel -> {
            // The customer is stored before the device starts, so that typing part of the name in
            // the register can offer it.
            createCustomer("Mia Sommer", "0401234", new Address(AddressType.RESIDENTIAL_HOME, "Lindenweg 7, 10115 Berlin"));
            // The sales channel and, below, this device's cash register are both given delivery as
            // their one sales type.
            succeeded(CommandExecutor.executeCommand(channel.getSetSalesTypesCommand(new DataEnumSet<>(SalesType.DELIVERY))));
            Device2 device = (Device2) succeeded(DeviceHelper.fetchThisDevice());
            succeeded(CommandExecutor.executeCommand(DeviceHelper.getCashRegisterService(device).getSetSalesTypesCommand(new DataEnumSet<>(SalesType.DELIVERY))));
        }), "workflow_sales_register");
        // The day is started before the first item is tapped.
        tap(activity, I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.button.device.start.label"));
        tap(activity, "Espresso");
        // the Delivery popup: its customer, found by a typed name, and the customer's address
        tap(activity, I18N.translate("n4.applications.enforePOS.register.deliveryEditor.customerField.callToAction"));
        // Only part of the name is typed; the full name is then tapped among the offered
        // customers.
        type(activity, "Mia");
        save(activity, "target/deliveries-outgoing-0-customer.png");
        tap(activity, shown(root(activity), "Mia Sommer"));
        tap(activity, I18N.translate("n4.applications.enforePOS.register.deliveryAddressField.callToAction"));
        // A second tap on the same name: this time it picks the customer's entry among the address
        // field's choices.
        tap(activity, shown(root(activity), "Mia Sommer"));
        save(activity, "target/deliveries-outgoing-0-delivery.png");
        // Confirms the Delivery popup through its action, which is looked up inside the popup
        // layer.
        tap(activity, popupAction(findOf(root(activity), N4PopupLayerView.class)));
        tap(activity, primaryAction(root(activity)));
        // Pays in cash by tapping the 10.00 amount, then steps through the payment flow to its
        // finish.
        tap(activity, FormatHelper.formatMoney(Money.euros(10)));
        tap(activity, I18N.translate("n4.ui.generic.guidedflow.next.label"));
        tap(activity, I18N.translate("n4.applications.enforePOS.register.controller.payment.flow.button.finish"));
        // on the order board (as ActiveOrderStatesFromStartTest): packed, ready, handed over for delivery
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_orderManagement_activeOrders"));
        idle(4);
        // The board's first card is the only order. It is tapped again after each action and idle
        // so that the next action acts on it.
        tap(activity, findOf(root(activity), N4ListCollectionItemView.class));
        packed(activity);
        // Ends the order's preparation after packing; the delivery's ready action below then hands
        // it over.
        tap(activity, I18N.translate("n4.applications.enforePOS.ordermanagement.processingSlot.salesOrder.inPreparation.action"));
        idle(4);
        tap(activity, findOf(root(activity), N4ListCollectionItemView.class));
        tap(activity, I18N.translate("n4.applications.enforePOS.ordermanagement.processingSlot.salesOrder.delivery.ready.action"));
        idle(4);
        // With the order handed over, the outgoing deliveries screen is opened through the same
        // intent mechanism.
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_deliveries_outgoingDeliveries"));
        idle(4);
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.deliveries.outgoing.title")));
        save(activity, "target/deliveries-outgoing-1-list.png");
        // Exactly one booked delivery is expected: the one just handed over.
        assertEquals(1, all(root(activity), N4ListCollectionItemView.class).size());
        View delivery = findOf(root(activity), N4ListCollectionItemView.class);
        assertTrue(templateShows(delivery, "Mia Sommer") && templateShows(delivery, "Lindenweg 7, 10115 Berlin"));

        // Opening the card shows the delivery in a popup layer; the assertions below search only
        // inside that popup.
        tap(activity, delivery);
        idle(4);
        save(activity, "target/deliveries-outgoing-2-opened.png");
        View popup = findOf(root(activity), N4PopupLayerView.class);
        // The popup shows the goods-out order type's localized name and a single line card, the
        // one Espresso.
        assertNotNull(find(popup, OrderType.GOODS_OUT.getLocalizedString()));
        assertEquals(1, all(popup, N4ListCollectionItemView.class).size());
    }
}
