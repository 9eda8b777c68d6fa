package com.n4.framework.ui_api.ui.collections;

import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.ComplexLabelConfig;
import com.n4.framework.ui_api.ui.ItemSize5;

/** Display mode that shows items as a sequence of tiles. */
public class CollectionDisplayModeTiles<T> extends CollectionDisplayMode<T> {
    public AspectRatio aspectRatio = AspectRatio.SQUARE_RATIO;
    public ItemSize5 itemSize = ItemSize5.M;
    /**
     * Each instance gets its own ComplexLabelConfig, so editing one mode's labels never changes
     * another mode's.
     */
    public ComplexLabelConfig labelConfig = new ComplexLabelConfig();
}
