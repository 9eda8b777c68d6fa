/*
 * Marker interface with no members, implemented by the buttons, cards, icons and tiles modes but
 * not by the list mode.
 */
package com.n4.framework.ui_api.ui.selections;

public interface ToolboxSelectionDisplayMode {
}
