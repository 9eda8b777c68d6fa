/*
 * Adds the account purpose and balance to the base display info for an online bank account. It is
 * filled through setters, or from a property map whose entries the map constructor removes as it
 * reads them. On output it writes a type tag, then whichever of its two fields are set, then the
 * base class fields.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;

import java.io.IOException;
import java.util.Map;

/**
 * General information about an {@link OnlineBankAccount}.
 *
 */
public class OnlineBankAccountDisplayInfo extends DisplayInfo {
  private static final long serialVersionUID = 20170223154953694L;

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
   * Default constructor.
   */
  public OnlineBankAccountDisplayInfo() {
    super();
  }
    
  /**
   * Creates an instance from the given property map, consuming the known entries.
   */
  public OnlineBankAccountDisplayInfo(final Map<String, Object> properties) {
    super(properties);
    // Returns early if the map is empty after the superclass constructor, since nothing is left to
    // read; a null map throws NullPointerException here at the latest.
    if (properties.isEmpty()) {
      return;
    }
       
    Object propertyValue;
    // remove both reads the entry and consumes it, so the caller is left with only unknown keys. A
    // value of the wrong type throws ClassCastException, and an absent or null value leaves the
    // field null.
    propertyValue = properties.remove("moneyAccountPurpose");
    if (propertyValue != null) {
      m_moneyAccountPurpose = (MoneyAccountPurpose)propertyValue; 
    }

    propertyValue = properties.remove("balance");
    if (propertyValue != null) {
      m_balance = (Money)propertyValue; 
    }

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

  @Override  
  protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI serializer) throws IOException {
    // Null fields are skipped, so a key appears in the output only when its field is set.
    if (m_moneyAccountPurpose != null) {
      serializer.serializeValue("moneyAccountPurpose", m_moneyAccountPurpose);
    }
    if (m_balance != null) {
      serializer.serializeValue("balance", m_balance);
    }
    super.serializeToNFON(serializer);
  }

  @Override
  public void toNFON(final SupportsNFON.NFONSerializerAPI serializer) throws IOException {
    // The type tag is written before this class's fields and before the superclass's.
    serializer.serializeValue("@type", "n4.metacompany.ledger.OnlineBankAccountDisplayInfo");
    serializeToNFON(serializer);
  }

}
