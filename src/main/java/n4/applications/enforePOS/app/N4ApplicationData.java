package n4.applications.enforePOS.app;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.categories.query.CategoryAllCategoriesScope;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterServiceStatus;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.OrderSingleton;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotConfiguration;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotDefinition;
import com.n4.framework.metacompany.ledger.Account;
import com.n4.framework.metacompany.ledger.AccountType;
import com.n4.framework.metacompany.ledger.DeviceAccount;
import com.n4.framework.metacompany.ledger.MoneyAccountPurpose;
import com.n4.framework.metacompany.ledger.query.AccountAllAccountsScope;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.resources.query.StorageLocationAllStorageLocationsScope;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetAddOperation;
import com.n4.framework.model.common.commands.SetMarkDefaultOperation;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.LocalStorageAccess;
import com.n4.framework.util.N4MultiFetchHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.util.UnknownCustomerSupplierSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class N4ApplicationData
{
	/**
	 * Global cache key shared by setServiceLocation, which writes it, and
	 * getOrFetchServiceLocation, which reads it.
	 */
	public static final String GLOBALCACHEKEY_DEVICESERVICELOCATION = "deviceServiceLocation_6588220823630109651";
	private static final N4ApplicationData s_instance = new N4ApplicationData();

	/**
	 * Returns the shared instance object of the N4ApplicationData
	 */
	public static final N4ApplicationData getInstance()
	{
		return s_instance;
	}

	// ------------------------------- Data Objects and their accessors ------------------------------- //

	/**
	 * The order singleton.
	 * @see com.n4.framework.metacompany.jobs.OrderSingleton
	 * @see #getOrderSingleton()
	 */
	private OrderSingleton m_orderSingleton;

	/**
	 * The organization file.
	 * @see com.n4.framework.metacompany.organizationfiles.OrganizationFile
	 * @see #getOrganizationFile()
	 */
	private OrganizationFile m_organizationFile;

	/**
	 * The device (null if it could not be detected or registered yet).
	 * @see com.n4.framework.metacompany.devices.Device2
	 * @see #getDevice()
	 */
	private Device2 m_device;

	/**
	 * The device reference
	 *
	 * @see com.n4.framework.model.PDORef
	 * @see #getDeviceRef()
	 */
	private PDORef<Device2> m_deviceRef;

	/**
	 * Reference to a device account for the current device (if any).
	 * @see com.n4.framework.metacompany.ledger.DeviceAccount
	 * @see #getDeviceAccountRef()
	 */
	private PDORef<DeviceAccount> m_deviceAccountRef;

	/**
	 * The cash register service instance for the current device.
	 * @see com.n4.framework.organization.devices.CashRegisterService
	 * @see #getCashRegisterService()
	 */
	private CashRegisterService m_cashRegisterService;

	/**
	 * Internal sales channel for the current device (if any).
	 * @see com.n4.framework.metacompany.saleschannel.InternalSalesChannel
	 * @see #getSalesChannel()
	 */
	private InternalSalesChannel m_salesChannel;

	/**
	 * The default service location for the current device (if any).
	 * @see com.n4.framework.metacompany.resources.ServiceLocation
	 * @see #getServiceLocation()
	 */
	private ServiceLocation m_serviceLocation;

	/**
	 * The default service location reference for the current device (if any).
	 * @see com.n4.framework.model.PDORef
	 * @see #getServiceLocationRef()
	 */
	private PDORef<ServiceLocation> m_serviceLocationRef;

	/**
	 * The current staff member (if any).
	 * @see com.n4.framework.metacompany.contacts.IndividualContact
	 * @see #getCurrentStaffMemberIndividualContact()
	 */
	private IndividualContact m_currentStaffMemberIndividualContact;

	/**
	 * The current staff member as contact reference (if any).
	 * @see com.n4.framework.model.common.ContactRef
	 * @see #getCurrentStaffMemberContactRef()
	 */
	private ContactRef m_currentStaffMemberContactRef;

	/**
	 * The processing slot categories, set by {@link #loadCoursesAndSeats()}
	 */
	public List<PDORef<Category>> allSlots;

	/**
	 * The seat categories, set by {@link #loadCoursesAndSeats()}
	 */
	public List<PDORef<Category>> allSeats;

	public List<ProcessingSlotDefinition> allProcessingSlotDefinitions;

	/**
	 * This variable is configured with the default customer of this organization
	 *
	 * @see #getDefaultCustomer()
	 */
	private ContactBase m_defaultCustomer;

	public OrderSingleton getOrderSingleton()
	{
		return m_orderSingleton;
	}

	public OrganizationFile getOrganizationFile()
	{
		return m_organizationFile;
	}

	public Address getOrganizationAddress()
	{
		// Returns the first address of the organization file, or null until the file is loaded.
		if (m_organizationFile != null)
			return m_organizationFile.getAddresses().get(0);
		return null;
	}

	public Country getOrganizationCountry()
	{
		Address address = getOrganizationAddress();
		if (address != null)
			return address.getCountry();
		return null;
	}

	public Device2 getDevice()
	{
		return m_device;
	}

	public PDORef<Device2> getDeviceRef() { return m_deviceRef; }

	public PDORef<DeviceAccount> getDeviceAccountRef()
	{
		return m_deviceAccountRef;
	}

	public CashRegisterService getCashRegisterService()
	{
		return m_cashRegisterService;
	}

	public InternalSalesChannel getSalesChannel()
	{
		return m_salesChannel;
	}

	public PDORef<SalesChannel> getSalesChannelRef()
	{
		// Requires m_salesChannel to be loaded. The cast through raw PDORef turns the
		// InternalSalesChannel reference into a SalesChannel one.
		return (PDORef<SalesChannel>) (PDORef) m_salesChannel.getDOReference(false);
	}

	public ServiceLocation getServiceLocation()
	{
		return m_serviceLocation;
	}

	public PDORef<ServiceLocation> getServiceLocationRef()
	{
		return m_serviceLocationRef;
	}

	public IndividualContact getCurrentStaffMemberIndividualContact()
	{
		return m_currentStaffMemberIndividualContact;
	}

	public ContactRef getCurrentStaffMemberContactRef()
	{
		return m_currentStaffMemberContactRef;
	}

	/**
	 * Initialize all data properties in this object and return a promise to the result
	 *
	 * @return a promise that resolves in <code>null</code> if the setup was successful and otherwise a failure with an exception
	 */
	@SuppressWarnings("all")
	public Promise<Void, ?> setup()
	{
		List<Promise<?, ?>> promises = new ArrayList<>();
		N4MultiFetchHelper helper = new N4MultiFetchHelper();
		N4DefaultUserConfig userConfig = N4Factory.getInstance().getUserConfig();

		// load OrganizationFile
		if (m_organizationFile == null)
		{
			// we must download the full organization file
			promises.add(userConfig.getCurrentOrganizationFile().then((organizationFile) -> {
				m_organizationFile = organizationFile;
				return null;
			}, Promise.emptyFailureHandler()));
		}
		else
		{
			// refresh the organization file
			promises.add(userConfig.getCurrentOrganizationFile(true).then((organizationFile) -> {
				m_organizationFile = organizationFile;
				return null;
			}, Promise.emptyFailureHandler()));
		}

		// load Order Singleton
		if (m_orderSingleton == null)
			promises.add(JobsHelper.getOrFetchOrderSingleton(0)
					.then((orderSingleton) -> {
						m_orderSingleton = orderSingleton;
						return Promise.when(null);
					}, Promise.emptyFailureHandler()));
		else
		{
			helper.refresh(m_orderSingleton, (orderSingleton) -> {
				m_orderSingleton = orderSingleton;
				return Promise.when(null);
			});
		}

		// load device
		if (m_device == null)
		{
			// load this device
			promises.add(DeviceHelper.fetchThisDevice()
					.then((device) -> onUpdateDevice(device), Promise.emptyFailureHandler()));
		}
		else
		{
			helper.refresh(m_device, (device) -> {

				// If the refreshed device is no longer this device, this device is fetched again
				// instead.
				if (DeviceHelper.isThisDevice(device) == false)
				{
					// the ID changed and this device must be fetched
					return DeviceHelper.fetchThisDevice()
							.then((device2) -> onUpdateDevice(device2), Promise.emptyFailureHandler());
				}
				else
				{
					// this is the same device - update it (minor revisions included)
					return onUpdateDevice(device);
				}
			});
		}

		// load sales channel
		if (m_salesChannel != null)
		{
			helper.refresh(m_salesChannel, (salesChannel) -> {
				m_salesChannel = salesChannel;
				return Promise.when(null);
			});
		}
		else
		{
			// first time setup
			if (m_device != null)
			{
				CashRegisterService cashRegisterService = DeviceHelper.getCashRegisterService(m_device);
				if (cashRegisterService != null && cashRegisterService.getSalesChannel() != null)
				{
					helper.get(cashRegisterService.getSalesChannel(), (salesChannel) -> {
						m_salesChannel = salesChannel;
						return Promise.when(null);
					});
				}
			}
		}

		// load service location
		if (m_serviceLocation != null)
		{
			helper.refresh(m_serviceLocation, (serviceLocation) -> {
				setServiceLocation(serviceLocation);
				return Promise.when(null);
			});
		}
		else
		{
			// first time setup
			if (m_device != null && m_device.getServiceLocation() != null && m_device.getServiceLocation().getLocation() != null)
			{
				helper.get(m_device.getServiceLocation().getLocation(), (location) -> {
					// as in setupStage2: a service location loaded for the first time gets its OTC storage location if it has none
					// (a device just onboarded is known here already, so stage two finds its service location loaded)
					return onUpdateServiceLocation(location);
				});
			}
		}

		// load current staff member
		DORef currentStaffMemberRef = N4Environment.getCurrentAccessInfo() != null ? N4Environment.getCurrentAccessInfo().getIndividualContact() : null;
		PDORef<IndividualContact> staffMemberPersonRef = null;
		if (currentStaffMemberRef instanceof PDORef)
		{
			staffMemberPersonRef = (PDORef) currentStaffMemberRef;
		}
		else if (currentStaffMemberRef instanceof IDORef)
		{
			staffMemberPersonRef = ((IDORef) currentStaffMemberRef).getBaseReference();
		}
		// The staff member is fetched only when none is loaded or the logged-in contact ID differs
		// from the loaded one.
		if (staffMemberPersonRef != null && (m_currentStaffMemberIndividualContact == null || m_currentStaffMemberIndividualContact.getID().equals(staffMemberPersonRef.getID()) == false))
		{
			// find or fetch staff member contact
			helper.get(staffMemberPersonRef, (personContact) -> {
				m_currentStaffMemberIndividualContact = personContact;

				// create the correct reference to the current individual contact (user)
				m_currentStaffMemberContactRef = ContactsHelper.getContactRef(m_currentStaffMemberIndividualContact, m_currentStaffMemberIndividualContact.getProfessionalIdentitySet().stream().filter(professionalIdentity -> professionalIdentity.getOrganizationContact().getID().equals(N4Environment.getCurrentAccessInfo().getOrganizationContact().getID())).findAny().orElse(null));
				return null;
			});
		}

		// The helper batches every get and refresh registered above into this one fetch; anything
		// registered after this line would not be included.
		promises.add(helper.fetch());

		// Stage two starts only after every stage-one promise, including the batched helper fetch,
		// has resolved, so it sees the freshly loaded device.
		return Promise.all(promises).then((result) -> setupStage2(), Promise.emptyFailureHandler());
	}

	private Promise<Void, ?> setupStage2()
	{
		List<Promise<?, ?>> promises = new ArrayList<>();

		// Reconciles the cached sales channel and service location with the ones now configured on
		// the device. A mismatched one is dropped and fetched again.
		if (m_device != null)
		{
			// get device ID and compare values with the ones from the current device sales channel and service location
			CashRegisterService cashRegisterService = DeviceHelper.getCashRegisterService(m_device);
			PDORef deviceSalesChannel = cashRegisterService != null ? cashRegisterService.getSalesChannel() : null;

			if (m_salesChannel != null)
			{
				if (deviceSalesChannel == null || m_salesChannel.getID().equals(deviceSalesChannel.getID()) == false)
				{
					// cash register sales channel changed, and we need to load it again (if needed)
					m_salesChannel = null;
				}
			}

			if (m_salesChannel == null && deviceSalesChannel != null)
			{
				promises.add(deviceSalesChannel.getOrFetchObject()
						.then((salesChannel) -> {
							// Assumes the device's sales channel is an InternalSalesChannel.
							m_salesChannel = (InternalSalesChannel) salesChannel;
							return null;
						}, Promise.emptyFailureHandler()));
			}

			PDORef<ServiceLocation> deviceServiceLocation = m_device.getServiceLocation() != null ? m_device.getServiceLocation().getLocation() : null;

			if (m_serviceLocation != null)
			{
				if (deviceServiceLocation == null || m_serviceLocation.getID().equals(deviceServiceLocation.getID()) == false)
				{
					// device service location changed, and we need to load it again (if needed)
					setServiceLocation(null);
				}
			}

			if (m_serviceLocation == null && deviceServiceLocation != null)
			{
				promises.add(deviceServiceLocation.getOrFetchObject()
						.then((serviceLocation) -> {
							return onUpdateServiceLocation(serviceLocation);
						}, Promise.emptyFailureHandler()));
			}
		}

		return Promise.all(promises).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
	}

	private Promise<Void, ?> onUpdateServiceLocation(ServiceLocation serviceLocation)
	{
		setServiceLocation(serviceLocation);

		// the OTC storage location may be missing - add it
		if (serviceLocation != null && serviceLocation.getOtcStorageLocation() == null)
		{
			// first check if there is a shop storage location without a service location
			StorageLocationAllStorageLocationsScope scope = new StorageLocationAllStorageLocationsScope();
			scope.conditionsName = "Shop";
			DataSource<StorageLocation> storageLocationDataSource = scope.createDataSource();

			return storageLocationDataSource.fetchAll().then((dataSource) -> {
				// there is a shop storage location - set our new service location
				if (storageLocationDataSource.getNumberOfItems() >= 1L && (storageLocationDataSource.get(0).getServiceLocation() == null))
					return CommandExecutor.executeCommand(storageLocationDataSource.get(0).getSetServiceLocationCommand(serviceLocation.getDOReference(false)));

				StorageLocation storageLocation = new StorageLocation();
				storageLocation.setPlace(serviceLocation.getPlace());
				storageLocation.setLocation(serviceLocation.getLocation());
				storageLocation.setServiceLocation(serviceLocation.getDOReference(false));

				return CommandExecutor.executeCommand(storageLocation.getCreateCommand()).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());

			}, Promise.emptyFailureHandler());
		}

		return Promise.when(null);
	}

	/**
	 * Update the service location property both in memory and as a global, cached value
	 * @param serviceLocation the new service location (may be null)
	 */
	private void setServiceLocation(ServiceLocation serviceLocation)
	{
		m_serviceLocation = serviceLocation;

		if (serviceLocation != null)
		{
			if (m_serviceLocationRef != null)
			{
				DisplayInfo displayInfo = m_serviceLocationRef.getDisplayInfo();

				// When the revisions match, this returns before the global cache write, so the
				// cache keeps the reference stored by an earlier call.
				if (displayInfo != null && displayInfo.getRevision() == serviceLocation.getRevision() && displayInfo.getMinorRevision() == serviceLocation.getMinorRevision())
				{
					// no need to create a new ref since this one is already up to date
					return;
				}
			}

			this.m_serviceLocationRef = serviceLocation.getDOReference(false);
		}
		else
		{
			this.m_serviceLocationRef = null;
		}

		// cache the reference globally so getOrFetchServiceLocation() can resolve it without fetching
		N4Environment.setCachedGlobalData(GLOBALCACHEKEY_DEVICESERVICELOCATION, m_serviceLocationRef);
	}

	/**
	 * When updating properties remotely we must make sure the same data we used in startup updates properly
	 *
	 * @param device         updated device
	 * @param salesChannel   updated sales channel
	 * @param serviceLocation updated service location reference
	 */
	public void updateSalesChannelAndServiceLocation(Device2 device, InternalSalesChannel salesChannel, PDORef<ServiceLocation> serviceLocation)
	{
		// Applies only when the given device has the same ID as the loaded one. With no device
		// loaded, both values are cleared instead.
		if (m_device != null)
		{
			if (m_device.getID().equals(device.getID()))
			{
				// When the IDs match, serviceLocation must be non-null.
				setServiceLocation(serviceLocation.getObject());
				this.m_salesChannel = salesChannel;
			}
		}
		else
		{
			setServiceLocation(null);
			this.m_salesChannel = null;
		}
	}

	/**
	 * Clears every cached object so the next setup() loads everything again. The global service
	 * location cache entry is cleared as well.
	 */
	private void resetCachedData()
	{
		this.m_organizationFile = null;
		this.m_device = null;
		this.m_deviceRef = null;
		this.m_deviceAccountRef = null;
		this.m_cashRegisterService = null;
		this.m_salesChannel = null;
		this.m_serviceLocation = null;
		this.m_serviceLocationRef = null;
		this.m_orderSingleton = null;
		this.m_defaultCustomer = null;
		this.m_currentStaffMemberIndividualContact = null;
		this.m_currentStaffMemberContactRef = null;
		this.allProcessingSlotDefinitions = null;
		this.allSlots = null;
		this.allSeats = null;
		N4Environment.setCachedGlobalData(GLOBALCACHEKEY_DEVICESERVICELOCATION, null);
	}

	// ------------------------------- Business processes  ------------------------------- //

	public Promise<Void, ?> onDeviceOnboarding(Device2 device)
	{
		// Cached data is reset only when the device's organization differs. Otherwise setup()
		// refreshes the existing objects.
		if (m_device != null && m_device != device)
		{
			if (StringHelper.equals(m_device.getSpaceOrg(), device != null ? device.getSpaceOrg() : null) == false)
			{
				// the organization changed - need to reset
				resetCachedData();
			}
		}

		// The device is updated before setup(), so setup() takes its refresh path for the device.
		return onUpdateDevice(device).then((v) -> setup(), Promise.emptyFailureHandler());
	}

	/**
	 * Update the device
	 */
	protected Promise<Void, ?> onUpdateDevice(Device2 device)
	{
		this.m_device = device;
		this.m_cashRegisterService = device != null ? DeviceHelper.getCashRegisterService(device) : null;

		if (device == null)
		{
			this.m_deviceRef = null;
			this.m_deviceAccountRef = null;

			return Promise.when(null);
		}

		// Same ID with the same revision and minor revision keeps the existing references and
		// skips the device account migration below.
		if (this.m_deviceRef != null && StringHelper.equals(this.m_deviceRef.getID(), device.getID()))
		{
			DisplayInfo displayInfo = this.m_deviceRef.getDisplayInfo();

			// we already have this reference and it's the same ID - check revision
			if (displayInfo.getMinorRevision() == device.getMinorRevision() && displayInfo.getRevision() == device.getRevision())
			{
				// don't update - this is the same object we have as content of the ref
				return Promise.when(null);
			}
		}

		this.m_deviceRef = device.getDOReference(false);

		// m_deviceRef must be assigned before this, because migrateMissingDeviceAccount looks for
		// accounts recorded at m_deviceRef.
		this.m_deviceAccountRef = m_cashRegisterService != null ? m_cashRegisterService.getDeviceAccount() : null;

		if (this.m_deviceAccountRef == null)
			return migrateMissingDeviceAccount(device);

		return Promise.when(null);
	}

	public static Promise<PDORef<ServiceLocation>, ?> getOrFetchServiceLocation()
	{
		// Reads the reference stored by setServiceLocation. The fallback fetches the device but
		// does not write the cache.
		PDORef<ServiceLocation> ref = (PDORef<ServiceLocation>) N4Environment.getCachedGlobalData(GLOBALCACHEKEY_DEVICESERVICELOCATION);

		if (ref != null)
			return Promise.when(ref);
		else
		{
			return DeviceHelper.fetchThisDevice()
					.then((device) -> device != null && device.getServiceLocation() != null ? device.getServiceLocation().getLocation() : null,
							Promise.emptyFailureHandler());
		}
	}

	private Promise<Void, ?> migrateMissingDeviceAccount(Device2 device)
	{
		// Nothing to migrate when an account reference is already set.
		if (m_deviceAccountRef != null)
			return Promise.when(null);	// we already have an account

		// only for devices that are active or pending activation
		CashRegisterService cashRegisterService = DeviceHelper.getCashRegisterService(device);

		// A device account is looked up or created only for ACTIVE or PENDING cash register
		// services. Otherwise the device stays without one.
		if (cashRegisterService != null && (cashRegisterService.getStatus() == CashRegisterServiceStatus.ACTIVE
				|| cashRegisterService.getStatus() == CashRegisterServiceStatus.PENDING))
		{
			// look for an existing device account recorded at this device
			AccountAllAccountsScope scope = new AccountAllAccountsScope();
			scope.conditionsRecordedAt = Collections.singletonList(m_deviceRef);
			DataSource<Account> dataSource = scope.createDataSource();
			// Only the first ten accounts recorded at this device are checked, and the first
			// DeviceAccount among them is used.
			return dataSource.fetchRange(0L, 10L).then((result) -> {
				DataSource<Account> source = result.source;

				// take the first DeviceAccount instance
				DeviceAccount existingDeviceAccount = null;

				for (long i = 0, l = source.getNumberOfItems(); i < l; i++)
				{
					Account account = source.get(i);

					if (account instanceof DeviceAccount)
					{
						existingDeviceAccount = (DeviceAccount) account;
						break;
					}
				}
				final DeviceAccount deviceAccount = existingDeviceAccount;
				// finally resolve the org file in order to resolve the currency for the new device account we want to create
				return N4Factory.getInstance().getUserConfig().getCurrentOrganizationFile()
						.then((organizationFile) -> checkCreateAccounts(deviceAccount, device, device.getName(), organizationFile.getAccountCurrency()), Promise.emptyFailureHandler());
			}, Promise.emptyFailureHandler());
		}
		else
			return Promise.when(null);
	}

	/**
	 * @param deviceAccount - the existing device account
	 * @param device - the dasher device
	 * @param deviceName  - the name
	 * @param currency -  the default currency for the organization
	 * @return a promise that resolves once the device account reference is set
	 */
	@SuppressWarnings("all")
	private Promise<?, ?> checkCreateAccounts(DeviceAccount deviceAccount, Device2 device, String deviceName, Currency currency)
	{
		LocalStorageAccess storage = N4Factory.getInstance().getSystemLocalStorageAccess();
		PDORef<Device2> deviceRef = device.getDOReference(false);

		// Persists the device reference in system local storage under "dasherDeviceRef".
		storage.setStringItem("dasherDeviceRef", deviceRef.getRef());
		m_deviceRef = deviceRef;

		CashRegisterService cashRegisterService = DeviceHelper.getCashRegisterService(device);
		Promise deviceAccountPromise;

		if (deviceAccount == null)
		{
			// create the device account!
			deviceAccount = new DeviceAccount();
			deviceAccount.setRecordedAt(deviceRef);
			deviceAccount.setUseBookingPeriods(true);
			deviceAccount.setPurpose(MoneyAccountPurpose.DEVICE);
			deviceAccount.setSupportedPaymentMethods(new DataEnumSet<>());
			deviceAccount.setType(AccountType.ASSET);
			deviceAccount.setName(deviceName);
			deviceAccount.setCurrency(currency);

			// command to set account also to the cash registers service
			PrimarySecondaryBatchQueueCommand<Void, Void> command = cashRegisterService.getSetDeviceAccountCommand(deviceAccount.getDOReference(false));

			// create the device account as secondary command
			command.addSecondaryCommand(deviceAccount.getCreateDeviceAccountCommand(false));

			final DeviceAccount dAcc = deviceAccount;
			// execute it and resolve with the new device account
			deviceAccountPromise = CommandExecutor.executeCommand(command).then((__) -> new CommandResult<>(dAcc, null, ""), Promise.emptyAllAnyFailureHandler());
		}
		else
		{
			if (cashRegisterService.getDeviceAccount() == null)
			{
				// set the existing device account on the cash register service
				final DeviceAccount dAcc = deviceAccount;
				deviceAccountPromise = CommandExecutor.executeCommand(cashRegisterService.getSetDeviceAccountCommand(deviceAccount.getDOReference(false))).then((__) -> new CommandResult<>(dAcc, null, ""), Promise.emptyAllAnyFailureHandler());
			}
			else
				deviceAccountPromise = Promise.when(new CommandResult<>(deviceAccount, null, ""));
		}

		// also store the URI reference to the device account in local storage
		storage.setStringItem("dasherDeviceDeviceAccountRef", deviceAccount.getTargetURI().toString());

		return deviceAccountPromise.then((Promise.SuccessHandler<CommandResult>) commandResult -> {
			m_deviceAccountRef = ((DeviceAccount) commandResult.primaryResult).getDOReference(true);

			return null;
		}, Promise.emptyFailureHandler());
	}

	/**
	 * This function will check (and create if not existing) all course/seat/slot categories for the restaurant table.
	 * <p/>
	 * Seats (1 to 8) use LINE_ITEM_GROUP categories.
	 * <p/>
	 * Courses use PROCESSING_SLOT categories in the "gastro" processing slot configuration of the order singleton.
	 */
	public Promise<Void, ?> loadCoursesAndSeats()
	{
		// some helper functions and texts to be used
		List<String> seatTexts = new ArrayList<>();
		String seatString = I18N.translate("n4.applications.enforePOS.register.gastro.seat") + " ";
		// i runs from 1 to 8, giving the translated seat text, a space and the number, for example
		// "<seat> 1" to "<seat> 8".
		for (int i = 1; i < 9; i++)
		{
			seatTexts.add(seatString + i);
		}

		List<String> courseTexts = new ArrayList<>();
		String courseString = I18N.translate("n4.applications.enforePOS.register.gastro.course") + " ";
		// i runs from 1 to 4, giving four course texts.
		for (int i = 1; i < 5; i++)
		{
			courseTexts.add(courseString + i);
		}

		String expediteString = I18N.translate("n4.applications.enforePOS.register.gastro.expedite");

		List<Promise<?, ?>> promisesPerType = new ArrayList<>();

		// now load or create all missing categories or slots in the order singleton
		List<PDORef<Category>> seats = new ArrayList<>();
		List<ProcessingSlotDefinition> slotDefinitions = new ArrayList<>();

		OrderSingleton orderSingleton = getOrderSingleton();
		// Requires the order singleton to be loaded, for example by setup().
		ProcessingSlotConfiguration processingSlotConfiguration = orderSingleton.getProcessingSlots().getDefaultFor(new String[] { "gastro" });

		// Five slots are one expedite slot plus four courses. An existing "gastro" configuration
		// is reused only when it has at least that many, with expedite definitions moved to the
		// front. Inserting at index 0 reverses the order of several expedite definitions.
		if (processingSlotConfiguration != null && processingSlotConfiguration.getSlots().size() >= 5)
		{
			// use the existing slot definitions, expedite slots first
			processingSlotConfiguration.getSlots().forEach((slotRef) -> {
				if (Boolean.TRUE.equals(slotRef.getIsExpedite()))
					slotDefinitions.add(0, slotRef);
				else
					slotDefinitions.add(slotRef);
			});
		}
		else
		{
			// load or create the slot categories - the expedite category and the Course 1, Course 2 etc categories
			{
				CategoryAllCategoriesScope categoriesScope = new CategoryAllCategoriesScope();
				categoriesScope.type = Arrays.asList(CategoryType.PROCESSING_SLOT);
				categoriesScope.setNameFilter("");
				categoriesScope.addSort("name");

				DataSource<Category> categorySlots = categoriesScope.createDataSource();
				categorySlots.observe(false);
				promisesPerType.add(categorySlots.fetchAll().then((criteria) -> {
					// promises of the category create commands
					List<Promise<?, ?>> commands = new ArrayList<>();

					// store a static order in this ArrayList<PDORef<Category>> that fixes the order
					ArrayList<PDORef<Category>> slots = new ArrayList<>();

					// Existing PROCESSING_SLOT categories are used only when there are at least
					// five. With fewer, a new expedite category and four course categories are
					// created, whatever already exists.
					if (categorySlots.getNumberOfItems() >= 5L)
					{
						for (long i = 0, l = categorySlots.getNumberOfItems(); i < l; i++)
						{
							Category category = categorySlots.get(i);

							if (category != null)
							{
								String name = category.getName();
								PDORef<Category> categoryRef = category.getDOReference(false);

								// "Bar" and the expedite name are moved to the front. Inserting at
								// index 0 puts a later match before an earlier one.
								if (StringHelper.equals("Bar", name) || StringHelper.equals(expediteString, name))
									slots.add(0, categoryRef);	// "Bar" and expedite should be always the first (0-special) slots
								else
									slots.add(categoryRef);
							}
						}
					}
					else
					{
						Category category = new Category(expediteString, CategoryType.PROCESSING_SLOT);
						Promise<?, ?> promise = CommandExecutor.executeCommand(category.getCreateCategoryCommand(null, null));
						commands.add(promise);
						// References come from the local objects before their create commands
						// finish. The order is expedite first, then courses 1 to 4.
						slots.add(category.getDOReference(false));

						// create the course slots
						for (int j = 0, k = courseTexts.size(); j < k; j++)
						{
							category = new Category(courseTexts.get(j), CategoryType.PROCESSING_SLOT);
							promise = CommandExecutor.executeCommand(category.getCreateCategoryCommand(null, null));
							commands.add(promise);
							slots.add(category.getDOReference(false));
						}
					}

					return Promise.all(commands).then((__) -> {
						// only the first slot is the expedite slot
						boolean shouldCreateNewRow = true;

						// create a slot definition for each category
						for (PDORef<Category> categoryRef : slots)
						{
							ProcessingSlotDefinition slotDefinition = new ProcessingSlotDefinition();

							// The flag is true only on the first iteration, so only the first slot
							// is marked expedite.
							slotDefinition.setIsExpedite(shouldCreateNewRow);
							slotDefinition.setSlot(categoryRef);
							slotDefinitions.add(slotDefinition);

							shouldCreateNewRow = false;
						}

						// now configure the categories in the processing slot configuration
						ProcessingSlotConfiguration slotConfiguration = new ProcessingSlotConfiguration();

						// This name must match the getDefaultFor("gastro") lookup above, or the
						// next call will not find this configuration.
						slotConfiguration.setName("gastro");	// hard-coded name, not a translation

						// we have some default slot definitions in this configuration (the new or default set)
						slotConfiguration.getSlots().addAll(slotDefinitions);

						// add the slot configuration and mark it as default for "gastro"
						return CommandExecutor.executeCommand(orderSingleton.getUpdateProcessingSlotsSetCommand(new DataList<>(
								Arrays.<SetOperation<ProcessingSlotConfiguration>>asList(new SetAddOperation<>(new PositionedItems<ProcessingSlotConfiguration>(new DataList<>(slotConfiguration), new NewPosition(PositionType.AT_END))),
										new SetMarkDefaultOperation<>(slotConfiguration.getID(), new DataList<>("gastro"))))));
					}, Promise.emptyAllAnyFailureHandler());
				}, Promise.emptyFailureHandler()));
			}
		}

		// handle seats
		{
			CategoryAllCategoriesScope seatScope = new CategoryAllCategoriesScope();
			seatScope.type = Arrays.asList(CategoryType.LINE_ITEM_GROUP);
			seatScope.setNameFilter("");
			seatScope.addSort("name");

			DataSource<Category> categorySeats = seatScope.createDataSource();
			categorySeats.observe(false);
			promisesPerType.add(categorySeats.fetchAll().then((optionalSeatCategories) -> {
				if (categorySeats.getNumberOfItems() > 0L)
				{
					for (long i = 0, l = categorySeats.getNumberOfItems(); i < l; i++)
					{
						Category category = categorySeats.get(i);

						if (category != null)
						{
							seats.add(category.getDOReference(false));
						}
					}
				}

				// create the missing seat categories
				if (seats.size() < seatTexts.size())
				{
					List<Promise<?, ?>> commands = new ArrayList<>();

					for (int j = seats.size(), k = seatTexts.size(); j < k; j++)
					{
						Category seat = new Category(seatTexts.get(j), CategoryType.LINE_ITEM_GROUP);
						Promise<?, ?> promise = CommandExecutor.executeCommand(seat.getCreateCategoryCommand(null, null));
						commands.add(promise);
						seats.add(seat.getDOReference(false));
					}

					return Promise.all(commands);
				}
				// Nothing to create, so this task resolves at once.
				return null;
			}, Promise.emptyFailureHandler()));
		}

		// now resolve both processes and store the seats and slots in the correct order
		return Promise.all(promisesPerType).then((__) -> {
			// Both fields are replaced only after the slot and seat tasks have both succeeded. On
			// failure they keep their previous values.
			allSeats = seats;
			allSlots = new ArrayList<>(slotDefinitions.size());
			// allSlots follows the order of slotDefinitions, so expedite slots come first.
			slotDefinitions.forEach((slotDefinition) -> allSlots.add(slotDefinition.getSlot()));

			return null;
		}, Promise.emptyAllAnyFailureHandler());
	}

	/**
	 * Will create the correct promise to get the default customer for the current organization
	 *
	 * @return a promise that resolves in the default customer contact for the current organization
	 */
	public Promise<ContactBase, ?> getDefaultCustomer()
	{
		// Cached after the first successful fetch. Only resetCachedData clears it.
		if (m_defaultCustomer != null)
			return Promise.when(m_defaultCustomer);

		return UnknownCustomerSupplierSupport.getOrFetchDefaultDebtor().then((ref) -> {
			// initialize or update the unknown customer and supplier
			N4TemplateConversionHelper.initUnknownCustomerAndSupplier(ref, null);

			// fetch the customer and remember it on this instance
			return ref.getOrFetchObject().then((defaultCustomer) -> {
				this.m_defaultCustomer = defaultCustomer;

				return defaultCustomer;
			}, Promise.emptyFailureHandler());
		}, Promise.emptyFailureHandler());
	}
}
