package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * Base type of activity feed elements (e.g. {@link N4ActivityBlockElementType}), carrying a time
 * line style and offset.
 */
public class N4ActivityFeedElementType  extends N4FlowBoxType
{

	/**
	 * N4ActivityBlockElementType numbers its keys from 0x000F, after these two. Adding a key here
	 * would collide with KEY_Anchor there.
	 */
	public static final int KEY_timeLineStyle = 0x000D;
	public static final int KEY_timeLineOffset = 0x000E;

	/**
	 * The line style of the time line.
	 */
	public N4Line get_timeLineStyle()
	{
		// Uses get() with a cast instead of a typed getter, so a stored value of another type
		// throws ClassCastException.
		return (N4Line)get(KEY_timeLineStyle);
	}

	/**
	 * The offset of the time line.
	 */
	public int get_timeLineOffset()
	{
		return getInt(KEY_timeLineOffset);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			return getClass().getConstructor().newInstance();
		}
		catch( Exception ex )
		{
			throw new N4ResourceException(ex);
		}
	}
	
	@Override
	public String getKeyName(int key)
	{
	    switch( key )
	    {
	    case KEY_timeLineStyle: return "timeLineStyle";
	    case KEY_timeLineOffset: return "timeLineOffset";
	    }

		return super.getKeyName(key);
	}

	@Override
	public String getUIDLName()
	{
		return "ActivityFeedElement";
	}

}
