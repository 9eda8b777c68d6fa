/*
 * Typed reference to a User that exposes its display information as UserDisplayInfo and clones
 * itself as a UserDORef.
 */
package com.n4.framework.coreservices.graph;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class UserDORef extends PDORef<User> {
	private static final long serialVersionUID = 20170214175650741L;


	public UserDORef() {
		super();
	}


	public UserDORef(User target, DisplayInfo previousInfo, N4URI targetURI) {
		super(target, previousInfo, targetURI);
	}


	protected UserDORef(UserDORef original, int cloneMode) {
		super(original, cloneMode);
	}

	@Override
	public Promise<User, ?> fetch() {
		// Never loads the target; it always returns a failed promise with a fixed message.
		return Promise.failure("PDO has no read access");
	}

	@Override
	public UserDisplayInfo getDisplayInfo() {
		// The cast assumes the stored display info is a UserDisplayInfo.
		return (UserDisplayInfo)super.getDisplayInfo();
	}


	@Override
	protected DORef<User> _createClone(int mode) {
		return new UserDORef(this, mode);
	}
}
