/*
 * Typed reference to an ExpensedLineItemAmount whose parent may be any persistable object,
 * carrying primary and secondary display info and a target URI through IDORef.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

@SuppressWarnings("unused")
public class ExpensedLineItemAmountDORef extends IDORef<PersistableDataObject, ExpensedLineItemAmount> {


	private static final long serialVersionUID = 20170214175657867L;

	/**
	 * Default Constructor
	 */
	public ExpensedLineItemAmountDORef() {
	}

	/**
	 * Main Constructor
	 */
	public ExpensedLineItemAmountDORef(ExpensedLineItemAmount expensedLineItemAmount, DisplayInfo primaryDisplayInfo, DisplayInfo secondaryDisplayInfo, N4URI targetURI) {
		super(expensedLineItemAmount, primaryDisplayInfo, secondaryDisplayInfo, targetURI);
	}

	/**
	 * Copy Constructor
	 */
	protected ExpensedLineItemAmountDORef(ExpensedLineItemAmountDORef source, int cloneMode) {
		super(source, cloneMode);
	}

	@Override
	protected DORef<ExpensedLineItemAmount> _createClone(int cloneMode) {
		// Cloning returns this subclass so the copy keeps its concrete type and receives the clone
		// mode.
		return new ExpensedLineItemAmountDORef(this, cloneMode);
	}
}
