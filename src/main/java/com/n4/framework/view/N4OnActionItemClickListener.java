package com.n4.framework.view;

import android.view.View;

/**
 * Listener used to dispatch click events.
 */
public interface N4OnActionItemClickListener {
	/**
	 * Called when one of the menu items has been clicked on
	 * 
	 * @param action The action (Popup or Popover) that spawned this item
	 * @param action_item The action item that has been clicked on. If the user clicked at the cancel
	 * button, then this view is the root view
	 */
	public abstract void onActionItemClick(final View action, final View action_item);
}
