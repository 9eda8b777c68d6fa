package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;

import java.io.IOException;

/**
   * @N4Interface n4.metacompany.ledger.MoneyAccountDisplayObject
  * @N4Webapplicationscope
 */
public class MoneyAccountDisplayObject extends DisplayObject
{
	public MoneyAccountDisplayObject()
	{
		super();
	}

	public MoneyAccountDisplayObject(java.util.Map<String, Object> a_attributes )
	{
		super(a_attributes );
		if (a_attributes.isEmpty()) return;

		Object l_number_ = a_attributes.remove("number");
		if (l_number_ != null)
		{
			m_number = (Long) l_number_;
		}

		Object l_accountType_ = a_attributes.remove("accountType");
		if (l_accountType_ != null)
		{
			m_accountType = (AccountType) l_accountType_;
		}

		Object l_moneyAccountPurpose_ = a_attributes.remove("moneyAccountPurpose");
		if (l_moneyAccountPurpose_ != null)
		{
			m_moneyAccountPurpose = (MoneyAccountPurpose) l_moneyAccountPurpose_;
		}

		Object l_balance_ = a_attributes.remove("balance");
		if (l_balance_ != null)
		{
			m_balance = (Money) l_balance_;
		}

		Object l_balanceDate_ = a_attributes.remove("balanceDate");
		if (l_balanceDate_ != null)
		{
			m_balanceDate = (DateTime) l_balanceDate_;
		}
	}

	/**
	 * @generated
	 * @param a_number: null is not allowed for number.
	 * @N4IgnoreInMapping
	 */
	public void setNumber(Long a_number)
	{
		m_number = a_number;
	}

	/**
	 * @generated
	 * @return Long the value of the 'number' property of this MoneyAccountDisplayObject object.
	 * @N4IgnoreInMapping
	 */
	public Long getNumber()
	{
		return m_number;
	}

	/**
	 * @generated
	 * @param a_accountType: null is not allowed for accountType.
	 * @N4IgnoreInMapping
	 */
	public void setAccountType(AccountType a_accountType)
	{
		m_accountType = a_accountType;
	}

	/**
	 * @generated
	 * @return AccountType the value of the 'accountType' property of this MoneyAccountDisplayObject object.
	 * @N4IgnoreInMapping
	 */
	public AccountType getAccountType()
	{
		return m_accountType;
	}

	/**
	 * @generated
	 * @param a_moneyAccountPurpose: null is not allowed for moneyAccountPurpose.
	 * @N4IgnoreInMapping
	 */
	public void setMoneyAccountPurpose(MoneyAccountPurpose a_moneyAccountPurpose)
	{
		m_moneyAccountPurpose = a_moneyAccountPurpose;
	}

	/**
	 * @generated
	 * @return MoneyAccountPurpose the value of the 'moneyAccountPurpose' property of this MoneyAccountDisplayObject object.
	 * @N4IgnoreInMapping
	 */
	public MoneyAccountPurpose getMoneyAccountPurpose()
	{
		return m_moneyAccountPurpose;
	}

	/**
	 * @generated
	 * @param a_balance: null is not allowed for balance.
	 * @N4IgnoreInMapping
	 */
	public void setBalance(Money a_balance)
	{
		m_balance = a_balance;
	}

	/**
	 * @generated
	 * @return Money the value of the 'balance' property of this MoneyAccountDisplayObject object.
	 * @N4IgnoreInMapping
	 */
	public Money getBalance()
	{
		return m_balance;
	}

	/**
	 * @generated
	 * @param a_balanceDate: null is not allowed for balanceDate.
	 * @N4IgnoreInMapping
	 */
	public void setBalanceDate(DateTime a_balanceDate)
	{
		m_balanceDate = a_balanceDate;
	}

	/**
	 * @generated
	 * @return DateTime the value of the 'balanceDate' property of this MoneyAccountDisplayObject object.
	 * @N4IgnoreInMapping
	 */
	public DateTime getBalanceDate()
	{
		return m_balanceDate;
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI a_serializer) throws IOException
	{
		Long number_ = m_number;
		if (number_ != null)
		{
			a_serializer.serializeValue ("number", number_);
		}
		AccountType accountType_ = m_accountType;
		if (accountType_ != null)
		{
			a_serializer.serializeValue ("accountType", accountType_);
		}
		MoneyAccountPurpose moneyAccountPurpose_ = m_moneyAccountPurpose;
		if (moneyAccountPurpose_ != null)
		{
			a_serializer.serializeValue ("moneyAccountPurpose", moneyAccountPurpose_);
		}
		Money balance_ = m_balance;
		if (balance_ != null)
		{
			a_serializer.serializeValue ("balance", balance_);
		}
		DateTime balanceDate_ = m_balanceDate;
		if (balanceDate_ != null)
		{
			a_serializer.serializeValue ("balanceDate", balanceDate_);
		}
		super.serializeToNFON (a_serializer);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI a_serializer) throws IOException
	{
		a_serializer.serializeValue("@type", "n4.metacompany.ledger.MoneyAccountDisplayObject");
		serializeToNFON (a_serializer);
	}

	/**
    * @N4IgnoreInMapping
	 */
	private static final long serialVersionUID = 201702231549536803L;

	/**
	 * @generated
    * @N4IgnoreInMapping
	 */
	@NFON_READ
	private Long m_number;

	/**
	 * @generated
    * @N4IgnoreInMapping
	 */
	@NFON_READ
	private AccountType m_accountType;

	/**
	 * @generated
    * @N4IgnoreInMapping
	 */
	@NFON_READ
	private MoneyAccountPurpose m_moneyAccountPurpose;

	/**
	 * @generated
    * @N4IgnoreInMapping
	 */
	@NFON_READ
	private Money m_balance;

	/**
	 * @generated
    * @N4IgnoreInMapping
	 */
	@NFON_READ
	private DateTime m_balanceDate;
}
