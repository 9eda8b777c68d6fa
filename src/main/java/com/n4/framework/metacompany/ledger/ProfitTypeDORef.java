/*
 * Typed reference to a ProfitType that does not load its target. fetch returns a failed Promise
 * instead of resolving the object, and getDisplayInfo narrows the inherited display info to
 * ProfitTypeDisplayInfo. Construction and cloning defer to PDORef.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * DORef for profit types
 * 
 * @nfon.ctx.search.terms
 */
public class ProfitTypeDORef extends PDORef<com.n4.framework.metacompany.ledger.ProfitType> {

	/**
	 * Serializable version identifier.
	 */
	private static final long serialVersionUID = 20170214175658380L;

	public ProfitTypeDORef() {
		super();
	}
	
	public ProfitTypeDORef(final ProfitType obj, final DisplayInfo displayInfo, final N4URI originalURI) {
		super(obj, displayInfo, originalURI);
	}

	/**
	 * Always fails, as there is no read access to this PDO.
	 */
	@Override
	public Promise<ProfitType, ?> fetch() {
		return Promise.failure("PDO has no read access");
	}

	/**
	 * The cast throws ClassCastException if the display info held by PDORef is not a
	 * ProfitTypeDisplayInfo, so whatever sets it on this reference must supply that type.
	 */
	@Override
	public ProfitTypeDisplayInfo getDisplayInfo() {
		return (ProfitTypeDisplayInfo)super.getDisplayInfo();
	}

	/* (non-Javadoc)
	 * @see com.n4.framework.model.DORef#_createClone(int)
	 */
	@Override
	protected DORef<ProfitType> _createClone(final int cloneMode) {
		return new ProfitTypeDORef(this, cloneMode);
	}
	protected ProfitTypeDORef(final ProfitTypeDORef original, final int cloneMode) {
		super(original, cloneMode);
	}


}
