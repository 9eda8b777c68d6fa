/*
 * Typed reference to a LinkedReferencedTransaction inside a persistable root entity. It carries
 * display info for both the object and the root, plus the root's URI. Constructors pass straight
 * through to IDORef. getDisplayInfo narrows the parent's value to
 * LinkedReferencedTransactionDisplayInfo. _createClone uses the protected copy constructor so
 * clones keep this subclass.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class LinkedReferencedTransactionDORef extends IDORef<PersistableDataObject, LinkedReferencedTransaction> {

	private static final long serialVersionUID = 20170214175658071L;

	public LinkedReferencedTransactionDORef() {
		super();
	}

	public LinkedReferencedTransactionDORef( final LinkedReferencedTransaction dataObject, final DisplayInfo dataobjectDisplayInfo,
			final DisplayInfo rootEntityDisplayInfo,
			final N4URI rootEntityURI) {
		super( dataObject, dataobjectDisplayInfo, rootEntityDisplayInfo, rootEntityURI);
	}

	protected LinkedReferencedTransactionDORef( final LinkedReferencedTransactionDORef original, int cloneMode) {
		super( original, cloneMode);
	}

	@Override
	public LinkedReferencedTransactionDisplayInfo getDisplayInfo() {
		// Throws ClassCastException if the stored display info is any other DisplayInfo subtype.
		return (LinkedReferencedTransactionDisplayInfo) super.getDisplayInfo();
	}

	@Override
	protected DORef<LinkedReferencedTransaction> _createClone( final int cloneMode) {
		return new LinkedReferencedTransactionDORef( this, cloneMode);
	}
}
