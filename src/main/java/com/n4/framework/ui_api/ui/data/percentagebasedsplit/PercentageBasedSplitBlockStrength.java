/*
 * Lists the strengths a split block can have: normal, emphasised or deemphasised.
 */
package com.n4.framework.ui_api.ui.data.percentagebasedsplit;

public enum PercentageBasedSplitBlockStrength {
    NORMAL,
    EMPHASISED,
    DEEMPHASISED
}
