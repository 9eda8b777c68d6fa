package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;

import static com.n4.android.app.app.CustomersFromStartTest.createCustomer;
import static com.n4.android.app.app.CustomersFromStartTest.templateShows;
import static com.n4.android.app.app.CashPaymentFromStartTest.cashDrawerAndItems;
import static com.n4.android.app.app.CashPaymentFromStartTest.controller;
import static com.n4.android.app.app.CashPaymentFromStartTest.primaryAction;
import static com.n4.android.app.app.CashPaymentFromStartTest.registerData;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.DeliveriesBoardFromStartTest.all;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;

import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.view.headercontainers.N4ViewHeaderView;
import com.n4.framework.view.template.content.N4TemplateContentView;
import n4.applications.enforePOS.register.controller.N4RegisterOrderViewController;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.model.PDORef;
import com.n4.framework.util.I18N;
import com.n4.framework.view.content.N4ListCollectionItemView;
import com.n4.framework.view.content.N4ListContentBoxView;
import com.n4.framework.view.root.container.N4PopupLayerView;
import com.n4.framework.view.widget.N4CompoundValueSeparatorView;
import com.n4.framework.view.widget.N4IconBoxView;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

/**
 * A scheduled pickup from the register to the order board, by the user's path: the order management's
 * settings give the channel the sales type Pickup (both its pickup types), which the channel keeps (its Pickup tab, opened
 * right after the save, saves its defaults) and the register's settings show; in the register Espresso opens the Pickup
 * popup: its Customer field takes a typed name and offers the matching customer and a new one, the chosen customer stands
 * in it, and its time editor shows a separator between the start and the end; Cheesecake takes the same pickup; paid in cash, on the active orders its goods out stands in
 * preparation with the customer, the time and the order's two lines; each ticked as packed, "Ready for pickup": it stands
 * under Ready; then "Picked up": it leaves the board, the sales order is fulfilled and stands in the order history.
 */
public class ActiveOrderStatesFromStartTest extends ActiveOrdersFromStartTest {

    @Test
    @Override
    public void theActiveOrdersListTheOpenOrder() throws Exception {
        List<InternalSalesChannel> channel = new ArrayList<>();
        N4MainActivityNative activity = m_activity = startOnOnboardedDevice(m_backend,
                cashDrawerAndItems(new ArrayList<>()).andThen(channel::add).andThen(c -> createCustomer("Mia Sommer", "0401234")), "workflow_orderManagement_settings");
        idle(4);
        // the channel's edit: its sales types, Pickup; the pickup types at the register, both, then ✔, ✔
        tap(activity, findOf(findOf(root(activity), N4ViewHeaderView.class), N4IconBoxView.class));
        tap(activity, shown(root(activity), I18N.translate("n4.stdlib.enums.n4_metacompany_resources_SalesType.PICKUP")));
        save(activity, "target/orders-0-pickup-types.png");
        tap(activity, popupAction(findOf(root(activity), N4PopupLayerView.class)));
        tap(activity, popupAction(findOf(root(activity), N4PopupLayerView.class)));
        // the channel keeps it: its Pickup tab, opened right after the save, saves its pickup configuration; and the
        // register's settings offer it
        tap(activity, I18N.translate("n4.stdlib.enums.n4_metacompany_resources_SalesType.PICKUP"));
        assertNotNull(((InternalSalesChannel) succeeded(((PDORef<InternalSalesChannel>) channel.get(0).getDOReference(false)).fetch())).getPickupConfiguration());
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_sales_salesSettings"));
        idle(4);
        assertTrue(templateShows(root(activity), I18N.translate("n4.stdlib.enums.n4_metacompany_resources_SalesType.PICKUP")));
        // the register: the day opened, Espresso tapped opens the Pickup popup
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_sales_register"));
        idle(4);
        tap(activity, I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.button.device.start.label"));
        tap(activity, "Espresso");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.register.pickupEditor.title")));
        // a scheduled pickup: its customer, found by a typed name (a new one offered too), and its time
        tap(activity, I18N.translate("n4.applications.enforePOS.register.pickupEditor.customerField.callToAction"));
        type(activity, "Mia");
        save(activity, "target/orders-0-customer.png");
        assertTrue(templateShows(root(activity), I18N.translate("n4.applications.enforePOS.customer.customerViewController.createCustomer.action")));
        tap(activity, shown(root(activity), "Mia Sommer"));
        tap(activity, I18N.translate("n4.applications.enforePOS.register.pickupEditor.timeField.callToAction"));
        save(activity, "target/orders-0-time.png");
        assertNotNull(findOf(root(activity), N4CompoundValueSeparatorView.class));
        tap(activity, popupAction(findOf(root(activity), N4PopupLayerView.class)));
        save(activity, "target/orders-0-register.png");
        assertTrue(templateShows(findOf(root(activity), N4PopupLayerView.class), "Mia Sommer"));
        tap(activity, popupAction(findOf(root(activity), N4PopupLayerView.class)));
        // Cheesecake: the same pickup, offered again
        tap(activity, "Cheesecake");
        tap(activity, popupAction(findOf(root(activity), N4PopupLayerView.class)));
        OrderCDO sale = registerData(controller(root(activity), N4RegisterOrderViewController.class, new IdentityHashMap<>())).data.getOrder();
        Order order = sale.getPdo();
        String time = FormatHelper.formatShortTimeSpan(sale.getLineItems().get(0).getPdo().getPickup().getPickupTimeRange());
        tap(activity, primaryAction(root(activity)));
        tap(activity, FormatHelper.formatMoney(Money.euros(10)));
        tap(activity, I18N.translate("n4.ui.generic.guidedflow.next.label"));
        tap(activity, I18N.translate("n4.applications.enforePOS.register.controller.payment.flow.button.finish"));
        idle(4);
        s_order = order;
        s_number = stored().getNumber();
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_orderManagement_activeOrders"));
        idle(6);
        save(activity, "target/orders-1-active.png");
        // paid, the pickup goes straight into preparation: its goods-out card stands under In preparation, with its customer and time
        assertNull(cardIn("n4.applications.enforePOS.ordermanagement.processingSlot.salesOrder.acknowledged.title", "6.00"));
        assertEquals(FulfillmentStatusType.IN_PROCESS, stored().getFulfillmentStatus().getType());
        View card = cardIn("n4.applications.enforePOS.ordermanagement.processingSlot.salesOrder.inPreparation.title", "6.00");
        assertTrue(templateShows(card, "Mia Sommer") && templateShows(card, time));
        tap(m_activity, card);
        idle(3);
        // the goods out has the order's two lines; each is ticked as packed, then it is ready
        assertEquals(2, packed(m_activity));
        save(m_activity, "target/orders-6-ready.png");
        tap(m_activity, I18N.translate("n4.applications.enforePOS.ordermanagement.processingSlot.salesOrder.inPreparation.action"));
        idle(8);
        save(m_activity, "target/orders-7-ready.png");
        assertNull(cardIn("n4.applications.enforePOS.ordermanagement.processingSlot.salesOrder.inPreparation.title", "6.00"));
        assertNotNull(cardIn("n4.applications.enforePOS.ordermanagement.processingSlot.salesOrder.ready.title", "6.00"));
        // the step after Ready: the customer picks the goods up; the card leaves the board and the order is fulfilled
        tap(m_activity, cardIn("n4.applications.enforePOS.ordermanagement.processingSlot.salesOrder.ready.title", "6.00"));
        idle(3);
        save(m_activity, "target/orders-8-pickup.png");
        tap(m_activity, I18N.translate("n4.applications.enforePOS.ordermanagement.processingSlot.salesOrder.pickup.ready.action"));
        idle(8);
        save(m_activity, "target/orders-9-picked-up.png");
        assertNull(cardIn("n4.applications.enforePOS.ordermanagement.processingSlot.salesOrder.ready.title", "6.00"));
        assertEquals(FulfillmentStatusType.FULFILLED, stored().getFulfillmentStatus().getType());
        // and it stands in the order history
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_orderManagement_orderHistory"));
        idle(6);
        save(activity, "target/orders-10-history.png");
        assertTrue(templateShows(root(activity), "6.00"));
    }

    /** Ticks each line of the open goods out as packed; the number of its lines. */
    static int packed(N4MainActivity activity) {
        View popup = findOf(root(activity), N4PopupLayerView.class);
        for (View tick : all(popup, N4IconBoxView.class)) {
            if (tick.getParent() instanceof N4ListContentBoxView) {
                tap(activity, tick);
                idle(3);
            }
        }
        return all(popup, N4ListCollectionItemView.class).size();
    }

    /** A popup's ✔: its action at the right of its title. */
    static View popupAction(View popup) {
        View found = primaryAction(popup);
        return found != null ? found : rightmost(popup, null);
    }

    private static View rightmost(View view, View found) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0) return found;
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--)
            found = rightmost(((ViewGroup) view).getChildAt(i), found);
        if (!(view instanceof N4IconBoxView)) return found;
        int[] a = new int[2], b = new int[2];
        view.getLocationOnScreen(a);
        if (found != null) found.getLocationOnScreen(b);
        return found == null || a[0] - 10 * a[1] > b[0] - 10 * b[1] ? view : found;
    }

    /** The topmost template view that shows the text. */
    static View shown(View view, String text) throws Exception {
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return view instanceof N4TemplateContentView && view.getHeight() < 40 && templateShows(view, text) ? view : null;
    }
}
