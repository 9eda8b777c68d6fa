/*
 * Callbacks around measuring, layout and viewport movement of scroll content, plus queries for the
 * real scroll range and position through out arrays.
 */
package com.n4.framework.view;

public interface N4ScrollingHandler
{
	void onViewportMovedBy(int viewportSizeX, int viewportSizeY, int dx, int dy);
	void onBeforeLayoutContent(int contentSizeWidth, int contentSizeHeight);
	void onAfterLayoutContent();
	void onBeforeMeasureContent(int contentSizeWidth, int contentSizeHeight);
	void onAfterMeasureContent();
	void getRealScrollRange(int[] outOffsets);//outParam[6]: top, bottom, left, right, maxX, maxY
	void getRealScrollPosition(int[] outPositions);//outParam[2]: x,y
}
