/*
 * Adds NFON support and strict or loose equality to NumberRange for scope ranges, without
 * declaring any fields. Both equality checks accept only NumberScopeRange instances, then defer to
 * the inherited attribute comparison with the matching strict flag.
 */
package com.n4.framework.model.query;

import com.n4.framework.lang.NumberRange;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Implementation of a range based on numeric values used for the scope filter definition.
 *
 */
public abstract class NumberScopeRange_gen<NUMERIC_TYPE> extends NumberRange<NUMERIC_TYPE>
        implements SupportsNFON
{
    private static final long serialVersionUID = 20181127134926035L;

    public NumberScopeRange_gen()
    {
    }

    public NumberScopeRange_gen(Map<String, Object> propertyValues)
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
        else if ((obj != null) && (obj instanceof NumberScopeRange))
        {
            // Any other NumberScopeRange_gen subclass never reaches this line, so it is unequal
            // even with the same bounds unless it is this very object.
            return this.attributesEquals((NumberScopeRange_gen<?>) obj, true);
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
        else if ((obj != null) && (obj instanceof NumberScopeRange))
        {
            return this.attributesEquals((NumberScopeRange_gen<?>) obj, false);
        }
        return false;
    }

    /**
     * No fields are declared here, so the result is exactly the parent's comparison at the given
     * strictness.
     */
    protected boolean attributesEquals(NumberScopeRange_gen<?> that, boolean strict)
    {

        return super.attributesEquals(that, strict);

    }

    protected void serializeToNFON(NFONSerializerAPI api) throws IOException
    {
        super.serializeToNFON(api);
    }
}
