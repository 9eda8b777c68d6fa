/*
 * Holds the editable register settings of one device and writes them back on persist or dispose.
 * setup() must finish first. It loads the order singleton, its settings for the point-of-sale
 * sales subtype, the device's cash register service (creating one if absent), and that service's
 * location and sales channel. It then swaps the service for a mutable copy tracked by an edit set.
 * Changes to the service go into the edit set, while the two invoice flags are kept here and
 * compared with the singleton when persisting; onPersist runs the edit set's batches first and the
 * flag batch after.
 */
package n4.applications.enforePOS.controller.settings;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterDefinition;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterType;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanDefinition;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.OrderSingleton;
import com.n4.framework.metacompany.jobs.OrderSingletonSettings;
import com.n4.framework.metacompany.jobs.OrderSubtype;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetAddOperation;
import com.n4.framework.model.editing.EditSetMultipleMappingException;
import com.n4.framework.model.editing.PersistingEditSet;
import com.n4.framework.model.settings.ContextName;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.organization.devices.DeviceService;
import com.n4.framework.organization.devices.DeviceServiceType;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4SalesRegisterDetailsCDO extends CustomDataObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Collects changes made to the mutable service copy and turns them into command batches;
	 * dispose sets it to null, after which onPersist does nothing.
	 */
	private PersistingEditSet m_editSet = new PersistingEditSet();
	
	private OrderSingleton m_orderSingleton;
	private OrderSingletonSettings m_settings;
	/**
	 * Invoice flags are held here, not in the edit set; setup copies them from the singleton, and
	 * persistOrderSingletonChanges sends only those that differ.
	 */
	private Boolean m_mergeItemsOnInvoice;
	private Boolean m_hideFreeOptionsOnInvoice;
	private SalesChannel m_salesChannel;
	private ServiceLocation m_serviceLocation;

	private Device2 m_device;

	private CashRegisterDefinition m_defaultRegisterDefinition;

	public N4SalesRegisterDetailsCDO(Device2 device) {
		m_device = device;
	}

	/**
	 * The singleton batch runs only after every service batch has succeeded.
	 */
	Promise<Void, ?> onPersist() {
		if (m_editSet == null)
			return Promise.when(null);
			
		// changed seat/course/delivery flags must not be persisted as null
		if (m_editSet.hasChangesForPrefix(m_service, "tracksOrderPerSeat") || m_editSet.hasChangesForPrefix(m_service, "hasCourseManagement") || m_editSet.hasChangesForPrefix(m_service, "trackOTCDelivery")) {
			// The defaults are written to the mutable service before getCommands is read, so they
			// go out in the same batches.
			if (m_service.getTracksOrderPerSeat() == null)
				m_service.setTracksOrderPerSeat(Boolean.FALSE);
			if (m_service.getHasCourseManagement() == null)
				m_service.setHasCourseManagement(Boolean.FALSE);
		}

		try {
			List<CommandBatch> batches = m_editSet.getCommands();
			// The changes are captured before execution, so after success only these are removed;
			// any change made while the commands run stays pending.
			List appliedChanges = m_editSet.getChanges();

			// Batches run in parallel via Promise.all; if any fails, both the cleanup and the
			// singleton step are skipped.
			return Promise.all(batches.stream().map(batch -> CommandExecutor.executeCommand(batch)).collect(Collectors.toList())).then(result -> {
				m_editSet.removeChanges(appliedChanges);
				return persistOrderSingletonChanges();
			}, Promise.emptyAllAnyFailureHandler());
		} catch (EditSetMultipleMappingException e) {
			e.printStackTrace();
			return Promise.failure(e);
		}

	}

	/**
	 * Example: the singleton and the field both hold mergeItemsOnInvoice true, while
	 * hideFreeOptionsOnInvoice changed to false, so only one command enters the batch; with no
	 * differences, no command is executed.
	 */
	private Promise<Void, ?> persistOrderSingletonChanges() {
		CommandBatch batch = new CommandBatch(m_orderSingleton);
		if (!CompareHelper.strictOrLooseEquals(m_mergeItemsOnInvoice, m_orderSingleton.getMergeItemsOnInvoice(), true)) {
			batch.addCommand(m_orderSingleton.getSetMergeItemsOnInvoiceCommand(m_mergeItemsOnInvoice));
		}
	
		if (!CompareHelper.strictOrLooseEquals(m_hideFreeOptionsOnInvoice, m_orderSingleton.getHideFreeOptionsOnInvoice(), true)) {
			batch.addCommand(m_orderSingleton.getSetHideFreeOptionsOnInvoiceCommand(m_hideFreeOptionsOnInvoice));
		}
		
		
		if (batch.isEmpty())
			return Promise.when(null);
		
		return CommandExecutor.executeCommand(batch).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
	}

	/**
	 * Cloning is not supported; any copy request throws.
	 */
	@Override
	protected N4Object _createClone(int copyId) {
		throw new IllegalCloneCopyCallException(getClass(), copyId);
	}

	/**
	 * Never equal to any object, itself included, under either comparison.
	 */
	@Override
	public boolean looseEquals(Object obj) {
		return false;
	}

	@Override
	public boolean strictEquals(Object obj) {
		return false;
	}

	/**
	 * Serialization writes nothing.
	 */
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {}



	Device2 getDevice() {
		return m_device;
	}

	/**
	 * Read from the service in setup; changing it through the setter also changes the service and
	 * recomputes both defaults.
	 */
	private CashRegisterType m_cashRegisterType;

	public CashRegisterType getCashRegisterType() {
		return m_cashRegisterType;
	}

	public void setCashRegisterType(CashRegisterType type) {
		// m_cashRegisterType is assigned first because both update methods derive their tokens
		// from it.
		checkAndSetChangedValue("cashRegisterType", m_cashRegisterType, type, value -> {
			m_cashRegisterType = value;
			m_service.setCashRegisterType(m_cashRegisterType);
			updateDefaultRegisterDefinition();
			updateDefaultFloorPlanDefinition();
		});
	}

	public void setMergeItemsOnInvoice(Boolean value) { 
		checkAndSetChangedValue("mergeItemsOnInvoice", m_mergeItemsOnInvoice, value, result -> m_mergeItemsOnInvoice = result);
	}
	public Boolean getMergeItemsOnInvoice() {
		return m_mergeItemsOnInvoice;
	}
	
	public void setHideFreeOptionsOnInvoice(Boolean value) { 
		checkAndSetChangedValue("hideFreeOptionsOnInvoice", m_hideFreeOptionsOnInvoice, value, result -> m_hideFreeOptionsOnInvoice = result);
	}
	public Boolean getHideFreeOptionsOnInvoice() {
		return m_hideFreeOptionsOnInvoice;
	}		


	/**
	 * Null until setup finishes; afterwards it is the edit set's mutable copy, not the device's
	 * instance.
	 */
	private CashRegisterService m_service;

	public CashRegisterService getService() {
		return m_service;
	}

	/**
	 * Looks up the layout tokens for the current type; without tokens the default is cleared,
	 * otherwise the service's current default for those tokens is taken, so the field mirrors what
	 * the service stores.
	 */
	void updateDefaultRegisterDefinition() {
		String[] tokens = N4RegisterData.geDefaultTokenForLayouts(m_cashRegisterType);

		if (tokens == null) {
			setDefaultRegisterDefinition(null);
		} else {
			setDefaultRegisterDefinition(m_service.getRegisterDefinitions().getDefaultFor(tokens));
		}
	}

	/**
	 * Besides storing the value, marks it as the service default for the current type's tokens, or
	 * clears that default when null; with no tokens, only the field changes.
	 */
	public void setDefaultRegisterDefinition(CashRegisterDefinition def) {
		checkAndSetChangedValue("defaultRegisterDefinition", m_defaultRegisterDefinition, def, value -> {
			m_defaultRegisterDefinition = value;

			String[] tokens = N4RegisterData.geDefaultTokenForLayouts(m_cashRegisterType);

			if (tokens == null) {
				return;
			}

			if (m_defaultRegisterDefinition != null) {
				// set this definition to be the default for some token
				m_service.getRegisterDefinitions().markAsDefault(m_defaultRegisterDefinition, tokens);
			} else {
				m_service.getRegisterDefinitions().clearDefault(tokens);
			}
		});
	}

	public CashRegisterDefinition getDefaultRegisterDefinition() {
		return m_defaultRegisterDefinition;
	}

	/**
	 * Result positions are fixed: 0 singleton, 1 settings, 2 location, 3 sales channel. If a
	 * service had to be created, its update command was appended at index 2 first; inserting the
	 * location at 2 and the channel at 3 shifts it to 4, so the casts in the handler read the
	 * right slots.
	 */
	public Promise<Void, ?> setup() {
		List<Promise<?, ?>> promises = new ArrayList<>();

		promises.add(JobsHelper.getOrFetchOrderSingleton(5));

		DataMap<String, String> callerContext = new DataMap<String, String>();
		callerContext.set(ContextName.SUBTYPE.toString(), OrderSubtype.SALES_ORDER_POS.toString());
		promises.add(JobsHelper.getOrFetchOrderSingletonSettings(5, callerContext));

		// Takes any cash register service from the device; a missing one is created as SALES,
		// added locally, and added to the device through an update command appended to the list.
		CashRegisterService service = (CashRegisterService) m_device.getServices().stream().<CashRegisterService> filter(currentService -> DeviceServiceType.CASH_REGISTER == currentService.getDeviceServiceType()).findAny().orElse(null);
		if (service == null) {
			// automatically creating the service
			service = new CashRegisterService();
			service.setCashRegisterType(CashRegisterType.SALES);
			m_device.getServices().add(service);
			promises.add(CommandExecutor.executeCommand(m_device.getUpdateServicesCommand(new DataList<>(
					new SetAddOperation<DeviceService>(new PositionedItems<DeviceService>(new DataList<>(service), new NewPosition(PositionType.AT_END)))))));
		}
		m_service = service;
		PDORef<ServiceLocation> serviceLocationRef;
		// A service without location data gets a null location, resolved as a completed promise so
		// the slots stay aligned.
		if (m_service.getServiceLocations() != null) {
			serviceLocationRef = m_service.getServiceLocations().getLocation(); 
		} else {
			serviceLocationRef = null;
		}
		promises.add(2, serviceLocationRef != null ? serviceLocationRef.<ServiceLocation>getOrFetchObject() : Promise.<ServiceLocation, Object>when(null));
		promises.add(3, m_service.getSalesChannel() != null ? m_service.getSalesChannel().<SalesChannel>getOrFetchObject() : Promise.<SalesChannel, Object>when(null));

		return Promise.all(promises).then(result -> {
			m_orderSingleton = (OrderSingleton) result.get(0);
			m_settings = (OrderSingletonSettings) result.get(1);
			m_serviceLocation = (ServiceLocation) result.get(2);
			m_salesChannel = (SalesChannel) result.get(3);

			// edit a mutable copy of the service tracked by the edit set
			m_service = m_editSet.getMutableObject(m_service);

			// A stored type is taken directly; only a null one goes through the setter, which
			// writes SALES into the service copy and so becomes a pending change.
			m_cashRegisterType = m_service.getCashRegisterType();
			if (m_cashRegisterType == null) {
				setCashRegisterType(CashRegisterType.SALES);
			}

			// Runs in both cases, so the default register and floor plan fields reflect the loaded
			// type.
			updateDefaultRegisterDefinition();
			updateDefaultFloorPlanDefinition();
			
			// Assigned directly rather than through the setters, so the loaded values count as
			// unchanged when persisting.
			m_mergeItemsOnInvoice = m_orderSingleton.getMergeItemsOnInvoice();
			m_hideFreeOptionsOnInvoice = m_orderSingleton.getHideFreeOptionsOnInvoice();

			return null;
		}, Promise.emptyFailureHandler());
	}

	/**
	 * Same lookup as for the register definition, applied to floor plans.
	 */
	void updateDefaultFloorPlanDefinition() {
		String[] tokens = N4RegisterData.geDefaultTokenForLayouts(m_cashRegisterType);

		if (tokens == null) {
			setDefaultFloorPlanDefinition(null);
		} else {
			setDefaultFloorPlanDefinition(m_service.getFloorPlanDefinitions().getDefaultFor(tokens));
		}
	}

	/**
	 * Mirrors setDefaultRegisterDefinition for floor plan definitions, using the floor plan
	 * collection of the service.
	 */
	public void setDefaultFloorPlanDefinition(FloorPlanDefinition def) {
		checkAndSetChangedValue("defaultFloorPlanDefinition", m_defaultFloorPlanDefinition, def, value -> {
			m_defaultFloorPlanDefinition = value;

			String[] tokens = N4RegisterData.geDefaultTokenForLayouts(m_cashRegisterType);

			if (tokens == null) {
				return;
			}

			if (m_defaultFloorPlanDefinition != null) {
				// set this definition to be the default for some token
				m_service.getFloorPlanDefinitions().markAsDefault(m_defaultFloorPlanDefinition, tokens);
			} else {
				m_service.getFloorPlanDefinitions().clearDefault(tokens);
			}
		});
	}

	private FloorPlanDefinition m_defaultFloorPlanDefinition;

	public FloorPlanDefinition getDefaultFloorPlanDefinition() {
		return m_defaultFloorPlanDefinition;
	}
	
	public OrderSingletonSettings getSettings() {
		return m_settings;
	}
	
	public OrderSingleton getOrderSingleton() {
		return m_orderSingleton;
	}
	
	public SalesChannel getSalesChannel() {
		return m_salesChannel;
	}
	
	public ServiceLocation getServiceLocation() {
		return m_serviceLocation;
	}
	
	public void setSalesChannel(SalesChannel value) {
		checkAndSetChangedValue("salesChannel", m_salesChannel, value, result -> m_salesChannel = result);
	}

	public void setServiceLocation(ServiceLocation value) {
		checkAndSetChangedValue("serviceLocation", m_serviceLocation, value, result -> m_serviceLocation = result);
	}	

	/**
	 * Registers or drops observation of each nested object under its property name, before the
	 * base class handles its own state.
	 */
	@Override
	protected void observingChanged(boolean observing) {
		checkForObserving(observing, "service", m_service);

		checkForObserving(observing, "salesChannel", m_salesChannel);
		checkForObserving(observing, "serviceLocation", m_serviceLocation);
		checkForObserving(observing, "defaultRegisterDefinition", m_defaultRegisterDefinition);
		checkForObserving(observing, "defaultFloorPlanDefinition", m_defaultFloorPlanDefinition);

		super.observingChanged(observing);
	}

	/**
	 * Whether persisting succeeds or fails, the edit set is released and the outcome passed
	 * through unchanged; later onPersist calls then resolve at once.
	 */
	public Promise<Void, ?> dispose() {
		// persist pending changes, then release the edit set either way
		return onPersist().then(result -> {
			m_editSet = null;
			return result;
		}, error -> {
			m_editSet = null;
			return error;
		});
	}

}
