/*
 * Carries the amount, title, subtitle and identity image for a register payment header template.
 * It follows the same flow as the line item values: the map constructor removes its four keys from
 * a field map, the copy constructor serves _createClone, and toNFON writes a type tag, then the
 * non-null fields, then the base class fields. Setters replace a value only when it differs under
 * a strict comparison.
 */
package com.n4.framework.ui.templates;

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

/**
 * Values for the RegisterPaymentHeader template.
 */
public class RegisterPaymentHeaderTemplateValue extends TemplateValue implements SupportsNFON, Serializable  {

	/**
	 * Version number for Java serialization; it must stay the same for instances serialized
	 * earlier to load.
	 */
	private static final long serialVersionUID = 20170405132224748L;

	@NFON_READ
	private String m_amount;

	@NFON_READ
	private PDORef<Document> m_identityImage;

	@NFON_READ
	private String m_subtitle;

	@NFON_READ
	private String m_title;

	public RegisterPaymentHeaderTemplateValue() {
		super();
	}

	/**
	 * Copies all four fields by reference after the base copy, so the identity image PDORef is
	 * shared with the source rather than duplicated.
	 */
	protected RegisterPaymentHeaderTemplateValue(RegisterPaymentHeaderTemplateValue source, int cloneCount) {
		super(source, cloneCount);

		m_amount = source.m_amount;
		m_identityImage = source.m_identityImage;
		m_subtitle = source.m_subtitle;
		m_title = source.m_title;
	}

	/**
	 * Removes each recognized key from the map it is given, so the caller's map shrinks; absent or
	 * null entries leave the field null, and an empty map skips every lookup.
	 */
	public RegisterPaymentHeaderTemplateValue(Map<String, Object> fields) {
		super(fields);
		if (fields.isEmpty()) {
			return;
		}

		Object amount = fields.remove(PROPERTY_AMOUNT);
		if (amount != null) {
			m_amount = (String) amount;
		}
		Object identityImage = fields.remove(PROPERTY_IDENTITYIMAGE);
		if (identityImage != null) {
			// Only the raw PDORef type is checked by this cast, because the Document type argument
			// is erased at runtime.
			m_identityImage = (PDORef<Document>) identityImage;
		}
		Object subtitle = fields.remove(PROPERTY_SUBTITLE);
		if (subtitle != null) {
			m_subtitle = (String) subtitle;
		}
		Object title = fields.remove(PROPERTY_TITLE);
		if (title != null) {
			m_title = (String) title;
		}
	}

	public void setAmount(String amount) {
		// The field keeps its current object when the new value compares equal with the strict
		// flag set.
		if (!CompareHelper.strictOrLooseEquals(m_amount, amount, true)) {
			m_amount = amount;
		}
	}

	public String getAmount() {
		return m_amount;
	}

	public void setIdentityImage(PDORef<Document> identityImage) {
		if (!CompareHelper.strictOrLooseEquals(m_identityImage, identityImage, true)) {
			m_identityImage = identityImage;
		}
	}

	public PDORef<Document> getIdentityImage() {
		return m_identityImage;
	}

	public void setSubtitle(String subtitle) {
		if (!CompareHelper.strictOrLooseEquals(m_subtitle, subtitle, true)) {
			m_subtitle = subtitle;
		}
	}

	public String getSubtitle() {
		return m_subtitle;
	}

	public void setTitle(String title) {
		if (!CompareHelper.strictOrLooseEquals(m_title, title, true)) {
			m_title = title;
		}
	}

	public String getTitle() {
		return m_title;
	}

	/**
	 * These keys serve both as the names read by the map constructor and as the names written by
	 * serializeToNFON.
	 */
	protected static final String PROPERTY_AMOUNT = "amount";
	
	protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
	
	protected static final String PROPERTY_SUBTITLE = "subtitle";
	
	protected static final String PROPERTY_TITLE = "title";
	
	@Override
	protected N4Object _createClone(int cloneCount) {
		return new RegisterPaymentHeaderTemplateValue(this, cloneCount);
	}

	/**
	 * The output order is amount, identity image, subtitle and title, each only when non-null,
	 * followed by whatever the base class writes.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI ser) throws IOException {

			if (m_amount != null) {
				ser.serializeValue(PROPERTY_AMOUNT, m_amount);
			}
			if (m_identityImage != null) {
				ser.serializeValue(PROPERTY_IDENTITYIMAGE, m_identityImage);
			}
			if (m_subtitle != null) {
				ser.serializeValue(PROPERTY_SUBTITLE, m_subtitle);
			}
			if (m_title != null) {
				ser.serializeValue(PROPERTY_TITLE, m_title);
			}
		super.serializeToNFON(ser);
	}
	
	/**
	 * Puts this class's type tag ahead of all the fields.
	 */
	@Override
	public void toNFON(NFONSerializerAPI ser) throws IOException {
		ser.serializeValue("@type", "n4.ui.templates.RegisterPaymentHeaderTemplateValue");
		serializeToNFON(ser);
	}
}
