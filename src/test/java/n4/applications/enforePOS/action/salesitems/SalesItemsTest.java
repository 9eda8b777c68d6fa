/*
 * Drives the sales item create flow against a locally started back end with a signed-in user, then
 * checks the saved items through the list scope, a fetch-edit-fetch round trip and the search
 * entry's scope. Every asynchronous call goes through await and yields a list: element 0 is the
 * outcome ("success" or "failure") and element 1 is the payload or the failures, and the helpers
 * assert on that pair. The static helpers createFlow, persist, cdo and createSalesChannel are
 * reused by the label printing test, so their assertions and return values are part of what
 * callers rely on.
 */
package n4.applications.enforePOS.action.salesitems;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.n4.framework.cdo.metacompany.resources.QuantityBasedResourceCDO;
import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui.resourcemodule.createflow.N4CreateResourceGuidedFlowController;

import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.Country;
import com.n4.framework.N4Environment;

import com.n4.framework.model.constraint.ConstraintFailure;
import com.n4.framework.model.datasource.DataSourceHelper;
import com.n4.framework.metacompany.resources.query.QuantityBasedResourceAllQuantityBasedResourcesScope;
import com.n4.framework.util.SortOrder;
import com.n4.framework.util.N4Config;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActionType;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.search.SearchResultObject;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import n4.applications.enforePOS.shared.N4CreateSalesChannelEditAction;
import n4.applications.enforePOS.controller.search.N4SalesResourceSearchFilterEntry;

/** Sales items (workflow_sales_salesItems) against the back-end replacement: created through the create flow (its setup, its checks, its item), listed and searched with the items tab's scopes, opened and edited. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings({ "unchecked", "rawtypes" })
public class SalesItemsTest {

    // The back end started for each test; tearDown stops it, and JUnit runs tearDown even when the
    // test fails.
    private Backend m_backend;

    @Before
    public void setUp() throws Exception {
        m_backend = N4DefaultUserConfigSignInTest.startBackend();
        // setUpProgram is handed the running back end, so it must come after startBackend; await
        // waits for the sign-in so every test starts signed in.
        await(N4DefaultUserConfigSignInTest.setUpProgram(m_backend).signInUser("demo@example.com", "demo1234"));
    }

    @After
    public void tearDown() {
        m_backend.stop();
    }

    @Test
    public void twoItemsAreCreatedEditedListedFoundAndOpenedAndOneWithoutANameIsRefused() throws Exception {
        // One channel for both items; each item gets the channel's reference in its sold-on list.
        InternalSalesChannel shop = createSalesChannel("Shop");
        N4CreateResourceGuidedFlowController flow = createFlow();
        // The flow's CDO holds the new item; the test fills the item directly rather than through
        // the step views, reaching the CDO through cdo().
        QuantityBasedResource espresso = cdo(flow).getPdo();
        espresso.setPricePerUnit(Money.euros(2));
        espresso.getSoldOn().add((PDORef) shop.getDOReference(false));
        // Completing the flow without a name must fail: element 0 is "failure" and element 1 is
        // the list of constraint failures, whose first entry must be the name requirement.
        List<Object> refused = await(flow.handleCompleteFlow());
        assertEquals("failure", refused.get(0));
        assertEquals("n4.applications.enforePOS.sales.constraints.resourceRequiresName",
                ((List<ConstraintFailure>) refused.get(1)).get(0).getErrorIdentifier());
        espresso.setName("Espresso");
        // Once the name is set, the CDO is saved directly instead of completing the flow a second
        // time; persist fails the test unless the save succeeds.
        persist(cdo(flow));
        // The test never sets a tax category, so this checks the one that the flow's setup or the
        // save assigned, by its ID.
        assertEquals("58b1978e9ffc03bb333dee03", espresso.getTaxCategory().getID());

        // A fresh flow and CDO, because the first flow's CDO still holds the saved Espresso.
        N4CreateResourceGuidedFlowController second = createFlow();
        QuantityBasedResource cake = cdo(second).getPdo();
        cake.setName("Cheesecake");
        cake.setPricePerUnit(Money.euros(4));
        cake.getSoldOn().add((PDORef) shop.getDOReference(false));
        persist(cdo(second));

        // the list's scope, as the items tab builds it
        QuantityBasedResourceAllQuantityBasedResourcesScope list = new QuantityBasedResourceAllQuantityBasedResourcesScope();
        // Only sellable, enabled, non-internal products and commodities are listed; both items
        // come from a SELL, PRODUCT flow and are expected to match.
        list.conditionsIntendedUse = Collections.singletonList(IntendedUse.SELL);
        list.conditionsIsDisabled = Boolean.FALSE;
        list.conditionsIsInternal = Boolean.FALSE;
        list.type = Arrays.asList(QuantityBasedResourceType.PRODUCT, QuantityBasedResourceType.COMMODITY);
        // The ascending name sort fixes the order the next assertion relies on: Cheesecake before
        // Espresso.
        list.addSort("name", SortOrder.ASCENDING);
        List<Object> listed = await(DataSourceHelper.fetchAll(list));
        // Element 1 of the fetch result is the list of matching items.
        List<QuantityBasedResource> items = (List<QuantityBasedResource>) listed.get(1);
        assertEquals(Arrays.asList("Cheesecake", "Espresso"), Arrays.asList(items.get(0).getName(), items.get(1).getName()));

        // open the cheesecake and change its price
        List<Object> opened = await(items.get(0).getDOReference(false).fetch());
        // The fetched item is wrapped in a CDO because persist saves through a CDO.
        QuantityBasedResourceCDO edit = new QuantityBasedResourceCDO((QuantityBasedResource) opened.get(1));
        edit.getPdo().setPricePerUnit(Money.euros(5));
        persist(edit);
        // A second fetch through the reference checks the new price there rather than on the
        // object that was just edited.
        List<Object> reopened = await(items.get(0).getDOReference(false).fetch());
        assertEquals(Money.euros(5), ((QuantityBasedResource) reopened.get(1)).getPricePerUnit());

        // the search field of the items tab
        N4SalesResourceSearchFilterEntry search = new N4SalesResourceSearchFilterEntry();
        // The partial, lower-case input "cheese" must match the Cheesecake and nothing else.
        search.setUserInput("cheese");
        List<Object> found = await(DataSourceHelper.fetchAll(search.getQBRSearchScope(null, null)));
        // The failure message prints the whole result, so a wrong count shows what was found.
        assertEquals(String.valueOf(found.get(1)), 1, ((List<?>) found.get(1)).size());
        // A search result carries a reference string rather than the item; it must end with "/"
        // followed by the Cheesecake's ID.
        assertTrue(((SearchResultObject) ((List<?>) found.get(1)).get(0)).getRef().endsWith("/" + items.get(0).getID()));
    }

    @Test
    public void aRawMaterialWithPickupAndDeliveryIsCompletedOnItsOnlyStep() throws Exception {
        // SOURCE_MATERIAL instead of SELL gives the raw material create flow.
        N4CreateResourceGuidedFlowController flow = (N4CreateResourceGuidedFlowController) new N4CreateSalesItemAction(
                ResourceClassType.RESOURCE, IntendedUse.SOURCE_MATERIAL, QuantityBasedResourceType.PRODUCT).createDefaultController();
        List<Object> setup = await(flow.setup());
        assertEquals(String.valueOf(setup.get(1)), "success", setup.get(0));
        // the pickup and delivery edition's flag, as its organization file sets it
        N4Config.FEATURE_PICKUP_DELIVERY_N4POS = true;
        try {
            Iterator<GuidedFlowStepController> steps = flow.getSteps().iterator();
            GuidedFlowStepController only = steps.next();
            // Exactly one step: the iterator has no second element.
            assertFalse(steps.hasNext());
            // The single step's primary action must complete the flow rather than move on to a
            // further step.
            assertEquals(GuidedFlowNavigationActionType.COMPLETE_FLOW, flow.getActionsForStep(only).primary.type);
        } finally {
            N4Config.FEATURE_PICKUP_DELIVERY_N4POS = false;
        }
    }

    // Builds a sell-product create flow and runs its setup, failing the calling test unless setup
    // reports success; callers get a flow whose CDO is ready to fill.
    public static N4CreateResourceGuidedFlowController createFlow() {
        N4CreateResourceGuidedFlowController flow = (N4CreateResourceGuidedFlowController) new N4CreateSalesItemAction(
                ResourceClassType.RESOURCE, IntendedUse.SELL, QuantityBasedResourceType.PRODUCT).createDefaultController();
        List<Object> setup = await(flow.setup());
        // The setup payload is the failure message, so a failed setup shows its cause.
        assertEquals(String.valueOf(setup.get(1)), "success", setup.get(0));
        return flow;
    }

    // Saves the CDO and fails the calling test unless the outcome is "success", with the payload
    // as the message.
    public static void persist(QuantityBasedResourceCDO cdo) {
        List<Object> persisted = await(cdo.cmdPersist());
        assertEquals(String.valueOf(persisted.get(1)), "success", persisted.get(0));
    }

    /** A sales channel created as its create flow creates it: a location of the organization's contact at an address. */
    public static InternalSalesChannel createSalesChannel(String name) {
        N4CreateSalesChannelEditAction.N4CreateSalesChannelCDO cdo = new N4CreateSalesChannelEditAction.N4CreateSalesChannelCDO();
        // The organization contact comes from the signed-in user's access info and is fetched if
        // needed; element 1 is the contact itself.
        List<Object> contact = await(N4Environment.getCurrentAccessInfo().getOrganizationContact().getOrFetchObject());
        cdo.setOrgContact((OrganizationContact) contact.get(1));
        cdo.setLocationName(name);
        Address address = new Address();
        address.setStreet("Main street");
        address.setCity("Berlin");
        address.setCountry(Country.DE);
        cdo.setAddress(address);
        // On success, element 1 is the created channel, which the method returns.
        List<Object> created = await(cdo.persist());
        assertEquals(String.valueOf(created.get(1)), "success", created.get(0));
        return (InternalSalesChannel) created.get(1);
    }

    // Reads the flow's private m_cdo by reflection so that tests can fill the item directly;
    // NoSuchFieldException is thrown if the field does not exist.
    public static QuantityBasedResourceCDO cdo(N4CreateResourceGuidedFlowController flow) throws Exception {
        Field f = N4CreateResourceGuidedFlowController.class.getDeclaredField("m_cdo");
        f.setAccessible(true);
        return (QuantityBasedResourceCDO) f.get(flow);
    }
}
