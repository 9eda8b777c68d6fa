/*
 * Runs a guided onboarding for a gastronomy point-of-sale setup. The action shows a topless
 * content controller whose setup pops up a guided flow controller, and the flow's completion
 * handler either finishes or cancels the action. When an initial onboarding finishes, the code
 * fetches the first internal sales channel and its location. It then creates a device with an
 * unconfigured cash register service and, alongside, adjusts order report settings, assembly list
 * printing, an escrow supplier contact and the income transaction identifier format, resolving the
 * action with the new device. A separate static entry point configures an organisation that has
 * both internal and external sales channels, then presets online shop settings; cancelling an
 * initial onboarding logs the user out before the action resolves as cancelled.
 */
package n4.applications.enforePOS.controller.onboarding.gastrocoach;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.metacompany.contacts.EscrowInvoicingData;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.SupplierRole;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.Device2Identifier;
import com.n4.framework.metacompany.devices.DeviceType;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterDefinition;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterQuantityBasedResourcesTab;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterServiceStatus;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterTabDisplayMode;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterTabItemSize;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterTabSwitcherDisplayMode;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterType;
import com.n4.framework.metacompany.documents.DocumentDistribution;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.OrderSubtype;
import com.n4.framework.metacompany.jobs.ReportConfiguration;
import com.n4.framework.metacompany.ledger.IncomeTransactionSingleton;
import com.n4.framework.metacompany.organizationfiles.EditionType;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.metacompany.resources.AssemblyLocationConfiguration;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.ServiceLocationAndArea;
import com.n4.framework.metacompany.resources.ServiceLocationAndAreas;
import com.n4.framework.metacompany.saleschannel.ExternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.ServiceLocationPickup;
import com.n4.framework.metacompany.saleschannel.query.InternalSalesChannelAllInternalSalesChannelsScope;
import com.n4.framework.metacompany.saleschannel.query.SalesChannelAllSalesChannelsScope;
import com.n4.framework.metacompany.sites.OPRBusinessConfig;
import com.n4.framework.metacompany.sites.query.SiteAllSitesScope;
import com.n4.framework.metacompany.ui.configuration.CollectionViewType;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.AddressType;
import com.n4.framework.model.common.DateIdentifier;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.IdentifierFormat;
import com.n4.framework.model.common.IdentifierSeparator;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.OrganizationName;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.PhoneType;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.UsageContext;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetAddOperation;
import com.n4.framework.model.datasource.DataSourceHelper;
import com.n4.framework.model.settings.ContextName;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.organization.devices.DeviceServiceType;
import com.n4.framework.ui.controller.util.N4UIActionPromiseFailureHandler;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.views.ViewPresentationMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.shared.action.N4Action;

public class N4GastroCoachOnboardingAction extends N4Action {
	
	/**
	 * Fixed by the constructor. It decides whether finishing creates any data, which mode the
	 * guided flow controller starts in, and whether cancelling logs out first.
	 */
	private boolean m_initial;
	
	public N4GastroCoachOnboardingAction(boolean initial) {
		m_initial = initial;
	}
	
	
	/**
	 * Resolves with null at once when not initial, so finishOnboarding then resolves the action
	 * with no device. Otherwise it fetches the first internal sales channel, loads its location
	 * and starts five setup promises together. It waits on them with Promise.all and passes on
	 * only the first result, which is the created device.
	 */
	private Promise<Device2, ?> setupDeviceAndCashRegistertService() {
		
		if (!m_initial)
			return Promise.success(null);
		
		return
			DataSourceHelper.fetchFirst(new InternalSalesChannelAllInternalSalesChannelsScope())
				.then((channel) -> {
					return channel.getLocation().getOrFetchObject().then((location) -> {
						// The device promise must stay first in this list, because the combined
						// result is read back with list.get(0).
						return Promise.all(Arrays.asList(
							setupDeviceAndCashRegisterService(channel, location, I18N.translate("n4.applications.enforePOS.onboarding.gastrocoach.device.name"), true),
							setupOrderSingletonSettings(),
							setupAssembyLocation(location),
							setupEscrowSupplier(),
							setupIncomeTransactionSingleton()
						)).then((list) -> list.get(0), Promise.emptyFailureHandler());
					}, Promise.emptyFailureHandler());
				}, Promise.emptyFailureHandler())
				;
	}
	
	/**
	 * Loads the order singleton settings for the SALES_ORDER_MOTO subtype, passed as the SUBTYPE
	 * context entry, and switches the sales reports to gross amounts. The promise resolves with
	 * null.
	 */
	private static Promise<Void, ?> setupOrderSingletonSettings() {
		
		DataMap<String, String> data = new DataMap<>();
		data.set(ContextName.SUBTYPE.toString(), OrderSubtype.SALES_ORDER_MOTO.toString());
		
		return JobsHelper
			.getOrFetchOrderSingletonSettings(1, data)
			.then((settings) -> {
				
				// A fresh configuration replaces whatever report configuration the settings held,
				// so only the gross-amount flag is set on it afterwards.
				ReportConfiguration reportConfiguration = new ReportConfiguration();
				reportConfiguration.setShowSalesReportsWithGrossAmounts(Boolean.TRUE);
				settings.setReportConfiguration(reportConfiguration);
				
				return null;
				
			}, Promise.emptyFailureHandler());
	}
	
	/**
	 * Only the first pickup assembly location is touched, and the method resolves with null when
	 * there is none. The delivery and pickup configurations keep their other fields; a missing one
	 * is replaced by an empty configuration before the print distribution is set. Both set
	 * commands run as one batch.
	 */
	private static Promise<Void, ?> setupAssembyLocation(ServiceLocation serviceLocation) {
		
		PDORef<AssemblyLocation> assemblyLocationRef = serviceLocation.getPickupAssemblyLocations().getFirstValue();
		if (assemblyLocationRef == null )
			return Promise.success(null);
		
		return assemblyLocationRef.getOrFetchObject().then((assemblyLocation) -> {
			
			CommandBatch batch = new CommandBatch(assemblyLocation);
			
			// The same print-enabled distribution object is used as the assembly list of both
			// configurations.
			DocumentDistribution documentDistribution = new DocumentDistribution();
			documentDistribution.setPrint(Boolean.TRUE);
			
			AssemblyLocationConfiguration deliveryConfig = assemblyLocation.getDeliveryConfiguration();
			if (deliveryConfig == null)
				deliveryConfig = new AssemblyLocationConfiguration();
			deliveryConfig.setAssemblyList(documentDistribution);
			
			batch.addCommand(assemblyLocation.getSetDeliveryConfigurationCommand(deliveryConfig));
			
			AssemblyLocationConfiguration pickupConfig = assemblyLocation.getPickupConfiguration();
			if (pickupConfig == null)
				pickupConfig = new AssemblyLocationConfiguration();
			pickupConfig.setAssemblyList(documentDistribution);
			
			batch.addCommand(assemblyLocation.getSetPickupConfigurationCommand(pickupConfig));
			
			return CommandExecutor.executeCommand(batch).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
			
		}, Promise.emptyFailureHandler());
	}
	
	
	/**
	 * The organisation file is read from the cache before the singleton loads, and its org number
	 * becomes the identifier prefix. The existing identifier format is reused when present, so
	 * only date, separators, minimum digits and prefix are overwritten before the set command
	 * runs.
	 */
	private static Promise<?, ?> setupIncomeTransactionSingleton() {
		
		OrganizationFile organizationFile = N4Factory.getInstance().getUserConfig().getCurrentCachedOrganizationFile();
		
		return IncomeTransactionSingleton.getSingleton().then((promiseResult) -> {
			
			// The singleton arrives as the result's primaryResult and must be cast.
			IncomeTransactionSingleton transactionSingleton = (IncomeTransactionSingleton) promiseResult.primaryResult;
			IdentifierFormat identifierFormat = transactionSingleton.getIdentifierFormat();
			if (identifierFormat == null) identifierFormat = new IdentifierFormat();
					
			identifierFormat.setDate(DateIdentifier.YEAR);
			identifierFormat.setDateSeparator(IdentifierSeparator.SLASH);
			identifierFormat.setMinDigits(4L);
			identifierFormat.setPrefixSeparator(IdentifierSeparator.HYPHEN);
			identifierFormat.setPrefix(organizationFile.getOrgNumber());
			return CommandExecutor.executeCommand(transactionSingleton.getSetIdentifierFormatCommand(identifierFormat));
			
		}, Promise.emptyFailureHandler());
	}
	
	/**
	 * Builds the device, its cash register service and a default register definition entirely in
	 * memory, then persists everything with a single create command. After creation it stores the
	 * persisted UUID as this device's UUID and clears a cached global entry. When
	 * feature_pickup_delivery is true it also switches the edition; in every case it resolves with
	 * the persisted device.
	 */
	private static Promise<Device2, ?> setupDeviceAndCashRegisterService(
		InternalSalesChannel salesChannel, ServiceLocation location, String deviceName, boolean feature_pickup_delivery) {
		
		OrganizationFile organizationFile = N4Factory.getInstance().getUserConfig().getCurrentCachedOrganizationFile();
		
		Device2 device2 = new Device2(DeviceType.GENERIC, deviceName);
		// The platform's device identifier is reused when there is one, and the serial number is
		// added only when it is non-empty.
		Device2Identifier identifier = DeviceHelper.getDeviceIdentifier();
		if (identifier == null)
			identifier = new Device2Identifier();
		String serial = DeviceHelper.getSerialNumber();
		if (!StringHelper.isEmpty(serial)) {
			identifier.setSerialNumber(serial);
		}
		device2.setDeviceIdentifier(identifier); // Always have an identifier with uuid
		// A new random UUID overwrites any UUID the reused identifier had and also serves as the
		// hardware ID.
		String uuid = UUID.randomUUID().toString();
		identifier.setUuid(uuid);
		device2.setHardwareID(uuid);
		// Overrides the GENERIC type passed to the constructor with the type reported for this
		// device.
		device2.setDeviceType(DeviceHelper.getDeviceType());
		
		CashRegisterService service = new CashRegisterService(CashRegisterServiceStatus.UNCONFIGURED, DeviceServiceType.CASH_REGISTER);
		device2.getServices().add(service);
		
		// The device's own service location holds just the location. The service's locations below
		// add every area of that location, in the order getAreas yields them.
		ServiceLocationAndArea serviceLocation = new ServiceLocationAndArea();
		serviceLocation.setLocation(location.getDOReference(false));
		device2.setServiceLocation(serviceLocation);
		
		ServiceLocationAndAreas serviceArea = new ServiceLocationAndAreas();
		serviceArea.setLocation(location.getDOReference(false));
		location.getAreas().forEach((area) -> {
			IDORef areaRef = area.getDOReference(false);
			serviceArea.getAreas().push(areaRef);
		});
		service.setServiceLocations(serviceArea);
		
		service.setSalesChannel(salesChannel.getDOReference(false));
			
		service.setCashRegisterType(CashRegisterType.SALES);
		service.setDefaultCurrency(organizationFile.getAccountCurrency());
		// The service is set up for delivery and pickup sales only.
		service.setSalesTypes(new DataEnumSet<>(Arrays.asList(SalesType.DELIVERY, SalesType.PICKUP)));
		
		CashRegisterDefinition registerDefinition = new CashRegisterDefinition();
		registerDefinition.setName(I18N.translate("n4.applications.enforePOS.register.controller.editor.registerdefinition.default.title"));
		registerDefinition.setDisplayMode(CashRegisterTabSwitcherDisplayMode.ICON_WITH_LABEL);
		
		// A single active grid tab with medium items is the only tab added to the default
		// definition.
		CashRegisterQuantityBasedResourcesTab allTab = new CashRegisterQuantityBasedResourcesTab();
		((DataSet) registerDefinition.getTabs()).add(allTab);
		allTab.setActive(true);
		allTab.setDisplayMode(CashRegisterTabDisplayMode.GRID);
		allTab.setItemSize(CashRegisterTabItemSize.MEDIUM);
		allTab.setIconOrImage("all");
		allTab.setName(I18N.translate("n4.applications.enforePOS.register.definitions.default.allTab.label"));
		
		String[] tabNameTranslations = N4RegisterData.DEFAULT_CASH_DEFINITION_REGISTER; 
		DataSetWithDefaults<CashRegisterDefinition> definitions = service.getRegisterDefinitions();
		definitions.add(registerDefinition);
		// The definition is added first and then marked as default, with the tab name translations
		// from N4RegisterData passed along.
		definitions.markAsDefault(registerDefinition, tabNameTranslations);
		
		return CommandExecutor.executeCommand(device2.getCreateCommand()).then((result) -> {
			
			Device2 persistentDevice = result.primaryResult;
			// The UUID is read from the persisted device returned by the create command, not from
			// the local object.
			DeviceHelper.setThisDeviceUUID(persistentDevice.getDeviceIdentifier().getUuid());
			
			// Reset access rights
			N4Environment.setCachedGlobalData("userAccessRightChacheKey_2648694129988564990", null);
	        
			// Set edition
			if (feature_pickup_delivery) {
				// This global in-memory flag is set before the edition command is executed.
				N4Config.FEATURE_PICKUP_DELIVERY_N4POS = true;
				Command command = organizationFile.getSetEditionCommand(EditionType.GASTRO_EDITION_PICKUP_AND_DELIVERY);
				// Resolves with the device rather than with the command result, so callers always
				// receive the device.
				return CommandExecutor.executeCommand(command).then((r) -> persistentDevice, Promise.emptyFailureHandler());
			}
			else
				return persistentDevice;
				
			
		}, Promise.emptyFailureHandler());
	}
	
	
	
	@Override
	public Promise<ActionBase, ?> setup() {
		
		// The base setup runs only after the current organisation file has loaded. The setup
		// helpers later read the cached organisation file.
		return N4Factory.getInstance().getUserConfig().getCurrentOrganizationFile().then((orgFile) -> {
			
			return super.setup();
			
		}, Promise.emptyFailureHandler());
		
	}
	
	/**
	 * Resolves the action with the device, or with null when not initial. A failure anywhere in
	 * the chain resolves the action as failed with that failure.
	 */
	public void finishOnboarding() {
		setupDeviceAndCashRegistertService()
			.then((device) -> {
				resolveOk(device);
				return null;
			}, (failure) -> {
				resolveFail(failure);
				return null;
			});
	}
	
	
	public void cancelOnboarding() {
		resolveCancel();
	}
	
	@Override
	public UIController createDefaultController() {
		// The default controller shows the guided flow as a popup and drives finishing or
		// cancelling.
		return new OnboardingController(this);
	}
	
	/**
	 * Gathers commands only for what the external channel still lacks: a service location pickup,
	 * and the internal location as a pickup location. It then fetches the first site tied to the
	 * external channel, failing with a message when there is none. Shop listing and item options
	 * are added to that site's existing business config, and every collected command runs.
	 */
	private static Promise<?, ?> presetMerchantSettings(InternalSalesChannel internalSalesChannel, ExternalSalesChannel externalSalesChannel) {
		
		List<Command> commandList = new ArrayList<>(4);
		
		// Set physical pickup position
		ServiceLocationPickup serviceLocationPickup = new ServiceLocationPickup(internalSalesChannel.getLocation());
		// With no pickups yet, the internal channel's location becomes the only service location
		// pickup.
		if (externalSalesChannel.getServiceLocationPickups().size() == 0)
			commandList.add(externalSalesChannel.getSetServiceLocationPickupsCommand(new DataList<ServiceLocationPickup>(serviceLocationPickup)));
		
		// Add pickup location to external channel
		if (externalSalesChannel.getPickupLocations().size() == 0) {
			
			// Appends the internal channel's location at the end of the pickup location set
			// through a set-add operation.
			Command addPickupLocationCommand = externalSalesChannel.getUpdatePickupLocationsSetCommand(new DataList<>(new SetAddOperation(new PositionedItems(new DataList<>(
				internalSalesChannel.getLocation()),
				new NewPosition(PositionType.AT_END)))));
			
			commandList.add(addPickupLocationCommand);
		}
		
		
		SiteAllSitesScope sites = new SiteAllSitesScope();
		// Restricts the site query to sites linked to this external channel.
		sites.conditionsSalesChannel = Collections.singletonList(externalSalesChannel.getExternalSalesChannelDOReference(false));
			
		return DataSourceHelper.fetchFirst(sites).then((site) -> {
			
			if (site == null)
				return Promise.failure("No Site object found");
			
			OPRBusinessConfig oprBusinessConfig = site.getOprBusinessConfig();
			if (oprBusinessConfig == null)
				oprBusinessConfig = new OPRBusinessConfig();
			
			oprBusinessConfig.setShopProductListingDisplayMode(CollectionViewType.CARDS);
			oprBusinessConfig.setShopProductListingFiltersDisabled(true);
			oprBusinessConfig.setShopLineItemSpecialInstructionsMaxChars(140L);
			oprBusinessConfig.setShopItemGiftWrapDisabled(true);
			
			Command updateOPRBusiness = site.getSiteUpdateOPRBusinessInfoCommandCommand(oprBusinessConfig);
			commandList.add(updateOPRBusiness);
				
			// Each command is executed on its own rather than as a batch, and the separate
			// promises are joined with Promise.all.
			return Promise.all(commandList.stream().map((command) -> {
				
				return (Promise<?, ?>) CommandExecutor.executeCommand(command);
				
			}).collect(Collectors.toList()));
		}, Promise.emptyFailureHandler());
	}
	
	
	/**
	 * Fetches all sales channels and takes any internal one and any external one; with several of
	 * a kind, findAny does not say which one is chosen. The method fails with a message when
	 * either kind is missing. The device is created without switching the edition, then merchant
	 * presets and the escrow supplier run together, and the method resolves with the device.
	 */
	public static Promise<Device2, ?> setupDeviceOfGastroPickupAndDeliveryOrg() {
		
		return DataSourceHelper.fetchAll(new SalesChannelAllSalesChannelsScope())
			.then((result) -> {
				
				InternalSalesChannel internalSalesChannel = (InternalSalesChannel)result.stream()
					.filter((channel) -> channel instanceof InternalSalesChannel)
					.findAny().orElse(null);
				
				ExternalSalesChannel externalSalesChannel = (ExternalSalesChannel)result.stream()
					.filter((channel) -> channel instanceof ExternalSalesChannel)
					.findAny().orElse(null);
				
				if (internalSalesChannel == null)
					return Promise.failure("Can't find the POS location");
				
				if (externalSalesChannel == null)
					return Promise.failure("Can't find the OnlineSalesChannel");
				
				return internalSalesChannel.getLocation().fetch()
					.then((location) -> {
						 
						return setupDeviceAndCashRegisterService(internalSalesChannel, location, "Gastro-OPR", false)
							.then((device) -> {
								
								return Promise.all(Arrays.asList(
									presetMerchantSettings(internalSalesChannel, externalSalesChannel),
									setupEscrowSupplier()
								)).then((list) -> device, Promise.emptyFailureHandler());
								
							}, Promise.emptyFailureHandler());
						
					}, Promise.emptyFailureHandler());
					
			}, Promise.emptyFailureHandler());
	}
	
	
	/**
	 * Does nothing when the organisation file already references a card payment supplier.
	 * Otherwise it creates an internal organisation contact whose address, email and phone all
	 * carry organisation usage, with an escrow supplier role. The chain then points the
	 * organisation file at the new contact, runs the income transaction setup, and maps the result
	 * to Void.
	 */
	public static Promise<Void, ?> setupEscrowSupplier() {
		
		OrganizationFile organizationFile = N4Factory.getInstance().getUserConfig().getCurrentCachedOrganizationFile();
		if (organizationFile.getCardPaymentSupplierHack() != null)
			return Promise.success(null);
		
		OrganizationContact contact = new OrganizationContact();
		contact.setIsInternal(Boolean.TRUE);
		contact.setOrganizationName(new OrganizationName("Example Supplier Ltd."));
		Address address = new Address(AddressType.HEADQUARTERS, "Example Street 1, 00000 Example City");
		address.setUsage(UsageContext.ORGANIZATION);
		contact.getAddressSet().add(address);
		Email email = new Email("info@supplier.example");
		email.setUsage(UsageContext.ORGANIZATION);
		contact.getEmailSet().add(email);
		Phone phone = new Phone("+10000000000", PhoneType.DIRECT_LINE);
		phone.setUsage(UsageContext.ORGANIZATION);
		contact.getPhoneSet().add(phone);
		
		SupplierRole supplierRole = new SupplierRole();
		supplierRole.setIsEscrowSupplier(Boolean.TRUE);
		supplierRole.setEuVatNumber("XX000000000");
		EscrowInvoicingData escrowInvoicingData = new EscrowInvoicingData();
		escrowInvoicingData.setLegalInfo("Geschäftsführer: Max Mustermann\nHRB 00000\nAmtsgericht Example City");
		supplierRole.setEscrowInvoicingData(escrowInvoicingData);
				
		// The supplier role is attached through the generic property setter under the name
		// "supplierRole".
		contact.setPropertyValue("supplierRole", supplierRole);
        
		return CommandExecutor.executeCommand(contact.getCreateCommand(null, null, null, null)).then((contactRef) -> {
			
			// The reference is taken from the local contact object, not from the create command's
			// result.
			return CommandExecutor.executeCommand(organizationFile.getSetCardPaymentSupplierHackCommand(contact.getDOReference(false)));
			
		}, Promise.emptyFailureHandler())
		.then((ignored) -> {
			
			return setupIncomeTransactionSingleton();
			
		}, Promise.emptyFailureHandler())
		.then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
	}


	@Override
	public String getOperationDescription() {
		return null;
	}


	@Override
	public String getTitle() {
		return null;
	}
	
	/**
	 * A topless, untitled controller with empty detail content. Its only job is to open the guided
	 * flow popup and route the flow's outcome back to the action.
	 */
	private static class OnboardingController extends ContentViewController {
		private static final long serialVersionUID = 5109434127159846936L;
		
		private N4GastroCoachOnboardingAction m_action;
		
		OnboardingController(N4GastroCoachOnboardingAction action) {
			m_action = action;
			presentationMode = ViewPresentationMode.TOPLESS;
			title = null;
			titleShown = false;
		}
		
		@Override
		public ContentViewContent getContent(ContentUICapabilities cap, ContentSwitcherTab tab) {
			return new DetailContent();
		}
		
		@Override
		public Promise<Void, ?> setup() {
			// The popup is created through the UI-thread sync helper with zero delay, not inline
			// in setup.
			N4UISyncWithUIThread.syncDelayedWithUIThread(this, 0L, () -> {
				N4GastroCoachOnboardingGuidedFlowController controller = new N4GastroCoachOnboardingGuidedFlowController(m_action.m_initial);
				
				controller.setCompletionHandler((completed) -> {
					
					// Boolean.TRUE.equals treats both false and null as not completed, so both
					// lead to cancellation.
					if (Boolean.TRUE.equals(completed))
						m_action.finishOnboarding();
					
					else {
						if (m_action.m_initial) {
							// The action is cancelled whether logout succeeds or fails, so an
							// initial onboarding always resolves after the flow ends.
							N4Factory.getInstance().getUserConfig().logout(true, true).then(
								new N4UIActionPromiseSuccessHandler<>(m_action, (b) -> {
									m_action.cancelOnboarding();
									return null;
								}),
								new N4UIActionPromiseFailureHandler<>(m_action, (v) -> {
									m_action.cancelOnboarding();
									return null;
								})
							);
						}
						else
							m_action.cancelOnboarding();
					}
				});
				m_action.getNavigation().presentAsPopup(controller , null, false);
			});
			
        	// Resolves immediately instead of waiting for the popup to appear.
        	return Promise.when(null);
		}
		
	}

}
