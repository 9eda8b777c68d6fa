package com.n4.framework.view;

import com.n4.framework.coreservices.userenrichments.HighlightColor;

/**
 * Implemented by UI elements that expose a state highlight color.
 */
public interface N4HasHighlightColorTraitAPI {
	/**
	 * @return the state HighlightColor of this UI Element
	 */
	HighlightColor getStateHighlightColor();
}
