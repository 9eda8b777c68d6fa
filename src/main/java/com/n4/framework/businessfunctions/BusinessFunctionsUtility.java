package com.n4.framework.businessfunctions;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.internal.StaticCommandReceiver;

/**
 * Utility class for business functions, that provides static methods for checking licensing related states of
 * business functions.
 **/
public class BusinessFunctionsUtility
{
	/**
	 * Checks if a POS register can be active at a specific POS Location.
	 * @param posLocation The specific POS Location.
	 * @return A promise for the result telling whether a register at this location is allowed.
	 */
	public static Promise<CommandResult<CanHaveActiveRegisterAtPOSLocationResult, Void>, CommandError> canHaveActiveRegisterAtPOSLocation(PDORef<ServiceLocation> posLocation)
	{
		// The key "posLocation" is the name under which the location reference travels with the
		// command; the receiving command reads it by that name.
		java.util.Map<String, Object> commandParameters = new java.util.HashMap<String, Object>();
		commandParameters.put("posLocation", posLocation);
		// The receiver URI is built from the organization context current at call time, so the
		// same call targets whichever organization is active when it runs. The result arrives
		// asynchronously through the promise, either as a result or as a CommandError.
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.businessfunctions.commands.BusinessFunctionsUtilityCanHaveActiveRegisterAtPOSLocationCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "canHaveActiveRegisterAtPOSLocation", false, commandParameters, ("n4://organization:" + N4Environment.getCurrentOrganizationContext()) + "/businessfunctions_utility", new AuthPermissionGroup[] { AuthPermissionGroup.N4_REFERENCE_PERMISSIONS, AuthPermissionGroup.READ_ALL, AuthPermissionGroup.N4_TOKEN_SCOPE }));
	}

	/**
	 * Queries the list of LicensableBusinessFunctions.
	 *
	 * @return A promise for the list of LicensableBusinessFunctions.
	 */
	public static Promise<CommandResult<DataList<LicensableBusinessFunction>, Void>, CommandError> getLicensableBusinessFunctions()
	{
		// This command takes no parameters, but an empty map is still passed.
		java.util.Map<String, Object> commandParameters = new java.util.HashMap<String, Object>();
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.businessfunctions.commands.BusinessFunctionsUtilityGetLicensableBusinessFunctionsCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "getLicensableBusinessFunctions", false, commandParameters, ("n4://organization:" + N4Environment.getCurrentOrganizationContext()) + "/businessfunctions_utility", new AuthPermissionGroup[] { AuthPermissionGroup.N4_REFERENCE_PERMISSIONS, AuthPermissionGroup.READ_ALL, AuthPermissionGroup.N4_TOKEN_SCOPE }));
	}
}
