package com.n4.framework.ui.businesscomponents.controller.magicbox;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;

/**
 * Magic Box onboarding step base controller.
 *
 */
public abstract class N4MagicBoxOnboardingFlowStepController extends GuidedFlowStepController {

    // SUID
    private final static long serialVersionUID = 5098168968777971789L;

    /**
     * Null until setup runs. Subclasses must call super.setup before reading it.
     */
    protected N4MagicBoxOnboardingConfig m_magicBoxOnboardingConfig;

    /**
     * Back step action identifier -- used to refer to the navigation actions in this step.
     */
    public static final String BACK_STEP_IDENTIFIER = "#back";

    /**
     * Next step action identifier -- used to refer to the navigation actions in this step.
     */
    public static final String NEXT_STEP_IDENTIFIER = "#next";

    /**
     * LOG TAG
     */
    public static final String LOG_TAG = "MagicBox";

    /**
     *  Index of the first page
     */
    final static int STEP_INTRO                 = 1;

    /**
     *  Index of the choose connection page
     */
    final static int STEP_CHOOSE_CONNECTION     = 2;

    /**
     *  Index of the cable page
     */
    final static int STEP_CABLE                 = 3;

    /**
     *  Index of the wifi page
     */
    final static int STEP_WIFI                  = 4;

    /**
     *  Index of the provisioning page
     */
    final static int STEP_PROVISIONING          = 5;

    /**
     * Current step -- at which point in the onboarding flow is the Magic Box.
     */
    protected int m_step;

    /**
     * Protected constructor.
     */
    protected N4MagicBoxOnboardingFlowStepController() {
    }

    /**
     * Retrieves the enclosing Magic Box onboarding flow controller.
     *
     * @return The Magic Box onboarding flow controller.
     */
    protected N4MagicBoxOnboardingFlowController getOnboardingFlowController() {
        // Assumes this step is hosted by an N4MagicBoxOnboardingFlowController; any other host
        // makes the cast throw ClassCastException.
        return (N4MagicBoxOnboardingFlowController)getGuidedFlowController();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Promise<Void, ?> setup() {
       // cache config params
        m_magicBoxOnboardingConfig = getOnboardingFlowController().getSetupConfiguration();
        // nothing to do
        return Promise.success(null);
    }

    /**
     * Handles a custom navigation action.
     */
    public void onCustomAction(GuidedFlowNavigationAction action) {
        // do nothing, to override
    }

    /**
     * @return Whether the flow can go back from this step.
     */
    public boolean canGoBack() {
        // Defaults: back and next allowed, abort not. Steps with conditions, such as provisioning,
        // override these.
        return true;
    }

    /**
     * @return Whether the flow can go to the next step.
     */
    public boolean canGoNext() {
        // The flow uses this to enable the next action, so an override must stay in step with any
        // state change that calls invalidateActions.
        return true;
    }

    /**
     * @return Whether the flow can be aborted from this step.
     */
    public boolean canAbort() {
        // Abort is disabled by default; only steps that override this can offer it.
        return false;
    }

}
