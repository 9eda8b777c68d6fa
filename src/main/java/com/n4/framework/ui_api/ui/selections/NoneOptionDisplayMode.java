/*
 * Ways to show the none option: icon with label, label alone, or a template.
 */
package com.n4.framework.ui_api.ui.selections;

public enum NoneOptionDisplayMode {
    ICON_AND_LABEL, LABEL, TEMPLATE
}
