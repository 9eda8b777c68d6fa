/*
 * Component width mode: CONTENT or FILL.
 */
package com.n4.framework.ui_api.ui.toolbar;

public enum ComponentSize {
    CONTENT,
    FILL
}
