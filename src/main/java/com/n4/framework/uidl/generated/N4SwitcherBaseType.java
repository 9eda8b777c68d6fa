/*
 * Defines a tree of resource config classes for a switcher. The top class exposes two int width
 * settings and a body config, and each nested class exposes its children through typed getters
 * that read keyed values stored by the base class. In every class, getKeyName pairs the integer
 * KEY constants with names, and createResourceObject builds child objects for numeric ids; both
 * pass any unmatched key or id to the superclass. Classes that report states also read a state map
 * and return themselves typed from applyStates, and createNewInstance creates a fresh instance of
 * the runtime class by reflection.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4SwitcherBaseType extends N4ScrollContainerType
{
	/**
	 * The KEY values are what the getters pass to getInt or getResourceObject and what getKeyName
	 * matches on; nested classes reuse 13 and up for other members, because each class resolves
	 * keys through its own accessors and getKeyName.
	 */
	public static final int KEY_minElementWidth = 11;
	public static final int KEY_maxElementWidth = 12;
	public static final int KEY_SwitcherBody = 13;
	
	public int get_minElementWidth()
	{
		// Returns whatever int is stored under key 11; nothing here bounds it or checks it against
		// maxElementWidth.
		return getInt(KEY_minElementWidth);
	}
		
	public int get_maxElementWidth()
	{
		return getInt(KEY_maxElementWidth);
	}
		
	public N4SwitcherBodyConfig get_SwitcherBody()
	{
		// The cast throws ClassCastException if the object stored under key 13 is of another type.
		return (N4SwitcherBodyConfig)getResourceObject(KEY_SwitcherBody);
	}
			
	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// getClass() yields the runtime class, so a subclass gets an instance of itself; it
			// needs a public no-argument constructor, and any reflective failure, including an
			// exception thrown by that constructor, is rethrown wrapped in N4ResourceException.
			return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
		}
		catch (Exception e)
		{
			throw new N4ResourceException(e);
		}
	}

	public String getKeyName(int key)
	{
		// For example, key 12 gives "maxElementWidth", while key 5 matches no case and is answered
		// by the superclass.
		switch (key)
		{
			case KEY_minElementWidth: return "minElementWidth";
			case KEY_maxElementWidth: return "maxElementWidth";
			case KEY_SwitcherBody: return "SwitcherBody";
			default: return super.getKeyName(key);
		}
	}

	protected N4ResourceObjectBase createResourceObject(int key)
	{
		switch (key)
		{
			// Id 1246 is the only one this level builds itself, and it yields the body config;
			// every other id falls through to the superclass.
			case 1246 : return new N4SwitcherBodyConfig();
			default: return super.createResourceObject(key);
		}
	}

	@Override
	public String getUIDLName()
	{
		return "SwitcherBase";
	}
	
	/** <p>[UIDL] SwitcherBody</p> */
	public static final class N4SwitcherBodyConfig extends N4FlowBoxType
	{
		public static final int KEY_ElementContainer = 13;
		public static final int KEY_BottomBar = 14;
		
		/** <p>ElementContainer</p> */
		public N4ElementContainerConfig get_ElementContainer()
		{
			return (N4ElementContainerConfig)getResourceObject(KEY_ElementContainer);
		}

		/** <p>BottomBar</p> */
		public N4BottomBarConfig opt_BottomBar()
		{
			// Unlike the other accessors in this document, this one reads through
			// optResourceObject rather than getResourceObject.
			return (N4BottomBarConfig)optResourceObject(KEY_BottomBar);
		}

		@Override
		protected N4ResourceObjectBase createNewInstance()
		{
			try
			{
				return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
			}
			catch (Exception e)
			{
				throw new N4ResourceException(e);
			}
		}

		public String getKeyName(int key)
		{
			switch (key)
			{
				case KEY_ElementContainer: return "ElementContainer";
				case KEY_BottomBar: return "BottomBar";
				default: return super.getKeyName(key);
			}
		}

		protected N4ResourceObjectBase createResourceObject(int key)
		{
			switch (key)
			{
				// Ids 1247 and 1253 build the two nested children of the body; other ids go to the
				// superclass.
				case 1247 : return new N4ElementContainerConfig();
				case 1253 : return new N4BottomBarConfig();
				default: return super.createResourceObject(key);
			}
		}

		@Override
		public String getUIDLName()
		{
			return "SwitcherBody";
		}
		
		/** <p>[UIDL] BottomBar</p> */
		public static final class N4BottomBarConfig extends N4FlowBoxType
		{
			/**
			 * The segment sits at key 13 inside the bottom bar, the same number the body uses for
			 * its element container, since each class owns its own key space.
			 */
			public static final int KEY_BottomBarSegment = 13;
			
			/** <p>BottomBarSegment</p> */
			public N4BottomBarSegmentConfig get_BottomBarSegment()
			{
				return (N4BottomBarSegmentConfig)getResourceObject(KEY_BottomBarSegment);
			}

			@Override
			protected N4ResourceObjectBase createNewInstance()
			{
				try
				{
					return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
				}
				catch (Exception e)
				{
					throw new N4ResourceException(e);
				}
			}

			public String getKeyName(int key)
			{
				switch (key)
				{
					case KEY_BottomBarSegment: return "BottomBarSegment";
					default: return super.getKeyName(key);
				}
			}

			protected N4ResourceObjectBase createResourceObject(int key)
			{
				switch (key)
				{
					case 1254 : return new N4BottomBarSegmentConfig();
					default: return super.createResourceObject(key);
				}
			}

			@Override
			public String getUIDLName()
			{
				return "BottomBar";
			}
			
			/** <p>[UIDL] BottomBarSegment</p> */
			public static final class N4BottomBarSegmentConfig extends N4StyledBoxType implements N4SelectableTrait
			{

				@Override
				public void readStateMapData(BinaryReaderWriter binaryReader) throws N4ResourceException
				{
					// Only the classes that report hasStates true override this, and each simply
					// delegates to readStateMap with the same reader.
					readStateMap(binaryReader);
				}
				@Override
				public N4BottomBarSegmentConfig applyStates(N4States states) throws N4ResourceStateException
				{
					// Narrows the superclass result so callers get the segment type without a
					// cast; if the superclass returned some other class, this cast would throw
					// ClassCastException.
					return (N4BottomBarSegmentConfig)super.applyStates(states);
				}

				@Override
				protected N4ResourceObjectBase createNewInstance()
				{
					try
					{
						return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
					}
					catch (Exception e)
					{
						throw new N4ResourceException(e);
					}
				}

				@Override
				public String getUIDLName()
				{
					return "BottomBarSegment";
				}

				@Override
				public boolean hasStates()
				{
					return true;
				}

			}

		}

		/** <p>[UIDL] ElementContainer</p> */
		public static final class N4ElementContainerConfig extends N4FlowBoxType
		{
			/**
			 * Keys 13 to 17 name the five children; only Item, Placeholder and More have matching
			 * ids in createResourceObject here.
			 */
			public static final int KEY_Item = 13;
			public static final int KEY_Placeholder = 14;
			public static final int KEY_More = 15;
			public static final int KEY_Divider = 16;
			public static final int KEY_InfoText = 17;
			
			/** <p>Item</p> */
			public N4ItemConfig get_Item()
			{
				return (N4ItemConfig)getResourceObject(KEY_Item);
			}

			/** <p>Placeholder</p> */
			public N4PlaceholderConfig get_Placeholder()
			{
				return (N4PlaceholderConfig)getResourceObject(KEY_Placeholder);
			}

			/** <p>More</p> */
			public N4MoreConfig get_More()
			{
				return (N4MoreConfig)getResourceObject(KEY_More);
			}

			/** <p>Divider</p> */
			public N4DividerType get_Divider()
			{
				// Divider has no case in this class's createResourceObject, so building it is left
				// to the superclass.
				return (N4DividerType)getResourceObject(KEY_Divider);
			}

			/** <p>InfoText</p> */
			public N4StructuredTextBoxType get_InfoText()
			{
				// InfoText is likewise not built here but through the superclass's
				// createResourceObject.
				return (N4StructuredTextBoxType)getResourceObject(KEY_InfoText);
			}

			@Override
			protected N4ResourceObjectBase createNewInstance()
			{
				try
				{
					return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
				}
				catch (Exception e)
				{
					throw new N4ResourceException(e);
				}
			}

			public String getKeyName(int key)
			{
				switch (key)
				{
					case KEY_Item: return "Item";
					case KEY_Placeholder: return "Placeholder";
					case KEY_More: return "More";
					case KEY_Divider: return "Divider";
					case KEY_InfoText: return "InfoText";
					default: return super.getKeyName(key);
				}
			}

			protected N4ResourceObjectBase createResourceObject(int key)
			{
				switch (key)
				{
					// Each id maps to one nested config class: 1248 to Item, 1250 to Placeholder,
					// 1252 to More.
					case 1248 : return new N4ItemConfig();
					case 1250 : return new N4PlaceholderConfig();
					case 1252 : return new N4MoreConfig();
					default: return super.createResourceObject(key);
				}
			}

			@Override
			public String getUIDLName()
			{
				return "ElementContainer";
			}
			
			/** <p>[UIDL] More</p> */
			public static final class N4MoreConfig extends N4FlowBoxType implements N4ActionableTrait, N4SelectableTrait
			{
				/**
				 * More declares no createResourceObject override, so its popover and icon children
				 * are built by the superclass.
				 */
				public static final int KEY_anchoredSystemPopover = 13;
				public static final int KEY_Icon = 14;
				
				/** <p>anchoredSystemPopover</p> */
				public N4anchoredSystemPopover get_anchoredSystemPopover()
				{
					return (N4anchoredSystemPopover)getResourceObject(KEY_anchoredSystemPopover);
				}

				/** <p>Icon</p> */
				public N4IconBoxType get_Icon()
				{
					return (N4IconBoxType)getResourceObject(KEY_Icon);
				}

				@Override
				public void readStateMapData(BinaryReaderWriter binaryReader) throws N4ResourceException
				{
					readStateMap(binaryReader);
				}
				@Override
				public N4MoreConfig applyStates(N4States states) throws N4ResourceStateException
				{
					// Same narrowing cast as the other stateful classes; it returns the More type
					// directly to callers.
					return (N4MoreConfig)super.applyStates(states);
				}

				@Override
				protected N4ResourceObjectBase createNewInstance()
				{
					try
					{
						return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
					}
					catch (Exception e)
					{
						throw new N4ResourceException(e);
					}
				}

				@Override
				public String getKeyName(int key)
				{
					switch (key)
					{
						case KEY_anchoredSystemPopover: return "anchoredSystemPopover";
						case KEY_Icon: return "Icon";
						default: return super.getKeyName(key);
					}
				}

				@Override
				public String getUIDLName()
				{
					return "More";
				}

				@Override
				public boolean hasStates()
				{
					return true;
				}

			}

			/** <p>[UIDL] Placeholder</p> */
			public static final class N4PlaceholderConfig extends N4DropTargetPlaceholderType
			{
				/**
				 * Keys here start at 14 rather than 13.
				 */
				public static final int KEY_ImagePlaceholder = 14;
				public static final int KEY_LabelPlaceholder = 15;
				
				/** <p>ImagePlaceholder</p> */
				public N4ImagePlaceholderConfig get_ImagePlaceholder()
				{
					return (N4ImagePlaceholderConfig)getResourceObject(KEY_ImagePlaceholder);
				}

				/** <p>LabelPlaceholder</p> */
				public N4BoxType get_LabelPlaceholder()
				{
					// LabelPlaceholder is typed N4BoxType and has no case in createResourceObject
					// below, so it is built by the superclass.
					return (N4BoxType)getResourceObject(KEY_LabelPlaceholder);
				}

				@Override
				protected N4ResourceObjectBase createNewInstance()
				{
					try
					{
						return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
					}
					catch (Exception e)
					{
						throw new N4ResourceException(e);
					}
				}

				@Override
				public String getKeyName(int key)
				{
					switch (key)
					{
						case KEY_ImagePlaceholder: return "ImagePlaceholder";
						case KEY_LabelPlaceholder: return "LabelPlaceholder";
						default: return super.getKeyName(key);
					}
				}

				@Override
				protected N4ResourceObjectBase createResourceObject(int key)
				{
					switch (key)
					{
						// Id 1251 builds the image placeholder; other ids are passed to the
						// superclass.
						case 1251 : return new N4ImagePlaceholderConfig();
						default: return super.createResourceObject(key);
					}
				}

				@Override
				public String getUIDLName()
				{
					return "Placeholder";
				}
				
				/** <p>[UIDL] ImagePlaceholder</p> */
				public static final class N4ImagePlaceholderConfig extends N4StyledBoxType
				{
					/**
					 * The overlay key is 10 in this class, lower than the keys used by its
					 * enclosing classes.
					 */
					public static final int KEY_Overlay = 10;
					
					/** <p>Overlay</p> */
					public N4StyledBoxType get_Overlay()
					{
						return (N4StyledBoxType)getResourceObject(KEY_Overlay);
					}

					@Override
					protected N4ResourceObjectBase createNewInstance()
					{
						try
						{
							return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
						}
						catch (Exception e)
						{
							throw new N4ResourceException(e);
						}
					}

					public String getKeyName(int key)
					{
						switch (key)
						{
							case KEY_Overlay: return "Overlay";
							default: return super.getKeyName(key);
						}
					}

					@Override
					public String getUIDLName()
					{
						return "ImagePlaceholder";
					}

				}

			}

			/** <p>[UIDL] Item</p> */
			public static final class N4ItemConfig extends N4FlowBoxType implements N4ActionableTrait, N4SelectableTrait, N4DraggableTrait, N4DroptargetTrait, N4HasOuterShadowTrait
			{
				public static final int KEY_draggable = 13;
				public static final int KEY_droptarget = 14;
				public static final int KEY_outerShadow = 15;
				public static final int KEY_Icon = 16;
				public static final int KEY_Image = 17;
				public static final int KEY_Label = 18;
				public static final int KEY_indicatorOverlay_Badge = 19;
				public static final int KEY_indicatorOverlay_NewIndicator = 20;
				
				
				/**
				 * One static layer shared by every Item; its int array holds 19 and 20, the same
				 * values as KEY_indicatorOverlay_Badge and KEY_indicatorOverlay_NewIndicator, so
				 * renumbering those keys means updating this array too.
				 */
				private static final N4Layer[] m_layers = new N4Layer[]
				{
					new N4Layer(1, 1, new int[]{19, 20})
				};
				@Override
				public N4draggable get_draggable()
				{
					return (N4draggable)getResourceObject(KEY_draggable);
				}

				@Override
				public N4droptarget get_droptarget()
				{
					return (N4droptarget)getResourceObject(KEY_droptarget);
				}

				@Override
				public N4OuterShadow get_outerShadow()
				{
					// Reads through get rather than getResourceObject, unlike the other child
					// getters here.
					return (N4OuterShadow)get(KEY_outerShadow);
				}

				/** <p>Icon</p> */
				public N4IconBoxType get_Icon()
				{
					return (N4IconBoxType)getResourceObject(KEY_Icon);
				}

				/** <p>Image</p> */
				public N4ImageConfig get_Image()
				{
					return (N4ImageConfig)getResourceObject(KEY_Image);
				}

				/** <p>Label</p> */
				public N4TextBoxType get_Label()
				{
					return (N4TextBoxType)getResourceObject(KEY_Label);
				}

				/** <p>indicatorOverlay_Badge</p> */
				public N4BadgeType get_indicatorOverlay_Badge()
				{
					return (N4BadgeType)getResourceObject(KEY_indicatorOverlay_Badge);
				}

				/** <p>indicatorOverlay_NewIndicator</p> */
				public N4IconBoxType get_indicatorOverlay_NewIndicator()
				{
					return (N4IconBoxType)getResourceObject(KEY_indicatorOverlay_NewIndicator);
				}

				@Override
				public void readStateMapData(BinaryReaderWriter binaryReader) throws N4ResourceException
				{
					readStateMap(binaryReader);
				}
				@Override
				public N4ItemConfig applyStates(N4States states) throws N4ResourceStateException
				{
					return (N4ItemConfig)super.applyStates(states);
				}

				@Override
				public N4Layer[] getLayers()
				{
					// Merges the superclass layers with this class's layer on every call.
					return N4Layer.combine(super.getLayers(), m_layers);
				}
					
				@Override
				protected N4ResourceObjectBase createNewInstance()
				{
					try
					{
						return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
					}
					catch (Exception e)
					{
						throw new N4ResourceException(e);
					}
				}

				public String getKeyName(int key)
				{
					switch (key)
					{
						case KEY_draggable: return "draggable";
						case KEY_droptarget: return "droptarget";
						case KEY_outerShadow: return "outerShadow";
						case KEY_Icon: return "Icon";
						case KEY_Image: return "Image";
						case KEY_Label: return "Label";
						case KEY_indicatorOverlay_Badge: return "indicatorOverlay_Badge";
						case KEY_indicatorOverlay_NewIndicator: return "indicatorOverlay_NewIndicator";
						default: return super.getKeyName(key);
					}
				}

				protected N4ResourceObjectBase createResourceObject(int key)
				{
					switch (key)
					{
						// Id 1249 builds the Image config, the only child this class creates
						// itself.
						case 1249 : return new N4ImageConfig();
						default: return super.createResourceObject(key);
					}
				}

				@Override
				public String getUIDLName()
				{
					return "Item";
				}
				
				@Override
				public boolean hasStates()
				{
					return true;
				}

				/** <p>[UIDL] Image</p> */
				public static final class N4ImageConfig extends N4ImageBoxType implements N4HasOuterShadowTrait
				{
					/**
					 * Image uses key 14 for outerShadow, while Item uses 15 for its own; the two
					 * are separate key spaces.
					 */
					public static final int KEY_outerShadow = 14;
					public static final int KEY_Overlay = 15;
					
					@Override
					public N4OuterShadow get_outerShadow()
					{
						// As in Item, the shadow is read with get, not getResourceObject.
						return (N4OuterShadow)get(KEY_outerShadow);
					}

					/** <p>Overlay</p> */
					public N4StyledBoxType get_Overlay()
					{
						return (N4StyledBoxType)getResourceObject(KEY_Overlay);
					}

					@Override
					protected N4ResourceObjectBase createNewInstance()
					{
						try
						{
							return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
						}
						catch (Exception e)
						{
							throw new N4ResourceException(e);
						}
					}

					public String getKeyName(int key)
					{
						switch (key)
						{
							case KEY_outerShadow: return "outerShadow";
							case KEY_Overlay: return "Overlay";
							default: return super.getKeyName(key);
						}
					}

					@Override
					public String getUIDLName()
					{
						return "Image";
					}

				}

			}

		}

	}

}
