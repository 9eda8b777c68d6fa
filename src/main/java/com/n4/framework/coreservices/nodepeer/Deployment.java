package com.n4.framework.coreservices.nodepeer;

import com.n4.framework.async.Promise;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * Static commands of the nodepeer deployment service.
 */
public class Deployment
{

	/**
	 * Runs the GetPackageCommand for the given module.
	 * 
	 * @param moduleName name of the module to package
	 * @return the promised command result
	 */
	
	public static Promise<CommandResult<com.n4.framework.coreservices.nodepeer.reflection.Processor, Void>, CommandError> getPackage(String moduleName)
		 
	{
		// The command reads its argument under the key "moduleName". A null moduleName is stored
		// as it is, because HashMap accepts null values.
		Map<String, Object> commandParameters = new HashMap<String, Object>();
	 	commandParameters.put("moduleName", moduleName);
		
		// The call returns at once; the result or CommandError arrives through the promise.
		return CommandExecutor.executeCommand(
				new Command(
						new StaticCommandReceiver(),
						"n4.coreservices.nodepeer.deployment.commands.GetPackageCommand",
						PersistenceOperation.OTHER,
						"nodepeer_getPackage",
						false,
						commandParameters,
						"n4://graph/nodepeer_deployment"));
	}
}
