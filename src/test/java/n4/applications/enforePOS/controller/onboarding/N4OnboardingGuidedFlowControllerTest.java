package n4.applications.enforePOS.controller.onboarding;

import static org.junit.Assert.assertTrue;

import com.n4.android.framework.factory.AndroidLocalStorageAccess;
import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The sales channel picker of a register (N4OnboardingSalesChannelSelectionEditor) runs the device
 * onboarding as INITIAL_SETUP to add a new POS location, and as ADDITIONAL_DEVICE to place the
 * device at an existing one: the first step creates a location or selects one accordingly, even
 * when the organization already has POS locations.
 */
@RunWith(RobolectricTestRunner.class)
public class N4OnboardingGuidedFlowControllerTest {

    @Before
    public void setUpStorageAndUserConfig() {
        N4Factory factory = N4Factory.getInstance();
        AndroidLocalStorageAccess storage = new AndroidLocalStorageAccess(RuntimeEnvironment.getApplication());
        factory.setSystemLocalStorageAccess(storage);
        factory.setOrganizationLocalStorageAccess(storage.getOrganizationLocalStorageAccess());
        factory.setLocalStorageAccess(storage.getUserLocalStorageAccess());
        factory.setUserConfig(new N4DefaultUserConfig());
    }

    /** The flow as N4OnboardingFlowEditAction starts it, after its setup found one POS location. */
    private static N4OnboardingGuidedFlowController flowWithOnePosLocation(N4OnboardingGuidedFlowController.UseCase useCase,
            InternalSalesChannel selected) throws Exception {
        N4OnboardingGuidedFlowController flow = new N4OnboardingGuidedFlowController(useCase, null);
        Field field = N4OnboardingGuidedFlowController.class.getDeclaredField("m_cdo");
        field.setAccessible(true);
        N4OnboardingPOSCDO cdo = (N4OnboardingPOSCDO) field.get(flow);
        // a shown flow refreshes its actions on the UI thread on every change of its CDO; here no
        // flow is shown
        cdo.removeChangeListener(flow);
        flow.setSelectedSalesChannel(selected);
        // setup() fetches the organization's POS locations from the server into the flow's CDO
        cdo.getPosLocations().push(new InternalSalesChannel());
        return flow;
    }

    @Test
    public void initialSetupCreatesALocationAndAnAdditionalDeviceSelectsOne() throws Exception {
        N4OnboardingGuidedFlowController initialSetup = flowWithOnePosLocation(N4OnboardingGuidedFlowController.UseCase.INITIAL_SETUP, null);
        assertTrue(initialSetup.getFirstStep() instanceof N4OnboardingPOSLocationCreateStep);

        InternalSalesChannel existing = new InternalSalesChannel();
        N4OnboardingGuidedFlowController additionalDevice = flowWithOnePosLocation(N4OnboardingGuidedFlowController.UseCase.ADDITIONAL_DEVICE, existing);
        assertTrue(additionalDevice.getFirstStep() instanceof N4OnboardingPOSLocationSelectionStep);
    }
}
