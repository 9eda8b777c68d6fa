/*
 * Drives a register's start against the in-process back end. After a demo sign-in, the test
 * onboards this device by creating a location, a service location, a sales channel, and a device
 * with an active sales register. It then checks that the application finds and loads the device,
 * gives it a service location and a device account, and that the register's start check reports a
 * register whose device start is still needed. Finally it checks that the organization's address
 * lies in Germany and that the taxes for that address load. Order matters: the device must exist
 * and its UUID be stored before fetchThisDevice runs, and onboarding must run before the register
 * data is built.
 */
package n4.applications.enforePOS.action.sales;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.n4.framework.N4Environment;
import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.graph.taxes.TaxHelper;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.OrganizationLocation;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.Device2Identifier;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterServiceStatus;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterType;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.common.Place;
import com.n4.framework.metacompany.resources.ServiceLocationAndArea;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.organization.devices.DeviceServiceType;
import com.n4.framework.ui_api.ui.device.DeviceHelper;

import java.util.List;
import java.util.UUID;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.controller.onboarding.N4OnboardingAction;
import n4.applications.enforePOS.register.data.N4RegisterData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/**
 * The register's start on an onboarded device, against the back-end replacement: the application finds this
 * device by its UUID, loads it with its sales channel and service location, gives it its device account, and
 * the register's start check finds an active register whose day is to be opened; the organization's address gives the country whose
 * taxes the register's order view loads.
 */
@RunWith(RobolectricTestRunner.class)
public class N4RegisterStartTest {

    /**
     * Started inside the test, and stopped by tearDown after each run.
     */
    private Backend m_backend;

    @After
    public void tearDown() {
        m_backend.stop();
    }

    @Test
    public void theApplicationLoadsThisDeviceAndItsActiveRegister() throws Exception {
        m_backend = N4DefaultUserConfigSignInTest.startBackend();
        // The test reads each awaited list as a status in the first element and a result in the
        // second.
        List<Object> signedIn = await(N4DefaultUserConfigSignInTest.setUpProgram(m_backend).signInUser("demo@example.com", "demo1234"));
        assertEquals("success", signedIn.get(0));
        onboardThisDevice();

        // Finds the device by the UUID that onboardThisDevice stored as this device's.
        List<Object> device = await(DeviceHelper.fetchThisDevice());
        assertEquals("Register 1", ((Device2) device.get(1)).getName());
        N4ApplicationData appData = N4ApplicationData.getInstance();
        // On failure, the message shows the fetched result.
        assertEquals(String.valueOf(device), "success", await(appData.onDeviceOnboarding((Device2) device.get(1))).get(0));
        assertNotNull(appData.getServiceLocation());
        assertNotNull(appData.getDeviceAccountRef());

        // The register data is built from the application data loaded above, then initialized in
        // this order before the start check.
        N4RegisterData register = new N4RegisterData(appData);
        register.init();
        register.initRegisterSettings();
        List<Object> start = await(N4RegisterAction.checkNeedStart(register, null));
        // On failure, the message shows the start check's result.
        assertEquals(String.valueOf(start.get(1)), "success", start.get(0));
        N4RegisterAction.N4CheckRegisterStartInfo info = (N4RegisterAction.N4CheckRegisterStartInfo) start.get(1);
        assertTrue(info.hasRegister);
        // the device account that the application gave the device has its first day, not opened yet
        assertTrue(info.needDeviceStart);

        // The taxes below are loaded for the organization's address, whose country is checked
        // first.
        assertEquals(Country.DE, appData.getOrganizationAddress().getCountry());
        assertEquals("success", await(TaxHelper.getAllTaxesForAddress(appData.getOrganizationAddress())).get(0));
    }

    /** What the device onboarding leaves: a POS location (a place of the organization) with its sales channel, and this device with its active register there. */
    public static InternalSalesChannel onboardThisDevice() {
        // Fetches the current organization so a location can be added to it.
        OrganizationContact organization = (OrganizationContact) await(N4Environment.getCurrentAccessInfo().getOrganizationContact().getOrFetchObject()).get(1);
        OrganizationLocation place = new OrganizationLocation("Shop");
        // The place is added to the local list and is also sent through the add-locations command,
        // positioned at the end.
        organization.getLocations().add(place);
        assertEquals("success", await(CommandExecutor.executeCommand(organization.getAddLocationsCommand(
                new DataList<>(new PositionedItems<>(new DataList<>(place), new NewPosition(PositionType.AT_END)))))).get(0));
        // named by its place, as the sales channel's create flow (N4CreateSalesChannelEditAction) makes it
        Place shop = new Place();
        shop.setName("Shop");
        ServiceLocation location = new ServiceLocation(shop);
        // Links the service location to the organization's new place.
        location.setLocation((IDORef) place.getDOReference(false));
        assertEquals("success", await(CommandExecutor.executeCommand(location.getCreateCommand())).get(0));
        InternalSalesChannel channel = new InternalSalesChannel();
        channel.setName("Shop");
        // The channel points at the service location, so the creation order must be place, service
        // location, channel, then device.
        channel.setLocation(location.getDOReference(false));
        assertEquals("success", await(CommandExecutor.executeCommand(channel.getCreateCommand())).get(0));

        String[] hardwareIDs = new String[2];
        // Fills the array; index 0 holds the hardware ID used below.
        DeviceHelper.getDeviceHardwareAndUniqueID(hardwareIDs);
        Device2 device = new Device2();
        device.setName("Register 1");
        device.setDeviceType(DeviceHelper.getDeviceType());
        device.setHardwareID(hardwareIDs[0]);
        Device2Identifier identifier = new Device2Identifier();
        // A fresh random UUID on each run; this is what later identifies the device to the
        // application.
        identifier.setUuid(UUID.randomUUID().toString());
        device.setDeviceIdentifier(identifier);
        // Places the device at the service location created above.
        device.setServiceLocation(new ServiceLocationAndArea(location.getDOReference(false)));
        // The start check needs an ACTIVE cash register service to find a register.
        CashRegisterService service = new CashRegisterService(CashRegisterServiceStatus.ACTIVE, DeviceServiceType.CASH_REGISTER);
        service.setSalesChannel(channel.getDOReference(false));
        service.setCashRegisterType(CashRegisterType.SALES);
        service.setDefaultCurrency(Currency.getInstance("EUR"));
        // Only the OTC sales type is enabled.
        service.setSalesTypes(new DataEnumSet<SalesType>(SalesType.OTC));
        // Adds the default cash register definition that onboarding gives a service, before the
        // device is created.
        N4OnboardingAction.addDefaultCashRegisterDefinition(service);
        device.getServices().add(service);
        assertEquals("success", await(CommandExecutor.executeCommand(device.getCreateCommand())).get(0));
        // Stores the UUID as this device's, which fetchThisDevice then looks up; this must follow
        // the successful create.
        DeviceHelper.setThisDeviceUUID(identifier.getUuid());
        // The channel is returned to callers; this test ignores it.
        return channel;
    }
}
