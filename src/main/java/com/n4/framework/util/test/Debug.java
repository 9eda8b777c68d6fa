/*
 * Test helper that builds a static-receiver command named n4.util.test.RemoveOrganizationCommand
 * for one organization and runs it through CommandExecutor, handing back the promise of its
 * result.
 */
package com.n4.framework.util.test;

import com.n4.framework.async.Promise;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class Debug {

    public static Promise<CommandResult<Void, Void>, CommandError> removeOrganization(String organizationId) {
        Map<String, Object> commandVars = new HashMap<>();
        // The organization id travels in the command variables under the key organizationID,
        // spelled with a capital ID.
        commandVars.put("organizationID", organizationId);
		Command command = new Command(new StaticCommandReceiver(),
				"n4.util.test.RemoveOrganizationCommand", PersistenceOperation.OTHER, "removeOrganization", false,
				commandVars, "n4://graph/test_debug");
		return CommandExecutor.executeCommand(command);
    }
}
