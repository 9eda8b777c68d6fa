/*
 * Holds the display strings and an identity image reference for one register line item template,
 * and moves them between three forms: a field map read by the map constructor, a clone made
 * through _createClone and the copy constructor, and NFON output written by toNFON. The PROPERTY_
 * constants tie these forms together, because the map constructor removes values under the same
 * keys that serializeToNFON writes. Every field stays null until it is set, and null fields are
 * left out of the output, so a value that is written and read back keeps its null fields null.
 * Setters store a new value only when it differs from the current one under a strict comparison.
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
 * Values for the RegisterLineItem template.
 */
public class RegisterLineItemTemplateValue extends TemplateValue implements SupportsNFON, Serializable  {

	/**
	 * Version number for Java serialization; changing it makes instances serialized under the old
	 * number fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 20170508102523869L;

	/**
	 * Each field below is marked for NFON reading and is written under its matching PROPERTY_ key;
	 * all of them are optional, and null means not set.
	 */
	@NFON_READ
	private String m_comment;

	/**
	 * This is the one field that is not a String but a PDORef typed to Document, so the clone and
	 * the map constructor take it over as an object reference rather than as text.
	 */
	@NFON_READ
	private PDORef<Document> m_identityImage;

	@NFON_READ
	private String m_invoiced;

	@NFON_READ
	private String m_name;

	@NFON_READ
	private String m_price;

	@NFON_READ
	private String m_primaryDiscount;

	@NFON_READ
	private String m_primaryDiscountPriceAdjustment;

	@NFON_READ
	private String m_primaryOption;

	@NFON_READ
	private String m_primaryOptionPriceAdjustment;

	@NFON_READ
	private String m_remainingDue;

	@NFON_READ
	private String m_tag;

	public RegisterLineItemTemplateValue() {
		super();
	}

	/**
	 * Copy constructor used by _createClone; it copies the base part first with the same
	 * cloneCount, then every field by plain assignment, so the clone and the source share the same
	 * PDORef instance for the identity image.
	 */
	protected RegisterLineItemTemplateValue(RegisterLineItemTemplateValue source, int cloneCount) {
		super(source, cloneCount);

		m_comment = source.m_comment;
		m_identityImage = source.m_identityImage;
		m_invoiced = source.m_invoiced;
		m_name = source.m_name;
		m_price = source.m_price;
		m_primaryDiscount = source.m_primaryDiscount;
		m_primaryDiscountPriceAdjustment = source.m_primaryDiscountPriceAdjustment;
		m_primaryOption = source.m_primaryOption;
		m_primaryOptionPriceAdjustment = source.m_primaryOptionPriceAdjustment;
		m_remainingDue = source.m_remainingDue;
		m_tag = source.m_tag;
	}

	/**
	 * Reads the fields from a key-to-value map after the base constructor has run, and changes
	 * that map in place: each key recognized here is removed, so on return the caller's map no
	 * longer holds any of this class's eleven keys.
	 */
	public RegisterLineItemTemplateValue(Map<String, Object> fields) {
		super(fields);
		// An empty map, checked after the base constructor has run, leaves every field null and
		// skips all the lookups.
		if (fields.isEmpty()) {
			return;
		}

		// A missing key and a key mapped to null both leave the field null; a value of another
		// type fails at the cast with a ClassCastException.
		Object comment = fields.remove(PROPERTY_COMMENT);
		if (comment != null) {
			m_comment = (String) comment;
		}
		Object identityImage = fields.remove(PROPERTY_IDENTITYIMAGE);
		if (identityImage != null) {
			// This cast checks only the raw PDORef type, because the Document type argument is
			// erased at runtime.
			m_identityImage = (PDORef<Document>) identityImage;
		}
		Object invoiced = fields.remove(PROPERTY_INVOICED);
		if (invoiced != null) {
			m_invoiced = (String) invoiced;
		}
		Object name = fields.remove(PROPERTY_NAME);
		if (name != null) {
			m_name = (String) name;
		}
		Object price = fields.remove(PROPERTY_PRICE);
		if (price != null) {
			m_price = (String) price;
		}
		Object primaryDiscount = fields.remove(PROPERTY_PRIMARYDISCOUNT);
		if (primaryDiscount != null) {
			m_primaryDiscount = (String) primaryDiscount;
		}
		Object primaryDiscountPriceAdjustment = fields.remove(PROPERTY_PRIMARYDISCOUNTPRICEADJUSTMENT);
		if (primaryDiscountPriceAdjustment != null) {
			m_primaryDiscountPriceAdjustment = (String) primaryDiscountPriceAdjustment;
		}
		Object primaryOption = fields.remove(PROPERTY_PRIMARYOPTION);
		if (primaryOption != null) {
			m_primaryOption = (String) primaryOption;
		}
		Object primaryOptionPriceAdjustment = fields.remove(PROPERTY_PRIMARYOPTIONPRICEADJUSTMENT);
		if (primaryOptionPriceAdjustment != null) {
			m_primaryOptionPriceAdjustment = (String) primaryOptionPriceAdjustment;
		}
		Object remainingDue = fields.remove(PROPERTY_REMAININGDUE);
		if (remainingDue != null) {
			m_remainingDue = (String) remainingDue;
		}
		Object tag = fields.remove(PROPERTY_TAG);
		if (tag != null) {
			m_tag = (String) tag;
		}
	}

	public void setComment(String comment) {
		// Assigns only when the current and new values differ under strictOrLooseEquals with its
		// strict flag set to true, so setting an equal value keeps the existing object; every
		// setter in this class follows the same pattern.
		if (!CompareHelper.strictOrLooseEquals(m_comment, comment, true)) {
			m_comment = comment;
		}
	}

	public String getComment() {
		return m_comment;
	}

	public void setIdentityImage(PDORef<Document> identityImage) {
		// The same compare-then-assign step applies to the reference; a null argument that differs
		// from the current value clears the image, and the image is then omitted from the NFON
		// output.
		if (!CompareHelper.strictOrLooseEquals(m_identityImage, identityImage, true)) {
			m_identityImage = identityImage;
		}
	}

	public PDORef<Document> getIdentityImage() {
		return m_identityImage;
	}

	public void setInvoiced(String invoiced) {
		if (!CompareHelper.strictOrLooseEquals(m_invoiced, invoiced, true)) {
			m_invoiced = invoiced;
		}
	}

	public String getInvoiced() {
		return m_invoiced;
	}

	public void setName(String name) {
		if (!CompareHelper.strictOrLooseEquals(m_name, name, true)) {
			m_name = name;
		}
	}

	public String getName() {
		return m_name;
	}

	public void setPrice(String price) {
		if (!CompareHelper.strictOrLooseEquals(m_price, price, true)) {
			m_price = price;
		}
	}

	public String getPrice() {
		return m_price;
	}

	public void setPrimaryDiscount(String primaryDiscount) {
		if (!CompareHelper.strictOrLooseEquals(m_primaryDiscount, primaryDiscount, true)) {
			m_primaryDiscount = primaryDiscount;
		}
	}

	public String getPrimaryDiscount() {
		return m_primaryDiscount;
	}

	public void setPrimaryDiscountPriceAdjustment(String primaryDiscountPriceAdjustment) {
		if (!CompareHelper.strictOrLooseEquals(m_primaryDiscountPriceAdjustment, primaryDiscountPriceAdjustment, true)) {
			m_primaryDiscountPriceAdjustment = primaryDiscountPriceAdjustment;
		}
	}

	public String getPrimaryDiscountPriceAdjustment() {
		return m_primaryDiscountPriceAdjustment;
	}

	public void setPrimaryOption(String primaryOption) {
		if (!CompareHelper.strictOrLooseEquals(m_primaryOption, primaryOption, true)) {
			m_primaryOption = primaryOption;
		}
	}

	public String getPrimaryOption() {
		return m_primaryOption;
	}

	public void setPrimaryOptionPriceAdjustment(String primaryOptionPriceAdjustment) {
		if (!CompareHelper.strictOrLooseEquals(m_primaryOptionPriceAdjustment, primaryOptionPriceAdjustment, true)) {
			m_primaryOptionPriceAdjustment = primaryOptionPriceAdjustment;
		}
	}

	public String getPrimaryOptionPriceAdjustment() {
		return m_primaryOptionPriceAdjustment;
	}

	public void setRemainingDue(String remainingDue) {
		if (!CompareHelper.strictOrLooseEquals(m_remainingDue, remainingDue, true)) {
			m_remainingDue = remainingDue;
		}
	}

	public String getRemainingDue() {
		return m_remainingDue;
	}

	public void setTag(String tag) {
		if (!CompareHelper.strictOrLooseEquals(m_tag, tag, true)) {
			m_tag = tag;
		}
	}

	public String getTag() {
		return m_tag;
	}

	/**
	 * These keys are shared by the map constructor and serializeToNFON; renaming one changes both
	 * the name written to NFON and the key read back, so data stored under the old name would no
	 * longer be picked up.
	 */
	protected static final String PROPERTY_COMMENT = "comment";
	
	protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
	
	protected static final String PROPERTY_INVOICED = "invoiced";
	
	protected static final String PROPERTY_NAME = "name";
	
	protected static final String PROPERTY_PRICE = "price";
	
	protected static final String PROPERTY_PRIMARYDISCOUNT = "primaryDiscount";
	
	protected static final String PROPERTY_PRIMARYDISCOUNTPRICEADJUSTMENT = "primaryDiscountPriceAdjustment";
	
	protected static final String PROPERTY_PRIMARYOPTION = "primaryOption";
	
	protected static final String PROPERTY_PRIMARYOPTIONPRICEADJUSTMENT = "primaryOptionPriceAdjustment";
	
	protected static final String PROPERTY_REMAININGDUE = "remainingDue";
	
	protected static final String PROPERTY_TAG = "tag";
	
	/**
	 * Hands cloneCount on to the copy constructor so that the base class copy receives the same
	 * count.
	 */
	@Override
	protected N4Object _createClone(int cloneCount) {
		return new RegisterLineItemTemplateValue(this, cloneCount);
	}

	/**
	 * Writes each non-null field under its key in declaration order and then lets the base class
	 * write its own fields after them; a null field produces no entry, so a map read from this
	 * output simply lacks that key.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI ser) throws IOException {

			if (m_comment != null) {
				ser.serializeValue(PROPERTY_COMMENT, m_comment);
			}
			if (m_identityImage != null) {
				ser.serializeValue(PROPERTY_IDENTITYIMAGE, m_identityImage);
			}
			if (m_invoiced != null) {
				ser.serializeValue(PROPERTY_INVOICED, m_invoiced);
			}
			if (m_name != null) {
				ser.serializeValue(PROPERTY_NAME, m_name);
			}
			if (m_price != null) {
				ser.serializeValue(PROPERTY_PRICE, m_price);
			}
			if (m_primaryDiscount != null) {
				ser.serializeValue(PROPERTY_PRIMARYDISCOUNT, m_primaryDiscount);
			}
			if (m_primaryDiscountPriceAdjustment != null) {
				ser.serializeValue(PROPERTY_PRIMARYDISCOUNTPRICEADJUSTMENT, m_primaryDiscountPriceAdjustment);
			}
			if (m_primaryOption != null) {
				ser.serializeValue(PROPERTY_PRIMARYOPTION, m_primaryOption);
			}
			if (m_primaryOptionPriceAdjustment != null) {
				ser.serializeValue(PROPERTY_PRIMARYOPTIONPRICEADJUSTMENT, m_primaryOptionPriceAdjustment);
			}
			if (m_remainingDue != null) {
				ser.serializeValue(PROPERTY_REMAININGDUE, m_remainingDue);
			}
			if (m_tag != null) {
				ser.serializeValue(PROPERTY_TAG, m_tag);
			}
		super.serializeToNFON(ser);
	}
	
	/**
	 * The fixed type tag is written before serializeToNFON runs, so it comes ahead of both this
	 * class's fields and the base class fields.
	 */
	@Override
	public void toNFON(NFONSerializerAPI ser) throws IOException {
		ser.serializeValue("@type", "n4.ui.templates.RegisterLineItemTemplateValue");
		serializeToNFON(ser);
	}
}
