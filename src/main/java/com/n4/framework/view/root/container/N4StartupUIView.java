/*
 * Builds the startup screen: a center logo, a state indicator, two main action buttons, two
 * auxiliary buttons and two corner logos, all added to the flow layout in the constructor, with
 * the four buttons reporting clicks to onActionClick. Button visibility is recomputed on every
 * draw pass from global config, developer options and initial-setup status, and a change is
 * applied through a posted run() rather than inside the draw. startCheckNetworkMode tracks one
 * pending network check in m_checkNetworkPromiseHolder, which keeps the left button clickable so
 * that onSettings can abort the check. Branding sets a view state flag and swaps the logo images.
 */
package com.n4.framework.view.root.container;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4SystemIntegration;
import com.n4.framework.ui.N4UIBranding;
import com.n4.framework.ui.controller.N4ReleaseNotesAndLicenseAgreementController;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4StartupUIType;
import com.n4.framework.util.N4Config;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4GlobalConfig;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4UIPromiseFailureHandler;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.widget.N4IconBoxView;
import com.n4.framework.view.widget.N4ImageBoxView;
import com.n4.framework.view.widget.N4ListStateIndicatorView;

public class N4StartupUIView extends N4FlowLayout implements N4OnActionClickListener, Runnable {

    private N4ImageBoxView m_logoView;
    private N4ListStateIndicatorView m_stateIndicatorView;
    private N4IconBoxView m_leftActionView;
    private N4IconBoxView m_rightActionView;
    private N4IconBoxView m_leftAuxActionView;
    private N4IconBoxView m_rightAuxActionView;
    private N4ImageBoxView m_logoTopLeftView;
    private N4ImageBoxView m_logoTopRightView;
    //
    private PromiseHolder<Boolean, Object> m_checkNetworkPromiseHolder;
    //
    private int m_clickCount;
    /**
     * Last applied visibility flags; updateButtons(boolean) compares freshly computed values
     * against them to decide whether a deferred update is needed.
     */
    private boolean m_settingsEnabled = true;
    private boolean m_exitOrShutdownEnabled = false;
    //
    private boolean m_stateBranded;

    /**
     * Both aux buttons start invisible, and updateButtons(true) then applies the computed
     * visibility, icon and logos at once instead of waiting for the first draw.
     */
    public N4StartupUIView(Context context) {
        super(context);
        //
        m_logoView = new N4ImageBoxView(context);
        // This image is replaced right away by updateButtons, which passes the same path as the
        // fallback for the center logo.
        m_logoView.setImageURI("res://images/n4ui/enfore-logo.png");
        addView(m_logoView);
        //
        m_stateIndicatorView = new N4ListStateIndicatorView(context);
        addView(m_stateIndicatorView);
        // <N4IconBoxView-#1>
        m_leftActionView = new N4IconBoxView(context);
        addView(m_leftActionView);
        m_leftActionView.setOnActionClickListener(this);
        // <N4IconBoxView-#2>
        m_rightActionView = new N4IconBoxView(context);
        addView(m_rightActionView);
        m_rightActionView.setOnActionClickListener(this);
        // <N4IconBoxView-#3>
        m_leftAuxActionView = new N4IconBoxView(context);
        addView(m_leftAuxActionView);
        m_leftAuxActionView.setOnActionClickListener(this);
        m_leftAuxActionView.setViewVisibility(View.INVISIBLE);
        // <N4IconBoxView-#4>
        m_rightAuxActionView = new N4IconBoxView(context);
        addView(m_rightAuxActionView);
        m_rightAuxActionView.setOnActionClickListener(this);
        m_rightAuxActionView.setViewVisibility(View.INVISIBLE);
        //
        m_logoTopLeftView = new N4ImageBoxView(context);
        addView(m_logoTopLeftView);
        m_logoTopRightView = new N4ImageBoxView(context);
        addView(m_logoTopRightView);
        //
        updateButtons(true);
    }

    public N4ImageBoxView getLogoView() {
        return m_logoView;
    }

    public void resetIndicatorView() {
        getStateIndicatorView().reset();
    }

    public N4ListStateIndicatorView getStateIndicatorView() {
        return m_stateIndicatorView;
    }

    public N4IconBoxView getLeftActionView() {
        return m_leftActionView;
    }

    public N4IconBoxView getRightActionView() {
        return m_rightActionView;
    }

    public N4IconBoxView getLeftAuxActionView() {
        return m_leftAuxActionView;
    }

    public N4IconBoxView getRightAuxActionView() {
        return m_rightAuxActionView;
    }

    public N4ImageBoxView getLogoTopLeftView() {
        return m_logoTopLeftView;
    }

    public N4ImageBoxView getLogoTopRightView() {
        return m_logoTopRightView;
    }

    /**
     * Only a real change requests a state update, so the call made on every updateButtons pass
     * doesn't cause repeated state refreshes; onUpdateStates reads the flag.
     */
    public void setStateBranded(boolean stateBranded) {
        if (m_stateBranded != stateBranded) {
            m_stateBranded = stateBranded;
            // update state <branded>
            requestUpdateStates();
        }
    }

    public boolean getStateBranded() {
        return m_stateBranded;
    }

    /**
     * The caller's promise is wrapped in a new holder, and the holder's promise is what callers
     * see, so onSettings can settle it early without the underlying check finishing.
     */
    public Promise<Boolean, ?> startCheckNetworkMode(Promise<Boolean, ?> promise) {
        PromiseHolder<Boolean, Object> promiseHolder = new PromiseHolder<>();
        // Registering the holder before enableActions matters: enableActions keeps the left button
        // enabled while a holder is pending, so the user can abort.
        m_checkNetworkPromiseHolder = promiseHolder;
        //
        enableActions(m_rightActionView.isEnabled());
        //
        promise.then(
            new N4UIPromiseSuccessHandler<>(this, (Boolean networkModeAlreadyEnabled) -> {
                // The identity check skips the cleanup when onSettings already aborted this check
                // or a newer call replaced the holder, so a stale result can't clear a newer
                // pending check.
                if (m_checkNetworkPromiseHolder == promiseHolder) {
                    m_checkNetworkPromiseHolder = null;
                    enableActions(m_rightActionView.isEnabled());
                }
                promiseHolder.resolve(networkModeAlreadyEnabled);
                return networkModeAlreadyEnabled;
            }),
            new N4UIPromiseFailureHandler<>(this, (Object error) ->
            {
                if (m_checkNetworkPromiseHolder == promiseHolder) {
                    m_checkNetworkPromiseHolder = null;
                    enableActions(m_rightActionView.isEnabled());
                }
                promiseHolder.reject(error);
                return error;
            }));
        return promiseHolder.promise;
    }

    public void onSettings() {
        // While a check is pending the left button acts as abort: the returned promise resolves
        // with false and the buttons are re-evaluated; otherwise it opens the network settings.
        PromiseHolder<Boolean, Object> checkNetworkPromiseHolder = m_checkNetworkPromiseHolder;
        if (checkNetworkPromiseHolder != null) {
            // abort check-network
            m_checkNetworkPromiseHolder = null;
            enableActions(m_rightActionView.isEnabled());
            checkNetworkPromiseHolder.resolve(false);
        }
        else {
            N4ApplicationTask mainTask = N4ApplicationTask.impl_get_mainTask();
            if (mainTask != null) {
                mainTask.impl_show_network_settings(false);
            }
        }
    }

    public void onLogin() {
        N4ApplicationTask mainTask = N4ApplicationTask.impl_get_mainTask();
        if (mainTask != null) {
            mainTask.impl_start_application_withLogin(true, null);
        }
    }

    public void onStartManufacturingApp() {
        N4SystemIntegration systemIntegration = N4Factory.getInstance().getSystemIntegration();
        if (systemIntegration != null) {
            //
            systemIntegration.openManufacturingApp();
        }
    }

    public void onExitOrShutdown(boolean isExit) {
        N4ApplicationTask mainTask = N4ApplicationTask.impl_get_mainTask();
        if (mainTask != null) {
            mainTask.impl_exit(isExit);
        }
    }

    /**
     * The left button stays enabled while a network check is pending even when enabled is false,
     * e.g. enableActions(false) during a check leaves only the left button usable; callers here
     * pass the right button's current state to keep the others unchanged.
     */
    public void enableActions(boolean enabled) {
        PromiseHolder checkNetworkPromiseHolder = m_checkNetworkPromiseHolder;
        m_leftActionView.setEnabled(enabled || checkNetworkPromiseHolder != null);
        m_rightActionView.setEnabled(enabled);
        m_leftAuxActionView.setEnabled(enabled);
        m_rightAuxActionView.setEnabled(enabled);
    }

    /**
     * Runs on every draw with updateNow false, so it only computes the desired flags and defers
     * any visible change.
     */
    private void updateButtons(boolean updateNow) {
        boolean verboseEnabled = N4Config.DEVELOPER_OPTIONS_ENABLED;
        // Settings show when SYSTEM_TYPE is 1 on a non-native system, or whenever developer
        // options are on.
        boolean settingsEnabled = (N4GlobalConfig.SYSTEM_TYPE == 1 && !N4GlobalConfig.SYSTEM_IS_ANDROID_NATIVE) || verboseEnabled;
        boolean exitOrShutdownEnabled = verboseEnabled;
        boolean needUpdate = false;
        // During initial setup with settings shown, the exit button is shown on new hardware only
        // if a manufacturing app exists (or developer options are on), and always on other
        // hardware.
        if (N4Factory.getInstance().getUserConfig().isInitialSetup() && settingsEnabled) {
            if (N4GlobalConfig.SYSTEM_IS_NEW_ENFORE_HARDWARE) {
                // repeated clicks on <Exit> will start the manufacturing application
                N4SystemIntegration systemIntegration = N4Factory.getInstance().getSystemIntegration();
                exitOrShutdownEnabled = (systemIntegration != null && systemIntegration.hasManufacturingApp() ? true : verboseEnabled);
            }
            else {
                // old hardware--there is no manufacturing application
                exitOrShutdownEnabled = true;
            }
        }
        if (m_exitOrShutdownEnabled != exitOrShutdownEnabled) {
            m_exitOrShutdownEnabled = exitOrShutdownEnabled;
            needUpdate = true;
        }
        if (m_settingsEnabled != settingsEnabled) {
            m_settingsEnabled = settingsEnabled;
            needUpdate = true;
        }
        // With updateNow true the changes are applied directly even if nothing differs, which the
        // constructor relies on to set the initial state.
        if (updateNow) {
            updateButtons();
        }
        else if (needUpdate) {
            // apply the changes later, outside the draw pass
            post(this);
        }
    }

    private void updateButtons() {
        // Outside developer options the right aux button gets no icon even when visible, yet it
        // still receives clicks for the repeated-click gesture in onActionClick.
        if (m_exitOrShutdownEnabled) {
            m_rightAuxActionView.setViewVisibility(View.VISIBLE);
        }
        else {
            m_rightAuxActionView.setViewVisibility(View.INVISIBLE);
        }
        if (N4Config.DEVELOPER_OPTIONS_ENABLED) {
            m_rightAuxActionView.setIconIdentifier("closebutton");
        }
        else {
            m_rightAuxActionView.setIconIdentifier(null);
        }
        if (m_settingsEnabled) {
            m_leftActionView.setViewVisibility(View.VISIBLE);
        }
        else {
            m_leftActionView.setViewVisibility(View.INVISIBLE);
        }
        //
        setStateBranded(N4UIBranding.isActive());
        // The corner logos pass null as fallback while the center logo falls back to the default
        // image path.
        m_logoTopLeftView.setImageURI(N4UIBranding.checkExistsBrandedImage("res://images/n4ui/desktop_logo_topleft.png", null));
        m_logoTopRightView.setImageURI(N4UIBranding.checkExistsBrandedImage("res://images/n4ui/desktop_logo_topright.png", null));
        m_logoView.setImageURI(N4UIBranding.checkExistsBrandedImage("res://images/n4ui/desktop_logo_center.png", "res://images/n4ui/enfore-logo.png"));
    }

    /**
     * Posted from updateButtons(false) so visibility and image changes happen after the current
     * draw pass.
     */
    @Override
    public void run() {
        updateButtons();
    }

    /**
     * Re-evaluating before each draw picks up config or setup changes without an explicit
     * notification.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        updateButtons(false);
        super.dispatchDraw(canvas);
    }

    // N4OnActionClickListener
    @Override
    public void onActionClick(View source) {
        if (m_leftActionView == source) {
            onSettings();
        }
        else if (m_rightActionView == source) {
            onLogin();
        }
        else if (m_rightAuxActionView == source) {
            // During initial setup every sixth click starting with the fifth triggers the special
            // action: clicks 5, 11, 17 and so on, since 5 % 6, 11 % 6 and 17 % 6 are all 5.
            if (N4Factory.getInstance().getUserConfig().isInitialSetup()) {
                ++m_clickCount;
                if ((m_clickCount % 6) == 5) {
                    if (N4GlobalConfig.SYSTEM_IS_NEW_ENFORE_HARDWARE) {
                        N4ReleaseNotesAndLicenseAgreementController.resetAgreement();
                        onStartManufacturingApp();
                    }
                    else {
                        onExitOrShutdown(false/*shutdown*/);
                    }
                    // Returning here keeps the triggering click from also exiting under developer
                    // options.
                    return;
                }
            }
            // Any non-triggering click exits when developer options are on, so with them enabled
            // the first click already exits.
            if (N4Config.DEVELOPER_OPTIONS_ENABLED) {
                onExitOrShutdown(true/*exit*/);
            }
        }
    }

    @Override
    protected void onUpdateStates(N4BoxType boxConfig, N4States states) {
        // The branded state is added before the base call so the base sees it alongside its own
        // states.
        if (m_stateBranded) {
            states.addState(1099511627776L);
        }
        // ensure to call base class method
        super.onUpdateStates(boxConfig, states);
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {
        // Each child receives its own sub-config before the base class applies the container
        // config.
        N4StartupUIType config = (N4StartupUIType) boxConfig;
        //
        m_logoView.updateConfig(config.get_Logo());
        m_stateIndicatorView.updateConfig(config.get_StateIndicator());
        m_leftActionView.updateConfig(config.get_LeftAction());
        m_rightActionView.updateConfig(config.get_RightAction());
        m_leftAuxActionView.updateConfig(config.get_LeftAuxAction());
        m_rightAuxActionView.updateConfig(config.get_RightAuxAction());
        m_logoTopLeftView.updateConfig(config.get_LogoTopLeft());
        m_logoTopRightView.updateConfig(config.get_LogoTopRight());
        //
        super.onUpdateConfig(boxConfig);
    }

}
