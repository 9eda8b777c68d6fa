/*
 * Extends the base feature value definition with one string, valueType, set at construction, from
 * a property map, by copy or through setValueType. Equality checks valueType under the requested
 * strictness before the inherited attributes. NFON output is a type tag, then valueType when
 * non-null, then the base fields.
 */
package com.n4.framework.graph.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class ComplexFeatureValueDefinition extends FeatureValueDefinition
        implements SupportsNFON
{

    private static final long serialVersionUID = 20180829134701205L;
    protected final static String PROPERTY_VALUETYPE = "valueType";

    @NFON_READ
    private String m_valueType;


    /**
     * Do not use this constructor!
     * Only for internal use.
     **/
    public ComplexFeatureValueDefinition()
    {

    }

    public ComplexFeatureValueDefinition(final String valueType)
    {
        if (valueType != null)
        {
            // m_valueType is still null when checkProperty sees it as the old value.
            this.m_valueType = checkProperty(PROPERTY_VALUETYPE, m_valueType, valueType);
        }
    }

    protected ComplexFeatureValueDefinition(final ComplexFeatureValueDefinition source, final int copyMode)
    {
        super(source, copyMode);

        // The String is shared with the source; no copyMode-dependent clone is made.
        m_valueType = source.m_valueType;
    }

    @Override
    protected N4Object _createClone(final int copyMode)
    {
        return new ComplexFeatureValueDefinition(this, copyMode);
    }

    public ComplexFeatureValueDefinition(final Map<String, Object> properties)
    {
        super(properties);
        // An empty map leaves valueType null.
        if (properties.isEmpty())
        {
            return;
        }

        Object value;

        // The key is consumed from the caller's map; a non-String value fails the cast with
        // ClassCastException.
        value = properties.remove(PROPERTY_VALUETYPE);
        if (value != null)
        {
            m_valueType = checkProperty(PROPERTY_VALUETYPE, null, (String)value);
        }

    }

    @Override
    public boolean strictEquals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        if (obj != null && obj instanceof ComplexFeatureValueDefinition)
        {
            return attributesEquals((ComplexFeatureValueDefinition)obj, true);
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

        if (obj != null && obj instanceof ComplexFeatureValueDefinition)
        {
            return attributesEquals((ComplexFeatureValueDefinition)obj, false);
        }

        return false;
    }

    protected boolean attributesEquals(final ComplexFeatureValueDefinition other, final boolean strict)
    {
        // A differing valueType returns false before the inherited attributes are checked.
        if (!CompareHelper.strictOrLooseEquals(m_valueType, other.m_valueType, strict))
        {
            return false;
        }

        return super.attributesEquals(other, strict);

    }

    public void setValueType(final String value)
    {
        checkImmutable();
        // checkImmutable comes first, so the field is written only after that check has returned.
        checkAndSetChangedValue(PROPERTY_VALUETYPE, m_valueType, value, (v) -> {m_valueType = v;});
    }

    public String getValueType()
    {
        return m_valueType;
    }

    @Override
    protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException
    {
        // A null valueType writes nothing, and the map constructor treats the missing key as null.
        if (m_valueType != null)
        {
            serializer.serializeValue(PROPERTY_VALUETYPE, m_valueType);
        }

        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(final NFONSerializerAPI serializer) throws IOException
    {
        // The type tag precedes valueType and the base fields.
        serializer.serializeValue("@type",
                "n4.graph.features.ComplexFeatureValueDefinition");
        serializeToNFON(serializer);
    }

}
