/*
 * How an icon-mode option is shown: icon with label, or icon only.
 */
package com.n4.framework.ui_api.ui.selections;

public enum SelectionIconDisplayMode {
    ICON_AND_LABEL, ICON_ONLY
}
