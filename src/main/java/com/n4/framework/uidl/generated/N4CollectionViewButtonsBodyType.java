/*
 * Describes the buttons variant of a collection view body as a tree of resource-object types: the
 * body holds a button group, which holds a group header and a grid section whose item and
 * placeholder templates nest further. A type that adds keys maps them to names in getKeyName, and
 * every parent builds its nested config types in createResourceObject. Unmatched keys fall through
 * to the superclass, so lookups go from the most specific type to the inherited one. The body also
 * packs size and grouping into a long of state bits and checks them in checkStates before the
 * inherited checks run. Each type makes new instances of its own runtime class by reflection in
 * createNewInstance.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * <h3><image src="class-icon-24px.png" width="12pt">  CollectionViewButtonsBody</h3></img>
 * <font size="-1"><img src="key-icon-16px-static.png" width="12pt"></img> Buttons Variant of Collection View Body</font>
 * <p>
 */
public class N4CollectionViewButtonsBodyType extends N4CollectionViewBodyBaseType
{
	// constants

	public static final long STATE_grouping_MASK = 26388279066624l;
	/**
	 * Grouping is a two-value field sitting just above the size bits: ungrouped is 1 << 43 and
	 * grouped is 2 << 43. Their sum, 26388279066624, is the grouping mask, and it shares no bit
	 * with the size mask.
	 */
	public static final long STATE_grouping_ungrouped =  8796093022208l; // occupies bit 43
	public static final long STATE_grouping_grouped = 17592186044416l; // occupies bit 44

	/**
	 * Size is a three-bit code at bits 40 to 42, not one bit per value: xs = 1 << 40, s = 2 << 40,
	 * m = 3 << 40, l = 4 << 40 and xl = 5 << 40. The mask is 7 << 40 = 7696581394432. A size must
	 * therefore be read as states & STATE_size_MASK and compared for equality. For example, m (3
	 * << 40) shares a bit with xs and another with s, so a single-bit test would match all three.
	 */
	public static final long STATE_size_MASK = 7696581394432l;
	public static final long STATE_size_xs = 1099511627776l; // occupies bit 40
	public static final long STATE_size_s = 2199023255552l; // occupies bit 41
	public static final long STATE_size_m = 3298534883328l; // occupies bits 40 and 41
	public static final long STATE_size_l = 4398046511104l; // occupies bit 42
	public static final long STATE_size_xl = 5497558138880l; // occupies bits 40 and 42

	/**
	 * Local key number resolved by getKeyName; creation in createResourceObject uses a separate
	 * set of numbers.
	 */
	public static final int KEY_ButtonGroup = 17;

	// key accessors

	public N4ButtonGroupConfig get_ButtonGroup()
	{
		// The stored object is cast to the nested group type; an object of another class would
		// raise ClassCastException here.
		return (N4ButtonGroupConfig) getResourceObject(KEY_ButtonGroup);
	}

	// internal

	@Override
	public void checkStates(long states) throws N4ResourceStateException
	{
		// Own dimensions are checked first, size and then grouping, each by name and mask, and the
		// inherited dimensions only afterwards through super. If one check throws, the later ones
		// do not run.
		checkRequiredState("size", states, STATE_size_MASK);

		checkRequiredState("grouping", states, STATE_grouping_MASK);

		super.checkStates(states);
	}

	/**
	 * Hands the whole read to readStateMap, passing the same reader through unchanged.
	 */
	@Override
	public void readStateMapData(BinaryReaderWriter line) throws N4ResourceException
	{
		readStateMap(line);
	}

	/**
	 * Covariant override: the superclass result is cast back to this body type so callers keep its
	 * typed accessors after states are applied. A result of any other class would throw
	 * ClassCastException.
	 */
	@Override
	public N4CollectionViewButtonsBodyType applyStates(N4States states) throws N4ResourceStateException
	{
		return (N4CollectionViewButtonsBodyType) super.applyStates(states);
	}

	// uidl overrides

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		// Uses the public no-argument constructor of the runtime class, so a subclass of this
		// non-final type produces an instance of the subclass. Any reflective failure, such as a
		// missing constructor or one that throws, is wrapped in N4ResourceException.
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
	 * Returns true unconditionally, marking this type as one that carries state dimensions, namely
	 * size and grouping.
	 */
	@Override
	public boolean hasStates()
	{
		return true;
	}

	@Override
	public String getKeyName(int key)
	{
		// Only the button group key is named here; every other key, inherited ones included, goes
		// to the superclass.
		switch(key)
		{
			case KEY_ButtonGroup:
				return "ButtonGroup";

			default:
				return super.getKeyName(key);
		}
	}

	@Override
	protected N4ResourceObjectBase createResourceObject(int key)
	{
		// The cases match values such as 1085, which are separate from the KEY_ numbers used in
		// getKeyName; any value not listed is handed to the superclass.
		switch(key)
		{
			case 1085:
				return new N4ButtonGroupConfig();

			default:
				return super.createResourceObject(key);
		}
	}

	@Override
	public String getUIDLName()
	{
		return "CollectionViewButtonsBody";
	}

	// generated classes

	/**
	 * <h3><image src="class-icon-24px.png" width="12pt">  CollectionViewButtonsBody.ButtonGroup</h3></img>
	 * <font size="-1"><img src="key-icon-16px-static.png" width="12pt"></img> One or more grouped elements</font>
	 * <p>
	 */
	public static final class N4ButtonGroupConfig extends N4FlowBoxType
	{
		// constants

		public static final int KEY_GroupHeader = 13;
		/**
		 * Keys 13 to 17 belong to the group type itself. Here 17 is resolved as MoreAction,
		 * unrelated to KEY_ButtonGroup = 17 on the body, because each type's getKeyName resolves
		 * only its own constants.
		 */
		public static final int KEY_ButtonSection = 14;
		public static final int KEY_ListStateIndicator = 15;
		public static final int KEY_AugmentationRow = 16;
		public static final int KEY_MoreAction = 17;

		// key accessors

		public N4GroupHeaderConfig get_GroupHeader()
		{
			return (N4GroupHeaderConfig) getResourceObject(KEY_GroupHeader);
		}

		public N4ButtonSectionConfig get_ButtonSection()
		{
			return (N4ButtonSectionConfig) getResourceObject(KEY_ButtonSection);
		}

		/**
		 * Unlike the get_ accessors this goes through optResourceObject; a null result passes
		 * through the cast unchanged and reaches the caller.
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
			// The class is final, so getClass() is always exactly this type and the new instance
			// is a button group config.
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
			// Names the five group keys; anything else is resolved by the flow-box superclass.
			switch(key)
			{
				case KEY_GroupHeader:
					return "GroupHeader";
				case KEY_ButtonSection:
					return "ButtonSection";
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
			// Only the two nested config types are built here. List state indicator, augmentation
			// row and more action use types declared outside this class, and their numbers fall to
			// the superclass.
			switch(key)
			{
				case 1086:
					return new N4GroupHeaderConfig();
				case 1087:
					return new N4ButtonSectionConfig();

				default:
					return super.createResourceObject(key);
			}
		}

		@Override
		public String getUIDLName()
		{
			return "ButtonGroup";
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
			 * A single-bit flag, so mask and value are the same number, 1 << 41; the flag is set
			 * when states & STATE_synchronized_MASK is non-zero.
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
		 * <h3><image src="class-icon-24px.png" width="12pt">  ButtonSection</h3></img>
		 * <font size="-1"><img src="key-icon-16px-static.png" width="12pt"></img> Defines a uniform grid of button containers.</font>
		 * <p>
		 */
		public static final class N4ButtonSectionConfig extends N4UniformGridBoxType
		{
			// constants

			public static final int KEY_minCellWidth = 25;
			public static final int KEY_Item = 26;
			public static final int KEY_Placeholder = 27;

			// key accessors

			public int get_minCellWidth()
			{
				// Read as a plain int through getInt; no range is applied in this class.
				return getInt(KEY_minCellWidth);
			}

			public N4ItemConfig get_Item()
			{
				return (N4ItemConfig) getResourceObject(KEY_Item);
			}

			public N4PlaceholderConfig get_Placeholder()
			{
				return (N4PlaceholderConfig) getResourceObject(KEY_Placeholder);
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
				// minCellWidth is a scalar key while Item and Placeholder are child objects; all
				// three get names here, but only the children have creation cases below.
				switch(key)
				{
					case KEY_minCellWidth:
						return "minCellWidth";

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
					// 1088 builds the item template and 1091 the placeholder. The numbers between
					// them, 1089 and 1090, are used deeper down by the item's content box and its
					// image.
					case 1088:
						return new N4ItemConfig();
					case 1091:
						return new N4PlaceholderConfig();

					default:
						return super.createResourceObject(key);
				}
			}

			@Override
			public String getUIDLName()
			{
				return "ButtonSection";
			}

			// generated classes

			/**
			 * <h3><image src="class-icon-24px.png" width="12pt">  Item</h3></img>
			 * <font size="-1"><img src="key-icon-16px-static.png" width="12pt"></img> Defines the UI of one button.</font>
			 * <p>
			 */
			public static final class N4ItemConfig extends N4CollectionItemType
			{
				// constants

				public static final int KEY_ContentBox = 14;

				// key accessors

				public N4ContentBoxConfig get_ContentBox()
				{
					return (N4ContentBoxConfig) getResourceObject(KEY_ContentBox);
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

						default:
							return super.getKeyName(key);
					}
				}

				@Override
				protected N4ResourceObjectBase createResourceObject(int key)
				{
					switch(key)
					{
						// 1089 creates the content box; the image inside it is created one level
						// lower, under 1090.
						case 1089:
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
				 * <font size="-1"><img src="key-icon-16px-static.png" width="12pt"></img> Defines a flow box that lays out a label and optional image beside each other.  </font>
				 * <p>
				 */
				public static final class N4ContentBoxConfig extends N4FlowBoxType
				{
					// constants

					public static final int KEY_Image = 13;
					/**
					 * Key 15 also appears as a literal in m_layers below, so renumbering it means
					 * editing both places.
					 */
					public static final int KEY_Label = 14;
					public static final int KEY_overlay_Overlay = 15;

					/**
					 * Static and shared by every instance: assigns key 15, the overlay, to one
					 * additional N4Layer built with the arguments 1 and 1.
					 */
					private static final N4Layer[] m_layers = new N4Layer[]
						{
							new N4Layer(1, 1, new int[]
								{
									15	// overlay_Overlay
								}),
						};

					// key accessors

					public N4ImageConfig get_Image()
					{
						return (N4ImageConfig) getResourceObject(KEY_Image);
					}

					public N4TextBoxType get_Label()
					{
						return (N4TextBoxType) getResourceObject(KEY_Label);
					}

					public N4StyledBoxType get_overlay_Overlay()
					{
						return (N4StyledBoxType) getResourceObject(KEY_overlay_Overlay);
					}

					// layers

					@Override
					public N4Layer[] getLayers()
					{
						// Appends this type's layer to the inherited ones through N4Layer.combine,
						// so the flow-box layers are kept and the overlay layer is added.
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
							case KEY_Image:
								return "Image";
							case KEY_Label:
								return "Label";
							case KEY_overlay_Overlay:
								return "overlay_Overlay";

							default:
								return super.getKeyName(key);
						}
					}

					@Override
					protected N4ResourceObjectBase createResourceObject(int key)
					{
						switch(key)
						{
							// Only the image is a nested type. Label and overlay_Overlay use
							// outside types, and their numbers are left to the superclass.
							case 1090:
								return new N4ImageConfig();

							default:
								return super.createResourceObject(key);
						}
					}

					@Override
					public String getUIDLName()
					{
						return "ContentBox";
					}

					// generated classes

					// extra traits 
					//  - N4HasOuterShadowTrait

					/**
					 * <h3><image src="class-icon-24px.png" width="12pt">  Image</h3></img>
					 * <font size="-1"><img src="key-icon-16px-static.png" width="12pt"></img> This type allows one to display an image in the application..</font>
					 * <p>
					 */
					public static final class N4ImageConfig extends N4ImageBoxType implements N4HasOuterShadowTrait
					{
						// constants

						public static final int KEY_outerShadow = 14;
						/**
						 * Keys 18 and 19 are repeated as literals in m_layers, which puts both
						 * overlay keys into a single added layer.
						 */
						public static final int KEY_AugmentationRowTouchArea = 15;
						public static final int KEY_AugmentationIndicator = 16;
						public static final int KEY_Overlay = 17;
						public static final int KEY_overlays_AugmentationRowCloseButton = 18;
						public static final int KEY_overlays_MultiselectCheckmark = 19;

						private static final N4Layer[] m_layers = new N4Layer[]
							{
								new N4Layer(1, 1, new int[]
									{
										18,	// overlays_AugmentationRowCloseButton
										19	// overlays_MultiselectCheckmark
									}),
							};

						// key accessors

						@Override
						public N4OuterShadow get_outerShadow()
						{
							// Implements the accessor of N4HasOuterShadowTrait. It reads through
							// get rather than getResourceObject, and the cast applies to whatever
							// get returns.
							return (N4OuterShadow) get(KEY_outerShadow);
						}

						public N4AugmentationRowTouchAreaType get_AugmentationRowTouchArea()
						{
							return (N4AugmentationRowTouchAreaType) getResourceObject(KEY_AugmentationRowTouchArea);
						}

						public N4AugmentationIndicatorType opt_AugmentationIndicator()
						{
							return (N4AugmentationIndicatorType) optResourceObject(KEY_AugmentationIndicator);
						}

						public N4StyledBoxType get_Overlay()
						{
							return (N4StyledBoxType) getResourceObject(KEY_Overlay);
						}

						public N4AugmentationRowCloseButtonType get_overlays_AugmentationRowCloseButton()
						{
							return (N4AugmentationRowCloseButtonType) getResourceObject(KEY_overlays_AugmentationRowCloseButton);
						}

						public N4MultiselectCheckmarkType get_overlays_MultiselectCheckmark()
						{
							return (N4MultiselectCheckmarkType) getResourceObject(KEY_overlays_MultiselectCheckmark);
						}

						// layers

						@Override
						public N4Layer[] getLayers()
						{
							// Inherited image-box layers come first, followed by the layer holding
							// the close button and multiselect checkmark.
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
							// All six local keys are named, yet this type has no
							// createResourceObject override, so creating any of them is left to
							// the image-box superclass.
							switch(key)
							{
								case KEY_outerShadow:
									return "outerShadow";
								case KEY_AugmentationRowTouchArea:
									return "AugmentationRowTouchArea";
								case KEY_AugmentationIndicator:
									return "AugmentationIndicator";
								case KEY_Overlay:
									return "Overlay";
								case KEY_overlays_AugmentationRowCloseButton:
									return "overlays_AugmentationRowCloseButton";
								case KEY_overlays_MultiselectCheckmark:
									return "overlays_MultiselectCheckmark";

								default:
									return super.getKeyName(key);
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

			/**
			 * <h3><image src="class-icon-24px.png" width="12pt">  Placeholder</h3></img>
			 * <font size="-1"><img src="key-icon-16px-static.png" width="12pt"></img> Configures the look of the drop down target placeholder</font>
			 * <p>
			 */
			public static final class N4PlaceholderConfig extends N4DropTargetPlaceholderType
			{
				// constants

				public static final int KEY_ImagePlaceholder = 14;
				public static final int KEY_LabelPlaceholder = 15;

				// key accessors

				public N4ImagePlaceholderConfig get_ImagePlaceholder()
				{
					// The image placeholder is the nested type created under 1092; the label
					// placeholder below is a plain N4BoxType.
					return (N4ImagePlaceholderConfig) getResourceObject(KEY_ImagePlaceholder);
				}

				public N4BoxType get_LabelPlaceholder()
				{
					return (N4BoxType) getResourceObject(KEY_LabelPlaceholder);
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
						case KEY_ImagePlaceholder:
							return "ImagePlaceholder";
						case KEY_LabelPlaceholder:
							return "LabelPlaceholder";

						default:
							return super.getKeyName(key);
					}
				}

				@Override
				protected N4ResourceObjectBase createResourceObject(int key)
				{
					switch(key)
					{
						// Only the image placeholder is built here; every other number goes to the
						// drop-target placeholder superclass.
						case 1092:
							return new N4ImagePlaceholderConfig();

						default:
							return super.createResourceObject(key);
					}
				}

				@Override
				public String getUIDLName()
				{
					return "Placeholder";
				}

				// generated classes

				/**
				 * <h3><image src="class-icon-24px.png" width="12pt">  ImagePlaceholder</h3></img>
				 * <font size="-1"><img src="key-icon-16px-static.png" width="12pt"></img> Configures the look of drop down target placeholder shown for images.</font>
				 * <p>
				 */
				public static final class N4ImagePlaceholderConfig extends N4StyledBoxType
				{
					// constants

					public static final int KEY_Overlay = 10;

					// key accessors

					public N4StyledBoxType get_Overlay()
					{
						// This type has no createResourceObject override, so the overlay child
						// comes from the styled-box superclass's creation path.
						return (N4StyledBoxType) getResourceObject(KEY_Overlay);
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
							case KEY_Overlay:
								return "Overlay";

							default:
								return super.getKeyName(key);
						}
					}

					@Override
					public String getUIDLName()
					{
						return "ImagePlaceholder";
					}
				}
			}
		}
	}
}
