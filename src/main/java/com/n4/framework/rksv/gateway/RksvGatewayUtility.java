/*
 * Sends gateway commands as static calls that each return a promise from CommandExecutor. Every
 * method fills a new argument map and builds a non-deferable Command of PersistenceOperation.OTHER
 * aimed at the current organization's rksvgateway_utility path, then executes it. The two getters
 * send an empty map and expect typed results, while the validation and outage reports return no
 * value. No fields are shared, so the calls are independent of one another.
 */
package com.n4.framework.rksv.gateway;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

// Class to wrap access to rksv domain's models for this domain
public class RksvGatewayUtility {

	public static Promise<CommandResult<SEEProvisioningState, Void>, CommandError> getSEEProvisioningState(){
		
		// No arguments are needed, but the Command still gets an empty map rather than null.
		HashMap<String, Object> arguments = new HashMap<String, Object>();
		
		Command command = new Command(
				new StaticCommandReceiver(),
				"n4.rksv.gateway.commands.GetSEEProvisioningState",
				PersistenceOperation.OTHER,
				"getSEEProvisioningState",
				false /* isDeferable */,
				arguments,
				"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/rksvgateway_utility");
		
		
		return CommandExecutor.executeCommand(command);
		
	}
		
	public static Promise<CommandResult<SEECredentials, Void>, CommandError> getSEECredentials() {
		
		HashMap<String, Object> arguments = new HashMap<String, Object>();
		
		Command command = new Command(
				new StaticCommandReceiver(),
				"n4.rksv.gateway.commands.GetSEECredentialsCommand",
				PersistenceOperation.OTHER,
				"getSEECredentials",
				false /* isDeferable */,
				arguments,
				"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/rksvgateway_utility");
		
		return CommandExecutor.executeCommand(command);
		
	}
	
	/**
	 * All three values are passed through unchecked, so null or empty strings reach the command as
	 * they are.
	 */
	public static Promise<CommandResult<Void, Void>, CommandError> validateFinanzOnlineAccount(
		String	participantID,
		String	userID,
		String	pin
	) {
		
		Map<String, Object> arguments = new HashMap<String, Object>();
		arguments.put("participantID", participantID);
		arguments.put("userID", userID);
		arguments.put("pin", pin);
		
		Command command = new Command(
				new StaticCommandReceiver(),
				"n4.rksv.gateway.commands.ValidateFinanzOnlineAccountCommand",
				PersistenceOperation.OTHER,
				"validateFinanzOnlineAccount",
				false /* isDeferable */,
				arguments,
				"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/rksvgateway_utility");
		
		return CommandExecutor.executeCommand(command);
		
	} 
	
	/**
	 * Marks the start of an outage for the given certificate identifiers. reportSEEOutageEnd takes
	 * identifiers plus an end time, so the two calls are linked only by the identifier values
	 * passed to them, not by any state held here.
	 */
	public static Promise<CommandResult<Void, Void>, CommandError> reportSEEOutage(
		CertificateIdentifiers certificateIdentifiers,
		DateTime startDateTime
	) {
		
		Map<String, Object> arguments = new HashMap<String, Object>();
		arguments.put("certificateIdentifiers", certificateIdentifiers);
		arguments.put("startDateTime", startDateTime);
		
		Command command = new Command(
				new StaticCommandReceiver(),
				"n4.rksv.gateway.commands.ReportSEEOutageCommand",
				PersistenceOperation.OTHER,
				"reportSEEOutage",
				false /* isDeferable */,
				arguments,
				"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/rksvgateway_utility");
		
		return CommandExecutor.executeCommand(command);
	} 
	
	/**
	 * Differs from reportSEEOutage only in the command name and in "endDateTime" replacing
	 * "startDateTime".
	 */
	public static Promise<CommandResult<Void, Void>, CommandError> reportSEEOutageEnd(
		CertificateIdentifiers certificateIdentifiers,
		DateTime endDateTime
	) {
		
		Map<String, Object> arguments = new HashMap<String, Object>();
		arguments.put("certificateIdentifiers", certificateIdentifiers); 
		arguments.put("endDateTime", endDateTime);
		
		Command command = new Command(
				new StaticCommandReceiver(),
				"n4.rksv.gateway.commands.ReportSEEOutageEndCommand",
				PersistenceOperation.OTHER,
				"reportSEEOutageEnd",
				false /* isDeferable */,
				arguments,
				"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/rksvgateway_utility");
		return CommandExecutor.executeCommand(command);
	} 

}
