/*
 * Concrete floor plan item that adds an optional reference to a TimeBasedResource beside the
 * inherited geometry. The constructors let FloorPlanItem set up the geometry before the reference
 * is read. attributesEquals and serializeToNFON handle the reference first and then defer to the
 * superclass. _createClone and toNFON make the type clonable and writable under its own @type
 * name.
 */
package com.n4.framework.metacompany.devices.cashregister;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.resources.TimeBasedResource;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.ui.data.pixelgrid.PixelGridItemGeometry;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * FloorPlanResourceItem refers to a TimeBasedResource. The FloorPlanResourceItem refers to the
 * TimeBasedResource through a reference and adds geometry for position and size within the grid of a
 * FloorPlanTab.
 */
public class FloorPlanResourceItem
    extends FloorPlanItem
    implements SupportsNFON
{
    @SuppressWarnings("UnusedDeclaration")
    protected static final String PROPERTY_RESOURCEREF = "resourceRef";

    private static final long serialVersionUID = 20180406233423683L;

    @NFON_READ
    private PDORef<TimeBasedResource> m_resourceRef;

    /**
     * Creates a new FloorPlanResourceItem.
     */
    public FloorPlanResourceItem()
    {
        super();
    }

    /**
     * Creates a new FloorPlanResourceItem with geometry.
     *
     * @param geometry sets {@link #getGeometry() geometry}
     */
    public FloorPlanResourceItem(final PixelGridItemGeometry geometry)
    {
        super(geometry);
    }

    /**
     * Clone constructor.
     */
    protected FloorPlanResourceItem(final FloorPlanResourceItem src, final int cloneDepth)
    {
        super(src, cloneDepth);
        // The reference is assigned, not cloned, so source and clone share the same PDORef
        // instance whatever the cloneDepth.
        m_resourceRef = src.m_resourceRef;
    }

    @Override
    protected N4Object _createClone(final int cloneDepth)
    {
        // Returns an object built by the clone constructor, so clones keep this concrete type.
        return new FloorPlanResourceItem(this, cloneDepth);
    }

    /**
     * Creates a new FloorPlanResourceItem from the given property map.
     */
    public FloorPlanResourceItem(final Map<String, Object> initMap)
    {
        super(initMap);
        // FloorPlanItem's constructor has already removed "geometry". A map holding only geometry
        // g is therefore empty here, and the method returns without looking for "resourceRef".
        if (initMap.isEmpty()) {
            return;
        }

        Object valObj;

        valObj = initMap.remove("resourceRef");
        // The cast is unchecked because of erasure: a PDORef of any element type passes, while a
        // value that is not a PDORef throws a ClassCastException.
        if (valObj != null) {
            //noinspection unchecked
            m_resourceRef =
                checkProperty(PROPERTY_RESOURCEREF, null, (PDORef<TimeBasedResource>) valObj);
        }
    }

    @Override
    public boolean strictEquals(final Object obj)
    {
        if (this == obj) {
            return true;
        }
        // The instanceof test uses this subclass, so an item that is not a FloorPlanResourceItem
        // is never equal to this one.
        if (obj == null || !(obj instanceof FloorPlanResourceItem)) {
            return false;
        }
        return attributesEquals((FloorPlanResourceItem) obj, true);
    }

    @Override
    public boolean looseEquals(final Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof FloorPlanResourceItem)) {
            return false;
        }
        return attributesEquals((FloorPlanResourceItem) obj, false);
    }

    protected boolean attributesEquals(final FloorPlanResourceItem obj, final boolean strict)
    {
        // This overload takes the subclass type. Its super call resolves to FloorPlanItem's
        // version, which then compares geometry.
        if (!CompareHelper.strictOrLooseEquals(m_resourceRef, obj.m_resourceRef, strict)) {
            return false;
        }
        return super.attributesEquals(obj, strict);
    }

    public void setResourceRef(final PDORef<TimeBasedResource> resourceRef)
    {
        // Same guard-then-set order as setGeometry, with the lambda storing the new reference.
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_RESOURCEREF, m_resourceRef, resourceRef, value -> m_resourceRef = value);
    }

    /**
     * @return reference to the TimeBasedResource, that should be shown at the FloorPlanResourceItem's position on
     * the grid of a FloorPlanTab
     */
    public PDORef<TimeBasedResource> getResourceRef()
    {
        return m_resourceRef;
    }

    @Override
    protected void serializeToNFON(final NFONSerializerAPI api)
        throws IOException
    {
        // A null reference is omitted from the output, and then the inherited geometry and base
        // fields are written.
        if (m_resourceRef != null) {
            api.serializeValue("resourceRef", m_resourceRef);
        }
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(final NFONSerializerAPI api)
        throws IOException
    {
        // The type tag is written before any property, and serializeToNFON then adds resourceRef
        // followed by geometry and the superclass fields.
        api.serializeValue("@type", "n4.metacompany.devices.cashregister.FloorPlanResourceItem");
        serializeToNFON(api);
    }

}
