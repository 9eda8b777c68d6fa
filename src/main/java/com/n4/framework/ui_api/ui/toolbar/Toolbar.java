/*
 * Toolbar made of ordered elements; defaults to LEFT alignment, REGULAR size and in-place editing
 * not blocked.
 */
package com.n4.framework.ui_api.ui.toolbar;

import com.n4.framework.ui_api.ui.LeftRightAlignment;

public class Toolbar {
    public AbstractToolbarElement[] elements;
    public LeftRightAlignment elementAlignment = LeftRightAlignment.LEFT;
    public ToolbarSize size = ToolbarSize.REGULAR;
    public boolean blockInPlaceEditing = false;

    public Toolbar(AbstractToolbarElement... elements) {
        this.elements = elements;
    }
}
