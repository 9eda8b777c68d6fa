package com.n4.framework.ui.templates.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/** Implements a TemplateValue to represent a contact of the templates schema <i>contacts</i> of library <i>ui.templates</i>. */
public class ContactGenericCollectionTemplateValue extends TemplateValue implements SupportsNFON, Serializable {

	protected static final String PROPERTY_ADDITIONALINFO = "additionalInfo";
	protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
	protected static final String PROPERTY_NAME = "name";
	protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";
	protected static final String PROPERTY_VARIANTID = "variantID";
	/**
	 * Changing this value stops Java deserialization of instances serialized under the old value.
	 */
	private static final long serialVersionUID = 20180124094925948L;
	@NFON_READ
	private String m_additionalInfo;
	@NFON_READ
	private PDORef<Document> m_identityImage;
	@NFON_READ
	private String m_name;
	@NFON_READ
	private String m_secondaryInfo;
	@NFON_READ
	private String m_variantID;

	/** Constructs an uninitialized ContactGenericCollectionTemplateValue. */
	public ContactGenericCollectionTemplateValue() {
	}

	/** Constructs and initializes a ContactGenericCollectionTemplateValue with data provided from a NFON format. */
	public ContactGenericCollectionTemplateValue(Map<String, Object> map) {
		// The base constructor runs first. Each key handled below is then removed, so on return
		// the caller's map holds only entries this class did not consume.
		super(map);
		
		// An empty map leaves every property null.
		if (map.isEmpty())
			return;
		
		// A missing key or a null value leaves the property null. A value of another type throws
		// ClassCastException.
		Object additionalInfo = map.remove(PROPERTY_ADDITIONALINFO);
		if (additionalInfo != null)
			m_additionalInfo = (String)additionalInfo;
		// Unchecked cast: at runtime only PDORef is verified, not its Document type argument. Any
		// other value type throws ClassCastException.
		Object identityImage = map.remove(PROPERTY_IDENTITYIMAGE);
		if (identityImage != null)
			m_identityImage = (PDORef<com.n4.framework.metacompany.documents.Document>)identityImage;
		Object name = map.remove(PROPERTY_NAME);
		if (name != null)
			m_name = (String)name;
		Object secondaryInfo = map.remove(PROPERTY_SECONDARYINFO);
		if (secondaryInfo != null)
			m_secondaryInfo = (String)secondaryInfo;
		Object variantID = map.remove(PROPERTY_VARIANTID);
		if (variantID != null)
			m_variantID = (String)variantID;
	}

	/** Constructs and initializes a ContactGenericCollectionTemplateValue with the specified values for the mandatory properties of the Contacts schema (if any). */
	public ContactGenericCollectionTemplateValue(String variantID) {
		// A null argument skips checkProperty and leaves variantID null.
		if (variantID != null)
			m_variantID = checkProperty(PROPERTY_VARIANTID, m_variantID, variantID);
	}

	/**
	 * Shallow copy: the PDORef and the strings are shared with the source, not duplicated. The
	 * mode is passed to the base unchanged.
	 */
	protected ContactGenericCollectionTemplateValue(ContactGenericCollectionTemplateValue entity, int mode) {
		super(entity, mode);
		m_additionalInfo = entity.m_additionalInfo;
		m_identityImage = entity.m_identityImage;
		m_name = entity.m_name;
		m_secondaryInfo = entity.m_secondaryInfo;
		m_variantID = entity.m_variantID;
	}

	@Override
	protected N4Object _createClone(int mode) {
		return new ContactGenericCollectionTemplateValue(this, mode);
	}

	/** Sets the value of the <i>additionalInfo</i> property. */
	public void setAdditionalInfo(String additionalInfo) {
		// The field is replaced only when the comparison reports a difference. A value it treats
		// as equal keeps the current instance.
		if (!CompareHelper.strictOrLooseEquals(m_additionalInfo, additionalInfo, true))
			m_additionalInfo = additionalInfo;
	}

	/** Gets the value of the <i>additionalInfo</i> property. */
	public String getAdditionalInfo() {
		return m_additionalInfo;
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

	/** Sets the value of the <i>name</i> property. */
	public void setName(String name) {
		if (!CompareHelper.strictOrLooseEquals(m_name, name, true))
			m_name = name;
	}

	/** Gets the value of the <i>name</i> property. */
	public String getName() {
		return m_name;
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

	/** Sets the value of the <i>variantID</i> property. */
	public void setVariantID(String variantID) {
		if (!CompareHelper.strictOrLooseEquals(m_variantID, variantID, true))
			m_variantID = variantID;
	}

	/** Gets the value of the <i>variantID</i> property. */
	public String getVariantID() {
		return m_variantID;
	}

	@Override
	public void toNFON(NFONSerializerAPI writer) throws IOException {
		// The "@type" entry is written before any property. Changing this string changes the type
		// tag of every serialized instance.
		writer.serializeValue("@type", "n4.ui.templates.contacts.ContactGenericCollectionTemplateValue");
		serializeToNFON(writer);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI writer) throws IOException {
		// Null properties are not written, so reading the output back through the map constructor
		// leaves them null. The keys are the constants the map constructor reads, so both sides
		// must change together.
		if (m_additionalInfo != null)
			writer.serializeValue(PROPERTY_ADDITIONALINFO, m_additionalInfo);
		if (m_identityImage != null)
			writer.serializeValue(PROPERTY_IDENTITYIMAGE, m_identityImage);
		if (m_name != null)
			writer.serializeValue(PROPERTY_NAME, m_name);
		if (m_secondaryInfo != null)
			writer.serializeValue(PROPERTY_SECONDARYINFO, m_secondaryInfo);
		if (m_variantID != null)
			writer.serializeValue(PROPERTY_VARIANTID, m_variantID);
		// This class's properties come before the base class's in the output.
		super.serializeToNFON(writer);
	}

}
