/*
 * Answers price rule commands offline. Only the order evaluation endpoint is served, and it
 * returns an empty result. Every other endpoint gets the dispatcher's not-allowed error promise.
 */
package com.n4.framework.offline.metacompany.pricerules;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.pricerules.OrderEvaluationResult;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.TransactionCommandResult;
import com.n4.framework.model.internal.CommandObject;
import com.n4.framework.offline.model.command.OfflineCommandDispatcher;
import com.n4.framework.offline.model.command.OfflineCommandHandlerAPI;

/**
 * PriceRuleEngineCommandHandler handles offline price rule commands.
 */
public class PriceRuleEngineCommandHandler implements OfflineCommandHandlerAPI {

    @Override
    public Promise<TransactionCommandResult, CommandError> executeCommand(CommandObject commandObject) {
        // An exact, case-sensitive match on the full endpoint path. Any other spelling falls
        // through to the not-allowed error.
        if ("pricerules/evaluateOrder".equals(commandObject.standardCommandAttributes.getEndpoint())) {
            return executeEvaluateOrder(commandObject);
        }
        return OfflineCommandDispatcher.getNotAllowedErrorPromise();
    }

    /**
     * Returns an empty OrderEvaluationResult instance.
     *
     * @param commandObject - the command for which the result will be generated.
     * @return - The CommandResult promise.
     */
    private static Promise<TransactionCommandResult, CommandError> executeEvaluateOrder(CommandObject commandObject) {
        // The result is freshly constructed, and the command's payload parameters are not read.
        OrderEvaluationResult result = new OrderEvaluationResult();
        // Wrapped in an already successful promise, so callers get the empty evaluation without
        // waiting.
        return Promise.success(OfflineCommandDispatcher.toTransactionCommandResult(result));
    }
}
