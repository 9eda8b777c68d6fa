/*
 * Sends batched fetch requests to the server as commands. Each method puts the given
 * MultiFetchObjectInfo list under the "objects" parameter, builds a Command on a
 * StaticCommandReceiver with its own command class and method name, and targets the
 * util_multifetch path of the current organization context. They differ only in the command run
 * and the value type of the returned string-keyed map: referenceable objects, display objects or
 * display infos. Results arrive through a Promise that fails with CommandError.
 */
package com.n4.framework.metacompany.util;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * MultiFetch provides methods to offer access to data objects to clients independent of the information being requested.<br>
 * 
 */
public class MultiFetch
{

  public static Promise<CommandResult<DataMap<String, ? extends ReferenceableDataObject>, Void>, CommandError> fetchObjects(DataList<MultiFetchObjectInfo> objects)
  {
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("objects", objects);
    // The organization context is read at the moment of the call, so the target URI follows
    // whichever context is current then.
    return  CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.metacompany.util.commands.MultiFetchFetchObjectsCommand", 
        PersistenceOperation.OTHER, "fetchObjects", false, parameters, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/util_multifetch"));
  }

  public static Promise<CommandResult<DataMap<String, DisplayObject>, Void>, CommandError> fetchDisplayObjects(DataList<MultiFetchObjectInfo> objects)
  {
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("objects", objects);
    // Same request shape as fetchObjects; only the command class, method name and result value
    // type change.
    return  CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.metacompany.util.commands.MultiFetchFetchDisplayObjectsCommand", 
        PersistenceOperation.OTHER, "fetchDisplayObjects", false, parameters, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/util_multifetch"));
  }

  public static Promise<CommandResult<DataMap<String, DisplayInfo>, Void>, CommandError> fetchDisplayInfos(DataList<MultiFetchObjectInfo> objects)
  {
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("objects", objects);
    // Returns DisplayInfo values in the map instead of whole objects.
    return  CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.metacompany.util.commands.MultiFetchFetchDisplayInfosCommand", 
        PersistenceOperation.OTHER, "fetchDisplayInfos", false, parameters, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/util_multifetch"));
  }

}
