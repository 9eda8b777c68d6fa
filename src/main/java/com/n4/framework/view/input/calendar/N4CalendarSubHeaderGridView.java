/*
 * Shows the weekday names in one seven-column grid row. The input method view adds one title per
 * column in display order through the sub-header view. Each title becomes a text box that takes
 * the item style from the grid config.
 */
package com.n4.framework.view.input.calendar;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputMethodsType;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.text.N4TextBoxView;

/**
 * Grid view of calendar sub-header view
 * 
 */
public class N4CalendarSubHeaderGridView extends N4GridLayout
{
	// ======================== Construction ===================================

	public N4CalendarSubHeaderGridView(Context context)
	{
		super(context);
		this.setColumnCount(7);
	}

	// ======================== Public API =====================================

	public void addItem(String title)
	{
		// A new text box is created on every call, so titles are never replaced, only appended.
		N4TextBoxView itemView = new N4TextBoxView(getContext());
		itemView.setText(title);
		addItem(itemView);
	}

	// ======================== Overrides ======================================

	@Override
	protected void onUpdateConfig(N4BoxType boxConfig)
	{
		N4InputMethodsType.N4InputMethodContainerConfig.N4CalendarConfig.N4SubHeaderConfig.N4GridConfig config = (N4InputMethodsType.N4InputMethodContainerConfig.N4CalendarConfig.N4SubHeaderConfig.N4GridConfig) boxConfig;

		super.onUpdateConfig(config);
	}

	@Override
	protected void onUpdateItemConfig(N4BoxType boxConfig, N4ViewHandler handler)
	{
		N4InputMethodsType.N4InputMethodContainerConfig.N4CalendarConfig.N4SubHeaderConfig.N4GridConfig config = (N4InputMethodsType.N4InputMethodContainerConfig.N4CalendarConfig.N4SubHeaderConfig.N4GridConfig) boxConfig;

		// Every added item is a text box, so each one gets the item style; other children get the
		// default handling.
		if (handler instanceof N4TextBoxView)
		{
			handler.updateConfig(config.get_Item());
		}
		else
		{
			super.onUpdateItemConfig(config, handler);
		}
	}
}
