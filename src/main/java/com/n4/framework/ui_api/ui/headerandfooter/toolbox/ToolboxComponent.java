package com.n4.framework.ui_api.ui.headerandfooter.toolbox;

/**
 * Marker for components that may be added to a {@link Toolbox}.
 */
public interface ToolboxComponent {
	// marker
}
