/*
 * Drop-target info recording the ContentSwitcher and a position; getComponent returns that
 * switcher, typed as ContentSwitcher.
 */
package com.n4.framework.ui_api.app.controllers.views.content;

import com.n4.framework.ui_api.ui.draganddrop.DropTargetInfo;

public class ContentSwitcherDropTargetInfo extends DropTargetInfo<ContentSwitcherTab> {
    public ContentSwitcher component;
    public int position;

    @Override
    public ContentSwitcher getComponent() {
        return this.component;
    }
}
