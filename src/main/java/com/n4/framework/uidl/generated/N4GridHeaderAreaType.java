/*
 * Typed view of GridHeaderArea with two value properties, a background on key 0 and boundary lines
 * on key 1, each read through get and a cast.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceElement;

public class N4GridHeaderAreaType
   extends N4UIDLResourceElement
{
	public static final int KEY_background = 0;
	public static final int KEY_boundaryLines = 1;

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// Builds a new instance of the runtime class through its public no-argument
			// constructor; any failure surfaces as N4ResourceException.
			return getClass().getConstructor().newInstance();

		}
		catch (Exception ex)
		{
			throw new N4ResourceException(ex);
		}
	}

	@Override
	public String getKeyName(int key)
	{
		switch (key)
		{
		case 0:
			return "background";
		case 1:
			return "boundaryLines";
		}
		return super.getKeyName(key);
	}

	public N4Background get_background()
	{
		return (N4Background)get(0);
	}

	public N4Line get_boundaryLines()
	{
		return (N4Line)get(1);
	}

	@Override
	public String getUIDLName()
	{
		return "GridHeaderArea";
	}
}
