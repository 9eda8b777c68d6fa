/*
 * Reads the five required children of an activity feed entry, each through getResourceObject and a
 * cast to its top-level type. None of them is a nested type, so the class has no
 * createResourceObject override and inherits the parent's for building children.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * Container for an activity inside an activity feed. It holds a {@link N4TimeIndicatorElementType},
 * a {@link N4BookmarkElementType}, a {@link N4ActivityBlockElementType}, a
 * {@link N4InlineFooterElementType} and a {@link N4StateIndicatorElementType}.
 */
public class N4ActivityFeedContentType  extends N4FlowBoxType
{

	/**
	 * The five keys run consecutively from 0x000D to 0x0011 and must stay distinct, since
	 * getKeyName below maps each value to exactly one name.
	 */
	public static final int KEY_TimeIndicatorElement = 0x000D;
	public static final int KEY_BookmarkElement = 0x000E;
	public static final int KEY_ActivityBlockElement = 0x000F;
	public static final int KEY_InlineFooterElement = 0x0010;
	public static final int KEY_StateIndicatorElement = 0x0011;

	public N4TimeIndicatorElementType get_TimeIndicatorElement()
	{
		// The cast throws ClassCastException if the object stored under this key is of another
		// type.
		return (N4TimeIndicatorElementType)getResourceObject(KEY_TimeIndicatorElement);
	}

	public N4BookmarkElementType get_BookmarkElement()
	{
		return (N4BookmarkElementType)getResourceObject(KEY_BookmarkElement);
	}

	public N4ActivityBlockElementType get_ActivityBlockElement()
	{
		return (N4ActivityBlockElementType)getResourceObject(KEY_ActivityBlockElement);
	}

	public N4InlineFooterElementType get_InlineFooterElement()
	{
		return (N4InlineFooterElementType)getResourceObject(KEY_InlineFooterElement);
	}

	public N4StateIndicatorElementType get_StateIndicatorElement()
	{
		return (N4StateIndicatorElementType)getResourceObject(KEY_StateIndicatorElement);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// A failing reflective call, such as a constructor that throws, is wrapped in
			// N4ResourceException rather than returned as null.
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
	    case KEY_TimeIndicatorElement: return "TimeIndicatorElement";
	    case KEY_BookmarkElement: return "BookmarkElement";
	    case KEY_ActivityBlockElement: return "ActivityBlockElement";
	    case KEY_InlineFooterElement: return "InlineFooterElement";
	    case KEY_StateIndicatorElement: return "StateIndicatorElement";
	    }

		return super.getKeyName(key);
	}

	@Override
	public String getUIDLName()
	{
		return "ActivityFeedContent";
	}

}
