/*
 * Wraps each eBay order-listing request as a Command for CommandExecutor and returns its Promise,
 * so the caller gets the outcome asynchronously rather than doing the work here. Every method
 * packs its arguments into a fresh map keyed by parameter name. It then builds a Command naming
 * the same command class and route, marked PersistenceOperation.OTHER with the flag false. The
 * target address embeds the organization context read at call time, so calls need a current
 * organization in N4Environment. The overloads differ only in which keys enter the map: account or
 * token with marketplace, each with or without a threshold.
 */
package com.n4.framework.dataexchange.ebay;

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
     * Lists orders for a named account and passes the threshold date with it; a null threshold is
     * still stored under its key, since HashMap accepts null values.
     */
    public static Promise<CommandResult<GeneralVoidResponse, Void>, CommandError> 
    listOrdersWithDetails(
    String account,
    DateTime threshold
    ) 
    {
          // A new map per call keeps the parameters of separate requests apart; the key strings
          // become the parameter names carried by the Command.
          final Map<String, Object> paramsNFON = new HashMap<String, Object>();
          paramsNFON.put("account", account);
          paramsNFON.put("threshold", threshold);
          return CommandExecutor.executeCommand(
            new Command(
              new StaticCommandReceiver(),
              "n4.dataexchange.ebay.commands.ListOrdersWithDetailsCommand",
              PersistenceOperation.OTHER,
              "ebay/listOrdersWithDetails",
              false, paramsNFON,
              "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/dataexchange_ebay_orders"
            )
         );
    } 
    
    
    
    /**
     * Same request without a threshold: the map holds only account, so no threshold key is sent at
     * all, which differs from sending a null one.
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
              "n4.dataexchange.ebay.commands.ListOrdersWithDetailsCommand",
              PersistenceOperation.OTHER,
              "ebay/listOrdersWithDetails",
              false, paramsNFON,
              "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/dataexchange_ebay_orders"
            )
         );
    } 
    
    
    
    /**
     * Identifies the seller by access token and marketplace instead of an account name, yet
     * targets the same command class and route as the account overloads, so only the parameter
     * keys tell the two kinds apart.
     */
    public static Promise<CommandResult<GeneralVoidResponse, Void>, CommandError> 
    listOrdersWithDetailsDirect(
    String token,
    String marketPlace,
    DateTime threshold
    ) 
    {
          final Map<String, Object> paramsNFON = new HashMap<String, Object>();
          paramsNFON.put("token", token);
          paramsNFON.put("marketPlace", marketPlace);
          paramsNFON.put("threshold", threshold);
          return CommandExecutor.executeCommand(
            new Command(
              new StaticCommandReceiver(),
              "n4.dataexchange.ebay.commands.ListOrdersWithDetailsCommand",
              PersistenceOperation.OTHER,
              "ebay/listOrdersWithDetails",
              false, paramsNFON,
              "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/dataexchange_ebay_orders"
            )
         );
    } 
    
    
    
    /**
     * Token and marketplace only, giving a two-entry map with no threshold key.
     */
    public static Promise<CommandResult<GeneralVoidResponse, Void>, CommandError> 
    listOrdersWithDetailsDirect(
    String token,
    String marketPlace
    ) 
    {
          final Map<String, Object> paramsNFON = new HashMap<String, Object>();
          paramsNFON.put("token", token);
          paramsNFON.put("marketPlace", marketPlace);
          return CommandExecutor.executeCommand(
            new Command(
              new StaticCommandReceiver(),
              "n4.dataexchange.ebay.commands.ListOrdersWithDetailsCommand",
              PersistenceOperation.OTHER,
              "ebay/listOrdersWithDetails",
              false, paramsNFON,
              "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/dataexchange_ebay_orders"
            )
         );
    }
  
}
