/*
 * Serves a data grid from fixed column and row ID lists. The lists are copied from the given
 * iterables at construction, so later changes to those iterables have no effect. Cell values are
 * not stored; each request is passed to the supplied function.
 */
package com.n4.framework.view.grid.data.providers;

import com.n4.framework.ui_api.ui.grids.data.DataGridCellRef;
import com.n4.framework.ui_api.ui.grids.data.providers.DataGridDataProvider;

import java.util.ArrayList;
import java.util.function.Function;

public class N4StaticDataGridDataProvider<ColumnIdentifierT, RowIdentifierT, CellValueT> extends
		DataGridDataProvider<ColumnIdentifierT, RowIdentifierT, CellValueT>
{

	private Function<DataGridCellRef<ColumnIdentifierT, RowIdentifierT>, CellValueT>	m_cellValueProvider;

	private ArrayList<ColumnIdentifierT>																m_columnIDs	= new ArrayList<>();

	private ArrayList<RowIdentifierT>																		m_rowIDs		= new ArrayList<>();


	public N4StaticDataGridDataProvider(
			Function<DataGridCellRef<ColumnIdentifierT, RowIdentifierT>, CellValueT> cellValueProvider,
			Iterable<ColumnIdentifierT> columnIdentifiers, Iterable<RowIdentifierT> rowIdentifiers)
	{
		m_cellValueProvider = cellValueProvider;

		for(ColumnIdentifierT columnID : columnIdentifiers) {
			m_columnIDs.add(columnID);
		}

		for(RowIdentifierT rowID : rowIdentifiers) {
			m_rowIDs.add(rowID);
		}
	}

	@Override
	public ColumnIdentifierT impl_getColumnID(int index)
	{
		// An index at or past the end returns null instead of throwing.
		if(index < m_columnIDs.size()) {
			return m_columnIDs.get(index);
		}

		return null;
	}

	@Override
	public RowIdentifierT impl_getRowID(int index)
	{
		if(index < m_rowIDs.size()) {
			return m_rowIDs.get(index);
		}

		return null;
	}

	@Override
	public CellValueT impl_getDataForCell(DataGridCellRef<ColumnIdentifierT, RowIdentifierT> coords)
	{
		// Computed on every call with no caching, so the function may be called repeatedly for the
		// same cell.
		return m_cellValueProvider.apply(coords);
	}

}
