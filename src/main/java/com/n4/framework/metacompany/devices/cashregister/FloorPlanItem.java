/*
 * Gives each floor plan item one optional grid geometry and connects it to the data object support
 * for construction, equality, observation, guarded setting and NFON output. The constructors take
 * no argument, a geometry, a clone source or a property map. attributesEquals, observingChanged
 * and serializeToNFON each handle geometry and then pass on to SimpleDataObject. Concrete
 * subclasses add _createClone and toNFON and chain into these methods.
 */
package com.n4.framework.metacompany.devices.cashregister;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.ui.data.pixelgrid.PixelGridItemGeometry;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Abstract base class for floor plan items. FloorPlanItems can be placed on FloorPlanTabs and
 * have a geometry within the grid of a FloorPlanTab.
 */
@SuppressWarnings("CollectionsContainingModifiableInstances")
public abstract class FloorPlanItem
    extends SimpleDataObject
    implements SupportsNFON
{
    /**
     * Key passed to checkProperty, checkAndSetChangedValue and checkForObserving. The map
     * constructor and serializeToNFON use the literal "geometry" instead, so renaming this
     * constant alone leaves those keys unchanged.
     */
    @SuppressWarnings("UnusedDeclaration")
    protected static final String PROPERTY_GEOMETRY = "geometry";

    private static final long serialVersionUID = 20180327151024244L;

    @NFON_READ
    private PixelGridItemGeometry m_geometry;

    /**
     * Creates a new FloorPlanItem.
     */
    public FloorPlanItem()
    {

    }

    /**
     * Creates a new FloorPlanItem with geometry.
     *
     * @param geometry sets {@link #getGeometry() geometry}
     */
    public FloorPlanItem(final PixelGridItemGeometry geometry)
    {
        super();
        // A null geometry is skipped, so the field stays null and serializeToNFON later omits it.
        if (geometry != null) {
            m_geometry = checkProperty(PROPERTY_GEOMETRY, m_geometry, geometry);
        }
    }

    /**
     * Clone constructor.
     */
    protected FloorPlanItem(final FloorPlanItem src, final int cloneDepth)
    {
        super(src, cloneDepth);
        // The geometry is copied with cloneCopy at the requested depth and checked against a
        // previous value of null, since the new object has none yet.
        m_geometry = checkProperty(
            PROPERTY_GEOMETRY, null, N4Object.cloneCopy(src.m_geometry, cloneDepth));
    }

    /**
     * Creates a new FloorPlanItem from the given property map.
     */
    public FloorPlanItem(final Map<String, Object> initMap)
    {
        super(initMap);
        if (initMap.isEmpty()) {
            return;
        }

        Object valObj;

        // remove both reads and consumes the key. A value that is not a PixelGridItemGeometry
        // fails the cast with a ClassCastException.
        valObj = initMap.remove("geometry");
        if (valObj != null) {
            m_geometry = checkProperty(PROPERTY_GEOMETRY, null, (PixelGridItemGeometry) valObj);
        }
    }

    @Override
    public boolean strictEquals(final Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof FloorPlanItem)) {
            return false;
        }
        return attributesEquals((FloorPlanItem) obj, true);
    }

    @Override
    public boolean looseEquals(final Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof FloorPlanItem)) {
            return false;
        }
        return attributesEquals((FloorPlanItem) obj, false);
    }

    protected boolean attributesEquals(final FloorPlanItem obj, final boolean strict)
    {
        // Geometry is compared first, and a mismatch returns false before any superclass attribute
        // is checked.
        if (!CompareHelper.strictOrLooseEquals(m_geometry, obj.m_geometry, strict)) {
            return false;
        }
        return super.attributesEquals(obj, strict);
    }

    @Override
    protected void observingChanged(final boolean start)
    {
        checkForObserving(start, PROPERTY_GEOMETRY, m_geometry);

        super.observingChanged(start);
    }

    public void setGeometry(final PixelGridItemGeometry geometry)
    {
        // The immutability check runs before the old and new values reach checkAndSetChangedValue,
        // which gets the lambda as its way to store the new geometry.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_GEOMETRY, m_geometry, geometry, value -> m_geometry = value);
    }

    /**
     * @return geometry of the FloorPlanItem, defining position and size within the grid of a FloorPlanTab
     */
    public PixelGridItemGeometry getGeometry()
    {
        return m_geometry;
    }

    @Override
    protected void serializeToNFON(final NFONSerializerAPI api)
        throws IOException
    {
        if (m_geometry != null) {
            api.serializeValue("geometry", m_geometry);
        }
        super.serializeToNFON(api);
    }

}
