/*
 * Holds a bank account's details as a PaymentAccountInfo: account number, bank address, bank ID,
 * bank name, BIC and IBAN. An instance can be built empty, from an attribute map, or as a clone.
 * The no-argument and map constructors fill account number, bank ID and bank name from platform
 * defaults when no value is given, while BIC, IBAN and the address stay null. Each setter calls
 * checkImmutable and then checkAndSetChangedValue. Comparison, observing and NFON serialization
 * each handle this class's six properties first and then delegate to the superclass.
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

public class BankAccountInfo extends PaymentAccountInfo
    implements SupportsNFON
{
  /**
   * These names are used as attribute-map keys, as the names passed to checkProperty and
   * checkAndSetChangedValue, and as NFON field names, so the constructor, setters and serializer
   * all refer to the same strings.
   */
  protected static final String PROPERTY_ACCOUNTNUMBER = "accountNumber", PROPERTY_BANKADDRESS = "bankAddress", PROPERTY_BANKID = "bankID", PROPERTY_BANKNAME = "bankName", PROPERTY_BIC = "bic", PROPERTY_IBAN = "iban";

  private static final long serialVersionUID = 201706221755242463L;

  /**
   * Defaults are registered only for account number, bank ID and bank name; BIC, IBAN and bank
   * address have no entry here and no fallback in the map constructor.
   */
  private static final Map<String, Object> s_platformDefaultValues
      = new HashMap<String, Object>();
  static
  {
    s_platformDefaultValues.put(PROPERTY_ACCOUNTNUMBER, "");
    s_platformDefaultValues.put(PROPERTY_BANKID, "");
    s_platformDefaultValues.put(PROPERTY_BANKNAME, "");
  }

  @NFON_READ
  private String m_accountNumber;
  @NFON_READ
  private Address m_bankAddress;
  @NFON_READ
  private String m_bankID;
  @NFON_READ
  private String m_bankName;
  @NFON_READ
  private String m_bic;
  @NFON_READ
  private String m_iban;

  /**
   * Fills the three defaulted string properties through _getPlatformDefaultAndUpdateState, using
   * literal keys that match the PROPERTY_ constants registered in s_platformDefaultValues.
   */
  private final void _setupPropertyDefaults()
  {
    m_accountNumber = (String) _getPlatformDefaultAndUpdateState("accountNumber");
    m_bankID = (String) _getPlatformDefaultAndUpdateState("bankID");
    m_bankName = (String) _getPlatformDefaultAndUpdateState("bankName");
  }

  public BankAccountInfo()
  {
    _setupPropertyDefaults();
  }

  /**
   * Constructor used by _createClone.
   *
   * @param other the instance to copy
   * @param cloneType the kind of clone to create
   */
  protected BankAccountInfo(final BankAccountInfo other, final int cloneType)
  {
    // String fields are assigned directly because strings are immutable; only the bank address
    // goes through N4Object.cloneCopy with the clone type and then through checkProperty with null
    // as the previous value.
    super(other, cloneType);
    m_accountNumber = other.m_accountNumber;
    m_bankAddress = checkProperty(PROPERTY_BANKADDRESS, null, N4Object.cloneCopy(other.m_bankAddress, cloneType));
    m_bankID = other.m_bankID;
    m_bankName = other.m_bankName;
    m_bic = other.m_bic;
    m_iban = other.m_iban;
  }

  /**
   * Factory method to create a clone of this instance.
   */
  protected @Override N4Object _createClone(final int cloneType)
  {
    return new BankAccountInfo(this, cloneType);
  }

  /**
   * Creates an instance from the given attributes. Properties that are missing
   * get their platform defaults where such defaults exist.
   *
   * @param attributes the property values; consumed entries are removed
   */
  public BankAccountInfo(final Map<String, Object> attributes)
  {
    super(attributes);

    // The emptiness check runs after the superclass constructor has seen the map; an empty map
    // takes the same default path as the no-argument constructor and skips every lookup below.
    if (attributes.isEmpty()) {
      _setupPropertyDefaults();
      return;
    }

        Object oValue;

    // Each property is removed from the map as it is read, so the caller can see which entries
    // were not consumed; a present value is cast to its property type and passed to checkProperty
    // with null as the previous value.
    oValue = attributes.remove(PROPERTY_ACCOUNTNUMBER);
    if (oValue != null) {
      m_accountNumber = checkProperty(PROPERTY_ACCOUNTNUMBER, null, (String) oValue);
    }
    else {
      m_accountNumber = (String) _getPlatformDefaultAndUpdateState("accountNumber");
    }

    // A missing bank address has no default and leaves the field null.
    oValue = attributes.remove(PROPERTY_BANKADDRESS);
    if (oValue != null) {
      m_bankAddress = checkProperty(PROPERTY_BANKADDRESS, null, (Address) oValue);
    }

    oValue = attributes.remove(PROPERTY_BANKID);
    if (oValue != null) {
      m_bankID = checkProperty(PROPERTY_BANKID, null, (String) oValue);
    }
    else {
      m_bankID = (String) _getPlatformDefaultAndUpdateState("bankID");
    }

    oValue = attributes.remove(PROPERTY_BANKNAME);
    if (oValue != null) {
      m_bankName = checkProperty(PROPERTY_BANKNAME, null, (String) oValue);
    }
    else {
      m_bankName = (String) _getPlatformDefaultAndUpdateState("bankName");
    }

    // BIC and IBAN also stay null when absent, unlike the three defaulted properties above.
    oValue = attributes.remove(PROPERTY_BIC);
    if (oValue != null) {
      m_bic = checkProperty(PROPERTY_BIC, null, (String) oValue);
    }

    oValue = attributes.remove(PROPERTY_IBAN);
    if (oValue != null) {
      m_iban = checkProperty(PROPERTY_IBAN, null, (String) oValue);
    }
  }

  /**
   * Compares all attributes of the given object, returning true if
   * the attributes are "strictly equal" to those in this instance.
   *
   * @param other the object instance to compare attributes
   * @return true if attributes are equal, otherwise false
   */
  public @Override boolean strictEquals(final Object other)
  {
    // Identical references are equal without comparing fields; null or an object that is not a
    // BankAccountInfo yields false before the cast.
    if (this == other) {
      return true;
    }

    if (other == null || !(other instanceof BankAccountInfo)) {
      return false;
    }

    return attributesEquals((BankAccountInfo) other, true);
  }

  protected boolean attributesEquals(final BankAccountInfo other, final boolean strict)
  {
    // Fields are compared in declaration order and the first mismatch returns false; only when all
    // six match are the inherited attributes compared, using the same strict flag.
    if (!CompareHelper.strictOrLooseEquals(m_accountNumber, other.m_accountNumber, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_bankAddress, other.m_bankAddress, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_bankID, other.m_bankID, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_bankName, other.m_bankName, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_bic, other.m_bic, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_iban, other.m_iban, strict)) {
      return false;
    }

    return                            super.attributesEquals(other, strict);
  }

  public void setAccountNumber(final String value)
  {
    // checkImmutable is called before checkAndSetChangedValue, which receives the current value,
    // the new value and a lambda that writes the field; the lambda's parameter shares the field's
    // name, so the assignment goes through this. The other setters follow the same pattern.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_ACCOUNTNUMBER, m_accountNumber,
        value, m_accountNumber -> this.m_accountNumber = m_accountNumber);
  }
  
  public String getAccountNumber()
  {
    return m_accountNumber;
  }

  public void setBankAddress(final Address value)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_BANKADDRESS, m_bankAddress,
        value, m_bankAddress -> this.m_bankAddress = m_bankAddress);
  }
  
  public Address getBankAddress()
  {
    return m_bankAddress;
  }

  public void setBankID(final String value)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_BANKID, m_bankID,
        value, m_bankID -> this.m_bankID = m_bankID);
  }
  
  public String getBankID()
  {
    return m_bankID;
  }

  public void setBankName(final String value)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_BANKNAME, m_bankName,
        value, m_bankName -> this.m_bankName = m_bankName);
  }
  
  public String getBankName()
  {
    return m_bankName;
  }

  public void setBic(final String value)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_BIC, m_bic,
        value, m_bic -> this.m_bic = m_bic);
  }
  
  public String getBic()
  {
    return m_bic;
  }

  public void setIban(final String value)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_IBAN, m_iban,
        value, m_iban -> this.m_iban = m_iban);
  }
  
  public String getIban()
  {
    return m_iban;
  }

  /**
   * Called whenever the observing changed state for this instance.
   *
   * @param observing
   *          true if the object is switching into observing mode, otherwise false.
   */
  protected @Override void observingChanged(final boolean observing)
  {
    // Only the bank address is passed to checkForObserving; the other five properties are strings
    // and are not passed. The superclass is notified afterwards.
    checkForObserving(observing, PROPERTY_BANKADDRESS, m_bankAddress);

    super.observingChanged(observing);
  }

  public @Override IDORef<? extends PersistableDataObject, BankAccountInfo> getDOReference(final boolean reduced)
  {
    // Returns the reference typed through the IDORef interface; getBankAccountInfoDOReference
    // makes the same call and casts the result to BankAccountInfoDORef.
    return _getDOReference(BankAccountInfoDORef.class, reduced);
  }
  
  public BankAccountInfoDORef getBankAccountInfoDOReference(final boolean reduced)
  {
    return (BankAccountInfoDORef) _getDOReference(BankAccountInfoDORef.class, reduced);
  }
  
  protected @Override String getTypeShortName()
  {
    { return "bankaccountinfo"; }
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
  {
    {
      // Each property is written under its PROPERTY_ name only when it is non-null, in a fixed
      // order, and the superclass properties are appended last.
      String tmpValue = m_accountNumber;
      if (tmpValue != null) {
        serializer.serializeValue(PROPERTY_ACCOUNTNUMBER, tmpValue);
      }
    }
    {
      Address tmpValue = m_bankAddress;
      if (tmpValue != null) {
        serializer.serializeValue(PROPERTY_BANKADDRESS, tmpValue);
      }
    }
    {
      String tmpValue = m_bankID;
      if (tmpValue != null) {
        serializer.serializeValue(PROPERTY_BANKID, tmpValue);
      }
    }
    {
      String tmpValue = m_bankName;
      if (tmpValue != null) {
        serializer.serializeValue(PROPERTY_BANKNAME, tmpValue);
      }
    }
    {
      String tmpValue = m_bic;
      if (tmpValue != null) {
        serializer.serializeValue(PROPERTY_BIC, tmpValue);
      }
    }
    {
      String tmpValue = m_iban;
      if (tmpValue != null) {
        serializer.serializeValue(PROPERTY_IBAN, tmpValue);
      }
    }
    super.serializeToNFON(serializer);
  }

  @Override
  public void toNFON(NFONSerializerAPI serializer) throws IOException
  {
    // The type tag is written before any property, so the serialized object begins with its type.
    serializer.serializeValue("@type", "n4.model.common.BankAccountInfo");
    serializeToNFON(serializer);
  }
}
