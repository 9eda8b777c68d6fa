package com.n4.framework.ui.media;

/**
 * Authorization state of a media search provider; NOT_DETERMINED holds until the provider is
 * initialized.
 */
public enum N4MediaSearchProviderStatus {
	
	/** provider has not yet been initialized and thus the status is unknown */
	NOT_DETERMINED,
	
    /**
     * User authorization of this provider is restricted. The user cannot change
     * this app’s status, possibly due to active restrictions such as parental
     * controls being in place.
     */
	RESTRICTED,
	
		
    /** User has explicitly denied authorization for this provider */
	DENIED,
	
	/** User has granted authorization of this provider */
	AUTHOIRZED
}
