/*
 * Holds a credit card account's number, account info, type, purpose, balance and balance date as
 * an NFON display record on top of DisplayObject. The map constructor reads the same six key names
 * that serializeToNFON writes. toNFON puts an @type tag naming this class in front of those
 * fields.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.CreditCardAccountInfo;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;

import java.io.IOException;
import java.util.Map;

public class CreditCardAccountDisplayObject
extends
  DisplayObject
{

  /**
   * Changing this value makes Java serialization reject streams written with the other value.
   */
  private static final long serialVersionUID = 201702231549536033L;

  @NFON_READ
  private Long m_number;
  @NFON_READ
  private CreditCardAccountInfo m_accountInfo;
  @NFON_READ
  private AccountType m_accountType;
  @NFON_READ
  private MoneyAccountPurpose m_moneyAccountPurpose;
  @NFON_READ
  private Money m_balance;
  @NFON_READ
  private DateTime m_balanceDate;

  public CreditCardAccountDisplayObject()
  {
    super();
  }

  /**
   * Runs the superclass constructor first, then removes each of the six keys from props, so the
   * caller's map is modified and ends with only the entries neither class consumed. A key that is
   * absent or maps to null leaves its field null. A value of the wrong type throws
   * ClassCastException, for example an Integer under number where a Long is cast.
   */
  public CreditCardAccountDisplayObject(Map<String, Object> props)
  {
    super(props);
    if (props.isEmpty()) return;
    Object number = props.remove("number");
    if (number != null) {
      this.m_number = (Long)number;
    }
    Object accountInfo = props.remove("accountInfo");
    if (accountInfo != null) {
      this.m_accountInfo = (CreditCardAccountInfo)accountInfo;
    }
    Object accountType = props.remove("accountType");
    if (accountType != null) {
      this.m_accountType = (AccountType)accountType;
    }
    Object moneyAccountPurpose = props.remove("moneyAccountPurpose");
    if (moneyAccountPurpose != null) {
      this.m_moneyAccountPurpose = (MoneyAccountPurpose)moneyAccountPurpose;
    }
    Object balance = props.remove("balance");
    if (balance != null) {
      this.m_balance = (Money)balance;
    }
    Object balanceDate = props.remove("balanceDate");
    if (balanceDate != null) {
      this.m_balanceDate = (DateTime)balanceDate;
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

  public void setAccountInfo(CreditCardAccountInfo accountInfo)
  {
    m_accountInfo = accountInfo;
  }

  public CreditCardAccountInfo getAccountInfo()
  {
    return m_accountInfo;
  }

  public void setAccountType(AccountType accountType)
  {
    m_accountType = accountType;
  }

  public AccountType getAccountType()
  {
    return m_accountType;
  }

  public void setMoneyAccountPurpose(MoneyAccountPurpose moneyAccountPurpose)
  {
    m_moneyAccountPurpose = moneyAccountPurpose;
  }

  public MoneyAccountPurpose getMoneyAccountPurpose()
  {
    return m_moneyAccountPurpose;
  }

  public void setBalance(Money balance)
  {
    m_balance = balance;
  }

  public Money getBalance()
  {
    return m_balance;
  }

  public void setBalanceDate(DateTime balanceDate)
  {
    m_balanceDate = balanceDate;
  }

  public DateTime getBalanceDate()
  {
    return m_balanceDate;
  }

  /**
   * Emits the fields in a fixed order, number first and balanceDate last, skipping any that are
   * null, and then appends the superclass fields. A subclass overriding this should call super so
   * those fields are still written.
   */
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer)
  throws IOException
  {
    if (m_number != null) {
      serializer.serializeValue("number", m_number);
    }
    if (m_accountInfo != null) {
      serializer.serializeValue("accountInfo", m_accountInfo);
    }
    if (m_accountType != null) {
      serializer.serializeValue("accountType", m_accountType);
    }
    if (m_moneyAccountPurpose != null) {
      serializer.serializeValue("moneyAccountPurpose", m_moneyAccountPurpose);
    }
    if (m_balance != null) {
      serializer.serializeValue("balance", m_balance);
    }
    if (m_balanceDate != null) {
      serializer.serializeValue("balanceDate", m_balanceDate);
    }
    super.serializeToNFON(serializer);
  }

  public void toNFON(SupportsNFON.NFONSerializerAPI serializer)
  throws IOException
  {
    serializer.serializeValue("@type", "n4.metacompany.ledger.CreditCardAccountDisplayObject");
    serializeToNFON(serializer);
  }
}
