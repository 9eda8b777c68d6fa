/*
 * Finds or creates the persistent Device2 record for the running terminal and keeps references to
 * that device, its DeviceAccount and its service location. The device is found by the hardware ID
 * from the service manager or from local storage: findDevice runs a scoped query, and
 * findAndUpdateDevice and getDevice2AndDeviceAccount chain that query through promises into
 * updateDevice, createDevice2AndDeviceAccounts, setDevice2AndDeviceAccountsFromStorageAccess and
 * checkCreateAccounts. The device, its sales channel and its service location are shared through
 * N4Environment global cached data under the three public keys. This lets
 * getDeviceCashRegisterService, getDeviceServiceLocation and getDeviceSalesChannel answer without
 * a new query. findAndUpdateDevice records the hardware ID it handled, so a later
 * getDevice2AndDeviceAccount can take the cached device instead of searching again.
 */
package com.n4.framework.ui.businesscomponents.data;

import com.github.jknack.handlebars.internal.lang3.StringUtils;
import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4DMLRuntimeConfig;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4ServiceManagerAPI;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.lang.Identifiable;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.Device2Identifier;
import com.n4.framework.metacompany.devices.DeviceType;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterDefinition;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterQuantityBasedResourcesTab;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterTabDisplayMode;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterTabSwitcherDisplayMode;
import com.n4.framework.metacompany.devices.query.Device2AllDevicesScope;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.OrderSingleton;
import com.n4.framework.metacompany.jobs.RegisterConfiguration;
import com.n4.framework.metacompany.ledger.Account;
import com.n4.framework.metacompany.ledger.AccountType;
import com.n4.framework.metacompany.ledger.DeviceAccount;
import com.n4.framework.metacompany.ledger.DeviceAccountDORef;
import com.n4.framework.metacompany.ledger.MoneyAccountPurpose;
import com.n4.framework.metacompany.ledger.query.AccountAllAccountsScope;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.resources.query.StorageLocationAllStorageLocationsScope;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetAddOperation;
import com.n4.framework.model.common.commands.SetMarkDefaultOperation;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.organization.devices.DeviceService;
import com.n4.framework.organization.devices.DeviceServiceType;
import com.n4.framework.organization.devices.PaymentTransactionService;
import com.n4.framework.servicemessage.NFDeviceIdentifier;
import com.n4.framework.util.I18N;
import com.n4.framework.util.LocalStorageAccess;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4GlobalConfig;

import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;

import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Instance state holds the resolved references; the static members work only on their arguments,
 * N4GlobalConfig flags and the global cache, so several instances share one cached device and
 * service location.
 */
public class N4Device2AndDeviceAccountData
{
    /**
     * Global cache keys, written by the methods below and read back by them; they are public, so
     * code elsewhere can reach the same entries.
     */
    public static final String GLOBALCACHEKEY_THISDEVICE = "thisDevice_1855536777533262402"; 
    public static final String GLOBALCACHEKEY_DEVICESERVICELOCATION = "deviceServiceLocation_6588220823630109651"; 
    public static final String GLOBALCACHEKEY_DEVICESALESCHANNEL = "salesChannel_1837576844761297178"; 
    
    /**
     * Null until setDevice2AndDeviceAccountsFromStorageAccess, checkCreateAccounts or one of the
     * getters that read the cached device has run.
     */
    private PDORef<Device2> m_device2Ref;
    /**
     * Taken from the register service, from the account URI kept in local storage, or from a newly
     * created account, in that order of preference.
     */
    private PDORef<DeviceAccount> m_deviceAccountRef;
    /**
     * Set by fetchServiceLocation, or from the cached service location in
     * getDeviceServiceLocation.
     */
    private PDORef<ServiceLocation> m_serviceLocationRef;
    /**
     * Hardware ID last handled by findAndUpdateDevice, whether or not a device was found;
     * getDevice2AndDeviceAccount compares it with the stored hardware ID to decide whether the
     * cached device can be used.
     */
    private String m_updatedDeviceID;
    
    /**
     * While false, freshly generated IDs send getDevice2AndDeviceAccount straight to creation or
     * failure; when true, it searches by the new ID instead.
     */
    private boolean m_doNotCreateRegister = false;
    
    public PDORef<Device2> getDevice2Ref() {
        return m_device2Ref;
    }
    
    /**
     * Needs m_device2Ref to be set first by one of the resolving methods; the promise resolves
     * with the loaded or fetched device.
     */
    public Promise<Device2, ?> getDevice2() {
        return m_device2Ref.getOrFetchObject();
    }
    
    public PDORef<DeviceAccount> getDeviceAccountRef() {
        return m_deviceAccountRef;
    }
    
    /**
     * Fills slot 0 with the hardware ID and slot 1 with the unique ID. With a service manager both
     * come from it, and the result is always false. Otherwise both are read from local storage,
     * and each missing one is generated as a random UUID and persisted. The result is then true
     * whenever at least one ID was generated, which callers read as "no device can exist for this
     * ID yet". Nothing is copied when the target array or the fetched array is null.
     */
    private static boolean getDeviceHardwareAndUniqueID(String[] hardwareAndUniqueID) {
        boolean createdInvalid = false;
        
        N4Factory n4Factory = N4Factory.getInstance();
        
        String[] storedIDs;
        
        if (n4Factory.getServiceManagerAPI() != null) {
            storedIDs = n4Factory.getServiceManagerAPI().getDasherDeviceHardwareID();
        }
        else {
            LocalStorageAccess localStorageAccess = n4Factory.getSystemLocalStorageAccess();
            
            storedIDs = new String[] { 
                localStorageAccess.getStringItem("dasherDeviceHardwareID", null),
                localStorageAccess.getStringItem("dasherDeviceUniqueID", null)               
            };
            
            if (storedIDs[0] == null) {
                // no stored hardware ID yet: generate and persist a new one
                storedIDs[0] = UUID.randomUUID().toString();
                localStorageAccess.setStringItem("dasherDeviceHardwareID", storedIDs[0] );
                createdInvalid = true;
            }
            
            // The unique ID is later used to build the default device name, so it must persist
            // with the hardware ID.
            if (storedIDs[1] == null) {
                storedIDs[1] = UUID.randomUUID().toString();
                localStorageAccess.setStringItem("dasherDeviceUniqueID", storedIDs[1] );
                createdInvalid = true;
            }
        }
        
        // Only two slots are copied, so callers pass an array of length two.
        if ((storedIDs != null) && (null != hardwareAndUniqueID)) {
            hardwareAndUniqueID[0] = storedIDs[0];
            hardwareAndUniqueID[1] = storedIDs[1];
        }

        return createdInvalid;
    }
    
    /**
     * Brings an existing device in line with the running system: it issues the set-device-type
     * command when the type, the hardware ID or the hardware identifiers differ. On some hardware
     * it also links a payment device to the register. The returned promise resolves only after
     * these commands have finished.
     */
    public Promise<?, ?> updateDevice(final Device2 device2, final String hardwareID) {
        // check if we need to update the device a bit

        final DeviceType type = getDeviceType();
        
        // Example: the device stored as DASHER while getDeviceType now returns DASHER2, or a
        // stored hardware ID that differs from the one passed in, triggers the command.
        boolean doSetDeviceType = device2.getDeviceType() != type || !StringHelper.equals(device2.getHardwareID(), hardwareID);
        
        final Promise<Device2, ?> findDevicePromise;
        final CashRegisterService registerService;
        
        // Identifier comparison and the payment-device search happen only for SYSTEM_TYPE 1 builds
        // that are not native Android; otherwise both remain null and only the type check applies.
        if ((N4GlobalConfig.SYSTEM_TYPE == 1) 
                && !N4GlobalConfig.SYSTEM_IS_ANDROID_NATIVE) {
            
            Device2Identifier deviceIdentifier = getDeviceIdentifier();
            String serialNumber;
            
            if (deviceIdentifier != null) {
                serialNumber = deviceIdentifier.getSerialNumber();
            }
            else {
                N4ServiceManagerAPI serviceManager = N4Factory.getInstance().getServiceManagerAPI();
                if (serviceManager != null) {
                    serialNumber = serviceManager.getDeviceSerialNumber();
                }
                else {
                    serialNumber = null;
                }                
            }
            
            // Identifiers are compared only when type and hardware ID already match. A changed
            // serial number, a different product or vendor list, or an identifier that appears or
            // disappears still marks the device for update.
            if (!doSetDeviceType) {
                Device2Identifier currentDeviceIdentifier = device2.getDeviceIdentifier();
                
                if (deviceIdentifier != null) {
                    // is it changed?
                    if (currentDeviceIdentifier != null) {
                        
                        if (!StringHelper.equals(deviceIdentifier.getSerialNumber(), currentDeviceIdentifier.getSerialNumber())
                                || !equalsContent(deviceIdentifier.getProductIdentifiers(), currentDeviceIdentifier.getProductIdentifiers())
                                || !equalsContent(deviceIdentifier.getVendorIdentifiers(), currentDeviceIdentifier.getVendorIdentifiers())) { 
                            doSetDeviceType = true;
                        }                        
                    }
                    else {
                        doSetDeviceType = true;
                    }                    
                }
                else if (currentDeviceIdentifier != null) {
                    doSetDeviceType = true;
                }
            }
            
            // The payment device is looked up only under the DONNER flag, with a known serial
            // number, and when the register has no payment device yet; an existing link is never
            // replaced here.
            if (   N4GlobalConfig.SYSTEM_IS_DONNER 
                && (serialNumber != null)) {
                
                registerService = getCashRegisterService(device2);
                
                if ((registerService != null) 
                        && (registerService.getPaymentDevice() == null )) {
                
                    // Example: hardware ID "abc:xyz#123" and serial "S9" give start 3 and end 7,
                    // so the result is "abc:" + "1002" + "#" + "S9" = "abc:1002#S9". Everything
                    // after the colon, including the old serial, is replaced. Without a colon
                    // before a '#', the ID is used unchanged.
                    int start = hardwareID.indexOf(':');
                    int end = hardwareID.indexOf('#');
                    
                    String gprintHardwareID;
    
                    if ((start >= 0) && (end > start)) {
                        gprintHardwareID = hardwareID.substring(0, start + 1);
                        gprintHardwareID += "1002";
                        gprintHardwareID += "#";
                        gprintHardwareID += serialNumber;
                    }
                    else {
                        gprintHardwareID = hardwareID;
                    }
                    
                    // Searches payment-type devices, active only, so deleted payment devices are
                    // not linked.
                    findDevicePromise = findDevice(gprintHardwareID, false, false);                
                }
                else {
                    findDevicePromise = null;
                }
            }
            else {
                findDevicePromise = null;
                registerService = null;
            }
            
        }
        else {
            findDevicePromise = null;
            registerService = null;
        }
        
        // With nothing to change, an already resolved promise keeps the chain below identical for
        // both cases.
        Promise<?,?> setDevicePromise = (doSetDeviceType) ?
                CommandExecutor.executeCommand(device2.getSetDeviceTypeCommand(type)) :
                Promise.when(null);

        // After the type update, the first PaymentTransactionService of the found payment device
        // becomes the register's payment transaction. The other register links are passed back as
        // they are, so only that slot changes. The command promise is returned so the caller waits
        // for it; no match resolves with null.
        return setDevicePromise.then((any) -> {
            
            if (findDevicePromise != null) { 
                return findDevicePromise.then((paymentdevice2) -> {
                    
                    if (paymentdevice2 != null) {
                        for (DeviceService service: paymentdevice2.getServices()) {
                            if (service instanceof PaymentTransactionService) {
                                final PaymentTransactionService paymentTransaction = (PaymentTransactionService)service;
                                IDORef paymentTransactionRef = paymentTransaction.getDOReference(false);
                                
                                return CommandExecutor.executeCommand(registerService.getSetOtherServicesCommand(
                                        registerService.getCustomerDisplay(),
                                        registerService.getCashDrawer(),
                                        paymentTransactionRef,
                                        registerService.getPagePrinter(),
                                        registerService.getReceiptPrinter(),
                                        registerService.getBarcodeScanner(), 
                                        registerService.getCheckoutScale(), 
                                        registerService.getPackageScale()));
                            }
                        }
                        
                    }
                    
                    return null;
                }, Promise.emptyFailureHandler());
            }
            else {
                return null;
            }
        }, Promise.emptyFailureHandler());
    }

    /**
     * Compares as unordered lists: the sizes must be equal and every entry of the first must occur
     * somewhere in the second. With duplicates, ["a","a"] and ["a","b"] count as equal, because
     * entries of the second list are never checked against the first.
     */
    private final static boolean equalsContent(DataList<String> one, DataList<String> two) {
        boolean res = true;
        
        if (one.size() != two.size()) {
            res = false;
        }
        else {
            for (String str1: one) {
                boolean found = false;
            
                // The inner loop does not stop at a match; only whether a match exists matters.
                for (String str2: two) {
                    if (StringHelper.equals(str1, str2)) {
                        found = true;
                    }
                }
                
                if (!found) {
                    res = false;
                    break;
                }
            }
            
        }
        
        return res;
    }
    
    /**
     * When an ID was just generated, no device can exist yet, so it resolves with null without
     * querying. Otherwise it searches active and deleted cash-register devices by hardware ID,
     * updates the match through updateDevice, caches it and records the handled hardware ID.
     */
    public Promise<?, ?> findAndUpdateDevice() {
        String[] hardwareAndUID = new String[2];
        
        if (getDeviceHardwareAndUniqueID(hardwareAndUID)) {
            return Promise.when(null);
        }
        
        final String hardwareID = hardwareAndUID[0];
        
        Promise<Device2, ?> findDevicePromise = findDevice(hardwareID, true, true);

        
        return findDevicePromise.then((device2) -> {
            if (device2 != null) {
                return updateDevice(device2, hardwareID).then((any) -> {
                    N4Environment.setCachedGlobalData(GLOBALCACHEKEY_THISDEVICE, device2);
                    m_updatedDeviceID = hardwareID;
                    return null;
                }, Promise.emptyFailureHandler());
            }
            else {
                
                /* 
                 * retry with the hardware ID rewritten to product 1101
                 */
                
                if (N4GlobalConfig.SYSTEM_IS_NEW_ENFORE_HARDWARE ||
                    N4GlobalConfig.SYSTEM_IS_COMET) {
                    
                    int start = hardwareID.indexOf(':');
                    int end = hardwareID.indexOf('#');
                    
                    String cometHardwareID;
                    
                    if ((start >= 0) && (end > start)) {
                        cometHardwareID = hardwareID.substring(0, start + 1);
                        cometHardwareID += "1101";
                        cometHardwareID += hardwareID.substring(end);
                    }
                    else {
                        cometHardwareID = hardwareID;
                    }
                    
                    // A second query runs only if the rewrite changed the ID, which means there
                    // was a colon before a '#' and the segment was not already 1101.
                    if (!StringHelper.equals(cometHardwareID, hardwareID)) {
                        return findDevice(cometHardwareID, true, true).then((device2a) -> {
                            if (device2a != null) {
                                // The match is updated with the original hardware ID, so
                                // updateDevice sees a different stored hardware ID and issues the
                                // set-device-type command for it.
                                return updateDevice(device2a, hardwareID).then((anyMore) -> {
                                    N4Environment.setCachedGlobalData(GLOBALCACHEKEY_THISDEVICE, device2a);
                                    m_updatedDeviceID = hardwareID;
                                    return null;
                                }, Promise.emptyFailureHandler());                                
                            }
                            else {
                                m_updatedDeviceID = hardwareID;
                                return null;
                            }                             
                        }, Promise.emptyFailureHandler());           
                    }
                }
                
                // Recorded even when no device was found. getDevice2AndDeviceAccount then reads
                // whatever the cache holds under GLOBALCACHEKEY_THISDEVICE, and a null there leads
                // to its not-found path.
                m_updatedDeviceID = hardwareID;
                return null;                
            }            
        }, Promise.emptyFailureHandler());
    }

    /**
     * Resolves once m_device2Ref and the device account are set, creating or restoring the device
     * when needed. With create false, a missing device makes the promise fail with a message
     * instead.
     */
    public Promise<?,?> getDevice2AndDeviceAccount(boolean create) {
        
        
        String[] hardwareAndUniqueID = new String[2];
        
        // Freshly generated IDs skip the search, because no device can carry them yet.
        if (getDeviceHardwareAndUniqueID(hardwareAndUniqueID) && m_doNotCreateRegister == false) {
            // the IDs were just generated, so no device exists for them yet
            if (create == false) {
                return Promise.failure("No accounts available");
            }
            return createDevice2AndDeviceAccounts(hardwareAndUniqueID[0], hardwareAndUniqueID[1]);
        }
        
        Promise<Device2, ?> device2Promise;
        
        // Reuses the device that findAndUpdateDevice cached for this same hardware ID, which saves
        // a second query.
        if (StringHelper.equals(m_updatedDeviceID, hardwareAndUniqueID[0])) {
            device2Promise = Promise.when((Device2)N4Environment.getCachedGlobalData(GLOBALCACHEKEY_THISDEVICE));
        }
        else {
            // The search includes deleted devices, so a deleted register is restored below rather
            // than created a second time.
            device2Promise = findDevice(hardwareAndUniqueID[0], true, true);
        }
        
        return device2Promise.then((device2) -> {
            if (device2 == null) {
                if (create == false) {
                    return Promise.failure("Device not found: " + hardwareAndUniqueID[0]);
                }
                
                return createDevice2AndDeviceAccounts(hardwareAndUniqueID[0], hardwareAndUniqueID[1]);
            }            
            else {
                // The device is restored before its accounts are resolved, so the account steps
                // work on an active device.
                if (device2.getObjectState() == ObjectState.DELETED) {
                    return CommandExecutor.executeCommand(device2.getRestoreCommand()).then((any) -> {
                        return setDevice2AndDeviceAccountsFromStorageAccess(device2);
                    }, Promise.emptyFailureHandler());
                }
                
                return setDevice2AndDeviceAccountsFromStorageAccess(device2);
            }        
        }, Promise.emptyFailureHandler());
    }
    
    /**
     * Waits for the organization file, which supplies the account currency. It builds a Device2
     * with one new CashRegisterService, optionally linked to a payment device, and runs the create
     * command. It then caches the created device and creates and links its device account.
     */
    private Promise<?, ?> createDevice2AndDeviceAccounts(final String hardwareID, final String uniqueDeviceID) {
        final N4Factory n4Factory = N4Factory.getInstance();
        
        return n4Factory.getUserConfig().getCurrentOrganizationFile().then((organizationFile) -> {
            
            // just create the device 
            final Device2 device2 = new Device2();
            device2.setHardwareID(hardwareID);
            
            N4DMLRuntimeConfig runtimeConfig = n4Factory.getRuntimeConfig();
            String forcedDeviceName = runtimeConfig.getDeviceName();
            
            // A configured device name wins. Otherwise the name is the configured prefix plus the
            // unique ID; for example, a prefix "Register-" and unique ID "u1" give "Register-u1".
            if (forcedDeviceName != null) {
                device2.setName(forcedDeviceName);
            }
            else {
                device2.setName(runtimeConfig.getDefaultDeviceNamePrefix() + uniqueDeviceID);
            }
            
            Promise<Device2, ?> findDevicePromise = null;
            
            if ((N4GlobalConfig.SYSTEM_TYPE == 1) 
                    && !N4GlobalConfig.SYSTEM_IS_ANDROID_NATIVE) {
               
                Device2Identifier deviceIdentifier = getDeviceIdentifier();
                String serialNumber;
                
                if (deviceIdentifier != null) {
                    serialNumber = deviceIdentifier.getSerialNumber();
                }
                else {
                    N4ServiceManagerAPI serviceManager = n4Factory.getServiceManagerAPI();
                    if (serviceManager != null) {
                        serialNumber = serviceManager.getDeviceSerialNumber();
                    }
                    else {
                        serialNumber = null;
                    }                
                }
                
                // Stores whatever getDeviceIdentifier returned, including null when there is no
                // service manager.
                device2.setDeviceIdentifier(deviceIdentifier);
                
                if (   N4GlobalConfig.SYSTEM_IS_DONNER 
                    && (serialNumber != null)) {
                    
                    // Builds the payment-device hardware ID the same way updateDevice does, for
                    // example "abc:xyz#123" with serial "S9" giving "abc:1002#S9".
                    int start = hardwareID.indexOf(':');
                    int end = hardwareID.indexOf('#');
                    
                    String gprintHardwareID;
    
                    if ((start >= 0) && (end > start)) {
                        gprintHardwareID = hardwareID.substring(0, start + 1);
                        gprintHardwareID += "1002";
                        gprintHardwareID += "#";
                        gprintHardwareID += serialNumber;
                    }
                    else {
                        gprintHardwareID = hardwareID;
                    }
                    
                    findDevicePromise = findDevice(gprintHardwareID, false, false);                
                }
            }
            
            device2.setDeviceType(getDeviceType());
            
            Promise<?, ?> findDevicePromiseAll;
            
            // Promise.all needs a promise in every slot; a resolved null keeps slot 0 null, so no
            // payment device is linked.
            if (findDevicePromise == null) {
                findDevicePromiseAll = Promise.when(null);
            }
            else {
                findDevicePromiseAll = findDevicePromise;                
            }
            
            // Results come back by position: slot 0 is the payment device or null, slot 1 the
            // order singleton.
            return Promise.<Object>all(Arrays.asList(findDevicePromiseAll, JobsHelper.getOrFetchOrderSingleton(5)))
                    .then((twoObjects) -> {
                   
                    Device2 otherDevice = (Device2)twoObjects.get(0);
                    OrderSingleton orderSingleton = (OrderSingleton)twoObjects.get(1);
                    
                    final CashRegisterService registerService = new CashRegisterService(null, DeviceServiceType.CASH_REGISTER);
                    
                    // When the payment device has several PaymentTransactionService entries, the
                    // loop has no break, so the last one is linked.
                    if (otherDevice != null) {
                        for (DeviceService service: otherDevice.getServices()) {
                            if (service instanceof PaymentTransactionService) {
                                final PaymentTransactionService paymentTransaction = (PaymentTransactionService)service;
                                registerService.setPaymentDevice((IDORef<Device2, PaymentTransactionService>) paymentTransaction.getDOReference(false));
                            }
                        }
                    }
                    
                    device2.getServices().add(registerService);
                    
                    RegisterConfiguration registerConfiguration = orderSingleton.getRegisterConfiguration();
                    
                    // The take-away and in-house settings of the new register are copied from the
                    // register configuration only when one exists; otherwise the service keeps its
                    // own values.
                    if (registerConfiguration != null) {
                        registerService.setHasInhouseConsumption(registerConfiguration.getHasInhouseConsumption());
                        registerService.setAllowTakeAway(registerConfiguration.getAllowTakeAway());
                        registerService.setTakeAwayIsDefault(registerConfiguration.getTakeAwayIsDefault());                        
                    }
                    
                    // The device must exist before checkCreateAccounts, which records the new
                    // account at it. Passing null as the account makes that step always create a
                    // fresh DeviceAccount for a new device.
                    return CommandExecutor.executeCommand(device2.getCreateCommand()).then((commandResultData) -> {
                        final Device2 createdDeviceRef = commandResultData.primaryResult;
                        
                        N4Environment.setCachedGlobalData(GLOBALCACHEKEY_THISDEVICE, createdDeviceRef);
                        
                        return checkCreateAccounts(null, createdDeviceRef, createdDeviceRef.getName(), organizationFile.getAccountCurrency());
                    },
                        Promise.<Object>emptyAllAnyFailureHandler());                
                }, Promise.emptyFailureHandler());
        }, Promise.emptyFailureHandler()); 
        
    }
    
    /**
     * Caches the device and sets m_device2Ref, then finds its account in one of three ways. First
     * the register service's own link is used. Next, local storage is used when it was written for
     * this same device. Failing both, an account query runs and checkCreateAccounts links or
     * creates an account. The device must carry a CashRegisterService, since the service is used
     * without a null check.
     */
    private Promise<?, ?> setDevice2AndDeviceAccountsFromStorageAccess(Device2 device2) {
        N4Factory n4Factory = N4Factory.getInstance();
        LocalStorageAccess localStorageAccess = n4Factory.getSystemLocalStorageAccess();
        N4Environment.setCachedGlobalData(GLOBALCACHEKEY_THISDEVICE, device2);
        
        m_device2Ref = device2.getDOReference(true);
        
        CashRegisterService registerService = getCashRegisterService(device2);        
        m_deviceAccountRef = registerService.getDeviceAccount();
        
        if (m_deviceAccountRef != null) {
            return Promise.when(null);            
        }
        
        String currentDeviceRef = localStorageAccess.getStringItem("dasherDeviceRef", null); //$NON-NLS-1$

        String newDeviceRef = m_device2Ref.getRef();
                
        // The stored account URI belongs to this device only when "dasherDeviceRef" matches the
        // device's ref. In that case the URI becomes the account reference, and the register link
        // is issued without waiting for it.
        if (StringHelper.equals(newDeviceRef, currentDeviceRef)) {
            m_deviceAccountRef = new DeviceAccountDORef(null, null, 
                    new N4URI(localStorageAccess.getStringItem("dasherDeviceDeviceAccountRef", null))); //$NON-NLS-1$
            
            if (registerService.getDeviceAccount() == null) {
                CommandExecutor.executeCommand(registerService.getSetDeviceAccountCommand(m_deviceAccountRef));
            }
            
            return Promise.when(null);
        }
        else {
         
            // Queries accounts recorded at this device; the first DeviceAccount among the first
            // ten fetched is used, and when none is found null is passed on so a new account is
            // created.
            AccountAllAccountsScope accountScope = new AccountAllAccountsScope();
            accountScope.conditionsRecordedAt = Collections.singletonList(m_device2Ref);
            
            return accountScope.createDataSource().fetchRange(0, 10).then((page) -> {
                DataSource<Account> accountDS = page.source;
                long num = accountDS.getNumberOfItems();
                
                DeviceAccount deviceAccount = null;
                
                for (long i = 0; i < num; i++) {
                    
                    Account account = accountDS.get(i);
                    if (account instanceof DeviceAccount) {
                        deviceAccount = (DeviceAccount)account;
                        break;
                    }
                }                
                
                final DeviceAccount foundDeviceAccount = deviceAccount;
                
                return N4Factory.getInstance().getUserConfig().getCurrentOrganizationFile().then((organizationFile) -> {
                    return checkCreateAccounts(foundDeviceAccount, device2, 
                            device2.getName(), organizationFile.getAccountCurrency());
                }, Promise.emptyFailureHandler());
                
            }, Promise.emptyFailureHandler());
        }
    }        
    
    /**
     * Writes the device ref to local storage and sets m_device2Ref, then makes sure the register
     * service points at an account. A null account means a new one is created, and the given name
     * and currency are used only in that case. m_deviceAccountRef is set only when the returned
     * promise resolves.
     */
    private Promise<?, ?> checkCreateAccounts(DeviceAccount deviceAccount, Device2 deviceRef, String entryName, Currency accountCurrency) {
        N4Factory n4Factory = N4Factory.getInstance();
        LocalStorageAccess localStorageAccess = n4Factory.getSystemLocalStorageAccess();
        
        PDORef<Device2> deviceRefRef = deviceRef.getDOReference(false);
        localStorageAccess.setStringItem("dasherDeviceRef", deviceRefRef.getRef()); //$NON-NLS-1$
        
        m_device2Ref = deviceRefRef;
        
        CashRegisterService registerService = getCashRegisterService(deviceRef);
        Promise promise;
        
        // The new account is an asset account with the device purpose, booking periods and an
        // empty set of payment methods; it is named like the device and uses the organization
        // currency.
        if (deviceAccount == null) {
            deviceAccount = new DeviceAccount();
            
            deviceAccount.setRecordedAt(deviceRefRef);
            deviceAccount.setUseBookingPeriods(true);
            deviceAccount.setPurpose(MoneyAccountPurpose.DEVICE);
            deviceAccount.setSupportedPaymentMethods(new DataEnumSet<>());
            deviceAccount.setType(AccountType.ASSET);
            deviceAccount.setName(entryName);
            deviceAccount.setCurrency(accountCurrency);                
                        
            // The set-account command is primary and the account creation is added as secondary,
            // so linking and creation go out as one batch.
            PrimarySecondaryBatchQueueCommand command = registerService.getSetDeviceAccountCommand(deviceAccount.getDOReference(false));
            
            command.addSecondaryCommand(deviceAccount.getCreateDeviceAccountCommand(null));
            
            DeviceAccount deviceAccount2 = deviceAccount;
            
            // The command result is replaced by a CommandResult wrapping the local account, so
            // both branches hand the same shape to the final step.
            promise = CommandExecutor.executeCommand(command).then((x) -> {
               return new CommandResult<>(deviceAccount2, null, ""); //$NON-NLS-1$ 
            },
                Promise.<Object>emptyAllAnyFailureHandler());
        }
        else {            
                        
            // An existing account is linked only when the register has none; an existing link is
            // left unchanged, and the call is not awaited.
            if (registerService.getDeviceAccount() == null) {
                CommandExecutor.executeCommand(registerService.getSetDeviceAccountCommand(deviceAccount.getDOReference(false)));
            }
                                       
            promise = Promise.when(new CommandResult<>(deviceAccount, null, ""));  //$NON-NLS-1$
        }
        
        // Written before the commands finish. setDevice2AndDeviceAccountsFromStorageAccess reads
        // this key together with "dasherDeviceRef" on a later start.
        localStorageAccess.setStringItem("dasherDeviceDeviceAccountRef", deviceAccount.getTargetURI().toString()); //$NON-NLS-1$

        return promise.then((Promise.SuccessHandler<CommandResult>) (commandResult2) -> {
            DeviceAccount deviceAccount3 = (DeviceAccount)commandResult2.primaryResult;
            
            m_deviceAccountRef = deviceAccount3.getDOReference(true);
            return null;
        }, Promise.emptyFailureHandler());
    }
    
    

    /**
     * Checks, in order, the cached device, then m_device2Ref, then a query by the stored hardware
     * ID. The query covers active cash-register devices only, so deleted ones are not found here.
     * The promise fails with a message when the IDs were just generated or nothing matches. It
     * resolves with null when the device has no register service.
     */
    public Promise<CashRegisterService, ?> getDeviceCashRegisterService() {
        
        Device2 device2 = (Device2)N4Environment.getCachedGlobalData(GLOBALCACHEKEY_THISDEVICE);
        if (device2 != null) {
            m_device2Ref = device2.getDOReference(false);
        }
        
        
        if (m_device2Ref == null) {
        
            String[] hardwareAndUniqueID = new String[2];
            
            if (getDeviceHardwareAndUniqueID(hardwareAndUniqueID)) {
                // the IDs were just generated, so no device exists for them yet
                
                return Promise.failure("No device instance available");
            }
            
            Promise<Device2, ?> device2Promise = findDevice(hardwareAndUniqueID[0], true, false);
            
            return device2Promise.then((foundDevice) -> {
                if (foundDevice == null) {
                    return Promise.failure("Device not found");                    
                }
                else {
                    m_device2Ref = foundDevice.getDOReference(true);
                    return getCashRegisterService(foundDevice);
                }
            }, Promise.emptyFailureHandler());
        }
        else if (device2 == null) {
            // the device is known by reference only, it is not cached
            return m_device2Ref.getOrFetchObject().then((fetchedDevice) -> {
                return getCashRegisterService(fetchedDevice);
            }, Promise.emptyFailureHandler());
        }
        else {
            return Promise.when(getCashRegisterService(device2));
        }
    }
    
    /**
     * Returns one CashRegisterService from the device's services, or null when there is none.
     */
    public static CashRegisterService getCashRegisterService(Device2 device) {
        return (CashRegisterService)device.getServices().stream().filter(
                (service) -> ( service instanceof CashRegisterService)).findAny().orElse(null);
    }
    
    public PDORef<ServiceLocation> getDeviceServiceLocationRef() {
        return m_serviceLocationRef;
    }

    
    /**
     * On a cache miss the value comes from getDeviceServiceLocation, which stores the sales
     * channel in the cache along the way.
     */
    public Promise<SalesChannel, ?> getDeviceSalesChannel() {
        
        SalesChannel channel = (SalesChannel)N4Environment.getCachedGlobalData(GLOBALCACHEKEY_DEVICESALESCHANNEL);

        if (channel != null) {
            return Promise.when(channel);
        }
        else {
            return getDeviceServiceLocation().then((serviceLocation) -> {
                // fetching the service location caches the sales channel too
                return (SalesChannel)N4Environment.getCachedGlobalData(GLOBALCACHEKEY_DEVICESALESCHANNEL);
            }, Promise.emptyFailureHandler());
        }
    }
    
    /**
     * Queries devices by hardware ID and resolves with the first of at most nine fetched, or with
     * null after a console message. handleDeletion adds deleted devices to the allowed states, and
     * cashRegister chooses between the cash-register and payment service types.
     */
    private final static Promise<Device2, ?> findDevice(String hardwareID, boolean cashRegister, boolean handleDeletion) {
        final Device2AllDevicesScope scope = new Device2AllDevicesScope();
        scope.conditionsHardwareID = hardwareID;
        
        if (handleDeletion) {
            scope.objectState = Arrays.asList(ObjectState.ACTIVE, ObjectState.DELETED);
        }
        else {
            scope.objectState = Arrays.asList(ObjectState.ACTIVE);
        }
        
        if (cashRegister) {
            scope.conditionsServiceType = Collections.singletonList(DeviceServiceType.CASH_REGISTER);
        }
        else {
            scope.conditionsServiceType = Collections.singletonList(DeviceServiceType.PAYMENT);
        }
        
        final DataSource<Device2> devices = scope.createDataSource();

        return devices.fetchRange(0, 9).then((result2) -> {
            if (0 == result2.source.getNumberOfItems()) {
                // Device not found;
                System.out.println("Device not found: " + hardwareID); //$NON-NLS-1$
                return null;
            }
            else {
                return result2.source.get(0);
            }
        }, Promise.emptyFailureHandler());
    }
    
    /**
     * Refreshes m_device2Ref from the cached device, then answers from the cached service
     * location. Failing that, it fetches through m_device2Ref, or it first finds the device by the
     * stored hardware ID, active cash registers only.
     */
    public Promise<ServiceLocation, ?> getDeviceServiceLocation() {
        Device2 device2 = (Device2)N4Environment.getCachedGlobalData(GLOBALCACHEKEY_THISDEVICE);
        if (device2 != null) {
            m_device2Ref = device2.getDOReference(false);
        }
        
        ServiceLocation serviceLocation = (ServiceLocation)N4Environment.getCachedGlobalData(GLOBALCACHEKEY_DEVICESERVICELOCATION);

        if (serviceLocation != null) {
            m_serviceLocationRef = serviceLocation.getDOReference(false);
            return Promise.when(serviceLocation);
        }
        else if (m_device2Ref == null) {
            
            String[] hardwareAndUniqueID = new String[2];
            
            if (getDeviceHardwareAndUniqueID(hardwareAndUniqueID)) {
                // the IDs were just generated, so no device exists for them yet
                
                return Promise.failure("No device instance available");
            }
            
            Promise<Device2, ?> device2Promise = findDevice(hardwareAndUniqueID[0], true, false);
            
            return device2Promise.then((foundDevice) -> {
                if (foundDevice == null) {
                    return Promise.failure("Device not found");                    
                }
                else {
                    m_device2Ref = foundDevice.getDOReference(true);
                    return fetchServiceLocation(m_device2Ref);
                }
            }, Promise.emptyFailureHandler());
        }
        else {
            return fetchServiceLocation(m_device2Ref);
        }
    }
    
    /**
     * Walks from the device to its register service, then to the sales channel and on to its
     * service location. Both the sales channel and the location are cached along the way. The
     * promise fails with a message at the first missing link.
     */
    private Promise<ServiceLocation, ?> fetchServiceLocation(PDORef<Device2> deviceRef) {
        
        return deviceRef.getOrFetchObject().then((fetchedDevice) -> {
            
            final CashRegisterService registerService = getCashRegisterService(fetchedDevice);
            
            if (registerService == null) {
                return Promise.failure("no CashRegisterService? (invalid device)");
            }
            
            if (registerService.getSalesChannel() == null) {
                return Promise.failure("no SalesChannel? (invalid device)");
            }
            
            return registerService.getSalesChannel().getOrFetchObject().then((salesChannel) -> {
                N4Environment.setCachedGlobalData(GLOBALCACHEKEY_DEVICESALESCHANNEL, salesChannel);

                // Set from the sales channel first, then replaced by the reference of the fetched
                // location.
                m_serviceLocationRef = salesChannel.getLocation();
                
                PDORef<ServiceLocation> inidividualServiceLocationRef = m_serviceLocationRef;
                
                if (inidividualServiceLocationRef == null) {
                    return Promise.failure("no ServiceLocation on SalesChannel? (invalid device)");
                }
                
                
                return inidividualServiceLocationRef.getOrFetchObject().then((serviceLocation2) -> {
                    N4Environment.setCachedGlobalData(GLOBALCACHEKEY_DEVICESERVICELOCATION, serviceLocation2);
                    
                    m_serviceLocationRef = serviceLocation2.getDOReference(false);
                     
                    // When the location has no OTC storage location, a single unattached storage
                    // location named "Shop" is attached to it. With zero matches, several matches,
                    // or one match already attached elsewhere, a new StorageLocation with the same
                    // place and location is created instead. This runs without being awaited, so
                    // the returned location does not yet reflect it.
                    if (serviceLocation2.getOtcStorageLocation() == null) {
                        // look up the storage locations named "Shop"
                        StorageLocationAllStorageLocationsScope allStorageLocationsScope = new StorageLocationAllStorageLocationsScope();
                        allStorageLocationsScope.conditionsName = "Shop";
                        
                        DataSource<StorageLocation> storageLocations = allStorageLocationsScope.createDataSource();
                        
                        storageLocations.fetchAll().then((x) -> {
                            
                            if ((storageLocations.getNumberOfItems() == 1) && (storageLocations.get(0).getServiceLocation() == null)) {
                                return CommandExecutor.executeCommand(storageLocations.get(0).getSetServiceLocationCommand(m_serviceLocationRef));
                            }
                            else { 
                                StorageLocation storageLocation = new StorageLocation();
                                
                                storageLocation.setPlace(serviceLocation2.getPlace());
                                storageLocation.setLocation(serviceLocation2.getLocation());
                                storageLocation.setServiceLocation(m_serviceLocationRef);
                                
                                return CommandExecutor.executeCommand(storageLocation.getCreateCommand());
                            }
                            
                        }, Promise.emptyFailureHandler());
                    }
                    
                    return serviceLocation2;            
                }, Promise.emptyFailureHandler());        
            }, Promise.emptyFailureHandler());
        }, Promise.emptyFailureHandler());        
    }
    
    /**
     * Replaces both cached values only when the hint has the same ID as the cached device. A
     * different device leaves the cache as it is. With no cached device, both entries are cleared
     * so the next read fetches them again.
     */
    public static void updateSalesChannelAndServiceLocation(Device2 hint, InternalSalesChannel salesChannel, PDORef<ServiceLocation> serviceLocationRef) {
        Device2 device2 = (Device2)N4Environment.getCachedGlobalData(GLOBALCACHEKEY_THISDEVICE);
        if (device2 != null) {
            if (device2.getID().equals(hint.getID())) {    
                N4Environment.setCachedGlobalData(GLOBALCACHEKEY_DEVICESERVICELOCATION, serviceLocationRef.getObject());
                N4Environment.setCachedGlobalData(GLOBALCACHEKEY_DEVICESALESCHANNEL, salesChannel);
            }
        }
        else {
            N4Environment.setCachedGlobalData(GLOBALCACHEKEY_DEVICESERVICELOCATION, null);
            N4Environment.setCachedGlobalData(GLOBALCACHEKEY_DEVICESALESCHANNEL, null);
        }
    }
    
    /**
     * Reads the hardware ID without generating one, unlike getDeviceHardwareAndUniqueID; the
     * result is null when nothing has been stored yet or the service manager returns null.
     */
    public static String getDeviceHardwareID() {
        N4Factory n4Factory = N4Factory.getInstance();
        String[] hardwareAndUniqueID;
        
        if (n4Factory.getServiceManagerAPI() != null) {
            hardwareAndUniqueID = n4Factory.getServiceManagerAPI().getDasherDeviceHardwareID();
        }
        else {
            LocalStorageAccess localStorageAccess = n4Factory.getSystemLocalStorageAccess();
            
            hardwareAndUniqueID = new String[] { 
                localStorageAccess.getStringItem("dasherDeviceHardwareID", null)
            };
        }

        return (hardwareAndUniqueID != null) ? hardwareAndUniqueID[0] : null;
    }
    
    /**
     * Adds a default definition only when the register has none; otherwise it returns null, so
     * callers must handle null. The local set is changed at once, and the returned command carries
     * the same change as operations.
     */
    public static BatchableQueueableCommand<Void, Void> addDefaultCashRegisterDefinition(CashRegisterService registerService) {
    
        if (registerService.getRegisterDefinitions().size() == 0) {
            
            CashRegisterDefinition newCashRegisterDefinition = getInitialCashRegisterDefinition();
            String[] defaultForRegisters = N4RegisterData.DEFAULT_CASH_DEFINITION_REGISTER;
            
            DataSetWithDefaults<CashRegisterDefinition> currentRegisterDefinitions = registerService.getRegisterDefinitions();
            currentRegisterDefinitions.add(newCashRegisterDefinition);
            // Adding comes before marking, both locally and in the operation list, because the
            // mark-default step refers to the new definition's ID.
            currentRegisterDefinitions.markAsDefault(newCashRegisterDefinition, defaultForRegisters);
            
            DataList operations = new DataList<>(new SetAddOperation(new PositionedItems(new DataList(newCashRegisterDefinition), new NewPosition(PositionType.AT_END))));
            
            // mark the new definition as default for the registers
            SetMarkDefaultOperation<CashRegisterDefinition> defaultOperation = new SetMarkDefaultOperation<>(newCashRegisterDefinition.getID(), new DataList<String>(defaultForRegisters));
            operations.push(defaultOperation);
            
            return registerService.getUpdateRegisterDefinitionsSetCommand(operations);
        }
        
        return null;
    }
    
    /**
     * SYSTEM_TYPE 1 is split further by flags. Native Android gives phone or tablet depending on
     * mobile mode, and DONNER has its own type. COMET becomes COMET2 on new hardware, and the rest
     * become DASHER or DASHER2. Types 2, 3 and 4 map to MAC, WINDOWS and LINUX, and any other
     * value falls back to DASHER.
     */
    public static final DeviceType getDeviceType() {
        DeviceType deviceType = null;

        if (N4GlobalConfig.SYSTEM_TYPE == 1) {
            if (N4GlobalConfig.SYSTEM_IS_ANDROID_NATIVE) {
                if (N4GlobalConfig.USE_MOBILE_MODE) {
                    deviceType = DeviceType.ANDROID_PHONE;
                }
                else {
                    deviceType = DeviceType.ANDROID_TABLET;
                }
            }
            else if (N4GlobalConfig.SYSTEM_IS_DONNER) {
                deviceType = DeviceType.DONNER;
            }
            else if (N4GlobalConfig.SYSTEM_IS_COMET) {
                if (N4GlobalConfig.SYSTEM_IS_NEW_ENFORE_HARDWARE) {
                    deviceType = DeviceType.COMET2;
                }
                else {
                    deviceType = DeviceType.COMET;
                }
            }
            else {
                if (N4GlobalConfig.SYSTEM_IS_NEW_ENFORE_HARDWARE) {
                    deviceType = DeviceType.DASHER2;
                }
                else {
                   deviceType = DeviceType.DASHER;                    
                }
            }
        }
        else if (N4GlobalConfig.SYSTEM_TYPE == 3) {
            deviceType = DeviceType.WINDOWS;
        }
        else if (N4GlobalConfig.SYSTEM_TYPE == 2) {
            deviceType = DeviceType.MAC;
        }
        else if (N4GlobalConfig.SYSTEM_TYPE == 4) {
            deviceType = DeviceType.LINUX;
        }
        else {
            deviceType = DeviceType.DASHER;
        }
        
        return deviceType;
    }
    
    /**
     * Returns null without a service manager. Otherwise the vendor and product lists each get the
     * descriptor name first and then the numeric ID as lowercase hex cut to four characters. For
     * example, 0x1a2b gives "1a2b", 0x12345 gives "1234" and 0x0abc gives "abc".
     */
    private static Device2Identifier getDeviceIdentifier() {
        N4ServiceManagerAPI serviceManager = N4Factory.getInstance().getServiceManagerAPI();
        if (serviceManager != null) {
            String serialNumber = serviceManager.getDeviceSerialNumber();               
            Device2Identifier deviceIdentifier = new Device2Identifier();
            
            NFDeviceIdentifier nfDeviceIdentifier = serviceManager.getHostIdentifier();
            
            if (nfDeviceIdentifier != null) {
                deviceIdentifier.getVendorIdentifiers().push(nfDeviceIdentifier.getDescriptor().getVendor());
                deviceIdentifier.getProductIdentifiers().push(nfDeviceIdentifier.getDescriptor().getProduct());
                
                String dec = Integer.toHexString(nfDeviceIdentifier.getDescriptor().getVendorId());
                deviceIdentifier.getVendorIdentifiers().push(StringUtils.left(dec, 4));
                
                dec = Integer.toHexString(nfDeviceIdentifier.getDescriptor().getProductId());
                deviceIdentifier.getProductIdentifiers().push(StringUtils.left(dec, 4));
            }
            
            deviceIdentifier.setSerialNumber(serialNumber);
            
            return deviceIdentifier;
        }
        
        return null;        
    }

    /**
     * Builds a definition with an icon-with-label tab switcher and one active tab in grid mode,
     * with icon "all" and a translated label.
     */
    private static CashRegisterDefinition getInitialCashRegisterDefinition() {
        CashRegisterDefinition initialCashRegisterDefinition = new CashRegisterDefinition();
        initialCashRegisterDefinition.setDisplayMode(CashRegisterTabSwitcherDisplayMode.ICON_WITH_LABEL);
        
        CashRegisterQuantityBasedResourcesTab allTab = new CashRegisterQuantityBasedResourcesTab(); 
        ((DataSet) initialCashRegisterDefinition.getTabs()).add((Identifiable) allTab);
        allTab.setActive(true);
        allTab.setDisplayMode(CashRegisterTabDisplayMode.GRID);
        allTab.setIconOrImage("all");
        allTab.setName(I18N.translate("n4.applications.enforePOS.register.definitions.default.allTab.label"));
        
        return initialCashRegisterDefinition;
    }
}
