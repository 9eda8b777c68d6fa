/*
 * Models a phone entry: area code, country dialing code, two number strings, type, extension,
 * description, use-for set, usage context and a reference to a companion Phone. State comes from
 * the no-argument constructor, the (number, phoneType) constructor, the clone constructor or an
 * NFON property map, and every path except cloning sets usage either from input or from the
 * platform-default lookup. Setters call checkImmutable and then checkAndSetChangedValue.
 * strictEquals walks all ten fields before the superclass. serializeToNFON writes each non-null
 * field under its PROPERTY_ key. useTypes is the only collection property, so it alone is
 * deep-copied on clone and passed to checkForObserving.
 */
package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Phone extends IdentifiableDataObject implements HasUsage, SupportsNFON {

  private static final long serialVersionUID = 20170622175524290L;

  /**
   * These keys name the properties in the NFON map, in checkProperty and change tracking, and in
   * serialized output; the static block spells the usage key as a literal that has to match
   * PROPERTY_USAGE.
   */
  protected static final String PROPERTY_AREACODE = "areaCode";
  protected static final String PROPERTY_COMPANIONREF = "companionRef";
  protected static final String PROPERTY_COUNTRYCODE = "countryCode";
  protected static final String PROPERTY_DESCRIPTION = "description";
  protected static final String PROPERTY_EXTENSION = "extension";
  protected static final String PROPERTY_NUMBER = "number";
  protected static final String PROPERTY_PHONENUMBER = "phoneNumber";
  protected static final String PROPERTY_PHONETYPE = "phoneType";
  protected static final String PROPERTY_USETYPES = "useTypes";
  protected static final String PROPERTY_USAGE = "usage";

  /**
   * Registers UsageContext.ORGANIZATION for usage, the only Phone property given a platform
   * default.
   */
  private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();
  /* Static initializer for default values (true PlatformDefault values only) */
  static {
    s_platformDefaultValues.put("usage", UsageContext.ORGANIZATION);
  }

  @NFON_READ
  private String m_areaCode;
  /**
   * Points to another Phone; there is a getter but no setter, so it is set only from the NFON map
   * or by cloning.
   */
  @NFON_READ
  private IDORef <? extends PersistableDataObject, Phone> m_companionRef;
  @NFON_READ
  private IDDCode m_countryCode;
  @NFON_READ
  private String m_description;
  @NFON_READ
  private String m_extension;
  @NFON_READ
  private String m_number;
  /**
   * Kept apart from m_number: each is read, compared and serialized under its own key, and the
   * two-argument constructor fills only this one.
   */
  @NFON_READ
  private String m_phoneNumber;
  @NFON_READ
  private PhoneType m_phoneType;
  /**
   * The only collection-typed property, so it alone is copied with cloneCopy on clone and passed
   * to checkForObserving.
   */
  @NFON_READ
  private DataEnumSet<PhoneUseFor> m_useTypes;
  @NFON_READ
  private UsageContext m_usage;

  /**
   * Sets only m_usage; every other field keeps its Java default of null.
   */
  private final void _setupPropertyDefaults() {
    m_usage = (UsageContext) _getPlatformDefaultAndUpdateState(PROPERTY_USAGE); // PlatformDefault
  }

  public Phone() {
    super();
    _setupPropertyDefaults();
  }

  /**
   * The number argument goes into m_phoneNumber (key phoneNumber), not m_number. A null argument
   * skips checkProperty and leaves its field null, and the old value given to checkProperty is
   * null because the defaults set only usage.
   */
  public Phone(String number, PhoneType phoneType) {
    super();
    _setupPropertyDefaults();
    if (number != null) {
      m_phoneNumber = checkProperty(PROPERTY_PHONENUMBER, m_phoneNumber, number);
    }
    if (phoneType != null) {
      m_phoneType = checkProperty(PROPERTY_PHONETYPE, m_phoneType, phoneType);
    }
  }

  /**
   * Clone constructor.
   * @param mode Clone Mode
   */
  protected Phone(Phone phone, int mode) {
    // Scalar fields and the companion reference are shared with the source. Only useTypes is
    // copied, with cloneCopy in the given mode, and then passed through checkProperty as a new
    // value with null as the old one.
    super(phone, mode);
    m_areaCode = phone.m_areaCode;
    m_companionRef = phone.m_companionRef;
    m_countryCode = phone.m_countryCode;
    m_description = phone.m_description;
    m_extension = phone.m_extension;
    m_number = phone.m_number;
    m_phoneNumber = phone.m_phoneNumber;
    m_phoneType = phone.m_phoneType;
    // Collection properties
    m_useTypes = checkProperty(PROPERTY_USETYPES, null, cloneCopy(phone.m_useTypes, mode));
    m_usage = phone.m_usage;
  }

  @Override
  protected N4Object _createClone(int mode) {
    return new Phone(this, mode);
  }

  /**
  * NFON instance variable constructor
  */
  public Phone(Map<String, Object> properties) {
    // On an empty map only usage is set, from the platform default. Otherwise each key is removed
    // as it is read, so the map ends with only unread keys, and a value of the wrong type fails
    // its cast with ClassCastException.
    super(properties);
    // Check to see if we have an empty properties
    if (properties.isEmpty()) {
      // Set defaults and abort
      _setupPropertyDefaults();
            // EXIT HERE
      return;
    }

    Object auxValue;
    auxValue = properties.remove(PROPERTY_AREACODE);
    if (auxValue != null) {
      m_areaCode = checkProperty(PROPERTY_AREACODE, null, (String) auxValue);
    }

    auxValue = properties.remove(PROPERTY_COMPANIONREF);
    if (auxValue != null) {
      // IDORef is cast as a raw type, so its Phone type argument is not checked here.
      m_companionRef = checkProperty(PROPERTY_COMPANIONREF, null, (IDORef) auxValue);
    }

    auxValue = properties.remove(PROPERTY_COUNTRYCODE);
    if (auxValue != null) {
      m_countryCode = checkProperty(PROPERTY_COUNTRYCODE, null, (IDDCode) auxValue);
    }

    auxValue = properties.remove(PROPERTY_DESCRIPTION);
    if (auxValue != null) {
      m_description = checkProperty(PROPERTY_DESCRIPTION, null, (String) auxValue);
    }

    auxValue = properties.remove(PROPERTY_EXTENSION);
    if (auxValue != null) {
      m_extension = checkProperty(PROPERTY_EXTENSION, null, (String) auxValue);
    }

    auxValue = properties.remove(PROPERTY_NUMBER);
    if (auxValue != null) {
      m_number = checkProperty(PROPERTY_NUMBER, null, (String) auxValue);
    }

    auxValue = properties.remove(PROPERTY_PHONENUMBER);
    if (auxValue != null) {
      m_phoneNumber = checkProperty(PROPERTY_PHONENUMBER, null, (String) auxValue);
    }

    auxValue = properties.remove(PROPERTY_PHONETYPE);
    if (auxValue != null) {
      m_phoneType = checkProperty(PROPERTY_PHONETYPE, null, (PhoneType) auxValue);
    }

    auxValue = properties.remove(PROPERTY_USETYPES);
    if (auxValue != null) {
      // Also a raw cast: the element type of the incoming DataEnumSet is not checked.
      m_useTypes = checkProperty(PROPERTY_USETYPES, null, (DataEnumSet) auxValue);
    }

    // Unlike the other nine properties, a missing or null usage falls back to the platform
    // default. For example, a map holding only areaCode gives a Phone with that area code and
    // usage from the default lookup.
    auxValue = properties.remove(PROPERTY_USAGE);
    if (auxValue != null) {
      m_usage = checkProperty(PROPERTY_USAGE, null, (UsageContext) auxValue);
    } else {
      // Check for PlatformDefault
      m_usage = (UsageContext) _getPlatformDefaultAndUpdateState(PROPERTY_USAGE);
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

    if ((obj == null) || !(obj instanceof Phone)) {
      return false;
    }

    Phone other = (Phone) obj;
    return attributesEquals(other, true);
  }

  /**
   * Follows field declaration order and returns false at the first of the ten fields that differs;
   * only when all match does the superclass compare its attributes. strict reaches every
   * CompareHelper call unchanged.
   */
  protected boolean attributesEquals(Phone other, boolean strict) {
    boolean result;
    result = CompareHelper.strictOrLooseEquals(m_areaCode, other.m_areaCode, strict);
    if (!result) {
      return false;
    }
    result = CompareHelper.strictOrLooseEquals(m_companionRef, other.m_companionRef, strict);
    if (!result) {
      return false;
    }
    result = CompareHelper.strictOrLooseEquals(m_countryCode, other.m_countryCode, strict);
    if (!result) {
      return false;
    }
    result = CompareHelper.strictOrLooseEquals(m_description, other.m_description, strict);
    if (!result) {
      return false;
    }
    result = CompareHelper.strictOrLooseEquals(m_extension, other.m_extension, strict);
    if (!result) {
      return false;
    }
    result = CompareHelper.strictOrLooseEquals(m_number, other.m_number, strict);
    if (!result) {
      return false;
    }
    result = CompareHelper.strictOrLooseEquals(m_phoneNumber, other.m_phoneNumber, strict);
    if (!result) {
      return false;
    }
    result = CompareHelper.strictOrLooseEquals(m_phoneType, other.m_phoneType, strict);
    if (!result) {
      return false;
    }
    result = CompareHelper.strictOrLooseEquals(m_useTypes, other.m_useTypes, strict);
    if (!result) {
      return false;
    }
    result = CompareHelper.strictOrLooseEquals(m_usage, other.m_usage, strict);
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
  public void setAreaCode(String areaCode) {
    // Each setter follows this pattern: checkImmutable first, then checkAndSetChangedValue with
    // the key, the current value, the new value and a lambda that performs the only write to the
    // field.
    this.checkImmutable();
    checkAndSetChangedValue(PROPERTY_AREACODE, m_areaCode, areaCode, memberAreaCode -> m_areaCode = memberAreaCode);
  }

  public IDORef<? extends PersistableDataObject, Phone> getCompanionRef() {
    return m_companionRef;
  }

  /**
  * Setter
  */
  public void setCountryCode(IDDCode countryCode) {
    this.checkImmutable();
    checkAndSetChangedValue(PROPERTY_COUNTRYCODE, m_countryCode, countryCode, memberCountryCode -> m_countryCode = memberCountryCode);
  }

  /**
  * Setter
  */
  public void setDescription(String description) {
    this.checkImmutable();
    checkAndSetChangedValue(PROPERTY_DESCRIPTION, m_description, description, memberDescription -> m_description = memberDescription);
  }

  /**
  * Setter
  */
  public void setExtension(String extension) {
    this.checkImmutable();
    checkAndSetChangedValue(PROPERTY_EXTENSION, m_extension, extension, memberExtension -> m_extension = memberExtension);
  }

  /**
  * Setter
  */
  public void setNumber(String number) {
    this.checkImmutable();
    checkAndSetChangedValue(PROPERTY_NUMBER, m_number, number, memberNumber -> m_number = memberNumber);
  }

  /**
  * Setter
  */
  public void setPhoneNumber(String phoneNumber) {
    this.checkImmutable();
    checkAndSetChangedValue(PROPERTY_PHONENUMBER, m_phoneNumber, phoneNumber, memberPhoneNumber -> m_phoneNumber = memberPhoneNumber);
  }

  /**
  * Setter
  */
  public void setPhoneType(PhoneType phoneType) {
    this.checkImmutable();
    checkAndSetChangedValue(PROPERTY_PHONETYPE, m_phoneType, phoneType, memberPhoneType -> m_phoneType = memberPhoneType);
  }

  /**
  * Setter
  */
  public void setUseTypes(DataEnumSet<PhoneUseFor> useTypes) {
    this.checkImmutable();
    checkAndSetChangedValue(PROPERTY_USETYPES, m_useTypes, useTypes, memberUseTypes -> m_useTypes = memberUseTypes);
  }

  /**
   * Setter
   */
  @Override
  public void setUsage(UsageContext usage) {
    // Implements the HasUsage setter with the same checkImmutable-then-checkAndSetChangedValue
    // steps as the other setters.
    this.checkImmutable();
    checkAndSetChangedValue(PROPERTY_USAGE, m_usage, usage, memberUsage -> m_usage = memberUsage);
  }

  /**
   * Looks the reference up as PhoneDORef; getPhoneDOReference makes the same call and casts the
   * result to that type.
   */
  @Override
  public IDORef<? extends PersistableDataObject, Phone> getDOReference(boolean reduced) {
    return _getDOReference(PhoneDORef.class, reduced);
  }

  // ****************************************************************************
  // getters ********************************************************************

  /**
  * Getter
  */
  public String getAreaCode() {
    return m_areaCode;
  }

  public IDDCode getCountryCode() {
    return m_countryCode;
  }

  /**
  * Getter
  */
  public String getDescription() {
    return m_description;
  }

  /**
  * Getter
  */
  public String getExtension() {
    return m_extension;
  }
  /**
  * Getter
  */
  public String getNumber() {
    return m_number;
  }
  /**
  * Getter
  */
  public String getPhoneNumber() {
    return m_phoneNumber;
  }
  /**
  * Getter
  */
  public PhoneType getPhoneType() {
    return m_phoneType;
  }
  /**
  * Getter
  */
  public DataEnumSet<PhoneUseFor> getUseTypes() {
    return m_useTypes;
  }
  /**
   * Getter
   */
  @Override
  public UsageContext getUsage() {
    return m_usage;
  }

  @Override
  protected void observingChanged(boolean observing) {
    // useTypes is handed to checkForObserving before super runs, and it is the only property
    // passed.
    checkForObserving(observing, PROPERTY_USETYPES, m_useTypes);
    super.observingChanged(observing);
  }

  public PhoneDORef getPhoneDOReference(boolean reduced) {
    return (PhoneDORef) this._getDOReference(PhoneDORef.class, reduced);
  }

  // ****************************************************************************
  // NFON
  @Override
  protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
    // This object: Attribues
    String areaCode = m_areaCode;
    // Fields are written only when non-null, in declaration order, with superclass fields last. A
    // null field is therefore absent and reads back as null, except usage, which reads back
    // through the platform-default lookup.
    if (areaCode != null) {
    serializer.serializeValue(PROPERTY_AREACODE, areaCode);
    }

    IDORef companionRef = m_companionRef;
    if (companionRef != null) {
    serializer.serializeValue(PROPERTY_COMPANIONREF, companionRef);
    }

    IDDCode countryCode = m_countryCode;
    if (countryCode != null) {
    serializer.serializeValue(PROPERTY_COUNTRYCODE, countryCode);
    }

    String description = m_description;
    if (description != null) {
    serializer.serializeValue(PROPERTY_DESCRIPTION, description);
    }

    String extension = m_extension;
    if (extension != null) {
    serializer.serializeValue(PROPERTY_EXTENSION, extension);
    }

    String number = m_number;
    if (number != null) {
    serializer.serializeValue(PROPERTY_NUMBER, number);
    }

    String phoneNumber = m_phoneNumber;
    if (phoneNumber != null) {
    serializer.serializeValue(PROPERTY_PHONENUMBER, phoneNumber);
    }

    PhoneType phoneType = m_phoneType;
    if (phoneType != null) {
    serializer.serializeValue(PROPERTY_PHONETYPE, phoneType);
    }

    DataEnumSet<PhoneUseFor> useTypes = m_useTypes;
    if (useTypes != null) {
    serializer.serializeValue(PROPERTY_USETYPES, useTypes);
    }

    UsageContext usage = m_usage;
    if (usage != null) {
    serializer.serializeValue(PROPERTY_USAGE, usage);
    }
    super.serializeToNFON(serializer);
  }

  @Override
  public void toNFON(NFONSerializerAPI serializer) throws IOException {
    // The type tag is written before any field.
    serializer.serializeValue("@type", "n4.model.common.Phone");
    serializeToNFON(serializer);
  }

  // ****************************************************************************
  @Override
  protected String getTypeShortName() {
    return "phone";
  }
}
