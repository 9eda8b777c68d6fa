/*
 * Holds one money-transfer request: bank credentials, a memo, an amount, source and target
 * accounts, and a TAN. Values come in through the field constructor, the state-map constructor,
 * the setters, or the copy constructor that _createClone uses. They go out through toNFON, which
 * writes a type tag and then calls serializeToNFON; that method writes each non-null field and
 * then the superclass fields. strictEquals and looseEquals share attributesEquals, which compares
 * the six fields in a fixed order before deferring to the superclass.
 */
package com.n4.framework.dataexchange.connector.bank;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.BankAccountInfo;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class TransferMoneyCommand extends SimpleDataObject implements SupportsNFON
{
	/**
	 * These names are the keys passed to checkProperty, checkAndSetChangedValue, checkForObserving
	 * and the serializer, and the keys read from the state map, so renaming one changes the
	 * serialized key.
	 */
	protected static final String PROPERTY_CREDENTIALS = "credentials";
	protected static final String PROPERTY_MEMO = "memo";
	protected static final String PROPERTY_MONEY = "money";
	protected static final String PROPERTY_SOURCEBANKACCOUNT = "sourceBankAccount";
	protected static final String PROPERTY_TAN = "tan";
	protected static final String PROPERTY_TARGETBANKACCOUNT = "targetBankAccount";

	private static final long serialVersionUID = 20170622175522630L;

	@NFON_READ
	private AbstractBankCredentials m_credentials;

	@NFON_READ
	private String m_memo;

	@NFON_READ
	private Money m_money;

	@NFON_READ
	private BankAccountInfo m_sourceBankAccount;

	@NFON_READ
	private String m_tan;

	@NFON_READ
	private BankAccountInfo m_targetBankAccount;

	/**
	 * Leaves every field null.
	 */
	public TransferMoneyCommand()
	{
		super();
	}

	/**
	 * There is no tan parameter, so a TAN can only come from setTan or the state map. Null
	 * arguments are skipped and their fields stay null, and the old value handed to checkProperty
	 * is the still-null field.
	 */
	public TransferMoneyCommand(final AbstractBankCredentials credentials, final String memo, final Money money, final BankAccountInfo sourceBankAccount, final BankAccountInfo targetBankAccount)
	{
		super();
		if (credentials != null)
			m_credentials = checkProperty(PROPERTY_CREDENTIALS, m_credentials, credentials);
		if (memo != null)
			m_memo = checkProperty(PROPERTY_MEMO, m_memo, memo);
		if (money != null)
			m_money = checkProperty(PROPERTY_MONEY, m_money, money);
		if (sourceBankAccount != null)
			m_sourceBankAccount = checkProperty(PROPERTY_SOURCEBANKACCOUNT, m_sourceBankAccount, sourceBankAccount);
		if (targetBankAccount != null)
			m_targetBankAccount = checkProperty(PROPERTY_TARGETBANKACCOUNT, m_targetBankAccount, targetBankAccount);
	}

	/**
	 * Credentials and both accounts are cloned with N4Object.cloneCopy at the same depth, while
	 * memo, money and tan are assigned by reference. The old value given to checkProperty is null
	 * because the new instance has nothing set yet.
	 */
	protected TransferMoneyCommand(final TransferMoneyCommand original, final int depth)
	{
		super(original, depth);
		m_credentials = checkProperty(PROPERTY_CREDENTIALS, null, N4Object.cloneCopy(original.m_credentials, depth));
		m_memo = original.m_memo;
		m_money = original.m_money;
		m_sourceBankAccount = checkProperty(PROPERTY_SOURCEBANKACCOUNT, null, N4Object.cloneCopy(original.m_sourceBankAccount, depth));
		m_tan = original.m_tan;
		m_targetBankAccount = checkProperty(PROPERTY_TARGETBANKACCOUNT, null, N4Object.cloneCopy(original.m_targetBankAccount, depth));
	}

	@Override
	protected N4Object _createClone(final int depth)
	{
		return new TransferMoneyCommand(this, depth);
	}

	/**
	 * super(state) runs first, so the superclass reads its keys before this class does. Each known
	 * key is removed, leaving only entries that neither class consumed. A value of the wrong type
	 * throws ClassCastException at its cast.
	 */
	public TransferMoneyCommand(final Map<String, Object> state)
	{
		super(state);

		// An empty map leaves all six fields null.
		if (state.isEmpty())
			return;

		final Object credentialsValue = state.remove(PROPERTY_CREDENTIALS);
		if (credentialsValue != null)
			m_credentials = checkProperty(PROPERTY_CREDENTIALS, null, (AbstractBankCredentials)credentialsValue);

		final Object memoValue = state.remove(PROPERTY_MEMO);
		if (memoValue != null)
			m_memo = checkProperty(PROPERTY_MEMO, null, (String)memoValue);

		final Object moneyValue = state.remove(PROPERTY_MONEY);
		if (moneyValue != null)
			m_money = checkProperty(PROPERTY_MONEY, null, (Money)moneyValue);

		final Object sourceBankAccountValue = state.remove(PROPERTY_SOURCEBANKACCOUNT);
		if (sourceBankAccountValue != null)
			m_sourceBankAccount = checkProperty(PROPERTY_SOURCEBANKACCOUNT, null, (BankAccountInfo)sourceBankAccountValue);

		final Object tanValue = state.remove(PROPERTY_TAN);
		if (tanValue != null)
			m_tan = checkProperty(PROPERTY_TAN, null, (String)tanValue);

		final Object targetBankAccountValue = state.remove(PROPERTY_TARGETBANKACCOUNT);
		if (targetBankAccountValue != null)
			m_targetBankAccount = checkProperty(PROPERTY_TARGETBANKACCOUNT, null, (BankAccountInfo)targetBankAccountValue);
	}

	/**
	 * Returns true for the same reference and false for null or any non-TransferMoneyCommand, then
	 * compares fields in strict mode.
	 */
	@Override
	public boolean strictEquals(final Object other)
	{
		if (this == other)
			return true;

		if (other == null || other instanceof TransferMoneyCommand == false)
			return false;

		return attributesEquals((TransferMoneyCommand)other, true);
	}

	@Override
	public boolean looseEquals(final Object other)
	{
		if (this == other)
			return true;

		if (other == null || other instanceof TransferMoneyCommand == false)
			return false;

		return attributesEquals((TransferMoneyCommand)other, false);
	}

	/**
	 * Returns false at the first field that differs, so the superclass attributes are compared
	 * only when all six local fields match.
	 */
	protected boolean attributesEquals(final TransferMoneyCommand other, final boolean strict)
	{
		if (CompareHelper.strictOrLooseEquals(m_credentials, other.m_credentials, strict) == false)
			return false;

		if (CompareHelper.strictOrLooseEquals(m_memo, other.m_memo, strict) == false)
			return false;

		if (CompareHelper.strictOrLooseEquals(m_money, other.m_money, strict) == false)
			return false;

		if (CompareHelper.strictOrLooseEquals(m_sourceBankAccount, other.m_sourceBankAccount, strict) == false)
			return false;

		if (CompareHelper.strictOrLooseEquals(m_tan, other.m_tan, strict) == false)
			return false;

		if (CompareHelper.strictOrLooseEquals(m_targetBankAccount, other.m_targetBankAccount, strict) == false)
			return false;

		return super.attributesEquals(other, strict);
	}

	/**
	 * checkImmutable runs before the change, so an immutable instance is refused before
	 * checkAndSetChangedValue is reached. The lambda is the only place that writes the field.
	 */
	public void setCredentials(final AbstractBankCredentials credentials)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CREDENTIALS, m_credentials, credentials, m_credentials -> {this.m_credentials = m_credentials;});
	}

	public AbstractBankCredentials getCredentials()
	{
		return m_credentials;
	}

	public void setMemo(final String memo)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_MEMO, m_memo, memo, m_memo -> {this.m_memo = m_memo;});
	}

	public String getMemo()
	{
		return m_memo;
	}

	public void setMoney(final Money money)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_MONEY, m_money, money, m_money -> {this.m_money = m_money;});
	}

	public Money getMoney()
	{
		return m_money;
	}

	public void setSourceBankAccount(final BankAccountInfo sourceBankAccount)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SOURCEBANKACCOUNT, m_sourceBankAccount, sourceBankAccount, m_sourceBankAccount -> {this.m_sourceBankAccount = m_sourceBankAccount;});
	}

	public BankAccountInfo getSourceBankAccount()
	{
		return m_sourceBankAccount;
	}

	/**
	 * Apart from the state map, this is the only way to set the TAN.
	 */
	public void setTan(final String tan)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TAN, m_tan, tan, m_tan -> {this.m_tan = m_tan;});
	}

	public String getTan()
	{
		return m_tan;
	}

	public void setTargetBankAccount(final BankAccountInfo targetBankAccount)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TARGETBANKACCOUNT, m_targetBankAccount, targetBankAccount, m_targetBankAccount -> {this.m_targetBankAccount = m_targetBankAccount;});
	}

	public BankAccountInfo getTargetBankAccount()
	{
		return m_targetBankAccount;
	}

	/**
	 * Only credentials and the two accounts are forwarded; memo, money and tan are not passed to
	 * checkForObserving.
	 */
	@Override
	protected void observingChanged(final boolean observing)
	{
		checkForObserving(observing, PROPERTY_CREDENTIALS, m_credentials);
		checkForObserving(observing, PROPERTY_SOURCEBANKACCOUNT, m_sourceBankAccount);
		checkForObserving(observing, PROPERTY_TARGETBANKACCOUNT, m_targetBankAccount);
		super.observingChanged(observing);
	}

	/**
	 * Null fields are left out rather than written as null, and the superclass fields follow the
	 * local ones.
	 */
	@Override
	protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException
	{
		if (m_credentials != null)
			serializer.serializeValue(PROPERTY_CREDENTIALS, m_credentials);
		if (m_memo != null)
			serializer.serializeValue(PROPERTY_MEMO, m_memo);
		if (m_money != null)
			serializer.serializeValue(PROPERTY_MONEY, m_money);
		if (m_sourceBankAccount != null)
			serializer.serializeValue(PROPERTY_SOURCEBANKACCOUNT, m_sourceBankAccount);
		if (m_tan != null)
			serializer.serializeValue(PROPERTY_TAN, m_tan);
		if (m_targetBankAccount != null)
			serializer.serializeValue(PROPERTY_TARGETBANKACCOUNT, m_targetBankAccount);
		super.serializeToNFON(serializer);
	}

	/**
	 * The type tag is written before any property.
	 */
	@Override
	public void toNFON(final NFONSerializerAPI serializer) throws IOException
	{
		serializer.serializeValue("@type", "n4.dataexchange.connector.bank.TransferMoneyCommand");
		serializeToNFON(serializer);
	}
}
