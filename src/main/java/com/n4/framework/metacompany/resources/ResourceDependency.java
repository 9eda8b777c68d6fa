/*
 * Models a dependency on a resource. It holds an AbstractResourceRef, a narrowsDown reference
 * typed IDORef<?, ResourceDependency> and a quantity, with change-tracked setters. Instances are
 * built empty, from a resource, by cloning, or from an NFON map. Properties that are not supplied
 * stay null, with no defaults. Each setter calls checkImmutable, then passes the property name,
 * old value, new value and a field-writing lambda to checkAndSetChangedValue. Display data comes
 * from named JSONTransformator transformations, and references are requested as
 * ResourceDependencyDORef.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

public class ResourceDependency extends IdentifiableDataObject implements SupportsNFON
    {
    private static final long serialVersionUID = 201706221755239743L;

    @NFON_READ
    private AbstractResourceRef m_resource;
    @NFON_READ
    private IDORef<? extends PersistableDataObject, ResourceDependency> m_narrowsDown;
    @NFON_READ
    private Quantity<?> m_quantity;

    protected static final String PROPERTY_NARROWSDOWN = "narrowsDown";
    protected static final String PROPERTY_QUANTITY = "quantity";
    protected static final String PROPERTY_RESOURCE = "resource";

    public ResourceDependency()
	{
	}

    /**
     * Sets only the resource. A null argument leaves it null without calling checkProperty, and
     * narrowsDown and quantity stay null either way.
     */
    public ResourceDependency(final AbstractResourceRef resource)
	{
	if (resource != null)
	    {
	    // m_resource is still null here, so checkProperty gets null as the old value, as in the
	    // map and clone constructors.
	    m_resource = checkProperty(PROPERTY_RESOURCE, m_resource, resource);
	    }
	}

    /**
     * Copy constructor behind _createClone. narrowsDown and quantity are assigned the same
     * references the source holds. resource goes through N4Object.cloneCopy with the caller's flag
     * and then through checkProperty.
     */
    protected ResourceDependency(final ResourceDependency existingObject, final int cloneCopyFlag)
	{
	super(existingObject,cloneCopyFlag);
	m_narrowsDown = existingObject.m_narrowsDown;
	m_quantity = existingObject.m_quantity;
	m_resource = checkProperty(PROPERTY_RESOURCE, null, N4Object.cloneCopy(existingObject.m_resource, cloneCopyFlag));
	}

    @Override
    protected N4Object _createClone(final int cloneCopyFlag)
	{
	return new ResourceDependency(this,cloneCopyFlag);
	}

    /**
     * Reads the three properties from an NFON map and removes each key it consumes. An empty map
     * returns early with all three left null, the same result as every key being missing.
     */
    public ResourceDependency(final Map<String, Object> nfonData)
	{
	super(nfonData);
	if(nfonData.isEmpty())
	    {
	    return;
	    }
	// Scanning DORef property: narrowsDown
	Object value = nfonData.remove(PROPERTY_NARROWSDOWN);
	// The casts to generic types here are unchecked, so only the raw IDORef, Quantity or
	// AbstractResourceRef type is verified. A value of another raw type throws ClassCastException.
	if (value != null)
	    {
	    // Perform conversion if necessary
	    m_narrowsDown = (IDORef<? extends PersistableDataObject, ResourceDependency>) checkProperty(PROPERTY_NARROWSDOWN, null,(IDORef<? extends PersistableDataObject, ResourceDependency>)value);
	    }
	else
	    {
	    // Assigning property default value
	    m_narrowsDown = null;
	    }
	// Scanning Quantity property: quantity
	value = nfonData.remove(PROPERTY_QUANTITY);
	if (value != null)
	    {
	    // Perform conversion if necessary
	    m_quantity = (Quantity<?>) checkProperty(PROPERTY_QUANTITY, null,(Quantity<?>)value);
	    }
	else
	    {
	    // Assigning property default value
	    m_quantity = null;
	    }
	// Scanning AbstractResourceRef property: resource
	value = nfonData.remove(PROPERTY_RESOURCE);
	if (value != null)
	    {
	    // Perform conversion if necessary
	    m_resource = checkProperty(PROPERTY_RESOURCE, null,(AbstractResourceRef)value);
	    }
	else
	    {
	    // Assigning property default value
	    m_resource = null;
	    }
	}

    /**
     * Checks identity, then null and type (subclasses are accepted), then compares the attributes
     * strictly.
     */
    @Override
    public boolean strictEquals(final Object other)
	{
	if (this == other)
	    {
	    return true;
	    }
	else if (other == null || (other instanceof ResourceDependency) == false)
	    {
	    return false;
	    }
	else
	    {
	    return attributesEquals((ResourceDependency) other,true);
	    }
	}

    /**
     * Compares narrowsDown, quantity and resource in that order and stops at the first difference.
     * If all match, it defers to the superclass with the same strict flag.
     */
    protected boolean attributesEquals(final ResourceDependency other, final boolean strict)
	{
	if (CompareHelper.strictOrLooseEquals(m_narrowsDown, other.m_narrowsDown, strict) == false||
	CompareHelper.strictOrLooseEquals(m_quantity, other.m_quantity, strict) == false||
	CompareHelper.strictOrLooseEquals(m_resource, other.m_resource, strict) == false)
	    {
	    return false;
	    }
	return super.attributesEquals(other,strict);
	}

    /**
     * checkImmutable is called before checkAndSetChangedValue. That method receives the old value,
     * the new value and a lambda that stores the new one.
     */
    public void setNarrowsDown(final IDORef<? extends PersistableDataObject, ResourceDependency> narrowsDown)
	{
	checkImmutable();
	// The lambda's parameter reuses the field's name. The "this." prefix is what makes the
	// assignment target the field.
	checkAndSetChangedValue(PROPERTY_NARROWSDOWN, this.m_narrowsDown, narrowsDown, m_narrowsDown -> this.m_narrowsDown = m_narrowsDown);
	}

    /** 
     * Get the <em>narrowsDown</em> property.
     *
     */
    public IDORef<? extends PersistableDataObject, ResourceDependency> getNarrowsDown()
	{
	return m_narrowsDown;
	}

    public void setQuantity(final Quantity<?> quantity)
	{
	checkImmutable();
	checkAndSetChangedValue(PROPERTY_QUANTITY, this.m_quantity, quantity, m_quantity -> this.m_quantity = m_quantity);
	}

    /** 
     * Get the <em>quantity</em> property.
     *
     */
    public Quantity<?> getQuantity()
	{
	return m_quantity;
	}

    /**
     * Follows the same pattern as setNarrowsDown. resource is also the only property that
     * observingChanged passes to checkForObserving.
     */
    public void setResource(final AbstractResourceRef resource)
	{
	checkImmutable();
	checkAndSetChangedValue(PROPERTY_RESOURCE, this.m_resource, resource, m_resource -> this.m_resource = m_resource);
	}

    /** 
     * Get the <em>resource</em> property.
     *
     */
    public AbstractResourceRef getResource()
	{
	return m_resource;
	}

    /**
     * Only resource is passed to checkForObserving, and that happens before the superclass is
     * notified. narrowsDown and quantity are not passed.
     */
    @Override
    protected void observingChanged(final boolean observing)
	{
	checkForObserving(observing, PROPERTY_RESOURCE, m_resource);
	super.observingChanged(observing);
	}

    /**
     * Create the default DisplayInfo object for ResourceDependency.
     * 
     * @return The DisplayInfo object for ResourceDependency
     * 
    */
    @Override
    protected DisplayInfo _createDisplayInfo()
	{
	// Applies the transformation registered under this class name plus "##DisplayInfo" to this
	// object. The cast throws ClassCastException if that transformation returns another type.
	return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.ResourceDependency##DisplayInfo", this, true, null);
	}

    /**
     * Create a DisplayObject instance for the display data of this DataObject.<br>
     * 
     * @return the DisplayObject for ResourceDependency
     * 
    */
    @Override
    public DisplayObject _createDisplayObject()
	{
	// Works the same way as _createDisplayInfo, using the "##DisplayObject" transformation name
	// and a DisplayObject cast.
	return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.ResourceDependency##DisplayObject", this, true, null);
	}

    /**
     * Creates a reference to this DataObject.
     * 
     * @return A reference to this DataObject
     * 
    */
     @Override
    public IDORef<? extends PersistableDataObject, ResourceDependency> getDOReference(final boolean reduced)
	{
	// Both reference getters request the ResourceDependencyDORef class. This one returns the
	// reference under the wider IDORef type that the override requires.
	// getResourceDependencyDOReference casts it back to the concrete type.
	return _getDOReference(ResourceDependencyDORef.class, reduced);
	}

    /**
     * Return reference to object type com.n4.framework.metacompany.resources.ResourceDependency
     *
    */
    public ResourceDependencyDORef getResourceDependencyDOReference(final boolean reduced)
	{
	return (ResourceDependencyDORef) _getDOReference(ResourceDependencyDORef.class, reduced);
	}

    /**
     * Writes the non-null properties in the order narrowsDown, quantity, resource, then the
     * superclass properties. Null properties are omitted, and the map constructor reads them back
     * as null.
     */
    @Override
    protected void serializeToNFON(final NFONSerializerAPI out) throws IOException
	{
	if (m_narrowsDown != null)
	    {
	    out.serializeValue(PROPERTY_NARROWSDOWN, m_narrowsDown);
	    }
	if (m_quantity != null)
	    {
	    out.serializeValue(PROPERTY_QUANTITY, m_quantity);
	    }
	if (m_resource != null)
	    {
	    out.serializeValue(PROPERTY_RESOURCE, m_resource);
	    }
	super.serializeToNFON(out);
	}

    @Override
    public void toNFON(final NFONSerializerAPI out) throws IOException
	{
	// The type tag is written before the properties so it leads the output.
	out.serializeValue("@type","n4.metacompany.resources.ResourceDependency");
	serializeToNFON(out);
	}

    @Override
    protected String getTypeShortName() 
	{
	// A fixed short name that differs from both the Java class name and the "@type" value.
	return "resources_resourcedependency";
	}
    }
