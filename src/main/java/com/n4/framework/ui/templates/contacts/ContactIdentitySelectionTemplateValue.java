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

/** Implements a TemplateValue to represent a contact for identity selection of the templates schema <i>contacts</i> of library <i>ui.templates</i>. */
public class ContactIdentitySelectionTemplateValue extends TemplateValue implements SupportsNFON, Serializable {

	protected static final String PROPERTY_COMPANYNAME = "companyName";
	protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
	protected static final String PROPERTY_INDIVIDUALNAME = "individualName";
	protected static final String PROPERTY_VARIANTID = "variantID";
	/**
	 * Changing this value stops Java deserialization of instances serialized under the old value.
	 */
	private static final long serialVersionUID = 20180124094925951L;
	@NFON_READ
	private String m_companyName;
	@NFON_READ
	private PDORef<Document> m_identityImage;
	@NFON_READ
	private String m_individualName;
	@NFON_READ
	private String m_variantID;

	/** Constructs an uninitialized ContactIdentitySelectionTemplateValue. */
	public ContactIdentitySelectionTemplateValue() {
	}

	/** Constructs and initializes a ContactIdentitySelectionTemplateValue with data provided from a NFON format. */
	public ContactIdentitySelectionTemplateValue(Map<String, Object> map) {
		// The base constructor runs first. The keys below are removed as they are read, so the
		// caller's map keeps only the entries left unconsumed.
		super(map);
		
		// An empty map leaves every property null.
		if (map.isEmpty())
			return;
		
		// An absent or null entry leaves the property null. A value of another type throws
		// ClassCastException.
		Object companyName = map.remove(PROPERTY_COMPANYNAME);
		if (companyName != null)
			m_companyName = (String)companyName;
		// Unchecked cast: the Document type argument of the PDORef is not verified at runtime.
		Object identityImage = map.remove(PROPERTY_IDENTITYIMAGE);
		if (identityImage != null)
			m_identityImage = (PDORef<com.n4.framework.metacompany.documents.Document>)identityImage;
		Object individualName = map.remove(PROPERTY_INDIVIDUALNAME);
		if (individualName != null)
			m_individualName = (String)individualName;
		Object variantID = map.remove(PROPERTY_VARIANTID);
		if (variantID != null)
			m_variantID = (String)variantID;
	}

	/** Constructs and initializes a ContactIdentitySelectionTemplateValue with the specified values for the mandatory properties of the Contacts schema (if any). */
	public ContactIdentitySelectionTemplateValue(String variantID) {
		// A null argument skips checkProperty and leaves variantID null.
		if (variantID != null)
			m_variantID = checkProperty(PROPERTY_VARIANTID, m_variantID, variantID);
	}

	/**
	 * Shallow copy: the PDORef and the strings are shared with the source. The mode is passed to
	 * the base unchanged.
	 */
	protected ContactIdentitySelectionTemplateValue(ContactIdentitySelectionTemplateValue entity, int mode) {
		super(entity, mode);
		m_companyName = entity.m_companyName;
		m_identityImage = entity.m_identityImage;
		m_individualName = entity.m_individualName;
		m_variantID = entity.m_variantID;
	}

	@Override
	protected N4Object _createClone(int mode) {
		return new ContactIdentitySelectionTemplateValue(this, mode);
	}

	/** Sets the value of the <i>companyName</i> property. */
	public void setCompanyName(String companyName) {
		// The field is replaced only when the comparison reports a difference.
		if (!CompareHelper.strictOrLooseEquals(m_companyName, companyName, true))
			m_companyName = companyName;
	}

	/** Gets the value of the <i>companyName</i> property. */
	public String getCompanyName() {
		return m_companyName;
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
		// The "@type" entry is written before the properties. Changing the string changes the type
		// tag of every serialized instance.
		writer.serializeValue("@type", "n4.ui.templates.contacts.ContactIdentitySelectionTemplateValue");
		serializeToNFON(writer);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI writer) throws IOException {
		// Null properties are not written. The map constructor leaves absent keys null, and both
		// sides use the same key constants.
		if (m_companyName != null)
			writer.serializeValue(PROPERTY_COMPANYNAME, m_companyName);
		if (m_identityImage != null)
			writer.serializeValue(PROPERTY_IDENTITYIMAGE, m_identityImage);
		if (m_individualName != null)
			writer.serializeValue(PROPERTY_INDIVIDUALNAME, m_individualName);
		if (m_variantID != null)
			writer.serializeValue(PROPERTY_VARIANTID, m_variantID);
		// Base class properties come after this class's.
		super.serializeToNFON(writer);
	}

}
