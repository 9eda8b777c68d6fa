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
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Time;
import com.n4.framework.model.content.ContentDataSetWithDefaults;
import com.n4.framework.ui.configuration.ScreenAspectRatio;

import java.io.IOException;

public class CashRegisterService extends DeviceService implements SupportsNFON {

   /**
    * This is the typed form of getDOReference and uses the same CashRegisterServiceDORef class
    * token. The cast holds only as long as _getDOReference returns an instance of the class it is
    * given. bAutoCreate is passed through unchanged.
    */
   public CashRegisterServiceDORef getCashRegisterServiceDOReference(boolean bAutoCreate) {
      return (CashRegisterServiceDORef)_getDOReference(CashRegisterServiceDORef.class, bAutoCreate);
   }

   /**
    * This override shares its class token with getCashRegisterServiceDOReference, so both methods
    * resolve the same kind of reference. Callers needing the concrete reference type should use
    * the typed method.
    */
   @Override
   public IDORef<? extends PersistableDataObject, CashRegisterService> getDOReference(boolean bAutoCreate) {
      return _getDOReference(CashRegisterServiceDORef.class, bAutoCreate);
   }

   /**
    * The flags use Boolean rather than boolean so that "not set" (null) stays distinct from false.
    * A null flag is omitted when serialized, while false is written out.
    */
   @NFON_READ private Boolean m_allowAccountPayments;
   @NFON_READ private Boolean m_allowGiftCardPayments;
   @NFON_READ private Boolean m_allowManualCardPayments;
   @NFON_READ private Boolean m_allowPayLater;
   @NFON_READ private Boolean m_allowPayLaterWithoutContact;
   @NFON_READ private Boolean m_allowTakeAway;

   @NFON_READ private DataEnumSet<ScreenAspectRatio> m_allowedScreenAspectRatios;
   @NFON_READ private AssemblySlipConfiguration m_assemblySlipConfiguration;
   @NFON_READ private IDORef<Device2, BarcodeScanningService> m_barcodeScanner;

   /**
    * These sets, and the other final collection fields, are assigned once and never replaced. The
    * serializer writes them unconditionally, unlike the nullable fields.
    */
   @NFON_READ private final DataSet<PDORef<AssemblyLocation>> m_btoAssemblyLocations;

   @NFON_READ private PDORef<CashAccount> m_cashAccount;
   @NFON_READ private IDORef<Device2, ? extends CashDeviceService> m_cashDrawer;
   @NFON_READ private String m_cashRegisterID;
   @NFON_READ private CashRegisterType m_cashRegisterType;
   @NFON_READ private CategoryBrowserDefinition m_categoryBrowserDefinition;
   @NFON_READ private IDORef<Device2, WeighingService> m_checkoutScale;
   @NFON_READ private Money m_creditLimitPerInvoice;
   @NFON_READ private Boolean m_customDiscountsAvailable;
   @NFON_READ private IDORef<Device2, DeviceService> m_customerDisplay;
   @NFON_READ private Currency m_defaultCurrency;
   @NFON_READ private PickupType m_defaultPickupType;
   @NFON_READ private SalesType m_defaultSalesType;
   @NFON_READ private final DataSet<PDORef<AssemblyLocation>> m_deliveryAssemblyLocations;
   @NFON_READ private PDORef<DeviceAccount> m_deviceAccount;
   @NFON_READ private DiningOptionDefault m_diningOptionDefault;
   @NFON_READ private Boolean m_enableCashierCanInputTipForCardPayments;
   @NFON_READ private Boolean m_enableTipForAccountPayments;
   @NFON_READ private Boolean m_enableTipForCashPayments;
   @NFON_READ private Boolean m_enableTipForGiftCardPayments;
   @NFON_READ private Boolean m_enableTipForManualCardPayments;
   @NFON_READ private Boolean m_enforceTakeAwaySelection;
   @NFON_READ private Boolean m_explicitlyCloseOrdersInProcessingRegister;
   @NFON_READ private final ContentDataSetWithDefaults<FloorPlanDefinition> m_floorPlanDefinitions;
   @NFON_READ private Boolean m_hasCourseManagement;
   @NFON_READ private Boolean m_hasInhouseConsumption;
   @NFON_READ private Boolean m_hasManagedCashContainer;
   @NFON_READ private Boolean m_hasTipping;
   @NFON_READ private Boolean m_lockScreenAfterUserCardPayment;
   @NFON_READ private Boolean m_manageOrdersByTags;
   @NFON_READ private Boolean m_mergeBTOItemsOnAdd;
   @NFON_READ private IDORef<Device2, WeighingService> m_packageScale;
   @NFON_READ private IDORef<Device2, PrintingService> m_pagePrinter;
   @NFON_READ private IDORef<Device2, ? extends AbstractPaymentTransactionService> m_paymentDevice;
   @NFON_READ private final DataSet<PDORef<AssemblyLocation>> m_pickupAssemblyLocations;
   @NFON_READ private final DataSet<IDORef<Device2, PrintingService>> m_pickupSlipPrinters;
   @NFON_READ private DataEnumSet<PickupType> m_pickupTypes;
   @NFON_READ private Boolean m_receiptIsRequired;
   @NFON_READ private IDORef<Device2, PrintingService> m_receiptPrinter;
   @NFON_READ private Boolean m_receiptPrintingOffByDefault;
   @NFON_READ private final ContentDataSetWithDefaults<CashRegisterDefinition> m_registerDefinitions;
   @NFON_READ private Long m_registerNumber;
   @NFON_READ private String m_rksvAESKeyBytes;
   @NFON_READ private PDORef<InternalSalesChannel> m_salesChannel;
   @NFON_READ private DataEnumSet<SalesType> m_salesTypes;
   @NFON_READ private Time m_selfServiceDeviceRebootTime;
   @NFON_READ private Money m_selfServiceOrderAmountLimit;
   @NFON_READ private ServiceLocationAndAreas m_serviceLocations;
   @NFON_READ private Boolean m_showGrossAmounts;
   @NFON_READ private Boolean m_showLineItemEditor;
   @NFON_READ private CashRegisterServiceStatus m_status;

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

}
