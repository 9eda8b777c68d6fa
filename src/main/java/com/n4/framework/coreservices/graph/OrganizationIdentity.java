package com.n4.framework.coreservices.graph;

import com.n4.framework.NFON_READ;

import java.io.IOException;
import java.util.Map;

/**
 * Persistable graph entity for an organization identity. isActive starts as TRUE on every
 * construction path except the copy constructor, which takes the source's value.
 */
public class OrganizationIdentity extends com.n4.framework.model.PersistableDataObject implements GraphEntity, com.n4.framework.model.SupportsNFON {
  protected static final String PROPERTY_ACTIVESTATEREASON = "activeStateReason";
  protected static final String PROPERTY_ADDRESS = "address";
  protected static final String PROPERTY_BELONGSTOORG = "belongsToOrg";
  protected static final String PROPERTY_DEACTIVATIONDATE = "deactivationDate";
  protected static final String PROPERTY_ISACTIVE = "isActive";
  protected static final String PROPERTY_NAME = "name";
  private static final long serialVersionUID = 20190904124924107L;

  @NFON_READ
  private com.n4.framework.model.common.Address m_address;

  @NFON_READ
  private com.n4.framework.model.PDORef<Organization> m_belongsToOrg;

  @NFON_READ
  private com.n4.framework.model.common.OrganizationName m_name;

  @NFON_READ
  private String m_activeStateReason;

  @NFON_READ
  private com.n4.framework.model.common.DateTime m_deactivationDate;

  @NFON_READ
  private Boolean m_isActive;

  /**
   * Initializes all properties that have default values
   */
  private final void _setupPropertyDefaults() {
    // Used by the no-arg, name and empty-map constructors, so new instances start active.
    m_isActive = Boolean.TRUE;
  }

  /**
   * Creates a new OrganizationIdentity object
   */
  public OrganizationIdentity() {
    _setupPropertyDefaults(); //setup all properties with a default value
  }

  /**
   * Creates a new OrganizationIdentity object
   * @param aName an instance of {@link com.n4.framework.model.common.OrganizationName} 
   */
  public OrganizationIdentity(com.n4.framework.model.common.OrganizationName aName) {
    _setupPropertyDefaults(); //setup all properties with a default value
    if (aName != null) {
      // A null name skips checkProperty and leaves the field null.
      m_name = checkProperty(PROPERTY_NAME, m_name, aName);
    }
  }

  /**
   * Copy constructor that deep clones an instance of OrganizationIdentity
   */
  protected OrganizationIdentity(OrganizationIdentity aOrganizationIdentity, int aDepth) {
    // address, name and deactivationDate are cloned to aDepth. belongsToOrg, activeStateReason and
    // isActive are copied as references, so the copy shares the same PDORef instance.
    super(aOrganizationIdentity, aDepth);
      m_address = checkProperty(PROPERTY_ADDRESS, null, com.n4.framework.model.N4Object.cloneCopy(aOrganizationIdentity.m_address, aDepth));
    m_belongsToOrg = aOrganizationIdentity.m_belongsToOrg;
      m_name = checkProperty(PROPERTY_NAME, null, com.n4.framework.model.N4Object.cloneCopy(aOrganizationIdentity.m_name, aDepth));
    m_activeStateReason = aOrganizationIdentity.m_activeStateReason;
      m_deactivationDate = checkProperty(PROPERTY_DEACTIVATIONDATE, null, com.n4.framework.model.N4Object.cloneCopy(aOrganizationIdentity.m_deactivationDate, aDepth));
    m_isActive = aOrganizationIdentity.m_isActive;
  }

  @Override
  protected com.n4.framework.model.N4Object _createClone(int aDepth) {
    return new OrganizationIdentity(this, aDepth);
  }

  /**
   * Constructor that initializes a new OrganizationIdentity object from a map of named properties.\n
   * The attributes of this class are stored in the {@code aNFONProperties} map with the attribute names as
   * key and the attribute values as values.
   * @param aNFONProperties a map of named properties to initialize a new OrganizationIdentity
   */
  public OrganizationIdentity(Map<String, Object> aNFONProperties) {
    super(aNFONProperties);
    // For an empty map only the defaults apply. Otherwise each known key is removed as it is read,
    // so the map ends up holding only entries that no class consumed.
    if (aNFONProperties.isEmpty()) {
      _setupPropertyDefaults();
      return;
    }
    Object _serializedValue_Address_ = aNFONProperties.remove(PROPERTY_ADDRESS);
    if (_serializedValue_Address_ != null) {
      m_address = checkProperty(PROPERTY_ADDRESS, null, (com.n4.framework.model.common.Address)_serializedValue_Address_);
    }
    Object _serializedValue_BelongsToOrg_ = aNFONProperties.remove(PROPERTY_BELONGSTOORG);
    if (_serializedValue_BelongsToOrg_ != null) {
      m_belongsToOrg = checkProperty(PROPERTY_BELONGSTOORG, null, (com.n4.framework.model.PDORef<Organization>)_serializedValue_BelongsToOrg_);
    }
    Object _serializedValue_Name_ = aNFONProperties.remove(PROPERTY_NAME);
    if (_serializedValue_Name_ != null) {
      m_name = checkProperty(PROPERTY_NAME, null, (com.n4.framework.model.common.OrganizationName)_serializedValue_Name_);
    }
    Object _serializedValue_ActiveStateReason_ = aNFONProperties.remove(PROPERTY_ACTIVESTATEREASON);
    if (_serializedValue_ActiveStateReason_ != null) {
      m_activeStateReason = checkProperty(PROPERTY_ACTIVESTATEREASON, null, (String)_serializedValue_ActiveStateReason_);
    }
    Object _serializedValue_DeactivationDate_ = aNFONProperties.remove(PROPERTY_DEACTIVATIONDATE);
    if (_serializedValue_DeactivationDate_ != null) {
      m_deactivationDate = checkProperty(PROPERTY_DEACTIVATIONDATE, null, (com.n4.framework.model.common.DateTime)_serializedValue_DeactivationDate_);
    }
    // A missing or null isActive falls back to TRUE, matching the no-arg default. An explicit
    // FALSE is kept.
    Object _serializedValue_IsActive_ = aNFONProperties.remove(PROPERTY_ISACTIVE);
    if (_serializedValue_IsActive_ != null) {
      m_isActive = checkProperty(PROPERTY_ISACTIVE, null, (Boolean)_serializedValue_IsActive_);
    }
    else {
      m_isActive = Boolean.TRUE;
    }
  }

  //region Equality

  @Override
  public boolean strictEquals(Object o) {
    if (this == o) return true;
    // Subclass instances pass this check. Equality then depends only on the attributes below and
    // the superclass's attributes.
    if (o == null || !(o instanceof OrganizationIdentity)) return false;
    return attributesEquals((OrganizationIdentity)o, true);
  }

  /**
   * Compares all attributes of this {@code OrganizationIdentity} object with the attribute values of another
   * OrganizationIdentity object. The comparison is done strict or loose depending on the parameter {@code aIsStrict}<br/>
   * A strict comparison of all attributes returns the same result as the strictEquals method.<br/>
   * A loose comparison ignores slight differences in objects as described in the looseEquals method
   * @param aOrganizationIdentity the OrganizationIdentity object to compare all attributes with
   * @param aIsStrict if {@code true} do a strict comparison
   * @return {@code true} if all attributes of both objects are equal, otherwise {@code false}
   */
  protected boolean attributesEquals(OrganizationIdentity aOrganizationIdentity, boolean aIsStrict) {
    // Fields are checked in declaration order and the first mismatch returns false. The
    // superclass's attributes are compared last.
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_address, aOrganizationIdentity.m_address, aIsStrict)) return false;
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_belongsToOrg, aOrganizationIdentity.m_belongsToOrg, aIsStrict)) return false;
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_name, aOrganizationIdentity.m_name, aIsStrict)) return false;
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_activeStateReason, aOrganizationIdentity.m_activeStateReason, aIsStrict)) return false;
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_deactivationDate, aOrganizationIdentity.m_deactivationDate, aIsStrict)) return false;
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_isActive, aOrganizationIdentity.m_isActive, aIsStrict)) return false;
    return super.attributesEquals(aOrganizationIdentity, aIsStrict);
  }
  //endregion

  /**
   * @param aAddress needs to be an instance of {@link com.n4.framework.model.common.Address}
   */
  public void setAddress(com.n4.framework.model.common.Address aAddress) {
    // checkImmutable runs before anything is recorded. The field is assigned only through the
    // callback handed to checkAndSetChangedValue.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_ADDRESS, m_address, aAddress, (aChangedValue)->{ m_address = aChangedValue; });
  }

  public com.n4.framework.model.common.Address getAddress() {
    return m_address;
  }

  /**
   * @param aBelongsToOrg needs to be an instance of {@link com.n4.framework.model.PDORef<Organization>}
   */
  public void setBelongsToOrg(com.n4.framework.model.PDORef<Organization> aBelongsToOrg) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_BELONGSTOORG, m_belongsToOrg, aBelongsToOrg, (aChangedValue)->{ m_belongsToOrg = aChangedValue; });
  }

  public com.n4.framework.model.PDORef<Organization> getBelongsToOrg() {
    return m_belongsToOrg;
  }

  /**
   * @param aName needs to be an instance of {@link com.n4.framework.model.common.OrganizationName}
   */
  public void setName(com.n4.framework.model.common.OrganizationName aName) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_NAME, m_name, aName, (aChangedValue)->{ m_name = aChangedValue; });
  }

  public com.n4.framework.model.common.OrganizationName getName() {
    return m_name;
  }

  @Override
  public void setActiveStateReason(String aActiveStateReason) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_ACTIVESTATEREASON, m_activeStateReason, aActiveStateReason, (aChangedValue)->{ m_activeStateReason = aChangedValue; });
  }

  @Override
  public String getActiveStateReason() {
    return m_activeStateReason;
  }

  /**
   * This class has no setter for deactivationDate. It is filled only by the constructors.
   */
  @Override
  public com.n4.framework.model.common.DateTime getDeactivationDate() {
    return m_deactivationDate;
  }

  @Override
  public Boolean getIsActive() {
    // May be null after setup, because the copy constructor copies the source's value as it is.
    return m_isActive;
  }

  @Override
  protected void observingChanged(boolean aIsObserved) {
    // Only the three object-valued fields that the copy constructor clones are registered for
    // observation. belongsToOrg, the reason and the flag are not.
    checkForObserving(aIsObserved, PROPERTY_ADDRESS, m_address);
    checkForObserving(aIsObserved, PROPERTY_NAME, m_name);
    checkForObserving(aIsObserved, PROPERTY_DEACTIVATIONDATE, m_deactivationDate);
    super.observingChanged(aIsObserved);
  }

  @Override
  protected com.n4.framework.model.DisplayInfo _createDisplayInfo() {  
    // The transformation is looked up by this literal name. It must match a registered
    // transformation even if the class is renamed.
    return (com.n4.framework.model.DisplayInfo)com.n4.framework.util.JSONTransformator.transformWithName("com.n4.framework.coreservices.graph.OrganizationIdentity##DisplayInfo", this, true, null);
  }     

  @Override
  public com.n4.framework.model.DisplayObject _createDisplayObject() {  
    return (com.n4.framework.model.DisplayObject)com.n4.framework.util.JSONTransformator.transformWithName("com.n4.framework.coreservices.graph.OrganizationIdentity##DisplayObject", this, true, null);
  }     

  @Override
  public com.n4.framework.model.PDORef<OrganizationIdentity> getDOReference(boolean copyDisplayInfo) {
    // Uses the same DORef class as getOrganizationIdentityDOReference. That method differs only in
    // returning the concrete type, so callers need no cast.
    return (com.n4.framework.model.PDORef<OrganizationIdentity>)_getDOReference(OrganizationIdentityDORef.class, copyDisplayInfo);
  }

  public com.n4.framework.coreservices.graph.OrganizationIdentityDORef getOrganizationIdentityDOReference(boolean copyDisplayInfo) {
    return (com.n4.framework.coreservices.graph.OrganizationIdentityDORef)_getDOReference(OrganizationIdentityDORef.class, copyDisplayInfo);
  }

  @Override 
  public com.n4.framework.model.common.uri.N4URI getTargetURI() {
    // The "organizationidentity" segment matches getN4URI and getTypeShortName. Change all three
    // together.
    return new com.n4.framework.model.common.uri.N4URI(com.n4.framework.model.common.SpaceType.GRAPH, null, "organizationidentity", getID());
  }

  @Override
  protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI aNFONSerializerAPI)
      throws IOException {
    // Null fields are omitted. On reading back, an omitted isActive becomes TRUE, not null, while
    // the other fields stay null.
    if (m_address != null) {
      aNFONSerializerAPI.serializeValue("address", m_address);

    }
    if (m_belongsToOrg != null) {
      aNFONSerializerAPI.serializeValue("belongsToOrg", m_belongsToOrg);

    }
    if (m_name != null) {
      aNFONSerializerAPI.serializeValue("name", m_name);

    }
    if (m_activeStateReason != null) {
      aNFONSerializerAPI.serializeValue("activeStateReason", m_activeStateReason);

    }
    if (m_deactivationDate != null) {
      aNFONSerializerAPI.serializeValue("deactivationDate", m_deactivationDate);

    }
    if (m_isActive != null) {
      aNFONSerializerAPI.serializeValue("isActive", m_isActive);

    }
    super.serializeToNFON(aNFONSerializerAPI);
  }

  @Override
  public void toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI aNFONSerializerAPI)
      throws java.io.IOException {
    // The type tag precedes all properties, including the superclass's.
    aNFONSerializerAPI.serializeValue("@type","n4.coreservices.graph.OrganizationIdentity");
    serializeToNFON(aNFONSerializerAPI);
  }

  /**
   * Get the N4URI identifies an OrganizationIdentity object
   * @return the N4URI of an OrganizationIdentity object
   */
  public static String getN4URI() {
    // Static base URI for the type, without an ID. getTargetURI builds the per-object URI.
    return "n4://graph/organizationidentity";
  }

  @Override
  protected String getTypeShortName() {
    // Must stay equal to the type segment used in getTargetURI and getN4URI.
    return "organizationidentity";
  }
}
