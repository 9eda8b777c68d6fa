/*
 * Typed reference to UserAccessLevel that narrows getDisplayInfo to UserAccessLevelDisplayInfo.
 * Otherwise it only forwards constructors and provides the clone hook.
 */
package com.n4.framework.metacompany.organizationfiles;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.common.uri.N4URI;

public class UserAccessLevelDORef extends IDORef<com.n4.framework.model.PersistableDataObject, UserAccessLevel>
{
	private static final long serialVersionUID = 20190625155524275L;

	public UserAccessLevelDORef()
	{
		super();
	}

	public UserAccessLevelDORef(UserAccessLevel dataObject, DisplayInfo rowDisplayInfo, DisplayInfo displayInfo, N4URI link)
	{
		super(dataObject, rowDisplayInfo, displayInfo, link);
	}

	protected UserAccessLevelDORef(UserAccessLevelDORef source, int copyMode)
	{
		super(source, copyMode);
	}

	@Override
	public UserAccessLevelDisplayInfo getDisplayInfo()
	{
		// The cast requires the display info held by the base reference to be a
		// UserAccessLevelDisplayInfo or null. Any other DisplayInfo subtype throws
		// ClassCastException here.
		return (UserAccessLevelDisplayInfo)super.getDisplayInfo();
	}

	@Override
	protected DORef<UserAccessLevel> _createClone(int copyMode)
	{
		// Returns this type so clones keep the narrowed getDisplayInfo.
		return new UserAccessLevelDORef(this, copyMode);
	}

}
