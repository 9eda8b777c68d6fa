/*
 * Requests the order list for a marketplace account through CommandExecutor and returns a Promise
 * of the command result or a CommandError. Both overloads build a new parameter map and a Command
 * for the same marketplaces command class, route and organization-scoped address. They differ only
 * in whether a threshold key is present. The organization part of the address is read from
 * N4Environment on each call.
 */
package com.n4.framework.dataexchange.marketplaces;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.dataexchange.GeneralVoidResponse;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class Orders
{
    
    /**
     * Adds the threshold beside the account; a null threshold is still placed under its key.
     */
    public static Promise<CommandResult<GeneralVoidResponse, Void>, CommandError> 
    listOrdersWithDetails(
    String account,
    DateTime threshold
    ) 
    {
          final Map<String, Object> paramsNFON = new HashMap<String, Object>();
          paramsNFON.put("account", account);
          paramsNFON.put("threshold", threshold);
          // Differs from the eBay listing wrapper of the same name only in the command class,
          // route and address suffix.
          return CommandExecutor.executeCommand(
            new Command(
              new StaticCommandReceiver(),
              "n4.dataexchange.marketplaces.commands.ListOrdersWithDetailsCommand",
              PersistenceOperation.OTHER,
              "marketplaces/listOrdersWithDetails",
              false, paramsNFON,
              "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/dataexchange_marketplaces_orders"
            )
         );
    } 
    
    
    
    /**
     * Account only; the map has no threshold entry at all.
     */
    public static Promise<CommandResult<GeneralVoidResponse, Void>, CommandError> 
    listOrdersWithDetails(
    String account
    ) 
    {
          final Map<String, Object> paramsNFON = new HashMap<String, Object>();
          paramsNFON.put("account", account);
          return CommandExecutor.executeCommand(
            new Command(
              new StaticCommandReceiver(),
              "n4.dataexchange.marketplaces.commands.ListOrdersWithDetailsCommand",
              PersistenceOperation.OTHER,
              "marketplaces/listOrdersWithDetails",
              false, paramsNFON,
              "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/dataexchange_marketplaces_orders"
            )
         );
    }
  
}
