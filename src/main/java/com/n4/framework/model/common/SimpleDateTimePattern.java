package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * A recurring point in time, such as "every Saturday" (days of service times, closed days) or
 * "every Monday at 08:00" (the start of a {@link TimeSpanPattern}). Either part may be null,
 * which means any day or any time.
 */
public class SimpleDateTimePattern extends ValueObject implements SupportsNFON {
    private static final long serialVersionUID = 20170223154954366L;

    protected static final String PROPERTY_DAYOFWEEK = "dayOfWeek";
    protected static final String PROPERTY_TIME = "time";

    @NFON_READ
    private DayOfWeek m_dayOfWeek;
    @NFON_READ
    private Time m_time;

    /**
     * Constructor to create from a map of properties. Recognised keys are removed from the map.
     */
    public SimpleDateTimePattern(Map<String, Object> props) {
        super(props);
        if (props.isEmpty()) {
            return;
        }

        Object value = props.remove(PROPERTY_DAYOFWEEK);
        if (value != null) {
            this.m_dayOfWeek = (DayOfWeek) value;
        }
        value = props.remove(PROPERTY_TIME);
        if (value != null) {
            this.m_time = (Time) value;
        }
    }

    @Override
    public boolean strictEquals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other == null) || !(other instanceof SimpleDateTimePattern)) {
            return false;
        }
        return attributesEquals((SimpleDateTimePattern) other, true);
    }

    @Override
    public boolean looseEquals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other == null) || !(other instanceof SimpleDateTimePattern)) {
            return false;
        }
        return attributesEquals((SimpleDateTimePattern) other, false);
    }

    protected boolean attributesEquals(SimpleDateTimePattern other, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_dayOfWeek, other.m_dayOfWeek, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_time, other.m_time, strict)) {
            return false;
        }
        return super.attributesEquals(other, strict);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI nfon) throws IOException {
        // A null part is left out.
        if (null != m_dayOfWeek) {
            nfon.serializeValue(PROPERTY_DAYOFWEEK, m_dayOfWeek);
        }
        if (null != m_time) {
            nfon.serializeValue(PROPERTY_TIME, m_time);
        }
        super.serializeToNFON(nfon);
    }

    @Override
    public void toNFON(NFONSerializerAPI nfon) throws IOException {
        nfon.serializeValue("@type", "n4.model.common.SimpleDateTimePattern");
        serializeToNFON(nfon);
    }
}
