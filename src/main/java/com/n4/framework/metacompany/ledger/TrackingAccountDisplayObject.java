/*
 * Carries a tracking account's number, account type, money account purpose, balance and balance
 * date as an NFON-annotated display object. The fields are filled either through the setters or by
 * the map constructor, which takes its keys out of the map after the parent constructor has run.
 * Output goes through toNFON, which writes the type tag and then calls serializeToNFON. That
 * method writes this class's non-null fields and then hands on to the parent.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;

import java.io.IOException;
import java.util.Map;

public class TrackingAccountDisplayObject extends DisplayObject
{
	private static final long serialVersionUID = 202002032301255463L;
	@NFON_READ
	private Long m_number;
	@NFON_READ
	private AccountType m_accountType;
	@NFON_READ
	private MoneyAccountPurpose m_moneyAccountPurpose;
	@NFON_READ
	private Money m_balance;
	@NFON_READ
	private DateTime m_balanceDate;
	public TrackingAccountDisplayObject()
	{

	}

	@SuppressWarnings("unchecked")
	public TrackingAccountDisplayObject(Map<String, Object> inMap)
	{
		super(inMap);
		// Checked after super(inMap), so a map that is empty at this point leaves all five fields
		// null and skips every lookup.
		if( inMap.isEmpty() )
		{
			return;
		}
		// Each key is removed rather than read, so the caller's map loses these entries. A present
		// value of the wrong type fails its cast with a ClassCastException, while a missing or
		// null value leaves the field null.
		Object temp_number = inMap.remove("number");
		if( temp_number != null )
		{
			m_number = (Long) temp_number;
		}
		Object temp_accountType = inMap.remove("accountType");
		if( temp_accountType != null )
		{
			m_accountType = (AccountType) temp_accountType;
		}
		Object temp_moneyAccountPurpose = inMap.remove("moneyAccountPurpose");
		if( temp_moneyAccountPurpose != null )
		{
			m_moneyAccountPurpose = (MoneyAccountPurpose) temp_moneyAccountPurpose;
		}
		Object temp_balance = inMap.remove("balance");
		if( temp_balance != null )
		{
			m_balance = (Money) temp_balance;
		}
		Object temp_balanceDate = inMap.remove("balanceDate");
		if( temp_balanceDate != null )
		{
			m_balanceDate = (DateTime) temp_balanceDate;
		}
	}

	public void setNumber(Long inNumber)
	{
		m_number = inNumber;
	}
	public Long getNumber()
	{
		return m_number;
	}
	public void setAccountType(AccountType inAccountType)
	{
		m_accountType = inAccountType;
	}
	public AccountType getAccountType()
	{
		return m_accountType;
	}
	public void setMoneyAccountPurpose(MoneyAccountPurpose inMoneyAccountPurpose)
	{
		m_moneyAccountPurpose = inMoneyAccountPurpose;
	}
	public MoneyAccountPurpose getMoneyAccountPurpose()
	{
		return m_moneyAccountPurpose;
	}
	public void setBalance(Money inBalance)
	{
		m_balance = inBalance;
	}
	public Money getBalance()
	{
		return m_balance;
	}
	public void setBalanceDate(DateTime inBalanceDate)
	{
		m_balanceDate = inBalanceDate;
	}
	public DateTime getBalanceDate()
	{
		return m_balanceDate;
	}

	@Override
	protected void serializeToNFON( SupportsNFON.NFONSerializerAPI inSerializerAPI )throws IOException 
	{
		// Null fields are skipped, so an unset field produces no key at all and stays null when
		// the map constructor reads the data back.
		if( m_number != null )
		{
			inSerializerAPI.serializeValue("number", m_number);
		}
		if( m_accountType != null )
		{
			inSerializerAPI.serializeValue("accountType", m_accountType);
		}
		if( m_moneyAccountPurpose != null )
		{
			inSerializerAPI.serializeValue("moneyAccountPurpose", m_moneyAccountPurpose);
		}
		if( m_balance != null )
		{
			inSerializerAPI.serializeValue("balance", m_balance);
		}
		if( m_balanceDate != null )
		{
			inSerializerAPI.serializeValue("balanceDate", m_balanceDate);
		}

		super.serializeToNFON( inSerializerAPI );
	}

	@Override
	public void toNFON( SupportsNFON.NFONSerializerAPI inSerializerAPI )throws IOException 
	{
		// The type tag is written before any field value.
		inSerializerAPI.serializeValue("@type", "n4.metacompany.ledger.TrackingAccountDisplayObject");

		serializeToNFON( inSerializerAPI );
	}
}
