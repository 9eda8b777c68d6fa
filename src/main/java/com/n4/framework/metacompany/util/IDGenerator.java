package com.n4.framework.metacompany.util;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * The IDGenerator generates identifiers.
 *
 */
public class IDGenerator
{
  /**
   * Creates a set of identifiers for the specified types.
   *
   * @param types The types for which IDs should be created.
   * @return The created IDs.
   */
  public static Promise<CommandResult<DataList<TypedIdentifier>, Void>, CommandError> createIDs(DataList<IdentifierType> types)
  {
    Map<String, Object> _parameters = new HashMap<>();
    // The list goes in unchanged under the key "types". The result is a list of TypedIdentifier,
    // and the URI uses the organization context current at the time of the call.
    _parameters.put("types", types);
    return CommandExecutor.executeCommand(
        new Command(
            new StaticCommandReceiver(),
            "n4.metacompany.util.commands.CreateIDsCommand",
            PersistenceOperation.OTHER,
            "createIDs",
            false,
            _parameters,
            "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/util_idgenerator"));
  }
}
