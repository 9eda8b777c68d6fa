package com.n4.framework.view;

/**
 * If an implementing View has a minimum measurment, specified via the methods
 * {@link #setMinimumMeasureWidth(int)} and/or {@link #setMinimumMeasureHeight(int)},
 * such a View mus support measuring by correctly considering {@link #getMinimumMeasureHeight()}
 * and {@link #getMinimumMeasureWidth()} while measuring itself.
 */
public interface N4MinimumMeasureSupport {
	/**
	 * Sets the minimum height the view will try to be, in pixels.
	 *
	 * @param minHeight The height to use, in pixels
	 */
	void setMinimumMeasureHeight(int minHeight);
	/**
	 * @return the height the view wants to be or N4DIPSizeSpec.UNDEFINED
	 */
	int getMinimumMeasureHeight();
	/**
	 * Sets the minimum width the view will try to be, in pixels.
	 *
	 * @param minWidth The width to use, in pixels
	 */
	void setMinimumMeasureWidth(int minWidth);
	/**
	 * @return the width the view wants to be or N4DIPSizeSpec.UNDEFINED
	 */
	int getMinimumMeasureWidth();
}
