/*
 * Typed reference to a LateCashDrawingInformation inside a persistable root entity. It carries
 * display info for both the object and the root, plus the root's URI. Constructors pass straight
 * through to IDORef, and _createClone uses the protected copy constructor so clones keep this
 * subclass. getDisplayInfo is not narrowed here.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class LateCashDrawingInformationDORef extends IDORef<PersistableDataObject, LateCashDrawingInformation> {

	private static final long serialVersionUID = 20190905171323155L;

	public LateCashDrawingInformationDORef() {
		super();
	}

	public LateCashDrawingInformationDORef( final LateCashDrawingInformation dataObject, final DisplayInfo dataobjectDisplayInfo,
			final DisplayInfo rootEntityDisplayInfo,
			final N4URI rootEntityURI) {
		super( dataObject, dataobjectDisplayInfo, rootEntityDisplayInfo, rootEntityURI);
	}

	protected LateCashDrawingInformationDORef( final LateCashDrawingInformationDORef original, int cloneMode) {
		super( original, cloneMode);
	}

	@Override
	protected DORef<LateCashDrawingInformation> _createClone( final int cloneMode) {
		return new LateCashDrawingInformationDORef( this, cloneMode);
	}
}
