/*
 * Abstract common base for feature value definitions that adds no fields over SimpleDataObject.
 * Its equality methods accept any FeatureValueDefinition and compare only inherited attributes,
 * and serializeToNFON writes only the inherited fields. Subclasses such as
 * ComplexFeatureValueDefinition narrow the instanceof check, compare their own fields first and
 * then call attributesEquals and serializeToNFON here.
 */
package com.n4.framework.graph.features;

import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Base class for the value definition of a feature.
 * <p>
 *     This stub can be derived by concrete implementations like
 *     {@link BooleanFeatureValueDefinition} or {@link ComplexFeatureValueDefinition}.
 * </p>
 */
public abstract class FeatureValueDefinition extends SimpleDataObject
        implements SupportsNFON
{

    private static final long serialVersionUID = 20170223154952827L;


    /**
     * Do not use this constructor!
     * Only for internal use.
     **/
    public FeatureValueDefinition()
    {

    }


    /**
     * Copies only the inherited state under copyMode.
     */
    protected FeatureValueDefinition(final FeatureValueDefinition source, final int copyMode)
    {
        super(source, copyMode);

    }

    public FeatureValueDefinition(final Map<String, Object> properties)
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

        // Any subclass instance is accepted here; narrowing to a concrete type is done by the
        // subclass overrides.
        if (obj != null && obj instanceof FeatureValueDefinition)
        {
            return attributesEquals((FeatureValueDefinition)obj, true);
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

        if (obj != null && obj instanceof FeatureValueDefinition)
        {
            return attributesEquals((FeatureValueDefinition)obj, false);
        }

        return false;
    }

    /**
     * Adds nothing to the comparison; subclasses reach SimpleDataObject through this method.
     */
    protected boolean attributesEquals(final FeatureValueDefinition other, final boolean strict)
    {

        return super.attributesEquals(other, strict);

    }

    @Override
    protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException
    {

        super.serializeToNFON(serializer);
    }

}
