package com.n4.framework.ui_api.ui.widgets.components.summary;

import com.n4.framework.N4MustOverrideMethodException;
import com.n4.framework.async.Promise;

public interface SummaryComponentDelegate {
	/**
	 * This is the only abstract method, so a lambda can serve as a delegate that allows no taps.
	 */
	public abstract Promise<SummaryComponentEntry[], ?> getSummaryEntries(SummaryComponent component);
	/**
	 * Allows the delegate to block the user from tapping on the component
	 * @return true if the user can tap the component. If this method is not implemented defaults to false
	 */
	default public boolean canActivateEmptyComponent(SummaryComponent component) {
		return false;
	}
	/**
	 * Allows the delegate to block the user from tapping on an item
	 * @return true if the user can tap the item. If this method is not implemented defaults to false
	 */
	default public boolean canActivateEntry(SummaryComponent component, SummaryComponentEntry forEntry) {
		return false;
	}
	/**
	 * If {@link #canActivateEmptyComponent()} has returned true then when the user taps the empty space this delegate method will be invoked
	 * @param component
	 */
	default public void handleEmptyComponentActivation(SummaryComponent component) {
		// Throws unless overridden, so a delegate that returns true from canActivateEmptyComponent
		// must also override this.
		throw new N4MustOverrideMethodException("Must override handleEmptyComponentActivation when allowing empty component to be activated");
	}
	/**
	 * If {@link #canActivateEntry()} has returned true then when the user taps the entry this delegate method will be invoked
	 * @param component
	 * @param tapped
	 */
	default public void handleEntryActivation(SummaryComponent component, SummaryComponentEntry tapped) {
		// Throws unless overridden, so a delegate that returns true from canActivateEntry must
		// also override this.
		throw new N4MustOverrideMethodException("Must override handleEntryActivation when allowing items to be activated");
	}
}
