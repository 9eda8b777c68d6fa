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
import java.util.HashMap;
import java.util.Map;

/**
 * Configuration of a cash register device service. It holds payment and tipping switches, the
 * peripheral devices it uses, assembly locations and register definitions. Selected properties
 * take platform defaults from s_platformDefaultValues at construction.
 */
public class CashRegisterService extends DeviceService implements SupportsNFON
{
  /**
   * Command ids accepted as secondary commands when the cash account is set. Each entry is a class
   * name and a method name joined by '#'.
   */
  protected static final String[] s_allowedSecondaryCommands_setCashAccount =
  {
    "n4.metacompany.ledger.commands.CreateNewCashAccountCommand#createCashAccount"
  };
  /**
   * Command ids accepted as secondary commands when the device account is set, in the same
   * class#method form.
   */
  protected static final String[] s_allowedSecondaryCommands_setDeviceAccount =
  {
    "n4.metacompany.ledger.commands.CreateDeviceAccountCommand#createDeviceAccount"
  };
  /**
   * Property names serve as keys into s_platformDefaultValues and as the name passed to
   * checkProperty. Renaming a value changes both the lookup and the property identity.
   */
  protected static final String PROPERTY_ALLOWACCOUNTPAYMENTS = "allowAccountPayments";
  protected static final String PROPERTY_ALLOWEDSCREENASPECTRATIOS = "allowedScreenAspectRatios";
  protected static final String PROPERTY_ALLOWGIFTCARDPAYMENTS = "allowGiftCardPayments";
  protected static final String PROPERTY_ALLOWMANUALCARDPAYMENTS = "allowManualCardPayments";
  protected static final String PROPERTY_ALLOWPAYLATER = "allowPayLater";
  protected static final String PROPERTY_ALLOWPAYLATERWITHOUTCONTACT = "allowPayLaterWithoutContact";
  protected static final String PROPERTY_ALLOWTAKEAWAY = "allowTakeAway";
  protected static final String PROPERTY_ASSEMBLYSLIPCONFIGURATION = "assemblySlipConfiguration";
  protected static final String PROPERTY_BARCODESCANNER = "barcodeScanner";
  protected static final String PROPERTY_BTOASSEMBLYLOCATIONS = "btoAssemblyLocations";
  protected static final String PROPERTY_CASHACCOUNT = "cashAccount";
  protected static final String PROPERTY_CASHDRAWER = "cashDrawer";
  protected static final String PROPERTY_CASHREGISTERID = "cashRegisterID";
  protected static final String PROPERTY_CASHREGISTERTYPE = "cashRegisterType";
  protected static final String PROPERTY_CATEGORYBROWSERDEFINITION = "categoryBrowserDefinition";
  protected static final String PROPERTY_CHECKOUTSCALE = "checkoutScale";
  protected static final String PROPERTY_CREDITLIMITPERINVOICE = "creditLimitPerInvoice";
  protected static final String PROPERTY_CUSTOMDISCOUNTSAVAILABLE = "customDiscountsAvailable";
  protected static final String PROPERTY_CUSTOMERDISPLAY = "customerDisplay";
  protected static final String PROPERTY_DEFAULTCURRENCY = "defaultCurrency";
  protected static final String PROPERTY_DEFAULTPICKUPTYPE = "defaultPickupType";
  protected static final String PROPERTY_DEFAULTSALESTYPE = "defaultSalesType";
  protected static final String PROPERTY_DELIVERYASSEMBLYLOCATIONS = "deliveryAssemblyLocations";
  protected static final String PROPERTY_DEVICEACCOUNT = "deviceAccount";
  protected static final String PROPERTY_DININGOPTIONDEFAULT = "diningOptionDefault";
  protected static final String PROPERTY_ENABLECASHIERCANINPUTTIPFORCARDPAYMENTS =
      "enableCashierCanInputTipForCardPayments";
  protected static final String PROPERTY_ENABLETIPFORACCOUNTPAYMENTS = "enableTipForAccountPayments";
  protected static final String PROPERTY_ENABLETIPFORCASHPAYMENTS = "enableTipForCashPayments";
  protected static final String PROPERTY_ENABLETIPFORGIFTCARDPAYMENTS = "enableTipForGiftCardPayments";
  protected static final String PROPERTY_ENABLETIPFORMANUALCARDPAYMENTS = "enableTipForManualCardPayments";
  protected static final String PROPERTY_ENFORCETAKEAWAYSELECTION = "enforceTakeAwaySelection";
  protected static final String PROPERTY_EXPLICITLYCLOSEORDERSINPROCESSINGREGISTER =
      "explicitlyCloseOrdersInProcessingRegister";
  protected static final String PROPERTY_FLOORPLANDEFINITIONS = "floorPlanDefinitions";
  protected static final String PROPERTY_HASCOURSEMANAGEMENT = "hasCourseManagement";
  protected static final String PROPERTY_HASINHOUSECONSUMPTION = "hasInhouseConsumption";
  protected static final String PROPERTY_HASMANAGEDCASHCONTAINER = "hasManagedCashContainer";
  protected static final String PROPERTY_HASTIPPING = "hasTipping";
  protected static final String PROPERTY_LOCKSCREENAFTERUSERCARDPAYMENT = "lockScreenAfterUserCardPayment";
  protected static final String PROPERTY_MANAGEORDERSBYTAGS = "manageOrdersByTags";
  protected static final String PROPERTY_MERGEBTOITEMSONADD = "mergeBTOItemsOnAdd";
  protected static final String PROPERTY_PACKAGESCALE = "packageScale";
  protected static final String PROPERTY_PAGEPRINTER = "pagePrinter";
  protected static final String PROPERTY_PAYMENTDEVICE = "paymentDevice";
  protected static final String PROPERTY_PICKUPASSEMBLYLOCATIONS = "pickupAssemblyLocations";
  protected static final String PROPERTY_PICKUPSLIPPRINTERS = "pickupSlipPrinters";
  protected static final String PROPERTY_PICKUPTYPES = "pickupTypes";
  protected static final String PROPERTY_RECEIPTISREQUIRED = "receiptIsRequired";
  protected static final String PROPERTY_RECEIPTPRINTER = "receiptPrinter";
  protected static final String PROPERTY_RECEIPTPRINTINGOFFBYDEFAULT = "receiptPrintingOffByDefault";
  protected static final String PROPERTY_REGISTERDEFINITIONS = "registerDefinitions";
  protected static final String PROPERTY_REGISTERNUMBER = "registerNumber";
  protected static final String PROPERTY_RKSVAESKEYBYTES = "rksvAESKeyBytes";
  protected static final String PROPERTY_SALESCHANNEL = "salesChannel";
  protected static final String PROPERTY_SALESTYPES = "salesTypes";
  protected static final String PROPERTY_SELFSERVICEDEVICEREBOOTTIME = "selfServiceDeviceRebootTime";
  protected static final String PROPERTY_SELFSERVICEORDERAMOUNTLIMIT = "selfServiceOrderAmountLimit";
  protected static final String PROPERTY_SERVICELOCATIONS = "serviceLocations";
  protected static final String PROPERTY_SHOWGROSSAMOUNTS = "showGrossAmounts";
  protected static final String PROPERTY_SHOWLINEITEMEDITOR = "showLineItemEditor";
  protected static final String PROPERTY_STARTWITHACTIVEORDER = "startWithActiveOrder";
  protected static final String PROPERTY_STATUS = "status";
  protected static final String PROPERTY_SYNCHRONIZEBOOKINGPERIODS = "synchronizeBookingPeriods";
  protected static final String PROPERTY_TAKEAWAYISDEFAULT = "takeAwayIsDefault";
  protected static final String PROPERTY_TRACKOTCDELIVERY = "trackOTCDelivery";
  protected static final String PROPERTY_TRACKSORDERPERSEAT = "tracksOrderPerSeat";
  protected static final String PROPERTY_USESRESERVATIONS = "usesReservations";
  /**
   * Changing this value makes previously serialized instances fail to deserialize.
   */
  private static final long serialVersionUID = 20200420170724774L;
  /**
   * The collection fields are final and non-null after either constructor. Their contents change,
   * but the fields are never reassigned.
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
   * Boolean wrappers give these flags a third, null state. Flags without a platform default read
   * as null, so callers that unbox them must check for null first.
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
  @NFON_READ
  private Long m_registerNumber;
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
  @NFON_READ
  private Boolean m_startWithActiveOrder;
  @NFON_READ
  private Boolean m_synchronizeBookingPeriods;
  /**
   * Deprecated, and it has no platform default, so it stays null unless set explicitly.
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
   * This constructor passes no device service type to the superclass and leaves status at its
   * platform default.
   */
  public CashRegisterService()
  {
    // Defaults are applied before the collections exist. That order works only because
    // _setupPropertyDefaults reads and writes none of the final collection fields.
    _setupPropertyDefaults();
    m_btoAssemblyLocations = new DataSet<PDORef<AssemblyLocation>>();
    m_deliveryAssemblyLocations = new DataSet<PDORef<AssemblyLocation>>();
    // The content sets with defaults receive this service as their argument, so each instance
    // builds its own.
    m_floorPlanDefinitions = new ContentDataSetWithDefaults<FloorPlanDefinition>(this);
    m_pickupAssemblyLocations = new DataSet<PDORef<AssemblyLocation>>();
    m_pickupSlipPrinters = new DataSet<IDORef<Device2, PrintingService>>();
    m_registerDefinitions = new ContentDataSetWithDefaults<CashRegisterDefinition>(this);
  }

  public CashRegisterService(final CashRegisterServiceStatus status, final DeviceServiceType type)
  {
    // The device service type is handed to the superclass before any field of this class is
    // initialized.
    super(type);
    _setupPropertyDefaults();
    // Java requires every final field to be assigned in every constructor. These six lines are
    // repeated in both constructors, and a new constructor that skips one will not compile.
    m_btoAssemblyLocations = new DataSet<PDORef<AssemblyLocation>>();
    m_deliveryAssemblyLocations = new DataSet<PDORef<AssemblyLocation>>();
    m_floorPlanDefinitions = new ContentDataSetWithDefaults<FloorPlanDefinition>(this);
    m_pickupAssemblyLocations = new DataSet<PDORef<AssemblyLocation>>();
    m_pickupSlipPrinters = new DataSet<IDORef<Device2, PrintingService>>();
    m_registerDefinitions = new ContentDataSetWithDefaults<CashRegisterDefinition>(this);
    if (status != null)
    {
      // This runs after _setupPropertyDefaults, so an explicit status replaces the LEGACY default
      // instead of being overwritten by it. A null status keeps the default. The value stored is
      // whatever checkProperty returns, not the argument itself.
      m_status = checkProperty(PROPERTY_STATUS, m_status, status);
    }
  }

  private final void _setupPropertyDefaults()
  {
    // Each cast must match the type stored under that key in s_platformDefaultValues, or
    // construction throws ClassCastException. Eleven Boolean flags default to TRUE and status
    // defaults to LEGACY. Every other scalar field gets no platform default here and stays null
    // until set.
    m_allowAccountPayments = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ALLOWACCOUNTPAYMENTS);
    m_allowGiftCardPayments = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ALLOWGIFTCARDPAYMENTS);
    m_allowManualCardPayments = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ALLOWMANUALCARDPAYMENTS);
    m_allowPayLater = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ALLOWPAYLATER);
    m_enableCashierCanInputTipForCardPayments = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ENABLECASHIERCANINPUTTIPFORCARDPAYMENTS);
    m_enableTipForAccountPayments = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ENABLETIPFORACCOUNTPAYMENTS);
    m_enableTipForCashPayments = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ENABLETIPFORCASHPAYMENTS);
    m_enableTipForGiftCardPayments = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ENABLETIPFORGIFTCARDPAYMENTS);
    m_enableTipForManualCardPayments = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ENABLETIPFORMANUALCARDPAYMENTS);
    m_lockScreenAfterUserCardPayment = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_LOCKSCREENAFTERUSERCARDPAYMENT);
    m_showGrossAmounts = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_SHOWGROSSAMOUNTS);
    m_status = (CashRegisterServiceStatus) _getPlatformDefaultAndUpdateState(PROPERTY_STATUS);
  }

  /**
   * This map must stay declared above the static block. Static initializers run in source order,
   * so moving it below would make every put hit a null map when the class loads. Class
   * initialization completes before any constructor runs, so _setupPropertyDefaults always sees
   * the filled map.
   */
  private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();
  static
  {
    // Keys are the PROPERTY_ constants, so _setupPropertyDefaults looks each one up by the same
    // name it is stored under. A key added here has no effect on a field until a matching line is
    // added there.
    CashRegisterService.s_platformDefaultValues.put(PROPERTY_ALLOWACCOUNTPAYMENTS, Boolean.TRUE);
    CashRegisterService.s_platformDefaultValues.put(PROPERTY_ALLOWGIFTCARDPAYMENTS, Boolean.TRUE);
    CashRegisterService.s_platformDefaultValues.put(PROPERTY_ALLOWMANUALCARDPAYMENTS, Boolean.TRUE);
    CashRegisterService.s_platformDefaultValues.put(PROPERTY_ALLOWPAYLATER, Boolean.TRUE);
    CashRegisterService.s_platformDefaultValues.put(PROPERTY_ENABLECASHIERCANINPUTTIPFORCARDPAYMENTS, Boolean.TRUE);
    CashRegisterService.s_platformDefaultValues.put(PROPERTY_ENABLETIPFORACCOUNTPAYMENTS, Boolean.TRUE);
    CashRegisterService.s_platformDefaultValues.put(PROPERTY_ENABLETIPFORCASHPAYMENTS, Boolean.TRUE);
    CashRegisterService.s_platformDefaultValues.put(PROPERTY_ENABLETIPFORGIFTCARDPAYMENTS, Boolean.TRUE);
    CashRegisterService.s_platformDefaultValues.put(PROPERTY_ENABLETIPFORMANUALCARDPAYMENTS, Boolean.TRUE);
    CashRegisterService.s_platformDefaultValues.put(PROPERTY_LOCKSCREENAFTERUSERCARDPAYMENT, Boolean.TRUE);
    CashRegisterService.s_platformDefaultValues.put(PROPERTY_SHOWGROSSAMOUNTS, Boolean.TRUE);
    CashRegisterService.s_platformDefaultValues.put(PROPERTY_STATUS, CashRegisterServiceStatus.LEGACY);
    // This entry uses a literal key that has no PROPERTY_ constant in this class. It is the only
    // entry that _setupPropertyDefaults here does not read.
    CashRegisterService.s_platformDefaultValues.put("deviceServiceType", DeviceServiceType.UNDEFINED);
  }
}
