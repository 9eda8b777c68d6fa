/*
 * Looks up the organization that owns a domain name by sending a command to the domain registry
 * graph, and returns a promise of its result.
 */
package com.n4.framework.domain;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.graph.Organization;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class GlobalRegistry {

	public static Promise<CommandResult<PDORef<Organization>,Void>,CommandError> getOrganizationByDomainName(String domainName) {
		Map<String, Object> params = new HashMap<>();
		params.put("domain", domainName);  
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(),"n4.domain.globalregistry.commands.GetOrganizationByDomainNameCommand", PersistenceOperation.OTHER, "getOrganizationByDomainName", false, params, "n4://graph/domainregistry"));
	}
}
