/*
 * Runs the wifi step of the MagicBox onboarding flow. The step waits until both the current wifi
 * setting and the MagicBox wifi setting are known, or gives up after a 60-second scan timeout. It
 * then moves this device onto the MagicBox access point, finds the box through the gateway IP it
 * gets, sends the box the current network's credentials, switches back and asks the box to confirm
 * its connection. impl_startNetworkSetup chains these stages as promises. The connect,
 * gateway-polling and cleanup helpers share the flags m_needSwitchBack and m_needRemoveAP and the
 * field m_previousGatewayIP. The result sets m_done, m_failed or m_confirmationTimeout, and
 * getContent and the can* methods read those flags to choose the message, the retry button and
 * which navigation is allowed.
 */
package com.n4.framework.ui.businesscomponents.controller.magicbox;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4NetworkConfigurationService;
import com.n4.framework.factory.N4NetworkConfigurationServiceCallback;
import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.NFDeviceConnection;
import com.n4.framework.servicemessage.NFDeviceConnectionType;
import com.n4.framework.servicemessage.NFDeviceIdentifier;
import com.n4.framework.servicemessage.SMFBase;
import com.n4.framework.servicemessage.SearchHostCallback;
import com.n4.framework.servicemessage.networkconfiguration.NetworkConfigurationServiceClient;
import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceConfiguration;
import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceConfigurationStatus;
import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceStatus;
import com.n4.framework.servicemessage.networkconfiguration.NetworkKeyManagement;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.businesscomponents.controller.network.N4NetworkConfigurationBase;
import com.n4.framework.ui.businesscomponents.controller.network.NetworkType;
import com.n4.framework.ui.businesscomponents.controller.network.WifiSetting;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseFailureHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.n4.extensions.image.N4PulseAnimator;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.VerticalAlignment;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.PageContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.fields.input.PasswordInputField;
import com.n4.framework.ui_api.ui.message.Message;
import com.n4.framework.ui_api.ui.sections.MessageSection;
import com.n4.framework.ui_api.ui.sections.action.ActionSection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.StringHelper;

import java.util.Map;
import java.util.concurrent.TimeoutException;

public class N4MagicBoxOnboardingFlowWifiStepController extends N4MagicBoxOnboardingFlowStepController {
    private static final long serialVersionUID = -4715857981400734410L;
    /**
     * Latch set by handleCheckFound so the wifi setup starts at most once per attempt;
     * startSetupNetwork clears it again for a retry.
     */
    private boolean m_found;
    /**
     * Set when the whole setup chain succeeded; it enables Next and Back and selects the done
     * message, until the confirmation timeout clears it.
     */
    private boolean m_done;
    /**
     * Set when the setup chain fails or the scan times out; it enables Back and, unless a
     * confirmation timeout is also shown, the retry button.
     */
    private boolean m_failed;
    /**
     * Only meaningful together with m_failed; it selects the no-wifi-network message instead of
     * the generic network failure text.
     */
    private boolean m_failedWifiNetwork;
    /**
     * Set when the box did not come online within the confirmation wait after success; it outranks
     * m_failed in getContent and is the only state that allows abort.
     */
    private boolean m_confirmationTimeout;
    /**
     * Assigned in setup; every helper that talks to this device's network stack (connect, renew
     * lease, gateway lookup, credentials, AP removal) dereferences it, so none of them may run
     * before setup has resolved.
     */
    N4NetworkConfigurationService m_thisDeviceNetworkService;
    /**
     * True once this device has been moved to the MagicBox network (or the box IP was taken from
     * the current network), so switchNetworkBack knows it must reconnect; cleared after a
     * successful switch back so a second call does not reconnect again.
     */
    private boolean m_needSwitchBack;
    /**
     * True from the same point as m_needSwitchBack; cleared only when removeWifiConnection reports
     * back, so a failed removal leaves it set and a later switchNetworkBack tries again.
     */
    private boolean m_needRemoveAP;
    /**
     * Last gateway IP seen; checkNewGatewayIP compares against it to detect a network change and
     * updates it, and switchNetworkBack falls back to it when no reconnect is needed.
     */
    private String m_previousGatewayIP;
    /**
     * Kept as a field so each posting uses one Runnable instance; if it fires after setup already
     * started, handleCheckFound returns true and nothing changes.
     */
    private Runnable m_scanTimeoutHandler = () -> {
        handleScanTimeout();
    };
    /**
     * Same instance is posted by handleDone and cancelled by impl_removeCallbacks in
     * onCustomAction; a fresh lambda there would not match the posted one.
     */
    private Runnable m_confirmationTimeoutHandler = () -> {
        handleConfirmationTimeout();
    };

    /**
     * The network service is fetched only after the superclass setup resolves, and
     * startSetupNetwork runs right after, so the scan or the setup starts as soon as the step is
     * set up.
     */
    @Override
    public Promise<Void, ?> setup() {
        return super.setup().then(v -> {
            m_thisDeviceNetworkService = N4Factory.getInstance().getNetworkConfigurationService();
            startSetupNetwork();
            return null;
        }, Promise.emptyFailureHandler());
    }

    public N4MagicBoxOnboardingFlowWifiStepController() {
        m_step = 4;
    }

    /**
     * Chooses the message by a fixed precedence: done, then confirmation timeout, then failure
     * (no-wifi or generic), otherwise the in-progress wifi animation naming the box and the
     * current SSID.
     */
    @Override
    public GuidedFlowContent getContent(ContentUICapabilities contentUICapabilities) {
        PageContent pageContent = new PageContent();
        Message message = new Message();
        if (m_done) {
            message.imageIdentifier = "res://cliparts/n4ui/AllGood.png";
            message.message = new StructuredText(I18N.translateWithParams(
                    "n4.applications.businessAccount.deviceViewController.magicBox.onboarding.message.network.done",
                    I18N.asParameterMap("name", m_magicBoxOnboardingConfig.MagicBoxName)));
        } else if (m_confirmationTimeout) {
            message.imageIdentifier = "res://cliparts/n4ui/Problem.png";
            message.message = new StructuredText(I18N.translateWithParams(
                    "n4.applications.businessAccount.deviceViewController.magicBox.onboarding.provisioning.message.failed.timeout",
                    I18N.asParameterMap("name", m_magicBoxOnboardingConfig.MagicBoxName)));
        } else if (m_failed) {
            message.imageIdentifier = "res://cliparts/n4ui/Problem.png";
            if (m_failedWifiNetwork) {
                message.message = new StructuredText(I18N.translateWithParams(
                        "n4.applications.businessAccount.deviceViewController.magicBox.onboarding.message.error.noWifiNetwork",
                        I18N.asParameterMap("name", m_magicBoxOnboardingConfig.MagicBoxName)));

            } else {
                message.message = new StructuredText(I18N.translateWithParams(
                        "n4.applications.businessAccount.deviceViewController.magicBox.onboarding.message.network.failed",
                        I18N.asParameterMap("name", m_magicBoxOnboardingConfig.MagicBoxName)));
            }
        } else {
            // In-progress state: a pulsing wifi image stands in for a static image while scanning
            // or setup runs.
            N4PulseAnimator pulseAnimator = new N4PulseAnimator();
            pulseAnimator.image = "res://cliparts/n4ui/WifiForAnimation.png";
            message.imageIdentifier = pulseAnimator;
            message.message = new StructuredText(I18N.translateWithParams(
                    "n4.applications.businessAccount.deviceViewController.magicBox.onboarding.message.wifi",
                    I18N.asParameterMap("name", m_magicBoxOnboardingConfig.MagicBoxName, "network", m_magicBoxOnboardingConfig.CurrentWifiNetworkSSID)));
        }
        message.size = ItemSize5.XL;

        MessageSection messageSection = new MessageSection();
        messageSection.messages = new Message[]{message};
        pageContent.addElement(messageSection);

        // A retry button appears only for a plain failure; after a confirmation timeout the user
        // is offered abort instead, through canAbort.
        if (m_failed && !m_confirmationTimeout) {
            ActionSection actionSection = new ActionSection();
            actionSection.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;
            actionSection.actionSize = ItemSize3.M;
            TextButtonAction retryAction = new TextButtonAction();
            retryAction.label = I18N.translate("n4.applications.businessAccount.deviceViewController.magicBox.onboarding.retry.button.label");
            retryAction.type = ActionType.PRIMARY;
            retryAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
                @Override
                public void onEvent(GenericActionBase genericActionBase) {
                    handleRetry();
                }
            });
            actionSection.actions = new TextButtonAction[]{retryAction};
            pageContent.addElement(actionSection);
        }
        pageContent.verticalAlignmentOfElements = VerticalAlignment.CENTERED;
        return pageContent;
    }

    /**
     * Fires 60 seconds after startSetupNetwork armed it; if both wifi settings have meanwhile
     * become known, handleCheckFound starts or has started the setup and the step is left as it
     * is.
     */
    private void handleScanTimeout() {
        N4Log.i("MagicBox", "handleScanTimeout()");
        if (!handleCheckFound()) {
            m_failed = true;
            // Chooses the no-wifi-network message when the current wifi setting is still unknown
            // or the current SSID carries a fixed prefix; otherwise the generic network failure
            // text is shown.
            m_failedWifiNetwork = m_magicBoxOnboardingConfig.CurrentWifiSetting == null || m_magicBoxOnboardingConfig.CurrentWifiNetworkSSID.startsWith("Enfore-");
            getOnboardingFlowController().hideLongMessage();
            invalidateContent();
        }
    }

    /**
     * Failure outcome of the setup chain: hides the long-running message and refreshes both
     * navigation actions and content so Back and Retry become available.
     */
    private void handleFailed() {
        N4Log.i("MagicBox", "handleFailed()");
        m_failed = true;
        N4MagicBoxOnboardingFlowController flowController = getOnboardingFlowController();
        flowController.hideLongMessage();
        flowController.invalidateActions();
        invalidateContent();

    }

    /**
     * Runs when the box did not confirm within the wait posted by handleDone; clearing m_done
     * removes Next, and setting m_confirmationTimeout enables abort and switches the message to
     * the timeout text.
     */
    private void handleConfirmationTimeout() {
        N4Log.i("MagicBox", "handleConfirmationTimeout()");
        m_done = false;
        m_confirmationTimeout = true;
        N4MagicBoxOnboardingFlowController flowController = getOnboardingFlowController();
        flowController.invalidateActions();
        invalidateContent();
    }

    private void handleDone() {
        N4Log.i("MagicBox", "handleDone()");
        // setting a longer timeout, now we wait for the device to come online
        // if not it will finally timeout
        m_done = true;
        N4MagicBoxOnboardingFlowController flowController = getOnboardingFlowController();
        flowController.hideLongMessage();
        flowController.invalidateActions();
        invalidateContent();
        // 300000 ms is five minutes; onCustomAction cancels this callback on any navigation
        // action, so it only fires if the user stays on the step.
        impl_postCallbackDelayed(m_confirmationTimeoutHandler, 300000);
    }


    /**
     * Clears every failure flag before restarting so getContent shows the in-progress animation
     * again; m_found is reset inside startSetupNetwork.
     */
    private void handleRetry() {
        N4Log.i("MagicBox", "handleRetry()");
        m_failed = false;
        m_failedWifiNetwork = false;
        m_confirmationTimeout = false;
        invalidateContent();
        startSetupNetwork();
    }


    /**
     * Next only after a successful setup; the confirmation timeout clears m_done and so disables
     * it again.
     */
    @Override
    public boolean canGoNext() {
        return m_done;
    }

    /**
     * Back is allowed after success or failure but not while scanning or setup is running, which
     * avoids leaving the device on the MagicBox network mid-chain.
     */
    @Override
    public boolean canGoBack() {
        return m_done || m_failed;
    }

    /**
     * Abort is offered only after the post-success confirmation wait has expired.
     */
    @Override
    public boolean canAbort() {
        return m_confirmationTimeout;
    }

    /**
     * The confirmation timeout is cancelled before any navigation so it cannot change this step's
     * state after the user moved on.
     */
    @Override
    public void onCustomAction(GuidedFlowNavigationAction action) {
        impl_removeCallbacks(m_confirmationTimeoutHandler);
        if (StringHelper.equals("#next", action.identifier)) {
            getGuidedFlowController().nextStep();
        } else if (StringHelper.equals("#back", action.identifier)) {
            // Going back first tells the MagicBox to cancel, then returns to the previous step.
            N4MagicBoxOnboardingFlowController flowController = getOnboardingFlowController();
            flowController.sendCancelActionToMagicBox();
            flowController.previousStep();
        } else {
            super.onCustomAction(action);
        }
    }


    /**
     * Both notification entry points re-run handleCheckFound, so whichever of the two wifi
     * settings arrives last starts the setup; once m_found is set they do nothing.
     */
    public void notifyUpdateMagicBox() {
        handleCheckFound();
    }


    public void notifyScanCurrentNetwork() {
        handleCheckFound();
    }

    /**
     * Returns true when the setup has started or just started here, false while at least one of
     * the current or MagicBox wifi settings is still missing.
     */
    private boolean handleCheckFound() {
        if (m_found) {
            return true;
        }

        // once both the current and the MagicBox wifi settings are known, the network setup can start
        if (m_magicBoxOnboardingConfig.CurrentWifiSetting != null && m_magicBoxOnboardingConfig.MagicBoxWifiSetting != null) {
            m_found = true;
            startSetupWifiNetwork();
            return true;
        }
        return false;
    }


    /**
     * Entry point for the first attempt and for each retry: shows the long message, resets the
     * latch and starts the setup at once if both settings are already known; only otherwise does
     * it scan and arm the 60-second scan timeout.
     */
    public void startSetupNetwork() {
        N4Log.i("MagicBox", "startSetupNetwork()");
        getOnboardingFlowController().showLongMessage();
        m_found = false;
        if (!handleCheckFound()) {
            getOnboardingFlowController().startScanning();
            impl_postCallbackDelayed(m_scanTimeoutHandler, 60000);
        }
    }

    /**
     * Stops the scan and runs the whole promise chain; success leads to handleDone, any failure to
     * handleFailed, both through the controller's promise handlers bound to this controller.
     */
    public void startSetupWifiNetwork() {
        N4Log.i("MagicBox", "startSetupNetwork()");
        getOnboardingFlowController().stopScanning();
        impl_startNetworkSetup().then(new N4UIControllerPromiseSuccessHandler<>(this, v -> {
            handleDone();
            return v;
        }), new N4UIControllerPromiseFailureHandler<>(this, o -> {
            handleFailed();
            return o;
        }));
    }

    /**
     * Credentials are read first, while this device is still on its normal network, because the
     * stored username and password are what configureMagicBoxNetwork later sends to the box.
     */
    private Promise<Void, ?> impl_startNetworkSetup() {
        // [connectToWifiNetworkAndGetMagicBoxDeviceIdentifier] switch the network to the magicbox network and confirms in
        // the magic box that is through the new network. Back it the user environment we will
        // [switchNetworkBack] to the current wifi network. In the end the access point network will be
        // removed using [removeAPNetwork] and that's it for the success case.
        // Finally, if there was an error, in that case we will switch the network back to
        // the normal one.
        return getCurrentCredentials().then(v -> {
            return connectToWifiNetworkAndGetMagicBoxDeviceIdentifier()
                    .then(identifier -> {
                        N4Log.i("MagicBox", "Got DeviceIdentifier from MagicBox");
                        m_magicBoxOnboardingConfig.MagicBoxHostIdentifier = identifier;
                        return configureMagicBoxNetwork(identifier)
                                .then(v2 -> {
                                    N4Log.i("MagicBox", "MagicBox configureMagicBoxNetwork done");
                                    return switchNetworkBack()
                                            .then(network -> {
                                                // Confirmation runs only after switching back, so
                                                // the box is queried from the user's normal network.
                                                return confirmMagicBoxNetwork(identifier, 0);
                                            }, Promise.emptyFailureHandler());
                                }, Promise.emptyFailureHandler());
                    }, Promise.emptyFailureHandler());
        }, Promise.emptyFailureHandler()).then(v -> v, error -> {
            // Every stage failure ends here; switchNetworkBack is attempted and both of its
            // outcomes hand back the original error, so startSetupWifiNetwork sees the failure
            // that actually occurred.
            N4Log.e("MagicBox", "Error while setup MagoicBox Network: %s", error);
            // try to switch network back
            return switchNetworkBack().then(n -> Promise.<Void, Object>failure(error), err -> error);
        });
    }

    /**
     * Resolves with the MagicBox device identifier. It resets the switch-back state and then reads
     * the current gateway IP without the extra wait. It joins the MagicBox access point only when
     * a MagicBox wifi setting exists and the box's SSID differs from the current one; otherwise
     * the current gateway itself is taken as the box address.
     */
    private Promise<NFDeviceIdentifier, ?> connectToWifiNetworkAndGetMagicBoxDeviceIdentifier() {
        m_needSwitchBack = false;
        m_previousGatewayIP = null;
        return waitForNewGatewayIP(null, 0, false)
                .then(previousGatewayIP -> {
                    m_previousGatewayIP = previousGatewayIP;
                    return ((m_magicBoxOnboardingConfig.MagicBoxWifiSetting != null && !StringHelper.equals(m_magicBoxOnboardingConfig.MagicBoxSSID, m_magicBoxOnboardingConfig.CurrentWifiNetworkSSID))
                            ? connectTo(m_magicBoxOnboardingConfig.MagicBoxWifiSetting, null, m_magicBoxOnboardingConfig.MagicBoxPassword, true)
                            : Promise.success(m_previousGatewayIP))
                            .then(ip -> {
                                N4Log.i("MagicBox", "Network switch done: %s", ip);
                                // From here on cleanup is required: switchNetworkBack must
                                // reconnect and removeAPNetwork must delete the access point
                                // entry, even if the identifier search below fails.
                                m_needSwitchBack = true;
                                m_needRemoveAP = true;
                                return getMagicBoxDeviceIdentifier(ip);
                            }, Promise.emptyFailureHandler());
                }, Promise.emptyFailureHandler());
    }

    /**
     * Reuses the identifier from an earlier attempt, so a retry does not search again; otherwise
     * the box is looked up by the gateway IP just obtained.
     */
    private Promise<NFDeviceIdentifier, ?> getMagicBoxDeviceIdentifier(String MagicBoxIP) {
        if (m_magicBoxOnboardingConfig.MagicBoxHostIdentifier != null) {
            return Promise.success(m_magicBoxOnboardingConfig.MagicBoxHostIdentifier);
        }

        // searching for DeviceIdentifier from MagicBox
        N4Log.i("MagicBox", "Searching for DeviceIdentifier from MagicBox: %s", MagicBoxIP);
        final NFDeviceConnection deviceConnection = new NFDeviceConnection(NFDeviceConnectionType.IP, MagicBoxIP, "", null, false);
        return searchMagicBoxDeviceIdentifier(deviceConnection);
    }

    /**
     * Wraps the callback-based host search in a promise: a found host resolves it, the search
     * timeout rejects with a TimeoutException, and an exception thrown while starting the search
     * rejects with that exception.
     */
    private static Promise<NFDeviceIdentifier, ?> searchMagicBoxDeviceIdentifier(final NFDeviceConnection deviceConnection) {
        return new Promise<>(new Promise.PromiseExecutor<NFDeviceIdentifier, Object>() {
            @Override
            public void execute(Promise<NFDeviceIdentifier, Object> self, Promise.PromiseFunction<NFDeviceIdentifier> resolve, Promise.PromiseFunction<Object> reject) {
                try {
                    N4Log.i("MagicBox", "searchForHostByIP: %s", deviceConnection.toString());
                    SMFBase.searchForHostByIP(deviceConnection, new SearchHostCallback() {
                        @Override
                        public void hostFound(NFDeviceIdentifier deviceIdentifier) {
                            N4Log.i("MagicBox", "DeviceIdentifier found: " + deviceIdentifier.toString());
                            resolve.call(deviceIdentifier);
                        }

                        @Override
                        public void timeout() {
                            N4Log.e("MagicBox", "searchForHostByIP timeout");
                            reject.call(new TimeoutException());
                        }
                    });
                } catch (Exception e) {
                    N4Log.wtf("MagicBox", e, "Finding MagicBox DeviceIdentifier not possible");
                    reject.call(e);
                }
            }
        });
    }

    /**
     * Resolves with the gateway IP of the newly joined network. It adds the wifi connection first
     * and then renews the DHCP lease. The router reported after the renewal is passed to
     * waitForNewGatewayIP with the wait flag set, so a known router is returned only after a
     * three-second pause, and an unknown one starts the polling loop.
     */
    private Promise<String, ?> connectTo(final WifiSetting network, final String username, final String password, final boolean saveConfig) {
        N4Log.i("MagicBox", "connectTo: %s", network.server);
        Promise<Boolean, Object> addConnection = new Promise<Boolean, Object>(new Promise.PromiseExecutor<Boolean, Object>() {
            @Override
            public void execute(Promise<Boolean, Object> self, Promise.PromiseFunction<Boolean> resolve, Promise.PromiseFunction<Object> reject) {
                if (!m_thisDeviceNetworkService.addWifiConnection(new N4NetworkConfigurationServiceCallback() {

                    @Override
                    public void setConnected(boolean connected) {
                        N4Log.i("MagicBox", "connectTo - connected: %b", connected);
                        resolve.call(connected);
                    }

                    @Override
                    public void handleException(Exception exception) {
                        N4Log.i("MagicBox", "connectTo - exception");
                        reject.call(exception);
                    }

                }, network, password, username)) {
                    // A false return means the request could not be started, in which case no
                    // callback will settle the promise, so it is rejected here.
                    reject.call(new RuntimeException("Can't start SMF client"));
                }
            }
        });
        return addConnection
                .then(connected -> {
                    // A reported false, or no value, counts as a failed connection; the lease
                    // renewal is only tried on a true result.
                    if (!Boolean.TRUE.equals(connected)) {
                        return Promise.<String, Object>failure(new RuntimeException("Wifi connection failed"));
                    }

                    return new Promise<>(new Promise.PromiseExecutor<String, Object>() {
                        @Override
                        public void execute(Promise<String, Object> self, Promise.PromiseFunction<String> resolve, Promise.PromiseFunction<Object> reject) {
                            N4Log.i("MagicBox", "connectTo - renewLease");
                            if (!m_thisDeviceNetworkService.renewLease(new N4NetworkConfigurationServiceCallback() {

                                @Override
                                public void setNetworkStatus(NetworkType type, NetworkInterfaceConfigurationStatus interfaceStatus) {
                                    N4Log.i("MagicBox", "connectTo - getting network status");
                                    NetworkInterfaceConfiguration interfaceConfig = interfaceStatus.getConfiguration();
                                    // Passing the reported router as the previous gateway makes
                                    // waitForNewGatewayIP take it directly; only a null router
                                    // falls back to polling the interface configuration.
                                    waitForNewGatewayIP(interfaceConfig.getRouter(), 0, true)
                                            .<String, Object>then(ip -> {
                                                resolve.call(ip);
                                                return ip;
                                            }, error -> {
                                                reject.call(error);
                                                return error;
                                            });
                                }

                                @Override
                                public void handleException(Exception exception) {
                                    N4Log.i("MagicBox", "connectTo - exception");
                                    reject.call(exception);
                                }

                            }, NetworkType.WIFI, true)) {
                                reject.call(new RuntimeException("Can't start SMF client"));
                            }
                        }
                    });
                }, Promise.emptyFailureHandler());
    }

    /**
     * Reconnects to the user's wifi only when m_needSwitchBack is set, the current setting is
     * known and the SSIDs differ; otherwise it resolves with the last gateway IP. In both cases
     * the access point entry is then removed.
     */
    private Promise<String, ?> switchNetworkBack() {
        N4Log.i("MagicBox", "Network will switch back");
        return ((m_needSwitchBack && m_magicBoxOnboardingConfig.CurrentWifiSetting != null && !StringHelper.equals(m_magicBoxOnboardingConfig.MagicBoxSSID, m_magicBoxOnboardingConfig.CurrentWifiNetworkSSID))
                ? connectTo(m_magicBoxOnboardingConfig.CurrentWifiSetting, null, null, false)
                : Promise.success(m_previousGatewayIP)).then(ip -> {
            // Cleared only on success, so after a failed reconnect a later call still tries again;
            // after success, the outer error handler's call skips the reconnect.
            m_needSwitchBack = false;
            // A failed AP removal does not fail the switch back; the gateway IP is still returned,
            // and a failed reconnect keeps its own error after the removal attempt.
            return removeAPNetwork().then(v -> ip, err -> Promise.success(ip));
        }, err -> removeAPNetwork().then(v -> err, err2 -> err));
    }

    /**
     * Removes the MagicBox access point entry from this device; it resolves at once when no
     * removal is pending or no MagicBox wifi setting exists.
     */
    private Promise<Void, ?> removeAPNetwork() {
        if (!m_needRemoveAP) {
            return Promise.success(null);
        }
        if (m_magicBoxOnboardingConfig.MagicBoxWifiSetting == null) {
            return Promise.success(null);
        }
        // remove Access Point
        N4Log.i("MagicBox", "removeAPNetwork");
        return new Promise<Void, Object>(new Promise.PromiseExecutor<Void, Object>() {
            @Override
            public void execute(Promise<Void, Object> self, Promise.PromiseFunction<Void> resolve, Promise.PromiseFunction<Object> reject) {
                if (!m_thisDeviceNetworkService.removeWifiConnection(new N4NetworkConfigurationServiceCallback() {

                    @Override
                    public void setConnected(boolean connected) {
                        N4Log.i("MagicBox", "removeAPNetwork: %b", connected);
                        // Any reported value, true or false, counts as done here; only an
                        // exception or a failed start keeps the removal pending.
                        m_needRemoveAP = false;
                        resolve.call(null);
                    }

                    @Override
                    public void handleException(Exception exception) {
                        N4Log.e("MagicBox", exception, "removeAPNetwork");
                        reject.call(exception);
                    }

                }, m_magicBoxOnboardingConfig.MagicBoxWifiSetting)) {
                    reject.call(N4NetworkConfigurationBase.getGeneralError());
                }
            }
        });
    }


    /**
     * Resolves with a gateway IP. With a non-null IP it returns that IP, after three seconds if
     * wait is set. With null it polls the interface, adding two to the count per round: from 0 it
     * reads with counts 1, 3, 5, 7 and 9, waits 200, 400, 600 and 800 ms between reads, and fails
     * with a TimeoutException when the count reaches 10.
     */
    final Promise<String, ?> waitForNewGatewayIP(final String previousGatewayIP, final int retryCount, final boolean wait) {
        if (previousGatewayIP != null) {
            // The three-second pause gives the freshly joined network time to settle before its
            // gateway is used to reach the box.
            if (wait) {
                return new Promise<>(new Promise.PromiseExecutor<String, Object>() {
                    @Override
                    public void execute(Promise<String, Object> self, Promise.PromiseFunction<String> resolve, Promise.PromiseFunction<Object> reject) {
                        N4Log.i("MagicBox", "waitForNewGatewayIP - new gatewayIP: %s", previousGatewayIP);
                        impl_postCallbackDelayed(() -> {
                            N4Log.i("MagicBox", "waitForNewGatewayIP - resolve new gatewayIP after short waittime: %s", previousGatewayIP);
                            resolve.call(previousGatewayIP);
                        }, 3000);
                    }
                });
            }
            N4Log.i("MagicBox", "waitForNewGatewayIP - resolve new gatewayIP: %s", previousGatewayIP);
            return Promise.success(previousGatewayIP);
        }
        if (retryCount >= 10) {
            return Promise.<String, Object>failure(new TimeoutException());
        }
        // Counts 1 to 9 delay the next read by 100 ms per count, so later rounds wait longer; only
        // the first call, with count 0, reads without delay.
        if (retryCount < 10 && retryCount > 0) {
            return new Promise<>(new Promise.PromiseExecutor<String, Object>() {
                @Override
                public void execute(Promise<String, Object> self, Promise.PromiseFunction<String> resolve, Promise.PromiseFunction<Object> reject) {
                    impl_postCallbackDelayed(() -> {
                        retrieveAndWaitForNewGatewayIP(retryCount + 1, wait)
                                .<String, Object>then(ip -> {
                                    resolve.call(ip);
                                    return ip;
                                }, error -> {
                                    reject.call(error);
                                    return error;
                                });
                    }, 100 * retryCount);
                }
            });
        }

        // First read of the cycle, reached only with count 0.
        return retrieveAndWaitForNewGatewayIP(retryCount + 1, wait);
    }

    /**
     * Reads the interface once and feeds the result back into waitForNewGatewayIP, which either
     * returns a found IP or schedules the next round; the count passed on grows by one more there.
     */
    private Promise<String, ?> retrieveAndWaitForNewGatewayIP(final int retryCount, final boolean wait) {
        return retrieveNewGatewayIP().then(ip -> {
            return waitForNewGatewayIP(ip, retryCount + 1, wait);
        }, Promise.<String>emptyFailureHandler());
    }

    /**
     * An exception from the configuration query resolves with null instead of failing, so it only
     * costs one polling round; only a request that cannot be started rejects.
     */
    private Promise<String, ?> retrieveNewGatewayIP() {
        return new Promise<>(new Promise.PromiseExecutor<String, Object>() {
            @Override
            public void execute(Promise<String, Object> self, Promise.PromiseFunction<String> resolve, Promise.PromiseFunction<Object> reject) {
                if (!m_thisDeviceNetworkService.getConfigNetworkInterface(new N4NetworkConfigurationServiceCallback() {

                    @Override
                    public void setNetworkConfiguration(NetworkType type, NetworkInterfaceConfiguration interfaceConfig) {
                        String newGatewayIP = checkNewGatewayIP(interfaceConfig);
                        resolve.call(newGatewayIP);
                    }


                    @Override
                    public void handleException(Exception exception) {
                        resolve.call(null);
                    }

                }, NetworkType.WIFI)) {
                    reject.call(N4NetworkConfigurationBase.getGeneralError());
                }
            }
        });
    }

    private String checkNewGatewayIP(NetworkInterfaceConfiguration interfaceConfig) {
        N4Log.i("MagicBox", "checkNewGatewayIP: %s", interfaceConfig.getRouter());
        String currentGatewayIP = interfaceConfig.getRouter();
        String newGatewayIP = null;
        // A null router that differs from a non-null previous value also passes, so the stored
        // value resets to null and the next real address counts as new.
        if (!StringHelper.equals(currentGatewayIP, m_previousGatewayIP)
                && (currentGatewayIP == null || (currentGatewayIP.length() >= 7 && currentGatewayIP.indexOf('.') >= 0))) {
            m_previousGatewayIP = currentGatewayIP;
            newGatewayIP = currentGatewayIP;
        }
        N4Log.i("MagicBox", "new GatewayIP: %s", newGatewayIP);
        return newGatewayIP;
    }

    /**
     * Stores this device's current wifi username and password in the shared onboarding config for
     * configureMagicBoxNetwork; an exception or a request that cannot be started rejects and ends
     * the setup chain.
     */
    private Promise<Void, ?> getCurrentCredentials() {
        return new Promise<>(new Promise.PromiseExecutor<Void, Object>() {
            @Override
            public void execute(Promise<Void, Object> self, Promise.PromiseFunction<Void> resolve, Promise.PromiseFunction<Object> reject) {
                if (!m_thisDeviceNetworkService.getCurrentWifiNetworkCredentials(new N4NetworkConfigurationServiceCallback() {

                    @Override
                    public void setCurrentWifiNetworkCredentials(String username, String password) {
                        m_magicBoxOnboardingConfig.CurrentUsedWifiNetworkUsername = username;
                        m_magicBoxOnboardingConfig.CurrentUsedWifiNetworkPassword = password;
                        resolve.call(null);
                    }

                    @Override
                    public void handleException(Exception exception) {
                        reject.call(null);
                    }
                })) {
                    reject.call(null);
                }
            }
        });
    }

    /**
     * Builds a popup asking for the current network's password: label, prompt and call to action
     * all name the current SSID, and the field is bound both ways to the editor's value.
     */
    public PopupFieldEditor<String, String> askForPassword() {
        PopupFieldEditor<String, String> popupFieldEditor = new PopupFieldEditor<String, String>();
        PasswordInputField passwordInputField = new PasswordInputField();
        Map<String, Object> params = I18N.asParameterMap("network", m_magicBoxOnboardingConfig.CurrentWifiNetworkSSID);
        passwordInputField.label = I18N.translateWithParams(
                "n4.applications.businessAccount.deviceViewController.magicBox.configuration.password.label", params);
        passwordInputField.prompt = I18N.translateWithParams(
                "n4.applications.businessAccount.deviceViewController.magicBox.configuration.password.prompt", params);
        passwordInputField.callToAction = I18N.translateWithParams(
                "n4.applications.businessAccount.deviceViewController.magicBox.configuration.password.cta", params);
        passwordInputField.binding = Bindings.bidiBind(popupFieldEditor, "value");
        popupFieldEditor.field = passwordInputField;
        popupFieldEditor.delegate = new EditorDelegate<PopupFieldEditor<String, String>, String>() {
            @Override
            public Promise<String, ?> confirm(PopupFieldEditor<String, String> editor) {
                return Promise.when(editor.getValue());
            }

            @Override
            public Promise<Void, ?> cancel(PopupFieldEditor<String, String> objectStringPopupFieldEditor) {
                return Promise.when(null);
            }

            @Override
            public boolean canConfirm(PopupFieldEditor<String, String> editor) {
                // Confirm is never blocked, so an empty entry is accepted and stored as the
                // password.
                return true;
            }
        };
        return popupFieldEditor;
    }

    /**
     * Resolves at once when a password for the current network is known; otherwise it asks the
     * user, and cancelling or an editor error rejects, which fails the whole setup and triggers
     * the switch back.
     */
    private Promise<Void, ?> checkUserCredentials() {
        if (StringHelper.isEmpty(m_magicBoxOnboardingConfig.CurrentUsedWifiNetworkPassword)) {
            // no password known for the current network, so ask the user for it
            final N4MagicBoxOnboardingFlowWifiStepController self = this;
            return new Promise<>(new Promise.PromiseExecutor<Void, Object>() {
                @Override
                public void execute(Promise<Void, Object> promise, Promise.PromiseFunction<Void> resolve, Promise.PromiseFunction<Object> reject) {
                    // The value editor is presented from the UI thread even though this promise
                    // may be executed from a network callback.
                    N4UISyncWithUIThread.syncWithUIThread(self, () -> {
                        getAction().getNavigation()
                                .presentValueEditor(askForPassword())
                                .then(v -> {
                                    if (v.wasCanceled) {
                                        reject.call(Promise.<Void, Object>failure(new NoDisplayAsyncFailureInfo()));
                                        return null;
                                    } else {
                                        m_magicBoxOnboardingConfig.CurrentUsedWifiNetworkPassword = v.value;
                                    }
                                    resolve.call(null);
                                    return null;
                                }, error -> {
                                    reject.call(Promise.<Void, Object>failure(new NoDisplayAsyncFailureInfo()));
                                    return error;
                                });
                    });
                }
            });
        }
        return Promise.success(null);
    }


    /**
     * Sends the current network's SSID and credentials to the MagicBox through the flow
     * controller's service client, after making sure a password is known. An empty username
     * selects WPA-PSK, and a non-empty one selects WPA-EAP.
     */
    private Promise<Void, ?> configureMagicBoxNetwork(NFDeviceIdentifier deviceIdentifier) {
        // configure Magicbox network
        return checkUserCredentials()
                .then(v -> {
                    return new Promise<>(new Promise.PromiseExecutor<Void, Object>() {
                        @Override
                        public void execute(Promise<Void, Object> self, Promise.PromiseFunction<Void> resolve, Promise.PromiseFunction<Object> reject) {
                            N4Log.i("MagicBox", "configureMagicBoxNetwork");
                            final NetworkConfigurationServiceClient serviceClient = getOnboardingFlowController().getMagicBoxNetworkConfigurationServiceClient();
                            final String ssid = m_magicBoxOnboardingConfig.CurrentWifiNetworkSSID;
                            final String username = m_magicBoxOnboardingConfig.CurrentUsedWifiNetworkUsername;
                            final String password = m_magicBoxOnboardingConfig.CurrentUsedWifiNetworkPassword;
                            final NetworkKeyManagement keyManagement = StringHelper.isEmpty(username) ? NetworkKeyManagement.WPA_PSK : NetworkKeyManagement.WPA_EAP;
                            serviceClient.configureMagicBoxWifi(
                                    new ClientActionCallback<Void>() {
                                        @Override
                                        public boolean handleResult(ClientAction<Void> clientAction, boolean timedOut) {
                                            // A timed-out call resolves like a success, so the
                                            // chain still switches back and leaves the verdict to
                                            // confirmMagicBoxNetwork; only an explicit exception
                                            // fails here.
                                            if (timedOut) {
                                                N4Log.i("MagicBox", "configureMagicBoxWifiConnection - timedout");
                                                resolve.call(null);
                                            } else if (clientAction.exception != null) {
                                                N4Log.e("MagicBox", clientAction.exception, "configureMagicBoxWifiConnection - exception");
                                                reject.call(clientAction.exception);
                                            } else {
                                                N4Log.i("MagicBox", "configureMagicBoxWifiConnection - done");
                                                resolve.call(null);
                                            }
                                            return false;
                                        }
                                    },
                                    keyManagement,
                                    ssid, !StringHelper.isEmpty(ssid),
                                    password, !StringHelper.isEmpty(password),
                                    username, !StringHelper.isEmpty(username)
                            );
                        }
                    });
                }, Promise.emptyFailureHandler());
    }

    /**
     * Asks the box for its wifi interface status and resolves once it reports any status other
     * than null or NOT_CONNECTED. Starting from count 0, it makes at most three attempts. A
     * timeout or an exception retries after 1.5 seconds and a not-connected status after 30
     * seconds, so three not-connected replies add one minute of waiting before rejecting.
     */
    private Promise<Void, ?> confirmMagicBoxNetwork(final NFDeviceIdentifier deviceIdentifier, final int retryCount) {
        final N4MagicBoxOnboardingFlowWifiStepController self = this;
        return new Promise<>(new Promise.PromiseExecutor<Void, Object>() {
            @Override
            public void execute(Promise<Void, Object> promise, Promise.PromiseFunction<Void> resolve, Promise.PromiseFunction<Object> reject) {
                N4Log.i("MagicBox", "confirmMagicBoxNetwork");
                getOnboardingFlowController().getMagicBoxNetworkConfigurationServiceClient().confirmMagicBoxWifiConfiguration(
                        new ClientActionCallback<NetworkInterfaceConfigurationStatus>() {

                            @Override
                            public boolean handleResult(ClientAction<NetworkInterfaceConfigurationStatus> clientAction, boolean timedOut) {
                                if (timedOut) {
                                    N4Log.e("MagicBox", "confirmMagicBoxNetwork - timedout");
                                    retry(new TimeoutException(), 1500);
                                } else if (clientAction.exception != null) {
                                    N4Log.e("MagicBox", clientAction.exception, "confirmMagicBoxNetwork - exception");
                                    retry(clientAction.exception, 1500);
                                } else {
                                    NetworkInterfaceStatus networkInterfaceStatus = clientAction.result.getStatus();
                                    if (networkInterfaceStatus != null && networkInterfaceStatus != NetworkInterfaceStatus.NOT_CONNECTED) {
                                        N4Log.i("MagicBox", "confirmMagicBoxNetwork - connected");
                                        resolve.call(null);
                                    } else {
                                        N4Log.i("MagicBox", "confirmMagicBoxNetwork - not connected");
                                        retry("Wifi connection failed", 30000);
                                    }
                                }
                                return false;
                            }

                            // Each retry builds a new confirmation promise with the next count and
                            // forwards its outcome to this promise; on the third failure the last
                            // error is passed on unchanged.
                            private void retry(Object error, int delay) {
                                if (retryCount < 2) {
                                    // try again after the given delay
                                    self.impl_postCallbackDelayed(() -> {
                                                confirmMagicBoxNetwork(deviceIdentifier, retryCount + 1).then(v -> {
                                                    resolve.call(null);
                                                    return null;
                                                }, err -> {
                                                    reject.call(err);
                                                    return err;
                                                });
                                            },
                                            delay);
                                } else {
                                    reject.call(error);
                                }
                            }
                        }
                );
            }
        });
    }

}
