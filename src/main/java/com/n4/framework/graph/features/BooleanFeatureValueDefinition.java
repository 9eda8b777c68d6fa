/*
 * Marks a feature value definition as boolean-typed without adding any fields: every method either
 * forwards to FeatureValueDefinition or narrows the type. Its equality and serialization results
 * therefore depend only on inherited attributes. The class is told apart from other definitions by
 * the instanceof checks in strictEquals and looseEquals and by the type tag toNFON writes.
 */
package com.n4.framework.graph.features;

import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * This clarifies, that the plain definition of a feature type uses a boolean
 * value type.
 * It support serialization via NFON.
 * It support equality checks.
 */
public class BooleanFeatureValueDefinition extends FeatureValueDefinition
        implements SupportsNFON
{

    private static final long serialVersionUID = 20170711183718355L;

    public BooleanFeatureValueDefinition()
    {

    }

    /**
     * Copies only inherited state, since this class declares none of its own.
     */
    protected BooleanFeatureValueDefinition(final BooleanFeatureValueDefinition source, final int copyMode)
    {
        super(source, copyMode);
    }

    @Override
    protected N4Object _createClone(final int copyMode)
    {
        return new BooleanFeatureValueDefinition(this, copyMode);
    }

    public BooleanFeatureValueDefinition(final Map<String, Object> properties)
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

        // Another definition class such as ComplexFeatureValueDefinition fails this check and
        // compares unequal, even with matching inherited attributes.
        if (obj != null && obj instanceof BooleanFeatureValueDefinition)
        {
            return attributesEquals((BooleanFeatureValueDefinition)obj, true);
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

        if (obj != null && obj instanceof BooleanFeatureValueDefinition)
        {
            return attributesEquals((BooleanFeatureValueDefinition)obj, false);
        }

        return false;
    }

    protected boolean attributesEquals(final BooleanFeatureValueDefinition other, final boolean strict)
    {

        return super.attributesEquals(other, strict);

    }

    @Override
    protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException
    {

        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(final NFONSerializerAPI serializer) throws IOException
    {
        // Serialization writes only inherited fields, so this tag is what marks the output as a
        // boolean definition.
        serializer.serializeValue("@type",
                "n4.graph.features.BooleanFeatureValueDefinition");
        serializeToNFON(serializer);
    }

}
