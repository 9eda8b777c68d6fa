/*
 * Typed persistent reference to an ExpenseTransactionSingleton, passing the object, its primary
 * display info and target URI to the PDORef superclass.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

@SuppressWarnings("unused")
public class ExpenseTransactionSingletonDORef extends PDORef<ExpenseTransactionSingleton> {


	private static final long serialVersionUID = 20170214175657864L;

	/**
	 * Default Constructor
	 */
	public ExpenseTransactionSingletonDORef() {
	}

	/**
	 * Main Constructor
	 */
	public ExpenseTransactionSingletonDORef(ExpenseTransactionSingleton expenseTransactionSingleton, DisplayInfo primaryDisplayInfo, N4URI targetURI) {
		super(expenseTransactionSingleton, primaryDisplayInfo, targetURI);
	}

	/**
	 * Copy Constructor
	 */
	protected ExpenseTransactionSingletonDORef(ExpenseTransactionSingletonDORef source, int cloneMode) {
		super(source, cloneMode);
	}

	@Override
	protected DORef<ExpenseTransactionSingleton> _createClone(int cloneMode) {
		// Cloning returns this subclass, so a cloned reference keeps its concrete type and the
		// clone mode reaches the copy constructor.
		return new ExpenseTransactionSingletonDORef(this, cloneMode);
	}
}
