/*
 * Typed persistent reference to a RadiusRegion, the class RadiusRegion passes to _getDOReference.
 * Cloning goes through the protected copy constructor, and getDisplayInfo narrows the base display
 * info to RadiusRegionDisplayInfo, throwing ClassCastException if another kind is held.
 */
package com.n4.framework.metacompany.regions;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class RadiusRegionDORef extends PDORef<RadiusRegion> {

	private static final long serialVersionUID = 20190305123122670L;

	public RadiusRegionDORef() {
		super();
	}

	public RadiusRegionDORef(RadiusRegion obj, DisplayInfo displayInfo, N4URI uri) {
		super(obj, displayInfo, uri);
	}

	protected RadiusRegionDORef(RadiusRegionDORef object, int cloneDepth) {
		super(object, cloneDepth);
	}

	@Override
	public RadiusRegionDisplayInfo getDisplayInfo() {
		return (RadiusRegionDisplayInfo) super.getDisplayInfo();
	}

	@Override
	protected DORef<RadiusRegion> _createClone(int cloneDepth) {
		return new RadiusRegionDORef(this, cloneDepth);
	}
}
