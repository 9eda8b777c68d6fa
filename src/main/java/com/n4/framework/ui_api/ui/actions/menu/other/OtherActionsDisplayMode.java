/*
 * How dynamic other actions are shown: icon with label, label alone, or a template.
 */
package com.n4.framework.ui_api.ui.actions.menu.other;

public enum OtherActionsDisplayMode {

    ICON_AND_LABEL,

    LABEL_ONLY,

    TEMPLATE
}
