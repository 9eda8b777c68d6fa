package com.n4.framework.ui_api.ui.heroimage;

/**
 * The size of a hero image.
 */
public enum HeroImageSize {
	/**
	 * Listed from smallest to largest. HeroImage defaults to MEDIUM.
	 */
	SMALL, MEDIUM, LARGE
}
