/*
 * Wraps a single nullable Boolean as a feature value that can be built directly, from a property
 * map or as a copy, and can be compared and written to NFON. Each construction path leaves m_value
 * null unless a non-null input arrives. The equality methods and serializeToNFON each handle
 * m_value first and then hand over to AbstractFeatureValue for the inherited attributes. toNFON
 * writes a type tag before those fields.
 */
package com.n4.framework.graph.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Holds any value of type boolean.
 * It support serialization via NFON.
 * It support equality checks.
 */
public class BooleanFeatureValue extends AbstractFeatureValue
        implements SupportsNFON
{

    private static final long serialVersionUID = 20170711183718354L;

    /**
     * Key used both to read the map constructor's input and to name the serialized field, so
     * reading and writing stay symmetric.
     */
    protected final static String PROPERTY_VALUE = "value";

    @NFON_READ
    private Boolean m_value;


    /**
     * Do not use this constructor!
     * Only for internal use.
     **/
    public BooleanFeatureValue()
    {

    }

    public BooleanFeatureValue(final Boolean value)
    {
        if (value != null)
        {
            // m_value is still null here, so checkProperty sees the field's unset state as the old
            // value.
            this.m_value = checkProperty(PROPERTY_VALUE, m_value, value);
        }
    }

    protected BooleanFeatureValue(final BooleanFeatureValue source, final int copyMode)
    {
        super(source, copyMode);

        // The Boolean reference is shared with the source as is; no clone is made, whatever
        // copyMode says.
        m_value = source.m_value;
    }

    @Override
    protected N4Object _createClone(final int copyMode)
    {
        return new BooleanFeatureValue(this, copyMode);
    }

    public BooleanFeatureValue(final Map<String, Object> properties)
    {
        super(properties);
        // An empty map leaves m_value null and skips the lookup.
        if (properties.isEmpty())
        {
            return;
        }

        Object value;

        // remove, not get, consumes the key from the caller's map after the superclass constructor
        // has already seen it; a non-Boolean value fails the cast below with ClassCastException.
        value = properties.remove(PROPERTY_VALUE);
        if (value != null)
        {
            m_value = checkProperty(PROPERTY_VALUE, null, (Boolean)value);
        }

    }

    @Override
    public boolean strictEquals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        // instanceof also admits subclasses, and the comparison then runs on the other object's
        // Boolean field.
        if (obj != null && obj instanceof BooleanFeatureValue)
        {
            return attributesEquals((BooleanFeatureValue)obj, true);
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

        if (obj != null && obj instanceof BooleanFeatureValue)
        {
            return attributesEquals((BooleanFeatureValue)obj, false);
        }

        return false;
    }

    /**
     * Returns false at the first differing m_value under the given strictness; only when the
     * values match are the inherited attributes compared.
     */
    protected boolean attributesEquals(final BooleanFeatureValue other, final boolean strict)
    {
        if (!CompareHelper.strictOrLooseEquals(m_value, other.m_value, strict))
        {
            return false;
        }

        return super.attributesEquals(other, strict);

    }

    /**
     * Set the boolean value for this instance.
     *
     * @param value The boolean to store.
     */
    public void setValue(final Boolean value)
    {
        checkImmutable();
        // checkImmutable runs before the storing lambda can be reached, so the field is written
        // only through checkAndSetChangedValue.
        checkAndSetChangedValue(PROPERTY_VALUE, m_value, value, (v) -> {m_value = v;});
    }

    /**
     * Get the stored boolean value.
     *
     * @return The boolean value set for this instance.
     */
    public Boolean getValue()
    {
        return m_value;
    }

    @Override
    protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException
    {
        // A null value writes no field at all.
        if (m_value != null)
        {
            serializer.serializeValue(PROPERTY_VALUE, m_value);
        }

        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(final NFONSerializerAPI serializer) throws IOException
    {
        // The type tag is written before any field.
        serializer.serializeValue("@type",
                "n4.graph.features.BooleanFeatureValue");
        serializeToNFON(serializer);
    }

}
