/*
 * Exposes two integer column width settings of a resource object: a minimum initial width at index
 * 0 and a percentage at index 1, both read through getInt. getKeyName names both indexes, and
 * createNewInstance creates new instances of the runtime class reflectively.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceObject;

public class N4framesetColumnWidth extends N4UIDLResourceObject
{
	/*
	 * Protected definitions
	 */

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// Any reflective failure is wrapped in N4ResourceException.
			return getClass().getConstructor().newInstance();
		}
		catch (Exception e)
		{
			throw new N4ResourceException(e);
		}
	}

	/*
	 * Public API
	 */

	public static final int KEY_minInitialWidth = 0;
	public static final int KEY_percentage = 1;

	public int get_minInitialWidth()
	{
		return getInt(KEY_minInitialWidth);
	}

	public int get_percentage()
	{
		return getInt(KEY_percentage);
	}

	@Override
	public String getKeyName(int keyIndex)
	{
		switch (keyIndex)
		{
			case KEY_minInitialWidth:
				return "minInitialWidth";
			case KEY_percentage:
			    return "percentage";
			default:
				// Indexes other than 0 and 1 are named by the superclass.
				return super.getKeyName(keyIndex);
		}
	}

	@Override
	public String getUIDLName() {
		return "framesetColumnWidth";
	}
}
