/*
 * Holds four Long counters (options, resource variants, resources and variant roots) as a data
 * object. It can be built from an NFON property map, cloned, compared strictly or loosely, and
 * written back to NFON. A counter that is not supplied becomes 0L, whether the map is empty or
 * only lacks that key. The PROPERTY_ constants are the keys used both for reading in the map
 * constructor and for writing in serializeToNFON. Equality checks the object's own counters first,
 * then the superclass attributes.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class ResourceCount extends SimpleDataObject implements SupportsNFON
    {
    private static final long serialVersionUID = 20170224222534573L;

    // Instance variables for 'options' attribute
    @NFON_READ
    private Long m_options;
    // Instance variables for 'resourceVariants' attribute
    @NFON_READ
    private Long m_resourceVariants;
    // Instance variables for 'resources' attribute
    @NFON_READ
    private Long m_resources;
    // Instance variables for 'variantRoots' attribute
    @NFON_READ
    private Long m_variantRoots;

    /**
     * These are the stored NFON names of the counters. If one is renamed, data written under the
     * old key would be read back as 0L.
     */
    protected static final String PROPERTY_OPTIONS = "options";
    protected static final String PROPERTY_RESOURCEVARIANTS = "resourceVariants";
    protected static final String PROPERTY_RESOURCES = "resources";
    protected static final String PROPERTY_VARIANTROOTS = "variantRoots";

    /**
     * Assign the default values for all properties.
     */
    @SuppressWarnings("boxing")
    private final void _setupPropertyDefaults()
	{
	// Assigning default values:
	m_options = 0L;
	m_resourceVariants = 0L;
	m_resources = 0L;
	m_variantRoots = 0L;

	}

    public ResourceCount()
	{
	// _setupPropertyDefaults is private and final, so a subclass cannot override it while this
	// constructor runs. A new instance therefore always starts with all four counters at 0L rather
	// than null.
	_setupPropertyDefaults();
	}

    /**
     * Copy constructor behind _createClone. The counters are Long, which is immutable, so sharing
     * the references with the source cannot let a change to one object's value show in the other.
     */
    protected ResourceCount(final ResourceCount existingObject, final int cloneCopyFlag)
	{
	super(existingObject,cloneCopyFlag);
	m_options = existingObject.m_options;
	m_resourceVariants = existingObject.m_resourceVariants;
	m_resources = existingObject.m_resources;
	m_variantRoots = existingObject.m_variantRoots;
	}

    @Override
    protected N4Object _createClone(final int cloneCopyFlag)
	{
	return new ResourceCount(this,cloneCopyFlag);
	}

    /**
     * Reads the counters from an NFON property map and removes each key it consumes. Afterwards
     * the caller's map no longer holds these four entries.
     */
    public ResourceCount(final Map<String, Object> nfonData)
	{
	super(nfonData);
	// An empty map skips every lookup. The result is the same as all four keys being absent: every
	// counter is 0L.
	if(nfonData.isEmpty())
	    {
	    // Nothing more to do, assigning default values for missing properties:
	    _setupPropertyDefaults();
	    return;
	    }
	// Scanning Long property: options
	Object value = nfonData.remove(PROPERTY_OPTIONS);
	// A non-null value must already be a Long, because the cast throws ClassCastException for any
	// other boxed type, such as an Integer. checkProperty is given null as the old value, and its
	// result is what gets stored.
	if (value != null)
	    {
	    // Perform conversion if necessary
	    m_options = checkProperty(PROPERTY_OPTIONS, null,(Long)value);
	    }
	else
	    {
	    // Assigning property default value
	    m_options = 0L;
	    }
	// Scanning Long property: resourceVariants
	value = nfonData.remove(PROPERTY_RESOURCEVARIANTS);
	if (value != null)
	    {
	    // Perform conversion if necessary
	    m_resourceVariants = checkProperty(PROPERTY_RESOURCEVARIANTS, null,(Long)value);
	    }
	else
	    {
	    // Assigning property default value
	    m_resourceVariants = 0L;
	    }
	// Scanning Long property: resources
	value = nfonData.remove(PROPERTY_RESOURCES);
	if (value != null)
	    {
	    // Perform conversion if necessary
	    m_resources = checkProperty(PROPERTY_RESOURCES, null,(Long)value);
	    }
	else
	    {
	    // Assigning property default value
	    m_resources = 0L;
	    }
	// Scanning Long property: variantRoots
	value = nfonData.remove(PROPERTY_VARIANTROOTS);
	if (value != null)
	    {
	    // Perform conversion if necessary
	    m_variantRoots = checkProperty(PROPERTY_VARIANTROOTS, null,(Long)value);
	    }
	else
	    {
	    // Assigning property default value
	    m_variantRoots = 0L;
	    }
	}

    /**
     * Checks identity first, then type. Any ResourceCount, including a subclass instance, goes on
     * to a strict attribute comparison; null or any other type gives false.
     */
    @Override
    public boolean strictEquals(final Object other)
	{
	if (this == other)
	    {
	    return true;
	    }
	else if (other == null || (other instanceof ResourceCount) == false)
	    {
	    return false;
	    }
	else
	    {
	    return attributesEquals((ResourceCount) other,true);
	    }
	}

    /**
     * Same shape as strictEquals, but passes strict=false. CompareHelper's loose rule is then used
     * for each counter and for the superclass attributes.
     */
    @Override
    public boolean looseEquals(final Object other)
	{
	if (this == other)
	    {
	    return true;
	    }
	else if (other == null || (other instanceof ResourceCount) == false)
	    {
	    return false;
	    }
	else
	    {
	    return attributesEquals((ResourceCount) other,false);
	    }
	}

    /**
     * Compares options, resourceVariants, resources and variantRoots in that order and stops at
     * the first mismatch. Only when all four match does it ask the superclass, passing the same
     * strict flag.
     */
    protected boolean attributesEquals(final ResourceCount other, final boolean strict)
	{
	if (CompareHelper.strictOrLooseEquals(m_options, other.m_options, strict) == false||
	CompareHelper.strictOrLooseEquals(m_resourceVariants, other.m_resourceVariants, strict) == false||
	CompareHelper.strictOrLooseEquals(m_resources, other.m_resources, strict) == false||
	CompareHelper.strictOrLooseEquals(m_variantRoots, other.m_variantRoots, strict) == false)
	    {
	    return false;
	    }
	return super.attributesEquals(other,strict);
	}

    /** 
     * Get the <em>options</em> property.
     *
     */
    public Long getOptions()
	{
	return m_options;
	}

    /** 
     * Get the <em>resourceVariants</em> property.
     *
     */
    public Long getResourceVariants()
	{
	return m_resourceVariants;
	}

    /** 
     * Get the <em>resources</em> property.
     *
     */
    public Long getResources()
	{
	return m_resources;
	}

    /** 
     * Get the <em>variantRoots</em> property.
     *
     */
    public Long getVariantRoots()
	{
	return m_variantRoots;
	}

    /**
     * Writes each non-null counter under its PROPERTY_ key, then the superclass properties. A null
     * counter is left out, and the map constructor would read it back as 0L, not null.
     */
    @Override
    protected void serializeToNFON(final NFONSerializerAPI out) throws IOException
	{
	if (m_options != null)
	    {
	    out.serializeValue(PROPERTY_OPTIONS, m_options);
	    }
	if (m_resourceVariants != null)
	    {
	    out.serializeValue(PROPERTY_RESOURCEVARIANTS, m_resourceVariants);
	    }
	if (m_resources != null)
	    {
	    out.serializeValue(PROPERTY_RESOURCES, m_resources);
	    }
	if (m_variantRoots != null)
	    {
	    out.serializeValue(PROPERTY_VARIANTROOTS, m_variantRoots);
	    }
	super.serializeToNFON(out);
	}

    @Override
    public void toNFON(final NFONSerializerAPI out) throws IOException
	{
	// The "@type" tag is written before any property so it leads the serialized object. Its value
	// is the NFON type name, which differs from the Java package path.
	out.serializeValue("@type","n4.metacompany.resources.ResourceCount");
	serializeToNFON(out);
	}
    }
