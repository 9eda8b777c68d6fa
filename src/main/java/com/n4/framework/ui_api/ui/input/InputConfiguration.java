package com.n4.framework.ui_api.ui.input;

/** Base class for all configuration classes. */
public abstract class InputConfiguration {
	// empty base class
}
