package com.n4.framework.view;

/**
 * Scroll expand handler for scroll container view
 */
public interface N4ScrollingExpandHandler
{
	boolean isScrollingExpandSupported();
	int getScrollingExpandTopOffset();
	int getScrollingExpandBottomOffset();
	int getScrollingExpandSnapThreshold();
	void expandScrollingViewArea(int topOffset, int bottomOffset);
}
