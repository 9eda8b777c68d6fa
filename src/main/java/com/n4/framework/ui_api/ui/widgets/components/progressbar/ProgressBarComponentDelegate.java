package com.n4.framework.ui_api.ui.widgets.components.progressbar;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.data.progressbar.ProgressBarData;

public interface ProgressBarComponentDelegate {

	/**
	 * Data and tap handling are both abstract, so every delegate must implement them.
	 */
	public abstract Promise<ProgressBarData, ?> getProgressData(ProgressBarComponent component);
	/**
	 * Allows the delegate to block the user from tapping on the bar
	 * @return true if the user can tap the bar. If this method is not implemented defaults to false
	 */
	default public boolean canActivateComponent(ProgressBarComponent component) {
		// Taps are refused unless this is overridden to return true.
		return false;
	}
	/**
	 * If {@link #canActivateComponent()} has returned true then when the user taps the bar this delegate method will be invoked
	 */
	public abstract void handleComponentActivation(ProgressBarComponent component);
}
