package com.n4.framework.ui_api.ui.widgets.components.chart.line;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.data.chart.line.LineChartData;

public interface LineChartComponentDelegate {

	/**
	 * Both this and handleComponentActivation are abstract, so every delegate must supply chart
	 * data and a tap handler.
	 */
	public abstract Promise<LineChartData, ?> getChartData(LineChartComponent component);
	/**
	 * Allows the delegate to block the user from tapping on the chart
	 * @return true if the user can tap the chart. If this method is not implemented defaults to false
	 */
	default public boolean canActivateComponent(LineChartComponent component) {
		// Taps are refused unless this is overridden to return true.
		return false;
	}
	/**
	 * If {@link #canActivateComponent()} has returned true then when the user taps the chart this delegate method will be invoked
	 */
	public abstract void handleComponentActivation(LineChartComponent component);
}
