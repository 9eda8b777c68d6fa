/*
 * Display data for a resource: its class type, a brand string and a list of
 * ResourceFeatureDisplayInfo entries. These are read from an NFON map and written back under the
 * keys "classType", "brand" and "variantDefiningFeatures". The setters and getters store and
 * return the given objects directly, with no checks or change tracking.
 * ResourceDORef.getDisplayInfo casts its display info to this type, so a reference holding any
 * other DisplayInfo fails there.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.DisplayInfo;

import java.io.IOException;
import java.util.Map;

public class ResourceDisplayInfo extends DisplayInfo
    {
    private static final long serialVersionUID = 20170223154953969L;

    @NFON_READ
    private ResourceClassType m_classType;
    @NFON_READ
    private String m_brand;
    @NFON_READ
    private DataList<ResourceFeatureDisplayInfo> m_variantDefiningFeatures;

    public ResourceDisplayInfo()
	{
	}

    /**
     * Removes the three keys from the passed map as it reads them. An empty map returns early and
     * leaves all fields null, the same result as absent keys.
     */
    public ResourceDisplayInfo(final Map<String, Object> nfonData)
	{
	super(nfonData);
	if(nfonData.isEmpty())
	    {
	    return;
	    }
	// Scanning ResourceClassType property: classType
	Object value = nfonData.remove("classType");
	// The stored value must already be a ResourceClassType constant. A plain string name would
	// make the cast throw ClassCastException.
	if (value != null)
	    {
	    m_classType = (ResourceClassType) value;
	    }
	else
	    {
	    // Assigning property default value
	    m_classType = null;
	    }
	// Scanning String property: brand
	value = nfonData.remove("brand");
	if (value != null)
	    {
	    m_brand = (String) value;
	    }
	else
	    {
	    // Assigning property default value
	    m_brand = null;
	    }
	// Scanning DataList<ResourceFeatureDisplayInfo> property: variantDefiningFeatures
	value = nfonData.remove("variantDefiningFeatures");
	// The list cast is unchecked, so element types are not verified here. A list holding other
	// types fails only when an element is used as a ResourceFeatureDisplayInfo.
	if (value != null)
	    {
	    m_variantDefiningFeatures = (DataList<ResourceFeatureDisplayInfo>) value;
	    }
	else
	    {
	    // Assigning property default value
	    m_variantDefiningFeatures = null;
	    }
	}

    /**
     * Assign the property <em>classType</em>
    */
    public void setClassType(final ResourceClassType classType)
	{
	m_classType = classType;
	}

    /** 
     * Get the <em>classType</em> property.
     *
     */
    public ResourceClassType getClassType()
	{
	return m_classType;
	}

    /**
     * Assign the property <em>brand</em>
    */
    public void setBrand(final String brand)
	{
	m_brand = brand;
	}

    /** 
     * Get the <em>brand</em> property.
     *
     */
    public String getBrand()
	{
	return m_brand;
	}

    /**
     * Assign the property <em>variantDefiningFeatures</em>
    */
    public void setVariantDefiningFeatures(final DataList<ResourceFeatureDisplayInfo> variantDefiningFeatures)
	{
	// Keeps the caller's DataList reference, so the caller and this object share the same list
	// object.
	m_variantDefiningFeatures = variantDefiningFeatures;
	}

    /** 
     * Get the <em>variantDefiningFeatures</em> property.
     *
     */
    public DataList<ResourceFeatureDisplayInfo> getVariantDefiningFeatures()
	{
	return m_variantDefiningFeatures;
	}

    /**
     * Null fields are omitted, and the object's own fields are written before the superclass
     * properties.
     */
    @Override
    protected void serializeToNFON(final NFONSerializerAPI out) throws IOException
	{
	if (m_classType != null)
	    {
	    out.serializeValue("classType", m_classType);
	    }
	if (m_brand != null)
	    {
	    out.serializeValue("brand", m_brand);
	    }
	if (m_variantDefiningFeatures != null)
	    {
	    out.serializeValue("variantDefiningFeatures", m_variantDefiningFeatures);
	    }
	super.serializeToNFON(out);
	}

    @Override
    public void toNFON(final NFONSerializerAPI out) throws IOException
	{
	// The type tag is written before the properties so it leads the output.
	out.serializeValue("@type","n4.metacompany.resources.ResourceDisplayInfo");
	serializeToNFON(out);
	}
    }
