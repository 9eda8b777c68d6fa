/*
 * Exposes a single nested mask object under key index 0, read through getResourceObject.
 * getKeyName names that index, and createNewInstance builds new objects of the runtime class by
 * reflection.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceObject;

public class N4droptarget extends N4UIDLResourceObject
{
	/*
	 * Protected definitions
	 */

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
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

	public static final int KEY_mask = 0;

	public N4mask get_mask()
	{
		// A value at index 0 that is not an N4mask causes a ClassCastException; a null value is
		// returned as null.
		return (N4mask)getResourceObject(KEY_mask);
	}

	@Override
	public String getKeyName(int keyIndex)
	{
		switch (keyIndex)
		{
			case KEY_mask:
				return "mask";
			default:
				// Every index except 0 is named by the superclass.
				return super.getKeyName(keyIndex);
		}
	}

	@Override
	public String getUIDLName() {
		return "droptarget";
	}
}
