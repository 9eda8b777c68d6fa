/*
 * Wraps the databag loading command in a static helper that sends a list of object references and
 * returns a promise for their custom data bags.
 */
package com.n4.framework.metacompany.databags;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.model.CustomDataBag;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class DataBagUtility
{
  public static Promise<CommandResult<DataMap<PDORef<? extends PersistableDataObject>, DataMap<String, ? extends CustomDataBag>>, Void>, CommandError> loadDataBags(DataList<PDORef<? extends PersistableDataObject>> references)
  {
    // The command takes its input as a named argument map, with the list stored under the key
    // references.
    Map<String, Object> arguments = new HashMap<String, Object>();
    arguments.put("references", references);
    return CommandExecutor.executeCommand(
          new Command(
            new StaticCommandReceiver(),
            "n4.metacompany.databags.commands.LoadDataBagsCommand",
            PersistenceOperation.OTHER,
            "databags/loadDataBags",
            false,
            arguments,
            "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/" + "databagutility"
          )
        );
  }
}
