package com.n4.framework.util;

import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.NavigableMap;
import java.util.TimeZone;

/**
 * A collection of helper methods that help manipulating {@link Calendar} objects.
 */
public final class CalendarHelper
{
    private CalendarHelper()
    {
    }

    /** \brief Helper that computes date/time scenarios for a list of PartOfDay descriptions.
     *
     * This method starts with the part of day containing the given time stamp
     * and builds a list of consecutive periods into the future.
     *
     * @param dateTime the time in respect to which the parts of day are built.
     * @param days how many PartOfDay periods to be computed into the future.
     * @param descrs The PartOfDay descriptions to be applied in computing. The keys
     * indicate the hour of the day  (range 0 to 24 hours).
     * @return the list of computed PartOfDay objects.
     */
    public static List<PartOfDay> computePartsOfDayIntoTheFuture(final DateTime dateTime, final int days,
            final NavigableMap<Integer, PartOfDayConfig> descrs)
    {
        // Hours are read and set in the zone of the time's region, so parts of day follow local
        // clock hours there.
        final TimeZone zone = N4TimezoneRegionHelper.timeZoneRegionToTimeZone(dateTime.getTimezone());
        final Calendar cal = dateTime.toCalendar();
        cal.setTimeZone(zone);

        // find the part of day we start with and align the calendar accordingly
        Integer partKey = descrs.floorKey(cal.get(Calendar.HOUR_OF_DAY));
		// floorKey returns null when the current hour lies below every key, so descrs must hold a
		// key no greater than any hour it is used with.
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
        // This later set wins over the zero set above, so the first period starts on the same
        // calendar day at its part's start hour.
        cal.set(Calendar.HOUR_OF_DAY, descrs.get(partKey).startHour);

        final List<PartOfDay> result = new ArrayList<PartOfDay>();

        for(int i=0; i<days; ++i)
        {
            final PartOfDayConfig pod = descrs.get(partKey);
            final DateTime start = DateTime.fromCalendar(cal);
            cal.set(Calendar.HOUR_OF_DAY, pod.endHour);
            // An end hour below the start hour marks a part that crosses midnight, e.g. 22 to 6,
            // so the end moves to the next day.
            if(pod.startHour > pod.endHour) // produce period over midnight -> add +1d
                cal.add(Calendar.DAY_OF_YEAR, +1);

            final DateTime end = DateTime.fromCalendar(cal);
            result.add(new PartOfDay(start, end, pod.labelKey));

            // Each period starts where the previous one ended. When the end hour lies above every
            // key, the search resumes at the second key, not the first.
            partKey = descrs.ceilingKey(cal.get(Calendar.HOUR_OF_DAY));
            if(partKey == null)
                partKey = descrs.higherKey(descrs.firstKey());
        }

        return result;
    }

    /** \brief Helper that computes date/time scenarios for a list of PartOfDay descriptions.
    *
    * This method starts with the part of day containing the given time stamp
    * and builds a list of consecutive periods into the past.
    *
    * @param dateTime the time in respect to which the parts of day are built.
    * @param days how many PartOfDay periods to be computed into the past.
    * @param descrs The PartOfDay descriptions to be applied in computing. The keys
    * indicate the hour of the day  (range 0 to 24 hours).
    * @return the list of computed PartOfDay objects.
    */
   public static List<PartOfDay> computePartsOfDayIntoThePast(final DateTime dateTime, final int days,
           final NavigableMap<Integer, PartOfDayConfig> descrs)
   {
        final TimeZone zone = N4TimezoneRegionHelper.timeZoneRegionToTimeZone(dateTime.getTimezone());
        final Calendar cal = dateTime.toCalendar();
        cal.setTimeZone(zone);

       // find the part of day we start with and align the calendar accordingly
       Integer partKey = descrs.ceilingKey(cal.get(Calendar.HOUR_OF_DAY));
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
        // The walk goes backwards, so the first period ends at its part's end hour on the current
        // day.
        cal.set(Calendar.HOUR_OF_DAY, descrs.get(partKey).endHour);

       final List<PartOfDay> result = new ArrayList<>();

       for(int i=0; i<days; ++i)
       {
           final PartOfDayConfig pod = descrs.get(partKey);
           final DateTime end = DateTime.fromCalendar(cal);
           cal.set(Calendar.HOUR_OF_DAY, pod.startHour);
           if(pod.startHour > pod.endHour) // produce period over midnight -> subtract 1d
               cal.add(Calendar.DAY_OF_YEAR, -1);

           final DateTime start = DateTime.fromCalendar(cal);
           result.add(new PartOfDay(start, end, pod.labelKey));

           // The previous part is the greatest key at or below this start hour; when none is
           // found, the search resumes at the key before the last one.
           partKey = descrs.floorKey(cal.get(Calendar.HOUR_OF_DAY));
           if(partKey == null)
               partKey = descrs.lowerKey(descrs.lastKey());
       }

       return result;
   }

    public static boolean isSameWeekOfSameYear(final Date d1, final Date d2)
    {
        if(d1 == null && d2 == null)
            return true; // handle null inputs

        if(d1 == null || d2 == null)
            return false; // handle null inputs

        // The locale sets the first day of the week and the week numbering; the default time zone
        // applies.
        final Calendar cal = Calendar.getInstance(I18N.getLocale());
        cal.setTime(d1.toDate());
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.clear(Calendar.MINUTE);
        cal.clear(Calendar.SECOND);
        cal.clear(Calendar.MILLISECOND);
        // Both dates move to the first day of their week, so two dates in one week give the same
        // week and year even when that week spans the turn of the year.
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
        final int d1Week = cal.get(Calendar.WEEK_OF_YEAR);
        final int d1Year = cal.get(Calendar.YEAR);

        cal.setTime(d2.toDate());
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.clear(Calendar.MINUTE);
        cal.clear(Calendar.SECOND);
        cal.clear(Calendar.MILLISECOND);
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
        final int d2Week = cal.get(Calendar.WEEK_OF_YEAR);
        final int d2Year = cal.get(Calendar.YEAR);

        return d1Week == d2Week && d1Year == d2Year; // return true if dates fall on the same week else false
    }

    public static boolean isSameQuarterAndYear(final Date d1, final Date d2)
    {
        if(d1 == null && d2 == null)
            return true; // handle null inputs

        if(d1 == null || d2 == null)
            return false; // handle null inputs

        if (!d1.getYear().equals(d2.getYear()))
            return false; //not the same year == not the same quarter

        final Calendar cal = Calendar.getInstance(I18N.getLocale());
        cal.setTime(d1.toDate());
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.clear(Calendar.MINUTE);
        cal.clear(Calendar.SECOND);
        cal.clear(Calendar.MILLISECOND);
        // MONTH is zero-based, so dividing by 3 and adding 1 gives 1..4; May (4) gives quarter 2.
        final int d1Quarter = (cal.get(Calendar.MONTH) / 3) + 1;

        cal.setTime(d2.toDate());
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.clear(Calendar.MINUTE);
        cal.clear(Calendar.SECOND);
        cal.clear(Calendar.MILLISECOND);
        final int d2Quarter = (cal.get(Calendar.MONTH) / 3) + 1;

        return d1Quarter == d2Quarter; // return true if dates fall on the same quarter else false
    }

    /**
     * Represents a hour range description, e.g. [8,13) and [13, 18)
     * can be two describing two consecutive parts of a day. The labelKey will
     * be used to get a human readable name. Example:
     * morning, midday, afternoon, evening.
     */
    public static final class PartOfDayConfig
    {
        /** start hour of the day (zero based). */
        final int startHour;
        /** end hour of the day (zero based). */
        final int endHour;
        /** Resource key of the label */
        final String labelKey;

        public PartOfDayConfig(final int startHour, final int endHour, final String labelKey)
        {
            this.startHour = startHour;
            this.endHour = endHour;
            this.labelKey = labelKey;
        }

		@Override
        public String toString()
        {
            // Without a dot lastIndexOf returns -1 and max keeps the whole key; otherwise the tail
            // keeps its dot, so "a.b.morning" gives ".morning".
            return "PartOfDayConfig [startHour=" + startHour
                    + ", endHour=" + endHour
                    + ", labelKey=" + labelKey.substring(Math.max(0, labelKey.lastIndexOf('.'))) + "]";

        }
    }

    /**
     * Immutable describes a part of day denoted by a {@link DateTime} tuple.
     * The start and end can be used in filter queries. The labelKey can be used
     * to display a human understandable label instead of the date/time values.
     */
    public static final class PartOfDay
    {
        private final DateTime start;
        private final DateTime end;
        private final String labelKey;

        /**
         * Private, so only CalendarHelper creates instances.
         */
        private PartOfDay(final DateTime start, final DateTime end, final String labelKey)
        {
            this.start = start;
            this.end = end;
            this.labelKey = labelKey;
        }

        public DateTime getStart()
        {
            return start;
        }

        public DateTime getEnd()
        {
            return end;
        }

        public String getLabelKey()
        {
            return labelKey;
        }

		@Override
        public String toString()
        {
            // date and time up to the minutes
            final String startStr = start.toISOString().substring(0, 16);
            // substring throws if the ISO string is shorter than 16 characters.
            final String endStr = end.toISOString().substring(0, 16);
            return "PartOfDay [start=" + startStr
                    + ", end=" + endStr
                    + ", labelKey=" + labelKey.substring(Math.max(0, labelKey.lastIndexOf('.'))) + "]";
        }
    }
}
