package com.n4.framework.model.datasource;

import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.query.AxisConfiguration;
import com.n4.framework.model.query.TimeAxisConfiguration;
import com.n4.framework.model.query.TimeAxisGroupSize;
import com.n4.framework.model.query.ValueAxisConfiguration;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.CompareToResult;
import com.n4.framework.util.N4TimezoneRegionHelper;

import java.util.Calendar;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.joda.time.Interval;
import org.joda.time.Period;
import org.joda.time.PeriodType;

/**
 * Static helpers that convert axis values to group numbers counted from the axis group origin in
 * steps of the group size, and back again. On descending axes the group numbers are negated.
 */
final public class AxisUnitHelper
{

	/**
	 * add n time units to an initial date
	 * 
	 * @param initial
	 *            date and time from wich adding the units
	 * @param axis
	 *            axis configuration to inherit from data, e.g. groupOrigin, groupSize and axisdirection
	 * @param n
	 *            this always is a positive value, do not care about the axisdirection
	 * @return new datetime n timeunits from the initial date
	 */
	public final static DateTime addUnitTo (DateTime initial, TimeAxisConfiguration axis, long n)
	{
		// n must be at least 1; zero or a negative count throws.
		if (0 >= n)
			throw new IllegalArgumentException("Invalid count used; accept only positive value");

		// This sign flip cancels the negation done in getGroupNumber and addToGroupOrigin. The
		// result is therefore always n groups later in real time and starts on a group boundary.
		// Example, HOUR, origin 00:00, initial 02:30, n = 1: group 2 + 1 gives 03:00.
		long timeUnits = axis.getAxisDirection() == AxisConfiguration.AxisDirection.DESCENDING ? -n : n;

		return addToGroupOrigin(getGroupNumber(initial, axis) + timeUnits, axis);
	}

	/**
	 * add n units to an initial number
	 * 
	 * @param initial
	 *            value from wich to add (x + (n * timeunits))
	 * @param axis
	 *            axis configuration to inherit from data, e.g. groupOrigin, groupSize and axisdirection
	 * @param n
	 *            this always is a positive value, do not care about the axisdirection
	 * @return new number n timeunits from the initial value
	 */
	public final static Number addUnitTo (Number initial, ValueAxisConfiguration axis, long n)
	{
		// Group origin and group size must both be Numbers, otherwise this throws.
		if (!(axis.getGroupOrigin() instanceof Number) || !(axis.getGroupSize() instanceof Number))
		{
			throw new IllegalArgumentException("Can't handle ValueAxisConfiguration - don't use Number value");
		}

		if (0 >= n)
			throw new IllegalArgumentException("Invalid count used; accept only positive value");

		// Unlike the DateTime variant, a descending axis moves toward lower values here, and the
		// result is not snapped to a group start. Example: initial 7, size 5, n = 2 gives 17
		// ascending and -3 descending.
		long timeUnits = (axis.getAxisDirection() == AxisConfiguration.AxisDirection.DESCENDING) ? -n : n;

		// A Double origin selects floating-point arithmetic. Otherwise long arithmetic is used,
		// which drops any fractional part of initial and size.
		if (axis.getGroupOrigin() instanceof Double)
		{
			return Double.valueOf(initial.doubleValue() + (timeUnits * ((Number) axis.getGroupSize()).doubleValue()));
		}
		return Long.valueOf(initial.longValue() + (timeUnits * ((Number) axis.getGroupSize()).longValue()));
	}

	/**
	 * subtract n time units from an initial date
	 * 
	 * @param initial
	 *            date and time from wich subtracting the units
	 * @param axis
	 *            axis configuration to inherit from data, e.g. groupOrigin, groupSize and axisdirection
	 * @param n
	 *            this always is a positive value, do nto care about the axisdirection
	 * @return new datetime n timeunits befor the initial date
	 */
	public final static DateTime subUnitTo (DateTime initial, TimeAxisConfiguration axis, long n)
	{
		if (0 >= n)
			throw new IllegalArgumentException("Invalid count used; accept only positive value");

		long timeUnits = axis.getAxisDirection() == AxisConfiguration.AxisDirection.DESCENDING ? -n : n;

		// Mirror of addUnitTo: n groups earlier in real time, starting on a group boundary.
		return addToGroupOrigin(getGroupNumber(initial, axis) - timeUnits, axis);
	}

	/**
	 * substract n units from an initial number
	 * 
	 * @param initial
	 *            value from wich to add (x + (n * timeunits))
	 * @param axis
	 *            axis configuration to inherit from data, e.g. groupOrigin, groupSize and axisdirection
	 * @param n
	 *            this always is a positive value, do not care about the axisdirection
	 * @return new number n timeunits before the initial value
	 */
	public final static Number subUnitTo (Number initial, ValueAxisConfiguration axis, long n)
	{
		if (!(axis.getGroupOrigin() instanceof Number) || !(axis.getGroupSize() instanceof Number))
		{
			throw new IllegalArgumentException("Can't handle ValueAxisConfiguration - don't use Number value");
		}

		if (0 >= n)
			throw new IllegalArgumentException("Invalid count used; accept only positive value");

		long timeUnits = (axis.getAxisDirection() == AxisConfiguration.AxisDirection.DESCENDING) ? -n : n;

		if (axis.getGroupOrigin() instanceof Double)
		{
			return Double.valueOf(initial.doubleValue() - (timeUnits * ((Number) axis.getGroupSize()).doubleValue()));
		}
		return Long.valueOf(initial.longValue() - (timeUnits * ((Number) axis.getGroupSize()).longValue()));
	}

	/**
	 * Calculate n timeunits befor the given date that start at the groupOrigin set into the {@link TimeAxisConfiguration}
	 * 
	 * @param initial
	 *            date and time from wich calculating n units befor
	 * @param axis
	 *            axis configuration to inherit from data, e.g. groupOrigin, groupSize and axisdirection
	 * @return new DateTime orientated to the next timeunit befor the initial date
	 */
	public final static DateTime normalizeToUnit (DateTime initial, TimeAxisConfiguration axis)
	{
		// Snaps to the start of the group containing initial. Example, DAY, origin midnight,
		// initial 15:00 gives midnight of the same day.
		return addToGroupOrigin(getGroupNumber(initial, axis), axis);
	}

	/**
	 * Normalizes a given number to the timeunit
	 * 
	 * @param initial
	 *            value from wich to add (x + (n * timeunits))
	 * @param axis
	 *            axis configuration to inherit from data, e.g. groupOrigin, groupSize and axisdirection
	 * @return new normalized number
	 */
	public final static Number normalizeToUnit (Number initial, ValueAxisConfiguration axis)
	{
		if (!(axis.getGroupOrigin() instanceof Number) || !(axis.getGroupSize() instanceof Number))
		{
			throw new IllegalArgumentException("Can't handle ValueAxisConfiguration - don't use Number value");
		}

		if (axis.getGroupOrigin() instanceof Double)
		{
			double value = initial.doubleValue();
			double sizeD = ((Number) axis.getGroupSize()).doubleValue();
			double remainderD = (value - ((Number) axis.getGroupOrigin()).doubleValue()) % sizeD;
			return Double.valueOf(value - (remainderD < 0 ? remainderD + sizeD : remainderD));
		}

		long value = initial.longValue();
		long size = ((Number) axis.getGroupSize()).longValue();
		long remainder = (value - ((Number) axis.getGroupOrigin()).longValue()) % size;
		return Long.valueOf(value - (remainder < 0 ? remainder + size : remainder));
	}

	/**
	 * Counts whole groups of modulo minutes, or hours when isHour, from millis1 to millis2.
	 * Interval rejects an end before its start, so the bounds are swapped and the sign is restored
	 * afterwards. The variable named minutes holds hours when isHour is set.
	 */
	private static long getIntervalDiff (boolean isHour, int modulo, long millis1, long millis2,
			org.joda.time.DateTime origin_joda)
	{
		boolean invert = false;
		if (millis1 > millis2)
		{
			invert = true;
		}
		Interval ival;
		if (invert)
		{
			ival = new Interval(millis2, millis1);
		}
		else
		{
			ival = new Interval(millis1, millis2);
		}
		Duration dur = ival.toDuration();
		long minutes = 0; // this is a resulting number of minutes of duration depending of the timezone, can be 1 wrong in bothdirections that depends on summertime or wintertime conversion problems
		org.joda.time.DateTime j_origin = null;
		if (isHour)
		{
			minutes = dur.getStandardHours();
			if (invert)
			{
				minutes = -minutes;
			}
			j_origin = origin_joda.plusHours((int) minutes);
		}
		else
		{
			minutes = dur.getStandardMinutes();
			if (invert)
			{
				minutes = -minutes;
			}
			j_origin = origin_joda.plusMinutes((int) (minutes - minutes % modulo));
		}
		// Integer division truncates toward zero. Example: 47 minutes with modulo 15 gives 3.
		long diff = minutes / modulo;
		// If the counted units overshoot millis2 when added to the origin, the count is reduced by
		// one.
		if (j_origin.getMillis() > millis2)
		{
			diff -= 1;
		}
		return diff;
	}

	/**
	 * Should only be called after the group origin has been set. It converts from DateTime of the group
	 * origin into a number based on the group size preference of the axis configuration
	 * 
	 * @param dateToConvert
	 *            dateTime to convert into a number
	 * @param axis
	 *            axis configuration to inherit from data, e.g. groupOrigin, groupSize and axisdirection
	 * @return group number
	 */
	public final static long getGroupNumber (DateTime dateToConvert, TimeAxisConfiguration axis)
	{
		// Origin and zone come from the group origin's timezone region. Day and larger units are
		// therefore counted on that zone's calendar.
		long groupOrigin = axis.getGroupOrigin().toTimeInMillis();
		DateTimeZone tz = DateTimeZone.forID(N4TimezoneRegionHelper.timeZoneRegionToTimezoneID(axis.getGroupOrigin()
				.getTimezone()));
		org.joda.time.DateTime originDateTime = new org.joda.time.DateTime(groupOrigin, tz);
		long date = dateToConvert.toTimeInMillis();
		long diff = 0;
		// used for correction of the target date vs group number
		org.joda.time.DateTime usedDifferenceCheck = null;

		switch (axis.getGroupSize())
		{
		case MINUTE:
			diff = getIntervalDiff(false, 1, groupOrigin, date, originDateTime);
			break;

		case QUARTER_HOUR:
			diff = getIntervalDiff(false, 15, groupOrigin, date, originDateTime);
			break;

		case HALF_HOUR:
			diff = getIntervalDiff(false, 30, groupOrigin, date, originDateTime);
			break;

		case HOUR:
			diff = getIntervalDiff(true, 1, groupOrigin, date, originDateTime);
			break;

		case DAY:
			// Period counts whole days truncated toward zero, so a date before the origin comes
			// out one group too high until the check below. Example: origin at midnight and date
			// at noon the day before give 0 days. Origin + 0 is after the date, so the result is
			// -1.
			Period periodInDays = new Period(groupOrigin, date, PeriodType.days());
			diff = periodInDays.getDays();
			usedDifferenceCheck = originDateTime.plusDays((int) diff);
			break;

		case WEEK:
			Period periodInWeeks = new Period(groupOrigin, date, PeriodType.weeks());
			diff = periodInWeeks.getWeeks();
			usedDifferenceCheck = originDateTime.plusWeeks((int) diff);
			break;

		case MONTH:
			Period periodInMonths = new Period(groupOrigin, date, PeriodType.months());
			diff = periodInMonths.getMonths();
			usedDifferenceCheck = originDateTime.plusMonths((int) diff);
			break;

		// Quarters are counted as months divided by 3, and the overshoot check is made on the
		// month count. Example: 7 whole months gives quarter 2.
		case QUARTER:
			Period periodInQuarters = new Period(groupOrigin, date, PeriodType.months());
			long quarterCheck = periodInQuarters.getMonths();
			usedDifferenceCheck = originDateTime.plusMonths((int) (quarterCheck - quarterCheck % 3));
			long quartersCheck = quarterCheck / 3;
			diff = quartersCheck;
			break;

		case HALF_YEAR:
			Period periodInHalfYears = new Period(groupOrigin, date, PeriodType.months());
			long halfYearCheck = periodInHalfYears.getMonths();
			usedDifferenceCheck = originDateTime.plusMonths((int) (halfYearCheck - halfYearCheck % 6));
			long halfYearsCheck = halfYearCheck / 6;
			diff = halfYearsCheck;
			break;

		case YEAR:
			Period periodInYears = new Period(groupOrigin, date, PeriodType.years());
			diff = periodInYears.getYears();
			usedDifferenceCheck = originDateTime.plusYears((int) diff);
			break;

		// Any other group size leaves diff at 0, so every date maps to group 0.
		default:
			break;
		}

		// Only the calendar-based sizes set usedDifferenceCheck. The minute and hour sizes were
		// already corrected inside getIntervalDiff.
		if (null != usedDifferenceCheck)
		{
			if (usedDifferenceCheck.getMillis() > date)
			{
				diff -= 1;
			}
		}

		// Descending axes count groups with negative numbers; addToGroupOrigin reverses this.
		return (AxisConfiguration.AxisDirection.DESCENDING == axis.getAxisDirection()) ? -diff : diff;
	}

	/**
	 * Converts a number into a group number
	 * 
	 * @param numberToConvert
	 *            number to convert into a groupIndex
	 * @param axis
	 *            axis configuration to inherit from data, e.g. groupOrigin, groupSize and axisdirection
	 * @return group index
	 */
	public final static long getGroupNumber (Number numberToConvert, ValueAxisConfiguration axis)
	{
		if (!(axis.getGroupOrigin() instanceof Number) || !(axis.getGroupSize() instanceof Number))
		{
			throw new IllegalArgumentException("Can't handle ValueAxisConfiguration - don't use Number valu");
		}

		if (axis.getGroupOrigin() instanceof Double)
		{
			// The cast truncates toward zero, so values below the origin land one group nearer to
			// it. Example: origin 0, size 10, value -5 gives 0. The long branch below truncates
			// the same way.
			double resultD = (numberToConvert.doubleValue() - ((Number) axis.getGroupOrigin()).doubleValue())
					/ ((Number) axis.getGroupSize()).doubleValue();
			// values beyond the long range are clamped by the cast
			long diffD = (long) resultD;
			return (AxisConfiguration.AxisDirection.DESCENDING == axis.getAxisDirection()) ? -diffD : diffD;
		}
		long diff = (numberToConvert.longValue() - ((Number) axis.getGroupOrigin()).longValue())
				/ ((Number) axis.getGroupSize()).longValue();

		return (AxisConfiguration.AxisDirection.DESCENDING == axis.getAxisDirection()) ? -diff : diff;
	}

	/**
	 * Calculates the highest last number that fits into the timeunits starting at the groupOrigin
	 * 
	 * @param dateToConvert
	 *            date into wich group should the given dateSetMonth fit
	 * @param axis
	 *            axis configuration to inherit from data, e.g. groupOrigin, groupSize and axisdirection
	 * @return last number of the group that has DateTime dateToConvert as its base
	 */
	public final static long getLastGroupNumber (DateTime dateToConvert, TimeAxisConfiguration axis)
	{
		// Gives the group number of the date, plus one if the date lies strictly after that
		// group's start. Example, HOUR: 02:30 gives 3 and 02:00 gives 2.
		long adder = getGroupNumber(dateToConvert, axis);

		DateTime finalDate = addToGroupOrigin(adder, axis);

		if (CompareToResult.GREATER == CompareHelper.compareValueTo(dateToConvert, finalDate))
			adder += 1;

		return adder;
	}

	/**
	 * Calculates the highest number of the group that converts the given Number into a valid group number
	 * 
	 * @param numberToConvert
	 *            number to convert into a group number
	 * @param axis
	 *            axis configuration to inherit from data, e.g. groupOrigin, groupSize and axisdirection
	 * @return group number
	 */
	public final static long getLastGroupNumber (Number numberToConvert, ValueAxisConfiguration axis)
	{
		long adder = getGroupNumber(numberToConvert, axis);

		Number finalDate = addToGroupOrigin((AxisConfiguration.AxisDirection.DESCENDING == axis.getAxisDirection()) ? -adder
				: adder, axis);

		if (axis.getGroupOrigin() instanceof Double)
		{
			if (numberToConvert.doubleValue() > finalDate.doubleValue())
				adder += 1;
		}
		else
		{
			if (numberToConvert.longValue() > finalDate.longValue())
				adder += 1;
		}

		return adder;
	}

	/**
	 * Converts a given group number into a DateTime that belongs to the group number set as a parameter
	 * 
	 * @param incr
	 *            number that represents the group index that should be converted into a DateTime
	 * @param axis
	 *            axis configuration to inherit from data, e.g. groupOrigin, groupSize and axisdirection
	 * @return DateTime that belongs to the resulting groupNumber
	 */
	public final static DateTime addToGroupOrigin (long incr, TimeAxisConfiguration axis)
	{
		long groupOrigin = axis.getGroupOrigin().toTimeInMillis();
		DateTimeZone tz = DateTimeZone.forID(N4TimezoneRegionHelper.timeZoneRegionToTimezoneID(axis.getGroupOrigin()
				.getTimezone()));
		org.joda.time.DateTime originDateTime = new org.joda.time.DateTime(groupOrigin, tz);

		// Undoes the negation applied by getGroupNumber, so a round trip through both methods
		// lands on the group start.
		incr = (AxisConfiguration.AxisDirection.DESCENDING == axis.getAxisDirection()) ? -incr : incr;
		long targetInMillis = groupOrigin; // if result is zero, result date must be groupOrigin

		switch (axis.getGroupSize())
		{
		case MINUTE:
			// Minute and hour sizes add fixed durations of absolute time. Day and larger sizes add
			// Periods in the origin zone, which keeps the wall-clock time across daylight-saving
			// changes.
			targetInMillis = originDateTime.plus(Duration.standardMinutes((int) incr)).getMillis();
			break;

		case QUARTER_HOUR:
			targetInMillis = originDateTime.plus(Duration.standardMinutes((int) (incr * 15))).getMillis();
			break;

		case HALF_HOUR:
			targetInMillis = originDateTime.plus(Duration.standardMinutes((int) (incr * 30))).getMillis();
			break;

		case HOUR:
			targetInMillis = originDateTime.plus(Duration.standardHours((int) incr)).getMillis();
			break;

		case DAY:
			targetInMillis = originDateTime.plus(Period.days((int) incr)).getMillis();
			break;

		case WEEK:
			targetInMillis = originDateTime.plus(Period.weeks((int) incr)).getMillis();
			break;

		case MONTH:
			targetInMillis = originDateTime.plus(Period.months((int) incr)).getMillis();
			break;

		case QUARTER:
			targetInMillis = originDateTime.plus(Period.months((int) (incr * 3))).getMillis();
			break;

		case HALF_YEAR:
			targetInMillis = originDateTime.plus(Period.months((int) (incr * 6))).getMillis();
			break;

		case YEAR:
			targetInMillis = originDateTime.plus(Period.years((int) incr)).getMillis();
			break;

		default:
			break;
		}

		// Create new DateTime with the millis created by the joda calculation.
		// Here we assume that the timezone region is the optimal decision for the result.
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(N4TimezoneRegionHelper
				.timeZoneRegionToTimezoneID(axis.getGroupOrigin().getTimezone())));

		// The result is expressed in the origin's timezone region, whatever zone the input date
		// had.
		cal.setTimeInMillis(targetInMillis);

		return DateTime.fromCalendar(cal);
	}

	/**
	 * Converts a given group number into a Number that belongs to the group number set as a parameter
	 * 
	 * @param groupIndex
	 *            group index
	 * @param axis
	 *            axis configuration to inherit from data, e.g. groupOrigin, groupSize and axisdirection
	 * @return Number that belongs to the resulting groupNumber
	 */
	public final static Number addToGroupOrigin (long groupIndex, ValueAxisConfiguration axis)
	{
		if (!(axis.getGroupOrigin() instanceof Number) || !(axis.getGroupSize() instanceof Number))
		{
			throw new IllegalArgumentException("Can't handle ValueAxisConfiguration - don't use Number valu");
		}

		if (axis.getGroupOrigin() instanceof Double)
		{
			// No direction negation is applied here, unlike the DateTime overload.
			return Double.valueOf((((Number) axis.getGroupOrigin()).doubleValue() + (groupIndex * ((Number) axis
					.getGroupSize()).doubleValue())));
		}
		return Long.valueOf((((Number) axis.getGroupOrigin()).longValue() + (groupIndex * ((Number) axis
				.getGroupSize()).longValue())));
	}
}
