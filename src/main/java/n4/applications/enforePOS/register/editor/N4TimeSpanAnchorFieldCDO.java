/*
 * Holds the editable pieces of a TimeSpan, a date plus start and end as minutes after midnight,
 * which the time span editor binds to by the names "date", "startMinute" and "endMinute". The
 * constructor splits an existing span into these pieces and createTimeSpan joins them back into a
 * new TimeSpan that starts on that date and carries the minutes between the two times as its
 * duration. Setters report changes by property name through checkAndSetChangedValue. Cloning is
 * refused.
 */
package n4.applications.enforePOS.register.editor;

import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Time;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.util.CompareHelper;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class N4TimeSpanAnchorFieldCDO extends N4Object
{
    /**
     * generated serial version UID
     */
    private static final long serialVersionUID = 996493585691446337L;
    private Date m_date;
    /**
     * Start and end are minutes after midnight, as in 480 for 8:00; null means no period was
     * given.
     */
    private Long m_startMinute;
    private Long m_endMinute;

    /**
     * With no span or no start the defaults are a fixed default date and 8:00 to 18:00 (480 and
     * 1080 minutes). A span without an end, or whose end equals its start, keeps only the date and
     * leaves both minutes null. A span from 09:30 to 11:00 gives 570 and 660.
     */
    public N4TimeSpanAnchorFieldCDO(TimeSpan i_initialValue)
    {
        DateTime l_initialStart = null;
        if (null != i_initialValue)
        {
            l_initialStart = i_initialValue.getStart();
        }
        if (null != l_initialStart)
        {
            this.m_date = i_initialValue.getStart().getDate();
            DateTime l_initialEnd = i_initialValue.getEnd();
            if (null != l_initialEnd && CompareHelper.strictOrLooseEquals(l_initialStart, l_initialEnd, true))
            {
                l_initialEnd = null;
            }
            if (null != l_initialEnd)
            {
                Time l_start = i_initialValue.getStart().getLocalTime();
                // Only hours and minutes of the local times are kept, so seconds are lost and the
                // end's own date is ignored in favour of the start date.
                m_startMinute = l_start.getHour() * 60 + l_start.getMinute();
                Time l_end = i_initialValue.getEnd().getLocalTime();
                m_endMinute = l_end.getHour() * 60 + l_end.getMinute();
            }
        }
        else
        {
            this.m_date = new DateTime(1).getDate();
            m_startMinute = 480L;
            m_endMinute = 1080L;
        }
    }

    public void setDate(Date i_date)
    {
        this.checkAndSetChangedValue("date", this.m_date, i_date, value -> this.m_date = value);
    }

    public Date getDate()
    {
        return this.m_date;
    }

    public void setStartMinute(Long i_startMinute)
    {
        this.checkAndSetChangedValue("startMinute", this.m_startMinute, i_startMinute,
                value -> this.m_startMinute = value);
    }

    public Long getStartMinute()
    {
        return this.m_startMinute;
    }

    public void setEndMinute(Long i_endMinute)
    {
        this.checkAndSetChangedValue("endMinute", this.m_endMinute, i_endMinute, value -> this.m_endMinute = value);
    }

    public Long getEndMinute()
    {
        return this.m_endMinute;
    }

    @Override
    protected N4Object _createClone(int i_flags)
    {
        // Copying the helper is not supported and any clone request throws.
        throw new IllegalCloneCopyCallException(this.getClass(), i_flags);
    }

    /**
     * Requires a non-null date, which the editor's canConfirm ensures; the calendars use the
     * default time zone and locale of Calendar.getInstance.
     */
    public TimeSpan createTimeSpan()
    {
        DateTime l_newStart;
        DateTime l_newEnd = null;

        Calendar l_startCalendar = Calendar.getInstance();
        l_startCalendar.set(Calendar.YEAR, (int) this.m_date.getYear().longValue());
        // Calendar months count from zero, so a stored month 3 becomes 2.
        l_startCalendar.set(Calendar.MONTH, (int) this.m_date.getMonth().longValue() - 1);
        l_startCalendar.set(Calendar.DAY_OF_MONTH, (int) this.m_date.getDay().longValue());
        // getInstance starts at the current moment, so seconds and milliseconds are cleared to
        // leave whole minutes.
        l_startCalendar.set(Calendar.SECOND, 0);
        l_startCalendar.set(Calendar.MILLISECOND, 0);
        // A period needs both minutes and a start strictly before the end; 600 and 540, equal
        // values, or a null end all fall to the 8:00 default without an end.
        if (null != this.m_startMinute && null != this.m_endMinute && this.m_startMinute < this.m_endMinute)
        {
            // Minutes are split into hour and minute, so 570 becomes 9 and 30.
            l_startCalendar.set(Calendar.HOUR_OF_DAY, (int) ((long) this.m_startMinute / 60));
            l_startCalendar.set(Calendar.MINUTE, (int) ((long) this.m_startMinute % 60));
            Calendar l_endCalendar = Calendar.getInstance();
            l_endCalendar.set(Calendar.YEAR, (int) this.m_date.getYear().longValue());
            l_endCalendar.set(Calendar.MONTH, (int) this.m_date.getMonth().longValue() - 1);
            l_endCalendar.set(Calendar.DAY_OF_MONTH, (int) this.m_date.getDay().longValue());
            l_endCalendar.set(Calendar.HOUR_OF_DAY, (int) ((long) this.m_endMinute / 60));
            l_endCalendar.set(Calendar.MINUTE, (int) ((long) this.m_endMinute % 60));
            l_endCalendar.set(Calendar.SECOND, 0);
            l_endCalendar.set(Calendar.MILLISECOND, 0);
            l_newEnd = DateTime.fromCalendar(l_endCalendar);
        }
        else
        {
            // no valid period: start at 8:00 without an end
            l_startCalendar.set(Calendar.HOUR_OF_DAY, 8);
            l_startCalendar.set(Calendar.MINUTE, 0);
        }
        l_newStart = DateTime.fromCalendar(l_startCalendar);
        // create time span
        TimeSpan l_newTimeSpan = new TimeSpan();
        l_newTimeSpan.setStart(l_newStart);
        if (null != l_newEnd)
        {
            // Only start and duration are stored, not the end itself; from 540 to 1020 the
            // difference converts to 480 minutes.
            long l_durationInMillis = l_newEnd.toTimeInMillis() - l_newStart.toTimeInMillis();
            if (l_durationInMillis > 0)
            {
                long l_durationInMinutes = TimeUnit.MILLISECONDS.toMinutes(l_durationInMillis);
                l_newTimeSpan.setDuration(
                        new Quantity<UnitOfTime>(UnitOfTime.MINUTES, FixedPoint6.fromLong(l_durationInMinutes)));
            }
        }
        return l_newTimeSpan;
    }
}
