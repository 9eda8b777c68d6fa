/*
 * Serves a fixed 16-column by 48-row test grid whose headers, cells and summaries are all computed
 * from the integer row and column keys. getContent builds the DataGrid with keys 1 to 16 and 1 to
 * 48, turns on grouped headers and per-item totals, and registers this controller as both the cell
 * delegate and the summary delegate. The grid then calls back into the methods here to label
 * headers and render each cell. A private header delegate adds a year stepper above the grid; it
 * keeps its own counter and does not touch the grid data.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.GridContent;
import com.n4.framework.ui_api.ui.data.SingleLineValueData;
import com.n4.framework.ui_api.ui.data.percentagebasedsplit.PercentageBasedSplitBlock;
import com.n4.framework.ui_api.ui.data.percentagebasedsplit.PercentageBasedSplitBlockStrength;
import com.n4.framework.ui_api.ui.data.percentagebasedsplit.PercentageBasedSplitData;
import com.n4.framework.ui_api.ui.grids.GridCellDisplayValue;
import com.n4.framework.ui_api.ui.grids.GridGroupHeaderInfo;
import com.n4.framework.ui_api.ui.grids.GridHeaderInfo;
import com.n4.framework.ui_api.ui.grids.GridSummaryType;
import com.n4.framework.ui_api.ui.grids.data.DataGridCellRef;
import com.n4.framework.ui_api.ui.grids.data.DataGridDelegate;
import com.n4.framework.ui_api.ui.grids.data.content.DataGrid;
import com.n4.framework.ui_api.ui.grids.data.providers.DataGridDataProvider;
import com.n4.framework.ui_api.ui.grids.data.summaries.DataGridSummaryConfig;
import com.n4.framework.ui_api.ui.grids.data.summaries.DataGridSummaryDelegate;
import com.n4.framework.ui_api.ui.grids.header.GridHeader;
import com.n4.framework.ui_api.ui.grids.header.GridHeaderDelegate;

import java.util.ArrayList;

public class N4TestDataGridController extends ContentViewController implements DataGridDelegate<Integer, Integer, Integer>, DataGridSummaryDelegate<Integer, Integer, Integer> {

	private static final long serialVersionUID = 3388233960499277887L;

	/**
	 * Only the title is set here; getContent builds a new grid on every call.
	 */
	public N4TestDataGridController() {
		title = "Test DataGrid";
	}

	@Override
	public Promise<Void, ?> setup() {
		// Nothing is loaded in advance, so setup hands back Promise.when(null) straight away.
		return Promise.when(null);
	}

	@Override
	public GridHeaderInfo getHeaderInfoForColumn(DataGrid<Integer, Integer, Integer> dataGrid, Integer column) {
		GridHeaderInfo gridHeaderInfo = new GridHeaderInfo();
		int c = column.intValue();
		// Columns fall into lettered groups of three by integer division plus 65, the char code of
		// 'A'. Column 1 gives 1/3 = 0, so 'A'; column 3 gives 1, so 'B'; column 16 gives 5, so
		// 'F'. Because keys start at 1, the first group holds only columns 1 and 2.
		gridHeaderInfo.headerGroupID = "Group " + String.valueOf((char) ((c / 3) + 65));
		gridHeaderInfo.label = new StructuredText("Column " + String.valueOf(c));
		return gridHeaderInfo;
	}

	@Override
	public GridHeaderInfo getHeaderInfoForRow(DataGrid<Integer, Integer, Integer> dataGrid, Integer row) {
		GridHeaderInfo gridHeaderInfo = new GridHeaderInfo();
		int r = row.intValue();
		// Rows are grouped in tens by integer division: rows 1 to 9 form Group 0, rows 10 to 19
		// form Group 1, and rows 40 to 48 form Group 4.
		gridHeaderInfo.headerGroupID = "Group " + String.valueOf(r / 10);
		gridHeaderInfo.label = new StructuredText("Row " + String.valueOf(r));
		return gridHeaderInfo;
	}

	@Override
	public GridGroupHeaderInfo getInfoForHeaderGroup(DataGrid<Integer, Integer, Integer> dataGrid, String s) {
		GridGroupHeaderInfo gridGroupHeaderInfo = new GridGroupHeaderInfo();
		// Whatever group ID string arrives becomes the label unchanged, so row and column groups
		// are told apart only by their text, such as "Group A" versus "Group 0".
		gridGroupHeaderInfo.label = new StructuredText(s);
		return gridGroupHeaderInfo;
	}

	@Override
	public GridCellDisplayValue getDisplayValueForCell(DataGrid<Integer, Integer, Integer> dataGrid, DataGridCellRef<Integer, Integer> item,
			Integer integer) {
		int column = item.column.intValue();
		int row = item.row.intValue();
		// Only four cells get special renderings: row 1, columns 1 and 2 show percentage splits,
		// and row 2, columns 1 and 2 show styled boxes. Every other cell falls through to the
		// plain text at the end.
		if (row == 1) {
			if (column == 1) {
				PercentageBasedSplitData data = new PercentageBasedSplitData();
				PercentageBasedSplitBlock block = new PercentageBasedSplitBlock();
				// A single green block from start 0 to end 100 covers the whole bar.
				block.statusLevel = StatusLevel.GREEN;
				block.start = 0;
				block.end = 100;
				block.primaryInfo = "Primary";
				data.blocks.add(block);

				return GridCellDisplayValue.createPercentageBasedSplitValue(data);
			} else if (column == 2) {
				PercentageBasedSplitData data = new PercentageBasedSplitData();
				PercentageBasedSplitBlock block = new PercentageBasedSplitBlock();
				// Two blocks are used: a green emphasised block from 0 to 40 and a red
				// de-emphasised block from 50 to 90. No block covers 40 to 50 or 90 to 100.
				block.statusLevel = StatusLevel.GREEN;
				block.start = 0;
				block.end = 40;
				block.primaryInfo = "Primary";
				block.secondaryInfo = "Secondary";
				block.strength = PercentageBasedSplitBlockStrength.EMPHASISED;
				data.blocks.add(block);

				block = new PercentageBasedSplitBlock();
				block.statusLevel = StatusLevel.RED;
				block.start = 50;
				block.end = 90;
				block.primaryInfo = "Primary";
				block.secondaryInfo = "Secondary";
				block.strength = PercentageBasedSplitBlockStrength.DEEMPHASISED;
				data.blocks.add(block);
				return GridCellDisplayValue.createPercentageBasedSplitValue(data);
			}
		} else if (row == 2) {
			if (column == 1) {
				// A styled box with only a green status and no highlight.
				return GridCellDisplayValue.createStyledBoxValue(StatusLevel.GREEN, HighlightColor.NONE);
			} else if (column == 2) {
				// The four-argument form takes a second status and highlight pair, here
				// StatusLevel.NONE with HighlightColor.GOLDEN.
				return GridCellDisplayValue.createStyledBoxValue(StatusLevel.GREEN, HighlightColor.NONE, StatusLevel.NONE, HighlightColor.GOLDEN);
			}
		}
		SingleLineValueData data = new SingleLineValueData();
		// The fallback text puts the column first, so row 5, column 12 reads "12 / 5".
		data.value = new StructuredText(String.valueOf(item.column.intValue()) + " / " + String.valueOf(item.row.intValue()));
		return GridCellDisplayValue.createSingleLineValue(data);
	}

	private static Integer getCellValueData(DataGridCellRef<Integer, Integer> item) {
		// This is the raw cell value fed to the data provider in getContent: row times 1000 plus
		// column. Row 3, column 7 gives 3007, and values stay distinct per cell while columns stay
		// below 1000.
		return item.row.intValue() * 1000 + item.column.intValue();
	}

	@Override
	public GridHeaderInfo getHeaderInfoForRowTotalSummaries(DataGrid<Integer, Integer, Integer> dataGrid) {
		GridHeaderInfo gridHeaderInfo = new GridHeaderInfo();
		gridHeaderInfo.label = new StructuredText("Total Row");
		return gridHeaderInfo;
	}

	@Override
	public GridCellDisplayValue getSummaryValueForRowTotal(DataGrid<Integer, Integer, Integer> dataGrid, Integer row, Iterable<Integer> iterable,
			boolean isForRow) {
		SingleLineValueData data = new SingleLineValueData();
		// Row and column totals show only a caption with the key, not anything computed from the
		// iterable.
		data.value = new StructuredText("Row Total for " + row);
		return GridCellDisplayValue.createSingleLineValue(data);
	}

	@Override
	public GridHeaderInfo getHeaderInfoForColumnTotalSummaries(DataGrid<Integer, Integer, Integer> dataGrid) {
		GridHeaderInfo gridHeaderInfo = new GridHeaderInfo();
		gridHeaderInfo.label = new StructuredText("Total Column");
		return gridHeaderInfo;
	}

	@Override
	public GridCellDisplayValue getSummaryValueForColumnTotal(DataGrid<Integer, Integer, Integer> dataGrid, Integer column, Iterable<Integer> iterable,
			boolean isForRow) {
		SingleLineValueData data = new SingleLineValueData();
		data.value = new StructuredText("Column Total for " + column);
		return GridCellDisplayValue.createSingleLineValue(data);
	}

	@Override
	public GridCellDisplayValue getSummaryValueForTotalIntersection(DataGrid<Integer, Integer, Integer> dataGrid, Iterable<Integer> iterable, boolean isForRow) {
		SingleLineValueData data = new SingleLineValueData();
		data.value = new StructuredText("Intersection");
		return GridCellDisplayValue.createSingleLineValue(data);
	}

	@Override
	public GridCellDisplayValue getSummaryValueForColumnGroupTotal(DataGrid<Integer, Integer, Integer> dataGrid, String s, Iterable<Integer> iterable,
			boolean b) {
		return null;
	}

	@Override
	public GridCellDisplayValue getSummaryValueForRowGroupTotal(DataGrid<Integer, Integer, Integer> grid, String s, Iterable<Integer> iterable, boolean b) {
		return null;
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities flavor, ContentSwitcherTab tab) {
		DataGrid<Integer, Integer, Integer> grid = new DataGrid<>();
		// Both header axes are grouped, which is what the headerGroupID values set in the two
		// header methods are for.
		grid.useGroupedColumnHeaders = true;
		grid.useGroupedRowHeaders = true;

		// Keys are 1-based (columns 1 to 16, rows 1 to 48), which the grouping arithmetic in the
		// header methods relies on for its group boundaries.
		ArrayList<Integer> columns = new ArrayList<>(16);
		for (int i = 0; i < 16; i++) {
			columns.add(Integer.valueOf(i + 1));
		}
		ArrayList<Integer> rows = new ArrayList<>(48);
		for (int i = 0; i < 48; i++) {
			rows.add(Integer.valueOf(i + 1));
		}

		DataGridSummaryConfig<Integer, Integer, Integer> summaryConfig = new DataGridSummaryConfig<>();
		// PER_ITEM totals on both axes, with this controller as summary delegate, are what the
		// total row, total column and intersection methods above serve.
		summaryConfig.columnTotalSummaryType = GridSummaryType.PER_ITEM;
		summaryConfig.rowTotalSummaryType = GridSummaryType.PER_ITEM;

		summaryConfig.delegate = this;

		// Each cell's raw value comes from getCellValueData, while its rendering comes from
		// getDisplayValueForCell through grid.delegate.
		grid.dataProvider = DataGridDataProvider.createFromCellValueProvider(item -> N4TestDataGridController.getCellValueData(item), columns, rows);
		grid.summaryConfig = summaryConfig;
		grid.delegate = this;

		GridHeader header = new GridHeader();
		// A new header delegate is made on each getContent call, so its year counter starts again
		// at 2017 whenever the content is rebuilt.
		header.delegate = new TestGridHeaderDelegate();

		grid.header = header;
		GridContent content = new GridContent();
		content.grid = grid;
		return content;
	}

	/**
	 * The year stepper is bounded to 2000 through 2017 and starts at the upper end, so at first
	 * only stepping back is possible. The handlers change the counter without checking bounds; the
	 * limits live only in hasPrevious and hasNext.
	 */
	private static final class TestGridHeaderDelegate implements GridHeaderDelegate {

		private int m_currentYear = 2017;

		@Override
		public String getCurrentTitle(GridHeader header) {
			return String.valueOf(m_currentYear);
		}

		@Override
		public boolean hasPrevious(GridHeader header) {
			return m_currentYear > 2000;
		}

		@Override
		public boolean hasNext(GridHeader header) {
			return m_currentYear < 2017;
		}

		@Override
		public void handlePrevious(GridHeader header) {
			m_currentYear--;
		}

		@Override
		public void handleNext(GridHeader header) {
			m_currentYear++;
		}
	}
}
