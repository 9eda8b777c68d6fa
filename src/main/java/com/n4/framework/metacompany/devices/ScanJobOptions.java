/*
 * Holds the image format, image quality and an ordered list of per-job options for a scan job, as
 * a data object that can be built from a property map, cloned, compared and written to NFON. The
 * options field is final, so every constructor path assigns it exactly once, while the two scalar
 * properties may stay null. Setters send changes through the base class's immutability and change
 * checks. Observation changes reach the options list before the base class. NFON output writes a
 * type tag, then the non-null scalars, the options list and finally the inherited properties.
 */
package com.n4.framework.metacompany.devices;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class ScanJobOptions extends SimpleDataObject
        implements SupportsNFON {

    protected static final String PROPERTY_IMAGEFORMAT = "imageFormat";
    protected static final String PROPERTY_IMAGEQUALITY = "imageQuality";
    protected static final String PROPERTY_OPTIONS = "options";


    /**
     * Owned list created with this object as its container; it has no setter, so callers edit it
     * through getOptions.
     */
    @NFON_READ
    private final ContentDataList<ScanJobOption> m_options;
    @NFON_READ
    private String m_imageFormat;
    @NFON_READ
    private Long m_imageQuality;

    private static final long serialVersionUID = 20170622175523132L;

    private final void _setupPropertyDefaults() {

    }

    public ScanJobOptions() {
        _setupPropertyDefaults();
        m_options = new ContentDataList<ScanJobOption>(this);
    }

    /**
     * Clone constructor used by _createClone. The String and Long values are immutable and are
     * shared with the source as they are. The list goes through N4Object.cloneCopy with the same
     * op and is then passed to checkProperty under the options name.
     */
    protected ScanJobOptions(final ScanJobOptions srcDO, final int op) {
        super(srcDO, op);
        m_imageFormat = srcDO.m_imageFormat;
        m_imageQuality = srcDO.m_imageQuality;
        m_options = checkProperty(PROPERTY_OPTIONS, null, N4Object.cloneCopy(srcDO.m_options, op));
    }

    @Override
    protected N4Object _createClone(final int op) {
        return new ScanJobOptions(this, op);
    }

    @SuppressWarnings("unchecked")
    public ScanJobOptions(final Map<String, Object> construct) {
        super(construct);

        // An empty map means no properties were supplied, so only defaults apply and a fresh empty
        // list is created; the early return skips the per-property blocks.
        if (construct.isEmpty()) {
            _setupPropertyDefaults();
            m_options = new ContentDataList<ScanJobOption>(this);
            return;
        }

        /* Retrieve the mutable/immutable constructor parameter for property imageFormat */
        {
            // remove takes each known key out of the caller's map as it is read, so keys left
            // afterwards are ones this class and its superclass did not consume; a missing or null
            // value leaves imageFormat null.
            Object paramValue = construct.remove(PROPERTY_IMAGEFORMAT);
            if (paramValue != null) {
                m_imageFormat = checkProperty(PROPERTY_IMAGEFORMAT, null, (String) paramValue);
            }
        }

        /* Retrieve the mutable/immutable constructor parameter for property imageQuality */
        {
            Object paramValue = construct.remove(PROPERTY_IMAGEQUALITY);
            if (paramValue != null) {
                m_imageQuality = checkProperty(PROPERTY_IMAGEQUALITY, null, (Long) paramValue);
            }
        }

        /* Retrieve the mutable/immutable constructor parameter for property options */
        {
            Object paramValue = construct.remove(PROPERTY_OPTIONS);
            if (paramValue != null) {
                // A supplied list is passed through checkProperty and its result cast to
                // ContentDataList; without a value the field still gets a fresh empty list, so it
                // is never left unassigned.
                m_options = (ContentDataList<ScanJobOption>) checkProperty(PROPERTY_OPTIONS, null, (DataList<ScanJobOption>) paramValue);
            } else {
                m_options = new ContentDataList<ScanJobOption>(this);
            }
        }

    }

    @Override
    public boolean strictEquals(Object other) {
        // strictEquals and looseEquals differ only in the flag handed to attributesEquals; both
        // return true at once for the same instance and false for null or any object that is not a
        // ScanJobOptions.
        if (this == other) {
            return true;
        }
        if ((other == null) || !(other instanceof ScanJobOptions)) {
            return false;
        }
        return attributesEquals((ScanJobOptions) other, true);
    }

    @Override
    public boolean looseEquals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other == null) || !(other instanceof ScanJobOptions)) {
            return false;
        }
        return attributesEquals((ScanJobOptions) other, false);
    }

    /**
     * Compares imageFormat, imageQuality and options in that order, stopping at the first
     * mismatch, and only then lets the superclass compare inherited attributes with the same
     * strictness.
     */
    protected boolean attributesEquals(ScanJobOptions other, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_imageFormat, other.m_imageFormat, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_imageQuality, other.m_imageQuality, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_options, other.m_options, strict)) {
            return false;
        }
        return super.attributesEquals(other, strict);
    }

    /* Getter/setter for imageFormat */

    public void setImageFormat(final String value) {

        // checkImmutable runs before anything is touched, so a rejected call leaves the field
        // unchanged; checkAndSetChangedValue gets the property name, old value and new value, and
        // the lambda assigns whatever value it is handed.
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_IMAGEFORMAT, m_imageFormat, value, (subst) -> {
            m_imageFormat = subst;
        });
    }

    public String getImageFormat() {
        return m_imageFormat;
    }

    /* Getter/setter for imageQuality */

    public void setImageQuality(final Long value) {

        checkImmutable();

        checkAndSetChangedValue(PROPERTY_IMAGEQUALITY, m_imageQuality, value, (subst) -> {
            m_imageQuality = subst;
        });
    }

    public Long getImageQuality() {
        return m_imageQuality;
    }

    /* Getter for options */

    public DataList<ScanJobOption> getOptions() {
        // Returns the held list itself, so additions and removals through it change this object
        // directly.
        return m_options;
    }

    @Override
    protected void observingChanged(boolean observing) {
        // Passes the new observing state to the options list under its property name before the
        // superclass handles its own state.
        checkForObserving(observing, PROPERTY_OPTIONS, m_options);
        super.observingChanged(observing);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI out) throws IOException {
        // Null scalars are left out of the output entirely, whereas options is written even when
        // empty.
        if (m_imageFormat != null) {
            out.serializeValue(PROPERTY_IMAGEFORMAT, m_imageFormat);
        }
        if (m_imageQuality != null) {
            out.serializeValue(PROPERTY_IMAGEQUALITY, m_imageQuality);
        }
        out.serializeValue(PROPERTY_OPTIONS, m_options);
        super.serializeToNFON(out);

    }

    @Override
     public void toNFON(NFONSerializerAPI out) throws IOException {
        // The type tag is written before any property; serializeToNFON then adds this class's
        // fields followed by the inherited ones.
        out.serializeValue("@type", "n4.metacompany.devices.ScanJobOptions");
        serializeToNFON(out);
    }

}
