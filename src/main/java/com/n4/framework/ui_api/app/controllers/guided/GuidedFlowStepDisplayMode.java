package com.n4.framework.ui_api.app.controllers.guided;

/**
 * Chooses how progress through the flow is shown; NONE shows none.
 */
public enum GuidedFlowStepDisplayMode
{
    /**
     * Does not demonstrate any progress (if applicable).
     */
    NONE,

    /**
     * Only shows numbers of previous and upcoming steps.
     */
    NUMBERS_ONLY,

    /**
     * Shows the labels of previous and following steps below.
     */
    NUMBERS_WITH_LABEL_BELOW,

    /**
     * Shows the labels of previous and following steps next to the step number
     */
    NUMBERS_WITH_LABEL_AFTER,

    /**
     * Only shows the label of the current step
     */
    CURRENT_LABEL_ONLY,
}
