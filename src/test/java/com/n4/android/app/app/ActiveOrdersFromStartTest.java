package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;

import static com.n4.android.app.app.CashPaymentFromStartTest.item;
import static com.n4.android.app.app.CustomersFromStartTest.templateShows;
import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderClassType;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatus;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatusInformation;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.util.IDGenerator;
import com.n4.framework.metacompany.util.IdentifierType;
import com.n4.framework.metacompany.util.TypedIdentifier;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.Status;
import com.n4.framework.util.I18N;
import com.n4.framework.view.content.N4ListCollectionItemView;

import java.util.ArrayList;
import java.util.List;

import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/**
 * Active orders from the start: on an onboarded device, the program's intent for the order management's active orders
 * opens its overview of the sales channel's open orders, in columns by their state: the open pickup order that was
 * stored with two lines stands among the new ones, and its card shows its number, total and number of lines; its
 * Confirm moves it to the Confirmed column, and its "Start preparing" puts it in process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ActiveOrdersFromStartTest {

    Backend m_backend;

    /** The program's activity, opened on the active orders. */
    N4MainActivityNative m_activity;

    @Before
    public void startBackend() throws Exception {
        m_backend = N4DefaultUserConfigSignInTest.startBackend();
    }

    @After
    public void stopBackend() {
        m_backend.stop();
    }

    @Test
    public void theActiveOrdersListTheOpenOrder() throws Exception {
        N4MainActivityNative activity = m_activity = startOnOnboardedDevice(m_backend, ActiveOrdersFromStartTest::pickupOrder, "workflow_orderManagement_activeOrders");
        idle(3);
        save(activity, "target/orders-1-active.png");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.ordermanagement.orderOverviewController.title")));
        // the open pickup order stands in the first column (new orders), found by the back end from its stored statuses
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.ordermanagement.processingSlot.salesOrder.acknowledged.title")));
        View card = findOf(root(activity), N4ListCollectionItemView.class);
        assertNotNull(card);
        // its card shows the order's number, its total and its two lines
        assertTrue(templateShows(card, "Order " + s_number));
        assertTrue(templateShows(card, "6.00"));
        assertTrue(templateShows(card, "2 items"));
        // its next step, Confirm: the back end stores the state that the command computes, and the card moves to Confirmed
        tap(activity, cardIn("n4.applications.enforePOS.ordermanagement.processingSlot.salesOrder.acknowledged.title", ORDER));
        tap(activity, I18N.translate("n4.applications.enforePOS.ordermanagement.processingSlot.salesOrder.acknowledged.action"));
        idle(8);
        save(activity, "target/orders-1b-confirmed.png");
        assertEquals(FulfillmentStatusType.CONFIRMED, stored().getFulfillmentStatus().getType());
        assertNull(cardIn("n4.applications.enforePOS.ordermanagement.processingSlot.salesOrder.acknowledged.title", ORDER));
        // then "Start preparing": the order is in process and leaves the Confirmed column
        tap(activity, cardIn("n4.applications.enforePOS.ordermanagement.processingSlot.salesOrder.confirmed.title", ORDER));
        tap(activity, I18N.translate("n4.applications.enforePOS.ordermanagement.processingSlot.salesOrder.confirmed.action"));
        idle(8);
        assertEquals(FulfillmentStatusType.IN_PROCESS, stored().getFulfillmentStatus().getType());
        assertNull(cardIn("n4.applications.enforePOS.ordermanagement.processingSlot.salesOrder.confirmed.title", ORDER));
    }

    /** The number that the back end gave the seeded order. */
    static String s_number;

    /** The seeded order. */
    static Order s_order;

    /**
     * An open pickup order of the channel with two lines, acknowledged, numbered as the program numbers an order
     * (IDGenerator), made and stored through the order's own data object.
     */
    static void pickupOrder(InternalSalesChannel channel) {
        pickupOrder(channel, FulfillmentStatusType.ACKNOWLEDGED);
    }

    /** The same, in the given fulfillment status. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    static void pickupOrder(InternalSalesChannel channel, FulfillmentStatusType fulfillment) {
        PDORef ref = channel.getDOReference(false);
        OrderCDO cdo = new OrderCDO();
        Order order = cdo.getPdo();
        order.setType(OrderType.SALES_ORDER);
        order.setClassType(OrderClassType.SALES);
        order.setSalesChannel(ref);
        order.setPropertyValue("salesTypes", new DataEnumSet<>(SalesType.PICKUP));
        order.setStatus(new Status<>(JobStatusType.ACTIVE));
        order.setPropertyValue("fulfillmentStatus", new Status<>(fulfillment));
        // it waits for confirmation, and its preparation is planned, as the register's processing plans it
        cdo.getSalesOrderSettings().setTrackConfirmation(true);
        ProcessingSlotStatusInformation slot = new ProcessingSlotStatusInformation();
        slot.setStatus(ProcessingSlotStatus.PLANNED);
        order.getProcessingSlotStatus().add(slot, new NewPosition(PositionType.AT_END));
        CommandResult<DataList<TypedIdentifier>, Void> ids = (CommandResult<DataList<TypedIdentifier>, Void>) succeeded(IDGenerator.createIDs(new DataList<>(IdentifierType.ORDER_NUMBER)));
        s_number = ids.primaryResult.get(0).getIdentifier();
        s_order = order;
        order.setPropertyValue("number", s_number);
        cdo.addLineItem(LineItemCDO.orderLineItemFromResource(item(channel, "Espresso", 2), ref, false));
        cdo.addLineItem(LineItemCDO.orderLineItemFromResource(item(channel, "Cheesecake", 4), ref, false));
        succeeded(cdo.cmdPersist());
    }

    static Order stored() {
        return (Order) succeeded(((PDORef<Order>) s_order.getDOReference(false)).fetch());
    }

    /** What the sales order's card shows. */
    static final String ORDER = "Order ";

    /** The card under the column's title that shows the text (ORDER: the sales order's number), or null. */
    View cardIn(String title, String text) throws Exception {
        View column = find(root(m_activity), I18N.translate(title));
        int[] a = new int[2];
        column.getLocationOnScreen(a);
        List<View> cards = new ArrayList<>();
        collect(root(m_activity), cards);
        for (View card : cards) {
            int[] b = new int[2];
            card.getLocationOnScreen(b);
            if (b[0] <= a[0] + column.getWidth() / 2 && a[0] + column.getWidth() / 2 < b[0] + card.getWidth() && templateShows(card, ORDER.equals(text) ? ORDER + s_number : text))
                return card;
        }
        return null;
    }

    private static void collect(View view, List<View> cards) {
        if (view instanceof N4ListCollectionItemView && view.getWidth() > 0)
            cards.add(view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), cards);
    }
}
