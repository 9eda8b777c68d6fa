/*
 * Provider variant whose row identifiers are strings; it adds no members and keeps every inherited
 * default.
 */
package com.n4.framework.ui_api.ui.grids.data.providers;

public class HorizontalDataGridDataProvider<ColumnIdentifierT, ColumnValueT, CellValueT>
		extends DataGridDataProvider<ColumnIdentifierT, String, CellValueT>
{

}
