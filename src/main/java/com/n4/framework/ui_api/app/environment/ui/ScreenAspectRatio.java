package com.n4.framework.ui_api.app.environment.ui;

/**
 * <p>
 * ScreenAspectRatio defines the aspect ratio of a screen.
 * </p>
 */
public enum ScreenAspectRatio {
	/**
	 * Only the orientation class is given, never a numeric width-to-height ratio.
	 */
	SQUARE, PORTRAIT, LANDSCAPE
}
