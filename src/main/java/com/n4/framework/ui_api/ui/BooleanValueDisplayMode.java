/*
 * Lists how a boolean value is shown: switcher, checkmark or text toggle.
 */
package com.n4.framework.ui_api.ui;

public enum BooleanValueDisplayMode {
    SWITCHER,
    CHECKMARK,
    TEXT_TOGGLE
}
