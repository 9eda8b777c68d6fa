package com.n4.framework.ui_api.ui.grids.pixel;

import com.n4.framework.N4MustOverrideMethodException;
import com.n4.framework.ui.data.pixelgrid.PixelGridItemGeometry;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ComplexLabelConfig;

/**
 * <type name="PixelGridDelegate" base="na">
 * <summary>
 * A delegate for the PixelGrid.
 * </summary>
 *
 * <method signature="handleItemActivation()">
 * <summary>Handles the activation of an item.</summary>
 * </method>
 *
 * <method signature="canActivateItem()">
 * <summary>Check if an item can be activated. </summary>
 * <return type="boolean">true if an item can be activated.</return>
 * </method>
 *
 * <method signature="getGeometryForItem()">
 * <summary>Determines the geometry for each item in the list</summary>
 * <return type="PixelGridItemGeometry">The geometry.</return>
 * </method>  
 * 
 * <method signature="getDisplayConfigForItem()">
 * <summary>Determines the visual display config for each item.</summary>
 * <return type="PixelGridItemDisplayConfig">The visual display config.</return>
 * </method>
 * 
 * <method signature="getLabelConfigForItem()">
 * <summary>Determines the label config for the given item.</summary>
 * <return type="ComplexLabelConfig">The item label config</return>
 * </method>
 * 
 * <method signature="getLabelForItem()">
 * <summary>Determines the label shown for the give item.</summary>
 * <return type="ComplexLabel">The item label</return>
 * </method>
 * </type>
 */

public interface PixelGridDelegate<T> {

	/**
	 * This callback determines the geometry for each item in the list
	 * */
	PixelGridItemGeometry getGeometryForItem(PixelGrid<T> grid, T  item);

	/**
	 * This callback is called for each item and returns a display config used
	 * to adjust the default pixel grid display.
	 * */
	default PixelGridItemDisplayConfig getDisplayConfigForItem(PixelGrid<T> grid, T  item) {
		// The default is a new config for each call, with NONE status and NONE highlight.
		return new PixelGridItemDisplayConfig();
	}

	/**
	 * This callback is called for each item and returns the complex label config
	 * for the pixel grid item. By default null is returned.
	 * */
	default ComplexLabelConfig getLabelConfigForItem(PixelGrid<T> grid, T  item) {
		// Null signals that the delegate gives no item-specific label config.
		return null;
	}

	/**
	 * This callback is called for each item anda returns the complex label that
	 * will be display within the pixel grid item's bounds.
	 * */
	ComplexLabel getLabelForItem(PixelGrid<T> grid, T  item);

	/**
	 * <callback name="canActivateItem()" arguments="PixelGrid,?T">
	 * <summary>Checks if the given item can be activated</summary>
	 * <return type="boolean">true if the item can be activated</return>
	 * </callback>
	 */
	default boolean canActivateItem(PixelGrid<T> grid, T item) {
		// The default false means no item is activatable. Override this together with
		// handleItemActivation, whose default throws.
		return false;
	}

	/**
	 * <callback name="handleItemActivation()" arguments="PixelGrid,?T">
	 * <summary>Handle activation of item. Must be overridden when items can be activated.</summary>
	 * </callback>
	 */
	default void handleItemActivation(PixelGrid<T> grid, T item) {
		// Throws N4MustOverrideMethodException. Any implementation that lets items be activated
		// has to override this.
		throw new N4MustOverrideMethodException("Must override handleItemAction when allowing items to be activated");
	}
}
