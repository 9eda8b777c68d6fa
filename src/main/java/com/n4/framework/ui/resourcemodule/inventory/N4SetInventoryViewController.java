/*
 * Shows the set-inventory CDO as a grid with one row per storage location and, for each item
 * condition, a group of three columns: stock, disposed and availability. Each cell is resolved by
 * finding its location and condition by identity in the CDO's lists and asking the CDO for the
 * entry at those indices. Row and column totals reuse that lookup with an index equal to the list
 * size, so the CDO must answer for those positions too. Every activation, whether of a cell, a
 * header or a group header, is reduced to an optional condition and an optional location and
 * passed to the delegate's updateConditionAndLocation.
 */
package com.n4.framework.ui.resourcemodule.inventory;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.ItemCondition;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ItemSize9;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.GridContent;
import com.n4.framework.ui_api.ui.data.DoubleLineValueData;
import com.n4.framework.ui_api.ui.data.SingleLineValueData;
import com.n4.framework.ui_api.ui.grids.GridCellDisplayValue;
import com.n4.framework.ui_api.ui.grids.GridGroupHeaderInfo;
import com.n4.framework.ui_api.ui.grids.GridHeaderInfo;
import com.n4.framework.ui_api.ui.grids.GridRowHeaderSize;
import com.n4.framework.ui_api.ui.grids.GridSummaryType;
import com.n4.framework.ui_api.ui.grids.data.DataGridCellRef;
import com.n4.framework.ui_api.ui.grids.data.DataGridDelegate;
import com.n4.framework.ui_api.ui.grids.data.content.DataGrid;
import com.n4.framework.ui_api.ui.grids.data.providers.DataGridDataProvider;
import com.n4.framework.ui_api.ui.grids.data.summaries.DataGridSummaryConfig;
import com.n4.framework.ui_api.ui.grids.data.summaries.DataGridSummaryDelegate;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.math.BigDecimal;

final class N4SetInventoryViewController extends ContentViewController implements DataGridDelegate<N4StockColumn, StorageLocation, N4InventorySetInventoryCDO.N4ExtendedInventoryGridItem>, DataGridSummaryDelegate<N4StockColumn, StorageLocation, N4InventorySetInventoryCDO.N4ExtendedInventoryGridItem> {
	private static final long serialVersionUID = 5763777329903239089L;

	/**
	 * Holds the grid built by the most recent getContent call.
	 */
	DataGrid<N4StockColumn, StorageLocation, N4InventorySetInventoryCDO.N4ExtendedInventoryGridItem> m_content;
	
	private DataList<StorageLocation> m_locations;
	private N4InventoryManagmentDelegate m_delegate;
	private N4InventorySetInventoryCDO m_cdo;
	
	private String m_stock;
	private String m_disposed;
	private String m_availability;
	private String m_available;
	private String m_shortage;

	/**
	 * Zero is formatted once with the delegate's grid format and reused for every availability
	 * cell whose difference is zero.
	 */
	private StructuredText m_zeroValue;
	
	public N4SetInventoryViewController(N4InventoryManagmentDelegate delegate, N4InventorySetInventoryCDO cdo) {
		m_delegate = delegate;
		m_cdo = cdo;
		m_stock = I18N.translate("n4.applications.enforePOS.inventory.multiresourcevariants.grid.header.stock");
		m_disposed = I18N.translate("n4.applications.enforePOS.inventory.multiresourcevariants.grid.header.disposed");
		m_availability = I18N.translate("n4.applications.enforePOS.inventory.multiresourcevariants.grid.header.availability");
		m_available = I18N.translate("n4.applications.enforePOS.inventory.multiresourcevariants.grid.template.available");
		m_shortage = I18N.translate("n4.applications.enforePOS.inventory.multiresourcevariants.grid.template.shortage");
		m_zeroValue = new StructuredText(m_delegate.formatKpiValueForGrid(BigDecimal.ZERO));
	}
	
	@Override
	public Promise<Void,?> setup() {
		// The footer toolbar is added here only when the delegate reports no change-log slot; the
		// changelog view adds it to its own footer in its setup.
		if (!m_delegate.hasChangeLogSlot()) m_delegate.addActionFooterToolbar(getFooterArea());
		return Promise.when(null);
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
		// Locations are fetched again on every getContent call and become the grid's rows.
		m_locations = m_cdo.getAllLocations();
		
		DataList<N4StockColumn> columns = new DataList<>();
		int groupID = 0;
		// With conditions [A, B] this yields six columns: A's stock, disposed and availability
		// columns with headerID "0", then B's three with "1". The headerID is the condition's list
		// index, which the group-header methods parse back into an index.
		for (N4InventorySetInventoryCDO.ExtendedItemCondition condition : m_cdo.getConditions()) {
			for (N4StockColumn.N4StockColumnType columnType : N4StockColumn.N4StockColumnType.values()) {
				N4StockColumn column = new N4StockColumn();
				column.itemCondition = condition;
				column.headerID = String.valueOf(groupID);
				column.type = columnType;
				columns.push(column);
			}
			groupID++;
		}
		
		DataGrid<N4StockColumn, StorageLocation, N4InventorySetInventoryCDO.N4ExtendedInventoryGridItem> grid = new DataGrid<N4StockColumn, StorageLocation, N4InventorySetInventoryCDO.N4ExtendedInventoryGridItem>();
		m_content = grid;
		// Each cell value comes from getDisplayCellInfo, which maps the cell reference to CDO
		// indices.
		grid.dataProvider = DataGridDataProvider.createFromCellValueProvider((ref) -> {return getDisplayCellInfo(ref);}, columns, m_locations);
		grid.delegate = this;
		DataGridSummaryConfig<N4StockColumn, StorageLocation, N4InventorySetInventoryCDO.N4ExtendedInventoryGridItem> summaryConfig = new DataGridSummaryConfig<N4StockColumn, StorageLocation, N4InventorySetInventoryCDO.N4ExtendedInventoryGridItem>();
		// A total row appears only when there is more than one location, and a total column only
		// when there is more than one condition; with a single entry the total would just repeat
		// it.
		summaryConfig.columnTotalSummaryType = m_cdo.getAllLocations().size() > 1 ? GridSummaryType.PER_ITEM : GridSummaryType.NONE;
		summaryConfig.rowTotalSummaryType = m_cdo.getConditions().size() > 1 ? GridSummaryType.PER_ITEM : GridSummaryType.NONE;
		summaryConfig.delegate = this;
		grid.summaryConfig = summaryConfig;
		grid.rowHeaderSize =  GridRowHeaderSize.LARGE;
		grid.itemSize = ItemSize9.XS;
		grid.useGroupedColumnHeaders = true;
		GridContent content = new GridContent();
		content.grid = grid;
		return content;
	}
	
	@Override
	public GridGroupHeaderInfo getInfoForHeaderGroup(DataGrid<N4StockColumn, StorageLocation, N4InventorySetInventoryCDO.N4ExtendedInventoryGridItem> grid, String headerGroupID) {
		GridGroupHeaderInfo info = new GridGroupHeaderInfo();
		// The group ID is the condition index assigned in getContent, so Integer.parseInt fails on
		// any ID this view did not create.
		N4InventorySetInventoryCDO.ExtendedItemCondition ic = m_cdo.getConditions().get(Integer.parseInt(headerGroupID));
		info.label = new StructuredText(ic.title);
		// A condition entry whose underlying ItemCondition is null cannot be activated; the same
		// test guards column headers and cells.
		info.canBeActivated = ic.itemCondition != null;
		return info;
	}
	
	@Override
	public void handleGroupHeaderActivation(DataGrid<N4StockColumn, StorageLocation, N4InventorySetInventoryCDO.N4ExtendedInventoryGridItem> grid, String headerGroupID) {
		N4InventorySetInventoryCDO.ExtendedItemCondition ic = m_cdo.getConditions().get(Integer.parseInt(headerGroupID));
		// Activating a group header selects that condition without a location.
		handleRowCellActivation(ic.itemCondition, null);
	}	
	
	private N4InventorySetInventoryCDO.N4ExtendedInventoryGridItem getDisplayCellInfo(DataGridCellRef<N4StockColumn, StorageLocation> ref) {
		// Both indices are found by instance, not by equality, in the CDO's current location and
		// condition lists.
		int rowIndex = N4CoreHelper.findIndexByInstance(ref.row, m_cdo.getAllLocations());
		int clIndex = N4CoreHelper.findIndexByInstance(ref.column.itemCondition, m_cdo.getConditions());
		return m_cdo.getDisplayCellInfo(rowIndex, clIndex, ref.column.type);
	}
	
	private GridCellDisplayValue getDisplayValueForCellValue(N4InventorySetInventoryCDO.N4ExtendedInventoryGridItem infoAndValue) {
		N4InventoryItemInfo value = infoAndValue.value;
		// Availability cells hold a difference. Zero shows the shared zero text. A negative value
		// shows its magnitude over the shortage label in red, and a positive value shows over the
		// available label in green; for example, -3 becomes "3" above the shortage text with a red
		// status.
		if (infoAndValue.showAsAvailability == true) {
			BigDecimal diff = value.getValue();
			if (diff.signum() == 0) {
				SingleLineValueData data = new SingleLineValueData();
				data.value =  m_zeroValue;
				return GridCellDisplayValue.createSingleLineValue(data);
			}
			DoubleLineValueData data = new DoubleLineValueData();
			String availabilityString = m_available;
			if (diff.signum() < 0) {
				availabilityString = m_shortage;
				data.statusLevel = StatusLevel.RED;
				diff = diff.negate();
			} else if (diff.signum() > 0) {
				data.statusLevel = StatusLevel.GREEN;
			}
			data.firstLine = new StructuredText("<em>" + m_delegate.formatKpiValueForGrid(diff) + "</em>");
			data.secondLine = new StructuredText(availabilityString);
			return GridCellDisplayValue.createDoubleLineValue(data);
		} else {
			// Stock and disposed cells show the value alone when CompareHelper.equalsValueTo
			// treats it as unchanged from the previous value. Otherwise a second line shows the
			// translated previous-value text; for example, a value of 5 with a previous value of 3
			// shows "5" above that text with 3 filled in.
			StructuredText firstValue = new StructuredText("<em>" + m_delegate.formatKpiValueForGrid(value.getValue()) + "</em>");
			if (CompareHelper.equalsValueTo(value.getValue(),value.getPreviousValue())) {
				SingleLineValueData data = new SingleLineValueData();
				data.value =  firstValue;
				return GridCellDisplayValue.createSingleLineValue(data);
			} else {
				DoubleLineValueData data = new DoubleLineValueData();
				data.firstLine = firstValue;
				data.secondLine = new StructuredText(I18N.translateWithParams("n4.applications.enforePOS.inventory.multiresourcevariants.grid.template.previousValue", I18N.asParameterMap("previousNumber", m_delegate.formatKpiValueForGrid(value.getPreviousValue()))));
				return GridCellDisplayValue.createDoubleLineValue(data);
			}
		}
	}	
	
	@Override
	public GridHeaderInfo getHeaderInfoForColumn(DataGrid<N4StockColumn, StorageLocation, N4InventorySetInventoryCDO.N4ExtendedInventoryGridItem> grid, N4StockColumn key) {
		GridHeaderInfo info = new GridHeaderInfo();
		info.headerGroupID = key.headerID;
		// The condition's title is only a fallback label; each of the three current column types
		// replaces it with its translated header below.
		info.label = new StructuredText(key.itemCondition.title);
		info.canBeActivated = key.itemCondition.itemCondition != null;
		String header = null;
		switch (key.type) {
			case STOCK: header = m_stock; break;
			case DISPOSED: header = m_disposed; break;
			case AVAILABILITY: header = m_availability; break;
		}
		if (header != null) info.label = new StructuredText(header);
		return info;
	}

	@Override
	public GridHeaderInfo getHeaderInfoForRow(DataGrid<N4StockColumn, StorageLocation, N4InventorySetInventoryCDO.N4ExtendedInventoryGridItem> grid, StorageLocation row) {
		GridHeaderInfo info = new GridHeaderInfo();
		info.label = new StructuredText(row.getPlace().getName());
		// Every location row header can be activated, which selects that location without a
		// condition.
		info.canBeActivated = true;
		return info;
	}

	@Override
	public GridCellDisplayValue getDisplayValueForCell(DataGrid<N4StockColumn, StorageLocation, N4InventorySetInventoryCDO.N4ExtendedInventoryGridItem> grid, DataGridCellRef<N4StockColumn, StorageLocation> cellRef, N4InventorySetInventoryCDO.N4ExtendedInventoryGridItem infoAndValue) {
		return getDisplayValueForCellValue(infoAndValue);
	}

	@Override
	public boolean canActivateCell(DataGrid<N4StockColumn, StorageLocation, N4InventorySetInventoryCDO.N4ExtendedInventoryGridItem> grid, DataGridCellRef<N4StockColumn, StorageLocation> cellRef, N4InventorySetInventoryCDO.N4ExtendedInventoryGridItem value) {
		// A cell can be activated only when its column's condition has a real ItemCondition.
		return cellRef.column.itemCondition.itemCondition != null;
	}

	@Override
	public void handleCellActivation(DataGrid<N4StockColumn, StorageLocation, N4InventorySetInventoryCDO.N4ExtendedInventoryGridItem> grid, DataGridCellRef<N4StockColumn, StorageLocation> cellRef, N4InventorySetInventoryCDO.N4ExtendedInventoryGridItem value) {
		handleRowCellActivation(grid, cellRef.column, cellRef.row);
	}

	@Override
	public void handleColumnHeaderActivation(DataGrid<N4StockColumn, StorageLocation, N4InventorySetInventoryCDO.N4ExtendedInventoryGridItem> grid, N4StockColumn key) {
		handleRowCellActivation(grid, key, null);
	}

	@Override
	public void handleRowHeaderActivation(DataGrid<N4StockColumn, StorageLocation, N4InventorySetInventoryCDO.N4ExtendedInventoryGridItem> grid, StorageLocation row) {
		handleRowCellActivation(grid, null, row);
	}

	/**
	 * The grid-aware overload drops the grid argument and delegates to the column-based one.
	 */
	public void handleRowCellActivation(DataGrid<N4StockColumn, StorageLocation, N4InventorySetInventoryCDO.N4ExtendedInventoryGridItem> grid, N4StockColumn column, StorageLocation row) {
		handleRowCellActivation(column, row);
	}

	/**
	 * A null column yields a null condition, which is how row-header activation selects only a
	 * location.
	 */
	public void handleRowCellActivation(N4StockColumn column, StorageLocation row) {
		handleRowCellActivation(column != null ? column.itemCondition.itemCondition : null, row);
	}

	/**
	 * All activation paths end here; either argument may be null, meaning that dimension is not
	 * being selected.
	 */
	public void handleRowCellActivation(ItemCondition condition, StorageLocation row) {
		m_delegate.updateConditionAndLocation(condition, row);
	}

	@Override
	public GridHeaderInfo getHeaderInfoForRowTotalSummaries(DataGrid<N4StockColumn, StorageLocation, N4InventorySetInventoryCDO.N4ExtendedInventoryGridItem> grid) {
		GridHeaderInfo info = new GridHeaderInfo();
		info.label = new StructuredText(I18N.translate("n4.applications.enforePOS.inventory.multiresourcevariants.grid.row.total"));
		return info;
	}
		
	@Override
	public GridCellDisplayValue getSummaryValueForRowTotal(DataGrid<N4StockColumn, StorageLocation, N4InventorySetInventoryCDO.N4ExtendedInventoryGridItem> grid, StorageLocation row, Iterable<N4InventorySetInventoryCDO.N4ExtendedInventoryGridItem> availableValues, boolean isOverallTotal) {
		// The row total of a location is read at condition index equal to the condition count, the
		// position just past the last condition, and always as the STOCK type.
		int index = N4CoreHelper.findIndexByInstance(row, m_cdo.getAllLocations());
		int conditionCount = m_cdo.getConditions().size();
		return getDisplayValueForCellValue(m_cdo.getDisplayCellInfo(index, conditionCount, N4StockColumn.N4StockColumnType.STOCK));
	}	
	
	@Override
	public GridHeaderInfo getHeaderInfoForColumnTotalSummaries(DataGrid<N4StockColumn, StorageLocation, N4InventorySetInventoryCDO.N4ExtendedInventoryGridItem> grid) {
		GridHeaderInfo info = new GridHeaderInfo();
		info.label = new StructuredText(I18N.translate("n4.applications.enforePOS.inventory.multiresourcevariants.grid.column.total"));
		return info;
	}
	@Override
	public GridCellDisplayValue getSummaryValueForColumnTotal(DataGrid<N4StockColumn, StorageLocation, N4InventorySetInventoryCDO.N4ExtendedInventoryGridItem> grid, N4StockColumn column, Iterable<N4InventorySetInventoryCDO.N4ExtendedInventoryGridItem> availableValues, boolean isOverallTotal) {
		// The column total is read at location index equal to the location count, and it keeps the
		// column's own type so that each of the three columns gets its own total.
		int rowCount = m_cdo.getAllLocations().size();
		int index = N4CoreHelper.findIndexByInstance(column.itemCondition, m_cdo.getConditions());
		return getDisplayValueForCellValue(m_cdo.getDisplayCellInfo(rowCount, index, column.type));
	}	
	@Override
	public GridCellDisplayValue getSummaryValueForTotalIntersection(DataGrid<N4StockColumn, StorageLocation, N4InventorySetInventoryCDO.N4ExtendedInventoryGridItem> grid, Iterable<N4InventorySetInventoryCDO.N4ExtendedInventoryGridItem> availableValues, boolean isOverallTotal) {
		// The overall intersection uses both past-the-end indices and the STOCK type.
		return getDisplayValueForCellValue(m_cdo.getDisplayCellInfo(m_cdo.getAllLocations().size(), m_cdo.getConditions().size(), N4StockColumn.N4StockColumnType.STOCK));
	}	
	
}
