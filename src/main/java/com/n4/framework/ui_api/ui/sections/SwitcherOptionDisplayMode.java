/*
 * The two display modes a switcher delegate can report: text or template.
 */
package com.n4.framework.ui_api.ui.sections;

public enum SwitcherOptionDisplayMode {
    TEXT,
    TEMPLATE
}
