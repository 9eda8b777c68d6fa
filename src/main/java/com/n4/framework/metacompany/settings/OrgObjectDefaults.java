/*
 * Holds the organization's default setting values for one object type, as a list of SettingValues
 * plus the type name, and persists under the settings_orgdefaults space path. Instances come from
 * the constructors, from an NFON value map or from cloning, and the static getForType and loadByID
 * fetch stored ones through a command or _loadByID. Changes go through checkImmutable and
 * checkAndSetChangedValue, and the defaults list takes part in change observation. serializeToNFON
 * writes the fields under the same keys the NFON constructor reads.
 */
package com.n4.framework.metacompany.settings;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.model.settings.CommonObjectDefaults;
import com.n4.framework.model.settings.SettingValues;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class OrgObjectDefaults extends PersistableDataObject
  implements
    CommonObjectDefaults,
    SupportsNFON {
  protected static final String PROPERTY_DEFAULTS = "defaults";
  protected static final String PROPERTY_OBJECTTYPE = "objectType";
  private static final long serialVersionUID = 201902141001468103L;


  /**
   * Final and assigned by every constructor; the default, objectType and empty-map NFON paths give
   * it an empty ContentDataList owned by this object.
   */
  @NFON_READ
  private final ContentDataList<SettingValues> m_defaults;


  @NFON_READ
  private java.lang.String m_objectType;


  /**
   * Default constructor.
   */
  public OrgObjectDefaults() {
    _setupPropertyDefaults();
    // initialize lists and maps
    m_defaults = new ContentDataList(this);
  }


  /**
   * Constructor with field objectType.
   */
  public OrgObjectDefaults(final java.lang.String objectType) {
    _setupPropertyDefaults();
    // initialize lists and maps
    m_defaults = new ContentDataList(this);
    // A null objectType leaves the field null instead of passing it through checkProperty.
    if (objectType != null) {
      m_objectType = checkProperty("objectType", m_objectType, objectType);
    }
  }


  /**
   * Cloning constructor.
   */
  protected OrgObjectDefaults(final OrgObjectDefaults cloneOrigin, final int cloneType) {
    super(cloneOrigin, cloneType);
    // The list is copied with the given cloneType through checkProperty, while the type string is
    // reused since strings are immutable.
    m_defaults = checkProperty("defaults", null,
      N4Object.cloneCopy(cloneOrigin.m_defaults, cloneType));
    m_objectType = cloneOrigin.m_objectType;
  }


  @Override
  protected N4Object _createClone(final int cloneType) {
    return new OrgObjectDefaults(this, cloneType);
  }


  public OrgObjectDefaults(final Map<String, Object> nfonValues) {
    super(nfonValues);
    // An empty map is treated like the default constructor: an empty defaults list and no object
    // type.
    if (nfonValues.isEmpty()) {
      _setupPropertyDefaults();
      // initialize lists and maps
      m_defaults = new ContentDataList<>(this);
      return;
    }
    // remove takes each consumed key out of the caller's map after the superclass constructor has
    // received it, so this constructor changes the map.
    final Object fmDefaults = nfonValues.remove("defaults");
    // A present value must be a DataList, and the result of checkProperty is cast to
    // ContentDataList; a missing value gives a fresh empty list.
    m_defaults = fmDefaults != null ?
      (ContentDataList<SettingValues>) checkProperty("defaults", null, ((DataList<SettingValues>) fmDefaults))
      : new ContentDataList<>(this);
    final Object fmObjectType = nfonValues.remove("objectType");
    if (fmObjectType != null) {
      m_objectType = checkProperty("objectType", null, ((java.lang.String) fmObjectType));
    }
  }


  @Override
  public boolean strictEquals(final Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || !(other instanceof OrgObjectDefaults)) {
      return false;
    }
    return attributesEquals((OrgObjectDefaults) other, true);
  }


  /**
   * Compares defaults, then objectType, then the inherited attributes, stopping at the first
   * difference; strict selects strict or loose comparison for each.
   */
  protected boolean attributesEquals(final OrgObjectDefaults other, final boolean strict) {
    if (!CompareHelper.strictOrLooseEquals(m_defaults, other.m_defaults, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_objectType, other.m_objectType, strict)) {
      return false;
    }
    return super.attributesEquals(other, strict);
  }


  @Override
  public DataList<SettingValues> getDefaults() {
    return m_defaults;
  }


  @Override
  public void setObjectType(final java.lang.String objectType) {
    // checkImmutable runs before any change, and checkAndSetChangedValue receives the old and new
    // values plus a setter lambda that assigns the field.
    checkImmutable();
    checkAndSetChangedValue("objectType", this.m_objectType, objectType, (_t) -> this.m_objectType = _t);
  }


  @Override
  public java.lang.String getObjectType() {
    return m_objectType;
  }


  @Override
  protected void observingChanged(final boolean observingChanged) {
    // The defaults list is the only field handed to checkForObserving here before the call
    // continues to the superclass.
    checkForObserving(observingChanged, "defaults", m_defaults);
    super.observingChanged(observingChanged);
  }


  public static Command<OrgObjectDefaults, Void> getGetForTypeCommand(final java.lang.String objectType) {
    final Map<String, Object> commandParameters = new HashMap<>();
    commandParameters.put("objectType", objectType);
    final Command<OrgObjectDefaults, Void> command = new Command<>(new StaticCommandReceiver(),
      "n4.metacompany.settings.commands.GetDefaultsForTypeCommand", PersistenceOperation.OTHER, "getForType", false,
      commandParameters,
      "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/settings_orgdefaults");
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, objectType) });
    return command;
  }


  public static Promise<CommandResult<OrgObjectDefaults, Void>, CommandError> getForType(final java.lang.String objectType) {
    // Builds the command and hands it straight to CommandExecutor, returning a promise of the
    // command result or error.
    return CommandExecutor.executeCommand(getGetForTypeCommand(objectType));
  }


  @Override
  public PDORef<OrgObjectDefaults> getDOReference(final boolean copyDisplayInfo) {
    return _getDOReference(OrgObjectDefaultsDORef.class, copyDisplayInfo);
  }


  public OrgObjectDefaultsDORef getOrgObjectDefaultsDOReference(final boolean copyDisplayInfo) {
    return (OrgObjectDefaultsDORef) _getDOReference(OrgObjectDefaultsDORef.class, copyDisplayInfo);
  }


  @Override
  public N4URI getTargetURI() {
    // Uses the space organization stored on this object, which may differ from the current context
    // used by getN4URI and loadByID.
    return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "settings_orgdefaults", getID());
  }


  public static String getN4URI() {
    final String orgSpace = N4Environment.getCurrentOrganizationContext();
    return "n4://organization:" + orgSpace + "/settings_orgdefaults";
  }


  /**
   * Loads the persisted {@link OrgObjectDefaults} with the given ID.
   */
  public static Promise<OrgObjectDefaults, ?> loadByID(final String id) {
    return PersistableDataObject._loadByID(getN4URI(), id);
  }


  @Override
  protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException {
    // defaults is always written, even when empty, while objectType is skipped when null;
    // inherited fields follow.
    serializer.serializeValue("defaults", m_defaults);
    final java.lang.String objectType = m_objectType;
    if (objectType != null) {
      serializer.serializeValue("objectType", objectType);
    }
    super.serializeToNFON(serializer);
  }


  @Override
  public void toNFON(final NFONSerializerAPI serializer) throws IOException {
    // The @type entry is written before the fields.
    serializer.serializeValue("@type", "n4.metacompany.settings.OrgObjectDefaults");
    serializeToNFON(serializer);
  }


  private final void _setupPropertyDefaults() {
  }


  @Override
  protected String getTypeShortName() {
    // Matches the path segment used in getTargetURI, getN4URI and the getForType command URI.
    return "settings_orgdefaults";
  }

}
