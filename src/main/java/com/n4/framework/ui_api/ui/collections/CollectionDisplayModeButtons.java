package com.n4.framework.ui_api.ui.collections;

import com.n4.framework.ui_api.ui.ItemSize5;

/** Display mode that shows items as a row of buttons. */
public class CollectionDisplayModeButtons<T> extends CollectionDisplayMode<T> {
    /**
     * Buttons use the five-step ItemSize5 scale and default to M.
     */
    public ItemSize5 itemSize = ItemSize5.M;
}
