package com.n4.framework.ui_api.ui.headerandfooter.toolbox;

/** A tab of a ComponentSwitcher. */
public class ComponentSwitcherTab {
	/** Label of the tab (may be null) */
	public String label;
	/** Icon identification. Currently only uses a string. */
	public String icon;
	/** A unique identifier for this tab. */
	public String identifier;

	/**
	 * The component this tab shows. This class never sets it, so it is null until assigned.
	 */
	public ToolboxComponent content;
}
