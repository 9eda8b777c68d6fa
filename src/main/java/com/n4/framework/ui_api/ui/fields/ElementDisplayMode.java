/*
 * Element display choices: text only, an icon with text, or a status badge.
 */
package com.n4.framework.ui_api.ui.fields;

public enum ElementDisplayMode {
    TEXT,
    ICON_AND_TEXT,
    STATUS_BADGE
}
