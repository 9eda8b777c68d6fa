/*
 * Holds one entry of a time-span calendar: a type, a resource, and either a linked time log entry
 * or a start and end time given as milliseconds from the start of a day. getDuration prefers the
 * log entry's own duration and otherwise places the two times on a given day, rolling an earlier
 * end onto the next day. Setters pass the property name, old and new value and an assigning lambda
 * to checkAndSetChangedValue, and cloning goes through the copy constructor.
 */
package n4.applications.enforePOS.service.controller.shiftplanning;

import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.metacompany.resources.log.TimeLogEntry;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.UnitOfTime;

import java.util.Calendar;

/**
 * Describes an entry of a time span calendar.
 */
public class N4TimeSpanEntry extends N4Object
{
	public N4TimeSpanEntry(N4TimeSpanEntryType type)
	{
		m_type = type;
	}

	public N4TimeSpanEntry(TimeLogEntry timeLogEntry)
	{
		// An entry built from a log entry always gets the TIME_LOG_ENTY type.
		m_type = N4TimeSpanEntryType.TIME_LOG_ENTY;
		m_timeLogEntry = timeLogEntry;
	}

	public N4TimeSpanEntry(N4TimeSpanEntry source, int level)
	{
		super(source, level);

		m_type = source.m_type;
		m_resource = source.m_resource;
		// The log entry is cloned at the given level, while the resource reference is shared with
		// the source.
		m_timeLogEntry = N4Object.cloneCopy(source.m_timeLogEntry, level);
		m_startTime = source.m_startTime;
		m_endTime = source.m_endTime;
	}

	public void setType(N4TimeSpanEntryType type)
	{
    checkAndSetChangedValue("type", m_type, type, t -> m_type = t);
	}

	public N4TimeSpanEntryType getType()
	{
		return m_type;
	}

	public void setResource(HumanResource resource)
	{
    checkAndSetChangedValue("resource", m_resource, resource, r -> m_resource = r);
	}

	public HumanResource getResource()
	{
		return m_resource;
	}

	public void setTimeLogEntry(TimeLogEntry timeLogEntry)
	{
    checkAndSetChangedValue("timeLogEntry", m_timeLogEntry, timeLogEntry, tl -> m_timeLogEntry = tl);
	}

	public TimeLogEntry getTimeLogEntry()
	{
		return m_timeLogEntry;
	}

	public void setStartTime(Long startTime)
	{
    checkAndSetChangedValue("startTime", m_startTime, startTime, t -> m_startTime = t);
	}

	public Long getStartTime()
	{
		return m_startTime;
	}

	public void setEndTime(Long endTime)
	{
    checkAndSetChangedValue("endTime", m_endTime, endTime, t -> m_endTime = t);
	}

	public Long getEndTime()
	{
		return m_endTime;
	}

	public TimeSpan getDuration(Date day)
	{
		if (m_timeLogEntry != null)
			return m_timeLogEntry.getDuration();

		// Uses the default time zone; every date and time field is set below, so the current time
		// does not leak into the result.
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.DAY_OF_MONTH, day.getDay().intValue());
		// Calendar months start at 0, so the day's month is shifted down by one.
		cal.set(Calendar.MONTH, day.getMonth().intValue() - 1);
		cal.set(Calendar.YEAR, day.getYear().intValue());
		Long st = getStartTime();
		// A missing start or end counts as midnight; with both missing the duration is 0 minutes.
		long startTime = st != null ? st.longValue() : 0;
		// Splits the millisecond offset into hours, minutes, seconds and milliseconds; 34,200,000
		// gives 9:30:00.000.
		cal.set(Calendar.HOUR_OF_DAY, (int) (startTime / 3600000));
		long startRest = startTime % 3600000;
		cal.set(Calendar.MINUTE, (int) (startRest / 60000));
		startRest %= 60000;
		cal.set(Calendar.SECOND, (int) (startRest / 1000));
		cal.set(Calendar.MILLISECOND, (int) (startRest % 1000));
		// The start is captured before the same calendar is reused for the end.
		DateTime startDateTime = DateTime.fromCalendar(cal);
		long startTimeMs = cal.getTimeInMillis();
		Long et = getEndTime();
		long endTime = et != null ? et.longValue() : 0;
		cal.set(Calendar.HOUR_OF_DAY, (int) (endTime / 3600000));
		long endRest = endTime % 3600000;
		cal.set(Calendar.MINUTE, (int) (endRest / 60000));
		endRest %= 60000;
		cal.set(Calendar.SECOND, (int) (endRest / 1000));
		cal.set(Calendar.MILLISECOND, (int) (endRest % 1000));
		// an end before the start lies on the next day
		if (endTime < startTime)
		{
			// For a start of 22:00 and an end of 06:00 the end moves to the next day, giving 480
			// minutes; the difference is real elapsed time, so a daylight saving change in between
			// alters it.
			cal.add(Calendar.DAY_OF_MONTH, 1);
		}
		
		// Convert to minutes.
		long durationMinutes = (cal.getTimeInMillis() - startTimeMs) / 60000;
		// Partial minutes are dropped by the integer division.
		return new TimeSpan(startDateTime, new Quantity<UnitOfTime>(UnitOfTime.MINUTES, FixedPoint6.fromLong(durationMinutes)));
	}

	@Override
	protected N4Object _createClone(int level)
	{
		return new N4TimeSpanEntry(this, level);
	}

	/**
	 * Serial version
	 */
	private static final long serialVersionUID = 1130515279683188067L;

	private N4TimeSpanEntryType m_type;
	private HumanResource m_resource;
	private TimeLogEntry m_timeLogEntry;
	/**
	 * Millisecond offset from midnight; getDuration reads null as 0.
	 */
	private Long m_startTime;
	/**
	 * Millisecond offset from midnight; a value below the start means the next day.
	 */
	private Long m_endTime;
}
