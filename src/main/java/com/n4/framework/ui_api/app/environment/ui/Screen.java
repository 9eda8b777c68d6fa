package com.n4.framework.ui_api.app.environment.ui;

/**
 * <p>
 * Screen provides information about a specific screen of the device.
 * </p>
 */
public interface Screen {
	/**
	 * <p>
	 * Returns the identifier of the screen.
	 * </p>
	 * @return identifier 
	 */
	String getIdentifier();

	
	/**
	 * <p>
	 * Returns the type of the Screen.
	 * </p>
	 * @return type
	 */
	ScreenType getType();
	
	
	/**
	 * <p>
	 * Returns a boolean indicating whether the apps screen in this state has a fixed size.
	 * </p>
	 * @return true if the screen has a fixed size, false otherwise
	 */
	boolean hasFixedSize();
	
	
	/**
	 * <p>
	 * Returns a boolean indicating whether the apps screen in this state has a fixed aspect ratio.
	 * </p>
	 * @return true if the screen has a fixed aspect ratio, false otherwise
	 */
	boolean hasFixedAspectRatio();
	
	
	/**
	 * <p>
	 * Returns an immutable instance of ScreenState describing the current state of this Screen.
	 * </p>
	 * @return current ScreenState
	 */
	ScreenState getCurrentState();
}
