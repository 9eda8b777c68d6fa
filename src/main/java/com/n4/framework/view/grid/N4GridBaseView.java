/*
 * Lays out and draws a scrollable grid. The grid has an optional grid header, column and row
 * header areas, a content area, optional bottom and right summary areas with their axis header and
 * intersection views, and a maximize button in the top-left corner. Subclasses supply the child
 * views and UIDL configs through abstract getters. onMeasureChildren first calls calculateSizes to
 * derive the line styles, column count, column width and row header width, then measures each
 * area, and onLayoutChildren places the children using those cached sizes. dispatchDraw paints
 * boundary and scroll-edge lines over the children, and scrollViewsBy moves headers and summaries
 * together with the content.
 */
package com.n4.framework.view.grid;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui_api.ui.grids.GridGroupHeaderInfo;
import com.n4.framework.ui_api.ui.grids.GridHeaderInfo;
import com.n4.framework.ui_api.ui.grids.GridRowHeaderSize;
import com.n4.framework.ui_api.ui.grids.header.GridHeader;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4Background;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4GridContentAreaType;
import com.n4.framework.uidl.generated.N4GridHeaderAreaType;
import com.n4.framework.uidl.generated.N4GridHeaderElementType;
import com.n4.framework.uidl.generated.N4GridLinesType;
import com.n4.framework.uidl.generated.N4GridSummaryAreaType;
import com.n4.framework.uidl.generated.N4Line;
import com.n4.framework.uidl.generated.N4UIDLTypes;
import com.n4.framework.view.N4ScrollContainerBaseView;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;

import java.util.List;

public abstract class N4GridBaseView extends N4ScrollContainerBaseView
{
	/**
	 * Header record passed back through onHeaderClick: the element view, its header info, an
	 * end-of-group flag and a link to its group record.
	 */
	public static class N4HeaderData
	{
		public N4GridHeaderElementView itemView;
		public GridHeaderInfo gridHeaderInfo;
		public boolean isEndGroup;
		public N4GroupHeaderData groupHeader;
	}

	/**
	 * Group header record passed back through onGroupHeaderClick, pairing the group's view and
	 * info with groupdID.
	 */
	public static class N4GroupHeaderData
	{
		public N4GridHeaderElementView groupView;
		public GridGroupHeaderInfo groupHeaderInfo;
		public String groupdID;
	}

	/**
	 * Null while no grid header is shown; in this class only showGridHeaderView creates or clears
	 * it, and measure, layout, drawing and invalidation shift everything down by its height when
	 * it is present.
	 */
	protected N4GridHeaderView m_gridHeaderView;

	/**
	 * Base configs set by updateGridContentArea and updateGridSummaryArea; getContentAreaConfig
	 * and getSummaryAreaConfig dereference them, so they must be set before those are called.
	 */
	protected N4GridContentAreaType m_gridContentAreaConfig;
	protected N4GridSummaryAreaType m_gridSummaryAreaConfig;

	/**
	 * Last object passed to updateGridLines, kept only so that passing the same object again does
	 * no work.
	 */
	protected N4GridLinesType m_gridLinesConfig;

	/**
	 * True from construction and never cleared in this class; while it is true, calculateSizes
	 * resolves header element configs in the LOADING content state.
	 */
	protected boolean m_initialLoading;
	protected boolean m_loadingError;
	/**
	 * m_measured becomes true on the first onMeasureChildren; until then updateGrid only sets
	 * m_updateAll, and the next measure runs doUpdateGrid(true) once and clears it.
	 */
	protected boolean m_measured;
	protected boolean m_updateAll;

	protected N4MaximizeButtonView m_maximizeButtonView;

	/**
	 * Column geometry computed by calculateSizes on every measure and reused by layout, drawing
	 * and the getters; m_rowHeaderWidth includes the row group header width, while
	 * m_columnHeaderHeight comes from the column header loop in onMeasureChildren.
	 */
	protected int m_columnWidth;
	protected int m_columnCount;
	/**
	 * Starts as MEDIUM; calculateSizes also maps AUTO to MEDIUM when it computes the row header
	 * item width.
	 */
	protected GridRowHeaderSize m_rowHeaderSize = GridRowHeaderSize.MEDIUM;
	protected int m_rowGroupHeaderWidth;
	protected int m_rowHeaderWidth;
	protected int m_columnHeaderHeight;
	protected int m_columnGroupHeaderHeight;

	/**
	 * Set in onLayoutChildren from the measured summary views, or 0 when a summary is absent;
	 * drawing and invalidation only handle the right and bottom summary lines when these are
	 * positive.
	 */
	protected int m_rightSummaryWidth;
	protected int m_bottomSummaryHeight;

	/**
	 * Scaled pixel thicknesses and ARGB colors cached by calculateSizes from the horizontal grid
	 * line config; nothing here reads them except their getters.
	 */
	protected int m_horizontalGroupLineThickness;
	protected int m_horizontalGroupLineColor;
	protected int m_horizontalGridLineThickness;
	protected int m_horizontalGridLineColor;
	protected int m_horizontalSubLineThickness;
	protected int m_horizontalSubLineColor;

	protected int m_verticalGroupLineThickness;
	protected int m_verticalGroupLineColor;
	protected int m_verticalGridLineThickness;
	protected int m_verticalGridLineColor;
	protected int m_verticalSubLineThickness;
	protected int m_verticalSubLineColor;

	/**
	 * Direction-filtered variants of m_gridLinesConfig produced by updateGridLines; calculateSizes
	 * dereferences them, so updateGridLines must run before the first measure.
	 */
	protected N4GridLinesType m_horizontalGridLinesConfig;
	protected N4GridLinesType m_verticalGridLinesConfig;

	/**
	 * Horizontal header area background and boundary style cached by calculateSizes; the boundary
	 * thickness is also the gap between the column header and the content in measure, layout and
	 * drawing.
	 */
	protected N4Background m_horizontalGridAreaBackground;
	protected int m_horizontalBoundaryLineThickness;
	protected int m_horizontalBoundaryLineColor;
	protected int m_horizontalScrollLineColor;

	/**
	 * Vertical counterpart; its boundary thickness is the gap between the row header and the
	 * content, and also the gap before a right summary column.
	 */
	protected N4Background m_verticalGridAreaBackground;
	protected int m_verticalBoundaryLineThickness;
	protected int m_verticalBoundaryLineColor;
	protected int m_verticalScrollLineColor;

	/**
	 * Starts in the initial-loading state and adds the maximize button, disabled, as a child, so
	 * it exists for every measure and layout pass.
	 */
	public N4GridBaseView(Context context)
	{
		super(context);
		m_initialLoading = true;

		setClipChildren(true);

		m_maximizeButtonView = new N4MaximizeButtonView(context);
		m_maximizeButtonView.setEnabled(false);
		addView(m_maximizeButtonView);
	}

	/**
	 * Creates the grid header view on demand, or removes it, and returns the current instance,
	 * which is null after hiding; a repeated call with the same flag changes nothing.
	 */
	public N4GridHeaderView showGridHeaderView(boolean show)
	{
		if (show)
		{
			if (m_gridHeaderView == null)
			{
				m_gridHeaderView = new N4GridHeaderView(getContext());
				// Index 0 makes it the first child, drawn before the others, and a config update
				// is requested after adding it.
				addView(m_gridHeaderView, 0);
				requestUpdateConfig();
			}
		}
		else
		{
			if (m_gridHeaderView != null)
			{
				removeView(m_gridHeaderView);
				m_gridHeaderView = null;
			}
		}

		return m_gridHeaderView;
	}

	public N4GridHeaderView getGridHeaderView()
	{
		return m_gridHeaderView;
	}

	/**
	 * A non-null API shows the header and binds the API to it; null hides and drops the header
	 * view.
	 */
	public void setGridHeader(GridHeader gridHeaderAPI)
	{
		if (gridHeaderAPI != null)
		{
			showGridHeaderView(true).setAPI(gridHeaderAPI);
		}
		else
		{
			showGridHeaderView(false);
		}
	}

	/**
	 * Only a real change triggers a redraw; since invalidateAllAreas only invalidates, the new
	 * size affects widths at the next measure pass.
	 */
	public void setRowHeaderSize(GridRowHeaderSize size)
	{
		if (m_rowHeaderSize != size)
		{
			m_rowHeaderSize = size;
			invalidateAllAreas();
		}
	}

	public GridRowHeaderSize getRowHeaderSize()
	{
		return m_rowHeaderSize;
	}


	/**
	 * Compares by reference, so an equal but distinct object still recomputes. One variant is
	 * derived per direction by applying a single state, the same state values that
	 * getContentAreaConfig adds for horizontal and vertical cells.
	 */
	protected void updateGridLines(N4GridLinesType lineConfig)
	{
		if (m_gridLinesConfig != lineConfig)
		{
			m_gridLinesConfig = lineConfig;

			N4States states = new N4States();
			states.addState(0x10000000000L);	// gridlines for normal horizontal grid cell
			m_horizontalGridLinesConfig = lineConfig.applyStates(states);

			states = new N4States();
			states.addState(0x20000000000L);	// gridlines for normal vertical grid cell
			m_verticalGridLinesConfig = lineConfig.applyStates(states);

			invalidateAllAreas();
		}
	}

	public N4GridLinesType getHorizontalGridLinesConfig()
	{
		return m_horizontalGridLinesConfig;
	}

	public N4GridLinesType getVerticalGridLinesConfig()
	{
		return m_verticalGridLinesConfig;
	}

	public int getHorizontalGroupLineThickness()
	{
		return m_horizontalGroupLineThickness;
	}

	public int getHorizontalGroupLineColor()
	{
		return m_horizontalGroupLineColor;
	}

	public int getHorizontalGridLineThickness()
	{
		return m_horizontalGridLineThickness;
	}

	public int getHorizontalGridLineColor()
	{
		return m_horizontalGridLineColor;
	}

	public int getHorizontalSubLineThickness()
	{
		return m_horizontalSubLineThickness;
	}

	public int getHorizontalSubLineColor()
	{
		return m_horizontalSubLineColor;
	}

	public int getVerticalGroupLineThickness()
	{
		return m_verticalGroupLineThickness;
	}

	public int getVerticalGroupLineColor()
	{
		return m_verticalGroupLineColor;
	}

	public int getVerticalGridLineThickness()
	{
		return m_verticalGridLineThickness;
	}

	public int getVerticalGridLineColor()
	{
		return m_verticalGridLineColor;
	}

	public int getVerticalSubLineThickness()
	{
		return m_verticalSubLineThickness;
	}

	public int getVerticalSubLineColor()
	{
		return m_verticalSubLineColor;
	}

	/**
	 * The reference check avoids a redraw when the same config is set again; per-cell variants are
	 * derived on each getSummaryAreaConfig call.
	 */
	protected void updateGridSummaryArea(N4GridSummaryAreaType gridSummaryAreaType)
	{
		if (m_gridSummaryAreaConfig != gridSummaryAreaType)
		{
			m_gridSummaryAreaConfig = gridSummaryAreaType;
			invalidateAllAreas();
		}
	}

	/**
	 * Same pattern as updateGridSummaryArea, for the base content config read by
	 * getContentAreaConfig.
	 */
	protected void updateGridContentArea(N4GridContentAreaType gridContentAreaType)
	{
		if (m_gridContentAreaConfig != gridContentAreaType)
		{
			m_gridContentAreaConfig = gridContentAreaType;
			invalidateAllAreas();
		}
	}

	/**
	 * Scrolling permission in both directions comes entirely from the content area view.
	 */
	@Override
	public boolean isVerticalScrollingAllowed()
	{
		return getContentAreaView().isVerticalScrollingAllowed();
	}

	@Override
	public boolean isHorizontalScrollingAllowed()
	{
		return getContentAreaView().isHorizontalScrollingAllowed();
	}

	/**
	 * Resolves a configured size to pixels. A value with the fractional flag yields
	 * N4UIDLTypes.getFractionalValue of defaultValue, -1 and -2 return defaultValue unchanged, and
	 * any other value is scaled by the view options. For example, if scale doubles values, a
	 * configured 40 gives 80, while -1 with a default of 90 gives 90.
	 */
	private static final int getChildSize(N4ViewOptions viewOptions, int sizeValue, int defaultValue)
	{
		int size = defaultValue;
		if (N4UIDLTypes.hasFractionalFlag(sizeValue))
		{
			size = N4UIDLTypes.getFractionalValue(defaultValue);
		}
		else if (sizeValue != -1 && sizeValue != -2)
		{
			// other sizes are treated as absolute values and scaled
			size = viewOptions.scale(sizeValue);
		}
		return size;
	}

	/**
	 * Applies a fixed state set to the element config and returns the resulting variant: no status
	 * or highlight, plus the given header size, element type and content state.
	 */
	private static N4GridHeaderElementType getDefaultGridHeaderElementConfig(
		N4GridHeaderElementType gridHeaderElementConfig,
		GridRowHeaderSize rowHeaderSize,
		N4GridHeaderElementView.GridElementType elementType,
		N4ContentState contentState)
	{
		N4States states = new N4States();
		N4ViewHelper.addStatusAndHighlightLevelStates(null, null, states);
		N4GridHeaderElementView.addHeaderSizeStates(rowHeaderSize, states);
		N4GridHeaderElementView.addElementTypeStates(elementType, states);
		N4ContentState.addContentStateStates(contentState, states);

		return gridHeaderElementConfig.applyStates(states);
	}

	/**
	 * Width of the item part of a row header, resolved in the FOR_ITEM element state. When has(13)
	 * holds and has(0) does not, the width is derived from the configured percentage; otherwise
	 * getChildSize resolves the configured width, with minItemWidth as the default.
	 */
	private static int calculateRowHeaderItemWidth(N4ViewOptions viewOptions,
		N4GridHeaderElementType gridHeaderElementConfig,
		GridRowHeaderSize rowHeaderSize,
		N4ContentState contentState,
		int rowHeaderWidth,
		int minItemWidth,
		int gridLineThickness)
	{
		int width;
		gridHeaderElementConfig =
			getDefaultGridHeaderElementConfig(
				gridHeaderElementConfig,
				rowHeaderSize,
				N4GridHeaderElementView.GridElementType.FOR_ITEM,
				contentState);

		if (!gridHeaderElementConfig.has(0) && gridHeaderElementConfig.has(13))
		{
			// rowCount is how many minItemWidth slots with their lines fit once percent times
			// minItemWidth is set aside. contentWidth splits rowHeaderWidth, minus the lines
			// between slots, into rowCount + percent parts, and width is percent/100 of one part,
			// rounded down.
			double percent = gridHeaderElementConfig.get_widthPercentage();
			//	|-------|------|--------|-------|
			//  |____width+gridLineThickness____|

			int rowCount = (int)Math.floor((rowHeaderWidth - minItemWidth * percent + gridLineThickness) / (minItemWidth + gridLineThickness));
			double contentWidth = (rowHeaderWidth - (rowCount - 1) * gridLineThickness) / (rowCount + percent);

			width = (int)Math.floor(contentWidth * percent / 100);
		}
		else
		{
			width = getChildSize(viewOptions, gridHeaderElementConfig.get_width(), minItemWidth);
		}

		return width;
	}

	/**
	 * Derives every cached line style and the column geometry from the given inner width, which
	 * already excludes padding. The width is split into an optional row group header, the row
	 * header item, then m_columnCount columns of m_columnWidth separated by vertical grid lines,
	 * and any leftover is given back to the row header.
	 */
	protected void calculateSizes(int width)
	{
		N4ViewOptions viewOptions = getViewOptions();
		N4GridHeaderAreaType horizontalGridHeaderAreaConfig = getHorizontalGridHeaderAreaConfig();
		N4GridHeaderAreaType verticalGridHeaderAreaConfig = getVerticalGridHeaderAreaConfig();
		N4GridLinesType horizontalGridLinesConfig = getHorizontalGridLinesConfig();
		N4GridLinesType verticalGridLinesConfig = getVerticalGridLinesConfig();
		GridRowHeaderSize rowHeaderSize = getRowHeaderSize();
		N4GridHeaderElementType verticalGridHeaderElementConfig = getVerticalGridHeaderElement();
		int minColumnWidth = getMinColumnWidth();
		boolean hasRowGroups = hasRowGroupHeader();
		// During initial loading the element configs are resolved in the LOADING content state, so
		// loading-state widths apply.
		N4ContentState contentState = m_initialLoading ? N4ContentState.LOADING : null;

		// Every config getter result is dereferenced below, so the subclass must return non-null
		// header area configs, and updateGridLines must have run, before measuring.
		m_horizontalGridAreaBackground = horizontalGridHeaderAreaConfig.get_background();

		N4Line boundaryLine = horizontalGridHeaderAreaConfig.get_boundaryLines();
		m_horizontalBoundaryLineThickness = viewOptions.scale(boundaryLine.getThickness());
		m_horizontalBoundaryLineColor = boundaryLine.getColor().getARGBColor(viewOptions.getColorList());

		N4Line lineRule = horizontalGridLinesConfig.get_groupBoundary();
		m_horizontalGroupLineThickness = viewOptions.scale(lineRule.getThickness());
		m_horizontalGroupLineColor = lineRule.getColor().getARGBColor(viewOptions.getColorList());

		lineRule = horizontalGridLinesConfig.get_normal();
		m_horizontalGridLineThickness = viewOptions.scale(lineRule.getThickness());
		m_horizontalGridLineColor = lineRule.getColor().getARGBColor(viewOptions.getColorList());

		lineRule = horizontalGridLinesConfig.get_subItem();
		m_horizontalSubLineThickness = viewOptions.scale(lineRule.getThickness());
		m_horizontalSubLineColor = lineRule.getColor().getARGBColor(viewOptions.getColorList());

		m_horizontalScrollLineColor = horizontalGridLinesConfig.get_scrollEdgeLine().getColor().getARGBColor(viewOptions.getColorList());

		m_verticalGridAreaBackground = verticalGridHeaderAreaConfig.get_background();

		boundaryLine = verticalGridHeaderAreaConfig.get_boundaryLines();
		m_verticalBoundaryLineThickness = viewOptions.scale(boundaryLine.getThickness());
		m_verticalBoundaryLineColor = boundaryLine.getColor().getARGBColor(viewOptions.getColorList());

		lineRule = verticalGridLinesConfig.get_groupBoundary();
		m_verticalGroupLineThickness = viewOptions.scale(lineRule.getThickness());
		m_verticalGroupLineColor = lineRule.getColor().getARGBColor(viewOptions.getColorList());

		lineRule = verticalGridLinesConfig.get_normal();
		m_verticalGridLineThickness = viewOptions.scale(lineRule.getThickness());
		m_verticalGridLineColor = lineRule.getColor().getARGBColor(viewOptions.getColorList());

		lineRule = verticalGridLinesConfig.get_subItem();
		m_verticalSubLineThickness = viewOptions.scale(lineRule.getThickness());
		m_verticalSubLineColor = lineRule.getColor().getARGBColor(viewOptions.getColorList());

		m_verticalScrollLineColor = verticalGridLinesConfig.get_scrollEdgeLine().getColor().getARGBColor(viewOptions.getColorList());

		// The budget starts at the full width minus one vertical boundary line between the row
		// header and the content.
		int rowHeaderWidth = width - m_verticalBoundaryLineThickness;
		int rowGroupHeaderWidth = 0;

		if (hasRowGroups)
		{
			// Row group header width is its resolved configured width (minColumnWidth by default)
			// plus padding and margin plus its own boundary line, all taken off the row header
			// budget.
			N4GridHeaderElementType rowGroupConfig =
				getDefaultGridHeaderElementConfig(verticalGridHeaderElementConfig, rowHeaderSize, N4GridHeaderElementView.GridElementType.FOR_GROUP, contentState);

			rowGroupHeaderWidth = getChildSize(viewOptions, rowGroupConfig.get_width(), minColumnWidth);
			rowGroupHeaderWidth += calculatePaddingAndMargin(viewOptions, rowGroupConfig, true, true, true);
			rowGroupHeaderWidth += m_verticalBoundaryLineThickness; // add boundary line

			rowHeaderWidth -= rowGroupHeaderWidth;
		}

		// AUTO row header size is treated as MEDIUM
		GridRowHeaderSize h = rowHeaderSize == GridRowHeaderSize.AUTO ? GridRowHeaderSize.MEDIUM : rowHeaderSize;
		// columnsWidth is what remains for data columns after the row header item width for that
		// size.
		int columnsWidth = rowHeaderWidth - calculateRowHeaderItemWidth(viewOptions, verticalGridHeaderElementConfig, h, contentState, rowHeaderWidth, minColumnWidth, m_verticalGridLineThickness);

		m_columnCount = Math.max(1, (int)Math.floor((columnsWidth + m_verticalGridLineThickness) / (minColumnWidth + m_verticalGridLineThickness)));
		m_columnWidth = (columnsWidth + m_verticalGridLineThickness - m_verticalGridLineThickness * m_columnCount) / m_columnCount;

		// let subclasses adjust the column width
		m_columnWidth = adjustColumnWidth(m_columnWidth);

		// calculate new row header width
		m_rowHeaderWidth = rowHeaderWidth + m_verticalGridLineThickness - (m_columnWidth+m_verticalGridLineThickness) * m_columnCount;
		// The row header width computed above is the budget minus the columns and their lines, so
		// rounding leftovers and any change made by adjustColumnWidth land in the row header.
		// Continuing the example with a 399 budget: 399 + 1 - 100*3 = 100, and the row group width
		// is then added on top.
		m_rowGroupHeaderWidth = rowGroupHeaderWidth;

		// add row group width
		m_rowHeaderWidth += rowGroupHeaderWidth;
	}

	public boolean isInitialLoading()
	{
		return m_initialLoading;
	}

	public boolean isLoadingError()
	{
		return m_loadingError;
	}

	public int getColumnCount()
	{
		return m_columnCount;
	}

	public int getColumnWidth()
	{
		return m_columnWidth;
	}

	public int getRowHeaderWidth()
	{
		return m_rowHeaderWidth;
	}

	public int getRowGroupHeaderWidth()
	{
		return m_rowGroupHeaderWidth;
	}

	public N4Background getHorizontalGridAreaBackground()
	{
		return m_horizontalGridAreaBackground;
	}

	public int getHorizontalBoundaryLineThickness()
	{
		return m_horizontalBoundaryLineThickness;
	}

	public int getHorizontalBoundaryLineColor()
	{
		return m_horizontalBoundaryLineColor;
	}

	public N4Background getVerticalGridAreaBackground()
	{
		return m_verticalGridAreaBackground;
	}

	public int getVerticalBoundaryLineThickness()
	{
		return m_verticalBoundaryLineThickness;
	}

	public int getVerticalBoundaryLineColor()
	{
		return m_verticalBoundaryLineColor;
	}

	public abstract List<? extends N4HeaderData> getRowHeaders();
	public abstract List<? extends N4HeaderData> getColumnHeaders();

	/**
	 * Minimum data column width; calculateSizes also uses it as the default width for row group
	 * and row header items.
	 */
	protected abstract int getMinColumnWidth();

	/**
	 * Of these three, only hasRowGroupHeader is read in this class, by calculateSizes.
	 */
	protected abstract boolean hasRowGroupHeader();
	protected abstract boolean hasColumnGroupHeader();
	protected abstract boolean hasMultilineColumnHeader();

	/**
	 * Must be non-null: measure, layout, drawing, scrolling and the scrolling-permission checks
	 * use it without a null check.
	 */
	public abstract N4GridContentBaseView<? extends N4GridBaseView> getContentAreaView();

	/**
	 * Header area views may be null; every use in this class checks for null first.
	 */
	public abstract N4GridHeaderAreaBaseView<?> getVerticalGridHeaderAreaView();
	public abstract N4GridHeaderAreaBaseView<?> getHorizontalGridHeaderAreaView();

	protected abstract N4GridHeaderAreaType getVerticalGridHeaderAreaConfig();
	protected abstract N4GridHeaderAreaType getHorizontalGridHeaderAreaConfig();

	protected abstract N4GridHeaderElementType getVerticalGridHeaderElement();
	protected abstract N4GridHeaderElementType getHorizontalGridHeaderElement();

	/**
	 * Summary views may be null. When getHorizontalSummaryAreaView returns non-null,
	 * getHorizontalAxisSummaryHeaderView must also return non-null, because measure uses it
	 * unchecked. Likewise, getVerticalSummaryAreaView requires getVerticalAxisSummaryHeaderView,
	 * because layout uses it unchecked.
	 */
	public abstract View getHorizontalAxisSummaryHeaderView();
	public abstract View getVerticalAxisSummaryHeaderView();
	public abstract View getAxisIntersectionSummaryView();
	public abstract View getHorizontalSummaryAreaView();
	public abstract View getVerticalSummaryAreaView();

	/**
	 * Builds a fresh state set for one cell and returns the matching variant of the base content
	 * config. The set holds the direction state, the content state, then the status and highlight
	 * states.
	 */
	public N4GridContentAreaType getContentAreaConfig(boolean isVertical, N4ContentState contentState, StatusLevel statusLevel, HighlightColor highlightColor)
	{
		N4States cellStates = new N4States();
		if (isVertical)
		{
			cellStates.addState(0x20000000000L);
		}
		else
		{
			cellStates.addState(0x10000000000L);
		}
		N4ContentState.addContentStateStates(contentState, cellStates);
		N4ViewHelper.addStatusAndHighlightLevelStates(statusLevel, highlightColor, cellStates);
		return m_gridContentAreaConfig.applyStates(cellStates);
	}

	/**
	 * Only a bottom summary adds the direction state; a right summary cell uses the status and
	 * highlight states alone.
	 */
	public N4GridSummaryAreaType getSummaryAreaConfig(boolean bottomSummary, StatusLevel statusLevel, HighlightColor highlightColor)
	{
		N4States cellStates = new N4States();
		if (bottomSummary)
		{
			cellStates.addState(0x10000000000L);
		}
		N4ViewHelper.addStatusAndHighlightLevelStates(statusLevel, highlightColor, cellStates);
		return m_gridSummaryAreaConfig.applyStates(cellStates);
	}

	/**
	 * Invalidates the whole view only; sizes are not recomputed until the next measure.
	 */
	public void invalidateAllAreas()
	{
		invalidate();
	}

	/**
	 * Removes every child, including the maximize button and any grid header view added by this
	 * class, while the fields keep referencing them.
	 */
	protected void updateViews()
	{
		removeAllViews();
	}

	/**
	 * Rebuilds the grid; initialize comes from updateGrid, and a deferred update always passes
	 * true.
	 */
	protected abstract void doUpdateGrid(boolean initialize);

	/**
	 * Runs the update at once after the first measure. Before that, any number of calls collapse
	 * into one doUpdateGrid(true) at the next measure, even calls that passed false.
	 */
	protected void updateGrid(boolean initialize)
	{
		if (m_measured)
		{
			doUpdateGrid(initialize);
		}
		else
		{
			// defer until measure is called
			m_updateAll = true;
		}
	}

	/**
	 * Measures the children in dependency order: grid header, calculateSizes on the remaining
	 * width, bottom summary row, column header row, content, row header, right summary and
	 * maximize button. The content gets whatever height remains after the header rows, the summary
	 * row and the boundary lines.
	 */
	@Override
	public void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec)
	{
		long start = System.nanoTime();

		// The deferred update runs before any child is measured, so its effects are in place for
		// this pass.
		if (m_updateAll)
		{
			doUpdateGrid(true);
			m_updateAll = false;
		}

		m_measured = true;
		N4ViewOptions viewOptions = getViewOptions();
		N4BoxType boxConfig = getBoxConfig();
		int measuredWidth;
		int measuredHeight;

		int totalWidth = MeasureSpec.getSize(widthMeasureSpec);
		int totalHeight = MeasureSpec.getSize(heightMeasureSpec);

		// pad holds left, right, top and bottom, the same order onLayoutChildren reads.
		int[] pad = getPadding(viewOptions, boxConfig);
		int paddingWidth = pad[0] + pad[1];
		int paddingHeight = pad[2] + pad[3];

		int remainingWidth = totalWidth - paddingWidth;
		int remainingHeight = totalHeight - paddingHeight;

		if (m_gridHeaderView != null)
		{
			// The grid header gets exactly the full inner width and an unconstrained height;
			// whatever height it takes is removed before the grid areas share the rest.
			measureChild(viewOptions, m_gridHeaderView,
				remainingWidth, remainingWidth, MeasureSpec.EXACTLY, 0,
				remainingHeight, MeasureSpec.UNSPECIFIED);

			remainingHeight -= m_gridHeaderView.getMeasuredHeight();
		}

		// Must precede every measurement below, because they use the m_rowHeaderWidth,
		// m_columnWidth and boundary thicknesses it sets.
		calculateSizes(remainingWidth);

		int columnWidth = getColumnWidth();

		 // get summary views
		View horizontalSummaryAreaView = getHorizontalSummaryAreaView();
		View verticalSummaryAreaView = getVerticalSummaryAreaView();
		View horizontalSummaryAxisHeaderView = getHorizontalAxisSummaryHeaderView();
		View verticalSummaryAxisHeaderView = getVerticalAxisSummaryHeaderView();
		View axisIntersectionView = getAxisIntersectionSummaryView();

		// remaining width start with the original width - row header
		int remainingContentWidth = remainingWidth - m_rowHeaderWidth;

		// remaining width now 1 boundary for row header
		remainingContentWidth -= m_verticalBoundaryLineThickness;

		// A right summary takes one column width plus its own boundary line. Example: inner width
		// 400, row header 100 and boundary 1 give 299 for the content, and 299 - 99 - 1 = 199 with
		// a right summary.
		if (verticalSummaryAreaView != null)
		{
			remainingContentWidth = remainingContentWidth - columnWidth - m_verticalBoundaryLineThickness;
		}

		int maxSummaryHeight = 0;

		// height left for the content after the summary area and the column header
		int remainingContentHeight = remainingHeight;

		boolean hasSummary = false;
		// The summary area, its axis header in the row-header column and the optional intersection
		// corner must share one height. The first pass measures unconstrained; any disagreement
		// forces another pass with an exact height. A larger axis height replaces the area's
		// height, while a smaller one keeps the area's height but still repeats. Example: area 30
		// and axis header 36 give a second pass at exactly 36.
		if (horizontalSummaryAreaView != null)
		{
			// measure again with a fixed height until the summary area
			// and its axis views agree on one height
			boolean repeat = true;

			do
			{
				int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(remainingContentWidth, MeasureSpec.EXACTLY);

				int childHeigthsMeasureSpec = hasSummary ? MeasureSpec.makeMeasureSpec(maxSummaryHeight, MeasureSpec.EXACTLY)
					: MeasureSpec.makeMeasureSpec(remainingHeight, MeasureSpec.UNSPECIFIED);

				horizontalSummaryAreaView.measure(childWidthMeasureSpec, childHeigthsMeasureSpec);
				int currentMaxHeight = horizontalSummaryAreaView.getMeasuredHeight();
				repeat = false;

				childWidthMeasureSpec = getWidthMeasureSpec(horizontalSummaryAxisHeaderView, m_rowHeaderWidth, true);

				childHeigthsMeasureSpec = hasSummary ? MeasureSpec.makeMeasureSpec(maxSummaryHeight, MeasureSpec.EXACTLY) :
					getHeightMeasureSpec(horizontalSummaryAxisHeaderView, remainingHeight, false);

				// The current candidate height is set as the axis header's minimum height before
				// it is measured, and likewise for the intersection view below.
				horizontalSummaryAxisHeaderView.setMinimumHeight(currentMaxHeight);
				horizontalSummaryAxisHeaderView.measure(childWidthMeasureSpec, childHeigthsMeasureSpec);

				int height = horizontalSummaryAxisHeaderView.getMeasuredHeight();
				if (height != currentMaxHeight)
				{
					if (height > currentMaxHeight)
					{
						currentMaxHeight = height;
					}
					repeat = true;
				}

				if (axisIntersectionView != null)
				{
					axisIntersectionView.setMinimumHeight(currentMaxHeight);
					axisIntersectionView.measure(
						MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY),
						hasSummary ? MeasureSpec.makeMeasureSpec(maxSummaryHeight, MeasureSpec.EXACTLY) :
						getHeightMeasureSpec(axisIntersectionView, remainingHeight, false));

					int height2 = axisIntersectionView.getMeasuredHeight();
					if (height2 != currentMaxHeight)
					{
						if (height2 > currentMaxHeight)
						{
							currentMaxHeight = height2;
						}

						repeat = true;
					}
				}

				// hasSummary switches later passes to exact specs; the loop ends only on a pass
				// where neither axis view disagrees.
				maxSummaryHeight = currentMaxHeight;
				if (repeat)
				{
					hasSummary = true;
				}

			} while (repeat);

			// The summary row and the boundary line above it come off the content height.
			remainingContentHeight -= maxSummaryHeight;
			remainingContentHeight -= m_horizontalBoundaryLineThickness;
		}

		// The column header row runs the same agreement loop with the right summary's axis header,
		// which is one column wide. m_columnHeaderHeight is written only on a pass with no
		// disagreement, and keeps its previous value when there is no column header view.
		View columnHeaderView = getHorizontalGridHeaderAreaView();
		if (columnHeaderView != null)
		{
			// measure header
			hasSummary = false;
			int columnHeaderHeight = 0;

			boolean repeat = false;
			do
			{
				int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(remainingContentWidth, MeasureSpec.EXACTLY);
				int childHeigthsMeasureSpec = hasSummary ? MeasureSpec.makeMeasureSpec(columnHeaderHeight, MeasureSpec.EXACTLY) :
					MeasureSpec.makeMeasureSpec(remainingHeight, MeasureSpec.UNSPECIFIED);

				columnHeaderView.measure(childWidthMeasureSpec, childHeigthsMeasureSpec);

				int height = columnHeaderView.getMeasuredHeight();
				repeat = false;

				if (verticalSummaryAxisHeaderView != null)
				{
					int childWidthMeasureSpec2 = MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY);
					int childHeigthsMeasureSpec2 = hasSummary ? MeasureSpec.makeMeasureSpec(columnHeaderHeight, MeasureSpec.EXACTLY) :
						getHeightMeasureSpec(verticalSummaryAxisHeaderView, remainingHeight, false);

					verticalSummaryAxisHeaderView.setMinimumHeight(height);
					verticalSummaryAxisHeaderView.measure(childWidthMeasureSpec2, childHeigthsMeasureSpec2);
					int h = verticalSummaryAxisHeaderView.getMeasuredHeight();
					if (h != height)
					{
						if (h > height)
						{
							height = h;
						}
						repeat = true;
					}
				}
				if (repeat)
				{
					hasSummary = true;
					columnHeaderHeight = height;
				}
				else
				{
					m_columnHeaderHeight = height;
				}
			} while (repeat);
		}

		// The column header row and its boundary line come off as well, so the content loses two
		// horizontal boundary lines when a bottom summary exists and one otherwise.
		remainingContentHeight -= m_columnHeaderHeight;
		remainingContentHeight -= m_horizontalBoundaryLineThickness;

		// The content, the row header and the right summary all get the same exact height so their
		// rows line up; the row header gets exactly m_rowHeaderWidth.
		N4GridContentBaseView<?> contentAreaView = getContentAreaView();

		// measure content
		contentAreaView.measure(MeasureSpec.makeMeasureSpec(remainingContentWidth, MeasureSpec.EXACTLY),
			MeasureSpec.makeMeasureSpec(remainingContentHeight, MeasureSpec.EXACTLY));

		// measure the vertical header view
		N4GridHeaderAreaBaseView<?> verticalHeaderView = getVerticalGridHeaderAreaView();
		if (verticalHeaderView != null)
		{
			verticalHeaderView.measure(
				MeasureSpec.makeMeasureSpec(m_rowHeaderWidth, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(remainingContentHeight, MeasureSpec.EXACTLY));
		}

		// measure vertical summary area
		if (verticalSummaryAreaView != null)
		{
			verticalSummaryAreaView.measure(
				MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(remainingContentHeight, MeasureSpec.EXACTLY));
		}

		// The button fills the top-left corner cell, m_rowHeaderWidth wide and
		// m_columnHeaderHeight high.
		if (m_maximizeButtonView != null)
		{
			final int m_widthMeasuredSpec = MeasureSpec.makeMeasureSpec(m_rowHeaderWidth, MeasureSpec.EXACTLY);
			final int m_heightMeasuredSpec = MeasureSpec.makeMeasureSpec(m_columnHeaderHeight, MeasureSpec.EXACTLY);

			m_maximizeButtonView.measure(m_widthMeasuredSpec, m_heightMeasuredSpec);
		}

		// The width reported is the full spec width, and the height is the full spec height
		// regardless of what the children used; N4ViewHelper then resolves both against the specs.
		measuredWidth = remainingWidth + paddingWidth;
		measuredHeight = totalHeight;

		super.setMeasuredDimension(
			N4ViewHelper.resolveMeasureWidth(this, this, measuredWidth, widthMeasureSpec),
			N4ViewHelper.resolveMeasureHeight(this, this, measuredHeight, heightMeasureSpec));

		// The elapsed time in milliseconds is printed on every measure, and again on every layout
		// below.
		long stop = System.nanoTime();
		System.out.println("meaureGrid: " + String.valueOf((stop - start)/1000000));
	}

	/**
	 * Places the children using the sizes cached by the last measure and the children's measured
	 * sizes, so onMeasureChildren must have run. It also stores the summary sizes that drawing and
	 * invalidation read.
	 */
	@Override
	public void onLayoutChildren(int width, int height)
	{
		long start = System.nanoTime();
		N4ViewOptions viewOptions = getViewOptions();
		N4BoxType boxConfig = getBoxConfig();
		int remainingWidth = width;
		int remainingHeight = height;

		int[] pad = getPadding(viewOptions, boxConfig);

		int paddingLeft = pad[0];
		int paddingRight = pad[1];
		int paddingTop = pad[2];
		int paddingBottom = pad[3];

		// All positions start inside the padding.
		int remainingLeft = 0 + paddingLeft;
		int remainingTop = 0 + paddingTop;

		remainingWidth -= paddingLeft + paddingRight;
		remainingHeight -= paddingTop + paddingBottom;

		// layout header view
		if (m_gridHeaderView != null)
		{
			layoutChild(m_gridHeaderView, remainingLeft, remainingTop);
			remainingTop += m_gridHeaderView.getHeight();
			remainingHeight -= m_gridHeaderView.getHeight();
		}

		int contentTop = remainingTop;
		int headerTop = remainingTop;

		// layout column header view
		N4GridHeaderAreaBaseView<?> horizontalGridHeaderAreaView = getHorizontalGridHeaderAreaView();
		if (horizontalGridHeaderAreaView != null)
		{
			// The column header starts right of the row header and its boundary line, at the top
			// of the grid area.
			int left = remainingLeft + m_rowHeaderWidth + m_verticalBoundaryLineThickness;
			layoutChild(horizontalGridHeaderAreaView, left, headerTop);
		}

		headerTop = contentTop;

		// layout row header view
		N4GridHeaderAreaBaseView<?> verticalGridHeaderAreaView = getVerticalGridHeaderAreaView();
		if (verticalGridHeaderAreaView != null)
		{
			// The row header starts below the column header and its boundary line.
			int top = headerTop + m_columnHeaderHeight + m_horizontalBoundaryLineThickness;

			layoutChild(verticalGridHeaderAreaView, remainingLeft, top);
		}

		// layout button
		if (m_maximizeButtonView != null)
		{
			// The button sits in the top-left corner above the row header.
			layoutChild(m_maximizeButtonView, remainingLeft, headerTop);
		}

		int contentLeft;
		int contentBottom = remainingTop + remainingHeight;

		// layout summary areas
		View horizontalSummaryAreaView = getHorizontalSummaryAreaView();
		View verticalSummaryAreaView = getVerticalSummaryAreaView();
		View horizontalSummaryAxisHeaderView = getHorizontalAxisSummaryHeaderView();
		View verticalSummaryAxisHeaderView = getVerticalAxisSummaryHeaderView();
		View axisIntersectionView = getAxisIntersectionSummaryView();

		// The summary row is pinned to the bottom, with the axis header first, then the area after
		// a vertical boundary line, and the intersection view in the bottom-right corner.
		if (horizontalSummaryAreaView != null)
		{
			m_bottomSummaryHeight = horizontalSummaryAreaView.getMeasuredHeight();

			contentLeft = remainingLeft;
			int top = contentBottom - m_bottomSummaryHeight;

			layoutChild(horizontalSummaryAxisHeaderView, contentLeft, top);
			contentLeft += horizontalSummaryAxisHeaderView.getMeasuredWidth() + m_verticalBoundaryLineThickness;

			layoutChild(horizontalSummaryAreaView, contentLeft, top);

			if (axisIntersectionView != null)
			{
				layoutChild(axisIntersectionView,
					(remainingLeft + remainingWidth) - axisIntersectionView.getMeasuredWidth(),
					contentBottom - axisIntersectionView.getMeasuredHeight());
			}
		}
		else
		{
			m_bottomSummaryHeight = 0;
		}

		// The right summary column is pinned to the right edge, with its axis header at the top
		// and the area below the axis header and a horizontal boundary line.
		if (verticalSummaryAreaView != null)
		{
			m_rightSummaryWidth = verticalSummaryAreaView.getMeasuredWidth();

			int left = remainingLeft + remainingWidth - m_rightSummaryWidth;

			layoutChild(verticalSummaryAxisHeaderView, left, remainingTop);
			int top = remainingTop + verticalSummaryAxisHeaderView.getMeasuredHeight() + m_horizontalBoundaryLineThickness;

			layoutChild(verticalSummaryAreaView, left, top);
		}
		else
		{
			m_rightSummaryWidth = 0;
		}

		// contentTop and headerTop are the same here
		contentTop += m_columnHeaderHeight;
		contentTop += m_horizontalBoundaryLineThickness;
		// The content sits right of the row header and below the column header, each separated by
		// one boundary line, matching the header positions above.
		contentLeft = remainingLeft;
		contentLeft += m_rowHeaderWidth;
		contentLeft += m_verticalBoundaryLineThickness;

		// layout content
		N4GridContentBaseView<?> contentAreaView = getContentAreaView();
		layoutChild(contentAreaView, contentLeft, contentTop);

		long stop = System.nanoTime();
		System.out.println("layoutGrid: " + String.valueOf((stop - start)/1000000));
	}

	/**
	 * Places a child at its measured size, so the child must have been measured first.
	 */
	private static void layoutChild(View child, int left, int top)
	{
		child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
	}

	/**
	 * Builds a width spec for a child. An N4ViewHandler with a configured width of 0 or more gets
	 * that width scaled, as EXACTLY, and -1 gets the passed width as EXACTLY. Anything else,
	 * including no configured width, gets the passed width as EXACTLY or UNSPECIFIED according to
	 * useExact.
	 */
	public static final int getWidthMeasureSpec(View view, int width, boolean useExact)
	{

		if (view instanceof N4ViewHandler)
		{
			N4ViewHandler viewHandler = (N4ViewHandler)view;
			N4BoxType boxConfig = viewHandler.getBoxConfig();

			int heightValue = boxConfig.has(0) ?  boxConfig.get_width() : -2;

			if (heightValue >= 0)
			{
				heightValue = viewHandler.getViewOptions().scale(heightValue);
				return MeasureSpec.makeMeasureSpec(heightValue, MeasureSpec.EXACTLY);
			}

			if (heightValue == -1)
			{
				return MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
			}
		}

		return MeasureSpec.makeMeasureSpec(width, useExact ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED);
	}

	/**
	 * Same rules as getWidthMeasureSpec, applied to the configured height.
	 */
	public static final int getHeightMeasureSpec(View view, int height, boolean useExact)
	{
		if (view instanceof N4ViewHandler)
		{
			N4ViewHandler viewHandler = (N4ViewHandler)view;
			N4BoxType boxConfig = viewHandler.getBoxConfig();

			int heightValue = boxConfig.has(1) ? boxConfig.get_height() : -2;
			if (heightValue >= 0)
			{
				heightValue = viewHandler.getViewOptions().scale(heightValue);
				return MeasureSpec.makeMeasureSpec(heightValue, MeasureSpec.EXACTLY);
			}

			if (heightValue == -1)
			{
				return MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
			}
		}

		return MeasureSpec.makeMeasureSpec(height, useExact ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED);
	}

	/**
	 * Hook called by calculateSizes after the column width is derived; its result is used as is,
	 * and the row header width absorbs the difference.
	 */
	protected int adjustColumnWidth(int w)
	{
		return w;
	}

	@Override
	public void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
	}

	/**
	 * The children draw first, so the boundary and scroll lines are painted over them.
	 */
	@Override
	public void dispatchDraw(Canvas canvas)
	{
		super.dispatchDraw(canvas);
		drawBoundaryAndScrollLines(canvas);
	}

	/**
	 * Converts a width and height rectangle to the left, top, right, bottom form that invalidate
	 * expects.
	 */
	private void invalidateArea(int left, int top, int width, int height)
	{
		invalidate(left, top, left + width, top + height);
	}

	/**
	 * Invalidates only the scroll-edge line rectangles the content currently asks for, using the
	 * same geometry drawBoundaryAndScrollLines draws them with. The right and bottom lines are
	 * handled only when a summary of that side exists.
	 */
	private void invalidateBoundaryLines()
	{
		int totalWidth = getWidth();
		int totalHeight = getHeight();
		int remainingLeft = 0;
		int remainingTop = 0;

		int remainingHeight = totalHeight;

		if (m_gridHeaderView != null)
		{
			remainingTop += m_gridHeaderView.getHeight();
			remainingHeight -= m_gridHeaderView.getHeight();
		}

		N4GridContentBaseView<? extends N4GridBaseView> contentAreaView = getContentAreaView();

		if (contentAreaView.needGlobalLeftScrollingLine())
		{
			// invalidate vertical line
			int left = remainingLeft + m_rowHeaderWidth;
			invalidateArea(left, remainingTop, m_verticalBoundaryLineThickness, remainingHeight);
		}

		if (contentAreaView.needGlobaTopScrollingLine())
		{
			// invalidate horizontal line
			int top = remainingTop + m_columnHeaderHeight;
			invalidateArea(remainingLeft, top, totalWidth, m_horizontalBoundaryLineThickness);
		}

		if (m_rightSummaryWidth > 0)
		{
			if (contentAreaView.needGlobaRightScrollingLine())
			{
				// maybe we need to invalidate (or draw) the scroll line
				int left = remainingLeft + totalWidth - m_rightSummaryWidth - m_verticalBoundaryLineThickness;
				invalidateArea(left, remainingTop, m_verticalBoundaryLineThickness, remainingHeight);
			}
		}

		if (m_bottomSummaryHeight > 0)
		{
			if (contentAreaView.needGlobalBottomScrollingLine())
			{
				// maybe we need to show the scroll line
				int top = remainingTop + remainingHeight - m_bottomSummaryHeight - m_horizontalBoundaryLineThickness;
				invalidateArea(remainingLeft, top, totalWidth, m_horizontalBoundaryLineThickness);
			}
		}
	}

	/**
	 * Draws the vertical boundary right of the row header and the horizontal boundary below the
	 * column header, then the right and bottom summary boundaries when those exist. Where the
	 * content area asks for a scroll line, the same rectangle is painted again in the scroll
	 * color. Coordinates start at 0 and only skip the grid header height.
	 */
	private void drawBoundaryAndScrollLines(Canvas canvas)
	{
		// The graphics wrapper is released at the end of the method.
		N4Graphics graphics = N4Factory.getInstance().createGraphics(canvas);

		int totalWidth = getWidth();
		int totalHeight = getHeight();
		int remainingLeft = 0;
		int remainingTop = 0;

		int remainingHeight = totalHeight;

		if (m_gridHeaderView != null)
		{
			remainingTop += m_gridHeaderView.getHeight();
			remainingHeight -= m_gridHeaderView.getHeight();
		}

		// draw determining boundary for the header
		N4GridContentBaseView<? extends N4GridBaseView> contentAreaView = getContentAreaView();

		int left = remainingLeft + m_rowHeaderWidth;
		N4GridAreaBaseView.drawLine(
			graphics,
			m_verticalBoundaryLineColor,
			left,
			remainingTop,
			m_verticalBoundaryLineThickness,
			remainingHeight);

		if (contentAreaView.needGlobalLeftScrollingLine())
		{
			N4GridAreaBaseView.drawLine(
				graphics,
				m_verticalScrollLineColor,
				remainingLeft + m_rowHeaderWidth,
				remainingTop,
				m_verticalBoundaryLineThickness,
				remainingHeight);
		}

		int top = remainingTop + m_columnHeaderHeight;
		N4GridAreaBaseView.drawLine(
			graphics,
			m_horizontalBoundaryLineColor,
			remainingLeft,
			top,
			totalWidth,
			m_horizontalBoundaryLineThickness);

		if (contentAreaView.needGlobaTopScrollingLine())
		{
			N4GridAreaBaseView.drawLine(
				graphics,
				m_horizontalScrollLineColor,
				remainingLeft,
				remainingTop + m_columnHeaderHeight,
				totalWidth,
				m_horizontalBoundaryLineThickness);
		}

		// draw row and column summary lines
		if (m_rightSummaryWidth > 0)
		{
			left = remainingLeft + totalWidth - m_rightSummaryWidth - m_verticalBoundaryLineThickness;
			N4GridAreaBaseView.drawLine(
				graphics,
				m_verticalBoundaryLineColor,
				left,
				remainingTop,
				m_verticalBoundaryLineThickness,
				remainingHeight);

			if (contentAreaView.needGlobaRightScrollingLine())
			{
				N4GridAreaBaseView.drawLine(
					graphics,
					m_verticalScrollLineColor,
					remainingLeft + totalWidth - m_rightSummaryWidth - m_verticalBoundaryLineThickness,
					remainingTop,
					m_verticalBoundaryLineThickness,
					remainingHeight);
			}
		}

		if (m_bottomSummaryHeight > 0)
		{
			top = remainingTop + remainingHeight - m_bottomSummaryHeight - m_horizontalBoundaryLineThickness;
			N4GridAreaBaseView.drawLine(
				graphics,
				m_horizontalBoundaryLineColor,
				remainingLeft,
				top,
				totalWidth,
				m_horizontalBoundaryLineThickness);

			if (contentAreaView.needGlobalBottomScrollingLine())
			{
				N4GridAreaBaseView.drawLine(
					graphics,
					m_horizontalScrollLineColor,
					remainingLeft,
					remainingTop + remainingHeight - m_bottomSummaryHeight - m_horizontalBoundaryLineThickness,
					totalWidth,
					m_horizontalBoundaryLineThickness);
			}
		}
		graphics.release();
	}

	/**
	 * The content scrolls in both directions, while the column header and bottom summary follow
	 * only horizontally and the row header and right summary only vertically, keeping headers
	 * aligned with cells. The scroll-line areas are then invalidated so they are redrawn as the
	 * content currently requires.
	 */
	public void scrollViewsBy(int shiftLeft, int shiftTop)
	{
		getContentAreaView().scrollBy(shiftLeft, shiftTop);

		View child = getHorizontalGridHeaderAreaView();
		if (child != null)
		{
			child.scrollBy(shiftLeft, 0);
		}

		child = getVerticalGridHeaderAreaView();
		if (child != null)
		{
			child.scrollBy(0, shiftTop);
		}

		child = getHorizontalSummaryAreaView();
		if (child != null)
		{
			child.scrollBy(shiftLeft, 0);
		}

		child = getVerticalSummaryAreaView();
		if (child != null)
		{
			child.scrollBy(0, shiftTop);
		}

		invalidateBoundaryLines();
	}

	@Override
	public boolean isActiveScrolling()
	{
		return true;
	}

	public abstract void onHeaderClick(N4HeaderData header, N4GridHeaderAreaBaseView<?> horizontal);

	public abstract void onGroupHeaderClick(N4GroupHeaderData group, N4GridHeaderAreaBaseView<?> horizontal);
}
