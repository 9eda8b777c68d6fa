/*
 * Display summary of a debtor account that holds its purpose, its balance and the debtor as a
 * plain string. The map constructor consumes its keys from the caller's map, and serialization
 * writes the set fields under the same keys before the inherited ones, prefixed by a "@type" tag.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;

import java.io.IOException;
import java.util.Map;

@SuppressWarnings("all")
public class DebtorAccountDisplayInfo extends DisplayInfo {
  private static final long serialVersionUID = 20170223154953612L;
  
  @NFON_READ
  private AccountPurpose m_accountPurpose;
  
  @NFON_READ
  private Money m_balance;
  
  /**
   * Holds text, unlike the contact reference kept by DebtorAccount, although both use the same
   * "debtor" key.
   */
  @NFON_READ
  private String m_debtor;
  
  public DebtorAccountDisplayInfo() {
  }
  
  public DebtorAccountDisplayInfo(final Map<String, Object> nfonMap) {
    // The superclass reads the map first; an empty map then leaves all three fields null.
    super(nfonMap);
    if (nfonMap.isEmpty()) {
      return;
    }
    // Each key is removed once read, and a value of the wrong type throws a ClassCastException in
    // its cast.
    Object accountPurpose = nfonMap.remove("accountPurpose");
    if (accountPurpose != null) {
      this.m_accountPurpose = (AccountPurpose)accountPurpose;
    }
    Object balance = nfonMap.remove("balance");
    if (balance != null) {
      this.m_balance = (Money)balance;
    }
    Object debtor = nfonMap.remove(DebtorAccount.PROPERTY_DEBTOR);
    if (debtor != null) {
      this.m_debtor = (String)debtor;
    }
  }
  
  /*- Properties -*/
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
    // Null fields are skipped, so a round trip through the map constructor keeps them null.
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
    // The type tag is emitted before the properties.
    serializer.serializeValue("@type", "n4.metacompany.ledger.DebtorAccountDisplayInfo");
    this.serializeToNFON(serializer);
  }
}
