package com.n4.framework.user.sharing;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * A {@link DORef} for a {@link UserShareObject}
 */
public class UserShareObjectDORef extends PDORef<UserShareObject> {

	/**
	 * Enable versioning for serialized (flat) data models
	 */
	private static final long serialVersionUID = 20170214175704555L;

	public UserShareObjectDORef() {
    }
    
    public UserShareObjectDORef(UserShareObject pdo, DisplayInfo displayInfo, N4URI n4uri) {
    	super(pdo, displayInfo, n4uri);
    }

    /**
    * Copy constructor used for cloning
    * @param original original object that is cloned
    * @param cloneMode clone mode (see {@link N4Object#cloneCopy(N4Object, int)}).
    */
    protected UserShareObjectDORef(UserShareObjectDORef original, int cloneMode) {
	    // Adds no state of its own, so all copying is left to PDORef.
	    super(original, cloneMode);
    }

    /**
     * Clones keep the concrete UserShareObjectDORef type instead of falling back to a plain
     * PDORef.
     */
    @Override
    protected DORef<UserShareObject> _createClone(int cloneMode) {
    	return new UserShareObjectDORef(this, cloneMode);
    }
}
