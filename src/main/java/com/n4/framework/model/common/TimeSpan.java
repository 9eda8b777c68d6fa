package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * POJO implementation of {@code n4.model.common.TimeSpan}.
 */
public class TimeSpan extends AbstractTimeSpan implements SupportsNFON {
    private static final long serialVersionUID = 20170223154954367L;
    
    protected static final String PROPERTY_START = "start";

    /**
     * Property start of type DateTime.
     */
    @NFON_READ
    private DateTime m_start;

    /**
     * Constructor without any arguments - initialize the instance with default values.
     */
    public TimeSpan() {
        super();
    }

    /**
     * Constructor with attributes specified as arguments.
     *
     * @param start
     *            the start date and time
     * @param duration
     *            the duration
     */
    public TimeSpan(DateTime start, Quantity<UnitOfTime> duration) {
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
    public TimeSpan(Map<String, Object> props) {
        // The start key is removed from the caller's map. A null value counts as absent, and a
        // non-DateTime value fails the cast.
        super(props);
        if (props.isEmpty()) {
            return;
        }

        Object startObj = props.remove(PROPERTY_START);
        if (startObj != null) {
            this.m_start = (DateTime) startObj;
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
        // Subclass instances pass this check. A TimeSpanPattern never equals a TimeSpan.
        if ((other == null) || !(other instanceof TimeSpan)) {
            return false;
        }
        TimeSpan otherDP = (TimeSpan) other;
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
        if ((other == null) || !(other instanceof TimeSpan)) {
            return false;
        }
        TimeSpan otherDP = (TimeSpan) other;
        return attributesEquals(otherDP, false);
    }

    /**
     * Compares the attributes of this instance with those of the other one, strictly or loosely.
     */
    protected boolean attributesEquals(TimeSpan other, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_start, other.m_start, strict)) {
            return false;
        }
        return super.attributesEquals(other, strict);
    }

    /**
     * Getter for end.
     */
    public DateTime getEnd() {
        // The end is computed on every call from start plus duration value and unit. It is neither
        // stored nor serialized, so changing start or duration moves it.
        return ComputeAttribute.addToDateTime(this, PROPERTY_START, "duration.value", "duration.unit");
    }

    /**
     * Setter for start.
     */
    public void setStart(DateTime start) {
        this.m_start = start;
    }

    /**
     * Getter for start.
     */
    public DateTime getStart() {
        return m_start;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI nfon) throws IOException {
        // A null start is left out. The derived end is never written.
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
        nfon.serializeValue("@type", "n4.model.common.TimeSpan");
        serializeToNFON(nfon);
    }
}
