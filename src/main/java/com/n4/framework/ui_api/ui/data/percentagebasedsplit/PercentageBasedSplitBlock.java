/*
 * Describes one block of a percentage split. Its start and end default to the full range of 0 to
 * 100. It also holds a status, a highlight colour, two info texts and a strength, which defaults
 * to NORMAL.
 */
package com.n4.framework.ui_api.ui.data.percentagebasedsplit;

import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.model.common.StatusLevel;

public class PercentageBasedSplitBlock {
    public int start = 0;
    public int end = 100;
    public StatusLevel statusLevel = StatusLevel.NONE;
    public HighlightColor highlightColor = HighlightColor.NONE;
    public String primaryInfo;
    public String secondaryInfo;
    public PercentageBasedSplitBlockStrength strength = PercentageBasedSplitBlockStrength.NORMAL;
}
