/*
 * Holds one image entry of a search result: a description, height and width, source and URI
 * strings, and an optional nested preview image of the same type. Instances come from the
 * no-argument, source-and-URI, property-map or cloning constructors, and setters route every
 * change through checkImmutable and checkAndSetChangedValue. Strict and loose equality share one
 * field-by-field comparison. Serialization writes each non-null field under its property name,
 * before the superclass's fields.
 */
package com.n4.framework.metacompany.resources.cloudsearch;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class CloudSearchImage extends SimpleDataObject implements SupportsNFON
{
	/**
	 * These names are the keys the map constructor reads, the names passed to checkProperty and
	 * the change helpers, and the keys written when serializing.
	 */
	protected static final String PROPERTY_DESCRIPTION = "description";
	protected static final String PROPERTY_HEIGHT = "height";
	protected static final String PROPERTY_PREVIEWIMAGE = "previewImage";
	protected static final String PROPERTY_SOURCE = "source";
	protected static final String PROPERTY_URI = "uri";
	protected static final String PROPERTY_WIDTH = "width";
	private static final long serialVersionUID = 20170622175524066L;
	
	@NFON_READ
	private String m_description;
	
	@NFON_READ
	private Long m_height;
	
	/**
	 * This is the only field deep-copied by the clone constructor and the only one handed to
	 * checkForObserving in observingChanged.
	 */
	@NFON_READ
	private CloudSearchImage m_previewImage;
	
	@NFON_READ
	private String m_source;
	
	@NFON_READ
	private String m_uri;
	
	@NFON_READ
	private Long m_width;
	
	public CloudSearchImage()
	{
		super();
	}
	
	/**
	 * Each argument is stored only when non-null, and the current field value passed to
	 * checkProperty is still null at this point. For example, new CloudSearchImage("web", null)
	 * sets the source and leaves the URI null, so serializeToNFON writes no URI entry.
	 */
	public CloudSearchImage(final String source, final String uri)
	{
		super();
		if (source != null)
		{
			this.m_source = checkProperty(PROPERTY_SOURCE, this.m_source, source);
		}
		if (uri != null)
		{
			this.m_uri = checkProperty(PROPERTY_URI, this.m_uri, uri);
		}
	}
	
	/**
	 * Copy constructor used by _createClone. The String and Long fields are immutable and are
	 * assigned by reference. The preview image goes through N4Object.cloneCopy with the same
	 * cloneDepth.
	 */
	protected CloudSearchImage(final CloudSearchImage searchImage, final int cloneDepth)
	{
		super(searchImage, cloneDepth);
		this.m_description = searchImage.m_description;
		this.m_height = searchImage.m_height;
		this.m_previewImage = checkProperty(PROPERTY_PREVIEWIMAGE, null, N4Object.cloneCopy(searchImage.m_previewImage, cloneDepth));
		this.m_source = searchImage.m_source;
		this.m_uri = searchImage.m_uri;
		this.m_width = searchImage.m_width;
	}
	
	@Override
	protected N4Object _createClone(int cloneDepth )
	{
		return new CloudSearchImage(this, cloneDepth);
	}
	
	/**
	 * Reads each property by removing its key, so the caller's map loses every key read here. If
	 * the map is empty after the superclass constructor, the constructor returns at once with all
	 * six fields null. Values are cast directly, so a height stored as an Integer instead of a
	 * Long throws ClassCastException.
	 */
	public CloudSearchImage(final Map<String, Object> dataMap)
	{
		super(dataMap);
		if (dataMap.isEmpty()) return;
		
		Object descriptionObject = dataMap.remove(PROPERTY_DESCRIPTION);
		if ( descriptionObject != null )
		{
			this.m_description = checkProperty(PROPERTY_DESCRIPTION, null, (String)descriptionObject);
		}
		Object heightObject = dataMap.remove(PROPERTY_HEIGHT);
		if ( heightObject != null )
		{
			this.m_height = checkProperty(PROPERTY_HEIGHT, null, (Long)heightObject);
		}
		Object previewImageObject = dataMap.remove(PROPERTY_PREVIEWIMAGE);
		if ( previewImageObject != null )
		{
			this.m_previewImage = checkProperty(PROPERTY_PREVIEWIMAGE, null, (CloudSearchImage)previewImageObject);
		}
		Object sourceObject = dataMap.remove(PROPERTY_SOURCE);
		if ( sourceObject != null )
		{
			this.m_source = checkProperty(PROPERTY_SOURCE, null, (String)sourceObject);
		}
		Object uriObject = dataMap.remove(PROPERTY_URI);
		if ( uriObject != null )
		{
			this.m_uri = checkProperty(PROPERTY_URI, null, (String)uriObject);
		}
		Object widthObject = dataMap.remove(PROPERTY_WIDTH);
		if ( widthObject != null )
		{
			this.m_width = checkProperty(PROPERTY_WIDTH, null, (Long)widthObject);
		}
	}
	
	/**
	 * strictEquals and looseEquals differ only in the flag passed to attributesEquals. The
	 * instanceof check lets subclass instances reach the field comparison.
	 */
	@Override
	public boolean strictEquals(final Object other)
	{
		if (this == other)
		{
			return true;
		}
		if ((other == null) || !(other instanceof CloudSearchImage))
		{
			return false;
		}
		return attributesEquals((CloudSearchImage)other, true);
	}
	
	@Override
	public boolean looseEquals(final Object other)
	{
		if (this == other)
		{
			return true;
		}
		if ((other == null) || !(other instanceof CloudSearchImage))
		{
			return false;
		}
		return attributesEquals((CloudSearchImage)other, false);
	}
	
	/**
	 * Compares the six fields in declaration order through CompareHelper with the chosen
	 * strictness, including the nested preview image. It returns false at the first mismatch and
	 * defers to the superclass comparison only when all six match.
	 */
	protected boolean attributesEquals(final CloudSearchImage other, final boolean usingStrictEquals)
	{
		if (!(CompareHelper.strictOrLooseEquals(this.m_description, other.m_description, usingStrictEquals)))
		{
			return false;
		}
		if (!(CompareHelper.strictOrLooseEquals(this.m_height, other.m_height, usingStrictEquals)))
		{
			return false;
		}
		if (!(CompareHelper.strictOrLooseEquals(this.m_previewImage, other.m_previewImage, usingStrictEquals)))
		{
			return false;
		}
		if (!(CompareHelper.strictOrLooseEquals(this.m_source, other.m_source, usingStrictEquals)))
		{
			return false;
		}
		if (!(CompareHelper.strictOrLooseEquals(this.m_uri, other.m_uri, usingStrictEquals)))
		{
			return false;
		}
		if (!(CompareHelper.strictOrLooseEquals(this.m_width, other.m_width, usingStrictEquals)))
		{
			return false;
		}
		return super.attributesEquals(other, usingStrictEquals);
	}
	
	/**
	 * Each setter calls checkImmutable first. It then gives checkAndSetChangedValue the old value,
	 * the new value and a lambda that writes the field, so the field is assigned only through that
	 * helper.
	 */
	public void setDescription(final String description)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DESCRIPTION, this.m_description, description, (newValue) -> this.m_description = newValue);
	}
	
	public String getDescription()
	{
		return this.m_description;
	}
	
	public void setHeight(final Long height)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_HEIGHT, this.m_height, height, (newValue) -> this.m_height = newValue);
	}
	
	public Long getHeight()
	{
		return this.m_height;
	}
	
	public void setPreviewImage(final CloudSearchImage previewImage)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PREVIEWIMAGE, this.m_previewImage, previewImage, (newValue) -> this.m_previewImage = newValue);
	}
	
	public CloudSearchImage getPreviewImage()
	{
		return this.m_previewImage;
	}
	
	public void setSource(final String source)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SOURCE, this.m_source, source, (newValue) -> this.m_source = newValue);
	}
	
	public String getSource()
	{
		return this.m_source;
	}
	
	public void setUri(final String uri)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_URI, this.m_uri, uri, (newValue) -> this.m_uri = newValue);
	}
	
	public String getUri()
	{
		return this.m_uri;
	}
	
	public void setWidth(final Long width)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_WIDTH, this.m_width, width, (newValue) -> this.m_width = newValue);
	}
	
	public Long getWidth()
	{
		return this.m_width;
	}
	
	/**
	 * Only the preview image is registered; the string and Long fields are not passed on.
	 */
	@Override
	protected void observingChanged(final boolean observing)
	{
		checkForObserving(observing, PROPERTY_PREVIEWIMAGE, this.m_previewImage);
		super.observingChanged(observing);
	}
	
	/**
	 * Null fields are skipped rather than written, and this class's fields come before the
	 * superclass's.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		if (this.m_description != null)
		{
			serializer.serializeValue(PROPERTY_DESCRIPTION, this.m_description);
		}
		if (this.m_height != null)
		{
			serializer.serializeValue(PROPERTY_HEIGHT, this.m_height);
		}
		if (this.m_previewImage != null)
		{
			serializer.serializeValue(PROPERTY_PREVIEWIMAGE, this.m_previewImage);
		}
		if (this.m_source != null)
		{
			serializer.serializeValue(PROPERTY_SOURCE, this.m_source);
		}
		if (this.m_uri != null)
		{
			serializer.serializeValue(PROPERTY_URI, this.m_uri);
		}
		if (this.m_width != null)
		{
			serializer.serializeValue(PROPERTY_WIDTH, this.m_width);
		}
		super.serializeToNFON(serializer);
	}
	
	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		serializer.serializeValue("@type", "n4.metacompany.resources.cloudsearch.CloudSearchImage");
		serializeToNFON(serializer);
	}
}
