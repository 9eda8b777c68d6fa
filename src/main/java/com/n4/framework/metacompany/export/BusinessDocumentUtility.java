package com.n4.framework.metacompany.export;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.model.query.ScopeTransportBase;

import java.util.HashMap;
import java.util.Map;

/**
 *  Wrapper for business document commands
 */
public class BusinessDocumentUtility {
	
	/**
	 * Exports the data as DATEV-file.
	 *
	 * @param months A list of dates for which the data shall be exported.
	 * @param recipients A list of recipients.
	 */
	public static Promise<CommandResult<PDORef<Document>, Void>, CommandError> exportDATEV(
                        			DataList<Date> months,
                        			DataList<ContactRef> recipients){
		// Keys are the parameter names handed to the command. HashMap accepts null values, so a
		// null argument still produces an entry.
		Map<String, Object> params = new HashMap<String, Object>();
	
		params.put("months", months);
		params.put("recipients", recipients)  ;
		
	
		// Every method here builds a Command with a StaticCommandReceiver,
		// PersistenceOperation.OTHER and false, and differs only in command class, name and
		// params.
		Command command = new Command(new StaticCommandReceiver(),
									  "n4.metacompany.export.commands.ExportDatevCommand",
									  PersistenceOperation.OTHER,
									  "exportDATEV",
									  false,
									  params,
									  "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/export_businessdocuments");
		
		// This generic cast is unchecked because of erasure, so a result of another type fails
		// only where its values are used.
		return (Promise<CommandResult<PDORef<Document>, Void>, CommandError>)CommandExecutor.executeCommand(command);
	}
	
	/**
	 * Exports the data as DATEV-file.
	 *
	 * @param months A list of dates for which the data shall be exported.
	 * @param recipients A list of recipients.
	 * @param startDate The start date of the export.
	 * @param endDate The end date of the export.
	 */
	public static Promise<CommandResult<PDORef<Document>, Void>, CommandError> exportDATEV(
                        			DataList<Date> months,
                        			DataList<ContactRef> recipients,
									Date startDate,
									Date endDate){
		// Same command as the two-argument overload. That overload has no startDate or endDate
		// keys at all, rather than keys holding null.
		Map<String, Object> params = new HashMap<String, Object>();
	
		params.put("months", months);
		params.put("recipients", recipients)  ;
		params.put("startDate", startDate);
		params.put("endDate", endDate);
		
	
		Command command = new Command(new StaticCommandReceiver(),
									  "n4.metacompany.export.commands.ExportDatevCommand",
									  PersistenceOperation.OTHER,
									  "exportDATEV",
									  false,
									  params,
									  "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/export_businessdocuments");
		
		return (Promise<CommandResult<PDORef<Document>, Void>, CommandError>)CommandExecutor.executeCommand(command);
	}
	
	/**
	 * Exports the data as GoBD-DataExport.
	 *
	 * @param timePeriodStart The start of the exported time period.
	 * @param timePeriodEnd The end of the exported time period.
	 * @param recipients A list of recipients.
	 */
	public static Promise<CommandResult<PDORef<Document>, Void>, CommandError> exportGOBD(
                        			Date timePeriodStart,
                        			Date timePeriodEnd,
                        			DataList<ContactRef> recipients){
		Map<String, Object> params = new HashMap<String, Object>();
	
		params.put("timePeriodStart", timePeriodStart);
		params.put("timePeriodEnd", timePeriodEnd);
		params.put("recipients", recipients)  ;
		
	
		// This uses a different command class and name from the DATEV exports, but the same
		// organization target.
		Command command = new Command(new StaticCommandReceiver(),
									  "n4.metacompany.export.commands.ExportGOBDCommand",
									  PersistenceOperation.OTHER,
									  "exportGOBD",
									  false,
									  params,
									  "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/export_businessdocuments");
		
		return (Promise<CommandResult<PDORef<Document>, Void>, CommandError>)CommandExecutor.executeCommand(command);
	}
	
	/**
	 * Generic Scope-Data Export
	 *
	 * @param subject A subject to be applied as file data.
	 * @param targetUri The target URI.
	 * @param scope A scope or scopeTemplate to fetch the exported data.
	 * @param headerFieldNames Field names to be used as header fields.
	 * @param expressions A list of expressions to be evaluated and exported for each data instance.
	 * @param recipients A list of recipients.
	 * @param delimiter The character to be used as delimiter.
	 * @param transformation The transformation to apply.
	 * @param password A password for the exported file.
	 */
	public static Promise<CommandResult<PDORef<Document>, Void>, CommandError> exportScopeData(
                        			String subject,
                        			String targetUri,
                        			ScopeTransportBase scope,
                        			DataList<String> headerFieldNames,
                        			DataList<String> expressions,
                        			DataList<ContactRef> recipients,
                        			String delimiter,
                        			String transformation,
                        			String password){
		// All nine arguments are stored under their own names, including password, which goes into
		// the map as given.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("subject", subject);
		params.put("targetUri", targetUri);
		params.put("scope", scope);
		params.put("headerFieldNames", headerFieldNames);
		params.put("expressions", expressions);
		params.put("recipients", recipients);
		params.put("delimiter", delimiter);
		params.put("transformation", transformation);
		params.put("password", password);
		
	
		Command command = new Command(new StaticCommandReceiver(),
									  "n4.metacompany.export.commands.ExportScopeDataCommand",
									  PersistenceOperation.OTHER,
									  "exportScopeData",
									  false,
									  params,
									  "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/export_businessdocuments");
		
		return (Promise<CommandResult<PDORef<Document>, Void>, CommandError>)CommandExecutor.executeCommand(command);
	}
	
	/**
	 * Generic Scope-Data Export
	 *
	 * @param subject A subject to be applied as file data.
	 * @param targetUri The target URI.
	 * @param scope A scope or scopeTemplate to fetch the exported data.
	 * @param headerFieldNames Field names to be used as header fields.
	 * @param expressions A list of expressions to be evaluated and exported for each data instance.
	 * @param recipients A list of recipients.
	 */
	public static Promise<CommandResult<PDORef<Document>, Void>, CommandError> exportScopeData(
                        			String subject,
                        			String targetUri,
                        			ScopeTransportBase scope,
                        			DataList<String> headerFieldNames,
                        			DataList<String> expressions,
                        			DataList<ContactRef> recipients){
		// This overload leaves delimiter, transformation and password out entirely, so the command
		// receives no such keys instead of null values.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("subject", subject);
		params.put("targetUri", targetUri);
		params.put("scope", scope);
		params.put("headerFieldNames", headerFieldNames);
		params.put("expressions", expressions);
		params.put("recipients", recipients);
		
	
		Command command = new Command(new StaticCommandReceiver(),
									  "n4.metacompany.export.commands.ExportScopeDataCommand",
									  PersistenceOperation.OTHER,
									  "exportScopeData",
									  false,
									  params,
									  "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/export_businessdocuments");
		
		return (Promise<CommandResult<PDORef<Document>, Void>, CommandError>)CommandExecutor.executeCommand(command);
	}

}
