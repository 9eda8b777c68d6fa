/*
 * Holds the settings stored for one object or object type in an organization: a list of
 * SettingValues, a DORef to the object and the type name, persisted under the settings_orgsettings
 * path. The commands built by HasOrgSettings.getGetSettingsCommand and
 * HasOrgIDOSettings.getGetIDOSettingsCommand are typed with it. Instances come from the
 * constructors, an NFON value map or cloning, and loadByID fetches a stored one. Setters go
 * through checkImmutable and checkAndSetChangedValue, the settings list is registered for change
 * observation, and serializeToNFON writes the same keys the NFON constructor reads.
 */
package com.n4.framework.metacompany.settings;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.DORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.settings.CommonObjectSettings;
import com.n4.framework.model.settings.SettingValues;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class OrgObjectSettings extends PersistableDataObject
  implements
    CommonObjectSettings,
    SupportsNFON {
  protected static final String PROPERTY_OBJECTREF = "objectRef";
  protected static final String PROPERTY_OBJECTTYPE = "objectType";
  protected static final String PROPERTY_SETTINGS = "settings";
  private static final long serialVersionUID = 201706221755241753L;


  /**
   * Final and assigned by every constructor; the default, field and empty-map NFON paths give it
   * an empty ContentDataList owned by this object.
   */
  @NFON_READ
  private final ContentDataList<SettingValues> m_settings;


  @NFON_READ
  private DORef<? extends ReferenceableDataObject> m_objectRef;


  @NFON_READ
  private java.lang.String m_objectType;


  /**
   * Default constructor.
   */
  public OrgObjectSettings() {
    _setupPropertyDefaults();
    // initialize lists and maps
    m_settings = new ContentDataList(this);
  }


  /**
   * Constructor with fields objectRef and objectType.
   */
  public OrgObjectSettings(final DORef<? extends ReferenceableDataObject> objectRef,
    final java.lang.String objectType) {
    _setupPropertyDefaults();
    // initialize lists and maps
    m_settings = new ContentDataList(this);
    // Null arguments leave the matching field null rather than going through checkProperty.
    if (objectRef != null) {
      m_objectRef = checkProperty("objectRef", m_objectRef, objectRef);
    }
    if (objectType != null) {
      m_objectType = checkProperty("objectType", m_objectType, objectType);
    }
  }


  /**
   * Cloning constructor.
   */
  protected OrgObjectSettings(final OrgObjectSettings cloneOrigin, final int cloneType) {
    super(cloneOrigin, cloneType);
    // The object reference and type are assigned as the same references held by the origin, while
    // only the settings list is copied with the requested cloneType.
    m_objectRef = cloneOrigin.m_objectRef;
    m_objectType = cloneOrigin.m_objectType;
    m_settings = checkProperty("settings", null,
      N4Object.cloneCopy(cloneOrigin.m_settings, cloneType));
  }


  @Override
  protected N4Object _createClone(final int cloneType) {
    return new OrgObjectSettings(this, cloneType);
  }


  public OrgObjectSettings(final Map<String, Object> nfonValues) {
    super(nfonValues);
    // An empty map gives the same state as the default constructor: empty settings, no reference
    // and no type.
    if (nfonValues.isEmpty()) {
      _setupPropertyDefaults();
      // initialize lists and maps
      m_settings = new ContentDataList<>(this);
      return;
    }

    // Each key is removed from the caller's map as it is read, so this constructor changes the
    // map; absent keys leave their fields null.
    final Object fmObjectRef = nfonValues.remove("objectRef");
    if (fmObjectRef != null) {
      m_objectRef = checkProperty("objectRef", null, ((DORef<? extends ReferenceableDataObject>) fmObjectRef));
    }

    final Object fmObjectType = nfonValues.remove("objectType");
    if (fmObjectType != null) {
      m_objectType = checkProperty("objectType", null, ((java.lang.String) fmObjectType));
    }
    final Object fmSettings = nfonValues.remove("settings");
    // A present settings value must be a DataList, and the checkProperty result is cast to
    // ContentDataList; absent settings give a fresh empty list.
    m_settings = fmSettings != null ?
      (ContentDataList<SettingValues>) checkProperty("settings", null, ((DataList<SettingValues>) fmSettings))
      : new ContentDataList<>(this);
  }


  @Override
  public boolean strictEquals(final Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || !(other instanceof OrgObjectSettings)) {
      return false;
    }
    return attributesEquals((OrgObjectSettings) other, true);
  }


  /**
   * Checks objectRef, objectType and settings in that order before the inherited attributes,
   * returning false at the first mismatch.
   */
  protected boolean attributesEquals(final OrgObjectSettings other, final boolean strict) {
    if (!CompareHelper.strictOrLooseEquals(m_objectRef, other.m_objectRef, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_objectType, other.m_objectType, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_settings, other.m_settings, strict)) {
      return false;
    }
    return super.attributesEquals(other, strict);
  }


  @Override
  public void setObjectRef(final DORef<? extends ReferenceableDataObject> objectRef) {
    // Both setters call checkImmutable before handing the old value, new value and a
    // field-assigning lambda to checkAndSetChangedValue.
    checkImmutable();
    checkAndSetChangedValue("objectRef", this.m_objectRef, objectRef, (_t) -> this.m_objectRef = _t);
  }


  @Override
  public DORef<? extends ReferenceableDataObject> getObjectRef() {
    return m_objectRef;
  }


  @Override
  public void setObjectType(final java.lang.String objectType) {
    checkImmutable();
    checkAndSetChangedValue("objectType", this.m_objectType, objectType, (_t) -> this.m_objectType = _t);
  }


  @Override
  public java.lang.String getObjectType() {
    return m_objectType;
  }


  @Override
  public DataList<SettingValues> getSettings() {
    return m_settings;
  }


  @Override
  protected void observingChanged(final boolean observingChanged) {
    // Only the settings list is passed to checkForObserving here, and the call then continues to
    // the superclass.
    checkForObserving(observingChanged, "settings", m_settings);
    super.observingChanged(observingChanged);
  }


  @Override
  public PDORef<OrgObjectSettings> getDOReference(final boolean copyDisplayInfo) {
    return _getDOReference(OrgObjectSettingsDORef.class, copyDisplayInfo);
  }


  public OrgObjectSettingsDORef getOrgObjectSettingsDOReference(final boolean copyDisplayInfo) {
    return (OrgObjectSettingsDORef) _getDOReference(OrgObjectSettingsDORef.class, copyDisplayInfo);
  }


  @Override
  public N4URI getTargetURI() {
    return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "settings_orgsettings", getID());
  }


  public static String getN4URI() {
    final String orgSpace = N4Environment.getCurrentOrganizationContext();
    return "n4://organization:" + orgSpace + "/settings_orgsettings";
  }


  /**
   * Loads the persisted {@link OrgObjectSettings} with the given ID.
   */
  public static Promise<OrgObjectSettings, ?> loadByID(final String id) {
    return PersistableDataObject._loadByID(getN4URI(), id);
  }


  @Override
  protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException {
    // The reference and type are each skipped when null, but settings is always written; inherited
    // fields come last.
    final DORef<? extends ReferenceableDataObject> objectRef = m_objectRef;
    if (objectRef != null) {
      serializer.serializeValue("objectRef", objectRef);
    }
    final java.lang.String objectType = m_objectType;
    if (objectType != null) {
      serializer.serializeValue("objectType", objectType);
    }
    serializer.serializeValue("settings", m_settings);
    super.serializeToNFON(serializer);
  }


  @Override
  public void toNFON(final NFONSerializerAPI serializer) throws IOException {
    // The @type entry precedes every field.
    serializer.serializeValue("@type", "n4.metacompany.settings.OrgObjectSettings");
    serializeToNFON(serializer);
  }


  private final void _setupPropertyDefaults() {
  }


  @Override
  protected String getTypeShortName() {
    // Matches the segment in getTargetURI and getN4URI.
    return "settings_orgsettings";
  }

}
