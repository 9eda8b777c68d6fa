/*
 * Sets up the application when it is created: registers Android-backed storage, configuration,
 * resource, graphics, error-handling and bitmap services in the N4Factory singleton, then
 * registers an anonymous N4ServiceManagerAPI. That API forwards device discovery, organization
 * context, self-service terminal, pager and printing requests to SMF and its service clients. Its
 * asynchronous methods wrap callback-style ClientAction calls in Promises: a timeout rejects with
 * TimeoutException, an action exception rejects with that exception, and a false return from the
 * issuing call rejects at once. Package name, label, name and version are read lazily, and only
 * once, under a lock. onBackground and onShutdown pass lifecycle events on to the graphics and
 * bitmap helpers created in onCreate.
 */
package com.n4.android.app.app;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.n4.ServiceMessage.RebootTime;
import com.n4.ServiceMessage.SelfServiceTerminalStartParameters;
import com.n4.ServiceMessage.SelfServiceTerminalStartResult;
import com.n4.ServiceMessage.SelfServiceTerminalStopResult;
import com.n4.ServiceMessage.ZVT.ZVTDeviceStatusCode;
import com.n4.ServiceMessage.ZVT.ZVTDiscoveryData;
import com.n4.android.framework.factory.AndroidLocalStorageAccess;
import com.n4.android.framework.factory.N4AndroidErrorHandler;
import com.n4.android.framework.factory.N4AndroidResourceFileAccess;
import com.n4.android.framework.factory.N4AndroidRuntimeConfig;
import com.n4.android.framework.graphics.N4AndroidBitmapAccess;
import com.n4.android.framework.graphics.N4AndroidGraphicsCreator;
import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4ServiceManagerAPI;
import com.n4.framework.model.common.Time;
import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.NFDeviceConnection;
import com.n4.framework.servicemessage.NFDeviceConnectionType;
import com.n4.framework.servicemessage.NFDeviceDescriptor;
import com.n4.framework.servicemessage.NFDeviceDiscoveryServiceClient;
import com.n4.framework.servicemessage.NFDeviceIdentifier;
import com.n4.framework.servicemessage.NFDeviceInstance;
import com.n4.framework.servicemessage.NFDeviceManagerService;
import com.n4.framework.servicemessage.NotificationCallback;
import com.n4.framework.servicemessage.SMF;
import com.n4.framework.servicemessage.UnconfiguredProduct;
import com.n4.framework.servicemessage.UnconfiguredProductCallback;
import com.n4.framework.servicemessage.pager.PagerServiceClient;
import com.n4.framework.servicemessage.provisioning.ResultCode;
import com.n4.framework.uidl.N4ResourceManager;
import com.n4.framework.uidl.generated.N4UIDLTypes;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.TimeLog;

import java.util.List;
import java.util.concurrent.TimeoutException;
import java.util.function.BiPredicate;
import java.util.function.Consumer;

public class N4Application extends MultiDexApplication {

    /**
     * Lock object for the one-time work in initAppInfo.
     */
    private Object m_sync = new Object();

    /**
     * Set in the constructor, so getInstance returns null until the Application object has been
     * constructed.
     */
    private static N4Application s_instance = null;
    /**
     * Taken when the class is loaded, which is before the constructor or onCreate runs.
     */
    public static long s_startupTime = TimeLog.startLog();

    /**
     * Kept in fields so that onBackground and onShutdown reach the same instances that were
     * registered with the factory. The fields are volatile so that the writes made in onCreate are
     * visible to other threads.
     */
    private volatile N4AndroidGraphicsCreator m_androidGraphicsCreator;
    private volatile N4AndroidBitmapAccess m_androidBitmapAccess;

    /**
     * Volatile so that initAppInfo can check it without taking the lock, and so that its true
     * value publishes the fields written before it.
     */
    private volatile boolean m_appInfoInitialized;
    private volatile String m_appPackageName;
    private volatile String m_appName;
    private volatile String m_appLabel;
    private volatile String m_appVersion;

    /**
     * Fixed in the constructor; initAppInfo never changes it.
     */
    private volatile String m_appID;

    public N4Application() {
        super();
        m_appID = "00000000-0000-0000-0000-000000000001";
        s_instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Any failure while registering is logged with Log.wtf and rethrown as a RuntimeException,
        // so startup stops instead of continuing with a partly configured factory.
        try {
            N4Factory factory = N4Factory.getInstance();

            // One storage object backs all three levels; the organization and user storage come
            // from its accessors.
            AndroidLocalStorageAccess localStorage = new AndroidLocalStorageAccess(this);

            factory.setSystemLocalStorageAccess(localStorage);
            factory.setOrganizationLocalStorageAccess(localStorage.getOrganizationLocalStorageAccess());
            factory.setLocalStorageAccess(localStorage.getUserLocalStorageAccess());

            factory.setRuntimeConfig(new N4AndroidRuntimeConfig(this));
            factory.setUserConfig(new N4DefaultUserConfig());

            factory.setResourceFileAccess(new N4AndroidResourceFileAccess(this));
            m_androidGraphicsCreator = new N4AndroidGraphicsCreator();
            factory.setGraphicsCreator(m_androidGraphicsCreator);
            factory.setErrorHandler(new N4AndroidErrorHandler());
            m_androidBitmapAccess = new N4AndroidBitmapAccess(this);
            factory.setBitmapAccess(m_androidBitmapAccess);

            N4ResourceManager.getInstance().setResourceObjectCreator(new N4UIDLTypes());

            // The only state of this implementation is m_notificationCB; every other method
            // delegates to SMF or to a service client.
            factory.setServiceManagerAPI(new N4ServiceManagerAPI() {
                private NotificationCallback m_notificationCB;

                @Override
                public List<Integer> getDeviceServices(NFDeviceDescriptor deviceDescriptor) {
                    return SMF.getDeviceServices(deviceDescriptor);
                }

                @Override
                public String[] getDasherDeviceHardwareID() {
                    // Builds a descriptor for the local host, with a LOCAL connection and empty
                    // address and appendix, and returns a two-element array: the hardware ID
                    // derived from that descriptor, then the host serial.
                    NFDeviceInstance dasher = new NFDeviceInstance();
                    NFDeviceIdentifier host = SMF.getHostidentifier();

                    dasher.setIdentifier(host);
                    NFDeviceConnection conn = new NFDeviceConnection();
                    conn.setAddress("");
                    conn.setAppendix("");
                    conn.setType(NFDeviceConnectionType.LOCAL);
                    dasher.setConnection(conn);
                    dasher.setHost(host);
                    return new String[]{NFDeviceManagerService.getHardwareId(dasher), host.getSerial()};
                }

                @Override
                public String getDeviceSerialNumber() {
                    return SMF.getDasherSerialno(false);
                }

                @Override
                public void tellRemoteHostsToScanForDevices() {
                    // The scan request goes to the local SMF daemon, and the method returns
                    // without waiting for it.
                    NFDeviceIdentifier localhost = SMF.getLocalSMFDaemonIdentifier(null);
                    NFDeviceDiscoveryServiceClient dsc = new NFDeviceDiscoveryServiceClient(localhost);

                    dsc.scanForDevices(new ClientActionCallback<Void>() {
                        @Override
                        public boolean handleResult(ClientAction<Void> action, boolean timedout) {
                            // the scan result is not evaluated
                            return false;
                        }
                    });
                }

                @Override
                public void searchForAvailableDevices(final NFDeviceIdentifier host, final BiPredicate<List<NFDeviceInstance>, List<NFDeviceInstance>> devicesHandler, final Consumer<Object> errorHandler) {
                    NFDeviceDiscoveryServiceClient dsc = new NFDeviceDiscoveryServiceClient(host);

                    // The host reports what its scan finds on the device bus; NFDeviceManagerService
                    // passes the devices of this host on to the handler.
                    if (!dsc.scanForDevices(new ClientActionCallback<Void>() {
                        @Override
                        public boolean handleResult(ClientAction<Void> action, boolean timedout) {
                            // A null action with no timeout is treated as success and starts
                            // watching the host's devices.
                            if (timedout) {
                                errorHandler.accept(new TimeoutException());
                            } else if (action != null && action.exception != null) {
                                errorHandler.accept(action.exception);
                            } else {
                                NFDeviceManagerService.watchDevicesOfHost(host, devicesHandler);
                            }
                            return false;
                        }
                    })) {
                        // Reached when scanForDevices returns false. The error handler is then
                        // called directly on the caller's thread, not from the callback.
                        errorHandler.accept(new Exception("Can't execute NFDeviceDiscoveryServiceClient.scanForDevices()"));
                    }
                }

                @Override
                public void searchUnconfiguredHosts(UnconfiguredProduct[] products, UnconfiguredProductCallback callback, int timeoutMs) {
                    SMF.searchUnconfiguredHosts(products, callback, timeoutMs);
                }

                @Override
                public NFDeviceIdentifier getHostIdentifier() {
                    return SMF.getHostidentifier();
                }

                @Override
                public NFDeviceIdentifier getLocalSMFDaemonIdentifier() {
                    return SMF.getLocalSMFDaemonIdentifier(null);
                }

                @Override
                public String createHardwarIdentifier(NFDeviceInstance device) {
                    return SMF.createHardwareIdentifierNative(device);
                }

                @Override
                public boolean maySetOrganizationContextOfDeviceHost(NFDeviceIdentifier device) {
                    return SMF.mayChangeOrganizationContextOfDeviceHost(device);
                }

                @Override
                public Promise<Void, ?> setOrganizationContextOfDeviceHost(final NFDeviceIdentifier deviceID) {
                    return new Promise<>(new Promise.PromiseExecutor<Void, Object>() {
                        @Override
                        public void execute(final Promise<Void, Object> promise, final Promise.PromiseFunction<Void> resolve, final Promise.PromiseFunction<Object> reject) {
                            // The organization comes from the current user config, and the target
                            // host comes from N4Environment.getAPIEnforeHost("api").
                            N4DefaultUserConfig userConfig = N4Factory.getInstance().getUserConfig();

                            SMF.setOrganizationContextOfDeviceHost(deviceID, N4Environment.getAPIEnforeHost("api"), userConfig.getCurrentOrganization(), new ClientActionCallback<ResultCode>() {
                                @Override
                                public boolean handleResult(ClientAction<ResultCode> action, boolean timeout) {
                                    // Success requires no timeout, a non-null action with
                                    // resultValid set, and a result of SUCCESS_INITIAL,
                                    // SUCCESS_CHANGED or NOT_CHANGED, so an unchanged context
                                    // still resolves. For example, a valid action with any other
                                    // code and no exception is rejected with null.
                                    if (timeout || (action == null) || !action.resultValid
                                            || !(ResultCode.SUCCESS_INITIAL == action.result
                                                || ResultCode.SUCCESS_CHANGED == action.result
                                                || ResultCode.NOT_CHANGED == action.result )) {
                                        if (action != null && action.exception != null) {
                                            reject.call(action.exception);
                                        } else {
                                            reject.call(null);
                                        }
                                    } else {
                                        resolve.call(null);
                                    }
                                    return false;
                                }
                            });
                        }
                    });
                }

                @Override
                public Promise<Void, ?> startSelfServiceTerminal(final ZVTDiscoveryData terminalDiscoveryData, final Time rebootTime) {
                    return new Promise<>(new Promise.PromiseExecutor<Void, Object>() {
                        @Override
                        public void execute(final Promise<Void, Object> promise, final Promise.PromiseFunction<Void> resolve, final Promise.PromiseFunction<Object> reject) {
                            // Both inputs are optional; a parameter that is null is simply left
                            // unset.
                            SelfServiceTerminalStartParameters parameters = new SelfServiceTerminalStartParameters();
                            if (terminalDiscoveryData != null) {
                                parameters.setTerminalConnection(terminalDiscoveryData);
                            }
                            if (rebootTime != null) {
                                // Hour and minute are narrowed with byteValue, so 23:30 becomes
                                // RebootTime(23, 30).
                                parameters.setRebootTime(new RebootTime(rebootTime.getHour().byteValue(), rebootTime.getMinute().byteValue()));
                            }
                            if (!SMF.startSelfServiceTerminalClient(new ClientActionCallback<SelfServiceTerminalStartResult>() {
                                @Override
                                public boolean handleResult(ClientAction<SelfServiceTerminalStartResult> clientAction, boolean b) {
                                    // The boolean flag marks a timeout, as in the other callbacks,
                                    // and is turned into a TimeoutException.
                                    if (b) {
                                        reject.call(new TimeoutException());
                                    } else {
                                        if (clientAction.exception != null) {
                                            reject.call(clientAction.exception);
                                        } else {
                                            // Without discovery data, any result that has no
                                            // exception resolves. With discovery data, the status
                                            // code must be ZVTDeviceStatusCode.Success, or the
                                            // promise is rejected with a string that contains the
                                            // code.
                                            if (terminalDiscoveryData == null) {
                                                resolve.call(null);
                                            } else {
                                                SelfServiceTerminalStartResult result = clientAction.result;
                                                if (ZVTDeviceStatusCode.Success == result.getStatusCode()) {
                                                    resolve.call(null);
                                                } else {
                                                    reject.call("SelfServiceTerminalClient.start: Unexpected StatusCode returnt: " + result.getStatusCode());
                                                }
                                            }
                                        }
                                    }
                                    return false;
                                }
                            }, parameters)) {
                            // The rejection value here is a String, not an Exception; the Object
                            // reject type of this Promise allows it.
                            reject.call("SelfServiceTerminalClient.start() return false");
                            }
                        }
                    });
                }

                @Override
                public Promise<Void, ?> stopSelfServiceTerminal() {
                    return new Promise<>(new Promise.PromiseExecutor<Void, Object>() {
                        @Override
                        public void execute(final Promise<Void, Object> promise, final Promise.PromiseFunction<Void> resolve, final Promise.PromiseFunction<Object> reject) {

                            if (!SMF.stopSelfServiceTerminalClient(new ClientActionCallback<SelfServiceTerminalStopResult>() {
                                @Override
                                public boolean handleResult(ClientAction<SelfServiceTerminalStopResult> clientAction, boolean b) {
                                    if (b) {
                                        reject.call(new TimeoutException());
                                    } else {
                                        if (clientAction.exception != null) {
                                            reject.call(clientAction.exception);
                                        } else {
                                            SelfServiceTerminalStopResult result = clientAction.result;
                                            // Boolean.TRUE.equals treats a null isRebootStopped as
                                            // not stopped, so the promise is rejected.
                                            if (Boolean.TRUE.equals(result.isRebootStopped())) {
                                                resolve.call(null);
                                            } else {
                                                reject.call("SelfServiceTerminalClient.stop: Unexpected result - reboot not stopped");
                                            }
                                        }
                                    }
                                    return false;
                                }
                            })) {
                                reject.call("SelfServiceTerminalClient.stop() return false");
                            }
                        }
                    });
                }

                @Override
                public void setSMFNotificationCallback(NotificationCallback notificationCB) {
                    // The callback is stored locally and also handed to SMF. The getter returns
                    // the local copy without asking SMF.
                    m_notificationCB = notificationCB;
                    SMF.setCurrentNotificationCallback(m_notificationCB);
                }

                @Override
                public NotificationCallback getSMFNotificationCallback() {
                    return m_notificationCB;
                }

                @Override
                public String getDefaultPrintingMediaFormat(NFDeviceDescriptor device, String context) {
                    return SMF.getDefaultPrintingMediaFormat(device, context);
                }

                @Override
                public Promise<Void, Exception> sendToPager(final NFDeviceInstance device, final String pagerID, final String text) {
                    return new Promise<>(new Promise.PromiseExecutor<Void, Exception>() {
                        @Override
                        public void execute(final Promise<Void, Exception> promise, final Promise.PromiseFunction<Void> resolve, final Promise.PromiseFunction<Exception> reject) {
                            //use the PagerServiceClient
                            PagerServiceClient pager = new PagerServiceClient(SMF.getApplicationID(), device);
                            // A new PagerServiceClient is created for each call, bound to the SMF
                            // application ID and the target device.
                            if(!pager.page(new ClientActionCallback<Void>() {
                                @Override
                                public boolean handleResult(ClientAction<Void> action, boolean timeout) {
                                    if (timeout) {
                                        // Timeouts and exceptions are logged at debug level under
                                        // the N4ServiceManagerAPI simple name before the promise
                                        // is rejected.
                                        N4Log.d(N4ServiceManagerAPI.class.getSimpleName(), "page() - timedout");
                                        reject.call(new TimeoutException());
                                    } else {
                                        if (action.exception != null) {
                                            N4Log.d(N4ServiceManagerAPI.class.getSimpleName(), "page() - exception: %s", action.exception.getMessage());

                                            reject.call(action.exception);
                                        } else {
                                            resolve.call(null);
                                        }
                                    }
                                    return false;
                                }

                            }, pagerID, text)) {
                                reject.call(new Exception("Can't execute PagerServiceClient.page()"));
                            }
                        }
                    });
                }

                @Override
                public boolean supportsPDFPrinting(NFDeviceInstance device) {
                    // PDF printing needs an HTML-to-PDF converter registered in the factory.
                    // Without one the method returns false before it queries the device features.
                    if (N4Factory.getInstance().getHTML2PDFConverter() == null) {
                        return false;
                    }

                    // The features are looked up by the descriptor of the device's identifier, and
                    // one bit of the returned mask decides the result.
                    long deviceFeatures = SMF.getDeviceFeatures(device.getIdentifier().getDescriptor());

                    return (deviceFeatures & 0x20L) != 0L;
                }
            });
            // Reached only after every registration above has succeeded.
            factory.setSMFInitReady(Boolean.FALSE);
        }catch(Exception e) {
            Log.wtf("N4Application", e);
            throw new RuntimeException("N4Application couldn't be started");
        }
    }

    /**
     * Returns the most recently constructed instance, or null if no instance exists yet.
     */
    public final static N4Application getInstance(){
        return s_instance;
    }

    /**
     * Uses double-checked locking: a fast check without the lock, then a second check inside it,
     * so concurrent first callers run the body only once. Any exception is swallowed. Fields
     * assigned before the failure keep their values, later ones stay null, and the flag is still
     * set, so the work is never retried.
     */
    private void initAppInfo() {
        PackageManager manager;
        String temp;
        CharSequence label;
        CharSequence nonLocalizedLabel;

        if (m_appInfoInitialized)
            return;

        synchronized (m_sync) {
            if (m_appInfoInitialized)
                return;

            try {
                ApplicationInfo info;
                info = getApplicationInfo();
                manager = getPackageManager();

                m_appPackageName = info.packageName;

                label = manager.getApplicationLabel(info);
                // An empty or null label leaves m_appLabel null.
                if (label != null && label.length() > 0) {
                    temp = label.toString();
                    m_appLabel = temp;
                }
                nonLocalizedLabel = info.nonLocalizedLabel;
                // The name prefers the non-localized label and otherwise falls back to m_appLabel,
                // which may itself be null.
                if (nonLocalizedLabel != null && nonLocalizedLabel.length() > 0) {
                    temp = nonLocalizedLabel.toString();
                    m_appName = temp;
                } else {
                    m_appName = m_appLabel;
                }

                PackageInfo pi = manager.getPackageInfo(m_appPackageName, 0);

                // Built as versionName, a dot, then versionCode; for example "2.1" and 57 give
                // "2.1.57". A null versionName yields "null.57" through string concatenation.
                m_appVersion = pi.versionName + "." + pi.versionCode;
            } catch (Exception e) {
            }
            // Set last, after all the fields are written, so a reader that sees true through the
            // volatile flag also sees those fields.
            m_appInfoInitialized = true;
        }
    }

    public String getAppPackageName() {
        initAppInfo();

        return m_appPackageName;
    }

    public String getAppName() {
        initAppInfo();

        return m_appName;
    }

    public String getAppLabel() {
        initAppInfo();

        return m_appLabel;
    }

    public String getAppVersion() {
        initAppInfo();

        return m_appVersion;
    }

    /**
     * Calls initAppInfo although m_appID does not depend on it.
     */
    public String getAppID() {
        initAppInfo();

        return m_appID;
    }

    /**
     * The null checks cover calls made before onCreate assigned the helpers, or after onCreate
     * failed before creating them.
     */
    public void onBackground() {
        if (m_androidGraphicsCreator != null) {
            m_androidGraphicsCreator.doBackground();
        }
        if (m_androidBitmapAccess != null) {
            m_androidBitmapAccess.doBackground();
        }
    }

    /**
     * Has no effect, nor do onResume and onPause.
     */
    public void onForeground() {
    }

    public void onResume() {

    }

    public void onPause() {

    }

    /**
     * Uses the same null checks as onBackground, and calls doShutdown on the graphics creator
     * before the bitmap access.
     */
    public void onShutdown() {
        if (m_androidGraphicsCreator != null) {
            m_androidGraphicsCreator.doShutdown();
        }
        if (m_androidBitmapAccess != null) {
            m_androidBitmapAccess.doShutdown();
        }

    }

}
