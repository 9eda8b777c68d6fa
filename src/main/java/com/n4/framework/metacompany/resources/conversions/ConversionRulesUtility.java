/*
 * Builds a static command that asks for the conversions available to a quantity-based resource and
 * hands it to CommandExecutor, returning the resulting promise. No instance state is involved.
 */
package com.n4.framework.metacompany.resources.conversions;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * Utility class with static methods ...
 *
 */
public class ConversionRulesUtility {


	/**
	 * Get the available conversions (rules) for the resource.
	 * 
	 * @param resource the resource to look up conversions for
	 * @return a promise for the command result
	 */
	public static Promise<CommandResult<GetConversionsforResourceResult, Void>, CommandError> getConversionsForResource(
			PDORef<QuantityBasedResource> resource ) {

		// The single request value, keyed "resource", is the only input the command receives. A
		// null resource is stored as is.
		Map<String, Object> requestValues = new HashMap<String, Object>();
		requestValues.put("resource", resource);

		// The command goes to a StaticCommandReceiver rather than an object. Its URI is built from
		// the current organization context, and it carries reference, read-all and token-scope
		// permission groups.
		Command cmd = new Command(
			new StaticCommandReceiver(), 
			"n4.metacompany.resources.conversions.GetConversionsForResourceCommand", 
			PersistenceOperation.OTHER,
			"getConversionsForResource", 
			false, 
			requestValues,
			"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/conversionrules_utility", 
			new AuthPermissionGroup[] {
				AuthPermissionGroup.N4_REFERENCE_PERMISSIONS, 
				AuthPermissionGroup.READ_ALL, 
				AuthPermissionGroup.N4_TOKEN_SCOPE
			}
		);
		
		// The result is delivered asynchronously through the returned promise, either as a result
		// value or as a CommandError.
		return CommandExecutor.executeCommand(cmd);
		
	}

}
