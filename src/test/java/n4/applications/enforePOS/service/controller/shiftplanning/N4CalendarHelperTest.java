/*
 * Checks the calendar helpers: signed day counts across month and year ends, moving a calendar to
 * another zone while keeping its instant, building a midnight calendar from a date, and mapping
 * Java weekday numbers.
 */
package n4.applications.enforePOS.service.controller.shiftplanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DayOfWeek;

import org.junit.Test;

import java.util.Calendar;
import java.util.TimeZone;

public class N4CalendarHelperTest {

    @Test
    public void daysBetweenCountsCalendarDaysAcrossMonthsAndBackwards() {
        assertEquals(0, N4CalendarHelper.getDaysBetween(new Date(2024, 2, 28), new Date(2024, 2, 28)));
        // 2024 is a leap year: 28 Feb to 1 Mar are two days.
        assertEquals(2, N4CalendarHelper.getDaysBetween(new Date(2024, 2, 28), new Date(2024, 3, 1)));
        // A later start gives a negative count: 3 January back to 31 December is three days.
        assertEquals(-3, N4CalendarHelper.getDaysBetween(new Date(2024, 1, 3), new Date(2023, 12, 31)));
    }

    @Test
    public void updateTimeZoneKeepsTheInstantAndReadsTheLocalDay() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(2024, Calendar.MARCH, 10, 23, 30);
        long instant = calendar.getTimeInMillis();

        // Berlin is UTC+1 in March before the summer time change, so 23:30 UTC on 10 March reads
        // as 00:30 on 11 March.
        N4CalendarHelper.updateTimeZone(calendar, TimeZone.getTimeZone("Europe/Berlin"));

        assertEquals(instant, calendar.getTimeInMillis());
        assertEquals(11, calendar.get(Calendar.DAY_OF_MONTH));
        assertEquals(0, calendar.get(Calendar.HOUR_OF_DAY));
        // 11 March 2024 falls on a Monday.
        assertEquals(DayOfWeek.MONDAY, N4CalendarHelper.getDayOfWeekFromJavaDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)));
    }

    @Test
    public void calendarFromDateStartsAtMidnightOfTheZone() {
        TimeZone zone = TimeZone.getTimeZone("America/New_York");
        Calendar calendar = N4CalendarHelper.getCalendarFromDate(new Date(2024, 7, 4), zone);

        assertEquals(zone, calendar.getTimeZone());
        assertEquals(4, calendar.get(Calendar.DAY_OF_MONTH));
        assertEquals(Calendar.JULY, calendar.get(Calendar.MONTH));
        assertEquals(0, calendar.get(Calendar.HOUR_OF_DAY));
        // Java numbers weekdays from SUNDAY = 1 to SATURDAY = 7, so 0 has no day and maps to null.
        assertNull(N4CalendarHelper.getDayOfWeekFromJavaDayOfWeek(0));
    }
}
