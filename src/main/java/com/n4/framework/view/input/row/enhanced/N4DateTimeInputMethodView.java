/*
 * Lets the user pick a date and time in three rows. Row 0 is the day of month with the weekday as
 * secondary text, row 1 is hour and minute, and row 2 is the minute. Each row option carries a
 * whole DateTime built from the shared m_calendar, which each getter loads from m_value, from the
 * option value or from the current time before use. Minutes stay on a grid of m_minuteStepAmount,
 * read from the current DateTimeInputMethod on each content update. Hours follow the locale's 12-
 * or 24-hour setting. Picks go through the value handler, whose non-null value wins, and then the
 * header and all rows are refreshed.
 */
package com.n4.framework.view.input.row.enhanced;

import android.content.Context;

import com.n4.framework.model.common.DateTime;
import com.n4.framework.ui_api.ui.input.datasource.InputOption;
import com.n4.framework.ui_api.ui.input.methods.InputMethod;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.DateTimeInputMethod;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4DateTimeNames;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.input.N4InputMethodHandler;
import com.n4.framework.view.input.N4InputMethodValueHandler;
import com.n4.framework.view.input.row.N4ThreeRowInputMethodView;
import com.n4.framework.view.input.selection.N4InputOption;

import java.util.Calendar;
import java.util.Locale;

public class N4DateTimeInputMethodView extends N4ThreeRowInputMethodView {
	private Locale m_locale = I18N.getLocale();
	private Calendar m_calendar = Calendar.getInstance(m_locale);
	/**
	 * Read from the locale once; in 12-hour mode row 1 drops zero padding and gets an AM/PM info
	 * text.
	 */
	private boolean m_hourFormat24 = I18N.is24HoursFormat(m_locale);
	/**
	 * Minute grid size, 1 unless the current DateTimeInputMethod sets another; getNextStepValue
	 * needs it above zero.
	 */
	private int m_minuteStepAmount = 1;

	private N4DateTimeNames m_dateTimeNames = new N4DateTimeNames(m_locale);

	public N4DateTimeInputMethodView(Context context) {
		super(context);
	}

	/**
	 * @return The value handler of this widget
	 */
	protected N4InputMethodValueHandler<DateTime> getDateTimeInputHandler() {
		N4InputMethodHandler inputHandler = getInputHandler();
		if(inputHandler instanceof N4InputMethodValueHandler)
			return (N4InputMethodValueHandler<DateTime>)inputHandler;
		else
			return null;
	}

	/**
	 * Get the current locales day of week <br>
	 * of this text box.
	 * 
	 * @param index
	 *            of the day in the week
	 * @return localized day of week
	 */
	private final String getWeekdayName(int index) {
		return m_dateTimeNames.getShortWeekdayName(index);
	}

	/**
	 * Get the current locales month of year <br>
	 * of this text box.
	 * 
	 * @param index
	 *            of the month in the year
	 * @return localized month of year
	 */
	private final String getMonthName(int index) {
		return m_dateTimeNames.getShortMonthName(index);
	}

	/**
	 * Return the year as text
	 * @param index the year
	 * @return the year as text
	 */
	private static final String getYearName(int index) {
		return String.valueOf(index);
	}

	@Override
	public void onInitInput() {
		super.onInitInput();
	}

	@Override
	public void updateContent() {
		DateTimeInputMethod dateTimeInputMethod = null;
		InputMethod inputMethod = getDateTimeInputHandler().getCurrentInputMethod();
		if(inputMethod instanceof  DateTimeInputMethod) {
			dateTimeInputMethod = (DateTimeInputMethod)inputMethod;
		}
		// Any other input method resets the step to 1, so an earlier step does not linger.
		if(dateTimeInputMethod != null) {
			m_minuteStepAmount = dateTimeInputMethod.minuteStepAmount;
		} else {
			m_minuteStepAmount = 1;
		}

		super.updateContent();
	}

	@Override
	public Object getInputDefaultValue() {
		return new DateTime();
	}

	@Override
	protected String getInputHeader() {
		return I18N.translate("n4.ui.generic.input.datetime.header.title");
	}

	@Override
	protected String getInputSubHeader() {
		String text = null;

		if(m_value != null) {
            m_calendar.setTime(((DateTime)m_value).toDate());
			// Fills the template with the short month name and the year, separated by a space.
			text = StringHelper.replace("%1 %2", "%1", getMonthName(m_calendar.get(Calendar.MONTH)));
			text = StringHelper.replace(text, "%2", getYearName(m_calendar.get(Calendar.YEAR)));
		}
		return text;
	}

	@Override
	protected String getPrimaryInfoText(int row) {
        if(row == 1 && !m_hourFormat24) {
            DateTime dateTimeValue = (DateTime) m_value;

            if (dateTimeValue != null) {
                m_calendar.setTime(dateTimeValue.toDate());
                // Hours 0 to 11 get marker 0, and hours 12 to 23 get marker 1.
                if (m_calendar.get(Calendar.HOUR_OF_DAY) < 12) {
                    return m_dateTimeNames.getAMPM(0);
                } else {
                    return m_dateTimeNames.getAMPM(1);
                }
            }
        }
		return null;
	}

	@Override
	protected String getSecondaryInfoText(int row) {
		return null;
	}
	
	@Override
	protected boolean isInputOptionSelectable(int row, N4InputOption<Object> option) {
		N4InputMethodValueHandler<DateTime> dateTimeHandler = getDateTimeInputHandler();
		if(dateTimeHandler != null)
			return dateTimeHandler.isInputMethodValueSelectable((DateTime)option.inputOption.value);
		else
			return true;
	}

	@Override
	protected void onInputAction(int row, N4InputOption<Object> option) {
        DateTime value = (DateTime)option.inputOption.value;

        N4InputMethodValueHandler<DateTime> dateHandler = getDateTimeInputHandler();
		if(dateHandler != null) {
			dateHandler.onInputMethodAction(value);
			DateTime handlerValue = dateHandler.getInputMethodValue();
			if(handlerValue != null) {
				value = handlerValue;
			}
		}

		m_value = value;
		updateHeader();
		updateRow(0);
		updateRow(1);
		updateRow(2);
	}

	/////////////////
	//Option Action/
	/////////////////

	private static String get2NumberLabel(int value) {
		String label = String.valueOf(value);
		// Pads single digits, so 5 becomes "05".
		if(label.length() < 2)
			label = "0"+label;
		return label;
	}

	private String getHourLabel() {
		String label = ":" + get2NumberLabel(m_calendar.get(Calendar.MINUTE));
		int hour = m_calendar.get(Calendar.HOUR_OF_DAY);
		if(!m_hourFormat24) {
			// In 12-hour mode 13 becomes 1 and 0 becomes 12, while 12 stays 12; only 24-hour hours
			// are padded, so 7:05 shows as "07:05" in 24-hour mode and "7:05" in 12-hour mode.
			if(hour > 12) hour = hour - 12;
			if(hour == 0) hour = 12;
		}

		String hourText = String.valueOf(hour);
		if(m_hourFormat24 && hourText.length() < 2)
			hourText = "0"+hourText;
		hourText = hourText + label;

		return hourText;
	}
	
	// Moves the value by the given number of steps, wrapping around within maxValue
    private static int getNextStepValue(int current, int direction, int maxValue, int stepValue) {
        // A partial last step still counts as a position, so step 7 over 60 gives 9 positions, 0
        // to 56.
        int fullStepCount = maxValue / stepValue;
        int finalStepCount = fullStepCount * stepValue < maxValue ? fullStepCount + 1 : fullStepCount;

        // Adding finalStepCount keeps the sum non-negative for direction -1. With step 15, 37
        // gives 30 for direction 0 and 45 for direction 1, and 0 gives 45 for direction -1.
        return ((current / stepValue + (direction + finalStepCount)) % finalStepCount) * stepValue;
    }
	
	private N4InputOption<Object> createInputOption(int row) {
		String primaryText = null;
		String secondaryText = null;
		if(row == 0) {
			// DAY_OF_WEEK is passed as Calendar reports it, 1 to 7.
			secondaryText = getWeekdayName(m_calendar.get(Calendar.DAY_OF_WEEK));
			primaryText = String.valueOf(m_calendar.get(Calendar.DAY_OF_MONTH));
		}
		else if(row == 1) {
			primaryText = getHourLabel();
		}
		else {
			primaryText = get2NumberLabel(m_calendar.get(Calendar.MINUTE));
		}

		// The option keeps the full timestamp, so later steps and the handler see every field.
		DateTime dateTime = DateTime.fromCalendar(m_calendar);

		InputOption inputOption = new InputOption<Object>(primaryText, dateTime, null, secondaryText, null);
		return new N4InputOption<Object>(inputOption);
	}

	@Override
	protected N4InputOption<Object> getInputOption(int row) {
		final DateTime value = (DateTime)m_value;
		if (value != null) {
			m_calendar.setTime(value.toDate());
		} else {
            m_calendar.setTimeInMillis(System.currentTimeMillis());
		}

		// Seconds and milliseconds are cleared and the minute is snapped down to the grid, so
		// 10:37 with step 15 becomes 10:30.
		m_calendar.set(Calendar.SECOND, 0);
		m_calendar.set(Calendar.MILLISECOND, 0);
		int minute = m_calendar.get(Calendar.MINUTE);
		m_calendar.set(Calendar.MINUTE, getNextStepValue(minute, 0, 60, m_minuteStepAmount));

		return createInputOption(row);
	}

	@Override
	protected N4InputOption<Object> getPrevInputOption(int row, N4InputOption<Object> option) {
		final DateTime value = (DateTime)option.inputOption.value;
		m_calendar.setTime(value.toDate());

		// Day steps carry into month and year, so 1 March goes back to the last day of February;
		// minute steps wrap within the hour, so 0 with step 15 goes back to 45 in the same hour.
		if(row == 0)
			m_calendar.add(Calendar.DAY_OF_YEAR, -1);
		else if(row == 1) {
			// Hours wrap within the same day: hour 0 goes to 23 without changing the date.
			if(m_calendar.get(Calendar.HOUR_OF_DAY) == 0) {
				m_calendar.set(Calendar.HOUR_OF_DAY, 23);
			}
			else {
				m_calendar.add(Calendar.HOUR_OF_DAY, -1);
			}
		}
		else
			m_calendar.set(Calendar.MINUTE, getNextStepValue((int)value.getMinute().longValue(), -1, 60, m_minuteStepAmount));

		return createInputOption(row);
	}

	@Override
	protected N4InputOption<Object> getNextInputOption(int row, N4InputOption<Object> option) {
		final DateTime value = (DateTime)option.inputOption.value;
		m_calendar.setTime(value.toDate());

		if(row == 0)
			m_calendar.add(Calendar.DAY_OF_YEAR, 1);
		else if(row == 1) {
			// Hour 23 wraps to 0 on the same day rather than rolling into the next one.
			if(23 <= m_calendar.get(Calendar.HOUR_OF_DAY)) {
                m_calendar.set(Calendar.HOUR_OF_DAY, 0);
			}
			else {
				m_calendar.add(Calendar.HOUR_OF_DAY, 1);
			}
		}
		else
			m_calendar.set(Calendar.MINUTE, getNextStepValue((int)value.getMinute().longValue(), 1, 60, m_minuteStepAmount));

		return createInputOption(row);
	}

}
