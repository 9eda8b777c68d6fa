/*
 * Typed view of a FullCircleGauge chart resource that adds four keyed properties, 11 to 14, on top
 * of N4ChartBaseType and names them in getKeyName.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4FullCircleGaugeType
   extends N4ChartBaseType
{
	public static final int KEY_radius = 11;
	public static final int KEY_scaleStyle = 12;
	public static final int KEY_valueColor = 13;
	public static final int KEY_valueCapStyle = 14;

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			return getClass().getConstructor().newInstance();
		}
		catch (Exception ex) {
			throw new N4ResourceException(ex);
		}
	}

	@Override
	public String getKeyName(int key)
	{
		switch (key)
		{
		case 11:
			return "radius";
		case 12:
			return "scaleStyle";
		case 13:
			return "valueColor";
		case 14:
			return "valueCapStyle";
		}
		return super.getKeyName(key);
	}

	/**
	 * The radius and cap style are read as ints with getInt, the scale style with get and a cast
	 * to N4Line, and the value colour as a child object through getResourceObject.
	 */
	public int get_radius()
	{
		return getInt(11);
	}

	public N4Line get_scaleStyle()
	{
		return (N4Line)get(12);
	}

	public N4statusLevelColor get_valueColor()
	{
		return (N4statusLevelColor)getResourceObject(13);
	}

	public int get_valueCapStyle() {
		return getInt(14);
	}

	@Override
	public String getUIDLName()
	{
		return "FullCircleGauge";
	}
}
