/*
 * How a selection button shows its option: icon with label, icon only or label only.
 */
package com.n4.framework.ui_api.ui.selections;

public enum SelectionButtonDisplayMode {
    ICON_AND_LABEL, ICON_ONLY, LABEL_ONLY
}
