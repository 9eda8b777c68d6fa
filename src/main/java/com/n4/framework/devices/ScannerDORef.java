/*
 * Typed reference to a persisted Scanner, the type that Scanner.getScannerDOReference returns;
 * construction and cloning pass straight to IDORef.
 */
package com.n4.framework.devices;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class ScannerDORef extends IDORef<PersistableDataObject, Scanner> {

	private static final long serialVersionUID = 20170214175652624L;
	
	public ScannerDORef() {
	}
	
	public ScannerDORef(Scanner data, 
			DisplayInfo displayInfo, DisplayInfo overrideDisplayInfo, 
			N4URI n4UrlFolder) {
		super(data, displayInfo, overrideDisplayInfo, n4UrlFolder);
	}
	
	/**
	 * Used by _createClone, so a cloned reference keeps the ScannerDORef type that Scanner's cast
	 * relies on.
	 */
	protected ScannerDORef(ScannerDORef original, int cloneMode) {
		super(original, cloneMode);
	}
	
	@Override
	protected DORef<Scanner> _createClone(int cloneMode) {
		return new ScannerDORef(this, cloneMode);
	}
}
