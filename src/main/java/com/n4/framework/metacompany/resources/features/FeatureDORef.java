/*
 * Typed persistent reference to a Feature; it narrows getDisplayInfo by a cast and overrides
 * cloning so that copies stay FeatureDORef.
 */
package com.n4.framework.metacompany.resources.features;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class FeatureDORef extends PDORef<Feature> {

	private static final long serialVersionUID = 20170214175700611L;

	public FeatureDORef() {
	}

	public FeatureDORef(Feature target, DisplayInfo displayInfo,
			N4URI targetURI) {
		super(target, displayInfo, targetURI);
	}

	protected FeatureDORef(FeatureDORef source, int cloneDepth) {
		super(source, cloneDepth);
	}

	@Override
	public FeatureDisplayInfo getDisplayInfo() {
		return (FeatureDisplayInfo) super.getDisplayInfo();
	}

	@Override
	protected DORef<Feature> _createClone(int cloneDepth) {
		return new FeatureDORef(this, cloneDepth);
	}

}
