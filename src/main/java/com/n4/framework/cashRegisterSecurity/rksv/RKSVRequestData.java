package com.n4.framework.cashRegisterSecurity.rksv;

import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.text.DateFormat;
import com.n4.framework.text.NumberFormat;

/**
 * Contains the relevant data to sign for the ÖRKSV.
 */
public class RKSVRequestData
{
	/**
	 * Formats to whole seconds with no zone or offset, e.g. "2017-06-22T17:55:22". The same
	 * instance is shared by every request and by convertToDate.
	 */
	private static DateFormat<DateTime> s_dateTimeFormatter = DateFormat.getDateTimeFormat("yyyy-MM-dd'T'HH:mm:ss", null);

	/**
	 * The "de" locale gives a comma as decimal separator, and the pattern has no grouping, so
	 * 1234.5 is written as "1234,50".
	 */
	private static NumberFormat s_amountFormatter = NumberFormat.getCurrencyFormat("#0.00", "de");
	
	// The price relevant values. If null, "0,00" is used when signing.
	private String m_cashRegisterNumber;
	private String m_invoiceNumber;
	private DateTime m_sourceDocumentDate;
	private Money m_normalTaxAmount;
	private Money m_reduced1TaxAmount;
	private Money m_reduced2TaxAmount;
	private Money m_noneTaxAmount; // Keine Steuer
	private Money m_especiallyTaxAmount; // Besonders
	private String m_encryptedTurnoverValue;
	private String m_signatureCertificateSerialNumber;
	private String m_previousSignatureValue; // From the previous documents

	/**
	 * C'tor.
	 *
	 * @param cashRegisterNumber the cash register number
	 * @param invoiceNumber the invoice number
	 * @param sourceDocumentDate the source document date
	 * @param signatureCertificateSerialNumber the certificate serial number
	 * @param previousSignatureValue the value of the previous signature
	 */
	public RKSVRequestData(
		String cashRegisterNumber,
		String invoiceNumber,
		DateTime sourceDocumentDate,
		String signatureCertificateSerialNumber,
		String previousSignatureValue)
	{
		// The tax amounts and the encrypted turnover value stay null until their setters are
		// called. Null amounts are signed as "0,00", while a null turnover value is appended as
		// the text "null".
		m_cashRegisterNumber = cashRegisterNumber;
		m_invoiceNumber = invoiceNumber;
		m_sourceDocumentDate = sourceDocumentDate;
		m_signatureCertificateSerialNumber = signatureCertificateSerialNumber;
		m_previousSignatureValue = previousSignatureValue;
	}

	/**
	 * Sets the cashRegisterNumber to the given value.
	 *
	 * @param cashRegisterNumber the cashRegisterNumber to set
	 */
	public void setCashRegisterNumber(String cashRegisterNumber)
	{
		m_cashRegisterNumber = cashRegisterNumber;
	}

	/**
	 * Returns the cashRegisterNumber.
	 *
	 * @return the cashRegisterNumber.
	 */
	public String getCashRegisterNumber()
	{
		return m_cashRegisterNumber;
	}

	/**
	 * Sets the invoiceNumber to the given value.
	 *
	 * @param invoiceNumber the invoiceNumber to set
	 */
	public void setInvoiceNumber(String invoiceNumber)
	{
		m_invoiceNumber = invoiceNumber;
	}

	/**
	 * Returns the invoiceNumber.
	 *
	 * @return the invoiceNumber.
	 */
	public String getInvoiceNumber()
	{
		return m_invoiceNumber;
	}

	/**
	 * Sets the sourceDocumentDate to the given value.
	 *
	 * @param sourceDocumentDate the sourceDocumentDate to set
	 */
	public void setSourceDocumentDate(DateTime sourceDocumentDate)
	{
		m_sourceDocumentDate = sourceDocumentDate;
	}

	/**
	 * Returns the sourceDocumentDate.
	 *
	 * @return the sourceDocumentDate.
	 */
	public DateTime getSourceDocumentDate()
	{
		return m_sourceDocumentDate;
	}

	/**
	 * Sets the normalTaxAmount to the given value.
	 *
	 * @param normalTaxAmount the normalTaxAmount to set
	 */
	public void setNormalTaxAmount(Money normalTaxAmount)
	{
		m_normalTaxAmount = normalTaxAmount;
	}

	/**
	 * Returns the normalTaxAmount.
	 *
	 * @return the normalTaxAmount.
	 */
	public Money getNormalTaxAmount()
	{
		return m_normalTaxAmount;
	}

	/**
	 * Sets the reduced1TaxAmount to the given value.
	 *
	 * @param reduced1TaxAmount the reduced1TaxAmount to set
	 */
	public void setReduced1TaxAmount(Money reduced1TaxAmount)
	{
		m_reduced1TaxAmount = reduced1TaxAmount;
	}

	/**
	 * Returns the reduced1TaxAmount.
	 *
	 * @return the reduced1TaxAmount.
	 */
	public Money getReduced1TaxAmount()
	{
		return m_reduced1TaxAmount;
	}

	/**
	 * Sets the reduced2TaxAmount to the given value.
	 *
	 * @param reduced2TaxAmount the reduced2TaxAmount to set
	 */
	public void setReduced2TaxAmount(Money reduced2TaxAmount)
	{
		m_reduced2TaxAmount = reduced2TaxAmount;
	}

	/**
	 * Returns the reduced2TaxAmount.
	 *
	 * @return the reduced2TaxAmount.
	 */
	public Money getReduced2TaxAmount()
	{
		return m_reduced2TaxAmount;
	}

	/**
	 * Sets the noneTaxAmount to the given value.
	 *
	 * @param noneTaxAmount the noneTaxAmount to set
	 */
	public void setNoneTaxAmount(Money noneTaxAmount)
	{
		m_noneTaxAmount = noneTaxAmount;
	}

	/**
	 * Returns the noneTaxAmount.
	 *
	 * @return the noneTaxAmount.
	 */
	public Money getNoneTaxAmount()
	{
		return m_noneTaxAmount;
	}

	/**
	 * Sets the especiallyTaxAmount to the given value.
	 *
	 * @param especiallyTaxAmount the especiallyTaxAmount to set
	 */
	public void setEspeciallyTaxAmount(Money especiallyTaxAmount)
	{
		m_especiallyTaxAmount = especiallyTaxAmount;
	}

	/**
	 * Returns the especiallyTaxAmount.
	 *
	 * @return the especiallyTaxAmount.
	 */
	public Money getEspeciallyTaxAmount()
	{
		return m_especiallyTaxAmount;
	}

	/**
	 * Sets the encryptedTurnoverValue to the given value.
	 *
	 * @param encryptedTurnoverValue the encryptedTurnoverValue to set
	 */
	public void setEncryptedTurnoverValue(String encryptedTurnoverValue)
	{
		m_encryptedTurnoverValue = encryptedTurnoverValue;
	}

	/**
	 * Returns the encryptedTurnoverValue.
	 *
	 * @return the encryptedTurnoverValue.
	 */
	public String getEncryptedTurnoverValue()
	{
		return m_encryptedTurnoverValue;
	}

	/**
	 * Sets the signatureCertificateSerialNumber to the given value.
	 *
	 * @param signatureCertificateSerialNumber the signatureCertificateSerialNumber to set
	 */
	public void setSignatureCertificateSerialNumber(String signatureCertificateSerialNumber)
	{
		m_signatureCertificateSerialNumber = signatureCertificateSerialNumber;
	}

	/**
	 * Returns the signatureCertificateSerialNumber.
	 *
	 * @return the signatureCertificateSerialNumber.
	 */
	public String getSignatureCertificateSerialNumber()
	{
		return m_signatureCertificateSerialNumber;
	}

	/**
	 * Sets the previousSignatureValue to the given value.
	 *
	 * @param previousSignatureValue the previousSignatureValue to set
	 */
	public void setPreviousSignatureValue(String previousSignatureValue)
	{
		m_previousSignatureValue = previousSignatureValue;
	}

	/**
	 * Returns the previousSignatureValue.
	 *
	 * @return the previousSignatureValue.
	 */
	public String getPreviousSignatureValue()
	{
		return m_previousSignatureValue;
	}

	/**
	 * Utility method to replace Null values by zero.
	 *
	 * @param value the value. May be <code>null</code>.
	 * @return the amount, or zero if the value is <code>null</code>.
	 */
	private static Money getAmount(Money value)
	{
		// Lets unset tax amounts take part in signing as zero instead of failing in the formatter.
		return value == null ? Money.zero() : value;
	}

	/**
	 * Returns the string to sign for this amount of data.
	 *
	 * @param systemIdentifier the identifier appended after the "R1-" prefix.
	 * @return the data
	 */
	public String toDataForSigning(String systemIdentifier)
	{
		// The field order and the leading underscore make up the signed format, so reordering or
		// dropping a separator changes every signature. Null string fields are appended as "null"
		// by StringBuilder. 128 is only the initial capacity, and longer data still fits.
		return new StringBuilder(128)
			.append('_')
			.append("R1-").append(systemIdentifier)
			.append('_').append(m_cashRegisterNumber)
			.append('_').append(m_invoiceNumber)
			.append('_').append(s_dateTimeFormatter.format(m_sourceDocumentDate))
			.append('_').append(s_amountFormatter.format(getAmount(m_normalTaxAmount)))
			.append('_').append(s_amountFormatter.format(getAmount(m_reduced1TaxAmount)))
			.append('_').append(s_amountFormatter.format(getAmount(m_reduced2TaxAmount)))
			.append('_').append(s_amountFormatter.format(getAmount(m_noneTaxAmount)))
			.append('_').append(s_amountFormatter.format(getAmount(m_especiallyTaxAmount)))
			.append('_').append(m_encryptedTurnoverValue)
			.append('_').append(m_signatureCertificateSerialNumber)
			.append('_').append(m_previousSignatureValue)
			.toString();
	}

	/**
	 * Converts a date string to a date time object.
	 *
	 * @param dateString the date string
	 * @return the date time
	 */
	static DateTime convertToDate(String dateString)
	{
		// Uses the same pattern as the signing string, so a date formatted by toDataForSigning
		// parses back to the same second.
		return (DateTime) s_dateTimeFormatter.parse(dateString);
	}
}
