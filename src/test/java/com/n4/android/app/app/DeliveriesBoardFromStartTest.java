/*
 * Seeds an assembly location, an active purchase goods-in delivery and a pending goods-out
 * delivery linked to a sales order, then opens the active-deliveries workflow on an onboarded
 * device. The test expects a three-column kanban board with one card in each of the first two
 * columns, and checks the goods-in number and the goods-out summary. It opens the goods-out card
 * in a popup, ticks both line tick boxes, triggers the preparation action, and expects the card to
 * leave the second column for the third. The helpers build the location and deliveries through the
 * framework's own commands and data objects, and all collects matching views from the tree.
 */
package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderClassType;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Place;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.model.common.Status;
import com.n4.framework.util.I18N;
import com.n4.framework.view.content.N4ListCollectionItemView;
import com.n4.framework.view.content.N4ListContentBoxView;
import com.n4.framework.view.kanban.N4KanbanSlotView;
import com.n4.framework.view.root.container.N4PopupLayerView;
import com.n4.framework.view.widget.N4IconBoxView;

import java.util.ArrayList;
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
 * The deliveries board from the start: on an onboarded device with an assembly location, the program's intent for the
 * active deliveries opens its three columns; the purchase delivery on its way stands among the incoming ones, the goods
 * out being assembled in "In assembly", and that one opens with its two lines; both ticked as packed, "Ready for pickup"
 * moves it to the last column.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class DeliveriesBoardFromStartTest {

    /**
     * Started anew before each test and stopped after it.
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
    public void theBoardShowsEachDeliveryInItsColumnAndOpensIt() throws Exception {
        N4MainActivityNative activity = startOnOnboardedDevice(m_backend, channel -> {
            // One location shared by both deliveries, so each is tied to the same assembly
            // location.
            PDORef<AssemblyLocation> dispatch = assemblyLocation(channel, "Dispatch");
            // The goods-in delivery is active, while the goods out below is pending; the two
            // differ in status and in class type.
            succeeded(delivery(channel, OrderType.GOODS_IN, OrderClassType.PURCHASE, JobStatusType.ACTIVE, FulfillmentStatusType.ACKNOWLEDGED, dispatch).cmdPersist());
            // the goods out of a sales order
            ActiveOrdersFromStartTest.pickupOrder(channel);
            // s_order is read only after pickupOrder(channel) has run, so that call must come
            // first.
            OrderCDO goodsOut = delivery(channel, OrderType.GOODS_OUT, OrderClassType.SALES, JobStatusType.PENDING, FulfillmentStatusType.ACKNOWLEDGED, dispatch);
            Reference salesOrder = new Reference(ReferenceKey.SALES_ORDER);
            salesOrder.setRef(ActiveOrdersFromStartTest.s_order.getDOReference(false));
            // The sales-order reference is pushed onto the order before it is persisted, so it is
            // stored with the link.
            goodsOut.getPdo().getReferences().push(salesOrder);
            succeeded(goodsOut.cmdPersist());
        }, "workflow_deliveries_deliveries");
        idle(3);
        save(activity, "target/deliveries-1-board.png");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.deliveries.active.kanban.title")));
        // The columns are indexed in view-tree order, which the assertions take as incoming, in
        // assembly and ready for pickup.
        List<View> columns = all(root(activity), N4KanbanSlotView.class);
        assertEquals(3, columns.size());
        // incoming: the purchase delivery; in assembly: the goods out; ready for pickup: none yet
        assertNotNull(find(columns.get(0), I18N.translate("n4.applications.enforePOS.deliveries.active.kanban.slots.incoming.title")));
        assertEquals(1, all(columns.get(0), N4ListCollectionItemView.class).size());
        // numbered by the back end when it was stored
        assertTrue(templateShows(columns.get(0), I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsin_GoodsInTemplateValue.goodsInNumber").replace("{number}", "1")));
        assertEquals(1, all(columns.get(1), N4ListCollectionItemView.class).size());
        // The goods out's card summarizes the two lines that delivery builds.
        assertTrue(templateShows(columns.get(1), "1x Espresso, 1x Cheesecake"));
        assertEquals(0, all(columns.get(2), N4ListCollectionItemView.class).size());

        tap(activity, findOf(columns.get(1), N4ListCollectionItemView.class));
        idle(4);
        save(activity, "target/deliveries-2-goods-out.png");
        // Later lookups are confined to the popup, so matching text or items on the board behind
        // it cannot answer them.
        View popup = findOf(root(activity), N4PopupLayerView.class);
        assertNotNull(find(popup, OrderType.GOODS_OUT.getLocalizedString()));
        assertEquals(2, all(popup, N4ListCollectionItemView.class).size());
        assertNotNull(find(popup, I18N.translate("n4.applications.enforePOS.ordermanagement.processingSlot.salesOrder.inPreparation.action")));
        // each line has its tick box (to tick it as packed)
        List<View> ticks = new ArrayList<>();
        // Only icon boxes whose direct parent is a list content box count as tick boxes, which
        // leaves out any other icon boxes in the popup.
        for (View icon : all(popup, N4IconBoxView.class)) if (icon.getParent() instanceof N4ListContentBoxView) ticks.add(icon);
        assertEquals(2, ticks.size());
        // both ticked as packed, it is ready for pickup: it moves to the last column
        for (View tick : ticks) {
            tap(activity, tick);
            // Idles after each tick so that each change settles before the next tap.
            idle(3);
        }
        tap(activity, find(popup, I18N.translate("n4.applications.enforePOS.ordermanagement.processingSlot.salesOrder.inPreparation.action")));
        idle(8);
        save(activity, "target/deliveries-3-ready.png");
        // The columns are collected again, so the counts come from the views shown after the move.
        columns = all(root(activity), N4KanbanSlotView.class);
        assertEquals(0, all(columns.get(1), N4ListCollectionItemView.class).size());
        assertEquals(1, all(columns.get(2), N4ListCollectionItemView.class).size());
    }

    /** An assembly location at the channel's service location, created through its own command. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    static PDORef<AssemblyLocation> assemblyLocation(InternalSalesChannel channel, String name) {
        AssemblyLocation location = new AssemblyLocation();
        // A Place is set first, so getPlace() returns an object whose name can be set.
        location.setPlace(new Place());
        location.getPlace().setName(name);
        // A raw cast lets the channel's location serve as the service location; the suppressed
        // warnings cover it.
        location.setServiceLocation((PDORef) channel.getLocation());
        succeeded(CommandExecutor.executeCommand(location.getCreateCommand()));
        // The reference is taken after the create command has succeeded.
        return location.getDOReference(false);
    }

    /** A delivery of the channel with two lines, in the given states, made through the order's own data object. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    static OrderCDO delivery(InternalSalesChannel channel, OrderType type, OrderClassType classType, JobStatusType status,
            FulfillmentStatusType fulfillment, PDORef<AssemblyLocation> assemblyLocation) {
        // The same raw channel reference serves as the order's sales channel and as each line's
        // channel argument.
        PDORef ref = channel.getDOReference(false);
        OrderCDO cdo = new OrderCDO();
        Order order = cdo.getPdo();
        order.setType(type);
        order.setClassType(classType);
        order.setSalesChannel(ref);
        order.setPropertyValue("salesTypes", new DataEnumSet<>(SalesType.PICKUP));
        order.setStatus(new Status<>(status));
        // Status and fulfillment status are separate properties, and the same fulfillment is given
        // to every line below so the order and its lines agree.
        order.setPropertyValue("fulfillmentStatus", new Status<>(fulfillment));
        // A null location leaves the order without any assembly location.
        if (assemblyLocation != null) order.getAssemblyLocations().push(assemblyLocation);
        for (String[] line : new String[][] { { "Espresso", "2" }, { "Cheesecake", "4" } }) {
            // The number is parsed from the pair and passed to item together with the name; every
            // delivery gets these same two lines.
            LineItemCDO item = LineItemCDO.orderLineItemFromResource(item(channel, line[0], Integer.parseInt(line[1])), ref, false);
            item.getPdo().setPropertyValue("fulfillmentStatus", new Status<>(fulfillment));
            cdo.addLineItem(item);
        }
        // The order is returned without being persisted, so the caller can add references first
        // and then persist it, as the goods-out setup does.
        return cdo;
    }

    static List<View> all(View view, Class<?> kind) {
        List<View> found = new ArrayList<>();
        // Visibility is checked for each view on its own, not for its ancestors; the view itself
        // is added before its descendants.
        if (kind.isInstance(view) && view.getVisibility() == View.VISIBLE) found.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) found.addAll(all(((ViewGroup) view).getChildAt(i), kind));
        // An empty list means no visible view of that kind.
        return found;
    }
}
