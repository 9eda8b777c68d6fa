/*
 * Pairs a reference to a document used as an image with its alternative text, as a plain data
 * object that compares, clones and serializes by those two fields. Either field may be null, and
 * nulls are skipped when serializing. Both fields have setters that call checkImmutable first.
 * Unlike the persistable classes here, it has no URI or loading methods.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class ImageWithAltText extends SimpleDataObject implements SupportsNFON {
	private static final long serialVersionUID = 20200717112825239L;
	
	@NFON_READ
	private String m_altText;
	
	@NFON_READ
	private PDORef<Document> m_image;
	
	protected static final String PROPERTY_ALTTEXT = "altText";
	protected static final String PROPERTY_IMAGE = "image";
	
	public ImageWithAltText() {
		super();
	}
	
	/**
	 * Only the image can be given here. altText starts null and is set through setAltText.
	 */
	public ImageWithAltText(final PDORef<Document> image) {
		super();
		if(image != null) {
			m_image = checkProperty("image", m_image, image);
		}
	}
	
	/**
	 * Shares the source's String and PDORef by assignment rather than copying them.
	 */
	@SuppressWarnings("unchecked")
	protected ImageWithAltText(final ImageWithAltText source, final int cloneHints) {
		super(source, cloneHints);
		m_altText = source.m_altText;
		m_image = source.m_image;
	}
	
	@Override
	protected N4Object _createClone(final int cloneHints) {
		return new com.n4.framework.metacompany.marketing.campaigns.actions.ImageWithAltText(this, cloneHints);
	}
	
	/**
	 * Consumes altText and image from the map, removing them so they are gone from the caller's
	 * map afterwards. An empty map leaves both null, and a non-String altText throws
	 * ClassCastException at the cast.
	 */
	public ImageWithAltText(final Map<String, Object> source) {
		super(source);
		if(source.isEmpty()) {
			return;
		}
		{
			final Object value = source.remove("altText");
			if(value != null) {
				m_altText = checkProperty("altText", null, (String) value);
			}
		}
		{
			final Object value = source.remove("image");
			if(value != null) {
				m_image = checkProperty("image", null, (PDORef<Document>) value);
			}
		}
	}
	
	/**
	 * strictEquals and looseEquals differ only in the flag passed to attributesEquals. Both return
	 * true for the same instance and false for null or another type.
	 */
	public boolean strictEquals(final Object other) {
		if(this == other) {
			return true;
		}
		if(other == null || ! (other instanceof com.n4.framework.metacompany.marketing.campaigns.actions.ImageWithAltText)) {
			return false;
		}
		return attributesEquals((com.n4.framework.metacompany.marketing.campaigns.actions.ImageWithAltText) other, true);
	}
	
	public boolean looseEquals(final Object other) {
		if(this == other) {
			return true;
		}
		if(other == null || ! (other instanceof com.n4.framework.metacompany.marketing.campaigns.actions.ImageWithAltText)) {
			return false;
		}
		return attributesEquals((com.n4.framework.metacompany.marketing.campaigns.actions.ImageWithAltText) other, false);
	}
	
	/**
	 * altText is checked before image, and the superclass comparison runs only if both match.
	 */
	protected boolean attributesEquals(final com.n4.framework.metacompany.marketing.campaigns.actions.ImageWithAltText other, final boolean strict) {
		if(! CompareHelper.strictOrLooseEquals(m_altText, other.m_altText, strict)) {
			return false;
		}
		if(! CompareHelper.strictOrLooseEquals(m_image, other.m_image, strict)) {
			return false;
		}
		return super.attributesEquals(other, strict);
	}
	
	/**
	 * checkImmutable is called first. checkAndSetChangedValue then gets the property name, the old
	 * and new values, and a lambda that stores the new one.
	 */
	public void setAltText(final String value) {
		checkImmutable();
		checkAndSetChangedValue("altText", m_altText, value, (v) -> { m_altText = v; });
	}
	
	public String getAltText() {
		return m_altText;
	}
	
	public void setImage(final PDORef<Document> value) {
		checkImmutable();
		checkAndSetChangedValue("image", m_image, value, (v) -> { m_image = v; });
	}
	
	public PDORef<Document> getImage() {
		return m_image;
	}
	
	/**
	 * A null field is left out of the output, and this class's fields are written before the
	 * superclass's.
	 */
	protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		if(m_altText != null) {
			serializer.serializeValue("altText", m_altText);
		}
		if(m_image != null) {
			serializer.serializeValue("image", m_image);
		}
		super.serializeToNFON(serializer);
	}
	
	public void toNFON(final SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		serializer.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.ImageWithAltText");
		serializeToNFON(serializer);
	}
}
