/*
 * Carries an event topic's duration and end for display. Fields are set through plain setters or
 * taken from an attribute map. toNFON writes a "@type" tag, then each non-null field under the key
 * the map constructor reads, then the superclass's fields.
 */
package com.n4.framework.metacompany.events;

import com.n4.framework.NFON_READ;

import java.io.IOException;
import java.util.Map;

public class EventTopicDisplayObject extends com.n4.framework.model.DisplayObject {
    private static final long serialVersionUID = 20170223154953250L;
    @NFON_READ private com.n4.framework.model.common.TimeSpan m_duration;
    @NFON_READ private com.n4.framework.model.common.DateTime m_end;

    public EventTopicDisplayObject() {

    }

    /**
     * Runs super(attributes) first and returns with both fields null if the map is then empty.
     * Otherwise it removes "duration" and "end" from the caller's map. A missing or null value
     * leaves its field null, and a value of the wrong class throws ClassCastException.
     */
    public EventTopicDisplayObject(final Map<String, Object> attributes) {
        super(attributes);
        if (attributes.isEmpty()) {
            return;
        }
        Object value = attributes.remove("duration");
        if (value != null) {
            m_duration = (com.n4.framework.model.common.TimeSpan) value;
        }
        value = attributes.remove("end");
        if (value != null) {
            m_end = (com.n4.framework.model.common.DateTime) value;
        }
    }

    public void setDuration(final com.n4.framework.model.common.TimeSpan duration) {
        m_duration = duration;
    }

    public com.n4.framework.model.common.TimeSpan getDuration() {
        return m_duration;
    }

    public void setEnd(final com.n4.framework.model.common.DateTime end) {
        m_end = end;
    }

    public com.n4.framework.model.common.DateTime getEnd() {
        return m_end;
    }

    @Override
    protected void serializeToNFON(final com.n4.framework.model.SupportsNFON.NFONSerializerAPI api)
            throws IOException {
        // A null field is left out of the output rather than written as null.
        if (m_duration != null) {
            api.serializeValue("duration", m_duration);
        }
        if (m_end != null) {
            api.serializeValue("end", m_end);
        }
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(final com.n4.framework.model.SupportsNFON.NFONSerializerAPI api) throws IOException {
        api.serializeValue("@type", "n4.metacompany.events.EventTopicDisplayObject");
        serializeToNFON(api);
    }
    
}
