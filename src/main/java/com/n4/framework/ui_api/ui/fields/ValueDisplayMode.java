/*
 * Value display choices: single line or double line.
 */
package com.n4.framework.ui_api.ui.fields;

public enum ValueDisplayMode {
    SINGLE_LINE,
    DOUBLE_LINE
}
