/*
 * Builds, measures, lays out and paints one header strip of a grid: column headers when
 * m_horizontal is true, row headers otherwise. updateData fills the strip with one item view per
 * header, stored in header.itemView, and puts a group view before each run of headers that share a
 * group; group views are cached on the group data and reused. onMeasure reads those item views, so
 * updateData has to run before a measure pass. onMeasure sizes the items first, then sums each run
 * of headers into a group size, which is used to measure the group view and to record the tallest
 * group header. onLayout and onDraw reuse those sizes and the grid's line thicknesses to place
 * children and paint separators, while touch and motion events are offered to the grid's content
 * area first.
 */
package com.n4.framework.view.grid;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.ui_api.ui.grids.GridRowHeaderSize;
import com.n4.framework.uidl.generated.N4Background;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4GridHeaderElementType;
import com.n4.framework.uidl.generated.N4UIDLTypes;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.grid.N4GridBaseView.N4GroupHeaderData;
import com.n4.framework.view.grid.N4GridBaseView.N4HeaderData;
import com.n4.framework.view.grid.N4GridHeaderElementView.GridElementType;

import java.util.List;

/**
 * Implements the action-click listener so that actionable header views report their clicks back
 * here.
 */
public abstract class N4GridHeaderAreaBaseView<GRIDVIEW extends N4GridBaseView> extends N4GridAreaBaseView<GRIDVIEW> implements
		N4OnActionClickListener {

	/**
	 * Set at construction; it picks column or row data, backgrounds, line settings, and the area
	 * code passed to the content view with touch events.
	 */
	protected boolean m_horizontal;

	public N4GridHeaderAreaBaseView(Context context, GRIDVIEW gridView, boolean horizontal) {
		super(context, gridView);

		m_horizontal = horizontal;
	}

	/**
	 * Only asks for a new measure and layout with the existing children, unlike updateData, which
	 * rebuilds them.
	 */
	public void updateContent() {
		requestLayout();
	}

	@Override
	protected N4Background getDefaultBackground() {
		if(m_horizontal)
			return m_gridView.getHorizontalGridAreaBackground();
		else
			return m_gridView.getVerticalGridAreaBackground();
	}

	/**
	 * Rebuilds the children in header order. A group view is added before the first header of each
	 * run, found by comparing each header's groupHeader with the previous one by reference, so
	 * groups A,A,B,A give A,item,item,B,item,A,item. Item views are created anew on every call,
	 * while group views are taken from groupHeader.groupView when one exists.
	 */
	public void updateData() {
		removeAllViews();
		// Clearing this lets the next measure pass collect the tallest group header height from
		// scratch.
		m_maxGroupHeaderHeight = 0;

		Context context = getContext();
		List<? extends N4HeaderData> headers;
		GridRowHeaderSize headerSize = null;
		if(m_horizontal)
			headers = getGridView().getColumnHeaders();
		else {
			headers = getGridView().getRowHeaders();
			// Only row headers carry a header size; for columns headerSize stays null, so neither
			// the size nor an icon is set.
			headerSize = getGridView().getRowHeaderSize();
		}

		N4GroupHeaderData lastGroupHeader = null;
		N4HeaderData lastHeader;
		N4GridHeaderElementView view;
		for(N4HeaderData header : headers) {
			N4GroupHeaderData groupHeader = header.groupHeader;
			if(groupHeader != null && groupHeader != lastGroupHeader) {
				view = groupHeader.groupView;
				// A cached group view is re-added unchanged, so its label and actionable state are
				// set only when it is first created.
				if(view == null) {
					view = new N4GridHeaderElementView(context, GridElementType.FOR_GROUP);
					view.showText(groupHeader.groupHeaderInfo.label);
					view.setData(groupHeader);
					if(groupHeader.groupHeaderInfo.canBeActivated) {
						view.setActionable(true);
						view.setOnActionClickListener(this);
					} else {
						view.setActionable(false);
					}
					groupHeader.groupView = view;
				}

				addView(view);
				lastGroupHeader = groupHeader;
			}

			lastHeader = header;
			view = new N4GridHeaderElementView(context, GridElementType.FOR_ITEM);
			view.showText(header.gridHeaderInfo.label);
			if(headerSize != null) {
				view.setHeaderSize(headerSize);
				// Icons are shown only for the MINI row header size.
				if(headerSize == GridRowHeaderSize.MINI)
					view.showIcon(header.gridHeaderInfo.icon);
			}

			view.setData(header);
			if(header.gridHeaderInfo.canBeActivated) {
				view.setActionable(true);
				view.setOnActionClickListener(this);
			} else {
				view.setActionable(false);
			}
			addView(view);
			// onMeasure and onLayout reach each item through this field rather than by child
			// index.
			lastHeader.itemView = view;
		}
	}

	/**
	 * Routes clicks from actionable header views to the grid according to the data type attached
	 * in updateData; the two type checks run independently of each other.
	 */
	@Override
	public void onActionClick(View view) {
		if(view instanceof N4GridHeaderElementView) {
			N4GridHeaderElementView headerView = (N4GridHeaderElementView)view;
			Object data = headerView.getData();
			if(data instanceof N4HeaderData) {
				N4HeaderData header = (N4HeaderData)data;
				getGridView().onHeaderClick(header, this);
			}
			if(data instanceof N4GroupHeaderData) {
				N4GroupHeaderData groupHeader = (N4GroupHeaderData)data;
				getGridView().onGroupHeaderClick(groupHeader, this);
			}
		}
	}

	/**
	 * Measures one group view for a run of headers that spans groupSize pixels along the strip.
	 * Sizes from the view's box config are scaled by the view options unless they carry the
	 * fractional flag. A non-negative result becomes an EXACTLY spec, with MeasureSpec.getSize
	 * masking off the mode bits, while WRAP_CONTENT (-2) stays negative.
	 */
	private void measureGroupHeader(GRIDVIEW gridView, N4GridHeaderElementView view, int groupSize) {
		N4ViewOptions opts = getViewOptions();
		int widthMeasuredSpec, heightMeasuredSpec;
		N4BoxType boxType = view.getBoxConfig();
		int width, height;
		if(m_horizontal) {
			// Across columns, the group view may be at most as wide as the summed widths of its
			// columns.
			width = groupSize;
			widthMeasuredSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);

			height = ViewGroup.LayoutParams.WRAP_CONTENT;
			if(boxType.has(1))
				height = boxType.get_height();

			if(height > 0) {
				if(!N4UIDLTypes.hasFractionalFlag(height))
					height = opts.scale(height);
			}

			// With no configured height, the view chooses its own height without a constraint.
			if(height >= 0)
				heightMeasuredSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(height), MeasureSpec.EXACTLY);
			else
				heightMeasuredSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		} else {
			// Row groups sit in a side column whose width comes from the grid.
			width = gridView.getRowGroupHeaderWidth();

			int boxWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
			if(boxType.has(0))
				boxWidth = boxType.get_width();

			if(boxWidth > 0) {
				if(!N4UIDLTypes.hasFractionalFlag(boxWidth))
					boxWidth = opts.scale(boxWidth);
			}

			// A configured MATCH_PARENT (-1) makes the view exactly the row group header width
			// and, below, exactly the group height; WRAP_CONTENT allows up to those sizes.
			if(boxWidth >= 0)
				widthMeasuredSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(boxWidth), MeasureSpec.EXACTLY);
			else if(boxWidth == ViewGroup.LayoutParams.MATCH_PARENT)
				widthMeasuredSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
			else
				widthMeasuredSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);

			height = ViewGroup.LayoutParams.WRAP_CONTENT;
			if(boxType.has(1))
				height = boxType.get_height();

			if(height > 0) {
				if(!N4UIDLTypes.hasFractionalFlag(height))
					height = opts.scale(height);
			}

			// a group header stretched to the full width also fills the whole group height
			if(height >= 0)
				heightMeasuredSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(height), MeasureSpec.EXACTLY);
			else if(boxWidth == ViewGroup.LayoutParams.MATCH_PARENT)
				heightMeasuredSpec = MeasureSpec.makeMeasureSpec(groupSize, MeasureSpec.EXACTLY);
			else
				heightMeasuredSpec = MeasureSpec.makeMeasureSpec(groupSize, MeasureSpec.AT_MOST);
		}
		// The group size is stored on the view so that onLayout can center the view within its
		// group.
		view.setGroupSize(groupSize);
		view.measure(widthMeasuredSpec, heightMeasuredSpec);
		// Only horizontal strips track the tallest group header; onMeasure adds it above the items
		// and onLayout shifts the items down by it.
		if(m_horizontal) {
			int groupHeaderHeight = view.getMeasuredHeight();
			if(groupHeaderHeight > m_maxGroupHeaderHeight)
				m_maxGroupHeaderHeight = groupHeaderHeight;
		}
	}

	/**
	 * Tallest measured column group header; it is 0 until a horizontal group is measured after
	 * updateData.
	 */
	private int m_maxGroupHeaderHeight;
	/**
	 * Works in two passes over the same header list: the first measures every item view, and the
	 * second sums runs of same-group headers, calling measureGroupHeader as each run ends, plus
	 * once after the loop for the final run.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		N4ViewOptions opts = getViewOptions();
		int widthMeasuredSpec, heightMeasuredSpec;
		GRIDVIEW gridView = getGridView();
		int horizontalGridLineThickness = gridView.getHorizontalGridLineThickness();
		int verticalGridLineThickness = gridView.getVerticalGridLineThickness();
		int width = 0, height = 0;
		int w, h;
		N4GroupHeaderData lastGroupHeader;
		N4GridHeaderElementView view;
		List<? extends N4HeaderData> headers;
		N4GridHeaderElementType headerStyle;
		boolean multiLine = false;
		N4GridContentBaseView<?> contentView = gridView.getContentAreaView();
		if(m_horizontal) {
			headers = gridView.getColumnHeaders();
			headerStyle = gridView.getHorizontalGridHeaderElement();
			multiLine = gridView.hasMultilineColumnHeader();
		} else {
			headers = gridView.getRowHeaders();
			headerStyle = gridView.getVerticalGridHeaderElement();
		}
		N4BoxType boxType;
		int index = 0;
		for(N4HeaderData header : headers) {
			view = header.itemView;
			view.updateConfig(headerStyle);

			if(m_horizontal) {
				view.setMultiLine(multiLine);

				// Every column item is forced to the grid's single column width; its height comes
				// from the box config or wraps its content.
				w = gridView.getColumnWidth();
				widthMeasuredSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);

				h = ViewGroup.LayoutParams.WRAP_CONTENT;
				boxType = view.getBoxConfig();
				if(boxType.has(1))
					h = boxType.get_height();

				if(h > 0) {
					if(!N4UIDLTypes.hasFractionalFlag(h))
						h = opts.scale(h);
				}

				if(h >= 0)
					heightMeasuredSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(h), MeasureSpec.EXACTLY);
				else
					heightMeasuredSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.UNSPECIFIED);
				view.measure(widthMeasuredSpec, heightMeasuredSpec);
				h = view.getMeasuredHeight();
				// The strip height is the tallest item, and the width is the sum of the item
				// widths.
				if(h > height)
					height = h;
				width += view.getMeasuredWidth();
			} else {
				// Each row item takes the content area's row height at the same index, so headers
				// line up with their rows, and takes its multiline state from that row.
				view.setMultiLine(contentView.hasRowMultiLineElements(index));
				
				h = contentView.getRowHeight(index);
				heightMeasuredSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);

				w = ViewGroup.LayoutParams.WRAP_CONTENT;
				boxType = view.getBoxConfig();
				if(boxType.has(0))
					w = boxType.get_width();

				if(w > 0) {
					if(!N4UIDLTypes.hasFractionalFlag(w))
						w = opts.scale(w);
				}

				// Without a configured width, the item gets exactly the full width offered to the
				// strip.
				if(w >= 0)
					widthMeasuredSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(w), MeasureSpec.EXACTLY);
				else
					widthMeasuredSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
				view.measure(widthMeasuredSpec, heightMeasuredSpec);
				w = view.getMeasuredWidth();
				// The strip width is the widest row item, and the height is the sum of the item
				// heights.
				if(w > width)
					width = w;
				height += view.getMeasuredHeight();
			}
			index++;
		}

		int groupSize = 0;
		lastGroupHeader = null;
		N4GroupHeaderData groupHeader;
		index = 0;
		boolean isGroups = false;
		for(N4HeaderData header : headers) {
			groupHeader = header.groupHeader;
			// A run ends when the group reference changes, and a null group produces no group
			// view. For example, with column widths of 100 and a grid line of 1, a three-column
			// group that ends at its third column gives 100+1+100+1+100 = 302.
			if(groupHeader != lastGroupHeader) {
				if(lastGroupHeader != null) {
					measureGroupHeader(gridView, lastGroupHeader.groupView, groupSize);
				}
				if(groupHeader != null) {
					view = groupHeader.groupView;
					// Config is refreshed only when the group already has a cached view from
					// updateData.
					if(view != null) 
						view.updateConfig(headerStyle);
					isGroups = true;
				}
				lastGroupHeader = groupHeader;
				groupSize = 0;
			}

			view = header.itemView;
			if(m_horizontal) {
				groupSize += view.getMeasuredWidth();
				if(!contentView.isColumnGroupEnd(index))
					groupSize += verticalGridLineThickness;
			} else {
				groupSize += view.getMeasuredHeight();
				if(!contentView.isRowGroupEnd(index))
					groupSize += horizontalGridLineThickness;
			}
			index++;
		}
		if(lastGroupHeader != null) {
			measureGroupHeader(gridView, lastGroupHeader.groupView, groupSize);
		}
		// The group band is added once: the tallest group header height on top for columns, or the
		// row group header width at the side for rows.
		if(isGroups) {
			if(m_horizontal)
				height += m_maxGroupHeaderHeight;
			else
				width += gridView.getRowGroupHeaderWidth();
		}
		
		// resolveSize fits the summed size into the parent's spec; for example, 500 under AT_MOST
		// 400 gives 400.
		width = resolveSize(width, widthMeasureSpec);
		height = resolveSize(height, heightMeasureSpec);
		super.setMeasuredDimension(width, height);
	}

	/**
	 * Places children in the same header order as onMeasure, advancing x or y by each item's
	 * measured size plus a separator: the group line thickness at a group end, the grid line
	 * thickness otherwise.
	 */
	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		GRIDVIEW gridView = getGridView();
		int horizontalGroupLineThickness = gridView.getHorizontalGroupLineThickness();
		int horizontalGridLineThickness = gridView.getHorizontalGridLineThickness();
		int verticalGroupLineThickness = gridView.getVerticalGroupLineThickness();
		int verticalGridLineThickness = gridView.getVerticalGridLineThickness();
		int x = 0, y = 0;
		int dx, dy;
		N4GroupHeaderData lastGroupHeader;
		N4GridHeaderElementView view;
		List<? extends N4HeaderData> headers;
		N4GridContentBaseView<?> contentView = gridView.getContentAreaView();
		if(m_horizontal) {
			headers = getGridView().getColumnHeaders();
		} else {
			headers = getGridView().getRowHeaders();
		}
		lastGroupHeader = null;
		N4GroupHeaderData groupHeader;
		int index = 0;
		dx = 0;
		dy = 0;
		for(N4HeaderData header : headers) {
			groupHeader = header.groupHeader;
			if(groupHeader != null) {
				if(groupHeader != lastGroupHeader) {
					view = groupHeader.groupView;
					int groupSize = view.getGroupSize();
					dx = 0;
					dy = 0;
					// Centering rounds half of the free space up; for example, a groupSize of 200
					// and a measured width of 151 give (200-151+1)>>1 = 25.
					if(view != null) {
						// center the group header within its group
						if(m_horizontal)
							dx = (groupSize - view.getMeasuredWidth() + 1) >> 1;
						else
							dy = (groupSize - view.getMeasuredHeight() + 1) >> 1;
						layoutChild(view, x + dx, y + dy);
					}
					lastGroupHeader = groupHeader;
				}
				// Grouped items are shifted past the group band, either right by the row group
				// header width or down by the tallest column group header.
				if(!m_horizontal) {
					dx = gridView.getRowGroupHeaderWidth();
					dy = 0;
				} else {
					dx = 0;
					dy = m_maxGroupHeaderHeight;
				}
			} else {
				// Headers without a group are placed with no band offset.
				dx = 0;
				dy = 0;
			}

			view = header.itemView;
			layoutChild(view, dx + x, dy + y);
			if(m_horizontal) {
				x += view.getMeasuredWidth();
				if(contentView.isColumnGroupEnd(index))
					x += verticalGroupLineThickness;
				else
					x += verticalGridLineThickness;
			} else {
				y += view.getMeasuredHeight();
				if(contentView.isRowGroupEnd(index))
					y += horizontalGroupLineThickness;
				else
					y += horizontalGridLineThickness;
			}
			header.itemView = view;
			index++;
		}

		super.onLayout(changed, left, top, right, bottom);
	}

	/**
	 * Paints separator lines over the base drawing, and skips them while the grid is loading for
	 * the first time or has a loading error.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		GRIDVIEW gridView = getGridView();
		if(gridView.isInitialLoading() || gridView.isLoadingError())
			return;

		N4Graphics g = N4Factory.getInstance().createGraphics(canvas);
		N4GridContentBaseView<?> contentArea = gridView.getContentAreaView();
		int color, thickness;
		if(m_horizontal) {
			// A column strip separates columns with vertical lines, so it reads the grid's
			// vertical line settings.
			int horizontalGroupLineThickness = gridView.getVerticalGroupLineThickness();
			int horizontalGroupLineColor = gridView.getVerticalGroupLineColor();
			int horizontalGridLineThickness = gridView.getVerticalGridLineThickness();
			int horizontalGridLineColor = gridView.getVerticalGridLineColor();
			int maxGroupHeaderHeight = m_maxGroupHeaderHeight;
			int columnCount = contentArea.getColumnCount();
			int width = gridView.getColumnWidth();
			int height = getHeight();
			int x = 0;
			int startY;
			for(int index = 0; index < columnCount; index++) {
				int drawHeight;
				startY = 0;
				// Lines at a group end run the full strip height; other lines start below the
				// group band, so they do not cross the group headers.
				if(contentArea.isColumnGroupEnd(index)) {
					thickness = horizontalGroupLineThickness;
					color = horizontalGroupLineColor;
					drawHeight = height;
				} else {
					thickness = horizontalGridLineThickness;
					color = horizontalGridLineColor;
					drawHeight = height - maxGroupHeaderHeight;
					startY = maxGroupHeaderHeight;
				}
				drawLine(g, color, x + width, startY, thickness, drawHeight);
				// Each column advances by the fixed column width plus the line just drawn; a width
				// of 100 and a thickness of 1 put the first line at x 100 and the next at x 201.
				x += width + thickness;
			}
			// When a group band exists, a boundary line is drawn along its bottom edge across the
			// total drawn width x.
			if(maxGroupHeaderHeight > 0) {
				int groupHeaderLineThickness = gridView.getHorizontalBoundaryLineThickness();
				drawLine(g
					, gridView.getHorizontalBoundaryLineColor()
					, 0, maxGroupHeaderHeight - groupHeaderLineThickness, x, groupHeaderLineThickness);
			}
		} else {
			int verticalGroupLineThickness = gridView.getHorizontalGroupLineThickness();
			int verticalGroupLineColor = gridView.getHorizontalGroupLineColor();
			int verticalGridLineThickness = gridView.getHorizontalGridLineThickness();
			int verticalGridLineColor = gridView.getHorizontalGridLineColor();
			int rowGroupHeaderWidth = gridView.getRowGroupHeaderWidth();
			int rowCount = contentArea.getRowCount();
			int width = getWidth();
			int y = 0;
			int x;
			// Row separators follow the content area's per-row heights, and lines that are not at
			// a group end start to the right of the row group header column.
			for(int index = 0; index < rowCount; index++) {
				int drawWidth, rowHeight;
				rowHeight = contentArea.getRowHeight(index);
				x = 0;
				if(contentArea.isRowGroupEnd(index)) {
					thickness = verticalGroupLineThickness;
					color = verticalGroupLineColor;
					drawWidth = width;
				} else {
					thickness = verticalGridLineThickness;
					color = verticalGridLineColor;
					drawWidth = width - rowGroupHeaderWidth;
					x = rowGroupHeaderWidth;
				}
				drawLine(g, color, x, y + rowHeight, drawWidth, thickness);
				y += rowHeight + thickness;
			}

			// A boundary line along the right edge of the row group header column covers the
			// summed height y.
			if(rowGroupHeaderWidth > 0) {
				int rowHeaderLineThickness = gridView.getVerticalBoundaryLineThickness();
				drawLine(g
					, gridView.getVerticalBoundaryLineColor()
					, rowGroupHeaderWidth - rowHeaderLineThickness, 0, rowHeaderLineThickness, y);
			}
		}

		// Releases the graphics wrapper created for this canvas at the start of drawing.
		g.release();
	}

	@Override
	public void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
	}

	/**
	 * Passes the disallow request to the content area, then lets normal propagation to ancestors
	 * continue.
	 */
	@Override
	public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
		getGridView().getContentAreaView().handleRquestDisallowInterceptTouchEvent(disallowIntercept);
		super.requestDisallowInterceptTouchEvent(disallowIntercept);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// 1: horizontal header area, 2: vertical header area
		if(getGridView().getContentAreaView().handleInterceptTouchEvent(ev, m_horizontal ? 1 : 2))
			return true;

		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// A null result means the content area wants default handling, yet the event is still
		// reported as consumed; true consumes it outright, and false leaves the decision to the
		// default handler.
		Boolean consumed = getGridView().getContentAreaView().handleTouchEvent(ev, m_horizontal ? 1 : 2);
		if(consumed == null) { 
			super.onTouchEvent(ev);
			return true;
		} else if(consumed)
			return true;

		return super.onTouchEvent(ev);
	}

	@Override
	public boolean onGenericMotionEvent(MotionEvent ev) {
		// Generic motion events are offered to the content area first, with the same area code as
		// touch events.
		if(getGridView().getContentAreaView().handleGenericMotionEvent(ev, m_horizontal ? 1 : 2))
				return true;

		return super.onGenericMotionEvent(ev);
	}
}
