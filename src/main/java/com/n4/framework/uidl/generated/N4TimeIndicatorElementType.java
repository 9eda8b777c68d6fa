/*
 * Defines the TimeIndicatorElement resource and its nested Anchor and Time configs, which form
 * three levels of child resources read by numeric key. createResourceObject at each level returns
 * its own nested class for one type code, 1169 here and 1170 inside Anchor, and hands any other
 * code to the superclass. The state section requires a two-bit type field before the inherited
 * checks run, and reads its state map from a binary stream.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4TimeIndicatorElementType extends N4ActivityFeedElementType
{
	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			return getClass().getConstructor().newInstance();
		}
		catch(Exception e)
		{
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getUIDLName()
	{
		return "TimeIndicatorElement";
	}

	@Override
	protected N4ResourceObjectBase createResourceObject(int type)
	{
		switch(type)
		{
		// get_Anchor casts to N4AnchorConfig, so the object held under KEY_Anchor has to be of
		// this class, or the cast throws ClassCastException.
		case 1169:
			return new N4AnchorConfig();
		}
		return super.createResourceObject(type);
	}

	public static final int KEY_Anchor = 15;
	public static final int KEY_Spacer = 16;

	public N4AnchorConfig get_Anchor()
	{
		return (N4AnchorConfig)getResourceObject(KEY_Anchor);
	}

	public N4BoxType get_Spacer()
	{
		return (N4BoxType)getResourceObject(KEY_Spacer);
	}


	@Override
	public String getKeyName(int key)
	{
		switch(key)
		{
		case KEY_Anchor:
			return "Anchor";
		case KEY_Spacer:
			return "Spacer";
		}
		return super.getKeyName(key);
	}

	//-----------------------------------------
	// State Engine
	//-----------------------------------------

	public static final long STATE_type_intermediate = 0x10000000000L;
	public static final long STATE_type_endingTop = 0x20000000000L;
	public static final long STATE_type_endingBottom = 0x30000000000L;
	/**
	 * endingBottom (0x3 shifted by 40) shares both bits with intermediate and endingTop, so the
	 * type is read by comparing flags & STATE_type_MASK for equality. A plain bit test fails:
	 * 0x30000000000 & 0x10000000000 is nonzero, so endingBottom would also pass as intermediate.
	 */
	public static final long STATE_type_MASK = 0x30000000000L;

	@Override
	public boolean hasStates()
	{
		return true;
	}

	@Override
	public void checkStates(long flags) throws N4ResourceStateException
	{
		// The type field is checked ahead of super.checkStates; flags & STATE_type_MASK is 0 when
		// no type bit is set at all.
		checkRequiredState("type", flags, STATE_type_MASK);

		super.checkStates(flags);
	}

	@Override
	public void readStateMapData(BinaryReaderWriter stream) throws N4ResourceException
	{
		readStateMap(stream);
	}

	@Override
	public N4TimeIndicatorElementType applyStates(N4States states) throws N4ResourceStateException
	{
		return (N4TimeIndicatorElementType)super.applyStates(states);
	}

	public static final class N4AnchorConfig extends N4FlowBoxType
	{
		@Override
		protected N4ResourceObjectBase createNewInstance()
		{
			try
			{
				return getClass().getConstructor().newInstance();
			}
			catch(Exception e)
			{
				throw new N4ResourceException(e);
			}
		}

		@Override
		public String getUIDLName()
		{
			return "Anchor";
		}

		@Override
		protected N4ResourceObjectBase createResourceObject(int type)
		{
			switch(type)
			{
			// Type code 1170 yields the Time config, the level below Anchor; get_Time casts to it,
			// so the object under KEY_Time must be of this class.
			case 1170:
				return new N4TimeConfig();
			}
			return super.createResourceObject(type);
		}

		public static final int KEY_Time = 13;
		public static final int KEY_Blocker = 14;

		public N4TimeConfig get_Time()
		{
			return (N4TimeConfig)getResourceObject(KEY_Time);
		}

		public N4StyledBoxType get_Blocker()
		{
			return (N4StyledBoxType)getResourceObject(KEY_Blocker);
		}


		@Override
		public String getKeyName(int key)
		{
			switch(key)
			{
			case KEY_Time:
				return "Time";
			case KEY_Blocker:
				return "Blocker";
			}
			return super.getKeyName(key);
		}


		public static final class N4TimeConfig extends N4StyledBoxType
		{
			@Override
			protected N4ResourceObjectBase createNewInstance()
			{
				try
				{
					return getClass().getConstructor().newInstance();
				}
				catch(Exception e)
				{
					throw new N4ResourceException(e);
				}
			}

			@Override
			public String getUIDLName()
			{
				return "Time";
			}

			/**
			 * Key 10 belongs to this innermost class and is named by its own getKeyName, separate
			 * from the Text key 16 in other classes.
			 */
			public static final int KEY_Text = 10;

			public N4TextBoxType get_Text()
			{
				return (N4TextBoxType)getResourceObject(KEY_Text);
			}


			@Override
			public String getKeyName(int key)
			{
				switch(key)
				{
				case KEY_Text:
					return "Text";
				}
				return super.getKeyName(key);
			}

		}
	}
}
