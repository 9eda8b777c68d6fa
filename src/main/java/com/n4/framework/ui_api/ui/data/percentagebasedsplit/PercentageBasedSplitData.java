/*
 * Groups the blocks of a percentage split, starting from an empty list. Status and highlight
 * colour for the whole split both default to NONE.
 */
package com.n4.framework.ui_api.ui.data.percentagebasedsplit;

import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.model.common.StatusLevel;

import java.util.ArrayList;

public class PercentageBasedSplitData {
    public ArrayList<PercentageBasedSplitBlock> blocks = new ArrayList<PercentageBasedSplitBlock>();
    public StatusLevel statusLevel = StatusLevel.NONE;
    public HighlightColor highlightColor = HighlightColor.NONE;
}
