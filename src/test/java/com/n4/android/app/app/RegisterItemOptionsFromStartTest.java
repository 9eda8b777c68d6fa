package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;

import static com.n4.android.app.app.CashPaymentFromStartTest.item;
import static com.n4.android.app.app.RegisterFromStartTest.openTheDay;
import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.RegisterOrderFromStartTest.shown;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.ResourceOption;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui.resourcemodule.createflow.N4CreateResourceGuidedFlowController;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;

import n4.applications.enforePOS.action.salesitems.SalesItemsTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * An item with an option in the register from the start: Latte offers oat milk as an optional item; tapping Latte
 * runs the line-item configuration flow, oat milk is picked in its optional items step, and the order holds the latte
 * and the oat milk as lines with their prices. The latte and its option are made through the catalogue's create flow
 * objects (the seed), not by tapping the catalogue's option screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@SuppressWarnings({ "unchecked", "rawtypes" })
public class RegisterItemOptionsFromStartTest {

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
    public void anOptionIsPickedInTheConfigurationFlow() throws Exception {
        N4MainActivityNative activity = startOnOnboardedDevice(m_backend, channel -> {
            QuantityBasedResource oatMilk = item(channel, "Oat milk", 1);
            latte(channel, oatMilk);
            openTheDay();
        });
        tap(activity, "Latte");
        idle(3);
        save(activity, "target/order-options-1-flow.png");
        tap(activity, shown(root(activity), "Oat milk"));
        save(activity, "target/order-options-2-picked.png");
        tap(activity, I18N.translate("n4.ui.generic.guidedflow.next.label"));
        save(activity, "target/order-options-3-line.png");
        tap(activity, I18N.translate("n4.ui.generic.guidedflow.complete.label"));
        save(activity, "target/order-options-4-order.png");
        // the latte and the oat milk picked with it, each with its price, and the total of both
        assertNotNull(shown(root(activity), "Latte"));
        assertNotNull(shown(root(activity), "Oat milk"));
        assertNotNull(shown(root(activity), FormatHelper.formatMoney(Money.euros(1))));
        assertNotNull(shown(root(activity), FormatHelper.formatMoney(Money.euros(4))));
    }

    /** Latte, 3.00, offering the given item as an optional item, made through the create flow. */
    private static void latte(InternalSalesChannel channel, QuantityBasedResource option) {
        try {
            N4CreateResourceGuidedFlowController flow = SalesItemsTest.createFlow();
            QuantityBasedResource latte = SalesItemsTest.cdo(flow).getPdo();
            latte.setName("Latte");
            latte.setPricePerUnit(Money.euros(3));
            latte.getSoldOn().add((PDORef) channel.getDOReference(false));
            latte.getAvailableOptionalResources().add(new ResourceOption((PDORef) option.getDOReference(false)));
            SalesItemsTest.persist(SalesItemsTest.cdo(flow));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
