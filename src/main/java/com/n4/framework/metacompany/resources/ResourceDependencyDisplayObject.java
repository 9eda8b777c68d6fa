/*
 * Holds a dependency's resource reference and quantity for display. They are read from and written
 * to NFON under the literal keys "resource" and "quantity", which match ResourceDependency's
 * property names. Unlike ResourceDependency, its setters write the fields directly, with no
 * immutability check or change tracking. An empty map, or a key missing from it, leaves the field
 * null.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.common.Quantity;

import java.io.IOException;
import java.util.Map;

public class ResourceDependencyDisplayObject extends DisplayObject
    {
    private static final long serialVersionUID = 20170223154953978L;

    @NFON_READ
    private AbstractResourceRef m_resource;
    @NFON_READ
    private Quantity<?> m_quantity;

    public ResourceDependencyDisplayObject()
	{
	}

    /**
     * Removes each key it reads from the passed map. Values are cast without conversion, so a
     * value of another type throws ClassCastException.
     */
    public ResourceDependencyDisplayObject(final Map<String, Object> nfonData)
	{
	super(nfonData);
	if(nfonData.isEmpty())
	    {
	    return;
	    }
	// Scanning AbstractResourceRef property: resource
	Object value = nfonData.remove("resource");
	if (value != null)
	    {
	    m_resource = (AbstractResourceRef) value;
	    }
	else
	    {
	    // Assigning property default value
	    m_resource = null;
	    }
	// Scanning Quantity property: quantity
	value = nfonData.remove("quantity");
	if (value != null)
	    {
	    m_quantity = (Quantity<?>) value;
	    }
	else
	    {
	    // Assigning property default value
	    m_quantity = null;
	    }
	}

    /**
     * Assign the property <em>resource</em>
    */
    public void setResource(final AbstractResourceRef resource)
	{
	m_resource = resource;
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
     * Assign the property <em>quantity</em>
    */
    public void setQuantity(final Quantity<?> quantity)
	{
	m_quantity = quantity;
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
     * Null fields are omitted, so a round trip through the map constructor restores them as null.
     * The object's own fields are written before the superclass properties.
     */
    @Override
    protected void serializeToNFON(final NFONSerializerAPI out) throws IOException
	{
	if (m_resource != null)
	    {
	    out.serializeValue("resource", m_resource);
	    }
	if (m_quantity != null)
	    {
	    out.serializeValue("quantity", m_quantity);
	    }
	super.serializeToNFON(out);
	}

    @Override
    public void toNFON(final NFONSerializerAPI out) throws IOException
	{
	out.serializeValue("@type","n4.metacompany.resources.ResourceDependencyDisplayObject");
	serializeToNFON(out);
	}
    }
