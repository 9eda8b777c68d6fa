/*
 * Requests the marketplace's supplier onboarding endpoints for the current organization by running
 * a single command. The static method builds a Command with an empty payload and passes it to
 * CommandExecutor, returning a Promise that later resolves to a list of SupplierOnboardingInfo or
 * a CommandError.
 */
package com.n4.framework.marketplace.registry.internal.info.onboarding;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class RegistryEndpoints {

    public static Promise<CommandResult<DataList<SupplierOnboardingInfo>,Void>, CommandError> marketplaceOnboardEndpoints() {
        // The command takes no arguments, so this map is left empty.
        Map<String, Object> payload = new HashMap<>();
        return CommandExecutor.executeCommand(
                new Command(
                        new StaticCommandReceiver(),
                        "n4.marketplace.registry.internal.info.onboarding.commands.MarketplaceOnboardEndpointsCommand",
                        PersistenceOperation.OTHER,
                        "marketplaceOnboardEndpoints",
                        false,
                        payload,
                        "n4://organization:"+ N4Environment.getCurrentOrganizationContext()+"/registry_endpoints"
                        )
                );

    }
}
