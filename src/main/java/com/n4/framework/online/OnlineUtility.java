/*
 * Wraps the online-status operations as commands and hands each to CommandExecutor, returning its
 * Promise unchanged. Every method builds a fresh parameter map, pairs it with a new
 * StaticCommandReceiver, a fully qualified command type name, PersistenceOperation.OTHER, a method
 * name and a false flag, and targets the organization's online URI. The methods share no state, so
 * they can be called in any order; each one reads the organization context at the moment it is
 * called.
 */
package com.n4.framework.online;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class OnlineUtility {
	public static Promise<CommandResult<Void,Void>, CommandError> subscribeOnlineState(String clientID, String location, DataList<String> onlineUris) {
		Map<String, Object> params = new HashMap<>();
		params.put("clientID", clientID);
		params.put("location", location);
		// Arguments go into the map as given, and a null list is stored as a null value because
		// HashMap accepts nulls.
		params.put("onlineUris", onlineUris);

		// A StaticCommandReceiver takes the place of an instance receiver, so the command type and
		// method name alone identify the work to run.
		final Command cmd = new Command(new StaticCommandReceiver(),
				"n4.online.commands.SubscribeOnlineStatusCommand",
				PersistenceOperation.OTHER,
				"subscribeOnlineState",
				false,
				params,
                "n4://organization:"+ N4Environment.getCurrentOrganizationContext() +"/online");
		return CommandExecutor.executeCommand(cmd);
	}

	public static Promise<CommandResult<Void,Void>, CommandError> unsubscribeOnlineState(String clientID) {
		Map<String, Object> params = new HashMap<>();
		params.put("clientID", clientID);

		final Command cmd = new Command(new StaticCommandReceiver(),
				"n4.online.commands.UnsubscribeOnlineStatusCommand",
				PersistenceOperation.OTHER,
				"unsubscribeOnlineState",
				false,
				params,
                "n4://organization:"+ N4Environment.getCurrentOrganizationContext() +"/online");
		return CommandExecutor.executeCommand(cmd);
	}

	/**
	 * Unlike subscribeOnlineState, this call sends both the online and the offline URI lists under
	 * separate keys.
	 */
	public static Promise<CommandResult<Void,Void>, CommandError> updateOnlineState(String clientID, String location, DataList<String> onlineUris, DataList<String> offlineUris) {
		Map<String, Object> params = new HashMap<>();
		params.put("clientID", clientID);
		params.put("location", location);
		params.put("onlineUris", onlineUris);
		params.put("offlineUris", offlineUris);

		final Command cmd = new Command(new StaticCommandReceiver(),
				"n4.online.commands.UpdateOnlineStatusCommand",
				PersistenceOperation.OTHER,
				"updateOnlineState",
				false,
				params,
                "n4://organization:"+ N4Environment.getCurrentOrganizationContext() +"/online");
		return CommandExecutor.executeCommand(cmd);
	}

	/**
	 * The result value is typed as a list of URIs, one for each of the requested locations.
	 */
	public static Promise<CommandResult<DataList<String>,Void>, CommandError> getOnlineUris(DataList<String> locations) {
		Map<String, Object> params = new HashMap<>();
		params.put("locations", locations);

		final Command cmd = new Command(new StaticCommandReceiver(),
				"n4.online.commands.GetOnlineUrisCommand",
				PersistenceOperation.OTHER,
				"getOnlineUris",
				false,
				params,
                "n4://organization:"+ N4Environment.getCurrentOrganizationContext() +"/online");
		return CommandExecutor.executeCommand(cmd);
	}

	public static Promise<CommandResult<DataList<String>,Void>, CommandError> getAllOnlineUris() {
		// The map is left empty rather than null, so the command is built in the same way as the
		// others but carries no parameters.
		Map<String, Object> params = new HashMap<>();

		final Command cmd = new Command(new StaticCommandReceiver(),
				"n4.online.commands.GetAllOnlineUrisCommand",
				PersistenceOperation.OTHER,
				"getAllOnlineUris",
				false,
				params,
                "n4://organization:"+ N4Environment.getCurrentOrganizationContext() +"/online");
		return CommandExecutor.executeCommand(cmd);
	}
}
