/*
 * Requests a localized document template by sending a GetLocalizedTemplateCommand through
 * CommandExecutor and returning its Promise without waiting for the result. Both overloads build a
 * property map, wrap it in a Command aimed at the documentTemplate resource of the current
 * organization context and hand it to the executor. They differ only in which keys go into the
 * map.
 */
package com.n4.framework.metacompany.documents;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.documents.commands.DocumentTemplateResponse;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class DocumentTemplateUtility {

	/**
	 * Get a localized document template in a certain language.
	 * 
	 * @return Promise of the command result
	 */
	public static Promise<CommandResult<DocumentTemplateResponse, Void>, CommandError> getLocalizedTemplate (
		N4BusinessDocumentClassType type, String language, Country country,
		String targetPlatform, Long helperVersion, String version, PDORef<ServiceLocation> serviceLocation,
		Boolean useExternalLogoUri, PDORef<Document> alternateLogo, String customTemplateIdentifier) {
		// Every key is put even when its argument is null, because HashMap accepts null values;
		// the short overload instead leaves the eight optional keys out of the map entirely.
		Map<String, Object> properties = new HashMap<String, Object> ();
		properties.put ("type", type);
		properties.put ("language", language);
		properties.put ("country", country);
		properties.put ("targetPlatform", targetPlatform);
		properties.put ("helperVersion", helperVersion);
		properties.put ("version", version);
		properties.put ("serviceLocation", serviceLocation);
		properties.put ("useExternalLogoUri", useExternalLogoUri);
		properties.put ("alternateLogo", alternateLogo);
		properties.put ("customTemplateIdentifier", customTemplateIdentifier);
		Command command =
			new Command (
				new StaticCommandReceiver (),
				"n4.metacompany.documents.commands.GetLocalizedTemplateCommand",
				PersistenceOperation.OTHER, "documents/getLocalizedTemplate", false, properties,
				"n4://organization:" + N4Environment.getCurrentOrganizationContext () + "/documentTemplate");

		// The executor's Promise is returned as is, and no waiting or error handling happens here.
		return CommandExecutor.executeCommand (command);
	}
	
	/**
	 * Get a localized document template in a certain language.
	 * 
	 * @return Promise of the command result
	 */
	public static Promise<CommandResult<DocumentTemplateResponse, Void>, CommandError> getLocalizedTemplate (
		N4BusinessDocumentClassType type, String language) {
		// Only type and language are set, so the other properties are absent from the map rather
		// than mapped to null.
		Map<String, Object> properties = new HashMap<String, Object> ();
		properties.put ("type", type);
		properties.put ("language", language);
		Command command =
			new Command (
				new StaticCommandReceiver (),
				"n4.metacompany.documents.commands.GetLocalizedTemplateCommand",
				PersistenceOperation.OTHER, "documents/getLocalizedTemplate", false, properties,
				"n4://organization:" + N4Environment.getCurrentOrganizationContext () + "/documentTemplate");

		return CommandExecutor.executeCommand (command);
	}
}
