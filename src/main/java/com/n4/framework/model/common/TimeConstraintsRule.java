/*
 * Holds one weekly time rule made of three nullable fields, named for a day of week and for start
 * and end minutes of the day. Values come in through an empty constructor, an argument
 * constructor, a constructor that consumes entries from a property map, or setters that call
 * checkImmutable and then checkAndSetChangedValue with the property name, old value and a callback
 * that stores the new value. Cloning goes through _createClone and the protected copy constructor.
 * Equality compares the three fields, strictly or loosely, before deferring to the superclass.
 * NFON output writes a type tag, then each non-null field, then the superclass's properties.
 */
package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * POJO implementation of {@code n4.model.common.TimeConstraintsRule}.
 */
public class TimeConstraintsRule extends SimpleDataObject implements SupportsNFON {
    private static final long serialVersionUID = 20170719111929639L;
    
    /**
     * These names are the keys read by the map constructor, the names passed to checkProperty and
     * checkAndSetChangedValue, and the NFON keys written by serializeToNFON, so renaming one
     * changes all three at once.
     */
    protected static final String PROPERTY_DAYOFWEEK = "dayOfWeek";
    protected static final String PROPERTY_ENDMINUTEOFDAY = "endMinuteOfDay";
    protected static final String PROPERTY_STARTMINUTEOFDAY = "startMinuteOfDay";

    /**
     * Property dayOfWeek of type DayOfWeek.
     */
    @NFON_READ
    private DayOfWeek m_dayOfWeek;

    /**
     * Property endMinuteOfDay of type Long.
     */
    @NFON_READ
    private Long m_endMinuteOfDay;

    /**
     * Property startMinuteOfDay of type Long.
     */
    @NFON_READ
    private Long m_startMinuteOfDay;

    /**
     * Constructor without any arguments - initialize the instance with default values.
     */
    public TimeConstraintsRule() {
        super();
    }

    /**
     * Constructor with attributes specified as arguments.
     *
     * @param dayOfWeek
     *            the dayOfWeek
     * @param endMinuteOfDay
     *            the end minute of day
     * @param startMinuteOfDay
     *            the start minute of day
     */
    public TimeConstraintsRule(DayOfWeek dayOfWeek, Long endMinuteOfDay, Long startMinuteOfDay) {
        super();
        // A null argument skips the check and leaves the field at its default null.
        if (null != dayOfWeek) {
            // The current field value goes in as the old value and checkProperty's result is what
            // gets stored, not the raw argument.
            this.m_dayOfWeek = checkProperty(PROPERTY_DAYOFWEEK, m_dayOfWeek, dayOfWeek);
        }
        if (null != endMinuteOfDay) {
            this.m_endMinuteOfDay = checkProperty(PROPERTY_ENDMINUTEOFDAY, m_endMinuteOfDay, endMinuteOfDay);
        }
        if (null != startMinuteOfDay) {
            this.m_startMinuteOfDay = checkProperty(PROPERTY_STARTMINUTEOFDAY, m_startMinuteOfDay, startMinuteOfDay);
        }
    }

    /**
     * Internal copy constructor used for cloning.
     *
     * @param other
     *            other instance
     */
    protected TimeConstraintsRule(TimeConstraintsRule other, int level) {
        // The level is only passed on to the superclass; the three fields are assigned by
        // reference.
        super(other, level);
        this.m_dayOfWeek = other.m_dayOfWeek;
        this.m_endMinuteOfDay = other.m_endMinuteOfDay;
        this.m_startMinuteOfDay = other.m_startMinuteOfDay;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected N4Object _createClone(int level) {
        // Cloning is routed through the copy constructor so the superclass part is copied with the
        // same level.
        return new TimeConstraintsRule(this, level);
    }

    /**
     * Constructor to create from a map of properties.
     *
     * @param props
     *            map with properties
     */
    public TimeConstraintsRule(Map<String, Object> props) {
        // The superclass sees the map first; an empty map returns at once and leaves all fields
        // null.
        super(props);
        if (props.isEmpty()) {
            return;
        }

        // remove takes each entry out of the caller's map, so the caller keeps only the keys no
        // constructor used. A null value counts as absent, and a value of the wrong type throws
        // ClassCastException at the cast.
        Object dayOfWeekObj = props.remove(PROPERTY_DAYOFWEEK);
        if (dayOfWeekObj != null) {
            // Null is passed as the old value because nothing has been set from the map yet.
            this.m_dayOfWeek = checkProperty(PROPERTY_DAYOFWEEK, null, (DayOfWeek) dayOfWeekObj);
        }
        Object endMinuteOfDayObj = props.remove(PROPERTY_ENDMINUTEOFDAY);
        if (endMinuteOfDayObj != null) {
            this.m_endMinuteOfDay = checkProperty(PROPERTY_ENDMINUTEOFDAY, null, (Long) endMinuteOfDayObj);
        }
        Object startMinuteOfDayObj = props.remove(PROPERTY_STARTMINUTEOFDAY);
        if (startMinuteOfDayObj != null) {
            this.m_startMinuteOfDay = checkProperty(PROPERTY_STARTMINUTEOFDAY, null, (Long) startMinuteOfDayObj);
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
        // Any subclass instance also passes this instanceof test.
        if ((other == null) || !(other instanceof TimeConstraintsRule)) {
            return false;
        }
        TimeConstraintsRule otherDP = (TimeConstraintsRule) other;
        // The only difference from looseEquals is the strict flag passed here.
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
        if ((other == null) || !(other instanceof TimeConstraintsRule)) {
            return false;
        }
        TimeConstraintsRule otherDP = (TimeConstraintsRule) other;
        return attributesEquals(otherDP, false);
    }

    /**
     * Compares the attributes of this instance with those of the other one, strictly or loosely.
     */
    protected boolean attributesEquals(TimeConstraintsRule other, boolean strict) {
        // Fields are compared in declaration order; the first mismatch returns false without
        // comparing the rest or the superclass part.
        if (!CompareHelper.strictOrLooseEquals(m_dayOfWeek, other.m_dayOfWeek, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_endMinuteOfDay, other.m_endMinuteOfDay, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_startMinuteOfDay, other.m_startMinuteOfDay, strict)) {
            return false;
        }
        return super.attributesEquals(other, strict);
    }

    /**
     * Setter for dayOfWeek.
     */
    public void setDayOfWeek(DayOfWeek dayOfWeek) {
        // The immutability check runs before any change, and the callback is the only place the
        // setter writes the field.
        checkImmutable();
        this.checkAndSetChangedValue(PROPERTY_DAYOFWEEK, this.m_dayOfWeek, dayOfWeek, dval -> this.m_dayOfWeek = dval);
    }

    /**
     * Getter for dayOfWeek.
     */
    public DayOfWeek getDayOfWeek() {
        return m_dayOfWeek;
    }

    /**
     * Setter for endMinuteOfDay.
     */
    public void setEndMinuteOfDay(Long endMinuteOfDay) {
        checkImmutable();
        this.checkAndSetChangedValue(PROPERTY_ENDMINUTEOFDAY, this.m_endMinuteOfDay, endMinuteOfDay, dval -> this.m_endMinuteOfDay = dval);
    }

    /**
     * Getter for endMinuteOfDay.
     */
    public Long getEndMinuteOfDay() {
        return m_endMinuteOfDay;
    }

    /**
     * Setter for startMinuteOfDay.
     */
    public void setStartMinuteOfDay(Long startMinuteOfDay) {
        checkImmutable();
        this.checkAndSetChangedValue(PROPERTY_STARTMINUTEOFDAY, this.m_startMinuteOfDay, startMinuteOfDay, dval -> this.m_startMinuteOfDay = dval);
    }

    /**
     * Getter for startMinuteOfDay.
     */
    public Long getStartMinuteOfDay() {
        return m_startMinuteOfDay;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI nfon) throws IOException {
        // Null fields are left out, so reading the output back through the map constructor leaves
        // them null again.
        if (null != m_dayOfWeek) {
            nfon.serializeValue(PROPERTY_DAYOFWEEK, m_dayOfWeek);
        }
        if (null != m_endMinuteOfDay) {
            nfon.serializeValue(PROPERTY_ENDMINUTEOFDAY, m_endMinuteOfDay);
        }
        if (null != m_startMinuteOfDay) {
            nfon.serializeValue(PROPERTY_STARTMINUTEOFDAY, m_startMinuteOfDay);
        }
        super.serializeToNFON(nfon);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void toNFON(NFONSerializerAPI nfon) throws IOException {
        // The type tag is written before any property.
        nfon.serializeValue("@type", "n4.model.common.TimeConstraintsRule");
        serializeToNFON(nfon);
    }
}
