/*
 * Describes an actionable, selectable feed navigator entry with an optional icon and a required
 * content block with one or two lines, declared as a nested type. Two long state flags are defined
 * alongside the keys. hasStates reports that state data exists, readStateMapData reads it via
 * readStateMap, and applyStates returns this class's type. createResourceObject builds the nested
 * content block for resource type id 1201 and leaves other ids to the parent.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4ActivityFeedNavigatorElementType  extends N4FlowBoxType implements N4ActionableTrait, N4SelectableTrait
{

	public static final int KEY_Icon = 0x000D;
	public static final int KEY_Content = 0x000E;

	/**
	 * Each mask equals its flag, so each state is one bit: singleLine is 1L << 40 and withIcon is
	 * 1L << 41, and both set together give 0x0000030000000000L.
	 */
	public static final long STATE_singleLine = 0x0000010000000000L;
	public static final long STATE_singleLine_MASK = 0x0000010000000000L;
	public static final long STATE_withIcon = 0x0000020000000000L;
	public static final long STATE_withIcon_MASK = 0x0000020000000000L;

	public N4IconBoxType opt_Icon()
	{
		return (N4IconBoxType)optResourceObject(KEY_Icon);
	}

	public N4ContentConfig get_Content()
	{
		return (N4ContentConfig)getResourceObject(KEY_Content);
	}

	@Override
	public boolean hasStates()
	{
		return true;
	}
	
	@Override
	public void readStateMapData(BinaryReaderWriter bw) throws N4ResourceException
	{
		readStateMap(bw);
	}

	@Override
	public N4ActivityFeedNavigatorElementType applyStates(N4States states) throws N4ResourceStateException
	{
		// The cast succeeds only if super.applyStates returns an instance of this class; otherwise
		// it throws ClassCastException.
		return (N4ActivityFeedNavigatorElementType)super.applyStates(states);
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
	    case KEY_Icon: return "Icon";
	    case KEY_Content: return "Content";
	    }

		return super.getKeyName(key);
	}

	// the argument is a resource type id
	@Override
	protected N4ResourceObjectBase createResourceObject(int key)
	{
	    switch( key )
	    {
	    case 1201:
	        return new N4ContentConfig();
	    }

	    return super.createResourceObject(key);
	}

	@Override
	public String getUIDLName()
	{
		return "ActivityFeedNavigatorElement";
	}


	public static final class N4ContentConfig  extends N4FlowBoxType
	{

		/**
		 * FirstLine is fetched with getResourceObject and SecondLine with optResourceObject; both
		 * are plain N4TextBoxType values, so this class needs no createResourceObject.
		 */
		public static final int KEY_FirstLine = 0x000d;
		public static final int KEY_SecondLine = 0x000e;

		public N4TextBoxType get_FirstLine()
		{
			return (N4TextBoxType)getResourceObject(KEY_FirstLine);
		}

		public N4TextBoxType opt_SecondLine()
		{
			return (N4TextBoxType)optResourceObject(KEY_SecondLine);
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
		    case KEY_FirstLine: return "FirstLine";
		    case KEY_SecondLine: return "SecondLine";
		    }

			return super.getKeyName(key);
		}

		@Override
		public String getUIDLName()
		{
			return "Content";
		}

	}

}
