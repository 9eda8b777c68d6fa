package com.n4.framework.provisioning;

import com.n4.framework.async.Promise;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class ConfigProvisioning {
	public static Promise<CommandResult<ConfigResponse, Void>, CommandError> requestConfiguration(
			ConfigRequest requestConfiguration) {
		Map<String, Object> properties = new HashMap<>();
		properties.put("requestConfiguration", requestConfiguration);

		Command _command = new Command(new StaticCommandReceiver(), "n4.provisioning.ConfigRequestCommand",
				PersistenceOperation.OTHER, "requestConfiguration", false, properties,
				"n4://graph/configuration");
		return CommandExecutor.executeCommand(_command);
	}

}
