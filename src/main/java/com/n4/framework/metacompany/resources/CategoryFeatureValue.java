/*
 * Describes one selectable value of a feature: its display name, id, image link and the value
 * string itself, all held as strings. Objects are built empty, from a display name and id, as a
 * copy of another value, or from a NFON property map. Each string field has a setter that runs an
 * immutability check before changing it. Comparison, serialization and the map constructor all
 * walk the four fields in the same order (display name, id, image, value) and then hand over to
 * the parent class.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * A value referenced from the feature.
 */
public class CategoryFeatureValue extends SimpleDataObject
		implements
			SupportsNFON {
	protected final static String PROPERTY_DISPLAYNAME = "displayName";
	protected final static String PROPERTY_ID = "id";
	protected final static String PROPERTY_IMAGE = "image";
	protected final static String PROPERTY_VALUE = "value";

	private static final long serialVersionUID = 20170622175523888L;

	/**
	 * The name of the value to be displayed.
	 */
	@NFON_READ
	private String m_displayName;

	/**
	 * The id of the value.
	 */
	@NFON_READ
	private String m_id;

	/**
	 * The link to an image.
	 */
	@NFON_READ
	private String m_image;

	/**
	 * The actual value.
	 */
	@NFON_READ
	private String m_value;

	public CategoryFeatureValue() {
		super();
	}

	/**
	 * Null arguments leave their field null; non-null ones pass through checkProperty with the
	 * field's current value as the old value.
	 */
	public CategoryFeatureValue(String displayName, String id) {
		super();
		if (displayName != null)
			m_displayName = checkProperty(PROPERTY_DISPLAYNAME, m_displayName, displayName);
		if (id != null)
			m_id = checkProperty(PROPERTY_ID, m_id, id);
	}

	protected CategoryFeatureValue(CategoryFeatureValue source, int cloneMode) {
		super(source, cloneMode);
		// All four fields are Strings, which Java never changes in place, so plain reference
		// copies are used and the clone mode does not affect them.
		m_displayName = source.m_displayName;
		m_id = source.m_id;
		m_image = source.m_image;
		m_value = source.m_value;
	}

	@Override
	protected N4Object _createClone(int cloneMode) {
		return new CategoryFeatureValue(this, cloneMode);
	}

	@SuppressWarnings("unchecked")
	public CategoryFeatureValue(Map<String, Object> nfonData) {
		super(nfonData);
		// An empty map returns at once and leaves all four fields null.
		if (nfonData.isEmpty())
			return;
		{
			// remove consumes each key from the caller's map as it is read.
			Object value = nfonData.remove(PROPERTY_DISPLAYNAME);
			if (value != null) {
				m_displayName = checkProperty(PROPERTY_DISPLAYNAME, null, (String)value);
			}
		}
		{
			Object value = nfonData.remove(PROPERTY_ID);
			if (value != null) {
				m_id = checkProperty(PROPERTY_ID, null, (String)value);
			}
		}
		{
			Object value = nfonData.remove(PROPERTY_IMAGE);
			if (value != null) {
				m_image = checkProperty(PROPERTY_IMAGE, null, (String)value);
			}
		}
		{
			Object value = nfonData.remove(PROPERTY_VALUE);
			if (value != null) {
				m_value = checkProperty(PROPERTY_VALUE, null, (String)value);
			}
		}
	}

	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || !(obj instanceof CategoryFeatureValue))
			return false;
		CategoryFeatureValue other = (CategoryFeatureValue)obj;
		return attributesEquals(other, true);
	}

	@Override
	public boolean looseEquals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || !(obj instanceof CategoryFeatureValue))
			return false;
		CategoryFeatureValue other = (CategoryFeatureValue)obj;
		return attributesEquals(other, false);
	}

	protected boolean attributesEquals(CategoryFeatureValue other, boolean strict) {
		// The comparison stops at the first differing field; the parent's attributes are compared
		// only when all four match.
		if (!CompareHelper.strictOrLooseEquals(m_displayName, other.m_displayName, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_id, other.m_id, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_image, other.m_image, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_value, other.m_value, strict)) {
			return false;
		}
		return super.attributesEquals(other, strict);
	}

	public void setDisplayName(String displayName) {
		// The immutability check runs first; checkAndSetChangedValue then gets the old value and a
		// lambda that writes the field.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DISPLAYNAME, m_displayName, displayName, value -> m_displayName = value);
	}

	public String getDisplayName() {
		return m_displayName;
	}

	public void setId(String id) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ID, m_id, id, value -> m_id = value);
	}

	public String getId() {
		return m_id;
	}

	public void setImage(String image) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_IMAGE, m_image, image, value -> m_image = value);
	}

	public String getImage() {
		return m_image;
	}

	public void setValue(String value) {
		checkImmutable();
		// The lambda parameter is named value_ because the method parameter value is still in
		// scope, and Java forbids a lambda parameter that reuses a local variable's name.
		checkAndSetChangedValue(PROPERTY_VALUE, m_value, value, value_ -> m_value = value_);
	}

	public String getValue() {
		return m_value;
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer)
			throws IOException {
		// Null fields write no key, so an object built from two non-null constructor arguments
		// writes only displayName and id before the parent's properties.
		if (m_displayName != null) {
			serializer.serializeValue(PROPERTY_DISPLAYNAME, m_displayName);
		}
		if (m_id != null) {
			serializer.serializeValue(PROPERTY_ID, m_id);
		}
		if (m_image != null) {
			serializer.serializeValue(PROPERTY_IMAGE, m_image);
		}
		if (m_value != null) {
			serializer.serializeValue(PROPERTY_VALUE, m_value);
		}
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		// The type tag goes out before the properties.
		serializer.serializeValue("@type", "n4.metacompany.resources.CategoryFeatureValue");
		serializeToNFON(serializer);
	}
}
