/*
 * Sends a device public key, serial number and signature as a RequestCUWOCertificationCommand. It
 * returns CommandExecutor's promise, which resolves with a CommandResult holding a String or
 * rejects with a CommandError.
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

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class RequestCUWOCertification {
	public static Promise<CommandResult<String, Void>, CommandError> requestConfiguration(
			ByteBuffer devicePublicKey, String deviceSerialNumber, ByteBuffer signature) {
		Map<String, Object> properties = new HashMap<>();
		properties.put("devicePublicKey", devicePublicKey);
		properties.put("deviceSerialNumber", deviceSerialNumber);
		properties.put("signature", signature);
		Command _command = new Command(new StaticCommandReceiver(), "n4.provisioning.RequestCUWOCertificationCommand",
				PersistenceOperation.OTHER, "requestCUWOCertification", false, properties,
				"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/" + "requestCUWOCertification");
		return CommandExecutor.executeCommand(_command);
	}

}
