/*
 * Carries a credit card account's money-account purpose and balance as an NFON display record on
 * top of DisplayInfo. Instances are filled either through the setters or from a property map whose
 * matching entries are removed. toNFON writes a type tag and then the fields.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;

import java.io.IOException;
import java.util.Map;

public class CreditCardAccountDisplayInfo
extends
  DisplayInfo
{

  private static final long serialVersionUID = 20170223154953603L;

  @NFON_READ
  private MoneyAccountPurpose m_moneyAccountPurpose;
  @NFON_READ
  private Money m_balance;

  public CreditCardAccountDisplayInfo()
  {
    super();
  }

  /**
   * Runs the superclass constructor first, then takes the two keys out of props, so the caller's
   * map keeps only entries neither class consumed. An absent or null value leaves its field null,
   * and a value of the wrong class throws ClassCastException.
   */
  public CreditCardAccountDisplayInfo(Map<String, Object> props)
  {
    super(props);
    if (props.isEmpty()) return;
    Object moneyAccountPurpose = props.remove("moneyAccountPurpose");
    if (moneyAccountPurpose != null) {
      this.m_moneyAccountPurpose = (MoneyAccountPurpose)moneyAccountPurpose;
    }
    Object balance = props.remove("balance");
    if (balance != null) {
      this.m_balance = (Money)balance;
    }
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

  /**
   * Writes only non-null fields and then the superclass fields, so an unset value produces no key
   * at all.
   */
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer)
  throws IOException
  {
    if (m_moneyAccountPurpose != null) {
      serializer.serializeValue("moneyAccountPurpose", m_moneyAccountPurpose);
    }
    if (m_balance != null) {
      serializer.serializeValue("balance", m_balance);
    }
    super.serializeToNFON(serializer);
  }

  public void toNFON(SupportsNFON.NFONSerializerAPI serializer)
  throws IOException
  {
    serializer.serializeValue("@type", "n4.metacompany.ledger.CreditCardAccountDisplayInfo");
    serializeToNFON(serializer);
  }
}
