/*
 * Holds a payment account's card number, sequence number, card type, expiry date and
 * payment-method key on top of PaymentAccountInfo, and moves them between objects, data maps and
 * NFON. A map-built instance takes its five keys from the map after the parent constructor has
 * run. A clone copies them from a source instance. Each setter calls checkImmutable and then hands
 * the old value, the new value and an assigning lambda to checkAndSetChangedValue. Equality,
 * observation and serialization each handle this class's fields first and then defer to the
 * parent. References to an instance are made as CreditCardAccountInfoDORef.
 */
package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class CreditCardAccountInfo extends PaymentAccountInfo implements SupportsNFON
{
  public CreditCardAccountInfo()
  {
    super();
  }

  /**
   * A null cardNumber leaves the field unset without calling checkProperty; otherwise the value
   * goes through checkProperty with the current field value as the old one.
   */
  public CreditCardAccountInfo(String cardNumber)
  {
    super();
    if (cardNumber != null)
    {
      m_cardNumber = checkProperty(PROPERTY_CARDNUMBER, m_cardNumber, cardNumber);
    }
  }

  /**
   * Strings and the enum are shared as references, while the expiry date goes through cloneCopy at
   * the given depth and then through checkProperty with no old value.
   */
  protected CreditCardAccountInfo(CreditCardAccountInfo object, int cloneDepth)
  {
    super(object, cloneDepth);
    m_cardNumber = object.m_cardNumber;
    m_cardSequenceNumber = object.m_cardSequenceNumber;
    m_cardType = object.m_cardType;
    m_expiryDate = checkProperty(PROPERTY_EXPIRYDATE, (Date)null, (Date)cloneCopy(object.m_expiryDate, cloneDepth));
    m_paymentMethodKey = object.m_paymentMethodKey;
  }

  /**
   * Builds the clone through the copy constructor above, so all five card fields are carried over
   * and the result has this concrete type.
   */
  @Override
  protected N4Object _createClone(int cloneDepth)
  {
    return new CreditCardAccountInfo(this, cloneDepth);
  }

  /**
   * The parent constructor reads the same map first; if the map is empty after that, construction
   * ends with every card field null.
   */
  public CreditCardAccountInfo(Map<String,Object> dataMap)
  {
    super(dataMap);
    if (dataMap.isEmpty())
    {
      return;
    }
    // Each key is removed as it is read, so the caller's map loses the card entries; a present
    // value of the wrong type fails its cast with a ClassCastException, and a missing or null
    // value leaves the field null.
    Object cardNumber = dataMap.remove(PROPERTY_CARDNUMBER);
    if (cardNumber != null)
    {
      m_cardNumber = checkProperty(PROPERTY_CARDNUMBER, (String)null, (String)cardNumber);
    }
    Object cardSequenceNumber = dataMap.remove(PROPERTY_CARDSEQUENCENUMBER);
    if (cardSequenceNumber != null)
    {
      m_cardSequenceNumber = checkProperty(PROPERTY_CARDSEQUENCENUMBER, (String)null, (String)cardSequenceNumber);
    }
    Object cardType = dataMap.remove(PROPERTY_CARDTYPE);
    if (cardType != null)
    {
      m_cardType = checkProperty(PROPERTY_CARDTYPE, (CreditCardType)null, (CreditCardType)cardType);
    }
    Object expiryDate = dataMap.remove(PROPERTY_EXPIRYDATE);
    if (expiryDate != null)
    {
      m_expiryDate = checkProperty(PROPERTY_EXPIRYDATE, (Date)null, (Date)expiryDate);
    }
    Object paymentMethodKey = dataMap.remove(PROPERTY_PAYMENTMETHODKEY);
    if (paymentMethodKey != null)
    {
      m_paymentMethodKey = checkProperty(PROPERTY_PAYMENTMETHODKEY, (String)null, (String)paymentMethodKey);
    }
  }

  @Override
  public boolean strictEquals(Object object)
  {
    if (this == object)
    {
      return true;
    }
    // Any CreditCardAccountInfo, including a subclass instance, reaches the field comparison;
    // other types and null give false.
    if (object != null && object instanceof CreditCardAccountInfo)
    {
      return attributesEquals((CreditCardAccountInfo)object, true);
    }
    else
    {
      return false;
    }
  }

  /**
   * Compares the five card fields in order, strictly or loosely as chosen by strict, returning
   * false at the first mismatch; only when all five match does it ask the parent to compare its
   * own fields.
   */
  protected boolean attributesEquals(CreditCardAccountInfo otherObject, boolean strict)
  {
    if (!CompareHelper.strictOrLooseEquals(m_cardNumber, otherObject.m_cardNumber, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_cardSequenceNumber, otherObject.m_cardSequenceNumber, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_cardType, otherObject.m_cardType, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_expiryDate, otherObject.m_expiryDate, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_paymentMethodKey, otherObject.m_paymentMethodKey, strict))
    {
      return false;
    }
    return super.attributesEquals(otherObject, strict);
  }

  /**
   * These keys are shared by the map constructor, the setters, the checkProperty calls and
   * serializeToNFON, so a map or NFON key must match these strings exactly.
   */
  protected static final String PROPERTY_CARDNUMBER = "cardNumber";
  protected static final String PROPERTY_CARDSEQUENCENUMBER = "cardSequenceNumber";
  protected static final String PROPERTY_CARDTYPE = "cardType";
  protected static final String PROPERTY_EXPIRYDATE = "expiryDate";
  protected static final String PROPERTY_PAYMENTMETHODKEY = "paymentMethodKey";
  /**
   * Sets the cardNumber property.
   */
  public void setCardNumber(String cardNumber)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_CARDNUMBER, m_cardNumber, cardNumber, (aCardNumber) -> m_cardNumber = aCardNumber);
  }
  /**
   * Returns the cardNumber property.
   */
  public String getCardNumber() { return m_cardNumber; }
  @NFON_READ private String m_cardNumber;

  /**
   * Sets the cardSequenceNumber property.
   */
  public void setCardSequenceNumber(String cardSequenceNumber)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_CARDSEQUENCENUMBER, m_cardSequenceNumber, cardSequenceNumber, (aCardSequenceNumber) -> m_cardSequenceNumber = aCardSequenceNumber);
  }
  /**
   * Returns the cardSequenceNumber property.
   */
  public String getCardSequenceNumber() { return m_cardSequenceNumber; }
  @NFON_READ private String m_cardSequenceNumber;

  /**
   * Sets the cardType property.
   */
  public void setCardType(CreditCardType cardType)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_CARDTYPE, m_cardType, cardType, (aCardType) -> m_cardType = aCardType);
  }
  /**
   * Returns the cardType property.
   */
  public CreditCardType getCardType() { return m_cardType; }
  @NFON_READ private CreditCardType m_cardType;

  /**
   * Sets the expiryDate property.
   */
  public void setExpiryDate(Date expiryDate)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_EXPIRYDATE, m_expiryDate, expiryDate, (aExpiryDate) -> m_expiryDate = aExpiryDate);
  }
  /**
   * Returns the expiryDate property.
   */
  public Date getExpiryDate() { return m_expiryDate; }
  @NFON_READ private Date m_expiryDate;

  /**
   * Sets the paymentMethodKey property.
   */
  public void setPaymentMethodKey(String paymentMethodKey)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_PAYMENTMETHODKEY, m_paymentMethodKey, paymentMethodKey, (aPaymentMethodKey) -> m_paymentMethodKey = aPaymentMethodKey);
  }
  /**
   * Returns the paymentMethodKey property.
   */
  public String getPaymentMethodKey() { return m_paymentMethodKey; }
  @NFON_READ private String m_paymentMethodKey;

  @Override
  protected void observingChanged(boolean observing)
  {
    // The expiry date is the only own property passed to checkForObserving, both when observing
    // starts and when it stops, before the parent handles its own properties.
    checkForObserving(observing, PROPERTY_EXPIRYDATE, m_expiryDate);
    super.observingChanged(observing);
  }

  @Override
  protected String getTypeShortName()
  {
    return "creditcardaccountinfo";
  }

  @Override
  public IDORef<? extends PersistableDataObject, CreditCardAccountInfo> getDOReference(boolean reduced)
  {
    // Returns the reference typed through IDORef; getCreditCardAccountInfoDOReference makes the
    // same call and casts the result to the concrete reference class.
    return _getDOReference(CreditCardAccountInfoDORef.class, reduced);
  }

  public CreditCardAccountInfoDORef getCreditCardAccountInfoDOReference(boolean reduced)
  {
    return (CreditCardAccountInfoDORef)_getDOReference(CreditCardAccountInfoDORef.class, reduced);
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
  {
    // Null fields are skipped rather than written, so on reading back a missing key means a null
    // field, which the map constructor also leaves null.
    if (m_cardNumber != null)
    {
      serializer.serializeValue(PROPERTY_CARDNUMBER, m_cardNumber);
    }
    if (m_cardSequenceNumber != null)
    {
      serializer.serializeValue(PROPERTY_CARDSEQUENCENUMBER, m_cardSequenceNumber);
    }
    if (m_cardType != null)
    {
      serializer.serializeValue(PROPERTY_CARDTYPE, m_cardType);
    }
    if (m_expiryDate != null)
    {
      serializer.serializeValue(PROPERTY_EXPIRYDATE, m_expiryDate);
    }
    if (m_paymentMethodKey != null)
    {
      serializer.serializeValue(PROPERTY_PAYMENTMETHODKEY, m_paymentMethodKey);
    }
    super.serializeToNFON(serializer);
  }

  @Override
  public void toNFON(NFONSerializerAPI serializer) throws IOException
  {
    // The type tag is written before any field, so it comes first, followed by this class's fields
    // and then the parent's.
    serializer.serializeValue("@type", "n4.model.common.CreditCardAccountInfo");
    serializeToNFON(serializer);
  }

  private static final long serialVersionUID = 201810251108502923L;
}
