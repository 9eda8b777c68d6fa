/*
 * Typed persistent reference to a UnionRegion, the class UnionRegion passes to _getDOReference.
 * Cloning goes through the protected copy constructor, and getDisplayInfo narrows the base display
 * info to UnionRegionDisplayInfo, throwing ClassCastException if another kind is held.
 */
package com.n4.framework.metacompany.regions;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class UnionRegionDORef extends PDORef<UnionRegion> {

	private static final long serialVersionUID = 20190305123122674L;

	public UnionRegionDORef() {
		super();
	}

	public UnionRegionDORef(UnionRegion obj, DisplayInfo displayInfo, N4URI uri) {
		super(obj, displayInfo, uri);
	}

	protected UnionRegionDORef(UnionRegionDORef object, int cloneDepth) {
		super(object, cloneDepth);
	}

	@Override
	public UnionRegionDisplayInfo getDisplayInfo() {
		return (UnionRegionDisplayInfo) super.getDisplayInfo();
	}

	@Override
	protected DORef<UnionRegion> _createClone(int cloneDepth) {
		return new UnionRegionDORef(this, cloneDepth);
	}
}
