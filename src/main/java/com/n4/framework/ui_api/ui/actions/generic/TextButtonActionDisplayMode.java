/*
 * Chooses whether a text button shows its icon beside the text or the text alone.
 */
package com.n4.framework.ui_api.ui.actions.generic;

public enum TextButtonActionDisplayMode {
    ICON_AND_TEXT,
    TEXT_ONLY
}
