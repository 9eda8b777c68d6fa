/*
 * Exports articles for a marketplace account by sending the account and a PDORef to a change
 * Document as a Command through CommandExecutor. It returns the executor's Promise. The Command is
 * addressed to the products resource of the current organization, read at call time.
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

public class Products
{
    
    /**
     * exports the all or a list of articles
     *
     * @throws  CommandError
     *     if an error occurs during the execution of the command.
     * @return
     *     Future with result of the command
     */
    public static Promise<CommandResult<GeneralVoidResponse, Void>, CommandError> 
    exportProducts(
    String account,
    PDORef<Document> changes
    ) 
    {
          // The changes reference is passed as given, null included, so whether all articles or a
          // list are exported rests on that reference and not on anything decided here.
          final Map<String, Object> paramsNFON = new HashMap<String, Object>();
          paramsNFON.put("account", account);
          paramsNFON.put("changes", changes);
          // Marked PersistenceOperation.OTHER like the other export and listing wrappers; the
          // outcome arrives only through the returned promise.
          return CommandExecutor.executeCommand(
            new Command(
              new StaticCommandReceiver(),
              "n4.dataexchange.marketplaces.commands.ExportProductsCommand",
              PersistenceOperation.OTHER,
              "marketplaces/exportProducts",
              false, paramsNFON,
              "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/dataexchange_marketplaces_products"
            )
         );
    }
  
}
