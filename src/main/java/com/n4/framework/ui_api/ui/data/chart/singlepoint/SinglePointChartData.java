/*
 * Holds single-point series for a chart and the maximum point value.
 */
package com.n4.framework.ui_api.ui.data.chart.singlepoint;

import com.n4.framework.ui.data.chart.series.SinglePointSeries;

public class SinglePointChartData {
    public SinglePointSeries[] series;
    public double maxPointValue;
}
