/*
 * Connects the app's platform-neutral N4SystemIntegration contract to Android and to an attached
 * payment terminal, covering power-off, device and terminal information, network readiness, screen
 * brightness and terminal requests. Network readiness works as shared state: checkNetwork parks a
 * PromiseHolder in m_networkPromise, and notifyNetworkAvailable or the delayed
 * notifyNetworkTimeout later resolve it, with the fields read and written under the instance lock.
 * Status, configuration and decommission requests each open a fresh MaximStatusConnector on a
 * worker next to a TimeoutClass and settle their promise from the connector's callbacks. Payment
 * and sleep-mode advice share one cached connector from initStatusConnector, which onDestroy
 * closes through closeStatusConnector.
 */
package com.n4.android.framework.factory;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.n4.android.app.app.N4Application;
import com.n4.android.app.app.N4MainActivity;
import com.n4.framework.N4RuntimeConfig;
import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4PaymentSelfTestInformation;
import com.n4.framework.factory.N4ServiceManagerAPI;
import com.n4.framework.factory.N4SystemInformationGroup;
import com.n4.framework.factory.N4SystemIntegration;
import com.n4.framework.factory.N4SystemPaymentInformation;
import com.n4.framework.metacompany.ledger.PaymentRequestResultType;
import com.n4.framework.metacompany.ledger.PaymentTransaction;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4GlobalConfig;

import eu.quavaro.maxim.MaximStatusConnector;
import eu.quavaro.viewhelper.StatusHelper;

import java.util.function.Consumer;

public class N4AndroidSystemIntegration implements N4SystemIntegration {

    /**
     * Keeps the activity for intents, permissions and settings access, and the view only as a
     * handler for the delayed network checks.
     */
    public N4AndroidSystemIntegration(N4MainActivity mainActivity, View mainView) {
        this.m_mainActivity = mainActivity;
        this.m_mainView = mainView;
    }

    /**
     * Releases the shared terminal connector; only the cached connector from initStatusConnector
     * is closed here, since the per-request connectors close themselves in their callbacks.
     */
    public void onDestroy() {
        closeStatusConnector();
    }

    @Override
    public boolean hasManufacturingApp() {
        return true;
    }

    /**
     * Shutdown is only possible when the app holds the SHUTDOWN permission, so callers should
     * check this before calling shutdown.
     */
    @Override
    public boolean canShutdown() {
        return m_mainActivity.checkSelfPermission("android.permission.SHUTDOWN") == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void shutdown() {
        // The request-shutdown action with KEY_CONFIRM set to false asks the system to power off
        // without showing its confirmation dialog.
        Intent intent = new Intent("android.intent.action.ACTION_REQUEST_SHUTDOWN");
        intent.putExtra("android.intent.extra.KEY_CONFIRM", false);
        // setFlags replaces all flags, so it must come before addFlags; reversing the two would
        // drop FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        m_mainActivity.startActivity(intent);
    }

    @Override
    public void openManufacturingApp() {
        // Only hardware marked by this flag has the engineering activity; on other systems the
        // call does nothing.
        if (N4GlobalConfig.SYSTEM_IS_NEW_ENFORE_HARDWARE) {
            try {
                Intent intent = new Intent();
                // Starts the activity by explicit component; if it is not installed, startActivity
                // throws and the catch below drops the request silently.
                intent.setComponent(new ComponentName("com.malata.engineermode", "com.malata.engineermode.donnermaxim.DonnerMaximActivity"));
                m_mainActivity.startActivity(intent);
            } catch (Exception e) {
                // not found ....
            }
        }
    }

    /**
     * Runs the personal-network check with both boolean options off; it is called each time a
     * connection is confirmed.
     */
    public void checkPersonalNetwork() {
        N4AndroidWiFiConfigurationService.checkPersonalNetwork(m_mainActivity, false, false);
    }

    @Override
    public Promise<Boolean, ?> checkNetwork(boolean fast) {
        // On plain Android builds the network is assumed ready and no waiting state is created.
        if (N4GlobalConfig.SYSTEM_IS_ANDROID_NATIVE) {
            return Promise.when(true);
        }

        synchronized (this) {
            // Once any earlier check or notification has set the flag, later calls resolve at once
            // without asking the ConnectivityManager.
            if (m_networkAvailable) {
                return Promise.when(true);
            }

            ConnectivityManager cm = (ConnectivityManager) m_mainActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                // A live connection answers true immediately but still triggers the
                // personal-network check, matching notifyNetworkAvailable.
                checkPersonalNetwork();
                return Promise.when(true);
            }

            // Without a connection the caller waits on this holder, which notifyNetworkAvailable
            // or notifyNetworkTimeout resolve later; a new call replaces any holder still waiting.
            m_networkPromise = new PromiseHolder<>();
        }
        // Scheduled outside the lock; a fast check gives up its first wait after 150 ms, a normal
        // one after 45 s, unless notifyNetworkAvailable resolves the promise first.
        m_mainView.postDelayed(() -> notifyNetworkTimeout(), fast ? 150 : 45000);
        return m_networkPromise.promise;
    }

    /**
     * Called when the network comes up; sets the sticky available flag and resolves any pending
     * checkNetwork promise with true.
     */
    public void notifyNetworkAvailable() {
        N4Log.d(LOG_TAG_STARTUP, "notifyNetworkAvailable()");
        PromiseHolder<Boolean, Object> promise;
        synchronized (this) {
            // The holder is read under the lock but resolved after leaving it, so promise
            // callbacks never run while the instance is locked.
            promise = m_networkPromise;
            if (!m_networkAvailable) {
                m_networkAvailable = true;
            }
            checkPersonalNetwork();
        }
        if (promise != null)
            promise.resolve(true);
    }

    /**
     * Runs after the checkNetwork delay: resolves true if the network came up meanwhile, false if
     * there is no network, and reschedules itself while a connection is still being set up.
     */
    public void notifyNetworkTimeout() {
        PromiseHolder<Boolean, Object> promise;
        Boolean success;
        synchronized (this) {
            promise = m_networkPromise;
            if (m_networkAvailable) {
                success = true;
            } else {
                ConnectivityManager cm = (ConnectivityManager) m_mainActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if (activeNetwork != null) {
                    if (activeNetwork.isConnected()) {
                        success = true;
                    } else {
                        // While the network is still connecting it retries every 15 s, at most
                        // three times; the counter is a field, so retries are counted over the
                        // life of this instance. Example: a fast check with a slow link waits 150
                        // ms, then up to three 15 s retries, about 45.15 s, before resolving
                        // false.
                        if (activeNetwork.isConnectedOrConnecting() && m_networkCheckRetry < 3) {
                            m_mainView.postDelayed(() -> notifyNetworkTimeout(), 15000);
                            m_networkCheckRetry++;
                            // Returning here leaves the promise pending for the next scheduled
                            // run.
                            return; // call again after 15 sec
                        }
                        success = false;
                    }
                } else {
                    success = false;
                }
            }
        }
        // A timeout firing when no check is pending finds a null holder and does nothing.
        if (promise != null && success != null)
            promise.resolve(success);
    }

    @Override
    public Promise<N4SystemInformationGroup[], ?> getDeviceInformation() {
        String deviceSerialNumber = null;
        N4ServiceManagerAPI service = N4Factory.getInstance().getServiceManagerAPI();
        if (service != null) {
            deviceSerialNumber = service.getDeviceSerialNumber();
        }
        // A missing service or an empty serial falls back to the translated "unknown" text, so the
        // row is never blank.
        if (StringHelper.isEmpty(deviceSerialNumber))
            deviceSerialNumber = I18N.translate("n4.ui.generic.sidebar.settings.device.unknown");
        String[] deviceValues = new String[] {
            I18N.translate("n4.applications.settings.systeminfo.device.item.serialNumber"), deviceSerialNumber
        };
        N4SystemInformationGroup deviceGroup = new N4SystemInformationGroup(I18N.translate("n4.applications.settings.systeminfo.group.device"), deviceValues);
        String osVersion = Build.VERSION.RELEASE;
        String version = N4Application.getInstance().getAppVersion();
        String[] systemValues = new String[] {
            I18N.translate("n4.applications.settings.systeminfo.software.item.system"), osVersion,
            I18N.translate("n4.applications.settings.systeminfo.software.item.app.enfore"), version
        };
        N4SystemInformationGroup systemGroup = new N4SystemInformationGroup(I18N.translate("n4.applications.settings.systeminfo.group.software"), systemValues);
        return Promise.when(new N4SystemInformationGroup[]{deviceGroup, systemGroup});
    }

    @Override
    public boolean hasPaymentTerminal() {
        return N4GlobalConfig.SYSTEM_IS_DONNER;
    }

    @Override
    public Promise<N4SystemPaymentInformation, ?> getPaymentTerminalInformation() {
        if (N4GlobalConfig.SYSTEM_IS_DONNER) {
            PromiseHolder<N4SystemPaymentInformation, ?> promise = new PromiseHolder<>();
            final StatusHelper statusHelper = new StatusHelper();
            // The helper is kept in a field because the listener reads its values through
            // m_statusHelper and closeStatusConnector can clear it.
            m_statusHelper = statusHelper;
            // Everything below runs in the status-update callback: it builds the self-test record
            // and four information groups, closes the helper, then resolves.
            statusHelper.setMaximStatusUpdateListener(() -> {
                N4PaymentSelfTestInformation selfTest = new N4PaymentSelfTestInformation(m_statusHelper.getSelfTest(), m_statusHelper.getSelfTestDate());

                // retrieve payment terminal information
                String firmwareVersion = m_statusHelper.getFirmwareVersion();
                // Keeps only the part after the last dot of the firmware version, for example
                // "1.2.34" gives "34"; a version with no dot is used whole.
                int indexDot = firmwareVersion.lastIndexOf('.');
                if (indexDot >= 0)
                    firmwareVersion = firmwareVersion.substring(indexDot + 1);

                String paymentVersion = N4Application.getInstance().getAppVersion();
                indexDot = paymentVersion.lastIndexOf('.');
                if (indexDot >= 0) {
                    paymentVersion = paymentVersion.substring(0, indexDot);
                    indexDot = paymentVersion.lastIndexOf('.');
                    if (indexDot >= 0) {
                        paymentVersion = paymentVersion.substring(indexDot + 1);
                        if (StringHelper.equals(paymentVersion, "null"))
                            paymentVersion = "99999";
                    }
                }

                // Builds the PCI version string from "1.0." plus four parts, each passed to
                // padLeft with width 5 and '0': the SDK level, the fixed "3", and the two versions
                // derived above.
                String pciVersion = "1.0.";
                pciVersion += StringHelper.padLeft(String.valueOf(Build.VERSION.SDK_INT), 5, '0');
                pciVersion += StringHelper.padLeft("3", 5, '0');
                pciVersion += StringHelper.padLeft(firmwareVersion, 5, '0');
                pciVersion += StringHelper.padLeft(paymentVersion, 5, '0');

                // Shows the full firmware version from the helper, not the shortened one used
                // inside the PCI string.
                String[] version = new String[]{
                        I18N.translate("n4.applications.settings.payment.versions.item.firmware"), m_statusHelper.getFirmwareVersion(),
                        I18N.translate("n4.applications.settings.payment.versions.item.firmwareDate"), m_statusHelper.getFirmwareDate(),
                        I18N.translate("n4.applications.settings.payment.versions.item.pci"), pciVersion,
                        I18N.translate("n4.applications.settings.payment.versions.item.terminalHardware"), m_statusHelper.getTerminalHardwareVersion(),
                        I18N.translate("n4.applications.settings.payment.versions.item.serialNumber"), m_statusHelper.getSerial(),
                        I18N.translate("n4.applications.settings.payment.versions.item.uuid"), m_statusHelper.getUid(),
                        I18N.translate("n4.applications.settings.payment.versions.item.system"), "FreeRTOS Version" + m_statusHelper.getFreeRTOSVersion()
                };
                N4SystemInformationGroup versionGroup = new N4SystemInformationGroup(I18N.translate("n4.applications.settings.payment.group.versions"), version);
                String[] ifm = new String[]{
                        "enforeDonner", m_statusHelper.getIfmHardware(),
                        I18N.translate("n4.applications.settings.payment.ifm.item.hardware"), "v" + m_statusHelper.getIfmHardware(),
                        I18N.translate("n4.applications.settings.payment.ifm.item.software"), "enforeDonner IFM SW v" + m_statusHelper.getIfmSoftware()
                };
                N4SystemInformationGroup ifmGroup = new N4SystemInformationGroup(I18N.translate("n4.applications.settings.payment.group.ifm"), ifm);
                String[] pcd = new String[]{
                        "enfore PCD v",
                        m_statusHelper.getPcdHardware(),
                        "enfore PCD", "HW v" + m_statusHelper.getPcdHardware() + "/ SW v" + m_statusHelper.getPcdSoftware(),
                        I18N.translate("n4.applications.settings.payment.pcd.item.contactless"), m_statusHelper.getContactlessVersion()
                };
                N4SystemInformationGroup pcdGroup = new N4SystemInformationGroup(I18N.translate("n4.applications.settings.payment.group.pcd"), pcd);
                String[] additional = new String[]{
                        "Alcineo Application Selection Mechanism", "v" + m_statusHelper.getSelectAppVersion(),
                        "Contact", "Alcineo " + m_statusHelper.getCtKernelVersion() + "\n" + m_statusHelper.getCtKernelHash(),
                        "Contact Config", m_statusHelper.getCtKernelConfigVersion(),
                        "Mastercard Contactless", "Alcineo " + m_statusHelper.getMclKernelVersion() + "\n" + m_statusHelper.getMclKernelHash(),
                        "PayWave", "Alcineo " + m_statusHelper.getPwKernelVersion() + "\n" + m_statusHelper.getPwKernelHash(),
                        "PayWave Config", m_statusHelper.getPwKernelConfigVersion(),
                        "ExpressPay", "Alcineo " + m_statusHelper.getAxpKernelVersion() + "\n" + m_statusHelper.getAxpKernelHash(),
                        "Discover Payment", "Alcineo " + m_statusHelper.getDpKernelVersion() + "\n" + m_statusHelper.getDpKernelHash()
                };
                N4SystemInformationGroup additionalGroup = new N4SystemInformationGroup(I18N.translate("n4.applications.settings.payment.group.additional"), additional);
                N4SystemInformationGroup[] groups = new N4SystemInformationGroup[]{
                        versionGroup, ifmGroup, pcdGroup, additionalGroup
                };
                N4SystemPaymentInformation info = new N4SystemPaymentInformation(selfTest, groups);
                // The helper is closed before resolving; a failure while closing is only logged so
                // the caller still gets the information.
                try {
                    statusHelper.deactivate();
                } catch (Exception e) {
                    N4Log.e(LOG_TAG_SYSTEM_INTEGRATION, e, "Closing Maxim Connection failed");
                }
                // Clears the field only if no newer request has installed a different helper in
                // the meantime.
                if (m_statusHelper == statusHelper)
                    m_statusHelper = null;
                promise.resolve(info);
            });
            // Activation must come after the listener is set, so that the first status update is
            // not missed.
            statusHelper.activate();

            return promise.promise;
        }
        return Promise.when(null);
    }

    @Override
    public Promise<String, ?> getPaymentTerminalStatus() {
        MaximStatusConnector connector = new MaximStatusConnector();

        PromiseHolder<String, Object> promise = new PromiseHolder<>();
        // The TimeoutClass gets the promise and TIMEOUT_MAXIM; every path that settles the promise
        // calls informHandled first.
        N4AndroidRuntimeConfig.TimeoutClass timeout = new N4AndroidRuntimeConfig.TimeoutClass(promise, TIMEOUT_MAXIM);
        startTheadWithTimeout(timeout, () -> {
            try {
                connector.setConnectionListener(() -> {
                    // The listener may also fire for a failed connection, in which case no request
                    // is sent and the promise is left to the timeout.
                    if (connector.isConnected()) {
                        connector.sendDeviceStatusRequest((status) -> {
                            timeout.informHandled();
                            // status is a bit mask reported by the terminal
                            String statusString = null;
                            // Bits are checked in priority order: alert (8), update (4),
                            // transaction (0x10), then active (2); for example status 0x0A reports
                            // alert because bit 8 wins over bit 2.
                            if ((status & 8) == 8){
                                statusString = I18N.translate("n4.ui.generic.settings.paymentTerminal.status.alert");
                            }
                            else if ((status & 4) == 4){
                                statusString = I18N.translate("n4.ui.generic.settings.paymentTerminal.status.update");
                            }
                            else if ((status & 0x10) == 0x10){
                                statusString = I18N.translate("n4.ui.generic.settings.paymentTerminal.status.transaction");
                            }
                            else if ((status & 2) == 2){
                                statusString = I18N.translate("n4.ui.generic.settings.paymentTerminal.status.active");
                                StringBuilder addString = new StringBuilder();
                                // For an active terminal, a clear bit 0x40 means no server
                                // connection and a clear bit 0x20 means no notification
                                // connection; for example status 0x22 reports active with "no
                                // server connection" only.
                                if ((status & 0x40) == 0)
                                    N4TemplateConversionHelper.appendJoin(addString, I18N.translate("n4.ui.generic.settings.paymentTerminal.status.noServerConnection"));
                                if ((status & 0x20) == 0)
                                    N4TemplateConversionHelper.appendJoin(addString, I18N.translate("n4.ui.generic.settings.paymentTerminal.status.noNotificationConnection"));
                                // The extra connection notes are merged into the active text
                                // through a parameterised translation only when at least one is
                                // missing.
                                if (addString.length() > 0) {
                                    statusString = I18N.translateWithParams("n4.ui.generic.settings.paymentTerminal.status.activeWithStatus",
                                            I18N.asParameterMap("status", statusString, "connection_status", addString.toString()));
                                }
                            }
                            else{
                                statusString = I18N.translate("n4.ui.generic.settings.paymentTerminal.status.deactive");
                            }
                            // The promise is resolved before closing, so a close failure is only
                            // logged and cannot change the result.
                            promise.resolve(statusString);
                            try {
                                // The listener is removed before close so closing does not call
                                // back into this handler.
                                connector.setConnectionListener(null);
                                connector.close();
                            } catch(Exception e) {
                                N4Log.e(LOG_TAG_SYSTEM_INTEGRATION, e, "Closing Maxim Connection failed");
                            }
                        });
                    }
                });
                // connect is called only after the listener is in place, so the connection
                // callback is not missed.
                connector.connect();
            } catch(Exception e) {
                N4Log.e(LOG_TAG_SYSTEM_INTEGRATION, e, "Maxim Connection failed");
                timeout.informHandled();
                promise.reject(e);
            }
        });

        return promise.promise;
    }

    @Override
    public Promise<Void, ?> updateConfiguration(final String url) {
        MaximStatusConnector connector = new MaximStatusConnector();

        PromiseHolder<Void, Object> promise = new PromiseHolder<>();
        N4AndroidRuntimeConfig.TimeoutClass timeout = new N4AndroidRuntimeConfig.TimeoutClass(promise, TIMEOUT_MAXIM);
        startTheadWithTimeout(timeout, () -> {
            try {
                connector.setConnectionListener(() -> {
                    if (connector.isConnected()) {
                        connector.sendConfigurationResetRequest(url, (status) -> {
                            timeout.informHandled();
                            if (status == 0)
                                promise.resolve(null);
                            else
                                promise.reject(String.valueOf(status));
                            try {
                                connector.setConnectionListener(null);
                                connector.close();
                            } catch (Exception e) {
                                N4Log.e(LOG_TAG_SYSTEM_INTEGRATION, e, "Closing Maxim Connection failed");
                            }
                        });
                    }
                });
                connector.connect();
            } catch (Exception e) {
                N4Log.e(LOG_TAG_SYSTEM_INTEGRATION, e, "Maxim Connection failed");
                timeout.informHandled();
                promise.reject(e);
            }
        });

        return promise.promise;
    }

    /**
     * Hands the request worker and its timeout to the runtime config as two separate runnables, so
     * the timeout is not held up by a blocked connect.
     */
    private void startTheadWithTimeout(N4AndroidRuntimeConfig.TimeoutClass timeout, Runnable run) {
        N4RuntimeConfig runtimeConfig = N4Factory.getInstance().getRuntimeConfig();
        runtimeConfig.executeRunnable(run);
        runtimeConfig.executeRunnable(timeout);
    }

    @Override
    public void startPayment(PaymentTransaction transaction, Consumer<Boolean> finishedCallback) {
        N4Log.d("Payment", "startPayment Notification - init Connector");
        initStatusConnector()
                .then((connector) -> {
                    if (finishedCallback != null) {
                        // report once whether the transaction was not cancelled
                        connector.setTransactionDispositionListener((dispositionCode, amount, currency, ls, ls1, ls2, data) -> {
                            // The disposition code is compared with the CANCELED ordinal, so any
                            // other code, success or failure, reports true.
                            finishedCallback.accept(dispositionCode != PaymentRequestResultType.CANCELED.ordinal());
                            // Removing the listener after the first disposition makes sure the
                            // callback runs only once per payment.
                            connector.setTransactionDispositionListener(null);
                        });
                    }
                    connector.sendPaymentAdvice();
                    return null;
                }, Promise.emptyFailureHandler());
    }

    @Override
    public void refund(Money amount) {
        // Donner demo code
        try {
            String paymentActivity = "eu.quavaro.l3paymentui";
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(paymentActivity, paymentActivity + ".PaymentActivity"));

            String amountValue = String.valueOf(amount.toBaseAmount());

            // Assumes the money unit is a Currency; any other unit throws here and ends in the
            // catch below.
            int numCode = ((Currency) amount.getUnit()).numCode.intValue();

            // The extra is "2,<base amount>,<numeric currency code>"; for example a base amount of
            // 1250 with code 978 gives "2,1250,978".
            String string = "2," + amountValue + "," + numCode;

            intent.putExtra(paymentActivity + ".DEMO_TRANSACTION", string);
            m_mainActivity.startActivity(intent);
        } catch (Exception e) {
            N4Log.e(LOG_TAG_SYSTEM_INTEGRATION, e, "PaymentActivity not found");
        }
    }

    @Override
    public Promise<Void, ?> decommissionDevice() {
        MaximStatusConnector connector = new MaximStatusConnector();

        PromiseHolder<Void, Object> promise = new PromiseHolder<>();
        N4AndroidRuntimeConfig.TimeoutClass timeout = new N4AndroidRuntimeConfig.TimeoutClass(promise, TIMEOUT_MAXIM);
        startTheadWithTimeout(timeout, () -> {
            try {
                connector.setConnectionListener(() -> {
                    if (connector.isConnected()) {
                        connector.sendDecommissionRequest((status) -> {
                            timeout.informHandled();
                            if (status == 0)
                                promise.resolve(null);
                            else
                                promise.reject(String.valueOf(status));
                            try {
                                connector.setConnectionListener(null);
                                connector.close();
                            } catch (Exception e) {
                                N4Log.e(LOG_TAG_SYSTEM_INTEGRATION, e, "Closing Maxim Connection failed");
                            }
                        });
                    }
                });
                connector.connect();
            } catch (Exception e) {
                N4Log.e(LOG_TAG_SYSTEM_INTEGRATION, e, "Maxim Connection failed");
                timeout.informHandled();
                promise.reject(e);
            }
        });

        return promise.promise;
    }

    /**
     * Returns the cached connector if one exists; otherwise connects a new one on its own thread
     * and caches it only once it reports connected.
     */
    private Promise<MaximStatusConnector, ?> initStatusConnector() {
        if (N4GlobalConfig.SYSTEM_IS_DONNER) {
            synchronized (this) {
                MaximStatusConnector connector = m_statusConnector;
                if (connector != null) {
                    return Promise.when(connector);
                }
                PromiseHolder<MaximStatusConnector, Object> promise = new PromiseHolder<>();
                N4AndroidRuntimeConfig.TimeoutClass timeout = new N4AndroidRuntimeConfig.TimeoutClass(promise, TIMEOUT_MAXIM);

                Runnable run = () -> {
                    try {
                        MaximStatusConnector creaedConnector = new MaximStatusConnector();
                        creaedConnector.setConnectionListener(() -> {
                            // Locks the outer instance, not the lambda, so the cache is updated
                            // under the same lock that checkNetwork and closeStatusConnector use.
                            synchronized (N4AndroidSystemIntegration.this) {
                                timeout.informHandled();
                                if (creaedConnector.isConnected()) {
                                    m_statusConnector = creaedConnector;
                                    promise.resolve(creaedConnector);
                                } else {
                                    // A failed connection clears the cache only if it still holds
                                    // this connector, so an earlier working connector is not
                                    // dropped.
                                    if (m_statusConnector == creaedConnector)
                                        m_statusConnector = null;
                                    promise.reject("Connection failed");
                                }
                            }
                        });
                        creaedConnector.connect();
                    } catch(Exception e) {
                        N4Log.e(LOG_TAG_SYSTEM_INTEGRATION, e, "Maxim Connection failed");
                        timeout.informHandled();
                        promise.reject(e);
                    }
                };
                N4RuntimeConfig runtimeConfig = N4Factory.getInstance().getRuntimeConfig();
                // The timeout runs through the runtime config while the connect runs on a plain
                // thread, so a blocking connect does not hold up the timeout.
                runtimeConfig.executeRunnable(timeout);
                new Thread(run).start();

                return promise.promise;
            }
        }

        // Off terminal hardware the promise fails at once, which startPayment and
        // notifySleepModeChanged ignore.
        return Promise.failure("Not available");
    }

    private void closeStatusConnector() {
        if (N4GlobalConfig.SYSTEM_IS_DONNER) {
            synchronized (this) {
                MaximStatusConnector connector = m_statusConnector;
                if (connector != null) {
                    // The status helper reference is dropped together with the connector so a
                    // pending information request no longer reads through the field.
                    m_statusHelper = null;
                    // Detaching the listener first keeps the close from running the connection
                    // callback in initStatusConnector.
                    connector.setConnectionListener(null);
                    // Closing runs on its own thread so onDestroy does not wait on the terminal.
                    new Thread(() -> {
                        connector.close();
                    }).start();
                }
            }
        }
    }

    @Override
    public void notifySleepModeChanged(final boolean sleepMode) {
        N4Log.d("Payment", "sleepMode Notification - init Connector: %s", String.valueOf(sleepMode));
        initStatusConnector()
                .then((connector) -> {
                    N4Log.d("Payment", "sleepMode Notification - sendSleepModeAdvice: %s", String.valueOf(sleepMode));
                    connector.sendSleepModeAdvice(sleepMode);
                    return null;
                }, Promise.emptyFailureHandler());
    }

    @Override
    public Promise<Boolean, ?> setBrightnessMode(BrightnessMode mode) {
        return checkSettingsPermissions().then((granted) -> {
            if (mode == BrightnessMode.AUTO)
                Settings.System.putInt(m_mainActivity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
            else {
                int value = getValueForMode(mode, false);
                Settings.System.putInt(m_mainActivity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                Settings.System.putInt(m_mainActivity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, value);
            }
            return true;
        }, Promise.emptyFailureHandler());
    }

    @Override
    public BrightnessMode getBrightnessMode() {
        try {
            int mode = Settings.System.getInt(m_mainActivity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
            if (mode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC)
                return BrightnessMode.AUTO;
            int value = Settings.System.getInt(m_mainActivity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            // Thresholds are checked from brightest down; for example a value of 200 is below 230
            // (SUNLIGHT) but at least 150 (BRIGHT), so it reports BRIGHT.
            if (value >= getValueForMode(BrightnessMode.SUNLIGHT, true))
                return BrightnessMode.SUNLIGHT;
            if (value >= getValueForMode(BrightnessMode.BRIGHT, true))
                return BrightnessMode.BRIGHT;
            if (value >= getValueForMode(BrightnessMode.NORMAL, true))
                return BrightnessMode.NORMAL;
            return BrightnessMode.DARK;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Returns true at once if the app may already write system settings; otherwise opens the
     * system screen for that permission and resolves when the activity result comes back.
     */
    public Promise<Boolean, ?> checkSettingsPermissions() {
        if (Settings.System.canWrite(m_mainActivity))
            return Promise.when(true);
        PromiseHolder<Boolean, ?> promise = new PromiseHolder<>();
        m_mainActivity.setActivityResultHandler((resultCode, data) -> {
            // The result code is not used; canWrite is checked again, since only that tells
            // whether the user granted the permission.
            promise.resolve(Settings.System.canWrite(m_mainActivity));
        });
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        // 4712 is the request code; the activity routes the result to the handler installed just
        // above.
        m_mainActivity.startActivityForResult(intent, 4712);
        return promise.promise;
    }

    /**
     * Gives the level written for a mode: 40 DARK, 80 NORMAL, 160 BRIGHT, 240 for any other mode,
     * including SUNLIGHT.
     */
    private int getValueForMode(BrightnessMode mode, boolean forEqual) {
        int value = 240;
        if (mode == BrightnessMode.DARK)
            value = 40;
        else if (mode == BrightnessMode.NORMAL)
            value = 80;
        else if (mode == BrightnessMode.BRIGHT)
            value = 160;

        // when matching a current value, the threshold is lowered a bit
        if (forEqual)
            value -= 10;
        return value;
    }

    @Override
    public void enableKeepScreenOn(boolean keepOn) {
        m_mainActivity.enableKeepScreenOn(keepOn);
    }

    // fields -----------------------------------------------------------------
    private N4MainActivity m_mainActivity;
    private View m_mainView;
    /**
     * Sticky flag: once set by notifyNetworkAvailable, every later checkNetwork resolves true
     * without a system query.
     */
    private boolean m_networkAvailable;
    /**
     * The pending checkNetwork promise; resolved by notifyNetworkAvailable or notifyNetworkTimeout
     * and replaced by each new waiting check.
     */
    private PromiseHolder<Boolean, Object> m_networkPromise;
    /**
     * Counts 15 s retries in notifyNetworkTimeout, capped at three.
     */
    private int m_networkCheckRetry;
    /**
     * Shared connector for payment and sleep-mode advice, set only after a successful connect.
     */
    private MaximStatusConnector m_statusConnector;
    /**
     * Helper for the current terminal information request; cleared when that request finishes or
     * the connector is closed.
     */
    private StatusHelper m_statusHelper;

    // constants --------------------------------------------------------------
    private static final String LOG_TAG_STARTUP = "Startup";
    private static final String LOG_TAG_SYSTEM_INTEGRATION = "SystemIntegration";
    /**
     * Timeout given to every TimeoutClass for terminal requests.
     */
    private static final int TIMEOUT_MAXIM = 5000;
}
