/*
 * Exposes an integer rotation angle at index 0 and a nested mask object at index 1. The angle is
 * read with getInt, and the mask with getResourceObject and a cast. getKeyName names both indexes,
 * and createNewInstance builds new objects reflectively.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceObject;

public class N4draggable extends N4UIDLResourceObject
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

	public static final int KEY_rotationAngle = 0;
	public static final int KEY_mask = 1;

	public int get_rotationAngle()
	{
		return getInt(KEY_rotationAngle);
	}

	public N4mask get_mask()
	{
		// The value at index 1 must be an N4mask or null, otherwise the cast throws
		// ClassCastException.
		return (N4mask)getResourceObject(KEY_mask);
	}

	@Override
	public String getKeyName(int keyIndex)
	{
		switch (keyIndex)
		{
			case KEY_rotationAngle:
				return "rotationAngle";
			case KEY_mask:
			    return "mask";
			default:
				// Indexes other than 0 and 1 are named by the superclass.
				return super.getKeyName(keyIndex);
		}
	}

	@Override
	public String getUIDLName() {
		return "draggable";
	}
}
