/*
 * Holds the series of a line chart, a comparator series and the maximum point value.
 */
package com.n4.framework.ui_api.ui.data.chart.line;

import com.n4.framework.ui.data.chart.series.MultiPointSeries;

public class LineChartData {
    public MultiPointSeries[] dataSeries;
    public MultiPointSeries comparatorSeries;
    public double maxPointValue;
}
