/*
 * Holds a Color feature value together with an optional supplier name, and supports construction,
 * cloning, strict and loose comparison, change-checked setters, observation and NFON
 * serialization. Only the Color takes part in observingChanged and is copied through cloneCopy on
 * clone. The supplier name is a plain String whose reference is shared between copies.
 */
package com.n4.framework.metacompany.resources.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Color;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class ColorFeatureValue extends FeatureValue implements SupportsNFON {
    protected static final String PROPERTY_SUPPLIERNAME = "supplierName";

    protected static final String PROPERTY_VALUE = "value";

    private static final long serialVersionUID = 20170622175524074L;

    @NFON_READ
    private String m_supplierName;

    @NFON_READ
    private Color m_value;

    public ColorFeatureValue() {
    }

    /**
     * Sets only the Color; a null argument skips checkProperty, and the supplier name stays null
     * either way.
     */
    public ColorFeatureValue(final Color value) {
        if (value != null) {
            m_value = checkProperty(PROPERTY_VALUE, m_value, value);
        }
    }

    protected ColorFeatureValue(final ColorFeatureValue other, final int cloneModifier) {
        super(other, cloneModifier);
        // The String reference is shared, while the Color goes through cloneCopy with the same
        // cloneModifier and then checkProperty with a null old value.
        m_supplierName = other.m_supplierName;
        m_value = checkProperty(PROPERTY_VALUE, null, N4Object.cloneCopy(other.m_value, cloneModifier));
    }

    @Override
    protected N4Object _createClone(final int cloneModifier) {
        return new ColorFeatureValue(this, cloneModifier);
    }

    /**
     * Removes supplierName and then value from the caller's map; wrong types throw
     * ClassCastException at the casts, and absent or null keys leave the fields null.
     */
    @SuppressWarnings("unchecked")
    public ColorFeatureValue(final Map<String, Object> properties) {
        super(properties);
        if (properties.isEmpty()) {
            return;
        }
        Object wert;
        wert = properties.remove(PROPERTY_SUPPLIERNAME);
        if (wert != null) {
            m_supplierName = checkProperty(PROPERTY_SUPPLIERNAME, null, (String) wert);
        }
        wert = properties.remove(PROPERTY_VALUE);
        if (wert != null) {
            m_value = checkProperty(PROPERTY_VALUE, null, (Color) wert);
        }
    }

    @Override
    public boolean strictEquals(Object other) {
        if (this == other)
            return true;
        if (other == null || !(other instanceof ColorFeatureValue))
            return false;
        return attributesEquals((ColorFeatureValue) other, true);
    }

    @Override
    public boolean looseEquals(Object other) {
        if (this == other)
            return true;
        if (other == null || !(other instanceof ColorFeatureValue))
            return false;
        return attributesEquals((ColorFeatureValue) other, false);
    }

    /**
     * Supplier name is compared before the Color, and both must match before the base attributes
     * are consulted.
     */
    protected boolean attributesEquals(ColorFeatureValue other, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_supplierName, other.m_supplierName, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_value, other.m_value, strict)) {
            return false;
        }
        return super.attributesEquals(other, strict);
    }

    public void setSupplierName(String newSupplierName) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SUPPLIERNAME, m_supplierName, newSupplierName, value -> m_supplierName = value);
    }

    public String getSupplierName() {
        return m_supplierName;
    }

    public void setValue(Color newValue) {
        // Same pattern as setSupplierName: checkImmutable first, then the helper decides whether
        // the lambda writes m_value.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_VALUE, m_value, newValue, value -> m_value = value);
    }

    public Color getValue() {
        return m_value;
    }

    @Override
    protected void observingChanged(boolean startObserving) {
        // supplierName is not registered here; only the Color is handed to checkForObserving under
        // the "value" key.
        checkForObserving(startObserving, PROPERTY_VALUE, m_value);
        super.observingChanged(startObserving);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        // Output order is supplierName, value, then the base fields; each null field is omitted,
        // so an object with only a Color writes no supplierName key.
        if (m_supplierName != null) {
            serializer.serializeValue(PROPERTY_SUPPLIERNAME, m_supplierName);
        }
        if (m_value != null) {
            serializer.serializeValue(PROPERTY_VALUE, m_value);
        }
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        // The "@type" tag is written before serializeToNFON so it precedes all properties.
        serializer.serializeValue("@type", "n4.metacompany.resources.features.ColorFeatureValue");
        serializeToNFON(serializer);
    }

}
