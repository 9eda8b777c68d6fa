package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * FILTER BAR
 * 
 * Filter bar with an option chooser and an optional search.
 */
public class N4FilterBarType extends N4FlowBoxType implements N4DockableTrait
{
	//--- KEY FIELDS -----------------------------------------------------------------------------
	
	/**
	 * The docking configuration.
	 */
	public static final int KEY_dockable = 13;
	
	/**
	 * required The option chooser.
	 */
	public static final int KEY_Chooser = 14;
	
	/**
	 * optional The filter search.
	 */
	public static final int KEY_Search = 15;

	//--- KEY ACCESSORS --------------------------------------------------------------------------
	
	/**
	 * The docking configuration.
	 */
	@Override
	public N4dockable get_dockable()
	{
		// Slot 13 backs N4DockableTrait. The chooser is read as required and the search as
		// optional.
		return (N4dockable) getResourceObject(KEY_dockable);
	}
	
	/**
	 * The option chooser.
	 */
	public N4ChooserConfig get_Chooser()
	{
		return (N4ChooserConfig) getResourceObject(KEY_Chooser);
	}
	
	/**
	 * The filter search.
	 */
	public N4SearchConfig opt_Search()
	{
		return (N4SearchConfig) optResourceObject(KEY_Search);
	}

	@Override
	public void checkStates(long states) throws N4ResourceStateException {
		// Same dockable mask, 0x3000 (bits 12 and 13), as the field set header and footer.
		checkRequiredState("dockable", states, 12288L);
		super.checkStates(states);
	}

	@Override
	public void readStateMapData(BinaryReaderWriter in) throws N4ResourceException {
		readStateMap(in);
	}

	@Override
	public N4FilterBarType applyStates(N4States states) throws N4ResourceStateException {
		// The cast holds only if the base returns an instance of this runtime class.
		return (N4FilterBarType) super.applyStates(states);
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
			// Needs a public no-argument constructor on the runtime class. Failures are rethrown
			// unchecked.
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
		// resource type ids of the nested configs
		switch (key)
		{
			// 705 and 707 are resource type ids, not slot numbers. 706 and 708 are resolved by the
			// nested N4ChooserConfig and N4SearchConfig, not here.
			case 705: return new N4ChooserConfig();
			case 707: return new N4SearchConfig();
			default:
				return super.createResourceObject(key);
		}
	}
	
	@Override
	public String getKeyName(int key)
	{ 
		switch (key)
		{
			case KEY_dockable: return "dockable";
			case KEY_Chooser: return "Chooser";
			case KEY_Search: return "Search";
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
		return "FilterBar";
	}
	
	//--- HAS STATES METHODS ---------------------------------------------------------------------
	
	@Override
	public boolean hasStates()
	{
		// Always true for this type.
		return true;
	}
	
	// static sub classes

	/**
	 * The search.
	 */
	public static final class N4SearchConfig extends N4FlowBoxType implements N4FocusActionableTrait
	{
		//--- KEY FIELDS -----------------------------------------------------------------------------
		
		/**
		 * required The search icon.
		 */
		public static final int KEY_Icon = 13;
		
		/**
		 * required The search input.
		 */
		public static final int KEY_Input = 14;
		
		/**
		 * required The button to clear the search input.
		 */
		public static final int KEY_Clear = 15;
	
		//--- KEY ACCESSORS --------------------------------------------------------------------------
		
		/**
		 * required The search icon.
		 */
		public N4IconBoxType get_Icon()
		{
			// All three search slots, 13 to 15, are read with getResourceObject.
			return (N4IconBoxType) getResourceObject(KEY_Icon);
		}
		
		/**
		 * required The search input.
		 */
		public N4TextEditorType get_Input()
		{
			return (N4TextEditorType) getResourceObject(KEY_Input);
		}
		
		/**
		 * required The button to clear the search input.
		 */
		public N4ClearConfig get_Clear()
		{
			return (N4ClearConfig) getResourceObject(KEY_Clear);
		}

		@Override
		public void checkStates(long states) throws N4ResourceStateException {
			// 48L is 0x30, bits 4 and 5, the same focusActionable mask that N4FieldLikeAnchorType
			// checks.
			checkRequiredState("focusActionable", states, 48L);
			super.checkStates(states);
		}

		@Override
		public void readStateMapData(BinaryReaderWriter in) throws N4ResourceException {
			readStateMap(in);
		}

		@Override
		public N4SearchConfig applyStates(N4States states) throws N4ResourceStateException {
			// The cast holds only if the base returns an instance of this runtime class.
			return (N4SearchConfig) super.applyStates(states);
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
				// Needs the implicit public no-argument constructor of this nested class.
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
			// resource type id of the nested clear config
			switch (key)
			{
				// 708 is resolved only by N4SearchConfig.
				case 708: return new N4ClearConfig();
				default:
					return super.createResourceObject(key);
			}
		}
		
		@Override
		public String getKeyName(int key)
		{ 
			switch (key)
			{
				case KEY_Icon: return "Icon";
				case KEY_Input: return "Input";
				case KEY_Clear: return "Clear";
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
			// Matches the name the filter bar gives slot 15.
			return "Search";
		}
		
		//--- HAS STATES METHODS ---------------------------------------------------------------------
		
		@Override
		public boolean hasStates()
		{
			return true;
		}

		/**
		 * The clear.
		 */
		public static final class N4ClearConfig extends N4IconBoxType implements N4ActionableTrait
		{
			/**
			 * Adds no slots, only a state map and the covariant applyStates. Its states are
			 * checked only by inherited code.
			 */
			@Override
			public void readStateMapData(BinaryReaderWriter in) throws N4ResourceException {
				readStateMap(in);
			}

			@Override
			public N4ClearConfig applyStates(N4States states) throws N4ResourceStateException {
				return (N4ClearConfig) super.applyStates(states);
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
					// Needs the implicit public no-argument constructor of this nested class.
					return getClass().getConstructor().newInstance();
				}
				catch (Exception ex)
				{
					throw new N4ResourceException(ex);
				}
			}
			
			//--- TRAIT ACCESS ---------------------------------------------------------------------------
			
			/**
			 * @return UIDLName
			 */
			@Override
			public String getUIDLName()
			{
				return "Clear";
			}
			
			//--- HAS STATES METHODS ---------------------------------------------------------------------
			
			@Override
			public boolean hasStates()
			{
				return true;
			}
			//---END AUTOGENERATED CODE---
		}
	
		//---END AUTOGENERATED CODE---
	}


	/**
	 * The option chooser.
	 */
	public static final class N4ChooserConfig extends N4FlowBoxType
	{
		//--- KEY FIELDS -----------------------------------------------------------------------------
		
		/**
		 * required The option selection.
		 */
		public static final int KEY_Option = 13;
		
		/**
		 * required The divider.
		 */
		public static final int KEY_Divider = 14;
	
		//--- KEY ACCESSORS --------------------------------------------------------------------------
		
		/**
		 * required The option selection.
		 */
		public N4OptionConfig get_Option()
		{
			return (N4OptionConfig) getResourceObject(KEY_Option);
		}
		
		/**
		 * The divider.
		 */
		public N4DividerType get_Divider()
		{
			return (N4DividerType) getResourceObject(KEY_Divider);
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
				// Needs the implicit public no-argument constructor of this nested class.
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
			// resource type id of the nested option config
			switch (key)
			{
				// 706 is resolved only by N4ChooserConfig.
				case 706: return new N4OptionConfig();
				default:
					return super.createResourceObject(key);
			}
		}
		
		@Override
		public String getKeyName(int key)
		{ 
			switch (key)
			{
				case KEY_Option: return "Option";
				case KEY_Divider: return "Divider";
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
			// Matches the name the filter bar gives slot 14.
			return "Chooser";
		}

		/**
		 * The option selection.
		 */
		public static final class N4OptionConfig extends N4TextBoxType implements N4ActionableTrait, N4SelectableTrait
		{
			/**
			 * Declares no checkStates override, so only the inherited checks apply to its
			 * actionable and selectable states.
			 */
			@Override
			public void readStateMapData(BinaryReaderWriter in) throws N4ResourceException {
				readStateMap(in);
			}

			@Override
			public N4OptionConfig applyStates(N4States states) throws N4ResourceStateException {
				// The cast holds only if the base returns an instance of this runtime class.
				return (N4OptionConfig) super.applyStates(states);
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
			
			//--- TRAIT ACCESS ---------------------------------------------------------------------------
			
			/**
			 * @return UIDLName
			 */
			@Override
			public String getUIDLName()
			{
				return "Option";
			}
			
			//--- HAS STATES METHODS ---------------------------------------------------------------------
			
			@Override
			public boolean hasStates()
			{
				// Always true for this type.
				return true;
			}
			//---END AUTOGENERATED CODE---
		}
	
		//---END AUTOGENERATED CODE---
	}

	//---END AUTOGENERATED CODE---
}
