/*
 * Lays out a doughnut chart view followed by a single-line value view in a flow layout. Data goes
 * only to the chart. A config update passes the plot and value sub-configs to the two child views
 * before the base layout handles the whole config.
 */
package com.n4.framework.view.grid;

import android.content.Context;

import com.n4.framework.ui_api.ui.data.chart.singlepoint.SinglePointChartData;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4GridItemBaseType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.widget.N4SimpleDoughnutChartView;
import com.n4.framework.view.widget.N4SingleLineValueView;

public class N4GridDoughnutChartValueView extends N4FlowLayout {
	private N4SimpleDoughnutChartView m_plotView;
	private N4SingleLineValueView m_valueView;
	public N4GridDoughnutChartValueView(Context context) {
		super(context);
		m_plotView=new N4SimpleDoughnutChartView(context);
		addView(m_plotView);
		m_valueView=new N4SingleLineValueView(context);
		addView(m_valueView);
	}

	public void setData(SinglePointChartData data) {
		m_plotView.setData(data);
	}

	@Override
	protected void onUpdateConfig(N4BoxType config) {
		// The config must be an N4DoughnutChartValueConfig; any other box type makes the cast
		// throw ClassCastException.
		N4GridItemBaseType.N4DoughnutChartValueConfig theConfig = (N4GridItemBaseType.N4DoughnutChartValueConfig) config;
		m_plotView.updateConfig(theConfig.get_Plot());
		m_valueView.updateConfig(theConfig.get_Value());
		super.onUpdateConfig(theConfig);
	}
}
