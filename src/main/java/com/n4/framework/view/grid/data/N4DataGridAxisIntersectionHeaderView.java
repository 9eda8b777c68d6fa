/*
 * Header cell at the corner where the row and column summary axes meet. It is marked as an axis
 * intersection when constructed, and on each update it asks the summary delegate for the total
 * over every body cell value the grid's content view currently holds.
 */
package com.n4.framework.view.grid.data;

import android.content.Context;

import com.n4.framework.ui_api.ui.grids.data.content.DataGrid;

public class N4DataGridAxisIntersectionHeaderView<ColumnIdentifierT, RowIdentifierT, CellValueT> extends N4DataGridSummaryItemView {
    private N4DataGridView<ColumnIdentifierT, RowIdentifierT, CellValueT> m_gridView;

    public N4DataGridAxisIntersectionHeaderView(Context context, N4DataGridView<ColumnIdentifierT, RowIdentifierT, CellValueT> gridView) {
        super(context);
        m_gridView = gridView;
        setIsAxisIntersection(true);
    }
    
    public N4DataGridView<ColumnIdentifierT, RowIdentifierT, CellValueT> getGridView() {
        return m_gridView;
    }
    
    public void updateData(boolean rebuild) {
        N4DataGridView<ColumnIdentifierT, RowIdentifierT, CellValueT> gridView = getGridView();
        DataGrid<ColumnIdentifierT, RowIdentifierT, CellValueT> api = gridView.getAPI();

        // The rebuild flag is not consulted, so the total is recomputed on every call.
        // getAllValues returns null when the grid has no rows, and that null goes to the delegate
        // as is.
        setData(api.summaryConfig.delegate.getSummaryValueForTotalIntersection(
           api, gridView.getContentAreaView().getAllValues(), true
        ));
    }
}
