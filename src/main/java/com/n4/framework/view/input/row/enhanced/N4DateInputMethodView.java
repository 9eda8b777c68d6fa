/*
 * Lets the user pick a date in three rows, one each for year, month and day. The row order comes
 * from the constructor's mode or, by default, from the locale's short date pattern. The picked
 * value lives in m_value. Every row option carries a whole Date, so stepping a row starts from
 * that date and works through the shared m_calendar, which each getter resets before use. Stepping
 * one field wraps within the next larger field instead of carrying into it. Picks go to the value
 * handler when one exists; its non-null value replaces the pick before the header and all rows are
 * refreshed.
 */
package com.n4.framework.view.input.row.enhanced;

import android.content.Context;

import com.n4.framework.model.common.Date;
import com.n4.framework.ui_api.ui.input.datasource.InputOption;
import com.n4.framework.ui_api.ui.input.methods.InputMethod;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.DateInputMethod;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.DateInputMode;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4DateTimeNames;
import com.n4.framework.view.input.N4InputMethodHandler;
import com.n4.framework.view.input.N4InputMethodValueHandler;
import com.n4.framework.view.input.row.N4ThreeRowInputMethodView;
import com.n4.framework.view.input.selection.N4InputOption;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Input method for a 
 * {@link DateInputMethod}.
 */
public class N4DateInputMethodView extends N4ThreeRowInputMethodView {
	private Locale m_locale = I18N.getLocale();
	private Calendar m_calendar = Calendar.getInstance(m_locale);
	private N4DateTimeNames m_dateTimeNames = new N4DateTimeNames(m_locale);
	/**
	 * Set from the current DateInputMethod in updateContent; when true the sub header shows the
	 * weekday of m_value.
	 */
	private boolean m_showDayOfWeekInfo;

	/**
	 * When true the month row shows short month names, otherwise numbers 1 to 12.
	 */
	private boolean m_showMonthsAsText;
	/**
	 * Row indexes 0 to 2 of each date field, fixed in the constructor.
	 */
	private int m_monthRow;
	private int m_dayRow;
	private int m_yearRow;

	public N4DateInputMethodView(Context context, DateInputMode dateMode) {
		super(context);

		// A null mode is treated as DEFAULT.
		if(dateMode == null)
			dateMode = DateInputMode.DEFAULT;

		switch (dateMode) {
		case DEFAULT:
					// Derive the row order from the locale's short date pattern
					boolean dayUsed = false;
					boolean monthUsed = false;
					boolean yearUsed = false;
					int currentRow = 0;
					DateFormat defaultDateFormat = DateFormat.getDateInstance(DateFormat.SHORT, m_locale);
					// A DateFormat that is not a SimpleDateFormat exposes no pattern, so all three
					// fields fall through to the fallback below.
					if (defaultDateFormat instanceof SimpleDateFormat) {
						final char[] format = ((SimpleDateFormat) defaultDateFormat).toPattern().toCharArray();
						// Only the first of each letter counts and takes the next free row; once
						// row 2 is taken the break leaves the loop. For "dd.MM.yy", d gives day
						// row 0, the second d is skipped, M gives month row 1 and y gives year row
						// 2.
						for (final char c:format) {
							if (c == 'd') {
								if (!dayUsed) {
									dayUsed = true;
									m_dayRow = currentRow;
									if(currentRow == 2)
										break;
									else
										currentRow++;
								}
							}
							else if (c == 'M') {
								if (!monthUsed) {
									monthUsed = true;
									m_monthRow = currentRow;
									if(currentRow == 2)
										break;
									else
										currentRow++;
								}
							}
							else if (c == 'y') {
								if (!yearUsed) {
									yearUsed = true;
									m_yearRow = currentRow; 
									if(currentRow == 2)
										break;
									else
										currentRow++;
								}
							}
						}
					}
					
						// Fields absent from the pattern take the remaining rows in year, month,
						// day order; with no pattern at all that is year 0, month 1, day 2.
						if(!yearUsed) {
							m_yearRow = currentRow;
							currentRow++;
						}

						if(!monthUsed) {
							m_monthRow = currentRow;
							currentRow++;
						}
						if(!dayUsed) {
							m_dayRow = currentRow;
						}
					break;
				case YEAR_MONTH_DAY:
					m_yearRow = 0;
					m_monthRow = 1;
					m_dayRow = 2;
					break;
				case YEAR_DAY_MONTH:
					m_yearRow = 0;
					m_dayRow = 1;
					m_monthRow = 2;
					break;
				case DAY_MONTH_YEAR:
					m_dayRow = 0;
					m_monthRow = 1;
					m_yearRow = 2;
					break;
				case MONTH_DAY_YEAR:
					m_monthRow = 0;
					m_dayRow = 1;
					m_yearRow = 2;
					break;
				default:
					break;
				}
	}

	/**
	 * @return The value handler of this widget
	 */
	protected N4InputMethodValueHandler<Date> getDateInputHandler() {
		// Returns null when the handler is not a value handler; the cast to Date values is
		// unchecked.
		N4InputMethodHandler inputHandler = getInputHandler();
		if(inputHandler instanceof N4InputMethodValueHandler)
			return (N4InputMethodValueHandler<Date>)inputHandler;
		else
			return null;
	}

	@Override
	public void onInitInput() {
		super.onInitInput();
	}

	@Override
	public void updateContent() {
		DateInputMethod dateInputMethod = null;
		InputMethod inputMethod = getDateInputHandler().getCurrentInputMethod();
		// If the current method is not a DateInputMethod, both display flags keep their earlier
		// values.
		if(inputMethod instanceof DateInputMethod) {
			dateInputMethod = (DateInputMethod)inputMethod;
		}

		if(dateInputMethod != null) {
			m_showMonthsAsText = dateInputMethod.showMonthsAsText;
			m_showDayOfWeekInfo = dateInputMethod.showDayOfWeekInfo;
		}

		super.updateContent();
	}
	
	@Override
	public Object getInputDefaultValue() {
		return new Date();
	}

	@Override
	protected String getInputHeader() {
		return I18N.translate("n4.ui.generic.input.date.header.title");
	}

	@Override
	protected String getInputSubHeader() {
		if(m_value != null && m_showDayOfWeekInfo) {
			Date date = (Date)m_value;
			java.util.Date androidDate = date.toDate();
			// m_calendar is shared scratch state, so the weekday is read right after loading the
			// value into it.
			m_calendar.setTime(androidDate);
			int dow = m_calendar.get(Calendar.DAY_OF_WEEK);
			return m_dateTimeNames.getWeekdayName(dow);
		}
		else
			return null;
	}

	@Override
	protected boolean isInputOptionSelectable(int row, N4InputOption<Object> option) {
		N4InputMethodValueHandler<Date> dateHandler = getDateInputHandler();
		// Without a value handler every option is selectable.
		if(dateHandler != null)
			return dateHandler.isInputMethodValueSelectable((Date)option.inputOption.value);
		else
			return true;
	}

	@Override
	protected void onInputAction(int row, N4InputOption<Object> option) {
		Date value = (Date)option.inputOption.value;
        N4InputMethodValueHandler<Date> dateHandler = getDateInputHandler();
		if(dateHandler != null) {
			dateHandler.onInputMethodAction(value);
			Date handlerValue = dateHandler.getInputMethodValue();
			if(handlerValue != null) {
				value = handlerValue;
			}
		}

		m_value = value;
		// Every row is rebuilt because each row's option holds the whole date, which the pick may
		// have changed.
		updateHeader();
		updateRow(0);
		updateRow(1);
		updateRow(2);
	}

	/////////////////
	//Option Action/
	/////////////////

	private N4InputOption<Object> createInputOption(int row) {
		String primaryText = null;
		if(row == m_yearRow)
			primaryText = String.valueOf(m_calendar.get(Calendar.YEAR));
		else if(row == m_monthRow) {
			// Calendar months are zero-based, so the numeric label adds one: March is MONTH 2 and
			// shows "3".
			int month = (m_calendar.get(Calendar.MONTH));
			if(m_showMonthsAsText) {
				primaryText = m_dateTimeNames.getShortMonthName(month);
			}
			else
				primaryText = String.valueOf(month+1);
		}
		else if(row == m_dayRow)
			primaryText = String.valueOf(m_calendar.get(Calendar.DAY_OF_MONTH));
		
		// The option value is the full date, with the month passed one-based; the previous and
		// next steps start from it.
		Date date = new Date(m_calendar.get(Calendar.YEAR), (m_calendar.get(Calendar.MONTH)) + 1, m_calendar.get(Calendar.DAY_OF_MONTH));

		InputOption inputOption = new InputOption<Object>(primaryText, date, null, null, null);
		return new N4InputOption<Object>(inputOption);
	}

	@Override
	protected N4InputOption<Object> getInputOption(int row) {
		Date value = (Date)m_value;
		if (value != null) {
			m_calendar.setTime(value.toDate());
		} else {
			// Without a value the rows start from the current time.
			m_calendar.setTimeInMillis(System.currentTimeMillis());
		}
		return createInputOption(row);
	}

	@Override
	protected N4InputOption<Object> getPrevInputOption(int row, N4InputOption<Object> option) {
		Date value = (Date)option.inputOption.value;
		// Steps start from the option's own date, not from m_value.
		m_calendar.setTime(value.toDate());

		if(row == m_yearRow)
			m_calendar.add(Calendar.YEAR, -1);
		else if(row == m_monthRow) {
			final int currentYear = m_calendar.get(Calendar.YEAR);
			// January 2024 minus a month gives December 2023, and restoring the year yields
			// December 2024, so months wrap within the year.
			m_calendar.add(Calendar.MONTH, -1);
			/*
			 * When set, the field becomes the top priority field in terms of
			 *  date resolution. In other words, subsequence set() calls on other fields
			 *  may change its value. In this case we need to keep year the same
			 */
			m_calendar.set(Calendar.YEAR, currentYear);
		}
		else {
			// Stay in the same month: the first day wraps to the last one
			if(m_calendar.get(Calendar.DAY_OF_MONTH) == 1) {
				// On day 1 the month is advanced first: 1 March becomes 1 April, then one day back
				// gives 31 March.
				m_calendar.add(Calendar.MONTH, 1);
			}
			m_calendar.add(Calendar.DAY_OF_MONTH, -1);
		}
		return createInputOption(row);
	}

	@Override
	protected N4InputOption<Object> getNextInputOption(int row, N4InputOption<Object> option) {
		Date value = (Date)option.inputOption.value;
		m_calendar.setTime(value.toDate());

		if(row == m_yearRow) {
			m_calendar.add(Calendar.YEAR, 1);
		}
		else if(row == m_monthRow) {
			final int currentYear = m_calendar.get(Calendar.YEAR);
			// For months the year is restored after adding, so December 2024 steps to January
			// 2024.
			m_calendar.add(Calendar.MONTH, 1);
			/**
			 * @see getPrevInputOption
			 */
			m_calendar.set(Calendar.YEAR, currentYear);
		}
		else {
			final int currentYear = m_calendar.get(Calendar.YEAR);
	        final int currentMonth = m_calendar.get(Calendar.MONTH);
			m_calendar.add(Calendar.DAY_OF_MONTH, 1);
			// 31 January plus a day is 1 February, and resetting the month gives 1 January; for 31
			// December the year is reset too, so the result is 1 December of the same year.
			m_calendar.set(Calendar.MONTH, currentMonth);
			/**
			 * See getPrevInputOption
			 */
			m_calendar.set(Calendar.YEAR, currentYear);
		}
		return createInputOption(row);
	}

	@Override
	protected String getPrimaryInfoText(int row) {
		return null;
	}

	@Override
	protected String getSecondaryInfoText(int row) {
		return null;
	}

}
