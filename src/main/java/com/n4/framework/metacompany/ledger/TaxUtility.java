/*
 * Looks up the sales taxes for an address by running a command. getSalesTaxes puts the address
 * into a parameter map, wraps it in a Command, and returns the executor's promise.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class TaxUtility {

    public static Promise<CommandResult<DataList<Tax>, Void>, CommandError> getSalesTaxes(Address address_p){

        Map<String, Object> params = new HashMap<>();

        params.put("address", address_p);

        // The target URI reads the current organization context at call time, so the lookup is
        // scoped to whichever organization is current when getSalesTaxes runs.
        Command cmd = new Command(
                new StaticCommandReceiver(),
                "n4.metacompany.ledger.commands.GetSalesTaxesCommand",
                PersistenceOperation.OTHER,
                "getSalesTaxes",
                false,
                params,
                "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/ledger_taxutility");

        // The result arrives asynchronously, as either a list of taxes or a CommandError.
        return CommandExecutor.executeCommand(cmd);
    }
}
