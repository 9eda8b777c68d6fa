package com.n4.framework.ui_api.app.environment.ui;

/**
 * <p>
 * ScreenType defines the type of a screen device.
 * <ul>
 * <li>PRIMARY - the primary screen is the device the app starts on.
 * <li>ADDITIONAL - the app can be opened on additional screens.
 * <li>EXTERNAL_PRESENTATION - an external screen the app can just be present on at runtime.
 * <li>SECONDARY_USER - a screen for a seconday user which can be used like a tablet.
 * </ul>
 */
public enum ScreenType {
	/**
	 * PRIMARY and SECONDARY_USER map to single UIEnvironment getters, the other two to arrays.
	 */
	PRIMARY, ADDITIONAL, EXTERNAL_PRESENTATION, SECONDARY_USER
}
