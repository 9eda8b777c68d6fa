/*
 * Wraps the weekday name grid in a flow layout, forwarding titles to it and passing down the grid
 * part of the sub-header config.
 */
package com.n4.framework.view.input.calendar;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputMethodsType;
import com.n4.framework.view.N4FlowLayout;

/**
 * Calendar Sub-Header content of the calendar view.
 * 
 */
public class N4CalendarSubHeaderView extends N4FlowLayout
{
	// ======================== Attributes =====================================

	private N4CalendarSubHeaderGridView m_gridView;

	// ======================== Construction ===================================

	public N4CalendarSubHeaderView(Context context)
	{
		super(context);

		m_gridView = new N4CalendarSubHeaderGridView(context);
		addView(m_gridView);
	}

	// ======================== Public API =====================================

	public void addItem(String title)
	{
		// Titles go straight to the inner grid, which creates one text box per call and places
		// them in the order added.
		m_gridView.addItem(title);
	}

	// ======================== Overrides ======================================

	@Override
	protected void onUpdateConfig(N4BoxType boxConfig)
	{
		N4InputMethodsType.N4InputMethodContainerConfig.N4CalendarConfig.N4SubHeaderConfig config = (N4InputMethodsType.N4InputMethodContainerConfig.N4CalendarConfig.N4SubHeaderConfig) boxConfig;

		// The child grid is configured before this view's own config is applied.
		m_gridView.updateConfig(config.get_Grid());

		super.onUpdateConfig(config);
	}
}
