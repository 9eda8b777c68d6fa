package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * FIELD LIKE ANCHOR
 * 
 * An anchor that is laid out like an input field, with a label area and a value area.
 */
public class N4FieldLikeAnchorType extends N4FlowBoxType implements N4FocusActionableTrait, N4PositionInFlowTrait
{
	//--- KEY FIELDS -----------------------------------------------------------------------------
	
	/**
	 * The label area config
	 */
	public static final int KEY_LabelArea = 13;
	
	/**
	 * The value area config.
	 */
	public static final int KEY_ValueArea = 14;

	//--- KEY ACCESSORS --------------------------------------------------------------------------
	
	/**
	 * The label area config
	 */
	public N4LabelAreaConfig get_LabelArea()
	{
		// The cast assumes slot 13 holds a N4LabelAreaConfig. An object of any other type fails
		// here with a ClassCastException.
		return (N4LabelAreaConfig) getResourceObject(KEY_LabelArea);
	}
	
	/**
	 * The value area config.
	 */
	public N4ValueAreaConfig get_ValueArea()
	{
		// Slot 14 is read with getResourceObject, like the label area, not with the
		// optResourceObject form used for optional slots.
		return (N4ValueAreaConfig) getResourceObject(KEY_ValueArea);
	}

	/**
	 * Checks the focusActionable, size and value groups of this type first, then the inherited
	 * groups.
	 */
	@Override
	public void checkStates(long states) throws N4ResourceStateException {
		// 48L is 0x30, bits 4 and 5 of the states word. The size mask covers bits 40 and 41 and
		// the value mask bits 42 and 43, so the three groups do not overlap.
		checkRequiredState("focusActionable", states, 48L);
		checkRequiredState("size", states, STATE_size_MASK);
		checkRequiredState("value", states, STATE_value_MASK);
		// The base checks come last. If a check above throws, they are not reached.
		super.checkStates(states);
	}

	@Override
	public void readStateMapData(BinaryReaderWriter in) throws N4ResourceException {
		// Reads the state map with the inherited helper, paired with hasStates() returning true.
		readStateMap(in);
	}

	@Override
	public N4FieldLikeAnchorType applyStates(N4States states) throws N4ResourceStateException {
		// The cast holds only if the base returns an instance of this runtime class. Otherwise it
		// throws ClassCastException.
		return (N4FieldLikeAnchorType) super.applyStates(states);
	}

	//--- HIERARCHY MANAGEMENT -------------------------------------------------------------------
	
	/**
	 * @see com.n4.framework.uidl.N4ResourceObjectBase#createNewInstance()
	 */
	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// Reflects on the runtime class, so a subclass gets a copy of its own type. That class
			// needs a public no-argument constructor.
			return getClass().getConstructor().newInstance();
		}
		catch (Exception ex)
		{
			// Any reflective failure, including an exception thrown by the constructor, is
			// rethrown wrapped. N4ResourceException is unchecked, since this method declares no
			// throws.
			throw new N4ResourceException(ex);
		}
	}
	
	//--- ELEMENT HANDLING -----------------------------------------------------------------------
	
	@Override
	protected N4ResourceObjectBase createResourceObject(int key)
	{
		// resource type ids of the nested configs
		switch (key)
		{
			// 864 and 865 are resource type ids, not the slot numbers 13 and 14. Any other id is
			// left to the superclass.
			case 864: return new N4LabelAreaConfig();
			case 865: return new N4ValueAreaConfig();
			default:
				return super.createResourceObject(key);
		}
	}
	
	@Override
	public String getKeyName(int key)
	{ 
		// Slot numbers are only unique within a class, since 13 also names CallToAction in
		// N4ValueAreaConfig. Keys not declared here fall through to super.
		switch (key)
		{
			case KEY_LabelArea: return "LabelArea";
			case KEY_ValueArea: return "ValueArea";
			default:
				return super.getKeyName(key);
		}
	}

	//--- TRAIT ACCESS ---------------------------------------------------------------------------
	
	/**
	 * @return UIDLName
	 */
	@Override
	public String getUIDLName()
	{
		// Each nested config below returns the same name that its parent's getKeyName gives its
		// slot, e.g. "LabelArea" for slot 13.
		return "FieldLikeAnchor";
	}
	
	//--- HAS STATES METHODS ---------------------------------------------------------------------
	
	@Override
	public boolean hasStates()
	{
		// Always true for this type.
		return true;
	}
	
	//--- STATE MAP DATA -------------------------------------------------------------------------
	
	
	/**
	 * Whether the anchor's value is clear or filled.
	 */
	public static final long STATE_value_MASK = 0x00000C0000000000L;
	/**
	 * Whether the anchor's value is clear or filled.
	 */
	public static final long STATE_value_clear = 0x0000040000000000L;
	/**
	 * Whether the anchor's value is clear or filled.
	 */
	public static final long STATE_value_filled = 0x0000080000000000L;
	
	/**
	 * The line size of the anchor.
	 */
	public static final long STATE_size_MASK = 0x0000030000000000L;
	/**
	 * The line size of the anchor.
	 */
	public static final long STATE_size_singleLine = 0x0000010000000000L;
	/**
	 * The line size of the anchor.
	 */
	public static final long STATE_size_doubleLine = 0x0000020000000000L;
	/**
	 * The line size of the anchor.
	 */
	public static final long STATE_size_dynamic = 0x0000030000000000L;

	// simple sub classes

	/**
	 * The label area config
	 */
	public static final class N4LabelAreaConfig extends N4StyledBoxType
	{
		//--- KEY FIELDS -----------------------------------------------------------------------------
		
		/**
		 * required The label.
		 */
		public static final int KEY_Label = 10;
	
		//--- KEY ACCESSORS --------------------------------------------------------------------------
		
		/**
		 * required The label.
		 */
		public N4FieldLabelType get_Label()
		{
			// Slot 10 is the only slot this class adds to N4StyledBoxType, and it is read as
			// required.
			return (N4FieldLabelType) getResourceObject(KEY_Label);
		}
	
		//--- HIERARCHY MANAGEMENT -------------------------------------------------------------------
		
		/**
		 * @see com.n4.framework.uidl.N4ResourceObjectBase#createNewInstance()
		 */
		@Override
		protected N4ResourceObjectBase createNewInstance()
		{
			try
			{
				// Needs the implicit public no-argument constructor of this public static nested
				// class.
				return getClass().getConstructor().newInstance();
			}
			catch (Exception ex)
			{
				throw new N4ResourceException(ex);
			}
		}
		
		//--- ELEMENT HANDLING -----------------------------------------------------------------------
		
		@Override
		public String getKeyName(int key)
		{ 
			switch (key)
			{
				case KEY_Label: return "Label";
				default:
					return super.getKeyName(key);
			}
		}
	
		//--- TRAIT ACCESS ---------------------------------------------------------------------------
		
		/**
		 * @return UIDLName
		 */
		@Override
		public String getUIDLName()
		{
			// Matches the parent's name for slot 13.
			return "LabelArea";
		}
		//---END AUTOGENERATED CODE---
	}

	/**
	 * The value area config.
	 */
	public static final class N4ValueAreaConfig extends N4FlowBoxType
	{
		//--- KEY FIELDS -----------------------------------------------------------------------------
		
		/**
		 * optional The call to action.
		 */
		public static final int KEY_CallToAction = 13;
		
		/**
		 * required The value.
		 */
		public static final int KEY_Value = 14;
		
		/**
		 * optional The navigation indicator.
		 */
		public static final int KEY_NavigationIndicator = 15;
	
		//--- KEY ACCESSORS --------------------------------------------------------------------------
		
		/**
		 * optional The call to action.
		 */
		public N4CallToActionType opt_CallToAction()
		{
			// CallToAction (13) and NavigationIndicator (15) are read with optResourceObject.
			// Value (14), between them, is read with getResourceObject.
			return (N4CallToActionType) optResourceObject(KEY_CallToAction);
		}
		
		/**
		 * required The value.
		 */
		public N4ValueConfig get_Value()
		{
			return (N4ValueConfig) getResourceObject(KEY_Value);
		}
		
		/**
		 * optional The navigation indicator.
		 */
		public N4NavigationIndicatorType opt_NavigationIndicator()
		{
			return (N4NavigationIndicatorType) optResourceObject(KEY_NavigationIndicator);
		}
	
		//--- HIERARCHY MANAGEMENT -------------------------------------------------------------------
		
		/**
		 * @see com.n4.framework.uidl.N4ResourceObjectBase#createNewInstance()
		 */
		@Override
		protected N4ResourceObjectBase createNewInstance()
		{
			try
			{
				return getClass().getConstructor().newInstance();
			}
			catch (Exception ex)
			{
				throw new N4ResourceException(ex);
			}
		}
		
		//--- ELEMENT HANDLING -----------------------------------------------------------------------
		
		@Override
		protected N4ResourceObjectBase createResourceObject(int key)
		{
			// resource type id of the nested value config
			switch (key)
			{
				// 866 is resolved here. The outer class's createResourceObject lists only 864 and
				// 865.
				case 866: return new N4ValueConfig();
				default:
					return super.createResourceObject(key);
			}
		}
		
		@Override
		public String getKeyName(int key)
		{ 
			switch (key)
			{
				case KEY_CallToAction: return "CallToAction";
				case KEY_NavigationIndicator: return "NavigationIndicator";
				case KEY_Value: return "Value";
				default:
					return super.getKeyName(key);
			}
		}
	
		//--- TRAIT ACCESS ---------------------------------------------------------------------------
		
		/**
		 * @return UIDLName
		 */
		@Override
		public String getUIDLName()
		{
			return "ValueArea";
		}

		/**
		 * The value.
		 */
		public static final class N4ValueConfig extends N4StyledBoxType
		{
			//--- KEY FIELDS -----------------------------------------------------------------------------
			
			/**
			 * optional The template.
			 */
			public static final int KEY_Template = 10;
		
			/**
			 * optional The single line value.
			 */
			public static final int KEY_SingleLine = 11;
		
			/**
			 * optional The soft wrapped value.
			 */
			public static final int KEY_SoftWrapped = 12;
		
			//--- KEY ACCESSORS --------------------------------------------------------------------------
			
			/**
			 * optional The template.
			 */
			public N4ObjectValueTemplateBoxType opt_Template()
			{
				// All three value slots, 10 to 12, are read with optResourceObject. None is read
				// as required.
				return (N4ObjectValueTemplateBoxType) optResourceObject(KEY_Template);
			}
		
			/**
			 * optional The single line value.
			 */
			public N4SingleLineValueType opt_SingleLine()
			{
				return (N4SingleLineValueType) optResourceObject(KEY_SingleLine);
			}
		
			/**
			 * optional The soft wrapped value.
			 */
			public N4SoftWrappedConfig opt_SoftWrapped()
			{
				return (N4SoftWrappedConfig) optResourceObject(KEY_SoftWrapped);
			}
		
			//--- HIERARCHY MANAGEMENT -------------------------------------------------------------------
			
			/**
			 * @see com.n4.framework.uidl.N4ResourceObjectBase#createNewInstance()
			 */
			@Override
			protected N4ResourceObjectBase createNewInstance()
			{
				try
				{
					return getClass().getConstructor().newInstance();
				}
				catch (Exception ex)
				{
					throw new N4ResourceException(ex);
				}
			}
			
			//--- ELEMENT HANDLING -----------------------------------------------------------------------
			
			@Override
			protected N4ResourceObjectBase createResourceObject(int key)
			{
				// resource type id of the nested soft wrapped config
				switch (key)
				{
					// 867 is resolved only by N4ValueConfig.
					case 867: return new N4SoftWrappedConfig();
					default:
						return super.createResourceObject(key);
				}
			}
			
			@Override
			public String getKeyName(int key)
			{ 
				switch (key)
				{
					case KEY_SingleLine: return "SingleLine";
					case KEY_SoftWrapped: return "SoftWrapped";
					case KEY_Template: return "Template";
					default:
						return super.getKeyName(key);
				}
			}
		
			//--- TRAIT ACCESS ---------------------------------------------------------------------------
			
			/**
			 * @return UIDLName
			 */
			@Override
			public String getUIDLName()
			{
				return "Value";
			}

			/**
			 * The soft wrapped value config.
			 */
			public static final class N4SoftWrappedConfig extends N4SingleLineValueType implements N4MultilineTrait
			{
				//--- KEY FIELDS -----------------------------------------------------------------------------
				
				/**
				 * Line spacing.
				 */
				public static final int KEY_lineSpacing = 12;
				
				/**
				 * Maximum number of lines.
				 */
				public static final int KEY_maxLines = 13;
			
				//--- KEY ACCESSORS --------------------------------------------------------------------------
				
				/**
				 * Line spacing.
				 */
				@Override
				public int get_lineSpacing()
				{
					// Slots 12 and 13 back the N4MultilineTrait getters. N4FieldSetDescriptionType
					// and N4FieldSetIntroType use the same numbers.
					return getInt(KEY_lineSpacing);
				}
				
				/**
				 * Maximum number of lines.
				 */
				@Override
				public int get_maxLines()
				{
					return getInt(KEY_maxLines);
				}
			
				//--- HIERARCHY MANAGEMENT -------------------------------------------------------------------
				
				/**
				 * @see com.n4.framework.uidl.N4ResourceObjectBase#createNewInstance()
				 */
				@Override
				protected N4ResourceObjectBase createNewInstance()
				{
					try
					{
						// Same reflective copy as the enclosing classes. It needs the implicit
						// public constructor.
						return getClass().getConstructor().newInstance();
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
						case KEY_lineSpacing: return "lineSpacing";
						case KEY_maxLines: return "maxLines";
						default:
							return super.getKeyName(key);
					}
				}
			
				//--- TRAIT ACCESS ---------------------------------------------------------------------------
				
				/**
				 * @return UIDLName
				 */
				@Override
				public String getUIDLName()
				{
					// Matches the name N4ValueConfig gives slot 12.
					return "SoftWrapped";
				}
				//---END AUTOGENERATED CODE---
			}

		}
	
	}

	//---END AUTOGENERATED CODE---
}
