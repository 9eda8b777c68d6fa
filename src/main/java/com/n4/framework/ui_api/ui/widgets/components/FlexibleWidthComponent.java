package com.n4.framework.ui_api.ui.widgets.components;

/**
 * Represents a component that can vary in width
 */
public abstract class FlexibleWidthComponent extends ComponentBase {
	
}
