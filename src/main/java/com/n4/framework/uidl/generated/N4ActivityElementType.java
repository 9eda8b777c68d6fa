/*
 * Models an activity element as a tree of nested configuration types: an optional graphic box
 * holding an icon, and a content box holding a description, a context and an optional change
 * visualization. The context holds a timestamp, an optional separator, optional augmentation items
 * and an optional action. The augmentation items hold three icon strings, an item config and a
 * separator. Each class that declares nested types overrides createResourceObject to build them
 * from resource type ids between 1174 and 1180, and it recognises only the ids of its own nested
 * types. The augmentation item and the action also carry state maps.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * An activity element made of an optional graphic box and a content box.
 */
public class N4ActivityElementType  extends N4FlowBoxType
{

	public static final int KEY_GraphicBox = 0x000D;
	public static final int KEY_ContentBox = 0x000E;

	/**
	 * GraphicBox is fetched with optResourceObject and ContentBox with getResourceObject, matching
	 * their opt_ and get_ accessor prefixes.
	 */
	public N4GraphicBoxConfig opt_GraphicBox()
	{
		return (N4GraphicBoxConfig)optResourceObject(KEY_GraphicBox);
	}

	public N4ContentBoxConfig get_ContentBox()
	{
		return (N4ContentBoxConfig)getResourceObject(KEY_ContentBox);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// getClass() keeps the new object's type equal to the receiver's runtime type; any
			// reflective failure becomes N4ResourceException.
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
	    // For example, getKeyName(0x000E) returns "ContentBox"; any key other than 0x000D or
	    // 0x000E goes to super.getKeyName.
	    switch( key )
	    {
	    case KEY_GraphicBox: return "GraphicBox";
	    case KEY_ContentBox: return "ContentBox";
	    }

		return super.getKeyName(key);
	}

	// the argument is a resource type id
	@Override
	protected N4ResourceObjectBase createResourceObject(int key)
	{
	    // Only the two directly nested configs are created here; ids 1176 to 1180 belong to deeper
	    // classes and would fall through to super.createResourceObject if passed to this method.
	    switch( key )
	    {
	    case 1174:
	        return new N4GraphicBoxConfig();
	    case 1175:
	        return new N4ContentBoxConfig();
	    }

	    return super.createResourceObject(key);
	}

	@Override
	public String getUIDLName()
	{
		return "ActivityElement";
	}


	/**
	 * Extends N4BoxType rather than N4FlowBoxType, and its only key is 0x0008, lower than the
	 * 0x000D that the flow-box classes in this file start from.
	 */
	public static final class N4GraphicBoxConfig  extends N4BoxType
	{

		public static final int KEY_Icon = 0x0008;

		public N4IconBoxType get_Icon()
		{
			return (N4IconBoxType)getResourceObject(KEY_Icon);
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
		    }

			return super.getKeyName(key);
		}

		@Override
		public String getUIDLName()
		{
			return "GraphicBox";
		}

	}


	/**
	 * Description and Context are required and use nested types, while ChangeVisualization is
	 * optional and uses the top-level N4ChangeVisualizationType, which is why no id for it appears
	 * in createResourceObject below.
	 */
	public static final class N4ContentBoxConfig  extends N4FlowBoxType
	{

		public static final int KEY_Description = 0x000D;
		public static final int KEY_Context = 0x000E;
		public static final int KEY_ChangeVisualization = 0x000F;

		public N4DescriptionConfig get_Description()
		{
			return (N4DescriptionConfig)getResourceObject(KEY_Description);
		}

		public N4ContextConfig get_Context()
		{
			return (N4ContextConfig)getResourceObject(KEY_Context);
		}

		public N4ChangeVisualizationType opt_ChangeVisualization()
		{
			return (N4ChangeVisualizationType)optResourceObject(KEY_ChangeVisualization);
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
		    case KEY_Description: return "Description";
		    case KEY_Context: return "Context";
		    case KEY_ChangeVisualization: return "ChangeVisualization";
		    }

			return super.getKeyName(key);
		}

		// the argument is a resource type id
		@Override
		protected N4ResourceObjectBase createResourceObject(int key)
		{
		    // 1176 and 1177 build the description and context configs; any other id, including
		    // 1174 and 1175 from the outer class, goes to the parent.
		    switch( key )
		    {
		    case 1176:
		        return new N4DescriptionConfig();
		    case 1177:
		        return new N4ContextConfig();
		    }

		    return super.createResourceObject(key);
		}

		@Override
		public String getUIDLName()
		{
			return "ContentBox";
		}


		/**
		 * Holds a required timestamp text box, an optional separator icon, and two optional nested
		 * configs for augmentation items and an action.
		 */
		public static final class N4ContextConfig  extends N4FlowBoxType
		{

			public static final int KEY_Timestamp = 0x000D;
			public static final int KEY_Separator = 0x000E;
			public static final int KEY_AugmentationItems = 0x000F;
			public static final int KEY_Action = 0x0010;

			public N4TextBoxType get_Timestamp()
			{
				return (N4TextBoxType)getResourceObject(KEY_Timestamp);
			}

			public N4IconBoxType opt_Separator()
			{
				return (N4IconBoxType)optResourceObject(KEY_Separator);
			}

			public N4AugmentationItemsConfig opt_AugmentationItems()
			{
				return (N4AugmentationItemsConfig)optResourceObject(KEY_AugmentationItems);
			}

			public N4ActionConfig opt_Action()
			{
				return (N4ActionConfig)optResourceObject(KEY_Action);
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
			    case KEY_Timestamp: return "Timestamp";
			    case KEY_Separator: return "Separator";
			    case KEY_AugmentationItems: return "AugmentationItems";
			    case KEY_Action: return "Action";
			    }

				return super.getKeyName(key);
			}

			// the argument is a resource type id
			@Override
			protected N4ResourceObjectBase createResourceObject(int key)
			{
			    // The ids are not in key order: 1178 builds the augmentation items and 1180 the
			    // action, while 1179 is handled one level down in N4AugmentationItemsConfig.
			    switch( key )
			    {
			    case 1178:
			        return new N4AugmentationItemsConfig();
			    case 1180:
			        return new N4ActionConfig();
			    }

			    return super.createResourceObject(key);
			}

			@Override
			public String getUIDLName()
			{
				return "Context";
			}


			public static final class N4AugmentationItemsConfig  extends N4FlowBoxType
			{

				/**
				 * These three icon keys hold strings read with getString, not icon box resources
				 * like the Icon of an augmentation item.
				 */
				public static final int KEY_likesIcon = 0x000d;
				public static final int KEY_commentsIcon = 0x000e;
				public static final int KEY_otherAugmentationsIcon = 0x000f;
				public static final int KEY_AugmentationItem = 0x0010;
				/**
				 * KEY_Separator is 0x0011 here but 0x000E in the enclosing N4ContextConfig; each
				 * value is resolved only by its own class's getKeyName.
				 */
				public static final int KEY_Separator = 0x0011;

				public String get_likesIcon()
				{
					return getString(KEY_likesIcon);
				}

				public String get_commentsIcon()
				{
					return getString(KEY_commentsIcon);
				}

				public String get_otherAugmentationsIcon()
				{
					return getString(KEY_otherAugmentationsIcon);
				}

				public N4AugmentationItemConfig get_AugmentationItem()
				{
					return (N4AugmentationItemConfig)getResourceObject(KEY_AugmentationItem);
				}

				public N4IconBoxType opt_Separator()
				{
					return (N4IconBoxType)optResourceObject(KEY_Separator);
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
				    case KEY_likesIcon: return "likesIcon";
				    case KEY_commentsIcon: return "commentsIcon";
				    case KEY_otherAugmentationsIcon: return "otherAugmentationsIcon";
				    case KEY_AugmentationItem: return "AugmentationItem";
				    case KEY_Separator: return "Separator";
				    }

					return super.getKeyName(key);
				}

				// the argument is a resource type id
				@Override
				protected N4ResourceObjectBase createResourceObject(int key)
				{
				    switch( key )
				    {
				    // The only nested type at this level; the separator uses the top-level
				    // N4IconBoxType and needs no case.
				    case 1179:
				        return new N4AugmentationItemConfig();
				    }

				    return super.createResourceObject(key);
				}

				@Override
				public String getUIDLName()
				{
					return "AugmentationItems";
				}


				/**
				 * Implements N4ActionableTrait and, with N4ActionConfig, is one of the two types
				 * in this file that report states.
				 */
				public static final class N4AugmentationItemConfig  extends N4FlowBoxType implements N4ActionableTrait
				{

					public static final int KEY_Icon = 0x000d;
					public static final int KEY_Text = 0x000e;

					public N4IconBoxType get_Icon()
					{
						return (N4IconBoxType)getResourceObject(KEY_Icon);
					}

					public N4TextBoxType get_Text()
					{
						return (N4TextBoxType)getResourceObject(KEY_Text);
					}

					/**
					 * Always returns true; readStateMapData below hands the reader straight to
					 * readStateMap.
					 */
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

					/**
					 * Narrows the inherited return type; the cast throws ClassCastException if
					 * super.applyStates returns an object of another class.
					 */
					@Override
					public N4AugmentationItemConfig applyStates(N4States states) throws N4ResourceStateException
					{
						return (N4AugmentationItemConfig)super.applyStates(states);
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
					    case KEY_Text: return "Text";
					    }

						return super.getKeyName(key);
					}

					@Override
					public String getUIDLName()
					{
						return "AugmentationItem";
					}

				}

			}


			/**
			 * Built on N4TextBoxType; its one key, 0x000e, names a popover child of type
			 * N4anchoredSystemPopover, and this class does not override createResourceObject, so
			 * building that child is left to the inherited method.
			 */
			public static final class N4ActionConfig  extends N4TextBoxType implements N4ActionableTrait
			{

				public static final int KEY_anchoredSystemPopover = 0x000e;

				public N4anchoredSystemPopover get_anchoredSystemPopover()
				{
					return (N4anchoredSystemPopover)getResourceObject(KEY_anchoredSystemPopover);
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
				public N4ActionConfig applyStates(N4States states) throws N4ResourceStateException
				{
					// Same narrowing cast as in N4AugmentationItemConfig: it fails with
					// ClassCastException unless super.applyStates returns an N4ActionConfig.
					return (N4ActionConfig)super.applyStates(states);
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
				    case KEY_anchoredSystemPopover: return "anchoredSystemPopover";
				    }

					return super.getKeyName(key);
				}

				@Override
				public String getUIDLName()
				{
					return "Action";
				}

			}

		}


		/**
		 * Same shape as N4ActivityContentPreviewType.N4TextConfig, with the same keys 0x000c and
		 * 0x000d and the same N4MultilineTrait getters; only the UIDL name differs.
		 */
		public static final class N4DescriptionConfig  extends N4StructuredTextBoxType implements N4MultilineTrait
		{

			public static final int KEY_lineSpacing = 0x000c;
			public static final int KEY_maxLines = 0x000d;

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
			    case KEY_lineSpacing: return "lineSpacing";
			    case KEY_maxLines: return "maxLines";
			    }

				return super.getKeyName(key);
			}

			@Override
			public String getUIDLName()
			{
				return "Description";
			}

		}

	}

}
