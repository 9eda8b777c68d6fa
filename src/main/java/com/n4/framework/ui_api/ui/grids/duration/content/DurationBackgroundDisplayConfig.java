/*
 * Describes one background entry: the time span it covers, plus a status level and a highlight
 * colour, both of which stay NONE unless the caller sets them.
 */
package com.n4.framework.ui_api.ui.grids.duration.content;

import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.TimeSpan;

public class DurationBackgroundDisplayConfig {
    public TimeSpan duration;
    public StatusLevel statusLevel = StatusLevel.NONE;				/* Defaults to NONE */
    public HighlightColor highlightColor = HighlightColor.NONE;		/* Defaults to NONE */
}
