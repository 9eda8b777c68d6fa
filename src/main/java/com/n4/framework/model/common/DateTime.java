package com.n4.framework.model.common;

import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.SupportsNFONCustom;
import com.n4.framework.model.query.TimeAxisGroupSize;
import com.n4.framework.util.N4TimezoneRegionHelper;

import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * A point in time, held as the date and time fields that a clock shows at the given offset (in
 * minutes east of UTC), together with the time zone region it belongs to. The fields are read on
 * every call, so a later setHour or similar call moves the point in time.
 *
 * In NFON the point in time is written as an ISO 8601 string in UTC ("yyyy-MM-ddTHH:mm:ss.SSSZ",
 * the form NFON also uses for java.util.Date), next to the offset and the region.
 */
public class DateTime extends DateTime_gen implements SupportsNFONCustom
{
	private static final long serialVersionUID = 3128560114391275710L;

	/**
	 * The current date and time in the default time zone.
	 */
	public DateTime()
	{
		this(0);
	}

	/**
	 * The current time of day, moved by daysOffset days in the default time zone. Calendar.add
	 * rolls over month and year, and 0 means now.
	 */
	public DateTime(int daysOffset)
	{
		Calendar calendar = Calendar.getInstance();
		if (daysOffset != 0)
		{
			calendar.add(Calendar.DAY_OF_MONTH, daysOffset);
		}
		setFromCalendar(calendar, N4TimezoneRegionHelper.timeZoneToTimeZoneRegion(calendar.getTimeZone()));
	}

	/**
	 * The given wall clock time (month 1 is January) in the default time zone.
	 */
	public DateTime(int year, int month, int day, int hour, int minute, int second)
	{
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(year, month - 1, day, hour, minute, second);
		setFromCalendar(calendar, N4TimezoneRegionHelper.timeZoneToTimeZoneRegion(calendar.getTimeZone()));
	}

	/**
	 * The fields as given: month 1 is January and offset is in minutes east of UTC, e.g. 60 for
	 * Central European winter time.
	 */
	public DateTime(int year, int month, int day, int hour, int minute, int second, int millisecond, int offset, TimezoneRegion timezone)
	{
		// The superclass takes its fields in alphabetical order.
		super(Long.valueOf(day), Long.valueOf(hour), Long.valueOf(millisecond), Long.valueOf(minute), Long.valueOf(month),
				Long.valueOf(offset), Long.valueOf(second), timezone, Long.valueOf(year));
	}

	/**
	 * The day of date (today when date is null) at the time of day given by time, both in the
	 * default time zone.
	 */
	public DateTime(DateTime date, Time time)
	{
		Calendar calendar = (date != null) ? date.toCalendar() : Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, time.getHour().intValue());
		calendar.set(Calendar.MINUTE, time.getMinute().intValue());
		calendar.set(Calendar.SECOND, time.getSecond().intValue());
		calendar.set(Calendar.MILLISECOND, time.getMillisecond().intValue());
		setFromCalendar(calendar, N4TimezoneRegionHelper.timeZoneToTimeZoneRegion(calendar.getTimeZone()));
	}

	private void setFromCalendar(Calendar calendar, TimezoneRegion timezone)
	{
		setYear(Long.valueOf(calendar.get(Calendar.YEAR)));
		// Calendar.MONTH is zero-based, hence the +1.
		setMonth(Long.valueOf(calendar.get(Calendar.MONTH) + 1));
		setDay(Long.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
		setHour(Long.valueOf(calendar.get(Calendar.HOUR_OF_DAY)));
		setMinute(Long.valueOf(calendar.get(Calendar.MINUTE)));
		setSecond(Long.valueOf(calendar.get(Calendar.SECOND)));
		setMillisecond(Long.valueOf(calendar.get(Calendar.MILLISECOND)));
		setOffset(Long.valueOf((calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / 60000));
		setTimezone(timezone);
	}

	/**
	 * Takes the wall clock fields of the calendar in the calendar's own time zone, its offset at
	 * that point in time, and the region of its time zone.
	 */
	public static DateTime fromCalendar(Calendar calendar)
	{
		DateTime dateTime = new DateTime(0, 0, 0, 0, 0, 0, 0, 0, null);
		dateTime.setFromCalendar(calendar, N4TimezoneRegionHelper.timeZoneToTimeZoneRegion(calendar.getTimeZone()));
		return dateTime;
	}

	/**
	 * The start (00:00:00.000) of the given day in the default time zone.
	 */
	public static DateTime fromLocalDate(Date date)
	{
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(date.getYear().intValue(), date.getMonth().intValue() - 1, date.getDay().intValue());
		return fromCalendar(calendar);
	}

	/**
	 * A calendar of the fields at the offset. It is lenient, so a field out of range rolls over:
	 * hour 24 is 00:00 of the next day.
	 */
	private Calendar toOffsetCalendar()
	{
		Long offset = getOffset();
		Calendar calendar = new GregorianCalendar(new SimpleTimeZone(offset != null ? offset.intValue() * 60000 : 0, "DateTime"));
		calendar.clear();
		calendar.set(getYear().intValue(), getMonth().intValue() - 1, getDay().intValue(), getHour().intValue(),
				getMinute().intValue(), getSecond().intValue());
		calendar.set(Calendar.MILLISECOND, getMillisecond().intValue());
		return calendar;
	}

	/**
	 * Milliseconds since 1970-01-01T00:00:00Z.
	 */
	public long toTimeInMillis()
	{
		return toOffsetCalendar().getTimeInMillis();
	}

	public java.util.Date toDate()
	{
		return new java.util.Date(toTimeInMillis());
	}

	/**
	 * A new calendar in the default time zone set to this point in time.
	 */
	public Calendar toCalendar()
	{
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(toTimeInMillis());
		return calendar;
	}

	/**
	 * The day of the fields, at this DateTime's own offset.
	 */
	public Date getDate()
	{
		return Date.fromCalendar(toOffsetCalendar());
	}

	/**
	 * The time of day of the fields, at this DateTime's own offset.
	 */
	public Time getTime()
	{
		Calendar calendar = toOffsetCalendar();
		return new Time(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND),
				calendar.get(Calendar.MILLISECOND));
	}

	/**
	 * The day of this point in time in the default time zone.
	 */
	public Date getLocalDate()
	{
		return Date.fromCalendar(toCalendar());
	}

	/**
	 * The time of day of this point in time in the default time zone.
	 */
	public Time getLocalTime()
	{
		Calendar calendar = toCalendar();
		return new Time(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND),
				calendar.get(Calendar.MILLISECOND));
	}

	/**
	 * A new DateTime later by the duration (earlier when it is negative). Whole days, weeks,
	 * months and years are added on the calendar of the default time zone, so one day keeps the
	 * wall clock time across a daylight saving change and one month goes from the 31st to the
	 * last day of a shorter month. Any other duration is added as seconds, fractions of a second
	 * dropped.
	 */
	public DateTime addDuration(Quantity<UnitOfTime> duration)
	{
		Calendar calendar = toCalendar();
		FixedPoint6 value = duration.getValue();
		UnitOfTime unit = duration.getUnit();
		int field = -1;
		if (UnitOfTime.DAYS == unit)
			field = Calendar.DAY_OF_MONTH;
		else if (UnitOfTime.WEEKS == unit)
			field = Calendar.WEEK_OF_YEAR;
		else if (UnitOfTime.MONTHS == unit)
			field = Calendar.MONTH;
		else if (UnitOfTime.YEARS == unit)
			field = Calendar.YEAR;
		if (field >= 0 && value.equals(FixedPoint6.fromLong(value.toLong())))
		{
			calendar.add(field, (int) value.toLong());
		}
		else
		{
			long seconds = duration.convertTo(UnitOfTime.SECONDS).getValue().toLong();
			calendar.setTimeInMillis(calendar.getTimeInMillis() + seconds * 1000L);
		}
		return fromCalendar(calendar);
	}

	/**
	 * A new DateTime earlier by the duration, see {@link #addDuration(Quantity)}.
	 */
	public DateTime subtracDuration(Quantity<UnitOfTime> duration)
	{
		return addDuration(new Quantity<UnitOfTime>(duration.getUnit(), duration.getValue().negate()));
	}

	/**
	 * A calendar in the default time zone set to the start of the group of the given size that
	 * holds this point in time: a WEEK starts on the locale's first day of the week, a QUARTER
	 * in January, April, July or October, a HALF_YEAR in January or July.
	 */
	public Calendar cropToCalendar(TimeAxisGroupSize size)
	{
		Calendar calendar = toCalendar();
		calendar.set(Calendar.MILLISECOND, 0);
		calendar.set(Calendar.SECOND, 0);
		switch (size)
		{
			case MINUTE:
				break;
			case QUARTER_HOUR:
				calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) / 15 * 15);
				break;
			case HALF_HOUR:
				calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) / 30 * 30);
				break;
			default:
				calendar.set(Calendar.MINUTE, 0);
				if (TimeAxisGroupSize.HOUR != size)
				{
					calendar.set(Calendar.HOUR_OF_DAY, 0);
					if (TimeAxisGroupSize.WEEK == size)
					{
						// Going back from the day of the week to the first day never crosses
						// more than six days.
						int daysBack = (calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek() + 7) % 7;
						calendar.add(Calendar.DAY_OF_MONTH, -daysBack);
					}
					else if (TimeAxisGroupSize.DAY != size)
					{
						calendar.set(Calendar.DAY_OF_MONTH, 1);
						int month = calendar.get(Calendar.MONTH);
						if (TimeAxisGroupSize.QUARTER == size)
							calendar.set(Calendar.MONTH, month / 3 * 3);
						else if (TimeAxisGroupSize.HALF_YEAR == size)
							calendar.set(Calendar.MONTH, month / 6 * 6);
						else if (TimeAxisGroupSize.YEAR == size)
							calendar.set(Calendar.MONTH, Calendar.JANUARY);
					}
				}
				break;
		}
		// Resolves the fields set above in the calendar's time zone.
		calendar.getTimeInMillis();
		return calendar;
	}

	/**
	 * The start of the group of the given size that holds this point in time, see
	 * {@link #cropToCalendar(TimeAxisGroupSize)}.
	 */
	public DateTime cropToDate(TimeAxisGroupSize size)
	{
		return fromCalendar(cropToCalendar(size));
	}

	/**
	 * Orders by the point in time, whatever the offsets and regions.
	 */
	@Override
	public int compareTo(DateTime other)
	{
		long here = toTimeInMillis();
		long there = other.toTimeInMillis();
		return (here < there) ? -1 : ((here == there) ? 0 : 1);
	}

	/**
	 * Equal when both stand for the same point in time, whatever the offsets and regions.
	 */
	@Override
	public boolean equals(Object obj)
	{
		return (obj instanceof DateTime) && compareTo((DateTime) obj) == 0;
	}

	@Override
	public int hashCode()
	{
		long millis = toTimeInMillis();
		return (int) (millis ^ (millis >>> 32));
	}

	/**
	 * This point in time as "yyyy-MM-ddTHH:mm:ss.SSSZ" in UTC, e.g. "2016-01-01T09:30:00.000Z"
	 * for 10:30 at offset 60. A fixed-width string, so for years 0 to 9999 it sorts in time order.
	 */
	public String toISOString()
	{
		Calendar utc = new GregorianCalendar(TIMEZONE_UTC);
		utc.setTimeInMillis(toTimeInMillis());
		StringBuilder b = new StringBuilder(24);
		appendNumber(b, utc.get(Calendar.YEAR), 4).append('-');
		appendNumber(b, utc.get(Calendar.MONTH) + 1, 2).append('-');
		appendNumber(b, utc.get(Calendar.DAY_OF_MONTH), 2).append('T');
		appendNumber(b, utc.get(Calendar.HOUR_OF_DAY), 2).append(':');
		appendNumber(b, utc.get(Calendar.MINUTE), 2).append(':');
		appendNumber(b, utc.get(Calendar.SECOND), 2).append('.');
		appendNumber(b, utc.get(Calendar.MILLISECOND), 3).append('Z');
		return b.toString();
	}

	/**
	 * Appends the last digits of a non-negative number, zero-padded to the given width.
	 */
	private static StringBuilder appendNumber(StringBuilder b, int number, int digits)
	{
		for (int divisor = (int) Math.pow(10, digits - 1); divisor > 0; divisor /= 10)
		{
			b.append((char) (number / divisor % 10 + '0'));
		}
		return b;
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
	{
		serializer.serializeValue("@type", "n4.model.common.DateTime");
		serializer.serializeValue("value", toISOString());
		if (getOffset() != null)
		{
			serializer.serializeValue(PROPERTY_OFFSET, getOffset());
		}
		if (getTimezone() != null)
		{
			serializer.serializeValue(PROPERTY_TIMEZONE, getTimezone());
		}
	}

	/**
	 * Reads "value" in the form "yyyy-MM-ddTHH:mm:ss", optionally followed by ".SSS" and by "Z" or
	 * an offset "+hh:mm" / "-hh:mm"; without either it is taken as UTC. The fields are set at
	 * "offset" (minutes) when that is given, else at the offset written in the value. "timezone"
	 * is taken as it is. Any other form throws IllegalArgumentException.
	 */
	public static DateTime fromNFON(Map<String, Object> customNFONObjectFields)
	{
		String value = (String) customNFONObjectFields.get("value");
		if (value == null || value.length() < 19)
		{
			throw new IllegalArgumentException("Invalid date/time string: " + value);
		}
		Calendar calendar = new GregorianCalendar(TIMEZONE_UTC);
		calendar.clear();
		calendar.set(Calendar.YEAR, parseDateTimeNumber(value, 0, 4));
		checkDateTimeChar(value, 4, '-');
		calendar.set(Calendar.MONTH, parseDateTimeNumber(value, 5, 2) - 1);
		checkDateTimeChar(value, 7, '-');
		calendar.set(Calendar.DAY_OF_MONTH, parseDateTimeNumber(value, 8, 2));
		checkDateTimeChar(value, 10, 'T');
		calendar.set(Calendar.HOUR_OF_DAY, parseDateTimeNumber(value, 11, 2));
		checkDateTimeChar(value, 13, ':');
		calendar.set(Calendar.MINUTE, parseDateTimeNumber(value, 14, 2));
		checkDateTimeChar(value, 16, ':');
		calendar.set(Calendar.SECOND, parseDateTimeNumber(value, 17, 2));
		int i = 19;
		if (i < value.length() && value.charAt(i) == '.')
		{
			calendar.set(Calendar.MILLISECOND, parseDateTimeNumber(value, 20, 3));
			i = 23;
		}
		int valueOffset = 0;
		if (i < value.length() && value.charAt(i) == 'Z')
		{
			checkDateTimeLength(value, i + 1);
		}
		else if (i < value.length())
		{
			checkDateTimeLength(value, i + 6);
			char sign = value.charAt(i);
			if (sign != '+' && sign != '-')
			{
				throw new IllegalArgumentException("Invalid date/time string, 'Z', '+' or '-' expected at " + i + ": " + value);
			}
			valueOffset = parseDateTimeNumber(value, i + 1, 2) * 60;
			checkDateTimeChar(value, i + 3, ':');
			valueOffset += parseDateTimeNumber(value, i + 4, 2);
			if (sign == '-')
			{
				valueOffset = -valueOffset;
			}
		}
		Object offsetValue = customNFONObjectFields.get(PROPERTY_OFFSET);
		int offset = (offsetValue instanceof Number) ? ((Number) offsetValue).intValue() : valueOffset;

		// The fields in the string are at valueOffset; shown at offset they move by the difference.
		calendar.add(Calendar.MINUTE, offset - valueOffset);
		return new DateTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
				calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND),
				calendar.get(Calendar.MILLISECOND), offset, (TimezoneRegion) customNFONObjectFields.get(PROPERTY_TIMEZONE));
	}

	/**
	 * Reads the unsigned decimal number of the given count of digits at start, e.g.
	 * parseDateTimeNumber("2018-10-25", 5, 2) gives 10. Throws IllegalArgumentException when the
	 * string is too short or holds anything but a digit there.
	 */
	public static int parseDateTimeNumber(String value, int start, int length)
	{
		if (value == null || start < 0 || start + length > value.length())
		{
			throw new IllegalArgumentException("Invalid date/time string: " + value);
		}
		int number = 0;
		for (int i = start; i < start + length; ++i)
		{
			char c = value.charAt(i);
			if (c < '0' || c > '9')
			{
				throw new IllegalArgumentException("Invalid date/time string, digit expected at " + i + ": " + value);
			}
			number = number * 10 + (c - '0');
		}
		return number;
	}

	/**
	 * Throws IllegalArgumentException unless the string holds the character c at the index.
	 */
	public static void checkDateTimeChar(String value, int index, char c)
	{
		if (value == null || index >= value.length() || value.charAt(index) != c)
		{
			throw new IllegalArgumentException("Invalid date/time string, '" + c + "' expected at " + index + ": " + value);
		}
	}

	/**
	 * Throws IllegalArgumentException unless the string has exactly the given length.
	 */
	public static void checkDateTimeLength(String value, int length)
	{
		if (value == null || value.length() != length)
		{
			throw new IllegalArgumentException("Invalid date/time string, length " + length + " expected: " + value);
		}
	}

	private static final TimeZone TIMEZONE_UTC = TimeZone.getTimeZone("UTC");
}
