/*
 * Typed reference to a DraftObject that narrows PDORef's display info and clones to the draft
 * types. DraftObject's getDOReference and getDraftObjectDOReference pass this class to
 * _getDOReference.
 */
package com.n4.framework.metacompany.drafts;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class DraftObjectDORef extends PDORef<DraftObject> {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 20170214175655248L;

	public DraftObjectDORef() {
		super();
	}

	public DraftObjectDORef(DraftObject draftObject, DisplayInfo displayInfo, N4URI location) {
		super(draftObject, displayInfo, location);
	}

	protected DraftObjectDORef(DraftObjectDORef source, int cloneType) {
		super(source, cloneType);
	}

	@Override
	public DraftObjectDisplayInfo getDisplayInfo() {
		// A null display info passes through; one of any other type throws ClassCastException
		// here.
		return (DraftObjectDisplayInfo) super.getDisplayInfo();
	}

	@Override
	protected DORef<DraftObject> _createClone(int cloneType) {
		// Building this subclass keeps copies castable to DraftObjectDORef.
		return new DraftObjectDORef(this, cloneType);
	}

}
