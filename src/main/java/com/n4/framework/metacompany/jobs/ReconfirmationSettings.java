/*
 * Holds two nullable DateTime values under fixed property keys. No setters are declared here, so
 * values arrive through the constructors: empty, first-date-only, map-based, or a copy through
 * _createClone. Equality runs through a shared attributesEquals, observingChanged registers both
 * dates, and NFON output writes a type tag and then each set date.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class ReconfirmationSettings extends SimpleDataObject implements SupportsNFON {

    protected final static String PROPERTY_NEEDSRECONFIRMATIONSUNTIL = "needsReconfirmationsUntil";
    protected final static String PROPERTY_RECONFIRMEDAT = "reconfirmedAt";

    private static final long serialVersionUID = 20200706194623695L;

    @NFON_READ
    private DateTime m_needsReconfirmationsUntil;
    @NFON_READ
    private DateTime m_reconfirmedAt;

    public ReconfirmationSettings() {
    }

    /**
     * Sets only needsReconfirmationsUntil and leaves reconfirmedAt null. A null argument gives the
     * same state as the no-argument constructor. The old value handed to checkProperty is the
     * field itself, which is still null here.
     */
    public ReconfirmationSettings(DateTime needsReconfirmationsUntil) {
        super();
        if (needsReconfirmationsUntil != null) {
            m_needsReconfirmationsUntil = checkProperty(PROPERTY_NEEDSRECONFIRMATIONSUNTIL, this.m_needsReconfirmationsUntil, needsReconfirmationsUntil);
        }
    }

    /**
     * Copy constructor behind _createClone. Both DateTime values go through cloneCopy with the
     * given copyMode and through checkProperty with null as the old value.
     */
    protected ReconfirmationSettings(ReconfirmationSettings orig, int copyMode) {
        super(orig, copyMode);
        m_needsReconfirmationsUntil = checkProperty(PROPERTY_NEEDSRECONFIRMATIONSUNTIL, null, cloneCopy(orig.m_needsReconfirmationsUntil, copyMode));
        m_reconfirmedAt = checkProperty(PROPERTY_RECONFIRMEDAT, null, cloneCopy(orig.m_reconfirmedAt, copyMode));
    }

    @Override
    protected N4Object _createClone(int copyMode) {
        return new ReconfirmationSettings(this, copyMode);
    }

    /**
     * Removes both keys from the caller's map. A null or missing value leaves its field null, and
     * a non-DateTime value fails its cast with ClassCastException. The emptiness check follows
     * super(map), so it sees the map as that constructor left it.
     */
    public ReconfirmationSettings(Map<String, Object> map) {
        super(map);
        if (map.isEmpty()) {
            return;
        }

        // Simple properties
        Object tempNeedsReconfirmationsUntil = map.remove(PROPERTY_NEEDSRECONFIRMATIONSUNTIL);
        if (tempNeedsReconfirmationsUntil != null) {
            m_needsReconfirmationsUntil = checkProperty(PROPERTY_NEEDSRECONFIRMATIONSUNTIL, null, (DateTime)tempNeedsReconfirmationsUntil);
        }

        Object tempReconfirmedAt = map.remove(PROPERTY_RECONFIRMEDAT);
        if (tempReconfirmedAt != null) {
            m_reconfirmedAt = checkProperty(PROPERTY_RECONFIRMEDAT, null, (DateTime)tempReconfirmedAt);
        }
    }

    @Override
    public boolean strictEquals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || !(obj instanceof ReconfirmationSettings)) {
            return false;
        }

        return attributesEquals((ReconfirmationSettings) obj, true);
    }

    @Override
    public boolean looseEquals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || !(obj instanceof ReconfirmationSettings)) {
            return false;
        }

        return attributesEquals((ReconfirmationSettings) obj, false);
    }

    /**
     * Compares needsReconfirmationsUntil first, then reconfirmedAt, and stops at the first
     * mismatch. It falls back to the superclass attributes only when both match, and strict
     * chooses between the strict and loose comparison in CompareHelper.
     */
    protected boolean attributesEquals(ReconfirmationSettings obj, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_needsReconfirmationsUntil, obj.m_needsReconfirmationsUntil, strict)) {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_reconfirmedAt, obj.m_reconfirmedAt, strict)) {
            return false;
        }

        return super.attributesEquals(obj, strict);
    }

    public DateTime getNeedsReconfirmationsUntil() {
        return m_needsReconfirmationsUntil;
    }

    public DateTime getReconfirmedAt() {
        return m_reconfirmedAt;
    }

    /**
     * Both DateTime fields go to checkForObserving with the observe flag before the superclass
     * handles its own state.
     */
    @Override
    protected void observingChanged(boolean observe) {
        checkForObserving(observe, PROPERTY_NEEDSRECONFIRMATIONSUNTIL, m_needsReconfirmationsUntil);
        checkForObserving(observe, PROPERTY_RECONFIRMEDAT, m_reconfirmedAt);
        super.observingChanged(observe);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
        DateTime needsReconfirmationsUntil = m_needsReconfirmationsUntil;
        if (needsReconfirmationsUntil != null) {
            api.serializeValue(PROPERTY_NEEDSRECONFIRMATIONSUNTIL, needsReconfirmationsUntil);
        }
        DateTime reconfirmedAt = m_reconfirmedAt;
        if (reconfirmedAt != null) {
            api.serializeValue(PROPERTY_RECONFIRMEDAT, reconfirmedAt);
        }
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException {
        api.serializeValue("@type", "n4.metacompany.jobs.ReconfirmationSettings");
        serializeToNFON(api);
    }
}
