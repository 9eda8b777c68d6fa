/*
 * Checks that a booked purchase delivery shows up among the incoming deliveries and opens. Before
 * each test a backend is started, and it is stopped after the test. The test starts the activity
 * on an onboarded device and opens the incoming-deliveries workflow. Before that, the start
 * callback seeds one goods-in purchase delivery and checks that its persist-and-process command
 * succeeded. The test then walks the screen by tapping and looking up views, and saves a
 * screenshot under target at each stage.
 */
package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;

import static com.n4.android.app.app.DeliveriesBoardFromStartTest.all;
import static com.n4.android.app.app.DeliveriesBoardFromStartTest.delivery;
import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import android.view.View;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.OrderClassType;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.util.I18N;
import com.n4.framework.view.content.N4ListCollectionItemView;
import com.n4.framework.view.root.container.N4PopupLayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * Incoming deliveries from the start: the program's intent opens the booked incoming deliveries in tabs by kind; the
 * purchase delivery that was booked stands under "Purchases" and opens with its two lines, its header in words.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class IncomingDeliveriesFromStartTest {

    /**
     * Backend for the running test, assigned anew in startBackend before each test.
     */
    private Backend m_backend;

    @Before
    public void startBackend() throws Exception {
        m_backend = N4DefaultUserConfigSignInTest.startBackend();
    }

    @After
    public void stopBackend() {
        // Runs after each test, even a failing one, so the backend started for it is always
        // stopped.
        m_backend.stop();
    }

    @Test
    public void aReceivedPurchaseDeliveryIsListedAndOpens() throws Exception {
        // the purchase delivery booked as its record action books it: stored and processed
        N4MainActivityNative activity = startOnOnboardedDevice(m_backend, channel -> succeeded(delivery(channel, OrderType.GOODS_IN,
                OrderClassType.PURCHASE, JobStatusType.PLANNED, FulfillmentStatusType.ACKNOWLEDGED, null).cmdPersistAndProcess(null, null)),
                "workflow_deliveries_incommingDeliveries");
        idle(3);
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.deliveries.incoming.title")));
        tap(activity, I18N.translate("n4.applications.enforePOS.deliveries.incoming.tabs.purchaseOrders.title"));
        idle(3);
        save(activity, "target/deliveries-incoming-1-list.png");
        // Exactly one row is expected, matching the single delivery seeded in the start callback,
        // so any further row would be another purchase delivery.
        assertEquals(1, all(root(activity), N4ListCollectionItemView.class).size());

        // Taps the first list row found, which the count above proves is the only one.
        tap(activity, findOf(root(activity), N4ListCollectionItemView.class));
        idle(4);
        save(activity, "target/deliveries-incoming-2-opened.png");
        // Later lookups search inside the popup layer, so they cannot match views of the list
        // still underneath it.
        View popup = findOf(root(activity), N4PopupLayerView.class);
        assertNotNull(find(popup, OrderType.GOODS_IN.getLocalizedString()));
        // The popup is expected to list two rows, the delivery's lines.
        assertEquals(2, all(popup, N4ListCollectionItemView.class).size());
        // its header says what it is in words, no text key
        assertFalse(CustomersFromStartTest.templateShows(popup, "n4."));
    }
}
