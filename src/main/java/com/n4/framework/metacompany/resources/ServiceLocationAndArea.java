/*
 * Pairs a reference to a service location with a reference to a service area, as an identifiable
 * data object that can be cloned, compared, serialized and turned into display info and typed
 * references. The setters call checkImmutable and checkAndSetChangedValue, and the two value
 * constructors pass their values through checkProperty, so those writes go through the base class
 * rather than plain assignment. serializeToNFON writes area and location under the same keys the
 * map constructor reads, then the base properties; toNFON puts the type tag before them.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

public class ServiceLocationAndArea extends IdentifiableDataObject implements SupportsNFON
{

    /**
     * These keys are shared by the map constructor, the setters and serializeToNFON, so changing
     * one changes all three together.
     */
    protected static final String PROPERTY_AREA = "area";
    protected static final String PROPERTY_LOCATION = "location";

    private static final long serialVersionUID = 20170629125224811L;

    @NFON_READ
    private IDORef<ServiceLocation, ServiceArea> m_area;

    @NFON_READ
    private PDORef<ServiceLocation> m_location;

    public ServiceLocationAndArea()
    {
        // Do nothing by default
    }

    public ServiceLocationAndArea(PDORef<ServiceLocation> locationRef)
    {
        // A null locationRef leaves location unset; otherwise checkProperty gets the current
        // value, still null at this point in construction.
        if (locationRef != null)
        {
            this.m_location = checkProperty(PROPERTY_LOCATION, this.m_location, locationRef);
        }
    }

    protected ServiceLocationAndArea(ServiceLocationAndArea _copyFrom, int _copyDepth)
    {
        super(_copyFrom, _copyDepth);
        // Copies the two references as they are, so the copy and its source share the same
        // reference objects.
        this.m_area = _copyFrom.m_area;
        this.m_location = _copyFrom.m_location;
    }

    /** {@inheritDoc} */
    @Override
    protected N4Object _createClone(int _copyDepth)
    {
        // Cloning goes through the copy constructor, which passes the depth on to the superclass.
        return new ServiceLocationAndArea(this, _copyDepth);
    }

    public ServiceLocationAndArea(Map<String, Object> attrs)
    {
        super(attrs);
        // An empty map leaves both references null.
        if (attrs.isEmpty())
        {
            return;
        }

        Object propValue = attrs.remove(PROPERTY_AREA);
        if (propValue != null)
        {
            // The old value passed is null because the field has not been set yet; the cast of the
            // map value is unchecked.
            this.m_area = checkProperty(PROPERTY_AREA, null, (IDORef<ServiceLocation, ServiceArea>) propValue);
        }
        propValue = attrs.remove(PROPERTY_LOCATION);
        if (propValue != null)
        {
            this.m_location = checkProperty(PROPERTY_LOCATION, null, (PDORef<ServiceLocation>) propValue);
        }
    }

    /** {@inheritDoc} */
    @Override
    public boolean strictEquals(final Object _other)
    {
        if (this == _other)
        {
            return true;
        }
        // Anything that is not a ServiceLocationAndArea, including null, is unequal; subclass
        // instances pass the instanceof test.
        if (_other == null || !(_other instanceof ServiceLocationAndArea))
        {
            return false;
        }
        return attributesEquals((ServiceLocationAndArea) _other, true);
    }

    /**
     * Compares the attributes of this instance with those of the other one, strictly or loosely.
     */
    protected boolean attributesEquals(final ServiceLocationAndArea _other, boolean _strict)
    {
        // Area is compared first, then location, then the base attributes; the first mismatch
        // returns false.
        if (!CompareHelper.strictOrLooseEquals(this.m_area, _other.m_area, _strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_location, _other.m_location, _strict))
        {
            return false;
        }

        return super.attributesEquals(_other, _strict);
    }

    public void setArea(IDORef<ServiceLocation, ServiceArea> p_value)
    {
        checkImmutable();
        // checkImmutable is called before any value is checked or stored.
        checkAndSetChangedValue(PROPERTY_AREA, this.m_area, p_value, v -> this.m_area = v);
    }

    public IDORef<ServiceLocation, ServiceArea> getArea()
    {
        return this.m_area;
    }

    public void setLocation(PDORef<ServiceLocation> p_value)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_LOCATION, this.m_location, p_value, v -> this.m_location = v);
    }

    public PDORef<ServiceLocation> getLocation()
    {
        return this.m_location;
    }

    /**
     * {@inheritDoc}
     *
     * Create instance of type DisplayInfo by extracting the corresponding data from this DataObject instance.
     *
     * @return the created DisplayInfo instance
     */
    @Override
    protected DisplayInfo _createDisplayInfo()
    {
        // Display info comes from the named transformation applied to this instance, not from
        // fields copied here.
        return (DisplayInfo) JSONTransformator.transformWithName(
            "com.n4.framework.metacompany.resources.ServiceLocationAndArea##DisplayInfo", this, true, null);
    }

    /**
     * Returns a reference to this instance.
     *
     * @param _reduced true to create the reference without display infos
     *
     * @return the reference
     */
    @Override
    public IDORef<? extends PersistableDataObject, ServiceLocationAndArea> getDOReference(boolean _reduced)
    {
        return _getDOReference(ServiceLocationAndAreaDORef.class, _reduced);
    }

    /**
     * Returns a typed reference to this instance.
     *
     * @param _reduced true to create the reference without display infos
     *
     * @return the reference
     */
    public ServiceLocationAndAreaDORef getServiceLocationAndAreaDOReference(boolean _reduced)
    {
        // The cast matches the class passed to _getDOReference; getDOReference returns the same
        // kind of reference under a wider type.
        return (ServiceLocationAndAreaDORef) _getDOReference(ServiceLocationAndAreaDORef.class, _reduced);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
    {
        IDORef<ServiceLocation, ServiceArea> area = m_area;
        if (area != null)
        {
            serializer.serializeValue(PROPERTY_AREA, area);
        }
        PDORef<ServiceLocation> location = m_location;
        if (location != null)
        {
            serializer.serializeValue(PROPERTY_LOCATION, location);
        }
        // Base properties are written after area and location.
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException
    {
        // The type tag is written before every property.
        serializer.serializeValue("@type", "n4.metacompany.resources.ServiceLocationAndArea");
        serializeToNFON(serializer);
    }

    @Override
    protected String getTypeShortName()
    {
        // A fixed short name, not derived from the class name.
        return "resources_locationandarea";
    }

}
