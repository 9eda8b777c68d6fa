/*
 * Soft wrap setting for a field: off, on, or on only while editing.
 */
package com.n4.framework.ui_api.ui.fields;

public enum SoftWrapMode {
    OFF,
    ON,
    EDIT_ONLY
}
