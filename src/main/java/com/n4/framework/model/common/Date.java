/*
 * Represents a calendar day as year, month and day fields held by Date_gen, plus an ISO-style
 * string built once in every constructor from those fields. The string drives ordering and NFON
 * output, while toDate, toCalendar and fromCalendar convert to and from java.util types. The
 * offset constructor reads the current day from a default-zone Calendar and sets the fields
 * through setters before building the string. The three-number constructor passes its fields to
 * the parent instead. fromNFON parses the string form back by fixed positions.
 */
package com.n4.framework.model.common;

import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.SupportsNFONCustom;

import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.TimeZone;

public class Date extends Date_gen implements SupportsNFONCustom
{
  public final String value;

  public Date()
  {
    this(0);
  }

  /**
   * The offset is added on the calendar, so it rolls over month and year ends; Calendar months are
   * zero-based, hence the +1 before storing.
   */
  public Date(int daysOffset)
  {
    Calendar calendar = Calendar.getInstance();
    if (daysOffset != 0)
    {
      // add the days offset to the now-date
      calendar.add(Calendar.DAY_OF_MONTH, daysOffset);
    }
    setYear(Long.valueOf(calendar.get(Calendar.YEAR)));
    setMonth(Long.valueOf(calendar.get(Calendar.MONTH) + 1));
    setDay(Long.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
    this.value = createISOString();
  }

  public Date(int year, int month, int day)
  {
    // Date_gen takes day, month, year in that order, the reverse of this constructor's parameters.
    super(Long.valueOf(day), Long.valueOf(month), Long.valueOf(year));
    this.value = createISOString();
  }

  /**
   * Writes each digit by position: the year as exactly four digits, month and day as two each.
   * Year 987, month 3, day 7 gives 0987-03-07, and for a larger year only its last four digits are
   * kept, so 12345 becomes 2345.
   */
  private final String createISOString()
  {
    StringBuilder isoDateBuilder = new StringBuilder(10);
    int year = getYear().intValue();
    isoDateBuilder.append((char)(year / 1000 % 10 + '0')).append((char)(year / 100 % 10 + '0')).append((char)(year / 10 % 10 + '0')).append((char)(year % 10 + '0')).append('-');
    int month = getMonth().intValue();
    isoDateBuilder.append((char)(month / 10 % 10 + '0')).append((char)(month % 10 + '0')).append('-');
    int day = getDay().intValue();
    isoDateBuilder.append((char)(day / 10 % 10 + '0')).append((char)(day % 10 + '0'));
    return isoDateBuilder.toString();
  }

  public String toISOString()
  {
    return this.value;
  }

  /**
   * Builds midnight in the default time zone, converting the month back to Calendar's zero-based
   * form.
   */
  public java.util.Date toDate()
  {
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.YEAR, (int)getYear().longValue());
    calendar.set(Calendar.MONTH, (int)getMonth().longValue() - 1);
    calendar.set(Calendar.DAY_OF_MONTH, (int)getDay().longValue());
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    return calendar.getTime();
  }

  public Calendar toCalendar()
  {
    Calendar calendar = Calendar.getInstance();
    int year = getYear().intValue();
    // A negative year is turned into a BC era year by negating it and adding one, so -1 becomes 2
    // BC.
    if (year < 0)
    {
      // change to BC
      year = -year + 1;
      calendar.set(Calendar.ERA, GregorianCalendar.BC);
    }
    calendar.set(Calendar.YEAR, year);
    calendar.set(Calendar.MONTH, getMonth().intValue() - 1);
    calendar.set(Calendar.DAY_OF_MONTH, getDay().intValue());
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    // This get makes the calendar compute its time from the fields above in the default zone; the
    // time-zone change that follows keeps that instant and changes only the fields read
    // afterwards.
    calendar.get(Calendar.MONTH);
    calendar.setTimeZone(TIMEZONE_UTC);
    return calendar;
  }

  @Override
  public int compareTo(Date o)
  {
    // Compares the ISO strings as text, which matches calendar order as long as both years fit the
    // four-digit form.
    return toISOString().compareTo(o.toISOString());
  }

  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
  {
    serializer.serializeValue("@type", "n4.model.common.Date");
    serializer.serializeValue("value", this.value);
  }

  public static Date fromNFON(Map<String, Object> customNFONObjectFields)
  {
    // Expects the value entry to hold a ten-character year-month-day string with '-' at positions
    // 4 and 7; the DateTime helpers check the length and separators and parse the 4-, 2- and
    // 2-digit fields.
    String value = (String) customNFONObjectFields.get("value");
    DateTime.checkDateTimeLength(value, 10);
    int year = DateTime.parseDateTimeNumber(value, 0, 4);
    DateTime.checkDateTimeChar(value, 4, '-');
    int month = DateTime.parseDateTimeNumber(value, 5, 2);
    DateTime.checkDateTimeChar(value, 7, '-');
    int day = DateTime.parseDateTimeNumber(value, 8, 2);
    return new Date(year, month, day);
  }

  public static Date fromCalendar(Calendar calendar)
  {
    // Reads the calendar's own fields in its own zone and shifts the zero-based month to the range
    // 1 to 12.
    return new Date(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
  }

  /**
   * Used only by toCalendar.
   */
  private static final TimeZone TIMEZONE_UTC = TimeZone.getTimeZone("UTC");

  private static final long serialVersionUID = 7112510847401658490L;
}
