/*
 * Checks that the register refuses a variant root without variants and that the order stays
 * usable. The seed adds Espresso at 2.00 and a Hoodie variant root at 30.00 with no
 * variant-defining feature, then opens the day. Tapping Hoodie must show the missing-variants
 * message naming it, and no 30.00 amount may appear. After the message is confirmed, tapping
 * Espresso must show 2.00. The hoodie is made through the same create-flow objects as catalogue
 * items, then persisted.
 */
package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import static com.n4.android.app.app.CashPaymentFromStartTest.item;
import static com.n4.android.app.app.RegisterFromStartTest.openTheDay;
import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.RegisterOrderFromStartTest.shown;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui.resourcemodule.createflow.N4CreateResourceGuidedFlowController;
import com.n4.framework.ui_api.ui.ConfirmActionLabel;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;

import n4.applications.enforePOS.action.salesitems.N4CreateSalesItemAction;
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
 * The register's harmless mistake: a variant root "Hoodie" whose sizes were never defined is tapped; the
 * register's check refuses it with its message and adds no line, and the order goes on with Espresso.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@SuppressWarnings({ "rawtypes", "unchecked" })
public class RegisterItemMistakeFromStartTest {

    // One back end per test, started before and stopped after it.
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
    public void aVariantRootWithoutVariantsIsRefusedWithTheMessage() throws Exception {
        // Espresso is seeded alongside the hoodie so the order can be shown to go on after the
        // refusal.
        N4MainActivityNative activity = startOnOnboardedDevice(m_backend, channel -> {
            item(channel, "Espresso", 2);
            hoodie(channel);
            openTheDay();
        });
        tap(activity, "Hoodie");
        idle(2);
        save(activity, "target/order-mistake-1-refused.png");
        // Built from the same key and name parameter as the register's text, so the search matches
        // the message exactly.
        String message = I18N.translateWithParams("n4.applications.enforePOS.register.addLineItem.message.missingVariantsWithName", I18N.asParameterMap("name", "Hoodie"));
        assertNotNull(find(root(activity), message));
        // No 30.00 on screen means no hoodie line was added.
        assertNull(shown(root(activity), FormatHelper.formatMoney(Money.euros(30))));
        // The message must be confirmed first, or the next tap would not reach the Espresso item.
        tap(activity, ConfirmActionLabel.CONFIRM.getLocalizedString());
        idle(1);
        tap(activity, "Espresso");
        idle(2);
        save(activity, "target/order-mistake-2-goes-on.png");
        // 2.00 shown proves the Espresso line was added after the refusal.
        assertNotNull(shown(root(activity), FormatHelper.formatMoney(Money.euros(2))));
    }

    /** Hoodie, a variant root at 30.00 made by the create flow's variants option, with no variant-defining feature yet. */
    private static void hoodie(InternalSalesChannel channel) {
        try {
            // The variant root class with sell use and product type selects the create flow's
            // variants option.
            N4CreateResourceGuidedFlowController flow = (N4CreateResourceGuidedFlowController) new N4CreateSalesItemAction(
                    ResourceClassType.VARIANT_ROOT, IntendedUse.SELL, QuantityBasedResourceType.PRODUCT).createDefaultController();
            // Setup must succeed before the flow's data object is read.
            N4DefaultUserConfigSignInTest.succeeded(flow.setup());
            // The data object's underlying object is edited directly instead of filling in the
            // flow's screens.
            QuantityBasedResource hoodie = SalesItemsTest.cdo(flow).getPdo();
            hoodie.setName("Hoodie");
            hoodie.setPricePerUnit(Money.euros(30));
            // Listing the channel as a place it is sold puts the hoodie in this register's
            // selection.
            hoodie.getSoldOn().add((PDORef) channel.getDOReference(false));
            // Persisted without any variant-defining feature definition, unlike the T-shirt in the
            // variants test; that lack is what the register refuses.
            SalesItemsTest.persist(SalesItemsTest.cdo(flow));
        } catch (Exception e) {
            // The seed runs inside a consumer lambda, which cannot throw checked exceptions, so
            // they are wrapped.
            throw new RuntimeException(e);
        }
    }
}
