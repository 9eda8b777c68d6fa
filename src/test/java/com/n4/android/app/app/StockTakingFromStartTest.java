package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.util.I18N;
import com.n4.framework.view.editorspickers.N4EditorOverlayHeaderView;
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
 * Stock taking from the start, as another program asks for it through the program's intent (workflow_inventory_stockTrading):
 * the plus opens a new stock taking with the signed-in user responsible; with a description it is created and its details open.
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
    public void aNewStockTakingOpensItsDetails() throws Exception {
        N4MainActivityNative activity = RegisterFromStartTest.startOnOnboardedDevice(m_backend, channel -> {
            CashPaymentFromStartTest.item(channel, "Espresso", 2);
            CashPaymentFromStartTest.item(channel, "Cheesecake", 4);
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
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.inventory.stocktaking.controller.details.addAction")));
    }
}
