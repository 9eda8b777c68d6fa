/*
 * Preview display mode settings that default to a square aspect ratio and medium items, and give
 * each instance its own label configuration object.
 */
package com.n4.framework.ui_api.ui.collections;

import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.ComplexLabelConfig;
import com.n4.framework.ui_api.ui.ItemSize5;

public class CollectionDisplayModePreviews<T> extends CollectionDisplayMode<T>  {
    public AspectRatio aspectRatio = AspectRatio.SQUARE_RATIO;
    public ItemSize5 itemSize = ItemSize5.M;
    public ComplexLabelConfig labelConfig = new ComplexLabelConfig();
}
