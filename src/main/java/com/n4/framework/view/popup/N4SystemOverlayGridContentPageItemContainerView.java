/*
 * A grid layout that holds the item views of one page and routes config to its children by their
 * type.
 */
package com.n4.framework.view.popup;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SystemOverlayGridContentType;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.N4ViewHandler;

public class N4SystemOverlayGridContentPageItemContainerView extends N4GridLayout {
	/*
	 * Construction.
	 */

	public N4SystemOverlayGridContentPageItemContainerView(Context context) {
		super(context);
	}

	/** {@inheritDoc} */
	@Override
	protected void onUpdateItemConfig(N4BoxType itemTypeOrFactory, N4ViewHandler itemNode) {

		// The cast throws ClassCastException if any other config type arrives here.
		N4SystemOverlayGridContentType.N4GridConfig.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig.N4ItemContainerConfig containerCDO = (N4SystemOverlayGridContentType.N4GridConfig.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig.N4ItemContainerConfig) itemTypeOrFactory;

		// Item views get the item part of the item container config; any other child falls back to
		// the inherited handling with the whole config.
		if (itemNode instanceof N4SystemOverlayGridContentPageItemContainerItemView<?>) {
			itemNode.updateConfig(containerCDO.get_Item());
			}
		else {
			super.onUpdateItemConfig(itemTypeOrFactory, itemNode);
		}
	}
}
