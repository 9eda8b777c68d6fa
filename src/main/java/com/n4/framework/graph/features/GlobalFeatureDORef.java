package com.n4.framework.graph.features;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * A typed reference of a GlobalFeature.
 * 
 */
public class GlobalFeatureDORef extends PDORef<GlobalFeature> {

	private static final long 	serialVersionUID = 20170214175652844L;

	/** Minimal constructor */
	public GlobalFeatureDORef() {
		super();
	}

	/** Standard constructor */
	public GlobalFeatureDORef( GlobalFeature dataObject, DisplayInfo displayInfo, N4URI sourceURI ) {
		super( dataObject, displayInfo, sourceURI );
	}

	/** Clone based constructor */
	protected GlobalFeatureDORef( GlobalFeatureDORef other, int depth ) {
		super( other, depth );
	}

	/**
	 * Force a display info type of this kind
	 */
	@Override
	public GlobalFeatureDisplayInfo getDisplayInfo() {
		// The cast throws ClassCastException if the stored display info is not a
		// GlobalFeatureDisplayInfo; null passes through.
		return (GlobalFeatureDisplayInfo) super.getDisplayInfo();
	}

	/**
	 * Creates a clone of this reference type
	 */
	@Override
	protected DORef<GlobalFeature> _createClone( int depth ) {
		// Clones must be this subclass so they keep the narrowed getDisplayInfo.
		return new GlobalFeatureDORef( this, depth );
	}
}
