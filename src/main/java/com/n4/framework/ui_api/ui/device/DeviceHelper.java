/*
 * Static helpers that locate and maintain the record of the device the app runs on. Hardware and
 * unique IDs come from the service manager API when present, otherwise from system local storage,
 * where missing ones are generated; the device UUID is cached in organization storage.
 * fetchThisDevice resolves the record by cached UUID or by hardware ID and assigns a UUID when the
 * record lacks one. updateDevice then queues type, restore, serial and cash-register commands and
 * runs them as one batch. Other methods map platform flags to a DeviceType, build USB identifiers,
 * group related service types and test a device's onboarding, connection or identity.
 */
package com.n4.framework.ui_api.ui.device;

import com.github.jknack.handlebars.internal.lang3.StringUtils;
import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4ServiceManagerAPI;
import com.n4.framework.graph.applications.EnforeApplication;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.Device2Identifier;
import com.n4.framework.metacompany.devices.DeviceType;
import com.n4.framework.metacompany.devices.LocalConnection;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterServiceStatus;
import com.n4.framework.metacompany.devices.query.Device2AllDevicesScope;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.IBatchableCommand;
import com.n4.framework.model.common.BarcodeType;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.organization.devices.DeviceServiceType;
import com.n4.framework.organization.devices.OnboardedApplicationInfo;
import com.n4.framework.organization.devices.PaymentTransactionService;
import com.n4.framework.servicemessage.NFDeviceIdentifier;
import com.n4.framework.servicemessage.NFDeviceManagerService;
import com.n4.framework.util.LocalStorageAccess;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4GlobalConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class DeviceHelper {
   /**
    * Key for this device's UUID in organization-scoped local storage; getThisDeviceUUID falls back
    * to a separate per-organization key in system storage.
    */
   static String THIS_DEVICE_UUID_CACHE_KEY = "device_uuid";

   /**
    * The three request methods forward to NFDeviceManagerService and add no checks of their own.
    */
   public static BarcodeDeviceService requestBarcodeDeviceService(Set<BarcodeType> barcodeTypeSet, String deviceHardwareID) {
      return NFDeviceManagerService.requestBarcodeDeviceService(barcodeTypeSet, deviceHardwareID);
   }

   public static ScaleDeviceService requestScaleDeviceService(String deviceHardwareID) {
      return NFDeviceManagerService.requestScaleDeviceService(deviceHardwareID);
   }

   public static IdentitySenseDeviceService requestIdentitySenseDeviceService(String deviceHardwareID) {
      return NFDeviceManagerService.requestIdentitySenseDeviceService(deviceHardwareID);
   }

   /**
    * Searches by hardware ID first. It retries with the ID rewritten by
    * findDeviceWithWrongHardwareID only when nothing matched, withPaymentService is set, and the
    * platform is new hardware or Comet.
    */
   public static final Promise<Device2, ?> findDevice(String deviceHardwareID, boolean withPaymentService, boolean includingDeleted) {
      Promise<Device2, ?> promise = findDeviceImpl(deviceHardwareID, withPaymentService, includingDeleted);
      return promise.then((device) -> {
         if (device == null && withPaymentService && (N4GlobalConfig.SYSTEM_IS_NEW_ENFORE_HARDWARE || N4GlobalConfig.SYSTEM_IS_COMET)) {
            return findDeviceWithWrongHardwareID(deviceHardwareID, includingDeleted);
         }
         return device;
      }, Promise.emptyFailureHandler());
   }

   /**
    * includingDeleted widens the states from ACTIVE to ACTIVE plus DELETED. withPaymentService
    * true restricts the search to devices with a CASH_REGISTER service; false restricts it to
    * devices with a PAYMENT service.
    */
   private static final Promise<Device2, ?> findDeviceImpl(String deviceHardwareID, boolean withPaymentService, boolean includingDeleted) {
      Device2AllDevicesScope scope = new Device2AllDevicesScope();
      scope.conditionsHardwareID = deviceHardwareID;
      if (includingDeleted) {
         scope.objectState = Arrays.asList(ObjectState.ACTIVE, ObjectState.DELETED);
      } else {
         scope.objectState = Arrays.asList(ObjectState.ACTIVE);
      }

      if (withPaymentService) {
         scope.conditionsServiceType = Collections.singletonList(DeviceServiceType.CASH_REGISTER);
      } else {
         scope.conditionsServiceType = Collections.singletonList(DeviceServiceType.PAYMENT);
      }

      // Only the first fetched item is used, so when several devices share the hardware ID the
      // data source's order decides which one is returned. An empty result logs to stdout and
      // resolves null rather than failing.
      return scope.createDataSource().fetchRange(0L, 9L).then((result) -> {
         if (0L == result.source.getNumberOfItems()) {
            System.out.println("Device not found: " + deviceHardwareID);
            return null;
         } else {
            return (Device2)result.source.get(0L);
         }
      }, Promise.emptyFailureHandler());
   }

   /**
    * Replaces the text between the first ':' and the first '#' with "1101" and keeps both
    * separators, so "abc:xyz#rest" becomes "abc:1101#rest". Without a ':' ahead of a '#', or when
    * that segment already reads 1101, the ID is unchanged and the promise resolves null without a
    * query.
    */
   private static Promise<Device2, ?> findDeviceWithWrongHardwareID(String deviceHardwareID, boolean includingDeleted) {
      // 58 is ':' and 35 is '#'
      int startIdx = deviceHardwareID.indexOf(58);
      int endIdx = deviceHardwareID.indexOf(35);
      String wrongHardwareID = deviceHardwareID;
      if (startIdx >= 0 && endIdx > startIdx) {
         wrongHardwareID = deviceHardwareID.substring(0, startIdx + 1) + "1101" + deviceHardwareID.substring(endIdx);
      }

      if (!StringHelper.equals(wrongHardwareID, deviceHardwareID)) {
         return findDeviceImpl(wrongHardwareID, true, true);
      } else {
         return Promise.when(null);
      }
   }

   /**
    * Returns the first ID from the service manager API or, without the API, the stored
    * dasherDeviceHardwareID. It never generates or stores a value, so it can return null.
    */
   public static String getDeviceHardwareID() {
      String ret = null;
      N4Factory factory = N4Factory.getInstance();
      N4ServiceManagerAPI api = factory.getServiceManagerAPI();
      String[] hardwareIDs;
      if (api != null) {
         hardwareIDs = factory.getServiceManagerAPI().getDasherDeviceHardwareID();
      } else {
         hardwareIDs = new String[]{factory.getSystemLocalStorageAccess().getStringItem("dasherDeviceHardwareID", (String)null)};
      }

      if (hardwareIDs != null) {
         ret = hardwareIDs[0];
      }

      return ret;
   }

   /**
    * Writes the hardware ID to identifiers[0] and the unique ID to identifiers[1], so a non-null
    * array needs two slots, and so does the API's array. Returns true only on the local-storage
    * path, when a missing ID was replaced by a random UUID and persisted. If the API returns null,
    * identifiers stays untouched.
    */
   public static boolean getDeviceHardwareAndUniqueID(String[] identifiers) {
      boolean valueJustSet = false;
      N4Factory factory = N4Factory.getInstance();
      String[] hardwareIDs;
      if (factory.getServiceManagerAPI() != null) {
         hardwareIDs = factory.getServiceManagerAPI().getDasherDeviceHardwareID();
      } else {
         LocalStorageAccess localStorage = factory.getSystemLocalStorageAccess();
         hardwareIDs = new String[]{localStorage.getStringItem("dasherDeviceHardwareID", (String)null), localStorage.getStringItem("dasherDeviceUniqueID", (String)null)};
         if (hardwareIDs[0] == null) {
            hardwareIDs[0] = UUID.randomUUID().toString();
            localStorage.setStringItem("dasherDeviceHardwareID", hardwareIDs[0]);
            valueJustSet = true;
         }

         if (hardwareIDs[1] == null) {
            hardwareIDs[1] = UUID.randomUUID().toString();
            localStorage.setStringItem("dasherDeviceUniqueID", hardwareIDs[1]);
            valueJustSet = true;
         }
      }

      if (hardwareIDs != null && identifiers != null) {
         identifiers[0] = hardwareIDs[0];
         identifiers[1] = hardwareIDs[1];
      }

      return valueJustSet;
   }

   /**
    * On system type 1 the checks run in priority order: Android native, then Donner, then Comet,
    * then new hardware. A Comet on new hardware therefore yields COMET2, not DASHER2. Types 2, 3
    * and 4 map to MAC, WINDOWS and LINUX, and any other type falls back to DASHER.
    */
   public static final DeviceType getDeviceType() {
      DeviceType retVal = DeviceType.DASHER;
      if (N4GlobalConfig.SYSTEM_TYPE == 1) {
         if (N4GlobalConfig.SYSTEM_IS_ANDROID_NATIVE) {
            if (N4GlobalConfig.USE_MOBILE_MODE) {
               retVal = DeviceType.ANDROID_PHONE;
            } else {
               retVal = DeviceType.ANDROID_TABLET;
            }
         } else if (N4GlobalConfig.SYSTEM_IS_DONNER) {
            retVal = DeviceType.DONNER;
         } else if (N4GlobalConfig.SYSTEM_IS_COMET) {
            if (N4GlobalConfig.SYSTEM_IS_NEW_ENFORE_HARDWARE) {
               retVal = DeviceType.COMET2;
            } else {
               retVal = DeviceType.COMET;
            }
         } else if (N4GlobalConfig.SYSTEM_IS_NEW_ENFORE_HARDWARE) {
            retVal = DeviceType.DASHER2;
         } else {
            retVal = DeviceType.DASHER;
         }
      } else if (N4GlobalConfig.SYSTEM_TYPE == 3) {
         retVal = DeviceType.WINDOWS;
      } else if (N4GlobalConfig.SYSTEM_TYPE == 2) {
         retVal = DeviceType.MAC;
      } else if (N4GlobalConfig.SYSTEM_TYPE == 4) {
         retVal = DeviceType.LINUX;
      }

      return retVal;
   }

   /**
    * Null when no service manager API is available.
    */
   public static String getSerialNumber() {
      String retval = null;
      N4Factory factory = N4Factory.getInstance();
      N4ServiceManagerAPI api = factory.getServiceManagerAPI();
      if (api != null) {
         retval = api.getDeviceSerialNumber();
      }

      return retval;
   }

   /**
    * Null without a service manager API. With a host identifier, vendor and product names are
    * pushed first, then their IDs in hex cut to four characters. For example, vendor ID 0x1a2b
    * gives "1a2b", 0x0abc gives "abc" because toHexString drops leading zeros, and 0x12345 gives
    * "1234". The serial number is set even without a host identifier.
    */
   public static Device2Identifier getDeviceIdentifier() {
      Device2Identifier device2Identifier = null;
      N4Factory factory = N4Factory.getInstance();
      N4ServiceManagerAPI api = factory.getServiceManagerAPI();
      if (api != null) {
         String serialNumber = api.getDeviceSerialNumber();
         device2Identifier = new Device2Identifier();
         NFDeviceIdentifier usbDeviceIdentifier = api.getHostIdentifier();
         if (usbDeviceIdentifier != null) {
            device2Identifier.getVendorIdentifiers().push(usbDeviceIdentifier.getDescriptor().getVendor());
            device2Identifier.getProductIdentifiers().push(usbDeviceIdentifier.getDescriptor().getProduct());
            String sVenId = Integer.toHexString(usbDeviceIdentifier.getDescriptor().getVendorId());
            device2Identifier.getVendorIdentifiers().push(StringUtils.left(sVenId, 4));
            String sProdId = Integer.toHexString(usbDeviceIdentifier.getDescriptor().getProductId());
            device2Identifier.getProductIdentifiers().push(StringUtils.left(sProdId, 4));
         }

         device2Identifier.setSerialNumber(serialNumber);
      }

      return device2Identifier;
   }

   /**
    * On system type 1 a found device also has its internal devices auto-paired. The pairing result
    * is discarded, and both success and failure resolve with the device.
    */
   public static Promise<Device2, ?> fetchThisDevice() {
      Promise<Device2, ?> retVal = fetchThisDeviceImpl();
      return retVal.then((device) -> {
         if (device != null && 1 == N4GlobalConfig.SYSTEM_TYPE) {
            Promise readable = NFDeviceManagerService.autoPairInternalDevices(device, null);
            return readable.then((list) -> {
               return device;
            }, (e) -> {
               return device;
            });
         } else {
            return device;
         }
      }, Promise.emptyFailureHandler());
   }

   private static Promise<Device2, ?> fetchThisDeviceImpl() {
      String[] hardwareAndUniqueID = new String[2];
      boolean valueJustGenerated = getDeviceHardwareAndUniqueID(hardwareAndUniqueID);
      // When an ID was just generated, the lookup is skipped and the promise resolves null.
      if (valueJustGenerated) {
         return Promise.when(null);
      } else {
         final String deviceHardwareID = hardwareAndUniqueID[0];
         String uuid = getThisDeviceUUID();
         // Without a cached UUID, the device is searched by hardware ID, including deleted
         // records. A found record that already has a UUID resolves null and nothing is cached. A
         // record without one gets a random UUID, which is cached locally only after the set-UUID
         // command succeeds; updateDevice runs after that.
         if (uuid == null) {
            return findDevice(deviceHardwareID, true, true).then((device) -> {
               if (device != null) {
                  if (device.getDeviceIdentifier() != null && device.getDeviceIdentifier().getUuid() != null) {
                     return null;
                  } else {
                     String newUUID = UUID.randomUUID().toString();
                     Promise updatePromise = CommandExecutor.executeCommand(device.getSetUUIDCommand(newUUID));
                     return updatePromise.then((result) -> {
                        setThisDeviceUUID(newUUID);
                        return updateDevice(device, deviceHardwareID).then((whatever) -> {
                           return device;
                        }, Promise.emptyFailureHandler());
                     }, Promise.emptyFailureHandler());
                  }
               } else {
                  return null;
               }
            }, Promise.emptyFailureHandler());
         } else {
            // With a cached UUID, the record is fetched by it and updated through updateDevice. An
            // unknown UUID resolves null and leaves the cache entry as is.
            return Device2.getByUUID(uuid).then((result) -> {
               Device2 device = (Device2)result.primaryResult;
               if (device != null) {
                  return updateDevice(device, deviceHardwareID).then((whatever) -> {
                     return device;
                  }, Promise.emptyFailureHandler());
               } else {
                  return null;
               }
            }, Promise.emptyFailureHandler());
         }
      }
   }

   /**
    * The serial comes from the service manager only on system type 1 outside Android native. On
    * other platforms neither the serial command nor the payment lookup below can occur.
    */
   private static Promise<?, ?> updateDevice(Device2 dev, String deviceHardwareID) {
      CashRegisterService cashRegisterService = getCashRegisterService(dev);
      Promise promise = null;
      String loginOverrideSerial = null;
      if (1 == N4GlobalConfig.SYSTEM_TYPE && !N4GlobalConfig.SYSTEM_IS_ANDROID_NATIVE) {
         N4ServiceManagerAPI serviceManagerAPI = N4Factory.getInstance().getServiceManagerAPI();
         if (serviceManagerAPI != null) {
            loginOverrideSerial = serviceManagerAPI.getDeviceSerialNumber();
         }
      }

      // For example, "abc:xyz#rest" with serial "S1" is searched as "abc:1002#S1" among active
      // devices with a PAYMENT service. Without a ':' before a '#', the unchanged ID is searched
      // instead.
      if (N4GlobalConfig.SYSTEM_IS_DONNER && loginOverrideSerial != null && cashRegisterService != null && cashRegisterService.getPaymentDevice() == null) {
         int startIdx = deviceHardwareID.indexOf(58);
         int endIdx = deviceHardwareID.indexOf(35);
         String wrongHardwareID = deviceHardwareID;
         if (startIdx >= 0 && endIdx > startIdx) {
            wrongHardwareID = deviceHardwareID.substring(0, startIdx + 1) + "1002#" + loginOverrideSerial;
         }

         promise = findDevice(wrongHardwareID, false, false);
      }

      final List<IBatchableCommand> pendingCommands = new ArrayList();
      final List<IBatchableCommand> cashRegisterPendingCommands = new ArrayList();
      DeviceType deviceType = getDeviceType();
      if (dev.getDeviceType() != deviceType) {
         pendingCommands.add(dev.getSetDeviceTypeCommand(deviceType));
      }

      if (cashRegisterService != null && cashRegisterService.getStatus() == CashRegisterServiceStatus.LEGACY) {
         cashRegisterPendingCommands.add(cashRegisterService.getMigrateCommand());
      }

      if (dev.getObjectState() == ObjectState.DELETED) {
         pendingCommands.add(dev.getRestoreCommand());
      }

      // Queued when the record has no identifier or carries a different serial.
      if (loginOverrideSerial != null && (dev.getDeviceIdentifier() == null || !StringHelper.equals(loginOverrideSerial, dev.getDeviceIdentifier().getSerialNumber()))) {
         pendingCommands.add(dev.getSetSerialNumberCommand(loginOverrideSerial));
      }

      // Each payment-transaction service on the found device becomes a command that sets it as the
      // cash register's payment link and passes the other linked devices unchanged. This must
      // finish before the batch below is built, because it can add to cashRegisterPendingCommands.
      Promise nextPromise = promise != null ? promise.then((Promise.SuccessHandler<Device2>) (revivedDevice) -> {
         if (revivedDevice != null) {
            for (com.n4.framework.organization.devices.DeviceService otherService : revivedDevice.getServices()) {
               if (otherService instanceof PaymentTransactionService) {
                  IDORef paymentRef = otherService.getDOReference(false);
                  IBatchableCommand command = cashRegisterService.getSetOtherServicesCommand(cashRegisterService.getCustomerDisplay(), cashRegisterService.getCashDrawer(), paymentRef, cashRegisterService.getPagePrinter(), cashRegisterService.getReceiptPrinter(), cashRegisterService.getBarcodeScanner(), cashRegisterService.getCheckoutScale(), cashRegisterService.getPackageScale());
                  cashRegisterPendingCommands.add(command);
               }
            }
         }
         return null;
      }, Promise.emptyFailureHandler()) : Promise.when(null);
      // With device commands pending, one batch on the device runs them, followed by any
      // cash-register commands. With only cash-register commands, the batch targets the cash
      // register service, which is non-null here because both paths that add such commands require
      // it. With nothing pending, the promise resolves null.
      return nextPromise.then((revivedDevice) -> {
         Promise readableDetails;
         if (pendingCommands.size() > 0) {
            CommandBatch lBatch = new CommandBatch(dev);
            pendingCommands.forEach((command) -> {
               lBatch.addCommand(command);
            });
            if (cashRegisterPendingCommands.size() > 0) {
               cashRegisterPendingCommands.forEach((command) -> {
                  lBatch.addCommand(command);
               });
            }

            readableDetails = CommandExecutor.executeCommand(lBatch);
            return readableDetails;
         } else if (cashRegisterPendingCommands.size() > 0) {
            CommandBatch lBatch = new CommandBatch(cashRegisterService);
            cashRegisterPendingCommands.forEach((command) -> {
               lBatch.addCommand(command);
            });
            readableDetails = CommandExecutor.executeCommand(lBatch);
            return readableDetails;
         } else {
            return null;
         }
      }, Promise.emptyFailureHandler());
   }

   /**
    * The service types a device may offer for the given one: the given type first, then the other
    * types of the same device kind (printers, scales, barcode scanners), in the order the device
    * views list them.
    */
   public static List<DeviceServiceType> getMatchingServiceTypes(DeviceServiceType serviceType) {
      // A type outside every group yields a one-element list. For example, LABEL_PRINTING gives
      // LABEL_PRINTING, RECEIPT_PRINTING, ASSEMBLY_SLIP_PRINTING, PAGE_PRINTING.
      List<DeviceServiceType> kind = Collections.singletonList(serviceType);
      for (List<DeviceServiceType> group : s_serviceTypeKinds) {
         if (group.contains(serviceType)) {
            kind = group;
            break;
         }
      }
      List<DeviceServiceType> result = new ArrayList<>(kind.size());
      result.add(serviceType);
      for (DeviceServiceType type : kind) {
         if (type != serviceType) {
            result.add(type);
         }
      }
      return result;
   }

   /**
    * Each type appears in at most one group, and the first group containing the type is used.
    */
   private static final List<List<DeviceServiceType>> s_serviceTypeKinds = Arrays.asList(
         Arrays.asList(DeviceServiceType.RECEIPT_PRINTING, DeviceServiceType.ASSEMBLY_SLIP_PRINTING, DeviceServiceType.LABEL_PRINTING, DeviceServiceType.PAGE_PRINTING),
         Arrays.asList(DeviceServiceType.PACKAGE_WEIGHING, DeviceServiceType.CHECKOUT_WEIGHING),
         Arrays.asList(DeviceServiceType.RESOURCE_BARCODESCANNING, DeviceServiceType.ID_BARCODESCANNING));

   /**
    * Whether the application is among the applications the device has been onboarded for
    * (compared by ID); false for a null device or application.
    */
   public static boolean isDeviceOnboardedForApplication(Device2 device, PDORef<EnforeApplication> application) {
      if (device == null || application == null) {
         return false;
      }
      for (OnboardedApplicationInfo info : device.getOnboardedApplications()) {
         // Entries without an application are skipped.
         if (info.getApplication() != null && StringHelper.equals(info.getApplication().getID(), application.getID())) {
            return true;
         }
      }
      return false;
   }

   /**
    * Null for a null device or one without a cash register service. If several services qualify,
    * findAny may return any of them.
    */
   public static CashRegisterService getCashRegisterService(Device2 dev) {
      return dev == null ? null : (CashRegisterService)dev.getServices().stream().filter((s) -> {
         return s instanceof CashRegisterService;
      }).findAny().orElse(null);
   }

   /**
    * Organization storage is read first. On a miss, the method reads system storage under
    * "device_uuid_org:" plus the current organization and copies any hit into organization
    * storage, so later reads take the first path. Returns null when neither store has a value.
    */
   public static String getThisDeviceUUID() {
      LocalStorageAccess localStorageAccess = N4Factory.getInstance().getOrganizationLocalStorageAccess();
      String stored = localStorageAccess.getStringItem(THIS_DEVICE_UUID_CACHE_KEY, (String)null);
      if (stored == null) {
         LocalStorageAccess sharedStorageAccess = N4Factory.getInstance().getSystemLocalStorageAccess();
         stored = sharedStorageAccess.getStringItem("device_uuid_org:" + N4Factory.getInstance().getUserConfig().getCurrentOrganization(), (String)null);
         if (stored != null) {
            setThisDeviceUUID(stored);
         }
      }

      return stored;
   }

   /**
    * Writes organization storage only; the per-organization key in system storage is left
    * untouched.
    */
   public static void setThisDeviceUUID(String uuid) {
      LocalStorageAccess localStorageAccess = N4Factory.getInstance().getOrganizationLocalStorageAccess();
      localStorageAccess.setStringItem(THIS_DEVICE_UUID_CACHE_KEY, uuid);
   }

   /**
    * A deactivated device reports DECOMMISSIONED whatever its service says, and a null flag counts
    * as not deactivated. Without a cash register service the promise resolves null. A LEGACY
    * status runs the migrate command, then looks up the service on the device again and returns
    * its status.
    */
   public static Promise<CashRegisterServiceStatus, ?> fetchComputedCashRegisterSericeStatus(Device2 device) {
      boolean deactivated = Boolean.TRUE.equals(device.getDeactivated());
      if (deactivated) {
         return Promise.when(CashRegisterServiceStatus.DECOMMISSIONED);
      } else {
         CashRegisterService cashRegisterService = getCashRegisterService(device);
         if (cashRegisterService == null) {
            return Promise.when(null);
         } else if (cashRegisterService.getStatus() != CashRegisterServiceStatus.LEGACY) {
            return Promise.when(cashRegisterService.getStatus());
         } else {
            BatchableQueueableCommand<Void, Void> command = cashRegisterService.getMigrateCommand();
            Promise promise = CommandExecutor.executeCommand(command);
            return promise.then((commandResult) -> {
               return getCashRegisterService(device).getStatus();
            }, Promise.emptyFailureHandler());
         }
      }
   }

   /**
    * True only when the record's UUID equals the one returned by getThisDeviceUUID.
    */
   public static boolean isThisDevice(Device2 device) {
      return device != null && device.getDeviceIdentifier() != null && StringHelper.equals(device.getDeviceIdentifier().getUuid(), getThisDeviceUUID());
   }

   /**
    * A device built into its host is recorded with a local connection on the port "Internal" (see
    * NFDeviceManagerService.setupDevicePDO); false for a null device or one without a local
    * connection.
    */
   public static boolean isInternalDevice(Device2 device) {
      LocalConnection connection = device != null && device.getDeviceIdentifier() != null ? device.getDeviceIdentifier().getLocalConnection() : null;
      return connection != null && NFDeviceManagerService.INTERNAL_PORT.equals(connection.getPortIdentifier());
   }

   /**
    * Returns false on every call.
    */
   public static boolean getIsDeviceOnboarded() {
      return false;
   }
}
