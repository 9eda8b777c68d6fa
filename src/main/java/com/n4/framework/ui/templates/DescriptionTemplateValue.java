package com.n4.framework.ui.templates;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Template value holding a description and its source, both plain strings with no defaults.
 */
public class DescriptionTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
	private static final long serialVersionUID = 20170405132224728L;

	protected static final String PROPERTY_DESCRIPTION = "description";
	protected static final String PROPERTY_SOURCE = "source";

	/**
	  * Holds the description of this value.
	  */
	@NFON_READ
	private String m_description;

	/**
	  * Holds the source of this value.
	  */
	@NFON_READ
	private String m_source;

	/**
	  * Creates a new, empty DescriptionTemplateValue.
	  */
	public DescriptionTemplateValue() {
	}

	/**
	  * Creates a new DescriptionTemplateValue with the given description and source.
	  */
	public DescriptionTemplateValue(String description, String source) {
		// A null argument leaves that field unset. The current value passed to checkProperty is
		// always null here.
		if (description != null) {
			m_description = checkProperty(PROPERTY_DESCRIPTION, m_description, description);
		}

		if (source != null) {
			m_source = checkProperty(PROPERTY_SOURCE, m_source, source);
		}
	}

	/**
	  * Creates a copy of the given DescriptionTemplateValue.
	  * 
	  * @param other the DescriptionTemplateValue to copy.
	  */
	protected DescriptionTemplateValue(DescriptionTemplateValue other, int cloneDepth) {
		// Both strings are shared with the source, so cloneDepth matters only to the superclass.
		super(other, cloneDepth);

		m_description = other.m_description;
		m_source = other.m_source;
	}

	/**
	  * Creates a new DescriptionTemplateValue for the given map of named preset property values.
	  * 
	  * @param values a map of named preset property values.
	  */
	public DescriptionTemplateValue(Map<String, Object> values) {
		super(values);

		if (values.isEmpty()) {
			return;
		}

		Object value;

		// Each read removes its key from the caller's map. A null or absent entry leaves the field
		// null, and a non-string value throws ClassCastException.
		value = values.remove(PROPERTY_DESCRIPTION);
		if (value != null) m_description = (String)(value);
		value = values.remove(PROPERTY_SOURCE);
		if (value != null) m_source = (String)(value);
	}

	/**
	  * Sets the description <c>description</c> of this value.
	  * 
	  * @param description The actual description.
	  */
	public void setDescription(String description) {
		if (!CompareHelper.strictOrLooseEquals(this.m_description, description, true)) {
			m_description = description;
		}
	}

	/**
	  * Gets the description <c>description</c> of this value.
	  * 
	  * @return description The actual description.
	  */
	public String getDescription() {
		return m_description;
	}

	/**
	  * Sets the source <c>source</c> of this value.
	  * 
	  * @param source The source of the description.
	  */
	public void setSource(String source) {
		if (!CompareHelper.strictOrLooseEquals(this.m_source, source, true)) {
			m_source = source;
		}
	}

	/**
	  * Gets the source <c>source</c> of this value.
	  * 
	  * @return source The source of the description.
	  */
	public String getSource() {
		return m_source;
	}

	/**
	  * Returns a copy of this DescriptionTemplateValue.
	  * 
	  * @return a copy of this DescriptionTemplateValue.
	  */
	@Override
	protected N4Object _createClone(int cloneDepth) {
		return new DescriptionTemplateValue(this, cloneDepth);
	}

	/**
	 * Null fields are omitted, so an empty instance writes only the superclass's properties.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {

		if (m_description != null) {
			api.serializeValue(PROPERTY_DESCRIPTION, m_description);
		}

		if (m_source != null) {
			api.serializeValue(PROPERTY_SOURCE, m_source);
		}

		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {
		// This type string labels the class in NFON output.
		api.serializeValue("@type", "n4.ui.templates.DescriptionTemplateValue");
		serializeToNFON(api);
	}
}
