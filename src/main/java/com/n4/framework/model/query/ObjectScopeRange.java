/*
 * Concrete scope-filter range over Orderable values: the constructors pass the bounds, and
 * optionally a RangeSpecifier, to initRange. The createRange override keeps ranges made through
 * that hook ObjectScopeRange instances.
 */
package com.n4.framework.model.query;

import com.n4.framework.lang.Orderable;
import com.n4.framework.lang.Range;
import com.n4.framework.lang.RangeSpecifier;

public class ObjectScopeRange<T extends Orderable<T>> extends ObjectScopeRange_gen<T>
{
    private static final long serialVersionUID = 4275918038924976730L;

    public ObjectScopeRange()
    {
    }

    public ObjectScopeRange(T low, T high)
    {
        this.initRange(low, high);
    }

    public ObjectScopeRange(T low, T high, RangeSpecifier rangeSpecifier)
    {
        this.initRange(low, high, rangeSpecifier);
    }

    @Override
    protected Range<T> createRange(T min, T max, RangeSpecifier specifier)
    {
        return new ObjectScopeRange<T>(min, max, specifier);
    }
}
