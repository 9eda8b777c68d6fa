/*
 * Holds a time of day as hour, minute, second and millisecond fields from Time_gen, plus a
 * 12-character text built once in each constructor. That text, shaped HH:mm:ss.SSS, backs
 * toISOString, the ordering in compareTo and the NFON form written by toNFON. fromNFON parses the
 * same shape back into a new instance, and toDate places the fields on 1 January 2000.
 */
package com.n4.framework.model.common;

import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.SupportsNFONCustom;

import java.io.IOException;
import java.util.Calendar;
import java.util.Map;

public class Time extends Time_gen implements SupportsNFONCustom
{
	private static final long	serialVersionUID	= 2967559689594185679L;
	public final String			value;

	public Time()
	{
		Calendar d = Calendar.getInstance();
		setHour((long) d.get(Calendar.HOUR_OF_DAY));
		setMinute((long) d.get(Calendar.MINUTE));
		setSecond((long) d.get(Calendar.SECOND));
		setMillisecond((long) d.get(Calendar.MILLISECOND));
		// Must come after the four setters, because createISOString reads the fields through the
		// getters.
		this.value = this.createISOString();
	}

	public Time(int hour, int minute, int second)
	{
		this(hour, minute, second, 0);
	}

	public Time(int hour, int minute, int second, int millisecond)
	{
		// The superclass takes its arguments in hour, millisecond, minute, second order, not the
		// order of this constructor.
		super(Long.valueOf(hour), Long.valueOf(millisecond), Long.valueOf(minute), Long.valueOf(second));
		this.value = this.createISOString();
	}

	private final String createISOString()
	{
		// Each digit is its decimal value plus 0x30, the code of '0'. For example, 9:05:07.042
		// gives "09:05:07.042".
		StringBuilder b = new StringBuilder(12);
		int i = this.getHour().intValue();
		b.append((char) ((i / 10) % 10 + 0x30)).append((char) ((i % 10) + 0x30)).append(':');
		i = this.getMinute().intValue();
		b.append((char) ((i / 10) % 10 + 0x30)).append((char) ((i % 10) + 0x30)).append(':');
		i = this.getSecond().intValue();
		b.append((char) ((i / 10) % 10 + 0x30)).append((char) ((i % 10) + 0x30)).append('.');
		i = this.getMillisecond().intValue();
		b.append((char) ((i / 100) % 10 + 0x30)).append((char) ((i / 10) % 10 + 0x30)).append((char) ((i % 10) + 0x30));
		return b.toString();
	}

	public String toISOString()
	{
		return this.value;
	}

	public java.util.Date toDate()
	{
		final Calendar calendar = Calendar.getInstance();
		// Fixing year, month (0 is January) and day makes the result independent of today's date,
		// apart from the default time zone.
		calendar.set(Calendar.YEAR, 2000);
		calendar.set(Calendar.MONTH, 0);
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.set(Calendar.HOUR_OF_DAY, this.getHour().intValue());
		calendar.set(Calendar.MINUTE, this.getMinute().intValue());
		calendar.set(Calendar.SECOND, this.getSecond().intValue());
		calendar.set(Calendar.MILLISECOND, this.getMillisecond().intValue());
		return calendar.getTime();
	}

	@Override
	public int compareTo(final Time time)
	{
		// Plain string comparison gives time order because every field is zero-padded to a fixed
		// width, so "09:…" sorts before "10:…".
		return toISOString().compareTo(time.toISOString());
	}

	@Override
	public void toNFON(final SupportsNFON.NFONSerializerAPI s) throws IOException
	{
		s.serializeValue("@type", "n4.model.common.Time");
		s.serializeValue("value", this.value);
	}

	public static Time fromNFON(final Map<String, Object> map)
	{
		final String timev = (String) map.get("value");
		// Fixed offsets follow: hour at 0, ':' at 2, minute at 3, ':' at 5, second at 6, '.' at 8,
		// millisecond at 9.
		DateTime.checkDateTimeLength(timev, 12);
		int i = 0;
		final int hour = DateTime.parseDateTimeNumber(timev, i, 2);
		i += 2;
		DateTime.checkDateTimeChar(timev, i, ':');
		++i;
		final int minute = DateTime.parseDateTimeNumber(timev, i, 2);
		i += 2;
		DateTime.checkDateTimeChar(timev, i, ':');
		++i;
		final int second = DateTime.parseDateTimeNumber(timev, i, 2);
		i += 2;
		DateTime.checkDateTimeChar(timev, i, '.');
		++i;
		final int millisecond = DateTime.parseDateTimeNumber(timev, i, 3);
		return new Time(hour, minute, second, millisecond);
	}
}
