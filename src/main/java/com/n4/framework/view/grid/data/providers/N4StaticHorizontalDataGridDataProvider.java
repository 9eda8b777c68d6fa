/*
 * Declares a horizontal grid data provider whose constructor takes column groups, row names and a
 * function mapping each column group to a map of cell values keyed by row name.
 */
package com.n4.framework.view.grid.data.providers;

import com.n4.framework.model.query.Group;
import com.n4.framework.ui_api.ui.grids.data.providers.HorizontalDataGridDataProvider;

import java.util.Map;
import java.util.function.Function;

public class N4StaticHorizontalDataGridDataProvider<ColumnIdentifierT, ColumnValueT, CellValueT> extends
		HorizontalDataGridDataProvider<ColumnIdentifierT, ColumnValueT, CellValueT>
{

	public N4StaticHorizontalDataGridDataProvider(Iterable<Group<ColumnValueT>> columns, Iterable<String> rows,
			Function<Group<ColumnValueT>, Map<String, CellValueT>> rowManifold)
	{
	}

}
