package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * POJO implementation of {@code n4.model.common.TimeSpanPattern}.
 */
public class TimeSpanPattern extends AbstractTimeSpan implements SupportsNFON {
    private static final long serialVersionUID = 20170223154954369L;
    
    /**
     * The key matches TimeSpan, but here the value is a SimpleDateTimePattern rather than a
     * DateTime.
     */
    protected static final String PROPERTY_START = "start";

    /**
     * Property start of type SimpleDateTimePattern.
     */
    @NFON_READ
    private SimpleDateTimePattern m_start;

    /**
     * Constructor without any arguments - initialize the instance with default values.
     */
    public TimeSpanPattern() {
        super();
    }

    /**
     * Constructor with attributes specified as arguments.
     *
     * @param start
     *            the start date and time pattern
     * @param duration
     *            the duration
     */
    public TimeSpanPattern(SimpleDateTimePattern start, Quantity<UnitOfTime> duration) {
        // The duration goes to the superclass first. A null start leaves the start unset.
        super(duration);
        if (null != start) {
            this.m_start = start;
        }
    }

    /**
     * Constructor to create from a map of properties.
     *
     * @param props
     *            map with properties
     */
    public TimeSpanPattern(Map<String, Object> props) {
        // The start key is removed from the caller's map. A null value counts as absent, and a
        // value of another type fails the cast with ClassCastException.
        super(props);
        if (props.isEmpty()) {
            return;
        }

        Object startObj = props.remove(PROPERTY_START);
        if (startObj != null) {
            this.m_start = (SimpleDateTimePattern) startObj;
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
        // Subclass instances pass this check. A TimeSpan never equals a TimeSpanPattern.
        if ((other == null) || !(other instanceof TimeSpanPattern)) {
            return false;
        }
        TimeSpanPattern otherDP = (TimeSpanPattern) other;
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
        if ((other == null) || !(other instanceof TimeSpanPattern)) {
            return false;
        }
        TimeSpanPattern otherDP = (TimeSpanPattern) other;
        return attributesEquals(otherDP, false);
    }

    /**
     * Compares the attributes of this instance with those of the other one, strictly or loosely.
     */
    protected boolean attributesEquals(TimeSpanPattern other, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_start, other.m_start, strict)) {
            return false;
        }
        return super.attributesEquals(other, strict);
    }

    /**
     * Setter for start.
     */
    public void setStart(SimpleDateTimePattern start) {
        this.m_start = start;
    }

    /**
     * Getter for start.
     */
    public SimpleDateTimePattern getStart() {
        return m_start;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI nfon) throws IOException {
        // A null start is left out, and this class writes before the superclass.
        if (null != m_start) {
            nfon.serializeValue(PROPERTY_START, m_start);
        }
        super.serializeToNFON(nfon);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void toNFON(NFONSerializerAPI nfon) throws IOException {
        // The type tag is written before any property.
        nfon.serializeValue("@type", "n4.model.common.TimeSpanPattern");
        serializeToNFON(nfon);
    }
}
