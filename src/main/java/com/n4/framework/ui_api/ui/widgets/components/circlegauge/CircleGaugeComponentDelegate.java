package com.n4.framework.ui_api.ui.widgets.components.circlegauge;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.data.circlegauge.CircleGaugeData;

public interface CircleGaugeComponentDelegate {
	/**
	 * Data and tap handling are both abstract, so every delegate must implement them.
	 */
	public abstract Promise<CircleGaugeData, ?> getGaugeData(CircleGaugeComponent component);
	/**
	 * Allows the delegate to block the user from tapping on the gauge
	 * @return true if the user can tap the gauge. If this method is not implemented defaults to false
	 */
	default public boolean canActivateComponent(CircleGaugeComponent component) {
		// Taps are refused unless this is overridden to return true.
		return false;
	}
	/**
	 * If {@link #canActivateComponent()} has returned true then when the user taps the gauges this delegate method will be invoked
	 */
	public abstract void handleComponentActivation(CircleGaugeComponent component);
}
