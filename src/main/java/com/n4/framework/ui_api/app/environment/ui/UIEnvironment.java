package com.n4.framework.ui_api.app.environment.ui;

/**
 * <p>
 * UIEnvironment provides information about the UI capabilities of the current device
 * </p>
 */
public interface UIEnvironment {
	/**
	 * <p>
	 * Returns the primary screen
	 * </p>
	 * 
	 * @return screen
	 */
	Screen getPrimaryScreen();
	

	/**
	 * <p>
	 * Get all additional screens. If there are no additional screens, it will return an empty array.
	 * </p>
	 * 
	 * @return array of screens
	 */
	Screen [] getAdditionalScreens();
	
	
	/**
	 * <p>
	 * Get all external presentation screens. If there are no external presentation screens, it will return an empty array.
	 * UI components can be moved to an external presentation screen but will not do any user interaction.
	 * </p>
	 * 
	 * @return array of screens
	 */
	Screen[] getExternalPresentationScreens();
	
	
	/**
	 * <p>
	 * Returns the secondary user screen
	 * </p>
	 * 
	 * @return secondary user screen
	 */
	Screen getSecondaryUserScreen();
}
