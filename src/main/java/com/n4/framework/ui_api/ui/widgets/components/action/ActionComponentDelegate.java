package com.n4.framework.ui_api.ui.widgets.components.action;

import com.n4.framework.async.Promise;

/**
 * Delegate used to gather additional data for an action component
 *
 */
public interface ActionComponentDelegate {
	/**
	 * Allows returning an optional number to display as badge alongside the component.
	 * The default implementation returns null so no badge will be shown
	 */
	default Promise<Integer, ?> getBadgeCount(ActionComponent component) { return null; }
	/**
	 * Allows blocking the action from being carried out. Defaults to allowing none.
	 */
	default boolean canActivateComponent(ActionComponent component) {
		// False by default, so activation stays blocked unless an implementer overrides this as
		// well as handleComponentActivation.
		return false;
	}
	/**
	 * This is the only abstract method, so the delegate can be written as a lambda.
	 */
	void handleComponentActivation(ActionComponent component);
}
