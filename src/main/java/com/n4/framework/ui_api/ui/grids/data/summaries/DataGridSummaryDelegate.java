/*
 * Callback interface a data grid uses to get summary headers and summary cell values. The methods
 * fall into four families matching the four summary modes of the config: column totals, row
 * totals, column totals per row group, and row totals per column group. Each family has a header
 * method, a PER_ITEM value method and a PER_GROUP value method. Their defaults throw an Error
 * naming the mode that requires the override, so an implementor only covers the modes it turns on.
 * The two intersection methods return null by default instead of throwing.
 */
package com.n4.framework.ui_api.ui.grids.data.summaries;

import com.n4.framework.ui_api.ui.grids.GridCellDisplayValue;
import com.n4.framework.ui_api.ui.grids.GridHeaderInfo;
import com.n4.framework.ui_api.ui.grids.data.content.DataGrid;

public interface DataGridSummaryDelegate<ColumnIdentifierT, RowIdentifierT, CellValueT>
{
	/**
	 * Required whenever columnTotalSummaryType is PER_ITEM or PER_GROUP, so both column-total
	 * value methods below depend on it.
	 */
	public default GridHeaderInfo getHeaderInfoForColumnTotalSummaries(DataGrid<ColumnIdentifierT, RowIdentifierT, CellValueT> grid)
	{
		throw new Error("Must override 'getHeaderInfoForColumnTotalSummaries' when setting 'columnTotalSummaryType' to PER_ITEM or PER_GROUP");
	}

	/**
	 * PER_ITEM case: called with one column's ID and that column's cell values, and returns the
	 * display value for its total.
	 */
	public default GridCellDisplayValue getSummaryValueForColumnTotal(DataGrid<ColumnIdentifierT, RowIdentifierT, CellValueT> grid,
			ColumnIdentifierT columnID, Iterable<CellValueT> columnCellValues, boolean isUserSelectionAware)
	{
		throw new Error("Must override 'getSummaryValueForColumnTotal' when setting 'columnTotalSummaryType' to PER_ITEM");
	}

	/**
	 * PER_GROUP case: instead of a column ID it gets a column group name and the cell values of
	 * the columns nested in that group.
	 */
	public default GridCellDisplayValue getSummaryValueForColumnGroupTotal(DataGrid<ColumnIdentifierT, RowIdentifierT, CellValueT> grid, String columnGroupName,
			Iterable<CellValueT> nestedColumnCellValues, boolean isUserSelectionAware)
	{
		throw new Error("Must override 'getSummaryValueForColumnGroupTotal' when setting 'columnTotalSummaryType' to PER_GROUP");
	}

	/**
	 * Row counterpart of the column header method, required for both PER_ITEM and PER_GROUP row
	 * totals.
	 */
	public default GridHeaderInfo getHeaderInfoForRowTotalSummaries(DataGrid<ColumnIdentifierT, RowIdentifierT, CellValueT> grid)
	{
		throw new Error("Must override 'getHeaderInfoForRowTotalSummaries' when setting 'rowTotalSummaryType' to PER_ITEM or PER_GROUP");
	}

	/**
	 * Receives a single row's ID and the values of that row's cells.
	 */
	public default GridCellDisplayValue getSummaryValueForRowTotal(DataGrid<ColumnIdentifierT, RowIdentifierT, CellValueT> grid, RowIdentifierT rowID, Iterable<CellValueT> rowCellValues,
			boolean isUserSelectionAware)
	{
		throw new Error("Must override 'getSummaryValueForRowTotal' when setting 'rowTotalSummaryType' to PER_ITEM");
	}

	/**
	 * PER_GROUP row total, computed over the cell values of the rows nested under one row group
	 * name.
	 */
	public default GridCellDisplayValue getSummaryValueForRowGroupTotal(DataGrid<ColumnIdentifierT, RowIdentifierT, CellValueT> grid, String rowGroupName,
			Iterable<CellValueT> nestedRowCellValues, boolean isUserSelectionAware)
	{
		throw new Error("Must override 'getSummaryValueForRowGroupTotal' when setting 'rowTotalSummaryType' to PER_GROUP");
	}

	// -------------------------------------------------------------------------
	public default GridHeaderInfo getHeaderInfoForColumnByRowGroupSummaries(DataGrid<ColumnIdentifierT, RowIdentifierT, CellValueT> grid, String rowGroupName)
	{
		// Takes a row group name, so the header can differ for each row group.
		throw new Error("Must override 'getHeaderInfoForColumnByRowGroupSummaries' when setting 'columnByRowGroupSummaryType' to PER_ITEM or PER_GROUP");
	}

	/**
	 * Summarises one column, restricted to the cell values that fall in one row group.
	 */
	public default GridCellDisplayValue getSummaryValueForColumnByRowGroup(DataGrid<ColumnIdentifierT, RowIdentifierT, CellValueT> grid, ColumnIdentifierT columnID, String rowGroupName,
			Iterable<CellValueT> cellValues, boolean isUserSelectionAware)
	{
		throw new Error("Must override 'getSummaryValueForColumnByRowGroup' when setting 'columnByRowGroupSummaryType' to PER_ITEM");
	}

	/**
	 * Group-by-group variant: the cells where a column group and a row group meet.
	 */
	public default GridCellDisplayValue getSummaryValueForColumnGroupByRowGroup(DataGrid<ColumnIdentifierT, RowIdentifierT, CellValueT> grid, String columnGroupName, String rowGroupName,
			Iterable<CellValueT> nestedCellValues, boolean isUserSelectionAware)
	{
		throw new Error("Must override 'getSummaryValueForColumnGroupByRowGroup' when setting 'columnByRowGroupSummaryType' to PER_GROUP");
	}

	/**
	 * Null default, so overriding it is optional; unlike the other value methods it never throws.
	 */
	public default GridCellDisplayValue getSummaryValueForTotalIntersection(DataGrid<ColumnIdentifierT, RowIdentifierT, CellValueT> grid, Iterable<CellValueT> allCellValues,
			boolean isUserSelectionAware)
	{
		// For now, no error if not overriding this, no implementation for now
		return null;
	}

	// -------------------------------------------------------------------------
	public default GridHeaderInfo getHeaderInfoForRowByColumnGroupSummaries(DataGrid<ColumnIdentifierT, RowIdentifierT, CellValueT> grid, String columnGroupName)
	{
		// Mirror of the column-by-row-group header, called with a column group name.
		throw new Error("Must override 'getHeaderInfoForRowByColumnGroupSummaries' when setting 'rowByColumnGroupSummaryType' to PER_ITEM or PER_GROUP");
	}

	/**
	 * Summarises one row, restricted to the cell values that fall in one column group.
	 */
	public default GridCellDisplayValue getSummaryValueForRowByColumnGroup(DataGrid<ColumnIdentifierT, RowIdentifierT, CellValueT> grid, RowIdentifierT rowID, String columnGroupName,
			Iterable<CellValueT> cellValues, boolean isUserSelectionAware)
	{
		throw new Error("Must override 'getSummaryValueForRowByColumnGroup' when setting 'rowByColumnGroupSummaryType' to PER_ITEM");
	}

	/**
	 * Receives both group names and the cell values nested under them.
	 */
	public default GridCellDisplayValue getSummaryValueForRowGroupByColumnGroup(DataGrid<ColumnIdentifierT, RowIdentifierT, CellValueT> grid, String rowGroupName, String columnGroupName,
			Iterable<CellValueT> nestedCellValues, boolean isUserSelectionAware)
	{
		throw new Error("Must override 'getSummaryValueForRowGroupByColumnGroup' when setting 'rowByColumnGroupSummaryType' to PER_GROUP");
	}

	/**
	 * Returns null rather than throwing, so overriding it is optional even when both group-based
	 * modes are set.
	 */
	public default GridCellDisplayValue getSummaryValueForGroupIntersection(DataGrid<ColumnIdentifierT, RowIdentifierT, CellValueT> grid, String rowGroupName, String columnGroupName,
			Iterable<CellValueT> nestedCellValues, boolean isUserSelectionAware)
	{
		// For now, no error if not overriding this, no implementation for now
		return null;
	}
}
