package com.n4.framework.ui_api.ui.grids.data;

import com.n4.framework.ui_api.ui.grids.GridCellDisplayValue;
import com.n4.framework.ui_api.ui.grids.GridGroupHeaderInfo;
import com.n4.framework.ui_api.ui.grids.GridHeaderInfo;
import com.n4.framework.ui_api.ui.grids.data.content.DataGrid;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;

/**
 * Delegate for a {@link DataGrid}.
 *
 * @param <ColumnIdentifierT> The type of column identifier.
 * @param <RowIdentifierT> The type of row identifier.
 * @param <CellValueT> The type of cell's value.
 */
@SuppressWarnings("UnusedParameters")
public interface DataGridDelegate<ColumnIdentifierT, RowIdentifierT, CellValueT> {
    /**
     * Return the display value for a provided cell.
     *
     * @param grid The grid in question.
     * @param cell The cell.
     * @param value The value of the cell.
     * @return The cell's display value.
     */
    GridCellDisplayValue getDisplayValueForCell(
            DataGrid<ColumnIdentifierT, RowIdentifierT, CellValueT> grid,
            DataGridCellRef<ColumnIdentifierT, RowIdentifierT> cell,
            CellValueT value);

    /**
     * Return the template config for a provided cell.
     *
     * @param grid The grid for the cell.
     * @param cell The cell.
     * @param value The value of the cell.
     * @param <TemplateValueT> The type of the cell's template value.
     * @return The template config for the provided cell.
     */
    default <TemplateValueT> TemplateConfig<TemplateValueT> getTemplateConfigForCell(
            DataGrid<ColumnIdentifierT, RowIdentifierT, CellValueT> grid,
            DataGridCellRef<ColumnIdentifierT, RowIdentifierT> cell,
            TemplateValueT value) {
        // Returns null for every cell by default. TemplateValueT is chosen per call and need not
        // match CellValueT.
        return null;
    }

    /**
     * Return the header config for a provided column.
     *
     * @param grid The grid with the column.
     * @param column The column in question.
     * @return The header config for the provided column.
     */
    GridHeaderInfo getHeaderInfoForColumn(
            DataGrid<ColumnIdentifierT, RowIdentifierT, CellValueT> grid,
            ColumnIdentifierT column);

    /**
     * Return the header config for a provided row.
     *
     * @param grid The grid with the row.
     * @param row The row in question.
     * @return The header config for the provided row.
     */
    GridHeaderInfo getHeaderInfoForRow(
            DataGrid<ColumnIdentifierT, RowIdentifierT, CellValueT> grid,
            RowIdentifierT row);

    /**
     * Return the header info for a given header group.
     * <ul>
     * <li> Must be overridden when using grouped grid headers
     * (<code>useGroupedColumnHeaders/useGroupedRowHeaders</code>).
     * </ul>
     *
     * @param grid The grid with the column.
     * @param groupName The name of the group.
     * @return Info for the provided group's header.
     */
    default GridGroupHeaderInfo getInfoForHeaderGroup(
            DataGrid<ColumnIdentifierT, RowIdentifierT, CellValueT> grid,
            String groupName) {
        // Throws Error, not an exception, so catch blocks for Exception do not intercept it.
        // Override whenever useGroupedColumnHeaders or useGroupedRowHeaders is true.
        throw new Error("Must override 'getInfoForHeaderGroup' when using grouped grid headers");
    }

    /**
     * Handle the activation of a provided column header.
     *
     * @param grid The grid.
     * @param column The column in question.
     */
    default void handleColumnHeaderActivation(
            DataGrid<ColumnIdentifierT, RowIdentifierT, CellValueT> grid,
            ColumnIdentifierT column) {
        // Throws Error by default; override before making column headers activatable.
        throw new Error("Must override handleColumnHeaderActivation when allowing column headers to be activated");
    }

    /**
     * Handle the activation of a group header with a given <code>groupName</code>.
     *
     * @param grid The grid.
     * @param groupName The group name.
     */
    default void handleGroupHeaderActivation(
            DataGrid<ColumnIdentifierT, RowIdentifierT, CellValueT> grid,
            String groupName) {
        // Throws Error by default; override when grouped headers can be activated.
        throw new Error("Must override handleGroupHeaderActivation when allowing group headers to be activated");
    }

    /**
     * Handle the activation of a provided row header.
     *
     * @param grid The grid.
     * @param row The row in question.
     */
    default void handleRowHeaderActivation(
            DataGrid<ColumnIdentifierT, RowIdentifierT, CellValueT> grid,
            RowIdentifierT row) {
        // Throws Error by default; override before making row headers activatable.
        throw new Error("Must override handleRowHeaderActivation when allowing row headers to be activated");
    }

    /**
     * Handle the activation of a provided cell.
     *
     * @param grid The grid.
     * @param cell The cell's reference.
     * @param value The value of the cell.
     */
    default void handleCellActivation(
            DataGrid<ColumnIdentifierT, RowIdentifierT, CellValueT> grid,
            DataGridCellRef<ColumnIdentifierT, RowIdentifierT> cell,
            CellValueT value) {
        // Throws Error by default; override whenever canActivateCell can return true.
        throw new Error("Must override handleCellActivation when allowing cells to be activated");
    }

    /**
     * Returns flag indicating if a provided cell should be activatable.
     *
     * @param grid The cell's grid.
     * @param cell The cell.
     * @param value The value of the cell.
     * @return Flag indicating if the cell should be activatable.
     */
    default boolean canActivateCell(
            DataGrid<ColumnIdentifierT, RowIdentifierT, CellValueT> grid,
            DataGridCellRef<ColumnIdentifierT, RowIdentifierT> cell,
            CellValueT value) {
        // Every cell is inactive by default. Override together with handleCellActivation, whose
        // default throws.
        return false;
    }
}
