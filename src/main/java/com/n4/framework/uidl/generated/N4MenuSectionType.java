/*
 * Describes the MenuSection resource tree: a flow box with a header read through optResourceObject
 * and an item container read through getResourceObject, each with nested config classes. Each
 * class names its own integer keys in getKeyName, builds its nested configs in
 * createResourceObject, and hands any value it does not list to its superclass. State-bearing
 * classes pack their fields into bits of a long from bit 40 up, check required fields in
 * checkStates before the superclass does, and read their state map from a BinaryReaderWriter.
 * createNewInstance lets the base make fresh instances of the runtime class.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4MenuSectionType extends N4FlowBoxType
{
	/**
	 * Key numbers are local to each class: 13 is the header here but dockable in N4HeaderConfig
	 * and Item in N4ItemContainerConfig.
	 */
	public static final int KEY_Header = 13;
	public static final int KEY_ItemContainer = 14;

	
	public N4HeaderConfig opt_Header() { return (N4HeaderConfig) optResourceObject(13); } 
	
	public N4ItemContainerConfig get_ItemContainer() { return (N4ItemContainerConfig) getResourceObject(14); } 
	
	/**
	 * Reflection on getClass() yields an instance of the runtime type, so a subclass of this
	 * non-final class needs a public no-argument constructor; any reflective failure, including an
	 * exception thrown by that constructor, is rethrown wrapped in N4ResourceException.
	 */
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
		// Keys not listed here, such as those below 13, resolve through super.getKeyName.
		switch (key)
		{
		case 13:
			return "Header";
		case 14:
			return "ItemContainer";
		default:
			return super.getKeyName(key);
		}
	}
	
	@Override
	protected N4ResourceObjectBase createResourceObject(int key)
	{
		// Cases use codes 723 and 725, a numbering separate from KEY_Header and KEY_ItemContainer;
		// any other code goes to super.createResourceObject.
		switch (key)
		{
		case 723:
			return new N4HeaderConfig();
		case 725:
			return new N4ItemContainerConfig();
		default:
			return super.createResourceObject(key);
		}
	}
	
	@Override
	public String getUIDLName() { return "MenuSection"; }

	
	/**
	 * As an N4DockableTrait it must provide get_dockable, which is overridden below to read key
	 * 13.
	 */
	public static final class N4HeaderConfig extends N4FlowBoxType implements N4DockableTrait, N4ActionableTrait
	{
		public static final int KEY_dockable = 13;
		public static final int KEY_Label = 14;
		public static final int KEY_ActionIcon = 15;

		/**
		 * type uses bits 40 and 41: forSwitchableSection is 1L << 40 = 1099511627776,
		 * forCollapsibleSection twice that, and forCollapsedSection sets both bits, so it equals
		 * the mask.
		 */
		public static final long STATE_type_MASK = 3L << 40;
		public static final long STATE_type_forSwitchableSection = 1L << 40;
		public static final long STATE_type_forCollapsibleSection = 2L << 40;
		public static final long STATE_type_forCollapsedSection = 3L << 40;
		
		@Override
		public N4dockable get_dockable() { return (N4dockable) getResourceObject(13); } 
		
		public N4TextBoxType get_Label() { return (N4TextBoxType) getResourceObject(14); } 
		
		public N4ActionIconConfig get_ActionIcon() { return (N4ActionIconConfig) getResourceObject(15); } 
		
		@Override
		protected N4ResourceObjectBase createNewInstance() throws N4ResourceException
		{
			try 
			{ 
				// The implicit constructor of this public static nested class is public, so the
				// reflective lookup finds it.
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
			// 3 << 12 is 12288, an int widened to long without loss because it fits well inside 31
			// bits; own fields are checked before super.checkStates.
			checkRequiredState("dockable", states, 3 << 12); // 0000000000000000000000000000000000000000000000000011000000000000
			super.checkStates(states); 
		}

		@Override
		public void readStateMapData(BinaryReaderWriter stream) throws N4ResourceException 
		{ 
			// Reading is left entirely to the inherited readStateMap on the same stream.
			readStateMap(stream); 
		}

		@Override
		public N4HeaderConfig applyStates(N4States states) throws N4ResourceStateException 
		{ 
			// Narrows the inherited result so callers get N4HeaderConfig without a cast; if the
			// base returned another type the cast would throw ClassCastException.
			return (N4HeaderConfig) super.applyStates(states); 
		}

		@Override
		public boolean hasStates() { return true; }
		
		@Override
		public String getKeyName(int key)
		{
			switch (key)
			{
			case 13:
				return "dockable";
			case 14:
				return "Label";
			case 15:
				return "ActionIcon";
			default:
				return super.getKeyName(key);
			}
		}
		
		@Override
		protected N4ResourceObjectBase createResourceObject(int key)
		{
			// Only code 724 is mapped here, to N4ActionIconConfig; any other code goes to the
			// superclass.
			switch (key)
			{
			case 724:
				return new N4ActionIconConfig();
			default:
				return super.createResourceObject(key);
			}
		}
		
		@Override
		public String getUIDLName() { return "Header"; }

		
		/**
		 * Icon box that adds one child, the anchored popover, on top of N4IconBoxType.
		 */
		public static final class N4ActionIconConfig extends N4IconBoxType
		{
			/**
			 * Both N4IconBoxType subclasses in these files start their own keys at 15, so 13 and
			 * 14 resolve through the superclass.
			 */
			public static final int KEY_anchoredSystemPopover = 15;

			
			public N4anchoredSystemPopover get_anchoredSystemPopover() { return (N4anchoredSystemPopover) getResourceObject(15); } 
			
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
				case 15:
					return "anchoredSystemPopover";
				default:
					return super.getKeyName(key);
				}
			}
			
			@Override
			public String getUIDLName() { return "ActionIcon"; }

			
		}
		
	}
	
	
	/**
	 * Groups the item template, the divider between items and the divider between groups, each
	 * read by key.
	 */
	public static final class N4ItemContainerConfig extends N4FlowBoxType
	{
		public static final int KEY_Item = 13;
		public static final int KEY_ItemDivider = 14;
		public static final int KEY_GroupDivider = 15;

		
		public N4ItemConfig get_Item() { return (N4ItemConfig) getResourceObject(13); } 
		
		public N4ItemDividerConfig get_ItemDivider() { return (N4ItemDividerConfig) getResourceObject(14); } 
		
		/**
		 * createResourceObject below creates no N4DividerType, so any child at this key comes from
		 * the superclass.
		 */
		public N4DividerType get_GroupDivider() { return (N4DividerType) getResourceObject(15); } 
		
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
				return "Item";
			case 14:
				return "ItemDivider";
			case 15:
				return "GroupDivider";
			default:
				return super.getKeyName(key);
			}
		}
		
		@Override
		protected N4ResourceObjectBase createResourceObject(int key)
		{
			switch (key)
			{
			// 726 and 729 create the nested configs; 727 and 728 belong to N4ItemConfig's children
			// and are matched there, not here.
			case 726:
				return new N4ItemConfig();
			case 729:
				return new N4ItemDividerConfig();
			default:
				return super.createResourceObject(key);
			}
		}
		
		@Override
		public String getUIDLName() { return "ItemContainer"; }

		
		/**
		 * Item entry carrying a two-bit size field and three independent one-bit flags in its
		 * state word.
		 */
		public static final class N4ItemConfig extends N4FlowBoxType implements N4ActionableTrait, N4SelectableTrait
		{
			public static final int KEY_anchoredSystemPopover = 13;
			public static final int KEY_Icon = 14;
			public static final int KEY_Label = 15;
			public static final int KEY_Template = 16;
			public static final int KEY_Badge = 17;
			public static final int KEY_TargetIndicator = 18;

			/**
			 * size occupies bits 40 and 41 with singleLine 1, doubleLine 2 and tripleLine 3; the
			 * three flags that follow sit at bits 43, 42 and 44, each with a mask equal to its
			 * value.
			 */
			public static final long STATE_size_MASK = 3L << 40;
			public static final long STATE_size_singleLine = 1L << 40;
			public static final long STATE_size_doubleLine = 2L << 40;
			public static final long STATE_size_tripleLine = 3L << 40;
			/**
			 * The group-divider flags use separate bits, so one item can carry both: states | (1L
			 * << 42) | (1L << 43).
			 */
			public static final long STATE_belowGroupDivider = 1L << 43;
			public static final long STATE_belowGroupDivider_MASK = 1L << 43;
			public static final long STATE_aboveGroupDivider = 1L << 42;
			public static final long STATE_aboveGroupDivider_MASK = 1L << 42;
			/**
			 * 1L << 44 is 17592186044416, the highest state bit used by this class.
			 */
			public static final long STATE_isAddAction = 1L << 44;
			public static final long STATE_isAddAction_MASK = 1L << 44;
			
			public N4anchoredSystemPopover get_anchoredSystemPopover() { return (N4anchoredSystemPopover) getResourceObject(13); } 
			
			public N4IconBoxType get_Icon() { return (N4IconBoxType) getResourceObject(14); } 
			
			public N4TextBoxType get_Label() { return (N4TextBoxType) getResourceObject(15); } 
			
			public N4PlatformTemplateBoxType get_Template() { return (N4PlatformTemplateBoxType) getResourceObject(16); } 
			
			/**
			 * Badge and TargetIndicator go through optResourceObject, unlike the four get_
			 * accessors above.
			 */
			public N4BadgeConfig opt_Badge() { return (N4BadgeConfig) optResourceObject(17); } 
			
			public N4TargetIndicatorConfig opt_TargetIndicator() { return (N4TargetIndicatorConfig) optResourceObject(18); } 
			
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
				// Only size is passed to checkRequiredState here; the one-bit flags are not, and
				// super.checkStates runs afterwards.
				checkRequiredState("size", states, STATE_size_MASK);
				super.checkStates(states); 
			}

			@Override
			public void readStateMapData(BinaryReaderWriter stream) throws N4ResourceException 
			{ 
				readStateMap(stream); 
			}

			@Override
			public N4ItemConfig applyStates(N4States states) throws N4ResourceStateException 
			{ 
				return (N4ItemConfig) super.applyStates(states); 
			}

			@Override
			public boolean hasStates() { return true; }
			
			@Override
			public String getKeyName(int key)
			{
				switch (key)
				{
				case 13:
					return "anchoredSystemPopover";
				case 14:
					return "Icon";
				case 15:
					return "Label";
				case 16:
					return "Template";
				case 17:
					return "Badge";
				case 18:
					return "TargetIndicator";
				default:
					return super.getKeyName(key);
				}
			}
			
			@Override
			protected N4ResourceObjectBase createResourceObject(int key)
			{
				// 727 and 728 build the badge and target-indicator configs; any other code goes to
				// the superclass.
				switch (key)
				{
				case 727:
					return new N4BadgeConfig();
				case 728:
					return new N4TargetIndicatorConfig();
				default:
					return super.createResourceObject(key);
				}
			}
			
			@Override
			public String getUIDLName() { return "Item"; }

			
			/**
			 * Badge with three state fields: statusLevel named through N4HasStatusLevelTrait, plus
			 * type and strength.
			 */
			public static final class N4BadgeConfig extends N4BadgeType implements N4HasStatusLevelTrait
			{
			
				/**
				 * type uses bits 40 and 41 with constants for 1 (text) and 2 (newCount) only;
				 * strength uses bits 42 and 43 with deemphasised 1, normal 2, emphasised 3.
				 */
				public static final long STATE_type_MASK = 3L << 40;
				public static final long STATE_type_text = 1L << 40;
				public static final long STATE_type_newCount = 2L << 40;
				public static final long STATE_strength_MASK = 3L << 42;
				public static final long STATE_strength_deemphasised = 1L << 42;
				public static final long STATE_strength_normal = 2L << 42;
				public static final long STATE_strength_emphasised = 3L << 42;
				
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
					// 7 << 16 is 458752, bits 16 to 18, the same literal N4MessageType uses for
					// statusLevel; checks run statusLevel, type, strength, then the superclass.
					checkRequiredState("statusLevel", states, 7 << 16);
					checkRequiredState("type", states, STATE_type_MASK);
					checkRequiredState("strength", states, STATE_strength_MASK);
					super.checkStates(states); 
				}

				@Override
				public void readStateMapData(BinaryReaderWriter stream) throws N4ResourceException 
				{ 
					readStateMap(stream); 
				}

				@Override
				public N4BadgeConfig applyStates(N4States states) throws N4ResourceStateException 
				{ 
					return (N4BadgeConfig) super.applyStates(states); 
				}

				@Override
				public boolean hasStates() { return true; }
				
				@Override
				public String getUIDLName() { return "Badge"; }

				
			}
			
			/**
			 * Icon box with two string values at keys 15 and 16.
			 */
			public static final class N4TargetIndicatorConfig extends N4IconBoxType
			{
				public static final int KEY_differentModuleIcon = 15;
				public static final int KEY_differentAppIcon = 16;
			
				/**
				 * Read with getString, so this is a plain String rather than a resource object.
				 */
				public String get_differentModuleIcon() { return getString(15); }
				
				public String get_differentAppIcon() { return getString(16); }
			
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
					case 15:
						return "differentModuleIcon";
					case 16:
						return "differentAppIcon";
					default:
						return super.getKeyName(key);
					}
				}
				
				@Override
				public String getUIDLName() { return "TargetIndicator"; }
	
				
			}
			
		}
		
		/**
		 * Divider with one state flag, adjacentToHighlightedItem at bit 40; with no checkStates
		 * override, no field is required by name at this level.
		 */
		public static final class N4ItemDividerConfig extends N4DividerType
		{
		
			public static final long STATE_adjacentToHighlightedItem = 1L << 40;
			public static final long STATE_adjacentToHighlightedItem_MASK = 1L << 40;
			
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
			public void readStateMapData(BinaryReaderWriter stream) throws N4ResourceException 
			{ 
				readStateMap(stream); 
			}

			@Override
			public boolean hasStates() { return true; }
			
			@Override
			public N4ItemDividerConfig applyStates(N4States states) throws N4ResourceStateException 
			{ 
				// Narrows the inherited applyStates result to this class; a different runtime type
				// would fail the cast.
				return (N4ItemDividerConfig) super.applyStates(states); 
			}

			
			@Override
			public String getUIDLName() { return "ItemDivider"; }

			
		}
		
	}
	
}
