/*
 * Checks that picking a variant in the register adds the variant with its own price. The seed
 * builds a Size feature with the values Small and Large, and a variant-defining definition that
 * refers to it. It then creates a T-shirt variant root at 10.00 carrying that definition, persists
 * it, and only then creates its two variants, Large priced at 12.00, with one create-variants
 * command. The test taps the T-shirt and expects a step headed Size. It picks Large, completes the
 * flow and looks for a "T-shirt Large" line at 12.00. Each step must succeed before the next,
 * because each uses what the previous one stored.
 */
package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;

import static com.n4.android.app.app.RegisterFromStartTest.openTheDay;
import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.RegisterOrderFromStartTest.shown;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.StringFeatureValue;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourcesHelper;
import com.n4.framework.metacompany.resources.features.FeatureValueTemplate;
import com.n4.framework.metacompany.resources.features.VariantDefiningFeatureDefinition;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui.resourcemodule.createflow.N4CreateResourceGuidedFlowController;
import com.n4.framework.ui.resourcemodule.features.N4ResourceFeatureCDO;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;

import java.util.Arrays;
import java.util.Collections;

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
 * An item with variants in the register from the start: a T-shirt that varies by size, with the variants Small and
 * Large; tapping the T-shirt runs the line-item configuration flow, Large is picked from the sizes, and the order holds
 * the large T-shirt with its own price.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@SuppressWarnings({ "unchecked", "rawtypes" })
public class RegisterItemVariantsFromStartTest {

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
    public void aVariantIsPickedInTheConfigurationFlow() throws Exception {
        // The shirt is made before the day is opened, inside the start helper's seed.
        N4MainActivityNative activity = startOnOnboardedDevice(m_backend, channel -> {
            shirt(channel);
            openTheDay();
        });
        // A screenshot of the register before the tap, showing the T-shirt in the selection.
        save(activity, "target/order-variants-0-register.png");
        tap(activity, "T-shirt");
        idle(3);
        save(activity, "target/order-variants-1-flow.png");
        // the step offers the root's sizes, under its feature's name
        assertNotNull(find(root(activity), "Size"));
        // Large is tapped by its shown text among the offered sizes.
        tap(activity, shown(root(activity), "Large"));
        idle(3);
        save(activity, "target/order-variants-2-picked.png");
        // Only the complete button follows the pick; no further step is passed through, unlike the
        // options test, which taps next first.
        tap(activity, I18N.translate("n4.ui.generic.guidedflow.complete.label"));
        save(activity, "target/order-variants-3-order.png");
        // the large T-shirt's line with its own price
        assertNotNull(shown(root(activity), "T-shirt Large"));
        // 12.00 rather than the root's 10.00 shows that the line took the variant's own price.
        assertNotNull(shown(root(activity), FormatHelper.formatMoney(Money.euros(12))));
    }

    /**
     * T-shirt, a variant root at 10.00 that varies by the feature Size (Small, Large), made as the catalogue makes them:
     * the feature and its value template by the feature editor's objects, the root by the create flow's variants option,
     * its variants Small (10.00) and Large (12.00) by the variant helper and the create-variants command.
     */
    private static void shirt(InternalSalesChannel channel) {
        try {
            // The feature editor's data object, used the way the catalogue's feature screen would
            // fill it.
            N4ResourceFeatureCDO size = new N4ResourceFeatureCDO();
            // The value template must be set before persisting, since the persist call creates the
            // feature template.
            size.setFeatureValueTemplate(new FeatureValueTemplate());
            size.setName("Size");
            // Small first, then Large; the same values are reused for the definition and the
            // variants below.
            size.getFeatureValues().pushAll(Arrays.asList(new StringFeatureValue("Small"), new StringFeatureValue("Large")));
            // Must succeed before the next lines read the stored feature through its reference.
            succeeded(size.persistCreateFeatureTemplate());
            // Ties the root's variation to the Size feature and to the same two value objects.
            VariantDefiningFeatureDefinition sizes = new VariantDefiningFeatureDefinition();
            sizes.setFeature((PDORef) size.getFeature().getDOReference(false));
            ((DataList<AbstractFeatureValue>) sizes.getFeatureValues()).pushAll(size.getFeatureValues());

            // The variant root class with sell use and product type selects the create flow's
            // variants option, as for the hoodie.
            N4CreateResourceGuidedFlowController flow = (N4CreateResourceGuidedFlowController) new N4CreateSalesItemAction(
                    ResourceClassType.VARIANT_ROOT, IntendedUse.SELL, QuantityBasedResourceType.PRODUCT).createDefaultController();
            // Setup must succeed before the flow's data object is read.
            succeeded(flow.setup());
            QuantityBasedResource shirt = SalesItemsTest.cdo(flow).getPdo();
            shirt.setName("T-shirt");
            shirt.setPricePerUnit(Money.euros(10));
            // Listing the channel as a place it is sold puts the T-shirt in this register's
            // selection.
            shirt.getSoldOn().add((PDORef) channel.getDOReference(false));
            // This definition is what the hoodie lacks; without it the register refuses the root.
            shirt.getVariantDefiningFeatureDefinitions().add(sizes);
            // The root is persisted before its variants are built, because the helper builds them
            // from the stored root.
            SalesItemsTest.persist(SalesItemsTest.cdo(flow));
            // Collects both variants so a single command creates them together.
            DataList<QuantityBasedResource> variants = new DataList<>();
            for (AbstractFeatureValue value : size.getFeatureValues()) {
                // Each variant gets exactly one feature value, so Small and Large each become one
                // variant of the shirt.
                QuantityBasedResource variant = (QuantityBasedResource) ResourcesHelper.createVariantWithFeatureValues(shirt, Collections.singletonList(value), null);
                // Only Large is given a price here, 12.00.
                if ("Large".equals(((StringFeatureValue) value).getValue())) variant.setPricePerUnit(Money.euros(12));
                variants.push(variant);
            }
            // Must succeed for the register to find variants behind the root.
            succeeded(CommandExecutor.executeCommand(shirt.getCreateQuantityBasedResourceVariantsCommand(variants)));
        } catch (Exception e) {
            // The seed runs inside a consumer lambda, which cannot throw checked exceptions, so
            // they are wrapped.
            throw new RuntimeException(e);
        }
    }
}
