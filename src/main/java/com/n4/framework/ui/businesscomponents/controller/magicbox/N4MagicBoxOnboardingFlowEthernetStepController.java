/*
 * Handles the ethernet connection step (m_step 3), which waits for the box to report a host
 * identifier. On setup it completes at once if the config already has one; otherwise it shows the
 * long-running warning, starts scanning and posts a 60-second timeout. Box updates forwarded by
 * the flow controller recheck the config and finish the step, while the timeout marks it failed
 * and offers a retry. Content and buttons follow the two flags: next only when done, back when
 * done or failed.
 */
package com.n4.framework.ui.businesscomponents.controller.magicbox;

import com.n4.framework.async.Promise;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.n4.extensions.image.N4PulseAnimator;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.VerticalAlignment;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.PageContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.message.Message;
import com.n4.framework.ui_api.ui.sections.MessageSection;
import com.n4.framework.ui_api.ui.sections.action.ActionSection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Log;

public class N4MagicBoxOnboardingFlowEthernetStepController extends N4MagicBoxOnboardingFlowStepController {

    // Attributes
    //

    private static final long serialVersionUID = 8201908126168199247L;

    /**
     * m_done and m_failed drive the content and buttons; retry clears m_failed.
     */
    private boolean m_done;
    private boolean m_failed;

    // Helpers
    //

    private Runnable m_timeoutHandler = () -> this.handleFailed();

    // Ctor
    //

    {
        // The flow controller routes box updates here and picks this step's buttons by this
        // number, then moves on to provisioning.
        m_step = 3;
    }

    // Controller overrides
    //

    @Override
    public Promise<Void, ?> setup() {
        // Network setup starts only after the base setup has succeeded.
        return super.setup().then(value -> {
            this.startSetupNetwork();

            return null;
        }, Promise.emptyFailureHandler());
    }

    // Controller overrides
    //

    @Override
    public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
        PageContent content = new PageContent();

        Message message = new Message();

        // Done is checked first, so the success message wins if both flags are set.
        if (m_done) {
            message.imageIdentifier = "res://cliparts/n4ui/AllGood.png";
            message.message = new StructuredText(I18N.translateWithParams("n4.applications.businessAccount.deviceViewController.magicBox.onboarding.message.network.done", I18N.asParameterMap("name", m_magicBoxOnboardingConfig.MagicBoxName)));
        } else if (m_failed) {
            message.imageIdentifier = "res://cliparts/n4ui/Problem.png";
            message.message = new StructuredText(I18N.translateWithParams("n4.applications.businessAccount.deviceViewController.magicBox.onboarding.message.network.failed", I18N.asParameterMap("name", m_magicBoxOnboardingConfig.MagicBoxName)));
        } else {
            N4PulseAnimator animator = new N4PulseAnimator();
            animator.image = "res://cliparts/n4ui/EthernetForAnimation.png";
            message.imageIdentifier = animator;
            message.message = new StructuredText(I18N.translateWithParams("n4.applications.businessAccount.deviceViewController.magicBox.onboarding.message.cable", I18N.asParameterMap("name", m_magicBoxOnboardingConfig.MagicBoxName, "network", m_magicBoxOnboardingConfig.CurrentWifiNetworkSSID)));
        }

        message.size = ItemSize5.XL;

        MessageSection section = new MessageSection();
        section.messages = new Message[]{message};
        content.addElement(section);

        // The retry button appears only in the failed state and restarts setup through
        // handleRetry.
        if (m_failed) {
            ActionSection actionSection = new ActionSection();
            actionSection.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;
            actionSection.actionSize = ItemSize3.M;
            TextButtonAction retryAction = new TextButtonAction();
            retryAction.label = I18N.translate("n4.applications.businessAccount.deviceViewController.magicBox.onboarding.retry.button.label");
            retryAction.type = ActionType.PRIMARY;
            retryAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
                public void onEvent(GenericActionBase actionBase) {
                    N4MagicBoxOnboardingFlowEthernetStepController.this.handleRetry();
                }
            });
            actionSection.actions = new TextButtonAction[]{retryAction};
            content.addElement(actionSection);
        }

        content.verticalAlignmentOfElements = VerticalAlignment.CENTERED;

        return content;
    }

    // Private
    //

    private void handleFailed() {
        // Runs from the posted timeout; the long-running warning is hidden and buttons and content
        // are rebuilt so back becomes enabled.
        N4Log.i("MagicBox", "handleFailed()");

        m_failed = true;

        this.getOnboardingFlowController().hideLongMessage();

        this.getOnboardingFlowController().invalidateActions();
        this.invalidateContent();
    }

    private void handleDone() {
        N4Log.i("MagicBox", "handleDone()");

        m_done = true;

        // Removes the pending timeout so a successful step is not switched to failed 60 seconds
        // later.
        this.impl_removeCallbacks(m_timeoutHandler);

        N4MagicBoxOnboardingFlowController controller = this.getOnboardingFlowController();
        // Stops scanning so later current-network results no longer change the config.
        controller.stopScanning();
        controller.hideLongMessage();

        controller.invalidateActions();
        this.invalidateContent();
    }

    private void handleRetry() {
        N4Log.i("MagicBox", "handleRetry()");

        // The flag is cleared and content redrawn before restarting, so the waiting animation
        // shows again while a new timeout is posted.
        m_failed = false;

        this.invalidateContent();

        this.startSetupNetwork();
    }

    // GuidedFlowStepController
    //

    @Override
    public boolean canGoNext() {
        return m_done;
    }

    @Override
    public boolean canGoBack() {
        return m_done || m_failed;
    }

    // Public
    //

    public void notifyUpdateMagicBox() {
        this.handleCheckFound();
    }

    /**
     * Returns true and finishes the step as soon as the config holds a host identifier; returns
     * false otherwise.
     */
    private boolean handleCheckFound() {
        // Details might be filled in before being up ... so be robust
        if (m_magicBoxOnboardingConfig.MagicBoxHostIdentifier != null) {
            this.handleDone();

            return true;
        }

        return false;
    }

    public void startSetupNetwork() {
        N4Log.i("MagicBox", "startSetupNetwork()");

        // If the identifier is already known the step completes without scanning or a timeout.
        if (!this.handleCheckFound()) {
            N4MagicBoxOnboardingFlowController controller = this.getOnboardingFlowController();

            controller.showLongMessage();

            controller.startScanning();
            
            // 60000 ms, so without an update within 60 seconds handleFailed runs.
            this.impl_postCallbackDelayed(m_timeoutHandler, 60000L);
        }
    }
}
