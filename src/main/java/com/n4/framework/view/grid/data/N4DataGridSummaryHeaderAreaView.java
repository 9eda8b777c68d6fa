/*
 * Builds and lays out a row or column of summary cells for a data grid: in horizontal mode one
 * item per column, showing a column total, and in vertical mode one item per row, showing a row
 * total. The values come from the grid API's summary config delegate. updateData either rebuilds
 * all children through updateViews or only pushes new values into the existing items through
 * updateValues. The second path relies on m_itemViews still matching the current columns or rows
 * in order. Measuring, layout and drawing then follow the content area's column width, row heights
 * and group ends, so each item lines up with its column or row.
 */
package com.n4.framework.view.grid.data;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.ui_api.ui.grids.GridCellDisplayValue;
import com.n4.framework.ui_api.ui.grids.data.content.DataGrid;
import com.n4.framework.ui_api.ui.grids.data.summaries.DataGridSummaryConfig;
import com.n4.framework.uidl.generated.N4DataGridSummaryItemType;
import com.n4.framework.view.grid.N4GridContentBaseView;
import com.n4.framework.view.grid.N4GridSummaryAreaBaseView;

import java.util.ArrayList;
import java.util.List;

public class N4DataGridSummaryHeaderAreaView<ColumnIdentifierT, RowIdentifierT, CellValueT> extends N4GridSummaryAreaBaseView<N4DataGridView<ColumnIdentifierT, RowIdentifierT, CellValueT>> 
{
	/**
	 * Item views in column or row order; position i here is used as the column or row index in
	 * updateValues, onMeasure and onLayout.
	 */
	private ArrayList<N4DataGridSummaryItemView> m_itemViews = new ArrayList<N4DataGridSummaryItemView>(16);
	
	public N4DataGridSummaryHeaderAreaView(Context context, N4DataGridView<ColumnIdentifierT, RowIdentifierT, CellValueT> gridView, boolean isHorizontal) 
	{
		super(context, gridView, isHorizontal);
	}
	
	/**
	 * Layout is requested on both paths; true recreates every item, false keeps the items and only
	 * replaces their data.
	 */
	public void updateData(boolean validateUIElements)
	{
		requestLayout();
		
		if(validateUIElements)
			updateViews();
		else
			updateValues();
	}

	public void updateViews()
	{
		// Children and m_itemViews are cleared together so the list keeps matching the child
		// views.
		removeAllViews();
		m_itemViews.clear();
		
		Context context = this.getContext();

		DataGrid<ColumnIdentifierT, RowIdentifierT, CellValueT> gridAPI = getGridView().getAPI();
		final DataGridSummaryConfig<ColumnIdentifierT, RowIdentifierT, CellValueT> summaryConfig = gridAPI.summaryConfig;
		
		if (m_horizontal) 
		{
			List<N4DataGridView.N4ColumnData<ColumnIdentifierT>> columnHeaders = getGridView().getColumnHeaders();
			// The position counter, not the column ID, selects which column's cell values are read
			// from the content area.
			int columnIndex = 0;
			for (N4DataGridView.N4ColumnData<ColumnIdentifierT> column : columnHeaders) 
			{
				List<CellValueT> cellValues = getGridView().getContentAreaView().getCellValues(columnIndex);
				GridCellDisplayValue displayValue = summaryConfig.delegate.getSummaryValueForColumnTotal(gridAPI, column.columnID, cellValues, true);
				N4DataGridSummaryItemView summaryItemView = new N4DataGridSummaryItemView(context);
				summaryItemView.setData(displayValue);
				addView(summaryItemView);
				m_itemViews.add(summaryItemView);
				++columnIndex;
			}
		} 
		else 
		{
			List<N4DataGridRowInfo<ColumnIdentifierT, RowIdentifierT, CellValueT>> rowInfos = getGridView().getContentAreaView().getRowInfos();
			// A vertical area with null or empty row infos ends up with no items at all.
			if ((rowInfos != null) && (rowInfos.size() > 0)) 
			{
				for (N4DataGridRowInfo<ColumnIdentifierT, RowIdentifierT, CellValueT> rowInfo : rowInfos) 
				{
					List<CellValueT> cellValues = getGridView().getContentAreaView().getRowValues(rowInfo);
					
					final GridCellDisplayValue displayValue = summaryConfig.delegate.getSummaryValueForRowTotal(gridAPI, rowInfo.rowID, cellValues, true);
					N4DataGridSummaryItemView summaryItemView = new N4DataGridSummaryItemView(context);
					summaryItemView.setData(displayValue);
					addView(summaryItemView);
					m_itemViews.add(summaryItemView);
				}
			}
		}
	}

	public void updateValues()
	{
		DataGrid<ColumnIdentifierT, RowIdentifierT, CellValueT> gridAPI = getGridView().getAPI();
		final DataGridSummaryConfig<ColumnIdentifierT, RowIdentifierT, CellValueT> summaryConfig = gridAPI.summaryConfig;
		
		List<N4DataGridRowInfo<ColumnIdentifierT, RowIdentifierT, CellValueT>> rowInfos = getGridView().getContentAreaView().getRowInfos();
		// Horizontal mode always refreshes; vertical mode refreshes only when rows exist, because
		// the row loop would otherwise iterate a null list.
		if (m_horizontal || ((rowInfos != null) && (rowInfos.size() > 0))) 
		{
			int index = 0;
			
			if (m_horizontal) 
			{
				List<N4DataGridView.N4ColumnData<ColumnIdentifierT>> columnHeaders = getGridView().getColumnHeaders();
				
				for (N4DataGridView.N4ColumnData<ColumnIdentifierT> column : columnHeaders) 
				{
					final List<CellValueT> cellValues = getGridView().getContentAreaView().getCellValues(index);
					final GridCellDisplayValue displayValue = summaryConfig.delegate.getSummaryValueForColumnTotal(gridAPI, column.columnID, cellValues, true);

					// Relies on updateViews having created one item per column in this same order.
					m_itemViews.get(index).setData(displayValue);
					++index;
				}
			}
			else
			{
				for (N4DataGridRowInfo<ColumnIdentifierT, RowIdentifierT, CellValueT> rowInfo : rowInfos) 
				{
					final List<CellValueT> cellValues = getGridView().getContentAreaView().getRowValues(rowInfo);
					final GridCellDisplayValue displayValue = summaryConfig.delegate.getSummaryValueForRowTotal(gridAPI, rowInfo.rowID, cellValues, true);

					// Same precondition as the column case: one existing item per row, in row
					// order.
					m_itemViews.get(index).setData(displayValue);
					index++;
				}
			}
		}
	}

	// View override functions:
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		final N4DataGridView<ColumnIdentifierT, RowIdentifierT, CellValueT> gridView = getGridView();
		final int horizontalGroupLineThickness = gridView.getHorizontalGroupLineThickness();
		final int horizontalGridLineThickness = gridView.getHorizontalGridLineThickness();
		final int verticalGridLineThickness = gridView.getVerticalGridLineThickness();
		final N4GridContentBaseView contentAreaView = gridView.getContentAreaView();

		int desiredWidth = 0;
		int desiredHeight = 0;

		final int desiredCellWidth = gridView.getColumnWidth();

		final N4DataGridSummaryItemType itemType = getGridView().getDataGridSummaryItemConfig();

		ArrayList<N4DataGridSummaryItemView> itemViews = m_itemViews;

		if (m_horizontal)
		{
			int desiredCellHeight = gridView.getRowHeightForSingleLineElements();

			int childWidthSpec = MeasureSpec.makeMeasureSpec(desiredCellWidth, MeasureSpec.EXACTLY);
			int childHeightSpec = heightMeasureSpec;

			// Worked example: item heights 20, 30, 25 on the first pass set desiredHeight to 20
			// with no flag, then 30 with a flag, and 25 sets the flag again; the second pass
			// measures every item at exactly 30, no flag is raised, and the loop ends.
			int childIndex = 0;

			// re-measure all children with the tallest height until no child grows any further
			while (true)
			{
				// A rerun is flagged when an item grows past an earlier nonzero height or is
				// shorter than an earlier item.
				boolean needsReMeasureAllChilds = false;

				for(N4DataGridSummaryItemView view : itemViews)
				{
					view.setMinimumHeight(desiredCellHeight);
					view.updateConfig(itemType);
					view.measure(childWidthSpec, childHeightSpec);
					int currentChildHeight = view.getMeasuredHeight();
					if (currentChildHeight > desiredHeight)
					{
						// The first item only sets the baseline height, so growth from zero never
						// forces another pass.
						needsReMeasureAllChilds = desiredHeight != 0;
						desiredHeight = currentChildHeight;
					}
					else if (currentChildHeight < desiredHeight)
					{
						needsReMeasureAllChilds = true;
					}

					// Width is the sum of item widths plus one vertical grid line between
					// neighbours, none before the first: three items of 100 with 1-pixel lines
					// give 302.
					int lineThickness = childIndex == 0 ? 0 : verticalGridLineThickness;
					desiredWidth += lineThickness;
					desiredWidth += view.getMeasuredWidth();

					++childIndex;
				}

				if (!needsReMeasureAllChilds)
					break;

				// Width is summed again from zero on each pass so it reflects only the final
				// measurement.
				childIndex = 0;
				desiredWidth = 0;

				// Later passes force every item to exactly the tallest height found so far.
				childHeightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(desiredHeight), MeasureSpec.EXACTLY);
			}
		}
		else
		{
			// Rows pass the parent's width spec through unchanged, while each item's height is
			// fixed to the content area's height for that row.
			int childWidthSpec = widthMeasureSpec;
			int childIndex = 0;
			int lineThickness = 0;
			for(N4DataGridSummaryItemView view : itemViews)
			{
				view.setInMultiLineMode(contentAreaView.hasRowMultiLineElements(childIndex));
				view.updateConfig(itemType);

				int currentCellHeight = contentAreaView.getRowHeight(childIndex);
				int childEffectiveHeightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(currentCellHeight), MeasureSpec.EXACTLY);

				view.measure(childWidthSpec, childEffectiveHeightSpec);

				// The separator is added before the next row's height and is chosen from the
				// previous row's group end, so no line follows the last row: rows of 40 and 40
				// with a 2-pixel group line between them give 82.
				desiredHeight += lineThickness;
				desiredHeight += view.getMeasuredHeight();

				lineThickness = contentAreaView.isRowGroupEnd(childIndex) ? horizontalGroupLineThickness : horizontalGridLineThickness;

				// Vertical width is the widest item, not a sum.
				int viewWidth = view.getMeasuredWidth();
				if (viewWidth > desiredWidth)
					desiredWidth = viewWidth;

				++childIndex;
			}
		}

		// resolveSize fits the computed size to the parent's measure specs.
		desiredWidth = resolveSize(desiredWidth, widthMeasureSpec);
		desiredHeight = resolveSize(desiredHeight, heightMeasureSpec);

		setMeasuredDimension(desiredWidth, desiredHeight);
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {

		final N4DataGridView<ColumnIdentifierT, RowIdentifierT, CellValueT> gridView = getGridView();
		final int horizontalGroupLineThickness = gridView.getHorizontalGroupLineThickness();
		final int horizontalGridLineThickness = gridView.getHorizontalGridLineThickness();
		final int verticalGridLineThickness = gridView.getVerticalGridLineThickness();
		final N4GridContentBaseView contentAreaView = gridView.getContentAreaView();

		ArrayList<N4DataGridSummaryItemView> itemViews = m_itemViews;

		if (m_horizontal)
		{
			// Items are placed at the fixed column width plus the thickness of the vertical line
			// after each column, not at their measured widths.
			final int desiredCellWidth = gridView.getColumnWidth();
			final int verticalGroupLineThickness = gridView.getVerticalGroupLineThickness();
			int childLeft = 0;
			int childIndex = 0;

			for(N4DataGridSummaryItemView view : itemViews)
			{
				layoutChild(view, childLeft, 0);
				childLeft += desiredCellWidth + (contentAreaView.isColumnGroupEnd(childIndex) ? verticalGroupLineThickness : verticalGridLineThickness);
				++childIndex;
			}
		}
		else
		{
			int childTop = 0;
			int childIndex = 0;
			for(N4DataGridSummaryItemView view : itemViews)
			{
				// Each row item starts where the content area's row starts: the sum of the earlier
				// row heights plus their grid or group lines.
				layoutChild(view, 0, childTop);
				childTop += contentAreaView.getRowHeight(childIndex);
				childTop += contentAreaView.isRowGroupEnd(childIndex) ? horizontalGroupLineThickness : horizontalGridLineThickness;

				++childIndex;
			}
		}

		super.onLayout(changed, l, t, r, b);
	}

	@Override
	public void onDraw(Canvas viewCanvas) {

		super.onDraw(viewCanvas);

		final N4DataGridView<ColumnIdentifierT, RowIdentifierT, CellValueT> gridView = getGridView();
		
		// While the grid is loading for the first time or has a loading error, no separator lines
		// are drawn.
		if (gridView.isInitialLoading() || gridView.isLoadingError())
			return;

		final N4Graphics g = N4Factory.getInstance().createGraphics(viewCanvas);

		final N4GridContentBaseView contentAreaView =  gridView.getContentAreaView();
		
		int left = 0;
		int top = 0;
		
		int bgColor = 0;
		int lineThickness = 0;
		int itemCount = 0;

		if (m_horizontal)
		{
			// Lines between columns are vertical, so these locals take the grid view's vertical
			// line thickness and colors.
			final int horizontalGroupLineThickness = gridView.getVerticalGroupLineThickness();
			final int horizontalGroupLineColor = gridView.getVerticalGroupLineColor();
			final int horizontalGridLineThickness = gridView.getVerticalGridLineThickness();
			final int horizontalGridLineColor = gridView.getVerticalGridLineColor();

			// The line count comes from the content area's column count, not from the number of
			// item views.
			itemCount = contentAreaView.getColumnCount();

			final int desiredCellWidth = gridView.getColumnWidth();
			final int theHeight = this.getHeight();

			for (int i = 0; i < itemCount; i++)
			{
				// Worked example: with a column width of 100 and 1-pixel lines, the lines start at
				// x = 100, 201 and 302, each drawn across the full height.
				left += desiredCellWidth;
				final boolean isGroupEnd = contentAreaView.isColumnGroupEnd(i);

				top = 0;

				bgColor = isGroupEnd ? horizontalGroupLineColor : horizontalGridLineColor;
				lineThickness = isGroupEnd ? horizontalGroupLineThickness : horizontalGridLineThickness;
				drawLine(g, bgColor, left, top, lineThickness, theHeight);

				left += lineThickness;
			}
		}
		else
		{
			final int horizontalGroupLineThickness = gridView.getHorizontalGroupLineThickness();
			final int horizontalGroupLineColor = gridView.getHorizontalGroupLineColor();
			final int horizontalGridLineThickness = gridView.getHorizontalGridLineThickness();
			final int horizontalGridLineColor = gridView.getHorizontalGridLineColor();

			itemCount = contentAreaView.getRowCount();

			final int theWidth = this.getWidth();

			for (int i = 0; i < itemCount; i++)
			{
				// A horizontal line is drawn below every row, including the last, at the row's
				// bottom edge, spanning the full width.
				top += contentAreaView.getRowHeight(i);

				left = 0;

				final boolean isGroupEnd = contentAreaView.isRowGroupEnd(i);
				bgColor = isGroupEnd ? horizontalGroupLineColor : horizontalGridLineColor;
				lineThickness = isGroupEnd ? horizontalGroupLineThickness : horizontalGridLineThickness;
				drawLine(g, bgColor, left, top, theWidth, lineThickness);

				top += lineThickness;
			}
		}

		// The graphics wrapper is created anew on each draw and released at its end.
		g.release();
	}

}
