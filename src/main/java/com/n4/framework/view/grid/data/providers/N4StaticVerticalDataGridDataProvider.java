/*
 * Serves a vertical data grid whose rows are query groups and whose columns are string IDs. Both
 * are copied into lists at construction, so the order of the given iterables fixes the row and
 * column indices. A row's ID is the value of the group at that index.
 */
package com.n4.framework.view.grid.data.providers;

import com.n4.framework.model.query.Group;
import com.n4.framework.ui_api.ui.grids.data.DataGridCellRef;
import com.n4.framework.ui_api.ui.grids.data.providers.VerticalDataGridDataProvider;

import java.util.ArrayList;
import java.util.Map;
import java.util.function.Function;

public class N4StaticVerticalDataGridDataProvider<RowIdentifierT, RowValueT, CellValueT> extends
		VerticalDataGridDataProvider<RowIdentifierT, RowValueT, CellValueT>
{

	private ArrayList<Group<RowValueT>>																m_rows	= new ArrayList<>();

	private ArrayList<String>								m_columnIDs	= new ArrayList<>();

	/**
	 * A function from a row group to that row's cell values keyed by column ID, stored as given.
	 */
	private Function<Group<RowValueT>, Map<String, CellValueT>>				m_columnManifold;


	public N4StaticVerticalDataGridDataProvider(Iterable<Group<RowValueT>> rows, Iterable<String> columns,
			Function<Group<RowValueT>, Map<String, CellValueT>> columnManifold)
	{
		for(Group<RowValueT> group : rows) {
			m_rows.add(group);
		}

		for(String column : columns) {
			m_columnIDs.add(column);
		}

		m_columnManifold = columnManifold;
	}

	@Override
	public String impl_getColumnID(int i)
	{
		// An index at or past the end returns null instead of throwing.
		if(i < m_columnIDs.size()) {
			return m_columnIDs.get(i);
		}

		return null;
	}

	@Override
	public RowIdentifierT impl_getRowID(int i)
	{
		if(i < m_rows.size()) {
			// The group value is cast to the row identifier type, so this relies on every group
			// holding a value of that type.
			return (RowIdentifierT)m_rows.get(i).getGroupValue();
		}

		return null;
	}

	@Override
	public CellValueT impl_getDataForCell(DataGridCellRef<String, RowIdentifierT> coords)
	{
		return null;
	}

}
