package com.n4.framework.offline.metacompany.util;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.util.IdentifierType;
import com.n4.framework.metacompany.util.TypedIdentifier;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.TransactionCommandResult;
import com.n4.framework.model.internal.CommandObject;
import com.n4.framework.offline.model.command.OfflineCommandDispatcher;
import com.n4.framework.offline.model.command.OfflineCommandHandlerAPI;

/**
 * IDGeneratorCommandHandler creates fake ID's for offline devices.
 */
public class IDGeneratorCommandHandler implements OfflineCommandHandlerAPI {

    @Override
    public Promise<TransactionCommandResult, CommandError> executeCommand(CommandObject commandObject) {
        if ("createIDs".equals(commandObject.standardCommandAttributes.getEndpoint())) {
            return executeCreateIDs(commandObject);
        }
        return OfflineCommandDispatcher.getNotAllowedErrorPromise();
    }

    /**
     * Generate the IDs based on the provided types and return a promise.
     *
     * @param commandObject - the CommandObject used to set up the command for which the payload is generated.
     * @return - The CommandResult promise.
     */
    private static Promise<TransactionCommandResult, CommandError> executeCreateIDs(CommandObject commandObject) {
        // Produces one ID per entry of the "types" list, in the same order; an empty list gives an
        // empty result. The suffix is a random whole number from 0 to 2147483647, for example
        // FAKE-1048576.
        DataList<TypedIdentifier> ids = ((DataList<IdentifierType>) commandObject.payloadParameters.get("types")).stream()
                .map((IdentifierType t) -> new TypedIdentifier("FAKE-" + (long)(Math.random() * 2147483648.0), t))
                .collect(DataList.toDataList());
        return Promise.success(OfflineCommandDispatcher.toTransactionCommandResult(ids));
    }
}
