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
import com.n4.framework.model.N4Object;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.ledger.CountingProtocolEntry;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.PersistableDataObject;
import java.io.IOException;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;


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

  /**
   * Like the other device services, one of a given type; the status keeps its default.
   */
  public CashRegisterService(final DeviceServiceType type)
  {
    this(null, type);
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

   // Copies every field from another instance and deep-copies the nested values at the given clone depth.
   protected CashRegisterService(CashRegisterService p_original, int p_cloneDepth)
   {
      // Java requires the super call first, so the base class's fields are copied, at the same
      // clone depth, before any field of this class.
      super(p_original, p_cloneDepth);

      m_allowAccountPayments = p_original.m_allowAccountPayments;
      m_allowGiftCardPayments = p_original.m_allowGiftCardPayments;
      m_allowManualCardPayments = p_original.m_allowManualCardPayments;
      m_allowPayLater = p_original.m_allowPayLater;
      m_allowPayLaterWithoutContact = p_original.m_allowPayLaterWithoutContact;
      m_allowTakeAway = p_original.m_allowTakeAway;
      // Collections, the assembly slip and category browser configurations, the default currency,
      // the reboot time and the service locations go through cloneCopy at the caller's depth. Each
      // result then passes through checkProperty under its property name before assignment, so
      // these values follow the same depth as the whole clone.
      m_allowedScreenAspectRatios =
         checkProperty( "allowedScreenAspectRatios", null, N4Object.cloneCopy(p_original.m_allowedScreenAspectRatios, p_cloneDepth) );
      m_assemblySlipConfiguration =
         checkProperty( "assemblySlipConfiguration", null, N4Object.cloneCopy(p_original.m_assemblySlipConfiguration, p_cloneDepth) );
      // Device references, account and channel references, enums, strings, numbers and Money
      // values are assigned as they are. Original and clone hold the same objects, so any mutation
      // of such an object shows in both. The default currency is cloned while the credit and order
      // limits are shared.
      m_barcodeScanner = p_original.m_barcodeScanner;
      m_btoAssemblyLocations =
         checkProperty( "btoAssemblyLocations", null, N4Object.cloneCopy(p_original.m_btoAssemblyLocations, p_cloneDepth) );
      m_cashAccount = p_original.m_cashAccount;
      m_cashDrawer = p_original.m_cashDrawer;
      m_cashRegisterID = p_original.m_cashRegisterID;
      m_cashRegisterType = p_original.m_cashRegisterType;
      m_categoryBrowserDefinition =
         checkProperty( "categoryBrowserDefinition", null, N4Object.cloneCopy(p_original.m_categoryBrowserDefinition, p_cloneDepth) );
      m_checkoutScale = p_original.m_checkoutScale;
      m_creditLimitPerInvoice = p_original.m_creditLimitPerInvoice;
      m_customDiscountsAvailable = p_original.m_customDiscountsAvailable;
      m_customerDisplay = p_original.m_customerDisplay;
      m_defaultCurrency = checkProperty( "defaultCurrency", null, N4Object.cloneCopy(p_original.m_defaultCurrency, p_cloneDepth) );
      m_defaultPickupType = p_original.m_defaultPickupType;
      m_defaultSalesType = p_original.m_defaultSalesType;
      m_deliveryAssemblyLocations =
         checkProperty( "deliveryAssemblyLocations", null, N4Object.cloneCopy(p_original.m_deliveryAssemblyLocations, p_cloneDepth) );
      m_deviceAccount = p_original.m_deviceAccount;
      m_diningOptionDefault = p_original.m_diningOptionDefault;
      m_enableCashierCanInputTipForCardPayments = p_original.m_enableCashierCanInputTipForCardPayments;
      m_enableTipForAccountPayments = p_original.m_enableTipForAccountPayments;
      m_enableTipForCashPayments = p_original.m_enableTipForCashPayments;
      m_enableTipForGiftCardPayments = p_original.m_enableTipForGiftCardPayments;
      m_enableTipForManualCardPayments = p_original.m_enableTipForManualCardPayments;
      m_enforceTakeAwaySelection = p_original.m_enforceTakeAwaySelection;
      m_explicitlyCloseOrdersInProcessingRegister = p_original.m_explicitlyCloseOrdersInProcessingRegister;
      m_floorPlanDefinitions =
         checkProperty( "floorPlanDefinitions", null, N4Object.cloneCopy(p_original.m_floorPlanDefinitions, p_cloneDepth) );
      m_hasCourseManagement = p_original.m_hasCourseManagement;
      m_hasInhouseConsumption = p_original.m_hasInhouseConsumption;
      m_hasManagedCashContainer = p_original.m_hasManagedCashContainer;
      m_hasTipping = p_original.m_hasTipping;
      m_lockScreenAfterUserCardPayment = p_original.m_lockScreenAfterUserCardPayment;
      m_manageOrdersByTags = p_original.m_manageOrdersByTags;
      m_mergeBTOItemsOnAdd = p_original.m_mergeBTOItemsOnAdd;
      m_packageScale = p_original.m_packageScale;
      m_pagePrinter = p_original.m_pagePrinter;
      m_paymentDevice = p_original.m_paymentDevice;
      m_pickupAssemblyLocations =
         checkProperty( "pickupAssemblyLocations", null, N4Object.cloneCopy(p_original.m_pickupAssemblyLocations, p_cloneDepth) );
      m_pickupSlipPrinters = checkProperty( "pickupSlipPrinters", null, N4Object.cloneCopy(p_original.m_pickupSlipPrinters, p_cloneDepth) );
      m_pickupTypes = checkProperty( "pickupTypes", null, N4Object.cloneCopy(p_original.m_pickupTypes, p_cloneDepth) );
      m_receiptIsRequired = p_original.m_receiptIsRequired;
      m_receiptPrinter = p_original.m_receiptPrinter;
      m_receiptPrintingOffByDefault = p_original.m_receiptPrintingOffByDefault;
      m_registerDefinitions =
         checkProperty( "registerDefinitions", null, N4Object.cloneCopy(p_original.m_registerDefinitions, p_cloneDepth) );
      m_registerNumber = p_original.m_registerNumber;
      m_rksvAESKeyBytes = p_original.m_rksvAESKeyBytes;
      m_salesChannel = p_original.m_salesChannel;
      m_salesTypes = checkProperty( "salesTypes", null, N4Object.cloneCopy(p_original.m_salesTypes, p_cloneDepth) );
      m_selfServiceDeviceRebootTime =
         checkProperty( "selfServiceDeviceRebootTime", null, N4Object.cloneCopy(p_original.m_selfServiceDeviceRebootTime, p_cloneDepth) );
      m_selfServiceOrderAmountLimit = p_original.m_selfServiceOrderAmountLimit;
      m_serviceLocations =
         checkProperty( "serviceLocations", null, N4Object.cloneCopy(p_original.m_serviceLocations, p_cloneDepth) );
      m_showGrossAmounts = p_original.m_showGrossAmounts;
      m_showLineItemEditor = p_original.m_showLineItemEditor;
      m_startWithActiveOrder = p_original.m_startWithActiveOrder;
      m_status = p_original.m_status;
      m_synchronizeBookingPeriods = p_original.m_synchronizeBookingPeriods;
      m_takeAwayIsDefault = p_original.m_takeAwayIsDefault;
      m_trackOTCDelivery = p_original.m_trackOTCDelivery;
      m_tracksOrderPerSeat = p_original.m_tracksOrderPerSeat;
      m_usesReservations = p_original.m_usesReservations;
   }

   @Override
   protected N4Object _createClone(int p_cloneDepth)
   {
      // Calling this class's copy constructor keeps clones typed as CashRegisterService. A
      // subclass that adds state needs its own override, or its clones come back as plain
      // CashRegisterService instances without that state.
      return new CashRegisterService(this, p_cloneDepth);
   }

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

    /**
     * Returns the set object held in the field, not a copy. A later setPickupTypes call swaps in a
     * new set, and a caller keeps the old one it already holds.
     */
    public DataEnumSet<PickupType> getPickupTypes() {
        return m_pickupTypes;
    }

    /**
     * The cash drawer of this register.
     */

    public IDORef<Device2, ? extends CashDeviceService> getCashDrawer() {
        // The wildcard means callers only know the service is some subtype of CashDeviceService,
        // so the result can't be assigned to a reference of one concrete subtype without a cast.
        return m_cashDrawer;
    }

    /**
     * The cash register ID.
     */

    public String getCashRegisterID() {
        return m_cashRegisterID;
    }
    public void setCashRegisterType(CashRegisterType cashRegisterType){
        // checkImmutable runs before the helper so that, if it throws, the field keeps its old
        // value. Every setter in this class keeps this order.
        checkImmutable();
        // The string is the field name without the m_ prefix, and every setter here follows that
        // pattern, so renaming a field means renaming its string too. The lambda is the only place
        // the field is written; the setter never assigns it directly.
        checkAndSetChangedValue("cashRegisterType", m_cashRegisterType, cashRegisterType, v -> m_cashRegisterType = v);
    }

    /**
     * The kind of register.
     */
    public CashRegisterType getCashRegisterType() {
        return m_cashRegisterType;
    }

    public void setCategoryBrowserDefinition(CategoryBrowserDefinition definition){
        checkImmutable();
        checkAndSetChangedValue("categoryBrowserDefinition", m_categoryBrowserDefinition,
                definition, v -> m_categoryBrowserDefinition = v);
    }

    /**
     * The definition of the category browser.
     * Might be null.
     */
    public CategoryBrowserDefinition getCategoryBrowserDefinition() {
        return m_categoryBrowserDefinition;
    }

    public void setCheckoutScale(IDORef<Device2, WeighingService> checkoutScale){
        checkImmutable();
        checkAndSetChangedValue("checkoutScale", m_checkoutScale, checkoutScale,  v -> m_checkoutScale = v);
    }

    /**
     * The scale device to be used when buyers are served at the counter.
     */

    public IDORef<Device2, WeighingService> getCheckoutScale() {
        return m_checkoutScale;
    }

    public void setCreditLimitPerInvoice(Money creditLimitPerInvoice) {
        checkImmutable();
        checkAndSetChangedValue("creditLimitPerInvoice", m_creditLimitPerInvoice,
                creditLimitPerInvoice, v -> m_creditLimitPerInvoice = v);
    }

    /**
     * Credit limit per invoice.
     */

    public Money getCreditLimitPerInvoice() {
        return m_creditLimitPerInvoice;
    }

		public void setCustomDiscountsAvailable(Boolean customDiscountsAvailable) {
			checkImmutable();
			checkAndSetChangedValue("customDiscountsAvailable", m_customDiscountsAvailable,
					customDiscountsAvailable, v -> m_customDiscountsAvailable = v);
		}

		/**
		 * If set, the register is allowed to create discounts that
		 * do not correspond to a discount corridor
		 */
		public Boolean getCustomDiscountsAvailable() {
			return m_customDiscountsAvailable;
		}

    public void setCustomerDisplay(IDORef<Device2, DeviceService> customerDisplay){
        checkImmutable();
        checkAndSetChangedValue("customerDisplay", m_customerDisplay, customerDisplay,  v -> m_customerDisplay = v);
    }

    /**
     * The customer display device.
     */
    public IDORef<Device2, DeviceService> getCustomerDisplay() {
        return m_customerDisplay;
    }

    public void setDefaultCurrency(Currency defaultCurrency){
        checkImmutable();
        checkAndSetChangedValue("defaultCurrency", m_defaultCurrency, defaultCurrency,  v -> m_defaultCurrency = v);
    }

    /**
     * Currency of payments the device accepts.
     */
    public Currency getDefaultCurrency() {
        return m_defaultCurrency;
    }

		/**
		 * Set on its own, apart from setPickupTypes. This class never checks that the default is
		 * one of the allowed pickup types.
		 */
		public void setDefaultPickupType(PickupType defaultPickupType) {
			checkImmutable();
			checkAndSetChangedValue("defaultPickupType", m_defaultPickupType, defaultPickupType,
					v -> m_defaultPickupType = v);
		}

		/**
		 * The default pickup type of the register.
		 */

		public PickupType getDefaultPickupType() {
			return m_defaultPickupType;
		}

    /**
     * Set on its own, apart from setSalesTypes. This class never checks that the default is one of
     * the allowed sales types.
     */
    public void setDefaultSalesType(SalesType defaultSalesType) {
        checkImmutable();
        checkAndSetChangedValue("defaultSalesType", m_defaultSalesType, defaultSalesType, v -> m_defaultSalesType = v);
    }

    /**
     * The initial sales type of the register.
     */
    public SalesType getDefaultSalesType() {
        return m_defaultSalesType;
    }

    /**
     * The physical locations allowed for assembling orders.
     */

    public DataSet<PDORef<AssemblyLocation>> getDeliveryAssemblyLocations() {
        // Returns the field's own set instance, so the result always reflects this configuration's
        // current contents rather than a snapshot.
        return m_deliveryAssemblyLocations;
    }

    public void setDeviceAccount(PDORef<DeviceAccount> deviceAccount){
        checkImmutable();
        checkAndSetChangedValue("deviceAccount", m_deviceAccount, deviceAccount,  v -> m_deviceAccount = v);
    }

    /**
     * The account on which the financials change as products are sold in this register.
     */
    public PDORef<DeviceAccount> getDeviceAccount() {
        return m_deviceAccount;
    }

    public void setDiningOptionDefault(DiningOptionDefault diningOptionDefault) {
        checkImmutable();
        checkAndSetChangedValue("diningOptionDefault", m_diningOptionDefault, diningOptionDefault, v -> m_diningOptionDefault = v);
    }

    /**
     * If within a register the 'on place' captured to change the serving default, then there are settings
     * which action shall be done next: 'close order' or 'resubmit the order'
     */
    public DiningOptionDefault getDiningOptionDefault() {
        return m_diningOptionDefault;
    }

    public void setEnableCashierCanInputTipForCardPayments(Boolean enableCashierCanInputTipForCardPayments) {
        checkImmutable();
        checkAndSetChangedValue("enableCashierCanInputTipForCardPayments", m_enableCashierCanInputTipForCardPayments, enableCashierCanInputTipForCardPayments, v -> m_enableCashierCanInputTipForCardPayments = v);
    }

    /**
     * When this flag is set the cashier can input tip amount for card payments.
     */
    public Boolean getEnableCashierCanInputTipForCardPayments() {
        return m_enableCashierCanInputTipForCardPayments;
    }

    public void setEnableTipForAccountPayments(Boolean enableTipForAccountPayments) {
        checkImmutable();
        checkAndSetChangedValue("enableTipForAccountPayments", m_enableTipForAccountPayments, enableTipForAccountPayments, v -> m_enableTipForAccountPayments = v);
    }

    /**
     * When this flag is set the cashier can input tip for account payments.
     */
    public Boolean getEnableTipForAccountPayments() {
        return m_enableTipForAccountPayments;
    }

    public void setEnableTipForCashPayments(Boolean enableTipForCashPayments) {
        checkImmutable();
        checkAndSetChangedValue("enableTipForCashPayments", m_enableTipForCashPayments, enableTipForCashPayments, v -> m_enableTipForCashPayments = v);
    }

    /**
     * When this flag is set the tipping for cash payments is supported while accounting orders in this register.
     */
    public Boolean getEnableTipForCashPayments() {
        return m_enableTipForCashPayments;
    }

    public void setEnableTipForGiftCardPayments(Boolean enableTipForGiftCardPayments) {
        checkImmutable();
        checkAndSetChangedValue("enableTipForGiftCardPayments", m_enableTipForGiftCardPayments, enableTipForGiftCardPayments, v -> m_enableTipForGiftCardPayments = v);
    }

    /**
     * When this flag is set the cashier can input amount for tip in the case of gift card payments.
     */
    public Boolean getEnableTipForGiftCardPayments() {
        return m_enableTipForGiftCardPayments;
    }

    public void setEnableTipForManualCardPayments(Boolean enableTipForManualCardPayments) {
        checkImmutable();
        checkAndSetChangedValue("enableTipForManualCardPayments", m_enableTipForManualCardPayments, enableTipForManualCardPayments, v -> m_enableTipForManualCardPayments = v);
    }

    /**
     * When this flag is set the cashier can input amount for tip in the case of manual card payments.
     */
    public Boolean getEnableTipForManualCardPayments() {
        return m_enableTipForManualCardPayments;
    }

    public void setEnforceTakeAwaySelection(Boolean enforceTakeAwaySelection) {
        checkImmutable();
        checkAndSetChangedValue("enforceTakeAwaySelection", m_enforceTakeAwaySelection,
                enforceTakeAwaySelection, v -> m_enforceTakeAwaySelection = v);
    }

    /**
     * May return null when the flag was never set, and unboxing that into a boolean throws
     * NullPointerException. The same applies to every Boolean getter in this class.
     */
    public Boolean getEnforceTakeAwaySelection() {
        return m_enforceTakeAwaySelection;
    }

		public void setExplicitlyCloseOrdersInProcessingRegister(Boolean explicitlyCloseOrdersInProcessingRegister) {
			checkImmutable();
			checkAndSetChangedValue("explicitlyCloseOrdersInProcessingRegister", m_explicitlyCloseOrdersInProcessingRegister,
					explicitlyCloseOrdersInProcessingRegister, v -> m_explicitlyCloseOrdersInProcessingRegister = v);
		}

		/**
		 * When this flag is set, orders are separated based on their initial sales type
		 * so that closing an order in take away register, do not prevent a subsequent order
		 * in the order entry register from being submitted to the kitchen
		 */
		public Boolean getExplicitlyCloseOrdersInProcessingRegister() {
			return m_explicitlyCloseOrdersInProcessingRegister;
		}

		/**
     * The definitions of the floor plans of this register.
     * There is always a default definition.
     */

    public DataSetWithDefaults<FloorPlanDefinition> getFloorPlanDefinitions() {
        // The field's declared type is ContentDataSetWithDefaults, but it is returned as
        // DataSetWithDefaults. Callers therefore only see the base type's methods.
        return m_floorPlanDefinitions;
    }

    public void setHasCourseManagement(Boolean hasCourseManagement){
        checkImmutable();
        checkAndSetChangedValue("hasCourseManagement", m_hasCourseManagement, hasCourseManagement,  v -> m_hasCourseManagement = v);
    }

    public Boolean getHasCourseManagement() {
        return m_hasCourseManagement;
    }

    public void setHasInhouseConsumption(Boolean hasInhouseConsumption){
        checkImmutable();
        checkAndSetChangedValue("hasInhouseConsumption", m_hasInhouseConsumption, hasInhouseConsumption,  v -> m_hasInhouseConsumption = v);
    }

    public Boolean getHasInhouseConsumption() {
        return m_hasInhouseConsumption;
    }

    public void setHasManagedCashContainer(Boolean hasManagedCashContainer){
        checkImmutable();
        checkAndSetChangedValue("hasManagedCashContainer", m_hasManagedCashContainer, hasManagedCashContainer,  v -> m_hasManagedCashContainer = v);
    }

    public Boolean getHasManagedCashContainer() {
        return m_hasManagedCashContainer;
    }

    /**
     * Stored apart from the per-payment tip flags. This class does not enforce any link between
     * hasTipping and enableTipFor... values, so each flag reads exactly as last set.
     */
    public void setHasTipping(Boolean hasTipping) {
        checkImmutable();
        checkAndSetChangedValue("hasTipping", m_hasTipping, hasTipping, v -> m_hasTipping = v);
    }

    public Boolean getHasTipping() {
        return m_hasTipping;
    }

    public void setLockScreenAfterUserCardPayment(Boolean lockScreenAfterUserCardPayment) {
        checkImmutable();
        checkAndSetChangedValue("lockScreenAfterUserCardPayment", m_lockScreenAfterUserCardPayment, lockScreenAfterUserCardPayment, v -> m_lockScreenAfterUserCardPayment = v);
    }

    /**
     * When this flag is set after the cashier has selected card payment the lock screen dialog show up.
     */
    public Boolean getLockScreenAfterUserCardPayment() {
        return m_lockScreenAfterUserCardPayment;
    }

		public void setManageOrdersByTags(Boolean manageOrdersByTags) {
			checkImmutable();
			checkAndSetChangedValue("manageOrdersByTags", m_manageOrdersByTags, manageOrdersByTags,
					v -> m_manageOrdersByTags = v);
		}

		/**
		 * When this flag is set the orders are grouped by tags
		 */
		public Boolean getManageOrdersByTags() {
			return m_manageOrdersByTags;
		}

		public void setMergeBTOItemsOnAdd(Boolean mergeBTOItemsOnAdd) {
			checkImmutable();
			checkAndSetChangedValue("mergeBTOItemsOnAdd", m_mergeBTOItemsOnAdd, mergeBTOItemsOnAdd,
					v -> m_mergeBTOItemsOnAdd = v);
		}

		/**
		 * When this flag is set the merging by match by BTO items is enabled
		 */
		public Boolean getMergeBTOItemsOnAdd() {
			return m_mergeBTOItemsOnAdd;
		}

		public void setPackageScale(IDORef<Device2, WeighingService> packageScale){
        checkImmutable();
        checkAndSetChangedValue("packageScale", m_packageScale, packageScale,  v -> m_packageScale = v);
    }

    /**
     * The default scale device to use when buyers put their own items into a package.
     */

    public IDORef<Device2, WeighingService> getPackageScale() {
        return m_packageScale;
    }

    /**
     * Where to produce pick list slips in the assembly location.
     */
    public void setPagePrinter(IDORef<Device2, PrintingService> pagePrinter) {
        checkImmutable();
        checkAndSetChangedValue("pagePrinter", m_pagePrinter,
                pagePrinter, v -> m_pagePrinter = v);
    }

    /**
     * Where to produce pick list slips in the assembly location.
     */
    public IDORef<Device2, PrintingService> getPagePrinter() {
        return m_pagePrinter;
    }

    /**
     * Accepts a reference to any subtype of AbstractPaymentTransactionService. getPaymentDevice
     * returns it with the same wildcard, so the concrete service type is not kept in the
     * signature.
     */
    public void setPaymentDevice(IDORef<Device2, ? extends AbstractPaymentTransactionService> paymentDevice){
        checkImmutable();
        checkAndSetChangedValue("paymentDevice", m_paymentDevice, paymentDevice,  v -> m_paymentDevice = v);
    }

    /**
     * The device handshaking with the payment gateway. May be null.
     */

    public IDORef<Device2, ? extends AbstractPaymentTransactionService> getPaymentDevice() {
        return m_paymentDevice;
    }

    /**
     * The assembly locations for pickup orders.
     */

    public DataSet<PDORef<AssemblyLocation>> getPickupAssemblyLocations() {
        return m_pickupAssemblyLocations;
    }

    /**
     * The printers on which pickup slips are printed.
     */

    public DataSet<IDORef<Device2, PrintingService>> getPickupSlipPrinters() {
        return m_pickupSlipPrinters;
    }

    /**
     * Replaces the whole set reference. Any set a caller got earlier from getPickupTypes is left
     * as it was and is no longer the one this configuration holds.
     */
    public void setPickupTypes(DataEnumSet<PickupType> pickupTypes){
        checkImmutable();
        checkAndSetChangedValue("pickupTypes", m_pickupTypes, pickupTypes,  v -> m_pickupTypes = v);
    }

    /**
     * The parameter name does not match what is written. The value goes into m_receiptIsRequired
     * under the key "receiptIsRequired".
     */
    public void setReceiptIsRequired(Boolean printReceiptAutomatically) {
        checkImmutable();
        checkAndSetChangedValue("receiptIsRequired", m_receiptIsRequired,
                printReceiptAutomatically, v -> m_receiptIsRequired = v);
    }

    /**
     * If it is specified the receipt dialog must be shown when an order is paid
     */
    public Boolean getReceiptIsRequired() {
        return m_receiptIsRequired;
    }

    public void setReceiptPrinter(IDORef<Device2, PrintingService> receiptPrinter){
        checkImmutable();
        checkAndSetChangedValue("receiptPrinter", m_receiptPrinter, receiptPrinter,  v -> m_receiptPrinter = v);
    }

    /**
     * Printer on which to print the receipt after the sale. This is the receipt for the buyer.
     */
    public IDORef<Device2, PrintingService> getReceiptPrinter() {
        return m_receiptPrinter;
    }

    public void setReceiptPrintingOffByDefault(Boolean receiptPrintingOffByDefault) {
        checkImmutable();
        checkAndSetChangedValue("receiptPrintingOffByDefault", m_receiptPrintingOffByDefault, receiptPrintingOffByDefault, v -> m_receiptPrintingOffByDefault = v);
    }

    /**
     * It prevents from printing a receipt on computer configured to it.
     */
    public Boolean getReceiptPrintingOffByDefault() {
        return m_receiptPrintingOffByDefault;
    }

    /**
     * The definitions of the registers of this branch.
     * There is always a default definition.
     */
    public DataSetWithDefaults<CashRegisterDefinition> getRegisterDefinitions() {
        return m_registerDefinitions;
    }

    /**
     * The register number.
     */
    public Long getRegisterNumber() {
        // A Long, so the number can be null. Unboxing a null into a long throws
        // NullPointerException.
        return m_registerNumber;
    }

    /**
     * The AES secret key as a HEX string, used to sign RKSV transactions.
     */
    public String getRksvAESKeyBytes() {
        // Returned exactly as stored, without parsing or a copy into a byte array.
        return m_rksvAESKeyBytes;
    }

    public void setSalesChannel(PDORef<InternalSalesChannel> salesChannel){
        checkImmutable();
        checkAndSetChangedValue("salesChannel", m_salesChannel, salesChannel,  v -> m_salesChannel = v);
    }

    /**
     * The sales channel through which the purchases on this device are processed.
     */
    public PDORef<InternalSalesChannel> getSalesChannel() {
        return m_salesChannel;
    }

    /**
     * Replaces the whole set reference, as setPickupTypes does. A set taken from getSalesTypes
     * beforehand stays the old instance.
     */
    public void setSalesTypes(DataEnumSet<SalesType> salesTypes){
        checkImmutable();
        checkAndSetChangedValue("salesTypes", m_salesTypes, salesTypes,  v -> m_salesTypes = v);
    }

    public DataEnumSet<SalesType> getSalesTypes() {
        return m_salesTypes;
    }

    /**
     * Only the time of day is held here. This class does not act on it; whatever performs the
     * reboot reads it through the getter.
     */
    public void setSelfServiceDeviceRebootTime(Time selfServiceDeviceRebootTime) {
        checkImmutable();
        checkAndSetChangedValue("selfServiceDeviceRebootTime", m_selfServiceDeviceRebootTime,
                selfServiceDeviceRebootTime, v -> m_selfServiceDeviceRebootTime = v);
    }

    /**
     * The cash register automatically reboots every day at the specified time.
     */
    public Time getSelfServiceDeviceRebootTime() {
        return m_selfServiceDeviceRebootTime;
    }

    /**
     * Stored as Money with its own currency. This class does not compare it with m_defaultCurrency
     * or with m_creditLimitPerInvoice.
     */
    public void setSelfServiceOrderAmountLimit(Money selfServiceOrderAmountLimit) {
        checkImmutable();
        checkAndSetChangedValue("selfServiceOrderAmountLimit", m_selfServiceOrderAmountLimit,
                selfServiceOrderAmountLimit, v -> m_selfServiceOrderAmountLimit = v);
    }

    /**
     * Maximum hard limit on order amount for a single order on a self service station.
     */
    public Money getSelfServiceOrderAmountLimit() {
        return m_selfServiceOrderAmountLimit;
    }

    public void setServiceLocations(ServiceLocationAndAreas serviceLocations) {
        checkImmutable();
        checkAndSetChangedValue("serviceLocations", m_serviceLocations, serviceLocations, v -> m_serviceLocations = v);
    }

    /**
     * The areas in which this register is used.
     */
    public ServiceLocationAndAreas getServiceLocations() {
        return m_serviceLocations;
    }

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

   public BatchableQueueableCommand<Void, Void> getSetUsesReservationsCommand(Boolean usesReservations) {
      // The raw Map lets values of any type share one map. HashMap accepts null values, so a null
      // argument is stored under its key rather than rejected.
      Map parameters = new HashMap<>();
      parameters.put("usesReservations", usesReservations);
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
         "n4.metacompany.devices.SetUsesReservationsCommand", PersistenceOperation.OTHER, "setUsesReservations",
         true, parameters, new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});
      // The same argument goes in twice: once in the parameter map and once as the single apply
      // parameter.
      command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, usesReservations)});
      return command;
   }

   public BatchableQueueableCommand<Void, Void> getSetStartWithActiveOrderCommand(Boolean startWithActiveOrder) {
      Map parameters = new HashMap<>();
      parameters.put("startWithActiveOrder", startWithActiveOrder);
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
         "n4.metacompany.devices.SetStartWithActiveOrderCommand", PersistenceOperation.OTHER,
         "setStartWithActiveOrder", true, parameters, new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});
      command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, startWithActiveOrder)});
      return command;
   }

   public BatchableQueueableCommand<Void, Void> getSetMergeBTOItemsOnAddCommand(Boolean mergeBTOItemsOnAdd) {
      Map parameters = new HashMap<>();
      parameters.put("mergeBTOItemsOnAdd", mergeBTOItemsOnAdd);
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
         "n4.metacompany.devices.SetMergeBTOItemsOnAddCommand", PersistenceOperation.OTHER,
         "setMergeBTOItemsOnAdd", true, parameters, new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});
      command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, mergeBTOItemsOnAdd)});
      return command;
   }

   public BatchableQueueableCommand<Void, Void> getSetAllowPayLaterWithoutContactCommand(Boolean allowPayLaterWithoutContact) {
      Map parameters = new HashMap<>();
      parameters.put("allowPayLaterWithoutContact", allowPayLaterWithoutContact);
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
         "n4.metacompany.devices.SetAllowPayLaterWithoutContactCommand", PersistenceOperation.OTHER,
         "setAllowPayLaterWithoutContact", true, parameters,
         new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});
      command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, allowPayLaterWithoutContact)});
      return command;
   }

   public BatchableQueueableCommand<Void, Void> getSetCreditLimitPerInvoiceCommand(Money creditLimitPerInvoice) {
      Map parameters = new HashMap<>();
      parameters.put("creditLimitPerInvoice", creditLimitPerInvoice);
      // No apply parameters are set here, so the value travels only in the parameter map.
      return new BatchableQueueableCommand<>(this, "n4.metacompany.devices.SetCreditLimitPerInvoiceCommand",
         PersistenceOperation.OTHER, "setCreditLimitPerInvoice", true, parameters,
         new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});
   }

   /**
    * The assembly-location commands use the n4.metacompany.saleschannel.devices name prefix, while
    * the other setters here use n4.metacompany.devices. The name string has to be kept exactly as
    * written.
    */
   public BatchableQueueableCommand<Void, Void> getUpdateBtoAssemblyLocationsCommand(DataList<SetOperation<PDORef<AssemblyLocation>>> operations) {
      Map parameters = new HashMap<>();
      // An empty operations list is not rejected here and still produces a command.
      parameters.put("operations", operations);
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
         "n4.metacompany.saleschannel.devices.UpdateBtoAssemblyLocationsCommand", PersistenceOperation.OTHER,
         "updateBtoAssemblyLocations", true, parameters, new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});
      command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, operations)});
      return command;
   }

   public BatchableQueueableCommand<Void, Void> getUpdateDeliveryAssemblyLocationsCommand(DataList<SetOperation<PDORef<AssemblyLocation>>> operations) {
      Map parameters = new HashMap<>();
      parameters.put("operations", operations);
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
         "n4.metacompany.saleschannel.devices.UpdateDeliveryAssemblyLocationsCommand",
         PersistenceOperation.OTHER, "updateDeliveryAssemblyLocations", true, parameters,
         new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});
      command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, operations)});
      return command;
   }

   public BatchableQueueableCommand<Void, Void> getUpdatePickupAssemblyLocationsCommand(DataList<SetOperation<PDORef<AssemblyLocation>>> operations) {
      Map parameters = new HashMap<>();
      parameters.put("operations", operations);
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
         "n4.metacompany.saleschannel.devices.UpdatePickupAssemblyLocationsCommand", PersistenceOperation.OTHER,
         "updatePickupAssemblyLocations", true, parameters,
         new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});
      command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, operations)});
      return command;
   }

   public BatchableQueueableCommand<Void, Void> getSetServiceLocationsCommand(ServiceLocationAndAreas serviceLocations) {
      Map parameters = new HashMap<>();
      parameters.put("serviceLocations", serviceLocations);
      // No apply parameters are set, so serviceLocations is carried only in the map.
      return new BatchableQueueableCommand<>(this, "n4.metacompany.devices.SetServiceLocationsCommand",
         PersistenceOperation.OTHER, "setServiceLocations", true, parameters,
         new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});
   }

   public BatchableQueueableCommand<Void, Void> getSetCashRegisterTypeCommand(CashRegisterType cashRegisterType) {
      Map parameters = new HashMap<>();
      parameters.put("cashRegisterType", cashRegisterType);
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
         "n4.metacompany.devices.SetCashRegisterTypeCommand", PersistenceOperation.OTHER, "setCashRegisterType",
         true, parameters, new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});
      // The array holds two entries. One is the passed type. The other takes its value dynamically
      // from "THIS.cashRegisterType" under the key "cashRegisterType".
      command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, cashRegisterType),
         ApplyCommandParameter.withDynamicValue(256, "THIS.cashRegisterType", "cashRegisterType")});
      return command;
   }

   public BatchableQueueableCommand<Void, Void> getSetAllowedScreenAspectRatiosCommand(DataEnumSet<ScreenAspectRatio> allowedScreenAspectRatios) {
      Map parameters = new HashMap<>();
      parameters.put("allowedScreenAspectRatios", allowedScreenAspectRatios);
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
         "n4.metacompany.devices.SetAllowedScreenAspectRatiosCommand", PersistenceOperation.OTHER,
         "setAllowedScreenAspectRatios", true, parameters,
         new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});
      // Same two-entry pattern as getSetCashRegisterTypeCommand, with the dynamic value read from
      // "THIS.allowedScreenAspectRatios".
      command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, allowedScreenAspectRatios),
         ApplyCommandParameter.withDynamicValue(256, "THIS.allowedScreenAspectRatios",
            "allowedScreenAspectRatios")});
      return command;
   }

   public BatchableQueueableCommand<Void, Void> getUpdateRegisterDefinitionsSetCommand(DataList<SetOperation<CashRegisterDefinition>> setOperations) {
      Map parameters = new HashMap<>();
      // The key is "operations", not the Java parameter name setOperations.
      parameters.put("operations", setOperations);
      // This constructor call passes no permission group array, unlike most builders in this
      // class.
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
         "n4.metacompany.devices.UpdateRegisterDefinitionsSetCommand", PersistenceOperation.OTHER,
         "updateRegisterDefinitionsSet", true, parameters);
      command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, setOperations)});
      return command;
   }

   public BatchableQueueableCommand<Void, Void> getUpdateFloorPlanDefinitionsSetCommand(DataList<SetOperation<FloorPlanDefinition>> operations) {
      Map parameters = new HashMap<>();
      parameters.put("operations", operations);
      // The command name uses the form
      // "commands.CashRegisterService_updateFloorPlanDefinitionsSet" rather than a name ending in
      // Command. Keep it verbatim.
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
         "n4.metacompany.devices.commands.CashRegisterService_updateFloorPlanDefinitionsSet",
         PersistenceOperation.OTHER, "updateFloorPlanDefinitionsSet", true, parameters,
         new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});
      command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, operations)});
      return command;
   }

   public BatchableQueueableCommand<Void, Void> getSetCategoryBrowserDefinitionCommand(CategoryBrowserDefinition categoryBrowserDefinition) {
      Map parameters = new HashMap<>();
      parameters.put("categoryBrowserDefinition", categoryBrowserDefinition);
      // Like getUpdateRegisterDefinitionsSetCommand, this passes no permission group array.
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
         "n4.metacompany.devices.SetCategoryBrowserDefinitionCommand", PersistenceOperation.OTHER,
         "setCategoryBrowserDefinition", true, parameters);
      command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, categoryBrowserDefinition)});
      return command;
   }

   /**
    * cashDrawer and paymentDevice accept any subtype of their service through the wildcard bound.
    * The other references are fixed to one service type.
    */
   public BatchableQueueableCommand<Void, Void> getSetOtherServicesCommand(IDORef<Device2, DeviceService> customerDisplay,
                                                                           IDORef<Device2, ? extends CashDeviceService> cashDrawer,
                                                                           IDORef<Device2, ? extends AbstractPaymentTransactionService> paymentDevice,
                                                                           IDORef<Device2, PrintingService> pagePrinter, IDORef<Device2, PrintingService> receiptPrinter,
                                                                           IDORef<Device2, BarcodeScanningService> barcodeScanner, IDORef<Device2, WeighingService> checkoutScale,
                                                                           IDORef<Device2, WeighingService> packageScale) {
      Map parameters = new HashMap<>();
      // All eight device references go into the map on every call, null or not, so each slot is
      // always present as a key.
      parameters.put("customerDisplay", customerDisplay);
      parameters.put("cashDrawer", cashDrawer);
      parameters.put("paymentDevice", paymentDevice);
      parameters.put("pagePrinter", pagePrinter);
      parameters.put("receiptPrinter", receiptPrinter);
      parameters.put("barcodeScanner", barcodeScanner);
      parameters.put("checkoutScale", checkoutScale);
      parameters.put("packageScale", packageScale);
      return new BatchableQueueableCommand<>(this, "n4.metacompany.devices.SetOtherServicesCommand",
         PersistenceOperation.OTHER, "setOtherServices", true, parameters,
         new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});
   }

   public BatchableQueueableCommand<Void, Void> getUpdatePickupSlipPrintersCommand(DataList<SetOperation<IDORef<Device2, PrintingService>>> operations) {
      Map parameters = new HashMap<>();
      parameters.put("operations", operations);
      // No permission group array is passed here either.
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
         "n4.metacompany.devices.UpdatePickupSlipPrintersCommand", PersistenceOperation.OTHER,
         "updatePickupSlipPrinters", true, parameters);
      command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, operations)});
      return command;
   }

   public BatchableQueueableCommand<Void, Void> getSetSalesChannelCommand(PDORef<InternalSalesChannel> salesChannel) {
      Map parameters = new HashMap<>();
      parameters.put("salesChannel", salesChannel);
      // No apply parameters are set, so the sales channel reference is carried only in the map.
      return new BatchableQueueableCommand<>(this, "n4.metacompany.devices.SetSalesChannelCommand",
         PersistenceOperation.OTHER, "setSalesChannel", true, parameters,
         new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});
   }

   public BatchableQueueableCommand<Void, Void> getStartCashManagementCommand() {
      // The map stays empty, but it is still a new instance per call, so the command carries no
      // arguments.
      HashMap parameters = new HashMap<>();
      return new BatchableQueueableCommand<>(this, "n4.metacompany.devices.StartCashManagementCommand",
         PersistenceOperation.OTHER, "startCashManagement", true, parameters,
         new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});
   }

   /**
    * Both overloads create the same endCashManagement command. This one adds "countingProtocol" to
    * the map, but only manualBalance is passed as an apply parameter.
    */
   public BatchableQueueableCommand<Void, Void> getEndCashManagementCommand(Money manualBalance, DataList<CountingProtocolEntry> countingProtocol) {
      Map parameters = new HashMap<>();
      parameters.put("manualBalance", manualBalance);
      parameters.put("countingProtocol", countingProtocol);
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
         "n4.metacompany.devices.EndCashManagementCommand", PersistenceOperation.OTHER, "endCashManagement",
         true, parameters, new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});
      command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, manualBalance)});
      return command;
   }

   public BatchableQueueableCommand<Void, Void> getEndCashManagementCommand(Money manualBalance) {
      Map parameters = new HashMap<>();
      // Without a counting protocol, the "countingProtocol" key is absent from the map rather than
      // present with a null value.
      parameters.put("manualBalance", manualBalance);
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
         "n4.metacompany.devices.EndCashManagementCommand", PersistenceOperation.OTHER, "endCashManagement",
         true, parameters, new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});
      command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, manualBalance)});
      return command;
   }

   // Device commands

   public SecondaryBatchQueueCommand<Void, Void> getActivateCommand() {
      // This is the only builder here that returns a SecondaryBatchQueueCommand. Callers receive
      // that type, not BatchableQueueableCommand.
      HashMap parameters = new HashMap<>();
      return new SecondaryBatchQueueCommand<>(this, "n4.metacompany.devices.ActivateCashRegisterCommand",
         PersistenceOperation.OTHER, "activate", true, parameters,
         new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});
   }

   public BatchableQueueableCommand<Void, Void> getMigrateCommand() {
      HashMap parameters = new HashMap<>();
      return new BatchableQueueableCommand<>(this, "n4.metacompany.devices.MigrateCashRegisterCommand",
         PersistenceOperation.OTHER, "migrate", true, parameters,
         new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});
   }

   public BatchableQueueableCommand<Void, Void> getDecommissionCommand() {
      HashMap parameters = new HashMap<>();
      return new BatchableQueueableCommand<>(this, "n4.metacompany.devices.DecommissionCashRegisterCommand",
         PersistenceOperation.OTHER, "decommission", true, parameters,
         new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});
   }

   /**
    * Although deprecated, this still builds its own command. It uses DecommissionDeviceCommand
    * with operation "decommissionDevice", which differs in both name and operation from
    * getDecommissionCommand.
    */
   @Deprecated
   public BatchableQueueableCommand<Void, Void> getDecommissionDeviceCommand() {
      HashMap parameters = new HashMap<>();
      return new BatchableQueueableCommand<>(this, "n4.metacompany.devices.DecommissionDeviceCommand",
         PersistenceOperation.OTHER, "decommissionDevice", true, parameters,
         new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});
   }

   public BatchableQueueableCommand<Void, Void> getSetSelfServiceOrderAmountLimitCommand(Money selfServiceOrderAmountLimit) {
      Map parameters = new HashMap<>();
      parameters.put("selfServiceOrderAmountLimit", selfServiceOrderAmountLimit);
      // No apply parameters are set, so the limit is carried only in the map.
      return new BatchableQueueableCommand<>(this, "n4.metacompany.devices.SetSelfServiceOrderAmountLimitCommand",
         PersistenceOperation.OTHER, "setSelfServiceOrderAmountLimit", true, parameters,
         new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});
   }

   public BatchableQueueableCommand<Void, Void> getSetSelfServiceDeviceRebootTimeCommand(Time selfServiceDeviceRebootTime) {
      Map parameters = new HashMap<>();
      parameters.put("selfServiceDeviceRebootTime", selfServiceDeviceRebootTime);
      // No apply parameters are set, so the reboot time is carried only in the map.
      return new BatchableQueueableCommand<>(this, "n4.metacompany.devices.SetSelfServiceDeviceRebootTimeCommand",
         PersistenceOperation.OTHER, "setSelfServiceDeviceRebootTime", true, parameters,
         new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});
   }

   public BatchableQueueableCommand<Void, Void> getSetAssemblySlipConfigurationCommand(AssemblySlipConfiguration assemblySlipConfiguration) {
      Map parameters = new HashMap<>();
      parameters.put("assemblySlipConfiguration", assemblySlipConfiguration);
      return new BatchableQueueableCommand<>(this, "n4.metacompany.devices.SetAssemblySlipConfigurationCommand",
         PersistenceOperation.OTHER, "setAssemblySlipConfiguration", true, parameters,
         new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});
   }

   public BatchableQueueableCommand<Void, Void> getSetAllowedPaymentsCommand(Boolean allowAccountPayments, Boolean allowManualCardPayments, Boolean allowGiftCardPayments,
                                                                             Boolean allowPayLater) {
      Map parameters = new HashMap<>();
      // The four payment flags are sent together in one command. Each key is put even when its
      // value is null, so the command always carries all four.
      parameters.put("allowAccountPayments", allowAccountPayments);
      parameters.put("allowManualCardPayments", allowManualCardPayments);
      parameters.put("allowGiftCardPayments", allowGiftCardPayments);
      parameters.put("allowPayLater", allowPayLater);
      return new BatchableQueueableCommand<>(this, "n4.metacompany.devices.SetAllowedPaymentsCommand",
         PersistenceOperation.OTHER, "setAllowedPayments", true, parameters,
         new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});
   }

   public BatchableQueueableCommand<Void, Void> getSetEnableTipCommand(Boolean enableTipForCashPayments, Boolean enableTipForAccountPayments, Boolean enableTipForGiftCardPayments, Boolean enableTipForManualCardPayments, Boolean enableCashierCanInputTipForCardPayments) {
      Map parameters = new HashMap<>();
      // The five tip flags are sent together in one command. Each key is put even when its value
      // is null, so the command always carries all five.
      parameters.put("enableTipForCashPayments", enableTipForCashPayments);
      parameters.put("enableTipForAccountPayments", enableTipForAccountPayments);
      parameters.put("enableTipForGiftCardPayments", enableTipForGiftCardPayments);
      parameters.put("enableTipForManualCardPayments", enableTipForManualCardPayments);
      parameters.put("enableCashierCanInputTipForCardPayments", enableCashierCanInputTipForCardPayments);
      return new BatchableQueueableCommand<>(this, "n4.metacompany.devices.SetEnableTipCommand",
         PersistenceOperation.OTHER, "setEnableTip", true, parameters,
         new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});
   }

   public BatchableQueueableCommand<Void, Void> getSetLockScreenAfterUserCardPaymentCommand(Boolean lockScreenAfterUserCardPayment) {
      Map parameters = new HashMap<>();
      parameters.put("lockScreenAfterUserCardPayment", lockScreenAfterUserCardPayment);
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
         "n4.metacompany.devices.SetLockScreenAfterUserCardPaymentCommand", PersistenceOperation.OTHER,
         "setLockScreenAfterUserCardPayment", true, parameters,
         new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});
      command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, lockScreenAfterUserCardPayment)});
      return command;
   }

   public BatchableQueueableCommand<Void, Void> getSetReceiptIsRequiredCommand(Boolean receiptIsRequired) {
      Map parameters = new HashMap<>();
      parameters.put("receiptIsRequired", receiptIsRequired);
      // This passes false where every other builder in this class passes true. It also uses the
      // constructor without a permission group array.
      return new BatchableQueueableCommand<>(this, "n4.metacompany.devices.SetReceiptIsRequiredCommand",
         PersistenceOperation.OTHER, "setReceiptIsRequired", false, parameters);
   }

   /**
    * This is the typed form of getDOReference and uses the same CashRegisterServiceDORef class
    * token. The cast holds only as long as _getDOReference returns an instance of the class it is
    * given. create is passed through unchanged.
    */
   public CashRegisterServiceDORef getCashRegisterServiceDOReference(boolean reduced) {
      return (CashRegisterServiceDORef)_getDOReference(CashRegisterServiceDORef.class, reduced);
   }

   /**
    * This override shares its class token with getCashRegisterServiceDOReference, so both methods
    * resolve the same kind of reference. Callers needing the concrete reference type should use
    * the typed method.
    */
   @Override
   public IDORef<Device2, CashRegisterService> getDOReference(boolean reduced) {
      return _getDOReference(CashRegisterServiceDORef.class, reduced);
   }

   /**
    * Each nullable field is written only when it is set, so a null field leaves its key out of the
    * output entirely; a reader sees no key rather than an explicit null. Keys are emitted in a
    * fixed order that roughly follows the field names alphabetically, and the final collection
    * fields are interleaved at their alphabetical position.
    */
   @Override
   protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
      // The same null-guard pattern repeats for every nullable field below. Each key string must
      // match the field name without "m_", because that name is the key readers look up.
      if (null != m_allowAccountPayments)
         serializer.serializeValue("allowAccountPayments", m_allowAccountPayments);
      if (null != m_allowGiftCardPayments)
         serializer.serializeValue("allowGiftCardPayments", m_allowGiftCardPayments);
      if (null != m_allowManualCardPayments)
         serializer.serializeValue("allowManualCardPayments", m_allowManualCardPayments);
      if (null != m_allowPayLater)
         serializer.serializeValue("allowPayLater", m_allowPayLater);
      if (null != m_allowPayLaterWithoutContact)
         serializer.serializeValue("allowPayLaterWithoutContact", m_allowPayLaterWithoutContact);
      if (null != m_allowTakeAway)
         serializer.serializeValue("allowTakeAway", m_allowTakeAway);

      if (null != m_allowedScreenAspectRatios)
         serializer.serializeValue("allowedScreenAspectRatios", m_allowedScreenAspectRatios);
      if (null != m_assemblySlipConfiguration)
         serializer.serializeValue("assemblySlipConfiguration", m_assemblySlipConfiguration);
      if (null != m_barcodeScanner)
         serializer.serializeValue("barcodeScanner", m_barcodeScanner);

      // The final collection fields are written without a null check, so their keys appear in
      // every output of this class regardless of content. Adding a null guard here would change
      // the set of keys readers can rely on.
      serializer.serializeValue("btoAssemblyLocations", m_btoAssemblyLocations);

      if (null != m_cashAccount)
         serializer.serializeValue("cashAccount", m_cashAccount);
      if (null != m_cashDrawer)
         serializer.serializeValue("cashDrawer", m_cashDrawer);
      if (null != m_cashRegisterID)
         serializer.serializeValue("cashRegisterID", m_cashRegisterID);
      if (null != m_cashRegisterType)
         serializer.serializeValue("cashRegisterType", m_cashRegisterType);
      if (null != m_categoryBrowserDefinition)
         serializer.serializeValue("categoryBrowserDefinition", m_categoryBrowserDefinition);
      if (null != m_checkoutScale)
         serializer.serializeValue("checkoutScale", m_checkoutScale);
      if (null != m_creditLimitPerInvoice)
         serializer.serializeValue("creditLimitPerInvoice", m_creditLimitPerInvoice);
      if (null != m_customDiscountsAvailable)
         serializer.serializeValue("customDiscountsAvailable", m_customDiscountsAvailable);
      if (null != m_customerDisplay)
         serializer.serializeValue("customerDisplay", m_customerDisplay);
      if (null != m_defaultCurrency)
         serializer.serializeValue("defaultCurrency", m_defaultCurrency);
      if (null != m_defaultPickupType)
         serializer.serializeValue("defaultPickupType", m_defaultPickupType);
      if (null != m_defaultSalesType)
         serializer.serializeValue("defaultSalesType", m_defaultSalesType);

      serializer.serializeValue("deliveryAssemblyLocations", m_deliveryAssemblyLocations);

      if (null != m_deviceAccount)
         serializer.serializeValue("deviceAccount", m_deviceAccount);
      if (null != m_diningOptionDefault)
         serializer.serializeValue("diningOptionDefault", m_diningOptionDefault);
      if (null != m_enableCashierCanInputTipForCardPayments)
         serializer.serializeValue("enableCashierCanInputTipForCardPayments", m_enableCashierCanInputTipForCardPayments);
      if (null != m_enableTipForAccountPayments)
         serializer.serializeValue("enableTipForAccountPayments", m_enableTipForAccountPayments);
      if (null != m_enableTipForCashPayments)
         serializer.serializeValue("enableTipForCashPayments", m_enableTipForCashPayments);
      if (null != m_enableTipForGiftCardPayments)
         serializer.serializeValue("enableTipForGiftCardPayments", m_enableTipForGiftCardPayments);
      if (null != m_enableTipForManualCardPayments)
         serializer.serializeValue("enableTipForManualCardPayments", m_enableTipForManualCardPayments);
      if (null != m_enforceTakeAwaySelection)
         serializer.serializeValue("enforceTakeAwaySelection", m_enforceTakeAwaySelection);
      if (null != m_explicitlyCloseOrdersInProcessingRegister)
         serializer.serializeValue("explicitlyCloseOrdersInProcessingRegister", m_explicitlyCloseOrdersInProcessingRegister);

      serializer.serializeValue("floorPlanDefinitions", m_floorPlanDefinitions);

      if (null != m_hasCourseManagement)
         serializer.serializeValue("hasCourseManagement", m_hasCourseManagement);
      if (null != m_hasInhouseConsumption)
         serializer.serializeValue("hasInhouseConsumption", m_hasInhouseConsumption);
      if (null != m_hasManagedCashContainer)
         serializer.serializeValue("hasManagedCashContainer", m_hasManagedCashContainer);
      if (null != m_hasTipping)
         serializer.serializeValue("hasTipping", m_hasTipping);
      if (null != m_lockScreenAfterUserCardPayment)
         serializer.serializeValue("lockScreenAfterUserCardPayment", m_lockScreenAfterUserCardPayment);
      if (null != m_manageOrdersByTags)
         serializer.serializeValue("manageOrdersByTags", m_manageOrdersByTags);
      if (null != m_mergeBTOItemsOnAdd)
         serializer.serializeValue("mergeBTOItemsOnAdd", m_mergeBTOItemsOnAdd);
      if (null != m_packageScale)
         serializer.serializeValue("packageScale", m_packageScale);
      if (null != m_pagePrinter)
         serializer.serializeValue("pagePrinter", m_pagePrinter);
      if (null != m_paymentDevice)
         serializer.serializeValue("paymentDevice", m_paymentDevice);

      serializer.serializeValue("pickupAssemblyLocations", m_pickupAssemblyLocations);
      serializer.serializeValue("pickupSlipPrinters", m_pickupSlipPrinters);

      if (null != m_pickupTypes)
         serializer.serializeValue("pickupTypes", m_pickupTypes);
      if (null != m_receiptIsRequired)
         serializer.serializeValue("receiptIsRequired", m_receiptIsRequired);
      if (null != m_receiptPrinter)
         serializer.serializeValue("receiptPrinter", m_receiptPrinter);
      if (null != m_receiptPrintingOffByDefault)
         serializer.serializeValue("receiptPrintingOffByDefault", m_receiptPrintingOffByDefault);

      serializer.serializeValue("registerDefinitions", m_registerDefinitions);

      if (null != m_registerNumber)
         serializer.serializeValue("registerNumber", m_registerNumber);
      if (null != m_rksvAESKeyBytes)
         serializer.serializeValue("rksvAESKeyBytes", m_rksvAESKeyBytes);
      if (null != m_salesChannel)
         serializer.serializeValue("salesChannel", m_salesChannel);
      if (null != m_salesTypes)
         serializer.serializeValue("salesTypes", m_salesTypes);
      if (null != m_selfServiceDeviceRebootTime)
         serializer.serializeValue("selfServiceDeviceRebootTime", m_selfServiceDeviceRebootTime);
      if (null != m_selfServiceOrderAmountLimit)
         serializer.serializeValue("selfServiceOrderAmountLimit", m_selfServiceOrderAmountLimit);
      if (null != m_serviceLocations)
         serializer.serializeValue("serviceLocations", m_serviceLocations);
      if (null != m_showGrossAmounts)
         serializer.serializeValue("showGrossAmounts", m_showGrossAmounts);
      if (null != m_showLineItemEditor)
         serializer.serializeValue("showLineItemEditor", m_showLineItemEditor);
      if (null != m_startWithActiveOrder)
         serializer.serializeValue("startWithActiveOrder", m_startWithActiveOrder);
      if (null != m_status)
         serializer.serializeValue("status", m_status);
      if (null != m_synchronizeBookingPeriods)
         serializer.serializeValue("synchronizeBookingPeriods", m_synchronizeBookingPeriods);
      if (null != m_takeAwayIsDefault)
         serializer.serializeValue("takeAwayIsDefault", m_takeAwayIsDefault);
      if (null != m_trackOTCDelivery)
         serializer.serializeValue("trackOTCDelivery", m_trackOTCDelivery);
      if (null != m_tracksOrderPerSeat)
         serializer.serializeValue("tracksOrderPerSeat", m_tracksOrderPerSeat);
      if (null != m_usesReservations)
         serializer.serializeValue("usesReservations", m_usesReservations);

      // This class's own keys come first and the inherited DeviceService keys follow. Moving this
      // call changes the key order in the output, not just the key set.
      super.serializeToNFON(serializer);
   }

   @Override
   public void toNFON(NFONSerializerAPI serializer) throws IOException {
      // The "@type" key is written before any field, so it is always the first key of this
      // object's output. The string is the type name readers see, so changing it changes what
      // existing readers will match against.
      serializer.serializeValue("@type", "n4.organization.devices.CashRegisterService");
      serializeToNFON(serializer);
   }

  /**
   * Command mappings for the attributes of CashRegisterService.
   * @return the attribute to command mapping of CashRegisterService
   */
  private static Mapping getClassCommandMappings() {
    // Entries follow case-sensitive String order of the attribute name. That is why
    // "allowTakeAway" comes before "allowedScreenAspectRatios" ('T' sorts before 'e'),
    // "customDiscountsAvailable" before "customerDisplay", and "trackOTCDelivery" before
    // "tracksOrderPerSeat".
    final Mapping result =
        new Mapping(new MappingEntry[]{new MappingEntry("allowAccountPayments",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetAllowedPaymentsCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "allowAccountPayments")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETALLOWEDPAYMENTS,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setAllowedPayments",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("allowGiftCardPayments",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetAllowedPaymentsCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "allowGiftCardPayments")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETALLOWEDPAYMENTS,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setAllowedPayments",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("allowManualCardPayments",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetAllowedPaymentsCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "allowManualCardPayments")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETALLOWEDPAYMENTS,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setAllowedPayments",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("allowPayLater",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetAllowedPaymentsCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "allowPayLater")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETALLOWEDPAYMENTS,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setAllowedPayments",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("allowPayLaterWithoutContact",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetAllowPayLaterWithoutContactCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "allowPayLaterWithoutContact")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETALLOWPAYLATERWITHOUTCONTACT,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setAllowPayLaterWithoutContact",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("allowTakeAway",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetAllowTakeAwayCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "allowTakeAway")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETALLOWTAKEAWAY,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setAllowTakeAway",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("allowedScreenAspectRatios",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetAllowedScreenAspectRatiosCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "allowedScreenAspectRatios")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETALLOWEDSCREENASPECTRATIOS,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setAllowedScreenAspectRatios",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("assemblySlipConfiguration",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetAssemblySlipConfigurationCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "assemblySlipConfiguration")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETASSEMBLYSLIPCONFIGURATION,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setAssemblySlipConfiguration",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("barcodeScanner",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetOtherServicesCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "barcodeScanner"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "customerDisplay",
                                                                                                                                                                                                                                          "customerDisplay"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "cashDrawer",
                                                                                                                                                                                                                                          "cashDrawer"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "paymentDevice",
                                                                                                                                                                                                                                          "paymentDevice"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "pagePrinter",
                                                                                                                                                                                                                                          "pagePrinter"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "receiptPrinter",
                                                                                                                                                                                                                                          "receiptPrinter"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "checkoutScale",
                                                                                                                                                                                                                                          "checkoutScale"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "packageScale",
                                                                                                                                                                                                                                          "packageScale")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETOTHERSERVICES,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setOtherServices",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("btoAssemblyLocations",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.SET,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.saleschannel.devices.UpdateBtoAssemblyLocationsCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "operations")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_UPDATEBTOASSEMBLYLOCATIONS,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "updateBtoAssemblyLocations",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("cashAccount",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetCashAccountCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "cashAccount")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETCASHACCOUNT,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setCashAccount",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      s_allowedSecondaryCommands_setCashAccount)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("cashDrawer",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetOtherServicesCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "cashDrawer"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "customerDisplay",
                                                                                                                                                                                                                                          "customerDisplay"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "paymentDevice",
                                                                                                                                                                                                                                          "paymentDevice"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "pagePrinter",
                                                                                                                                                                                                                                          "pagePrinter"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "receiptPrinter",
                                                                                                                                                                                                                                          "receiptPrinter"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "barcodeScanner",
                                                                                                                                                                                                                                          "barcodeScanner"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "checkoutScale",
                                                                                                                                                                                                                                          "checkoutScale"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "packageScale",
                                                                                                                                                                                                                                          "packageScale")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETOTHERSERVICES,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setOtherServices",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("cashRegisterType",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetCashRegisterTypeCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "cashRegisterType")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETCASHREGISTERTYPE,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setCashRegisterType",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("categoryBrowserDefinition",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetCategoryBrowserDefinitionCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "categoryBrowserDefinition")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETCATEGORYBROWSERDEFINITION,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setCategoryBrowserDefinition",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("checkoutScale",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetOtherServicesCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "checkoutScale"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "customerDisplay",
                                                                                                                                                                                                                                          "customerDisplay"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "cashDrawer",
                                                                                                                                                                                                                                          "cashDrawer"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "paymentDevice",
                                                                                                                                                                                                                                          "paymentDevice"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "pagePrinter",
                                                                                                                                                                                                                                          "pagePrinter"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "receiptPrinter",
                                                                                                                                                                                                                                          "receiptPrinter"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "barcodeScanner",
                                                                                                                                                                                                                                          "barcodeScanner"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "packageScale",
                                                                                                                                                                                                                                          "packageScale")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETOTHERSERVICES,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setOtherServices",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("creditLimitPerInvoice",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetCreditLimitPerInvoiceCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "creditLimitPerInvoice")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETCREDITLIMITPERINVOICE,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setCreditLimitPerInvoice",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("customDiscountsAvailable",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetRegisterFlagsCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "customDiscountsAvailable")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETREGISTERFLAGS,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setRegisterFlags",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("customerDisplay",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetOtherServicesCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "customerDisplay"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "cashDrawer",
                                                                                                                                                                                                                                          "cashDrawer"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "paymentDevice",
                                                                                                                                                                                                                                          "paymentDevice"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "pagePrinter",
                                                                                                                                                                                                                                          "pagePrinter"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "receiptPrinter",
                                                                                                                                                                                                                                          "receiptPrinter"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "barcodeScanner",
                                                                                                                                                                                                                                          "barcodeScanner"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "checkoutScale",
                                                                                                                                                                                                                                          "checkoutScale"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "packageScale",
                                                                                                                                                                                                                                          "packageScale")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETOTHERSERVICES,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setOtherServices",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("defaultCurrency",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetDefaultCurrencyCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "defaultCurrency")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETDEFAULTCURRENCY,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setDefaultCurrency",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("defaultPickupType",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetDefaultPickupTypeCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "defaultPickupType")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETDEFAULTPICKUPTYPE,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setDefaultPickupType",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("defaultSalesType",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetDefaultSalesTypeCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "defaultSalesType")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETDEFAULTSALESTYPE,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setDefaultSalesType",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("deliveryAssemblyLocations",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.SET,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.saleschannel.devices.UpdateDeliveryAssemblyLocationsCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "operations")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_UPDATEDELIVERYASSEMBLYLOCATIONS,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "updateDeliveryAssemblyLocations",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("deviceAccount",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetDeviceAccountCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "deviceAccount")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETDEVICEACCOUNT,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setDeviceAccount",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      s_allowedSecondaryCommands_setDeviceAccount)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("diningOptionDefault",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetDiningOptionDefaultCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "diningOptionDefault")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETDININGOPTIONDEFAULT,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setDiningOptionDefault",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("enableCashierCanInputTipForCardPayments",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetEnableTipCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "enableCashierCanInputTipForCardPayments")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETENABLETIP,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setEnableTip",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("enableTipForAccountPayments",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetEnableTipCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "enableTipForAccountPayments")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETENABLETIP,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setEnableTip",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("enableTipForCashPayments",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetEnableTipCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "enableTipForCashPayments")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETENABLETIP,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setEnableTip",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("enableTipForGiftCardPayments",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetEnableTipCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "enableTipForGiftCardPayments")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETENABLETIP,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setEnableTip",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("enableTipForManualCardPayments",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetEnableTipCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "enableTipForManualCardPayments")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETENABLETIP,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setEnableTip",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("enforceTakeAwaySelection",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetEnforceTakeAwaySelectionCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "enforceTakeAwaySelection")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETENFORCETAKEAWAYSELECTION,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setEnforceTakeAwaySelection",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("explicitlyCloseOrdersInProcessingRegister",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetOrderFlagsConsumptionCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "explicitlyCloseOrdersInProcessingRegister"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "tracksOrderPerSeat",
                                                                                                                                                                                                                                          "tracksOrderPerSeat"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "hasCourseManagement",
                                                                                                                                                                                                                                          "hasCourseManagement")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETORDERFLAGS,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setOrderFlags",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("floorPlanDefinitions",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.SET,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.commands.CashRegisterService_updateFloorPlanDefinitionsSet",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "operations")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_UPDATEFLOORPLANDEFINITIONSSET,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "updateFloorPlanDefinitionsSet",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("hasCourseManagement",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetOrderFlagsConsumptionCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "hasCourseManagement"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "tracksOrderPerSeat",
                                                                                                                                                                                                                                          "tracksOrderPerSeat")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETORDERFLAGS,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setOrderFlags",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("hasInhouseConsumption",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetHasInhouseConsumptionCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "hasInhouseConsumption")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETHASINHOUSECONSUMPTION,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setHasInhouseConsumption",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("hasTipping",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetRegisterFlagsCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "hasTipping")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETREGISTERFLAGS,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setRegisterFlags",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("lockScreenAfterUserCardPayment",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetLockScreenAfterUserCardPaymentCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "lockScreenAfterUserCardPayment")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETLOCKSCREENAFTERUSERCARDPAYMENT,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setLockScreenAfterUserCardPayment",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("manageOrdersByTags",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetRegisterFlagsCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "manageOrdersByTags")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETREGISTERFLAGS,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setRegisterFlags",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("mergeBTOItemsOnAdd",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetMergeBTOItemsOnAddCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "mergeBTOItemsOnAdd")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETMERGEBTOITEMSONADD,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setMergeBTOItemsOnAdd",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("packageScale",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetOtherServicesCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "packageScale"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "customerDisplay",
                                                                                                                                                                                                                                          "customerDisplay"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "cashDrawer",
                                                                                                                                                                                                                                          "cashDrawer"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "paymentDevice",
                                                                                                                                                                                                                                          "paymentDevice"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "pagePrinter",
                                                                                                                                                                                                                                          "pagePrinter"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "receiptPrinter",
                                                                                                                                                                                                                                          "receiptPrinter"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "barcodeScanner",
                                                                                                                                                                                                                                          "barcodeScanner"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "checkoutScale",
                                                                                                                                                                                                                                          "checkoutScale")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETOTHERSERVICES,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setOtherServices",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("pagePrinter",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetOtherServicesCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "pagePrinter"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "customerDisplay",
                                                                                                                                                                                                                                          "customerDisplay"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "cashDrawer",
                                                                                                                                                                                                                                          "cashDrawer"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "paymentDevice",
                                                                                                                                                                                                                                          "paymentDevice"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "receiptPrinter",
                                                                                                                                                                                                                                          "receiptPrinter"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "barcodeScanner",
                                                                                                                                                                                                                                          "barcodeScanner"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "checkoutScale",
                                                                                                                                                                                                                                          "checkoutScale"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "packageScale",
                                                                                                                                                                                                                                          "packageScale")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETOTHERSERVICES,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setOtherServices",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("paymentDevice",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetOtherServicesCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "paymentDevice"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "customerDisplay",
                                                                                                                                                                                                                                          "customerDisplay"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "cashDrawer",
                                                                                                                                                                                                                                          "cashDrawer"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "pagePrinter",
                                                                                                                                                                                                                                          "pagePrinter"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "receiptPrinter",
                                                                                                                                                                                                                                          "receiptPrinter"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "barcodeScanner",
                                                                                                                                                                                                                                          "barcodeScanner"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "checkoutScale",
                                                                                                                                                                                                                                          "checkoutScale"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "packageScale",
                                                                                                                                                                                                                                          "packageScale")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETOTHERSERVICES,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setOtherServices",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("pickupAssemblyLocations",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.SET,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.saleschannel.devices.UpdatePickupAssemblyLocationsCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "operations")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_UPDATEPICKUPASSEMBLYLOCATIONS,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "updatePickupAssemblyLocations",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("pickupSlipPrinters",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.SET,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.UpdatePickupSlipPrintersCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "operations")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_UPDATEPICKUPSLIPPRINTERS,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "updatePickupSlipPrinters",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("pickupTypes",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetRegisterPickupTypesCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "pickupTypes")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETPICKUPTYPES,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setPickupTypes",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("receiptIsRequired",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetReceiptIsRequiredCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "receiptIsRequired")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETRECEIPTISREQUIRED,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      false,
                                                                                                                                                                      false,
                                                                                                                                                                      "setReceiptIsRequired",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("receiptPrinter",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetOtherServicesCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "receiptPrinter"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "customerDisplay",
                                                                                                                                                                                                                                          "customerDisplay"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "cashDrawer",
                                                                                                                                                                                                                                          "cashDrawer"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "paymentDevice",
                                                                                                                                                                                                                                          "paymentDevice"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "pagePrinter",
                                                                                                                                                                                                                                          "pagePrinter"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "barcodeScanner",
                                                                                                                                                                                                                                          "barcodeScanner"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "checkoutScale",
                                                                                                                                                                                                                                          "checkoutScale"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "packageScale",
                                                                                                                                                                                                                                          "packageScale")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETOTHERSERVICES,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setOtherServices",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("receiptPrintingOffByDefault",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetRegisterFlagsCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "receiptPrintingOffByDefault")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETREGISTERFLAGS,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setRegisterFlags",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("registerDefinitions",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.SET,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.UpdateRegisterDefinitionsSetCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "operations")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_UPDATEREGISTERDEFINITIONSSET,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "updateRegisterDefinitionsSet",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("salesChannel",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetSalesChannelCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "salesChannel")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETSALESCHANNEL,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setSalesChannel",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("salesTypes",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetRegisterSalesTypesCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "salesTypes")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETSALESTYPES,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setSalesTypes",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("selfServiceDeviceRebootTime",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetSelfServiceDeviceRebootTimeCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "selfServiceDeviceRebootTime")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETSELFSERVICEDEVICEREBOOTTIME,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setSelfServiceDeviceRebootTime",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("selfServiceOrderAmountLimit",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetSelfServiceOrderAmountLimitCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "selfServiceOrderAmountLimit")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETSELFSERVICEORDERAMOUNTLIMIT,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setSelfServiceOrderAmountLimit",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("serviceLocations",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetServiceLocationsCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "serviceLocations")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETSERVICELOCATIONS,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setServiceLocations",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("showGrossAmounts",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetShowGrossAmountsCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "showGrossAmounts")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETSHOWGROSSAMOUNTS,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setShowGrossAmounts",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("showLineItemEditor",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetRegisterFlagsCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "showLineItemEditor")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETREGISTERFLAGS,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setRegisterFlags",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("startWithActiveOrder",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetStartWithActiveOrderCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "startWithActiveOrder")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETSTARTWITHACTIVEORDER,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setStartWithActiveOrder",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("synchronizeBookingPeriods",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetSynchronizeBookingPeriodsCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "synchronizeBookingPeriods")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETSYNCHRONIZEBOOKINGPERIODS,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setSynchronizeBookingPeriods",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("takeAwayIsDefault",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetTakeAwayIsDefaultCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "takeAwayIsDefault")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETTAKEAWAYISDEFAULT,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setTakeAwayIsDefault",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("trackOTCDelivery",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetOrderFlagsConsumptionCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "trackOTCDelivery"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "tracksOrderPerSeat",
                                                                                                                                                                                                                                          "tracksOrderPerSeat"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "hasCourseManagement",
                                                                                                                                                                                                                                          "hasCourseManagement")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETORDERFLAGS,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setOrderFlags",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("tracksOrderPerSeat",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetOrderFlagsConsumptionCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "tracksOrderPerSeat"),
                                                                                                                                                                                                         new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "hasCourseManagement",
                                                                                                                                                                                                                                          "hasCourseManagement")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETORDERFLAGS,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setOrderFlags",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)}),
                                       new MappingEntry("usesReservations",
                                                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                                                                                          new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.devices.SetUsesReservationsCommand",
                                                                                                                                                                      new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                          "usesReservations")},
                                                                                                                                                                      MappingCommandHint.CASHREGISTERSERVICE_SETUSESRESERVATIONS,
                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                      true,
                                                                                                                                                                      false,
                                                                                                                                                                      "setUsesReservations",
                                                                                                                                                                      false,
                                                                                                                                                                      null,
                                                                                                                                                                      null)},
                                                                                          null,
                                                                                          null)})});
    return result;
  }

  /**
   * Overrides the DeviceService method with a fixed value for this type.
   */
  @Override
  protected String getTypeShortName() {
    // The literal is built from the last package segment "devices", an underscore, and the
    // lower-cased class name, so CashRegisterService gives "cashregisterservice". Since it is a
    // constant, renaming the class or package leaves it unchanged.
    return "devices_cashregisterservice";
  }
}
