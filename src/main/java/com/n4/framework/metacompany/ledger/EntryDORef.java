/*
 * Typed reference to an Entry, requested by Entry's getDOReference methods; it adds no fields and
 * only fixes the generic target type.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class EntryDORef extends IDORef <PersistableDataObject, Entry> {
	private static final long serialVersionUID = 20170214175657722L;

	public EntryDORef() {
		super();
	}
	
	public EntryDORef(Entry value, DisplayInfo displayInfo, DisplayInfo secondaryDisplayInfo, N4URI context) {
		super(value, displayInfo, secondaryDisplayInfo, context);
	}

	/**
	 * Copy Constructor
	 * @param original the object to copy
	 * @param cloneMode the clone mode
	 */
	protected EntryDORef(EntryDORef original, int cloneMode) {
		super(original, cloneMode);
	}

	@Override
	protected DORef<Entry> _createClone(int cloneMode) {
		return new EntryDORef(this, cloneMode);
	}
}
