/*
 * Typed reference to a PaymentItem. It passes construction straight to IDORef, exposes its display
 * info as a PaymentItemDisplayInfo and clones itself as the same class.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class PaymentItemDORef extends IDORef<PersistableDataObject,PaymentItem> {

	private static final long serialVersionUID = 20170214175658228L;
	
	public PaymentItemDORef() {
		super();
	}
	
	public PaymentItemDORef(
		PaymentItem embeddedObject,
		DisplayInfo embeddedDisplayInfo,
		DisplayInfo displayInfo,
		N4URI n4cURL) {
			
		super(embeddedObject, embeddedDisplayInfo, displayInfo, n4cURL);
	}
	
	protected PaymentItemDORef(PaymentItemDORef src, int nCopyMode) {
		super(src, nCopyMode);
	}

	/**
	 * Casts the inherited display info, so a reference holding any other DisplayInfo type fails
	 * here with ClassCastException.
	 */
	@Override
	public PaymentItemDisplayInfo getDisplayInfo() {
		return (PaymentItemDisplayInfo) super.getDisplayInfo();
	}

	@Override
	protected DORef<PaymentItem> _createClone(int nCopyMode) {
		return new PaymentItemDORef(this, nCopyMode);
	}
}
