/*
 * Gives the calendar an endless vertical scroll over a grid that holds only seven rows. Scrolling
 * is accumulated in m_currentScrollPosition; each time it passes a full row height, the grid is
 * refilled one or more weeks further and only the remainder is kept. The viewport therefore stays
 * within one row of the current row's top. Layout places the current row at the top, and snap
 * offsets move the view to the nearest row edge.
 */
package com.n4.framework.view.input.calendar;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputMethodsType;
import com.n4.framework.view.N4ScrollContainerView;
import com.n4.framework.view.N4ScrollView;

/**
 * Container view for scrollable calendar content which holds the grid view
 * containing the actual calendar days.
 * 
 */
public class N4CalendarScrollContainerView extends N4ScrollContainerView
{
	// ======================== Attributes =====================================

	private N4CalendarGridView m_gridView;

	/**
	 * Offset from the current row's top, in pixels; after each scrollContentBy its magnitude is
	 * below one row height.
	 */
	private int m_currentScrollPosition;

	// ======================== Construction ===================================

	public N4CalendarScrollContainerView(Context context, N4CalendarInputMethodView inputMethodView)
	{
		super(context);
		m_gridView = new N4CalendarGridView(context, inputMethodView);
		setScrollableContent(m_gridView);
	}

	// ======================== Overrides ======================================

	@Override
	public void measureScrollContent(N4ScrollView scrollView, View contentView,
			int outerWidth, int outerHeight, int fixedWidth, int fixedHeight,
			int paddingWidth, int paddingHeight, int[] scrollSize)
	{
		super.measureScrollContent(scrollView, contentView, outerWidth,
				outerHeight, fixedWidth, fixedHeight, paddingWidth,
				paddingHeight, scrollSize);

		// Make the scrollable height unbounded
		scrollSize[1] = Integer.MAX_VALUE;
	}

	@Override
	public void layoutScrollContent(boolean horizontalRTL,
			N4ScrollView scrollView, View contentView, int contentWidth,
			int contentHeight, int containerWidth, int containerHeight)
	{
		super.layoutScrollContent(horizontalRTL, scrollView, contentView,
				contentWidth, contentHeight, containerWidth, containerHeight);

		if (!horizontalRTL)
		{
			// In left-to-right layouts the viewport starts at the current row, which leaves the
			// rows above it hidden.
			super.scrollContentTo(scrollView, contentView, 0, m_gridView.getCurrentRowOffset());
		}
	}

	@Override
	public void scrollContentTo(N4ScrollView scrollView, View contentView,
			int x, int y)
	{
		super.scrollContentTo(scrollView, contentView, x, y);
	}

	@Override
	public void scrollContentBy(N4ScrollView scrollView, View contentView,
			int x, int y)
	{
		int rowHeight;
		int rows;

		// Accumulate scroll position
		m_currentScrollPosition += y;

		// Refill the rows for every full row height scrolled.
		rowHeight = m_gridView.getRowHeight();

		// Integer division truncates toward zero. For example, with a row height of 100, position
		// 250 refills 2 weeks forward and keeps 50, while position -130 refills 1 week back and
		// keeps -30.
		rows = m_currentScrollPosition / rowHeight;

		if (rows != 0)
		{
			m_currentScrollPosition = m_currentScrollPosition - (rowHeight * rows);

			// After the refill, the scroll below resets to the current row's top plus the
			// remainder, so the content never travels more than a row.
			m_gridView.scrollRows(rows);
		}

		// Scroll to actual position
		super.scrollContentTo(scrollView, contentView, x, m_gridView.getCurrentRowOffset() + m_currentScrollPosition);
	}

	@Override
	public void getScrollPosition(N4ScrollView scrollView, View contentView,
			int[] result)
	{
		super.getScrollPosition(scrollView, contentView, result);
	}

	@Override
	public void getScrollRange(N4ScrollView scrollView, View contentView,
			int[] range)
	{
		// Report an unbounded range, the rows are refilled while scrolling.
		range[0] = 0;
		range[1] = Integer.MAX_VALUE;
	}

	@Override
	public void getScrollSnapOffsets(N4ScrollView scrollView, View contentView,
			int[] position, int[] result)
	{
		int offset, height;

		offset = m_currentScrollPosition;
		if (offset < 0)
			offset = -offset;

		height = m_gridView.getRowHeight();
		// Past half a row, the snap completes the row in the scroll direction; otherwise it
		// returns to the row top. For example, with height 100, position 70 gives a result of 30,
		// position 20 gives -20, and position -70 gives -30.
		if (offset > (height >> 1))
		{
			offset = (height - offset);
			if (m_currentScrollPosition < 0)
			{
			}
			else
			{
				offset = -offset;
			}
		}
		else
		{
			offset = m_currentScrollPosition;
		}
		result[0] = 0;
		result[1] = -offset;
	}

	// ======================== Internal =======================================

	public N4CalendarGridView getGridView()
	{
		return (m_gridView);
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxConfig)
	{
		N4InputMethodsType.N4InputMethodContainerConfig.N4CalendarConfig.N4ScrollContainerConfig config = (N4InputMethodsType.N4InputMethodContainerConfig.N4CalendarConfig.N4ScrollContainerConfig) boxConfig;

		// The grid receives only the grid part of the scroll container config before this view
		// applies its own.
		m_gridView.updateConfig(config.get_Grid());

		super.onUpdateConfig(config);
	}

}
