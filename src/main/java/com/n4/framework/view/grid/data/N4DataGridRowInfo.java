/*
 * Per-row record kept by the content view, holding the row ID, its cell views in column order,
 * layout flags, and the height that onMeasure writes.
 */
package com.n4.framework.view.grid.data;

import java.util.ArrayList;

public final class N4DataGridRowInfo<ColumnIdentifierT, RowIdentifierT, CellValueT> {
    public N4DataGridRowInfo(int columnCount, RowIdentifierT rowID) {
        m_columViews = new ArrayList<N4DataGridDataItemView<ColumnIdentifierT, RowIdentifierT, CellValueT>>(columnCount);
        this.rowID = rowID;
    }
    
    public boolean isRowGroupEnd;
    public RowIdentifierT rowID;
    public int rowHeight;
    public int rowY;
    public boolean hasMultiLineElements;
    public boolean hasDoubleLineComplexValues;
    public ArrayList<N4DataGridDataItemView<ColumnIdentifierT, RowIdentifierT, CellValueT>> m_columViews;
}
