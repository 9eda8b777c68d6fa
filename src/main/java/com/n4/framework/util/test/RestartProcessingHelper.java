/*
 * Test helper that runs n4.util.test.RestartProcessingCommand for one organization and user
 * through CommandExecutor and returns the promise of its result without waiting on it.
 */
package com.n4.framework.util.test;

import com.n4.framework.async.Promise;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class RestartProcessingHelper {

	public static Promise<CommandResult<Void, Void>, CommandError> restartProcessing(String organizationId,
																					 String userId){
		Map<String, Object> commandVars = new HashMap<>();
		// Both ids go in as command variables keyed organizationID and userID; a null id is put
		// into the map as is.
		commandVars.put("organizationID", organizationId);
		commandVars.put("userID", userId);
		Command command = new Command(new StaticCommandReceiver(), "n4.util.test.RestartProcessingCommand",
				PersistenceOperation.OTHER, "restartProcessing", false, commandVars,
				"n4://graph/test_restartprocessinghelper");
		return CommandExecutor.executeCommand(command);
	}
}
