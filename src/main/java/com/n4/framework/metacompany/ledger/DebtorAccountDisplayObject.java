/*
 * Display object for a debtor account that carries number, account type, purpose, balance and the
 * debtor as a string. It is built from a NFON map whose keys it removes, or filled through
 * setters. serializeToNFON writes the set fields under the same keys and then the inherited ones.
 * toNFON prefixes that output with a "@type" tag naming this class.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;

import java.io.IOException;
import java.util.Map;

@SuppressWarnings("all")
public class DebtorAccountDisplayObject extends DisplayObject {
  private static final long serialVersionUID = 201702231549536123L;
  
  /**
   * Boxed so that an unset number stays null and is left out of serialization.
   */
  @NFON_READ
  private Long m_number;
  
  @NFON_READ
  private AccountType m_accountType;
  
  @NFON_READ
  private AccountPurpose m_accountPurpose;
  
  @NFON_READ
  private Money m_balance;
  
  /**
   * Holds text rather than a contact reference, read and written under
   * DebtorAccount.PROPERTY_DEBTOR.
   */
  @NFON_READ
  private String m_debtor;
  
  public DebtorAccountDisplayObject() {
  }
  
  public DebtorAccountDisplayObject(final Map<String, Object> nfonMap) {
    // The superclass reads first; an empty map then leaves every own field null.
    super(nfonMap);
    if (nfonMap.isEmpty()) {
      return;
    }
    // The key is removed as it is read, and the cast means an Integer value in the map throws a
    // ClassCastException instead of widening to Long.
    Object number = nfonMap.remove("number");
    if (number != null) {
      this.m_number = (Long)number;
    }
    Object accountType = nfonMap.remove("accountType");
    if (accountType != null) {
      this.m_accountType = (AccountType)accountType;
    }
    Object accountPurpose = nfonMap.remove("accountPurpose");
    if (accountPurpose != null) {
      this.m_accountPurpose = (AccountPurpose)accountPurpose;
    }
    Object balance = nfonMap.remove("balance");
    if (balance != null) {
      this.m_balance = (Money)balance;
    }
    // Reuses the key constant of DebtorAccount, so both classes write the debtor under "debtor".
    Object debtor = nfonMap.remove(DebtorAccount.PROPERTY_DEBTOR);
    if (debtor != null) {
      this.m_debtor = (String)debtor;
    }
  }
  
  /*- Properties -*/
  /**
   * Number of the account
   */
  public void setNumber(final Long n) {
    this.m_number = n;
  }
  
  public Long getNumber() {
    return this.m_number;
  }
  
  /**
   * Type of the account
   */
  public void setAccountType(final AccountType at) {
    this.m_accountType = at;
  }
  
  public AccountType getAccountType() {
    return this.m_accountType;
  }
  
  /**
   * Purpose of the account.
   */
  public void setAccountPurpose(final AccountPurpose ap) {
    this.m_accountPurpose = ap;
  }
  
  public AccountPurpose getAccountPurpose() {
    return this.m_accountPurpose;
  }
  
  /**
   * Balance of the account
   */
  public void setBalance(final Money b) {
    this.m_balance = b;
  }
  
  public Money getBalance() {
    return this.m_balance;
  }
  
  /**
   * Name of the debtor
   */
  public void setDebtor(final String d) {
    this.m_debtor = d;
  }
  
  public String getDebtor() {
    return this.m_debtor;
  }
  
  /*- Serialization -*/
  protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI serializer) throws IOException {
    // Writes only non-null fields, in the same order the map constructor reads them, before
    // handing off to the superclass.
    Long number = this.m_number;
    if (number != null) {
      serializer.serializeValue("number", number);
    }
    AccountType accountType = this.m_accountType;
    if (accountType != null) {
      serializer.serializeValue("accountType", accountType);
    }
    AccountPurpose accountPurpose = this.m_accountPurpose;
    if (accountPurpose != null) {
      serializer.serializeValue("accountPurpose", accountPurpose);
    }
    Money balance = this.m_balance;
    if (balance != null) {
      serializer.serializeValue("balance", balance);
    }
    String debtor = this.m_debtor;
    if (debtor != null) {
      serializer.serializeValue(DebtorAccount.PROPERTY_DEBTOR, debtor);
    }
    super.serializeToNFON(serializer);
  }
  
  public void toNFON(final SupportsNFON.NFONSerializerAPI serializer) throws IOException {
    // The type tag precedes the properties.
    serializer.serializeValue("@type", "n4.metacompany.ledger.DebtorAccountDisplayObject");
    this.serializeToNFON(serializer);
  }
}
