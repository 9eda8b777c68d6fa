/*
 * Message resource: a flow box with a kicker read through optResourceObject and a content box
 * holding an image and multi-line structured text. The root has three required state fields,
 * statusLevel, layout and size, checked before the superclass check, and reads its state map from
 * the stream. N4ContentConfig and N4TextConfig are built from codes 1238 and 1239 in the
 * createResourceObject overrides, and other codes go to the superclass.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4MessageType extends N4FlowBoxType implements N4HasStatusLevelTrait
{
	public static final int KEY_Kicker = 13;
	public static final int KEY_Content = 14;

	/**
	 * layout uses bits 40 and 41: imageLeft 1, imageAbove 2, imageBelow 3.
	 */
	public static final long STATE_layout_MASK = 3L << 40;
	public static final long STATE_layout_imageLeft = 1L << 40;
	public static final long STATE_layout_imageAbove = 2L << 40;
	public static final long STATE_layout_imageBelow = 3L << 40;
	/**
	 * size is three bits, 42 to 44, with xs 1 through xl 5; for example STATE_size_m is 3L << 42 =
	 * 13194139533312, and 6 and 7 have no constant. Declaration order is not value order.
	 */
	public static final long STATE_size_MASK = 7L << 42;
	public static final long STATE_size_s = 2L << 42;
	public static final long STATE_size_m = 3L << 42;
	public static final long STATE_size_l = 4L << 42;
	public static final long STATE_size_xs = 1L << 42;
	public static final long STATE_size_xl = 5L << 42;
	
	
	public N4StructuredTextBoxType opt_Kicker() { return (N4StructuredTextBoxType) optResourceObject(13); } 
	
	public N4ContentConfig get_Content() { return (N4ContentConfig) getResourceObject(14); } 
	
	@Override
	protected N4ResourceObjectBase createNewInstance() throws N4ResourceException
	{
		try 
		{ 
			return (N4ResourceObjectBase) this.getClass().getConstructor().newInstance();
		} 
		catch (Exception ex)
		{
			throw new N4ResourceException(ex);
		}
	}

	@Override
	public void checkStates(long states) throws N4ResourceStateException
	{
		// statusLevel is named through N4HasStatusLevelTrait and has no constant in this class, so
		// its mask is the int literal 7 << 16.
		checkRequiredState("statusLevel", states, 7 << 16);
		checkRequiredState("layout", states, STATE_layout_MASK);
		checkRequiredState("size", states, STATE_size_MASK);
		super.checkStates(states); 
	}

	@Override
	public void readStateMapData(BinaryReaderWriter stream) throws N4ResourceException 
	{ 
		readStateMap(stream); 
	}

	@Override
	public N4MessageType applyStates(N4States states) throws N4ResourceStateException 
	{ 
		return (N4MessageType) super.applyStates(states); 
	}

	@Override
	public boolean hasStates() { return true; }
	
	@Override
	public String getKeyName(int key)
	{
		switch (key)
		{
		case 13:
			return "Kicker";
		case 14:
			return "Content";
		default:
			return super.getKeyName(key);
		}
	}
	
	@Override
	protected N4ResourceObjectBase createResourceObject(int key)
	{
		switch (key)
		{
		// 1238 builds the content config; any other code goes to the superclass.
		case 1238:
			return new N4ContentConfig();
		default:
			return super.createResourceObject(key);
		}
	}
	
	@Override
	public String getUIDLName() { return "Message"; }

	
	public static final class N4ContentConfig extends N4FlowBoxType
	{
		public static final int KEY_Image = 13;
		public static final int KEY_Text = 14;

		
		public N4ImageBoxType get_Image() { return (N4ImageBoxType) getResourceObject(13); } 
		
		public N4TextConfig get_Text() { return (N4TextConfig) getResourceObject(14); } 
		
		@Override
		protected N4ResourceObjectBase createNewInstance() throws N4ResourceException
		{
			try 
			{ 
				return (N4ResourceObjectBase) this.getClass().getConstructor().newInstance();
			} 
			catch (Exception ex)
			{
				throw new N4ResourceException(ex);
			}
		}
	
		@Override
		public String getKeyName(int key)
		{
			switch (key)
			{
			case 13:
				return "Image";
			case 14:
				return "Text";
			default:
				return super.getKeyName(key);
			}
		}
		
		@Override
		protected N4ResourceObjectBase createResourceObject(int key)
		{
			switch (key)
			{
			// 1239 builds the text config; the image child comes from the superclass like any
			// other code.
			case 1239:
				return new N4TextConfig();
			default:
				return super.createResourceObject(key);
			}
		}
		
		@Override
		public String getUIDLName() { return "Content"; }

		
		public static final class N4TextConfig extends N4StructuredTextBoxType implements N4MultilineTrait
		{
			/**
			 * Keys start at 12 here, below the 13 used by most classes in these files; the two
			 * getters satisfy N4MultilineTrait by reading ints at these keys.
			 */
			public static final int KEY_lineSpacing = 12;
			public static final int KEY_maxLines = 13;

			@Override
			public int get_lineSpacing() { return getInt(12); }
			
			@Override
			public int get_maxLines() { return getInt(13); }
			
			
			@Override
			protected N4ResourceObjectBase createNewInstance() throws N4ResourceException
			{
				try 
				{ 
					return (N4ResourceObjectBase) this.getClass().getConstructor().newInstance();
				} 
				catch (Exception ex)
				{
					throw new N4ResourceException(ex);
				}
			}
		
			@Override
			public String getKeyName(int key)
			{
				switch (key)
				{
				case 12:
					return "lineSpacing";
				case 13:
					return "maxLines";
				default:
					return super.getKeyName(key);
				}
			}
			
			@Override
			public String getUIDLName() { return "Text"; }

			
		}
		
	}
	
}
