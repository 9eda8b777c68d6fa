package com.n4.framework.ui_api.ui.content;

/**
 * A specialized content element for displaying a GridOne object hierarchy.
 */

public class GridContent implements ContentViewContent, GuidedFlowContent{
    /**
     * grid stays null until assigned and is typed Object, so nothing checks it.
     */
    public GridContent() {
    }

    /**
     * The GridOne Grid element the content is based off of.
     */
    public Object grid;
}
