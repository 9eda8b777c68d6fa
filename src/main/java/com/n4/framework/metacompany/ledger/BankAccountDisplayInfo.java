/*
 * Holds a bank account's money purpose and balance as display info. The values come from the
 * setters or from an init map, and both are written to NFON after a type tag and ahead of the base
 * class's own fields.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;

import java.io.IOException;
import java.util.Map;

public class BankAccountDisplayInfo extends DisplayInfo {

	private static final long serialVersionUID = 20170223154953570L;


	/** 
	 * Creates a BankAccountDisplayInfo instance.
	 */
	public BankAccountDisplayInfo() {
		super();
	}

	public BankAccountDisplayInfo(Map<String,Object> values) {
		super(values);
		// The superclass reads the map first. An empty map returns here, which leaves both fields
		// null.
		if(values.isEmpty()) return;
		Object m_moneyAccountPurposeObj = values.remove("moneyAccountPurpose");
		// Each key is removed from the map once it is read. A missing or null entry leaves its
		// field null, and a value of another type fails the cast with a ClassCastException.
		if(m_moneyAccountPurposeObj!=null) this.m_moneyAccountPurpose = (com.n4.framework.metacompany.ledger.MoneyAccountPurpose)m_moneyAccountPurposeObj;
		Object m_balanceObj = values.remove("balance");
		if(m_balanceObj!=null) this.m_balance = (com.n4.framework.model.common.Money)m_balanceObj;
	}

	@NFON_READ
	private MoneyAccountPurpose m_moneyAccountPurpose;

	@NFON_READ
	private Money m_balance;


	/**
	 * @param moneyAccountPurpose the moneyAccountPurpose to set
	 */
	public void setMoneyAccountPurpose(MoneyAccountPurpose moneyAccountPurpose) {
		m_moneyAccountPurpose = moneyAccountPurpose;
	}


	/**
	 * Returns the purpose of the account.
	 *
	 * @return the moneyAccountPurpose
	 */
	public MoneyAccountPurpose getMoneyAccountPurpose() {
		return m_moneyAccountPurpose;
	}


	/**
	 * Get the value of balance
	 *
	 * @return the value of balance
	 */
	public Money getBalance() {
		return m_balance;
	}


	/**
	 * Set the value of balance
	 *
	 * @param a_newBalance new value of balance
	 */
	public void setBalance(Money a_newBalance) {
		m_balance = a_newBalance;
	}
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI a_nfonSerializer) throws IOException
	{
		// Null fields are left out of the output, not written as null. This class's fields go out
		// before the superclass's.
		if(m_moneyAccountPurpose!=null) a_nfonSerializer.serializeValue("moneyAccountPurpose", m_moneyAccountPurpose);
		if(m_balance!=null) a_nfonSerializer.serializeValue("balance", m_balance);
		super.serializeToNFON(a_nfonSerializer);		
	}
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI a_nfonSerializer) throws IOException {
		// The "@type" tag is written before any field value.
		a_nfonSerializer.serializeValue("@type", "n4.metacompany.ledger.BankAccountDisplayInfo");
		serializeToNFON(a_nfonSerializer);
	}

}
