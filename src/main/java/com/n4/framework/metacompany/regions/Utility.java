/*
 * Builds a distance command from a geographic location to an address and runs it. The command
 * targets the current organization's regions utility URI. The result comes back asynchronously as
 * either a length quantity or a command error.
 */
package com.n4.framework.metacompany.regions;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.GeoLocation;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfLength;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class Utility {

	public static Promise<CommandResult<Quantity<UnitOfLength>, Void>, CommandError> computeDistance(GeoLocation from,
				Address to) {

		// The keys "from" and "to" are the parameter names the command receives. Neither value is
		// checked for null here.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("from", from);
		params.put("to", to);

		// The organization context is read at call time, so the URI names whichever organization
		// is current when this method runs.
		Command command = new Command(new StaticCommandReceiver(),
					"n4.metacompany.regions.commands.ComputeDistanceCommand", PersistenceOperation.OTHER,
					"computeDistance", false, params,
					"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/regions_utility");

		// The promise from the executor is returned as is, with no mapping of its result or error.
		return CommandExecutor.executeCommand(command);
	}

}
