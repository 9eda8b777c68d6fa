/*
 * Holds a gauge value with a default range of 0 to 100, its status level, display strings and an
 * optional scale colouring.
 */
package com.n4.framework.ui_api.ui.data.circlegauge;

import com.n4.framework.model.common.StatusLevel;

public class CircleGaugeData {
    public double value;
    public double min = 0d;
    public double max = 100d;
    public StatusLevel valueStatusLevel = StatusLevel.NONE;
    public String valueString;
    public String additionalValue;
    public CircleGaugeScaleStatusLevelConfig scaleStatusLevelConfig;
}
