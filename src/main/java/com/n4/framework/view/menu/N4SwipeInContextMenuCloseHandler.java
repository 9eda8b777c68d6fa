/*
 * Callback that a swipe context menu view uses to report that it has closed.
 */
package com.n4.framework.view.menu;

public interface N4SwipeInContextMenuCloseHandler {
	void onCloseSwipeInContextMenu();
}
