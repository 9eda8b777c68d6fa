/*
 * Holds three integers, width, height and minDistanceToEdge, at indexes 0 to 2, each read through
 * getInt. getKeyName maps those indexes to the same names.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceObject;

/** Auto-generated resource class. */
public class N4pinoekel extends N4UIDLResourceObject
{
	/** Key constants for the keys of this resource. */
	public final static int KEY_width = 0;
	public final static int KEY_height = 1;
	public final static int KEY_minDistanceToEdge = 2;
		/** Property getters  */
	public int get_width() { return getInt(0); }
	public int get_height() { return getInt(1); }
	public int get_minDistanceToEdge() { return getInt(2); }

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// A new instance comes from the public no-argument constructor of the runtime class,
			// found by reflection. Any exception there is wrapped in N4ResourceException.
			return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
		}
		catch (Exception e)
		{
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getKeyName(int key)
	{
		switch (key)
		{
		case 0: return "width";
		case 1: return "height";
		case 2: return "minDistanceToEdge";
		}
		return super.getKeyName(key);
	}

	@Override
	public String getUIDLName()
	{
		return "pinoekel";
	}
}
