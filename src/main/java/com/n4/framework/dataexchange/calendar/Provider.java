/*
 * Starts calendar synchronization as a command. Both overloads put OAuth credentials and a twoWay
 * flag into a new parameter map and may add an "after" time. They then wrap the map in a Command
 * for CalendarSyncCommand with an organization-scoped URI and return the Promise from
 * CommandExecutor.
 */
package com.n4.framework.dataexchange.calendar;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.dataexchange.oauth.OAuthCredentials;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class Provider {

	/**
	 * twoWay and after are stored as given, so null values become null entries under their keys
	 * rather than missing keys.
	 */
	public static Promise<CommandResult<String, Void>, CommandError> syncCalendar(OAuthCredentials credentials, Boolean twoWay, DateTime after) {
		Map<String, Object> commandParams = new HashMap<>();
		commandParams.put("credentials", credentials);
		commandParams.put("twoWay", twoWay);
		commandParams.put("after", after);
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.dataexchange.calendarProvider.commands.CalendarSyncCommand", PersistenceOperation.OTHER, "calendarProvider/sync", false, commandParams, "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/dataexchange_calendarprovider"));
	}
	/**
	 * Leaves out the "after" key, which is the only difference from the three-argument overload;
	 * the command class, path and URI are identical.
	 */
	public static Promise<CommandResult<String, Void>, CommandError> syncCalendar(OAuthCredentials credentials, Boolean twoWay) {
		Map<String, Object> commandParams = new HashMap<>();
		commandParams.put("credentials", credentials);
		commandParams.put("twoWay", twoWay);
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.dataexchange.calendarProvider.commands.CalendarSyncCommand", PersistenceOperation.OTHER, "calendarProvider/sync", false, commandParams, "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/dataexchange_calendarprovider"));
	}

}
