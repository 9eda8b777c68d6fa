/*
 * Holds the display values for one sales credit memo line item, marked deprecated, and moves them
 * in and out of NFON. No defaults are set up, so every field starts null and stays null until a
 * constructor or setter supplies a value. An instance comes from the constructors, a property map
 * that the constructor consumes key by key, or the copy constructor reached through _createClone.
 * The map constructor and serializeToNFON share the key constants. toNFON writes a type tag, then
 * serializeToNFON writes each non-null field followed by the superclass properties.
 */
package com.n4.framework.ui.templates.sales.lineitems;

/** Line item details for sales credit memos. */
@Deprecated
public class SalesCreditMemoLineItemInvoicingTemplateValue extends com.n4.framework.model.TemplateValue implements com.n4.framework.model.SupportsNFON, java.io.Serializable {

	/**
	 * These keys are shared by the map constructor and serializeToNFON. Renaming one changes both
	 * what is read and what is written under that field.
	 */
	protected static final String PROPERTY_CONDITIONINFO = "conditionInfo";
	protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
	protected static final String PROPERTY_OPTIONINFO = "optionInfo";
	protected static final String PROPERTY_QUANTITYANDPRICEPERUNIT = "quantityAndPricePerUnit";
	protected static final String PROPERTY_REASONINFO = "reasonInfo";
	protected static final String PROPERTY_SALESITEMNAME = "salesItemName";
	protected static final String PROPERTY_SALESRETURNTYPEINFO = "salesReturnTypeInfo";
	protected static final String PROPERTY_TOTALAMOUNT = "totalAmount";
	/**
	 * Leaves every field null, so serializeToNFON writes nothing of this class's own and passes
	 * straight to the superclass.
	 */
	public SalesCreditMemoLineItemInvoicingTemplateValue() {
		super();
	}

	/**
	 * Sets the three given values and skips nulls. Each non-null value passes through
	 * checkProperty with the field's current value, which is still null at this point because
	 * nothing was assigned before.
	 */
	public SalesCreditMemoLineItemInvoicingTemplateValue(
		java.lang.String in_quantityAndPricePerUnit,
		java.lang.String in_salesItemName,
		com.n4.framework.ui.templates.util.TextWithIcon in_salesReturnTypeInfo
	) {
		super();
		if (in_quantityAndPricePerUnit != null) {
			m_quantityAndPricePerUnit = checkProperty(PROPERTY_QUANTITYANDPRICEPERUNIT, m_quantityAndPricePerUnit, in_quantityAndPricePerUnit);
		}
		if (in_salesItemName != null) {
			m_salesItemName = checkProperty(PROPERTY_SALESITEMNAME, m_salesItemName, in_salesItemName);
		}
		if (in_salesReturnTypeInfo != null) {
			m_salesReturnTypeInfo = checkProperty(PROPERTY_SALESRETURNTYPEINFO, m_salesReturnTypeInfo, in_salesReturnTypeInfo);
		}
	}

	/**
	 * Builds the copy for _createClone. The three TextWithIcon fields go through cloneCopy with
	 * the given purpose. The other fields keep the prototype's references, so both instances refer
	 * to the same objects for those.
	 */
	protected SalesCreditMemoLineItemInvoicingTemplateValue(SalesCreditMemoLineItemInvoicingTemplateValue prototype, int purpose) {
		super(prototype, purpose);
		m_conditionInfo = com.n4.framework.model.N4Object.cloneCopy(prototype.m_conditionInfo, purpose);
		m_identityImage = prototype.m_identityImage;
		m_optionInfo = prototype.m_optionInfo;
		m_quantityAndPricePerUnit = prototype.m_quantityAndPricePerUnit;
		m_reasonInfo = com.n4.framework.model.N4Object.cloneCopy(prototype.m_reasonInfo, purpose);
		m_salesItemName = prototype.m_salesItemName;
		m_salesReturnTypeInfo = com.n4.framework.model.N4Object.cloneCopy(prototype.m_salesReturnTypeInfo, purpose);
		m_totalAmount = prototype.m_totalAmount;
	}


	/**
	 * Reads each known key from the map and removes it, so the caller's map loses those entries.
	 * An absent or null entry leaves its field null. An empty map returns at once with every field
	 * null. Keys not named here are not removed by this constructor.
	 */
	public SalesCreditMemoLineItemInvoicingTemplateValue(java.util.Map<String, Object> properties) {
		super(properties);
		if (properties.isEmpty()) {
			return;
		}
		// Values are cast without checks, so an entry of the wrong type throws ClassCastException.
		// TextWithIcon entries are stored directly, without the checkProperty call that the
		// three-argument constructor makes.
		Object tconditionInfo = properties.remove(PROPERTY_CONDITIONINFO);
		if (tconditionInfo != null) {
			m_conditionInfo = (com.n4.framework.ui.templates.util.TextWithIcon)tconditionInfo;
		}
		Object tidentityImage = properties.remove(PROPERTY_IDENTITYIMAGE);
		if (tidentityImage != null) {
			// This cast is unchecked: the Document type argument is not verified at runtime.
			m_identityImage = (com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.Document>)tidentityImage;
		}
		Object toptionInfo = properties.remove(PROPERTY_OPTIONINFO);
		if (toptionInfo != null) {
			m_optionInfo = (java.lang.String)toptionInfo;
		}
		Object tquantityAndPricePerUnit = properties.remove(PROPERTY_QUANTITYANDPRICEPERUNIT);
		if (tquantityAndPricePerUnit != null) {
			m_quantityAndPricePerUnit = (java.lang.String)tquantityAndPricePerUnit;
		}
		Object treasonInfo = properties.remove(PROPERTY_REASONINFO);
		if (treasonInfo != null) {
			m_reasonInfo = (com.n4.framework.ui.templates.util.TextWithIcon)treasonInfo;
		}
		Object tsalesItemName = properties.remove(PROPERTY_SALESITEMNAME);
		if (tsalesItemName != null) {
			m_salesItemName = (java.lang.String)tsalesItemName;
		}
		Object tsalesReturnTypeInfo = properties.remove(PROPERTY_SALESRETURNTYPEINFO);
		if (tsalesReturnTypeInfo != null) {
			m_salesReturnTypeInfo = (com.n4.framework.ui.templates.util.TextWithIcon)tsalesReturnTypeInfo;
		}
		Object ttotalAmount = properties.remove(PROPERTY_TOTALAMOUNT);
		if (ttotalAmount != null) {
			m_totalAmount = (com.n4.framework.model.common.Money)ttotalAmount;
		}
	}



	/**
	 * Changing this value makes Java serialization reject streams that were written with the old
	 * value.
	 */
	private static final long serialVersionUID = 20191014182224899L;


	/**
	 * Like every setter here, this assigns only when CompareHelper.strictOrLooseEquals reports a
	 * difference, and it accepts null, which serializeToNFON then leaves out.
	 */
	public void setConditionInfo(com.n4.framework.ui.templates.util.TextWithIcon in_conditionInfo) {
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_conditionInfo, in_conditionInfo, true)) {
			m_conditionInfo = in_conditionInfo;
		}
	}

	public com.n4.framework.ui.templates.util.TextWithIcon getConditionInfo() {
		return m_conditionInfo;
	}

	
	@com.n4.framework.NFON_READ
	private com.n4.framework.ui.templates.util.TextWithIcon m_conditionInfo;
	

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
	

	public void setOptionInfo(java.lang.String in_optionInfo) {
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_optionInfo, in_optionInfo, true)) {
			m_optionInfo = in_optionInfo;
		}
	}

	public java.lang.String getOptionInfo() {
		return m_optionInfo;
	}

	
	@com.n4.framework.NFON_READ
	private java.lang.String m_optionInfo;
	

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
	

	public void setReasonInfo(com.n4.framework.ui.templates.util.TextWithIcon in_reasonInfo) {
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_reasonInfo, in_reasonInfo, true)) {
			m_reasonInfo = in_reasonInfo;
		}
	}

	public com.n4.framework.ui.templates.util.TextWithIcon getReasonInfo() {
		return m_reasonInfo;
	}

	
	@com.n4.framework.NFON_READ
	private com.n4.framework.ui.templates.util.TextWithIcon m_reasonInfo;
	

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
	

	public void setSalesReturnTypeInfo(com.n4.framework.ui.templates.util.TextWithIcon in_salesReturnTypeInfo) {
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_salesReturnTypeInfo, in_salesReturnTypeInfo, true)) {
			m_salesReturnTypeInfo = in_salesReturnTypeInfo;
		}
	}

	public com.n4.framework.ui.templates.util.TextWithIcon getSalesReturnTypeInfo() {
		return m_salesReturnTypeInfo;
	}

	
	@com.n4.framework.NFON_READ
	private com.n4.framework.ui.templates.util.TextWithIcon m_salesReturnTypeInfo;
	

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
	

	/**
	 * Returns a new instance built by the copy constructor and passes purpose on, so the three
	 * TextWithIcon fields are copied according to it.
	 */
	protected com.n4.framework.model.N4Object _createClone(int purpose) {
		return new SalesCreditMemoLineItemInvoicingTemplateValue(this, purpose);
	}
	

	/**
	 * Writes each non-null field under its key in a fixed order, reading each field once into a
	 * local before the null test. With only salesItemName and totalAmount set, the writer gets
	 * those two keys in that order, followed by whatever the superclass writes.
	 */
	protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI writer) throws java.io.IOException {
		com.n4.framework.ui.templates.util.TextWithIcon rconditionInfo = m_conditionInfo;
		if (rconditionInfo != null) {
			writer.serializeValue(PROPERTY_CONDITIONINFO, rconditionInfo);
		}
		com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.Document> ridentityImage = m_identityImage;
		if (ridentityImage != null) {
			writer.serializeValue(PROPERTY_IDENTITYIMAGE, ridentityImage);
		}
		java.lang.String roptionInfo = m_optionInfo;
		if (roptionInfo != null) {
			writer.serializeValue(PROPERTY_OPTIONINFO, roptionInfo);
		}
		java.lang.String rquantityAndPricePerUnit = m_quantityAndPricePerUnit;
		if (rquantityAndPricePerUnit != null) {
			writer.serializeValue(PROPERTY_QUANTITYANDPRICEPERUNIT, rquantityAndPricePerUnit);
		}
		com.n4.framework.ui.templates.util.TextWithIcon rreasonInfo = m_reasonInfo;
		if (rreasonInfo != null) {
			writer.serializeValue(PROPERTY_REASONINFO, rreasonInfo);
		}
		java.lang.String rsalesItemName = m_salesItemName;
		if (rsalesItemName != null) {
			writer.serializeValue(PROPERTY_SALESITEMNAME, rsalesItemName);
		}
		com.n4.framework.ui.templates.util.TextWithIcon rsalesReturnTypeInfo = m_salesReturnTypeInfo;
		if (rsalesReturnTypeInfo != null) {
			writer.serializeValue(PROPERTY_SALESRETURNTYPEINFO, rsalesReturnTypeInfo);
		}
		com.n4.framework.model.common.Money rtotalAmount = m_totalAmount;
		if (rtotalAmount != null) {
			writer.serializeValue(PROPERTY_TOTALAMOUNT, rtotalAmount);
		}
		// Superclass properties come after all of this class's keys.
		super.serializeToNFON(writer);
	}


	public void toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI writer) throws java.io.IOException {
		// The type tag comes before every property. Its text is a fixed string that differs from
		// the Java package name, so moving or renaming the class does not change what is written
		// here.
		writer.serializeValue("@type", "n4.ui.templates.sales.lineitems.SalesCreditMemoLineItemInvoicingTemplateValue");
		serializeToNFON(writer);
	}
}
