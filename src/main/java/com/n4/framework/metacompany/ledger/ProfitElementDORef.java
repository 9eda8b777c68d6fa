/*
 * Typed reference to a ProfitElement, built on PDORef. Each constructor hands its arguments
 * unchanged to the superclass, and cloning goes through _createClone, so a copy keeps this
 * subclass rather than becoming a plain PDORef.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * DORef for the metacompany profit element
 * 
 * @nfon.ctx.search.terms
 */
public class ProfitElementDORef extends PDORef<com.n4.framework.metacompany.ledger.ProfitElement> {

	/**
	 * Serializable version identifier.
	 */
	private static final long serialVersionUID = 20170214175658337L;

	public ProfitElementDORef() {
		super();
	}
	
	/**
	 * The element, its display info and its original URI all go to PDORef as given; this class
	 * adds no state of its own.
	 */
	public ProfitElementDORef(final ProfitElement obj, final DisplayInfo displayInfo, final N4URI originalURI) {
		super(obj, displayInfo, originalURI);
	}

	/* (non-Javadoc)
	 * @see com.n4.framework.model.DORef#_createClone(int)
	 */
	@Override
	protected DORef<ProfitElement> _createClone(final int cloneMode) {
		return new ProfitElementDORef(this, cloneMode);
	}
	protected ProfitElementDORef(final ProfitElementDORef original, final int cloneMode) {
		super(original, cloneMode);
	}


}
