/*
 * Shows the header label for either the row-total or the column-total summary axis of a data grid,
 * chosen by the horizontal flag given at construction. On update it shows a loading or error state
 * while the grid is in that state. Otherwise it clears the state and takes its label text from the
 * summary delegate. The same flag decides which of two state bits is added whenever states are
 * rebuilt.
 */
package com.n4.framework.view.grid.data;

import android.content.Context;

import com.n4.framework.ui_api.ui.grids.GridHeaderInfo;
import com.n4.framework.ui_api.ui.grids.data.content.DataGrid;
import com.n4.framework.ui_api.ui.grids.data.summaries.DataGridSummaryConfig;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DataGridType;
import com.n4.framework.view.grid.N4AxisSummaryHeaderView;
import com.n4.framework.view.grid.N4ContentState;

public class N4DataGridAxisSummaryHeaderView<ColumnIdentifierT, RowIdentifierT, CellValueT> extends N4AxisSummaryHeaderView {
    private N4DataGridView<ColumnIdentifierT, RowIdentifierT, CellValueT> m_gridView;
    private boolean m_horizontal;

    public N4DataGridAxisSummaryHeaderView(Context context, N4DataGridView<ColumnIdentifierT, RowIdentifierT, CellValueT> gridView, boolean horizontal) {
        super(context);
        m_gridView = gridView;
        m_horizontal = horizontal;
    }
    
    public N4DataGridView<ColumnIdentifierT, RowIdentifierT, CellValueT> getGridView() {
        return m_gridView;
    }
    
    public void updateData(boolean rebuild) {
        N4DataGridView<ColumnIdentifierT, RowIdentifierT, CellValueT> gridView = getGridView();

        // Initial loading is checked before a load error, so a grid that reports both shows the
        // loading state.
        if (gridView.isInitialLoading()) {
            setContentState(N4ContentState.LOADING);
        } else
        if (gridView.isLoadingError()) {
            setContentState(N4ContentState.ERROR);
        } else {
            setContentState(null);

            DataGrid<ColumnIdentifierT, RowIdentifierT, CellValueT> api = gridView.getAPI();
            DataGridSummaryConfig<ColumnIdentifierT, RowIdentifierT, CellValueT> summaryConfig = api.summaryConfig;
    
            GridHeaderInfo info;
            
            // Horizontal asks the delegate for the row totals header, otherwise for the column
            // totals header.
            if (m_horizontal) {
                info = summaryConfig.delegate.getHeaderInfoForRowTotalSummaries(api);
            } else {
                info = summaryConfig.delegate.getHeaderInfoForColumnTotalSummaries(api);
            }
            
            getLabelView().setText(info.label);
        }
    }

    @Override
    protected void onUpdateStates(N4BoxType config, N4States states) {
        // The config must be an N4AxisSummaryHeaderConfig; any other N4BoxType throws
        // ClassCastException here.
        N4DataGridType.N4AxisSummaryHeaderConfig sumConfig = (N4DataGridType.N4AxisSummaryHeaderConfig)config;

        // Row total or column total state flag
        if (m_horizontal) {
            states.addState(2199023255552L);
        } else {
            states.addState(4398046511104L);
        }
        
        // The flag is added before the base runs, so the base already finds it among the states.
        super.onUpdateStates(sumConfig, states);
    }
}
