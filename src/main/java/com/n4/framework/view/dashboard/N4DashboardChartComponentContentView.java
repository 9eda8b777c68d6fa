/*
 * Shows a chart plot area and a legend table, building the legend rows from the chart's series.
 * For single-point charts each series becomes one row carrying its identifier, icon, label, value
 * and status level, and it is flagged as missing when it has no point. When no series has a status
 * level, the rows get colors from a fixed fallback cycle. Line charts build rows the same way but
 * without the missing flag or the fallback colors. onUpdateConfig splits the chart configuration
 * into plot-area and legend parts.
 */
package com.n4.framework.view.dashboard;

import android.content.Context;

import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.data.chart.series.MultiPointSeries;
import com.n4.framework.ui.data.chart.series.SinglePointSeries;
import com.n4.framework.ui_api.ui.data.chart.line.LineChartData;
import com.n4.framework.ui_api.ui.data.chart.singlepoint.SinglePointChartData;
import com.n4.framework.ui_api.ui.data.chart.singlepoint.SinglePointChartType;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponentEntry;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DashboardChartComponentType;
import com.n4.framework.view.N4FlowLayout;

public class N4DashboardChartComponentContentView extends N4FlowLayout {
	/**
	 * Mixed array: HighlightColor entries are applied as highlight colors and the StatusLevel
	 * entry as a status level, used in this order and repeating.
	 */
	private static final Object[] FALLBACK_COLORS = { HighlightColor.TEAL, HighlightColor.YELLOW, HighlightColor.GOLDEN, HighlightColor.PURPLE, HighlightColor.GLUE, StatusLevel.BLUE};
	private N4DashboardChartPlotAreaView m_plotAreaView;
	private N4DashboardSummaryTableView m_legendView;

	public N4DashboardChartComponentContentView(Context context) {
		super(context);
		
		m_plotAreaView = new N4DashboardChartPlotAreaView(context);
		addView(m_plotAreaView);
		
		m_legendView = new N4DashboardSummaryTableView(context);
		addView(m_legendView);
	}
	
	public void setSinglePointChartData(SinglePointChartType chartType, SinglePointChartData data) {
		m_plotAreaView.setSinglePointChartData(chartType, data);
		
		SinglePointSeries[] dataSeries = data.series;
		SummaryComponentEntry[] entries = new SummaryComponentEntry[dataSeries.length];
		
		boolean statusLevelProvided = false;
		int i = 0;
		for (SinglePointSeries dataEntry : dataSeries) {
			// Once any series has a status level the flag stays true, so the fallback is skipped
			// for every row, including rows whose own status level is null.
			if(!statusLevelProvided) {
				statusLevelProvided = dataEntry.getStatusLevel() != null;
			}
			SummaryComponentEntry legendEntry = new SummaryComponentEntry();
			legendEntry.identifier = dataEntry.getIdentifier();
			legendEntry.icon = dataEntry.getIcon();
			legendEntry.label = dataEntry.getLabel();
			legendEntry.value = dataEntry.getValue();
			legendEntry.statusLevel = dataEntry.getStatusLevel();
			// A series without a point still gets a legend row, marked as missing.
			legendEntry.showAsMissing = dataEntry.getPoint() == null;
			entries[i++] = legendEntry;
		}
		
		// If there's no statuslevel given, we apply a fallback list of highlightcolors
		if(!statusLevelProvided) {
			int j=0;
			for (SummaryComponentEntry entry : entries) {
				// Colors cycle by row index modulo the array length. With 8 rows and 6 colors,
				// rows 0 to 5 take TEAL, YELLOW, GOLDEN, PURPLE, GLUE and BLUE, then rows 6 and 7
				// wrap around to TEAL and YELLOW.
				Object colorObject = FALLBACK_COLORS[j++ % FALLBACK_COLORS.length];
				if (colorObject instanceof HighlightColor) {
					entry.impl_setHighlightColor((HighlightColor)colorObject);
				} else {
					// The only entry that is not a HighlightColor is StatusLevel.BLUE, so this
					// cast holds for the array as declared.
					entry.statusLevel = (StatusLevel)colorObject;
				}	
			}
		}
		m_legendView.setData(entries);
	}
	
	public void setLineChartData(LineChartData data) {
		m_plotAreaView.setLineChartData(data);
				
		MultiPointSeries[] dataSeries = data.dataSeries;
		// Line-chart rows keep each series' own status level, which may be null; no fallback
		// coloring is applied.
		SummaryComponentEntry[] entries = new SummaryComponentEntry[dataSeries.length];
		
		int i = 0;
		for (MultiPointSeries dataEntry : dataSeries) {
			SummaryComponentEntry legendEntry = new SummaryComponentEntry();
			legendEntry.identifier = dataEntry.getIdentifier();
			legendEntry.icon = dataEntry.getIcon();
			legendEntry.label = dataEntry.getLabel();
			legendEntry.value = dataEntry.getValue();
			legendEntry.statusLevel = dataEntry.getStatusLevel();
			entries[i++] = legendEntry;
		}
		
		m_legendView.setData(entries);
	}
	
	public N4DashboardChartPlotAreaView getPlotAreaView() {
		return m_plotAreaView;
	}
	
	public N4DashboardSummaryTableView getLegendView() {
		return m_legendView;
	}
	
	@Override
	public void onUpdateConfig(N4BoxType config) {
		N4DashboardChartComponentType.N4ChartConfig chartConfig = (N4DashboardChartComponentType.N4ChartConfig) config;
		
		m_plotAreaView.updateConfig(chartConfig.get_PlotArea());
		m_legendView.updateConfig(chartConfig.get_Legend());
		
		super.onUpdateConfig(config);
	}
	
}
