package com.n4.framework.ui_api.ui.headerandfooter.toolbox;

/**
 * A tool box.
 */
public class Toolbox {
	/**
	 * Starts as SMALL unless changed.
	 */
	public ToolboxSize size = ToolboxSize.SMALL;

	/**
	 * The actual content of this tool box. <ul> <li>may be null (no toolbox content)</li> <li>may be any {@link ToolboxComponent}</li> <li>a list of {@link ToolboxComponent}</li>
	 * </ul>
	 */
	public Object content;
}
