/*
 * Wraps one query string in a command and returns the pending result. getReportForQuery stores the
 * query under the key "query", builds a non-deferable Command of PersistenceOperation.OTHER, and
 * hands it to CommandExecutor, whose promise holds either a String result or a CommandError.
 */
package com.n4.framework.reporting;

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

// Class to wrap access to the Reporting domain
public class GraphQLReporting {

	public static Promise<CommandResult<String, Void>, CommandError> getReportForQuery(String query) {
		Map<String, Object> arguments = new HashMap<String, Object>();
		arguments.put("query", query);
		// The target path is built at call time from
		// N4Environment.getCurrentOrganizationContext(), so the same call made under another
		// organization context addresses that organization instead.
		Command command = new Command(
				new StaticCommandReceiver(), 
				"n4.reporting.commands.GetReportForQuery",
				PersistenceOperation.OTHER,
				"getReportForQuery",
				false /* isDeferable */,
				arguments,
				"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/graphql_reporting");
		return CommandExecutor.executeCommand(command);
	} 
}
