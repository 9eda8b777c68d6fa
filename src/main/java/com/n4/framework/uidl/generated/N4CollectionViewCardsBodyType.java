/*
 * Describes the cards variant of a collection view body with the same nesting as the buttons
 * variant: a body, a card group, a group header and a grid section whose item holds a content box
 * with a custom template. It adds an aspect-ratio state dimension, minimum and maximum cell
 * heights on the grid, and augmentation and status indicator keys placed on the item itself. The
 * body checks size, aspect ratio and grouping in that order before the inherited checks. Every
 * nested config type is built by its parent's createResourceObject, using the numbers 1063 to
 * 1067.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * <h3><image src="class-icon-24px.png" width="12pt">  CollectionViewCardsBody</h3></img>
 * <font size="-1"><img src="key-icon-16px-static.png" width="12pt"></img> Cards Variant of Collection View Body</font>
 * <p>
 */
public class N4CollectionViewCardsBodyType extends N4CollectionViewBodyBaseType
{
	// constants

	public static final long STATE_grouping_MASK = 105553116266496l;
	/**
	 * Grouping sits at bits 45 and 46 here, as 1 << 45 and 2 << 45 with mask 105553116266496,
	 * because bits 43 and 44 hold aspect ratio. The grouping constants of the two body types are
	 * therefore not interchangeable.
	 */
	public static final long STATE_grouping_ungrouped = 35184372088832l; // occupies bit 45
	public static final long STATE_grouping_grouped = 70368744177664l; // occupies bit 46

	public static final long STATE_aspectRatio_MASK = 26388279066624l;
	/**
	 * Aspect ratio is a two-value field: portrait is 1 << 43, landscape is 2 << 43, and the mask
	 * 26388279066624 is their sum.
	 */
	public static final long STATE_aspectRatio_portrait =  8796093022208l; // occupies bit 43
	public static final long STATE_aspectRatio_landscape = 17592186044416l; // occupies bit 44

	/**
	 * The same three-bit size code as the buttons body, a value of 1 to 5 shifted left by 40, read
	 * by masking with 7 << 40 and comparing for equality.
	 */
	public static final long STATE_size_MASK = 7696581394432l;
	public static final long STATE_size_xs = 1099511627776l; // occupies bit 40
	public static final long STATE_size_s = 2199023255552l; // occupies bit 41
	public static final long STATE_size_m = 3298534883328l; // occupies bits 40 and 41
	public static final long STATE_size_l = 4398046511104l; // occupies bit 42
	public static final long STATE_size_xl = 5497558138880l; // occupies bits 40 and 42

	public static final int KEY_CardGroup = 17;

	// key accessors

	public N4CardGroupConfig get_CardGroup()
	{
		return (N4CardGroupConfig) getResourceObject(KEY_CardGroup);
	}

	// internal

	@Override
	public void checkStates(long states) throws N4ResourceStateException
	{
		// Checks its own three dimensions in a fixed order, size, aspect ratio and grouping,
		// before the inherited ones; a throw from an earlier check stops the rest.
		checkRequiredState("size", states, STATE_size_MASK);

		checkRequiredState("aspectRatio", states, STATE_aspectRatio_MASK);

		checkRequiredState("grouping", states, STATE_grouping_MASK);

		super.checkStates(states);
	}

	/**
	 * Delegates the read entirely to readStateMap with the same reader.
	 */
	@Override
	public void readStateMapData(BinaryReaderWriter line) throws N4ResourceException
	{
		readStateMap(line);
	}

	/**
	 * The cast keeps the card body type for callers; a superclass result of another class would
	 * throw ClassCastException.
	 */
	@Override
	public N4CollectionViewCardsBodyType applyStates(N4States states) throws N4ResourceStateException
	{
		return (N4CollectionViewCardsBodyType) super.applyStates(states);
	}

	// uidl overrides

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		// Reflects on the runtime class, so a subclass of this non-final body yields its own type;
		// any reflective failure is wrapped in N4ResourceException.
		try
		{
			return this.getClass().getConstructor().newInstance();
		}
		catch(Exception ex)
		{
			throw new N4ResourceException(ex);
		}
	}

	/**
	 * Returns true unconditionally, since this body declares size, aspect ratio and grouping
	 * dimensions.
	 */
	@Override
	public boolean hasStates()
	{
		return true;
	}

	@Override
	public String getKeyName(int key)
	{
		switch(key)
		{
			case KEY_CardGroup:
				return "CardGroup";

			default:
				return super.getKeyName(key);
		}
	}

	@Override
	protected N4ResourceObjectBase createResourceObject(int key)
	{
		switch(key)
		{
			// 1063 builds the card group. These numbers are separate from KEY_CardGroup = 17, and
			// unlisted ones go to the superclass.
			case 1063:
				return new N4CardGroupConfig();

			default:
				return super.createResourceObject(key);
		}
	}

	@Override
	public String getUIDLName()
	{
		return "CollectionViewCardsBody";
	}

	// generated classes

	/**
	 * <h3><image src="class-icon-24px.png" width="12pt">  CollectionViewCardsBody.CardGroup</h3></img>
	 * <font size="-1"><img src="key-icon-16px-static.png" width="12pt"></img> One or more grouped elements</font>
	 * <p>
	 */
	public static final class N4CardGroupConfig extends N4FlowBoxType
	{
		// constants

		public static final int KEY_GroupHeader = 13;
		/**
		 * Uses the same key numbers 13 to 17 as the button group, with the card section at 14.
		 */
		public static final int KEY_CardSection = 14;
		public static final int KEY_ListStateIndicator = 15;
		public static final int KEY_AugmentationRow = 16;
		public static final int KEY_MoreAction = 17;

		// key accessors

		public N4GroupHeaderConfig get_GroupHeader()
		{
			return (N4GroupHeaderConfig) getResourceObject(KEY_GroupHeader);
		}

		public N4CardSectionConfig get_CardSection()
		{
			return (N4CardSectionConfig) getResourceObject(KEY_CardSection);
		}

		/**
		 * Read through optResourceObject; a null result passes through the cast unchanged.
		 */
		public N4ListStateIndicatorType opt_ListStateIndicator()
		{
			return (N4ListStateIndicatorType) optResourceObject(KEY_ListStateIndicator);
		}

		public N4AugmentationRowType get_AugmentationRow()
		{
			return (N4AugmentationRowType) getResourceObject(KEY_AugmentationRow);
		}

		public N4MoreActionType get_MoreAction()
		{
			return (N4MoreActionType) getResourceObject(KEY_MoreAction);
		}

		// uidl overrides

		@Override
		protected N4ResourceObjectBase createNewInstance()
		{
			try
			{
				return this.getClass().getConstructor().newInstance();
			}
			catch(Exception ex)
			{
				throw new N4ResourceException(ex);
			}
		}

		@Override
		public String getKeyName(int key)
		{
			switch(key)
			{
				case KEY_GroupHeader:
					return "GroupHeader";
				case KEY_CardSection:
					return "CardSection";
				case KEY_ListStateIndicator:
					return "ListStateIndicator";
				case KEY_AugmentationRow:
					return "AugmentationRow";
				case KEY_MoreAction:
					return "MoreAction";

				default:
					return super.getKeyName(key);
			}
		}

		@Override
		protected N4ResourceObjectBase createResourceObject(int key)
		{
			switch(key)
			{
				// Creates the two nested config types; the other three keys use outside types and
				// fall to the superclass.
				case 1064:
					return new N4GroupHeaderConfig();
				case 1065:
					return new N4CardSectionConfig();

				default:
					return super.createResourceObject(key);
			}
		}

		@Override
		public String getUIDLName()
		{
			return "CardGroup";
		}

		// generated classes

		/**
		 * <h3><image src="class-icon-24px.png" width="12pt">  GroupHeader</h3></img>
		 * <p>
		 */
		public static final class N4GroupHeaderConfig extends N4ItemListGroupHeaderType
		{
			// constants

			public static final long STATE_synchronized_MASK = 2199023255552l;
			/**
			 * Single-bit flag at 1 << 41, so mask and value are equal and a non-zero masked result
			 * means set.
			 */
			public static final long STATE_synchronized = 2199023255552l; // occupies bit 41

			// uidl overrides

			@Override
			protected N4ResourceObjectBase createNewInstance()
			{
				try
				{
					return this.getClass().getConstructor().newInstance();
				}
				catch(Exception ex)
				{
					throw new N4ResourceException(ex);
				}
			}

			@Override
			public String getUIDLName()
			{
				return "GroupHeader";
			}
		}

		/**
		 * <h3><image src="class-icon-24px.png" width="12pt">  CardSection</h3></img>
		 * <font size="-1"><img src="key-icon-16px-static.png" width="12pt"></img> Defines a uniform grid of item containers.</font>
		 * <p>
		 */
		public static final class N4CardSectionConfig extends N4UniformGridBoxType
		{
			// constants

			public static final int KEY_minCellWidth = 25;
			/**
			 * Two height limits sit beside the width; all three are plain ints from getInt, with
			 * no range applied in this class.
			 */
			public static final int KEY_minCellHeight = 26;
			public static final int KEY_maxCellHeight = 27;
			public static final int KEY_Item = 28;
			public static final int KEY_Placeholder = 29;

			// key accessors

			public int get_minCellWidth()
			{
				return getInt(KEY_minCellWidth);
			}

			public int get_minCellHeight()
			{
				return getInt(KEY_minCellHeight);
			}

			public int get_maxCellHeight()
			{
				return getInt(KEY_maxCellHeight);
			}

			public N4ItemConfig get_Item()
			{
				return (N4ItemConfig) getResourceObject(KEY_Item);
			}

			/**
			 * The placeholder uses N4DropTargetPlaceholderType directly instead of a nested
			 * config, so there is no creation case for it below.
			 */
			public N4DropTargetPlaceholderType get_Placeholder()
			{
				return (N4DropTargetPlaceholderType) getResourceObject(KEY_Placeholder);
			}

			// uidl overrides

			@Override
			protected N4ResourceObjectBase createNewInstance()
			{
				try
				{
					return this.getClass().getConstructor().newInstance();
				}
				catch(Exception ex)
				{
					throw new N4ResourceException(ex);
				}
			}

			@Override
			public String getKeyName(int key)
			{
				switch(key)
				{
					case KEY_minCellWidth:
						return "minCellWidth";
					case KEY_minCellHeight:
						return "minCellHeight";
					case KEY_maxCellHeight:
						return "maxCellHeight";

					case KEY_Item:
						return "Item";

					case KEY_Placeholder:
						return "Placeholder";

					default:
						return super.getKeyName(key);
				}
			}

			@Override
			protected N4ResourceObjectBase createResourceObject(int key)
			{
				switch(key)
				{
					// Only the item template is created here; the placeholder and the cell sizes
					// are left to the grid superclass.
					case 1066:
						return new N4ItemConfig();

					default:
						return super.createResourceObject(key);
				}
			}

			@Override
			public String getUIDLName()
			{
				return "CardSection";
			}

			// generated classes

			/**
			 * <h3><image src="class-icon-24px.png" width="12pt">  Item</h3></img>
			 * <font size="-1"><img src="key-icon-16px-static.png" width="12pt"></img> Defines the UI of a single item.</font>
			 * <p>
			 */
			public static final class N4ItemConfig extends N4CollectionItemType
			{
				// constants

				public static final int KEY_ContentBox = 14;
				/**
				 * Augmentation parts hang off the item itself here, whereas in the buttons variant
				 * they sit on the content box image.
				 */
				public static final int KEY_AugmentationRowTouchArea = 15;
				public static final int KEY_AugmentationIndicator = 16;
				public static final int KEY_AugmentationRowCloseButton = 17;
				public static final int KEY_statusIndicator_StatusIndicator = 18;

				/**
				 * Key 18 is listed literally, putting the status indicator into one added layer;
				 * it must stay equal to KEY_statusIndicator_StatusIndicator.
				 */
				private static final N4Layer[] m_layers = new N4Layer[]
					{
						new N4Layer(1, 1, new int[]
							{
								18	// statusIndicator_StatusIndicator
							}),
					};

				// key accessors

				public N4ContentBoxConfig get_ContentBox()
				{
					return (N4ContentBoxConfig) getResourceObject(KEY_ContentBox);
				}

				public N4AugmentationRowTouchAreaType get_AugmentationRowTouchArea()
				{
					return (N4AugmentationRowTouchAreaType) getResourceObject(KEY_AugmentationRowTouchArea);
				}

				public N4AugmentationIndicatorType opt_AugmentationIndicator()
				{
					return (N4AugmentationIndicatorType) optResourceObject(KEY_AugmentationIndicator);
				}

				/**
				 * Both the augmentation indicator and the close button go through
				 * optResourceObject here, and a null result reaches the caller unchanged.
				 */
				public N4AugmentationRowCloseButtonType opt_AugmentationRowCloseButton()
				{
					return (N4AugmentationRowCloseButtonType) optResourceObject(KEY_AugmentationRowCloseButton);
				}

				public N4StatusIndicatorType get_statusIndicator_StatusIndicator()
				{
					return (N4StatusIndicatorType) getResourceObject(KEY_statusIndicator_StatusIndicator);
				}

				// layers

				@Override
				public N4Layer[] getLayers()
				{
					// Keeps the inherited collection-item layers and adds the status indicator
					// layer after them.
					return N4Layer.combine(super.getLayers(), m_layers);
				}

				// uidl overrides

				@Override
				protected N4ResourceObjectBase createNewInstance()
				{
					try
					{
						return this.getClass().getConstructor().newInstance();
					}
					catch(Exception ex)
					{
						throw new N4ResourceException(ex);
					}
				}

				@Override
				public String getKeyName(int key)
				{
					switch(key)
					{
						case KEY_ContentBox:
							return "ContentBox";
						case KEY_AugmentationRowTouchArea:
							return "AugmentationRowTouchArea";
						case KEY_AugmentationIndicator:
							return "AugmentationIndicator";
						case KEY_AugmentationRowCloseButton:
							return "AugmentationRowCloseButton";
						case KEY_statusIndicator_StatusIndicator:
							return "statusIndicator_StatusIndicator";

						default:
							return super.getKeyName(key);
					}
				}

				@Override
				protected N4ResourceObjectBase createResourceObject(int key)
				{
					switch(key)
					{
						// 1067 creates the content box; other numbers are resolved by the
						// collection-item superclass.
						case 1067:
							return new N4ContentBoxConfig();

						default:
							return super.createResourceObject(key);
					}
				}

				@Override
				public String getUIDLName()
				{
					return "Item";
				}

				// generated classes

				/**
				 * <h3><image src="class-icon-24px.png" width="12pt">  ContentBox</h3></img>
				 * <font size="-1"><img src="key-icon-16px-static.png" width="12pt"></img> Defines a custom container template.</font>
				 * <p>
				 */
				public static final class N4ContentBoxConfig extends N4FlowBoxType
				{
					// constants

					public static final int KEY_Template = 13;

					// key accessors

					public N4CustomTemplateBoxType get_Template()
					{
						// The content box holds only a custom template under key 13. With no
						// createResourceObject override, the template object comes from the
						// flow-box superclass.
						return (N4CustomTemplateBoxType) getResourceObject(KEY_Template);
					}

					// uidl overrides

					@Override
					protected N4ResourceObjectBase createNewInstance()
					{
						try
						{
							return this.getClass().getConstructor().newInstance();
						}
						catch(Exception ex)
						{
							throw new N4ResourceException(ex);
						}
					}

					@Override
					public String getKeyName(int key)
					{
						switch(key)
						{
							case KEY_Template:
								return "Template";

							default:
								return super.getKeyName(key);
						}
					}

					@Override
					public String getUIDLName()
					{
						return "ContentBox";
					}
				}
			}
		}
	}
}
