package com.n4.framework.ui_api.ui.grids.pixel;

import com.n4.framework.ui.data.pixelgrid.PixelGridItemGeometry;

/**
 * Passed in through PixelGrid.startEditMode. Unlike PixelGridDelegate, none of these callbacks has
 * a default, so all three must be implemented.
 */
public interface PixelGridEditModeDelegate<T> {

	/**
	 * This activation callback is called when the given location within
	 * the pixel grid is activated, but no item exists
	 * */
	void handleEmptyPixelActivation(PixelGrid<T> grid, int x, int y);

	/**
	 * This activation callback is called when the given item within
	 * the pixel grid is activated
	 * */
	void handleItemActivation(PixelGrid<T> grid, T item);
	
	/**
	 * This callback is called when an item's geometry has changed
	 * */
	void handleItemGeometryChanged(PixelGrid<T> grid, T item, PixelGridItemGeometry newGeometry);
	
}
