package com.n4.framework.ui_api.ui.content.preview;

/**
 * The location of the pager of a preview content.
 */
public enum PreviewContentPagerLocation {
    LEFT,
    BOTTOM,
    /**
     * NONE is the default pagerLocation of PreviewContent.
     */
    NONE
}
