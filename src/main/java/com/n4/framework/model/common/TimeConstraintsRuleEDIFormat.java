/*
 * Holds a day of week plus start and end values of type Time, as a value object with the same
 * equality and NFON shape as the minute-based rule. Constructors and setters assign the fields
 * directly, with no checkProperty, checkImmutable or change-tracking call. Equality compares the
 * three fields, strictly or loosely, and then defers to ValueObject. NFON output writes a type
 * tag, each non-null field, and then the superclass's properties.
 */
package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * POJO implementation of {@code n4.model.common.TimeConstraintsRuleEDIFormat}.
 */
public class TimeConstraintsRuleEDIFormat extends ValueObject implements SupportsNFON {
    private static final long serialVersionUID = 20191113093424865L;
    
    /**
     * These keys are shared by the map constructor and serializeToNFON, so a rename changes both
     * the accepted input and the written output.
     */
    protected static final String PROPERTY_DAYOFWEEK = "dayOfWeek";
    protected static final String PROPERTY_ENDTIME = "endTime";
    protected static final String PROPERTY_STARTTIME = "startTime";

    /**
     * Property dayOfWeek of type DayOfWeek.
     */
    @NFON_READ
    private DayOfWeek m_dayOfWeek;

    /**
     * Property endTime of type Time.
     */
    @NFON_READ
    private Time m_endTime;

    /**
     * Property startTime of type Time.
     */
    @NFON_READ
    private Time m_startTime;

    /**
     * Constructor without any arguments - initialize the instance with default values.
     */
    public TimeConstraintsRuleEDIFormat() {
        super();
    }

    /**
     * Constructor with attributes specified as arguments.
     *
     * @param dayOfWeek
     *            the dayOfWeek
     * @param endTime
     *            the end time
     * @param startTime
     *            the start time
     */
    public TimeConstraintsRuleEDIFormat(DayOfWeek dayOfWeek, Time endTime, Time startTime) {
        super();
        // Skipping a null argument leaves the field at its default null, the same result a direct
        // assignment would give.
        if (null != dayOfWeek) {
            this.m_dayOfWeek = dayOfWeek;
        }

        if (null != endTime) {
            this.m_endTime = endTime;
        }

        if (null != startTime) {
            this.m_startTime = startTime;
        }
    }

    /**
     * Constructor to create from a map of properties.
     *
     * @param props
     *            map with properties
     */
    public TimeConstraintsRuleEDIFormat(Map<String, Object> props) {
        super(props);
        // An empty map returns after the superclass has seen it, leaving all three fields null.
        if (props.isEmpty()) {
            return;
        }

        // Entries are removed from the caller's map as they are read. A null value is treated as
        // absent, and a value of another type throws ClassCastException.
        Object dayOfWeekObj = props.remove(PROPERTY_DAYOFWEEK);
        if (dayOfWeekObj != null) {
            this.m_dayOfWeek = (DayOfWeek) dayOfWeekObj;
        }
        Object endTimeObj = props.remove(PROPERTY_ENDTIME);
        if (endTimeObj != null) {
            this.m_endTime = (Time) endTimeObj;
        }
        Object startTimeObj = props.remove(PROPERTY_STARTTIME);
        if (startTimeObj != null) {
            this.m_startTime = (Time) startTimeObj;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean strictEquals(Object other) {
        if (this == other) {
            return true;
        }
        // Subclass instances pass this test too; null and unrelated types give false.
        if ((other == null) || !(other instanceof TimeConstraintsRuleEDIFormat)) {
            return false;
        }
        TimeConstraintsRuleEDIFormat otherDP = (TimeConstraintsRuleEDIFormat) other;
        return attributesEquals(otherDP, true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean looseEquals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other == null) || !(other instanceof TimeConstraintsRuleEDIFormat)) {
            return false;
        }
        TimeConstraintsRuleEDIFormat otherDP = (TimeConstraintsRuleEDIFormat) other;
        return attributesEquals(otherDP, false);
    }

    /**
     * Compares the attributes of this instance with those of the other one, strictly or loosely.
     */
    protected boolean attributesEquals(TimeConstraintsRuleEDIFormat other, boolean strict) {
        // The first differing field ends the comparison with false before the superclass's
        // attributes are checked.
        if (!CompareHelper.strictOrLooseEquals(m_dayOfWeek, other.m_dayOfWeek, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_endTime, other.m_endTime, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_startTime, other.m_startTime, strict)) {
            return false;
        }
        return super.attributesEquals(other, strict);
    }

    /**
     * Setter for dayOfWeek.
     */
    public void setDayOfWeek(DayOfWeek dayOfWeek) {
        // The value is stored as given, null included, with no immutability or change check.
        this.m_dayOfWeek = dayOfWeek;
    }

    /**
     * Getter for dayOfWeek.
     */
    public DayOfWeek getDayOfWeek() {
        return m_dayOfWeek;
    }

    /**
     * Setter for endTime.
     */
    public void setEndTime(Time endTime) {
        this.m_endTime = endTime;
    }

    /**
     * Getter for endTime.
     */
    public Time getEndTime() {
        return m_endTime;
    }

    /**
     * Setter for startTime.
     */
    public void setStartTime(Time startTime) {
        this.m_startTime = startTime;
    }

    /**
     * Getter for startTime.
     */
    public Time getStartTime() {
        return m_startTime;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI nfon) throws IOException {
        // Null fields are omitted rather than written as empty values.
        if (null != m_dayOfWeek) {
            nfon.serializeValue(PROPERTY_DAYOFWEEK, m_dayOfWeek);
        }
        if (null != m_endTime) {
            nfon.serializeValue(PROPERTY_ENDTIME, m_endTime);
        }
        if (null != m_startTime) {
            nfon.serializeValue(PROPERTY_STARTTIME, m_startTime);
        }
        super.serializeToNFON(nfon);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void toNFON(NFONSerializerAPI nfon) throws IOException {
        // The type tag comes first so it precedes every property in the output.
        nfon.serializeValue("@type", "n4.model.common.TimeConstraintsRuleEDIFormat");
        serializeToNFON(nfon);
    }
}
