package com.n4.framework.organization.devices;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.devices.AssemblySlipConfiguration;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterDefinition;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterType;
import com.n4.framework.metacompany.devices.cashregister.CategoryBrowserDefinition;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanDefinition;
import com.n4.framework.metacompany.ledger.CountingProtocolEntry;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.ServiceLocationAndAreas;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Time;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.ui.configuration.ScreenAspectRatio;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds one command object per call for each cash-register setting or device action. Nothing is
 * cached, so two calls give two separate commands. Each command carries its arguments in a
 * parameter map keyed by fixed strings. Those strings, not the Java parameter names, are what the
 * command is built from, so renaming a key changes the command's payload.
 */
public class CashRegisterService extends DeviceService implements SupportsNFON {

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
}
