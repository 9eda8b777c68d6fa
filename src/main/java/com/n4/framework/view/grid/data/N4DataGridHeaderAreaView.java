/*
 * Binds the generic grid header area to the data grid view type, passing the grid and whether this
 * is the column area straight to the base.
 */
package com.n4.framework.view.grid.data;

import android.content.Context;

import com.n4.framework.view.grid.N4GridHeaderAreaBaseView;

public class N4DataGridHeaderAreaView<ColumnIdentifierT, RowIdentifierT, CellValueT> extends N4GridHeaderAreaBaseView<N4DataGridView<ColumnIdentifierT, RowIdentifierT, CellValueT>> {
    public N4DataGridHeaderAreaView(Context context, N4DataGridView<ColumnIdentifierT, RowIdentifierT, CellValueT> gridView, boolean isColumnArea) {
        super(context, gridView, isColumnArea);
    }
}
