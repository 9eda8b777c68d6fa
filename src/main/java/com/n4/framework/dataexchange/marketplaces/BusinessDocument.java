/*
 * Sends one business document, given as a PDORef, for a marketplace account by wrapping the
 * account and reference in a Command for the generic outgoing command. The method returns the
 * executor's Promise and does no sending itself. The address is scoped to the current
 * organization, read at call time.
 */
package com.n4.framework.dataexchange.marketplaces;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.dataexchange.GeneralVoidResponse;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class BusinessDocument
{
    
    /**
     * processes a direct businessdocument without an interim ORDEREDIDocument object
     *
     * @throws  CommandError
     *     if an error occurs during the execution of the command.
     * @return
     *     Future with result of the command
     */
    public static Promise<CommandResult<GeneralVoidResponse, Void>, CommandError> 
    processOutgoing(
    String account,
    PDORef<Document> bizdoc
    ) 
    {
          // Only the PDORef is stored in the map, so the document itself is not loaded by this
          // method.
          final Map<String, Object> paramsNFON = new HashMap<String, Object>();
          paramsNFON.put("account", account);
          paramsNFON.put("bizdoc", bizdoc);
          // Completion or a CommandError arrive only through the returned promise; the result type
          // carries no data beyond the response.
          return CommandExecutor.executeCommand(
            new Command(
              new StaticCommandReceiver(),
              "n4.dataexchange.marketplaces.commands.GenericOutgoingCommand",
              PersistenceOperation.OTHER,
              "marketplaces/processOutgoing",
              false, paramsNFON,
              "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/dataexchange_marketplaces_businessdocument"
            )
         );
    }
  
}
