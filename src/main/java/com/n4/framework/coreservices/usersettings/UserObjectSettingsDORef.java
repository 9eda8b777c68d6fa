/*
 * Typed reference for passing a UserObjectSettings between client and server. It only forwards its
 * three construction forms to PDORef and overrides cloning so that copies keep this concrete type.
 */
package com.n4.framework.coreservices.usersettings;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Client-Server reference to transfer {@link UserObjectSettings}.
 * 
 */
public class UserObjectSettingsDORef extends PDORef<UserObjectSettings>
{
	/**
	 * Version.
	 */
	private static final long serialVersionUID = 20170214175651597L;
	
	/**
	 * Constructor for NFON.
	 */
	public UserObjectSettingsDORef()
	{
		// The empty form is what NFON construction uses; the fields are set by the parent
		// afterwards.
		super();
	}

	/**
	 * Standard Constructor.
	 */
	public UserObjectSettingsDORef(final UserObjectSettings in_dataObject, final DisplayInfo in_displayInfo, final N4URI in_accesPointURI)
	{
		super(in_dataObject, in_displayInfo, in_accesPointURI);
	}
	
	/**
	 * Copy Constructor.
	 */
	protected UserObjectSettingsDORef(final UserObjectSettingsDORef in_doRef, final int in_copyDepth)
	{
		super(in_doRef, in_copyDepth);
	}

	/**
	 * Create a clone.
	 */
	@Override
	protected DORef<UserObjectSettings> _createClone(final int in_copyDepth)
	{
		// Building the copy through this class's own copy constructor keeps a clone typed as
		// UserObjectSettingsDORef rather than a plain PDORef; in_copyDepth is passed through
		// unchanged.
		return new UserObjectSettingsDORef(this, in_copyDepth);
	}
}
