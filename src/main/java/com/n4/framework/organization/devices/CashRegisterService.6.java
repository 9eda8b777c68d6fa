package com.n4.framework.organization.devices;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.devices.AssemblySlipConfiguration;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterDefinition;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterServiceStatus;
import com.n4.framework.metacompany.devices.cashregister.CategoryBrowserDefinition;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanDefinition;
import com.n4.framework.metacompany.jobs.DiningOptionDefault;
import com.n4.framework.metacompany.ledger.CashAccount;
import com.n4.framework.metacompany.ledger.DeviceAccount;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.ServiceLocationAndAreas;
import com.n4.framework.metacompany.saleschannel.PickupType;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Time;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.content.ContentDataSetWithDefaults;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.ui.configuration.ScreenAspectRatio;
import java.util.HashMap;
import java.util.Map;

/**
 * Settings of a cash register device service. Every field is marked NFON_READ. The final fields
 * hold sets and content sets whose references never change. Of the other fields, only some have
 * setters in this class; the rest, and every final set, are changed here only through the command
 * factories below.
 */
public class CashRegisterService extends DeviceService implements SupportsNFON {

	/**
	 * Passed to the primary-secondary command as its allowed secondary commands. Each entry is a
	 * command path, then '#', then a method name. Setting the cash account allows only creating a
	 * new cash account as a secondary step.
	 */
	protected static final String[] s_allowedSecondaryCommands_setCashAccount = new String[] { "n4.metacompany.ledger.commands.CreateNewCashAccountCommand#createCashAccount" };
	/**
	 * Same form as above: setting the device account allows only creating a device account as a
	 * secondary step.
	 */
	protected static final String[] s_allowedSecondaryCommands_setDeviceAccount = new String[] { "n4.metacompany.ledger.commands.CreateDeviceAccountCommand#createDeviceAccount" };

	@NFON_READ
	private final DataSet<PDORef<AssemblyLocation>> m_btoAssemblyLocations;
	@NFON_READ
	private final DataSet<PDORef<AssemblyLocation>> m_deliveryAssemblyLocations;
	@NFON_READ
	private final ContentDataSetWithDefaults<FloorPlanDefinition> m_floorPlanDefinitions;
	@NFON_READ
	private final DataSet<PDORef<AssemblyLocation>> m_pickupAssemblyLocations;
	@NFON_READ
	private final DataSet<IDORef<Device2, PrintingService>> m_pickupSlipPrinters;
	@NFON_READ
	private final ContentDataSetWithDefaults<CashRegisterDefinition> m_registerDefinitions;
	@NFON_READ
	private CashRegisterServiceStatus m_status;
	@NFON_READ
	private DataEnumSet<ScreenAspectRatio> m_allowedScreenAspectRatios;
	@NFON_READ
	private AssemblySlipConfiguration m_assemblySlipConfiguration;
	@NFON_READ
	private CategoryBrowserDefinition m_categoryBrowserDefinition;
	@NFON_READ
	private Currency m_defaultCurrency;
	@NFON_READ
	private DataEnumSet<PickupType> m_pickupTypes;
	@NFON_READ
	private DataEnumSet<SalesType> m_salesTypes;
	@NFON_READ
	private Time m_selfServiceDeviceRebootTime;
	@NFON_READ
	private ServiceLocationAndAreas m_serviceLocations;
	@NFON_READ
	private Boolean m_showGrossAmounts;
	@NFON_READ
	private Boolean m_showLineItemEditor;
	@NFON_READ
	private Boolean m_startWithActiveOrder;
	@NFON_READ
	private Boolean m_synchronizeBookingPeriods;
	/**
	 * Still readable and settable, and still reachable through getSetTakeAwayIsDefaultCommand.
	 */
	@NFON_READ
	@Deprecated
	private Boolean m_takeAwayIsDefault;
	@NFON_READ
	private Boolean m_trackOTCDelivery;
	@NFON_READ
	private Boolean m_tracksOrderPerSeat;
	@NFON_READ
	private Boolean m_usesReservations;

	/**
	 * @param showGrossAmounts
	 *            the showGrossAmounts to set
	 */
	public void setShowGrossAmounts(final Boolean showGrossAmounts) {
		// Runs before any comparison, so an immutable instance rejects the change without touching
		// the field. The property name given next is the same name used as the argument key and in
		// the THIS path of the matching command.
		checkImmutable();
		checkAndSetChangedValue("showGrossAmounts", m_showGrossAmounts, showGrossAmounts, (val) -> m_showGrossAmounts = val);
	}

	/**
	 * @return the showGrossAmounts
	 */
	public Boolean getShowGrossAmounts() {
		return m_showGrossAmounts;
	}

	/**
	 * @param showLineItemEditor
	 *            the showLineItemEditor to set
	 */
	public void setShowLineItemEditor(final Boolean showLineItemEditor) {
		checkImmutable();
		checkAndSetChangedValue("showLineItemEditor", m_showLineItemEditor, showLineItemEditor, (val) -> m_showLineItemEditor = val);
	}

	/**
	 * @return the showLineItemEditor
	 */
	public Boolean getShowLineItemEditor() {
		return m_showLineItemEditor;
	}

	/**
	 * @param startWithActiveOrder
	 *            the startWithActiveOrder to set
	 */
	public void setStartWithActiveOrder(final Boolean startWithActiveOrder) {
		checkImmutable();
		checkAndSetChangedValue("startWithActiveOrder", m_startWithActiveOrder, startWithActiveOrder, (val) -> m_startWithActiveOrder = val);
	}

	/**
	 * @return the startWithActiveOrder
	 */
	public Boolean getStartWithActiveOrder() {
		return m_startWithActiveOrder;
	}

	/**
	 * @param status
	 *            the status to set
	 */
	public void setStatus(final CashRegisterServiceStatus status) {
		checkImmutable();
		checkAndSetChangedValue("status", m_status, status, (val) -> m_status = val);
	}

	/**
	 * @return the status
	 */
	public CashRegisterServiceStatus getStatus() {
		return m_status;
	}


	/**
	 * @param synchronizeBookingPeriods
	 *            the synchronizeBookingPeriods to set
	 */
	public void setSynchronizeBookingPeriods(final Boolean synchronizeBookingPeriods) {
		checkImmutable();
		checkAndSetChangedValue("synchronizeBookingPeriods", m_synchronizeBookingPeriods, synchronizeBookingPeriods, (val) -> m_synchronizeBookingPeriods = val);
	}

	/**
	 * @return the synchronizeBookingPeriods
	 */
	public Boolean getSynchronizeBookingPeriods() {
		return m_synchronizeBookingPeriods;
	}

	/**
	 * @param takeAwayIsDefault
	 *            the takeAwayIsDefault to set
	 * @deprecated
	 */
	@Deprecated
	public void setTakeAwayIsDefault(final Boolean takeAwayIsDefault) {
		checkImmutable();
		checkAndSetChangedValue("takeAwayIsDefault", m_takeAwayIsDefault, takeAwayIsDefault, (val) -> m_takeAwayIsDefault = val);
	}

	/**
	 * @return the takeAwayIsDefault
	 * @deprecated
	 */
	@Deprecated
	public Boolean getTakeAwayIsDefault() {
		return m_takeAwayIsDefault;
	}

	/**
	 * @param trackOTCDelivery
	 *            the trackOTCDelivery to set
	 */
	public void setTrackOTCDelivery(final Boolean trackOTCDelivery) {
		checkImmutable();
		checkAndSetChangedValue("trackOTCDelivery", m_trackOTCDelivery, trackOTCDelivery, (val) -> m_trackOTCDelivery = val);
	}

	/**
	 * @return the trackOTCDelivery
	 */
	public Boolean getTrackOTCDelivery() {
		return m_trackOTCDelivery;
	}

	/**
	 * @param tracksOrderPerSeat
	 *            the tracksOrderPerSeat to set
	 */
	public void setTracksOrderPerSeat(final Boolean tracksOrderPerSeat) {
		checkImmutable();
		checkAndSetChangedValue("tracksOrderPerSeat", m_tracksOrderPerSeat, tracksOrderPerSeat, (val) -> m_tracksOrderPerSeat = val);
	}

	/**
	 * @return the tracksOrderPerSeat
	 */
	public Boolean getTracksOrderPerSeat() {
		return m_tracksOrderPerSeat;
	}

	/**
	 * @param usesReservations
	 *            the usesReservations to set
	 */
	public void setUsesReservations(final Boolean usesReservations) {
		checkImmutable();
		checkAndSetChangedValue("usesReservations", m_usesReservations, usesReservations, (val) -> m_usesReservations = val);
	}

	/**
	 * @return the usesReservations
	 */
	public Boolean getUsesReservations() {
		return m_usesReservations;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void observingChanged(final boolean observing) {
		// Forwards the observing state to each field that holds a nested data object, set or value
		// type. The Boolean flags and the status are not listed. A new field of the nested kind
		// must be added here to be included. The superclass is called last, after this class's own
		// fields.
		checkForObserving(observing, "allowedScreenAspectRatios", m_allowedScreenAspectRatios);
		checkForObserving(observing, "assemblySlipConfiguration", m_assemblySlipConfiguration);
		checkForObserving(observing, "btoAssemblyLocations", m_btoAssemblyLocations);
		checkForObserving(observing, "categoryBrowserDefinition", m_categoryBrowserDefinition);
		checkForObserving(observing, "defaultCurrency", m_defaultCurrency);
		checkForObserving(observing, "deliveryAssemblyLocations", m_deliveryAssemblyLocations);
		checkForObserving(observing, "floorPlanDefinitions", m_floorPlanDefinitions);
		checkForObserving(observing, "pickupAssemblyLocations", m_pickupAssemblyLocations);
		checkForObserving(observing, "pickupSlipPrinters", m_pickupSlipPrinters);
		checkForObserving(observing, "pickupTypes", m_pickupTypes);
		checkForObserving(observing, "registerDefinitions", m_registerDefinitions);
		checkForObserving(observing, "salesTypes", m_salesTypes);
		checkForObserving(observing, "selfServiceDeviceRebootTime", m_selfServiceDeviceRebootTime);
		checkForObserving(observing, "serviceLocations", m_serviceLocations);
		super.observingChanged(observing);
	}


	/* commands */

	public BatchableQueueableCommand<Void, Void> getSetSynchronizeBookingPeriodsCommand(final Boolean synchronizeBookingPeriods) {
		// HashMap keeps null values, so a null flag is sent as a key with a null value rather than
		// being left out.
		final Map<String, Object> arguments = new HashMap<>();
		arguments.put("synchronizeBookingPeriods", synchronizeBookingPeriods);

		// Every command here targets this service, uses PersistenceOperation.OTHER, names the
		// service method it maps to, and requires the N4_TOKEN_SCOPE permission group.
		final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(
				this, "n4.metacompany.devices.SetSynchronizeBookingPeriodsCommand", PersistenceOperation.OTHER,
				"setSynchronizeBookingPeriods", true, arguments,
				new AuthPermissionGroup[] { AuthPermissionGroup.N4_TOKEN_SCOPE });

		// Two apply parameters: the first carries the value passed in, the second is read
		// dynamically from THIS.synchronizeBookingPeriods under the property name. The same pair
		// is used for gross amounts, default currency and in-house consumption.
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, synchronizeBookingPeriods),
				ApplyCommandParameter.withDynamicValue(256, "THIS.synchronizeBookingPeriods", "synchronizeBookingPeriods") });

		return command;
	}

	public BatchableQueueableCommand<Void, Void> getSetShowGrossAmountsCommand(final Boolean showGrossAmounts) {
		final Map<String, Object> arguments = new HashMap<>();
		arguments.put("showGrossAmounts", showGrossAmounts);

		final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(
				this, "n4.metacompany.devices.SetShowGrossAmountsCommand", PersistenceOperation.OTHER,
				"setShowGrossAmounts", true, arguments, new AuthPermissionGroup[] { AuthPermissionGroup.N4_TOKEN_SCOPE });

		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, showGrossAmounts),
				ApplyCommandParameter.withDynamicValue(256, "THIS.showGrossAmounts", "showGrossAmounts") });

		return command;
	}

	public BatchableQueueableCommand<Void, Void> getSetSalesTypesCommand(final DataEnumSet<SalesType> salesTypes) {
		final Map<String, Object> arguments = new HashMap<>();
		arguments.put("salesTypes", salesTypes);

		final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(
				this, "n4.metacompany.devices.SetRegisterSalesTypesCommand", PersistenceOperation.OTHER,
				"setSalesTypes", true, arguments, new AuthPermissionGroup[] { AuthPermissionGroup.N4_TOKEN_SCOPE });

		// Only the value passed in is attached here; unlike the Boolean setters above, no dynamic
		// THIS value is read. The same holds for pickup types, allow take-away, take-away default
		// and enforced take-away selection.
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, salesTypes) });

		return command;
	}

	public BatchableQueueableCommand<Void, Void> getSetPickupTypesCommand(final DataEnumSet<PickupType> pickupTypes) {
		final Map<String, Object> arguments = new HashMap<>();
		arguments.put("pickupTypes", pickupTypes);

		final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(
				this, "n4.metacompany.devices.SetRegisterPickupTypesCommand", PersistenceOperation.OTHER,
				"setPickupTypes", true, arguments, new AuthPermissionGroup[] { AuthPermissionGroup.N4_TOKEN_SCOPE });

		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, pickupTypes) });

		return command;
	}

	public BatchableQueueableCommand<Void, Void> getSetDefaultSalesTypeCommand(final SalesType defaultSalesType) {
		final Map<String, Object> arguments = new HashMap<>();
		arguments.put("defaultSalesType", defaultSalesType);

		// No apply parameters are set, so this command carries only its argument map. The same
		// holds for the default pickup type, dining option default and register flags commands.
		final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(
				this,  "n4.metacompany.devices.SetDefaultSalesTypeCommand", PersistenceOperation.OTHER,
				"setDefaultSalesType", true, arguments, new AuthPermissionGroup[] { AuthPermissionGroup.N4_TOKEN_SCOPE });

		return command;
	}

	public BatchableQueueableCommand<Void, Void> getSetDefaultPickupTypeCommand(final PickupType defaultPickupType) {
		final Map<String, Object> arguments = new HashMap<>();
		arguments.put("defaultPickupType", defaultPickupType);

		final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(
				this, "n4.metacompany.devices.SetDefaultPickupTypeCommand", PersistenceOperation.OTHER,
				"setDefaultPickupType", true, arguments, new AuthPermissionGroup[] { AuthPermissionGroup.N4_TOKEN_SCOPE });

		return command;
	}

	public BatchableQueueableCommand<Void, Void> getSetDefaultCurrencyCommand(final Currency currency) {
		final Map<String, Object> arguments = new HashMap<>();
		arguments.put("defaultCurrency", currency);

		final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(
				this, "n4.metacompany.devices.SetDefaultCurrencyCommand", PersistenceOperation.OTHER,
				"setDefaultCurrency", true, arguments, new AuthPermissionGroup[] { AuthPermissionGroup.N4_TOKEN_SCOPE });

		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, currency),
				ApplyCommandParameter.withDynamicValue(256, "THIS.defaultCurrency", "defaultCurrency") });

		return command;
	}

	public BatchableQueueableCommand<Void, Void> getSetHasInhouseConsumptionCommand(final Boolean hasInhouseConsumption) {
		final Map<String, Object> arguments = new HashMap<>();
		arguments.put("hasInhouseConsumption", hasInhouseConsumption);

		final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(
				this, "n4.metacompany.devices.SetHasInhouseConsumptionCommand", PersistenceOperation.OTHER,
				"setHasInhouseConsumption", true, arguments, new AuthPermissionGroup[] { AuthPermissionGroup.N4_TOKEN_SCOPE });

		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, hasInhouseConsumption),
				ApplyCommandParameter.withDynamicValue(256, "THIS.hasInhouseConsumption", "hasInhouseConsumption") });

		return command;
	}

	public BatchableQueueableCommand<Void, Void> getSetAllowTakeAwayCommand(final Boolean allowTakeAway) {
		final Map<String, Object> arguments = new HashMap<>();
		arguments.put("allowTakeAway", allowTakeAway);

		final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(
				this, "n4.metacompany.devices.SetAllowTakeAwayCommand", PersistenceOperation.OTHER,
				"setAllowTakeAway", true, arguments, new AuthPermissionGroup[] { AuthPermissionGroup.N4_TOKEN_SCOPE });

		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, allowTakeAway) });

		return command;
	}

	public BatchableQueueableCommand<Void, Void> getSetTakeAwayIsDefaultCommand(final Boolean takeAwayIsDefault) {
		final Map<String, Object> arguments = new HashMap<>();
		arguments.put("takeAwayIsDefault", takeAwayIsDefault);

		final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(
				this,  "n4.metacompany.devices.SetTakeAwayIsDefaultCommand", PersistenceOperation.OTHER,
				"setTakeAwayIsDefault", true, arguments, new AuthPermissionGroup[] { AuthPermissionGroup.N4_TOKEN_SCOPE });

		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, takeAwayIsDefault) });

		return command;
	}

	public BatchableQueueableCommand<Void, Void> getSetEnforceTakeAwaySelectionCommand(final Boolean enforceTakeAwaySelection) {
		final Map<String, Object> arguments = new HashMap<>();
		arguments.put("enforceTakeAwaySelection", enforceTakeAwaySelection);

		final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(
				this, "n4.metacompany.devices.SetEnforceTakeAwaySelectionCommand", PersistenceOperation.OTHER,
				"setEnforceTakeAwaySelection", true, arguments, new AuthPermissionGroup[] { AuthPermissionGroup.N4_TOKEN_SCOPE });

		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, enforceTakeAwaySelection) });

		return command;
	}

	public BatchableQueueableCommand<Void, Void> getSetDiningOptionDefaultCommand(final DiningOptionDefault diningOptionDefaults) {
		final Map<String, Object> arguments = new HashMap<>();
		// The argument key is the singular diningOptionDefault, even though the parameter name is
		// plural.
		arguments.put("diningOptionDefault", diningOptionDefaults);

		final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(
				this, "n4.metacompany.devices.SetDiningOptionDefaultCommand", PersistenceOperation.OTHER,
				"setDiningOptionDefault", true, arguments, new AuthPermissionGroup[] { AuthPermissionGroup.N4_TOKEN_SCOPE });

		return command;
	}

	public BatchableQueueableCommand<Void, Void> getSetOrderFlagsCommand(final Boolean hasCourseManagement,
			final Boolean tracksOrderPerSeat, final Boolean trackOTCDelivery, final Boolean explicitlyCloseOrders) {
		final Map<String, Object> arguments = new HashMap<>();
		arguments.put("hasCourseManagement", hasCourseManagement);
		arguments.put("tracksOrderPerSeat", tracksOrderPerSeat);
		arguments.put("trackOTCDelivery", trackOTCDelivery);
		// Stored under explicitlyCloseOrdersInProcessingRegister, not under the parameter name.
		arguments.put("explicitlyCloseOrdersInProcessingRegister", explicitlyCloseOrders);

		final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(
				this, "n4.metacompany.devices.SetOrderFlagsConsumptionCommand", PersistenceOperation.OTHER,
				"setOrderFlags", true, arguments, new AuthPermissionGroup[] { AuthPermissionGroup.N4_TOKEN_SCOPE });

		// Only hasCourseManagement and tracksOrderPerSeat get apply parameters, in that order.
		// trackOTCDelivery and the close-orders flag travel only in the argument map.
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, hasCourseManagement),
				new ApplyCommandParameter(128, null, tracksOrderPerSeat) });

		return command;
	}

	/**
	 * Uses the same command identifier and method name as the four-flag overload. The map holds
	 * only two keys here: the other two flags are absent, not present with null values.
	 */
	public BatchableQueueableCommand<Void, Void> getSetOrderFlagsCommand(final Boolean hasCourseManagement,
			final Boolean tracksOrderPerSeat) {
		final Map<String, Object> arguments = new HashMap<>();
		arguments.put("hasCourseManagement", hasCourseManagement);
		arguments.put("tracksOrderPerSeat", tracksOrderPerSeat);

		final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(
				this, "n4.metacompany.devices.SetOrderFlagsConsumptionCommand", PersistenceOperation.OTHER,
				"setOrderFlags", true, arguments, new AuthPermissionGroup[] { AuthPermissionGroup.N4_TOKEN_SCOPE });

		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, hasCourseManagement),
				new ApplyCommandParameter(128, null, tracksOrderPerSeat) });

		return command;
	}

	/**
	 * All five flags travel only in the argument map, and each key equals its parameter name.
	 */
	public BatchableQueueableCommand<Void, Void> getSetRegisterFlagsCommand(final Boolean customDiscountsAvailable,
            final Boolean hasTipping, final Boolean showLineItemEditor, final Boolean receiptPrintingOffByDefault,
            final Boolean manageOrdersByTags) {
        final Map<String, Object> arguments = new HashMap<>();
        arguments.put("customDiscountsAvailable", customDiscountsAvailable);
        arguments.put("hasTipping", hasTipping);
        arguments.put("showLineItemEditor", showLineItemEditor);
        arguments.put("receiptPrintingOffByDefault", receiptPrintingOffByDefault);
        arguments.put("manageOrdersByTags", manageOrdersByTags);

        final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(
                this, "n4.metacompany.devices.SetRegisterFlagsCommand", PersistenceOperation.OTHER,
                "setRegisterFlags", true, arguments, new AuthPermissionGroup[] { AuthPermissionGroup.N4_TOKEN_SCOPE });

        return command;
    }

	/* secondary commands */

	public PrimarySecondaryBatchQueueCommand<Void, Void> getSetCashAccountCommand(final PDORef<CashAccount> cashAccount) {
		final Map<String, Object> arguments = new HashMap<>();
		arguments.put("cashAccount", cashAccount);

		// Unlike the batchable commands above, this one also takes the list of secondary commands
		// it allows to run with it.
		final PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<>(
				this, "n4.metacompany.devices.SetCashAccountCommand", PersistenceOperation.OTHER,
				"setCashAccount", true, arguments,
				new AuthPermissionGroup[] { AuthPermissionGroup.N4_TOKEN_SCOPE }, s_allowedSecondaryCommands_setCashAccount);
		// Only the dynamic value read from THIS.cashAccount is attached; the reference passed in
		// is carried in the argument map alone.
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				ApplyCommandParameter.withDynamicValue(256, "THIS.cashAccount", "cashAccount") });

		return command;
	}

	public PrimarySecondaryBatchQueueCommand<Void, Void> getSetDeviceAccountCommand(final PDORef<DeviceAccount> deviceAccount) {
		final Map<String, Object> arguments = new HashMap<>();
		arguments.put("deviceAccount", deviceAccount);

		final PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<>(
				this, "n4.metacompany.devices.SetDeviceAccountCommand", PersistenceOperation.OTHER,
				"setDeviceAccount", true, arguments,
				new AuthPermissionGroup[] { AuthPermissionGroup.N4_TOKEN_SCOPE }, s_allowedSecondaryCommands_setDeviceAccount);
		// Unlike the cash account command, this one attaches both the reference passed in and the
		// dynamic value read from THIS.deviceAccount.
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, deviceAccount),
				ApplyCommandParameter.withDynamicValue(256, "THIS.deviceAccount", "deviceAccount") });

		return command;
	}

}
