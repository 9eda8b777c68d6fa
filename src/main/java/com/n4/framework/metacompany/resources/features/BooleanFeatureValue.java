/*
 * Holds an optional Boolean feature value with three states (null, true or false) and supports
 * construction, cloning, strict and loose comparison, a change-checked setter, and NFON
 * serialization that omits the value when it is null.
 */
package com.n4.framework.metacompany.resources.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class BooleanFeatureValue extends FeatureValue implements SupportsNFON {
    protected static final String PROPERTY_VALUE = "value";

    private static final long serialVersionUID = 20170622175524072L;

    @NFON_READ
    private Boolean m_value;

    public BooleanFeatureValue() {
    }

    /**
     * A null argument skips checkProperty and leaves the value unset, so new
     * BooleanFeatureValue(null) ends up like the no-arg constructor.
     */
    public BooleanFeatureValue(final Boolean value) {
        if (value != null) {
            m_value = checkProperty(PROPERTY_VALUE, m_value, value);
        }
    }

    protected BooleanFeatureValue(final BooleanFeatureValue other, final int cloneModifier) {
        super(other, cloneModifier);
        // Boolean is immutable, so copying the reference is enough.
        m_value = other.m_value;
    }

    @Override
    protected N4Object _createClone(final int cloneModifier) {
        return new BooleanFeatureValue(this, cloneModifier);
    }

    /**
     * Consumes the "value" key from the caller's map; a non-Boolean value throws
     * ClassCastException, and a missing or null entry leaves m_value null.
     */
    @SuppressWarnings("unchecked")
    public BooleanFeatureValue(final Map<String, Object> properties) {
        super(properties);
        if (properties.isEmpty()) {
            return;
        }
        Object wert;
        wert = properties.remove(PROPERTY_VALUE);
        if (wert != null) {
            m_value = checkProperty(PROPERTY_VALUE, null, (Boolean) wert);
        }
    }

    @Override
    public boolean strictEquals(Object other) {
        if (this == other)
            return true;
        if (other == null || !(other instanceof BooleanFeatureValue))
            return false;
        return attributesEquals((BooleanFeatureValue) other, true);
    }

    @Override
    public boolean looseEquals(Object other) {
        if (this == other)
            return true;
        if (other == null || !(other instanceof BooleanFeatureValue))
            return false;
        return attributesEquals((BooleanFeatureValue) other, false);
    }

    /**
     * Compares the value first and only then the base attributes, returning false at the first
     * mismatch.
     */
    protected boolean attributesEquals(BooleanFeatureValue other, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_value, other.m_value, strict)) {
            return false;
        }
        return super.attributesEquals(other, strict);
    }

    public void setValue(Boolean newValue) {
        // checkImmutable runs before the change helper, which receives the old value, the new one
        // and a lambda that performs the write.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_VALUE, m_value, newValue, value -> m_value = value);
    }

    public Boolean getValue() {
        return m_value;
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        // A null value produces no "value" entry at all, which keeps it distinct from an explicit
        // false.
        if (m_value != null) {
            serializer.serializeValue(PROPERTY_VALUE, m_value);
        }
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        serializer.serializeValue("@type", "n4.metacompany.resources.features.BooleanFeatureValue");
        serializeToNFON(serializer);
    }

}
