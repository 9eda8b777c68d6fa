/*
 * Three display modes; ProgressStepIndicator defaults to NUMBERS_WITH_LABEL_AFTER.
 */
package com.n4.framework.ui_api.ui.headerandfooter.progress;

public enum ProgressStepDisplayMode {
    NUMBERS_ONLY,
    NUMBERS_WITH_LABEL_BELOW,
    NUMBERS_WITH_LABEL_AFTER,
}
