/*
 * Holds the type and duration of a slot as a display object, filled from a map of values or
 * through plain setters. Serialization writes the non-null fields and then the superclass data,
 * after its own type tag.
 */
package com.n4.framework.metacompany.availability;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.TimeSpan;

import java.io.IOException;
import java.util.Map;

/**
 * Display object of a slot of available or blocked time.
 */
public class AvailabilitySlotDisplayObject extends DisplayObject {

    private static final long serialVersionUID = 20190403143121921L;

    @NFON_READ
    private AvailabilitySlotType m_type;
    @NFON_READ
    private TimeSpan m_duration;

    public AvailabilitySlotDisplayObject() {
        // Default Constructor
    }

    /**
     * An empty map returns right after the superclass constructor. Otherwise type and duration are
     * removed from the map and cast, and a wrong class throws ClassCastException.
     */
    public AvailabilitySlotDisplayObject(Map<String, Object> values) {
        super(values);
        if (values.isEmpty()) {
            return;
        }

        Object type = values.remove("type");
        if (type != null) {
            this.m_type = ((AvailabilitySlotType) type);
        }
        Object duration = values.remove("duration");
        if (duration != null) {
            this.m_duration = ((TimeSpan) duration);
        }
    }

    /**
     * Plain assignment; nothing is checked or recorded when these values change.
     */
    public void setType(AvailabilitySlotType type) {
        this.m_type = type;
    }

    public AvailabilitySlotType getType() {
        return this.m_type;
    }

    public void setDuration(TimeSpan duration) {
        this.m_duration = duration;
    }

    public TimeSpan getDuration() {
        return this.m_duration;
    }

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI out) throws IOException {

        // Type comes before duration and both come before the superclass data; null fields are not
        // written.
        if (this.m_type != null) {
            out.serializeValue("type", m_type);
        }
        if (this.m_duration != null) {
            out.serializeValue("duration", m_duration);
        }
        super.serializeToNFON(out);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI out) throws IOException {
        // The tag names this display object class rather than the slot class.
        out.serializeValue("@type", "n4.metacompany.availability.AvailabilitySlotDisplayObject");
        serializeToNFON(out);
    }
}
