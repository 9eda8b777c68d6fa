/*
 * Base value type for features that adds no properties of its own: it forwards cloning, map
 * construction and NFON serialization to SimpleDataObject, and each of its two equality methods is
 * an instanceof test followed by the superclass attribute comparison.
 */
package com.n4.framework.graph.features;

import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public abstract class AbstractFeatureValue extends SimpleDataObject implements SupportsNFON
{

    private static final long serialVersionUID = 20170223154952822L;


    public AbstractFeatureValue()
    {
    }


    protected AbstractFeatureValue(AbstractFeatureValue other, int cloneKind)
    {
        super(other, cloneKind);
    }


    public AbstractFeatureValue(Map<String, Object> map)
    {
        super(map);
    }


    @Override
    public boolean strictEquals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        // Accepts any AbstractFeatureValue subclass; the false flag passed to attributesEquals is
        // the only difference from strictEquals.
        if ((other == null) || !(other instanceof AbstractFeatureValue))
        {
            return false;
        }

        AbstractFeatureValue afv = (AbstractFeatureValue) other;
        return attributesEquals(afv, true);
    }


    @Override
    public boolean looseEquals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if ((other == null) || !(other instanceof AbstractFeatureValue))
        {
            return false;
        }

        AbstractFeatureValue afv = (AbstractFeatureValue) other;
        return attributesEquals(afv, false);
    }


    protected boolean attributesEquals(AbstractFeatureValue other, boolean strict)
    {
        // Adds no comparison of its own and returns the superclass result unchanged.
        return super.attributesEquals(other, strict);
    }


    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
    {
        super.serializeToNFON(serializer);
    }

}
