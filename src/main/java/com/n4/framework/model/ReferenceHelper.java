/*
 * Builds and submits the reference-resolution command: the static helper packs an N4 reference and
 * a persistable-object reference into a named parameter map and hands a Command, aimed at a static
 * receiver, to CommandExecutor, returning the Promise without waiting on it.
 */
package com.n4.framework.model;

import com.n4.framework.async.Promise;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceResponse;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class ReferenceHelper
{

	/* Runs the ResolveN4ReferenceCommand with the supplied N4 reference
	 * and PDORef as parameters.
	 */
	public static Promise <CommandResult<ReferenceResponse, Void>, CommandError> 
	resolveN4Reference(IDORef<? extends PersistableDataObject,Reference> nref, PDORef<? extends PersistableDataObject> ref) {

		// Parameters travel by name, so these two keys are the only inputs the command is given.
		Map<String,Object> parameters = new HashMap<String,Object> ();
		parameters.put("n4Reference", nref);
		parameters.put("ref",ref);
		// The command is named by its class-name string and tagged PersistenceOperation.OTHER;
		// callers get the result or a CommandError later through the Promise.
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.model.command.ResolveN4ReferenceCommand",
				PersistenceOperation.OTHER, "resolveN4Reference", false,
				parameters, "n4://graph/referencehelper"));
	}

}
