package com.n4.framework.view.input.row.enhanced.old;

import android.content.Context;

import com.n4.framework.util.I18N;
import com.n4.framework.util.N4DateTimeNames;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.input.row.N4ThreeRowInputMethodView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * represents the view for {@link N4DurationInputMethodHandler}
 * 
 * This input handler has two modes:
 * <ul>
 * <li>If a start and end date is provide, it will be used and displayed.</li>
 * <li>Otherwise the start is the current time rounded up to the step width and the duration is derived from the step width.</li>
 * </ul>
 */
public class N4DurationInputMethodView extends N4ThreeRowInputMethodView {
    private static final int HOUR_MILLI = 60 * 60 * 1000; // 1 Hour
    private static final int MINUTE_MILLI = 60 * 1000; // 1 Min
    /**
     * The current item sits in the middle of an effectively endless row, so the user can scroll
     * both ways; an item's offset from the current value is itemIndex - CURR_ITEM_INDEX.
     */
    private static final int CURR_ITEM_INDEX = Integer.MAX_VALUE / 2;

    private Locale m_locale;
    private int m_minuteSteps;
    private boolean m_hourFormat24;

    private Calendar m_calendar;
    private N4DateTimeNames m_dateTimeNames;
    /**
     * Held as an int, so a duration only fits up to Integer.MAX_VALUE milliseconds, about 24.8
     * days.
     */
    private int m_durationMillis;

    public N4DurationInputMethodView(Context context) {
        super(context);

        m_minuteSteps = 15; // default, can be changed via setMinuteSteps
        m_locale = I18N.getLocale();
        m_calendar = Calendar.getInstance(m_locale);
        m_hourFormat24 = I18N.is24HoursFormat(m_locale);
        m_dateTimeNames = new N4DateTimeNames(m_locale);
    }

    /**
     * Returns the duration input handler reference or null if there is no handler
     * @return the input handler or null
     */
    public N4DurationInputMethodHandler getDurationInputHandler() {
        return (N4DurationInputMethodHandler)getInputHandler();
    }

    /**
     * Sets the minute steps. The default is 15 minutes
     * @param minuteSteps
     */
    public void setMinuteSteps(int minuteSteps) {
        // Must be greater than zero, because onInitInput takes the current minute modulo this
        // value and divides 60 by it.
        m_minuteSteps = minuteSteps;
    }

    /**
     * Returns the minute steps. The default is 15 minutes
     * @return the minute steps
     */
    public int getMinuteSteps() {
        return m_minuteSteps;
    }

    @Override
    public void onInitInput() {
        // If start and end are not provided, we take the current time rounded up to minuteSteps
        // and a duration derived from minuteSteps
        N4DurationInputMethodHandler handler = getDurationInputHandler();
        Date startDate = null;
        Date endDate = null;
        if (handler != null) {
            startDate = handler.getDurationInputStartDate();
            endDate = handler.getDurationInputEndDate();
        }

        if (startDate != null && endDate != null) {
            // using handlers start and end time
            m_durationMillis = (int)(endDate.getTime() - startDate.getTime());
        } else {
            // Use current time as start and then determine a fix duration from minuteSteps.
            // We round the start time to minuteSteps, so for example if minuteSteps is 15,
            // we can either start at 7:00, 7:15, 7:30 or 7:45.
            long time = System.currentTimeMillis() / MINUTE_MILLI * MINUTE_MILLI;
            // Minutes past the full hour, 0 to 59.
            long time2h = time % HOUR_MILLI / MINUTE_MILLI;

            // round it up to minuteSteps
            // i.e. round 7:07 to 7:15 or 8:23 to 8:30 if minuteSteps is 15
            long prevSteps = time2h % m_minuteSteps;
            // A minute already on a step is kept as it is, e.g. 7:15 stays 7:15 with minuteSteps
            // 15.
            if (prevSteps > 0) {
                time2h += m_minuteSteps - prevSteps;
                if (time2h >= 60) {
                    // handle the case 8:58 with minuteSteps=5, this should round to 9:00 and not to 8:60
                    time += ((time2h / 60) * HOUR_MILLI);
                    time2h = time2h % 60;
                }
            }

            // Cuts back to the full hour, which already includes any carried hour, then adds the
            // rounded minutes.
            long time1h = time / HOUR_MILLI * HOUR_MILLI;
            startDate = new Date(time1h + time2h * MINUTE_MILLI);

            // duration: the largest multiple of minuteSteps within one hour, or minuteSteps itself if it is an hour or more
            endDate = new Date(startDate.getTime() + ((m_minuteSteps < 60) ? m_minuteSteps * (60/m_minuteSteps): m_minuteSteps)*MINUTE_MILLI);
            m_durationMillis = (int)(endDate.getTime() - startDate.getTime());
        }

        // m_calendar holds the start time; every row and header is derived from it plus
        // m_durationMillis.
        m_calendar.setTime(startDate);
        super.onInitInput();
    }

    /**
     * Returns text for a given week of year
     * @param weekOfYear
     * @return year week name (i.e. KW 01)
     */
    private static final String getWeekofYearName(int weekOfYear) {
        String weekOfYearStr = String.valueOf(weekOfYear);
        // Pads to two digits, e.g. week 3 becomes "03".
        if (weekOfYearStr.length() < 2) {
            weekOfYearStr = "0" + weekOfYearStr;
        }
        return StringHelper.replace("KW %1", "%1", weekOfYearStr);
    }

    /**
     * Returns text for a given weekday
     * @param day
     * @return weekday name
     */
    private final String getWeekdayName(int day) {
        return m_dateTimeNames.getShortWeekdayName(day);
    }

    /**
     * Returns text for a given month
     * @param month
     * @return month name
     */
    private final String getMonthName(int month) {
        return m_dateTimeNames.getMonthName(month);
    }

    /**
     * Returns year name for a given year
     * @param year
     * @return year name
     */
    private static final String getYearName(int year) {
        return String.valueOf(year);
    }

    @Override
    protected String getInputHeader() {
        String pattern = "%1 %2";
        // Calendar.MONTH is zero-based (January is 0) and is passed to getMonthName as it stands.
        pattern = StringHelper.replace(pattern, "%1", getMonthName(m_calendar.get(Calendar.MONTH)));
        pattern = StringHelper.replace(pattern, "%2", getYearName(m_calendar.get(Calendar.YEAR)));
        return pattern;
    }

    @Override
    protected String getInputSubHeader() {
        return getWeekofYearName(m_calendar.get(Calendar.WEEK_OF_YEAR));
    }

    @Override
    protected String getPrimaryInfoText(int row) {
        if (row == 1) {
            // row 1 - start time AM/PM
            if (! m_hourFormat24) {
                if (m_calendar.get(Calendar.HOUR_OF_DAY) < 12) {
                    return m_dateTimeNames.getAMPM(0);
                } else {
                    return m_dateTimeNames.getAMPM(1);
                }
            }
        } else if (row == 2) {
            // row 2 - end time AM/PM
            if (! m_hourFormat24) {
                // The shared calendar is moved to the end time only to read the hour and is
                // restored right after; otherwise the start time would be lost.
                Date date = m_calendar.getTime();
                m_calendar.add(Calendar.MILLISECOND, m_durationMillis);
                int end = m_calendar.get(Calendar.HOUR_OF_DAY);
                m_calendar.setTime(date);

                if (end < 12) {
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
        if (row == 2) {
            // row 2 - end time weekday
            Date date = m_calendar.getTime();
            m_calendar.add(Calendar.MILLISECOND, m_durationMillis);
            int day = m_calendar.get(Calendar.DAY_OF_WEEK);
            m_calendar.setTime(date);

            return getWeekdayName(day);
        }
        return null;
    }

    protected N4ActionItem getRowItem(int row, int itemIndex) {
        if (row == 0) {
            // row 0 - dates
            Date date = m_calendar.getTime();
            // Moves by whole days relative to the current item and keeps the time of day, e.g.
            // CURR_ITEM_INDEX + 1 is the next day.
            m_calendar.add(Calendar.DAY_OF_YEAR, itemIndex - CURR_ITEM_INDEX);
            int day = m_calendar.get(Calendar.DAY_OF_MONTH);
            N4ActionItem item = new N4ActionItem(0, String.valueOf(day));
            item.setSubText(getWeekdayName(m_calendar.get(Calendar.DAY_OF_WEEK)));
            item.setData(m_calendar.getTime());
            m_calendar.add(Calendar.DAY_OF_YEAR, 1);
            // Restores the start time, since m_calendar is shared by all rows.
            m_calendar.setTime(date);
            return item;
        } else if (row == 1 || row == 2) {
            // row 1 - start time
            // row 2 - end time
            Date date = m_calendar.getTime();

            if (row == 2) {
                // End time items are offset from the end time, not from the start.
                m_calendar.add(Calendar.MILLISECOND, m_durationMillis); // go to end time
            }

            // Each item is one step away from its neighbour, e.g. with steps 15, CURR_ITEM_INDEX -
            // 2 is 30 minutes earlier.
            m_calendar.add(Calendar.MINUTE, (itemIndex - CURR_ITEM_INDEX) * m_minuteSteps);
            int hour = m_calendar.get(Calendar.HOUR_OF_DAY);
            int min = m_calendar.get(Calendar.MINUTE);

            if (!m_hourFormat24) {
                // convert the 24 hour value to a 12 hour clock value, AM/PM is shown as info text
                if (hour > 12) { hour -= 12; }
                if (hour == 0) { hour = 12; }
            }

            String hourText = String.valueOf(hour);
            if (hourText.length() < 2) hourText = "0" + hourText;
            String minText = String.valueOf(min);
            if (minText.length() < 2) minText = "0" + minText;

            String text = StringHelper.replace(StringHelper.replace("%1:%2", "%1", hourText), "%2", minText);
            N4ActionItem item = new N4ActionItem(itemIndex, text);
            // The absolute Date is read back in onRowCurrentItemChanged to move the calendar or
            // compute the duration.
            item.setData(m_calendar.getTime());
            m_calendar.setTime(date);
            return item;
        }
        return null;
    }

    protected void onRowCurrentItemChanged(int row, int oldItemIndex, N4ActionItem currItem) {
        if (row == 0 || row == 1) {
            // adjust calendar to the selected values in row 0 (date) or row 1 (start time)
            m_calendar.setTime((Date)currItem.getData());
            updateHeader();
            if (row == 1) {
                // A new start time can cross midnight, so the date row is refreshed too.
                updateRow(0);
            }
        } else if (row == 2) {
            // read the end time to calculate the duration
            m_durationMillis = (int) (((Date)currItem.getData()).getTime() - m_calendar.getTimeInMillis());
        }
        // in row 0 we can switch days, so we need to update other rows if necessary
        updateRow(1);
        updateRow(2);

        N4DurationInputMethodHandler handler = getDurationInputHandler();
        if (handler != null) {
            // The handler always gets the start and start plus the duration, after all rows are
            // updated.
            handler.onDurationInputAction(m_calendar.getTime(), new Date(m_calendar.getTimeInMillis() + m_durationMillis));
        }
    }

    protected int getRowCurrentItemIndex(int row) {
        return CURR_ITEM_INDEX;
    }

    protected int getRowItemCount(int row) {
        // Together with the middle current index and repeatable rows, this makes each row
        // practically unbounded.
        return Integer.MAX_VALUE;
    }

    protected boolean isRowRepeatable(int row) {
        return true;
    }

    @Override
    protected boolean isPrimaryInfoTextDimmed(int row) {
        // Only the end time row shows its AM/PM text dimmed.
        return row == 2;
    }
}
