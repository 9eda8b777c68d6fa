/*
 * Typed accessors over a flow box resource: each getter casts the child or value stored under one
 * of four integer keys, getKeyName turns those keys into names before deferring to the parent, and
 * createNewInstance builds a fresh object of the runtime class.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4ActivityAnchorType  extends N4FlowBoxType
{

	/**
	 * Keys start at 0x000D; a key also handled by the parent's getKeyName would be named here
	 * instead, because this switch runs first.
	 */
	public static final int KEY_showTime = 0x000D;
	public static final int KEY_Time = 0x000E;
	public static final int KEY_Icon = 0x000F;
	public static final int KEY_Image = 0x0010;

	public boolean get_showTime()
	{
		return getBoolean(KEY_showTime);
	}

	public N4TextBoxType opt_Time()
	{
		return (N4TextBoxType)optResourceObject(KEY_Time);
	}

	public N4IconBoxType get_Icon()
	{
		return (N4IconBoxType)getResourceObject(KEY_Icon);
	}

	public N4ThumbnailImageBoxType get_Image()
	{
		return (N4ThumbnailImageBoxType)getResourceObject(KEY_Image);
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
	    case KEY_showTime: return "showTime";
	    case KEY_Time: return "Time";
	    case KEY_Icon: return "Icon";
	    case KEY_Image: return "Image";
	    }

		return super.getKeyName(key);
	}

	@Override
	public String getUIDLName()
	{
		return "ActivityAnchor";
	}

}
