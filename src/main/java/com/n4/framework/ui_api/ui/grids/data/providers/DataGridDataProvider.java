/*
 * Base class for objects that feed a data grid. Subclasses override the impl_ methods to map a
 * column or row index to its identifier and a cell reference to its value; every default here
 * returns null. impl_setup is an optional asynchronous preparation step. The static factory wraps
 * a cell-value function and fixed column and row lists in a static provider.
 */
package com.n4.framework.ui_api.ui.grids.data.providers;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.grids.data.DataGridCellRef;
import com.n4.framework.view.grid.data.providers.N4StaticDataGridDataProvider;

import java.util.function.Function;

public abstract class DataGridDataProvider<ColumnIdentifierT, RowIdentifierT, CellValueT>
{
	/**
	 * Resolves at once with a null value; override it when the provider has asynchronous
	 * preparation to do.
	 */
	public Promise<Void, ?> impl_setup()
	{
		// no async work by default
		return Promise.when(null);
	}

	public ColumnIdentifierT impl_getColumnID(int columnIndex)
	{
		return null;
	}

	public RowIdentifierT impl_getRowID(int rowIndex)
	{
		return null;
	}

	public CellValueT impl_getDataForCell(DataGridCellRef<ColumnIdentifierT, RowIdentifierT> cellRef)
	{
		return null;
	}

	// -------------------------------------------------------------------------
	// NON-IMPL
	// -------------------------------------------------------------------------
	public static <ColumnIdentifierT, RowIdentifierT, CellValueT> DataGridDataProvider<ColumnIdentifierT, RowIdentifierT, CellValueT> createFromCellValueProvider(
			Function<DataGridCellRef<ColumnIdentifierT, RowIdentifierT>, CellValueT> cellValueProvider, Iterable<ColumnIdentifierT> columns,
			Iterable<RowIdentifierT> rows)
	{
		return new N4StaticDataGridDataProvider<>(cellValueProvider, columns, rows);
	}
}
