/*
 * Typed persistent reference to a UserFile; it adds a narrowed display-info getter and a clone
 * hook that keeps the reference type.
 */
package com.n4.framework.coreservices.userfiles;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class UserFileDORef extends PDORef<UserFile> {

	private static final long serialVersionUID = 20170214175651426L;

	public UserFileDORef() {
		super();
	}

	public UserFileDORef(UserFile target, DisplayInfo _displayData, N4URI absoluteOARef) {
		super(target, _displayData, absoluteOARef);
	}

	protected UserFileDORef(UserFileDORef other, int cloneDepth) {
		super(other, cloneDepth);
	}

	/**
	 * The cast throws ClassCastException if the stored display info is not a UserFileDisplayInfo.
	 */
	@Override
	public UserFileDisplayInfo getDisplayInfo() {
		return (UserFileDisplayInfo)super.getDisplayInfo();
	}

	@Override
	protected DORef<UserFile> _createClone(int cloneDepth) {
		return new UserFileDORef(this, cloneDepth);
	}
}
