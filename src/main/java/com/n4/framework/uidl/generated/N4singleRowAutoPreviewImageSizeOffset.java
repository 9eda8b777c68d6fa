/*
 * Holds three integer offsets named s, m and l at indexes 0 to 2. This is the type returned by the
 * singleRowAutoExtra property of N4previewImageSizes, which has seven size steps while this type
 * covers only three.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceObject;

/** Auto-generated resource class. */
public class N4singleRowAutoPreviewImageSizeOffset extends N4UIDLResourceObject
{
	/** Key constants for the keys of this resource. */
	public final static int KEY_s = 0;
	public final static int KEY_m = 1;
	public final static int KEY_l = 2;
		/** Property getters  */
	public int get_s() { return getInt(0); }
	public int get_m() { return getInt(1); }
	public int get_l() { return getInt(2); }

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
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
		case 0: return "s";
		case 1: return "m";
		case 2: return "l";
		}
		// Keys outside 0 to 2 fall through to the superclass. Key 1 names m here, whereas key 1 in
		// N4previewImageSizes names xs.
		return super.getKeyName(key);
	}

	@Override
	public String getUIDLName()
	{
		return "singleRowAutoPreviewImageSizeOffset";
	}
}
