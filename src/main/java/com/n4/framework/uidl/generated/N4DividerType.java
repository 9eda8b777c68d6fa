/*
 * Describes the Divider box type, with two keys and name lookup for both: a line style at 8 and an
 * integer orientation at 9.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4DividerType extends N4BoxType
{
	public static final int KEY_lineStyle = 8;
	public static final int KEY_orientation = 9;

	public N4Line get_lineStyle()
	{
		// Uses the generic get rather than getResourceObject, and the stored value is cast
		// straight to N4Line. A value of any other type throws ClassCastException.
		return ((N4Line)(this.get(8)));
	}

	public int get_orientation()
	{
		return (this.getInt(9));
	}

	@Override
	public String getUIDLName()
	{
		return "Divider";
	}

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			return (N4ResourceObjectBase)(this.getClass().getConstructor().newInstance());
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
		case KEY_lineStyle:
			return "lineStyle";

		case KEY_orientation:
			return "orientation";

		default:
			return super.getKeyName(key);
		}
	}
}
