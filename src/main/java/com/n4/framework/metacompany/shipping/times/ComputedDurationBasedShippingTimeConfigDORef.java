package com.n4.framework.metacompany.shipping.times;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Typed persistent reference to a ComputedDurationBasedShippingTimeConfig.
 */
public class ComputedDurationBasedShippingTimeConfigDORef extends PDORef<ComputedDurationBasedShippingTimeConfig>
{
    public ComputedDurationBasedShippingTimeConfigDORef()
    {
        super();
    }

    /**
     * n4UriOrNull may be null, as its name states.
     */
    public ComputedDurationBasedShippingTimeConfigDORef(ComputedDurationBasedShippingTimeConfig target, DisplayInfo displayInfo, N4URI n4UriOrNull)
    {
        super(target, displayInfo, n4UriOrNull);
    }

    /**
     * Clone constructor
     * @param obj is the object to clone
     * @param maxDepth is the maximum recursion depth in the object graph to perform _createClone calls on <code>N4Object</code>
     */
    protected ComputedDurationBasedShippingTimeConfigDORef(ComputedDurationBasedShippingTimeConfigDORef obj, int maxDepth)
    {
        super(obj, maxDepth);
    }

    @Override
    protected DORef<ComputedDurationBasedShippingTimeConfig> _createClone(int maxDepth)
    {
        // Overridden so a cloned reference keeps this subtype instead of the generic DORef.
        return new ComputedDurationBasedShippingTimeConfigDORef(this, maxDepth);
    }

    private static final long serialVersionUID = 20200707164029811L;
}
