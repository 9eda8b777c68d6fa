/*
 * Holds the country and owner name shared by payment accounts, and is the base that
 * PayPalAccountInfo extends. Objects are built empty, cloned field by field, or filled from an
 * NFON property map whose keys the constructor consumes. Setters, strictEquals and serializeToNFON
 * each handle these two fields and then defer to IdentifiableDataObject. No platform defaults are
 * defined here, so unset fields stay null.
 */
package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class PaymentAccountInfo extends IdentifiableDataObject implements SupportsNFON {

  private static final long serialVersionUID = 201706221755242883L;

  /**
   * Each key is used as NFON map key, as the name for checkProperty and change tracking, and as
   * the serialized key, so renaming one changes what is written and what is read back.
   */
  protected static final String PROPERTY_COUNTRY = "country";
  protected static final String PROPERTY_OWNERNAME = "ownerName";

  @NFON_READ
  private Country m_country;

  @NFON_READ
  private String m_ownerName;

  /**
  * default instance variable constructor
  */
  public PaymentAccountInfo() {
  }

  /**
  * Clone constructor.
  * @param other - the instance to clone from
  */
  protected PaymentAccountInfo(PaymentAccountInfo other, int mode) {
    super(other, mode);
    // Country and String values are shared by reference with the source object.
    m_country = other.m_country;
    m_ownerName = other.m_ownerName;
  }

  @Override
  protected N4Object _createClone(int mode) {
    return new PaymentAccountInfo(this, mode);
  }

  /**
  * NFON instance variable constructor
  */
  public PaymentAccountInfo(Map<String, Object> properties) {
    // An empty map returns early with both fields null, since this class applies no defaults.
    super(properties);
    // Check to see if we have an empty properties
    if (properties.isEmpty()) {
      // EXIT HERE
      return;
    }

    Object auxValue;
    // Keys are removed as they are read, so subclass constructors, whose bodies run after this
    // one, see only the keys left for them. An absent or null value leaves its field null.
    auxValue = properties.remove(PROPERTY_COUNTRY);
    if (auxValue != null) {
      m_country = checkProperty(PROPERTY_COUNTRY, null, (Country) auxValue);
    }

    auxValue = properties.remove(PROPERTY_OWNERNAME);
    if (auxValue != null) {
      m_ownerName = checkProperty(PROPERTY_OWNERNAME, null, (String) auxValue);
    }
  }

  /**
  * strict equals
  */
  @Override
  public boolean strictEquals(Object obj) {
    if (this == obj) {
      return true;
    }
  
    if ((obj == null) || !(obj instanceof PaymentAccountInfo)) {
      return false;
    }

    PaymentAccountInfo other = (PaymentAccountInfo) obj;
    return attributesEquals(other, true);
  }

  protected boolean attributesEquals(PaymentAccountInfo other, boolean strict) {
    boolean result;
    // Compares country, then owner name, returning at the first mismatch; superclass attributes
    // are compared only when both match, and strict is passed through unchanged.
    result = CompareHelper.strictOrLooseEquals(m_country, other.m_country, strict);
    if (!result) {
      return false;
    }
    result = CompareHelper.strictOrLooseEquals(m_ownerName, other.m_ownerName, strict);
    if (!result) {
      return false;
    }
    return super.attributesEquals(other, strict);
  }

  // ****************************************************************************
  // setters ********************************************************************

  /**
  * Setter
  */
  public void setCountry(Country country) {
    // Setters here call checkImmutable before anything else, then hand the key, old value and new
    // value to checkAndSetChangedValue together with a lambda that performs the only write to the
    // field.
    this.checkImmutable();
    checkAndSetChangedValue(PROPERTY_COUNTRY, m_country, country, memberCountry -> m_country = memberCountry);
  }
  /**
  * Setter
  */
  public void setOwnerName(String ownerName) {
    this.checkImmutable();
    checkAndSetChangedValue(PROPERTY_OWNERNAME, m_ownerName, ownerName, memberOwnerName -> m_ownerName = memberOwnerName);
  }

  @Override
  public IDORef<? extends PersistableDataObject, ? extends PaymentAccountInfo> getDOReference(boolean reduced) {
    return _getDOReference(PaymentAccountInfoDORef.class, reduced);
  }

  // ****************************************************************************
  // getters ********************************************************************

  /**
  * Getter
  */
  public Country getCountry() {
    return m_country;
  }
  /**
  * Getter
  */
  public String getOwnerName() {
    return m_ownerName;
  }

  /**
   * Same lookup as getDOReference, cast to PaymentAccountInfoDORef so callers get the concrete
   * type.
   */
  public PaymentAccountInfoDORef getPaymentAccountInfoDOReference(boolean reduced) {
    return (PaymentAccountInfoDORef) this._getDOReference(PaymentAccountInfoDORef.class, reduced);
  }

  // ****************************************************************************
  // NFON
  @Override
  protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
    // This object: Attribues
    Country country = m_country;
    // Null fields produce no key, so the properties constructor reads them back as null. Country
    // is written before owner name, and both come before the superclass fields.
    if (country != null) {
    serializer.serializeValue(PROPERTY_COUNTRY, country);
    }

    String ownerName = m_ownerName;
    if (ownerName != null) {
    serializer.serializeValue(PROPERTY_OWNERNAME, ownerName);
    }
    super.serializeToNFON(serializer);
  }

  @Override
  public void toNFON(NFONSerializerAPI serializer) throws IOException {
    // Writes the type tag before any field; PayPalAccountInfo overrides toNFON with its own tag
    // but reuses this serializeToNFON through super.
    serializer.serializeValue("@type", "n4.model.common.PaymentAccountInfo");
    serializeToNFON(serializer);
  }

  // ****************************************************************************
  @Override
  protected String getTypeShortName() {
    return "paymentaccountinfo";
  }

}
