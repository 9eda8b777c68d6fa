/*
 * Builds, without running them, commands that read the settings tied to a given object reference.
 * One command returns the whole OrgObjectSettings; the other returns a list of values for chosen
 * setting names. Each method puts its arguments into a parameter map keyed by name and wraps that
 * map in a BatchableQueueableCommand addressed to this object as receiver. It also registers the
 * same arguments as apply parameters.
 */
package com.n4.framework.metacompany.settings;

import com.n4.framework.lang.DataList;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public interface HasOrgIDOSettings {

  /**
   * The implementing class must also be a CommandReceiver, because the constructor call casts
   * this; otherwise calling this method fails with a ClassCastException.
   */
  default BatchableQueueableCommand<OrgObjectSettings, Void> getGetIDOSettingsCommand(
    final IDORef<? extends PersistableDataObject, ? extends IdentifiableDataObject> ref) {
    final Map<String, Object> commandParameters = new HashMap<>();
    commandParameters.put("ref", ref);
    final BatchableQueueableCommand<OrgObjectSettings, Void> command = new BatchableQueueableCommand<>(
      (CommandReceiver) this, "n4.metacompany.settings.commands.GetIDOSettingsCommand",
      PersistenceOperation.OTHER, "getIDOSettings", true, commandParameters);
    command.setApplyCommandParameters(
      new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, ref) });
    return command;
  }


  default BatchableQueueableCommand<DataList<Object>, Void> getGetIDOSettingValuesCommand(
    final IDORef<? extends PersistableDataObject, ? extends IdentifiableDataObject> ref,
    final DataList<String> names) {
    final Map<String, Object> commandParameters = new HashMap<>();
    commandParameters.put("ref", ref);
    commandParameters.put("names", names);
    final BatchableQueueableCommand<DataList<Object>, Void> command = new BatchableQueueableCommand<>(
      (CommandReceiver) this, "n4.metacompany.settings.commands.GetIDOSettingValuesCommand",
      PersistenceOperation.OTHER, "getIDOSettingValues", true, commandParameters);
    // Apply parameters follow the method's argument order, ref then names, matching the two map
    // entries.
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null, ref), new ApplyCommandParameter(128, null, names) });
    return command;
  }

}
