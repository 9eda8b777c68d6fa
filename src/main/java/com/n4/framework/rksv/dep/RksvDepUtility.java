/*
 * Builds and sends commands that store and read records, one static method per command. Each
 * method puts its parameters into a fresh argument map and wraps them in a non-deferable Command
 * aimed at the current organization's rksvdep_utility path. It then returns the promise from
 * CommandExecutor without waiting on it. No state is kept between calls, so the methods can be
 * called in any order.
 */
package com.n4.framework.rksv.dep;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.ObjectRange;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

// Class to wrap access to RKSV Domain models for this domain
public class RksvDepUtility {

	/**
	 * Sends the whole records list under the single key "records". The result type is Void, so the
	 * promise reports only success or a CommandError.
	 */
	public static Promise <CommandResult<Void, Void>, CommandError> storeRecords(
		DataList<String> records
	) {
		
		Map<String, Object> arguments = new HashMap<String, Object>();
		arguments.put("records", records);
		
		Command command = new Command(
				new StaticCommandReceiver(), 
				"n4.rksv.dep.StoreRecordsCommand",
				PersistenceOperation.OTHER,
				"storeRecords",
				false /* isDeferable */,
				arguments,
				"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/rksvdep_utility");
		
		return CommandExecutor.executeCommand(command);
		
	} 
	
	/**
	 * Both arguments go into the map as given, null included, since HashMap accepts null values.
	 */
	public static Promise <CommandResult<Object, Void>, CommandError> queryRecords(
		String cashRegisterID,
		ObjectRange<DateTime> recordDateTimeRange
	) {
		
		Map<String, Object> arguments = new HashMap<String, Object>();
		arguments.put("cashRegisterID", cashRegisterID);
		arguments.put("recordDateTimeRange", recordDateTimeRange);
		
		Command command = new Command(
				new StaticCommandReceiver(), 
				"n4.rksv.dep.QueryRecordsCommand",
				PersistenceOperation.OTHER,
				"queryRecords",
				false /* isDeferable */,
				arguments,
				"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/rksvdep_utility");
		
		return CommandExecutor.executeCommand(command);
		
	} 

	/**
	 * Uses the same QueryRecordsCommand as the ranged overload, but the map holds only
	 * "cashRegisterID". The command therefore receives no "recordDateTimeRange" entry at all,
	 * rather than a null one.
	 */
	public static Promise <CommandResult<Object, Void>, CommandError> queryRecords(
			String cashRegisterID
		) {
			
			Map<String, Object> arguments = new HashMap<String, Object>();
			arguments.put("cashRegisterID", cashRegisterID);

			Command command = new Command(
					new StaticCommandReceiver(), 
					"n4.rksv.dep.QueryRecordsCommand",
					PersistenceOperation.OTHER,
					"queryRecords",
					false /* isDeferable */,
					arguments,
					"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/rksvdep_utility");

			return CommandExecutor.executeCommand(command);
			
		} 
	
	/**
	 * Looks up one record by cash register and record number. Its command name carries a
	 * "commands" segment that the store and query command names lack.
	 */
	public static Promise <CommandResult<String, Void>, CommandError> getRecord(
		String cashRegisterID, 
		String recordNumber
	) {
		
		Map<String, Object> arguments = new HashMap<String, Object>();
		arguments.put("cashRegisterID", cashRegisterID);
		arguments.put("recordNumber", recordNumber);
		
		Command command = new Command(
				new StaticCommandReceiver(), 
				"n4.rksv.dep.commands.GetRecordCommand",
				PersistenceOperation.OTHER,
				"getRecord",
				false /* isDeferable */,
				arguments,
				"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/rksvdep_utility");
		
		return CommandExecutor.executeCommand(command);
		
	} 

}
