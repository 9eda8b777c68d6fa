/*
 * Contract that a scroll view delegates its content work to: scrolling by or to a position,
 * measuring and laying out the content container, docking and snap behaviour. Results go back
 * through caller-supplied arrays such as outScroll, outRange, outSnapOffsets and advances rather
 * than return values. Each geometry method gets both the scroll view and its content container
 * view.
 */
package com.n4.framework.view;

import android.view.View;

import java.util.List;

/**
 * Scroll content handler for scroll container view
 */
public interface N4ScrollingContentHandler
{
	void onStartUserScrolling();
	void scrollContentBy(N4ScrollView scrollView, View contentContainerView, int scrollByDX, int scrollByDY);
	void scrollContentTo(N4ScrollView scrollView, View contentContainerView, int scrollToX, int scrollToY);
	boolean isHorizontalScrollingAllowed();
	boolean isVerticalScrollingAllowed();
	List<? extends N4ViewGroup> getDockableViews();
	void getScrollPosition(N4ScrollView scrollView, View contentContainerView, int[] outScroll);
	void getScrollSnapOffsets(N4ScrollView scrollView, View contentContainerView, int outSnapOffsets[], int usedScrollRange[]);
	void getScrollRange(N4ScrollView scrollView, View contentContainerView, int[] outRange);
	/**
	 * The protrude values give extra measuring room at the start and top edges and on each axis;
	 * the measured results are written into advances.
	 */
	void measureScrollContent(N4ScrollView scrollView, View contentContainerView, int widthMeasureSpec, int heightMeasureSpec, int scrollProtrudeStart, int scrollProtrudeX, int scrollProtrudeTop, int scrollProtrudeY, int advances[]);
	void layoutScrollContent(boolean changed, N4ScrollView scrollView, View contentContainerView, int left, int top, int right, int bottom);
	void adjustDockingArea(N4ScrollView scrollView, View contentContainerView, int scrollX, int scrollY, int dockTop, int dockBottom, int dockLeft, int dockRight, int contentSizeWidth, int contentSizeHeight);
	void adjustScrollDistance(N4ScrollView scrollView, View contentContainerView, int[] outScrollDistance, float[] outVelocity);
	boolean isDockingAllowed();
	boolean isActiveScrolling();
}
