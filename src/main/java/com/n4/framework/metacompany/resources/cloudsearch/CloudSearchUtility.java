package com.n4.framework.metacompany.resources.cloudsearch;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.ProductIdentifier;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * Static entry point for running a cloud search command.
 */
public class CloudSearchUtility
{
	/**
	 * Search a single product via cloudsearch
	 * 
	 * @param productId the identifier of the product to search for
	 * @param language the language passed to the search command
	 * @return promise of the command result
	 */
	public static Promise<CommandResult<CloudSearchResult, Void>, CommandError> search(ProductIdentifier productId, String language)
	{
		// The product identifier and language are stored under the keys "productIdentifier" and
		// "lang". HashMap accepts null for either.
		Map<String,Object> paramsMap = new HashMap<String,Object>();
		paramsMap.put("productIdentifier",productId);
		paramsMap.put("lang", language);
		// The receiver path includes the current organization context, which is read on every
		// call.
		Command command = new Command(new StaticCommandReceiver(), "n4.metacompany.resources.commands.CloudSearchCommand", PersistenceOperation.OTHER, "searchProduct", false, paramsMap, "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/resources_cloudsearch");

		return CommandExecutor.executeCommand(command);
	}
}
