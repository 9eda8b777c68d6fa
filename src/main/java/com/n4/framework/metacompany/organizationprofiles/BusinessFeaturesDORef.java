/*
 * Typed reference to a BusinessFeatures object, with every constructor passing straight through to
 * IDORef. It narrows getDisplayInfo to BusinessFeaturesDisplayInfo by casting the superclass
 * result. It also overrides _createClone, so copies keep this reference class.
 */
package com.n4.framework.metacompany.organizationprofiles;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * <h1>BusinessFeaturesDORef</h1>
 */
public class BusinessFeaturesDORef extends IDORef<PersistableDataObject, BusinessFeatures> {

	/** Serial Version UID */
	private static final long serialVersionUID = 20170214175658899L;

	//####################################
	//###   Creation and Destruction   ###
	//####################################

	/**
	 * Standard Constructor.
	 */
	public BusinessFeaturesDORef() {
		super();
	}

	/**
	 * Constructor.
	 */
	public BusinessFeaturesDORef(BusinessFeatures target, DisplayInfo sourceDisplayInfo, DisplayInfo parentDisplayInfo, N4URI parentURI) {
		super(target, sourceDisplayInfo, parentDisplayInfo, parentURI);
	}

	protected BusinessFeaturesDORef(BusinessFeaturesDORef originalReference, int depth) {
		super(originalReference, depth);
	}

	@Override
	public BusinessFeaturesDisplayInfo getDisplayInfo() {
		// The cast throws ClassCastException if the stored display info is any other DisplayInfo
		// subtype; a null result passes the cast and is returned as null.
		return (BusinessFeaturesDisplayInfo)super.getDisplayInfo();
	}

	@Override
	protected DORef<BusinessFeatures> _createClone(int depth) {
		// Returning this subclass keeps the clone's runtime type, so getDisplayInfo's narrowing
		// still applies to the copy.
		return new BusinessFeaturesDORef(this, depth);
	}
}
