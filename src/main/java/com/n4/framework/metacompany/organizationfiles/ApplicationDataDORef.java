/*
 * Typed reference to an ApplicationData that can build the same workflow and dashboard commands as
 * the object itself, with the reference as each command's target. Its constructors and
 * _createClone hand off to the PDORef base class, and getDisplayInfo narrows the base result to
 * ApplicationDataDisplayInfo. Each command builder here matches the one of the same name in
 * ApplicationData in command name, parameter names and parameter order, so a change to one must be
 * mirrored in the other.
 */
package com.n4.framework.metacompany.organizationfiles;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

public  class ApplicationDataDORef
  extends  com.n4.framework.model.PDORef<ApplicationData>  
{
  private final static long serialVersionUID = 20190625155524252L;
  
  /**
   * Creates an empty reference to an {@link ApplicationData}
   */
  public ApplicationDataDORef  () {
    // default initialization
  }

  /**
   * Creates a reference to the given {@link ApplicationData}
   */
  public ApplicationDataDORef  (ApplicationData target, DisplayInfo displayInfo, N4URI model) {
    // The reference is built from the object, its display info and a model URI, and all three go
    // to PDORef as given.
    super(target, displayInfo, model);
  }
  
  /**
   * Copy-constructor.
   *
   * @param other The original to copy from
   * @param copyFlags flags of business object-clone
   */
  protected ApplicationDataDORef(final ApplicationDataDORef other, final int copyFlags) {
    // The class has no fields of its own, so the base copy is the whole copy.
    super(other, copyFlags);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected DORef<ApplicationData> _createClone(final int copyFlags) {
    // Keeps clones typed as ApplicationDataDORef rather than a plain PDORef.
    return new ApplicationDataDORef(this, copyFlags);
  }
  /**
   * {@inheritDoc}
   */
  @Override
  public ApplicationDataDisplayInfo getDisplayInfo() {
	  // If the base holds a DisplayInfo of another class, this cast throws ClassCastException.
	  return (ApplicationDataDisplayInfo) super.getDisplayInfo();
  }
  
  @SuppressWarnings("rawtypes")
  public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getAddWorkflowRightsCommand(final String workflowID, final com.n4.framework.lang.DataList<com.n4.framework.model.DORef<? extends com.n4.framework.model.ReferenceableDataObject>>  staffMembers){
    java.util.Map<String, Object> parameters = new java.util.HashMap<>();
    parameters.put("workflowID", workflowID);
    parameters.put("staffMembers", staffMembers);
    // The target is this reference rather than an ApplicationData, so the command can be built
    // from the reference alone. The operation is OTHER and the boolean is true, as in
    // ApplicationData.
    BatchableQueueableCommand<java.lang.Void, java.lang.Void>  command = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(this, "n4.metacompany.organizationfiles.commands.AddWorkflowRightsCommand", PersistenceOperation.OTHER,  "addWorkflowRights", true, parameters);
    // Array order follows the arguments, workflowID then staffMembers, and the map holds the same
    // values by name.
    command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, workflowID), new ApplyCommandParameter(128, null, staffMembers)});
    return command;
  }

  @SuppressWarnings("rawtypes")
  public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getRemoveWorkflowRightsCommand(final String workflowID){
    java.util.Map<String, Object> parameters = new java.util.HashMap<>();
    parameters.put("workflowID", workflowID);
    BatchableQueueableCommand<java.lang.Void, java.lang.Void>  command = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(this, "n4.metacompany.organizationfiles.commands.RemoveWorkflowRightsCommand", PersistenceOperation.OTHER,  "removeWorkflowRights", true, parameters);
    // A single entry in both the map and the array.
    command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, workflowID)});
    return command;
  }

  @SuppressWarnings("rawtypes")
  public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getUpdateWorkflowRightsCommand(final com.n4.framework.lang.DataMap<String,com.n4.framework.lang.DataList<com.n4.framework.model.DORef<? extends com.n4.framework.model.ReferenceableDataObject>>>  changedWorkflowRights){
    java.util.Map<String, Object> parameters = new java.util.HashMap<>();
    parameters.put("changedWorkflowRights", changedWorkflowRights);
    // changedWorkflowRights is sent whole as a single parameter.
    BatchableQueueableCommand<java.lang.Void, java.lang.Void>  command = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(this, "n4.metacompany.organizationfiles.commands.UpdateWorkflowRightsCommand", PersistenceOperation.OTHER,  "updateWorkflowRights", true, parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, changedWorkflowRights)});
    return command;
  }

  @SuppressWarnings("rawtypes")
  public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getUpdateDashboardRightsCommand(final com.n4.framework.lang.DataMap<String,com.n4.framework.lang.DataList<com.n4.framework.model.DORef<? extends com.n4.framework.model.ReferenceableDataObject>>>  changedDashboardRights){
    java.util.Map<String, Object> parameters = new java.util.HashMap<>();
    parameters.put("changedDashboardRights", changedDashboardRights);
    BatchableQueueableCommand<java.lang.Void, java.lang.Void>  command = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(this, "n4.metacompany.organizationfiles.commands.UpdateDashboardRightsCommand", PersistenceOperation.OTHER,  "updateDashboardRights", true, parameters);
    // Same layout as the workflow update, with changedDashboardRights as the single parameter.
    command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, changedDashboardRights)});
    return command;
  }

  @SuppressWarnings("rawtypes")
  public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getUpdateDashboardUserSettingsCommand(final com.n4.framework.model.PDORef<com.n4.framework.metacompany.contacts.IndividualContact> user, final com.n4.framework.lang.DataMap<String,Object>  userSettings){
    java.util.Map<String, Object> parameters = new java.util.HashMap<>();
    // The user is a reference to an IndividualContact, and the settings map is passed as given,
    // with nothing merged here.
    parameters.put("user", user);
    parameters.put("userSettings", userSettings);
    BatchableQueueableCommand<java.lang.Void, java.lang.Void>  command = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(this, "n4.metacompany.organizationfiles.commands.UpdateDashboardUserSettingsCommand", PersistenceOperation.OTHER,  "updateDashboardUserSettings", true, parameters);
    // The order is user, then userSettings, matching ApplicationData.
    command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, user), new ApplyCommandParameter(128, null, userSettings)});
    return command;
  }

}
