/*
 * Holds the short display data for a creditor account reference: purpose, balance and the creditor
 * as a string. It is filled from a map of already-typed values, or through plain setters that do
 * no immutability or change checks. Its serializer writes only the non-null fields and then hands
 * over to DisplayInfo.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;

import java.io.IOException;
import java.util.Map;

public class CreditorAccountDisplayInfo extends DisplayInfo {

	private static final long serialVersionUID = 201702231549536073L;
	@NFON_READ
	private AccountPurpose m_accountPurpose;
	@NFON_READ
	private Money m_balance;
	@NFON_READ
	private String m_creditor;

	public CreditorAccountDisplayInfo()
	{
		super();
	}

	/**
	 * Takes each of its three keys out of the map after DisplayInfo has read the map; a value of
	 * the wrong type throws ClassCastException, and absent keys leave the field null.
	 */
	public CreditorAccountDisplayInfo(Map<String, Object> map)
	{
		super(map);
		if (map.isEmpty())
		{
			return;
		}
		Object accountPurpose = map.remove("accountPurpose");
		if (accountPurpose != null)
		{
			m_accountPurpose = (AccountPurpose) accountPurpose;
		}
		Object balance = map.remove("balance");
		if (balance != null)
		{
			m_balance = (Money) balance;
		}
		Object creditor = map.remove("creditor");
		if (creditor != null)
		{
			m_creditor = (String) creditor;
		}
	}

	public void setAccountPurpose(AccountPurpose accountPurpose)
	{
		m_accountPurpose = accountPurpose;
	}

	public AccountPurpose getAccountPurpose()
	{
		return m_accountPurpose;
	}

	public void setBalance(Money balance)
	{
		m_balance = balance;
	}

	public Money getBalance()
	{
		return m_balance;
	}

	public void setCreditor(String creditor)
	{
		m_creditor = creditor;
	}

	public String getCreditor()
	{
		return m_creditor;
	}

	/**
	 * Null fields are left out of the output, so a reader sees them as absent.
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
	{
		if (m_accountPurpose != null)
		{
			serializer.serializeValue("accountPurpose",m_accountPurpose);
		}
		if (m_balance != null)
		{
			serializer.serializeValue("balance",m_balance);
		}
		if (m_creditor != null)
		{
			serializer.serializeValue("creditor",m_creditor);
		}
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
	{
		serializer.serializeValue("@type", "n4.metacompany.ledger.CreditorAccountDisplayInfo");
		serializeToNFON(serializer);
	}
}
