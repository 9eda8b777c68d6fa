/*
 * Drag-source info for a tab, recording the ContentSwitcher and a position; getComponent returns
 * that switcher.
 */
package com.n4.framework.ui_api.app.controllers.views.content;

import com.n4.framework.ui_api.ui.draganddrop.DragSourceInfo;

public class ContentSwitcherDragSourceInfo extends DragSourceInfo<ContentSwitcherTab> {
    public ContentSwitcher component;
    public int position;

    @Override
    public Object getComponent() {
        return component;
    }
}
