/*
 * Holds the stored settings of one application in an organization: a name and three maps for
 * dashboard rights, per-user dashboard settings and workflow rights. Objects come from the plain
 * constructors, from a property map, or from the copy constructor via _createClone, and each
 * constructor assigns each of the three final maps exactly once. Reads go through getters that
 * hand out the live maps. The maps have no setters, and the class instead offers builders for
 * queueable commands whose parameters carry the new values. One short type name feeds
 * getTargetURI, getN4URI and getTypeShortName, and serializeToNFON writes the fields under the
 * same keys the map constructor reads.
 */
package com.n4.framework.metacompany.organizationfiles;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.QueueableCommand;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

public  class ApplicationData
  extends  com.n4.framework.model.PersistableDataObject  implements  com.n4.framework.metacompany.common.Deletable, com.n4.framework.model.SupportsNFON
{
  private final static long serialVersionUID = 201906251555242533L;

  /**
   * These property names serve as keys in the map constructor and as the names passed to
   * checkProperty and checkForObserving. serializeToNFON spells the same keys as literals, so both
   * places must change together.
   */
  protected final static String PROPERTY_DASHBOARDRIGHTS = "dashboardRights";
  protected final static String PROPERTY_DASHBOARDUSERSETTINGS = "dashboardUserSettings";
  /**
   * Keyed by string, and each entry holds a list of references. The field is final, so every
   * constructor must assign it once, and only its contents can change afterwards.
   */
  @com.n4.framework.NFON_READ
  private final com.n4.framework.lang.DataMap<String,com.n4.framework.lang.DataList<com.n4.framework.model.DORef<? extends com.n4.framework.model.ReferenceableDataObject>>> m_dashboardRights;
  /**
   * A nested map from a string key to a map of string to any value, serialized whole by
   * serializeToNFON.
   */
  @com.n4.framework.NFON_READ
  private final com.n4.framework.lang.DataMap<String,com.n4.framework.lang.DataMap<String,Object>> m_dashboardUserSettings;
  protected final static String PROPERTY_WORKFLOWRIGHTS = "workflowRights";
  protected final static String PROPERTY_NAME = "name";
  /**
   * The only non-final field and the only one a constructor may leave null. It is also the only
   * field with a setter.
   */
  @com.n4.framework.NFON_READ
  private String m_name;
  @com.n4.framework.NFON_READ
  private final com.n4.framework.lang.DataMap<String,com.n4.framework.lang.DataList<com.n4.framework.model.DORef<? extends com.n4.framework.model.ReferenceableDataObject>>> m_workflowRights;

  /**
   * Creates default object of type {@link ApplicationData}
   */
  public ApplicationData  () {
    // default initialization
    _setupPropertyDefaults();
    
    // This constructor starts all three maps empty and leaves m_name null.
    m_dashboardRights = new com.n4.framework.lang.DataMap<String,com.n4.framework.lang.DataList<com.n4.framework.model.DORef<? extends com.n4.framework.model.ReferenceableDataObject>>>();
    m_dashboardUserSettings = new com.n4.framework.lang.DataMap<String,com.n4.framework.lang.DataMap<String,Object>>();
    m_workflowRights = new com.n4.framework.lang.DataMap<String,com.n4.framework.lang.DataList<com.n4.framework.model.DORef<? extends com.n4.framework.model.ReferenceableDataObject>>>();
  }

  /**
   * Creates default object of type {@link ApplicationData}
   */
  public ApplicationData  (final String name) {
    // default initialization
    _setupPropertyDefaults();
    
    m_dashboardRights = new com.n4.framework.lang.DataMap<String,com.n4.framework.lang.DataList<com.n4.framework.model.DORef<? extends com.n4.framework.model.ReferenceableDataObject>>>();
    m_dashboardUserSettings = new com.n4.framework.lang.DataMap<String,com.n4.framework.lang.DataMap<String,Object>>();
    // A null name is skipped, which leaves m_name null. Otherwise the value passes through
    // checkProperty with the current field, still null here, as the old value.
    if (name != null) {
      this.m_name = checkProperty(PROPERTY_NAME, this.m_name, name);
    }
    m_workflowRights = new com.n4.framework.lang.DataMap<String,com.n4.framework.lang.DataList<com.n4.framework.model.DORef<? extends com.n4.framework.model.ReferenceableDataObject>>>();
  }


  /**
   * Copy-constructor.
   *
   * @param other The original to copy from
   * @param copyFlags flags of business object-clone
   */
  protected ApplicationData(final ApplicationData other, final int copyFlags) {
    super(other, copyFlags);
    // Each map goes through N4Object.cloneCopy with the caller's flags and then through
    // checkProperty with no old value. m_name is assigned directly because a String cannot change.
    this.m_dashboardRights = checkProperty(PROPERTY_DASHBOARDRIGHTS, null, N4Object.cloneCopy(other.m_dashboardRights, copyFlags));
    this.m_dashboardUserSettings = checkProperty(PROPERTY_DASHBOARDUSERSETTINGS, null, N4Object.cloneCopy(other.m_dashboardUserSettings, copyFlags));
    this.m_name = other.m_name;
    this.m_workflowRights = checkProperty(PROPERTY_WORKFLOWRIGHTS, null, N4Object.cloneCopy(other.m_workflowRights, copyFlags));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected N4Object _createClone(final int copyFlags) {
    return new ApplicationData(this, copyFlags);
  }

  /**
   * Creates object of type {@link ApplicationData} from {@link Map}
   * @param map map will be used to set attributes
   */
  public ApplicationData  (final Map<String,Object> map) {
    // The base constructor receives the map before any entries are removed below, so it sees every
    // key.
    super(map);
    // An empty map gives the same state as the no-argument constructor: three empty maps and a
    // null name.
    if (map.isEmpty()) {
      // default initialization
      _setupPropertyDefaults();
      this.m_dashboardRights = new com.n4.framework.lang.DataMap<String,com.n4.framework.lang.DataList<com.n4.framework.model.DORef<? extends com.n4.framework.model.ReferenceableDataObject>>>();
      this.m_dashboardUserSettings = new com.n4.framework.lang.DataMap<String,com.n4.framework.lang.DataMap<String,Object>>();
      
      this.m_workflowRights = new com.n4.framework.lang.DataMap<String,com.n4.framework.lang.DataList<com.n4.framework.model.DORef<? extends com.n4.framework.model.ReferenceableDataObject>>>();
    } else {
      // map.remove consumes each key from the caller's map, so after construction only the keys
      // this class does not read remain. A present value is cast to the map type without checking
      // its element types, and a value that is not a DataMap throws ClassCastException.
      Object dashboardRights = map.remove(PROPERTY_DASHBOARDRIGHTS);
      if (dashboardRights != null) {
        this.m_dashboardRights = checkProperty(PROPERTY_DASHBOARDRIGHTS, null, (com.n4.framework.lang.DataMap<String,com.n4.framework.lang.DataList<com.n4.framework.model.DORef<? extends com.n4.framework.model.ReferenceableDataObject>>>) dashboardRights);
      } else {
        this.m_dashboardRights = new com.n4.framework.lang.DataMap<String,com.n4.framework.lang.DataList<com.n4.framework.model.DORef<? extends com.n4.framework.model.ReferenceableDataObject>>>();
      }
      Object dashboardUserSettings = map.remove(PROPERTY_DASHBOARDUSERSETTINGS);
      if (dashboardUserSettings != null) {
        this.m_dashboardUserSettings = checkProperty(PROPERTY_DASHBOARDUSERSETTINGS, null, (com.n4.framework.lang.DataMap<String,com.n4.framework.lang.DataMap<String,Object>>) dashboardUserSettings);
      } else {
        this.m_dashboardUserSettings = new com.n4.framework.lang.DataMap<String,com.n4.framework.lang.DataMap<String,Object>>();
      }
      Object name = map.remove(PROPERTY_NAME);
      // Unlike the maps, a missing name is left null rather than given a default. A value that is
      // not a String throws ClassCastException.
      if (name != null) {
        this.m_name = checkProperty(PROPERTY_NAME, null, (String) name);
      }
      Object workflowRights = map.remove(PROPERTY_WORKFLOWRIGHTS);
      if (workflowRights != null) {
        this.m_workflowRights = checkProperty(PROPERTY_WORKFLOWRIGHTS, null, (com.n4.framework.lang.DataMap<String,com.n4.framework.lang.DataList<com.n4.framework.model.DORef<? extends com.n4.framework.model.ReferenceableDataObject>>>) workflowRights);
      } else {
        this.m_workflowRights = new com.n4.framework.lang.DataMap<String,com.n4.framework.lang.DataList<com.n4.framework.model.DORef<? extends com.n4.framework.model.ReferenceableDataObject>>>();
      }
    }
  }

  /**{@inheritDoc}*/
  public boolean strictEquals(final Object obj){
    if (this == obj) return true;
    // Because the check uses instanceof, an object of a subclass can compare equal when its
    // attributes match.
    if (obj == null || !(obj instanceof com.n4.framework.metacompany.organizationfiles.ApplicationData)) {
      return false;
    }
    com.n4.framework.metacompany.organizationfiles.ApplicationData other = (com.n4.framework.metacompany.organizationfiles.ApplicationData) obj;
    // Passes strict=true. attributesEquals then compares the four fields in turn, returns false at
    // the first mismatch, and only after all four match defers to the base class attributes.
    return attributesEquals(other, true);
  }
  
  /**{@inheritDoc}*/
  protected boolean  attributesEquals(final ApplicationData other, final boolean strict){
    if (!CompareHelper.strictOrLooseEquals(this.m_dashboardRights, other.m_dashboardRights, strict)){
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_dashboardUserSettings, other.m_dashboardUserSettings, strict)){
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_name, other.m_name, strict)){
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_workflowRights, other.m_workflowRights, strict)){
      return false;
    }
    return super.attributesEquals(other,strict);
  }

  /**
   * Returns the live map, not a copy, so any change the caller makes acts directly on this
   * object's state.
   */
  public com.n4.framework.lang.DataMap<String,com.n4.framework.lang.DataList<com.n4.framework.model.DORef<? extends com.n4.framework.model.ReferenceableDataObject>>> getDashboardRights(){
    return this.m_dashboardRights;
  }

  public com.n4.framework.lang.DataMap<String,com.n4.framework.lang.DataMap<String,Object>> getDashboardUserSettings(){
    return this.m_dashboardUserSettings;
  }

  public void setName(final String aName){
    // checkImmutable runs before any change. The new value reaches m_name only through the lambda
    // handed to checkAndSetChangedValue, which also receives the old value.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_NAME, this.m_name,  aName, (v)->{this.m_name=v;});
  }

  public String getName(){
    return this.m_name;
  }

  public com.n4.framework.lang.DataMap<String,com.n4.framework.lang.DataList<com.n4.framework.model.DORef<? extends com.n4.framework.model.ReferenceableDataObject>>> getWorkflowRights(){
    return this.m_workflowRights;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void observingChanged(final boolean doObserve){
    // Only the three maps are registered. m_name is a plain String and is not passed to
    // checkForObserving. The base class is handled last.
    checkForObserving(doObserve, PROPERTY_DASHBOARDRIGHTS, this.m_dashboardRights);
    checkForObserving(doObserve, PROPERTY_DASHBOARDUSERSETTINGS, this.m_dashboardUserSettings);
    checkForObserving(doObserve, PROPERTY_WORKFLOWRIGHTS, this.m_workflowRights);
    super.observingChanged(doObserve);
  }


  protected DisplayInfo _createDisplayInfo() {
    // The result of the named transform is cast to DisplayInfo, and a result of another type
    // throws ClassCastException.
    return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.organizationfiles.ApplicationData##DisplayInfo", this, true, null);
  }

  public DisplayObject _createDisplayObject() {
    return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.organizationfiles.ApplicationData##DisplayObject", this, true, null);
  }
  
  @SuppressWarnings("rawtypes")
  public QueueableCommand<com.n4.framework.metacompany.organizationfiles.ApplicationData, java.lang.Void> getCreateCommand(){
    // Create takes no parameters. The command carries this object as its target, uses
    // PersistenceOperation.CREATE, and passes false where the other command builders pass true.
    java.util.Map<String, Object> parameters = new java.util.HashMap<>();
    QueueableCommand<com.n4.framework.metacompany.organizationfiles.ApplicationData, java.lang.Void>  command = new QueueableCommand<com.n4.framework.metacompany.organizationfiles.ApplicationData, java.lang.Void>(this, "n4.metacompany.organizationfiles.commands.CreateApplicationDataCommand", PersistenceOperation.CREATE, "create", false, parameters);
    return command;
  }

  @SuppressWarnings("rawtypes")
  public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getAddWorkflowRightsCommand(final String workflowID, final com.n4.framework.lang.DataList<com.n4.framework.model.DORef<? extends com.n4.framework.model.ReferenceableDataObject>>  staffMembers){
    // Parameters are recorded twice: by name in the map, and by position in the
    // ApplyCommandParameter array in the same order as the method arguments. Adding an argument
    // means extending both.
    java.util.Map<String, Object> parameters = new java.util.HashMap<>();
    parameters.put("workflowID", workflowID);
    parameters.put("staffMembers", staffMembers);
    BatchableQueueableCommand<java.lang.Void, java.lang.Void>  command = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(this, "n4.metacompany.organizationfiles.commands.AddWorkflowRightsCommand", PersistenceOperation.OTHER,  "addWorkflowRights", true, parameters);
    // Each array entry uses the same code 128 and a null second value, and only the third value
    // differs.
    command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, workflowID), new ApplyCommandParameter(128, null, staffMembers)});
    return command;
  }

  @SuppressWarnings("rawtypes")
  public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getRemoveWorkflowRightsCommand(final String workflowID){
    java.util.Map<String, Object> parameters = new java.util.HashMap<>();
    parameters.put("workflowID", workflowID);
    BatchableQueueableCommand<java.lang.Void, java.lang.Void>  command = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(this, "n4.metacompany.organizationfiles.commands.RemoveWorkflowRightsCommand", PersistenceOperation.OTHER,  "removeWorkflowRights", true, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, workflowID)});
    return command;
  }

  /**
   * Takes a map of changed entries rather than single items, and the whole map travels as one
   * parameter named changedWorkflowRights.
   */
  @SuppressWarnings("rawtypes")
  public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getUpdateWorkflowRightsCommand(final com.n4.framework.lang.DataMap<String,com.n4.framework.lang.DataList<com.n4.framework.model.DORef<? extends com.n4.framework.model.ReferenceableDataObject>>>  changedWorkflowRights){
    java.util.Map<String, Object> parameters = new java.util.HashMap<>();
    parameters.put("changedWorkflowRights", changedWorkflowRights);
    BatchableQueueableCommand<java.lang.Void, java.lang.Void>  command = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(this, "n4.metacompany.organizationfiles.commands.UpdateWorkflowRightsCommand", PersistenceOperation.OTHER,  "updateWorkflowRights", true, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, changedWorkflowRights)});
    return command;
  }

  /**
   * Same shape as getUpdateWorkflowRightsCommand, with the dashboard rights map under the name
   * changedDashboardRights.
   */
  @SuppressWarnings("rawtypes")
  public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getUpdateDashboardRightsCommand(final com.n4.framework.lang.DataMap<String,com.n4.framework.lang.DataList<com.n4.framework.model.DORef<? extends com.n4.framework.model.ReferenceableDataObject>>>  changedDashboardRights){
    java.util.Map<String, Object> parameters = new java.util.HashMap<>();
    parameters.put("changedDashboardRights", changedDashboardRights);
    BatchableQueueableCommand<java.lang.Void, java.lang.Void>  command = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(this, "n4.metacompany.organizationfiles.commands.UpdateDashboardRightsCommand", PersistenceOperation.OTHER,  "updateDashboardRights", true, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, changedDashboardRights)});
    return command;
  }

  /**
   * Both the user reference and the settings map are passed, and the array keeps the order user,
   * then userSettings.
   */
  @SuppressWarnings("rawtypes")
  public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getUpdateDashboardUserSettingsCommand(final com.n4.framework.model.PDORef<com.n4.framework.metacompany.contacts.IndividualContact> user, final com.n4.framework.lang.DataMap<String,Object>  userSettings){
    java.util.Map<String, Object> parameters = new java.util.HashMap<>();
    parameters.put("user", user);
    parameters.put("userSettings", userSettings);
    BatchableQueueableCommand<java.lang.Void, java.lang.Void>  command = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(this, "n4.metacompany.organizationfiles.commands.UpdateDashboardUserSettingsCommand", PersistenceOperation.OTHER,  "updateDashboardUserSettings", true, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, user), new ApplyCommandParameter(128, null, userSettings)});
    return command;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public PDORef<ApplicationData> getDOReference(boolean copyDisplayInfo) {
    // Delegates to _getDOReference with ApplicationDataDORef.class and narrows the result with an
    // unchecked cast. getApplicationDataDOReference makes the same call but returns the concrete
    // type.
    return (PDORef<ApplicationData>) _getDOReference(ApplicationDataDORef.class, copyDisplayInfo);
  }
  
  public ApplicationDataDORef getApplicationDataDOReference(boolean copyDisplayInfo) {
    return (ApplicationDataDORef) _getDOReference(ApplicationDataDORef.class, copyDisplayInfo);
  }
  
  /**{@inheritDoc}*/
  public N4URI getTargetURI(){
    // Built from the object's own space organization and ID, whereas getN4URI uses the current
    // organization context and includes no ID.
    return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "organizationfiles_applicationsettings", getID());
  }
  
  public static String getN4URI(){
    return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/" + "organizationfiles_applicationsettings";
  }
  
  
  public static Promise<ApplicationData,?> loadByID(String id) {
    // The URI comes from getN4URI, so the lookup runs against the organization of the current
    // context, not that of any existing instance.
    return PersistableDataObject._loadByID(getN4URI(), id);
  }


  /**{@inheritDoc}*/
  @Override
  protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI out 	) throws IOException{
    // The three maps are always written, even when empty. The name is written only when non-null,
    // which matches the map constructor leaving the name null when its key is absent. Base class
    // fields follow.
    out.serializeValue("dashboardRights", this.m_dashboardRights);
    out.serializeValue("dashboardUserSettings", this.m_dashboardUserSettings);
    if (this.m_name != null){
      out.serializeValue("name", this.m_name);
    }
    out.serializeValue("workflowRights", this.m_workflowRights);
    super.serializeToNFON(out);
  }
  
  /**{@inheritDoc}*/
  public void toNFON(final SupportsNFON.NFONSerializerAPI out) throws IOException{
    // The @type entry is written before any field.
    out.serializeValue("@type", "n4.metacompany.organizationfiles.ApplicationData" /* type */ );
    serializeToNFON(out);
  }

  private final void _setupPropertyDefaults(){

  }
  
  /**{@inheritDoc}*/
  @Override
  protected String getTypeShortName(){
    // Must match the path segment used by getTargetURI and getN4URI.
    return "organizationfiles_applicationsettings";
  }
 }
