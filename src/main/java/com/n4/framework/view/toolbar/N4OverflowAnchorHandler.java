package com.n4.framework.view.toolbar;

/**
 * Methods an N4ViewHandler needs to support to be shown in an
 * overflow anchor.
 */
public interface N4OverflowAnchorHandler {

	/**
	 * Called as soon as an item is discovered which can be overflown.
	 *
	 * @param overflowAnchor The anchor the item may add itself to.
	 *
	 * @param spaceForItem The space available for the item in the anchor.
	 *
	 * @return If the item should be added as overflow item.
	 */
	boolean addToOverflowView(N4OverflowAnchorView overflowAnchor, int spaceForItem);

	/**
	 * Called if the item was overflowing but is now completely shown.
	 */
	void resetPartlyOverflowing();
}
