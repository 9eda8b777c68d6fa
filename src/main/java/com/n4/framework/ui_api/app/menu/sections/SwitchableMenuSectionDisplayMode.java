/*
 * Chosen through SwitchableMenuSection.displayMode to set how the section's options are rendered.
 */
package com.n4.framework.ui_api.app.menu.sections;

public enum SwitchableMenuSectionDisplayMode {
	TEXT,
	TEXT_WITH_ICON,
	TEMPLATE
}
