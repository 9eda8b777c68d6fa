package com.n4.framework.metacompany.devices.cashregister;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * FloorPlanTabDORef is a strongly typed DORef and can be used to hold references to instances
 * of FloorPlanTab type.
 */
public class FloorPlanTabDORef
    extends IDORef<PersistableDataObject, FloorPlanTab>
{
    private static final long serialVersionUID = 20180327151024251L;

    /**
     * Creates a new {@link FloorPlanTabDORef}.
     */
    public FloorPlanTabDORef()
    {
        super();
    }

    /**
     * Creates a new {@link FloorPlanTabDORef}.
     *
     * @param doc object for creating this ref
     * @param di {@link DisplayInfo} or {@code null}
     * @param diAlt {@link DisplayInfo} or {@code null}
     * @param uri {@link N4URI} of the DO for the reference
     */
    public FloorPlanTabDORef(
        final FloorPlanTab doc, final DisplayInfo di, final DisplayInfo diAlt, final N4URI uri)
    {
        // di and diAlt may each be null. The referenced tab is passed to the base reference
        // together with its URI.
        super(doc, di, diAlt, uri);
    }

    /**
     * Clone constructor.
     *
     * @param src The source instance from which the clone is created.
     * @param cloneDepth Specifies how deep the cloning should be done.
     */
    protected FloorPlanTabDORef(final FloorPlanTabDORef src, final int cloneDepth)
    {
        super(src, cloneDepth);
    }

    @Override
    public FloorPlanTabDisplayInfo getDisplayInfo()
    {
        // The cast assumes that any display info held by this reference is a
        // FloorPlanTabDisplayInfo. A null display info passes through as null.
        return (FloorPlanTabDisplayInfo) super.getDisplayInfo();
    }

    @Override
    protected DORef<FloorPlanTab> _createClone(final int cloneDepth)
    {
        // The clone is created as this class, so copies keep the strongly typed getDisplayInfo.
        return new FloorPlanTabDORef(this, cloneDepth);
    }

}
