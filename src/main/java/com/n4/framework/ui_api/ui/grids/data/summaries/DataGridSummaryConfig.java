/*
 * Holds the four summary modes for a data grid, each starting as NONE, plus the delegate that
 * supplies summary headers and values once a mode is set to PER_ITEM or PER_GROUP.
 */
package com.n4.framework.ui_api.ui.grids.data.summaries;

import com.n4.framework.ui_api.ui.grids.GridSummaryType;

public class DataGridSummaryConfig<ColumnIdentifierT, RowIdentifierT, CellValueT>
{
	public GridSummaryType rowTotalSummaryType = GridSummaryType.NONE;
	public GridSummaryType rowByColumnGroupSummaryType = GridSummaryType.NONE;
	public GridSummaryType columnTotalSummaryType = GridSummaryType.NONE;
	public GridSummaryType columnByRowGroupSummaryType = GridSummaryType.NONE;
	
	public DataGridSummaryDelegate<ColumnIdentifierT, RowIdentifierT, CellValueT> delegate;
}
