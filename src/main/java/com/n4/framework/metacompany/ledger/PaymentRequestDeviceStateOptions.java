/*
 * Carries optional tip and cashback amounts for a payment request device state, with no defaults:
 * both stay null until set directly or read from a property map. Every clone method reaches the
 * copy constructor, which shares both Money values with the source. toNFON writes a type tag plus
 * whichever amounts are non-null.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class PaymentRequestDeviceStateOptions implements N4Cloneable, SupportsNFON, Serializable {

  private static final long serialVersionUID = 20180508125524455L;
  protected static final String PROPERTY_TIPAMOUNT = "tipAmount";
  protected static final String PROPERTY_CASHBACKAMOUNT = "cashbackAmount";

  @NFON_READ private Money m_cashbackAmount;
  @NFON_READ private Money m_tipAmount;

  public PaymentRequestDeviceStateOptions() {
  }

  /**
   * Flags are never read, so every kind of clone returns an object that shares the same Money
   * instances as the source.
   */
  protected PaymentRequestDeviceStateOptions(final PaymentRequestDeviceStateOptions source, final int flags) {
    m_cashbackAmount = source.m_cashbackAmount;
    m_tipAmount = source.m_tipAmount;
  }

  /**
   * Consumed keys are removed from the caller's map. A value that is not a Money throws
   * ClassCastException, and a missing key leaves that amount null.
   */
  public PaymentRequestDeviceStateOptions(Map<String, Object> properties) {
    if (properties.isEmpty())  {
      return;
    }
    Object cashbackAmountValue = properties.remove(PROPERTY_CASHBACKAMOUNT);
    if (cashbackAmountValue != null) {
      m_cashbackAmount = (Money) cashbackAmountValue;
    }
    Object tipAmountValue = properties.remove(PROPERTY_TIPAMOUNT);
    if (tipAmountValue != null) {
      m_tipAmount = (Money) tipAmountValue;
    }
  }

  public void setCashbackAmount(Money value) {
    m_cashbackAmount = value;
  }

  public Money getCashbackAmount() {
    return m_cashbackAmount;
  }

  public void setTipAmount(Money value) {
    m_tipAmount = value;
  }

  public Money getTipAmount() {
    return m_tipAmount;
  }

  @Override
  @SuppressWarnings("unchecked")
  public <CLONE_T> CLONE_T createMutableClone() {
    return (CLONE_T) _createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <CLONE_T> CLONE_T copyObject() {
    return  (CLONE_T) _createClone(CLONECOPYFLAGS_ISCOPY);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <CLONE_T> CLONE_T cloneObject() {
    return  (CLONE_T) _createClone(CLONECOPYFLAGS_ISCLONE);
  }

  protected Object _createClone(final int flags) {
    return new PaymentRequestDeviceStateOptions(this, flags);
  }

  /**
   * Null amounts are left out, so an object with neither amount set makes toNFON write only the
   * type tag.
   */
  protected void serializeToNFON(NFONSerializerAPI $_serializer$) throws IOException {
    Money cashbackAmount = m_cashbackAmount;
    if(cashbackAmount != null) {
      $_serializer$.serializeValue(PROPERTY_CASHBACKAMOUNT, cashbackAmount);
    }
    Money tipAmount = m_tipAmount;
    if(tipAmount != null) {
      $_serializer$.serializeValue(PROPERTY_TIPAMOUNT, tipAmount);
    }
  }


  @Override
  public void toNFON(NFONSerializerAPI $_serializer$) throws IOException {
    $_serializer$.serializeValue("@type", "n4.metacompany.ledger.PaymentRequestDeviceStateOptions");
    serializeToNFON($_serializer$);
  }


}
