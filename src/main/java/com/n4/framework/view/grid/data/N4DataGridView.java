/*
 * Android view that builds a data grid from a horizontal header area, a vertical header area and a
 * content area, plus summary and intersection views that exist only while the API's summary config
 * asks for totals on an axis. setAPI copies the API's settings into the view and then notifies
 * attachment. The onAttachToAPI override starts the provider's asynchronous setup, and either
 * outcome requests a full grid update. A full update rebuilds the column and row header lists by
 * asking the provider for IDs at increasing indices until it gets null, then has every child area
 * refresh its data. Configuration arrives through onUpdateStates and onUpdateConfig, which turn
 * item sizes into states and cache scaled sizes and per-area configs that the getters expose.
 */
package com.n4.framework.view.grid.data;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize9;
import com.n4.framework.ui_api.ui.grids.GridHeaderInfo;
import com.n4.framework.ui_api.ui.grids.GridSummaryType;
import com.n4.framework.ui_api.ui.grids.data.DataGridCellRef;
import com.n4.framework.ui_api.ui.grids.data.content.DataGrid;
import com.n4.framework.ui_api.ui.grids.data.providers.DataGridDataProvider;
import com.n4.framework.ui_api.ui.grids.data.summaries.DataGridSummaryConfig;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ContentSizeConfig;
import com.n4.framework.uidl.generated.N4DataGridDataItemType;
import com.n4.framework.uidl.generated.N4DataGridSummaryItemType;
import com.n4.framework.uidl.generated.N4DataGridType;
import com.n4.framework.uidl.generated.N4GridHeaderAreaType;
import com.n4.framework.uidl.generated.N4GridHeaderElementType;
import com.n4.framework.uidl.generated.N4dataGridItemConfig;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4UIPromiseFailureHandler;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.grid.N4GridBaseView;
import com.n4.framework.view.grid.N4GridHeaderAreaBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * The three type parameters are the column identifier, row identifier and cell value types, and
 * they are threaded unchanged to the API, the provider and every child view.
 */
public class N4DataGridView<ColumnIdentifierT, RowIdentifierT, CellValueT>
extends N4GridBaseView
{
	// --- types ---

	public static final class N4ColumnData<ColumnIdentifierT>
	extends N4HeaderData
	{
		/**
		 * Identifier the provider returned for this column's index; onHeaderClick hands it back to
		 * the delegate.
		 */
		public ColumnIdentifierT columnID;
	}

	public static final class N4RowData<RowIdentifierT>
	extends N4HeaderData
	{
		/**
		 * Identifier the provider returned for this row's index; onHeaderClick hands it back to
		 * the delegate.
		 */
		public RowIdentifierT rowID;
	}

	// --- attributes ---

	// The following values are updated from the configuration
	private int m_minColumnWidth;
	/**
	 * Last item config seen, compared by reference so that the size lookup and invalidation run
	 * only when a different object arrives.
	 */
	private N4dataGridItemConfig m_gridItemConfig;
	/**
	 * Chosen from the content size config by the item config's value size, and exposed through
	 * getDataGridDataItemConfig.
	 */
	private N4DataGridDataItemType m_dataGridDataItemConfig;
	/**
	 * Chosen alongside the data item config; onUpdateConfig also passes it to the axis
	 * intersection view.
	 */
	private N4DataGridSummaryItemType m_dataGridSummaryItemConfig;
	/**
	 * Unmodified header area config, kept only for the reference comparison in
	 * updateGridHeaderArea.
	 */
	private N4GridHeaderAreaType m_gridHeaderAreaConfig;
	private int m_rowHeightForSingleLineElements;
	/**
	 * Header area config with the horizontal-axis state applied; it stays null until
	 * onUpdateConfig has run.
	 */
	private N4DataGridType.N4HeaderAreaConfig m_horizontalHeaderAreaConfig;
	/**
	 * Header area config with the vertical-axis state applied; it stays null until onUpdateConfig
	 * has run.
	 */
	private N4DataGridType.N4HeaderAreaConfig m_verticalHeaderAreaConfig;
	/**
	 * Null until setAPI runs, yet the header click handlers, the grouping queries and the header
	 * list rebuilds all dereference it.
	 */
	private DataGrid<ColumnIdentifierT, RowIdentifierT, CellValueT> m_api;
	/**
	 * Defaults to M, so calling setItemSize(M) on a fresh view changes nothing and triggers no
	 * update.
	 */
	private ItemSize9 m_itemSize = ItemSize9.M;
	/**
	 * Defaults to M, so calling setItemValueSize(M) on a fresh view changes nothing and triggers
	 * no update.
	 */
	private ItemSize3 m_itemContentSize = ItemSize3.M;
	private DataGridDataProvider<ColumnIdentifierT, RowIdentifierT, CellValueT> m_dataProvider;
	private N4DataGridHeaderAreaView<ColumnIdentifierT, RowIdentifierT, CellValueT> m_horizontalHeaderAreaView;
	private N4DataGridHeaderAreaView<ColumnIdentifierT, RowIdentifierT, CellValueT> m_verticalHeaderAreaView;
	private N4DataGridContentView<ColumnIdentifierT, RowIdentifierT, CellValueT> m_contentAreaView;
	/**
	 * Each of these five summary views is non-null only while its axis has a summary type other
	 * than NONE, so every use of one is null-checked.
	 */
	private N4DataGridAxisSummaryHeaderView<ColumnIdentifierT, RowIdentifierT, CellValueT> m_verticalAxisSummaryHeaderView;
	private N4DataGridAxisSummaryHeaderView<ColumnIdentifierT, RowIdentifierT, CellValueT> m_horizontalAxisSummaryHeaderView;
	private N4DataGridAxisIntersectionHeaderView<ColumnIdentifierT, RowIdentifierT, CellValueT> m_axisIntersectionHeaderView;
	private N4DataGridSummaryHeaderAreaView<ColumnIdentifierT, RowIdentifierT, CellValueT> m_verticalSummaryHeaderAreaView;
	private N4DataGridSummaryHeaderAreaView<ColumnIdentifierT, RowIdentifierT, CellValueT> m_horizontalSummaryHeaderAreaView;

	/**
	 * Both lists are cleared and refilled in place on each full update, so callers holding the
	 * returned lists see the new contents.
	 */
	private ArrayList<N4ColumnData<ColumnIdentifierT>> m_columnData = new ArrayList<>();
	private ArrayList<N4RowData<RowIdentifierT>> m_rowData = new ArrayList<>();

	// --- construction ---

	public N4DataGridView(Context ctx)
	{
		super(ctx);

		// The boolean tells each header area whether it is the horizontal one; the three core
		// areas are created once and are never removed.
		m_horizontalHeaderAreaView = new N4DataGridHeaderAreaView<ColumnIdentifierT, RowIdentifierT, CellValueT>(ctx, this, true);
		addView(m_horizontalHeaderAreaView);

		m_verticalHeaderAreaView = new N4DataGridHeaderAreaView<ColumnIdentifierT, RowIdentifierT, CellValueT>(ctx, this, false);
		addView(m_verticalHeaderAreaView);

		m_contentAreaView = new N4DataGridContentView<ColumnIdentifierT, RowIdentifierT, CellValueT>(ctx, this);
		addView(m_contentAreaView);
	}

	// --- API ---

	public void setAPI(DataGrid<ColumnIdentifierT, RowIdentifierT, CellValueT> api) 
	{
		// Stored before the setters run because overrides such as hasMultilineColumnHeader read
		// m_api.
		m_api = api;
	
		setGridHeader(api.header);
		setRowHeaderSize(api.rowHeaderSize);
		setItemSize(api.itemSize);
		setItemValueSize(api.itemValueSize);
	
		// The provider must be in place before attachment is notified, because onAttachToAPI calls
		// impl_setup on it.
		setDataGridProvider(api.dataProvider);
		setDataGridTotalSummaries(api, api.summaryConfig);
	
		notifyAPIAttachment();
	}

	public DataGrid<ColumnIdentifierT, RowIdentifierT, CellValueT> getAPI()
	{
		return m_api;
	}

	public void setItemSize(ItemSize9 size)
	{
		// Only a real change requests new states and invalidates the areas; the size is turned
		// into a state in onUpdateStates.
		if (m_itemSize != size)
		{
			m_itemSize = size;
	
			requestUpdateStates();
			invalidateAllAreas();
		}
	}

	public ItemSize9 getItemSize()
	{
		return m_itemSize;
	}

	public void setItemValueSize(ItemSize3 size)
	{
		// Only a real change requests new states and invalidates the areas; the size is turned
		// into a state in onUpdateStates.
		if (m_itemContentSize != size)
		{
			m_itemContentSize = size;

			requestUpdateStates();
			invalidateAllAreas();
		}
	}

	public ItemSize3 getItemValueSize()
	{
		return m_itemContentSize;
	}

	public void setDataGridProvider(DataGridDataProvider<ColumnIdentifierT, RowIdentifierT, CellValueT> provider)
	{
		// Replacing the provider clears the error flag but does not start loading; loading starts
		// from onAttachToAPI or reloadGrid.
		m_dataProvider = provider;
		m_loadingError = false;
	}

	public DataGridDataProvider<ColumnIdentifierT, RowIdentifierT, CellValueT> getDataGridProvider()
	{
		return m_dataProvider;
	}

	@Override
	protected void onAttachToAPI()
	{
		startLoading();
	}

	private void startLoading()
	{
		// Success and failure both end the initial loading and request a full update, and they
		// differ only in the error flag, so the grid is rebuilt either way.
		m_dataProvider.impl_setup()
		.then
		(
			new N4UIPromiseSuccessHandler<>(this, (result) -> { m_initialLoading = false; m_loadingError = false; updateGrid(true); return null; }),
			new N4UIPromiseFailureHandler<>(this, (error) -> { m_initialLoading = false; m_loadingError = true; updateGrid(true); return null; })
		);
	}

	@Override
	protected void doUpdateGrid(boolean fullUpdate)
	{
		// On a full update the header lists are rebuilt from the provider before the header areas
		// reload, so the areas read the new lists.
		if (fullUpdate)
		{
			updateColumnHeaderViews();
			updateRowHeaderViews();
	
			m_horizontalHeaderAreaView.updateData();
			m_verticalHeaderAreaView.updateData();
		}
		else
		{
			// A partial update keeps the existing header lists; only the row header area is laid
			// out again.
			m_verticalHeaderAreaView.requestLayout();
		}

		// The content area and any summary views present receive the same full or partial flag.
		m_contentAreaView.updateData(fullUpdate);

		if (m_horizontalAxisSummaryHeaderView != null)
		{
			m_horizontalAxisSummaryHeaderView.updateData(fullUpdate);
		}
		if (m_verticalAxisSummaryHeaderView != null)
		{
			m_verticalAxisSummaryHeaderView.updateData(fullUpdate);
		}
		if (m_axisIntersectionHeaderView != null)
		{
			m_axisIntersectionHeaderView.updateData(fullUpdate);
		}
		if (m_horizontalSummaryHeaderAreaView != null)
		{
			m_horizontalSummaryHeaderAreaView.updateData(fullUpdate);
		}
		if (m_verticalSummaryHeaderAreaView != null)
		{
			m_verticalSummaryHeaderAreaView.updateData(fullUpdate);
		}

		requestLayout();
	}

	public void reloadGrid()
	{
		// This runs the provider setup again; the header lists are rebuilt only once the promise
		// settles.
		startLoading();
	}

	public void refreshItems()
	{
		// A partial update refreshes the content and summaries but keeps the current column and
		// row lists.
		updateGrid(false);
	}
	
	public void refreshItemsForRange(DataGridCellRef<ColumnIdentifierT, RowIdentifierT> start, DataGridCellRef<ColumnIdentifierT, RowIdentifierT> end)
	{
		// Update the whole grid; the given range is not used.
		updateGrid(false); 
	}

	private void updateDataGridItemConfig(N4dataGridItemConfig config)
	{
		if (m_gridItemConfig != config)
		{
			m_gridItemConfig = config;

			N4ViewOptions options = getViewOptions();
			// The content size config is looked up from the view options by the item config's
			// content size.
			N4ContentSizeConfig contentSizeConfig = options.getContentSizeConfig(config.get_contentSize());
			
			// Value sizes 1, 2 and 3 select the S, M and L item entries; for example, value size 2
			// takes the data and summary items from the M entry. Any other value leaves both
			// configs unchanged, but the view is still invalidated below.
			switch (config.get_valueSize())
			{
				case 1:
					{
						N4ContentSizeConfig.N4ComponentsConfig.N4DataGridItemsConfig.N4SConfig sConfig = contentSizeConfig.get_Components().get_DataGridItems().get_S();
						updateDataGridDataItemConfig(sConfig.get_DataItem());
						updateDataGridSummaryItemConfig(sConfig.get_SummaryItem());
					}
					break;

				case 2:
					{
						N4ContentSizeConfig.N4ComponentsConfig.N4DataGridItemsConfig.N4MConfig mConfig = contentSizeConfig.get_Components().get_DataGridItems().get_M();
						updateDataGridDataItemConfig(mConfig.get_DataItem());
						updateDataGridSummaryItemConfig(mConfig.get_SummaryItem());
					}
					break;

				case 3:
					{
						N4ContentSizeConfig.N4ComponentsConfig.N4DataGridItemsConfig.N4LConfig lConfig = contentSizeConfig.get_Components().get_DataGridItems().get_L();
						updateDataGridDataItemConfig(lConfig.get_DataItem());
						updateDataGridSummaryItemConfig(lConfig.get_SummaryItem());
					}
					break;
			}

			invalidateAllAreas();
		}
	}

	protected void updateGridHeaderArea(N4DataGridType.N4HeaderAreaConfig config)
	{
		if (m_gridHeaderAreaConfig != config)
		{
			m_gridHeaderAreaConfig = config;

			// Each applyStates call gets a fresh N4States holding only its own axis state, so one
			// shared header config yields two separate axis configs.
			N4States horizontalStates = new N4States();
			horizontalStates.addState(2199023255552L);
			m_horizontalHeaderAreaConfig = config.applyStates(horizontalStates);

			N4States verticalStates = new N4States();
			verticalStates.addState(1099511627776L);
			m_verticalHeaderAreaConfig = config.applyStates(verticalStates);

			// The whole header area could need update
			invalidateAllAreas();
		}
	}

	public void updateDataGridDataItemConfig(N4DataGridDataItemType config)
	{
		// This is a reference comparison with assignment only; it triggers no invalidation because
		// updateDataGridItemConfig invalidates after calling it.
		if (m_dataGridDataItemConfig != config)
		{
			m_dataGridDataItemConfig = config;
		}
	}

	public N4DataGridDataItemType getDataGridDataItemConfig()
	{
		return m_dataGridDataItemConfig;
	}

	public void updateDataGridSummaryItemConfig(N4DataGridSummaryItemType config)
	{
		// This is a reference comparison with assignment only; it triggers no invalidation because
		// updateDataGridItemConfig invalidates after calling it.
		if (m_dataGridSummaryItemConfig != config)
		{
			m_dataGridSummaryItemConfig = config;
		}
	}

	public N4DataGridSummaryItemType getDataGridSummaryItemConfig()
	{
		return m_dataGridSummaryItemConfig;
	}

	public void setDataGridTotalSummaries(DataGrid<ColumnIdentifierT, RowIdentifierT, CellValueT> grid, DataGridSummaryConfig<ColumnIdentifierT, RowIdentifierT, CellValueT> summaryConfig)
	{
		// A null summary config counts as NONE on both axes, which removes every summary view.
		Context context = getContext();
		boolean updateRequired = false;

		GridSummaryType verticalAxisSummaryType = GridSummaryType.NONE;
		GridSummaryType horizontalAxisSummaryType = GridSummaryType.NONE;

		if (summaryConfig != null)
		{
			// The row total type drives the vertical-axis views and the column total type drives
			// the horizontal-axis views. For example, a row type with a NONE column type keeps the
			// two vertical views and removes the horizontal ones and the intersection.
			verticalAxisSummaryType = summaryConfig.rowTotalSummaryType;
			horizontalAxisSummaryType = summaryConfig.columnTotalSummaryType;
		}

		// ---

		if (verticalAxisSummaryType != GridSummaryType.NONE)
		{
			if (m_verticalAxisSummaryHeaderView == null)
			{
				m_verticalAxisSummaryHeaderView = new N4DataGridAxisSummaryHeaderView<>(context, this, false);
				// Only the vertical axis summary header takes the multiline setting, and it reads
				// it from the grid argument rather than from m_api.
				m_verticalAxisSummaryHeaderView.setMultiLine(grid.useMultilineColumnHeaders);
				addView(m_verticalAxisSummaryHeaderView);
				updateRequired = true;
			}

			if (m_verticalSummaryHeaderAreaView == null)
			{
				m_verticalSummaryHeaderAreaView = new N4DataGridSummaryHeaderAreaView<>(context, this, false);
				addView(m_verticalSummaryHeaderAreaView);
				updateRequired = true;
			}
		}
		else
		{
			if (m_verticalAxisSummaryHeaderView != null)
			{
				removeView(m_verticalAxisSummaryHeaderView);
				m_verticalAxisSummaryHeaderView = null;
			}

			if (m_verticalSummaryHeaderAreaView != null)
			{
				removeView(m_verticalSummaryHeaderAreaView);
				m_verticalSummaryHeaderAreaView = null;
			}
		}

		// ---

		if (horizontalAxisSummaryType != GridSummaryType.NONE)
		{
			if (m_horizontalAxisSummaryHeaderView == null)
			{
				m_horizontalAxisSummaryHeaderView = new N4DataGridAxisSummaryHeaderView<>(context, this, true);
				addView(m_horizontalAxisSummaryHeaderView);
				updateRequired = true;
			}

			if (m_horizontalSummaryHeaderAreaView == null)
			{
				m_horizontalSummaryHeaderAreaView = new N4DataGridSummaryHeaderAreaView<>(context, this, true);
				addView(m_horizontalSummaryHeaderAreaView);
				updateRequired = true;
			}
		}
		else
		{
			if (m_horizontalAxisSummaryHeaderView != null)
			{
				removeView(m_horizontalAxisSummaryHeaderView);
				m_horizontalAxisSummaryHeaderView = null;
			}

			if (m_horizontalSummaryHeaderAreaView != null)
			{
				removeView(m_horizontalSummaryHeaderAreaView);
				m_horizontalSummaryHeaderAreaView = null;
			}
		}

		// ---

		if (verticalAxisSummaryType != GridSummaryType.NONE && horizontalAxisSummaryType != GridSummaryType.NONE)
		{
			if (m_axisIntersectionHeaderView == null)
			{
				m_axisIntersectionHeaderView = new N4DataGridAxisIntersectionHeaderView<>(context, this);
				addView(m_axisIntersectionHeaderView);
				updateRequired = true;
			}
		}
		else
		{
			if (m_axisIntersectionHeaderView != null)
			{
				removeView(m_axisIntersectionHeaderView);
				m_axisIntersectionHeaderView = null;
			}
		}

		// Only adding a view sets updateRequired, so requestUpdateConfig runs when a new view
		// needs its config; removals alone do not trigger it.
		if (updateRequired)
		{
			requestUpdateConfig();
		}
	}

	// --- content area API ---

	@Override
	protected boolean hasMultilineColumnHeader()
	{
		// This reads m_api directly, so it requires setAPI to have run.
		return m_api.useMultilineColumnHeaders;
	}

	@Override
	protected boolean hasColumnGroupHeader()
	{
		return m_api.useGroupedColumnHeaders;
	}

	@Override
	protected boolean hasRowGroupHeader()
	{
		return m_api.useGroupedRowHeaders;
	}

	@Override
	protected int getMinColumnWidth()
	{
		return m_minColumnWidth;
	}

	@Override
	public N4GridHeaderAreaType getHorizontalGridHeaderAreaConfig()
	{
		return m_horizontalHeaderAreaConfig;
	}

	@Override
	public N4GridHeaderAreaType getVerticalGridHeaderAreaConfig()
	{
		return m_verticalHeaderAreaConfig;
	}

	@Override
	public N4GridHeaderElementType getHorizontalGridHeaderElement()
	{
		// This throws if the header area config has not yet been applied by onUpdateConfig,
		// because the axis config is still null.
		return m_horizontalHeaderAreaConfig.get_Header();
	}

	@Override
	public N4GridHeaderElementType getVerticalGridHeaderElement()
	{
		return m_verticalHeaderAreaConfig.get_Header();
	}

	@Override
	public N4DataGridHeaderAreaView<ColumnIdentifierT, RowIdentifierT, CellValueT> getHorizontalGridHeaderAreaView()
	{
		return m_horizontalHeaderAreaView;
	}

	@Override
	public N4DataGridHeaderAreaView<ColumnIdentifierT, RowIdentifierT, CellValueT> getVerticalGridHeaderAreaView()
	{
		return m_verticalHeaderAreaView;
	}

	@Override
	public N4DataGridContentView<ColumnIdentifierT, RowIdentifierT, CellValueT> getContentAreaView()
	{
		return m_contentAreaView;
	}

	@Override
	public View getHorizontalSummaryAreaView()
	{
		// Each summary view getter returns null when its axis has no summary type.
		return m_horizontalSummaryHeaderAreaView;
	}

	@Override
	public View getVerticalSummaryAreaView()
	{
		return m_verticalSummaryHeaderAreaView;
	}

	@Override
	public View getVerticalAxisSummaryHeaderView()
	{
		return m_verticalAxisSummaryHeaderView;
	}

	@Override
	public View getHorizontalAxisSummaryHeaderView()
	{
		return m_horizontalAxisSummaryHeaderView;
	}

	@Override
	public View getAxisIntersectionSummaryView()
	{
		return m_axisIntersectionHeaderView;
	}

	@Override
	public List<N4ColumnData<ColumnIdentifierT>> getColumnHeaders()
	{
		return m_columnData;
	}

	@Override
	public List<N4RowData<RowIdentifierT>> getRowHeaders()
	{
		return m_rowData;
	}

	@Override
	public void onHeaderClick(N4HeaderData headerData, N4GridHeaderAreaBaseView<?> headerAreaView)
	{
		// The clicked area decides the cast: horizontal area data holds column data and vertical
		// area data holds row data. Clicks from any other area are ignored.
		if (headerAreaView == m_horizontalHeaderAreaView)
		{
			ColumnIdentifierT columnID = ((N4ColumnData<ColumnIdentifierT>)headerData).columnID;

			m_api.delegate.handleColumnHeaderActivation(m_api, columnID);
		}
		else if (headerAreaView == m_verticalHeaderAreaView)
		{
			RowIdentifierT rowID = ((N4RowData<RowIdentifierT>)headerData).rowID;

			m_api.delegate.handleRowHeaderActivation(m_api, rowID);
		}
	}

	@Override
	public void onGroupHeaderClick(N4GroupHeaderData headerData, N4GridHeaderAreaBaseView<?> headerAreaView)
	{
		if (headerAreaView == m_horizontalHeaderAreaView)
		{
			// Both axes route to the same delegate call with the group's ID.
			m_api.delegate.handleGroupHeaderActivation(m_api, headerData.groupdID);
		}
		else if (headerAreaView == m_verticalHeaderAreaView)
		{
			m_api.delegate.handleGroupHeaderActivation(m_api, headerData.groupdID);
		}
	}

	public int getRowHeightForSingleLineElements()
	{
		return m_rowHeightForSingleLineElements;
	}

	// --- data source notifications ---

	protected void updateColumnHeaderViews()
	{
		// This walks column indices from 0 until impl_getColumnID returns null, so the provider
		// must return null past the last column or the loop does not end.
		m_columnData.clear();
	
		// The header area is told its content changed before the list is refilled.
		m_horizontalHeaderAreaView.updateContent();

		N4GroupHeaderData currentGroupHeader = null;
		N4ColumnData<ColumnIdentifierT> lastColumn = null;
	
		for (int i = 0; ; ++i)
		{
			ColumnIdentifierT columnID = m_dataProvider.impl_getColumnID(i);
			if (columnID != null)
			{
				GridHeaderInfo columnInfo = m_api.delegate.getHeaderInfoForColumn(m_api, columnID);
	
				// A new group header starts when grouping is on and the group ID differs from the
				// current one. For example, IDs A, A, B, null put columns 0 and 1 in group A and
				// mark column 1 as the group end, while columns 2 and 3 share group B. With
				// grouping off, every column's group header stays null.
				if (m_api.useGroupedColumnHeaders && columnInfo.headerGroupID != null)
				{
					if (currentGroupHeader == null || !StringHelper.equals(currentGroupHeader.groupdID, columnInfo.headerGroupID))
					{
						currentGroupHeader = new N4GroupHeaderData();
						currentGroupHeader.groupdID = columnInfo.headerGroupID;
						currentGroupHeader.groupHeaderInfo = m_api.delegate.getInfoForHeaderGroup(m_api, columnInfo.headerGroupID);

						if (lastColumn != null)
						{
							lastColumn.isEndGroup = true;
						}
					}
				}
	
				N4ColumnData<ColumnIdentifierT> column = new N4ColumnData<ColumnIdentifierT>();
				column.columnID = columnID;
				column.groupHeader = currentGroupHeader;
				column.gridHeaderInfo = columnInfo;
	
				m_columnData.add(column);

				lastColumn = column;
			}
			else
			{
				break;
			}
		}
	}
	
	protected void updateRowHeaderViews()
	{
		// This mirrors the column rebuild: indices run from 0 until impl_getRowID returns null,
		// and consecutive rows with the same group ID share one group header.
		m_rowData.clear();
	
		m_verticalHeaderAreaView.updateContent();

		N4GroupHeaderData currentGroupHeader = null;
		N4RowData<RowIdentifierT> lastRow = null;
	
		for (int i = 0; ; ++i)
		{
			RowIdentifierT rowID = m_dataProvider.impl_getRowID(i);
			if (rowID != null)
			{
				GridHeaderInfo rowInfo = m_api.delegate.getHeaderInfoForRow(m_api, rowID);
	
				if (m_api.useGroupedRowHeaders && rowInfo.headerGroupID != null)
				{
					// A change of group ID marks the previous row as the end of its group; rows
					// without a group ID keep the current group.
					if (currentGroupHeader == null || !StringHelper.equals(currentGroupHeader.groupdID, rowInfo.headerGroupID))
					{
						currentGroupHeader = new N4GroupHeaderData();
						currentGroupHeader.groupdID = rowInfo.headerGroupID;
						currentGroupHeader.groupHeaderInfo = m_api.delegate.getInfoForHeaderGroup(m_api, rowInfo.headerGroupID);

						if (lastRow != null)
						{
							lastRow.isEndGroup = true;
						}
					}
				}
	
				N4RowData<RowIdentifierT> row = new N4RowData<RowIdentifierT>();
				row.rowID = rowID;
				row.groupHeader = currentGroupHeader;
				row.gridHeaderInfo = rowInfo;
	
				m_rowData.add(row);

				lastRow = row;
			}
			else
			{
				break;
			}
		}
	}

	public ArrayList<N4ColumnData<ColumnIdentifierT>> getColumnData()
	{
		// This returns the same list object as getColumnHeaders, typed as ArrayList.
		return m_columnData;
	}

	public ArrayList<N4RowData<RowIdentifierT>> getRowData()
	{
		return m_rowData;
	}

	// --- internal ---

	@Override
	protected void onUpdateStates(N4BoxType boxType, N4States states)
	{
		N4DataGridType dataGridConfig = (N4DataGridType)boxType;

		// Each of the nine item sizes adds its own state value, and the value size then adds one
		// more, before the base class adds its own states.
		switch (m_itemSize)
		{
			case XXXS:
				states.addState(1099511627776L);
				break;
			case XXS:
				states.addState(2199023255552L);
				break;
			case XS:
				states.addState(3298534883328L);
				break;
			case S:
				states.addState(4398046511104L);
				break;
			case M:
				states.addState(5497558138880L);
				break;
			case L:
				states.addState(6597069766656L);
				break;
			case XL:
				states.addState(7696581394432L);
				break;
			case XXL:
				states.addState(8796093022208L);
				break;
			case XXXL:
				states.addState(9895604649984L);
				break;
		}

		switch (m_itemContentSize)
		{
			case S:
				states.addState(17592186044416L);
				break;
			case M:
				states.addState(35184372088832L);
				break;
			case L:
				states.addState(52776558133248L);
				break;
		}

		super.onUpdateStates(dataGridConfig, states);
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxType)
	{
		N4DataGridType dataGridConfig = (N4DataGridType)boxType;
		N4ViewOptions options = getViewOptions();

		// Sizes are scaled through the view options before caching, so getMinColumnWidth and
		// getRowHeightForSingleLineElements return scaled values.
		m_minColumnWidth = options.scale(dataGridConfig.get_minColumnWidth());
		m_rowHeightForSingleLineElements = options.scale(dataGridConfig.get_rowHeightForSingleLineElements());

		// This must run before the intersection view update below, because it sets the summary
		// item config that update reads.
		updateDataGridItemConfig(dataGridConfig.get_gridItemConfig());
		updateGridHeaderArea(dataGridConfig.get_HeaderArea());
		updateGridSummaryArea(dataGridConfig.get_SummaryArea());
		updateGridContentArea(dataGridConfig.get_ContentArea());
		updateGridLines(dataGridConfig.get_GridLines());
		// The axis summary headers share one config, while the intersection view takes the summary
		// item config instead.
		if (m_horizontalAxisSummaryHeaderView != null)
		{
			m_horizontalAxisSummaryHeaderView.updateConfig(dataGridConfig.get_AxisSummaryHeader());
		}
		if (m_verticalAxisSummaryHeaderView != null)
		{
			m_verticalAxisSummaryHeaderView.updateConfig(dataGridConfig.get_AxisSummaryHeader());
		}
		if (m_axisIntersectionHeaderView != null)
		{
			m_axisIntersectionHeaderView.updateConfig(getDataGridSummaryItemConfig());
		}

		// The grid header and maximize button views are checked for null before configuring, as
		// either may be absent.
		if (m_gridHeaderView != null)
		{
			m_gridHeaderView.updateConfig(dataGridConfig.get_GridHeader());
		}
		if (m_maximizeButtonView != null)
		{
			m_maximizeButtonView.updateConfig(dataGridConfig.get_MaximizeButton());
		}

		super.onUpdateConfig(boxType);
	}
}
