/*
 * Walks the steps of the line item configure flow and the pre-printed gift card flow. Each test
 * gets local storage and a default user config installed on the factory, a blank service location
 * given to the application data, and register data with two assembly location references. The lot
 * tests step through N4ConfigureLineItemFlow with getFirstStep and getNextStep and inspect each
 * step's navigation actions. The gift card test asks for the first step twice to check that the
 * step sequence is rebuilt rather than extended.
 */
package n4.applications.enforePOS.register.controller.lineitem;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.n4.android.framework.factory.AndroidLocalStorageAccess;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActionType;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.data.N4RegisterData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A product put on the order at a register goes through the configure flow
 * (N4RegisterOrderViewController.configureLineItemWithFlow): a product sold by lot asks for its lot
 * on a sale but not on a refund, a register with several assembly locations asks for one, and the
 * line item step comes last.
 */
@RunWith(RobolectricTestRunner.class)
public class N4ConfigureLineItemFlowTest {

    private N4RegisterData m_data;
    private List<PDORef<AssemblyLocation>> m_assemblyLocations;

    @Before
    public void setUpRegister() throws Exception {
        N4Factory factory = N4Factory.getInstance();
        AndroidLocalStorageAccess storage = new AndroidLocalStorageAccess(RuntimeEnvironment.getApplication());
        // The system, organization and user storages all come from one AndroidLocalStorageAccess;
        // the organization and user ones are derived from it.
        factory.setSystemLocalStorageAccess(storage);
        factory.setOrganizationLocalStorageAccess(storage.getOrganizationLocalStorageAccess());
        factory.setLocalStorageAccess(storage.getUserLocalStorageAccess());
        factory.setUserConfig(new N4DefaultUserConfig());

        // the application's setup takes the register's service location from the server
        N4ApplicationData appData = N4ApplicationData.getInstance();
        // The method is reached by reflection because the test cannot call it directly.
        Method setServiceLocation = N4ApplicationData.class.getDeclaredMethod("setServiceLocation", ServiceLocation.class);
        setServiceLocation.setAccessible(true);
        setServiceLocation.invoke(appData, new ServiceLocation());
        m_data = new N4RegisterData(appData);
        // getDOReference(true) on two new objects gives two separate references, so the flow has
        // more than one location to choose from.
        m_assemblyLocations = Arrays.asList(new AssemblyLocation().getDOReference(true), new AssemblyLocation().getDOReference(true));
    }

    /**
     * Only the refund flag varies between callers, and the product always requires a lot for sales
     * fulfillment.
     */
    private N4ConfigureLineItemFlow flowForLotProduct(boolean isRefundMode) {
        QuantityBasedResource product = new QuantityBasedResource();
        product.setRequireLotForSalesFulfillment(Boolean.TRUE);
        // Of the positional arguments, only the last carries isRefundMode; the others are fixed
        // for both lot tests.
        return new N4ConfigureLineItemFlow(m_data, new LineItemCDO(), product, SalesType.OTC, false, m_assemblyLocations, false, true, isRefundMode);
    }

    @Test
    public void saleAsksForTheLotThenTheAssemblyLocationThenTheLineItem() {
        N4ConfigureLineItemFlow flow = flowForLotProduct(false);

        GuidedFlowStepController lot = flow.getFirstStep();
        assertTrue(lot instanceof N4ConfigureLineItemFlowLotStep);
        GuidedFlowStepController assembly = flow.getNextStep(lot);
        assertTrue(assembly instanceof N4ConfigureLineItemFlowAssemblyLocationsStep);
        // The assembly step is not the last one, so its primary action moves on rather than
        // completing.
        assertSame(GuidedFlowNavigationActionType.NEXT_STEP, flow.getActionsForStep(assembly).primary.type);
        GuidedFlowStepController edit = flow.getNextStep(assembly);
        assertTrue(edit instanceof N4ConfigureLineItemFlowEditStep);
        // A null next step marks the end of the flow.
        assertNull(flow.getNextStep(edit));
    }

    @Test
    public void refundTakesNoLot() {
        N4ConfigureLineItemFlow flow = flowForLotProduct(true);

        // With isRefundMode true the lot step is left out, so the assembly location step comes
        // first.
        GuidedFlowStepController assembly = flow.getFirstStep();
        assertTrue(assembly instanceof N4ConfigureLineItemFlowAssemblyLocationsStep);
        // The test expects this first step's secondary action to abort the whole flow.
        assertSame(GuidedFlowNavigationActionType.ABORT_FLOW, flow.getActionsForStep(assembly).secondary.type);
    }

    @Test
    public void aGiftCardWithoutPriceCompletesOnItsPriceStepWhenTheFlowStartsAgain() {
        // The register data is initialised here, unlike in the lot tests, before the gift card
        // flow is built.
        m_data.init();
        N4ConfigurePrePrintedGiftCardGuidedFlow flow = new N4ConfigurePrePrintedGiftCardGuidedFlow(m_data, new LineItemCDO(), new QuantityBasedResource(), null);

        // The result of this first call is discarded; only the second call's steps are checked.
        flow.getFirstStep();
        // asked for its first step again, as when the first step failed to open: still two steps, price last
        GuidedFlowStepController scan = flow.getFirstStep();
        GuidedFlowStepController price = flow.getNextStep(scan);
        // The price step must be last after the repeated call, so its primary action completes the
        // flow.
        assertSame(GuidedFlowNavigationActionType.COMPLETE_FLOW, flow.getActionsForStep(price).primary.type);
        assertNull(flow.getNextStep(price));
    }
}
