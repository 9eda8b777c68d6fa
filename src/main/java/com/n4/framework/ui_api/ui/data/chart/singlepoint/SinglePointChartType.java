/*
 * Lists the chart styles for single-point data: bar, doughnut and funnel.
 */
package com.n4.framework.ui_api.ui.data.chart.singlepoint;

public enum SinglePointChartType {
    BAR,
    DOUGHNUT,
    FUNNEL
}
