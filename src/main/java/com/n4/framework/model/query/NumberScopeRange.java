/*
 * Concrete numeric range for scope filters: the constructors hand their bounds, and optionally a
 * RangeSpecifier, to initRange. createRange is overridden so ranges built through that hook are
 * NumberScopeRange instances too.
 */
package com.n4.framework.model.query;

import com.n4.framework.lang.Range;
import com.n4.framework.lang.RangeSpecifier;

public class NumberScopeRange<NUMERIC_TYPE> extends NumberScopeRange_gen<NUMERIC_TYPE>
{
    private static final long serialVersionUID = -3511145622417667084L;

    public NumberScopeRange()
    {
    }

    public NumberScopeRange(NUMERIC_TYPE low, NUMERIC_TYPE high)
    {
        this.initRange(low, high);
    }

    public NumberScopeRange(NUMERIC_TYPE low, NUMERIC_TYPE high, RangeSpecifier rangeSpecifier)
    {
        this.initRange(low, high, rangeSpecifier);
    }

    @Override
    protected Range<NUMERIC_TYPE> createRange(NUMERIC_TYPE min, NUMERIC_TYPE max, RangeSpecifier specifier)
    {
        return new NumberScopeRange<NUMERIC_TYPE>(min, max, specifier);
    }
}
