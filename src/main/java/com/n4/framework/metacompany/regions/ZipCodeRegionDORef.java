/*
 * Serializable reference to a zip code region, holding the region, its display info and its target
 * URI through the generic base reference. It narrows the display-info getter to the zip-code type
 * and clones into this concrete class.
 */
package com.n4.framework.metacompany.regions;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * The serializable reference to a ZipCode Region.
 * 
 */
public class ZipCodeRegionDORef extends PDORef<ZipCodeRegion> {

	private static final long serialVersionUID = 20190305123122678L;

	public ZipCodeRegionDORef() {

		super();
	}

	public ZipCodeRegionDORef(ZipCodeRegion region, DisplayInfo displayInfo, N4URI targetURI) {

		super(region, displayInfo, targetURI);
	}

	protected ZipCodeRegionDORef(ZipCodeRegionDORef cloneObject, int cloneMode) {

		super(cloneObject, cloneMode);
	}

	@Override
	public ZipCodeRegionDisplayInfo getDisplayInfo() {

		// The cast throws ClassCastException if the base holds display info of another type; a
		// null value passes through.
		return (ZipCodeRegionDisplayInfo) super.getDisplayInfo();
	}

	@Override
	protected DORef<ZipCodeRegion> _createClone(int cloneMode) {

		// Creating this class here keeps clones typed as zip code region references.
		return new ZipCodeRegionDORef(this, cloneMode);
	}

}
