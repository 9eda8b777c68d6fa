/*
 * Requests merchant listings for an account by wrapping the account in a parameter map and
 * submitting one Command to CommandExecutor, returning the Promise it yields.
 */
package com.n4.framework.dataexchange.amazonmarketplace;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.dataexchange.GeneralVoidResponse;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class Products {

	/**
	 * Only "account" is sent. The URI's organization segment is taken from N4Environment at call
	 * time, so the same account string can reach different organization resources depending on the
	 * current context.
	 */
	public static Promise<CommandResult<GeneralVoidResponse, Void>, CommandError> getMerchantListings(String account) {
		Map<String, Object> commandParams = new HashMap<>();
		commandParams.put("account", account);
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.dataexchange.amazonmarketplace.commands.GetMerchantListingsCommand", PersistenceOperation.OTHER, "products/getMerchantListings", false, commandParams, "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/dataexchange_amazon_products"));
	}

}
