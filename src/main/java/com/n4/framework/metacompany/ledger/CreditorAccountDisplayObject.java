/*
 * Holds the display data for a creditor account: number, type, purpose, balance and the creditor
 * as a string. It adds number and type to the three fields of CreditorAccountDisplayInfo. Values
 * come from a map constructor that consumes its keys, or from plain setters without change
 * tracking. The serializer writes the non-null fields in declaration order and then
 * DisplayObject's own fields.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;

import java.io.IOException;
import java.util.Map;

public class CreditorAccountDisplayObject extends DisplayObject {

	private static final long serialVersionUID = 20170223154953607L;
	@NFON_READ
	private Long m_number;
	@NFON_READ
	private AccountType m_accountType;
	@NFON_READ
	private AccountPurpose m_accountPurpose;
	@NFON_READ
	private Money m_balance;
	@NFON_READ
	private String m_creditor;

	public CreditorAccountDisplayObject()
	{
		super();
	}

	/**
	 * An empty map returns early and leaves all five fields null. Otherwise each key is removed as
	 * it is read, so the caller's map keeps only keys this class does not use.
	 */
	public CreditorAccountDisplayObject(Map<String, Object> map)
	{
		super(map);
		if (map.isEmpty())
		{
			return;
		}
		// The cast needs an actual Long; a number stored as Integer throws ClassCastException.
		Object number = map.remove("number");
		if (number != null)
		{
			m_number = (Long) number;
		}
		Object accountType = map.remove("accountType");
		if (accountType != null)
		{
			m_accountType = (AccountType) accountType;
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

	public void setNumber(Long number)
	{
		m_number = number;
	}

	public Long getNumber()
	{
		return m_number;
	}

	public void setAccountType(AccountType accountType)
	{
		m_accountType = accountType;
	}

	public AccountType getAccountType()
	{
		return m_accountType;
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
	 * The write order matches the field order, and null fields are skipped, not written as null.
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
	{
		if (m_number != null)
		{
			serializer.serializeValue("number",m_number);
		}
		if (m_accountType != null)
		{
			serializer.serializeValue("accountType",m_accountType);
		}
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
		serializer.serializeValue("@type", "n4.metacompany.ledger.CreditorAccountDisplayObject");
		serializeToNFON(serializer);
	}
}
