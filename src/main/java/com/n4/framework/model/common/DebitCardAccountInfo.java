package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Payment account details for a debit card, also used for a direct debit (ELV) taken from a card
 * with the card type DEBIT_ADVICE. All four properties are optional and null when unset.
 */
public class DebitCardAccountInfo extends PaymentAccountInfo implements SupportsNFON
{
  public DebitCardAccountInfo()
  {
    super();
  }

  protected DebitCardAccountInfo(DebitCardAccountInfo object, int cloneDepth)
  {
    super(object, cloneDepth);
    m_cardNumber = object.m_cardNumber;
    m_cardSequenceNumber = object.m_cardSequenceNumber;
    m_cardType = object.m_cardType;
    // Only the expiry date goes through cloneCopy with the clone depth; the other fields are
    // strings or an enum constant and are shared.
    m_expiryDate = checkProperty(PROPERTY_EXPIRYDATE, (Date)null, (Date)cloneCopy(object.m_expiryDate, cloneDepth));
  }

  @Override
  protected N4Object _createClone(int cloneDepth)
  {
    return new DebitCardAccountInfo(this, cloneDepth);
  }

  /**
   * Builds the object from a property map. Each key read here is removed from dataMap. Absent or
   * null keys leave the field null.
   */
  public DebitCardAccountInfo(Map<String,Object> dataMap)
  {
    super(dataMap);
    if (dataMap.isEmpty())
    {
      return;
    }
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
      m_cardType = checkProperty(PROPERTY_CARDTYPE, (DebitCardType)null, (DebitCardType)cardType);
    }
    Object expiryDate = dataMap.remove(PROPERTY_EXPIRYDATE);
    if (expiryDate != null)
    {
      m_expiryDate = checkProperty(PROPERTY_EXPIRYDATE, (Date)null, (Date)expiryDate);
    }
  }

  @Override
  public boolean strictEquals(Object object)
  {
    if (this == object)
    {
      return true;
    }
    if (object != null && object instanceof DebitCardAccountInfo)
    {
      return attributesEquals((DebitCardAccountInfo)object, true);
    }
    else
    {
      return false;
    }
  }

  /**
   * Compares the four card fields first, then the superclass attributes.
   */
  protected boolean attributesEquals(DebitCardAccountInfo otherObject, boolean strict)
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
    return super.attributesEquals(otherObject, strict);
  }

  protected static final String PROPERTY_CARDNUMBER = "cardNumber";
  protected static final String PROPERTY_CARDSEQUENCENUMBER = "cardSequenceNumber";
  protected static final String PROPERTY_CARDTYPE = "cardType";
  protected static final String PROPERTY_EXPIRYDATE = "expiryDate";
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
  @NFON_READ private String m_cardSequenceNumber;

  /**
   * Sets the cardType property.
   */
  public void setCardType(DebitCardType cardType)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_CARDTYPE, m_cardType, cardType, (aCardType) -> m_cardType = aCardType);
  }
  /**
   * Returns the cardType property.
   */
  public DebitCardType getCardType() { return m_cardType; }
  @NFON_READ private DebitCardType m_cardType;

  /**
   * Sets the expiryDate property.
   */
  public void setExpiryDate(Date expiryDate)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_EXPIRYDATE, m_expiryDate, expiryDate, (aExpiryDate) -> m_expiryDate = aExpiryDate);
  }
  @NFON_READ private Date m_expiryDate;

  @Override
  protected void observingChanged(boolean observing)
  {
    checkForObserving(observing, PROPERTY_EXPIRYDATE, m_expiryDate);
    super.observingChanged(observing);
  }

  @Override
  protected String getTypeShortName()
  {
    return "debitcardaccountinfo";
  }

  @Override
  public IDORef<? extends PersistableDataObject, DebitCardAccountInfo> getDOReference(boolean reduced)
  {
    return _getDOReference(DebitCardAccountInfoDORef.class, reduced);
  }

  /**
   * Null fields are left out. This class's fields are written before the superclass fields.
   */
  @Override
  protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
  {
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
    super.serializeToNFON(serializer);
  }

  @Override
  public void toNFON(NFONSerializerAPI serializer) throws IOException
  {
    serializer.serializeValue("@type", "n4.model.common.DebitCardAccountInfo");
    serializeToNFON(serializer);
  }

  private static final long serialVersionUID = 201810251108502924L;
}
