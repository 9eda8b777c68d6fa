/*
 * Edits one device's name, service location and type-specific service settings, then saves them,
 * for new and existing devices alike. All edits go to a mutable copy held in a PersistingEditSet.
 * getContent builds the form from the view type and the device's services, and setup adds the
 * footer toolbar and listens for changes. The commit button first validates the constraints added
 * to the device, then calls persist. For a new device, persist refuses an identifier that is
 * already registered and otherwise adds it through the device manager service. For an existing
 * device, it runs the edit set's command batches. On success it posts a dispatcher message and
 * pops the UI layer.
 */
package com.n4.framework.ui.businessaccount.controller;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.event.CollectionChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.event.PropertyChangeEvent;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.N4EnumObject;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.PaymentProvider;
import com.n4.framework.metacompany.devices.ZVTTerminalModel;
import com.n4.framework.metacompany.resources.ServiceLocationAndArea;
import com.n4.framework.metacompany.resources.ServiceLocationAndAreas;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.constraint.CustomConstraint;
import com.n4.framework.model.editing.EditSetMultipleMappingException;
import com.n4.framework.model.editing.PersistingEditSet;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.organization.devices.AbstractPaymentTransactionService;
import com.n4.framework.organization.devices.CashDrawerService;
import com.n4.framework.organization.devices.CashGuardService;
import com.n4.framework.organization.devices.DeviceService;
import com.n4.framework.organization.devices.DeviceServiceType;
import com.n4.framework.organization.devices.PagingDeviceService;
import com.n4.framework.organization.devices.PaymentTransactionService;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.organization.devices.ZVTPaymentTransactionService;
import com.n4.framework.servicemessage.NFDeviceManagerService;
import com.n4.framework.servicemessage.deviceservice.N4ZVTDevicePaymentTransaction;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.ui.businesscomponents.fields.N4ServiceLocationAndAreasSelectionField;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerType;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.MultiOptionPrimaryAction;
import com.n4.framework.ui_api.ui.actions.menu.primary.PrimaryActionOption;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.BindingsHelper;
import com.n4.framework.ui_api.ui.binding.WriteContext;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.NumericInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.N4DispatcherMessage;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.N4MessageDispatcherQueue;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import n4.applications.enforePOS.app.N4ApplicationData;

public class N4DeviceServiceSettingsViewController extends ContentViewController
{	
	private static final long serialVersionUID = 4885437951778901244L;
	
	/**
	 * Tag under which LanguageSelectionType.toType logs stored language values it cannot parse.
	 */
	private static final String LOG_TAG = N4DeviceServiceSettingsViewController.class.getSimpleName();

	/**
	 * Mutable copy of the edited device, owned by m_editSet; every binding, constraint and change
	 * listener in this controller works on it, never on the object passed in.
	 */
	private Device2	m_device;
	/**
	 * Display text for the read-only printer field. It is set in getPrinterSettingsSection just
	 * before the field that reads the "printerName" selector of this controller is bound.
	 */
	private String	m_printerName;
	/**
	 * Records every change made through the bindings, so persist can turn them into command
	 * batches for an existing device or remove them once saved.
	 */
	private PersistingEditSet m_editSet;
	/**
	 * Stays null until createFooterToolbar runs, and checkCommitStatus does nothing while it is
	 * null, so change events before setup cannot enable anything.
	 */
	private TextButtonAction m_commitAction;
	/**
	 * May be null, either from toViewType or from the caller. getContent then adds only the name
	 * and location sections, and the new-device button label falls back to the generic confirm
	 * text.
	 */
	private N4DevicesViewType m_viewType;
	/**
	 * The device that hosts the edited one, such as a magic box; null for a device of its own.
	 */
	private Device2 m_hostDevice;

	/**
	 * For the device views that know the hosting device. A view type this controller has no own
	 * layout for, such as a magic box, gets the generic one.
	 */
	public N4DeviceServiceSettingsViewController(com.n4.framework.ui.businessaccount.controller.devices.N4DevicesViewType a_viewType, final Device2 a_device, final Device2 a_hostDevice, final String a_title)
	{
		// The delegated constructor must run first, so the host is set afterwards; persist reads
		// it only when the device is saved, long after construction.
		this(toViewType(a_viewType), a_device, a_title);
		m_hostDevice = a_hostDevice;
	}

	/**
	 * Maps the devices-package view type onto this package's enum by constant name, with a linear
	 * scan. A null argument or a name with no counterpart gives null.
	 */
	private static N4DevicesViewType toViewType(com.n4.framework.ui.businessaccount.controller.devices.N4DevicesViewType a_viewType)
	{
		for (N4DevicesViewType viewType : N4DevicesViewType.values())
			if (a_viewType != null && viewType.name().equals(a_viewType.name()))
				return viewType;
		return null;
	}
	
	/**
	 * Wraps the given device in a new edit set, so nothing reaches the caller's object until
	 * persist runs. Adds the two constraints every device type needs: a non-empty name and at
	 * least one entry in "services". Type-specific constraints are added later, when getContent
	 * builds a section.
	 */
	N4DeviceServiceSettingsViewController(N4DevicesViewType a_viewType, final Device2 a_device, final String a_title) 
	{		
		m_viewType = a_viewType;
		
		m_editSet = new PersistingEditSet();
		
		// From here on only the mutable copy is used; the a_device reference is not kept.
		m_device = m_editSet.getMutableObject(a_device);		
		m_device.addCustomConstraint(new CustomConstraint("n4.applications.businessAccount.deviceSettingsViewController.constraints.nameRequired.text", "name", CustomConstraint::stringRequired));
		// The constraint receives the current value of "services" as its first parameter; an empty
		// set fails validation, so a new cash device cannot be saved before a type is chosen.
		m_device.addCustomConstraint(new CustomConstraint("n4.applications.businessAccount.deviceSettingsViewController.constraints.serviceRequired.text", "services", a_parameters -> Promise.when(((DataSet<?>) a_parameters[0]).size() > 0)));
		
		title = a_title;		
	}
	
	
	
	/**
	 * Returns a promise that completes once the device is stored. It fails with a translated
	 * message if the device already exists, or with the failure of the underlying call.
	 */
	private Promise<Void, ?> persist()
	{
		// Both flags are taken before any asynchronous work, because once the device is saved its
		// state and recorded changes no longer describe the edit.
		boolean deviceCreated = ObjectState.TRANSIENT == m_device.getObjectState();
		// A rename counts only for a device that already existed and has a recorded change under
		// the "name" selector; a new device never sends the rename message.
		boolean deviceRenamed = !deviceCreated && m_editSet.hasChangesForPrefix(m_device, "name");
		
		Promise<?, ?> persistPromise;
		
		if (deviceCreated)
		{
			// Only the first service decides the path. A ZVT payment terminal must first be set up
			// over its own connection, which createZVTPaymentDevice does before registering it.
			if (m_device.getServices().getFirstValue() instanceof ZVTPaymentTransactionService)
			{
				persistPromise = createZVTPaymentDevice();
			}
			else
			{
				// Looks for a registered device with the same identifier before creating one, so
				// the same hardware is not registered twice.
				persistPromise = Device2.getMatchingDevices(m_device.getDeviceIdentifier())
					.then(findResult -> 
					{
						if (findResult.primaryResult.size() > 0)
						{
							final Device2 existingDevice = findResult.primaryResult.get(0);
							
							// A deleted match is restored and the save still fails, telling the
							// user the device was brought back instead of created. If the restore
							// fails, its error is replaced by a separate translated message.
							if (ObjectState.DELETED == existingDevice.getObjectState())
								return CommandExecutor.executeCommand(existingDevice.getRestoreCommand())
									.then(dummy -> Promise.failure(new AsyncFailureInfo(I18N.translateWithParams("n4.applications.businessAccount.deviceSettingsViewController.failureDeletedDeviceExists", I18N.asParameterMap("name", existingDevice.getName())))), e -> new AsyncFailureInfo(I18N.translateWithParams("n4.applications.businessAccount.deviceSettingsViewController.failureDeletedDeviceRestore", I18N.asParameterMap("name", existingDevice.getName()))));
							
							// A match that is not deleted simply blocks the save, naming the
							// existing device.
							return Promise.failure(new AsyncFailureInfo(I18N.translateWithParams("n4.applications.businessAccount.deviceSettingsViewController.failureDeviceExists", I18N.asParameterMap("name", existingDevice.getName()))));
						}
						
						// No match: the device is added and configured under the host device,
						// which is null for a device of its own. The promise result is the stored
						// device that the success handler below needs.
						return NFDeviceManagerService.addAndConfigureDevicePDO(m_device, m_hostDevice);
					}, Promise.emptyFailureHandler());
			}
		}
		else
		{
			try
			{
				// getCommands can throw if the recorded changes cannot be turned into unique
				// commands; the catch below turns that into a plain failure.
				List<CommandBatch> commands = m_editSet.getCommands();
				List<Promise<? extends CommandResult, CommandError>> commandPromises = new ArrayList<>(commands.size());				
				for (CommandBatch nextCommand : commands)					
					commandPromises.add(CommandExecutor.executeCommand(nextCommand));				
								
				// All batches run at once. The whole save fails if any of them fails. On success
				// only the first result, or null when there were no batches, is passed on; the
				// existing-device branch below does not read it.
				persistPromise = Promise.all(commandPromises).then(commandResults -> !commandResults.isEmpty() ? commandResults.get(0) : null, Promise.<List<CommandResult>> emptyAllAnyFailureHandler());				
			}
			catch (EditSetMultipleMappingException e)
			{
				// A plain string failure with no translation key, unlike the other failures here.
				persistPromise = Promise.failure("Can't calculate commands");
			}
		}	
		
		// Copies the changes known now, so only these are removed on success. Edits made while the
		// requests are running stay in the edit set for the next save.
		final List changes = new ArrayList<>(m_editSet.getChanges());
		return persistPromise.then(modifiedDevice ->
		{
			m_editSet.removeChanges(changes);
			
			if (deviceCreated)
			{
				Device2 persistedDevice = (Device2) modifiedDevice;
				// Links the transient mutable copy to the stored device, so later edits in the
				// edit set apply to the persisted object.
				m_editSet.transientMutablePersisted(m_device, persistedDevice);
				persistedDevice.setCDOMutablePdo(m_device);					
				persistedDevice.setDelegate(objectAreaNotifier -> {});
				// Tells other parts of the application about the new device through the message
				// queue; the message carries the persisted object, not the edit copy.
				N4MessageDispatcherQueue.getInstance().enqueue(new N4DispatcherMessage("DeviceCreated_803706486972268470", persistedDevice));
			}
			else
			{
				// The rename message carries the immutable view of the device from the edit set,
				// not the mutable copy.
				if (deviceRenamed)
					N4MessageDispatcherQueue.getInstance().enqueue(new N4DispatcherMessage("DeviceRenamed_803706486972268470", m_editSet.getImmutableObject(m_device)));				
			}
			
			return null;
		}, Promise.emptyFailureHandler());
	}
	
	
	
	
	/**
	 * Sets up a new ZVT terminal, then registers it as a device. The steps run in order: load the
	 * organization file for the account currency, run the terminal setup transaction, require a
	 * MAC address, check for an existing device with the same identifier, then add the device. Any
	 * step's failure stops the chain.
	 */
	private Promise<Device2, ?> createZVTPaymentDevice()
	{
		ZVTPaymentTransactionService paymentSettings = (ZVTPaymentTransactionService) m_device.getServices().getFirstValue();
		
		N4ZVTDevicePaymentTransaction paymentTransaction = new N4ZVTDevicePaymentTransaction(paymentSettings);
		
		// The terminal transaction needs the account currency and the current action, so it can
		// only start after the organization file has loaded.
		return N4Environment.getCurrentOrganizationFile().then(organizationFile -> paymentTransaction.setupPaymentDeviceTransaction(organizationFile.getAccountCurrency(), getAction())
			.then(ds  ->
			{
				DataList<String> macAdresses = m_device.getDeviceIdentifier().getMacAddresses();
				// Only the first MAC address is checked; an empty list or an empty first entry
				// counts as missing, and the save fails with its own message.
				String paymentDeviceID = macAdresses.size() == 0 || StringHelper.isEmpty(macAdresses.get(0)) ? null : macAdresses.get(0);
				if (paymentDeviceID == null)
					return Promise.failure(new AsyncFailureInfo(I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.paymentZVT.failureNoMACAddress")));
				
				// Same duplicate handling as in persist, but the message for a live duplicate uses
				// the ZVT-specific key.
				return Device2.getMatchingDevices(m_device.getDeviceIdentifier()).then(findResult -> 
				{
					if (findResult.primaryResult.size() > 0)
					{
						final Device2 existingDevice = findResult.primaryResult.get(0);
						
						if (ObjectState.DELETED == existingDevice.getObjectState())
							return CommandExecutor.executeCommand(existingDevice.getRestoreCommand())
								.then(dummy -> Promise.failure(new AsyncFailureInfo(I18N.translateWithParams("n4.applications.businessAccount.deviceSettingsViewController.failureDeletedDeviceExists", I18N.asParameterMap("name", existingDevice.getName())))), e -> new AsyncFailureInfo(I18N.translateWithParams("n4.applications.businessAccount.deviceSettingsViewController.failureDeletedDeviceRestore", I18N.asParameterMap("name", existingDevice.getName()))));
						
						return Promise.failure(new AsyncFailureInfo(I18N.translateWithParams("n4.applications.businessAccount.deviceSettingsViewController.paymentZVT.failureDeviceExists", I18N.asParameterMap("name", findResult.primaryResult.get(0).getName()))));
					}
					
					// Unlike the generic path, this call takes four arguments with the first and
					// third set to null. If the edit copy is still transient afterwards, the
					// result is turned into the device-exists failure instead of being returned.
					return NFDeviceManagerService.addAndConfigureDevicePDO(null, m_device, null, m_hostDevice).then(modifiedDevice -> ObjectState.TRANSIENT == m_device.getObjectState() ? Promise.failure(new AsyncFailureInfo(I18N.translateWithParams("n4.applications.businessAccount.deviceSettingsViewController.paymentZVT.failureDeviceExists", I18N.asParameterMap("name", modifiedDevice.getName())))) : modifiedDevice, Promise.emptyFailureHandler());
				}, Promise.emptyFailureHandler());
			}, throwable -> 
			{
				// Turns terminal transaction errors into user messages: CLIENT_NOT_AVAILABLE and
				// DEVICE_NOT_FOUND give the cannot-connect text, and every other status gives the
				// generic ZVT failure. Any other throwable passes through unchanged.
				if (throwable instanceof N4ZVTDevicePaymentTransaction.Error)
				{
					switch (throwable.status)
					{					
						case CLIENT_NOT_AVAILABLE:
						case DEVICE_NOT_FOUND:
							return new AsyncFailureInfo(I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.paymentZVT.failureCantConnect"));
						 
						default:							
							return new AsyncFailureInfo(I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.paymentZVT.failure"));
					}
				}
				else
					return throwable;
			}), Promise.emptyFailureHandler());			
	}
	
	

	/**
	 * Builds a checkbox that shows the opposite of a "disable" flag. A stored TRUE shows as
	 * unchecked, while FALSE or null shows as checked. Checking the box writes FALSE and
	 * unchecking writes TRUE, so the field reads as "enabled".
	 */
	private static BooleanInputField getBooleanField(DeviceService a_deviceService, String a_labelKey, String a_selector)
	{
		final BooleanInputField field = new BooleanInputField();
		field.label = I18N.translate(a_labelKey);
		field.binding = Bindings.bidiBindComputed(a_deviceService, 
				readContext -> {
					Boolean value = readContext.get(a_selector);
					// A missing value counts as not disabled, so a new service shows the feature
					// as on before anything has been stored.
					return Boolean.TRUE.equals(value) ? Boolean.FALSE : Boolean.TRUE;
				}, 
				(writeContext, v) -> writeContext.set(a_selector, Boolean.TRUE.equals(v) ? Boolean.FALSE : Boolean.TRUE)
			);	    		
		
		return field;
	}	
	
	/**
	 * Converts between the device's single "serviceLocation" value (a location plus at most one
	 * area) and the location-and-areas value the selection field works with.
	 */
	private N4ServiceLocationAndAreasSelectionField getLocationIF()
	{
		N4ServiceLocationAndAreasSelectionField field = new N4ServiceLocationAndAreasSelectionField(true, getAction());
		field.label = I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.printer.field.location.label");
    	field.prompt = I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.printer.field.location.prompt");
        field.binding = Bindings.bidiBindComputed(m_device, 
        		readContext ->
        		{
        			// No stored location gives a null field value, not an empty selection.
        			ServiceLocationAndArea serviceLocationAndArea = readContext.get("serviceLocation");
        			if (serviceLocationAndArea == null)
        				return null;
        			
        			ServiceLocationAndAreas serviceLocationAndAreas = new ServiceLocationAndAreas(serviceLocationAndArea.getLocation());
        			if (serviceLocationAndArea.getArea() != null)
        				serviceLocationAndAreas.getAreas().push(serviceLocationAndArea.getArea());
        			
        			return serviceLocationAndAreas;
        		}, 
        		(writeContext, serviceLocationAndAreas) ->
        		{
        			// Writing keeps only the first selected area. For example, a location with
        			// areas [A, B] is stored as location plus A. A null selection clears the
        			// device's service location.
        			ServiceLocationAndArea serviceLocationAndArea = serviceLocationAndAreas == null ? null : new ServiceLocationAndArea(serviceLocationAndAreas.getLocation());
        			if (serviceLocationAndAreas != null)
        				if (serviceLocationAndAreas.getAreas().size() > 0)
        					serviceLocationAndArea.setArea(serviceLocationAndAreas.getAreas().get(0));
        			
        			return writeContext.set("serviceLocation", serviceLocationAndArea);
        		});
            
        return field;
	}
	
		
	/**
	 * Builds the ZVT terminal form and attaches its validation rules to the device, so the commit
	 * button's validateConstraints checks them too. The rules and bindings reach this one service
	 * through a selector prefix built from its ID.
	 */
	private InputSection getPaymentSettingsSection(ZVTPaymentTransactionService a_serviceSettings)
	{
		InputSection section;
		
		{
			final InputFieldSet inputFieldSet = new InputFieldSet();
			StringBuilder sb = new StringBuilder(40);
			// For a service with ID 42 the prefix is "services[#i:42].", so the constraints below
			// check, for example, "services[#i:42].ipAddress" on the device.
			sb.append("services").append('[').append("#i:").append(a_serviceSettings.getID()).append(']').append('.');
			String dot = sb.toString();
			
			// Parameters arrive in selector order: [0] IP address, [1] port, [2] the device's own
			// macAddress, [3] the identifier's MAC list. The rule passes with a non-empty IP plus
			// a Long port, or a non-empty macAddress, or a non-empty MAC list.
			m_device.addCustomConstraint(new CustomConstraint("n4.applications.businessAccount.deviceSettingsViewController.paymentZVT.constraints.ipOrMacAddressRequired",
					new String[] {dot + "ipAddress", dot + "portNumber", "macAddress", "deviceIdentifier.macAddresses"},
						( a_parameters ) ->  {
						   return Promise.when(a_parameters != null && 
								((a_parameters[0] instanceof String && a_parameters[1] instanceof Long && !StringHelper.isEmpty((String) a_parameters[0])) 
								 || (a_parameters[2] instanceof String && !StringHelper.isEmpty((String) a_parameters[2]))
								 || (a_parameters[3] instanceof DataList && ((DataList<?>) a_parameters[3]).size() > 0))
							    ? Boolean.TRUE : Boolean.FALSE);
		                }));

			
			// The port must be a Long from 0 to 65535 inclusive; a missing port also fails,
			// because null is not a Long.
			m_device.addCustomConstraint(new CustomConstraint("n4.applications.businessAccount.deviceSettingsViewController.paymentZVT.constraints.portNotInRange",
					dot + "portNumber",
					( a_parameters ) ->  {
					   return Promise.when(a_parameters != null && 
							(a_parameters[0] instanceof Long && 0L <= ((Long) a_parameters[0]) && 65535L >= ((Long) a_parameters[0]))
						    ? Boolean.TRUE : Boolean.FALSE);
	                }));
			
			m_device.addCustomConstraint(new CustomConstraint("n4.applications.businessAccount.deviceSettingsViewController.paymentZVT.constraints.terminalModelRequired", dot + "deviceModel", CustomConstraint::objectRequired));
			m_device.addCustomConstraint(new CustomConstraint("n4.applications.businessAccount.deviceSettingsViewController.paymentZVT.constraints.paymentProviderRequired", dot + "paymentProvider", CustomConstraint::objectRequired));		
						
			TextInputField ipAdress = new TextInputField();
			ipAdress.label = I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.paymentZVT.field.ipAddress.label");
			ipAdress.binding = Bindings.bidiBind(a_serviceSettings, "ipAddress");	
			inputFieldSet.addField(ipAdress);
			
			NumericInputField port = new NumericInputField();
			port.label = I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.paymentZVT.field.port.label");
			// The port is stored as a long but edited as a BigDecimal, so this helper binding
			// converts in both directions.
			port.binding = BindingsHelper.long2BigDecimalBinding(a_serviceSettings, "portNumber");
			port.format = NumberFormat.getNumberFormat("#", null);
			inputFieldSet.addField(port);
			
			TextInputField macAddress = new TextInputField();
			macAddress.label = I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.paymentZVT.field.macAddress.label");			
			// The MAC address is kept in two places. If the device identifier has no MAC list, the
			// plain "macAddress" property is used. Otherwise the list's first entry is shown.
			macAddress.binding = Bindings.bidiBindComputed(m_device, 
					readContext -> 
					{
						String ob = readContext.get("macAddress");
						DataList<String> value = readContext.get("deviceIdentifier.macAddresses");
						if (value == null)
							return ob;
						else
						{
							// Reading can change data. When the list is empty and "macAddress"
							// holds a value, that value is pushed into the list and returned, so
							// later reads find it in the list.
							if (value.size() > 0)
								return value.get(0);
							else if (!StringHelper.isEmpty(ob))
							{
								value.push(ob);
								return ob;
							}
							else
								return null;
						}
					},
					(writeContext, val) -> 
					{
						// With no MAC list, the value goes to "macAddress". Otherwise "macAddress"
						// is cleared and the list is changed: an empty input empties the whole
						// list, a value replaces entry 0, or it is pushed when the list is empty.
						DataList<String> value = writeContext.get("deviceIdentifier.macAddresses");
						if (value == null)	
							return writeContext.set("macAddress", val);
						else
						{
							writeContext.set("macAddress", null);
							if (StringHelper.isEmpty(val))
								value.clear();
							else if (value.size() > 0)
								value.set(0, val);
							else
								value.push(val);
							
							return true;
						}	
					});	
		
			// The MAC address can be edited only while the device is new; once stored it is shown
			// read-only.
			macAddress.accessLimitation = ObjectState.TRANSIENT == m_device.getObjectState() ? AccessLimitation.NO : AccessLimitation.READ_ONLY;
			
			inputFieldSet.addField(macAddress);
			
					
			// Options are every terminal model constant; the delegate returns the chosen option
			// unchanged as the value and shows each one by its localized string.
			SingleSelectionInputField<ZVTTerminalModel, ZVTTerminalModel> terminalModel = new SingleSelectionInputField<>();
			terminalModel.label = I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.paymentZVT.field.terminalModel.label");
			terminalModel.binding = Bindings.bidiBind(a_serviceSettings, "deviceModel");
			terminalModel.options = Arrays.asList(ZVTTerminalModel.values());
			terminalModel.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
			terminalModel.displayModeDelegate = new ObjectValueDisplayDelegate<SingleSelectionInputField<ZVTTerminalModel, ZVTTerminalModel>, ZVTTerminalModel>() {};
			
			terminalModel.delegate = new SelectionInputFieldDelegate<SelectionInputField<ZVTTerminalModel, ZVTTerminalModel>, ZVTTerminalModel, ZVTTerminalModel>()
			{
						
					@Override
					public Promise<ZVTTerminalModel, ? > convertToValue(SelectionInputField<ZVTTerminalModel, ZVTTerminalModel> a_field, ZVTTerminalModel a_TypeSelection)
					{
						return Promise.when(a_TypeSelection);	
					}

					@Override
					public TemplateConfig<ZVTTerminalModel> getTemplateConfigForOption(SelectionInputField<ZVTTerminalModel, ZVTTerminalModel> a_field, ZVTTerminalModel a_type)
					{
						TemplateConfig<ZVTTerminalModel> config = new TemplateConfig<>();
						config.templateValue = new SingleLineTemplateValue(a_type.getLocalizedString());
						return config;
					}
					
					@Override
					public String getOptionListLabel(SelectionInputField<ZVTTerminalModel, ZVTTerminalModel> a_field)
					{		
						return a_field.label;					
					}			
			};	
			
			inputFieldSet.addField(terminalModel);
			
			SingleSelectionInputField<PaymentProvider, PaymentProvider> paymentProvider = new SingleSelectionInputField<>();
			paymentProvider.label = I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.paymentZVT.field.paymentProvider.label");
			paymentProvider.binding = Bindings.bidiBind(a_serviceSettings, "paymentProvider");
			paymentProvider.options = Arrays.asList(PaymentProvider.values());
			paymentProvider.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
			paymentProvider.displayModeDelegate = new ObjectValueDisplayDelegate<SingleSelectionInputField<PaymentProvider, PaymentProvider>, PaymentProvider>() {};
			
			paymentProvider.delegate = new SelectionInputFieldDelegate<SelectionInputField<PaymentProvider, PaymentProvider>, PaymentProvider, PaymentProvider>()
			{
						
					@Override
					public Promise<PaymentProvider, ? > convertToValue(SelectionInputField<PaymentProvider, PaymentProvider> a_field, PaymentProvider a_TypeSelection)
					{
						return Promise.when(a_TypeSelection);	
					}

					@Override
					public TemplateConfig<PaymentProvider> getTemplateConfigForOption(SelectionInputField<PaymentProvider, PaymentProvider> a_field, PaymentProvider a_type)
					{
						TemplateConfig<PaymentProvider> config = new TemplateConfig<>();
						config.templateValue = new SingleLineTemplateValue(a_type.getLocalizedString());
						return config;
					}
					
					@Override
					public String getOptionListLabel(SelectionInputField<PaymentProvider, PaymentProvider> a_field)
					{		
						return a_field.label;					
					}			
			};	
			
			inputFieldSet.addField(paymentProvider);
			
			// Uses the inverting helper, so the box reads as "tips on" while disableTipUI is not
			// TRUE.
			BooleanInputField iabDisableTipUI = getBooleanField(a_serviceSettings, "n4.applications.businessAccount.deviceSettingsViewController.payment.field.tip.label", "disableTipUI");		
			inputFieldSet.addField(iabDisableTipUI);
									
	
			// Built by hand instead of with getBooleanField, because the null case differs. Here
			// only a stored FALSE shows as checked ("refunds allowed"), while null or TRUE shows
			// unchecked. Writing still stores the inverse of the box.
			BooleanInputField disableRefunds = new BooleanInputField();	
			disableRefunds.label = I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.payment.field.allowRefunds.label");
			disableRefunds.callToAction = I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.payment.field.allowRefunds.cta");
			disableRefunds.prompt = I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.payment.field.allowRefunds.prompt");		
		
			disableRefunds.binding = Bindings.bidiBindComputed(a_serviceSettings, 
				readContext -> {
						Boolean value = readContext.get("disableRefunds");
						return Boolean.FALSE.equals(value) ? Boolean.TRUE : Boolean.FALSE;
					}, 
					(writeContext, v) -> writeContext.set("disableRefunds", Boolean.TRUE.equals(v) ? Boolean.FALSE : Boolean.TRUE)
				);	
				
	    	inputFieldSet.addField(disableRefunds);
						
			// The section holds one field set with all the ZVT fields above, in the order they
			// were added.
			section = new InputSection(Collections.singleton(inputFieldSet));
			section.title = I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.payment.section.title");
		}		
		return section;
		
	}	
	
	/**
	 * Puts a primary menu with one option on the view; choosing it clears the terminal's stored
	 * PIN by setting it to null. getContent calls this only for a stored ZVT device whose PIN is
	 * non-empty.
	 */
	private void setActionMenu(N4ZVTDevicePaymentTransaction a_paymentTransaction)
	{
		PrimaryActionOption resetOption = new PrimaryActionOption();
		resetOption.icon = "reset";
		resetOption.label = I18N.translate("n4.applications.businessAccount.deviceViewController.action.resetZVTDevicePIN.title");
		resetOption.identifier = "RESET_PIN";
		
		MultiOptionPrimaryAction action = new MultiOptionPrimaryAction();
		action.label = resetOption.label;
		action.icon = "ellipsis";
		action.options = new PrimaryActionOption[] {resetOption};
		// The handler matches on the option identifier, so more options can be added to the array
		// without triggering the reset.
		action.onTriggered.add((a_source, a_option) -> 
		{
			if ("RESET_PIN".equals(a_option.identifier))
				a_paymentTransaction.setDevicePIN(null);
		});
		
		actionMenu = new ActionMenu();
		actionMenu.primaryAction = action;
		setActionMenu(actionMenu);
	}
	
	/**
	 * Builds the form for a non-ZVT payment service: device language plus card, tip and other
	 * feature switches. It adds no constraints, so, unlike the ZVT form, nothing here is validated
	 * before saving.
	 */
	private static InputSection getPaymentSettingsSection(PaymentTransactionService a_serviceSettings)
	{
		InputSection section;
		
		{
			final InputFieldSet inputFieldSet = new InputFieldSet();
			
			SingleSelectionInputField<LanguageSelectionType, LanguageSelectionType> languageSelection = new SingleSelectionInputField<>();
			languageSelection.label = I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.payment.field.langauge.label");
			languageSelection.callToAction = I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.payment.field.langauge.cta");
			// The language is stored as a lowercase constant name, e.g. FR is written as "fr". A
			// stored "fr" is read back through toType, and an unknown value shows as no selection.
			languageSelection.binding = Bindings.bidiBindComputed(a_serviceSettings, 
						readContext -> {
							String value = readContext.get("deviceLanguage");
							return LanguageSelectionType.toType(value);
						}, 
						(writeContext, v) -> writeContext.set("deviceLanguage", v != null ? v.name().toLowerCase(Locale.ROOT) : null)
					);	
			languageSelection.options = Arrays.asList(LanguageSelectionType.values());
			languageSelection.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
			languageSelection.displayModeDelegate = new ObjectValueDisplayDelegate<SingleSelectionInputField<LanguageSelectionType, LanguageSelectionType>, LanguageSelectionType>() {};

			languageSelection.delegate = new SelectionInputFieldDelegate<SelectionInputField<LanguageSelectionType, LanguageSelectionType>, LanguageSelectionType, LanguageSelectionType>()
			{
				@Override
				public String getOptionListLabel(SelectionInputField<LanguageSelectionType, LanguageSelectionType> a_field)
				{			
					return a_field.label;
				}

				@Override
				public TemplateConfig<LanguageSelectionType> getTemplateConfigForOption(SelectionInputField<LanguageSelectionType, LanguageSelectionType> a_field, LanguageSelectionType a_member)
				{
					TemplateConfig<LanguageSelectionType> config = new TemplateConfig<>();
					config.templateValue = new SingleLineTemplateValue(a_member.getLocalizedString());
					return config;
				}

				@Override
				public Promise<LanguageSelectionType, ? > convertToValue(SelectionInputField<LanguageSelectionType, LanguageSelectionType> a_field, LanguageSelectionType a_typeSelection)
				{
					return Promise.when(a_typeSelection);
				}
			};
			
			inputFieldSet.addField(languageSelection);	
					
			BooleanInputField diableMasterCard = getBooleanField(a_serviceSettings, "n4.applications.businessAccount.deviceSettingsViewController.payment.field.masterCard.label", "disableMasterCard");		
			inputFieldSet.addField(diableMasterCard);	
										
			BooleanInputField disableVisa = getBooleanField(a_serviceSettings, "n4.applications.businessAccount.deviceSettingsViewController.payment.field.visa.label", "disableVisa");			
			inputFieldSet.addField(disableVisa);
			
			// Amex and Diners switches appear only when developer options are enabled; in other
			// builds those flags are left as they are.
			if (N4Config.DEVELOPER_OPTIONS_ENABLED)
			{
				BooleanInputField disableAmex = getBooleanField(a_serviceSettings, "n4.applications.businessAccount.deviceSettingsViewController.payment.field.amex.label", "disableAmex");							
				inputFieldSet.addField(disableAmex);
				
				BooleanInputField disableDiners = getBooleanField(a_serviceSettings, "n4.applications.businessAccount.deviceSettingsViewController.payment.field.dinersClub.label", "disableDinersClub");						
				inputFieldSet.addField(disableDiners);					
			}
			
		
			BooleanInputField iabDisableTipUI = getBooleanField(a_serviceSettings, "n4.applications.businessAccount.deviceSettingsViewController.payment.field.tip.label", "disableTipUI");		
			inputFieldSet.addField(iabDisableTipUI);
	
			// Cashback and loyalty switches are also limited to developer options. The loyalty box
			// shows the inverse of disableLoyaltyProgram, like every field made by
			// getBooleanField.
			if (N4Config.DEVELOPER_OPTIONS_ENABLED)
			{			
				BooleanInputField iabDisableCashback = getBooleanField(a_serviceSettings, "n4.applications.businessAccount.deviceSettingsViewController.payment.field.cashback.label", "disableCashback");		
				inputFieldSet.addField(iabDisableCashback);
				
				BooleanInputField enableLoyaltyProgram = getBooleanField(a_serviceSettings, "n4.applications.businessAccount.deviceSettingsViewController.payment.field.loyalty.label", "disableLoyaltyProgram");		
				inputFieldSet.addField(enableLoyaltyProgram);				
			}
				
			section = new InputSection(Collections.singleton(inputFieldSet));
			section.title = I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.payment.section.title");
		}		
		return section;
		
	}
	
	
	/**
	 * Builds a single read-only field naming the printer. It also sets m_printerName as a side
	 * effect, which the field's binding reads.
	 */
	private InputSection getPrinterSettingsSection()
	{
		InputSection section;
		
		{
			final InputFieldSet inputFieldSet = new InputFieldSet();
			
			StringBuilder sb = new StringBuilder();
			// Both vendor and product must be non-empty. For example, vendor "V" with product "P"
			// gives "V P", while a missing product gives the translated "unnamed" text.
			if (StringHelper.isEmpty(m_device.getVendor()) || StringHelper.isEmpty(m_device.getProduct()))
				sb.append(I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.printer.unnamed"));
			else
			{
				sb.append(m_device.getVendor());
				sb.append(' ');
				sb.append(m_device.getProduct());
			}		
			m_printerName = sb.toString();
			
			TextInputField printer = new TextInputField();
			printer.label = I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.printer.field.printer.label");						
			printer.binding = Bindings.bidiBind(this, "printerName");
			printer.accessLimitation = AccessLimitation.READ_ONLY;
			inputFieldSet.addField(printer);

			section = new InputSection(Collections.singleton(inputFieldSet));
		}	
		
		return section;
	}
	
	
	/**
	 * Lets the user pick whether a new serial device is a cash drawer, a cash guard or a pager.
	 * The choice replaces the device's services with one service of that kind.
	 */
	private InputSection getSerialDeviceTypeSelectionSection()
	{
		final SingleLineTemplateValue cashGuardType = new SingleLineTemplateValue(I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.cashDevice.field.typeSelection.cashGuard"));
		final SingleLineTemplateValue cashDrawerType = new SingleLineTemplateValue(I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.cashDevice.field.typeSelection.cashDrawer"));	
		final SingleLineTemplateValue pagerType = new SingleLineTemplateValue(I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.serialDevice.field.typeSelection.pager"));		
		
		final SingleSelectionInputField<SingleLineTemplateValue, SingleLineTemplateValue> field = new SingleSelectionInputField<>();
		// The options are separate template objects, and the bindings below tell them apart by
		// reference (==), not by text.
		field.options = Arrays.asList(cashDrawerType, cashGuardType, pagerType);
		field.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
		field.label = I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.cashDevice.field.typeSelection.label");
		field.callToAction = I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.cashDevice.field.typeSelection.cta");			
		// Reading looks only at the first service. No service gives no selection; a cash guard or
		// pager maps to its option; any other service shows as a cash drawer.
		field.binding = Bindings.bidiBindComputed(m_device, 
				readContext -> 
			
				{
					DeviceService deviceService = m_device.getServices().getFirstValue();
					if (deviceService == null)
						return null;
				
					if (deviceService instanceof CashGuardService)
						return cashGuardType;
					
					if (deviceService instanceof PagingDeviceService)
						return pagerType;
						
					return cashDrawerType;
				}, 
					(writeContext, SingleLineTemplateValue) -> 
					{
						// Writing is skipped when the first service already has the chosen type,
						// so switching back and forth does not keep replacing an unchanged
						// service. Otherwise any existing services are cleared before the new one
						// is added. A cash guard is created with the CASH_DRAWER service type.
						DeviceService deviceService = m_device.getServices().getFirstValue();
						if (cashGuardType == SingleLineTemplateValue)
						{
							if (!(deviceService instanceof CashGuardService))
							{
								if (deviceService != null)
									m_device.getServices().clear();
								m_device.getServices().add(new CashGuardService(DeviceServiceType.CASH_DRAWER));
							}							
						}
						else if (pagerType == SingleLineTemplateValue)
						{
							if (!(deviceService instanceof PagingDeviceService))
							{
								if (deviceService != null)
									m_device.getServices().clear();
								m_device.getServices().add(new PagingDeviceService(DeviceServiceType.PAGING_DEVICE));
							}	
						}
						else
						{
							if (!(deviceService instanceof CashDrawerService))
							{
								if (deviceService != null)
									m_device.getServices().clear();
								m_device.getServices().add(new CashDrawerService(DeviceServiceType.CASH_DRAWER));
							}
						}
						
						return true;
					}
		);	
		
		// While this field is shown, the commit button depends on whether an option is selected,
		// not on the service count; the name is still required.
		field.onSelectionChanged.add((EventDelegateHandler2<SingleSelectionInputField<SingleLineTemplateValue, SingleLineTemplateValue>, SingleLineTemplateValue, UIEventCause>)(a_source, a_parameter1, a_parameter2) ->
		{
			checkCommitStatus(a_parameter1 != null);
		});
			  
	     
	    // Options are returned unchanged as values; no option template is supplied here, unlike
	    // the payment delegates.
	    field.delegate = new SelectionInputFieldDelegate<SelectionInputField<SingleLineTemplateValue, SingleLineTemplateValue>, SingleLineTemplateValue, SingleLineTemplateValue>()
	    {	    		
			@Override
			public String getOptionListLabel(SelectionInputField<SingleLineTemplateValue, SingleLineTemplateValue> a_field)
			{		
				return a_field.label;					
			}

			@Override
			public Promise<SingleLineTemplateValue, ? > convertToValue(SelectionInputField<SingleLineTemplateValue, SingleLineTemplateValue> a_field, SingleLineTemplateValue a_typeSelection)
			{
				return Promise.when(a_typeSelection);
			}
	    };
			
	
		final InputFieldSet fieldSet = new InputFieldSet();			
		fieldSet.addField(field);
		
		final InputSection section = new InputSection();
		section.title = I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.cashDevice.field.typeSelection.intro");
		section.addFieldSet(fieldSet);
		
		return section;
	}
	
	
		
	/**
	 * Builds the footer with Cancel on the left and the commit button on the right, separated by a
	 * spacer. It also keeps the commit action so that change events can enable or disable it.
	 */
	private Toolbar createFooterToolbar()
	{
		final TextButtonActionComponent cancelComponent = new TextButtonActionComponent();
		final TextButtonActionComponent acceptComponent = new TextButtonActionComponent();
		
		final TextButtonAction regularcancelAction = new TextButtonAction();
		regularcancelAction.label = I18N.translate("n4.ui.generic.editors.basic.CancelActionLabel.CANCEL");
		// Cancel leaves the edit copy as it is and closes the view, unless the top layer is the
		// base layer, which is never popped.
		regularcancelAction.onTriggered.add(a_source -> { 	
				
			if (LayerType.BASE != getAction().getNavigation().getTopLayer().getType())																
				getUIStack().pop();
			});	
		
		cancelComponent.actions = new TextButtonAction[] { regularcancelAction };
		cancelComponent.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;
				
		final TextButtonAction commitAction = new TextButtonAction();			
		// A new device gets a label chosen by view type; an existing one always gets the generic
		// confirm label.
		commitAction.label = I18N.translate(ObjectState.TRANSIENT == m_device.getObjectState() ? getConfirmButtonLabel() : "n4.ui.generic.editors.basic.ConfirmActionLabel.CONFIRM");
		commitAction.type = ActionType.PRIMARY;						
		// Runs through asyncUI: validate all constraints on the device, then persist, then close
		// the view. A failed validation or save stops the chain before normalExist, so the view
		// stays open.
		commitAction.onTriggered.add(a_source -> 
			{
				asyncUI.execute(() ->	m_device.validateConstraints()
					.then(dummy -> persist().then(new N4UIControllerPromiseSuccessHandler <>(this, mo -> {normalExist(); return null;}), Promise.emptyFailureHandler()), Promise.emptyFailureHandler()), null);					
		
			});
		
		// Stored before checkCommitStatus runs, which does nothing while the field is null; this
		// first call sets the button's initial state from the device's name and services.
		m_commitAction = commitAction;
		checkCommitStatus(null);
		acceptComponent.actions = new TextButtonAction[] { commitAction };
		acceptComponent.actionSize = ItemSize3.L;			
		acceptComponent.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;
		
						
		return new Toolbar(new AbstractToolbarElement[] {
			new ToolbarComponentGroup(cancelComponent),
			new ToolbarSpacer(),		
			new ToolbarComponentGroup(acceptComponent)});
	}
	
	
	/**
	 * Picks the button text for saving a new device by view type. A null or unlisted view type
	 * keeps the generic confirm key; the result is returned already translated.
	 */
	private String getConfirmButtonLabel() 
	{
		String buttonLabel = "n4.ui.generic.editors.basic.ConfirmActionLabel.CONFIRM";
		if (m_viewType != null) 
		{
			switch (m_viewType) 
			{
			case PAYMENT:
				buttonLabel = "n4.applications.businessAccount.deviceSettingsViewController.button.commit.payment.label";
				break;
			case PRINTER:
				buttonLabel = "n4.applications.businessAccount.deviceSettingsViewController.button.commit.printer.label";
				break;
			case CASH_REGISTER:
				buttonLabel = "n4.applications.businessAccount.deviceSettingsViewController.button.commit.cashRegister.label";
				break;
			case CASH_DEVICE:
				buttonLabel = "n4.applications.businessAccount.deviceSettingsViewController.button.commit.cashDevice.label";
				break;
			case BARCODE_SCANNER:
				buttonLabel = "n4.applications.businessAccount.deviceSettingsViewController.button.commit.barcodeScanner.label";
				break;
			case SCALE:
				buttonLabel = "n4.applications.businessAccount.deviceSettingsViewController.button.commit.scale.label";
				break;
			case PAGING_DEVICE:
				buttonLabel = "n4.applications.businessAccount.deviceSettingsViewController.button.commit.pager.label";
				break;
			default:
				break;
			}
		}
		return (I18N.translate(buttonLabel));
	}
	
	/**
	 * Called after a successful save; closes the view the same way Cancel does, leaving a base
	 * layer in place.
	 */
	private void normalExist()
	{
		if (LayerType.BASE != getAction().getNavigation().getTopLayer().getType())																
			getUIStack().pop();
	}
	
	/**
	 * Builds the form every time it is called. It always adds the name field, adds the location
	 * field for every view type but CASH_REGISTER, then adds at most one section for the view type
	 * and the device's services. Payment and printer sections appear only when a matching service
	 * exists.
	 */
	@Override
	public ContentViewContent getContent(ContentUICapabilities a_uiCapabilties, ContentSwitcherTab a_activeTab) 
	{
		TextInputField name = new TextInputField();
		name.label = I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.field.name.label");
		name.callToAction = I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.field.name.callToAction");					
		name.binding = Bindings.bidiBind(m_device, "name");
		SimpleIdentitySection identitySection = new SimpleIdentitySection();
		identitySection.field = name;
		
		LightDetailContent lightDetailContent = new LightDetailContent(Collections.emptyList());	
		lightDetailContent.identitySection = identitySection;
	
		// A null view type also gets the location section, since null is not CASH_REGISTER.
		if (N4DevicesViewType.CASH_REGISTER != m_viewType)
		{
			InputFieldSet locationSelection = new InputFieldSet();
			locationSelection.addField(getLocationIF());							
			InputSection locationSection = new InputSection();
			locationSection.addFieldSet(locationSelection);
			lightDetailContent.addSection(locationSection);
		}
		
		InputSection typeSpecificSettingsSection = null;
		
		if (null != m_viewType)
			switch (m_viewType)
			{
				case PAYMENT:
					// Takes any one payment service from the device; with none, no payment section
					// is shown.
					AbstractPaymentTransactionService paymentService  = m_device.getServices().stream().filter(AbstractPaymentTransactionService.class::isInstance).map(AbstractPaymentTransactionService.class::cast).findAny().orElse(null);
					
					if (paymentService != null)
					{
						if (paymentService instanceof ZVTPaymentTransactionService)
						{
							ZVTPaymentTransactionService zvtDevice = (ZVTPaymentTransactionService) paymentService;
							typeSpecificSettingsSection = getPaymentSettingsSection(zvtDevice);
							
							// The PIN-reset menu needs a stored device, a platform that supports
							// ZVT transactions and a PIN already set on the terminal.
							if (ObjectState.TRANSIENT != m_device.getObjectState() && N4ZVTDevicePaymentTransaction.isSupported())
							{
								N4ZVTDevicePaymentTransaction paymentTransaction = new N4ZVTDevicePaymentTransaction(zvtDevice);
								if (!StringHelper.isEmpty(paymentTransaction.getDevicePIN()))
									setActionMenu(paymentTransaction);
							}
						}
						else
							typeSpecificSettingsSection = getPaymentSettingsSection((PaymentTransactionService) paymentService);
					}
					
					break;
					
				case PRINTER:
			
					PrintingService printer = m_device.getServices().stream().filter(PrintingService.class::isInstance).map(PrintingService.class::cast).findAny().orElse(null);			
					if (printer != null)
						typeSpecificSettingsSection = getPrinterSettingsSection();
					
					break;
					
				case CASH_DEVICE:
					// The type picker is offered for a new cash device only while it still has no
					// service; after a choice is written, a rebuilt form no longer shows it.
					if (ObjectState.TRANSIENT == m_device.getObjectState() && m_device.getServices().size() == 0)
						typeSpecificSettingsSection = getSerialDeviceTypeSelectionSection();
					
					break;
					
				case PAGING_DEVICE:
					// A new paging device gets the same type picker even when it already has a
					// service.
					if (ObjectState.TRANSIENT == m_device.getObjectState())
						typeSpecificSettingsSection = getSerialDeviceTypeSelectionSection();
					
					break;
					
				default:
					break;
			}
	
		if (typeSpecificSettingsSection != null)
			lightDetailContent.addSection(typeSpecificSettingsSection);

		return lightDetailContent;
	}

	/**
	 * Adds the footer, starts listening for changes to the device, and for a new device copies a
	 * default service location. The returned promise completes after that default is applied, or
	 * at once for an existing device.
	 */
	@Override
	public Promise<Void, ?> setup()
	{
		getFooterArea().addToolbar(createFooterToolbar());
		
		// Matched by removeChangeListener in dispose; onChanged uses these events to keep the
		// commit button in step with the name and services.
		m_device.addChangeListener(this);		
		
		// Initialize device data
		if (ObjectState.TRANSIENT == m_device.getObjectState())
		{
			N4ApplicationData applicationData = N4ApplicationData.getInstance();
			// The application data must finish setting up before the current device can be read. A
			// new device then gets its own copy of that device's service location, not a shared
			// reference.
			return applicationData.setup().then(dummy -> 
			{
				Device2 currentDevice = applicationData.getDevice();
				m_device.setServiceLocation(N4Object.copyObject(currentDevice.getServiceLocation()));
				return null;
			}, Promise.emptyFailureHandler());
		}
		else
			return Promise.when(null);
	}
	
	/**
	 * Unregisters the change listener before handing off to the base dispose, so the mutable copy
	 * no longer calls back into this controller.
	 */
	@Override
	public Promise<Void, ?> dispose() 
	{
		m_device.removeChangeListener(this);
		return super.dispose();
	}

	/**
	 * Re-checks the commit button after a change to "name" or to any collection whose selector
	 * starts with "services"; other property changes are ignored.
	 */
	@Override
	public void onChanged(Event a_event) 
	{		
		if (a_event instanceof PropertyChangeEvent)
		{
			if ("name".equals(((PropertyChangeEvent)a_event).selector))
				checkCommitStatus(null);
		}
		else if (a_event instanceof CollectionChangeEvent)
		{		
			// The selector goes through ensureString before the prefix test; a nested path such as
			// "services[#i:42].ipAddress" also matches.
			if (StringHelper.ensureString(((CollectionChangeEvent)a_event).selector).startsWith("services"))				
				checkCommitStatus(null);
		}
	}
	
	/**
	 * Enables commit only when the name is non-empty and a second condition holds. That condition
	 * is the given flag when one is passed, and otherwise whether the device has at least one
	 * service. For example, name "Bar" with no services and a null flag is disabled, but the same
	 * call with TRUE enables it.
	 */
	private void checkCommitStatus(Boolean a_initialized) 
	{
		if (m_commitAction != null)
			m_commitAction.setEnabled(!StringHelper.isEmpty(m_device.getName()) && (a_initialized != null ? a_initialized.booleanValue() : m_device.getServices().size() > 0));		
	}
	
	/**
	 * Languages offered for a payment terminal. Each constant is stored as its lowercase name and
	 * shown through a translation key ending in that name.
	 */
	private enum LanguageSelectionType implements N4EnumObject
	{
		DE,
		EN,
		ES,
		FR,
		IT;
 
		/**
		 * Builds the translation key from the lowercase constant name, e.g. EN gives a key ending
		 * in ".options.en".
		 */
		@Override
		public String getLocalizedString()
		{
			StringBuilder sb = new StringBuilder(128);
			sb.append("n4.applications.businessAccount.deviceSettingsViewController.payment.field.langauge.options.").append(name().toLowerCase(Locale.ROOT));
			return I18N.translate(sb.toString());
		}
		
		/**
		 * Parses a stored language back into a constant. Null gives null. Any value that is not a
		 * constant name after upper-casing is logged and also gives null, e.g. "it" gives IT and
		 * "xx" gives null.
		 */
		private static LanguageSelectionType toType(String a_value)
		{
			if (a_value != null)
			{
				try
				{
					// toUpperCase without an explicit locale uses the default locale, unlike the
					// Locale.ROOT used when writing the value.
					return Enum.valueOf(LanguageSelectionType.class, a_value.toUpperCase());	    	
				}
				catch (Exception e)
				{
					N4Log.e(LOG_TAG, e);
				}
			}
			
			return null;
		}
	}

}
