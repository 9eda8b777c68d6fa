/*
 * Lays out one week of the calendar as a fixed row of seven day cells in a seven-column grid. The
 * cells are created once in the constructor and then reused: the calendar input method view writes
 * new days into them through getItemViews and records the first date of the row with setDate.
 * Configuration arrives as a row config, and each day cell receives the item part of it.
 */
package com.n4.framework.view.input.calendar;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputMethodsType;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.N4ViewHandler;

import java.util.Date;

/**
 * Grid row view of the calendar grid view.
 * 
 */
public class N4CalendarGridRowView extends N4GridLayout
{
	// ======================== Attributes =====================================

	private N4CalendarItemView[] m_itemViews;

	/**
	 * First date shown in this row, written on every fill; the grid view reads it back from its
	 * current row to compute a scroll target. It is null until the first fill.
	 */
	private Date m_lineDate;

	// ======================== Construction ===================================

	public N4CalendarGridRowView(Context context)
	{
		super(context);
		this.setColumnCount(7);

		m_itemViews = new N4CalendarItemView[7];
		for (int i = 0; i < 7; i++)
		{
			N4CalendarItemView itemView = new N4CalendarItemView(context);
			addItem(itemView);

			// The array keeps the cells in column order, which the fill loop relies on when it
			// walks days 0 to 6.
			m_itemViews[i] = itemView;
		}
	}

	// ======================== Public API =====================================

	public void setDate(Date date)
	{
		m_lineDate = date;
	}

	public Date getDate()
	{
		return (m_lineDate);
	}

	public N4CalendarItemView[] getItemViews()
	{
		return (m_itemViews);
	}

	// ======================== Overrides ======================================

	@Override
	protected void onUpdateConfig(N4BoxType boxConfig)
	{
		N4InputMethodsType.N4InputMethodContainerConfig.N4CalendarConfig.N4ScrollContainerConfig.N4GridConfig.N4RowConfig
				config = (N4InputMethodsType.N4InputMethodContainerConfig.N4CalendarConfig.N4ScrollContainerConfig.N4GridConfig.N4RowConfig) boxConfig;

		super.onUpdateConfig(config);
	}

	@Override
	protected void onUpdateItemConfig(N4BoxType boxConfig, N4ViewHandler handler)
	{
		N4InputMethodsType.N4InputMethodContainerConfig.N4CalendarConfig.N4ScrollContainerConfig.N4GridConfig.N4RowConfig
				config = (N4InputMethodsType.N4InputMethodContainerConfig.N4CalendarConfig.N4ScrollContainerConfig.N4GridConfig.N4RowConfig) boxConfig;

		// Only calendar day cells take the item config; any other child falls back to the grid
		// layout's default handling.
		if (handler instanceof N4CalendarItemView)
		{
			handler.updateConfig(config.get_Item());
		}
		else
		{
			super.onUpdateItemConfig(config, handler);
		}
	}
}
