/*
 * Implemented by the handlers that OfflineCommandDispatcher creates by reflection; each one runs a
 * command locally and reports the outcome through a Promise.
 */
package com.n4.framework.offline.model.command;

import com.n4.framework.async.Promise;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.TransactionCommandResult;
import com.n4.framework.model.internal.CommandObject;

public interface OfflineCommandHandlerAPI {
	public Promise<TransactionCommandResult, CommandError> executeCommand(CommandObject command);
}
