/*
 * Wraps the address book import as a command. Each overload packs its arguments into a parameter
 * map and hands a Command to CommandExecutor, returning the Promise it yields. Both overloads use
 * the same command class, path and organization-scoped URI, and differ only in whether a "limit"
 * key is sent.
 */
package com.n4.framework.dataexchange.addressbook;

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

public class Provider {

	/**
	 * The limit is put under "limit" even when it is null, so the map then holds that key with a
	 * null value rather than lacking it.
	 */
	public static Promise<CommandResult<String, Void>, CommandError> immportAddressbook(String accountId, Long limit) {
		Map<String, Object> commandParams = new HashMap<>();
		commandParams.put("accountID", accountId);
		commandParams.put("limit", limit);
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.dataexchange.addressbookProvider.commands.AddressbookImportCommand", PersistenceOperation.OTHER, "addressbookProvider/import", false, commandParams, "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/dataexchange_addressbookprovider"));
	}
	/**
	 * Sends only "accountID", so this map has no "limit" key at all.
	 */
	public static Promise<CommandResult<String, Void>, CommandError> immportAddressbook(String accountId) {
		Map<String, Object> commandParams = new HashMap<>();
		commandParams.put("accountID", accountId);
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.dataexchange.addressbookProvider.commands.AddressbookImportCommand", PersistenceOperation.OTHER, "addressbookProvider/import", false, commandParams, "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/dataexchange_addressbookprovider"));
	}


}
