package com.n4.framework.ui_api.ui.headerandfooter.toolbox;

/**
 * The available display modes of a {@link ComponentSwitcher}.
 */
public enum ComponentSwitcherDisplayMode {
	/**
	 * ComponentSwitcher starts in ICON_AND_LABEL.
	 */
	ICON_AND_LABEL, ICON_ONLY, LABEL_ONLY
}
