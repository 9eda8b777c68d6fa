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
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Time;
import com.n4.framework.model.content.ContentDataSetWithDefaults;
import com.n4.framework.ui.configuration.ScreenAspectRatio;

/**
 * Configuration of a cash register device. It covers which payment, tipping, take-away and
 * pay-later options apply and how orders are handled. It also names the devices the register
 * drives (printers, scales, scanner, cash drawer, payment device, customer display) and the
 * accounts and sales channel it uses.
 */
public class CashRegisterService extends DeviceService implements SupportsNFON
{
   /**
    * The six collection fields are final, so every constructor must assign each exactly once. The
    * copy constructor assigns each the result of cloneCopy on the original's value rather than the
    * original's own reference.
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
    * The flags are boxed Booleans and can be null as well as true or false. Reading a null flag as
    * a primitive boolean throws NullPointerException.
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
   /**
    * A boxed Long, so the register number can be null, and unboxing it then throws
    * NullPointerException.
    */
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

   // Copies every field from another instance and deep-copies the nested values at the given clone depth.
   protected CashRegisterService(CashRegisterService i_Original, int i_iCloneDepth)
   {
      // Java requires the super call first, so the base class's fields are copied, at the same
      // clone depth, before any field of this class.
      super(i_Original, i_iCloneDepth);

      m_allowAccountPayments = i_Original.m_allowAccountPayments;
      m_allowGiftCardPayments = i_Original.m_allowGiftCardPayments;
      m_allowManualCardPayments = i_Original.m_allowManualCardPayments;
      m_allowPayLater = i_Original.m_allowPayLater;
      m_allowPayLaterWithoutContact = i_Original.m_allowPayLaterWithoutContact;
      m_allowTakeAway = i_Original.m_allowTakeAway;
      // Collections, the assembly slip and category browser configurations, the default currency,
      // the reboot time and the service locations go through cloneCopy at the caller's depth. Each
      // result then passes through checkProperty under its property name before assignment, so
      // these values follow the same depth as the whole clone.
      m_allowedScreenAspectRatios =
         checkProperty( "allowedScreenAspectRatios", null, N4Object.cloneCopy(i_Original.m_allowedScreenAspectRatios, i_iCloneDepth) );
      m_assemblySlipConfiguration =
         checkProperty( "assemblySlipConfiguration", null, N4Object.cloneCopy(i_Original.m_assemblySlipConfiguration, i_iCloneDepth) );
      // Device references, account and channel references, enums, strings, numbers and Money
      // values are assigned as they are. Original and clone hold the same objects, so any mutation
      // of such an object shows in both. The default currency is cloned while the credit and order
      // limits are shared.
      m_barcodeScanner = i_Original.m_barcodeScanner;
      m_btoAssemblyLocations =
         checkProperty( "btoAssemblyLocations", null, N4Object.cloneCopy(i_Original.m_btoAssemblyLocations, i_iCloneDepth) );
      m_cashAccount = i_Original.m_cashAccount;
      m_cashDrawer = i_Original.m_cashDrawer;
      m_cashRegisterID = i_Original.m_cashRegisterID;
      m_cashRegisterType = i_Original.m_cashRegisterType;
      m_categoryBrowserDefinition =
         checkProperty( "categoryBrowserDefinition", null, N4Object.cloneCopy(i_Original.m_categoryBrowserDefinition, i_iCloneDepth) );
      m_checkoutScale = i_Original.m_checkoutScale;
      m_creditLimitPerInvoice = i_Original.m_creditLimitPerInvoice;
      m_customDiscountsAvailable = i_Original.m_customDiscountsAvailable;
      m_customerDisplay = i_Original.m_customerDisplay;
      m_defaultCurrency = checkProperty( "defaultCurrency", null, N4Object.cloneCopy(i_Original.m_defaultCurrency, i_iCloneDepth) );
      m_defaultPickupType = i_Original.m_defaultPickupType;
      m_defaultSalesType = i_Original.m_defaultSalesType;
      m_deliveryAssemblyLocations =
         checkProperty( "deliveryAssemblyLocations", null, N4Object.cloneCopy(i_Original.m_deliveryAssemblyLocations, i_iCloneDepth) );
      m_deviceAccount = i_Original.m_deviceAccount;
      m_diningOptionDefault = i_Original.m_diningOptionDefault;
      m_enableCashierCanInputTipForCardPayments = i_Original.m_enableCashierCanInputTipForCardPayments;
      m_enableTipForAccountPayments = i_Original.m_enableTipForAccountPayments;
      m_enableTipForCashPayments = i_Original.m_enableTipForCashPayments;
      m_enableTipForGiftCardPayments = i_Original.m_enableTipForGiftCardPayments;
      m_enableTipForManualCardPayments = i_Original.m_enableTipForManualCardPayments;
      m_enforceTakeAwaySelection = i_Original.m_enforceTakeAwaySelection;
      m_explicitlyCloseOrdersInProcessingRegister = i_Original.m_explicitlyCloseOrdersInProcessingRegister;
      m_floorPlanDefinitions =
         checkProperty( "floorPlanDefinitions", null, N4Object.cloneCopy(i_Original.m_floorPlanDefinitions, i_iCloneDepth) );
      m_hasCourseManagement = i_Original.m_hasCourseManagement;
      m_hasInhouseConsumption = i_Original.m_hasInhouseConsumption;
      m_hasManagedCashContainer = i_Original.m_hasManagedCashContainer;
      m_hasTipping = i_Original.m_hasTipping;
      m_lockScreenAfterUserCardPayment = i_Original.m_lockScreenAfterUserCardPayment;
      m_manageOrdersByTags = i_Original.m_manageOrdersByTags;
      m_mergeBTOItemsOnAdd = i_Original.m_mergeBTOItemsOnAdd;
      m_packageScale = i_Original.m_packageScale;
      m_pagePrinter = i_Original.m_pagePrinter;
      m_paymentDevice = i_Original.m_paymentDevice;
      m_pickupAssemblyLocations =
         checkProperty( "pickupAssemblyLocations", null, N4Object.cloneCopy(i_Original.m_pickupAssemblyLocations, i_iCloneDepth) );
      m_pickupSlipPrinters = checkProperty( "pickupSlipPrinters", null, N4Object.cloneCopy(i_Original.m_pickupSlipPrinters, i_iCloneDepth) );
      m_pickupTypes = checkProperty( "pickupTypes", null, N4Object.cloneCopy(i_Original.m_pickupTypes, i_iCloneDepth) );
      m_receiptIsRequired = i_Original.m_receiptIsRequired;
      m_receiptPrinter = i_Original.m_receiptPrinter;
      m_receiptPrintingOffByDefault = i_Original.m_receiptPrintingOffByDefault;
      m_registerDefinitions =
         checkProperty( "registerDefinitions", null, N4Object.cloneCopy(i_Original.m_registerDefinitions, i_iCloneDepth) );
      m_registerNumber = i_Original.m_registerNumber;
      m_rksvAESKeyBytes = i_Original.m_rksvAESKeyBytes;
      m_salesChannel = i_Original.m_salesChannel;
      m_salesTypes = checkProperty( "salesTypes", null, N4Object.cloneCopy(i_Original.m_salesTypes, i_iCloneDepth) );
      m_selfServiceDeviceRebootTime =
         checkProperty( "selfServiceDeviceRebootTime", null, N4Object.cloneCopy(i_Original.m_selfServiceDeviceRebootTime, i_iCloneDepth) );
      m_selfServiceOrderAmountLimit = i_Original.m_selfServiceOrderAmountLimit;
      m_serviceLocations =
         checkProperty( "serviceLocations", null, N4Object.cloneCopy(i_Original.m_serviceLocations, i_iCloneDepth) );
      m_showGrossAmounts = i_Original.m_showGrossAmounts;
      m_showLineItemEditor = i_Original.m_showLineItemEditor;
      m_startWithActiveOrder = i_Original.m_startWithActiveOrder;
      m_status = i_Original.m_status;
      m_synchronizeBookingPeriods = i_Original.m_synchronizeBookingPeriods;
      m_takeAwayIsDefault = i_Original.m_takeAwayIsDefault;
      m_trackOTCDelivery = i_Original.m_trackOTCDelivery;
      m_tracksOrderPerSeat = i_Original.m_tracksOrderPerSeat;
      m_usesReservations = i_Original.m_usesReservations;
   }

   @Override
   protected N4Object _createClone(int i_iCloneDepth)
   {
      // Calling this class's copy constructor keeps clones typed as CashRegisterService. A
      // subclass that adds state needs its own override, or its clones come back as plain
      // CashRegisterService instances without that state.
      return new CashRegisterService(this, i_iCloneDepth);
   }
}
