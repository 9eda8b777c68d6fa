/*
 * Defines the TitleSection resource, a section with an integer maxWidth and five child resources,
 * each read by a numeric key. Title is read with getResourceObject, while Kicker, Subtitle,
 * Divider and Summary go through optResourceObject. createResourceObject builds the three nested
 * text configs for type codes 814 to 816, and each of them exposes the same two multiline keys.
 * The state section checks both a size field and a mode field before the inherited checks, and
 * reads its state map from a binary stream.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4TitleSectionType extends N4SectionType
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
		return "TitleSection";
	}

	@Override
	protected N4ResourceObjectBase createResourceObject(int type)
	{
		switch(type)
		{
		// Each code maps to exactly one nested class, and get_Title and the opt_ accessors cast to
		// these classes. The code that built the object under a key must therefore match the cast,
		// or a ClassCastException follows.
		case 814:
			return new N4KickerConfig();
		case 815:
			return new N4TitleConfig();
		case 816:
			return new N4SubtitleConfig();
		}
		return super.createResourceObject(type);
	}

	public static final int KEY_maxWidth = 14;
	public static final int KEY_Kicker = 15;
	public static final int KEY_Title = 16;
	public static final int KEY_Subtitle = 17;
	public static final int KEY_Divider = 18;
	public static final int KEY_Summary = 19;

	public int get_maxWidth()
	{
		return getInt(KEY_maxWidth);
	}

	/**
	 * If optResourceObject returns null, the cast passes it through unchanged, so this accessor
	 * can hand back null.
	 */
	public N4KickerConfig opt_Kicker()
	{
		return (N4KickerConfig)optResourceObject(KEY_Kicker);
	}

	public N4TitleConfig get_Title()
	{
		return (N4TitleConfig)getResourceObject(KEY_Title);
	}

	public N4SubtitleConfig opt_Subtitle()
	{
		return (N4SubtitleConfig)optResourceObject(KEY_Subtitle);
	}

	public N4DividerType opt_Divider()
	{
		return (N4DividerType)optResourceObject(KEY_Divider);
	}

	public N4CustomTemplateBoxType opt_Summary()
	{
		return (N4CustomTemplateBoxType)optResourceObject(KEY_Summary);
	}


	@Override
	public String getKeyName(int key)
	{
		switch(key)
		{
		case KEY_maxWidth:
			return "maxWidth";
		case KEY_Kicker:
			return "Kicker";
		case KEY_Title:
			return "Title";
		case KEY_Subtitle:
			return "Subtitle";
		case KEY_Divider:
			return "Divider";
		case KEY_Summary:
			return "Summary";
		}
		return super.getKeyName(key);
	}

	//-----------------------------------------
	// State Engine
	//-----------------------------------------

	public static final long STATE_size_s = 0x10000000000L;
	public static final long STATE_size_m = 0x20000000000L;
	public static final long STATE_size_l = 0x30000000000L;
	/**
	 * Size takes bits 40 to 41 (values 1 to 3).
	 */
	public static final long STATE_size_MASK = 0x30000000000L;
	public static final long STATE_mode_regular = 0x40000000000L;
	public static final long STATE_mode_condensed = 0x80000000000L;
	/**
	 * Mode takes bits 42 to 43, so the two fields never overlap and one flags word holds both. For
	 * example, size_m | mode_condensed = 0xa0000000000; masking with STATE_size_MASK gives
	 * 0x20000000000, and masking with STATE_mode_MASK gives 0x80000000000.
	 */
	public static final long STATE_mode_MASK = 0xc0000000000L;

	@Override
	public boolean hasStates()
	{
		return true;
	}

	@Override
	public void checkStates(long flags) throws N4ResourceStateException
	{
		// Both fields are checked ahead of the superclass. Flags of 0x20000000000 alone give 0
		// under STATE_mode_MASK, meaning no mode bit is set.
		checkRequiredState("size", flags, STATE_size_MASK);
		checkRequiredState("mode", flags, STATE_mode_MASK);

		super.checkStates(flags);
	}

	@Override
	public void readStateMapData(BinaryReaderWriter stream) throws N4ResourceException
	{
		readStateMap(stream);
	}

	@Override
	public N4TitleSectionType applyStates(N4States states) throws N4ResourceStateException
	{
		return (N4TitleSectionType)super.applyStates(states);
	}

	public static final class N4KickerConfig extends N4StructuredTextBoxType implements N4MultilineTrait
	{
		/**
		 * Keys 12 and 13 recur in all three nested classes; each class names them through its own
		 * getKeyName, so they do not clash with the outer keys.
		 */
		public static final int KEY_lineSpacing = 12;
		public static final int KEY_maxLines = 13;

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
			return "Kicker";
		}

		@Override
		public int get_lineSpacing()
		{
			return getInt(KEY_lineSpacing);
		}

		@Override
		public int get_maxLines()
		{
			return getInt(KEY_maxLines);
		}

		@Override
		public String getKeyName(int key)
		{
			switch(key)
			{
			case KEY_lineSpacing:
				return "lineSpacing";
			case KEY_maxLines:
				return "maxLines";
			}
			return super.getKeyName(key);
		}
	}

	public static final class N4TitleConfig extends N4StructuredTextBoxType implements N4MultilineTrait
	{
		/**
		 * Laid out the same as N4KickerConfig, with the same keys and accessors; only getUIDLName
		 * differs.
		 */
		public static final int KEY_lineSpacing = 12;
		public static final int KEY_maxLines = 13;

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
			return "Title";
		}

		@Override
		public int get_lineSpacing()
		{
			return getInt(KEY_lineSpacing);
		}

		@Override
		public int get_maxLines()
		{
			return getInt(KEY_maxLines);
		}

		@Override
		public String getKeyName(int key)
		{
			switch(key)
			{
			case KEY_lineSpacing:
				return "lineSpacing";
			case KEY_maxLines:
				return "maxLines";
			}
			return super.getKeyName(key);
		}
	}

	public static final class N4SubtitleConfig extends N4StructuredTextBoxType implements N4MultilineTrait
	{
		/**
		 * Matches N4KickerConfig and N4TitleConfig except for the name returned by getUIDLName.
		 */
		public static final int KEY_lineSpacing = 12;
		public static final int KEY_maxLines = 13;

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
			return "Subtitle";
		}

		@Override
		public int get_lineSpacing()
		{
			return getInt(KEY_lineSpacing);
		}

		@Override
		public int get_maxLines()
		{
			return getInt(KEY_maxLines);
		}

		@Override
		public String getKeyName(int key)
		{
			switch(key)
			{
			case KEY_lineSpacing:
				return "lineSpacing";
			case KEY_maxLines:
				return "maxLines";
			}
			return super.getKeyName(key);
		}
	}
}
