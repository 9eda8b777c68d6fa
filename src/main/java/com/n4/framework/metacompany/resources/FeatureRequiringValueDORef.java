/*
 * Typed reference to a FeatureRequiringValue, created by that class's getDOReference methods
 * through _getDOReference. The constructors pass straight to IDORef. The depth-taking constructor
 * serves _createClone so that copies keep this class. getDisplayInfo narrows the inherited display
 * info with a cast, which throws if another kind is held.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class FeatureRequiringValueDORef extends IDORef<PersistableDataObject, FeatureRequiringValue> {
	private static final long serialVersionUID = 20170214175659514L;

	public FeatureRequiringValueDORef() {
	}

	public FeatureRequiringValueDORef(FeatureRequiringValue frv, DisplayInfo displayInfoAdd, DisplayInfo displayInfoSet, N4URI uri) {
		super(frv, displayInfoAdd, displayInfoSet, uri);
	}

	protected FeatureRequiringValueDORef(FeatureRequiringValueDORef fdoRef, int depth) {
		super(fdoRef, depth);
	}

	@Override
	public FeatureRequiringValueDisplayInfo getDisplayInfo() {
		return (FeatureRequiringValueDisplayInfo) super.getDisplayInfo();
	}

	@Override
	protected DORef<FeatureRequiringValue> _createClone(int depth) {
		return new FeatureRequiringValueDORef(this, depth);
	}
}
