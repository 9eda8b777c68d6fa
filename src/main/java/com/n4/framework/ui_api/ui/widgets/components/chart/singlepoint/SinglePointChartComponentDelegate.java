package com.n4.framework.ui_api.ui.widgets.components.chart.singlepoint;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.data.chart.singlepoint.SinglePointChartData;

public interface SinglePointChartComponentDelegate {

	/**
	 * Data and tap handling are both abstract, so every delegate must implement them.
	 */
	public abstract Promise<SinglePointChartData, ?> getChartData(SinglePointChartComponent component);
	/**
	 * Allows the delegate to block the user from tapping on the chart
	 * @return true if the user can tap the chart. If this method is not implemented defaults to false
	 */
	default public boolean canActivateComponent(SinglePointChartComponent component) {
		// Taps are refused unless this is overridden to return true.
		return false;
	}
	/**
	 * If {@link #canActivateComponent()} has returned true then when the user taps the chart this delegate method will be invoked
	 */
	public abstract void handleComponentActivation(SinglePointChartComponent component);
}
