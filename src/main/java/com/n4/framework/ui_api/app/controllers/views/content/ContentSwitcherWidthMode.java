/*
 * Two width choices for switcher tabs; ContentSwitcher starts with SAME_WIDTH.
 */
package com.n4.framework.ui_api.app.controllers.views.content;

public enum ContentSwitcherWidthMode {
    SAME_WIDTH, CONTENT_WIDTH
}
