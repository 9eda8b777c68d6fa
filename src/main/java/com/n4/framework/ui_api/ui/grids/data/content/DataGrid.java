package com.n4.framework.ui_api.ui.grids.data.content;

import android.content.Context;

import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize9;
import com.n4.framework.ui_api.ui.grids.GridRowHeaderSize;
import com.n4.framework.ui_api.ui.grids.data.DataGridCellRef;
import com.n4.framework.ui_api.ui.grids.data.DataGridDelegate;
import com.n4.framework.ui_api.ui.grids.data.providers.DataGridDataProvider;
import com.n4.framework.ui_api.ui.grids.data.summaries.DataGridSummaryConfig;
import com.n4.framework.ui_api.ui.grids.header.GridHeader;
import com.n4.framework.view.grid.data.N4DataGridView;

import java.lang.ref.WeakReference;

/**
 * A 2D scrollable grid component.
 *
 * @param <ColumnIdentifierT> The type of column identifier.
 * @param <RowIdentifierT> The type of row identifier.
 * @param <CellValueT> The type of cell's value.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class DataGrid<ColumnIdentifierT, RowIdentifierT, CellValueT> {
    /** Grid item size */
    public ItemSize9 itemSize = ItemSize9.M;

    /** Value item size */
    public ItemSize3 itemValueSize = ItemSize3.M;

    /** Grid row header size */
    public GridRowHeaderSize rowHeaderSize = GridRowHeaderSize.MEDIUM;

    /**
     * Flag indicating if column headers should be wrapped on multiple lines.
     * <ul>
     * <li> Default value: 'false'.
     * </ul>
     */
    public boolean useMultilineColumnHeaders = false;

    /**
     * Flag indicating if the grid should use column headers grouping.
     * <ul>
     * <li> Default value: `false', column headers are not grouped.
     * <li> The delegate function getInfoForHeaderGroup should be overridden to setup header groups.
     * <li> The delegate function handleGroupHeaderActivation should be overridden to handle group header activation.
     * </ul>
     */
    public boolean useGroupedColumnHeaders = false;

    /**
     * Flag indicating if the grid should use row headers grouping.
     * <ul>
     * <li> Default value: `false', row headers are not grouped.
     * <li> The delegate function getInfoForHeaderGroup should be overridden to setup header groups.
     * <li> The delegate function handleGroupHeaderActivation should be overridden to handle group header activation.
     * </ul>
     */
    public boolean useGroupedRowHeaders = false;

    /** The delegate of the grid. */
    public DataGridDelegate<ColumnIdentifierT, RowIdentifierT, CellValueT> delegate;

    /** The provider of data for the grid's cells. */
    public DataGridDataProvider<ColumnIdentifierT, RowIdentifierT, CellValueT> dataProvider;

    /**
     * Optional configuration for the data grid summaries.
     */
    public DataGridSummaryConfig<ColumnIdentifierT, RowIdentifierT, CellValueT> summaryConfig;

    /**
     * Header configuration for the grid.
     * <ul>
     * <li> Default value: {@code null}.
     * </ul>
     */
    public GridHeader header;

    /** The grid's view, held by a weak reference in the API object. */
    private WeakReference<N4DataGridView<ColumnIdentifierT, RowIdentifierT, CellValueT>> m_impl_view;

    /**
     * Create the grid's view.
     *
     * @param context The context for the new view.
     * @return The new view.
     */
    public N4DataGridView<ColumnIdentifierT, RowIdentifierT, CellValueT> impl_createView(Context context) {
        N4DataGridView<ColumnIdentifierT, RowIdentifierT, CellValueT> view = new N4DataGridView<>(context);
        // Stored weakly so this grid never keeps the view alive. The caller must hold the returned
        // view, or reload and refresh calls become no-ops once it is collected.
        m_impl_view = new WeakReference<>(view);

        // The weak reference is set before setAPI, so impl_getView already returns this view
        // during that call.
        view.setAPI(this);

        return view;
    }

    /**
     * Reloads the grid.
     */
    public void reloadGrid() {
        // A null provider leaves the dataProvider field unchanged.
        impl_reloadGrid(null);
    }

    /**
     * Reloads the grid and uses a new data provider.
     *
     * @param dataProvider The new data provider for this grid.
     */
    public void reloadGrid(DataGridDataProvider<ColumnIdentifierT, RowIdentifierT, CellValueT> dataProvider) {
        impl_reloadGrid(dataProvider);
    }

    /**
     * Refresh the grid's cells values.
     */
    public void refreshItems() {
        impl_refreshItems();
    }

    /**
     * Refresh a range of grid's cells values.
     *
     * @param fromCell The upper-left cell of the range to be refreshed.
     * @param toCell The down-right cell of the range to be refreshed.
     */
    public void refreshItemsForRange(
            DataGridCellRef<ColumnIdentifierT, RowIdentifierT> fromCell,
            DataGridCellRef<ColumnIdentifierT, RowIdentifierT> toCell) {
        impl_refreshItemsForRange(fromCell, toCell);
    }

    /**
     * Return the view if it exists, null otherwise.
     *
     * @return The view of this grid if it exists.
     */
    private N4DataGridView<ColumnIdentifierT, RowIdentifierT, CellValueT> impl_getView() {
        // Null both before impl_createView runs and after the view has been garbage collected.
        return (m_impl_view != null) ? m_impl_view.get() : null;
    }

    /**
     * Reloads the grid and (optionally) uses a new data provider.
     *
     * @param dataProvider The new data provider for this grid.
     */
    private final void impl_reloadGrid(DataGridDataProvider<ColumnIdentifierT, RowIdentifierT, CellValueT> dataProvider) {
        final N4DataGridView<ColumnIdentifierT, RowIdentifierT, CellValueT> view = impl_getView();

        // The field is updated even when no view exists yet.
        if (dataProvider != null) {
            this.dataProvider = dataProvider;
        }
        if (view != null) {
            // Forwards the stored provider, so a plain reloadGrid() keeps the current one.
            view.setDataGridProvider(this.dataProvider);
            // Runs after the provider is set on the view, so the reload sees the new provider.
            view.reloadGrid();
        }
    }

    /** Perform refresh items. */
    private final void impl_refreshItems() {
        final N4DataGridView<ColumnIdentifierT, RowIdentifierT, CellValueT> view = impl_getView();
        // Without a live view there is nothing to refresh, and the call is silently dropped.
        if (view != null) {
            view.refreshItems();
        }
    }

    /**
     * Perform refresh items for range.
     *
     * @param fromCell The upper-left cell of the range to be refreshed.
     * @param toCell The down-right cell of the range to be refreshed.
     */
    private final void impl_refreshItemsForRange(
            DataGridCellRef<ColumnIdentifierT, RowIdentifierT> fromCell,
            DataGridCellRef<ColumnIdentifierT, RowIdentifierT> toCell) {
        final N4DataGridView<ColumnIdentifierT, RowIdentifierT, CellValueT> view = impl_getView();
        // Without a live view the range refresh is silently dropped; the corner cells are passed
        // through unchecked.
        if (view != null) {
            view.refreshItemsForRange(fromCell, toCell);
        }
    }
}
