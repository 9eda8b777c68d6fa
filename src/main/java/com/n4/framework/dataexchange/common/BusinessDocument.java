/*
 * Submits an outgoing business document for an account: it builds a Command and hands it to
 * CommandExecutor, then returns the promise of its result. The payload map carries the account
 * under "account" and the document reference under "bizdoc". The command is addressed to a
 * receiver URI derived from the current organization context.
 */
package com.n4.framework.dataexchange.common;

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

@SuppressWarnings("javadoc")
public class BusinessDocument
{
   public static Promise<CommandResult<GeneralVoidResponse, Void>, CommandError> processOutgoing(final String account, final PDORef<Document> bizDoc)
   {
      final Map<String,Object> payload = new HashMap<String,Object>();
      payload.put("account", account);
      payload.put("bizdoc", bizDoc);
      final Command command = new Command
         (new StaticCommandReceiver(), "n4.dataexchange.common.commands.GenericOutgoingCommand", PersistenceOperation.OTHER, "common/processOutgoing", false, payload, 
          "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/dataexchange_common_businessdocument");
      // The CommandResult, or a CommandError, is delivered through the returned promise.
      return CommandExecutor.executeCommand(command);
   }
}
