package com.n4.framework.ui.templates;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
  * Template value for a contact.
  */
public class ContactTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
	/**
	 * Template value for a contact. The two Boolean flags have three states: null, true and false.
	 * A null flag is omitted from NFON, so it is not the same as false.
	 */
	private static final long serialVersionUID = 20180117142224299L;

	protected static final String PROPERTY_ADDITIONALINFO = "additionalInfo";
	protected static final String PROPERTY_CONTEXTINFO = "contextInfo";
	protected static final String PROPERTY_DEPARTMENTS = "departments";
	protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
	protected static final String PROPERTY_ISINACTIVE = "isInactive";
	protected static final String PROPERTY_LOCATIONS = "locations";
	protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";
	protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";
	protected static final String PROPERTY_VIP = "vip";

	/**
	  * Holds the additionalInfo info of this value.
	  */
	@NFON_READ
	private String m_additionalInfo;

	/**
	  * Holds the contact context info of this value.
	  */
	@NFON_READ
	private String m_contextInfo;

	/**
	  * Holds the departments of this value.
	  */
	@NFON_READ
	private DataList<String> m_departments;

	/**
	  * Holds the identity image of this value.
	  */
	@NFON_READ
	private PDORef<Document> m_identityImage;

	/**
	  * Holds the indicator is if the item is inactive or not.
	  */
	@NFON_READ
	private Boolean m_isInactive;

	/**
	  * Holds the locations info of this value.
	  */
	@NFON_READ
	private DataList<String> m_locations;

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
	  * Holds the state of if the item is very important person or not of this value.
	  */
	@NFON_READ
	private Boolean m_vip;

	/**
	 * Only departments and locations get defaults, both empty lists. The Boolean flags, the
	 * identity image and the strings start null.
	 */
	private final void _setupPropertyDefaults() {
		m_departments = new DataList<String>();
		m_locations = new DataList<String>();
	}

	/**
	  * Creates a new ContactTemplateValue.
	  */
	public ContactTemplateValue() {
		_setupPropertyDefaults();
	}

	/**
	  * Creates a new ContactTemplateValue as a copy of the given other ContactTemplateValue.
	  * 
	  * @param other the ContactTemplateValue to copy.
	  */
	protected ContactTemplateValue(ContactTemplateValue other, int cloneDepth) {
		// Departments and locations are copied through cloneCopy with the given depth. The
		// identity image reference, the strings and the flags are shared with the source.
		super(other, cloneDepth);

		m_additionalInfo = other.m_additionalInfo;
		m_contextInfo = other.m_contextInfo;
		m_departments = N4Object.cloneCopy(other.m_departments, cloneDepth);
		m_identityImage = other.m_identityImage;
		m_isInactive = other.m_isInactive;
		m_locations = N4Object.cloneCopy(other.m_locations, cloneDepth);
		m_primaryInfo = other.m_primaryInfo;
		m_secondaryInfo = other.m_secondaryInfo;
		m_vip = other.m_vip;
	}

	/**
	  * Creates a new ContactTemplateValue for the given map of named preset property values.
	  * 
	  * @param values a map of named preset property values.
	  */
	public ContactTemplateValue(Map<String, Object> values) {
		super(values);

		// An empty map gives the same defaults as the no-argument constructor.
		if (values.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}

		Object value;

		// Each read removes its key from the caller's map. A null or absent entry leaves the field
		// null, except for the two lists, which fall back to new empty lists. A wrong type throws
		// ClassCastException.
		value = values.remove(PROPERTY_ADDITIONALINFO);
		if (value != null) m_additionalInfo = (String)(value);
		value = values.remove(PROPERTY_CONTEXTINFO);
		if (value != null) m_contextInfo = (String)(value);
		value = values.remove(PROPERTY_DEPARTMENTS);
		// The cast is unchecked, so the element types of the list are not verified here.
		if (value != null) m_departments = checkProperty(PROPERTY_DEPARTMENTS, null, (DataList<String>)(value)); else m_departments = new DataList<String>();
		value = values.remove(PROPERTY_IDENTITYIMAGE);
		// The cast is unchecked, so the document type of the reference is not verified.
		if (value != null) m_identityImage = (PDORef<Document>)(value);
		value = values.remove(PROPERTY_ISINACTIVE);
		// A missing flag stays null rather than false.
		if (value != null) m_isInactive = (Boolean)(value);
		value = values.remove(PROPERTY_LOCATIONS);
		if (value != null) m_locations = checkProperty(PROPERTY_LOCATIONS, null, (DataList<String>)(value)); else m_locations = new DataList<String>();
		value = values.remove(PROPERTY_PRIMARYINFO);
		if (value != null) m_primaryInfo = (String)(value);
		value = values.remove(PROPERTY_SECONDARYINFO);
		if (value != null) m_secondaryInfo = (String)(value);
		value = values.remove(PROPERTY_VIP);
		if (value != null) m_vip = (Boolean)(value);
	}

	/**
	  * Sets the additional info property <c>additionalInfo</c> of this value.
	  * 
	  * @param additionalInfo the additionalInfo of this value.
	  */
	public void setAdditionalInfo(String additionalInfo) {
		if (!CompareHelper.strictOrLooseEquals(this.m_additionalInfo, additionalInfo, true)) {
			m_additionalInfo = additionalInfo;
		}
	}

	/**
	  * Returns the additionalInfo <c>additionalInfo</c> of this value.
	  * 
	  * @return the additionalInfo of this value.
	  */
	public String getAdditionalInfo() {
		return m_additionalInfo;
	}

	/**
	  * Sets the context info property <c>contextInfo</c> of this value.
	  * 
	  * @param contextInfo the contextInfo of this value.
	  */
	public void setContextInfo(String contextInfo) {
		if (!CompareHelper.strictOrLooseEquals(this.m_contextInfo, contextInfo, true)) {
			m_contextInfo = contextInfo;
		}
	}

	/**
	  * Returns the contextInfo <c>contextInfo</c> of this value.
	  * 
	  * @return the contextInfo of this value.
	  */
	public String getContextInfo() {
		return m_contextInfo;
	}

	/**
	  * Sets the departments property <c>departments</c> of this value.
	  * 
	  * @param departments the departments of this value.
	  */
	public void setDepartments(DataList<String> departments) {
		// The caller's list is stored without copying, and null is accepted, which drops
		// departments from the output.
		if (!CompareHelper.strictOrLooseEquals(this.m_departments, departments, true)) {
			m_departments = departments;
		}
	}

	/**
	  * Returns the departments <c>departments</c> of this value.
	  * 
	  * @return the departments of this value.
	  */
	public DataList<String> getDepartments() {
		return m_departments;
	}

	/**
	  * Sets the identity image property <c>identityImage</c> of this value.
	  * 
	  * @param identityImage the identityImage of this value.
	  */
	public void setIdentityImage(PDORef<Document> identityImage) {
		if (!CompareHelper.strictOrLooseEquals(this.m_identityImage, identityImage, true)) {
			m_identityImage = identityImage;
		}
	}

	/**
	  * Returns the identityImage <c>identityImage</c> of this value.
	  * 
	  * @return the identityImage of this value.
	  */
	public PDORef<Document> getIdentityImage() {
		return m_identityImage;
	}

	/**
	  * Sets the is inactive property <c>isInactive</c> of this value.
	  * 
	  * @param isInactive the isInactive of this value.
	  */
	public void setIsInactive(Boolean isInactive) {
		// Null is accepted here and leaves the flag unset, so it will not be serialized.
		if (!CompareHelper.strictOrLooseEquals(this.m_isInactive, isInactive, true)) {
			m_isInactive = isInactive;
		}
	}

	/**
	  * Returns the isInactive <c>isInactive</c> of this value.
	  * 
	  * @return the isInactive of this value.
	  */
	public Boolean getIsInactive() {
		return m_isInactive;
	}

	/**
	  * Sets the locations property <c>locations</c> of this value.
	  * 
	  * @param locations the locations of this value.
	  */
	public void setLocations(DataList<String> locations) {
		// Same as departments: the list is held by reference, and null removes it from the output.
		if (!CompareHelper.strictOrLooseEquals(this.m_locations, locations, true)) {
			m_locations = locations;
		}
	}

	/**
	  * Returns the locations <c>locations</c> of this value.
	  * 
	  * @return the locations of this value.
	  */
	public DataList<String> getLocations() {
		return m_locations;
	}

	/**
	  * Sets the primary info property <c>primaryInfo</c> of this value.
	  * 
	  * @param primaryInfo the primaryInfo of this value.
	  */
	public void setPrimaryInfo(String primaryInfo) {
		if (!CompareHelper.strictOrLooseEquals(this.m_primaryInfo, primaryInfo, true)) {
			m_primaryInfo = primaryInfo;
		}
	}

	/**
	  * Returns the primary info <c>primaryInfo</c> of this value.
	  * 
	  * @return the primaryInfo of this value.
	  */
	public String getPrimaryInfo() {
		return m_primaryInfo;
	}

	/**
	  * Sets the secondary info property <c>secondaryInfo</c> of this value.
	  * 
	  * @param secondaryInfo the secondaryInfo of this value.
	  */
	public void setSecondaryInfo(String secondaryInfo) {
		if (!CompareHelper.strictOrLooseEquals(this.m_secondaryInfo, secondaryInfo, true)) {
			m_secondaryInfo = secondaryInfo;
		}
	}

	/**
	  * Returns the secondaryInfo <c>secondaryInfo</c> of this value.
	  * 
	  * @return the secondaryInfo of this value.
	  */
	public String getSecondaryInfo() {
		return m_secondaryInfo;
	}

	/**
	  * Sets the is very important property <c>vip</c> of this value.
	  * 
	  * @param vip the vip of this value.
	  */
	public void setVip(Boolean vip) {
		if (!CompareHelper.strictOrLooseEquals(this.m_vip, vip, true)) {
			m_vip = vip;
		}
	}

	/**
	  * Returns the vip <c>vip</c> of this value.
	  * 
	  * @return the vip of this value.
	  */
	public Boolean getVip() {
		return m_vip;
	}

	/**
	  * Returns a copy of this ContactTemplateValue.
	  * 
	  * @return a copy of this ContactTemplateValue.
	  */
	@Override
	protected N4Object _createClone(int cloneDepth) {
		return new ContactTemplateValue(this, cloneDepth);
	}

	/**
	 * Null properties are skipped. The empty default lists are non-null, so they are always
	 * written unless set to null. Superclass properties follow.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {

		if (m_additionalInfo != null) {
			api.serializeValue(PROPERTY_ADDITIONALINFO, m_additionalInfo);
		}

		if (m_contextInfo != null) {
			api.serializeValue(PROPERTY_CONTEXTINFO, m_contextInfo);
		}

		if (m_departments != null) {
			api.serializeValue(PROPERTY_DEPARTMENTS, m_departments);
		}

		if (m_identityImage != null) {
			api.serializeValue(PROPERTY_IDENTITYIMAGE, m_identityImage);
		}

		if (m_isInactive != null) {
			api.serializeValue(PROPERTY_ISINACTIVE, m_isInactive);
		}

		if (m_locations != null) {
			api.serializeValue(PROPERTY_LOCATIONS, m_locations);
		}

		if (m_primaryInfo != null) {
			api.serializeValue(PROPERTY_PRIMARYINFO, m_primaryInfo);
		}

		if (m_secondaryInfo != null) {
			api.serializeValue(PROPERTY_SECONDARYINFO, m_secondaryInfo);
		}

		if (m_vip != null) {
			api.serializeValue(PROPERTY_VIP, m_vip);
		}

		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {
		// This type string labels the class in NFON output.
		api.serializeValue("@type", "n4.ui.templates.ContactTemplateValue");
		serializeToNFON(api);
	}
}
