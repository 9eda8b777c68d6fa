/*
 * Layers NFON support and strict or loose equality over ObjectRange for scope ranges of Orderable
 * values. It declares no fields, so once the type check passes, equality and serialization both
 * come down to the ObjectRange implementation.
 */
package com.n4.framework.model.query;

import com.n4.framework.lang.ObjectRange;
import com.n4.framework.lang.Orderable;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Implementation of a range based on orderable objects used for the scope filter definition.
 *
 */
public abstract class ObjectScopeRange_gen<OBJECT_TYPE extends Orderable<OBJECT_TYPE>> extends ObjectRange<OBJECT_TYPE>
        implements SupportsNFON
{
    private static final long serialVersionUID = 20181127134926037L;

    public ObjectScopeRange_gen()
    {
    }

    public ObjectScopeRange_gen(Map<String, Object> propertyValues)
    {
        super(propertyValues);
    }

    @Override
    public boolean strictEquals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        else if ((obj != null) && (obj instanceof ObjectScopeRange))
        {
            // Only ObjectScopeRange instances get here; another ObjectScopeRange_gen subclass
            // compares unequal unless it is this same object.
            return this.attributesEquals((ObjectScopeRange_gen<?>) obj, true);
        }
        return false;
    }

    @Override
    public boolean looseEquals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        else if ((obj != null) && (obj instanceof ObjectScopeRange))
        {
            return this.attributesEquals((ObjectScopeRange_gen<?>) obj, false);
        }
        return false;
    }

    /**
     * The strict flag is passed through unchanged.
     */
    protected boolean attributesEquals(ObjectScopeRange_gen<?> that, boolean strict)
    {

        return super.attributesEquals(that, strict);

    }

    /**
     * Writes nothing of its own; every property comes from ObjectRange.
     */
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException
    {
        super.serializeToNFON(api);
    }
}
