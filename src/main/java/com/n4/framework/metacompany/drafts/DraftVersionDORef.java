/*
 * Typed reference to a DraftVersion. Every constructor passes straight to the IDORef base.
 * getDisplayInfo narrows the base display info to DraftVersionDisplayInfo, and _createClone lets
 * the base cloning code build instances of this subclass through the protected copy constructor.
 */
package com.n4.framework.metacompany.drafts;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Typed representation of an object reference
 */
public class DraftVersionDORef extends IDORef<PersistableDataObject, DraftVersion> {
	
	private static final long serialVersionUID = 20170214175655254L;

	public DraftVersionDORef() {
		super();
	}
 
	public DraftVersionDORef(DraftVersion target, DisplayInfo displayInfo, DisplayInfo localDisplayInfo, N4URI objectID) {
		super(target, displayInfo, localDisplayInfo, objectID);
	}
	
	protected DraftVersionDORef(DraftVersionDORef src, int cloneMode) {
		super(src, cloneMode);
	}
	
	/**
	 * @return Redeclared return type for covariance
	 */
	@Override
	public DraftVersionDisplayInfo getDisplayInfo() {
		// The cast throws ClassCastException if the stored display info is some other DisplayInfo
		// subclass; a null value passes through unchanged.
		return (DraftVersionDisplayInfo) super.getDisplayInfo();
	}

	@Override
	protected DORef<DraftVersion> _createClone(int cloneMode) {
    	return new DraftVersionDORef(this, cloneMode);
    }
}
