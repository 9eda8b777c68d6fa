/*
 * Lists line, image, icon and tag layouts for enumerated objects.
 */
package com.n4.framework.ui_api.ui;

public enum ObjectEnumerationStyle {
    SINGLE_LINE,
    SINGLE_LINE_WITH_IMAGE,
    SINGLE_LINE_WITH_OBJECT_ICON,
    DOUBLE_LINE_WITH_IMAGE,
    DOUBLE_LINE_WITH_OBJECT_ICON,
    TAG
}
