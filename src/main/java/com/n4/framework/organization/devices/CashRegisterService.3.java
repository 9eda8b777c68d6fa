package com.n4.framework.organization.devices;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.DataSetWithDefaults;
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
import java.util.Map;

/**
 * Cash register configuration built from a property map. When a key is absent, most fields stay
 * null. The fields filled from _getPlatformDefaultAndUpdateState are the exception, and so are the
 * six collection fields, which get a fresh empty container instead.
 */
public class CashRegisterService extends DeviceService implements SupportsNFON
{
	/**
	 * The six final collection fields must be assigned on both constructor paths, the empty-map
	 * branch and the populated branch, or the class does not compile.
	 */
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
	/**
	 * Flags are boxed Booleans, so null can mean "not configured". Only the flags with a
	 * platform-default fallback in the constructor are looked up when absent; the rest stay null.
	 */
	@NFON_READ
	private Boolean m_allowAccountPayments;
	@NFON_READ
	private Boolean m_allowGiftCardPayments;
	@NFON_READ
	private Boolean m_allowManualCardPayments;
	@NFON_READ
	private Boolean m_allowPayLater;
	@NFON_READ
	private Boolean m_allowPayLaterWithoutContact;
	@NFON_READ
	private Boolean m_allowTakeAway;
	/**
	 * The generic element type of this set is not checked when it is read from the map.
	 */
	@NFON_READ
	private DataEnumSet<ScreenAspectRatio> m_allowedScreenAspectRatios;
	@NFON_READ
	private AssemblySlipConfiguration m_assemblySlipConfiguration;
	@NFON_READ
	private IDORef<Device2, BarcodeScanningService> m_barcodeScanner;
	@NFON_READ
	private PDORef<CashAccount> m_cashAccount;
	@NFON_READ
	private IDORef<Device2, ? extends CashDeviceService> m_cashDrawer;
	@NFON_READ
	private String m_cashRegisterID;
	@NFON_READ
	private CashRegisterType m_cashRegisterType;
	@NFON_READ
	private CategoryBrowserDefinition m_categoryBrowserDefinition;
	@NFON_READ
	private IDORef<Device2, WeighingService> m_checkoutScale;
	@NFON_READ
	private Money m_creditLimitPerInvoice;
	@NFON_READ
	private Boolean m_customDiscountsAvailable;
	@NFON_READ
	private IDORef<Device2, DeviceService> m_customerDisplay;
	@NFON_READ
	private Currency m_defaultCurrency;
	@NFON_READ
	private PickupType m_defaultPickupType;
	@NFON_READ
	private SalesType m_defaultSalesType;
	@NFON_READ
	private PDORef<DeviceAccount> m_deviceAccount;
	@NFON_READ
	private DiningOptionDefault m_diningOptionDefault;
	@NFON_READ
	private Boolean m_enableCashierCanInputTipForCardPayments;
	@NFON_READ
	private Boolean m_enableTipForAccountPayments;
	@NFON_READ
	private Boolean m_enableTipForCashPayments;
	@NFON_READ
	private Boolean m_enableTipForGiftCardPayments;
	@NFON_READ
	private Boolean m_enableTipForManualCardPayments;
	@NFON_READ
	private Boolean m_enforceTakeAwaySelection;
	@NFON_READ
	private Boolean m_explicitlyCloseOrdersInProcessingRegister;
	@NFON_READ
	private Boolean m_hasCourseManagement;
	@NFON_READ
	private Boolean m_hasInhouseConsumption;
	@NFON_READ
	private Boolean m_hasManagedCashContainer;
	@NFON_READ
	private Boolean m_hasTipping;
	@NFON_READ
	private Boolean m_lockScreenAfterUserCardPayment;
	@NFON_READ
	private Boolean m_manageOrdersByTags;
	@NFON_READ
	private Boolean m_mergeBTOItemsOnAdd;
	@NFON_READ
	private IDORef<Device2, WeighingService> m_packageScale;
	@NFON_READ
	private IDORef<Device2, PrintingService> m_pagePrinter;
	@NFON_READ
	private IDORef<Device2, ? extends AbstractPaymentTransactionService> m_paymentDevice;
	@NFON_READ
	private DataEnumSet<PickupType> m_pickupTypes;
	@NFON_READ
	private Boolean m_receiptIsRequired;
	@NFON_READ
	private IDORef<Device2, PrintingService> m_receiptPrinter;
	@NFON_READ
	private Boolean m_receiptPrintingOffByDefault;
	/**
	 * Must arrive in the map as a Long. An Integer or other Number fails the cast in the
	 * constructor with a ClassCastException.
	 */
	@NFON_READ
	private Long m_registerNumber;
	/**
	 * Kept exactly as the String supplied in the map; nothing in this class converts or validates
	 * it.
	 */
	@NFON_READ
	private String m_rksvAESKeyBytes;
	@NFON_READ
	private PDORef<InternalSalesChannel> m_salesChannel;
	@NFON_READ
	private DataEnumSet<SalesType> m_salesTypes;
	@NFON_READ
	private Time m_selfServiceDeviceRebootTime;
	@NFON_READ
	private Money m_selfServiceOrderAmountLimit;
	@NFON_READ
	private ServiceLocationAndAreas m_serviceLocations;
	@NFON_READ
	private Boolean m_showGrossAmounts;
	@NFON_READ
	private Boolean m_showLineItemEditor;

	/** Create a new CashRegisterService from a map of properties. */
	public CashRegisterService(final Map<String, Object> properties)
	{
		// The superclass receives the map before any of this class's keys are removed. Every key
		// read below is then taken out of the caller's map with remove, so the map must be
		// mutable. An unmodifiable map throws UnsupportedOperationException.
		super(properties);
		// An empty map takes the defaults path and returns early. The platform-default lookups
		// below are skipped, and only the collection fields are created here.
		if ( properties.isEmpty() )
		{
			this._setupPropertyDefaults();
			m_btoAssemblyLocations = new DataSet<>();
			m_deliveryAssemblyLocations = new DataSet<>();
			m_floorPlanDefinitions = new ContentDataSetWithDefaults<>(this);
			m_pickupAssemblyLocations = new DataSet<>();
			m_pickupSlipPrinters = new DataSet<>();
			m_registerDefinitions = new ContentDataSetWithDefaults<>(this);
			return;
		}
		// The same pattern applies to every key below. A key mapped to null is treated like a
		// missing key, because remove returns null for both. A non-null value is cast to the
		// field's type, and a mismatched type throws ClassCastException before checkProperty runs.
		final var allowAccountPayments = properties.remove( "allowAccountPayments" );
		if ( allowAccountPayments != null )
		{
			m_allowAccountPayments = checkProperty( "allowAccountPayments", null, (Boolean) allowAccountPayments );
		}
		else
		{
			// This fallback is used only when the key is absent. Keys without such an else branch
			// leave their field null.
			m_allowAccountPayments = (Boolean) _getPlatformDefaultAndUpdateState( "allowAccountPayments" );
		}
		final var allowGiftCardPayments = properties.remove( "allowGiftCardPayments" );
		if ( allowGiftCardPayments != null )
		{
			m_allowGiftCardPayments = checkProperty( "allowGiftCardPayments", null, (Boolean) allowGiftCardPayments );
		}
		else
		{
			m_allowGiftCardPayments = (Boolean) _getPlatformDefaultAndUpdateState( "allowGiftCardPayments" );
		}
		final var allowManualCardPayments = properties.remove( "allowManualCardPayments" );
		if ( allowManualCardPayments != null )
		{
			m_allowManualCardPayments = checkProperty( "allowManualCardPayments", null, (Boolean) allowManualCardPayments );
		}
		else
		{
			m_allowManualCardPayments = (Boolean) _getPlatformDefaultAndUpdateState( "allowManualCardPayments" );
		}
		final var allowPayLater = properties.remove( "allowPayLater" );
		if ( allowPayLater != null )
		{
			m_allowPayLater = checkProperty( "allowPayLater", null, (Boolean) allowPayLater );
		}
		else
		{
			m_allowPayLater = (Boolean) _getPlatformDefaultAndUpdateState( "allowPayLater" );
		}
		// Unlike the four payment flags above, this flag has no platform-default fallback and
		// stays null when absent.
		final var allowPayLaterWithoutContact = properties.remove( "allowPayLaterWithoutContact" );
		if ( allowPayLaterWithoutContact != null )
		{
			m_allowPayLaterWithoutContact = checkProperty( "allowPayLaterWithoutContact", null, (Boolean) allowPayLaterWithoutContact );
		}
		final var allowTakeAway = properties.remove( "allowTakeAway" );
		if ( allowTakeAway != null )
		{
			m_allowTakeAway = checkProperty( "allowTakeAway", null, (Boolean) allowTakeAway );
		}
		final var allowedScreenAspectRatios = properties.remove( "allowedScreenAspectRatios" );
		if ( allowedScreenAspectRatios != null )
		{
			// The cast is unchecked on the element type. A DataEnumSet of another enum passes here
			// and fails only where its elements are read as ScreenAspectRatio.
			m_allowedScreenAspectRatios = checkProperty( "allowedScreenAspectRatios", null, (DataEnumSet<ScreenAspectRatio>) allowedScreenAspectRatios );
		}
		final var assemblySlipConfiguration = properties.remove( "assemblySlipConfiguration" );
		if ( assemblySlipConfiguration != null )
		{
			m_assemblySlipConfiguration = checkProperty( "assemblySlipConfiguration", null, (AssemblySlipConfiguration) assemblySlipConfiguration );
		}
		final var barcodeScanner = properties.remove( "barcodeScanner" );
		if ( barcodeScanner != null )
		{
			m_barcodeScanner = checkProperty( "barcodeScanner", null, (IDORef<Device2, BarcodeScanningService>) barcodeScanner );
		}
		final var btoAssemblyLocations = properties.remove( "btoAssemblyLocations" );
		// An absent key yields a new empty DataSet rather than null, so callers can iterate
		// without a null check. The same holds for the other DataSet fields.
		m_btoAssemblyLocations = btoAssemblyLocations != null
			? checkProperty( "btoAssemblyLocations", null, (DataSet<PDORef<AssemblyLocation>>) btoAssemblyLocations )
			: new DataSet<>();
		final var cashAccount = properties.remove( "cashAccount" );
		if ( cashAccount != null )
		{
			m_cashAccount = checkProperty( "cashAccount", null, (PDORef<CashAccount>) cashAccount );
		}
		final var cashDrawer = properties.remove( "cashDrawer" );
		if ( cashDrawer != null )
		{
			// The wildcard cast accepts a reference to any CashDeviceService subtype. The type
			// argument itself is not verified at runtime.
			m_cashDrawer = checkProperty( "cashDrawer", null, (IDORef<Device2, ? extends CashDeviceService>) cashDrawer );
		}
		final var cashRegisterID = properties.remove( "cashRegisterID" );
		if ( cashRegisterID != null )
		{
			m_cashRegisterID = checkProperty( "cashRegisterID", null, (String) cashRegisterID );
		}
		final var cashRegisterType = properties.remove( "cashRegisterType" );
		if ( cashRegisterType != null )
		{
			m_cashRegisterType = checkProperty( "cashRegisterType", null, (CashRegisterType) cashRegisterType );
		}
		final var categoryBrowserDefinition = properties.remove( "categoryBrowserDefinition" );
		if ( categoryBrowserDefinition != null )
		{
			m_categoryBrowserDefinition = checkProperty( "categoryBrowserDefinition", null, (CategoryBrowserDefinition) categoryBrowserDefinition );
		}
		final var checkoutScale = properties.remove( "checkoutScale" );
		if ( checkoutScale != null )
		{
			m_checkoutScale = checkProperty( "checkoutScale", null, (IDORef<Device2, WeighingService>) checkoutScale );
		}
		final var creditLimitPerInvoice = properties.remove( "creditLimitPerInvoice" );
		if ( creditLimitPerInvoice != null )
		{
			m_creditLimitPerInvoice = checkProperty( "creditLimitPerInvoice", null, (Money) creditLimitPerInvoice );
		}
		final var customDiscountsAvailable = properties.remove( "customDiscountsAvailable" );
		if ( customDiscountsAvailable != null )
		{
			m_customDiscountsAvailable = checkProperty( "customDiscountsAvailable", null, (Boolean) customDiscountsAvailable );
		}
		final var customerDisplay = properties.remove( "customerDisplay" );
		if ( customerDisplay != null )
		{
			m_customerDisplay = checkProperty( "customerDisplay", null, (IDORef<Device2, DeviceService>) customerDisplay );
		}
		final var defaultCurrency = properties.remove( "defaultCurrency" );
		if ( defaultCurrency != null )
		{
			m_defaultCurrency = checkProperty( "defaultCurrency", null, (Currency) defaultCurrency );
		}
		final var defaultPickupType = properties.remove( "defaultPickupType" );
		if ( defaultPickupType != null )
		{
			m_defaultPickupType = checkProperty( "defaultPickupType", null, (PickupType) defaultPickupType );
		}
		final var defaultSalesType = properties.remove( "defaultSalesType" );
		if ( defaultSalesType != null )
		{
			m_defaultSalesType = checkProperty( "defaultSalesType", null, (SalesType) defaultSalesType );
		}
		final var deliveryAssemblyLocations = properties.remove( "deliveryAssemblyLocations" );
		m_deliveryAssemblyLocations = deliveryAssemblyLocations != null
			? checkProperty( "deliveryAssemblyLocations", null, (DataSet<PDORef<AssemblyLocation>>) deliveryAssemblyLocations )
			: new DataSet<>();
		final var deviceAccount = properties.remove( "deviceAccount" );
		if ( deviceAccount != null )
		{
			m_deviceAccount = checkProperty( "deviceAccount", null, (PDORef<DeviceAccount>) deviceAccount );
		}
		final var diningOptionDefault = properties.remove( "diningOptionDefault" );
		if ( diningOptionDefault != null )
		{
			m_diningOptionDefault = checkProperty( "diningOptionDefault", null, (DiningOptionDefault) diningOptionDefault );
		}
		// The tipping flags for each payment kind fall back to platform defaults. The general
		// hasTipping flag further down does not, and stays null when absent.
		final var enableCashierCanInputTipForCardPayments = properties.remove( "enableCashierCanInputTipForCardPayments" );
		if ( enableCashierCanInputTipForCardPayments != null )
		{
			m_enableCashierCanInputTipForCardPayments = checkProperty( "enableCashierCanInputTipForCardPayments", null, (Boolean) enableCashierCanInputTipForCardPayments );
		}
		else
		{
			m_enableCashierCanInputTipForCardPayments = (Boolean) _getPlatformDefaultAndUpdateState( "enableCashierCanInputTipForCardPayments" );
		}
		final var enableTipForAccountPayments = properties.remove( "enableTipForAccountPayments" );
		if ( enableTipForAccountPayments != null )
		{
			m_enableTipForAccountPayments = checkProperty( "enableTipForAccountPayments", null, (Boolean) enableTipForAccountPayments );
		}
		else
		{
			m_enableTipForAccountPayments = (Boolean) _getPlatformDefaultAndUpdateState( "enableTipForAccountPayments" );
		}
		final var enableTipForCashPayments = properties.remove( "enableTipForCashPayments" );
		if ( enableTipForCashPayments != null )
		{
			m_enableTipForCashPayments = checkProperty( "enableTipForCashPayments", null, (Boolean) enableTipForCashPayments );
		}
		else
		{
			m_enableTipForCashPayments = (Boolean) _getPlatformDefaultAndUpdateState( "enableTipForCashPayments" );
		}
		final var enableTipForGiftCardPayments = properties.remove( "enableTipForGiftCardPayments" );
		if ( enableTipForGiftCardPayments != null )
		{
			m_enableTipForGiftCardPayments = checkProperty( "enableTipForGiftCardPayments", null, (Boolean) enableTipForGiftCardPayments );
		}
		else
		{
			m_enableTipForGiftCardPayments = (Boolean) _getPlatformDefaultAndUpdateState( "enableTipForGiftCardPayments" );
		}
		final var enableTipForManualCardPayments = properties.remove( "enableTipForManualCardPayments" );
		if ( enableTipForManualCardPayments != null )
		{
			m_enableTipForManualCardPayments = checkProperty( "enableTipForManualCardPayments", null, (Boolean) enableTipForManualCardPayments );
		}
		else
		{
			m_enableTipForManualCardPayments = (Boolean) _getPlatformDefaultAndUpdateState( "enableTipForManualCardPayments" );
		}
		final var enforceTakeAwaySelection = properties.remove( "enforceTakeAwaySelection" );
		if ( enforceTakeAwaySelection != null )
		{
			m_enforceTakeAwaySelection = checkProperty( "enforceTakeAwaySelection", null, (Boolean) enforceTakeAwaySelection );
		}
		final var explicitlyCloseOrdersInProcessingRegister = properties.remove( "explicitlyCloseOrdersInProcessingRegister" );
		if ( explicitlyCloseOrdersInProcessingRegister != null )
		{
			m_explicitlyCloseOrdersInProcessingRegister = checkProperty( "explicitlyCloseOrdersInProcessingRegister", null, (Boolean) explicitlyCloseOrdersInProcessingRegister );
		}
		final var floorPlanDefinitions = properties.remove( "floorPlanDefinitions" );
		// checkProperty is typed on DataSetWithDefaults, and its result is downcast to
		// ContentDataSetWithDefaults. Any other DataSetWithDefaults implementation supplied under
		// this key throws ClassCastException here. The fallback is built with this while the
		// constructor is still running, so the fields listed after this point are still unset at
		// that moment.
		m_floorPlanDefinitions = floorPlanDefinitions != null
			? (ContentDataSetWithDefaults<FloorPlanDefinition>) checkProperty( "floorPlanDefinitions", null, (DataSetWithDefaults<FloorPlanDefinition>) floorPlanDefinitions )
			: new ContentDataSetWithDefaults<>(this);
		final var hasCourseManagement = properties.remove( "hasCourseManagement" );
		if ( hasCourseManagement != null )
		{
			m_hasCourseManagement = checkProperty( "hasCourseManagement", null, (Boolean) hasCourseManagement );
		}
		final var hasInhouseConsumption = properties.remove( "hasInhouseConsumption" );
		if ( hasInhouseConsumption != null )
		{
			m_hasInhouseConsumption = checkProperty( "hasInhouseConsumption", null, (Boolean) hasInhouseConsumption );
		}
		final var hasManagedCashContainer = properties.remove( "hasManagedCashContainer" );
		if ( hasManagedCashContainer != null )
		{
			m_hasManagedCashContainer = checkProperty( "hasManagedCashContainer", null, (Boolean) hasManagedCashContainer );
		}
		final var hasTipping = properties.remove( "hasTipping" );
		if ( hasTipping != null )
		{
			m_hasTipping = checkProperty( "hasTipping", null, (Boolean) hasTipping );
		}
		final var lockScreenAfterUserCardPayment = properties.remove( "lockScreenAfterUserCardPayment" );
		if ( lockScreenAfterUserCardPayment != null )
		{
			m_lockScreenAfterUserCardPayment = checkProperty( "lockScreenAfterUserCardPayment", null, (Boolean) lockScreenAfterUserCardPayment );
		}
		else
		{
			// Falls back to the platform default when absent, like the payment and tipping flags.
			m_lockScreenAfterUserCardPayment = (Boolean) _getPlatformDefaultAndUpdateState( "lockScreenAfterUserCardPayment" );
		}
		final var manageOrdersByTags = properties.remove( "manageOrdersByTags" );
		if ( manageOrdersByTags != null )
		{
			m_manageOrdersByTags = checkProperty( "manageOrdersByTags", null, (Boolean) manageOrdersByTags );
		}
		final var mergeBTOItemsOnAdd = properties.remove( "mergeBTOItemsOnAdd" );
		if ( mergeBTOItemsOnAdd != null )
		{
			m_mergeBTOItemsOnAdd = checkProperty( "mergeBTOItemsOnAdd", null, (Boolean) mergeBTOItemsOnAdd );
		}
		final var packageScale = properties.remove( "packageScale" );
		if ( packageScale != null )
		{
			m_packageScale = checkProperty( "packageScale", null, (IDORef<Device2, WeighingService>) packageScale );
		}
		final var pagePrinter = properties.remove( "pagePrinter" );
		if ( pagePrinter != null )
		{
			m_pagePrinter = checkProperty( "pagePrinter", null, (IDORef<Device2, PrintingService>) pagePrinter );
		}
		final var paymentDevice = properties.remove( "paymentDevice" );
		if ( paymentDevice != null )
		{
			// As with cashDrawer, the wildcard cast checks only that the value is an IDORef, not
			// the service subtype it refers to.
			m_paymentDevice = checkProperty( "paymentDevice", null, (IDORef<Device2, ? extends AbstractPaymentTransactionService>) paymentDevice );
		}
		final var pickupAssemblyLocations = properties.remove( "pickupAssemblyLocations" );
		m_pickupAssemblyLocations = pickupAssemblyLocations != null
			? checkProperty( "pickupAssemblyLocations", null, (DataSet<PDORef<AssemblyLocation>>) pickupAssemblyLocations )
			: new DataSet<>();
		final var pickupSlipPrinters = properties.remove( "pickupSlipPrinters" );
		// Printers are held as a DataSet of device references. An absent key gives an empty set,
		// not null.
		m_pickupSlipPrinters = pickupSlipPrinters != null
			? checkProperty( "pickupSlipPrinters", null, (DataSet<IDORef<Device2, PrintingService>>) pickupSlipPrinters )
			: new DataSet<>();
		final var pickupTypes = properties.remove( "pickupTypes" );
		if ( pickupTypes != null )
		{
			m_pickupTypes = checkProperty( "pickupTypes", null, (DataEnumSet<PickupType>) pickupTypes );
		}
		final var receiptIsRequired = properties.remove( "receiptIsRequired" );
		if ( receiptIsRequired != null )
		{
			m_receiptIsRequired = checkProperty( "receiptIsRequired", null, (Boolean) receiptIsRequired );
		}
		final var receiptPrinter = properties.remove( "receiptPrinter" );
		if ( receiptPrinter != null )
		{
			m_receiptPrinter = checkProperty( "receiptPrinter", null, (IDORef<Device2, PrintingService>) receiptPrinter );
		}
		final var receiptPrintingOffByDefault = properties.remove( "receiptPrintingOffByDefault" );
		if ( receiptPrintingOffByDefault != null )
		{
			m_receiptPrintingOffByDefault = checkProperty( "receiptPrintingOffByDefault", null, (Boolean) receiptPrintingOffByDefault );
		}
		final var registerDefinitions = properties.remove( "registerDefinitions" );
		// Same rule as floorPlanDefinitions: the value must actually be a
		// ContentDataSetWithDefaults, or the downcast throws. An absent key gets a new instance
		// constructed with this.
		m_registerDefinitions = registerDefinitions != null
			? (ContentDataSetWithDefaults<CashRegisterDefinition>) checkProperty( "registerDefinitions", null, (DataSetWithDefaults<CashRegisterDefinition>) registerDefinitions )
			: new ContentDataSetWithDefaults<>(this);
		final var registerNumber = properties.remove( "registerNumber" );
		if ( registerNumber != null )
		{
			// A boxed Integer in the map fails this cast even when its value would fit a Long.
			m_registerNumber = checkProperty( "registerNumber", null, (Long) registerNumber );
		}
		final var rksvAESKeyBytes = properties.remove( "rksvAESKeyBytes" );
		if ( rksvAESKeyBytes != null )
		{
			m_rksvAESKeyBytes = checkProperty( "rksvAESKeyBytes", null, (String) rksvAESKeyBytes );
		}
		final var salesChannel = properties.remove( "salesChannel" );
		if ( salesChannel != null )
		{
			m_salesChannel = checkProperty( "salesChannel", null, (PDORef<InternalSalesChannel>) salesChannel );
		}
		final var salesTypes = properties.remove( "salesTypes" );
		if ( salesTypes != null )
		{
			m_salesTypes = checkProperty( "salesTypes", null, (DataEnumSet<SalesType>) salesTypes );
		}
		final var selfServiceDeviceRebootTime = properties.remove( "selfServiceDeviceRebootTime" );
		if ( selfServiceDeviceRebootTime != null )
		{
			m_selfServiceDeviceRebootTime = checkProperty( "selfServiceDeviceRebootTime", null, (Time) selfServiceDeviceRebootTime );
		}
		final var selfServiceOrderAmountLimit = properties.remove( "selfServiceOrderAmountLimit" );
		if ( selfServiceOrderAmountLimit != null )
		{
			m_selfServiceOrderAmountLimit = checkProperty( "selfServiceOrderAmountLimit", null, (Money) selfServiceOrderAmountLimit );
		}
		final var serviceLocations = properties.remove( "serviceLocations" );
		if ( serviceLocations != null )
		{
			m_serviceLocations = checkProperty( "serviceLocations", null, (ServiceLocationAndAreas) serviceLocations );
		}
		final var showGrossAmounts = properties.remove( "showGrossAmounts" );
		if ( showGrossAmounts != null )
		{
			m_showGrossAmounts = checkProperty( "showGrossAmounts", null, (Boolean) showGrossAmounts );
		}
		else
		{
			// Display of gross amounts falls back to the platform default. The neighbouring
			// showLineItemEditor flag has no fallback.
			m_showGrossAmounts = (Boolean) _getPlatformDefaultAndUpdateState( "showGrossAmounts" );
		}
		final var showLineItemEditor = properties.remove( "showLineItemEditor" );
		if ( showLineItemEditor != null )
		{
			m_showLineItemEditor = checkProperty( "showLineItemEditor", null, (Boolean) showLineItemEditor );
		}
		final var startWithActiveOrder = properties.remove( "startWithActiveOrder" );
		if ( startWithActiveOrder != null )
		{
			m_startWithActiveOrder = checkProperty( "startWithActiveOrder", null, (Boolean) startWithActiveOrder );
		}
		// Status is read after all the other keys above. When absent, it comes from the platform
		// default, not null.
		final var status = properties.remove( "status" );
		if ( status != null )
		{
			// The cast requires a CashRegisterServiceStatus instance. A string form of the status
			// fails with ClassCastException.
			m_status = checkProperty( "status", null, (CashRegisterServiceStatus) status );
		}
		else
		{
			m_status = (CashRegisterServiceStatus) _getPlatformDefaultAndUpdateState( "status" );
		}
		final var synchronizeBookingPeriods = properties.remove( "synchronizeBookingPeriods" );
		if ( synchronizeBookingPeriods != null )
		{
			m_synchronizeBookingPeriods = checkProperty( "synchronizeBookingPeriods", null, (Boolean) synchronizeBookingPeriods );
		}
		final var takeAwayIsDefault = properties.remove( "takeAwayIsDefault" );
		if ( takeAwayIsDefault != null )
		{
			m_takeAwayIsDefault = checkProperty( "takeAwayIsDefault", null, (Boolean) takeAwayIsDefault );
		}
		final var trackOTCDelivery = properties.remove( "trackOTCDelivery" );
		if ( trackOTCDelivery != null )
		{
			m_trackOTCDelivery = checkProperty( "trackOTCDelivery", null, (Boolean) trackOTCDelivery );
		}
		final var tracksOrderPerSeat = properties.remove( "tracksOrderPerSeat" );
		if ( tracksOrderPerSeat != null )
		{
			m_tracksOrderPerSeat = checkProperty( "tracksOrderPerSeat", null, (Boolean) tracksOrderPerSeat );
		}
		final var usesReservations = properties.remove( "usesReservations" );
		if ( usesReservations != null )
		{
			m_usesReservations = checkProperty( "usesReservations", null, (Boolean) usesReservations );
		}
	}

}
