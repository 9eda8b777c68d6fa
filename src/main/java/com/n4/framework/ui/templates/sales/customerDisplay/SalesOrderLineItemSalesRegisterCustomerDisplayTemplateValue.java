/*
 * Carries the extra values of a sales order line item shown on a register's customer display: two
 * text fields and three Money totals. These sit on top of the line item data kept by
 * ComplexSalesOrderLineItemTemplateValueBase. Each constructor first hands the shared part to that
 * base class and then handles the five fields here, which start as null and have no defaults.
 * Serialization writes the non-null fields here, then the base's properties, after a type tag
 * written by toNFON; _createClone goes through the copy constructor.
 */
package com.n4.framework.ui.templates.sales.customerDisplay;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui.templates.sales.lineitems.ComplexSalesOrderLineItemTemplateValueBase;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * All line item identity and relation data is held by the base class; this class adds only the
 * five display properties below.
 */
public class SalesOrderLineItemSalesRegisterCustomerDisplayTemplateValue extends ComplexSalesOrderLineItemTemplateValueBase implements
		SupportsNFON, Serializable
{
	/**
	 * These keys are shared by the reading constructor and serializeToNFON and must stay identical
	 * in both places.
	 */
	protected static final String PROPERTY_MANDATORYRELATEDPRODUCTINFO = "mandatoryRelatedProductInfo";
	protected static final String PROPERTY_SPECIALINSTRUCTIONS = "specialInstructions";
	protected static final String PROPERTY_TOTALAMOUNTDUE = "totalAmountDue";
	protected static final String PROPERTY_TOTALAMOUNTRECONCILED = "totalAmountReconciled";
	protected static final String PROPERTY_TOTALAMOUNTVOID = "totalAmountVoid";
	private static final long serialVersionUID = 20180924140122714L;

	@NFON_READ
	private String m_mandatoryRelatedProductInfo;
	@NFON_READ
	private String m_specialInstructions;
	@NFON_READ
	private Money m_totalAmountDue;
	@NFON_READ
	private Money m_totalAmountReconciled;
	@NFON_READ
	private Money m_totalAmountVoid;

	public SalesOrderLineItemSalesRegisterCustomerDisplayTemplateValue()
	{
	}

	/**
	 * Passes all four identifiers to the base constructor, and the five fields of this class stay
	 * null until they are set.
	 */
	public SalesOrderLineItemSalesRegisterCustomerDisplayTemplateValue(String parentItemSysId, String relationType, String status,
			String itemSysId)
	{
		super(parentItemSysId, relationType, status, itemSysId);
	}

	/**
	 * copyMode reaches only the base constructor. The fields here are copied by reference for
	 * every mode, so the three Money totals are shared between the clone and the source.
	 */
	protected SalesOrderLineItemSalesRegisterCustomerDisplayTemplateValue(
			SalesOrderLineItemSalesRegisterCustomerDisplayTemplateValue source, int copyMode)
	{
		super(source, copyMode);
		m_mandatoryRelatedProductInfo = source.m_mandatoryRelatedProductInfo;
		m_specialInstructions = source.m_specialInstructions;
		m_totalAmountDue = source.m_totalAmountDue;
		m_totalAmountReconciled = source.m_totalAmountReconciled;
		m_totalAmountVoid = source.m_totalAmountVoid;
	}

	public SalesOrderLineItemSalesRegisterCustomerDisplayTemplateValue(Map<String, Object> readingContainer)
	{
		// The base class reads the map first, and this class then takes its own keys from it.
		super(readingContainer);
		// An empty map returns early and leaves every field of this class null.
		if (readingContainer.isEmpty())
			return;
		// Each remove takes its key out of the caller's map. A value of the wrong type, such as a
		// String stored under totalAmountDue, makes the cast throw ClassCastException.
		Object mandatoryRelatedProductInfo = readingContainer.remove(PROPERTY_MANDATORYRELATEDPRODUCTINFO);
		if (mandatoryRelatedProductInfo != null)
			this.m_mandatoryRelatedProductInfo = (String) mandatoryRelatedProductInfo;
		Object specialInstructions = readingContainer.remove(PROPERTY_SPECIALINSTRUCTIONS);
		if (specialInstructions != null)
			this.m_specialInstructions = (String) specialInstructions;
		Object totalAmountDue = readingContainer.remove(PROPERTY_TOTALAMOUNTDUE);
		if (totalAmountDue != null)
			this.m_totalAmountDue = (Money) totalAmountDue;
		Object totalAmountReconciled = readingContainer.remove(PROPERTY_TOTALAMOUNTRECONCILED);
		if (totalAmountReconciled != null)
			this.m_totalAmountReconciled = (Money) totalAmountReconciled;
		Object totalAmountVoid = readingContainer.remove(PROPERTY_TOTALAMOUNTVOID);
		if (totalAmountVoid != null)
			this.m_totalAmountVoid = (Money) totalAmountVoid;
	}

	/**
	 * Assigns only when strictOrLooseEquals(current, value, true) reports a difference; every
	 * setter in this class follows the same pattern, and null clears the field.
	 */
	public void setMandatoryRelatedProductInfo(String value)
	{
		if (!CompareHelper.strictOrLooseEquals(m_mandatoryRelatedProductInfo, value, true))
			m_mandatoryRelatedProductInfo = value;
	}

	public String getMandatoryRelatedProductInfo()
	{
		return this.m_mandatoryRelatedProductInfo;
	}

	public void setSpecialInstructions(String value)
	{
		if (!CompareHelper.strictOrLooseEquals(m_specialInstructions, value, true))
			m_specialInstructions = value;
	}

	public String getSpecialInstructions()
	{
		return this.m_specialInstructions;
	}

	/**
	 * The three Money totals are stored separately and are never derived from one another here; a
	 * caller that changes one must set the others itself.
	 */
	public void setTotalAmountDue(Money value)
	{
		if (!CompareHelper.strictOrLooseEquals(m_totalAmountDue, value, true))
			m_totalAmountDue = value;
	}

	public Money getTotalAmountDue()
	{
		return this.m_totalAmountDue;
	}

	public void setTotalAmountReconciled(Money value)
	{
		if (!CompareHelper.strictOrLooseEquals(m_totalAmountReconciled, value, true))
			m_totalAmountReconciled = value;
	}

	public Money getTotalAmountReconciled()
	{
		return this.m_totalAmountReconciled;
	}

	public void setTotalAmountVoid(Money value)
	{
		if (!CompareHelper.strictOrLooseEquals(m_totalAmountVoid, value, true))
			m_totalAmountVoid = value;
	}

	public Money getTotalAmountVoid()
	{
		return this.m_totalAmountVoid;
	}

	/**
	 * Creating the clone through the copy constructor keeps the base class's copy handling for
	 * copyMode and adds this class's five fields.
	 */
	protected N4Object _createClone(int copyMode)
	{
		return new SalesOrderLineItemSalesRegisterCustomerDisplayTemplateValue(this, copyMode);
	}

	/**
	 * Writes this class's keys before the base class's, and omits null fields. A field that was
	 * null when written therefore reads back as null through the reading constructor.
	 */
	protected void serializeToNFON(NFONSerializerAPI out) throws IOException
	{
		if (this.m_mandatoryRelatedProductInfo != null)
			out.serializeValue(PROPERTY_MANDATORYRELATEDPRODUCTINFO, m_mandatoryRelatedProductInfo);
		if (this.m_specialInstructions != null)
			out.serializeValue(PROPERTY_SPECIALINSTRUCTIONS, m_specialInstructions);
		if (this.m_totalAmountDue != null)
			out.serializeValue(PROPERTY_TOTALAMOUNTDUE, m_totalAmountDue);
		if (this.m_totalAmountReconciled != null)
			out.serializeValue(PROPERTY_TOTALAMOUNTRECONCILED, m_totalAmountReconciled);
		if (this.m_totalAmountVoid != null)
			out.serializeValue(PROPERTY_TOTALAMOUNTVOID, m_totalAmountVoid);
		super.serializeToNFON(out);
	}

	public void toNFON(NFONSerializerAPI out) throws IOException
	{
		// The type tag is written before any property and uses the full dotted name of this class
		// under n4.ui.templates.
		out.serializeValue("@type",
				"n4.ui.templates.sales.customerDisplay.SalesOrderLineItemSalesRegisterCustomerDisplayTemplateValue");
		serializeToNFON(out);
	}
}
