/*
 * Abstract base for the payload of a ComplexFeatureValue that adds no fields of its own.
 * Construction, equality and serialization all forward to SimpleDataObject. A concrete subclass
 * has to add its own fields to attributesEquals and serializeToNFON and call up to keep the
 * inherited part.
 */
package com.n4.framework.graph.features;

import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Base class for the data held by a {@link ComplexFeatureValue ComplexFeatureValue}.
 */
public abstract class ComplexFeatureValueData extends SimpleDataObject
        implements SupportsNFON
{

    private static final long serialVersionUID = 20180829134701202L;

    public ComplexFeatureValueData()
    {

    }

    protected ComplexFeatureValueData(final ComplexFeatureValueData source, final int copyMode)
    {
        super(source, copyMode);

    }

    public ComplexFeatureValueData(final Map<String, Object> properties)
    {
        super(properties);

    }

    @Override
    public boolean strictEquals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        // The instanceof check accepts any subclass instance, so telling concrete data types apart
        // is left to overrides.
        if (obj != null && obj instanceof ComplexFeatureValueData)
        {
            return attributesEquals((ComplexFeatureValueData)obj, true);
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

        if (obj != null && obj instanceof ComplexFeatureValueData)
        {
            return attributesEquals((ComplexFeatureValueData)obj, false);
        }

        return false;
    }

    /**
     * Compares only inherited attributes; subclass overrides should chain to this.
     */
    protected boolean attributesEquals(final ComplexFeatureValueData other, final boolean strict)
    {

        return super.attributesEquals(other, strict);

    }

    @Override
    protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException
    {

        // Writes only the inherited fields.
        super.serializeToNFON(serializer);
    }

}
