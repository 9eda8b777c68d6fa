package com.n4.framework.ui_api.app.environment.ui;

import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.fieldsets.TableOutputFieldSetRowLabelSize;

import java.util.Set;

/**
 * <p>
 * ContentUICapabilities provides information about current devices content UI capabilities.
 * </p>
 */
public interface ContentUICapabilities {
	/**
	 * <p>
	 * Returns the highest track resolution, the display supports with the given column and cell available for one row.
	 * </p>
	 * 
	 * @param rowSize
	 *            the size of the row
	 * @param cellSize
	 *            the size of the cell
	 * @return highest resolution
	 */
	int getMaxTrackResolutionForDurationFocussedDurationGrid(ItemSize5 rowSize, ItemSize5 cellSize);


	/**
	 * <p>
	 * Returns the highest unit resolution, the display supports with the given column available.
	 * </p>
	 * 
	 * @param rowSize
	 *            the size of the row
	 * @return highest resolution
	 */
	int getMaxTimeUnitResolutionForDurationFocussedDurationGrid(ItemSize5 rowSize);


	/**
	 * <p>
	 * Returns the highest track resolution, the display supports with the given column available.
	 * </p>
	 * 
	 * @param rowSize
	 *            the size of the row
	 * @return highest resolution
	 */
	int getMaxTrackResolutionForTrackFocussedDurationGrid(ItemSize5 rowSize);


	/**
	 * <p>
	 * Returns the highest time unit resolution, the display supports with the given track and unit size available.
	 * </p>
	 * @param trackSize
	 *            the size of the track
	 * @param unitSize
	 *            the size of the unit
	 * @return highest resolution
	 */
	int getMaxTimeUnitResolutionForTrackFocussedDurationGrid(ItemSize5 trackSize, ItemSize5 unitSize);
	
	
	/**
	 * <p>
	 * Returns the minimum size for scaled shapes.
	 * </p>
	 * 
	 *  @param measurement 
	 *  		   the measurement whose value is the minimum size
	 *  @return minimum size for scaled shapes
	 */
	int getMinShapeSize(ItemSize3 measurement);
	
	
	/**
	 * <p>
	 * Returns all valid column indexes for a compound input field.
	 * </p>
	 * 
	 * @return array with all valid indexes
	 */
	int[] getValidColumnsForCompoundInputField();
	
	
	/**
	 * <p>
	 * Returns all valid column indexes for a compound output field.
	 * </p>
	 * 
	 * @return array with all valid indexes
	 */
	int[] getValidColumnsForCompoundOutputField();
	
	
	/**
	 * <p>
	 * Returns all valid label sizes for a vertical table output field set.
	 * </p>
	 * 
	 * @return set with all valid label sizes
	 */
	Set<TableOutputFieldSetRowLabelSize> getValidLabelSizesForVericalTableOutputFieldSet();
	
	
	/**
	 * <p>
	 * Returns all valid content indexes for a horizontal table output field set.
	 * </p>
	 * 
	 * @return array with all valid indexes
	 */
	int[] getValidColumnsForHorizontalTableOutputFieldSet();

	
	/**
	 * <p>
	 * Returns all valid column /row indexes for an assembly grid.
	 * </p>
	 *
	 * @return array with all valid column /row indexes for an assembly grid
	 */
	int[] getValidColumnsForAssemblyGrid();
	
	
	/**
	 * <p>
	 * Indicates whether the screen supports a footer for dashboard widgets.
	 * </p>
	 * 
	 * @return true if the screen supports a footer for dashboard widgets, false otherwise
	 */
	boolean doesSupportFooterOnDashboardWidgets();
}
