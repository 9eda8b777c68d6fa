/*
 * Holds the editable state of one time span for a human resource, either taken from an existing
 * time log entry or built from a type, working-time rules and extra days. updateData fills the
 * date, whole-day and minute fields from the time log entry, or only the whole-day flag from the
 * type. getTimeSpans turns those fields back into TimeSpan values: one for the start/end range,
 * then one or more per listed day. Setters report changes through checkAndSetChangedValue under a
 * property name, and observingChanged registers the four lists for observation under their own
 * names.
 */
package n4.applications.enforePOS.service.controller.shiftplanning;

import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.log.TimeLogEntry;
import com.n4.framework.metacompany.resources.log.TimeLogEntryReason;
import com.n4.framework.metacompany.resources.log.TimeLogEntryType;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.TimeConstraintsRule;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.text.StructuredText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class N4TimeSpanCDO extends N4Object
{
	private static final long serialVersionUID = 5995029722939159764L;

	/**
	 * Exposed through getTimeLogEntries as a live list; updateData and addTimeSpans read only the
	 * single m_timeLogEntry, not this list.
	 */
	private DataList<TimeLogEntry> m_timeLogEntries = new DataList<>();

	/**
	 * Working-time rules that addTimeSpans turns into minute-based spans for a new WORK_TIME
	 * entry; rules with neither bound set add nothing.
	 */
	private DataList<TimeConstraintsRule> m_workingTimes = new DataList<>();
	/**
	 * Extra dates; getTimeSpans adds spans for each one, with no end date.
	 */
	private DataList<Date> m_days = new DataList<>();

	private DataList<N4ChangeLogEntry> m_conflictChanges = new DataList<>();

	private HumanResource m_resource;
	private PDORef<ServiceLocation> m_serviceLocation;
	private TimeZone m_timeZone;

	private TimeLogEntry m_timeLogEntry;

	/**
	 * Chooses in addTimeSpans between a date-range span (TRUE) and a minute-of-day span (FALSE or
	 * null), unless the WORK_TIME rule applies first.
	 */
	private Boolean m_wholeDays;
	private Date m_startDate;
	private Date m_endDate;
	/**
	 * Minutes since midnight in the CDO's time zone; an end minute below the start minute is read
	 * as falling on the next day.
	 */
	private Long m_startMinuteOfDay;
	private Long m_endMinuteOfDay;

	private N4TimeSpanType m_type;

	private String m_description;

	private StructuredText m_footer;

	/**
	 * Creates a new N4TimeSpanCDO.
	 */
	public N4TimeSpanCDO()
	{
		super( false );
		observe( true );
	}

	/**
	 * Copy constructor for cloning
	 *
	 * @param cdo The CDO to clone
	 * @param copyMode
	 */
	public N4TimeSpanCDO(final N4TimeSpanCDO cdo, final int copyMode)
	{
		super(cdo, copyMode);

		// The resource, the time log entry and the lists go through cloneCopy with the copy mode,
		// while the location reference, time zone, dates, type, description and footer are
		// assigned directly, so the clone shares those objects.
		m_resource = cloneCopy(cdo.m_resource, copyMode);
		m_serviceLocation = cdo.m_serviceLocation;
		m_timeZone = cdo.m_timeZone;
		m_timeLogEntry = cloneCopy(cdo.m_timeLogEntry, copyMode);
		m_timeLogEntries = cloneCopy(cdo.m_timeLogEntries, copyMode);

		m_wholeDays = cdo.m_wholeDays;
		m_startDate = cdo.m_startDate;
		m_endDate = cdo.m_endDate;

		m_startMinuteOfDay = cdo.m_startMinuteOfDay;
		m_endMinuteOfDay = cdo. m_endMinuteOfDay;

		m_type = cdo.m_type;
		m_workingTimes = cloneCopy(cdo.m_workingTimes, copyMode);
		m_days = cloneCopy(cdo.m_days, copyMode);

		m_conflictChanges = cloneCopy(cdo.m_conflictChanges, copyMode);

		m_description = cdo.m_description;
		m_footer  = cdo.m_footer;
	}

	public void setResource(final HumanResource resource)
	{
		checkAndSetChangedValue("resource", m_resource, resource, n -> m_resource = n);
	}

	public HumanResource getResource()
	{
		return m_resource;
	}

	public void setServiceLocation(final PDORef<ServiceLocation> serviceLocation)
	{
		checkAndSetChangedValue("serviceLocation", m_serviceLocation, serviceLocation, n -> m_serviceLocation = n);
	}

	public PDORef<ServiceLocation> getServiceLocation()
	{
		return m_serviceLocation;
	}

	public void setTimeZone(final TimeZone timeZone)
	{
		checkAndSetChangedValue("timeZone", m_timeZone, timeZone, n -> m_timeZone = n);
	}

	public TimeZone getTimeZone()
	{
		return m_timeZone;
	}

	public void setTimeLogEntry(final TimeLogEntry timeLogEntry)
	{
		checkAndSetChangedValue("timeLogEntry", m_timeLogEntry, timeLogEntry, n -> m_timeLogEntry = n);
	}

	public TimeLogEntry getTimeLogEntry()
	{
		return m_timeLogEntry;
	}

	public DataList<TimeLogEntry> getTimeLogEntries()
	{
		return m_timeLogEntries;
	}

	public void setType(final N4TimeSpanType type)
	{
		checkAndSetChangedValue("type", m_type, type, n -> m_type = n);
	}

	public N4TimeSpanType getType()
	{
		return m_type;
	}

	public void setStartDate(final Date date)
	{
		checkAndSetChangedValue("startDate", m_startDate, date, n -> m_startDate = n);
	}

	public Date getStartDate()
	{
		return m_startDate;
	}

	public void setEndDate(final Date date)
	{
		checkAndSetChangedValue("endDate", m_endDate, date, n -> m_endDate = n);
	}

	public Date getEndDate()
	{
		return m_endDate;
	}

	public void setWholeDays(final Boolean wholeDays)
	{
		checkAndSetChangedValue("wholeDays", m_wholeDays, wholeDays, n -> m_wholeDays = n);
	}

	public Boolean getWholeDays()
	{
		return m_wholeDays;
	}

	public void setStartMinuteOfDay(final Long minuteOfDay)
	{
		checkAndSetChangedValue("startMinuteOfDay", m_startMinuteOfDay, minuteOfDay, n -> m_startMinuteOfDay = n);
	}

	public Long getStartMinuteOfDay()
	{
		return m_startMinuteOfDay;
	}

	public void setEndMinuteOfDay(final Long minuteOfDay)
	{
		checkAndSetChangedValue("endMinuteOfDay", m_endMinuteOfDay, minuteOfDay, n -> m_endMinuteOfDay = n);
	}

	public Long getEndMinuteOfDay()
	{
		return m_endMinuteOfDay;
	}

	public DataList<TimeConstraintsRule> getWorkingTimes()
	{
		return m_workingTimes;
	}

	public DataList<Date> getDays()
	{
		return m_days;
	}

	public DataList<N4ChangeLogEntry> getConflictChanges()
	{
		return m_conflictChanges;
	}

	public void setDescription(String description)
	{
		checkAndSetChangedValue("description", m_description, description,
				n -> m_description = n);
	}
	public String getDescription()
	{
		return m_description;
	}

	public void setFooter(StructuredText footer)
	{
		checkAndSetChangedValue("footer", m_footer, footer,
				n -> m_footer = n);
	}

	public StructuredText getFooter()
	{
		return m_footer;
	}

	/**
	 * Returns without effect when there is neither a time log entry nor a type; with an entry, the
	 * start date, whole-day flag, end date or minute fields, location and description are all
	 * overwritten from it.
	 */
	public void updateData()
	{
		final TimeLogEntry tle = getTimeLogEntry();

		if( tle != null )
		{
			// 1. Update UI fields from TLE

			final TimeSpan tleTimeSpan = tle.getDuration();
			final DateTime start = tleTimeSpan.getStart();
			final Quantity<UnitOfTime> dur = tleTimeSpan.getDuration();
			final UnitOfTime durUnit = dur.getUnit();
			final int durValue = dur.getValue().toInt();

			final Calendar calendar = start.toCalendar();
			// The calendar is moved into the CDO's time zone before any field is read, so dates
			// and minutes are local to that zone.
			N4CalendarHelper.updateTimeZone(calendar, getTimeZone() );

			setStartDate(Date.fromCalendar(calendar));

			// Stays -1 for units other than seconds, minutes and hours, which sends days, weeks,
			// months and years to the day-based branch.
			int durationSeconds = -1;

			if( durUnit == UnitOfTime.MINUTES )
			{
				durationSeconds = durValue*60;
			}
			else if( durUnit == UnitOfTime.HOURS )
			{
				durationSeconds = durValue*60*60;
			}
			else if( durUnit == UnitOfTime.SECONDS )
			{
				durationSeconds = durValue;
			}

			// Minute based UI only for second based durations of less than one day
			if( durationSeconds < 0 || durationSeconds >= 60*60*24 )
			{
				// UI is day based -- we add duration to start date to get end-date

				setWholeDays(Boolean.TRUE);

				// Cloned so that calendar keeps the start for the end-date arithmetic below.
				final Calendar endCalendar = (Calendar)calendar.clone();

				if( durUnit == UnitOfTime.DAYS )
				{
					// Example: 2 DAYS starting 5 March gives 7 March, and the step back yields an
					// inclusive end date of 6 March.
					endCalendar.add( Calendar.DAY_OF_MONTH, durValue);
				}
				else if( durUnit == UnitOfTime.WEEKS )
				{
					endCalendar.add( Calendar.WEEK_OF_YEAR, durValue);
				}
				else if( durUnit == UnitOfTime.MONTHS )
				{
					endCalendar.add( Calendar.MONTH, durValue);
				}
				else if( durUnit == UnitOfTime.YEARS )
				{
					endCalendar.add( Calendar.YEAR, durValue);
				}
				else if( durationSeconds >= 60*60*24 )
				{
					// Minute, hour or second durations of one day or more are added as plain seconds.
					endCalendar.add( Calendar.SECOND, durationSeconds);
				}

				// The UI uses an inclusive end date, so step back one day
				endCalendar.add( Calendar.DAY_OF_MONTH, -1);

				setEndDate(Date.fromCalendar(endCalendar));
			}
			else
			{
				setWholeDays(Boolean.FALSE);

				// Milliseconds since midnight divided by 60000, which drops seconds; 09:30:45.500
				// gives 34245500 ms and start minute 570.
				setStartMinuteOfDay( (((calendar.get(Calendar.HOUR_OF_DAY)*60 + calendar.get(Calendar.MINUTE))*60L +
						calendar.get(Calendar.SECOND))*1000L + calendar.get(Calendar.MILLISECOND)) / 60000L );

				final Calendar endCalendar = (Calendar)calendar.clone();
				// Only reached for durations under one day, so the end is at most one day after
				// the start.
				endCalendar.add( Calendar.SECOND, durationSeconds);

				long endOfDay = ((endCalendar.get(Calendar.HOUR_OF_DAY)*60 + endCalendar.get(Calendar.MINUTE))*60L +
						endCalendar.get(Calendar.SECOND))*1000L + endCalendar.get(Calendar.MILLISECOND);

				// The UI can't represent a jump over midnight, so wrap into the day
				if(endOfDay > 1000L*60*60*24)
				{
					endOfDay -= 1000L*60*60*24;
				}

				// Example: start 22:00 and 3 hours give an end calendar at 01:00 the next day, so
				// the end minute is 60, below the start minute 1320.
				setEndMinuteOfDay( endOfDay / 60000 );
			}

			setServiceLocation(tle.getServiceLocation());

			setDescription(tle.getDescription());
		}
		else if( m_type != null )
		{
			// Without an entry, only the whole-day flag is derived, as the inverse of the type's
			// minuteBased.
			setWholeDays( !m_type.minuteBased );
		}
	}

	/**
	 * The entry's type wins over the CDO type; null when neither is set.
	 */
	public TimeLogEntryType getTimeLogEntryType()
	{
		if( m_timeLogEntry != null )
		{
			return m_timeLogEntry.getType();
		}
		else if( m_type != null )
		{
			return m_type.type;
		}

		return null;
	}

	/**
	 * Same precedence as getTimeLogEntryType: the entry's reason first, then the type's, else
	 * null.
	 */
	public TimeLogEntryReason getTimeLogEntryReason()
	{
		if( m_timeLogEntry != null )
		{
			return m_timeLogEntry.getReason();
		}
		else if( m_type != null )
		{
			return m_type.reason;
		}

		return null;
	}


	/**
	 * Recurrence is offered only for new spans whose type is minute-based; an existing entry or a
	 * missing type gives false.
	 */
	public boolean getAllowRecurrency()
	{
		if( m_timeLogEntry != null )
		{
			return false;
		}
		else if( m_type != null )
		{
			return m_type.minuteBased;
		}

		return false;
	}

	/**
	 * Each call builds a new list, and the same rules from addTimeSpans are applied to the range
	 * and to each extra day.
	 */
	public List<TimeSpan> getTimeSpans()
	{
		final List<TimeSpan> spans = new ArrayList<>();

		// 1. First the start/end date range
		addTimeSpans(spans, getStartDate(), getEndDate());

		// 2. Then the days of the recurring pattern
		for( final Date iDate : getDays() )
		{
			addTimeSpans(spans, iDate, null);
		}

		return spans;
	}

	private void addTimeSpans(final List<TimeSpan> spans, final Date startDate, final Date endDate)
	{
		// Needs a type when no time log entry is set, since getType() is dereferenced; a new
		// WORK_TIME entry ignores the whole-day and minute fields.
		if( getTimeLogEntry() == null && getType().type == TimeLogEntryType.WORK_TIME )
		{
			// New WORK_TIME: one minute based span per working time rule

			if( m_workingTimes.size() > 0 )
			{
				for( final TimeConstraintsRule aWt : m_workingTimes )
				{
					final Long startMin = aWt.getStartMinuteOfDay();
					final Long endMin = aWt.getEndMinuteOfDay();
					int start = 0;
					int end = 0;

					// A missing bound defaults to midnight: start 480 with no end gives 08:00
					// until 24:00, a 960-minute span.
					if( startMin != null || endMin != null )
					{
						start = startMin != null ? startMin.intValue() : 0;
						end = endMin != null ? endMin.intValue() : 24*60;
						// Minute spans use only the start date, so the end date is passed as null.
						spans.add(getTimeSpanFromMinutesOrDates(getTimeZone(), startDate, null, start, end));
					}
				}
			}
			else
			{
				// No working times -- simply a whole day
				spans.add(getTimeSpanFromMinutesOrDates(getTimeZone(), startDate, startDate, -1, -1));
			}
		}
		else if( Boolean.TRUE.equals(m_wholeDays) )
		{
			// One span from start to end date, each read at midnight in the CDO's time zone.
			spans.add(getTimeSpanFromMinutesOrDates(getTimeZone(), startDate, endDate, -1, -1));
		}
		else
		{
			// Requires both minute fields to be set, since intValue is called on them.
			spans.add(getTimeSpanFromMinutesOrDates(
					getTimeZone(), startDate, null, getStartMinuteOfDay().intValue(), getEndMinuteOfDay().intValue()));
		}
	}


	/**
	 * When both minute arguments are -1, it returns a DAYS span from midnight of the start date,
	 * covering the days between start and end plus one. Otherwise it returns a MINUTES span from
	 * the start minute to the end minute on the start date, with an end below the start moved to
	 * the next day. The result depends on the given time zone.
	 */
	public static final TimeSpan getTimeSpanFromMinutesOrDates(final TimeZone iTimeZone, final Date iStartDate, final Date iEndDate, final int iStartMinOfDay, final int iEndMinOfDay)
	{
		// The calendar starts from the current time, but the date and all time fields are
		// overwritten before it is read.
		final Calendar cal = Calendar.getInstance(iTimeZone);

		cal.set(Calendar.DAY_OF_MONTH, iStartDate.getDay().intValue());
		// Calendar months start at 0, so one is subtracted from the Date's month.
		cal.set(Calendar.MONTH, iStartDate.getMonth().intValue() - 1);
		cal.set(Calendar.YEAR, iStartDate.getYear().intValue());

		if (iStartMinOfDay == -1 && iEndMinOfDay == -1)
		{
			cal.set(Calendar.HOUR_OF_DAY, 0);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0);

			final DateTime startDateTime = DateTime.fromCalendar(cal);

			// The duration is the number of days between start and end date plus one day
			final int timeInDays = N4CalendarHelper.getDaysBetween(iStartDate, iEndDate) + 1;

			return new TimeSpan(startDateTime, new Quantity<UnitOfTime>(UnitOfTime.DAYS, FixedPoint6.fromLong(timeInDays)));
		}
		else
		{
			cal.set(Calendar.HOUR_OF_DAY, iStartMinOfDay / 60);
			cal.set(Calendar.MINUTE, iStartMinOfDay % 60);
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0);

			// Forces the calendar to recompute its fields
			cal.get(Calendar.MONTH);
			final DateTime startTimeDateTime = DateTime.fromCalendar(cal);

			// The length is measured in real milliseconds, so a daylight-saving change in the zone
			// between the two times changes the minute count.
			long startTime = cal.getTimeInMillis();
			cal.set(Calendar.HOUR_OF_DAY, iEndMinOfDay / 60);
			cal.set(Calendar.MINUTE, iEndMinOfDay % 60);
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0);
			// Example: start 1320 (22:00) and end 60 (01:00) move the end to the next day, giving
			// 180 minutes.
			if( iEndMinOfDay < iStartMinOfDay )
			{
				cal.add(Calendar.DAY_OF_MONTH, 1);
			}
			long endTime = cal.getTimeInMillis();

			// Integer division; whole minutes are expected because seconds and milliseconds are
			// zeroed.
			final long timeInMinutes = (endTime - startTime) / (60 * 1000);

			return new TimeSpan(startTimeDateTime, new Quantity<UnitOfTime>(UnitOfTime.MINUTES, FixedPoint6.fromLong(timeInMinutes)));
		}
	}

	@Override
	protected void observingChanged(boolean observe)
	{
		// Each list is registered under its property name, and the superclass then handles its own
		// fields.
		checkForObserving(observe, "timeLogEntries",  m_timeLogEntries );
		checkForObserving(observe, "workingTimes",  m_workingTimes );
		checkForObserving(observe, "days",  m_days );
		checkForObserving(observe, "conflictChanges", m_conflictChanges);

		super.observingChanged(observe);
	}

	@Override
	protected N4Object _createClone(final int modes)
	{
		// Used by the framework's cloning and delegates to the copy constructor with the given
		// modes.
		return new N4TimeSpanCDO(this, modes);
	}
}
