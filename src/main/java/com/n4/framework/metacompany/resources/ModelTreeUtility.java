package com.n4.framework.metacompany.resources;

import com.n4.framework.N4Environment;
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
 * Static helper that runs a ModelTree related command and returns its result asynchronously.
 */
public class ModelTreeUtility
{
	/**
	 * Executes the GetProductInformationCommand for the given product identifier in the current organization
	 * context.
	 * 
	 * @param pProductIdentifier the identifier of the product to look up
	 * @return Promise<CommandResult<ModelInformation, Void>, CommandError>
	 */
	public static Promise<CommandResult<ModelInformation, Void>, CommandError> getProductInformation(final ProductIdentifier pProductIdentifier)
	{
		final Map<String, Object> args = new HashMap<String, Object>();
		args.put("identifier", pProductIdentifier);
		// The target is built from the organization context read at call time, so the same
		// identifier may resolve differently under another organization.
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(),
				"n4.metacompany.resources.commands.GetProductInformationCommand", PersistenceOperation.OTHER,
				"getProductInformation", false, args, "n4://organization:"
						+ N4Environment.getCurrentOrganizationContext() + "/resources_modeltreeutility"));
	}
}
