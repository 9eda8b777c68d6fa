/*
 * A typed view over a tree of UI resource objects that describes a collection view's preview body.
 * The body's states are packed into a long bitfield, and checkStates requires a size, an aspect
 * ratio and a grouping value. Children are stored under small integer keys: typed get_/opt_
 * accessors cast what the base lookup returns, getKeyName turns keys into names, and
 * createResourceObject builds the nested config classes by numeric id. The nesting runs
 * PreviewGroup, PreviewSection, FolderPreviewItem, ContentBox, FolderPreviewContainer,
 * FolderPreview, ElementPreviewContainer, ElementPreview, and each level repeats the same
 * overrides.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * States: - aspectRatio [portrait, landscape] - size [xl, l, m, s, xs] -
 * grouping [grouped, ungrouped]
 */

public class N4CollectionViewPreviewBodyType
		extends N4CollectionViewBodyBaseType {
	/**
	 * aspectRatio uses bits 43 and 44, and each of its two values is one of those bits, so masking
	 * states with this value and comparing the result to a constant gives the ratio.
	 */
	public static final long STATE_aspectRatio_MASK = 0x180000000000L;

	public static final long STATE_aspectRatio_landscape = 0x100000000000L;

	public static final long STATE_aspectRatio_portrait = 0x80000000000L;

	/**
	 * size is a 3-bit number in bits 40 to 42, not one bit per value: xs=1, s=2, m=3, l=4 and
	 * xl=5, each shifted left by 40. For example, m is 3<<40 (binary 011) and s is 2<<40 (010), so
	 * (states & STATE_size_s) is also nonzero for m; compare (states & STATE_size_MASK) with the
	 * constant instead.
	 */
	public static final long STATE_size_MASK = 0x70000000000L;

	public static final long STATE_size_l = 0x40000000000L;

	public static final long STATE_size_m = 0x30000000000L;

	public static final long STATE_size_s = 0x20000000000L;

	public static final long STATE_size_xl = 0x50000000000L;

	public static final long STATE_size_xs = 0x10000000000L;

	/**
	 * withoutLabel is bit 47, and its mask equals its value, so it is a plain on/off flag. This
	 * override does not check it as a required group.
	 */
	public static final long STATE_withoutLabel = 0x800000000000L;

	public static final long STATE_withoutLabel_MASK = 0x800000000000L;

	/**
	 * grouping uses bits 45 and 46: ungrouped is bit 45 and grouped is bit 46.
	 */
	public static final long STATE_grouping_MASK = 0x600000000000L;

	public static final long STATE_grouping_grouped = 0x400000000000L;

	public static final long STATE_grouping_ungrouped = 0x200000000000L;

	public static final int KEY_PreviewGroup = 17;

	public N4PreviewGroupConfig get_PreviewGroup() {
		// The cast throws ClassCastException if the object stored under key 17 is not an
		// N4PreviewGroupConfig.
		return (N4PreviewGroupConfig) getResourceObject(KEY_PreviewGroup);
	}

	@Override
	public void checkStates(long states) throws N4ResourceStateException {
		// Checks run in the order size, aspectRatio, grouping, and only then the superclass
		// checks, so a state set missing several groups fails on the first one in that order.
		checkRequiredState("size", states, STATE_size_MASK);
		checkRequiredState("aspectRatio", states, STATE_aspectRatio_MASK);
		checkRequiredState("grouping", states, STATE_grouping_MASK);
		super.checkStates(states);
	}

	@Override
	public void readStateMapData(BinaryReaderWriter reader)
			throws N4ResourceException {
		// Reading is handed to the inherited readStateMap, which takes its data from the reader's
		// current position.
		readStateMap(reader);
	}

	@Override
	public boolean hasStates() {
		// Always true, so callers treat this type as carrying a state map.
		return true;
	}

	@Override
	public N4CollectionViewPreviewBodyType applyStates(N4States states)
			throws N4ResourceStateException {
		// This narrows the return type so callers need no cast. The cast throws ClassCastException
		// if the superclass returns an object of another class.
		return (N4CollectionViewPreviewBodyType) super.applyStates(states);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			// Builds a fresh instance of the runtime class through its public no-argument
			// constructor, so every class here needs one.
			return getClass().getConstructor().newInstance();
		} catch (Exception e) {
			// Any reflection failure is wrapped. Because the method declares no checked
			// exceptions, N4ResourceException must be unchecked.
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getKeyName(int key) {
		switch (key) {
		case 17:
			return "PreviewGroup";
		default:
			return super.getKeyName(key);
		}
	}

	@Override
	protected N4ResourceObjectBase createResourceObject(int key) {
		switch (key) {
		// Id 1076 builds the nested N4PreviewGroupConfig. Any other id falls through to the
		// superclass factory, so ids for inherited children still resolve.
		case 1076:
			return new N4PreviewGroupConfig();
		default:
			return super.createResourceObject(key);
		}
	}

	@Override
	public String getUIDLName() {
		return "CollectionViewPreviewBody";
	}

	/**
	 * A flow box whose children sit under keys 13 to 17: group header, preview section, list state
	 * indicator, augmentation row and more action.
	 */
	public final static class N4PreviewGroupConfig extends N4FlowBoxType {

		public static final int KEY_GroupHeader = 13;

		public static final int KEY_PreviewSection = 14;

		public static final int KEY_ListStateIndicator = 15;

		public static final int KEY_AugmentationRow = 16;

		public static final int KEY_MoreAction = 17;

		public N4GroupHeaderConfig get_GroupHeader() {
			return (N4GroupHeaderConfig) getResourceObject(KEY_GroupHeader);
		}

		public N4PreviewSectionConfig get_PreviewSection() {
			return (N4PreviewSectionConfig) getResourceObject(KEY_PreviewSection);
		}

		/**
		 * Unlike its siblings, this child is fetched through optResourceObject rather than
		 * getResourceObject.
		 */
		public N4ListStateIndicatorType opt_ListStateIndicator() {
			return (N4ListStateIndicatorType) optResourceObject(
					KEY_ListStateIndicator);
		}

		public N4AugmentationRowType get_AugmentationRow() {
			return (N4AugmentationRowType) getResourceObject(KEY_AugmentationRow);
		}

		public N4MoreActionType get_MoreAction() {
			return (N4MoreActionType) getResourceObject(KEY_MoreAction);
		}

		@Override
		protected N4ResourceObjectBase createNewInstance() {
			try {
				return getClass().getConstructor().newInstance();
			} catch (Exception e) {
				throw new N4ResourceException(e);
			}
		}

		@Override
		public String getKeyName(int key) {
			switch (key) {
			case 13:
				return "GroupHeader";
			case 14:
				return "PreviewSection";
			case 15:
				return "ListStateIndicator";
			case 16:
				return "AugmentationRow";
			case 17:
				return "MoreAction";
			default:
				return super.getKeyName(key);
			}
		}

		@Override
		protected N4ResourceObjectBase createResourceObject(int key) {
			// Only GroupHeader (1077) and PreviewSection (1078) have nested classes built here.
			// ListStateIndicator, AugmentationRow and MoreAction are typed with shared classes, so
			// their creation is left to the superclass factory.
			switch (key) {
			case 1077:
				return new N4GroupHeaderConfig();
			case 1078:
				return new N4PreviewSectionConfig();
			default:
				return super.createResourceObject(key);
			}
		}

		@Override
		public String getUIDLName() {
			return "PreviewGroup";
		}

		public final static class N4GroupHeaderConfig extends
				N4ItemListGroupHeaderType {

			/**
			 * This is the group header's own state set: synchronized is a single bit, 41, used as
			 * an on/off flag because its mask and value are equal.
			 */
			public static final long STATE_synchronized_MASK = 0x20000000000L;

			public static final long STATE_synchronized = 0x20000000000L;

			@Override
			protected N4ResourceObjectBase createNewInstance() {
				try {
					return getClass().getConstructor().newInstance();
				} catch (Exception e) {
					throw new N4ResourceException(e);
				}
			}

			@Override
			public String getUIDLName() {
				return "GroupHeader";
			}

		}

		/**
		 * A uniform grid box whose keys 25 to 28 hold a minimum cell width and the folder item,
		 * element item and placeholder children.
		 */
		public final static class N4PreviewSectionConfig extends
				N4UniformGridBoxType {

			public static final int KEY_minCellWidth = 25;

			public int get_minCellWidth() {
				// Unlike the other children, this value is read as an int through getInt rather
				// than as a resource object.
				return getInt(KEY_minCellWidth);
			}

			public static final int KEY_FolderPreviewItem = 26;

			public N4FolderPreviewItemConfig get_FolderPreviewItem() {
				return (N4FolderPreviewItemConfig) getResourceObject(
						KEY_FolderPreviewItem);
			}

			public static final int KEY_ElementPreviewItem = 27;

			public N4ElementPreviewItemType get_ElementPreviewItem() {
				return (N4ElementPreviewItemType) getResourceObject(
						KEY_ElementPreviewItem);
			}

			public static final int KEY_Placeholder = 28;

			public N4DropTargetPlaceholderType get_Placeholder() {
				return (N4DropTargetPlaceholderType) getResourceObject(
						KEY_Placeholder);
			}

			@Override
			protected N4ResourceObjectBase createNewInstance() {
				try {
					return getClass().getConstructor().newInstance();
				} catch (Exception e) {
					throw new N4ResourceException(e);
				}
			}

			@Override
			public String getKeyName(int key) {
				switch (key) {
				case 25:
					return "minCellWidth";
				case 26:
					return "FolderPreviewItem";
				case 27:
					return "ElementPreviewItem";
				case 28:
					return "Placeholder";
				default:
					return super.getKeyName(key);
				}
			}

			@Override
			protected N4ResourceObjectBase createResourceObject(int key) {
				switch (key) {
				// Only the folder item has a nested class at this level (id 1079). The element
				// preview item and placeholder use shared types and resolve through the
				// superclass.
				case 1079:
					return new N4FolderPreviewItemConfig();
				default:
					return super.createResourceObject(key);
				}
			}

			@Override
			public String getUIDLName() {
				return "PreviewSection";
			}

			/**
			 * A collection item whose single added child, ContentBox under key 14, holds the
			 * folder's preview container and its optional label.
			 */
			public final static class N4FolderPreviewItemConfig extends
					N4CollectionItemType {

				public static final int KEY_ContentBox = 14;

				public N4ContentBoxConfig get_ContentBox() {
					return (N4ContentBoxConfig) getResourceObject(KEY_ContentBox);
				}

				@Override
				protected N4ResourceObjectBase createNewInstance() {
					try {
						return getClass().getConstructor().newInstance();
					} catch (Exception e) {
						throw new N4ResourceException(e);
					}
				}

				@Override
				public String getKeyName(int key) {
					switch (key) {
					case 14:
						return "ContentBox";
					default:
						return super.getKeyName(key);
					}
				}

				@Override
				protected N4ResourceObjectBase createResourceObject(int key) {
					switch (key) {
					case 1080:
						return new N4ContentBoxConfig();
					default:
						return super.createResourceObject(key);
					}
				}

				@Override
				public String getUIDLName() {
					return "FolderPreviewItem";
				}

				public final static class N4ContentBoxConfig extends
						N4FlowBoxType {

					public static final int KEY_FolderPreviewContainer = 13;

					public N4FolderPreviewContainerConfig get_FolderPreviewContainer() {
						return (N4FolderPreviewContainerConfig) getResourceObject(
								KEY_FolderPreviewContainer);
					}

					public static final int KEY_Label = 14;

					/**
					 * The label is optional and is fetched through optResourceObject.
					 */
					public N4ComplexLabelType opt_Label() {
						return (N4ComplexLabelType) optResourceObject(KEY_Label);
					}

					@Override
					protected N4ResourceObjectBase createNewInstance() {
						try {
							return getClass().getConstructor().newInstance();
						} catch (Exception e) {
							throw new N4ResourceException(e);
						}
					}

					@Override
					public String getKeyName(int key) {
						switch (key) {
						case 13:
							return "FolderPreviewContainer";
						case 14:
							return "Label";
						default:
							return super.getKeyName(key);
						}
					}

					@Override
					protected N4ResourceObjectBase createResourceObject(
							int key) {
						switch (key) {
						case 1081:
							return new N4FolderPreviewContainerConfig();
						default:
							return super.createResourceObject(key);
						}
					}

					@Override
					public String getUIDLName() {
						return "ContentBox";
					}

					/**
					 * A styled box holding the folder preview grid, an augmentation touch area, an
					 * optional augmentation indicator, and a close button under key 13 that is
					 * placed in an extra layer.
					 */
					public final static class N4FolderPreviewContainerConfig
							extends N4StyledBoxType {

						public static final int KEY_FolderPreview = 10;

						public N4FolderPreviewConfig get_FolderPreview() {
							return (N4FolderPreviewConfig) getResourceObject(
									KEY_FolderPreview);
						}

						public static final int KEY_AugmentationRowTouchArea = 11;

						public N4AugmentationRowTouchAreaType get_AugmentationRowTouchArea() {
							return (N4AugmentationRowTouchAreaType) getResourceObject(
									KEY_AugmentationRowTouchArea);
						}

						public static final int KEY_AugmentationIndicator = 12;

						public N4AugmentationIndicatorType opt_AugmentationIndicator() {
							return (N4AugmentationIndicatorType) optResourceObject(
									KEY_AugmentationIndicator);
						}

						public static final int KEY_overlays_AugmentationRowCloseButton = 13;

						public N4AugmentationRowCloseButtonType get_overlays_AugmentationRowCloseButton() {
							return (N4AugmentationRowCloseButtonType) getResourceObject(
									KEY_overlays_AugmentationRowCloseButton);
						}

						@Override
						public N4Layer[] getLayers() {
							// The layers come from N4Layer.combine applied to the superclass
							// layers and this class's m_layers, so the inherited layering is kept
							// and the overlay is added to it.
							return N4Layer.combine(super.getLayers(),
									m_layers);
						}

						/**
						 * The int array lists key 13, the overlays_AugmentationRowCloseButton
						 * child, as a member of this layer. It is static, so every instance shares
						 * the same array.
						 */
						private static final N4Layer[] m_layers = {
								new N4Layer(1, 1, new int[] { 13 }),
						};

						@Override
						protected N4ResourceObjectBase createNewInstance() {
							try {
								return getClass().getConstructor()
										.newInstance();
							} catch (Exception e) {
								throw new N4ResourceException(e);
							}
						}

						@Override
						public String getKeyName(int key) {
							switch (key) {
							case 10:
								return "FolderPreview";
							case 11:
								return "AugmentationRowTouchArea";
							case 12:
								return "AugmentationIndicator";
							case 13:
								return "overlays_AugmentationRowCloseButton";
							default:
								return super.getKeyName(key);
							}
						}

						@Override
						protected N4ResourceObjectBase createResourceObject(
								int key) {
							switch (key) {
							case 1082:
								return new N4FolderPreviewConfig();
							default:
								return super.createResourceObject(key);
							}
						}

						@Override
						public String getUIDLName() {
							return "FolderPreviewContainer";
						}

						/**
						 * A uniform grid box with one added child, the ElementPreviewContainer
						 * under key 25, built by id 1083.
						 */
						public final static class N4FolderPreviewConfig
								extends N4UniformGridBoxType {

							public static final int KEY_ElementPreviewContainer = 25;

							public N4ElementPreviewContainerConfig get_ElementPreviewContainer() {
								return (N4ElementPreviewContainerConfig) getResourceObject(
										KEY_ElementPreviewContainer);
							}

							@Override
							protected N4ResourceObjectBase createNewInstance() {
								try {
									return getClass().getConstructor()
											.newInstance();
								} catch (Exception e) {
									throw new N4ResourceException(e);
								}
							}

							@Override
							public String getKeyName(int key) {
								switch (key) {
								case 25:
									return "ElementPreviewContainer";
								default:
									return super.getKeyName(key);
								}
							}

							@Override
							protected N4ResourceObjectBase createResourceObject(
									int key) {
								switch (key) {
								case 1083:
									return new N4ElementPreviewContainerConfig();
								default:
									return super.createResourceObject(key);
								}
							}

							@Override
							public String getUIDLName() {
								return "FolderPreview";
							}

							/**
							 * A styled box that wraps one ElementPreview image under key 10, built
							 * by id 1084.
							 */
							public final static class N4ElementPreviewContainerConfig
									extends N4StyledBoxType {

								public static final int KEY_ElementPreview = 10;

								public N4ElementPreviewConfig get_ElementPreview() {
									return (N4ElementPreviewConfig) getResourceObject(
											KEY_ElementPreview);
								}

								@Override
								protected N4ResourceObjectBase createNewInstance() {
									try {
										return getClass().getConstructor()
												.newInstance();
									} catch (Exception e) {
										throw new N4ResourceException(e);
									}
								}

								@Override
								public String getKeyName(int key) {
									switch (key) {
									case 10:
										return "ElementPreview";
									default:
										return super.getKeyName(key);
									}
								}

								@Override
								protected N4ResourceObjectBase createResourceObject(
										int key) {
									switch (key) {
									case 1084:
										return new N4ElementPreviewConfig();
									default:
										return super.createResourceObject(
												key);
									}
								}

								@Override
								public String getUIDLName() {
									return "ElementPreviewContainer";
								}

								/**
								 * An image box at the deepest level that adds only an outer shadow
								 * value. It overrides get_outerShadow to satisfy
								 * N4HasOuterShadowTrait.
								 */
								public final static class N4ElementPreviewConfig
										extends N4ImageBoxType
										implements
										N4HasOuterShadowTrait {

									public static final int KEY_outerShadow = 14;

									@Override
									public N4OuterShadow get_outerShadow() {
										// The shadow is read with the plain get(key) and cast, not
										// through getResourceObject, so it is stored as a value
										// rather than as a child resource. The cast throws
										// ClassCastException if another type is stored under key
										// 14.
										return (N4OuterShadow) get(
												KEY_outerShadow);
									}

									@Override
									protected N4ResourceObjectBase createNewInstance() {
										try {
											return getClass()
													.getConstructor()
													.newInstance();
										} catch (Exception e) {
											throw new N4ResourceException(e);
										}
									}

									@Override
									public String getKeyName(int key) {
										switch (key) {
										case 14:
											return "outerShadow";
										default:
											return super.getKeyName(key);
										}
									}

									@Override
									public String getUIDLName() {
										// This level has no createResourceObject override, so all
										// child creation goes to N4ImageBoxType.
										return "ElementPreview";
									}

								}

							}

						}

					}

				}

			}

		}

	}

}
