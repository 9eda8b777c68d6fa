package com.n4.framework.ui_api.ui.inlinefooter;

/**
 * Use cases for using actual templates for object inline footers
 */
public enum ObjectInlineFooterTemplateUseCase {
	/**
	 * Template for main object
	 */
	MAIN,
	/**
	 * Template for additional object that will be shown above the main object.
	 */
	ADDITIONAL
}
