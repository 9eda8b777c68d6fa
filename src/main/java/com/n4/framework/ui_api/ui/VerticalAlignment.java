/*
 * Lists vertical placement choices: top, centered or bottom.
 */
package com.n4.framework.ui_api.ui;

public enum VerticalAlignment {
    TOP,
    CENTERED,
    BOTTOM
}
