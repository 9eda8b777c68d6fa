/*
 * A CommandReceiver for commands not tied to a data object. It cannot report a revision or a
 * target URI. It runs a command by queuing a TransactionRecord and turning the transaction's
 * outcome into a CommandResult promise.
 */
package com.n4.framework.model.internal;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.TransactionCommandResult;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.persistence.TransactionRecord;

public class StaticCommandReceiver<PRIMARY_RESULT, SECONDARY_RESULT> implements CommandReceiver {

	@Override
	public long getRevision() {
		// getNFONPart asks for revisions whenever requiresRevision is set, and for the target URI
		// whenever none was given. With this receiver, either case ends in this exception.
		throw new IllegalArgumentException("Static commands must provide the revision in the standard attributes");
	}
	
	@Override
	public long getMinorRevision() {
		throw new IllegalArgumentException("Static commands must provide the minor revision in the standard attributes");
	}

	@Override
	public N4URI getTargetURI() {
		throw new IllegalArgumentException("Static commands must provide the target uri in the standard attributes");
	}

	@Override
	public <PRIMARY_TYPE, SECONDARY_TYPE> Promise<CommandResult<PRIMARY_TYPE,SECONDARY_TYPE>, CommandError> _applyCommand(final CommandObject cmdObj) {
		final PromiseHolder<CommandResult<PRIMARY_TYPE,SECONDARY_TYPE>, CommandError> holder = new PromiseHolder<>();
		TransactionRecord transaction = new TransactionRecord(cmdObj, getClass(), null, N4Environment.getCurrentUserContext(), N4Environment.getCurrentOrganizationContext());
		// The promise returned below is handed out before the transaction completes; the handlers
		// settle it later.
		transaction.enqueue().then(
			new Promise.SuccessHandler<TransactionCommandResult>() {
				@Override
				public Object success(TransactionCommandResult result) {
					// Results are stored on the command before the promise resolves, so code
					// reacting to resolution can read them from cmdObj.
					cmdObj.setResults(result.getValue(), result.getSecondaryValue());
					PersistenceCoordinator.handleInvalidatedObjects(result.getInvalidated(), cmdObj);
					// Unchecked cast: a mismatched type argument surfaces as ClassCastException
					// where the caller uses the value.
					PRIMARY_TYPE preResult = (PRIMARY_TYPE)result.getValue();
					if(preResult instanceof PersistableDataObject)
						PersistenceCoordinator.refreshFromRead((PersistableDataObject)preResult);
					SECONDARY_TYPE secResult = (SECONDARY_TYPE)result.getSecondaryValue();
					CommandResult<PRIMARY_TYPE, SECONDARY_TYPE> fResult = new CommandResult<>(preResult, secResult, result.transaction.getServerPerformanceInfo());
					holder.resolve(fResult);
					return null;
				}
			}, new Promise.FailureHandler<CommandError>() {
				@Override
				public Object failure(CommandError err) {
					// The transaction's error is passed through unchanged.
					holder.reject(err);
					return null;
				}
			}
		);
		return holder.promise;
	}
}
