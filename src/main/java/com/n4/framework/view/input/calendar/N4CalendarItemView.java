/*
 * Displays one day cell: a number label, plus a month-name tag that exists only while the fill
 * logic sets one. Selection and active-month flags are kept as fields and turned into view states
 * in onUpdateStates, and each setter asks for a state refresh only when a value actually changes.
 * The configuration is pushed to the label and, when present, to the tag.
 */
package com.n4.framework.view.input.calendar;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputMethodsType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;

import java.util.Date;

/**
 * Represents a single date item calendar matrix. It is responsible for
 * selection and display of a single day with all of its different states.
 * 
 */
public class N4CalendarItemView extends N4FlowLayout
{
	// ======================== Attributes =====================================

	private N4TextBoxView m_labelView;

	private N4TextBoxView m_withMonthIndicator;

	/**
	 * Date this cell stands for; it is set on each fill and handed back to the input method view
	 * when the cell is tapped.
	 */
	private Date m_date;

	private boolean m_selected;

	/**
	 * m_preselected takes precedence over m_selected when states are built.
	 */
	private boolean m_preselected;

	private boolean m_activeMonth;

	// ======================== Construction ===================================

	public N4CalendarItemView(Context context)
	{
		super(context);

		m_labelView = new N4TextBoxView(context);
		addView(m_labelView);
	}

	// ======================== Public API =====================================

	public void setDate(Date date)
	{
		m_date = date;
	}

	public Date getDate()
	{
		return (m_date);
	}

	public void setSelection(boolean preselected)
	{
		setInternalSelection(true, preselected);
	}

	public void setNoSelection()
	{
		setInternalSelection(false, false);
	}

	private final void setInternalSelection(boolean selected, boolean preselected)
	{
		// Skipping unchanged values avoids a state refresh on every refill, which touches all 49
		// cells.
		if (m_selected != selected || m_preselected != preselected)
		{
			m_selected = selected;
			m_preselected = preselected;

			requestUpdateStates();
		}
	}

	public void setActiveMonth(boolean activeMonth)
	{
		if (m_activeMonth != activeMonth)
		{
			m_activeMonth = activeMonth;

			requestUpdateStates();
		}
	}

	public void setDay(int day)
	{
		m_labelView.setText(Integer.toString(day));
	}

	public void setMonthIndicator(String indicator)
	{
		if (m_withMonthIndicator == null)
		{
			m_withMonthIndicator = new N4TextBoxView(getContext());
			m_withMonthIndicator.setLayerIdentifier(10);

			addView(m_withMonthIndicator);

			// The tag is built lazily. Requesting a config pass lets onUpdateConfig style it,
			// since it was null during any earlier pass.
			requestUpdateConfig();
		}

		m_withMonthIndicator.setText(indicator);
	}

	public void clearMonthIndicator()
	{
		if (m_withMonthIndicator != null)
		{
			removeView(m_withMonthIndicator);
			// Nulling the field lets the next setMonthIndicator build and configure a fresh view.
			m_withMonthIndicator = null;
		}
	}

	// ======================== Overrides ======================================

	@Override
	protected void onUpdateStates(N4BoxType boxConfig, N4States states)
	{
		if (m_activeMonth)
		{
			// Day belongs to the displayed month
			states.addState(4398046511104L);
		}

		// Only one of the preselected and selected states is added, and preselected is checked
		// first.
		if (m_preselected)
		{
			states.addState(2199023255552L);
		}
		else if (m_selected)
		{
			states.addState(1099511627776L);
		}
		super.onUpdateStates(boxConfig, states);
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxConfig)
	{
		N4InputMethodsType.N4InputMethodContainerConfig.N4CalendarConfig.N4ScrollContainerConfig.N4GridConfig.N4RowConfig.N4ItemConfig config = (N4InputMethodsType.N4InputMethodContainerConfig.N4CalendarConfig.N4ScrollContainerConfig.N4GridConfig.N4RowConfig.N4ItemConfig) boxConfig;

		if (m_labelView != null)
		{
			m_labelView.updateConfig(config.get_Label());
		}

		if (m_withMonthIndicator != null)
		{
			m_withMonthIndicator.updateConfig(config.get_monthIndicator_MonthIndicator());
		}

		super.onUpdateConfig(config);
	}
}
