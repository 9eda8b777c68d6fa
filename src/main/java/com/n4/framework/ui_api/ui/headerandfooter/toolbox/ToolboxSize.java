package com.n4.framework.ui_api.ui.headerandfooter.toolbox;

/**
 * The size of a {@link Toolbox}
 */
public enum ToolboxSize {
	/**
	 * Listed from smallest to largest. Toolbox defaults to SMALL.
	 */
	SMALL, MEDIUM, LARGE
}
