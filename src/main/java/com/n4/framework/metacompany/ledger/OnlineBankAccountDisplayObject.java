/*
 * Holds the values shown for an online bank account: its number, bank details, account type,
 * purpose, balance, and the time the balance refers to. It is filled through setters or from a
 * property map. The map constructor runs the superclass first, then removes each key it knows, so
 * only unknown keys remain for the caller. Serialization writes a type tag, then each non-null
 * field in declaration order, then the superclass fields.
 */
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
 * General information about an {@link OnlineBankAccount}.
 *
 */
public class OnlineBankAccountDisplayObject extends DisplayObject {
  /**
   * Fixed serialization version; changing it makes previously serialized instances unreadable.
   */
  private static final long serialVersionUID = 201702231549536943L;

  /**
   * Number of the account.
   */
  @NFON_READ
  private Long m_number;

  /**
   * The bank account details.
   */
  @NFON_READ
  private BankAccountInfo m_accountInfo;

  /**
   * Type of account.
   */
  @NFON_READ
  private AccountType m_accountType;

  /**
   * Function performed by the account.
   */
  @NFON_READ
  private MoneyAccountPurpose m_moneyAccountPurpose;

  /**
   * The actual balance.
   */
  @NFON_READ
  private Money m_balance;

  /**
   * Timestamp to which the balance refers.
   */
  @NFON_READ
  private DateTime m_balanceDate;

  /**
   * Default constructor.
   */
  public OnlineBankAccountDisplayObject() {
    super();
  }
    
  /**
   * Creates an instance from the given property map, consuming the known entries.
   */
  public OnlineBankAccountDisplayObject(final Map<String, Object> properties) {
    super(properties);
    // Nothing is left to consume if the superclass emptied the map; a null map throws
    // NullPointerException here at the latest.
    if (properties.isEmpty()) {
      return;
    }
       
    Object propertyValue;
    // The value must already be a Long. An Integer 5 under "number" throws ClassCastException
    // rather than being widened, while a null or missing entry leaves the field null.
    propertyValue = properties.remove("number");
    if (propertyValue != null) {
      m_number = (Long)propertyValue; 
    }

    propertyValue = properties.remove("accountInfo");
    if (propertyValue != null) {
      m_accountInfo = (BankAccountInfo)propertyValue; 
    }

    propertyValue = properties.remove("accountType");
    if (propertyValue != null) {
      m_accountType = (AccountType)propertyValue; 
    }

    propertyValue = properties.remove("moneyAccountPurpose");
    if (propertyValue != null) {
      m_moneyAccountPurpose = (MoneyAccountPurpose)propertyValue; 
    }

    propertyValue = properties.remove("balance");
    if (propertyValue != null) {
      m_balance = (Money)propertyValue; 
    }

    // balanceDate is read independently of balance, so a map may set either one without the other.
    propertyValue = properties.remove("balanceDate");
    if (propertyValue != null) {
      m_balanceDate = (DateTime)propertyValue; 
    }

  }

  public void setNumber(final Long number) {
     m_number = number;
  }
  
  public Long getNumber() {
    return m_number;
  }

  public void setAccountInfo(final BankAccountInfo accountInfo) {
     m_accountInfo = accountInfo;
  }
  
  public BankAccountInfo getAccountInfo() {
    return m_accountInfo;
  }

  public void setAccountType(final AccountType accountType) {
     m_accountType = accountType;
  }
  
  public AccountType getAccountType() {
    return m_accountType;
  }

  public void setMoneyAccountPurpose(final MoneyAccountPurpose moneyAccountPurpose) {
     m_moneyAccountPurpose = moneyAccountPurpose;
  }
  
  public MoneyAccountPurpose getMoneyAccountPurpose() {
    return m_moneyAccountPurpose;
  }

  public void setBalance(final Money balance) {
     m_balance = balance;
  }
  
  public Money getBalance() {
    return m_balance;
  }

  public void setBalanceDate(final DateTime balanceDate) {
     m_balanceDate = balanceDate;
  }
  
  public DateTime getBalanceDate() {
    return m_balanceDate;
  }

  @Override  
  protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI serializer) throws IOException {
    // Each field is written only when non-null, in declaration order, before the superclass adds
    // its own fields.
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

  @Override
  public void toNFON(final SupportsNFON.NFONSerializerAPI serializer) throws IOException {
    // The type tag comes first, so it precedes every field written by serializeToNFON.
    serializer.serializeValue("@type", "n4.metacompany.ledger.OnlineBankAccountDisplayObject");
    serializeToNFON(serializer);
  }

}
