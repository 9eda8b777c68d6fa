/*
 * Card display mode settings that default to the RATIO_16_10 aspect ratio and medium item size,
 * with an optional status indicator configuration.
 */
package com.n4.framework.ui_api.ui.collections;

import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.StatusIndicatorConfig;

public class CollectionDisplayModeCards<T> extends CollectionDisplayMode<T>  {
    public AspectRatio aspectRatio = AspectRatio.RATIO_16_10;
    public ItemSize5 itemSize = ItemSize5.M;

    public StatusIndicatorConfig<T> statusIndicatorConfig;
}
