/*
 * Holds a transaction's description, transaction date and amount as NFON display info. The map
 * constructor removes those three keys after the parent constructor has run. toNFON writes the
 * type tag, then the non-null fields, and then the parent's own output.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;

import java.io.IOException;
import java.util.Map;

public class TransactionDisplayInfo extends DisplayInfo
{
	private static final long serialVersionUID = 20170223154953743L;
	@NFON_READ
	private String m_description;
	@NFON_READ
	private DateTime m_transactionDate;
	@NFON_READ
	private Money m_amount;

	public TransactionDisplayInfo()
	{

	}

	@SuppressWarnings("unchecked")
	public TransactionDisplayInfo(Map<String, Object> inMap)
	{
		super(inMap);
		// A map that is empty at this point, after super(inMap), leaves all three fields null.
		if( inMap.isEmpty() )
		{
			return;
		}
		// Keys are removed from the caller's map. A value of the wrong type fails its cast with a
		// ClassCastException, and an absent or null value leaves the field null.
		Object temp_description = inMap.remove("description");
		if( temp_description != null )
		{
			m_description = (String) temp_description;
		}
		Object temp_transactionDate = inMap.remove("transactionDate");
		if( temp_transactionDate != null )
		{
			m_transactionDate = (DateTime) temp_transactionDate;
		}
		Object temp_amount = inMap.remove("amount");
		if( temp_amount != null )
		{
			m_amount = (Money) temp_amount;
		}
	}

	public void setDescription(String inDescription)
	{
		m_description = inDescription;
	}
	public String getDescription()
	{
		return m_description;
	}
	public void setTransactionDate(DateTime inTransactionDate)
	{
		m_transactionDate = inTransactionDate;
	}
	public DateTime getTransactionDate()
	{
		return m_transactionDate;
	}
	public void setAmount(Money inAmount)
	{
		m_amount = inAmount;
	}
	public Money getAmount()
	{
		return m_amount;
	}

	@Override
	protected void serializeToNFON( SupportsNFON.NFONSerializerAPI inSerializerAPI )throws IOException 
	{
		// A null field is written as no key, which the map constructor reads back as null.
		if( m_description != null )
		{
			inSerializerAPI.serializeValue("description", m_description);
		}
		if( m_transactionDate != null )
		{
			inSerializerAPI.serializeValue("transactionDate", m_transactionDate);
		}
		if( m_amount != null )
		{
			inSerializerAPI.serializeValue("amount", m_amount);
		}

		super.serializeToNFON( inSerializerAPI );
	}

	@Override
	public void toNFON( SupportsNFON.NFONSerializerAPI inSerializerAPI )throws IOException 
	{
		inSerializerAPI.serializeValue("@type", "n4.metacompany.ledger.TransactionDisplayInfo");

		serializeToNFON( inSerializerAPI );
	}
}
