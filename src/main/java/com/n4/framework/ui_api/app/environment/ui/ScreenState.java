package com.n4.framework.ui_api.app.environment.ui;

import com.n4.framework.ui.configuration.RelativeScreenSize;

/**
 * <p>
 * ScreenState provides information about a specific state of a screen device.
 * </p>
 */
public interface ScreenState {
	
	/**
	 * <p>
	 * Returns the RelativeScreenSize of the screen.
	 * </p> 
	 * @return relative screen size
	 */
	RelativeScreenSize getRelativeSize();
	
	
	/**
	 * <p>
	 * Returns a boolean indicating whether the screen supports the application for split views.
	 * </p>
	 * @return true if the screen supports the application for split views, false otherwise
	 */
	boolean supportsApplingForSplitView();
	
	
	/**
	 * <p>
	 * Returns a boolean indicating whether the screen supports the application for content views.
	 * </p>
	 * @return true if the screen supports the application for content views, false otherwise
	 */
	boolean supportsApplingForContentView();
	
	
	/**
	 * <p>
	 * Returns a boolean indicating whether the screen supports the application for edit views.
	 * </p>
	 * @return true if the screen supports the application for edit views, false otherwise
	 */
	boolean supportsApplingForEditView();
	
	
	/**
	 * <p>
	 * Returns a boolean indicating whether the screen supports the application for framesets.
	 * </p>
	 * @return true if the screen supports the application for framesets, false otherwise
	 */
	boolean supportsApplingForFrameset();
	
	
	/**
	 * <p>
	 * Returns a boolean indicating whether the screen supports split view.
	 * </p>
	 * @return true if the screen supports split view, false otherwise
	 */
	boolean supportsSplitViews();


	/**
	 * <p>
	 * Returns a boolean indicating whether the screen supports applying for edit views with references content.
	 * </p>
	 * @return true if the screen supports the application for edit views with references content, false otherwise
	 */
	boolean supportsReferencedContentForEditView();
	
	
	/**
	 * <p>
	 * Returns the Screen related to this state.
	 * </p>
	 * @return Screen
	 */
	Screen getScreen();
	
	
	/**
	 * <p>
	 * Returns a value of AspectRatio indicating the current aspect ratio of the screen.
	 * </p>
	 * @return aspect ratio
	 */
	ScreenAspectRatio getAspectRatio();
}
