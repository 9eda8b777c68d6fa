/*
 * Drives the guided network settings flow and holds the state its steps share: the chosen network
 * type, the connected flag, the Wi-Fi setting and the mobile-data fields, each exposed as a
 * property changed through checkAndSetChangedValue so that steps can bind to it. Step routing is
 * keyed on each step's m_step. Step 1 (connection type) leads to an Ethernet, Wi-Fi or mobile-data
 * step, steps 2 to 4 lead to the final step, and step 5 is where the flow is closed. The
 * mobile-data setters derive the connected flag, and a change of that flag rebuilds the header and
 * invalidates the navigation actions. updateHeader renders all of this state into one reused
 * header template.
 */
package com.n4.framework.ui.businesscomponents.controller.network;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4MobileDataConfigurationServiceCallback.ConnectionState;
import com.n4.framework.factory.N4MobileDataConfigurationServiceCallback.SignalLevel;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActionType;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4GlobalConfig;

import java.util.Arrays;
import java.util.Collections;

public class N4NetworkSettingsController extends GuidedFlowController {

    private static final long serialVersionUID = 6339195019979590753L;
    
    /**
     * Stays null until the user picks a type in step 1; getNextStep and updateHeader branch on it.
     */
    private NetworkType m_networkType = null;
    private boolean m_connected;
    /**
     * Stays true until the connected flag first changes, so the header shows a blank status
     * instead of "no connection" before any connection result arrives.
     */
    private boolean m_isInitial = true;
    /**
     * Passed on to every per-type step controller that getNextStep creates.
     */
    private boolean m_ftu;

    private WifiSetting m_wifiSetting;
    private Boolean m_mobileDataEnabled;

    private Boolean m_mobileDataAvailable;
    private ConnectionState m_mobileDataConnectionState;
    private SignalLevel m_mobileDataSignalLevel;
    
    /**
     * Created on first use and then reused, so the title is set only once and every other field
     * keeps its last value unless updateHeader overwrites it.
     */
    private TripleLineWithIdentityImageTemplateValue m_headerTemplateValue; 
    
    public N4NetworkSettingsController(boolean ftu) {
        if (N4GlobalConfig.USE_MOBILE_MODE ) {
            stepDisplayMode = GuidedFlowStepDisplayMode.NUMBERS_ONLY;
        } else {
            stepDisplayMode = GuidedFlowStepDisplayMode.NUMBERS_WITH_LABEL_AFTER;
        } 
        // The flow cannot be aborted through the framework's own abort path; step 1 still offers
        // an ABORT_FLOW Cancel button.
        this.isAbortable = false;
        m_ftu = ftu;
    }
    
    public boolean isFTU() {
        return m_ftu;
    }
    
    public NetworkType getNetworkType() {
        return m_networkType;
    }

    public void setNetworkType(NetworkType value) {
        checkImmutable();

        // The property name must stay "networkType", because the connection step binds its
        // selection to that string.
        checkAndSetChangedValue("networkType", m_networkType, value, //$NON-NLS-1$
                arg -> m_networkType = arg);
    }

    public boolean getConnected() {
        return m_connected;
    }

    public void setConnected(boolean value) {
        checkImmutable();

        final boolean old = m_connected;
        checkAndSetChangedValue("connected", old, value, arg -> m_connected = arg); //$NON-NLS-1$
        
        // Reacts only to a real change: the first flip clears m_isInitial, and the header and
        // action buttons are refreshed so the Next state follows the new connected value.
        if (m_connected != old) {
            m_isInitial = false;
            updateHeader();
            invalidateActions();
        }
    }
    
    public WifiSetting getWifiSetting() {
        return m_wifiSetting;
    }

    public void setWifiSetting(WifiSetting value) {
        checkImmutable();

        checkAndSetChangedValue("wifiSetting", m_wifiSetting, value, arg -> m_wifiSetting = arg); //$NON-NLS-1$
    }

    public void setMobileDataAvailable(Boolean value) {
        final Boolean old = m_mobileDataAvailable;
        // The mobile-data setters skip checkImmutable. Any change recomputes the connected flag
        // first, then invalidates the actions and rebuilds the header.
        checkAndSetChangedValue("mobileDataAvailable", old, value, //$NON-NLS-1$
                arg -> N4NetworkSettingsController.this.m_mobileDataAvailable = arg);
        
        // Compared with the value held before the set, so assigning the same value again triggers
        // no recompute or refresh.
        if (!CompareHelper.equalsValueTo(old, value)) {
            updateMobileConnectedState();
            invalidateActions();
            updateHeader();
        }
    }
    
    public Boolean getMobileDataAvailable() {
        return m_mobileDataAvailable;
    }
    
    public void setMobileDataEnabled(Boolean value) {
        final Boolean old = m_mobileDataEnabled;
        checkAndSetChangedValue("mobileDataEnabled", old, value, //$NON-NLS-1$
                arg -> N4NetworkSettingsController.this.m_mobileDataEnabled = arg);
        
        if (!CompareHelper.equalsValueTo(old, value)) {
            updateMobileConnectedState();
            invalidateActions();
            updateHeader();
        }
    }
    
    public Boolean getMobileDataEnabled() {
        return m_mobileDataEnabled;
    }
    
    public void setMobileDataConnectionState(ConnectionState value) {
        final ConnectionState old = m_mobileDataConnectionState;
        checkAndSetChangedValue("mobileDataConnectionState", old, value, //$NON-NLS-1$
                arg -> m_mobileDataConnectionState = arg);

        if (!CompareHelper.equalsValueTo(old, value)) {
            updateMobileConnectedState();
            invalidateActions();
            updateHeader();
        }
    }
    
    public ConnectionState getMobileDataConnectionState() {
        return m_mobileDataConnectionState;
    }
    
    public void setMobileDataSignalLevel(SignalLevel value) {
        final SignalLevel old = m_mobileDataSignalLevel;
        checkAndSetChangedValue("mobileDataSignalLevel", old, value, //$NON-NLS-1$
                arg -> m_mobileDataSignalLevel = arg);

        // Signal level only affects the header icon; it does not change the connected flag or the
        // actions.
        if (!CompareHelper.equalsValueTo(old, value)) {
            updateHeader();
        }
    }
    
    public SignalLevel getMobileDataSignalLevel() {
        return m_mobileDataSignalLevel;
    }


    private void updateMobileConnectedState() {
        // Connected only when both flags are Boolean.TRUE, and null counts as false. For example,
        // available TRUE with enabled null gives false. This runs on every change of availability,
        // enablement or connection state, whatever network type is selected.
        setConnected(Boolean.TRUE.equals(m_mobileDataAvailable) && Boolean.TRUE.equals(m_mobileDataEnabled));
    }
    
    /**
     * Called by the connection step's getContent, the state setters and getActionsForStep, so the
     * header follows every state change and every step switch.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    void updateHeader() {
        HeaderArea headerArea = getHeaderArea();
        headerArea.setStyle(HeaderStyle.ACTIVE);
        Header header = new Header();
        header.size = HeaderSize.FLEXIBLE;
        header.templateSize = TemplateSize.SMALL;

        if (m_headerTemplateValue == null) {
            m_headerTemplateValue = new TripleLineWithIdentityImageTemplateValue();
            m_headerTemplateValue.setPrimaryInfo(I18N.translate("n4.applications.settings.network.flowController.header.title")); //$NON-NLS-1$
        }

        GuidedFlowStepController step = getCurrentStep();
        // The cast relies on every step in this flow extending
        // N4NetworkSettingsFlowStepController.
        int stepIndex = ((N4NetworkSettingsFlowStepController)step).m_step;
        if (stepIndex != 1) {
            if (m_networkType != null) {
                // The secondary line, identity image and icon name the chosen connection type.
                switch (m_networkType) {
                case ETHERNET:
                    m_headerTemplateValue.setSecondaryInfo(I18N.translate("n4.applications.settings.network.flowController.header.status.ethernetConnection"));
                    m_headerTemplateValue.setIdentityImageIdentifier("res://cliparts/n4ui/DeviceSettings/DeviceSettingsEthernet.png"); //$NON-NLS-1$
                    m_headerTemplateValue.setIdentityIcon("ethernet"); //$NON-NLS-1$
                    break;
                case WIFI:
                    m_headerTemplateValue.setSecondaryInfo(I18N.translate("n4.applications.settings.network.flowController.header.status.wifiConnection"));
                    m_headerTemplateValue.setIdentityImageIdentifier("res://cliparts/n4ui/DeviceSettings/DeviceSettingsWiFi.png"); //$NON-NLS-1$
                    m_headerTemplateValue.setIdentityIcon("wifi"); //$NON-NLS-1$
                    break;
                case MOBILE_DATA:
                    m_headerTemplateValue.setSecondaryInfo(I18N.translate("n4.applications.settings.network.flowController.header.status.mobileData"));
                    m_headerTemplateValue.setIdentityImageIdentifier("res://cliparts/n4ui/DeviceSettings/DeviceSettingsLTE.png"); //$NON-NLS-1$
                    m_headerTemplateValue.setIdentityIcon("lte"); //$NON-NLS-1$
                    break;
                }
            } else {
                // Before the connected flag has ever changed, the status stays blank; after that,
                // the absence of a type reads as no connection.
                if (!m_isInitial) {
                    m_headerTemplateValue.setSecondaryInfo(I18N.translate("n4.applications.settings.network.flowController.header.status.noConnection")); //$NON-NLS-1$
                } else {
                    m_headerTemplateValue.setSecondaryInfo(" ");
                }
                
                m_headerTemplateValue.setIdentityImageIdentifier(null);
                m_headerTemplateValue.setIdentityIcon("network"); //$NON-NLS-1$
            }
            
            // The additional-info fields are cleared on each call because the template is reused;
            // otherwise a previous network name or lock icon would stay on screen.
            m_headerTemplateValue.setAdditionalInfo(" ");
            m_headerTemplateValue.setAdditionalInfoLeadingIcon(null);
            m_headerTemplateValue.setAdditionalInfoTrailingIcon(null);
            
            // Extra detail is shown only while connected; Ethernet and any other type fall through
            // to default and add nothing.
            if (m_connected) {
                switch (m_networkType) {
                case WIFI:
                    if (m_wifiSetting != null) {
                        m_headerTemplateValue.setAdditionalInfo(m_wifiSetting.server);
                        m_headerTemplateValue.setAdditionalInfoLeadingIcon(m_wifiSetting.getIconIdentifier());
                        if (m_wifiSetting.locked) {
                            m_headerTemplateValue.setAdditionalInfoTrailingIcon("lock");
                        }
                    }
                    // The Wi-Fi step receives the new Header object and can adjust it further
                    // before it is set.
                    if (step instanceof N4NetworkSettingsWifiStepController) {
                        ((N4NetworkSettingsWifiStepController)step).updateHeader(header);
                    }
                    break;
                case MOBILE_DATA:
                    ConnectionState state = getMobileDataConnectionState();
                    // Any state other than CONNECTED or CONNECTING, null included, reads as
                    // disconnected. The signal icon is shown only while connecting or connected
                    // and when a level is known.
                    if (state != ConnectionState.CONNECTED && state != ConnectionState.CONNECTING) {
                        m_headerTemplateValue.setAdditionalInfo(I18N.translate("n4.applications.settings.network.flowController.header.status.mobileData.disconnected"));
                    } else {
                        if (state == ConnectionState.CONNECTING) {
                            m_headerTemplateValue.setAdditionalInfo(I18N.translate("n4.applications.settings.network.flowController.header.status.mobileData.connecting"));
                        } else {
                            m_headerTemplateValue.setAdditionalInfo(I18N.translate("n4.applications.settings.network.flowController.header.status.mobileData.connected"));
                        }
                        SignalLevel level = getMobileDataSignalLevel();
                        if (level != null) {
                            m_headerTemplateValue.setAdditionalInfoLeadingIcon(level.getIconIdentifier());
                        }
                    }
                    break;
                default:
                    break;
                }
            }
        } else {
            // On the type-selection step, every field is reset to the generic network look.
            m_headerTemplateValue.setIdentityImageIdentifier(null);
            m_headerTemplateValue.setIdentityIcon("network"); //$NON-NLS-1$
            m_headerTemplateValue.setSecondaryInfo(" ");
            m_headerTemplateValue.setAdditionalInfo(" ");
            m_headerTemplateValue.setAdditionalInfoLeadingIcon(null);
            m_headerTemplateValue.setAdditionalInfoTrailingIcon(null);
        }
        
        // The same template instance is bound as a constant and set on the header area.
        header.value = Bindings.bindConstant(m_headerTemplateValue);
        headerArea.setHeader(header);
    }

    @Override
    public GuidedFlowStepController getFirstStep() {
        // Each run of the flow starts from a new connection-type step.
        return new N4NetworkSettingsConnectionStepController();
    }

    @Override
    public GuidedFlowStepController getNextStep(
            GuidedFlowStepController currentStep) {
        // Step 1 branches on the chosen type, and any type not listed falls back to the Wi-Fi
        // step. Steps 2 to 4 all lead to the final step, and any other number, such as the final
        // step, returns null.
        int stepIndex = ((N4NetworkSettingsFlowStepController)currentStep).m_step;
        switch(stepIndex) {
        case 1:
            switch (m_networkType) {
            case ETHERNET:
                return new N4NetworkSettingsEthernetStepController(m_ftu);
            case WIFI:
                return new N4NetworkSettingsWifiStepController(m_ftu);
            case MOBILE_DATA:
                return new N4NetworkSettingsMobileDataStepController(m_ftu);
            default:
                return new N4NetworkSettingsWifiStepController(m_ftu);
            }
        case 2:
        case 3:
        case 4:
            return new N4NetworkSettingsFlowFinalStepController();
        default:
            return null;
        }
    }

    @Override
    public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController currentStep) {
        // The identifiers "primary" and "secondary" are fixed here; only the custom case later
        // renames the primary one.
        GuidedFlowNavigationActions actions = new GuidedFlowNavigationActions();
        actions.primary = new GuidedFlowNavigationAction();
        actions.primary.identifier = "primary";
        actions.secondary = new GuidedFlowNavigationAction();
        actions.secondary.identifier = "secondary";

        N4NetworkSettingsFlowStepController flowStep = (N4NetworkSettingsFlowStepController) currentStep;
        
        // Starts from the step's own canGoNext and then only ever tightens it per step number.
        boolean canGoNext = flowStep.canGoNext();
        boolean completeFlow = false;
        boolean previousStep = true;
        boolean customAction = false;
        
        switch (flowStep.m_step) {
        // Step 1 needs a chosen type, and there is nothing before it, so the secondary button
        // becomes Cancel (ABORT_FLOW) instead of Previous.
        case 1:
            if (getNetworkType() == null) {
                canGoNext = false;
            }
            previousStep = false;
            break;
        case 2:
            // Steps 2 and 4 cannot move on until the connected flag is true.
            if (!m_connected) {
                canGoNext = false;
            }
            break;
        case 3:
            // Step 3 leaves the step's own canGoNext in force but routes the primary button
            // through handleCustomAction.
            customAction = true;
            break;
        case 4:
            if (!m_connected) {
                canGoNext = false;
            }
            break;
            
        case 5:
            completeFlow = true;
            N4NetworkSettingsFlowFinalStepController finalStep = (N4NetworkSettingsFlowFinalStepController)currentStep;
            // On the final step, Close is enabled only when the final step reports access.
            canGoNext = finalStep.hasAccess;
            break;
        }
        
        if (previousStep) {
            actions.secondary.label = I18N.translate("n4.applications.settings.network.flowController.button.previous");
            actions.secondary.type = GuidedFlowNavigationActionType.PREVIOUS_STEP;
        } else {
            actions.secondary.label = I18N.translate("n4.applications.settings.network.flowController.button.cancel");
            actions.secondary.type = GuidedFlowNavigationActionType.ABORT_FLOW;
        }

        if (completeFlow) {
            actions.primary.label = I18N.translate("n4.applications.settings.network.flowController.button.close");
            actions.primary.type = GuidedFlowNavigationActionType.COMPLETE_FLOW;
            actions.primary.isEnabled = canGoNext;
        } else {
            actions.primary.label = I18N.translate("n4.applications.settings.network.flowController.button.next");
            actions.primary.type = GuidedFlowNavigationActionType.NEXT_STEP;
            actions.primary.isEnabled = canGoNext;
        }

        if (customAction) {
            // This overrides the NEXT_STEP type set just above; the label stays "next" and the
            // identifier becomes "next" for the step to recognise.
            actions.primary.type = GuidedFlowNavigationActionType.CUSTOM;
            actions.primary.identifier = "next";
        }

        // The header is rebuilt each time actions are computed, so it follows step changes as well
        // as state changes.
        updateHeader();
        return actions;
    }

    @Override
    public Iterable<GuidedFlowStepInfo> getFlowPreviewForStep(
            GuidedFlowStepController currentStep) {
        N4NetworkSettingsFlowStepController step = (N4NetworkSettingsFlowStepController) currentStep;
        // Step 1 previews two upcoming entries, settings and final; step 5 uses the base
        // behaviour; every other step previews only the final entry.
        if (1 == step.m_step) {
            return Arrays.asList(
                    new GuidedFlowStepInfo(I18N.translate("n4.applications.settings.network.flowController.progress.step.settings")), //$NON-NLS-1$
                    new GuidedFlowStepInfo(I18N.translate("n4.applications.settings.network.flowController.progress.step.final"))); //$NON-NLS-1$
        } else if (5 == step.m_step) {
            return super.getFlowPreviewForStep(currentStep);
        } else {
            return Collections.singleton(new GuidedFlowStepInfo(
                    I18N.translate("n4.applications.settings.network.flowController.progress.step.final"))); //$NON-NLS-1$
        }
    }
    
    @Override
    public Promise<Void, ?> setup() {
        // The controller itself needs no preparation; the connection step does its own in its own
        // setup.
        return Promise.when(null);
    }
    
    @Override
    public Promise<Boolean, ?> handleCompleteFlow() {
        // During initial setup, a delayed application start is requested before the flow completes
        // through the base class.
        if (N4Factory.getInstance().getUserConfig().isInitialSetup()) {
            getAction().m_impl_task.impl_startApplicationDelayed(true, null);
        }
        
        return super.handleCompleteFlow();
    }
    
    @Override
    public void handleCustomAction(GuidedFlowNavigationAction action) {
        // The current step gets the custom action first, and the base class handles it only when
        // the step returns false.
        if (!((N4NetworkSettingsFlowStepController)getCurrentStep()).handleCustomAction(action)) {
            super.handleCustomAction(action);
        }
    }
}
