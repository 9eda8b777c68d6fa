/*
 * Stacks seven week rows vertically, each followed by a divider, and tracks which row is aligned
 * with the scroll origin. The scroll container asks it for the row height and for the top of that
 * current row to position its viewport. When a full row has been scrolled, the container calls
 * scrollRows, which hands the current row's date back to the input method view so it can rewrite
 * every row's dates. The row height is only known after a layout pass.
 */
package com.n4.framework.view.input.calendar;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputMethodsType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.widget.N4DividerView;

/**
 * Grid content of the calendar view.
 * 
 */
public class N4CalendarGridView extends N4FlowLayout
{
	// ======================== Attributes =====================================

	private N4CalendarInputMethodView m_calendarInputMethodView;

	private N4CalendarGridRowView[] m_rowViews;

	/**
	 * m_currRow is fixed at 2, which leaves rows 0 and 1 above it. m_rowHeight stays zero until
	 * onLayoutChildren has run.
	 */
	private int m_currRow, m_rowHeight;

	// ======================== Construction ===================================

	public N4CalendarGridView(Context context,
			N4CalendarInputMethodView inputMethodView)
	{
		super(context);

		this.m_calendarInputMethodView = inputMethodView;

		m_rowViews = new N4CalendarGridRowView[7];

		m_currRow = 2;

		for (int i = 0; i < 7; i++)
		{
			N4CalendarGridRowView rowView = new N4CalendarGridRowView(context);
			m_rowViews[i] = rowView;

			addItem(rowView);
			// Children therefore alternate row, divider, so the list holds fourteen items and rows
			// are reached through m_rowViews rather than by child index.
			addDivider();
		}
	}

	// ======================== Public API =====================================

	public void scrollRows(int lines)
	{
		// The row's date is the first day shown in it, so the refill shifts from that week by the
		// given number of weeks; for example, lines = -1 moves one week back.
		java.util.Date date = m_rowViews[m_currRow].getDate();

		m_calendarInputMethodView.fillCalendar(date, lines);
	}

	public int getRowHeight()
	{
		return (m_rowHeight);
	}

	public N4CalendarGridRowView[] getRows()
	{
		return (m_rowViews);
	}

	public int getCurrentRowIndex()
	{
		return (m_currRow);
	}

	public int getCurrentRowOffset()
	{
		return (m_rowViews[m_currRow].getTop());
	}

	// ======================== Overrides ======================================

	@Override
	protected void onUpdateConfig(N4BoxType boxConfig)
	{
		N4InputMethodsType.N4InputMethodContainerConfig.N4CalendarConfig.N4ScrollContainerConfig.N4GridConfig config = (N4InputMethodsType.N4InputMethodContainerConfig.N4CalendarConfig.N4ScrollContainerConfig.N4GridConfig) boxConfig;

		super.onUpdateConfig(config);
	}

	@Override
	protected void onUpdateItemConfig(N4BoxType boxConfig, N4ViewHandler handler)
	{
		N4InputMethodsType.N4InputMethodContainerConfig.N4CalendarConfig.N4ScrollContainerConfig.N4GridConfig config = (N4InputMethodsType.N4InputMethodContainerConfig.N4CalendarConfig.N4ScrollContainerConfig.N4GridConfig) boxConfig;

		if (handler instanceof N4CalendarGridRowView)
		{
			handler.updateConfig(config.get_Row());
		}
		else if (handler instanceof N4DividerView)
		{
			handler.updateConfig(config.get_Divider());
		}
		else
		{
			super.onUpdateItemConfig(config, handler);
		}
	}

	@Override
	protected void onLayoutChildren(int l, int t)
	{
		super.onLayoutChildren(l, t);

		// Measured between the tops of the first two rows, so it includes the divider that follows
		// each row.
		m_rowHeight = m_rowViews[1].getTop() - m_rowViews[0].getTop();
	}
}
