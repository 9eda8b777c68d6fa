/*
 * Lets the user pick an all-day start and end date on two endless day wheels. The start date lives
 * in the shared calendar and the end date in a separate field, so row-1 lookups set the calendar
 * to the end date and restore it afterwards. Each wheel item is a day offset from a fixed middle
 * index, and every change is reported to the handler.
 */
package com.n4.framework.view.input.row.enhanced.old;

import android.content.Context;

import com.n4.framework.util.I18N;
import com.n4.framework.util.N4DateTimeNames;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.input.row.N4TwoRowSplitInputMethodView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class N4DurationAllDayInputMethodView extends N4TwoRowSplitInputMethodView {

    /**
     * The middle of an item count of Integer.MAX_VALUE, so the wheel can move about a billion days
     * either way from the current date.
     */
    private static final int CURR_ITEM_DAY_INDEX = Integer.MAX_VALUE / 2;
    private static final int HOUR_MILLI = 1000 * 60 * 60;

    private Locale m_locale;
    /**
     * Holds the start date and also serves as scratch space for end-date lookups, so each such use
     * restores it.
     */
    private Calendar m_calendar;
    private Date m_endDate;
    private N4DateTimeNames m_dateTimeNames;

    public N4DurationAllDayInputMethodView(Context context) {
        super(context);

        m_locale = I18N.getLocale();
        m_calendar = Calendar.getInstance(m_locale);
        m_dateTimeNames = new N4DateTimeNames(m_locale);
    }

    public N4DurationAllDayInputMethodHandler getDurationAllDayInputHandler() {
        return (N4DurationAllDayInputMethodHandler) super.getInputHandler();
    }

    @Override
    public void onInitInput() {
        Date date, endDate;

        N4DurationAllDayInputMethodHandler inputHandler = getDurationAllDayInputHandler();

        if (inputHandler != null) {
            date = inputHandler.getDurationAllDayInputStartDate();
            endDate = inputHandler.getDurationAllDayInputEndDate();
        } else {
            date = null;
            endDate = null;
        }

        // If either date is missing, the range defaults to today's local midnight through the next
        // local midnight.
        if(date == null || endDate == null) {
            m_calendar.setTimeInMillis(System.currentTimeMillis());

            // Reset to day start
            m_calendar.set(Calendar.HOUR_OF_DAY, 0);
            m_calendar.set(Calendar.MINUTE, 0);
            m_calendar.set(Calendar.SECOND, 0);
            m_calendar.set(Calendar.MILLISECOND, 0);

            // Midnight here is taken from m_calendar, so it is local midnight in the calendar's
            // time zone.
            date = m_calendar.getTime();
            // The default range is one day: the end is the next local midnight.
            m_calendar.add(Calendar.DAY_OF_YEAR, 1);
            endDate = m_calendar.getTime();
        }
        m_calendar.setTime(date);
        m_endDate = endDate;

        super.onInitInput();
    }


    private final String getWeekdayName(int i)
    {
        return m_dateTimeNames.getShortWeekdayName(i);
    }

    private final String getMonthName(int i)
    {
        return m_dateTimeNames.getMonthName(i);
    }

    private static final String getYearName(int i)
    {
        return String.valueOf(i);
    }

    @Override
  protected String getInputSubHeader(int row) {
        // The start date is saved so the calendar can be put back after reading the end date's
        // month and year.
        Date currDate = m_calendar.getTime();
        if(row == 1) {
            // set date from end date
            m_calendar.setTime(m_endDate);
        }

        // The template is filled with the month name and the year, which gives for example "March
        // 2024".
        String label = "%1 %2";

        label = StringHelper.replace(label, "%1", getMonthName(m_calendar.get(Calendar.MONTH)));
        label = StringHelper.replace(label, "%2", getYearName(m_calendar.get(Calendar.YEAR)));

        if(row == 1) {
            // set back the date of start date
            m_calendar.setTime(currDate);
        }

        return label;
    }

    @Override
    protected String getInputHeader(int row) {
        if(row == 0) {
            return "Start";
        } else {
            return "End";
        }
    }

    /**
     * Each item is the selected date moved by itemIndex minus the middle index in days, so
     * CURR_ITEM_DAY_INDEX+3 is three days later; its label is the day of month, its sub text is
     * the short weekday name, and its data is the Date.
     */
    protected N4ActionItem getRowItem(int row, int itemIndex) {
        Date currDate = m_calendar.getTime();
        if(row == 1) {
            // set date from end date
            m_calendar.setTime(m_endDate);
        }

        System.out.println("Date: " + m_calendar.get(Calendar.DAY_OF_MONTH));

        m_calendar.add(Calendar.DAY_OF_YEAR, (itemIndex - CURR_ITEM_DAY_INDEX));
        int day = m_calendar.get(Calendar.DAY_OF_MONTH);

        N4ActionItem item = new N4ActionItem(0, null);
        item.setLabel(String.valueOf(day));

        String subText = getWeekdayName(m_calendar.get(Calendar.DAY_OF_WEEK));
        item.setSubText(subText);

        item.setData(m_calendar.getTime());

        // Undoes both the end-date swap and the day offset, so the calendar again holds the start
        // date.
        m_calendar.setTime(currDate);

        return item;
    }

    protected int getRowItemCount(int row) {
        return Integer.MAX_VALUE;
    }

    protected int getRowCurrentItemIndex(int row) {
        return CURR_ITEM_DAY_INDEX;
    }

    protected boolean isRowRepeatable(int row) {
        return true;
    }

    /**
     * Row 0 moves the start date, row 1 moves the end date, and the handler then receives the full
     * current range.
     */
    protected void onRowCurrentItemChanged(int row, int currItemIndex, N4ActionItem currItem) {
        if(row == 0) {
            m_calendar.setTime((Date)currItem.getData());
        } else if(row == 1) {
            m_endDate = (Date)currItem.getData();
        }

        updateHeader(row);

        System.out.println("Date: " + m_calendar.get(Calendar.DAY_OF_MONTH));
        N4DurationAllDayInputMethodHandler inputHandler = getDurationAllDayInputHandler();
        if (inputHandler != null) {
            inputHandler.onDurationAllDayInputAction(m_calendar.getTime(), m_endDate);
        }
    }
}
