package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.BankAccountInfo;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;

import java.io.IOException;
import java.util.Map;

/**
 * Client-side view of a bank account: number, bank details, type, purpose, and balance with its
 * date.
 */
public class BankAccountDisplayObject extends DisplayObject {

	/**
	 * Changing this value breaks deserialization of instances serialized earlier.
	 */
	private static final long serialVersionUID = 201702231549535703L;


	/** 
	 * Creates a BankAccountDisplayObject instance.
	 */
	public BankAccountDisplayObject() {
		super();
	}

	/** 
	 * Creates a BankAccountDisplayObject instance.
	 *
	 * @param values the creation data
	 */
	public BankAccountDisplayObject(Map<String,Object> values) {
		super(values);
		// With an empty map every field stays null.
		if(values.isEmpty()) return;
		// Each key is removed from the caller's map as it is read. An absent or null value leaves
		// the field null.
		Object m_numberObj = values.remove("number");
		// The value must be a Long. An Integer such as 42 instead of 42L throws
		// ClassCastException.
		if(m_numberObj!=null) this.m_number = (Long)m_numberObj;
		Object m_accountInfoObj = values.remove("accountInfo");
		if(m_accountInfoObj!=null) this.m_accountInfo = (com.n4.framework.model.common.BankAccountInfo)m_accountInfoObj;
		Object m_accountTypeObj = values.remove("accountType");
		if(m_accountTypeObj!=null) this.m_accountType = (com.n4.framework.metacompany.ledger.AccountType)m_accountTypeObj;
		Object m_moneyAccountPurposeObj = values.remove("moneyAccountPurpose");
		if(m_moneyAccountPurposeObj!=null) this.m_moneyAccountPurpose = (com.n4.framework.metacompany.ledger.MoneyAccountPurpose)m_moneyAccountPurposeObj;
		Object m_balanceObj = values.remove("balance");
		if(m_balanceObj!=null) this.m_balance = (com.n4.framework.model.common.Money)m_balanceObj;
		Object m_balanceDateObj = values.remove("balanceDate");
		// The balance date is read independently of the balance, so either may be set without the
		// other.
		if(m_balanceDateObj!=null) this.m_balanceDate = (com.n4.framework.model.common.DateTime)m_balanceDateObj;
	}

	@NFON_READ
	private Long m_number;

	@NFON_READ
	private BankAccountInfo m_accountInfo;

	@NFON_READ
	private AccountType m_accountType;

	@NFON_READ
	private MoneyAccountPurpose m_moneyAccountPurpose;

	@NFON_READ
	private Money m_balance;

	@NFON_READ
	private DateTime m_balanceDate;


	/**
	 * Set the value of number
	 *
	 * @param a_newNumber new value of number
	 */
	public void setNumber(Long a_newNumber) {
		m_number = a_newNumber;
	}


	/**
	 * Returns the technical number of the account.
	 *
	 * @return the technical identifier
	 */
	public Long getNumber() {
		return m_number;
	}


	/**
	 * @param accountInfo the accountInfo to set
	 */
	public void setAccountInfo(BankAccountInfo accountInfo) {
		m_accountInfo = accountInfo;
	}


	/**
	 * Returns the information related to the bank account.
	 *
	 * @return the accountInfo
	 */
	public BankAccountInfo getAccountInfo() {
		return m_accountInfo;
	}


	/**
	 * @param accountType the accountType to set
	 */
	public void setAccountType(AccountType accountType) {
		m_accountType = accountType;
	}


	/**
	 * This property holds the primary account type of the account (assets, liabilities, incomes, expenses)
	 *
	 * @return the accountType
	 */
	public AccountType getAccountType() {
		return m_accountType;
	}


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
	 * Set the value of balance
	 *
	 * @param a_newBalance new value of balance
	 */
	public void setBalance(Money a_newBalance) {
		m_balance = a_newBalance;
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
	 * Set the value of balanceDate
	 *
	 * @param a_newBalanceDate new value of balanceDate
	 */
	public void setBalanceDate(DateTime a_newBalanceDate) {
		m_balanceDate = a_newBalanceDate;
	}


	/**
	 * Returns the timestamp at which the balance was valid.
	 *
	 * @return the balanceDate
	 */
	public DateTime getBalanceDate() {
		return m_balanceDate;
	}
	/**
	 * Add all properties to the serializer api
	 *
	 * @param a_nfonSerializer the serializer api
	 * @throws IOException If writing fails.
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI a_nfonSerializer) throws IOException
	{
		// Fields are written in declaration order with nulls skipped, and the superclass fields
		// follow.
		if(m_number!=null) a_nfonSerializer.serializeValue("number", m_number);
		if(m_accountInfo!=null) a_nfonSerializer.serializeValue("accountInfo", m_accountInfo);
		if(m_accountType!=null) a_nfonSerializer.serializeValue("accountType", m_accountType);
		if(m_moneyAccountPurpose!=null) a_nfonSerializer.serializeValue("moneyAccountPurpose", m_moneyAccountPurpose);
		if(m_balance!=null) a_nfonSerializer.serializeValue("balance", m_balance);
		if(m_balanceDate!=null) a_nfonSerializer.serializeValue("balanceDate", m_balanceDate);
		super.serializeToNFON(a_nfonSerializer);		
	}
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI a_nfonSerializer) throws IOException {
		// The type tag is written before all property values.
		a_nfonSerializer.serializeValue("@type", "n4.metacompany.ledger.BankAccountDisplayObject");
		serializeToNFON(a_nfonSerializer);
	}

}
