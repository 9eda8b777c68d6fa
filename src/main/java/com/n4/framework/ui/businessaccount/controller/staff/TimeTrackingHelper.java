/*
 * Builds display data for the time tracking screens: names for time sheet periods and time slips,
 * logged hours read from the KPI data of a sheet or slip, and template values for slip rows, sheet
 * rows and a staff header. The template builders combine the name formatters with the hour
 * readers. The hour readers turn the logged seconds of one tracking type, or the overall total,
 * into an hours quantity, and missing data counts as zero. The bi-weekly name uses calcUnixDay and
 * the reference day constant to place each two-week period on a fixed grid. Calls share no state
 * besides constants.
 */
package com.n4.framework.ui.businessaccount.controller.staff;

import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.jobs.TimeSheet;
import com.n4.framework.metacompany.jobs.TimeSlip;
import com.n4.framework.metacompany.ledger.BookingPeriod;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.metacompany.resources.TimeLogEntriesKPI;
import com.n4.framework.metacompany.resources.TimeTrackingPeriod;
import com.n4.framework.metacompany.resources.log.TimeLoggingKPIs;
import com.n4.framework.metacompany.resources.log.TimeTrackingType;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.text.DateFormat;
import com.n4.framework.text.wrapper.N4DateTimePatternGenerator;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.generic.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.generic.TripleLineTemplateValue;
import com.n4.framework.ui.templates.metacompany.contacts.IndividualContactTemplateConvertAPI;
import com.n4.framework.ui.templates.timetracking.StaffMemberHeaderTemplateValue;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4TimezoneRegionHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class TimeTrackingHelper
{
	// Unix day for 1 January 2019, used as the reference point for the bi-weekly periods
	private static final int UNIX_DAY_OF_WEEK_1_2019 = 17897;

	public static final Quantity<UnitOfTime> ZERO_HOURS = new Quantity<>(UnitOfTime.HOURS, FixedPoint6.fromInt(0));

	/**
	 * Names a time sheet by its start date according to the period type. Daily and monthly use a
	 * locale pattern built from a translated skeleton, and weekly and bi-weekly give week numbers
	 * with first and last days. Any other period, null included, shows the start date and, when
	 * known, the completion date. Returns null when the sheet has no start date.
	 */
	public static String getNameFromStart(final TimeSheet p_timeSheet, final TimeTrackingPeriod p_timeTrackingPeriod)
	{
		final DateTime startDate = p_timeSheet.getStartDate();

		if (startDate == null)
		{
			return null;
		}

		// The calendar is moved into the start date's own time zone so the week fields below refer
		// to that zone, while the first day of the week comes from the current locale.
		final TimeZone timezone = N4TimezoneRegionHelper.timeZoneRegionToTimeZone(startDate.getTimezone());
		final Calendar startCalendar = Calendar.getInstance(I18N.getLocale());
		startCalendar.setTimeInMillis(startDate.toTimeInMillis());
		startCalendar.setTimeZone(timezone);
		// Forces the calendar fields to be computed for the new time zone
		startCalendar.get(Calendar.MONTH);

		if (p_timeTrackingPeriod == TimeTrackingPeriod.DAILY)
		{
			// Formats the start date itself, not the calendar, with the pattern that the generator
			// derives from the translated skeleton for the current locale.
			return DateFormat.getDateTimeFormat(
				N4DateTimePatternGenerator.getPattern(I18N.translate("n4.ui.templates.helpers.n4_metacompany_jobs_TimeSheet.timeTracking.sheetNameFromStart.daily.skeleton"), I18N.getLocale()), null)
				.format(startDate);

		} else if (p_timeTrackingPeriod == TimeTrackingPeriod.MONTHLY)
		{
			return DateFormat.getDateTimeFormat(
				N4DateTimePatternGenerator.getPattern(I18N.translate("n4.ui.templates.helpers.n4_metacompany_jobs_TimeSheet.timeTracking.sheetNameFromStart.monthly.skeleton"), I18N.getLocale()), null)
				.format(startDate);

		} else if (p_timeTrackingPeriod == TimeTrackingPeriod.WEEKLY)
		{
			// The week number is read before the calendar moves. The calendar then goes to the
			// locale's first weekday of that same week, and six days later is the last day of the
			// week.
			final int week = startCalendar.get(Calendar.WEEK_OF_YEAR);

			startCalendar.set(Calendar.DAY_OF_WEEK, startCalendar.getFirstDayOfWeek());

			final DateTime weekStart = DateTime.fromCalendar(startCalendar);

			startCalendar.add(Calendar.DAY_OF_MONTH, 6);
			final DateTime weekEnd = DateTime.fromCalendar(startCalendar);

			return I18N.translateWithParams("n4.ui.templates.helpers.n4_metacompany_jobs_TimeSheet.timeTracking.sheetNameFromStart.weekly.format",
			                                I18N.asParameterMap("week", week, "start",
			                                                    FormatHelper.formatShortDateTimeNoTime(weekStart), "end",
			                                                    FormatHelper.formatShortDateTimeNoTime(weekEnd)));

		} else if (p_timeTrackingPeriod == TimeTrackingPeriod.BI_WEEKLY)
		{
			// The period starts on the first day of the week
			startCalendar.set(Calendar.DAY_OF_WEEK, startCalendar.getFirstDayOfWeek());
			// If odd number of week
			final int unixDay = calcUnixDay(DateTime.fromCalendar(startCalendar));
			// Counts whole weeks between this week's first day and the reference day, and floorDiv
			// keeps earlier dates on the same grid. For example, a week starting at the reference
			// plus 7 days gives 1, which is odd, so the period starts one week earlier at the
			// reference. The reference plus 14 days gives 2, so the period starts that week.
			final int x = Math.floorDiv(unixDay - UNIX_DAY_OF_WEEK_1_2019, 7);
			// floorMod gives only 0 or 1, even for negative counts: x = -1 gives 1, so the week
			// just before the reference is the second week of its period.
			if (Math.floorMod(x, 2) == 1)
			{
				// Then decrease one week
				startCalendar.add(Calendar.WEEK_OF_YEAR, -1);
			}

			// Both week numbers come from the adjusted calendar: the first from the period start,
			// and the second from 13 days later, the last day of the 14-day span.
			final int weekStart = startCalendar.get(Calendar.WEEK_OF_YEAR);

			final DateTime periodStart = DateTime.fromCalendar(startCalendar);

			startCalendar.add(Calendar.DAY_OF_MONTH, 13);
			final int weekEnd = startCalendar.get(Calendar.WEEK_OF_YEAR);
			final DateTime periodEnd = DateTime.fromCalendar(startCalendar);

			return I18N.translateWithParams(
				"n4.ui.templates.helpers.n4_metacompany_jobs_TimeSheet.timeTracking.sheetNameFromStart.biweekly.format",
				I18N.asParameterMap("week1", weekStart, "week2", weekEnd,
				                    "start", FormatHelper.formatShortDateTimeNoTime(periodStart),
				                    "end", FormatHelper.formatShortDateTimeNoTime(periodEnd)));
		} else
		{
			// For any other period, the actual dates are displayed
			final DateTime completionDate = p_timeSheet.getCompletionDate();

			// Without a completion date only the start appears in the name.
			if (completionDate == null)
			{
				return I18N
					.translateWithParams("n4.ui.templates.helpers.n4_metacompany_jobs_TimeSheet.timeTracking.sheetNameFromStart.unknown.withoutEnd",
					                     I18N.asParameterMap("start", FormatHelper.formatShortDateTimeNoTime(startDate)));
			} else
			{
				return I18N
					.translateWithParams("n4.ui.templates.helpers.n4_metacompany_jobs_TimeSheet.timeTracking.sheetNameFromStart.unknown.withEnd",
					                     I18N.asParameterMap("start", FormatHelper.formatShortDateTimeNoTime(startDate),
					                                         "end", FormatHelper.formatShortDateTimeNoTime(completionDate)));
			}
		}
	}

	/**
	 * Names a slip by its start date, using the locale pattern from the slip skeleton, or returns
	 * null when the slip has no start date.
	 */
	public static String getNameFromStart(final TimeSlip p_timeSlip)
	{
		final DateTime startDate = p_timeSlip.getStartDate();

		if (startDate == null)
		{
			return null;
		}

		final TimeZone timezone = N4TimezoneRegionHelper.timeZoneRegionToTimeZone(startDate.getTimezone());
		final Calendar calendar = startDate.toCalendar();
		calendar.setTimeZone(timezone);

		return DateFormat.getDateTimeFormat(
			N4DateTimePatternGenerator.getPattern(
				I18N.translate("n4.ui.templates.helpers.n4_metacompany_jobs_TimeSheet.timeTracking.slipNameFromStart.skeleton"),
				I18N.getLocale()), null).format(startDate);
	}

	/**
	 * Hours of one tracking type on a sheet, read from the sheet's KPI data by the shared private
	 * overload.
	 */
	public static Quantity<UnitOfTime> getTimeTrackedHours(final TimeSheet p_timeSheet, final TimeTrackingType p_timeTrackingType)
	{
		return getTimeTrackedHours(p_timeSheet.getHasTimeLogEntriesKPI(), p_timeTrackingType);
	}


	public static Quantity<UnitOfTime> getTimeTrackedHours(final TimeSlip p_timeSlip, final TimeTrackingType p_timeTrackingType)
	{
		return getTimeTrackedHours(p_timeSlip.getHasTimeLogEntriesKPI(), p_timeTrackingType);
	}

	/**
	 * Walks the KPI data without failing on null: a missing KPI object, a missing map or no entry
	 * under the type's name all give 0 seconds. The seconds are converted to hours, so 5400 logged
	 * seconds become 1.5 hours. The tracking type must not be null, because its name is the map
	 * key.
	 */
	private static Quantity<UnitOfTime> getTimeTrackedHours(final TimeLogEntriesKPI p_timeLogEntriesKPI,
	                                                        final TimeTrackingType p_timeTrackingType)
	{
		final DataMap<String, TimeLoggingKPIs> timeTrackingKPIsPerType =
			p_timeLogEntriesKPI == null ? null : p_timeLogEntriesKPI.getTimeTrackingKPIsPerType();

		final TimeLoggingKPIs internalTimeLoggingKPIs =
			timeTrackingKPIsPerType == null ? null : timeTrackingKPIsPerType.get(p_timeTrackingType.name());

		Long totalTimeLogged = internalTimeLoggingKPIs == null ? null : internalTimeLoggingKPIs.getTotalTimeLogged();

		long time = toLong(totalTimeLogged);
		return new Quantity<>(UnitOfTime.SECONDS, FixedPoint6.fromLong(time)).convertTo(UnitOfTime.HOURS);
	}

	/**
	 * Hours from the KPI's overall logged total, not from the per-type entries.
	 */
	public static Quantity<UnitOfTime> getTotalTimeTrackedHours(final TimeSheet p_timeSheet)
	{
		return getTotalTimeTrackedHours(p_timeSheet.getHasTimeLogEntriesKPI());
	}

	public static Quantity<UnitOfTime> getTotalTimeTrackedHours(final TimeSlip p_timeSlip)
	{
		return getTotalTimeTrackedHours(p_timeSlip.getHasTimeLogEntriesKPI());
	}

	private static Quantity<UnitOfTime> getTotalTimeTrackedHours(final TimeLogEntriesKPI p_timeLogEntriesKPI)
	{
		// A missing KPI object or total gives zero hours, as in the per-type reader.
		final Long totalTimeLogged = p_timeLogEntriesKPI == null ? null : p_timeLogEntriesKPI.getTotalTimeLogged();
		long time = toLong(totalTimeLogged);
		return new Quantity<>(UnitOfTime.SECONDS, FixedPoint6.fromLong(time)).convertTo(UnitOfTime.HOURS);
	}

	/**
	 * Turns a null total into zero so that callers can compute with optional values.
	 */
	public static long toLong(Long p_toConvert)
	{
		return (p_toConvert != null) ? p_toConvert : 0;
	}

	/**
	 * Counts days since 1970 in the date's own time zone: the day of the year plus the length of
	 * every earlier year back to 1970. getActualMaximum is used, so leap years count 366. The
	 * count is one-based: 1 January 1970 gives 1, and 3 January 1971 gives 3 + 365 = 368. For
	 * years up to 1970 only the day of the year is returned.
	 */
	private static int calcUnixDay(DateTime p_dateTime)
	{
		final TimeZone timezone = N4TimezoneRegionHelper.timeZoneRegionToTimeZone(p_dateTime.getTimezone());
		final Calendar startCalendar = Calendar.getInstance(I18N.getLocale());
		startCalendar.setTimeInMillis(p_dateTime.toTimeInMillis());
		startCalendar.setTimeZone(timezone);

		int day = startCalendar.get(Calendar.DAY_OF_YEAR);
		int year = startCalendar.get(Calendar.YEAR);
		if (year > 1970)
		{
			for (int i = year; i > 1970; i--)
			{
				// Each pass moves to the first day of the previous year so that getActualMaximum
				// measures that whole year.
				startCalendar.set(Calendar.DAY_OF_YEAR, 1);
				startCalendar.set(Calendar.YEAR, i - 1);
				day += startCalendar.getActualMaximum(Calendar.DAY_OF_YEAR);
			}
		}
		return day;
	}

	/**
	 * True when the date has the same day, month and year as now. The time of day is ignored.
	 */
	public static boolean isCurrentDay(DateTime p_date)
	{
		DateTime now = new DateTime();

		return now.getDay().equals(p_date.getDay()) && now.getMonth().equals(p_date.getMonth()) && now.getYear().equals(
			p_date.getYear());
	}

	/**
	 * Row for a slip: its start-date name with the total hours, plus working and break hours as
	 * labelled values.
	 */
	public static TemplateConfig<TimeSlip> templateForTimeSlip(TimeSlip p_timeSlip)
	{
		final Quantity<UnitOfTime> totalHoursTimeSlip = getTotalTimeTrackedHours(p_timeSlip);
		final Quantity<UnitOfTime> workingTimeSlip = getTimeTrackedHours(p_timeSlip, TimeTrackingType.WORKING_TIME);
		final Quantity<UnitOfTime> breakingTimeSlip = getTimeTrackedHours(p_timeSlip, TimeTrackingType.BREAK_TIME);

		DoubleLineTemplateValue templateValue = new DoubleLineTemplateValue();
		templateValue.setPrimaryInfo(getNameFromStart(p_timeSlip));
		templateValue.setSecondaryInfo(FormatHelper.formatQuantity(totalHoursTimeSlip));
		templateValue
			.setPrimaryValueLabel(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_timetracking_TimeSlipTemplateValue.workTime.label"));
		templateValue.setPrimaryValue(FormatHelper.formatQuantity(workingTimeSlip));
		templateValue
			.setSecondaryValueLabel(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_timetracking_TimeSlipTemplateValue.breakTime.label"));
		templateValue.setSecondaryValue(FormatHelper.formatQuantity(breakingTimeSlip));

		return new TemplateConfig<>(templateValue);
	}

	/**
	 * Row for a sheet: the period name, the working hours as the main value, and the slip count in
	 * the translated count text.
	 */
	public static TemplateConfig<TimeSheet> templateForTimeSheet(TimeSheet p_timesheet, TimeTrackingPeriod p_timeTrackingPeriod)
	{
		Long numberOfSlips = p_timesheet.getTotalNumberTimeSlips();
		Quantity<UnitOfTime> workTime = getTimeTrackedHours(p_timesheet, TimeTrackingType.WORKING_TIME);

		TripleLineTemplateValue templateValue = new TripleLineTemplateValue();
		templateValue.setPrimaryInfo(getNameFromStart(p_timesheet, p_timeTrackingPeriod));
		templateValue.setPrimaryValue(FormatHelper.formatQuantity(workTime));
		templateValue.setSecondaryInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_timetracking_TimeSheetTemplateValue.numberOfSlips.format",
		                                                        I18N.asParameterMap("count", numberOfSlips)));

		return new TemplateConfig<>(templateValue);
	}

	/**
	 * Header for a staff member: the identity image, the full name and the first staff secondary
	 * info, if any. The contact must not be null. The service location appears only with a human
	 * resource, and work and break hours appear only with a time slip. For a running log entry,
	 * the time since its start is added to the hours of its type: 2 logged working hours and an
	 * entry started 30 minutes ago show 2.5 hours.
	 */
	public static TemplateConfig<IndividualContact> templateForStaffProfile(IndividualContact p_individualContact,
	                                                                        HumanResource p_humanResource,
	                                                                        TimeSlip p_timeSlip,
	                                                                        BookingPeriod p_bookingPeriod)
	{
		final StaffMemberHeaderTemplateValue templateValue = new StaffMemberHeaderTemplateValue();
		templateValue.setIdentityImage(N4TemplateConversionHelper.getIdentitiyImage(p_individualContact));
		templateValue.setName(p_individualContact.getName().getFullName());

		// Only the first secondary info is shown
		final List<String> secondaryInfo = IndividualContactTemplateConvertAPI.getSecondaryInfosForStaff(p_individualContact);

		if (!secondaryInfo.isEmpty())
		{
			templateValue.setSecondaryInfo(secondaryInfo.get(0));
		}

		if (p_humanResource != null)
		{
			templateValue.setServiceLocation(N4CoreHelper.nameFromDataObject(p_humanResource.getServiceLocation()));
		}

		if (p_timeSlip != null)
		{
			Quantity<UnitOfTime> timeWorked = getTimeTrackedHours(p_timeSlip, TimeTrackingType.WORKING_TIME);
			Quantity<UnitOfTime> timeBreak = getTimeTrackedHours(p_timeSlip, TimeTrackingType.BREAK_TIME);

			final DateTime currentLogEntryStartTime = p_timeSlip.getCurrentLogEntryStartTime();
			final TimeTrackingType timeTrackingType = p_timeSlip.getCurrentLogEntryTrackingType();
			// Both values are needed to tell which total the running entry extends. A running
			// entry of any other type adds nothing.
			if ((currentLogEntryStartTime != null) && (timeTrackingType != null))
			{
				if (timeTrackingType == TimeTrackingType.WORKING_TIME)
				{
					// if the tracking is started, the elapsed time is shown in addition
					timeWorked = timeWorked.add(computeDurationToNow(currentLogEntryStartTime));
				} else if (timeTrackingType == TimeTrackingType.BREAK_TIME)
				{
					// if the tracking is started, the elapsed time is shown in addition
					timeBreak = timeBreak.add(computeDurationToNow(currentLogEntryStartTime));
				}
			}

			templateValue.setCurrentDayWorkHours(FormatHelper.formatQuantity(timeWorked));
			templateValue.setCurrentDayBreakHours(FormatHelper.formatQuantity(timeBreak));
		}

		return new TemplateConfig<>(templateValue);
	}

	/**
	 * Computes the duration between the start time and the current time.
	 *
	 * @param p_startTime the start time to compute from
	 * @return the duration between the start time and the current time
	 */
	public static Quantity<UnitOfTime> computeDurationToNow(DateTime p_startTime)
	{
		final long startMillis = p_startTime.toTimeInMillis();
		final long milliSecs = new DateTime().toTimeInMillis() - startMillis;
		// Both operands get scale 6, so their ratio is the hour count. The quotient keeps scale 6
		// and is rounded half-even, so 5,400,000 ms gives 1.500000 hours. A start time after now
		// gives a negative duration.
		BigDecimal hours = BigDecimal.valueOf(milliSecs, 6).divide(BigDecimal.valueOf(3600000L, 6),
		                                                           RoundingMode.HALF_EVEN);

		// generate the time logged quantity
		return new Quantity<>(UnitOfTime.HOURS, FixedPoint6.fromBigDecimal(hours));
	}
}
