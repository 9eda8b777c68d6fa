package n4.applications.enforePOS.service.controller.peopleAndEquipment.createflow;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.n4.android.framework.factory.AndroidLocalStorageAccess;
import com.n4.android.framework.factory.N4AndroidRuntimeConfig;
import com.n4.framework.cdo.metacompany.resources.AbstractTimeBasedResourceCDO;
import com.n4.framework.cdo.metacompany.resources.HumanResourceCDO;
import com.n4.framework.cdo.metacompany.resources.TimeBasedResourceCDO;
import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.model.common.auth.AccessInfo;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The untyped create flow lets the user pick people or equipment in its first step: each pick
 * prepares a resource of that kind, a pick of the same kind keeps the resource with what was
 * entered, and the contact details step is only taken for people.
 */
@RunWith(RobolectricTestRunner.class)
public class N4CreatePeopleAndEquipmentGuidedFlowTest {

    /**
     * Signed in to an organization: the people kind reads the organization's contact, and both
     * kinds ask the application's data (its sales channel) through a command, which carries the
     * runtime config's client ID.
     */
    @Before
    public void setUpStorageAndUserConfig() {
        N4Factory factory = N4Factory.getInstance();
        AndroidLocalStorageAccess storage = new AndroidLocalStorageAccess(RuntimeEnvironment.getApplication());
        factory.setSystemLocalStorageAccess(storage);
        factory.setOrganizationLocalStorageAccess(storage.getOrganizationLocalStorageAccess());
        factory.setLocalStorageAccess(storage.getUserLocalStorageAccess());
        final AccessInfo[] accessInfo = new AccessInfo[1];
        factory.setUserConfig(new N4DefaultUserConfig() {
            @Override
            public AccessInfo getCurrentAccessInfo() {
                return accessInfo[0];
            }
        });
        accessInfo[0] = new AccessInfo(null, null, new OrganizationContact().getDOReference(true), null, null, null);
        factory.setRuntimeConfig(new N4AndroidRuntimeConfig(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void pickingPeopleOrEquipmentPreparesAResourceOfThatKind() {
        N4CreatePeopleAndEquipmentGuidedFlow flow = N4CreatePeopleAndEquipmentGuidedFlow.createFlow();
        List<GuidedFlowStepController> steps = new ArrayList<>();
        flow.getSteps().forEach(steps::add);
        assertTrue(steps.get(0) instanceof N4CreatePeopleAndEquipmentProvidedByStepController);
        GuidedFlowStepController contactDetails = steps.get(steps.size() - 1);
        assertTrue(contactDetails instanceof N4CreatePeopleAndEquipmentContactDetailsStep);

        flow.setupCDO(false);
        AbstractTimeBasedResourceCDO equipment = flow.getCDO();
        assertTrue(equipment instanceof TimeBasedResourceCDO);
        assertTrue(flow.isStepDisabled(contactDetails));
        // picking equipment again keeps the resource and what was entered
        equipment.getResourcePDO().setName("Massage chair");
        flow.setupCDO(false);
        assertSame(equipment, flow.getCDO());

        flow.setupCDO(true);
        AbstractTimeBasedResourceCDO people = flow.getCDO();
        assertTrue(people instanceof HumanResourceCDO);
        // the contact details step binds the work email and phone
        assertNotNull(((HumanResourceCDO) people).getEmail());
        assertNotNull(((HumanResourceCDO) people).getPhone());
        assertFalse(flow.isStepDisabled(contactDetails));
    }
}
