/*
 * Lists what decorates a label: nothing, an icon or an image.
 */
package com.n4.framework.ui_api.ui;

public enum ComplexLabelDecoration {
    NONE,
    ICON,
    IMAGE
}
