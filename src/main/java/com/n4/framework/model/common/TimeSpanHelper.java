/*
 * Static helpers for TimeSpan: duration in seconds, start and end put in time order when the
 * duration is negative, an overlap test and overlap amount, a membership test, building a span
 * from two instants, and text for the duration, the start, or the start-to-end range. Overlap code
 * works in whole seconds offset from the first span's earlier end point, so it gives the same
 * result for spans stored in either direction. Methods taking AbstractTimeSpan treat anything
 * other than a TimeSpan, such as a TimeSpanPattern, as having no start.
 */
package com.n4.framework.model.common;

import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.text.DateFormat;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;

public class TimeSpanHelper {

    private final static String FROM_TO_DELIM = " - ";

    /**
     * These are the formatFlag values for fromToString; any value other than 1, 2 or 3 is handled
     * like 0.
     */
    public static final int FORMATFLAG_TIME_WITH_DATE = 0;
    public static final int FORMATFLAG_TIME_NO_DATE = 1;
    public static final int FORMATFLAG_DATE = 2;
    public static final int FORMATFLAG_DATE_NO_YEAR = 3;

    /**
     * The sign follows the duration, so a negative span gives a negative count.
     */
    public static long seconds(TimeSpan timeSpan) {
        return timeSpan.getDuration().convertTo(UnitOfTime.SECONDS).getValue().toLong();
    }

    /**
     * With a negative duration the computed end lies before the start, so the two swap. For
     * example, a start of 10:00 with -2 hours yields 08:00.
     */
    public static DateTime normalizedStarting(TimeSpan timeSpan) {
        return timeSpan.getDuration().getValue().isNegative() ? timeSpan.getEnd() : timeSpan.getStart();
    }

    public static DateTime normalizedEnd(TimeSpan timeSpan) {
        return timeSpan.getDuration().getValue().isNegative() ? timeSpan.getStart() : timeSpan.getEnd();
    }

    /**
     * Returns false when either start is null. Otherwise the other span overlaps if it ends after
     * this span's earlier point and starts before that point plus the absolute duration.
     */
    public static boolean hasOverlap(TimeSpan timeSpan, TimeSpan otherTimeSpan) {
        if (timeSpan.getStart() == null || otherTimeSpan.getStart() == null) {
            return false;
        }

        // Both offsets are whole seconds after integer division, which truncates toward zero.
        final long hereMillis = normalizedStarting(timeSpan).toTimeInMillis();

        // calculate start difference of otherTimeSpan
        final long otherStartDiff = (normalizedStarting(otherTimeSpan).toTimeInMillis() - hereMillis) / 1000;
        // calculate end difference of otherTimeSpan
        final long otherEnd = (normalizedEnd(otherTimeSpan).toTimeInMillis() - hereMillis) / 1000;

        // An end exactly at this span's start counts as touching, not overlapping.
        if (otherEnd <= 0)
            return false;

        // For example, this span is 10:00 for 3600 s. A span from 10:30 gives 1800 < 3600, so
        // true; one from 11:00 gives 3600, so false.
        return otherStartDiff < Math.abs(timeSpan.getDuration().convertTo(UnitOfTime.SECONDS).getValue().toLong());

    }

    /**
     * Returns false unless both arguments are TimeSpans, otherwise checks both as TimeSpans for overlap.
     */
    public static boolean hasOverlap(final AbstractTimeSpan timeSpan, final  AbstractTimeSpan otherTimeSpan) {
        // Any mix involving a non-TimeSpan returns false without comparing times.
        if (timeSpan instanceof TimeSpan && otherTimeSpan instanceof TimeSpan) {
            return TimeSpanHelper.hasOverlap((TimeSpan) timeSpan, (TimeSpan) otherTimeSpan);
        } else {
            return false;
        }

    }

    /**
     * Returns the maximum amount of overlap with timeSpan from the first or last part of otherTimeSpan.<br>
     * Returns 0 if otherTimeSpan starts after timeSpan ends or otherTimeSpan ends before timeSpan starts.
     */
    public static long getMaxOverlapFromStartOrEnd(TimeSpan timeSpan, TimeSpan otherTimeSpan) {

        // A missing start on either side gives 0 rather than an exception.
        if (timeSpan.getStart() == null || otherTimeSpan.getStart() == null) {
            return 0;
        }

        final long hereMillis = normalizedStarting(timeSpan).toTimeInMillis();

        // seconds from start, when otherTimeSpan starts
        final long otherStartDiff = (normalizedStarting(otherTimeSpan).toTimeInMillis() - hereMillis) / 1000;
        // seconds from start, when otherTimeSpan ends
        final long otherEndDiff = (normalizedEnd(otherTimeSpan).toTimeInMillis() - hereMillis) / 1000;

        // otherTimeSpan ends before timeSpan
        if (otherEndDiff <= 0)
            return 0l;

        // The absolute value lets a span stored with a negative duration be measured the same way.
        final long timeSpanDuration = Math.abs(timeSpan.getDuration().convertTo(UnitOfTime.SECONDS).getValue().toLong());

        // otherTimeSpan starts after timeSpan
        if (timeSpanDuration <= otherStartDiff)
            return 0l;

        // For example, this span is 10:00 for 3600 s. Another from 09:30 to 10:20 ends at 1200 <
        // 3600 and returns 1200; one from 10:40 to 11:30 returns 3600 - 2400 = 1200.
        if (otherEndDiff < timeSpanDuration) {
            return otherEndDiff;
        } else {
            return timeSpanDuration - otherStartDiff;
        }

    }

    /**
     * returns true if time is not earlier than the start time and earlier than the end time, otherwise returns false
     */
    public static boolean contains(TimeSpan timeSpan, final DateTime time) {

        // The interval is half-open and uses the raw start and end, so with a negative duration no
        // time satisfies both tests.
        return timeSpan.getStart().compareTo(time) <= 0 && time.compareTo(timeSpan.getEnd()) < 0;

    }

    /**
     * Creates a time span from timeFrom to timeTo in seconds; a missing timeTo gives a zero duration.
     */
    public static TimeSpan createTimeSpan(final DateTime timeFrom, final DateTime timeTo) {
        // Each instant is truncated to whole seconds before subtracting. Times at 1900 ms and 4100
        // ms become 1 and 4, which gives 3 s rather than 2.2 s.
        long msFrom = timeFrom.toTimeInMillis() / 1000;
        // A null timeTo reuses the start, which yields a zero duration.
        long msTo = (timeTo != null) ? timeTo.toTimeInMillis() / 1000 : msFrom;
        return new TimeSpan(timeFrom, new Quantity<UnitOfTime>(UnitOfTime.SECONDS, FixedPoint6.fromLong(msTo - msFrom)));
    }

    public static String toString(final AbstractTimeSpan timeSpan) {

        StringBuilder result = new StringBuilder(20);

        // A null span or null duration yields an empty string.
        final Quantity<UnitOfTime> duration = (timeSpan != null) ? timeSpan.getDuration() : null;
        if (duration != null) {

            // The integer part of the value is written, followed by the fraction converted to
            // minutes with no separator, then a space and the HOURS label. For example, 2.25 gives
            // 135 - 120 = 15 and the text "215"; 2.05 gives 3, padded to "203".
            if (UnitOfTime.HOURS == duration.getUnit()) {

                long hours = duration.getValue().toLong();
                long minutes = duration.getValue().multiply(60L).toLong() - hours * 60;
                result.append(hours);
                if (0 != minutes) {
                    if (10 > minutes) {
                        result.append('0');
                    }
                    result.append(minutes);
                }
                result.append(' ');
                result.append(I18N.getUnitsOfFormatOptions(null).get("time").get("HOURS")[0]);

            } else if (UnitOfTime.MINUTES == duration.getUnit()) {

                // This branch uses the same integer-and-sixtieths arithmetic as the hours branch
                // but appends the MINUTES label.
                long hours = duration.getValue().toLong();
                long minutes = duration.getValue().multiply(60L).toLong() - hours * 60;
                result.append(hours);
                if (0 != minutes) {
                    if (10 > minutes) {
                        result.append('0');
                    }
                    result.append(minutes);
                }
                result.append(' ');
                result.append(I18N.getUnitsOfFormatOptions(null).get("time").get("MINUTES")[0]);

            } else {
                // Units other than hours and minutes go to the general quantity formatter.
                result.append(FormatHelper.formatQuantity(duration));
            }

        }

        return result.toString();

    }

    public static String fromString(final AbstractTimeSpan timeSpan) {

        // Only a TimeSpan with a start produces text; anything else gives an empty string.
        final DateTime dateTime = (timeSpan instanceof TimeSpan) ? ((TimeSpan) timeSpan).getStart() : null;
        if (dateTime == null) {
            return "";
        }
        final DateFormat df = DateFormat.getTimeFormat(DateFormat.FORMAT.SHORT, null);

        return df.format(dateTime.toDate());

    }

    public static String fromToString(final AbstractTimeSpan timeSpan, boolean withDate) {
        // true selects the date-and-time form and false the time-only form.
        return fromToString(timeSpan, withDate ? FORMATFLAG_TIME_WITH_DATE : FORMATFLAG_TIME_NO_DATE);
    }

    public static String fromToString(final AbstractTimeSpan timeSpan, final int formatFlag) {

        // Without a start there is no range, so the text falls back to the duration alone.
        final DateTime dateTimeStart = (timeSpan instanceof TimeSpan) ? ((TimeSpan) timeSpan).getStart() : null;
        if (dateTimeStart == null) {
            return toString(timeSpan);
        }
        final DateTime dateTimeEnd = ((TimeSpan) timeSpan).getEnd();

        StringBuilder sb = new StringBuilder();

        if (formatFlag == FORMATFLAG_TIME_NO_DATE) {

            sb.append(FormatHelper.formatShortDateTimeNoDate(dateTimeStart));
            sb.append(" - ");
            sb.append(FormatHelper.formatShortDateTimeNoDate(dateTimeEnd));

        } else if (formatFlag == FORMATFLAG_DATE) {

            sb.append(FormatHelper.formatShortDateTimeNoTime(dateTimeStart));
            sb.append(" - ");
            sb.append(FormatHelper.formatShortDateTimeNoTime(dateTimeEnd));

        } else if (formatFlag == FORMATFLAG_DATE_NO_YEAR) {

            sb.append(FormatHelper.formatShortDateTimeNoYearNoTime(dateTimeStart));
            sb.append(" - ");
            sb.append(FormatHelper.formatShortDateTimeNoYearNoTime(dateTimeEnd));

        } else {

            // Reached for FORMATFLAG_TIME_WITH_DATE and for any unrecognised flag value.
            sb.append(FormatHelper.formatShortDateTime(dateTimeStart));
            sb.append(" - ");
            sb.append(FormatHelper.formatShortDateTime(dateTimeEnd));

        }

        return sb.toString();

    }

}
