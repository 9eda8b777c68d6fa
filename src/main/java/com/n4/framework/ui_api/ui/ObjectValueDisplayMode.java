/*
 * Lists single or double line layouts for an object value, with or without image.
 */
package com.n4.framework.ui_api.ui;

public enum ObjectValueDisplayMode {
    SINGLE_LINE,
    DOUBLE_LINE,
    SINGLE_LINE_NO_IMAGE,
    DOUBLE_LINE_NO_IMAGE,
    SMALL_DOUBLE_LINE

}
