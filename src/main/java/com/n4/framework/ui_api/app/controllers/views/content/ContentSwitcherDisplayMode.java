/*
 * Six display choices combining text, icon or image, with or without a label.
 */
package com.n4.framework.ui_api.app.controllers.views.content;

public enum ContentSwitcherDisplayMode {
    TEXT_ONLY, TEXT_WITH_ICON, ICON_ONLY, ICON_WITH_LABEL, IMAGE_ONLY, IMAGE_WITH_LABEL;
}
