package com.n4.framework.ui.templates.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/** Implements a TemplateValue to represent a staff member of the templates schema <i>contacts</i> of library <i>ui.templates</i>. */
public class ContactStaffCollectionTemplateValue extends TemplateValue implements SupportsNFON, Serializable {

	protected static final String PROPERTY_ADDITIONALINFO = "additionalInfo";
	protected static final String PROPERTY_HASSTAFFBEACON = "hasStaffBeacon";
	protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
	protected static final String PROPERTY_INDIVIDUALNAME = "individualName";
	protected static final String PROPERTY_INLINEBADGEINFO = "inlineBadgeInfo";
	protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";
	protected static final String PROPERTY_STATUSINFO = "statusInfo";
	protected static final String PROPERTY_STATUSLEVEL = "statusLevel";
	/**
	 * Changing this value stops Java deserialization of instances serialized under the old value.
	 */
	private static final long serialVersionUID = 20190304184323215L;
	@NFON_READ
	private String m_additionalInfo;
	@NFON_READ
	private Boolean m_hasStaffBeacon;
	@NFON_READ
	private PDORef<Document> m_identityImage;
	@NFON_READ
	private String m_individualName;
	@NFON_READ
	private String m_inlineBadgeInfo;
	@NFON_READ
	private String m_secondaryInfo;
	@NFON_READ
	private String m_statusInfo;
	@NFON_READ
	private StatusLevel m_statusLevel;

	/** Constructs an uninitialized ContactStaffCollectionTemplateValue. */
	public ContactStaffCollectionTemplateValue() {
	}

	/** Constructs and initializes a ContactStaffCollectionTemplateValue with data provided from a NFON format. */
	public ContactStaffCollectionTemplateValue(Map<String, Object> map) {
		// The base constructor runs first. Each key read below is removed, so the caller's map
		// ends up holding only entries this class did not consume.
		super(map);
		
		// An empty map leaves every property null.
		if (map.isEmpty())
			return;
		
		// A missing key or a null value leaves the property null.
		Object additionalInfo = map.remove(PROPERTY_ADDITIONALINFO);
		if (additionalInfo != null)
			m_additionalInfo = (String)additionalInfo;
		// The value must already be a Boolean, or a ClassCastException is thrown. A missing key
		// leaves the property null, a third state distinct from true and false.
		Object hasStaffBeacon = map.remove(PROPERTY_HASSTAFFBEACON);
		if (hasStaffBeacon != null)
			m_hasStaffBeacon = (Boolean)hasStaffBeacon;
		// Unchecked cast: only PDORef is verified at runtime, not its Document type argument.
		Object identityImage = map.remove(PROPERTY_IDENTITYIMAGE);
		if (identityImage != null)
			m_identityImage = (PDORef<com.n4.framework.metacompany.documents.Document>)identityImage;
		Object individualName = map.remove(PROPERTY_INDIVIDUALNAME);
		if (individualName != null)
			m_individualName = (String)individualName;
		Object inlineBadgeInfo = map.remove(PROPERTY_INLINEBADGEINFO);
		if (inlineBadgeInfo != null)
			m_inlineBadgeInfo = (String)inlineBadgeInfo;
		Object secondaryInfo = map.remove(PROPERTY_SECONDARYINFO);
		if (secondaryInfo != null)
			m_secondaryInfo = (String)secondaryInfo;
		Object statusInfo = map.remove(PROPERTY_STATUSINFO);
		if (statusInfo != null)
			m_statusInfo = (String)statusInfo;
		// The value must already be a StatusLevel instance. Any other type, including a plain
		// string, throws ClassCastException.
		Object statusLevel = map.remove(PROPERTY_STATUSLEVEL);
		if (statusLevel != null)
			m_statusLevel = (StatusLevel)statusLevel;
	}

	/**
	 * Shallow copy: the PDORef, the Boolean, the StatusLevel and the strings are shared with the
	 * source. The mode is passed to the base unchanged.
	 */
	protected ContactStaffCollectionTemplateValue(ContactStaffCollectionTemplateValue entity, int mode) {
		super(entity, mode);
		m_additionalInfo = entity.m_additionalInfo;
		m_hasStaffBeacon = entity.m_hasStaffBeacon;
		m_identityImage = entity.m_identityImage;
		m_individualName = entity.m_individualName;
		m_inlineBadgeInfo = entity.m_inlineBadgeInfo;
		m_secondaryInfo = entity.m_secondaryInfo;
		m_statusInfo = entity.m_statusInfo;
		m_statusLevel = entity.m_statusLevel;
	}

	@Override
	protected N4Object _createClone(int mode) {
		return new ContactStaffCollectionTemplateValue(this, mode);
	}

	/** Sets the value of the <i>additionalInfo</i> property. */
	public void setAdditionalInfo(String additionalInfo) {
		// The field is replaced only when the comparison reports a difference.
		if (!CompareHelper.strictOrLooseEquals(m_additionalInfo, additionalInfo, true))
			m_additionalInfo = additionalInfo;
	}

	/** Gets the value of the <i>additionalInfo</i> property. */
	public String getAdditionalInfo() {
		return m_additionalInfo;
	}

	/** Sets the value of the <i>hasStaffBeacon</i> property. */
	public void setHasStaffBeacon(Boolean hasStaffBeacon) {
		// The comparison decides whether to assign. A value it reports as equal leaves the current
		// instance, so null stays distinct only where the comparison treats it so.
		if (!CompareHelper.strictOrLooseEquals(m_hasStaffBeacon, hasStaffBeacon, true))
			m_hasStaffBeacon = hasStaffBeacon;
	}

	/** Gets the value of the <i>hasStaffBeacon</i> property. */
	public Boolean getHasStaffBeacon() {
		return m_hasStaffBeacon;
	}

	/** Sets the value of the <i>identityImage</i> property. */
	public void setIdentityImage(PDORef<Document> identityImage) {
		if (!CompareHelper.strictOrLooseEquals(m_identityImage, identityImage, true))
			m_identityImage = identityImage;
	}

	/** Gets the value of the <i>identityImage</i> property. */
	public PDORef<Document> getIdentityImage() {
		return m_identityImage;
	}

	/** Sets the value of the <i>individualName</i> property. */
	public void setIndividualName(String individualName) {
		if (!CompareHelper.strictOrLooseEquals(m_individualName, individualName, true))
			m_individualName = individualName;
	}

	/** Gets the value of the <i>individualName</i> property. */
	public String getIndividualName() {
		return m_individualName;
	}

	/** Sets the value of the <i>inlineBadgeInfo</i> property. */
	public void setInlineBadgeInfo(String inlineBadgeInfo) {
		if (!CompareHelper.strictOrLooseEquals(m_inlineBadgeInfo, inlineBadgeInfo, true))
			m_inlineBadgeInfo = inlineBadgeInfo;
	}

	/** Gets the value of the <i>inlineBadgeInfo</i> property. */
	public String getInlineBadgeInfo() {
		return m_inlineBadgeInfo;
	}

	/** Sets the value of the <i>secondaryInfo</i> property. */
	public void setSecondaryInfo(String secondaryInfo) {
		if (!CompareHelper.strictOrLooseEquals(m_secondaryInfo, secondaryInfo, true))
			m_secondaryInfo = secondaryInfo;
	}

	/** Gets the value of the <i>secondaryInfo</i> property. */
	public String getSecondaryInfo() {
		return m_secondaryInfo;
	}

	/** Sets the value of the <i>statusInfo</i> property. */
	public void setStatusInfo(String statusInfo) {
		if (!CompareHelper.strictOrLooseEquals(m_statusInfo, statusInfo, true))
			m_statusInfo = statusInfo;
	}

	/** Gets the value of the <i>statusInfo</i> property. */
	public String getStatusInfo() {
		return m_statusInfo;
	}

	/** Sets the value of the <i>statusLevel</i> property. */
	public void setStatusLevel(StatusLevel statusLevel) {
		if (!CompareHelper.strictOrLooseEquals(m_statusLevel, statusLevel, true))
			m_statusLevel = statusLevel;
	}

	/** Gets the value of the <i>statusLevel</i> property. */
	public StatusLevel getStatusLevel() {
		return m_statusLevel;
	}

	@Override
	public void toNFON(NFONSerializerAPI writer) throws IOException {
		// The "@type" entry is written before any property. Changing the string changes the type
		// tag of every serialized instance.
		writer.serializeValue("@type", "n4.ui.templates.contacts.ContactStaffCollectionTemplateValue");
		serializeToNFON(writer);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI writer) throws IOException {
		// Null properties are omitted, so hasStaffBeacon and statusLevel read back as null rather
		// than false or a default level. The keys are the constants the map constructor reads.
		if (m_additionalInfo != null)
			writer.serializeValue(PROPERTY_ADDITIONALINFO, m_additionalInfo);
		if (m_hasStaffBeacon != null)
			writer.serializeValue(PROPERTY_HASSTAFFBEACON, m_hasStaffBeacon);
		if (m_identityImage != null)
			writer.serializeValue(PROPERTY_IDENTITYIMAGE, m_identityImage);
		if (m_individualName != null)
			writer.serializeValue(PROPERTY_INDIVIDUALNAME, m_individualName);
		if (m_inlineBadgeInfo != null)
			writer.serializeValue(PROPERTY_INLINEBADGEINFO, m_inlineBadgeInfo);
		if (m_secondaryInfo != null)
			writer.serializeValue(PROPERTY_SECONDARYINFO, m_secondaryInfo);
		if (m_statusInfo != null)
			writer.serializeValue(PROPERTY_STATUSINFO, m_statusInfo);
		if (m_statusLevel != null)
			writer.serializeValue(PROPERTY_STATUSLEVEL, m_statusLevel);
		// Base class properties follow this class's in the output.
		super.serializeToNFON(writer);
	}

}
