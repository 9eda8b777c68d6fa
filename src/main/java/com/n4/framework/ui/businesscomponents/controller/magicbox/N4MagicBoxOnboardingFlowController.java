/*
 * Runs a guided onboarding flow for one magic box: intro (step 1), connection (2), then ethernet
 * (3) or wifi (4) depending on the chosen network type, then provisioning (5). Scan and device
 * notifications from outside update the shared onboarding config, and are forwarded by the current
 * step's m_step number to the matching step controller. Buttons are built per step, and at step 4
 * both buttons become custom actions handled by that step's onCustomAction. Aborting from step 4
 * or later sends a cancel request to the box through a lazily created network configuration
 * client. On dispose the close handler learns whether the flow was completed.
 */
package com.n4.framework.ui.businesscomponents.controller.magicbox;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.Device2Identifier;
import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.networkconfiguration.NetworkConfigurationServiceClient;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.businesscomponents.controller.network.NetworkType;
import com.n4.framework.ui.businesscomponents.controller.network.WifiSetting;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui.templates.metacompany.devices.Device2TemplateConvertAPI;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActionType;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.ui.RelativeIconSize;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.headerandfooter.AlertSeverity;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.headerandfooter.messages.AlertMessage;
import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.StringHelper;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

@SuppressWarnings({"SpellCheckingInspection"})
public class N4MagicBoxOnboardingFlowController extends GuidedFlowController {

    // Const
    //

    private static final String LOG_TAG = "MagicBox";

    // Identifier of the long-running warning alert, so it can be dismissed before being shown
    // again and hidden by hideLongMessage.
    private static final String LONG_MESSAGE_ID = "#long";

    private static final long serialVersionUID = -9107925608250295035L;

    // Attributes
    //

    private Boolean m_done = false;

    // Holds the box serial number, name, device type, host identifier and current network; scan
    // notifications refresh it and the header and steps read from it.
    private N4MagicBoxOnboardingConfig m_magicBoxOnboardingConfig;

    // For configuration
    private Device2 m_existingDevice;

    // Receives m_done when the controller is disposed: true only after handleCompleteFlow.
    private Consumer<Boolean> m_closeHandler;

    // Scanning
    private N4MagicBoxScanning m_magicBoxScanning;
    // Created on first request once the config has a host identifier, then reused.
    private NetworkConfigurationServiceClient m_magicBoxNetworkConfigurationServiceClient;
    // Set by stopScanning so notifyScanCurrentNetwork ignores later results; cleared again by
    // startScanning.
    private boolean m_stopScanning;

    // For "create"
    private NetworkType m_networkType;
    // Set by notifyDeviceCreated when the created device's serial number matches the box being
    // onboarded.
    private Device2 m_device;

    // Header
    private TripleLineWithIdentityImageTemplateValue m_headerTemplateValue;

    // Init
    //

    {
        // Instance initializer, run before the constructor body: no step indicator is shown and
        // isAbortable is false.
        this.stepDisplayMode = GuidedFlowStepDisplayMode.NONE;
        this.isAbortable = false;
    }

    // Ctor
    //

    public N4MagicBoxOnboardingFlowController(N4MagicBoxOnboardingConfig magicBoxOnboardingConfig, Device2 existingDevice) {
        m_magicBoxOnboardingConfig = magicBoxOnboardingConfig;
        m_existingDevice = existingDevice;
    }

    // Builds a controller from a scan result: the config is filled from the scanned box and
    // current network, and scanning is attached so startScanning and stopScanning can be called,
    // since both dereference it.
    public static N4MagicBoxOnboardingFlowController configureMagicBoxDevice(Device2 existingDevice, N4MagicBoxScanning.MagicBoxDevice magicBox, WifiSetting currentNetwork, N4MagicBoxScanning magicBoxScanning,
                                                                             BiConsumer<N4MagicBoxOnboardingFlowController, Boolean> closeHandler) {
        N4MagicBoxOnboardingConfig config = new N4MagicBoxOnboardingConfig();
        config.updateMagicBox(magicBox);
        config.updateCurrent(currentNetwork);

        N4MagicBoxOnboardingFlowController controller = new N4MagicBoxOnboardingFlowController(config, existingDevice);
        controller.setMagicBoxScanning(magicBoxScanning);
        // The lambda captures the new controller, so the two-argument handler gets this instance
        // along with the done flag.
        controller.setCloseHandler(done -> closeHandler.accept(controller, done));

        return controller;
    }

    // Access
    //

    public Device2 getExistingDevice() {
        return m_existingDevice;
    }

    public void setCloseHandler(Consumer<Boolean> closeHandler) {
        m_closeHandler = closeHandler;
    }

    public void setMagicBoxScanning(N4MagicBoxScanning magicBoxScanning) {
        m_magicBoxScanning = magicBoxScanning;
    }

    /**
     * Starts the scanning unless it is already running
     */
    public void startScanning() {
        // Reset before the running check, so a restart after stopScanning accepts network results
        // again even if the scanner never stopped running.
        m_stopScanning = false;

        if (!m_magicBoxScanning.isRunning()) {
            m_magicBoxScanning.start();
        }
    }

    /**
     * Stops the scanning and ignores further scan results for the current network
     */
    public void stopScanning() {
        m_stopScanning = true;

        m_magicBoxScanning.stop();
    }

    public NetworkConfigurationServiceClient getMagicBoxNetworkConfigurationServiceClient() {
        // Returns null until the box reports a host identifier; once created, the client is kept
        // even if the identifier later changes.
        if (m_magicBoxNetworkConfigurationServiceClient == null && m_magicBoxOnboardingConfig.MagicBoxHostIdentifier != null) {
            m_magicBoxNetworkConfigurationServiceClient = new NetworkConfigurationServiceClient(m_magicBoxOnboardingConfig.MagicBoxHostIdentifier);
        }

        return m_magicBoxNetworkConfigurationServiceClient;
    }

    public void setNetworkType(NetworkType networkType) {
        this.checkImmutable();
        // getNextStep reads this value at step 2 to choose between the ethernet and wifi steps.
        this.checkAndSetChangedValue("networkType", m_networkType, networkType, s -> m_networkType = s);
    }

    public NetworkType getNetworkType() {
        return m_networkType;
    }

    public void setDevice(Device2 device) {
        m_device = device;
    }

    public Device2 getDevice() {
        return m_device;
    }

    public N4MagicBoxOnboardingConfig getSetupConfiguration() {
        return m_magicBoxOnboardingConfig;
    }

    // Interface
    //

    public void notifyNewMagicBox(N4MagicBoxScanning.MagicBoxDevice magicBox) {
    }

    public void notifyUpdateMagicBox(N4MagicBoxScanning.MagicBoxDevice magicBox) {
        // Only updates for the box being onboarded are applied; the config is refreshed first so
        // the notified step reads current values.
        if (StringHelper.equals(magicBox.serialNumber, m_magicBoxOnboardingConfig.MagicBoxSerialNumber)) {
            m_magicBoxOnboardingConfig.updateMagicBox(magicBox);

            final N4MagicBoxOnboardingFlowStepController currentStep = (N4MagicBoxOnboardingFlowStepController) this.getCurrentStep();
            if (currentStep != null) {
                // The casts depend on the step numbers: 4 is the wifi step and 3 the ethernet
                // step; other steps see the new config only when they next render.
                if (currentStep.m_step == 4) {
                    ((N4MagicBoxOnboardingFlowWifiStepController) currentStep).notifyUpdateMagicBox();
                } else if (currentStep.m_step == 3) {
                    ((N4MagicBoxOnboardingFlowEthernetStepController) currentStep).notifyUpdateMagicBox();
                }
            }
        }
    }

    public void notifyRemoveMagicBox(N4MagicBoxScanning.MagicBoxDevice magicBox) {
    }

    // Stores the device whenever the serial number matches, but returns true only when the current
    // step is provisioning (5) and that step reports the device as found; otherwise returns false.
    public boolean notifyDeviceCreated(Device2 device) {
        Device2Identifier deviceIdentifier = device.getDeviceIdentifier();
        if (deviceIdentifier != null && StringHelper.equals(deviceIdentifier.getSerialNumber(), m_magicBoxOnboardingConfig.MagicBoxSerialNumber)) {
            setDevice(device);

            final N4MagicBoxOnboardingFlowStepController currentStep = (N4MagicBoxOnboardingFlowStepController) this.getCurrentStep();
            if (currentStep != null && currentStep.m_step == 5) {
                return ((N4MagicBoxOnboardingFlowProvisioningStepController) currentStep).notifyDeviceFound(device);
            }
        }

        return false;
    }

    public void notifyScanCurrentNetwork(WifiSetting currentNetwork) {
        // Ignored after stopScanning, e.g. once the ethernet step finishes, so later network scans
        // no longer change the config.
        if (!m_stopScanning) {
            m_magicBoxOnboardingConfig.updateCurrent(currentNetwork);

            final N4MagicBoxOnboardingFlowStepController currentStep = (N4MagicBoxOnboardingFlowStepController) this.getCurrentStep();
            if (currentStep != null && currentStep.m_step == 4) {
                ((N4MagicBoxOnboardingFlowWifiStepController) currentStep).notifyScanCurrentNetwork();
            }
        }
    }

    public void showLongMessage() {
        AlertMessage message = new AlertMessage();
        message.identifier = LONG_MESSAGE_ID;
        message.icon = "warning";
        message.severity = AlertSeverity.WARN;
        message.body = new StructuredText(I18N.translate("n4.applications.businessAccount.deviceViewController.magicBox.onboarding.message.long"));
        message.isDismissableByUser = true;
        message.iconSize = RelativeIconSize.REGULAR;

        HeaderArea headerArea = this.getHeaderArea();

        // Dismissing first means repeated calls leave one alert with this identifier instead of
        // stacking copies.
        headerArea.dismissMessage(LONG_MESSAGE_ID);

        headerArea.showAlert(message);
    }

    public void hideLongMessage() {
        HeaderArea headerArea = this.getHeaderArea();

        headerArea.dismissMessage(LONG_MESSAGE_ID);
    }

    // Rebuilds the header from the config; setup calls it when the flow starts.
    public void updateHeader() {
        HeaderArea headerArea = this.getHeaderArea();

        headerArea.setStyle(HeaderStyle.ACTIVE);

        Header header = new Header();
        header.size = HeaderSize.FLEXIBLE;
        header.templateSize = TemplateSize.SMALL;

        if (m_headerTemplateValue == null) m_headerTemplateValue = new TripleLineWithIdentityImageTemplateValue();

        m_headerTemplateValue = new TripleLineWithIdentityImageTemplateValue();
        // Icon chosen by device type; the serial number goes in the additional line.
        m_headerTemplateValue.setIdentityIcon(Device2TemplateConvertAPI.getIconForDeviceType(m_magicBoxOnboardingConfig.MagicBoxDeviceType));
        m_headerTemplateValue.setPrimaryInfo(m_magicBoxOnboardingConfig.MagicBoxName);
        m_headerTemplateValue.setSecondaryInfo(m_magicBoxOnboardingConfig.MagicBoxName);
        m_headerTemplateValue.setAdditionalInfo(m_magicBoxOnboardingConfig.MagicBoxSerialNumber);

        header.value = Bindings.bindConstant(m_headerTemplateValue);

        headerArea.setHeader(header);
    }

    // GuidedFlowController
    //

    @Override
    public GuidedFlowStepController getFirstStep() {
        // The flow always begins at the intro step (m_step 1).
        return new N4MagicBoxOnboardingFlowIntroStepController();
    }

    @Override
    public GuidedFlowStepController getNextStep(GuidedFlowStepController currentStep) {
        // Transitions by step number, e.g. step 2 with ETHERNET gives the ethernet step (3) and
        // any other value, including null, gives wifi (4). Steps 3 and 4 both lead to provisioning
        // (5), and step 5 or any unknown number returns null.
        final int step = ((N4MagicBoxOnboardingFlowStepController) currentStep).m_step;

        switch (step) {
            case 1: {
                return new N4MagicBoxOnboardingFlowConnectionStepController();
            }

            case 2: {
                if (m_networkType == NetworkType.ETHERNET) {
                    return new N4MagicBoxOnboardingFlowEthernetStepController();
                } else {
                    return new N4MagicBoxOnboardingFlowWifiStepController();
                }
            }

            case 3:
            case 4:
                return new N4MagicBoxOnboardingFlowProvisioningStepController();
        }

        return null;
    }

    @Override
    public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController currentStep) {
        // Secondary is the back/cancel button and primary the next/complete button; both
        // identifiers are overwritten below with "#back" and "#next".
        GuidedFlowNavigationActions actions = new GuidedFlowNavigationActions();
        actions.primary = new GuidedFlowNavigationAction();
        actions.primary.identifier = "primary";
        actions.secondary = new GuidedFlowNavigationAction();
        actions.secondary.identifier = "secondary";

        N4MagicBoxOnboardingFlowStepController step = (N4MagicBoxOnboardingFlowStepController) currentStep;

        boolean canGoBack = step.canGoBack();
        boolean canGoForward = step.canGoNext();
        boolean canAbort = step.canAbort();

        boolean forceForwardLabel = false;
        boolean forceForwardAction = false;
        boolean forceBackAction = false;

        switch (step.m_step) {
            case 1: {
                // Step 1 always offers cancel, whatever the step's own canAbort says.
                canAbort = true;
                break;
            }

            case 2: {
                break;
            }

            case 3: {
                break;
            }

            case 4: {
                // At step 4 both buttons keep their labels and enabled state but become CUSTOM, so
                // presses reach handleCustomAction and the wifi step's onCustomAction.
                forceForwardAction = true;
                forceBackAction = true;
                break;
            }

            case 5: {
                // At step 5 the primary button gets the setup label and COMPLETE_FLOW, which leads
                // to handleCompleteFlow setting m_done.
                forceForwardLabel = true;
                break;
            }
        }

        // With abort allowed the secondary button cancels the flow; otherwise it goes to the
        // previous step and is enabled only when the step can go back.
        if (canAbort) {
            actions.secondary.label = I18N.translate("n4.applications.settings.network.flowController.button.cancel");
            actions.secondary.type = GuidedFlowNavigationActionType.ABORT_FLOW;
        } else {
            actions.secondary.label = I18N.translate("n4.applications.settings.network.flowController.button.previous");
            actions.secondary.type = GuidedFlowNavigationActionType.PREVIOUS_STEP;
            actions.secondary.isEnabled = canGoBack;
        }
        actions.secondary.identifier = "#back";

        if (forceBackAction) {
            actions.secondary.type = GuidedFlowNavigationActionType.CUSTOM;
        }

        if (forceForwardLabel) {
            actions.primary.label = I18N.translate("n4.applications.businessAccount.deviceViewController.magicBox.onboarding.setup.button.label");
            actions.primary.type = GuidedFlowNavigationActionType.COMPLETE_FLOW;
        } else {
            actions.primary.label = I18N.translate("n4.applications.settings.network.flowController.button.next");
            actions.primary.type = GuidedFlowNavigationActionType.NEXT_STEP;
        }
        // Enabled from the step's canGoNext in every case, including the complete and custom
        // variants.
        actions.primary.isEnabled = canGoForward;
        actions.primary.identifier = "#next";

        if (forceForwardAction) {
            actions.primary.type = GuidedFlowNavigationActionType.CUSTOM;
        }

        return actions;
    }

    @Override
    public Promise<Void, ?> setup() {
        this.updateHeader();

        // Setup has nothing asynchronous to wait for, so it resolves at once after the header is
        // built.
        return Promise.success(null);
    }

    @Override
    public Promise<Void, ?> dispose() {
        // Called before super.dispose; done is false for an abort or any disposal without
        // completion.
        if (m_closeHandler != null) {
            m_closeHandler.accept(m_done);
        }

        return super.dispose();
    }

    @Override
    public Promise<Boolean, ?> handleAbortFlow() {
        // The cancel runs first, while the current step is still available to decide whether the
        // box must be told.
        this.handleCancel();

        return super.handleAbortFlow();
    }

    @Override
    public Promise<Boolean, ?> handleCompleteFlow() {
        // Set before the framework completes the flow, so the later dispose reports true.
        m_done = true;

        return super.handleCompleteFlow();
    }

    @Override
    public void handleCustomAction(GuidedFlowNavigationAction action) {
        ((N4MagicBoxOnboardingFlowStepController) this.getCurrentStep()).onCustomAction(action);
    }

    // Private
    //

    private void handleCancel() {
        // Steps 1 to 3 send nothing; steps 4, 5 and any other step number ask the box to cancel
        // its configuration.
        N4MagicBoxOnboardingFlowStepController step = (N4MagicBoxOnboardingFlowStepController) this.getCurrentStep();

        switch (step.m_step) {
            case 1:
            case 2:
            case 3: {
                break;
            }

            case 4:
            case 5:
            default: {
                this.sendCancelActionToMagicBox();
                break;
            }
        }
    }

    // Without a host identifier no client exists and no request is sent; the callback only logs
    // timeout, error or success.
    public void sendCancelActionToMagicBox() {
        N4Log.i(LOG_TAG, "sendCancelActionToMagicBox()");

        NetworkConfigurationServiceClient client = this.getMagicBoxNetworkConfigurationServiceClient();
        if (client != null) {
            client.cancelMagicBoxConfiguration(new ClientActionCallback<Void>() {
                @Override
                public boolean handleResult(ClientAction<Void> action, boolean timedOut) {
                    if (timedOut) {
                        N4Log.e(LOG_TAG, "sendCancelActionToMagicBox() - timedout");
                    } else if (action.exception != null) {
                        N4Log.e(LOG_TAG, "sendCancelActionToMagicBox() - exception", action.exception);
                    } else {
                        N4Log.i(LOG_TAG, "sendCancelActionToMagicBox() - done");
                    }

                    return false;
                }
            });
        }
    }
}
