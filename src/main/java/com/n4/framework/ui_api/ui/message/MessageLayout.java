/*
 * Where a message's image sits relative to its text; Message starts with IMAGE_ABOVE.
 */
package com.n4.framework.ui_api.ui.message;

public enum MessageLayout {
    IMAGE_LEFT,
    IMAGE_ABOVE,
    IMAGE_BELOW
}
