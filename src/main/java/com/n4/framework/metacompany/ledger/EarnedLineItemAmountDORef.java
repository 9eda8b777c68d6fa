/*
 * Typed reference to an EarnedLineItemAmount, requested by its getDOReference methods; it adds no
 * state and only fixes the generic target type.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class EarnedLineItemAmountDORef extends IDORef <PersistableDataObject, EarnedLineItemAmount> {
	private static final long serialVersionUID = 20170214175657710L;

	public EarnedLineItemAmountDORef() {
		super();
	}
	
	public EarnedLineItemAmountDORef(EarnedLineItemAmount value, DisplayInfo displayInfo, DisplayInfo secondaryDisplayInfo, N4URI context) {
		super(value, displayInfo, secondaryDisplayInfo, context);
	}

	/**
	 * Copy Constructor
	 * @param original the object to copy
	 * @param cloneMode the clone mode
	 */
	protected EarnedLineItemAmountDORef(EarnedLineItemAmountDORef original, int cloneMode) {
		super(original, cloneMode);
	}

	@Override
	protected DORef<EarnedLineItemAmount> _createClone(int cloneMode) {
		return new EarnedLineItemAmountDORef(this, cloneMode);
	}
}
