/*
 * Wraps a list of AgeGroup entries as a feature value that can be built empty, from a list, from a
 * property map or as a clone. It can be compared strictly or loosely, observed, and serialized to
 * NFON. The list field is final and every constructor assigns it, so callers change the contents
 * through getValue rather than through a setter.
 */
package com.n4.framework.metacompany.resources.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.AgeGroup;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class AgeGroupFeatureValue extends FeatureValue implements SupportsNFON {
    protected static final String PROPERTY_VALUE = "value";

    private static final long serialVersionUID = 20170223154954081L;

    @NFON_READ
    private final DataList<AgeGroup> m_value;

    public AgeGroupFeatureValue() {
        _setupPropertyDefaults();
        m_value = new DataList<AgeGroup>();
    }

    /**
     * m_value is always a fresh DataList filled by pushAll, so the field never refers to the
     * caller's list object; a null argument gives an empty list.
     */
    public AgeGroupFeatureValue(final DataList<AgeGroup> value) {
        _setupPropertyDefaults();
        m_value = new DataList<AgeGroup>();
        if (value != null) {
            m_value.pushAll(value);
        }
    }

    protected AgeGroupFeatureValue(final AgeGroupFeatureValue other, final int cloneModifier) {
        super(other, cloneModifier);
        // The list is cloned with the same cloneModifier rather than shared, then passed through
        // checkProperty with a null old value.
        m_value = checkProperty(PROPERTY_VALUE, null, N4Object.cloneCopy(other.m_value, cloneModifier));
    }

    @Override
    protected N4Object _createClone(final int cloneModifier) {
        return new AgeGroupFeatureValue(this, cloneModifier);
    }

    /**
     * Removes the "value" key from the caller's map; if the map has other keys but not this one,
     * m_value becomes a new empty list, and a value that is not a DataList throws
     * ClassCastException at the cast.
     */
    @SuppressWarnings("unchecked")
    public AgeGroupFeatureValue(final Map<String, Object> properties) {
        super(properties);
        if (properties.isEmpty()) {
            _setupPropertyDefaults();
            m_value = new DataList<AgeGroup>();
            return;
        }
        Object wert;
        wert = properties.remove(PROPERTY_VALUE);
        m_value = (wert != null) ? checkProperty(PROPERTY_VALUE, null, (DataList<AgeGroup>) wert) : new DataList<AgeGroup>();
    }

    @Override
    public boolean strictEquals(Object other) {
        if (this == other)
            return true;
        if (other == null || !(other instanceof AgeGroupFeatureValue))
            return false;
        return attributesEquals((AgeGroupFeatureValue) other, true);
    }

    @Override
    public boolean looseEquals(Object other) {
        if (this == other)
            return true;
        if (other == null || !(other instanceof AgeGroupFeatureValue))
            return false;
        return attributesEquals((AgeGroupFeatureValue) other, false);
    }

    protected boolean attributesEquals(AgeGroupFeatureValue other, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_value, other.m_value, strict)) {
            return false;
        }
        return super.attributesEquals(other, strict);
    }

    /**
     * Returns the live list, not a copy, so edits made through it change this object.
     */
    public DataList<AgeGroup> getValue() {
        return m_value;
    }

    @Override
    protected void observingChanged(boolean startObserving) {
        checkForObserving(startObserving, PROPERTY_VALUE, m_value);
        super.observingChanged(startObserving);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        // The list is written unconditionally, even when it has no elements.
        serializer.serializeValue(PROPERTY_VALUE, m_value);
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        serializer.serializeValue("@type", "n4.metacompany.resources.features.AgeGroupFeatureValue");
        serializeToNFON(serializer);
    }

    /**
     * Initializes property default values.
     */
    private final void _setupPropertyDefaults() {
    }
}
