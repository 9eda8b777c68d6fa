/*
 * Static helpers that subscribe or unsubscribe an application through commands. Each one builds a
 * Command with the application reference as its only argument, a command type name, an operation
 * name, and a target URI derived from the current organization context. It then hands the command
 * to CommandExecutor and returns the resulting promise.
 */
package com.n4.framework.graph.applications;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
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

public class ApplicationSubscriptionUtility {

	public static Promise<CommandResult<PDORef<ApplicationSubscription>, Void>, CommandError> subscribeApplication(
			PDORef<EnforeApplication> application) {

		// The argument key is the same string as ApplicationSubscription's application property
		// name.
		Map<String, Object> arguments = new HashMap<>();
		arguments.put("application", application);
		
		// The target URI reads the organization context when the method is called, so each call
		// targets whichever organization is current at that moment. The command carries the
		// N4_TOKEN_SCOPE permission group.
		Command<PDORef<ApplicationSubscription>, Void> command = new Command<PDORef<ApplicationSubscription>, Void>(
				new StaticCommandReceiver(),
				"n4.graph.applications.ApplicationSubscriptionUtilitySubscribeApplicationCommand",
				PersistenceOperation.OTHER, "subscribeApplication", false, arguments,
				"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/applicationsubscription_utility",
				new AuthPermissionGroup[] { AuthPermissionGroup.N4_TOKEN_SCOPE });

		return CommandExecutor.executeCommand(command);
	}

	public static Promise<CommandResult<Void, Void>, CommandError> unsubscribeApplication(
			PDORef<EnforeApplication> application) {

		Map<String, Object> arguments = new HashMap<>();
		arguments.put("application", application);
		
		// Mirrors subscribeApplication but declares Void as its result type, so a successful
		// result carries no subscription reference.
		Command<Void, Void> command = new Command<Void, Void>(
				new StaticCommandReceiver(),
				"n4.graph.applications.ApplicationSubscriptionUtilityUnsubscribeApplicationCommand",
				PersistenceOperation.OTHER, "unsubscribeApplication", false, arguments,
				"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/applicationsubscription_utility",
				new AuthPermissionGroup[] { AuthPermissionGroup.N4_TOKEN_SCOPE });

		return CommandExecutor.executeCommand(command);
	}

}
