/*
 * Exposes the anchor and block children stored under keys 0x000f and 0x0010, naming only those two
 * keys and leaving every other key to the parent's getKeyName.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * An activity feed element that contains an anchor ({@link N4ActivityAnchorType}) and an activity
 * block ({@link N4ActivityBlockType}).
 */
public class N4ActivityBlockElementType  extends N4ActivityFeedElementType
{

	public static final int KEY_Anchor = 0x000f;
	public static final int KEY_Block = 0x0010;

	public N4ActivityAnchorType get_Anchor()
	{
		return (N4ActivityAnchorType)getResourceObject(KEY_Anchor);
	}

	public N4ActivityBlockType get_Block()
	{
		return (N4ActivityBlockType)getResourceObject(KEY_Block);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// getClass() makes the new object match the runtime class; a missing public no-arg
			// constructor, or one that throws, surfaces as N4ResourceException.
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
	    case KEY_Anchor: return "Anchor";
	    case KEY_Block: return "Block";
	    }

		return super.getKeyName(key);
	}

	@Override
	public String getUIDLName()
	{
		return "ActivityBlockElement";
	}

}
