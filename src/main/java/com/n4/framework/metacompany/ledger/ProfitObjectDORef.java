/*
 * Typed reference to a ProfitObject, built on PDORef in the same pattern as the other ledger
 * references. Construction defers entirely to the superclass, and _createClone keeps clones typed
 * as ProfitObjectDORef.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * DORef for the metacompany profit object
 * 
 * @nfon.ctx.search.terms
 */
public class ProfitObjectDORef extends PDORef<com.n4.framework.metacompany.ledger.ProfitObject> {

	/**
	 * Serializable version identifier.
	 */
	private static final long serialVersionUID = 20170214175658340L;

	public ProfitObjectDORef() {
		super();
	}
	
	public ProfitObjectDORef(final ProfitObject obj, final DisplayInfo displayInfo, final N4URI originalURI) {
		super(obj, displayInfo, originalURI);
	}

	/* (non-Javadoc)
	 * @see com.n4.framework.model.DORef#_createClone(int)
	 */
	@Override
	protected DORef<ProfitObject> _createClone(final int cloneMode) {
		// Routes cloning through the protected copy constructor below, so the cloneMode reaches
		// PDORef's own copy logic unchanged.
		return new ProfitObjectDORef(this, cloneMode);
	}
	protected ProfitObjectDORef(final ProfitObjectDORef original, final int cloneMode) {
		super(original, cloneMode);
	}


}
