/*
 * Typed reference to an IncomeTransactionSingleton data object, built on PDORef together with a
 * root-entity URI. Constructors pass straight to the parent. getDisplayInfo narrows the parent's
 * display info by cast. _createClone routes cloning through the protected copy constructor, so
 * every clone stays this subclass.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class IncomeTransactionSingletonDORef extends PDORef<IncomeTransactionSingleton> {
	
	private static final long serialVersionUID = 20190124182526197L;

	public IncomeTransactionSingletonDORef() {
		super();
	}

	public IncomeTransactionSingletonDORef( final IncomeTransactionSingleton dataObject , final DisplayInfo dataobjectDisplayInfo, final N4URI rootEntityURI) {
		super( dataObject, dataobjectDisplayInfo, rootEntityURI);
	}

	protected IncomeTransactionSingletonDORef( final IncomeTransactionSingletonDORef original, int cloneMode) {
		super( original, cloneMode);
	}

	@Override
	public IncomeTransactionSingletonDisplayInfo getDisplayInfo() {
		// Throws ClassCastException if the stored display info is any other DisplayInfo subtype.
		return (IncomeTransactionSingletonDisplayInfo) super.getDisplayInfo();
    }


	@Override
	protected DORef<IncomeTransactionSingleton> _createClone( final int cloneMode) {
		return new IncomeTransactionSingletonDORef( this, cloneMode);
	}

}
