/*
 * Holds the display values for one order settlement line item and moves them in and out of NFON.
 * An instance comes from the no-argument constructor, the four-argument constructor, a property
 * map that the constructor consumes key by key, or the protected copy constructor reached through
 * _createClone. The setters and getters work on private fields. The map constructor and
 * serializeToNFON use the same key constants, so each field is read and written under one name.
 * toNFON writes a type tag, then serializeToNFON writes every non-null field and passes on to the
 * superclass for its own properties.
 */
package com.n4.framework.ui.templates.sales.lineitems;

/** Line item details for order settlements. */
public class OrderSettlementLineItemTemplateValue extends com.n4.framework.model.TemplateValue implements com.n4.framework.model.SupportsNFON, java.io.Serializable {

	/**
	 * These keys are shared by the map constructor and serializeToNFON. Renaming one changes both
	 * the accepted input and the written output, so data written under the old name is no longer
	 * read back into that field.
	 */
	protected static final String PROPERTY_DISCOUNTINFOS = "discountInfos";
	protected static final String PROPERTY_FALLBACKICON = "fallbackIcon";
	protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
	protected static final String PROPERTY_OPTIONINFOS = "optionInfos";
	protected static final String PROPERTY_QUANTITYANDPRICEPERUNIT = "quantityAndPricePerUnit";
	protected static final String PROPERTY_REMAININGAMOUNT = "remainingAmount";
	protected static final String PROPERTY_SALESITEMNAME = "salesItemName";
	protected static final String PROPERTY_SPECIALINSTRUCTIONS = "specialInstructions";
	protected static final String PROPERTY_TOTALAMOUNT = "totalAmount";
	protected static final String PROPERTY_TOTALAMOUNTWITHOUTOPTIONSANDDISCOUNTS = "totalAmountWithoutOptionsAndDiscounts";
	
	/**
	 * Gives both list fields empty DataLists, so a new instance starts with no null lists. The
	 * no-argument and four-argument constructors always call this. The map constructor calls it
	 * only for an empty map, because otherwise it sets the lists itself.
	 */
	private final void _setupPropertyDefaults() {
		m_discountInfos = new com.n4.framework.lang.DataList<com.n4.framework.ui.templates.util.TextPairWithIcon>();
		m_optionInfos = new com.n4.framework.lang.DataList<com.n4.framework.ui.templates.util.TextPair>();
	}
	
	public OrderSettlementLineItemTemplateValue() {
		_setupPropertyDefaults();
	}

	/**
	 * Sets the four given values and skips any null argument, which leaves that field null. Each
	 * non-null value passes through checkProperty along with the field's current value, which is
	 * still null here because only the lists were set up first.
	 */
	public OrderSettlementLineItemTemplateValue(
		java.lang.String in_fallbackIcon,
		java.lang.String in_quantityAndPricePerUnit,
		com.n4.framework.model.common.Money in_remainingAmount,
		java.lang.String in_salesItemName
	) {
		_setupPropertyDefaults();
		if (in_fallbackIcon != null) {
			m_fallbackIcon = checkProperty(PROPERTY_FALLBACKICON, m_fallbackIcon, in_fallbackIcon);
		}
		if (in_quantityAndPricePerUnit != null) {
			m_quantityAndPricePerUnit = checkProperty(PROPERTY_QUANTITYANDPRICEPERUNIT, m_quantityAndPricePerUnit, in_quantityAndPricePerUnit);
		}
		if (in_remainingAmount != null) {
			m_remainingAmount = checkProperty(PROPERTY_REMAININGAMOUNT, m_remainingAmount, in_remainingAmount);
		}
		if (in_salesItemName != null) {
			m_salesItemName = checkProperty(PROPERTY_SALESITEMNAME, m_salesItemName, in_salesItemName);
		}
	}

	/**
	 * Builds the copy used by _createClone. The two lists go through cloneCopy with the same
	 * purpose. Every other field takes the prototype's reference as is, so both instances refer to
	 * the same objects for those fields.
	 */
	protected OrderSettlementLineItemTemplateValue(OrderSettlementLineItemTemplateValue prototype, int purpose) {
		super(prototype, purpose);
		m_discountInfos = com.n4.framework.model.N4Object.cloneCopy(prototype.m_discountInfos, purpose);
		m_fallbackIcon = prototype.m_fallbackIcon;
		m_identityImage = prototype.m_identityImage;
		m_optionInfos = com.n4.framework.model.N4Object.cloneCopy(prototype.m_optionInfos, purpose);
		m_quantityAndPricePerUnit = prototype.m_quantityAndPricePerUnit;
		m_remainingAmount = prototype.m_remainingAmount;
		m_salesItemName = prototype.m_salesItemName;
		m_specialInstructions = prototype.m_specialInstructions;
		m_totalAmount = prototype.m_totalAmount;
		m_totalAmountWithoutOptionsAndDiscounts = prototype.m_totalAmountWithoutOptionsAndDiscounts;
	}


	/**
	 * Rebuilds an instance from a key-to-value map and removes each key it reads, so the caller's
	 * map loses those entries. Keys not named here are not removed by this constructor. For
	 * example, a map whose entries include salesItemName and totalAmount sets those two fields,
	 * and both lists become empty DataLists because their keys were absent.
	 */
	public OrderSettlementLineItemTemplateValue(java.util.Map<String, Object> properties) {
		super(properties);
		// An empty map has nothing to read, so only the list defaults are applied before
		// returning.
		if (properties.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}
		Object tdiscountInfos = properties.remove(PROPERTY_DISCOUNTINFOS);
		// A present list is passed through checkProperty with null as the old value. An absent or
		// null entry yields an empty list, which matches the defaults of the other constructors.
		m_discountInfos = tdiscountInfos != null ? checkProperty(PROPERTY_DISCOUNTINFOS, null, (com.n4.framework.lang.DataList)tdiscountInfos) : new com.n4.framework.lang.DataList<com.n4.framework.ui.templates.util.TextPairWithIcon>();
		// The scalar entries below are cast without any type check, so an entry of the wrong type
		// throws ClassCastException during construction.
		Object tfallbackIcon = properties.remove(PROPERTY_FALLBACKICON);
		if (tfallbackIcon != null) {
			m_fallbackIcon = (java.lang.String)tfallbackIcon;
		}
		Object tidentityImage = properties.remove(PROPERTY_IDENTITYIMAGE);
		if (tidentityImage != null) {
			// This cast is unchecked: the Document type argument is not verified at runtime, so a
			// mismatch only shows up later, where the reference is used.
			m_identityImage = (com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.Document>)tidentityImage;
		}
		Object toptionInfos = properties.remove(PROPERTY_OPTIONINFOS);
		m_optionInfos = toptionInfos != null ? checkProperty(PROPERTY_OPTIONINFOS, null, (com.n4.framework.lang.DataList)toptionInfos) : new com.n4.framework.lang.DataList<com.n4.framework.ui.templates.util.TextPair>();
		Object tquantityAndPricePerUnit = properties.remove(PROPERTY_QUANTITYANDPRICEPERUNIT);
		if (tquantityAndPricePerUnit != null) {
			m_quantityAndPricePerUnit = (java.lang.String)tquantityAndPricePerUnit;
		}
		Object tremainingAmount = properties.remove(PROPERTY_REMAININGAMOUNT);
		if (tremainingAmount != null) {
			m_remainingAmount = (com.n4.framework.model.common.Money)tremainingAmount;
		}
		Object tsalesItemName = properties.remove(PROPERTY_SALESITEMNAME);
		if (tsalesItemName != null) {
			m_salesItemName = (java.lang.String)tsalesItemName;
		}
		Object tspecialInstructions = properties.remove(PROPERTY_SPECIALINSTRUCTIONS);
		if (tspecialInstructions != null) {
			m_specialInstructions = (java.lang.String)tspecialInstructions;
		}
		Object ttotalAmount = properties.remove(PROPERTY_TOTALAMOUNT);
		if (ttotalAmount != null) {
			m_totalAmount = (com.n4.framework.model.common.Money)ttotalAmount;
		}
		Object ttotalAmountWithoutOptionsAndDiscounts = properties.remove(PROPERTY_TOTALAMOUNTWITHOUTOPTIONSANDDISCOUNTS);
		if (ttotalAmountWithoutOptionsAndDiscounts != null) {
			m_totalAmountWithoutOptionsAndDiscounts = (com.n4.framework.model.common.Money)ttotalAmountWithoutOptionsAndDiscounts;
		}
	}



	/**
	 * Changing this value makes Java serialization reject streams that were written with the old
	 * value.
	 */
	private static final long serialVersionUID = 20181024184931371L;


	/**
	 * Assigns only when CompareHelper.strictOrLooseEquals reports that the new list differs from
	 * the current one. Null is accepted, and a null list is then left out by serializeToNFON.
	 */
	public void setDiscountInfos(com.n4.framework.lang.DataList<com.n4.framework.ui.templates.util.TextPairWithIcon> in_discountInfos) {
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_discountInfos, in_discountInfos, true)) {
			m_discountInfos = in_discountInfos;
		}
	}

	public com.n4.framework.lang.DataList<com.n4.framework.ui.templates.util.TextPairWithIcon> getDiscountInfos() {
		return m_discountInfos;
	}

	
	@com.n4.framework.NFON_READ
	private com.n4.framework.lang.DataList<com.n4.framework.ui.templates.util.TextPairWithIcon> m_discountInfos;
	

	/**
	 * Like every setter here, this skips the assignment when the helper finds the values equal.
	 * Otherwise it stores the argument, including null.
	 */
	public void setFallbackIcon(java.lang.String in_fallbackIcon) {
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_fallbackIcon, in_fallbackIcon, true)) {
			m_fallbackIcon = in_fallbackIcon;
		}
	}

	public java.lang.String getFallbackIcon() {
		return m_fallbackIcon;
	}

	
	@com.n4.framework.NFON_READ
	private java.lang.String m_fallbackIcon;
	

	public void setIdentityImage(com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.Document> in_identityImage) {
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_identityImage, in_identityImage, true)) {
			m_identityImage = in_identityImage;
		}
	}

	public com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.Document> getIdentityImage() {
		return m_identityImage;
	}

	
	@com.n4.framework.NFON_READ
	private com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.Document> m_identityImage;
	

	public void setOptionInfos(com.n4.framework.lang.DataList<com.n4.framework.ui.templates.util.TextPair> in_optionInfos) {
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_optionInfos, in_optionInfos, true)) {
			m_optionInfos = in_optionInfos;
		}
	}

	public com.n4.framework.lang.DataList<com.n4.framework.ui.templates.util.TextPair> getOptionInfos() {
		return m_optionInfos;
	}

	
	@com.n4.framework.NFON_READ
	private com.n4.framework.lang.DataList<com.n4.framework.ui.templates.util.TextPair> m_optionInfos;
	

	public void setQuantityAndPricePerUnit(java.lang.String in_quantityAndPricePerUnit) {
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_quantityAndPricePerUnit, in_quantityAndPricePerUnit, true)) {
			m_quantityAndPricePerUnit = in_quantityAndPricePerUnit;
		}
	}

	public java.lang.String getQuantityAndPricePerUnit() {
		return m_quantityAndPricePerUnit;
	}

	
	@com.n4.framework.NFON_READ
	private java.lang.String m_quantityAndPricePerUnit;
	

	public void setRemainingAmount(com.n4.framework.model.common.Money in_remainingAmount) {
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_remainingAmount, in_remainingAmount, true)) {
			m_remainingAmount = in_remainingAmount;
		}
	}

	public com.n4.framework.model.common.Money getRemainingAmount() {
		return m_remainingAmount;
	}

	
	@com.n4.framework.NFON_READ
	private com.n4.framework.model.common.Money m_remainingAmount;
	

	public void setSalesItemName(java.lang.String in_salesItemName) {
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_salesItemName, in_salesItemName, true)) {
			m_salesItemName = in_salesItemName;
		}
	}

	public java.lang.String getSalesItemName() {
		return m_salesItemName;
	}

	
	@com.n4.framework.NFON_READ
	private java.lang.String m_salesItemName;
	

	public void setSpecialInstructions(java.lang.String in_specialInstructions) {
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_specialInstructions, in_specialInstructions, true)) {
			m_specialInstructions = in_specialInstructions;
		}
	}

	public java.lang.String getSpecialInstructions() {
		return m_specialInstructions;
	}

	
	@com.n4.framework.NFON_READ
	private java.lang.String m_specialInstructions;
	

	public void setTotalAmount(com.n4.framework.model.common.Money in_totalAmount) {
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_totalAmount, in_totalAmount, true)) {
			m_totalAmount = in_totalAmount;
		}
	}

	public com.n4.framework.model.common.Money getTotalAmount() {
		return m_totalAmount;
	}

	
	@com.n4.framework.NFON_READ
	private com.n4.framework.model.common.Money m_totalAmount;
	

	public void setTotalAmountWithoutOptionsAndDiscounts(com.n4.framework.model.common.Money in_totalAmountWithoutOptionsAndDiscounts) {
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_totalAmountWithoutOptionsAndDiscounts, in_totalAmountWithoutOptionsAndDiscounts, true)) {
			m_totalAmountWithoutOptionsAndDiscounts = in_totalAmountWithoutOptionsAndDiscounts;
		}
	}

	public com.n4.framework.model.common.Money getTotalAmountWithoutOptionsAndDiscounts() {
		return m_totalAmountWithoutOptionsAndDiscounts;
	}

	
	@com.n4.framework.NFON_READ
	private com.n4.framework.model.common.Money m_totalAmountWithoutOptionsAndDiscounts;
	

	/**
	 * Returns a new instance built by the copy constructor and passes purpose on, so the two lists
	 * are copied according to it.
	 */
	protected com.n4.framework.model.N4Object _createClone(int purpose) {
		return new OrderSettlementLineItemTemplateValue(this, purpose);
	}
	

	/**
	 * Writes each non-null field under its key in a fixed order, reading each field once into a
	 * local before the null test. Because the lists default to empty rather than null, an instance
	 * built with only salesItemName set writes discountInfos and optionInfos as empty lists, then
	 * salesItemName, then the superclass entries.
	 */
	protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI writer) throws java.io.IOException {
		com.n4.framework.lang.DataList<com.n4.framework.ui.templates.util.TextPairWithIcon> rdiscountInfos = m_discountInfos;
		if (rdiscountInfos != null) {
			writer.serializeValue(PROPERTY_DISCOUNTINFOS, rdiscountInfos);
		}
		java.lang.String rfallbackIcon = m_fallbackIcon;
		if (rfallbackIcon != null) {
			writer.serializeValue(PROPERTY_FALLBACKICON, rfallbackIcon);
		}
		com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.Document> ridentityImage = m_identityImage;
		if (ridentityImage != null) {
			writer.serializeValue(PROPERTY_IDENTITYIMAGE, ridentityImage);
		}
		com.n4.framework.lang.DataList<com.n4.framework.ui.templates.util.TextPair> roptionInfos = m_optionInfos;
		if (roptionInfos != null) {
			writer.serializeValue(PROPERTY_OPTIONINFOS, roptionInfos);
		}
		java.lang.String rquantityAndPricePerUnit = m_quantityAndPricePerUnit;
		if (rquantityAndPricePerUnit != null) {
			writer.serializeValue(PROPERTY_QUANTITYANDPRICEPERUNIT, rquantityAndPricePerUnit);
		}
		com.n4.framework.model.common.Money rremainingAmount = m_remainingAmount;
		if (rremainingAmount != null) {
			writer.serializeValue(PROPERTY_REMAININGAMOUNT, rremainingAmount);
		}
		java.lang.String rsalesItemName = m_salesItemName;
		if (rsalesItemName != null) {
			writer.serializeValue(PROPERTY_SALESITEMNAME, rsalesItemName);
		}
		java.lang.String rspecialInstructions = m_specialInstructions;
		if (rspecialInstructions != null) {
			writer.serializeValue(PROPERTY_SPECIALINSTRUCTIONS, rspecialInstructions);
		}
		com.n4.framework.model.common.Money rtotalAmount = m_totalAmount;
		if (rtotalAmount != null) {
			writer.serializeValue(PROPERTY_TOTALAMOUNT, rtotalAmount);
		}
		com.n4.framework.model.common.Money rtotalAmountWithoutOptionsAndDiscounts = m_totalAmountWithoutOptionsAndDiscounts;
		if (rtotalAmountWithoutOptionsAndDiscounts != null) {
			writer.serializeValue(PROPERTY_TOTALAMOUNTWITHOUTOPTIONSANDDISCOUNTS, rtotalAmountWithoutOptionsAndDiscounts);
		}
		// Superclass properties come after all of this class's keys.
		super.serializeToNFON(writer);
	}


	public void toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI writer) throws java.io.IOException {
		// The type tag comes before every property. Its text is a fixed string that differs from
		// the Java package name, so moving or renaming the class does not change what is written
		// here.
		writer.serializeValue("@type", "n4.ui.templates.sales.lineitems.OrderSettlementLineItemTemplateValue");
		serializeToNFON(writer);
	}
}
