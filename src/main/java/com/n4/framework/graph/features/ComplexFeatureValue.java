/*
 * Holds one nested ComplexFeatureValueData object as a feature value and keeps it tied to its
 * owner for copying, observation and serialization. Unlike the Boolean value, the data is cloned
 * on copy with the same copyMode, and observingChanged passes the observing state down to it.
 * Equality compares the nested data under the requested strictness before inherited attributes.
 * NFON output writes the type tag, then the data under "value" when present, then the inherited
 * fields.
 */
package com.n4.framework.graph.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Holds a complex feature value.
 * <p>
 * The data itself is provided by {@link ComplexFeatureValueData ComplexFeatureValueData}.
 */
public class ComplexFeatureValue extends AbstractFeatureValue
        implements SupportsNFON
{

    private static final long serialVersionUID = 20180829134701200L;
    protected final static String PROPERTY_VALUE = "value";

    @NFON_READ
    private ComplexFeatureValueData m_value;


    /**
     * Do not use this constructor!
     * Only for internal use.
     **/
    public ComplexFeatureValue()
    {

    }

    public ComplexFeatureValue(final ComplexFeatureValueData value)
    {
        if (value != null)
        {
            // m_value is still null here, so checkProperty sees no previous data.
            m_value = checkProperty(PROPERTY_VALUE, m_value, value);
        }
    }

    protected ComplexFeatureValue(final ComplexFeatureValue source, final int copyMode)
    {
        super(source, copyMode);

        // The nested data is cloned with the caller's copyMode and passed through checkProperty,
        // rather than the reference being shared with the source.
        m_value = checkProperty(PROPERTY_VALUE, null, N4Object.cloneCopy(source.m_value, copyMode));
    }

    @Override
    protected N4Object _createClone(final int copyMode)
    {
        return new ComplexFeatureValue(this, copyMode);
    }

    public ComplexFeatureValue(final Map<String, Object> properties)
    {
        super(properties);
        // An empty map leaves the data null.
        if (properties.isEmpty())
        {
            return;
        }

        Object value;

        // The key is removed from the caller's map; a value that is not ComplexFeatureValueData
        // fails the cast with ClassCastException.
        value = properties.remove(PROPERTY_VALUE);
        if (value != null)
        {
            m_value = checkProperty(PROPERTY_VALUE, null, (ComplexFeatureValueData)value);
        }

    }

    @Override
    public boolean strictEquals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        if (obj != null && obj instanceof ComplexFeatureValue)
        {
            return attributesEquals((ComplexFeatureValue)obj, true);
        }

        return false;
    }

    @Override
    public boolean looseEquals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        if (obj != null && obj instanceof ComplexFeatureValue)
        {
            return attributesEquals((ComplexFeatureValue)obj, false);
        }

        return false;
    }

    protected boolean attributesEquals(final ComplexFeatureValue other, final boolean strict)
    {
        // A mismatch in the nested data returns false before the inherited attributes are
        // compared.
        if (!CompareHelper.strictOrLooseEquals(m_value, other.m_value, strict))
        {
            return false;
        }

        return super.attributesEquals(other, strict);

    }

    /**
     * Set the complex value for this instance.
     *
     * @param value The complex value to store.
     */
    public void setValue(final ComplexFeatureValueData value)
    {
        // The immutability check comes first; checkAndSetChangedValue then gets the old data, the
        // new data and the lambda that stores it.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_VALUE, m_value, value, (v) -> {m_value = v;});
    }

    /**
     * Get the stored complex value.
     *
     * @return The complex value set for this instance.
     */
    public ComplexFeatureValueData getValue()
    {
        return m_value;
    }

    @Override
    protected void observingChanged(final boolean isObserving)
    {
        // checkForObserving gets the new flag together with the nested data and its key before the
        // superclass handles its own state; a null m_value is passed as is.
        checkForObserving(isObserving, PROPERTY_VALUE, m_value);
        super.observingChanged(isObserving);
    }

    @Override
    protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException
    {
        if (m_value != null)
        {
            // Null data is left out of the output; otherwise the nested object is written as the
            // value field.
            serializer.serializeValue(PROPERTY_VALUE, m_value);
        }

        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(final NFONSerializerAPI serializer) throws IOException
    {
        serializer.serializeValue("@type",
                "n4.graph.features.ComplexFeatureValue");
        serializeToNFON(serializer);
    }

}
