package com.n4.framework.ui_api.app.controllers.guided;

/**
 * StaticGuidedFlowController assigns every type here except CUSTOM.
 */
public enum GuidedFlowNavigationActionType
{
    /**
     * Advances the guided flow to the next step.
     */
    NEXT_STEP,

    /**
     * Steps the guided flow back.
     */
    PREVIOUS_STEP,

    /**
     * Completes the guided flow and finalizes any action that this flow pertains
     * to.
     */
    COMPLETE_FLOW,

    /**
     * Aborts the guided flow.
     */
    ABORT_FLOW,

    /**
     * A custom action that is supposed to defer to the flow.
     */
    CUSTOM
}
