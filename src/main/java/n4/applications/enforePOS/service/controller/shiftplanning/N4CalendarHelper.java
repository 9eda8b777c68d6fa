package n4.applications.enforePOS.service.controller.shiftplanning;

import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DayOfWeek;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Calendar helpers of the shift planning: local dates and week days in the time zone of a
 * service location.
 */
final class N4CalendarHelper
{
	private static final long MILLIS_PER_DAY = 24L * 60L * 60L * 1000L;

	private static final TimeZone TIMEZONE_UTC = TimeZone.getTimeZone("UTC");

	private N4CalendarHelper()
	{
	}

	/**
	 * Moves the calendar into the given zone while keeping its instant, so that its fields read
	 * the local date and time of that zone. Without a zone the calendar stays as it is.
	 */
	static void updateTimeZone(Calendar calendar, TimeZone zone)
	{
		if (zone == null)
		{
			return;
		}
		final long instant = calendar.getTimeInMillis();
		calendar.setTimeZone(zone);
		calendar.setTimeInMillis(instant);
	}

	/**
	 * Maps Calendar.SUNDAY to Calendar.SATURDAY onto the week day; null for any other value.
	 */
	static DayOfWeek getDayOfWeekFromJavaDayOfWeek(int javaDayOfWeek)
	{
		switch (javaDayOfWeek)
		{
			case Calendar.MONDAY:
				return DayOfWeek.MONDAY;
			case Calendar.TUESDAY:
				return DayOfWeek.TUESDAY;
			case Calendar.WEDNESDAY:
				return DayOfWeek.WEDNESDAY;
			case Calendar.THURSDAY:
				return DayOfWeek.THURSDAY;
			case Calendar.FRIDAY:
				return DayOfWeek.FRIDAY;
			case Calendar.SATURDAY:
				return DayOfWeek.SATURDAY;
			case Calendar.SUNDAY:
				return DayOfWeek.SUNDAY;
			default:
				return null;
		}
	}

	/**
	 * The number of calendar days from one date to the other: 0 for the same date, negative when
	 * the second date lies before the first.
	 */
	static int getDaysBetween(Date from, Date to)
	{
		return (int) ((utcMidnight(to) - utcMidnight(from)) / MILLIS_PER_DAY);
	}

	/**
	 * A calendar at midnight of the date in the given zone (the default zone without one).
	 */
	static Calendar getCalendarFromDate(Date date, TimeZone zone)
	{
		final Calendar calendar = zone != null ? Calendar.getInstance(zone) : Calendar.getInstance();
		calendar.clear();
		calendar.set(date.getYear().intValue(), date.getMonth().intValue() - 1, date.getDay().intValue());
		return calendar;
	}

	private static long utcMidnight(Date date)
	{
		final Calendar calendar = Calendar.getInstance(TIMEZONE_UTC);
		calendar.clear();
		calendar.set(date.getYear().intValue(), date.getMonth().intValue() - 1, date.getDay().intValue());
		return calendar.getTimeInMillis();
	}
}
