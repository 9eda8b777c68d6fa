/*
 * Represents a category as a name and an optional description in a value object that can be built
 * empty or from a name-value map, compared strictly or loosely, and written to NFON. The map
 * constructor consumes its two keys after the base constructor has seen the map. Serialization
 * writes the "@type" tag, the non-null strings, and then the base class's data.
 */
package com.n4.framework.datainterchangeformat.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Represents a category.
 */
@SuppressWarnings("serial")
public class CategoryEDIFormat extends ValueObject implements SupportsNFON {

	protected static final String PROPERTY_DESCRIPTION = "description";
	protected static final String PROPERTY_NAME = "name";

	private static final long serialVersionUID = 20200603230723907L;

	@NFON_READ
	private String m_description;
	@NFON_READ
	private String m_name;

	public CategoryEDIFormat() {
		super();
	}

	/** Creates a new instance from a map of name-value pairs. */
	public CategoryEDIFormat(Map<String, Object> sourceMap) {
		super(sourceMap);
		// An empty map returns right after the base constructor, so both fields stay null.
		if (sourceMap.isEmpty()) {
			return;
		}
		Object value;
		// Each consumed key is removed from the caller's map; a non-String value fails the cast
		// with ClassCastException.
		value = sourceMap.remove(PROPERTY_DESCRIPTION);
		if (value != null) {
			m_description = (String) value;
		}
		value = sourceMap.remove(PROPERTY_NAME);
		if (value != null) {
			m_name = (String) value;
		}
	}

	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		if ((obj == null) || !(obj instanceof CategoryEDIFormat)) {
			return false;
		}
		final CategoryEDIFormat other = (CategoryEDIFormat) obj;
		return attributesEquals(other, true);
	}

	@Override
	public boolean looseEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		if ((obj == null) || !(obj instanceof CategoryEDIFormat)) {
			return false;
		}
		final CategoryEDIFormat other = (CategoryEDIFormat) obj;
		return attributesEquals(other, false);
	}

	/**
	 * The description is compared before the name, and the first mismatch returns false before the
	 * base comparison runs.
	 */
	protected boolean attributesEquals(CategoryEDIFormat other, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(m_description, other.m_description, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_name, other.m_name, strict)) {
			return false;
		}
		return super.attributesEquals(other, strict);
	}

	/**
	 * No constructor takes the name or description, so these setters, or the map constructor, are
	 * the only way to fill them.
	 */
	public void setDescription(String value) {
		this.m_description = value;
	}

	public String getDescription() {
		return m_description;
	}

	public void setName(String value) {
		this.m_name = value;
	}

	public String getName() {
		return m_name;
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI nfon) throws IOException {
		// A null description or name is left out of the output rather than written as null.
		String description = this.m_description;
		if (description != null) {
			nfon.serializeValue(PROPERTY_DESCRIPTION, description);
		}
		String name = this.m_name;
		if (name != null) {
			nfon.serializeValue(PROPERTY_NAME, name);
		}
		super.serializeToNFON(nfon);
	}

	@Override
	public void toNFON(NFONSerializerAPI nfon) throws IOException {
		// The type tag comes first, ahead of every field.
		nfon.serializeValue("@type", "n4.datainterchangeformat.common.CategoryEDIFormat");
		serializeToNFON(nfon);
	}

}
