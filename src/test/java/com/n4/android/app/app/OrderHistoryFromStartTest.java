/*
 * Seeds two pickup orders in the start-up hook, one fulfilled and one in process, and starts the
 * device straight on the order history by passing that workflow's action name. The screen is then
 * read from the view tree: its title, its list cards and the texts their templates show.
 */
package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.n4.android.app.app.CustomersFromStartTest.templateShows;
import static com.n4.android.app.app.DeliveriesBoardFromStartTest.all;
import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;

import android.view.View;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.util.I18N;
import com.n4.framework.view.content.N4ListCollectionItemView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/**
 * The order history from the start: the program's intent opens the channel's finished pickup and delivery orders; of a
 * fulfilled pickup order and one still being prepared, only the fulfilled one is listed, with its number and total.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class OrderHistoryFromStartTest {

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
    public void theHistoryListsTheFulfilledOrder() throws Exception {
        // A one-element array, so that the lambda below can hand back the order number even though
        // it may only capture effectively final locals.
        String[] fulfilled = new String[1];
        N4MainActivityNative activity = startOnOnboardedDevice(m_backend, channel -> {
            ActiveOrdersFromStartTest.pickupOrder(channel, FulfillmentStatusType.FULFILLED);
            // Read between the two calls, so the number kept is the one set by the fulfilled
            // order's call.
            fulfilled[0] = ActiveOrdersFromStartTest.s_number;
            ActiveOrdersFromStartTest.pickupOrder(channel, FulfillmentStatusType.IN_PROCESS);
        }, "workflow_orderManagement_orderHistory");
        // Lets the history screen load before its views are searched.
        idle(3);
        save(activity, "target/orders-history.png");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.ordermanagement.controller.orders.history.title")));
        List<View> cards = all(root(activity), N4ListCollectionItemView.class);
        // Exactly one card, which means the in-process order is not listed.
        assertEquals(1, cards.size());
        assertTrue(templateShows(cards.get(0), fulfilled[0]));
        // The order's total, as the card's template shows it.
        assertTrue(templateShows(cards.get(0), "6.00"));
    }
}
