/*
 * Holds the values of one transaction row in a report template and converts them to and from NFON.
 * Values come in through the typed setters, the three-argument constructor, or the map-reading
 * constructor. They go out through toNFON, which writes a type tag, then every non-null field,
 * then the base class's properties. A null field is left out of the output, and the reading
 * constructor leaves a missing key as null, so null values survive a write followed by a read.
 * Copies are made by _createClone through the protected copy constructor.
 */
package com.n4.framework.ui.templates.sales;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * No field has a default, so a new instance made with the no-argument constructor has all nine
 * properties set to null.
 */
public class TransactionInReportTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
	/**
	 * These key names are shared by the reading constructor and serializeToNFON; renaming one
	 * means data written under the old key is no longer read back into the field.
	 */
	protected static final String PROPERTY_AMOUNT = "amount";
	protected static final String PROPERTY_CASHTYPE = "cashType";
	protected static final String PROPERTY_DATEANDTIME = "dateAndTime";
	protected static final String PROPERTY_DESCRIPTION = "description";
	protected static final String PROPERTY_IDENTITYICON = "identityIcon";
	protected static final String PROPERTY_INVOICEORCREDITMEMONUMBER = "invoiceOrCreditMemoNumber";
	protected static final String PROPERTY_PAYMENTORREFUNDMETHODS = "paymentOrRefundMethods";
	protected static final String PROPERTY_RESPONSIBLEORACCOUNT = "responsibleOrAccount";
	protected static final String PROPERTY_VARIANTID = "variantID";
	private static final long serialVersionUID = 20190912141631885L;

	/**
	 * Each property field carries NFON_READ, and the map-reading constructor assigns it by casting
	 * the map value to the field's type.
	 */
	@NFON_READ
	private Money m_amount;
	@NFON_READ
	private String m_cashType;
	@NFON_READ
	private String m_dateAndTime;
	@NFON_READ
	private String m_description;
	@NFON_READ
	private String m_identityIcon;
	@NFON_READ
	private String m_invoiceOrCreditMemoNumber;
	@NFON_READ
	private String m_paymentOrRefundMethods;
	@NFON_READ
	private String m_responsibleOrAccount;
	@NFON_READ
	private String m_variantID;

	public TransactionInReportTemplateValue()
	{
	}

	/**
	 * Only non-null arguments are stored and the rest stay null. Because the fields are still null
	 * at this point, checkProperty always receives null as the current value. For example, passing
	 * an amount with dateAndTime and variantID null stores only the amount.
	 */
	public TransactionInReportTemplateValue(Money amount, String dateAndTime, String variantID)
	{
		if (amount != null)
			m_amount = checkProperty(PROPERTY_AMOUNT, m_amount, amount);
		if (dateAndTime != null)
			m_dateAndTime = checkProperty(PROPERTY_DATEANDTIME, m_dateAndTime, dateAndTime);
		if (variantID != null)
			m_variantID = checkProperty(PROPERTY_VARIANTID, m_variantID, variantID);
	}

	/**
	 * copyMode goes only to the base constructor. The fields here are copied the same way for
	 * every mode, by reference assignment, so the clone and the source share the same Money
	 * instance.
	 */
	protected TransactionInReportTemplateValue(TransactionInReportTemplateValue source, int copyMode)
	{
		super(source, copyMode);
		m_amount = source.m_amount;
		m_cashType = source.m_cashType;
		m_dateAndTime = source.m_dateAndTime;
		m_description = source.m_description;
		m_identityIcon = source.m_identityIcon;
		m_invoiceOrCreditMemoNumber = source.m_invoiceOrCreditMemoNumber;
		m_paymentOrRefundMethods = source.m_paymentOrRefundMethods;
		m_responsibleOrAccount = source.m_responsibleOrAccount;
		m_variantID = source.m_variantID;
	}

	public TransactionInReportTemplateValue(Map<String, Object> readingContainer)
	{
		// The base constructor receives the map first, and this class then takes its own keys from
		// it.
		super(readingContainer);
		// An empty map leaves every field of this class null.
		if (readingContainer.isEmpty())
			return;
		// Using remove rather than get means each key consumed here is gone from the caller's map
		// afterwards. A value of the wrong type makes the cast throw ClassCastException, and a
		// null value or an absent key leaves the field null.
		Object amount = readingContainer.remove(PROPERTY_AMOUNT);
		if (amount != null)
			this.m_amount = (Money) amount;
		Object cashType = readingContainer.remove(PROPERTY_CASHTYPE);
		if (cashType != null)
			this.m_cashType = (String) cashType;
		Object dateAndTime = readingContainer.remove(PROPERTY_DATEANDTIME);
		if (dateAndTime != null)
			this.m_dateAndTime = (String) dateAndTime;
		Object description = readingContainer.remove(PROPERTY_DESCRIPTION);
		if (description != null)
			this.m_description = (String) description;
		Object identityIcon = readingContainer.remove(PROPERTY_IDENTITYICON);
		if (identityIcon != null)
			this.m_identityIcon = (String) identityIcon;
		Object invoiceOrCreditMemoNumber = readingContainer.remove(PROPERTY_INVOICEORCREDITMEMONUMBER);
		if (invoiceOrCreditMemoNumber != null)
			this.m_invoiceOrCreditMemoNumber = (String) invoiceOrCreditMemoNumber;
		Object paymentOrRefundMethods = readingContainer.remove(PROPERTY_PAYMENTORREFUNDMETHODS);
		if (paymentOrRefundMethods != null)
			this.m_paymentOrRefundMethods = (String) paymentOrRefundMethods;
		Object responsibleOrAccount = readingContainer.remove(PROPERTY_RESPONSIBLEORACCOUNT);
		if (responsibleOrAccount != null)
			this.m_responsibleOrAccount = (String) responsibleOrAccount;
		Object variantID = readingContainer.remove(PROPERTY_VARIANTID);
		if (variantID != null)
			this.m_variantID = (String) variantID;
	}

	/**
	 * Assigns only when strictOrLooseEquals(current, value, true) reports a difference; every
	 * setter below follows the same pattern. Passing null is allowed and clears the field.
	 */
	public void setAmount(Money value)
	{
		if (!CompareHelper.strictOrLooseEquals(m_amount, value, true))
			m_amount = value;
	}

	public Money getAmount()
	{
		return this.m_amount;
	}

	public void setCashType(String value)
	{
		if (!CompareHelper.strictOrLooseEquals(m_cashType, value, true))
			m_cashType = value;
	}

	public String getCashType()
	{
		return this.m_cashType;
	}

	public void setDateAndTime(String value)
	{
		if (!CompareHelper.strictOrLooseEquals(m_dateAndTime, value, true))
			m_dateAndTime = value;
	}

	public String getDateAndTime()
	{
		return this.m_dateAndTime;
	}

	public void setDescription(String value)
	{
		if (!CompareHelper.strictOrLooseEquals(m_description, value, true))
			m_description = value;
	}

	public String getDescription()
	{
		return this.m_description;
	}

	public void setIdentityIcon(String value)
	{
		if (!CompareHelper.strictOrLooseEquals(m_identityIcon, value, true))
			m_identityIcon = value;
	}

	public String getIdentityIcon()
	{
		return this.m_identityIcon;
	}

	public void setInvoiceOrCreditMemoNumber(String value)
	{
		if (!CompareHelper.strictOrLooseEquals(m_invoiceOrCreditMemoNumber, value, true))
			m_invoiceOrCreditMemoNumber = value;
	}

	public String getInvoiceOrCreditMemoNumber()
	{
		return this.m_invoiceOrCreditMemoNumber;
	}

	public void setPaymentOrRefundMethods(String value)
	{
		if (!CompareHelper.strictOrLooseEquals(m_paymentOrRefundMethods, value, true))
			m_paymentOrRefundMethods = value;
	}

	public String getPaymentOrRefundMethods()
	{
		return this.m_paymentOrRefundMethods;
	}

	public void setResponsibleOrAccount(String value)
	{
		if (!CompareHelper.strictOrLooseEquals(m_responsibleOrAccount, value, true))
			m_responsibleOrAccount = value;
	}

	public String getResponsibleOrAccount()
	{
		return this.m_responsibleOrAccount;
	}

	public void setVariantID(String value)
	{
		if (!CompareHelper.strictOrLooseEquals(m_variantID, value, true))
			m_variantID = value;
	}

	public String getVariantID()
	{
		return this.m_variantID;
	}

	/**
	 * Returns a new instance built by the copy constructor, so the clone carries this class's nine
	 * fields as well as whatever the base constructor copies for the given copyMode.
	 */
	protected N4Object _createClone(int copyMode)
	{
		return new TransactionInReportTemplateValue(this, copyMode);
	}

	/**
	 * Writes this class's properties before the base class's. Each null field is skipped, so the
	 * set of keys written depends on which fields are set. For example, with only amount and
	 * variantID set, just those two keys are written here before super adds its own.
	 */
	protected void serializeToNFON(NFONSerializerAPI out) throws IOException
	{
		if (this.m_amount != null)
			out.serializeValue(PROPERTY_AMOUNT, m_amount);
		if (this.m_cashType != null)
			out.serializeValue(PROPERTY_CASHTYPE, m_cashType);
		if (this.m_dateAndTime != null)
			out.serializeValue(PROPERTY_DATEANDTIME, m_dateAndTime);
		if (this.m_description != null)
			out.serializeValue(PROPERTY_DESCRIPTION, m_description);
		if (this.m_identityIcon != null)
			out.serializeValue(PROPERTY_IDENTITYICON, m_identityIcon);
		if (this.m_invoiceOrCreditMemoNumber != null)
			out.serializeValue(PROPERTY_INVOICEORCREDITMEMONUMBER, m_invoiceOrCreditMemoNumber);
		if (this.m_paymentOrRefundMethods != null)
			out.serializeValue(PROPERTY_PAYMENTORREFUNDMETHODS, m_paymentOrRefundMethods);
		if (this.m_responsibleOrAccount != null)
			out.serializeValue(PROPERTY_RESPONSIBLEORACCOUNT, m_responsibleOrAccount);
		if (this.m_variantID != null)
			out.serializeValue(PROPERTY_VARIANTID, m_variantID);
		super.serializeToNFON(out);
	}

	public void toNFON(NFONSerializerAPI out) throws IOException
	{
		out.serializeValue("@type", "n4.ui.templates.sales.TransactionInReportTemplateValue");
		serializeToNFON(out);
	}
}
