/*
 * A single body cell of a data grid. Besides what its base view displays, it carries the column
 * ID, row ID and raw value set through setCellData, which the content view reads back to gather
 * values for summaries and to report activation to the delegate.
 */
package com.n4.framework.view.grid.data;

import android.content.Context;

import com.n4.framework.view.grid.N4GridItemBaseView;

public class N4DataGridDataItemView<ColumnIdentifierT, RowIdentifierT, CellValueT> extends N4GridItemBaseView {
    private ColumnIdentifierT m_columnID;
    private RowIdentifierT m_rowID;
    private CellValueT m_cellValue;
    
    public N4DataGridDataItemView(Context context) {
        super(context);
    }

    public void setCellData(ColumnIdentifierT columnID, RowIdentifierT rowID, CellValueT cellValue) {
        m_columnID = columnID;
        m_rowID = rowID;
        m_cellValue = cellValue;
    }
    
    public ColumnIdentifierT getColumnID() {
        return m_columnID;
    }
    
    public RowIdentifierT getRowID() {
        return m_rowID;
    }
    
    public CellValueT getCellValue() {
        return m_cellValue;
    }
}
