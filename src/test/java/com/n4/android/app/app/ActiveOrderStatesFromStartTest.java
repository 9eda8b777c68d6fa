package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;

import static com.n4.android.app.app.CustomersFromStartTest.templateShows;
import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.DeliveriesBoardFromStartTest.all;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.model.PDORef;
import com.n4.framework.util.I18N;
import com.n4.framework.view.content.N4ListCollectionItemView;
import com.n4.framework.view.content.N4ListContentBoxView;
import com.n4.framework.view.root.container.N4PopupLayerView;
import com.n4.framework.view.widget.N4IconBoxView;

import java.util.ArrayList;
import java.util.List;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

/**
 * An active order's state changed from the active orders, as the program offers it: the new order's card opens the order,
 * whose footer offers the next step (Confirm); the back end stores the state that the command computes (CONFIRMED), and
 * the card leaves the New column and stands in the Confirmed column; then "Start preparing": the order is in process and its
 * goods-out order stands in preparation with the order's lines; each ticked as packed, "Ready for pickup": it stands
 * under Ready; then "Picked up": it leaves the board and the sales order is fulfilled.
 */
public class ActiveOrderStatesFromStartTest extends ActiveOrdersFromStartTest {

    @Test
    @Override
    public void theActiveOrdersListTheOpenOrder() throws Exception {
        super.theActiveOrdersListTheOpenOrder();
        tap(m_activity, cardIn("n4.applications.enforePOS.ordermanagement.processingSlot.salesOrder.acknowledged.title", ORDER));
        save(m_activity, "target/orders-2-confirm.png");
        tap(m_activity, I18N.translate("n4.applications.enforePOS.ordermanagement.processingSlot.salesOrder.acknowledged.action"));
        idle(8);
        save(m_activity, "target/orders-3-confirmed.png");
        assertEquals(FulfillmentStatusType.CONFIRMED, stored().getFulfillmentStatus().getType());
        assertNotNull(cardIn("n4.applications.enforePOS.ordermanagement.processingSlot.salesOrder.confirmed.title", ORDER));
        // it left the New column: the order no longer meets that column's scope
        assertNull(cardIn("n4.applications.enforePOS.ordermanagement.processingSlot.salesOrder.acknowledged.title", ORDER));
        // the confirmed order's next step: preparing it
        tap(m_activity, cardIn("n4.applications.enforePOS.ordermanagement.processingSlot.salesOrder.confirmed.title", ORDER));
        save(m_activity, "target/orders-4-prepare.png");
        tap(m_activity, I18N.translate("n4.applications.enforePOS.ordermanagement.processingSlot.salesOrder.confirmed.action"));
        idle(8);
        save(m_activity, "target/orders-5-in-preparation.png");
        assertEquals(FulfillmentStatusType.IN_PROCESS, stored().getFulfillmentStatus().getType());
        // its goods go out: their order stands in preparation, and the sales order left the Confirmed column
        assertNull(cardIn("n4.applications.enforePOS.ordermanagement.processingSlot.salesOrder.confirmed.title", ORDER));
        tap(m_activity, cardIn("n4.applications.enforePOS.ordermanagement.processingSlot.salesOrder.inPreparation.title", "6.00"));
        idle(3);
        // the goods out has the order's two lines; each is ticked as packed, then it is ready
        View popup = findOf(root(m_activity), N4PopupLayerView.class);
        assertEquals(2, all(popup, N4ListCollectionItemView.class).size());
        for (View tick : all(popup, N4IconBoxView.class)) {
            if (tick.getParent() instanceof N4ListContentBoxView) {
                tap(m_activity, tick);
                idle(3);
            }
        }
        save(m_activity, "target/orders-6-ready.png");
        tap(m_activity, find(popup, I18N.translate("n4.applications.enforePOS.ordermanagement.processingSlot.salesOrder.inPreparation.action")));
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
    }

    private static Order stored() {
        return (Order) succeeded(((PDORef<Order>) s_order.getDOReference(false)).fetch());
    }

    /** What the sales order's card shows. */
    private static final String ORDER = "Order ";

    /** The card under the column's title that shows the text (ORDER: the sales order's number), or null. */
    private View cardIn(String title, String text) throws Exception {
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
