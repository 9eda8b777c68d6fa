/*
 * List display mode settings that default to medium items, text group headers and an add anchor at
 * the top, plus an optional status indicator configuration.
 */
package com.n4.framework.ui_api.ui.collections;

import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.StatusIndicatorConfig;

public class CollectionDisplayModeList<T> extends CollectionDisplayMode<T> {
    public ItemSize3 itemSize = ItemSize3.M;
    public ListGroupHeaderStyle groupStyle = ListGroupHeaderStyle.TEXT_HEADER;
    public AddAnchorPosition addAnchorPosition = AddAnchorPosition.TOP;
    public StatusIndicatorConfig<T> statusIndicatorConfig;
}
