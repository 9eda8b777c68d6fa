/*
 * Checks the tabs of the tag selection against the back-end replacement. Before each test the
 * replacement is started and a user signed in, and afterwards it is stopped. The test onboards
 * this device, creates one service named "Massage" through a command, and writes a tab identifier
 * into local storage under the controller's class name plus "_SearchFilter". It then builds and
 * sets up the controller and expects the service's tab first and the stored tab selected.
 */
package n4.applications.enforePOS.register.controller;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.await;
import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;
import static org.junit.Assert.assertEquals;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.ui_api.ui.device.DeviceHelper;

import n4.applications.enforePOS.action.sales.N4RegisterStartTest;
import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.data.N4RegisterData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The tag selection's tabs against the back-end replacement. */
@RunWith(RobolectricTestRunner.class)
public class N4TagsSelectionViewControllerTest {

    private Backend m_backend;

    @Before
    public void setUp() throws Exception {
        m_backend = N4DefaultUserConfigSignInTest.startBackend();
        // await blocks until sign-in finishes, so each test starts signed in.
        await(N4DefaultUserConfigSignInTest.setUpProgram(m_backend).signInUser("demo@example.com", "demo1234"));
    }

    @After
    public void tearDown() {
        // Stopping the replacement after each test lets the next setUp start a fresh one.
        m_backend.stop();
    }

    /** With a service tab in front, the labels tab that was open last time opens again. */
    @Test
    public void theRememberedLabelsTabOpensAgain() throws Exception {
        N4RegisterStartTest.onboardThisDevice();
        N4ApplicationData appData = N4ApplicationData.getInstance();
        // The device fetched after onboarding is handed to the application data's onboarding
        // handler before any controller is built.
        succeeded(appData.onDeviceOnboarding((Device2) succeeded(DeviceHelper.fetchThisDevice())));
        Service massage = new Service();
        massage.setName("Massage");
        // The service is created before setup so that a service tab exists to sit in front.
        succeeded(CommandExecutor.executeCommand(massage.getCreateServiceCommand()));

        String labels = "labels_815644502110673552";
        // The key must be exactly the one the controller reads, its class name with
        // "_SearchFilter" appended, or no remembered tab is found.
        N4Factory.getInstance().getLocalStorageAccess().setStringItem(N4TagsSelectionViewController.class.getName() + "_SearchFilter", labels);
        N4TagsSelectionViewController tags = new N4TagsSelectionViewController(new N4RegisterData(appData), true, null, new DataList<>(), null);
        succeeded(tags.setup());

        assertEquals("Massage", tags.contentSwitcher.getCurrentTabs().get(0).identifier);
        // The selected tab's identifier must equal the stored string, not just any labels tab.
        assertEquals(labels, tags.contentSwitcher.getCurrentTab().identifier);
    }
}
