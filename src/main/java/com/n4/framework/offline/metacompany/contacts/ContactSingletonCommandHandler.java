package com.n4.framework.offline.metacompany.contacts;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.ContactSingleton;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.TransactionCommandResult;
import com.n4.framework.model.internal.CommandObject;
import com.n4.framework.offline.model.command.OfflineCommandDispatcher;
import com.n4.framework.offline.model.command.OfflineCommandHandlerAPI;

/**
 * The ContactSingletonCommandHandler is responsible for generating offline contact command results.
 */
public class ContactSingletonCommandHandler implements OfflineCommandHandlerAPI {

    @Override
    public Promise<TransactionCommandResult, CommandError> executeCommand(CommandObject command) {
        // Only the getSingleton endpoint is served offline; every other endpoint gets the
        // dispatcher's not-allowed error promise.
        if ("getSingleton".equals(command.standardCommandAttributes.getEndpoint())) {
            return executeGetSingleton(command);
        }
        return OfflineCommandDispatcher.getNotAllowedErrorPromise();
    }

    /**
     * Generates an empty ContactSingleton.
     *
     * @param commandObject - the command for which the result will be generated.
     * @return - The CommandResult promise.
     */
    private static Promise<TransactionCommandResult, CommandError> executeGetSingleton(CommandObject commandObject) {
        // Always succeeds with a freshly constructed ContactSingleton; nothing from the command is
        // read.
        return Promise.success(OfflineCommandDispatcher.toTransactionCommandResult(new ContactSingleton()));
    }

}
