/*
 * Models a payment account that adds a PayPal ID to the country and owner name kept by
 * PaymentAccountInfo. An instance is built empty, cloned, or filled from an NFON property map, and
 * every path leaves m_payPalID set, either from input or from the platform-default lookup. Setters
 * go through checkImmutable and checkAndSetChangedValue. strictEquals compares this class's field
 * before the superclass fields. toNFON writes a type tag, then this field, then the fields of
 * PaymentAccountInfo.
 */
package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PayPalAccountInfo extends PaymentAccountInfo implements SupportsNFON {

  private static final long serialVersionUID = 201706221755242873L;

  /**
   * Serves as the NFON map key, the name given to checkProperty and checkAndSetChangedValue, and
   * the serialized key; the literal "payPalID" in the static block and default lookups has to stay
   * equal to it.
   */
  protected static final String PROPERTY_PAYPALID = "payPalID";

  private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();
  /* Static initializer for default values (true PlatformDefault values only) */
  static {
    s_platformDefaultValues.put("payPalID", "");
  }

  @NFON_READ
  private String m_payPalID;

  /**
   * Shared by the no-argument constructor and the empty-map path of the properties constructor, so
   * neither leaves m_payPalID null by skipping the default lookup.
   */
  private final void _setupPropertyDefaults() {
    m_payPalID = (String) _getPlatformDefaultAndUpdateState("payPalID"); // PlatformDefault
  }

  /**
  * default instance variable constructor
  */
  public PayPalAccountInfo() {
    super();
    _setupPropertyDefaults();
  }

  /**
  * Clone constructor.
  * @param other - the instance to clone from
  */
  protected PayPalAccountInfo(PayPalAccountInfo other, int mode) {
    super(other, mode);
    m_payPalID = other.m_payPalID;
  }

  @Override
  protected N4Object _createClone(int mode) {
    return new PayPalAccountInfo(this, mode);
  }

  /**
  * NFON instance variable constructor
  */
  public PayPalAccountInfo(Map<String, Object> properties) {
    // The superclass constructors run first, and PaymentAccountInfo removes country and ownerName
    // from this same map, so a map that held only those two keys is already empty at the isEmpty
    // check and takes the defaults path.
    super(properties);
    // Check to see if we have an empty properties
    if (properties.isEmpty()) {
      // Set defaults and abort
      _setupPropertyDefaults();
      // EXIT HERE
      return;
    }

    Object auxValue;
    // remove rather than get consumes the key, so the map ends up holding only keys that no
    // constructor in the chain read; a non-String value fails the cast with ClassCastException.
    auxValue = properties.remove(PROPERTY_PAYPALID);
    // A missing key and a null value both take the else branch, so an object written with a null
    // ID (serializeToNFON skips it) reads back through the default lookup, not as null.
    if (auxValue != null) {
      m_payPalID = checkProperty(PROPERTY_PAYPALID, null, (String) auxValue);
    } else {
      // Check for PlatformDefault
      m_payPalID = (String) _getPlatformDefaultAndUpdateState("payPalID");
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
  
    if ((obj == null) || !(obj instanceof PayPalAccountInfo)) {
      return false;
    }

    PayPalAccountInfo other = (PayPalAccountInfo) obj;
    return attributesEquals(other, true);
  }

  /**
   * Overloads rather than overrides the PaymentAccountInfo version; strictEquals reaches it
   * because it casts its argument to PayPalAccountInfo. It stops at a payPalID mismatch before the
   * superclass compares country and owner name.
   */
  protected boolean attributesEquals(PayPalAccountInfo other, boolean strict) {
    boolean result;
    // map attributes, enum values and primitives
    result = CompareHelper.strictOrLooseEquals(m_payPalID, other.m_payPalID, strict);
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
  public void setPayPalID(String payPalID) {
    this.checkImmutable();
    checkAndSetChangedValue(PROPERTY_PAYPALID, m_payPalID, payPalID, memberPayPalID -> m_payPalID = memberPayPalID);
  }

  @Override
  public IDORef<? extends PersistableDataObject, PayPalAccountInfo> getDOReference(boolean reduced) {
    return _getDOReference(PayPalAccountInfoDORef.class, reduced);
  }

  // ****************************************************************************
  // getters ********************************************************************

  /**
  * Getter
  */
  public String getPayPalID() {
    return m_payPalID;
  }

  public PayPalAccountInfoDORef getPayPalAccountInfoDOReference(boolean reduced) {
    return (PayPalAccountInfoDORef) this._getDOReference(PayPalAccountInfoDORef.class, reduced);
  }

  // ****************************************************************************
  // NFON
  @Override
  protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
    // This object: Attribues
    String payPalID = m_payPalID;
    // A null ID writes no key at all, and this field is always written before the superclass adds
    // its own.
    if (payPalID != null) {
    serializer.serializeValue(PROPERTY_PAYPALID, payPalID);
    }
    super.serializeToNFON(serializer);
  }

  @Override
  public void toNFON(NFONSerializerAPI serializer) throws IOException {
    serializer.serializeValue("@type", "n4.model.common.PayPalAccountInfo");
    serializeToNFON(serializer);
  }
  // ****************************************************************************
  @Override
  protected String getTypeShortName() {
    return "paypalaccountinfo";
  }

}
