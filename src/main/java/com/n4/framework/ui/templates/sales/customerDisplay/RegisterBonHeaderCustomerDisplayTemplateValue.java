/*
 * Holds the header values shown on a customer display for a register receipt, and reads and writes
 * them as NFON. Unlike a plain value holder, variantID defaults to "Basic": the public
 * constructors set it through _setupPropertyDefaults, and the reading constructor restores it when
 * the key is absent. Serialization writes the non-null fields and then the base class's
 * properties, with toNFON adding a type tag first.
 */
package com.n4.framework.ui.templates.sales.customerDisplay;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class RegisterBonHeaderCustomerDisplayTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
	protected static final String PROPERTY_DISCOUNTAMOUNT = "discountAmount";
	protected static final String PROPERTY_UNPAIDAMOUNT = "unpaidAmount";
	protected static final String PROPERTY_VARIANTID = "variantID";
	private static final long serialVersionUID = 20180626131327550L;

	@NFON_READ
	private String m_discountAmount;
	@NFON_READ
	private String m_unpaidAmount;
	@NFON_READ
	private String m_variantID;

	/**
	 * Must run before any argument is applied, because the constructors that take variantID pass
	 * this default to checkProperty as the current value.
	 */
	private final void _setupPropertyDefaults()
	{
		m_variantID = "Basic";
	}

	public RegisterBonHeaderCustomerDisplayTemplateValue()
	{
		_setupPropertyDefaults();
	}

	/**
	 * A null variantID keeps "Basic", while a non-null one reaches checkProperty with "Basic" as
	 * the current value. discountAmount has no constructor argument and is set only by its setter
	 * or by the reading constructor.
	 */
	public RegisterBonHeaderCustomerDisplayTemplateValue(String unpaidAmount, String variantID)
	{
		_setupPropertyDefaults();
		if (unpaidAmount != null)
			m_unpaidAmount = checkProperty(PROPERTY_UNPAIDAMOUNT, m_unpaidAmount, unpaidAmount);
		if (variantID != null)
			m_variantID = checkProperty(PROPERTY_VARIANTID, m_variantID, variantID);
	}

	public RegisterBonHeaderCustomerDisplayTemplateValue(String unpaidAmount)
	{
		_setupPropertyDefaults();
		if (unpaidAmount != null)
			m_unpaidAmount = checkProperty(PROPERTY_UNPAIDAMOUNT, m_unpaidAmount, unpaidAmount);
	}

	/**
	 * Copies the source's variantID as it is, including null, without applying the default.
	 */
	protected RegisterBonHeaderCustomerDisplayTemplateValue(RegisterBonHeaderCustomerDisplayTemplateValue source, int copyMode)
	{
		super(source, copyMode);
		m_discountAmount = source.m_discountAmount;
		m_unpaidAmount = source.m_unpaidAmount;
		m_variantID = source.m_variantID;
	}

	public RegisterBonHeaderCustomerDisplayTemplateValue(Map<String, Object> readingContainer)
	{
		super(readingContainer);
		// An empty map gives the same state as the no-argument constructor: all fields null except
		// variantID, which is "Basic".
		if (readingContainer.isEmpty())
		{
			_setupPropertyDefaults();
			return;
		}
		Object discountAmount = readingContainer.remove(PROPERTY_DISCOUNTAMOUNT);
		if (discountAmount != null)
			this.m_discountAmount = (String) discountAmount;
		Object unpaidAmount = readingContainer.remove(PROPERTY_UNPAIDAMOUNT);
		if (unpaidAmount != null)
			this.m_unpaidAmount = (String) unpaidAmount;
		// An absent or null variantID falls back to "Basic". So if variantID is set to null and
		// the object is written, serializeToNFON omits the key and reading it back yields "Basic".
		Object variantID = readingContainer.remove(PROPERTY_VARIANTID);
		if (variantID != null)
			this.m_variantID = (String) variantID;
		else
			m_variantID = "Basic";
	}

	public void setDiscountAmount(String value)
	{
		if (!CompareHelper.strictOrLooseEquals(m_discountAmount, value, true))
			m_discountAmount = value;
	}

	public String getDiscountAmount()
	{
		return this.m_discountAmount;
	}

	public void setUnpaidAmount(String value)
	{
		if (!CompareHelper.strictOrLooseEquals(m_unpaidAmount, value, true))
			m_unpaidAmount = value;
	}

	public String getUnpaidAmount()
	{
		return this.m_unpaidAmount;
	}

	/**
	 * Null is accepted here and passes through the same change check as the other setters, even
	 * though the constructors never leave variantID null.
	 */
	public void setVariantID(String value)
	{
		if (!CompareHelper.strictOrLooseEquals(m_variantID, value, true))
			m_variantID = value;
	}

	public String getVariantID()
	{
		return this.m_variantID;
	}

	protected N4Object _createClone(int copyMode)
	{
		return new RegisterBonHeaderCustomerDisplayTemplateValue(this, copyMode);
	}

	/**
	 * Null fields are skipped, including a variantID that was set to null.
	 */
	protected void serializeToNFON(NFONSerializerAPI out) throws IOException
	{
		if (this.m_discountAmount != null)
			out.serializeValue(PROPERTY_DISCOUNTAMOUNT, m_discountAmount);
		if (this.m_unpaidAmount != null)
			out.serializeValue(PROPERTY_UNPAIDAMOUNT, m_unpaidAmount);
		if (this.m_variantID != null)
			out.serializeValue(PROPERTY_VARIANTID, m_variantID);
		super.serializeToNFON(out);
	}

	public void toNFON(NFONSerializerAPI out) throws IOException
	{
		out.serializeValue("@type", "n4.ui.templates.sales.customerDisplay.RegisterBonHeaderCustomerDisplayTemplateValue");
		serializeToNFON(out);
	}
}
