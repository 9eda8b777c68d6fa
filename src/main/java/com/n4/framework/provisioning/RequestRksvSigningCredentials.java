/*
 * Sends a RequestRksvSigningCredentialsCommand with no properties. It returns CommandExecutor's
 * promise, which resolves with an RksvSigningCredentials result or rejects with a CommandError.
 */
package com.n4.framework.provisioning;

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

public class RequestRksvSigningCredentials {
	public static Promise<CommandResult<RksvSigningCredentials, Void>, CommandError> requestRksvSigningCredentials(
			) {
		// The map stays empty but is still passed, because the Command constructor takes a
		// properties map. The target URI uses the organization context read at call time.
		Map<String, Object> properties = new HashMap<>();
		Command _command = new Command(new StaticCommandReceiver(),
				"n4.provisioning.RequestRksvSigningCredentialsCommand", PersistenceOperation.OTHER,
				"requestRksvSigningCredentials", false, properties,
				"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/"
						+ "requestRksvSigningCredentials");
		return CommandExecutor.executeCommand(_command);
	}

}
