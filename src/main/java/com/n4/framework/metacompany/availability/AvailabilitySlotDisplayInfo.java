/*
 * Carries the type and duration of a slot as display data, filled from a map of values or through
 * plain setters. Serialization writes the non-null fields and then the superclass data, after a
 * leading type tag.
 */
package com.n4.framework.metacompany.availability;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.TimeSpan;

import java.io.IOException;
import java.util.Map;

/**
 * Display information of a slot of available or blocked time.
 */
public class AvailabilitySlotDisplayInfo extends DisplayInfo {

    private static final long serialVersionUID = 201904031431219213L;

    @NFON_READ
    private AvailabilitySlotType m_type;
    @NFON_READ
    private TimeSpan m_duration;

    public AvailabilitySlotDisplayInfo() {
        // Default Constructor
    }

    /**
     * The map is consumed: type and duration are removed before the superclass keys are processed
     * further. An empty map leaves both fields null, and a value of the wrong class throws
     * ClassCastException.
     */
    public AvailabilitySlotDisplayInfo(Map<String, Object> values) {
        super(values);
        if (values.isEmpty()) {
            return;
        }
        // These literal keys match the property names used by AvailabilitySlot, which lets slot
        // data fill this holder.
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
     * Set new value.
     *
     * @param type New value for the attribute.
     */
    public void setType(AvailabilitySlotType type) {
        // Setters here assign directly, with no immutability check and no change tracking, unlike
        // the setters of AvailabilitySlot.
        this.m_type = type;
    }

    /**
     * Value: type
     *
     * @return the type
     */
    public AvailabilitySlotType getType() {
        return m_type;
    }

    /**
     * Set new value.
     *
     * @param duration New value for the attribute.
     */
    public void setDuration(TimeSpan duration) {
        this.m_duration = duration;
    }

    /**
     * Value: duration
     *
     * @return the duration
     */
    public TimeSpan getDuration() {
        return m_duration;
    }

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI out) throws IOException {
        // Fields that are null are left out, so a reader that gets no key keeps the field null.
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
        // Writes the tag first so a reader can choose the class before it reads the fields.
        out.serializeValue("@type", "n4.metacompany.availability.AvailabilitySlotDisplayInfo");
        serializeToNFON(out);
    }
}
