package com.n4.framework.coreservices.graph;

import com.n4.framework.NFON_READ;

import java.io.IOException;
import java.util.Map;

/**
 * Graph entity for a role. Unlike OrganizationIdentity it is a SimpleDataObject and has no
 * reference or URI. isActive starts as TRUE.
 */
public class Role extends com.n4.framework.model.SimpleDataObject implements GraphEntity, com.n4.framework.model.SupportsNFON {
  protected static final String PROPERTY_ROLEFUNCTION = "roleFunction";
  protected static final String PROPERTY_TITLE = "title";
  protected static final String PROPERTY_TYPE = "type";
  protected static final String PROPERTY_ACTIVESTATEREASON = "activeStateReason";
  protected static final String PROPERTY_DEACTIVATIONDATE = "deactivationDate";
  protected static final String PROPERTY_ISACTIVE = "isActive";
  private static final long serialVersionUID = 20190904124924111L;

  @NFON_READ
  private RoleFunction m_roleFunction;

  @NFON_READ
  private String m_title;

  @NFON_READ
  private RoleType m_type;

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
    // Shared by the no-arg and empty-map constructors, so new roles start active.
    m_isActive = Boolean.TRUE;
  }

  /**
   * Creates a new Role object
   */
  public Role() {
    _setupPropertyDefaults(); //setup all properties with a default value
  }

  /**
   * Copy constructor that deep clones an instance of Role
   */
  protected Role(Role aRole, int aDepth) {
    // Only deactivationDate is cloned to aDepth. The enums, strings and Boolean are immutable
    // values and are copied as references.
    super(aRole, aDepth);
    m_roleFunction = aRole.m_roleFunction;
    m_title = aRole.m_title;
    m_type = aRole.m_type;
    m_activeStateReason = aRole.m_activeStateReason;
      m_deactivationDate = checkProperty(PROPERTY_DEACTIVATIONDATE, null, com.n4.framework.model.N4Object.cloneCopy(aRole.m_deactivationDate, aDepth));
    m_isActive = aRole.m_isActive;
  }

  @Override
  protected com.n4.framework.model.N4Object _createClone(int aDepth) {
    return new Role(this, aDepth);
  }

  /**
   * Constructor that initializes a new Role object from a map of named properties.\n
   * The attributes of this class are stored in the {@code aNFONProperties} map with the attribute names as
   * key and the attribute values as values.
   * @param aNFONProperties a map of named properties to initialize a new Role
   */
  public Role(Map<String, Object> aNFONProperties) {
    // An empty map gets defaults only. Otherwise each known key is removed as read, leaving
    // unconsumed entries in the caller's map.
    super(aNFONProperties);
    if (aNFONProperties.isEmpty()) {
      _setupPropertyDefaults();
      return;
    }
    Object _serializedValue_RoleFunction_ = aNFONProperties.remove(PROPERTY_ROLEFUNCTION);
    if (_serializedValue_RoleFunction_ != null) {
      m_roleFunction = checkProperty(PROPERTY_ROLEFUNCTION, null, (RoleFunction)_serializedValue_RoleFunction_);
    }
    Object _serializedValue_Title_ = aNFONProperties.remove(PROPERTY_TITLE);
    if (_serializedValue_Title_ != null) {
      m_title = checkProperty(PROPERTY_TITLE, null, (String)_serializedValue_Title_);
    }
    Object _serializedValue_Type_ = aNFONProperties.remove(PROPERTY_TYPE);
    if (_serializedValue_Type_ != null) {
      m_type = checkProperty(PROPERTY_TYPE, null, (RoleType)_serializedValue_Type_);
    }
    Object _serializedValue_ActiveStateReason_ = aNFONProperties.remove(PROPERTY_ACTIVESTATEREASON);
    if (_serializedValue_ActiveStateReason_ != null) {
      m_activeStateReason = checkProperty(PROPERTY_ACTIVESTATEREASON, null, (String)_serializedValue_ActiveStateReason_);
    }
    Object _serializedValue_DeactivationDate_ = aNFONProperties.remove(PROPERTY_DEACTIVATIONDATE);
    if (_serializedValue_DeactivationDate_ != null) {
      m_deactivationDate = checkProperty(PROPERTY_DEACTIVATIONDATE, null, (com.n4.framework.model.common.DateTime)_serializedValue_DeactivationDate_);
    }
    // A missing or null isActive becomes TRUE. An explicit FALSE is kept.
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
    // Subclasses pass this check, and the outcome rests on the attribute comparison.
    if (o == null || !(o instanceof Role)) return false;
    return attributesEquals((Role)o, true);
  }

  @Override
  public boolean looseEquals(Object o) {
    if (this == o) return true;
    // Same as strictEquals except that each attribute is compared with aIsStrict false.
    if (o == null || !(o instanceof Role)) return false;
    return attributesEquals((Role)o, false);
  }

  /**
   * Compares all attributes of this {@code Role} object with the attribute values of another
   * Role object. The comparison is done strict or loose depending on the parameter {@code aIsStrict}<br/>
   * A strict comparison of all attributes returns the same result as the strictEquals method.<br/>
   * A loose comparison ignores slight differences in objects as described in the looseEquals method
   * @param aRole the Role object to compare all attributes with
   * @param aIsStrict if {@code true} do a strict comparison
   * @return {@code true} if all attributes of both objects are equal, otherwise {@code false}
   */
  protected boolean attributesEquals(Role aRole, boolean aIsStrict) {
    // The first mismatch returns false. The superclass's attributes are compared last.
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_roleFunction, aRole.m_roleFunction, aIsStrict)) return false;
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_title, aRole.m_title, aIsStrict)) return false;
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_type, aRole.m_type, aIsStrict)) return false;
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_activeStateReason, aRole.m_activeStateReason, aIsStrict)) return false;
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_deactivationDate, aRole.m_deactivationDate, aIsStrict)) return false;
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_isActive, aRole.m_isActive, aIsStrict)) return false;
    return super.attributesEquals(aRole, aIsStrict);
  }
  //endregion

  /**
   * @param aRoleFunction needs to be an instance of {@link RoleFunction}
   */
  public void setRoleFunction(RoleFunction aRoleFunction) {
    // Rejects changes on an immutable role before any change is recorded.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_ROLEFUNCTION, m_roleFunction, aRoleFunction, (aChangedValue)->{ m_roleFunction = aChangedValue; });
  }

  public RoleFunction getRoleFunction() {
    return m_roleFunction;
  }

  public void setTitle(String aTitle) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_TITLE, m_title, aTitle, (aChangedValue)->{ m_title = aChangedValue; });
  }

  public String getTitle() {
    return m_title;
  }

  /**
   * @param aType needs to be an instance of {@link RoleType}
   */
  public void setType(RoleType aType) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_TYPE, m_type, aType, (aChangedValue)->{ m_type = aChangedValue; });
  }

  public RoleType getType() {
    return m_type;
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
    // Can be null after copying from a role whose flag is null.
    return m_isActive;
  }

  @Override
  protected void observingChanged(boolean aIsObserved) {
    // deactivationDate is the only field registered for observation. The other fields are enums,
    // strings or a Boolean.
    checkForObserving(aIsObserved, PROPERTY_DEACTIVATIONDATE, m_deactivationDate);
    super.observingChanged(aIsObserved);
  }

  @Override
  protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI aNFONSerializerAPI)
      throws IOException {
    // Null fields are omitted. An omitted isActive reads back as TRUE, while the others read back
    // as null.
    if (m_roleFunction != null) {
      aNFONSerializerAPI.serializeValue("roleFunction", m_roleFunction);

    }
    if (m_title != null) {
      aNFONSerializerAPI.serializeValue("title", m_title);

    }
    if (m_type != null) {
      aNFONSerializerAPI.serializeValue("type", m_type);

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
    // The type tag is written before all properties.
    aNFONSerializerAPI.serializeValue("@type","n4.coreservices.graph.Role");
    serializeToNFON(aNFONSerializerAPI);
  }
}
