/*
 * Requests order listings as commands. Both overloads build a parameter map, wrap it with the
 * ListOrdersWithDetailsCommand class name, path and an organization-scoped URI, and return the
 * Promise from CommandExecutor. The optional threshold is what separates them.
 */
package com.n4.framework.dataexchange.amazonmarketplace;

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

public class Orders {

	/**
	 * threshold is put under "threshold" even if it is null, so the map carries that key with a
	 * null value instead of omitting it.
	 */
	public static Promise<CommandResult<GeneralVoidResponse, Void>, CommandError> listOrdersWithDetails(String account, DateTime threshold) {
		Map<String, Object> commandParams = new HashMap<>();
		commandParams.put("account", account);
		commandParams.put("threshold", threshold);
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.dataexchange.amazonmarketplace.commands.ListOrdersWithDetailsCommand", PersistenceOperation.OTHER, "amazonmarketplace/listOrdersWithDetails", false, commandParams, "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/dataexchange_amazon_orders"));
	}
	/**
	 * Omits the "threshold" key entirely, which differs from passing null to the other overload,
	 * where the key is present with a null value.
	 */
	public static Promise<CommandResult<GeneralVoidResponse, Void>, CommandError> listOrdersWithDetails(String account) {
		Map<String, Object> commandParams = new HashMap<>();
		commandParams.put("account", account);
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.dataexchange.amazonmarketplace.commands.ListOrdersWithDetailsCommand", PersistenceOperation.OTHER, "amazonmarketplace/listOrdersWithDetails", false, commandParams, "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/dataexchange_amazon_orders"));
	}

}
