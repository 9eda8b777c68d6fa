/*
 * Submits an offer in OrderEDIFormat for a marketplace account to the test-offer command through
 * CommandExecutor. The returned Promise carries an OrderEDIFormat result or a CommandError. The
 * Command is addressed under the current organization context, read when the method runs.
 */
package com.n4.framework.dataexchange.marketplaces;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.datainterchangeformat.jobs.OrderEDIFormat;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class Offers
{
    
    /**
     * creates a valid offer
     *
     * @throws  CommandError
     *     if an error occurs during the execution of the command.
     * @return
     *     Future with result of the command
     */
    public static Promise<CommandResult<OrderEDIFormat, Void>, CommandError> 
    testOffer(
    String account,
    com.n4.framework.datainterchangeformat.jobs.OrderEDIFormat offer
    ) 
    {
          // The offer is put into the map by reference, not copied, so changes to that object
          // after this call may change what the command sees.
          final Map<String, Object> paramsNFON = new HashMap<String, Object>();
          paramsNFON.put("account", account);
          paramsNFON.put("offer", offer);
          // Uses the marketplaces/testOffer route with PersistenceOperation.OTHER and false, the
          // same settings as the other marketplace wrappers.
          return CommandExecutor.executeCommand(
            new Command(
              new StaticCommandReceiver(),
              "n4.dataexchange.marketplaces.commands.TestOfferCommand",
              PersistenceOperation.OTHER,
              "marketplaces/testOffer",
              false, paramsNFON,
              "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/dataexchange_marketplaces_offers"
            )
         );
    }
  
}
