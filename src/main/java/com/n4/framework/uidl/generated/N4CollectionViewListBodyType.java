/*
 * Describes a typed resource tree for a list-style collection view body. The outer class holds
 * state bit constants, one ListGroup child slot and an editor lookup, and nested final classes
 * describe each level below it: group header, group content, item, content box, checkmark,
 * template, divider and reorder marker. Every level follows one pattern: KEY_ constants name child
 * slots, and typed accessors cast what getResourceObject, optResourceObject, getInt or get return
 * for a key. getKeyName turns a key back into its name, createResourceObject builds a typed child
 * for the numbers it recognises, and createNewInstance makes a fresh object of the runtime class
 * by reflection. Levels that report hasStates as true read their state map from binary data, and
 * applyStates returns their own type.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4CollectionViewListBodyType extends N4CollectionViewBodyBaseType implements N4BorderCollapsingTrait
{
	/**
	 * Single-bit flag at bit 48. checkStates does not list it among the required groups, so a mask
	 * may leave it out.
	 */
	public static final long STATE_inObjectExplorer = 1L << 48;
	public static final long STATE_inObjectExplorer_MASK = STATE_inObjectExplorer;

	/**
	 * Direction uses two independent bits, 44 and 45, rather than a two-bit code. The mask is
	 * their union, so bottomUp | topDown equals STATE_direction_MASK.
	 */
	public static final long STATE_direction_bottomUp = 1L << 45;
	public static final long STATE_direction_topDown = 1L << 44;
	public static final long STATE_direction_MASK =
		STATE_direction_bottomUp | STATE_direction_topDown;

	/**
	 * Grouping is a two-bit code in bits 42–43: ungrouped is 01, groupedTextStyle is 10 and
	 * groupedIconStyle is 11. groupedIconStyle (3L << 42 = 0xC0000000000) equals the whole mask,
	 * so a plain bit test for ungrouped or text style also matches icon style. Compare (mask &
	 * STATE_grouping_MASK) against the value instead.
	 */
	public static final long STATE_grouping_groupedIconStyle = 3L << 42;
	public static final long STATE_grouping_groupedTextStyle = 1L << 43;
	public static final long STATE_grouping_ungrouped = 1L << 42;
	public static final long STATE_grouping_MASK =
		STATE_grouping_groupedIconStyle | STATE_grouping_groupedTextStyle | STATE_grouping_ungrouped;

	/**
	 * Mode uses the same two-bit coding in bits 46–47: normal is 01, edit is 10 and checkboxes is
	 * 11, which also equals the mask.
	 */
	public static final long STATE_mode_checkboxes = 3L << 46;
	public static final long STATE_mode_edit = 1L << 47;
	public static final long STATE_mode_normal = 1L << 46;
	public static final long STATE_mode_MASK =
		STATE_mode_checkboxes | STATE_mode_edit | STATE_mode_normal;

	/**
	 * Size occupies bits 40–41: s is 01, m is 10 and l is 11. The size, grouping, direction, mode
	 * and inObjectExplorer groups together fill the disjoint bits 40 through 48, so their values
	 * can be OR'd into one mask.
	 */
	public static final long STATE_size_l = 3L << 40;
	public static final long STATE_size_m = 1L << 41;
	public static final long STATE_size_s = 1L << 40;
	public static final long STATE_size_MASK =
		STATE_size_l | STATE_size_m | STATE_size_s;

	/**
	 * Slot key read by get_ListGroup and named by getKeyName. It is not the 1054 number that
	 * createResourceObject switches on.
	 */
	public static final int KEY_ListGroup = 17;


	public N4ListGroupConfig get_ListGroup()
	{
		// getResourceObject returns the base type, so the cast fails with ClassCastException if
		// the slot holds anything other than an N4ListGroupConfig.
		return (N4ListGroupConfig) getResourceObject(KEY_ListGroup);
	}

	public N4InlineFieldEditorType get_InlineFieldEditor()
	{

		// Looks up the inline field editor by the index path {1} under N4EditorsType. The content
		// box uses the same path for its own inline editor and {0} for the sequenced compound
		// editor.
		return (N4InlineFieldEditorType) findPath(N4EditorsType.class,new int[]{ 1 },null);
	}

	@Override
	public void checkStates(final long mask) throws N4ResourceStateException
	{
		// The string names each group for checkRequiredState. The four list-body groups are
		// checked in this order before the inherited checks run.
		checkRequiredState("size", mask, STATE_size_MASK);
		checkRequiredState("grouping", mask, STATE_grouping_MASK);
		checkRequiredState("direction", mask, STATE_direction_MASK);
		checkRequiredState("mode", mask, STATE_mode_MASK);

		super.checkStates(mask);
	}

	@Override
	public void readStateMapData(BinaryReaderWriter in) throws N4ResourceException
	{
		// Loads the state map from the binary stream for this type, which reports hasStates as
		// true.
		readStateMap(in);
	}

	@Override
	public N4CollectionViewListBodyType applyStates(N4States states) throws N4ResourceStateException
	{
		// Narrows the inherited result to this type so callers can keep using list-body accessors
		// without a cast.
		return (N4CollectionViewListBodyType) super.applyStates(states);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try {
			// Calls the runtime class's public no-argument constructor, so a subclass yields its
			// own type. Any failure, such as a missing or inaccessible constructor or one that
			// throws, is wrapped in N4ResourceException. Because the method declares no throws
			// clause, that exception must be unchecked.
			return this.getClass().getConstructor().newInstance();
		} catch (Exception ex) {
			throw new N4ResourceException(ex);
		}
	}

	@Override
	public String getKeyName(int key)
	{
		// Maps this class's own slot key to its name. Every other key is passed to the superclass,
		// which keeps inherited slot names.
		switch(key)
		{
			case KEY_ListGroup:
				return "ListGroup";
			default:
				return super.getKeyName(key);
		}
	}

	@Override
	protected N4ResourceObjectBase createResourceObject(int key)
	{
		switch(key)
		{
			// The number 1054 produces a ListGroup config. Any other number is built by the
			// superclass.
			case 1054:
				return new N4ListGroupConfig();

			default:
				return super.createResourceObject(key);
		}
	}

	@Override
	public String getUIDLName()
	{
		// Name reported for this node type.
		return "CollectionViewListBody";
	}

	@Override
	public boolean hasStates()
	{
		// Marks this type as state-bearing; it matches the readStateMapData and applyStates
		// overrides above.
		return true;
	}


	/**
	 * Flow box holding a group's header and content slots, which are reached through get_ListGroup
	 * on the list body.
	 */
	public static final class N4ListGroupConfig extends N4FlowBoxType
	{
		/**
		 * Slot keys are scoped to their class: 13 and 14 mean header and content here but other
		 * slots in GroupContent and ContentBox.
		 */
		public static final int KEY_GroupHeader = 13;
		public static final int KEY_GroupContent = 14;


		public N4GroupHeaderConfig get_GroupHeader()
		{
			return (N4GroupHeaderConfig) getResourceObject(KEY_GroupHeader);
		}

		public N4GroupContentConfig get_GroupContent()
		{
			return (N4GroupContentConfig) getResourceObject(KEY_GroupContent);
		}

		@Override
		protected N4ResourceObjectBase createNewInstance()
		{
			try {
				// Same reflective copy pattern as the outer class; failures surface as
				// N4ResourceException.
				return this.getClass().getConstructor().newInstance();
			} catch (Exception ex) {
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
				case KEY_GroupContent:
					return "GroupContent";
				default:
					return super.getKeyName(key);
			}
		}

		@Override
		protected N4ResourceObjectBase createResourceObject(int key)
		{
			switch(key)
			{
				// Numbers 1055 and 1056 build the header and content configs; anything else goes
				// to the flow-box superclass.
				case 1055:
					return new N4GroupHeaderConfig();
				case 1056:
					return new N4GroupContentConfig();

				default:
					return super.createResourceObject(key);
			}
		}

		@Override
		public String getUIDLName()
		{
			// Name reported for the ListGroup node.
			return "ListGroup";
		}


		/**
		 * Group header type that adds one state flag and otherwise keeps the item-list group
		 * header behaviour.
		 */
		public static final class N4GroupHeaderConfig extends N4ItemListGroupHeaderType
		{
			/**
			 * Bit 41 matches STATE_size_m of the outer class numerically. These constants apply
			 * only to this class's own states, so a mask must be read with the constants of the
			 * class it belongs to.
			 */
			public static final long STATE_synchronized = 1L << 41;
			public static final long STATE_synchronized_MASK = STATE_synchronized;


			@Override
			protected N4ResourceObjectBase createNewInstance()
			{
				try {
					return this.getClass().getConstructor().newInstance();
				} catch (Exception ex) {
					throw new N4ResourceException(ex);
				}
			}

			@Override
			public String getUIDLName()
			{
				return "GroupHeader";
			}
		}


		public static final class N4GroupContentConfig extends N4FlowBoxType
		{
			/**
			 * Seven slot keys, 13 through 19. Key 19 is the only one also listed in the layer
			 * table below.
			 */
			public static final int KEY_Item = 13;
			public static final int KEY_Placeholder = 14;
			public static final int KEY_Divider = 15;
			public static final int KEY_ListStateIndicator = 16;
			public static final int KEY_AugmentationRow = 17;
			public static final int KEY_MoreAction = 18;
			public static final int KEY_reorderOverlay_ReorderPositionMarker = 19;
			/**
			 * One extra layer entry that lists key 19, the reorderOverlay_ReorderPositionMarker
			 * slot. getLayers appends it to the inherited layers.
			 */
			private static final N4Layer[] m_layers = new N4Layer[]
			{
				new N4Layer(1,1,new int[]{ 19 }),
			};


			public N4ItemConfig get_Item()
			{
				return (N4ItemConfig) getResourceObject(KEY_Item);
			}

			public N4DropTargetPlaceholderType get_Placeholder()
			{
				return (N4DropTargetPlaceholderType) getResourceObject(KEY_Placeholder);
			}

			public N4DividerConfig get_Divider()
			{
				return (N4DividerConfig) getResourceObject(KEY_Divider);
			}

			/**
			 * Read through optResourceObject, unlike the neighbouring get_ accessors, so this is
			 * the optional slot of the group content.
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

			public N4ReorderPositionMarkerConfig get_reorderOverlay_ReorderPositionMarker()
			{
				return (N4ReorderPositionMarkerConfig) getResourceObject(KEY_reorderOverlay_ReorderPositionMarker);
			}

			@Override
			public N4Layer[] getLayers()
			{
				// Merges the inherited layers with this class's table on every call rather than
				// caching the result.
				return N4Layer.combine(super.getLayers(),m_layers);
			}

			@Override
			protected N4ResourceObjectBase createNewInstance()
			{
				try {
					return this.getClass().getConstructor().newInstance();
				} catch (Exception ex) {
					throw new N4ResourceException(ex);
				}
			}

			@Override
			public String getKeyName(int key)
			{
				switch(key)
				{
					case KEY_Item:
						return "Item";
					case KEY_Placeholder:
						return "Placeholder";
					case KEY_Divider:
						return "Divider";
					case KEY_ListStateIndicator:
						return "ListStateIndicator";
					case KEY_AugmentationRow:
						return "AugmentationRow";
					case KEY_MoreAction:
						return "MoreAction";
					case KEY_reorderOverlay_ReorderPositionMarker:
						return "reorderOverlay_ReorderPositionMarker";
					default:
						return super.getKeyName(key);
				}
			}

			@Override
			protected N4ResourceObjectBase createResourceObject(int key)
			{
				switch(key)
				{
					// Only Item, Divider and ReorderPositionMarker get typed configs here.
					// Placeholder, ListStateIndicator, AugmentationRow and MoreAction have no
					// case, so their numbers fall to the superclass.
					case 1057:
						return new N4ItemConfig();
					case 1061:
						return new N4DividerConfig();
					case 1062:
						return new N4ReorderPositionMarkerConfig();

					default:
						return super.createResourceObject(key);
				}
			}

			@Override
			public String getUIDLName()
			{
				// Name reported for the GroupContent node.
				return "GroupContent";
			}


			/**
			 * Per-item config with two extra state flags, a content box, optional augmentation
			 * parts and a layered status indicator.
			 */
			public static final class N4ItemConfig extends N4CollectionItemType
			{
				/**
				 * Flags at bits 43 and 42, each its own single-bit mask. They overlap the outer
				 * grouping bits numerically but belong to item states.
				 */
				public static final long STATE_inlineEditorPresent = 1L << 43;
				public static final long STATE_inlineEditorPresent_MASK = STATE_inlineEditorPresent;

				public static final long STATE_checked = 1L << 42;
				public static final long STATE_checked_MASK = STATE_checked;

				public static final int KEY_ContentBox = 14;
				public static final int KEY_AugmentationRowTouchArea = 15;
				public static final int KEY_AugmentationIndicator = 16;
				public static final int KEY_AugmentationRowCloseButton = 17;
				public static final int KEY_statusIndicator_StatusIndicator = 18;
				/**
				 * Layer entry for key 18, the statusIndicator_StatusIndicator slot, appended to
				 * the inherited layers by getLayers.
				 */
				private static final N4Layer[] m_layers = new N4Layer[]
				{
					new N4Layer(1,1,new int[]{ 18 }),
				};


				public N4ContentBoxConfig get_ContentBox()
				{
					return (N4ContentBoxConfig) getResourceObject(KEY_ContentBox);
				}

				/**
				 * The three augmentation parts use optResourceObject, while ContentBox and the
				 * status indicator use getResourceObject.
				 */
				public N4AugmentationRowTouchAreaType opt_AugmentationRowTouchArea()
				{
					return (N4AugmentationRowTouchAreaType) optResourceObject(KEY_AugmentationRowTouchArea);
				}

				public N4AugmentationIndicatorType opt_AugmentationIndicator()
				{
					return (N4AugmentationIndicatorType) optResourceObject(KEY_AugmentationIndicator);
				}

				public N4AugmentationRowCloseButtonType opt_AugmentationRowCloseButton()
				{
					return (N4AugmentationRowCloseButtonType) optResourceObject(KEY_AugmentationRowCloseButton);
				}

				public N4StatusIndicatorType get_statusIndicator_StatusIndicator()
				{
					return (N4StatusIndicatorType) getResourceObject(KEY_statusIndicator_StatusIndicator);
				}

				@Override
				public N4Layer[] getLayers()
				{
					// Same merge as GroupContent.getLayers, with this class's key 18 entry.
					return N4Layer.combine(super.getLayers(),m_layers);
				}

				@Override
				protected N4ResourceObjectBase createNewInstance()
				{
					try {
						return this.getClass().getConstructor().newInstance();
					} catch (Exception ex) {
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
						// Only the number 1058 has a typed config at this level; other numbers go
						// to N4CollectionItemType.
						case 1058:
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


				/**
				 * Inner box of an item. All seven keyed slots are optional accessors, and the two
				 * editors are found by path lookup instead of a key.
				 */
				public static final class N4ContentBoxConfig extends N4FlowBoxType
				{
					public static final int KEY_SelectionHandle = 13;
					public static final int KEY_Checkmark = 14;
					public static final int KEY_Template = 15;
					public static final int KEY_ReorderHandle = 16;
					public static final int KEY_NavigationIndicator = 17;
					public static final int KEY_LinkTypeIndicator = 18;
					public static final int KEY_ActionArea = 19;


					public N4SelectionHandleType opt_SelectionHandle()
					{
						return (N4SelectionHandleType) optResourceObject(KEY_SelectionHandle);
					}

					public N4CheckmarkConfig opt_Checkmark()
					{
						return (N4CheckmarkConfig) optResourceObject(KEY_Checkmark);
					}

					public N4TemplateConfig opt_Template()
					{
						return (N4TemplateConfig) optResourceObject(KEY_Template);
					}

					public N4IconBoxType opt_ReorderHandle()
					{
						return (N4IconBoxType) optResourceObject(KEY_ReorderHandle);
					}

					public N4NavigationIndicatorType opt_NavigationIndicator()
					{
						return (N4NavigationIndicatorType) optResourceObject(KEY_NavigationIndicator);
					}

					public N4LinkTypeIndicatorType opt_LinkTypeIndicator()
					{
						return (N4LinkTypeIndicatorType) optResourceObject(KEY_LinkTypeIndicator);
					}

					public N4CollectionItemActionAreaType opt_ActionArea()
					{
						return (N4CollectionItemActionAreaType) optResourceObject(KEY_ActionArea);
					}

					public N4SequencedCompoundEditorType get_SequencedCompoundEditor()
					{

						// Path {0} under N4EditorsType selects the sequenced compound editor,
						// while path {1} below selects the inline field editor.
						return (N4SequencedCompoundEditorType) findPath(N4EditorsType.class,new int[]{ 0 },null);
					}

					public N4InlineFieldEditorType get_InlineFieldEditor()
					{

						return (N4InlineFieldEditorType) findPath(N4EditorsType.class,new int[]{ 1 },null);
					}

					@Override
					protected N4ResourceObjectBase createNewInstance()
					{
						// Same reflective copy pattern; the runtime class needs a public
						// no-argument constructor.
						try {
							return this.getClass().getConstructor().newInstance();
						} catch (Exception ex) {
							throw new N4ResourceException(ex);
						}
					}

					@Override
					public String getKeyName(int key)
					{
						switch(key)
						{
							// Names for keys 13 through 19 at this level; other keys use inherited
							// names.
							case KEY_SelectionHandle:
								return "SelectionHandle";
							case KEY_Checkmark:
								return "Checkmark";
							case KEY_Template:
								return "Template";
							case KEY_ReorderHandle:
								return "ReorderHandle";
							case KEY_NavigationIndicator:
								return "NavigationIndicator";
							case KEY_LinkTypeIndicator:
								return "LinkTypeIndicator";
							case KEY_ActionArea:
								return "ActionArea";
							default:
								return super.getKeyName(key);
						}
					}

					@Override
					protected N4ResourceObjectBase createResourceObject(int key)
					{
						switch(key)
						{
							// The numbers 1059 and 1060 build the checkmark and template configs;
							// the other slots use superclass types.
							case 1059:
								return new N4CheckmarkConfig();
							case 1060:
								return new N4TemplateConfig();

							default:
								return super.createResourceObject(key);
						}
					}

					@Override
					public String getUIDLName()
					{
						return "ContentBox";
					}


					/**
					 * State-bearing icon box for an item's checkmark. It declares no state
					 * constants of its own and relies on inherited ones.
					 */
					public static final class N4CheckmarkConfig extends N4IconBoxType implements N4ActionableTrait
					{
						@Override
						public void readStateMapData(BinaryReaderWriter in) throws N4ResourceException
						{
							readStateMap(in);
						}

						@Override
						public N4CheckmarkConfig applyStates(N4States states) throws N4ResourceStateException
						{
							// Narrows the inherited result to N4CheckmarkConfig so it can be
							// chained without a cast.
							return (N4CheckmarkConfig) super.applyStates(states);
						}

						@Override
						protected N4ResourceObjectBase createNewInstance()
						{
							try {
								return this.getClass().getConstructor().newInstance();
							} catch (Exception ex) {
								throw new N4ResourceException(ex);
							}
						}

						@Override
						public String getUIDLName()
						{
							return "Checkmark";
						}

						@Override
						public boolean hasStates()
						{
							return true;
						}
					}


					/**
					 * Custom template box with two integer properties added at keys 17 and 18,
					 * after the inherited keys.
					 */
					public static final class N4TemplateConfig extends N4CustomTemplateBoxType
					{
						public static final int KEY_minHeight = 17;
						public static final int KEY_maxHeightWhenReordering = 18;


						public int get_minHeight()
						{
							// Read as a plain int property through getInt rather than as a child
							// resource.
							return getInt(KEY_minHeight);
						}

						public int get_maxHeightWhenReordering()
						{
							// Integer companion to minHeight, read the same way under its own key.
							return getInt(KEY_maxHeightWhenReordering);
						}

						@Override
						protected N4ResourceObjectBase createNewInstance()
						{
							try {
								return this.getClass().getConstructor().newInstance();
							} catch (Exception ex) {
								throw new N4ResourceException(ex);
							}
						}

						@Override
						public String getKeyName(int key)
						{
							switch(key)
							{
								case KEY_minHeight:
									return "minHeight";
								case KEY_maxHeightWhenReordering:
									return "maxHeightWhenReordering";
								default:
									return super.getKeyName(key);
							}
						}

						@Override
						public String getUIDLName()
						{
							return "Template";
						}
					}
				}
			}


			public static final class N4DividerConfig extends N4DividerType
			{
				/**
				 * Single flag at bit 40. Like the other nested flags, it shares a bit position
				 * with an outer constant (STATE_size_s) but applies only to divider states.
				 */
				public static final long STATE_adjacentToItemWithInlineEditor = 1L << 40;
				public static final long STATE_adjacentToItemWithInlineEditor_MASK = STATE_adjacentToItemWithInlineEditor;


				@Override
				public void readStateMapData(BinaryReaderWriter in) throws N4ResourceException
				{
					readStateMap(in);
				}

				@Override
				public N4DividerConfig applyStates(N4States states) throws N4ResourceStateException
				{
					// Narrows the inherited result to N4DividerConfig, matching the state-bearing
					// pattern of the list body and checkmark.
					return (N4DividerConfig) super.applyStates(states);
				}

				@Override
				protected N4ResourceObjectBase createNewInstance()
				{
					try {
						return this.getClass().getConstructor().newInstance();
					} catch (Exception ex) {
						throw new N4ResourceException(ex);
					}
				}

				@Override
				public String getUIDLName()
				{
					return "Divider";
				}

				@Override
				public boolean hasStates()
				{
					// Marks dividers as state-bearing, so the readStateMapData override above
					// applies.
					return true;
				}
			}


			/**
			 * Styled box for the reorder position marker, the slot that GroupContent places in its
			 * extra layer.
			 */
			public static final class N4ReorderPositionMarkerConfig extends N4StyledBoxType implements N4HasOuterShadowTrait
			{
				/**
				 * Key 10 is lower than the 13-plus slot keys of the sibling classes, so it sits
				 * among the styled-box keys of this type.
				 */
				public static final int KEY_outerShadow = 10;


				@Override
				public N4OuterShadow get_outerShadow()
				{
					// Satisfies the outer-shadow trait by reading key 10 through get and casting
					// it, not through getResourceObject.
					return (N4OuterShadow) get(KEY_outerShadow);
				}

				@Override
				protected N4ResourceObjectBase createNewInstance()
				{
					try {
						return this.getClass().getConstructor().newInstance();
					} catch (Exception ex) {
						throw new N4ResourceException(ex);
					}
				}

				@Override
				public String getKeyName(int key)
				{
					switch(key)
					{
						case KEY_outerShadow:
							return "outerShadow";
						default:
							return super.getKeyName(key);
					}
				}

				@Override
				public String getUIDLName()
				{
					// Name reported for the ReorderPositionMarker node.
					return "ReorderPositionMarker";
				}
			}
		}
	}
}
