package com.n4.framework.ui_api.ui.grids.data;

/**
 * A cell in a data grid.
 */
@SuppressWarnings("WeakerAccess")
public class DataGridCellRef<ColumnIdentifierT, RowIdentifierT> {
    /** The cell's column */
    public ColumnIdentifierT column;

    /** The cell's row */
    public RowIdentifierT row;

    /**
     * Leaves column and row null for the caller to set.
     */
    public DataGridCellRef() { }

    public DataGridCellRef(ColumnIdentifierT column, RowIdentifierT row) {
        this.column = column;
        this.row = row;
    }
}
