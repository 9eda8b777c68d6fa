/*
 * Provider variant whose column identifiers are strings; it adds no members and keeps every
 * inherited default.
 */
package com.n4.framework.ui_api.ui.grids.data.providers;

public class VerticalDataGridDataProvider<RowIdentifierT, RowValueT, CellValueT>
		extends DataGridDataProvider<String, RowIdentifierT, CellValueT>
{

}
