/*
 * Mirrors the expense interface for income: it exposes an income KPI and builds a command that
 * records an IncomeTransaction against this object.
 */
package com.n4.framework.metacompany.common;

import com.n4.framework.metacompany.ledger.IncomeKPI;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public interface HasIncome {
	public IncomeKPI getHasIncomeKPI();
	
	// COMMANDS ////////////////////////////////////////////////////////////////
	
	/**
	 * This command records an incoming transaction to an object.
	 * 
	 * @param transaction the recorded transaction for this income.
	 * 
	 * @return run RecordIncomeCommand on this receiver.
	 */
	default SecondaryBatchQueueCommand<IncomeTransaction, Void> getRecordIncomeCommand(IncomeTransaction transaction) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The transaction sits under "transaction" in params and is also the single apply-command
		// parameter.
		params.put("transaction", transaction);
		// The implementer must be a CommandReceiver, or the cast throws ClassCastException when
		// the command is built.
		SecondaryBatchQueueCommand<IncomeTransaction, Void> cmd = new SecondaryBatchQueueCommand<>(
			(CommandReceiver) this,
			"n4.metacompany.common.commands.RecordIncomeCommand",
			PersistenceOperation.OTHER,
			"recordIncome",
			false,
			params
		);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, transaction)
		});
		// Uses the same "transaction" key as params, so the two strings stay in step.
		cmd.applyCreateParameterToPersistenceCoordinator("transaction");
		return cmd;
	}

}
