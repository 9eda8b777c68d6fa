/*
 * Builds, without running them, commands that read the settings of the receiving object itself,
 * either as one OrgObjectSettings or as values for named settings. Unlike the variants in
 * HasOrgIDOSettings, no target reference is passed.
 */
package com.n4.framework.metacompany.settings;

import com.n4.framework.lang.DataList;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public interface HasOrgSettings {

  /**
   * Returns the {@link OrgObjectSettings} object of the settable object type.
   */
  default BatchableQueueableCommand<OrgObjectSettings, Void> getGetSettingsCommand() {
    // The map stays empty because no arguments are passed, and this command gets no apply
    // parameters.
    final Map<String, Object> commandParameters = new HashMap<>();
    final BatchableQueueableCommand<OrgObjectSettings, Void> ret = new BatchableQueueableCommand<>(
      (CommandReceiver) this, "n4.metacompany.settings.commands.GetSettingsCommand", PersistenceOperation.OTHER, "getSettings", true,
      commandParameters);
    return ret;
  }

  /**
   * Gets settings with the specified names from the entity.
   * @param names Names of the settings
   */
  default BatchableQueueableCommand<DataList<Object>, Void> getGetSettingValuesCommand(final DataList<String> names) {
    final Map<String, Object> commandParameters = new HashMap<>();
    commandParameters.put("names", names);
    // As in getGetSettingsCommand, this is cast to CommandReceiver, so an implementer that is not
    // one fails here with a ClassCastException.
    final BatchableQueueableCommand<DataList<Object>, Void> command =
      new BatchableQueueableCommand<>(
        (CommandReceiver) this, "n4.metacompany.settings.commands.GetSettingValuesCommand",
        PersistenceOperation.OTHER, "getSettingValues", true, commandParameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, names) });
    return command;
  }

}
