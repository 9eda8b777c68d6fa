package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;

import java.io.IOException;
import java.util.Map;

/**
 * Display information for a BalanceSheetTransaction.
 *
 * @see BalanceSheetTransaction
 */
public class BalanceSheetTransactionDisplayInfo extends DisplayInfo
{

	/** The serializable class identifier. */
	private static final long serialVersionUID = 20190118184933301L;

	/** Default constructor */
	public BalanceSheetTransactionDisplayInfo()
	{
	}

	/** Constructor that takes a field map; consumed entries are removed from it */
	public BalanceSheetTransactionDisplayInfo(Map<String, Object> fields)
	{
		// The base class is given the map first. If it is empty after that, construction ends
		// early and both fields stay null.
		super(fields);
		if (fields.isEmpty()) return;

		// remove rather than get consumes the entry, so it is not left for later readers of the
		// map. A missing or null value leaves the field null. A value of another type throws
		// ClassCastException.
		Object description_d = fields.remove("description");
		if (description_d != null) m_description = (String)description_d;

		Object transactionDate_d = fields.remove("transactionDate");
		if (transactionDate_d != null) m_transactionDate = (DateTime)transactionDate_d;

	}

	/** The description of the transaction */
	@NFON_READ
	private String m_description;

	/**
	 * Sets the value of the '{@link  BalanceSheetTransactionDisplayInfo#getDescription <em>description</em>}' field.
	 * 
	 * @param description The value for description
	 * @see BalanceSheetTransactionDisplayInfo#getDescription
	 */
	public void setDescription(String description)
	{
		m_description = description;
	}

	/**
	 * Returns the value of the '<em>description</em>' field.
	 * 
	 * @return String
	 */
	public String getDescription()
	{
		return m_description;
	}

	/** The date of the transaction */
	@NFON_READ
	private DateTime m_transactionDate;

	/**
	 * Sets the value of the '{@link  BalanceSheetTransactionDisplayInfo#getTransactionDate <em>transactionDate</em>}' field.
	 * 
	 * @param transactionDate The value for transactionDate
	 * @see BalanceSheetTransactionDisplayInfo#getTransactionDate
	 */
	public void setTransactionDate(DateTime transactionDate)
	{
		m_transactionDate = transactionDate;
	}

	/**
	 * Returns the value of the '<em>transactionDate</em>' field.
	 * 
	 * @return DateTime
	 */
	public DateTime getTransactionDate()
	{
		return m_transactionDate;
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI ser) throws IOException
	{
		// Null fields are skipped rather than written as null. Own fields are written before those
		// of the base class.
		if (m_description != null) ser.serializeValue("description", m_description);
		if (m_transactionDate != null) ser.serializeValue("transactionDate", m_transactionDate);

		super.serializeToNFON(ser);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI ser) throws IOException
	{
		// The type tag is written before any field and names this exact class.
		ser.serializeValue("@type", "n4.metacompany.ledger.BalanceSheetTransactionDisplayInfo");
		serializeToNFON(ser);
	}

}
