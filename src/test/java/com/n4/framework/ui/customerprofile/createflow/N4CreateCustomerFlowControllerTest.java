package com.n4.framework.ui.customerprofile.createflow;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.n4.android.framework.factory.AndroidLocalStorageAccess;
import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.model.common.Address;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActionType;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A reservation's participant list adds a new participant through this flow, only as a private
 * customer and, where the reservation asks for it, with an address
 * (N4ReservationParticipantCollectionContent): the flow opens on the private step, and its Complete
 * button is enabled only once the customer can be saved and carries an address.
 */
@RunWith(RobolectricTestRunner.class)
public class N4CreateCustomerFlowControllerTest {

    @Before
    public void setUpStorageAndUserConfig() {
        N4Factory factory = N4Factory.getInstance();
        AndroidLocalStorageAccess storage = new AndroidLocalStorageAccess(RuntimeEnvironment.getApplication());
        factory.setSystemLocalStorageAccess(storage);
        factory.setOrganizationLocalStorageAccess(storage.getOrganizationLocalStorageAccess());
        factory.setLocalStorageAccess(storage.getUserLocalStorageAccess());
        factory.setUserConfig(new N4DefaultUserConfig());
    }

    @Test
    public void privateOnlyFlowStartsOnThePrivateStepAndCompletesOnlyWithTheRequiredAddress() {
        N4CreateCustomerFlowController flow = new N4CreateCustomerFlowController(null, false, true, ref -> { });
        flow.setRequiresAddress(true);
        flow.setUserInput("Erika Mustermann");

        GuidedFlowStepController step = flow.getFirstStep();
        assertTrue(step instanceof N4CreateCustomerPrivateStep);
        N4CreateContactCDO cdo = ((N4CreateContactStep) step).m_cdo;
        // a shown step asks the flow on the UI thread to refresh its actions on every entry; here
        // the test asks for them itself
        cdo.removeChangeListener((N4CreateContactStep) step);
        assertSame(N4CreateContactType.PRIVATE, cdo.getType());
        cdo.getPhone().setPhoneNumber("+49 30 1234567");

        // name and phone make a private customer that can be saved, but the address is missing
        GuidedFlowNavigationActions actions = flow.getActionsForStep(step);
        assertSame(GuidedFlowNavigationActionType.COMPLETE_FLOW, actions.primary.type);
        assertFalse(actions.primary.isEnabled);
        // there is no type selection to go back to
        assertSame(GuidedFlowNavigationActionType.ABORT_FLOW, actions.secondary.type);

        cdo.setAddress(new Address());
        assertTrue(flow.getActionsForStep(step).primary.isEnabled);
    }
}
