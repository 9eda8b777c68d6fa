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

/**
 * Class Address: The external descriptive structure of an organization.
 */
public class Address extends IdentifiableDataObject implements HasUsage, SupportsNFON {

  /**
   * Changing this value makes previously serialized Address data unreadable by standard Java
   * deserialization.
   */
  private static final long serialVersionUID = 201709251210277353L;

  // Property: 'AdditionalInformation' field identifier.
  protected static final String PROPERTY_ADDITIONALINFORMATION = "additionalInformation";

  // Property: 'AddressType' field identifier.
  protected static final String PROPERTY_ADDRESSTYPE = "addressType";

  // Property: 'CareOfLine' field identifier.
  protected static final String PROPERTY_CAREOFLINE = "careOfLine";

  // Property: 'City' field identifier.
  protected static final String PROPERTY_CITY = "city";

  // Property: 'CompanionRef' field identifier.
  protected static final String PROPERTY_COMPANIONREF = "companionRef";

  // Property: 'Country' field identifier.
  protected static final String PROPERTY_COUNTRY = "country";

  // Property: 'Description' field identifier.
  protected static final String PROPERTY_DESCRIPTION = "description";

  // Property: 'FullAddress' field identifier.
  protected static final String PROPERTY_FULLADDRESS = "fullAddress";

  // Property: 'GeoLocation' field identifier.
  protected static final String PROPERTY_GEOLOCATION = "geoLocation";

  // Property: 'Name' field identifier.
  protected static final String PROPERTY_NAME = "name";

  // Property: 'PhoneNumber' field identifier.
  protected static final String PROPERTY_PHONENUMBER = "phoneNumber";

  // Property: 'PostalCode' field identifier.
  protected static final String PROPERTY_POSTALCODE = "postalCode";

  // Property: 'State' field identifier.
  protected static final String PROPERTY_STATE = "state";

  // Property: 'Street' field identifier.
  protected static final String PROPERTY_STREET = "street";

  // Property: 'StreetNumber' field identifier.
  protected static final String PROPERTY_STREETNUMBER = "streetNumber";

  // Property: 'UseTypes' field identifier.
  protected static final String PROPERTY_USETYPES = "useTypes";

  // Property: 'Usage' field identifier.
  protected static final String PROPERTY_USAGE = "usage";

  /**
   * Map of platform default values for the properties of the Address.
   */
  private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();

  static {
    // Usage is the only property with a platform default, so a new Address gets ORGANIZATION when
    // no usage is supplied. The static initializer fills the map before any constructor can read
    // it.
    s_platformDefaultValues.put(PROPERTY_USAGE, UsageContext.ORGANIZATION);
  }

  /**
   * Initializes the properties that have platform defaults.
   */
  private final void _setupPropertyDefaults() {
    // Platform default.
    m_usage = (UsageContext) _getPlatformDefaultAndUpdateState(PROPERTY_USAGE);
  }

  /**
   * Constructs a new Address (free constructor).
   */
  public Address() {
    // Initialize optional properties with (only) platform defaults.
    _setupPropertyDefaults();
  }

  /**
   * Constructs a new Address (required constructor).
   *
   * @param addressType
   *          The type of address (!)
   * @param fullAddress
   *          The whole address of the organization as it should be printed on paper (!)
   */
  public Address(AddressType addressType, String fullAddress) {
    // Initialize optional properties with (only) platform defaults.
    _setupPropertyDefaults();
    // A null argument is skipped, so the field keeps its null initial value and checkProperty is
    // never called for it.
    if (addressType != null) {
      m_addressType = checkProperty(PROPERTY_ADDRESSTYPE, m_addressType, addressType);
    }
    if (fullAddress != null) {
      m_fullAddress = checkProperty(PROPERTY_FULLADDRESS, m_fullAddress, fullAddress);
    }
  }

  /**
   * Protected Clone Constructor.
   *
   * @param other     Source Address
   * @param cloneType Clone option
   */
  protected Address(final Address other, final int cloneType) {
    // The superclass copies its own state first; the assignments below cover only the properties
    // declared in this class.
    super(other, cloneType);

    // Strings, enums, Country and the companion reference are assigned from the source, so both
    // objects hold the same instances.
    m_additionalInformation = other.m_additionalInformation;
    m_addressType = other.m_addressType;
    m_careOfLine = other.m_careOfLine;
    m_city = other.m_city;
    m_companionRef = other.m_companionRef;
    m_country = other.m_country;
    m_description = other.m_description;
    m_fullAddress = other.m_fullAddress;
    // GeoLocation is not assigned by reference but copied through cloneCopy with the same clone
    // type. checkProperty gets null as the old value because the clone has none yet.
    m_geoLocation = checkProperty(PROPERTY_GEOLOCATION, null, N4Object.cloneCopy(other.m_geoLocation, cloneType));
    m_name = other.m_name;
    m_phoneNumber = other.m_phoneNumber;
    m_postalCode = other.m_postalCode;
    m_state = other.m_state;
    m_street = other.m_street;
    m_streetNumber = other.m_streetNumber;
    // Copied through cloneCopy with the given clone type, like geoLocation, rather than assigned
    // from the source.
    m_useTypes = checkProperty(PROPERTY_USETYPES, null, N4Object.cloneCopy(other.m_useTypes, cloneType));
    m_usage = other.m_usage;
  }

  @Override
  protected N4Object _createClone(int cloneType) {
    // A subclass needs its own _createClone, because this one always builds a plain Address and
    // would drop the subclass fields.
    return new Address(this, cloneType);
  }

  /**
   * Constructs a new Address from a map of initial property values.
   */
  public Address(Map<String, Object> initialValues) {
    // The superclass receives the same map before this class reads its own keys.
    super(initialValues);
    // With nothing to read, only the platform defaults apply. The non-empty path below sets the
    // usage default itself in its last branch.
    if (initialValues.isEmpty()) {
      // initialized (only) with defaults
      _setupPropertyDefaults();
      return;
    }
    Object value;

    // Each known key is removed from the caller's map, so this constructor changes that map, and
    // any entries left over were not taken here. A null entry counts as absent. A value of the
    // wrong type fails with ClassCastException.
    value = initialValues.remove(PROPERTY_ADDITIONALINFORMATION);
    if (value != null) {
      m_additionalInformation = checkProperty(PROPERTY_ADDITIONALINFORMATION, null, (String) value);
    }

    value = initialValues.remove(PROPERTY_ADDRESSTYPE);
    if (value != null) {
      m_addressType = checkProperty(PROPERTY_ADDRESSTYPE, null, (AddressType) value);
    }

    value = initialValues.remove(PROPERTY_CAREOFLINE);
    if (value != null) {
      m_careOfLine = checkProperty(PROPERTY_CAREOFLINE, null, (String) value);
    }

    value = initialValues.remove(PROPERTY_CITY);
    if (value != null) {
      m_city = checkProperty(PROPERTY_CITY, null, (String) value);
    }

    value = initialValues.remove(PROPERTY_COMPANIONREF);
    if (value != null) {
      // The cast is unchecked: only the IDORef type is verified here, not its type parameters.
      m_companionRef = checkProperty(PROPERTY_COMPANIONREF, null, (IDORef<? extends PersistableDataObject, Address>) value);
    }

    value = initialValues.remove(PROPERTY_COUNTRY);
    if (value != null) {
      m_country = checkProperty(PROPERTY_COUNTRY, null, (Country) value);
    }

    value = initialValues.remove(PROPERTY_DESCRIPTION);
    if (value != null) {
      m_description = checkProperty(PROPERTY_DESCRIPTION, null, (String) value);
    }

    value = initialValues.remove(PROPERTY_FULLADDRESS);
    if (value != null) {
      m_fullAddress = checkProperty(PROPERTY_FULLADDRESS, null, (String) value);
    }

    value = initialValues.remove(PROPERTY_GEOLOCATION);
    if (value != null) {
      m_geoLocation = checkProperty(PROPERTY_GEOLOCATION, null, (GeoLocation) value);
    }

    value = initialValues.remove(PROPERTY_NAME);
    if (value != null) {
      m_name = checkProperty(PROPERTY_NAME, null, (String) value);
    }

    value = initialValues.remove(PROPERTY_PHONENUMBER);
    if (value != null) {
      m_phoneNumber = checkProperty(PROPERTY_PHONENUMBER, null, (String) value);
    }

    value = initialValues.remove(PROPERTY_POSTALCODE);
    if (value != null) {
      m_postalCode = checkProperty(PROPERTY_POSTALCODE, null, (String) value);
    }

    value = initialValues.remove(PROPERTY_STATE);
    if (value != null) {
      m_state = checkProperty(PROPERTY_STATE, null, (String) value);
    }

    value = initialValues.remove(PROPERTY_STREET);
    if (value != null) {
      m_street = checkProperty(PROPERTY_STREET, null, (String) value);
    }

    value = initialValues.remove(PROPERTY_STREETNUMBER);
    if (value != null) {
      m_streetNumber = checkProperty(PROPERTY_STREETNUMBER, null, (String) value);
    }

    value = initialValues.remove(PROPERTY_USETYPES);
    if (value != null) {
      // Unchecked cast: only the DataEnumSet type is verified, not that its elements are
      // AddressUseFor values.
      m_useTypes = checkProperty(PROPERTY_USETYPES, null, (DataEnumSet<AddressUseFor>) value);
    }

    // Usage is the only property that falls back to its platform default when the key is missing
    // or null; all other properties stay null.
    value = initialValues.remove(PROPERTY_USAGE);
    if (value != null) {
      m_usage = checkProperty(PROPERTY_USAGE, null, (UsageContext) value);
    } else {
      m_usage = (UsageContext) _getPlatformDefaultAndUpdateState(PROPERTY_USAGE);
    }
  }

  @Override
  public boolean strictEquals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || !(other instanceof Address)) {
      return false;
    }
    // Strict comparison of every property. The loose variant runs through the same
    // attributesEquals with isStrict false.
    return attributesEquals((Address) other, true);
  }

  /**
   * Compares all properties of this Address with those of another one, strictly or loosely.
   */
  protected boolean attributesEquals(Address other, boolean isStrict) {
    // Properties are compared in declaration order and the first difference returns false. A new
    // property must be added here, in the clone constructor, the map constructor and
    // serializeToNFON; otherwise equality, cloning and serialization ignore it.
    if (!CompareHelper.strictOrLooseEquals(m_additionalInformation, other.m_additionalInformation, isStrict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_addressType, other.m_addressType, isStrict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_careOfLine, other.m_careOfLine, isStrict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_city, other.m_city, isStrict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_companionRef, other.m_companionRef, isStrict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_country, other.m_country, isStrict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_description, other.m_description, isStrict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_fullAddress, other.m_fullAddress, isStrict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_geoLocation, other.m_geoLocation, isStrict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_name, other.m_name, isStrict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_phoneNumber, other.m_phoneNumber, isStrict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_postalCode, other.m_postalCode, isStrict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_state, other.m_state, isStrict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_street, other.m_street, isStrict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_streetNumber, other.m_streetNumber, isStrict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_useTypes, other.m_useTypes, isStrict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_usage, other.m_usage, isStrict)) {
      return false;
    }
    // Superclass attributes are compared only after every Address property has matched.
    return super.attributesEquals(other, isStrict);
  }

  /**
   * Set AdditionalInformation property.
   *
   * @param value
   *          The address may have a additional address information, for example office 1
   */
  public void setAdditionalInformation(String value) {
    // The immutability check runs unconditionally, before the old and new values are compared, so
    // it also applies when the value would not change.
    checkImmutable();
    // The field is written only inside the callback that checkAndSetChangedValue invokes.
    // Assigning the field directly would bypass that call.
    checkAndSetChangedValue(PROPERTY_ADDITIONALINFORMATION, m_additionalInformation, value, newValue -> {
      m_additionalInformation = newValue;
    });
  }

  /**
   * Get AdditionalInformation property.
   *
   * @return The address may have a additional address information, for example office 1
   */
  public String getAdditionalInformation() {
    return m_additionalInformation;
  }

  /**
   * Set AddressType property.
   *
   * @param value
   *          The type of address (!)
   */
  public void setAddressType(AddressType value) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_ADDRESSTYPE, m_addressType, value, newValue -> {
      m_addressType = newValue;
    });
  }

  /**
   * Get AddressType property.
   *
   * @return The type of address (!)
   */
  public AddressType getAddressType() {
    return m_addressType;
  }

  /**
   * Set CareOfLine property.
   *
   * @param value
   *          The address may have a line "c/o <name>", for example c/o n4 mailing list
   */
  public void setCareOfLine(String value) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_CAREOFLINE, m_careOfLine, value, newValue -> {
      m_careOfLine = newValue;
    });
  }

  /**
   * Get CareOfLine property.
   *
   * @return The address may have a line "c/o <name>", for example c/o n4 mailing list
   */
  public String getCareOfLine() {
    return m_careOfLine;
  }

  /**
   * Set City property.
   *
   * @param value
   *          The city of the address
   */
  public void setCity(String value) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_CITY, m_city, value, newValue -> {
      m_city = newValue;
    });
  }

  /**
   * Get City property.
   *
   * @return The city of the address
   */
  public String getCity() {
    return m_city;
  }

  /**
   * Get CompanionRef property.
   *
   * @return A reference to a complete address
   */
  public IDORef<? extends PersistableDataObject, Address> getCompanionRef() {
    // There is no setter: the companion reference is set only by the map constructor or copied by
    // the clone constructor.
    return m_companionRef;
  }

  /**
   * Set Country property.
   *
   * @param value
   *          The country of the address
   */
  public void setCountry(Country value) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_COUNTRY, m_country, value, newValue -> {
      m_country = newValue;
    });
  }

  /**
   * Get Country property.
   *
   * @return The country of the address
   */
  public Country getCountry() {
    return m_country;
  }

  /**
   * Set Description property.
   *
   * @param value
   *          A free short description about the address
   */
  public void setDescription(String value) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_DESCRIPTION, m_description, value, newValue -> {
      m_description = newValue;
    });
  }

  /**
   * Get Description property.
   *
   * @return A free short description about the address
   */
  public String getDescription() {
    return m_description;
  }

  /**
   * Set FullAddress property.
   *
   * @param value
   *          The whole address of the organization as it should be printed on paper (!)
   */
  public void setFullAddress(String value) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_FULLADDRESS, m_fullAddress, value, newValue -> {
      m_fullAddress = newValue;
    });
  }

  /**
   * Get FullAddress property.
   *
   * @return The whole address of the organization as it should be printed on paper (!)
   */
  public String getFullAddress() {
    return m_fullAddress;
  }

  /**
   * Set GeoLocation property.
   *
   * @param value
   *          Location and geographic coordinates of the address
   */
  public void setGeoLocation(GeoLocation value) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_GEOLOCATION, m_geoLocation, value, newValue -> {
      m_geoLocation = newValue;
    });
  }

  /**
   * Get GeoLocation property.
   *
   * @return Location and geographic coordinates of the address
   */
  public GeoLocation getGeoLocation() {
    return m_geoLocation;
  }

  /**
   * Set Name property.
   *
   * @param value
   *          A short name of the address, for example Headquarters, Main office
   */
  public void setName(String value) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_NAME, m_name, value, newValue -> {
      m_name = newValue;
    });
  }

  /**
   * Get Name property.
   *
   * @return A short name of the address, for example Headquarters, Main office
   */
  public String getName() {
    return m_name;
  }

  /**
   * Set PhoneNumber property.
   *
   * @param value
   *          Phone number
   */
  public void setPhoneNumber(String value) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_PHONENUMBER, m_phoneNumber, value, newValue -> {
      m_phoneNumber = newValue;
    });
  }

  /**
   * Get PhoneNumber property.
   *
   * @return Phone number
   */
  public String getPhoneNumber() {
    return m_phoneNumber;
  }

  /**
   * Set PostalCode property.
   *
   * @param value
   *          The postal code or zip code of the address
   */
  public void setPostalCode(String value) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_POSTALCODE, m_postalCode, value, newValue -> {
      m_postalCode = newValue;
    });
  }

  /**
   * Get PostalCode property.
   *
   * @return The postal code or zip code of the address
   */
  public String getPostalCode() {
    return m_postalCode;
  }

  /**
   * Set State property.
   *
   * @param value
   *          The state of the address
   */
  public void setState(String value) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_STATE, m_state, value, newValue -> {
      m_state = newValue;
    });
  }

  /**
   * Get State property.
   *
   * @return The state of the address
   */
  public String getState() {
    return m_state;
  }

  /**
   * Set Street property.
   *
   * @param value
   *          The street of the address
   */
  public void setStreet(String value) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_STREET, m_street, value, newValue -> {
      m_street = newValue;
    });
  }

  /**
   * Get Street property.
   *
   * @return The street of the address
   */
  public String getStreet() {
    return m_street;
  }

  /**
   * Set StreetNumber property.
   *
   * @param value
   *          Number of the building at the street
   */
  public void setStreetNumber(String value) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_STREETNUMBER, m_streetNumber, value, newValue -> {
      m_streetNumber = newValue;
    });
  }

  /**
   * Get StreetNumber property.
   *
   * @return Number of the building at the street
   */
  public String getStreetNumber() {
    return m_streetNumber;
  }

  /**
   * Set UseTypes property.
   *
   * @param value
   *          An organization may use the address just only for correspondence or only for invoices, for example
   */
  public void setUseTypes(DataEnumSet<AddressUseFor> value) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_USETYPES, m_useTypes, value, newValue -> {
      m_useTypes = newValue;
    });
  }

  /**
   * Get UseTypes property.
   *
   * @return An organization may use the address just only for correspondence or only for invoices, for example
   */
  public DataEnumSet<AddressUseFor> getUseTypes() {
    return m_useTypes;
  }

  /**
   * Set Usage property.
   *
   * @param value
   *          The usage context of the address
   */
  @Override
  public void setUsage(UsageContext value) {
    checkImmutable();
    // A null passed here is stored like any other value. The platform default is applied only
    // during construction.
    checkAndSetChangedValue(PROPERTY_USAGE, m_usage, value, newValue -> {
      m_usage = newValue;
    });
  }

  /**
   * Get Usage property.
   *
   * @return The usage context of the address
   */
  @Override
  public UsageContext getUsage() {
    return m_usage;
  }

  @Override
  protected void observingChanged(boolean attached) {
    // Only geoLocation and useTypes are passed on, the same two properties the clone constructor
    // copies through cloneCopy. The superclass then handles its own state.
    checkForObserving(attached, PROPERTY_GEOLOCATION, m_geoLocation);
    checkForObserving(attached, PROPERTY_USETYPES, m_useTypes);
    super.observingChanged(attached);
  }

  @Override
  public IDORef<? extends PersistableDataObject, Address> getDOReference(boolean reduced) {
    // Both reference getters build an AddressDORef. The cast in getAddressDOReference relies on
    // _getDOReference returning an instance of the class passed to it.
    return _getDOReference(AddressDORef.class, reduced);
  }

  /**
   * Creates and returns a reference to this Address.
   *
   * @return Reference to this Address reference model value.
   */
  public AddressDORef getAddressDOReference(boolean reduced) {
    return (AddressDORef) _getDOReference(AddressDORef.class, reduced);
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI out) throws IOException {
    // A null property is left out of the output entirely, so a reader finds the key missing rather
    // than set to null. Each field is read once into a local before its null check.
    String additionalInformation = m_additionalInformation;
    if (additionalInformation != null) {
      out.serializeValue(PROPERTY_ADDITIONALINFORMATION, additionalInformation);
    }

    AddressType addressType = m_addressType;
    if (addressType != null) {
      out.serializeValue(PROPERTY_ADDRESSTYPE, addressType);
    }

    String careOfLine = m_careOfLine;
    if (careOfLine != null) {
      out.serializeValue(PROPERTY_CAREOFLINE, careOfLine);
    }

    String city = m_city;
    if (city != null) {
      out.serializeValue(PROPERTY_CITY, city);
    }

    IDORef<? extends PersistableDataObject, Address> companionRef = m_companionRef;
    if (companionRef != null) {
      out.serializeValue(PROPERTY_COMPANIONREF, companionRef);
    }

    Country country = m_country;
    if (country != null) {
      out.serializeValue(PROPERTY_COUNTRY, country);
    }

    String description = m_description;
    if (description != null) {
      out.serializeValue(PROPERTY_DESCRIPTION, description);
    }

    String fullAddress = m_fullAddress;
    if (fullAddress != null) {
      out.serializeValue(PROPERTY_FULLADDRESS, fullAddress);
    }

    GeoLocation geoLocation = m_geoLocation;
    if (geoLocation != null) {
      out.serializeValue(PROPERTY_GEOLOCATION, geoLocation);
    }

    String name = m_name;
    if (name != null) {
      out.serializeValue(PROPERTY_NAME, name);
    }

    String phoneNumber = m_phoneNumber;
    if (phoneNumber != null) {
      out.serializeValue(PROPERTY_PHONENUMBER, phoneNumber);
    }

    String postalCode = m_postalCode;
    if (postalCode != null) {
      out.serializeValue(PROPERTY_POSTALCODE, postalCode);
    }

    String state = m_state;
    if (state != null) {
      out.serializeValue(PROPERTY_STATE, state);
    }

    String street = m_street;
    if (street != null) {
      out.serializeValue(PROPERTY_STREET, street);
    }

    String streetNumber = m_streetNumber;
    if (streetNumber != null) {
      out.serializeValue(PROPERTY_STREETNUMBER, streetNumber);
    }

    DataEnumSet<AddressUseFor> useTypes = m_useTypes;
    if (useTypes != null) {
      out.serializeValue(PROPERTY_USETYPES, useTypes);
    }

    UsageContext usage = m_usage;
    if (usage != null) {
      out.serializeValue(PROPERTY_USAGE, usage);
    }
    // Superclass properties are written after all of this class's own properties.
    super.serializeToNFON(out);
  }

  @Override
  public void toNFON(NFONSerializerAPI out) throws IOException {
    // The type tag is written before any property, so it comes first in the output.
    // serializeToNFON writes no tag of its own.
    out.serializeValue("@type", "n4.model.common.Address");
    serializeToNFON(out);
  }

  @Override
  protected String getTypeShortName() {
    return "address";
  }

  /**
   * The address may have a additional address information, for example office 1
   */
  @NFON_READ private String m_additionalInformation;

  /**
   * The type of address (!)
   */
  @NFON_READ private AddressType m_addressType;

  /**
   * The address may have a line "c/o <name>", for example c/o n4 mailing list
   */
  @NFON_READ private String m_careOfLine;

  /**
   * The city of the address
   */
  @NFON_READ private String m_city;

  /**
   * A reference to a complete address
   */
  @NFON_READ private IDORef<? extends PersistableDataObject, Address> m_companionRef;

  /**
   * The country of the address
   */
  @NFON_READ private Country m_country;

  /**
   * A free short description about the address
   */
  @NFON_READ private String m_description;

  /**
   * The whole address of the organization as it should be printed on paper (!)
   */
  @NFON_READ private String m_fullAddress;

  /**
   * Location and geographic coordinates of the address
   */
  @NFON_READ private GeoLocation m_geoLocation;

  /**
   * A short name of the address, for example Headquarters, Main office
   */
  @NFON_READ private String m_name;

  /**
   * Phone number
   */
  @NFON_READ private String m_phoneNumber;

  /**
   * The postal code or zip code of the address
   */
  @NFON_READ private String m_postalCode;

  /**
   * The state of the address
   */
  @NFON_READ private String m_state;

  /**
   * The street of the address
   */
  @NFON_READ private String m_street;

  /**
   * Number of the building at the street
   */
  @NFON_READ private String m_streetNumber;

  /**
   * An organization may use the address just only for correspondence or only for invoices, for example
   */
  @NFON_READ private DataEnumSet<AddressUseFor> m_useTypes;

  /**
   * The usage context of the address
   */
  @NFON_READ private UsageContext m_usage;

}
