/*
 * Holds three optional Boolean flags in a SimpleDataObject that can be written to NFON. An
 * instance is built empty, from arguments, from a property map that the constructor consumes, or
 * by cloning, and any flag given no value stays null. Setters call checkImmutable and then hand
 * the old and new value to checkAndSetChangedValue, whose lambda assigns the field. Equality and
 * serialization both go through additional, primary and secondary in that order, then defer to the
 * superclass.
 */
package com.n4.framework.metacompany.activitylog;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;

public class NotificationFilterEntry extends com.n4.framework.model.SimpleDataObject implements com.n4.framework.model.SupportsNFON {

    private static final long serialVersionUID = 20170622175522889L;
    /**
     * These keys are used by the map constructor, by checkProperty and checkAndSetChangedValue,
     * and as NFON property names, so renaming one changes both what is read from a map and what is
     * written out.
     */
    protected static final String PROPERTY_ADDITIONAL = "additional";
    protected static final String PROPERTY_PRIMARY = "primary";
    protected static final String PROPERTY_SECONDARY = "secondary";

    /**
     * Each flag is a nullable Boolean, and null means unset: serializeToNFON skips null flags, so
     * false and null produce different output.
     */
    @NFON_READ
    private java.lang.Boolean m_additional;
    @NFON_READ
    private java.lang.Boolean m_primary;
    @NFON_READ
    private java.lang.Boolean m_secondary;

    public NotificationFilterEntry() {
        super();
    }

    /**
     * A null argument skips checkProperty and leaves its flag null; for a non-null one the field
     * passed as the old value is still null at this point.
     */
    public NotificationFilterEntry(final java.lang.Boolean additional, final java.lang.Boolean primary, final java.lang.Boolean secondary) {
        super();
        if (additional != null) {
            m_additional = checkProperty(PROPERTY_ADDITIONAL, m_additional, additional);
        }
        if (primary != null) {
            m_primary = checkProperty(PROPERTY_PRIMARY, m_primary, primary);
        }
        if (secondary != null) {
            m_secondary = checkProperty(PROPERTY_SECONDARY, m_secondary, secondary);
        }
    }

    /**
     * The three Boolean references are copied as they are, and because Boolean values are
     * immutable, sharing them links nothing between source and clone.
     */
    protected NotificationFilterEntry(final NotificationFilterEntry source, final int cloneMode) {
        super(source, cloneMode);
        m_additional = source.m_additional;
        m_primary = source.m_primary;
        m_secondary = source.m_secondary;
    }

    @Override
    protected N4Object _createClone( final int cloneMode) {
        return new NotificationFilterEntry(this, cloneMode);
    }

    /**
     * super(values) runs first, then each key is removed, so the caller's map loses these entries;
     * a present key whose value is not a Boolean fails at the cast with ClassCastException. An
     * empty map returns straight after the superclass has seen it, leaving all flags null.
     */
    public NotificationFilterEntry(final java.util.Map<String, Object> values) {
        super(values);
        if (values.isEmpty()) {
            return;
        }
        Object additional = values.remove(PROPERTY_ADDITIONAL);
        if (additional != null) {
            m_additional = checkProperty(PROPERTY_ADDITIONAL, null, (Boolean) additional);
        }
        Object primary = values.remove(PROPERTY_PRIMARY);
        if (primary != null) {
            m_primary = checkProperty(PROPERTY_PRIMARY, null, (Boolean) primary);
        }
        Object secondary = values.remove(PROPERTY_SECONDARY);
        if (secondary != null) {
            m_secondary = checkProperty(PROPERTY_SECONDARY, null, (Boolean) secondary);
        }
    }

    @Override
    public boolean strictEquals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof NotificationFilterEntry)) {
            return false;
        }
        return attributesEquals((NotificationFilterEntry)obj, true);
    }

    @Override
    public boolean looseEquals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof NotificationFilterEntry)) {
            return false;
        }
        return attributesEquals((NotificationFilterEntry)obj, false);
    }

    /**
     * Stops at the first field that differs; the superclass compares its own attributes with the
     * same strict flag only when all three flags match.
     */
    protected boolean attributesEquals(final NotificationFilterEntry obj, final boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_additional, obj.m_additional, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_primary, obj.m_primary, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_secondary, obj.m_secondary, strict)) {
            return false;
        }
        return super.attributesEquals(obj, strict);
    }

    public void setAdditional(final java.lang.Boolean value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ADDITIONAL, m_additional, value, newValue -> m_additional = newValue);
    }

    public java.lang.Boolean getAdditional() {
        return m_additional;
    }

    public void setPrimary(final java.lang.Boolean value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PRIMARY, m_primary, value, newValue -> m_primary = newValue);
    }

    public java.lang.Boolean getPrimary() {
        return m_primary;
    }

    public void setSecondary(final java.lang.Boolean value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SECONDARY, m_secondary, value, newValue -> m_secondary = newValue);
    }

    public java.lang.Boolean getSecondary() {
        return m_secondary;
    }

    @Override
    protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException {
        if (m_additional != null) {
            serializer.serializeValue(PROPERTY_ADDITIONAL, m_additional);
        }
        if (m_primary != null) {
            serializer.serializeValue(PROPERTY_PRIMARY, m_primary);
        }
        if (m_secondary != null) {
            serializer.serializeValue(PROPERTY_SECONDARY, m_secondary);
        }

        // Own properties are written before the superclass ones, so they come first after the type
        // tag.
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(final NFONSerializerAPI serializer) throws IOException {
        // The type tag is written before any property; an entry with all flags null therefore
        // yields only this tag plus whatever the superclass writes.
        serializer.serializeValue("@type", "n4.metacompany.activitylog.NotificationFilterEntry");

        serializeToNFON(serializer);
    }
}
