/*
 * Supplies the config and the layer identifier for a swipe context menu view.
 */
package com.n4.framework.view.menu;

import com.n4.framework.uidl.generated.N4SwipeInContextMenuType;

public interface N4SwipeInContextMenuHandler {
	N4SwipeInContextMenuType getSwipeInContextMenuConfig();

	int getSwipeInContextMenuLayerIdentifier();
}
