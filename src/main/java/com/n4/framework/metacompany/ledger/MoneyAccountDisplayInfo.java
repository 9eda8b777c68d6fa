package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;

import java.io.IOException;

/**
   * @N4Interface n4.metacompany.ledger.MoneyAccountDisplayInfo
  * @N4Webapplicationscope
 */
public class MoneyAccountDisplayInfo extends DisplayInfo
{
	public MoneyAccountDisplayInfo()
	{
		super();
	}

	public MoneyAccountDisplayInfo(java.util.Map<String, Object> a_attributes )
	{
		super(a_attributes );
		if (a_attributes.isEmpty()) return;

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
	 * @return MoneyAccountPurpose the value of the 'moneyAccountPurpose' property of this MoneyAccountDisplayInfo object.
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
	 * @return Money the value of the 'balance' property of this MoneyAccountDisplayInfo object.
	 * @N4IgnoreInMapping
	 */
	public Money getBalance()
	{
		return m_balance;
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI a_serializer) throws IOException
	{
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
		super.serializeToNFON (a_serializer);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI a_serializer) throws IOException
	{
		a_serializer.serializeValue("@type", "n4.metacompany.ledger.MoneyAccountDisplayInfo");
		serializeToNFON (a_serializer);
	}

	/**
    * @N4IgnoreInMapping
	 */
	private static final long serialVersionUID = 20170223154953680L;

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
}
