package com.n4.framework.organization.devices;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.devices.AssemblySlipConfiguration;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterDefinition;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterServiceStatus;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterType;
import com.n4.framework.metacompany.devices.cashregister.CategoryBrowserDefinition;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanDefinition;
import com.n4.framework.metacompany.jobs.DiningOptionDefault;
import com.n4.framework.metacompany.ledger.CashAccount;
import com.n4.framework.metacompany.ledger.DeviceAccount;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.ServiceLocationAndAreas;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.PickupType;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Time;
import com.n4.framework.model.content.ContentDataSetWithDefaults;
import com.n4.framework.ui.configuration.ScreenAspectRatio;
import com.n4.framework.util.CompareHelper;

/**
 * Register-specific device configuration on top of DeviceService. Every field is marked NFON_READ,
 * and attributesEquals compares every one of them, so a field added here also needs a check there.
 */
public class CashRegisterService extends DeviceService implements SupportsNFON {
	/**
	 * Final, like the pickup and BTO location sets below. The set instance is fixed for the
	 * object's life, so any change to the locations happens inside this same set rather than by
	 * replacing it.
	 */
	@NFON_READ
	private final DataSet<PDORef<AssemblyLocation>> m_deliveryAssemblyLocations;

	@NFON_READ
	private final DataSet<PDORef<AssemblyLocation>> m_pickupAssemblyLocations;

	@NFON_READ
	private final DataSet<PDORef<AssemblyLocation>> m_btoAssemblyLocations;

	@NFON_READ
	private PickupType m_defaultPickupType;

	@NFON_READ
	private ServiceLocationAndAreas m_serviceLocations;

	/**
	 * The wildcard bound lets a reference to any CashDeviceService subtype be stored here.
	 * setCashDrawer accepts the same bound.
	 */
	@NFON_READ
	private IDORef<Device2, ? extends CashDeviceService> m_cashDrawer;

	@NFON_READ
	private IDORef<Device2, PrintingService> m_pagePrinter;

	@NFON_READ
	private CashRegisterServiceStatus m_status;

	@NFON_READ
	private PDORef<DeviceAccount> m_deviceAccount;

	@NFON_READ
	private AssemblySlipConfiguration m_assemblySlipConfiguration;

	/**
	 * Wildcard bound as for the cash drawer: any AbstractPaymentTransactionService subtype may be
	 * referenced.
	 */
	@NFON_READ
	private IDORef<Device2, ? extends AbstractPaymentTransactionService> m_paymentDevice;

	@NFON_READ
	private IDORef<Device2, WeighingService> m_checkoutScale;

	@NFON_READ
	private IDORef<Device2, WeighingService> m_packageScale;

	@NFON_READ
	private IDORef<Device2, PrintingService> m_receiptPrinter;

	@NFON_READ
	private IDORef<Device2, BarcodeScanningService> m_barcodeScanner;

	@NFON_READ
	private IDORef<Device2, DeviceService> m_customerDisplay;

	/**
	 * Final, like the register definitions and pickup slip printers. These instances are never
	 * reassigned after construction.
	 */
	@NFON_READ
	private final ContentDataSetWithDefaults<FloorPlanDefinition> m_floorPlanDefinitions;

	@NFON_READ
	private final ContentDataSetWithDefaults<CashRegisterDefinition> m_registerDefinitions;

	/**
	 * This and the other flags are boxed Booleans, so null is a third state distinct from false.
	 * Unboxing a null getter result throws NullPointerException, so callers must check before
	 * using it as a primitive.
	 */
	@NFON_READ
	private Boolean m_manageOrdersByTags;

	@NFON_READ
	private Boolean m_enableTipForAccountPayments;

	@NFON_READ
	private Boolean m_enableTipForManualCardPayments;

	@NFON_READ
	private Boolean m_enableTipForCashPayments;

	@NFON_READ
	private Boolean m_enableTipForGiftCardPayments;

	@NFON_READ
	private DiningOptionDefault m_diningOptionDefault;

	@NFON_READ
	private Boolean m_hasCourseManagement;

	@NFON_READ
	private Boolean m_mergeBTOItemsOnAdd;

	@NFON_READ
	private Boolean m_hasTipping;

	@NFON_READ
	private Boolean m_showLineItemEditor;

	@NFON_READ
	private Boolean m_enforceTakeAwaySelection;

	@NFON_READ
	private CategoryBrowserDefinition m_categoryBrowserDefinition;

	@NFON_READ
	private Boolean m_explicitlyCloseOrdersInProcessingRegister;

	@NFON_READ
	private Boolean m_enableCashierCanInputTipForCardPayments;

	@NFON_READ
	private DataEnumSet<ScreenAspectRatio> m_allowedScreenAspectRatios;

	@NFON_READ
	private Boolean m_allowAccountPayments;

	@NFON_READ
	private Boolean m_allowGiftCardPayments;

	@NFON_READ
	private Boolean m_allowManualCardPayments;

	@NFON_READ
	private CashRegisterType m_cashRegisterType;

	@NFON_READ
	private Money m_creditLimitPerInvoice;

	@NFON_READ
	private Currency m_defaultCurrency;

	@NFON_READ
	private SalesType m_defaultSalesType;

	/**
	 * Boxed Long: may be null, and unboxing null throws NullPointerException.
	 */
	@NFON_READ
	private Long m_registerNumber;

	@NFON_READ
	private PDORef<InternalSalesChannel> m_salesChannel;

	@NFON_READ
	private Boolean m_allowPayLater;

	@NFON_READ
	private Boolean m_allowPayLaterWithoutContact;

	@NFON_READ
	private Boolean m_allowTakeAway;

	@NFON_READ
	private DataEnumSet<SalesType> m_salesTypes;

	@NFON_READ
	private DataEnumSet<PickupType> m_pickupTypes;

	@NFON_READ
	private Boolean m_hasInhouseConsumption;

	@NFON_READ
	private Boolean m_hasManagedCashContainer;

	@NFON_READ
	private PDORef<CashAccount> m_cashAccount;

	@NFON_READ
	private Boolean m_customDiscountsAvailable;

	@NFON_READ
	private String m_cashRegisterID;

	@NFON_READ
	private Boolean m_receiptPrintingOffByDefault;

	@NFON_READ
	private Boolean m_receiptIsRequired;

	@NFON_READ
	private Money m_selfServiceOrderAmountLimit;

	@NFON_READ
	private Time m_selfServiceDeviceRebootTime;

	@NFON_READ
	private Boolean m_showGrossAmounts;

	@NFON_READ
	private Boolean m_lockScreenAfterUserCardPayment;

	@NFON_READ
	private String m_rksvAESKeyBytes;

	@NFON_READ
	private final DataSet<IDORef<Device2, PrintingService>> m_pickupSlipPrinters;

	/**
	 * Strict comparison. Equal only if every field here and every DeviceService attribute matches
	 * under CompareHelper's strict rule.
	 */
	@Override
	public boolean strictEquals(Object o) {
		if (this == o)
			return true;
		// instanceof also accepts subclasses. A subclass instance can therefore compare equal here
		// when the fields checked in this class and in DeviceService all match.
		if (o == null || !(o instanceof CashRegisterService)) {
			return false;
		}
		return attributesEquals((CashRegisterService) o, true);
	}

	/**
	 * Shared by the strict and loose comparisons; strict only selects the mode passed to
	 * CompareHelper.strictOrLooseEquals. Returns false at the first differing field. A field
	 * without a check here is ignored, so two objects differing only in it compare equal. The
	 * checks run in alphabetical field order; keep new ones in that order so a missing field is
	 * easy to spot.
	 */
	protected boolean attributesEquals(CashRegisterService cashRegisterService, boolean strict) {

		if (!CompareHelper.strictOrLooseEquals(m_allowAccountPayments, cashRegisterService.m_allowAccountPayments, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_allowGiftCardPayments, cashRegisterService.m_allowGiftCardPayments, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_allowManualCardPayments, cashRegisterService.m_allowManualCardPayments, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_allowPayLater, cashRegisterService.m_allowPayLater, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_allowPayLaterWithoutContact, cashRegisterService.m_allowPayLaterWithoutContact, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_allowTakeAway, cashRegisterService.m_allowTakeAway, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_allowedScreenAspectRatios, cashRegisterService.m_allowedScreenAspectRatios, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_assemblySlipConfiguration, cashRegisterService.m_assemblySlipConfiguration, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_barcodeScanner, cashRegisterService.m_barcodeScanner, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_btoAssemblyLocations, cashRegisterService.m_btoAssemblyLocations, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_cashAccount, cashRegisterService.m_cashAccount, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_cashDrawer, cashRegisterService.m_cashDrawer, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_cashRegisterID, cashRegisterService.m_cashRegisterID, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_cashRegisterType, cashRegisterService.m_cashRegisterType, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_categoryBrowserDefinition, cashRegisterService.m_categoryBrowserDefinition, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_checkoutScale, cashRegisterService.m_checkoutScale, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_creditLimitPerInvoice, cashRegisterService.m_creditLimitPerInvoice, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_customDiscountsAvailable, cashRegisterService.m_customDiscountsAvailable, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_customerDisplay, cashRegisterService.m_customerDisplay, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_defaultCurrency, cashRegisterService.m_defaultCurrency, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_defaultPickupType, cashRegisterService.m_defaultPickupType, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_defaultSalesType, cashRegisterService.m_defaultSalesType, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_deliveryAssemblyLocations, cashRegisterService.m_deliveryAssemblyLocations, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_deviceAccount, cashRegisterService.m_deviceAccount, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_diningOptionDefault, cashRegisterService.m_diningOptionDefault, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_enableCashierCanInputTipForCardPayments, cashRegisterService.m_enableCashierCanInputTipForCardPayments, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_enableTipForAccountPayments, cashRegisterService.m_enableTipForAccountPayments, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_enableTipForCashPayments, cashRegisterService.m_enableTipForCashPayments, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_enableTipForGiftCardPayments, cashRegisterService.m_enableTipForGiftCardPayments, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_enableTipForManualCardPayments, cashRegisterService.m_enableTipForManualCardPayments, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_enforceTakeAwaySelection, cashRegisterService.m_enforceTakeAwaySelection, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_explicitlyCloseOrdersInProcessingRegister, cashRegisterService.m_explicitlyCloseOrdersInProcessingRegister, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_floorPlanDefinitions, cashRegisterService.m_floorPlanDefinitions, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_hasCourseManagement, cashRegisterService.m_hasCourseManagement, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_hasInhouseConsumption, cashRegisterService.m_hasInhouseConsumption, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_hasManagedCashContainer, cashRegisterService.m_hasManagedCashContainer, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_hasTipping, cashRegisterService.m_hasTipping, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_lockScreenAfterUserCardPayment, cashRegisterService.m_lockScreenAfterUserCardPayment, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_manageOrdersByTags, cashRegisterService.m_manageOrdersByTags, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_mergeBTOItemsOnAdd, cashRegisterService.m_mergeBTOItemsOnAdd, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_packageScale, cashRegisterService.m_packageScale, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_pagePrinter, cashRegisterService.m_pagePrinter, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_paymentDevice, cashRegisterService.m_paymentDevice, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_pickupAssemblyLocations, cashRegisterService.m_pickupAssemblyLocations, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_pickupSlipPrinters, cashRegisterService.m_pickupSlipPrinters, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_pickupTypes, cashRegisterService.m_pickupTypes, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_receiptIsRequired, cashRegisterService.m_receiptIsRequired, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_receiptPrinter, cashRegisterService.m_receiptPrinter, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_receiptPrintingOffByDefault, cashRegisterService.m_receiptPrintingOffByDefault, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_registerDefinitions, cashRegisterService.m_registerDefinitions, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_registerNumber, cashRegisterService.m_registerNumber, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_rksvAESKeyBytes, cashRegisterService.m_rksvAESKeyBytes, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_salesChannel, cashRegisterService.m_salesChannel, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_salesTypes, cashRegisterService.m_salesTypes, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_selfServiceDeviceRebootTime, cashRegisterService.m_selfServiceDeviceRebootTime, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_selfServiceOrderAmountLimit, cashRegisterService.m_selfServiceOrderAmountLimit, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_serviceLocations, cashRegisterService.m_serviceLocations, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_showGrossAmounts, cashRegisterService.m_showGrossAmounts, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_showLineItemEditor, cashRegisterService.m_showLineItemEditor, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_startWithActiveOrder, cashRegisterService.m_startWithActiveOrder, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_status, cashRegisterService.m_status, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_synchronizeBookingPeriods, cashRegisterService.m_synchronizeBookingPeriods, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_takeAwayIsDefault, cashRegisterService.m_takeAwayIsDefault, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_trackOTCDelivery, cashRegisterService.m_trackOTCDelivery, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_tracksOrderPerSeat, cashRegisterService.m_tracksOrderPerSeat, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_usesReservations, cashRegisterService.m_usesReservations, strict)) {
			return false;
		}
		// Runs last, so true requires both every field above and the DeviceService attributes to
		// match.
		return super.attributesEquals(cashRegisterService, strict);
	}

	public void setAllowAccountPayments(Boolean allowAccountPayments) {
		// Called before anything is compared or stored, so a frozen instance rejects the change
		// without recording it. Every setter in this class follows the same order.
		checkImmutable();
		// The key is the field name without the m_ prefix, as for every property here. The lambda
		// is the only statement that writes the field, and checkAndSetChangedValue receives the
		// old value alongside the new one.
		checkAndSetChangedValue("allowAccountPayments", m_allowAccountPayments, allowAccountPayments, v -> m_allowAccountPayments = v);
	}

	/**
	 * May return null when the flag was never set.
	 */
	public Boolean getAllowAccountPayments() {
		return m_allowAccountPayments;
	}

	public void setAllowGiftCardPayments(Boolean allowGiftCardPayments) {
		checkImmutable();
		checkAndSetChangedValue("allowGiftCardPayments", m_allowGiftCardPayments, allowGiftCardPayments, v -> m_allowGiftCardPayments = v);
	}

	public Boolean getAllowGiftCardPayments() {
		return m_allowGiftCardPayments;
	}

	public void setAllowManualCardPayments(Boolean allowManualCardPayments) {
		checkImmutable();
		checkAndSetChangedValue("allowManualCardPayments", m_allowManualCardPayments, allowManualCardPayments, v -> m_allowManualCardPayments = v);
	}

	public Boolean getAllowManualCardPayments() {
		return m_allowManualCardPayments;
	}

	public void setAllowPayLater(Boolean allowPayLater) {
		checkImmutable();
		checkAndSetChangedValue("allowPayLater", m_allowPayLater, allowPayLater, v -> m_allowPayLater = v);
	}

	public Boolean getAllowPayLater() {
		return m_allowPayLater;
	}

	public void setAllowPayLaterWithoutContact(Boolean allowPayLaterWithoutContact) {
		checkImmutable();
		checkAndSetChangedValue("allowPayLaterWithoutContact", m_allowPayLaterWithoutContact, allowPayLaterWithoutContact, v -> m_allowPayLaterWithoutContact = v);
	}

	public Boolean getAllowPayLaterWithoutContact() {
		return m_allowPayLaterWithoutContact;
	}

	public void setAllowTakeAway(Boolean allowTakeAway) {
		checkImmutable();
		checkAndSetChangedValue("allowTakeAway", m_allowTakeAway, allowTakeAway, v -> m_allowTakeAway = v);
	}

	public Boolean getAllowTakeAway() {
		return m_allowTakeAway;
	}

	/**
	 * Same guard-then-record sequence as the other setters.
	 */
	public void setAllowedScreenAspectRatios(DataEnumSet<ScreenAspectRatio> screenAspectRatios) {
		checkImmutable();
		// The key follows the field name, allowedScreenAspectRatios, not the parameter name.
		checkAndSetChangedValue("allowedScreenAspectRatios", m_allowedScreenAspectRatios, screenAspectRatios, v -> m_allowedScreenAspectRatios = v);
	}

	public DataEnumSet<ScreenAspectRatio> getAllowedScreenAspectRatios() {
		return m_allowedScreenAspectRatios;
	}

	public void setAssemblySlipConfiguration(AssemblySlipConfiguration assemblySlipConfiguration) {
		checkImmutable();
		checkAndSetChangedValue("assemblySlipConfiguration", m_assemblySlipConfiguration, assemblySlipConfiguration, v -> m_assemblySlipConfiguration = v);
	}

	public AssemblySlipConfiguration getAssemblySlipConfiguration() {
		return m_assemblySlipConfiguration;
	}

	public void setBarcodeScanner(IDORef<Device2, BarcodeScanningService> barcodeScanner) {
		checkImmutable();
		checkAndSetChangedValue("barcodeScanner", m_barcodeScanner, barcodeScanner, v -> m_barcodeScanner = v);
	}

	public IDORef<Device2, BarcodeScanningService> getBarcodeScanner() {
		return m_barcodeScanner;
	}

	/**
	 * Returns the final field itself, not a copy. Callers see, and act on, the instance this
	 * object holds.
	 */
	public DataSet<PDORef<AssemblyLocation>> getBtoAssemblyLocations() {
		return m_btoAssemblyLocations;
	}

	public void setCashAccount(PDORef<CashAccount> cashAccount) {
		checkImmutable();
		checkAndSetChangedValue("cashAccount", m_cashAccount, cashAccount, v -> m_cashAccount = v);
	}

	public PDORef<CashAccount> getCashAccount() {
		return m_cashAccount;
	}

	/**
	 * Accepts any reference whose service type is a CashDeviceService subtype, matching the
	 * field's wildcard bound.
	 */
	public void setCashDrawer(IDORef<Device2, ? extends CashDeviceService> cashDrawer) {
		checkImmutable();
		// The key follows the field name without the m_ prefix, as in the other setters.
		checkAndSetChangedValue("cashDrawer", m_cashDrawer, cashDrawer, v -> m_cashDrawer = v);
	}

}
