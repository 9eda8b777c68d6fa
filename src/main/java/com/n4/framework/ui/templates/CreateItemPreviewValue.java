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
  * Bean value for create item preview.
  */
public class CreateItemPreviewValue extends TemplateValue implements SupportsNFON, Serializable
{
	/**
	 * Preview value for creating an item. No property has a default, so a new instance serializes
	 * only what the superclass writes.
	 */
	private static final long serialVersionUID = 20170405132224727L;

	protected static final String PROPERTY_ICONIDENTIFIER = "iconIdentifier";
	protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";
	protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";

	/**
	  * Holds the icon identifier of this value.
	  */
	@NFON_READ
	private String m_iconIdentifier;

	/**
	  * Holds the primary info of this value.
	  */
	@NFON_READ
	private String m_primaryInfo;

	/**
	  * Holds the secondary info of this value.
	  */
	@NFON_READ
	private String m_secondaryInfo;

	/**
	  * Creates a new, empty CreateItemPreviewValue.
	  */
	public CreateItemPreviewValue() {
	}

	/**
	  * Creates a new CreateItemPreviewValue with the given primary info.
	  */
	public CreateItemPreviewValue(String primaryInfo) {
		// A null primary info leaves the field unset. At this point the current value passed to
		// checkProperty is always null.
		if (primaryInfo != null) {
			m_primaryInfo = checkProperty(PROPERTY_PRIMARYINFO, m_primaryInfo, primaryInfo);
		}
	}

	/**
	  * Creates a copy of the given CreateItemPreviewValue.
	  * 
	  * @param other the CreateItemPreviewValue to copy.
	  */
	protected CreateItemPreviewValue(CreateItemPreviewValue other, int cloneDepth) {
		// All three fields are strings and are shared with the source, so cloneDepth matters only
		// to the superclass.
		super(other, cloneDepth);

		m_iconIdentifier = other.m_iconIdentifier;
		m_primaryInfo = other.m_primaryInfo;
		m_secondaryInfo = other.m_secondaryInfo;
	}

	/**
	  * Creates a new CreateItemPreviewValue for the given map of named preset property values.
	  * 
	  * @param values a map of named preset property values.
	  */
	public CreateItemPreviewValue(Map<String, Object> values) {
		super(values);

		// No property has a default, so an empty map leaves every field null.
		if (values.isEmpty()) {
			return;
		}

		Object value;

		// Each read removes its key from the caller's map. A null or absent entry leaves the field
		// null, and a non-string value throws ClassCastException.
		value = values.remove(PROPERTY_ICONIDENTIFIER);
		if (value != null) m_iconIdentifier = (String)(value);
		value = values.remove(PROPERTY_PRIMARYINFO);
		if (value != null) m_primaryInfo = (String)(value);
		value = values.remove(PROPERTY_SECONDARYINFO);
		if (value != null) m_secondaryInfo = (String)(value);
	}

	/**
	  * Sets the icon identifier <c>iconIdentifier</c> of this value.
	  * 
	  * @param iconIdentifier The icon identifier for the preview.
	  */
	public void setIconIdentifier(String iconIdentifier) {
		if (!CompareHelper.strictOrLooseEquals(this.m_iconIdentifier, iconIdentifier, true)) {
			m_iconIdentifier = iconIdentifier;
		}
	}

	/**
	  * Gets the icon identifier <c>iconIdentifier</c> of this value.
	  * 
	  * @return iconIdentifier The icon identifier for the preview.
	  */
	public String getIconIdentifier() {
		return m_iconIdentifier;
	}

	/**
	  * Sets the primary info <c>primaryInfo</c> of this value.
	  * 
	  * @param primaryInfo The primary info for the preview.
	  */
	public void setPrimaryInfo(String primaryInfo) {
		if (!CompareHelper.strictOrLooseEquals(this.m_primaryInfo, primaryInfo, true)) {
			m_primaryInfo = primaryInfo;
		}
	}

	/**
	  * Gets the primary info <c>primaryInfo</c> of this value.
	  * 
	  * @return primaryInfo The primary info for the preview.
	  */
	public String getPrimaryInfo() {
		return m_primaryInfo;
	}

	/**
	  * Sets the secondary info <c>secondaryInfo</c> of this value.
	  * 
	  * @param secondaryInfo The secondary info for the preview.
	  */
	public void setSecondaryInfo(String secondaryInfo) {
		if (!CompareHelper.strictOrLooseEquals(this.m_secondaryInfo, secondaryInfo, true)) {
			m_secondaryInfo = secondaryInfo;
		}
	}

	/**
	  * Gets the secondary info <c>secondaryInfo</c> of this value.
	  * 
	  * @return secondaryInfo The secondary info for the preview.
	  */
	public String getSecondaryInfo() {
		return m_secondaryInfo;
	}

	/**
	  * Returns a copy of this CreateItemPreviewValue.
	  * 
	  * @return a copy of this CreateItemPreviewValue.
	  */
	@Override
	protected N4Object _createClone(int cloneDepth) {
		return new CreateItemPreviewValue(this, cloneDepth);
	}

	/**
	 * Only non-null fields are written, before the superclass's properties.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {

		if (m_iconIdentifier != null) {
			api.serializeValue(PROPERTY_ICONIDENTIFIER, m_iconIdentifier);
		}

		if (m_primaryInfo != null) {
			api.serializeValue(PROPERTY_PRIMARYINFO, m_primaryInfo);
		}

		if (m_secondaryInfo != null) {
			api.serializeValue(PROPERTY_SECONDARYINFO, m_secondaryInfo);
		}

		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {
		// This type string labels the class in NFON output.
		api.serializeValue("@type", "n4.ui.templates.CreateItemPreviewValue");
		serializeToNFON(api);
	}
}
