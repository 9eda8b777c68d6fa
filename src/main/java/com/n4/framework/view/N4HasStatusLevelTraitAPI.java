package com.n4.framework.view;

import com.n4.framework.model.common.StatusLevel;

/**
 * Implemented by UI elements that keep a settable state status level.
 */
public interface N4HasStatusLevelTraitAPI {
	/**
	 * @param statusLevel Set the state Status Level of this UI Element
	 */
	void setStateStatusLevel(StatusLevel statusLevel);
	
	/**
	 * @return the state Status Level of this UI Element
	 */
	StatusLevel getStateStatusLevel();
}
