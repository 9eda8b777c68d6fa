/*
 * Lists whether text is treated as plain or structured text.
 */
package com.n4.framework.ui_api.ui;

public enum TextMode {
    PLAIN_TEXT,
    STRUCTURED_TEXT
}
