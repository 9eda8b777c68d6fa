/*
 * Marker interface with no members, implemented by the buttons, cards, icons, list and tiles
 * display modes.
 */
package com.n4.framework.ui_api.ui.selections;

public interface SectionSelectionDisplayMode {
}
