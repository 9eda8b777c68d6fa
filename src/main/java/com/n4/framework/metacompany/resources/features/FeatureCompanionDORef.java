/*
 * Typed persistent reference to a FeatureCompanion, which narrows the display info and keeps the
 * concrete type on clone. FeatureCompanion.getDOReference creates it through _getDOReference.
 */
package com.n4.framework.metacompany.resources.features;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class FeatureCompanionDORef extends PDORef<FeatureCompanion> {

	private static final long serialVersionUID = 20170214175700614L;

	public FeatureCompanionDORef() {
	}

	public FeatureCompanionDORef(FeatureCompanion target,
			DisplayInfo displayInfo, N4URI targetURI) {
		super(target, displayInfo, targetURI);
	}

	protected FeatureCompanionDORef(FeatureCompanionDORef source, int cloneDepth) {
		super(source, cloneDepth);
	}

	/**
	 * The cast assumes that the stored display info is a FeatureCompanionDisplayInfo and fails
	 * with ClassCastException otherwise.
	 */
	@Override
	public FeatureCompanionDisplayInfo getDisplayInfo() {
		return (FeatureCompanionDisplayInfo) super.getDisplayInfo();
	}

	@Override
	protected DORef<FeatureCompanion> _createClone(int cloneDepth) {
		return new FeatureCompanionDORef(this, cloneDepth);
	}

}
