/*
 * Builds a date picker from a title header, a row of localized weekday names and a vertically
 * scrolling grid of seven weeks, and fills that grid from a java.util.Calendar in the current
 * locale. m_calendar holds the selected date between fills; internalFillCalendar moves it
 * temporarily to lay out 49 days and restores it at the end. Input starts in onInitInput, taps on
 * a day come back through onActionClick, and the scroll container triggers refills through the
 * grid view's scrollRows. The value handler, when present, supplies the initial value, decides
 * which dates are selectable and receives the picked date.
 */
package com.n4.framework.view.input.calendar;

import android.content.Context;
import android.view.View;

import com.n4.framework.model.common.Date;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputMethodsType;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4DateTimeNames;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.input.N4InputMethodHandler;
import com.n4.framework.view.input.N4InputMethodHeaderView;
import com.n4.framework.view.input.N4InputMethodValueHandler;
import com.n4.framework.view.input.N4InputMethodView;

import java.util.Calendar;
import java.util.Locale;

/**
 * Defines the calendar input method view implementation that consists of the
 * calendar as the root view.
 * <p>
 * Calendar:<br>
 * - The calendar-view consists of these parts elements:
 * <ul>
 * <li>Header</li>
 * <li>SubHeader</li>
 * <li>ScrollableContainer</li>
 * </ul>
 * </p>
 * <p>
 * Header & SubHeader:<br>
 * - Header is placed above the SubHeader inside the calendar.<br>
 * - SubHeader is a calendar-view sub-header.
 * </p>
 * <p>
 * ScrollableContainer:<br>
 * - Container that will scroll dates vertically
 * </p>
 * 
 */
public class N4CalendarInputMethodView extends N4InputMethodView implements
		N4OnActionClickListener
{
	// ======================== Attributes =====================================

	private N4InputMethodHeaderView m_headerView;

	private N4CalendarGridView m_gridView;

	private N4CalendarScrollContainerView m_scrollableMonthView;

	private N4CalendarSubHeaderView m_weekdayHeaderView;

	private Locale m_locale;
	private N4DateTimeNames m_dateTimeNames;
	private java.util.Calendar m_calendar;
	/**
	 * Calendar constant of the locale's first weekday, for example Calendar.MONDAY (2). It fixes
	 * both the order of the weekday header and the column of each day.
	 */
	private int m_firstDayOfWeek;

	// ======================== Construction ===================================

	public N4CalendarInputMethodView(Context context)
	{
		super(context);

		// Initialize locale & calendar.
		m_locale = I18N.getLocale();
		m_dateTimeNames = new N4DateTimeNames(m_locale);
		m_calendar = java.util.Calendar.getInstance(m_locale);

		m_firstDayOfWeek = m_calendar.getFirstDayOfWeek();

		m_headerView = new N4InputMethodHeaderView(context);
		addView(m_headerView);

		m_weekdayHeaderView = new N4CalendarSubHeaderView(context);
		for (int i = 0; i < 7; i++)
		{
			String weekday = getWeekdayName(m_firstDayOfWeek, i);
			m_weekdayHeaderView.addItem(weekday);
		}
		addView(m_weekdayHeaderView);

		m_scrollableMonthView = new N4CalendarScrollContainerView(context, this);
		addView(m_scrollableMonthView);

		m_gridView = m_scrollableMonthView.getGridView();
	}

	// ======================== Overrides ======================================

	@Override
	public void onInitActions()
	{
		initActionArea(m_headerView, m_headerView);
	}

	@Override
	public void onInitInput()
	{
		N4InputMethodValueHandler<com.n4.framework.model.common.Date> valueHandler = getCalendarInputHandler();

		// The value comes from the handler's current value first and otherwise from its
		// preselected value. A preselected value is flagged so that its day is drawn with the
		// preselected state instead of the selected one.
		java.util.Date value = null;
		if (valueHandler != null)
		{
			com.n4.framework.model.common.Date modelValue = valueHandler.getInputMethodValue();
			if (modelValue != null)
			{
				value = modelValue.toDate();
			}
			else
			{
				modelValue = valueHandler.getInputMethodPreselectedValue();
				if (modelValue != null)
				{
					value = modelValue.toDate();
					m_preselected = true;
				}
			}
		}

		if (value != null)
		{
			m_calendar.setTime(value);
		}
		else
		{
			// Without any value, today is shown and also flagged as preselected.
			m_calendar.setTimeInMillis(System.currentTimeMillis());
			m_preselected = true;
		}

		fillCalendar();
	}

	// ======================== Actions ========================================

	@Override
	public void onActionClick(View view)
	{
		if (view instanceof N4CalendarItemView)
		{
			N4CalendarItemView entry = (N4CalendarItemView) view;
			onDateAction(entry.getDate());
		}
	}

	// ======================== Internal =======================================

	@Override
	protected void onUpdateConfig(N4BoxType boxConfig)
	{
		N4InputMethodsType.N4InputMethodContainerConfig.N4CalendarConfig config = (N4InputMethodsType.N4InputMethodContainerConfig.N4CalendarConfig) boxConfig;

		m_headerView.updateConfig(config.get_Header());
		m_weekdayHeaderView.updateConfig(config.get_SubHeader());
		m_scrollableMonthView.updateConfig(config.get_ScrollContainer());

		super.onUpdateConfig(config);
	}

	private final String getWeekdayName(int firstDayOfWeek, int weekdayOffset)
	{
		// Wraps the offset around the Calendar weekday constants 1 to 7. For example,
		// firstDayOfWeek = 2 (Monday) with offset 6 gives 1 + ((1 + 6) % 7) = 1, which is Sunday.
		int weekday = 1 + (((firstDayOfWeek - 1) + weekdayOffset) % 7);
		return (m_dateTimeNames.getShortWeekdayName(weekday));
	}

	private final String getMonthName(int month)
	{
		return (m_dateTimeNames.getMonthName(month));
	}

	private final static String getYearName(int year)
	{
		return (String.valueOf(year));
	}

	private final String getMonthIndicatorName(int month)
	{
		return (m_dateTimeNames.getShortMonthName(month));
	}

	private final void internalFillCalendar(java.util.Date date, int verticalScroll)
	{
		N4CalendarItemView[] currDayViews;
		int currYear;
		int currMonth;
		N4CalendarItemView dayView;

		// Obtain currently selected date
		N4CalendarGridRowView rowViews[] = m_gridView.getRows();
		// The selection is captured before m_calendar is moved, so each cell can be compared
		// against it and the calendar can be restored at the end.
		java.util.Date currentSelectedDate = m_calendar.getTime();
		int selectedDay = m_calendar.get(Calendar.DAY_OF_MONTH);
		int selectedMonth = m_calendar.get(Calendar.MONTH);
		int selectedYear = m_calendar.get(Calendar.YEAR);

		if (date != null)
		{
			// Calculate new date by offset lines in it
			m_calendar.setTime(date);
			// A scroll refill anchors on the given date, normally the first day of the grid's
			// current row, and moves it by whole weeks.
			m_calendar.add(Calendar.DAY_OF_YEAR, verticalScroll * 7);
		}

		int fillMonth = m_calendar.get(Calendar.MONTH);
		int fillYear = m_calendar.get(Calendar.YEAR);

		// Close to the end of a month, prefer the month the following week
		// mostly belongs to
		if (m_calendar.get(Calendar.DAY_OF_MONTH) > 21)
		{
			// Look one week ahead
			m_calendar.add(Calendar.DAY_OF_YEAR, 7);
			// For example, January 29 plus seven days is February 5, and 5 >= 4, so February is
			// shown; January 26 gives February 2, so January stays.
			if (m_calendar.get(Calendar.DAY_OF_MONTH) >= 4)
			{
				// Use month & year of that week
				fillMonth = m_calendar.get(Calendar.MONTH);
				fillYear = m_calendar.get(Calendar.YEAR);
			}
			// Steps back so that the week alignment below starts from the anchor day itself.
			m_calendar.add(Calendar.DAY_OF_YEAR, -7);
		}

		// The anchor's week is placed in the grid's current row, so the fill starts row * 7 days
		// before that week's first day; with row 2 that is 14 days earlier.
		int row = m_gridView.getCurrentRowIndex();

		int index = m_calendar.get(Calendar.DAY_OF_WEEK);
		index -= 1;
		// Column of the day within the locale's week. For example, Wednesday (4) with Monday first
		// (2) gives 4 - 1 - 1 = 2, so the week starts two days earlier; Sunday (1) gives -1, which
		// wraps to 6.
		index -= m_firstDayOfWeek - 1;
		if (index < 0)
		{
			index += 7;
		}

		// Go to the first day of the week
		m_calendar.add(Calendar.DAY_OF_YEAR, -index);

		// Now go upwards to the 1st day of calendar matrix
		m_calendar.add(Calendar.DAY_OF_YEAR, -(row * 7));

		String selectedDayTitle;
		// The header title uses the month and year chosen above, which may differ from those of
		// the anchor day.
		selectedDayTitle = StringHelper.replace("%1 %2", "%1",
				getMonthName(fillMonth));
		selectedDayTitle = StringHelper.replace(selectedDayTitle, "%2",
				getYearName(fillYear));
		m_headerView.getPrimaryView().setText(selectedDayTitle);

		// firstMonth stays true until the first day of the shown month is reached;
		// nextMonthIndicated lets only the first day after that month carry an indicator.
		boolean firstMonth = true;
		boolean nextMonthIndicated = false;
		int lastMonth = -1;
		for (int k = 0; k < rowViews.length; ++k)
		{
			// Obtain row view
			N4CalendarGridRowView rowView = rowViews[k];

			// Obtain item views from this row
			currDayViews = rowView.getItemViews();

			// Update row view with matching date
			rowView.setDate(m_calendar.getTime());

			// Previous month is only indicated within the same row
			N4CalendarItemView lastDayView = null;
			for (int j = 0; j < 7; ++j)
			{
				Date dateValue = getDateFromCal(m_calendar);

				dayView = currDayViews[j];
				int dayOfMonth = m_calendar.get(Calendar.DAY_OF_MONTH);
				dayView.setDay(dayOfMonth);

				currMonth = m_calendar.get(Calendar.MONTH);
				currYear = m_calendar.get(Calendar.YEAR);

				boolean activeMonth;
				boolean clearIndicator;
				if (currMonth == fillMonth && currYear == fillYear)
				{
					// When the shown month begins partway through a row, the cell just before it
					// gets the previous month's short name. At the start of a row lastDayView is
					// null, so no mark is placed there.
					if (firstMonth)
					{
						// Indicate previous month, if that is available or
						// calculated.
						if (lastDayView != null)
							lastDayView.setMonthIndicator(getMonthIndicatorName(lastMonth));

						firstMonth = false;
					}
					activeMonth = true;
					clearIndicator = true;
				}
				else if (!firstMonth && !nextMonthIndicated)
				{
					// Indicate new (next) month
					dayView.setMonthIndicator(getMonthIndicatorName(currMonth));
					activeMonth = false;
					clearIndicator = false;
					nextMonthIndicated = true;
				}
				else
				{
					activeMonth = false;
					clearIndicator = true;
				}

				dayView.setActiveMonth(activeMonth);
				// Enabled state is decided per day by isDateValueSelectable.
				dayView.setEnabled(isDateValueSelectable(dateValue));

				if (clearIndicator)
				{
					dayView.clearMonthIndicator();
				}

				// Matches by day, month and year only, so the time of day plays no part.
				if (selectedDay == dayOfMonth && selectedMonth == currMonth
						&& selectedYear == currYear)
				{
					dayView.setSelection(m_preselected);
				}
				else
				{
					dayView.setNoSelection();
				}

				// Update date of calendar item!
				dayView.setDate(m_calendar.getTime());
				dayView.setOnActionClickListener(this);

				// Across all seven rows m_calendar advances through 49 consecutive days.
				m_calendar.add(Calendar.DAY_OF_YEAR, 1);

				lastMonth = currMonth;
				lastDayView = dayView;
			}
		}
		// Restoring keeps m_calendar on the selected date, which the next plain fillCalendar and
		// its selection check rely on.
		m_calendar.setTime(currentSelectedDate);
	}

	public void fillCalendar(java.util.Date date, int verticalScroll)
	{
		internalFillCalendar(date, verticalScroll);
	}

	public void fillCalendar()
	{
		// Refills around the selected date, with no scroll offset.
		internalFillCalendar(null, 0);
	}

	private void onDateAction(java.util.Date date)
	{
		m_calendar.setTime(date);
		// A tapped date becomes a real selection, so the preselected flag is dropped before the
		// handler is told and the grid is redrawn.
		m_preselected = false;

		N4InputMethodValueHandler<Date> valueHandler = getCalendarInputHandler();
		if (valueHandler != null)
		{
			valueHandler.onInputMethodAction(getDateFromCal(m_calendar));
		}

		fillCalendar();
	}

	private final Date getDateFromCal(java.util.Calendar calendar)
	{
		Date date;
		date = new Date(m_calendar.get(Calendar.YEAR),
				m_calendar.get(Calendar.MONTH) + 1 /* January zero-based */,
				m_calendar.get(Calendar.DAY_OF_MONTH));
		return (date);
	}

	@SuppressWarnings("unchecked")
	public N4InputMethodValueHandler<Date> getCalendarInputHandler()
	{
		N4InputMethodHandler handler = getInputHandler();
		// Only the raw interface is tested, so the cast to the Date type argument is unchecked.
		if (handler instanceof N4InputMethodValueHandler == true)
		{
			return (N4InputMethodValueHandler<Date>) handler;
		}
		else
		{
			return (null);
		}
	}

	protected boolean isDateValueSelectable(Date value)
	{
		N4InputMethodValueHandler<Date> valueHandler = getCalendarInputHandler();
		if (valueHandler != null)
		{
			return (valueHandler.isInputMethodValueSelectable(value));
		}
		// Without a value handler, every date is selectable.
		return true;
	}
}
