/*
 * Lets an object expose an expenses KPI and build a command that records an ExpenseTransaction
 * against it.
 */
package com.n4.framework.metacompany.common;

import com.n4.framework.metacompany.ledger.ExpenseTransaction;
import com.n4.framework.metacompany.ledger.ExpensesKPI;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public interface HasExpenses {
	public ExpensesKPI getHasExpensesKPI();
	
	// COMMANDS ////////////////////////////////////////////////////////////////
	
	/**
	 * This command records an expense made by or to an object.
	 * 
	 * @param transaction the recorded transaction for this expense.
	 * 
	 * @return run RecordExpensesCommand on this receiver.
	 */
	default SecondaryBatchQueueCommand<ExpenseTransaction, Void> getRecordExpensesCommand(ExpenseTransaction transaction) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The transaction is kept under "transaction" in params and is also passed as the
		// apply-command parameter.
		params.put("transaction", transaction);
		// Typed with ExpenseTransaction as its first argument, unlike the Void commands in sibling
		// interfaces.
		SecondaryBatchQueueCommand<ExpenseTransaction, Void> cmd = new SecondaryBatchQueueCommand<>(
			(CommandReceiver) this,
			"n4.metacompany.common.commands.RecordExpensesCommand",
			PersistenceOperation.OTHER,
			"recordExpense",
			false,
			params
		);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, transaction)
		});
		// Names the same "transaction" key put into params above, so that key and this string have
		// to be renamed together.
		cmd.applyCreateParameterToPersistenceCoordinator("transaction");
		return cmd;
	}

}
