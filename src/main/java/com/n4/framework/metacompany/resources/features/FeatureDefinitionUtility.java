/*
 * Builds and runs a static command that asks for the feature definitions of one category and
 * returns the pending result as a Promise. The request carries only the category reference, and
 * its target URI is formed from the organization context that is current at call time.
 */
package com.n4.framework.metacompany.resources.features;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class FeatureDefinitionUtility {

	/**
	 * The category reference goes into the command data under "category", and the command is run
	 * through CommandExecutor with a StaticCommandReceiver, so no object instance is the receiver.
	 */
	public static Promise<CommandResult<GetFeatureDefinitionsForCategoryResult,Void>, CommandError> getFeatureDefinitionsForCategory(PDORef<? extends AbstractCategory> category) {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("category", category);
		return CommandExecutor.executeCommand(
				new Command(
						new StaticCommandReceiver(), 
						"n4.metacompany.resources.commands.GetFeatureDefinitionsForCategoryCommand",  
						PersistenceOperation.OTHER, 
						"getFeatureDefinitionsForCategory",
						false,
						data,
						"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/resources_featuredefinitionutility")); 
	}
}
