/*
 * Typed reference to a persisted Scale, the type that Scale.getScaleDOReference returns;
 * construction and cloning pass straight to IDORef.
 */
package com.n4.framework.devices;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class ScaleDORef extends IDORef<PersistableDataObject, Scale> {

	private static final long serialVersionUID = 20170214175652621L;
	
	public ScaleDORef() {
	}
	
	public ScaleDORef(Scale data, 
			DisplayInfo displayInfo, DisplayInfo overrideDisplayInfo, 
			N4URI n4UrlFolder) {
		super(data, displayInfo, overrideDisplayInfo, n4UrlFolder);
	}
	
	/**
	 * Used by _createClone, so a cloned reference keeps the ScaleDORef type that Scale's cast
	 * relies on.
	 */
	protected ScaleDORef(ScaleDORef original, int cloneMode) {
		super(original, cloneMode);
	}
	
	@Override
	protected DORef<Scale> _createClone(int cloneMode) {
		return new ScaleDORef(this, cloneMode);
	}
}
