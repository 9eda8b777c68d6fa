/*
 * Holds a progress value with a default range of 0 to 100, its status level, text for the value
 * and both bounds, and an optional scale colouring.
 */
package com.n4.framework.ui_api.ui.data.progressbar;

import com.n4.framework.model.common.StatusLevel;

public class ProgressBarData {
    public double value;
    public double min = 0d;
    public double max = 100d;
    public StatusLevel valueStatusLevel = StatusLevel.NONE;
    public String valueString;
    public String minString;
    public String maxString;
    public ProgressBarScaleStatusLevelConfig scaleStatusLevelConfig;
}
