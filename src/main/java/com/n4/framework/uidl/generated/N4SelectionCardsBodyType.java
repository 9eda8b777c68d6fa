/*
 * Describes the resource tree of a selection body laid out as cards, using the same levels as the
 * button body: option-group container, option group, item container, item and content box. Each
 * level is a typed getter over an integer slot key. Here the content box holds a single template
 * instead of an icon and a label, and the item container adds minimum and maximum cell heights
 * next to the minimum width. Each level names its keys in getKeyName, builds its one nested child
 * in createResourceObject and passes everything else to its superclass. Two required state groups,
 * size with five values and aspect ratio with two, are packed into bit fields of a long and
 * validated in checkStates.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;

public class N4SelectionCardsBodyType extends N4SelectionBodyBaseType {
	
	/**
	 * Slot key for the option-group container; createResourceObject uses a separate type number
	 * for it.
	 */
	public static final int KEY_OptionGroupContainer = 16;
	/**
	 * Size is a three-bit field at bits 41 to 43 holding values 1 to 5 for xs to xl; the mask
	 * 0xe0000000000 also covers values 6 and 7, which have no name.
	 */
	static final public long STATE_size_xs = 0x20000000000L;
	static final public long STATE_size_s = 0x40000000000L;
	static final public long STATE_size_m = 0x60000000000L;
	static final public long STATE_size_l = 0x80000000000L;
	static final public long STATE_size_xl = 0xa0000000000L;
	static final public long STATE_size_MASK = 0xe0000000000L;
	/**
	 * Aspect ratio is a two-bit field at bits 44 and 45, just above size, and value 3 has no name.
	 * Example: states 0x260000000000 give size m (0x60000000000) under the size mask and landscape
	 * (0x200000000000) under this mask.
	 */
	static final public long STATE_aspectRatio_portrait = 0x100000000000L;
	static final public long STATE_aspectRatio_landscape = 0x200000000000L;
	static final public long STATE_aspectRatio_MASK = 0x300000000000L;

	
	@Override
	public N4OptionGroupContainerConfig get_OptionGroupContainer() {
		// Narrows the inherited getter to the nested config; a slot holding another type fails the
		// cast.
		return (N4OptionGroupContainerConfig) getResourceObject(KEY_OptionGroupContainer);
	}
	@Override
	public void checkStates(long states) throws N4ResourceStateException {
		// Both card state groups are checked here before the superclass checks its own.
		checkRequiredState("size", states, STATE_size_MASK);
		checkRequiredState("aspectRatio", states, STATE_aspectRatio_MASK);
		super.checkStates(states);
	}
	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			// Copies the runtime class through its public no-argument constructor and wraps any
			// failure in the unchecked N4ResourceException.
			return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new N4ResourceException(e);
		}
	}
	@Override
	public String getKeyName(int key) {
		switch (key) {
		case 16: return "OptionGroupContainer";
		default: return super.getKeyName(key);
		}
	}
	@Override
	protected N4ResourceObjectBase createResourceObject(int key) {
		switch (key) {
		// Type number 1000, distinct from slot key 16, yields the option-group container; other
		// numbers go to the superclass.
		case 1000: return new N4OptionGroupContainerConfig();
		}
		return super.createResourceObject(key);
	}
	@Override
	public String getUIDLName() {
		return "SelectionCardsBody";
	}

	/**
	 * Keys 13 and 14 are local to this class; the same numbers name other slots in the nested
	 * levels.
	 */
	public static final class N4OptionGroupContainerConfig extends N4OptionGroupContainerType {
		
		public static final int KEY_OptionGroup = 13;
		public static final int KEY_CollapsedSelectionBlockContainer = 14;

		
        public N4OptionGroupConfig get_OptionGroup() {
			return (N4OptionGroupConfig) getResourceObject(KEY_OptionGroup);
		}
        public N4CollapsedSelectionBlockContainerType opt_CollapsedSelectionBlockContainer() {
			return (N4CollapsedSelectionBlockContainerType) optResourceObject(KEY_CollapsedSelectionBlockContainer);
		}
		@Override
		protected N4ResourceObjectBase createNewInstance() {
			try {
				return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
			} catch (Exception e) {
				throw new N4ResourceException(e);
			}
		}
		@Override
		public String getKeyName(int key) {
			switch (key) {
			case 13: return "OptionGroup";
			case 14: return "CollapsedSelectionBlockContainer";
			default: return super.getKeyName(key);
			}
		}
		@Override
		protected N4ResourceObjectBase createResourceObject(int key) {
			switch (key) {
			// Type 1001 builds the option group; the collapsed block container is left to the
			// superclass.
			case 1001: return new N4OptionGroupConfig();
			}
			return super.createResourceObject(key);
		}
		@Override
		public String getUIDLName() {
			return "OptionGroupContainer";
		}

		/**
		 * Option group with an optional header, the item container and an optional list state
		 * indicator under keys 13 to 15.
		 */
		public static final class N4OptionGroupConfig extends N4FlowBoxType {
			
			public static final int KEY_Header = 13;
			public static final int KEY_ItemContainer = 14;
			public static final int KEY_ListStateIndicator = 15;

			
	        public N4ItemListGroupHeaderType opt_Header() {
				return (N4ItemListGroupHeaderType) optResourceObject(KEY_Header);
			}
            public N4ItemContainerConfig get_ItemContainer() {
				return (N4ItemContainerConfig) getResourceObject(KEY_ItemContainer);
			}
            public N4ListStateIndicatorType opt_ListStateIndicator() {
				return (N4ListStateIndicatorType) optResourceObject(KEY_ListStateIndicator);
			}
			@Override
			protected N4ResourceObjectBase createNewInstance() {
				try {
					return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
				} catch (Exception e) {
					throw new N4ResourceException(e);
				}
			}
			@Override
			public String getKeyName(int key) {
				switch (key) {
				case 13: return "Header";
				case 14: return "ItemContainer";
				case 15: return "ListStateIndicator";
				default: return super.getKeyName(key);
				}
			}
			@Override
			protected N4ResourceObjectBase createResourceObject(int key) {
				switch (key) {
				// Type 1002 builds the item container; header and indicator come from the
				// superclass.
				case 1002: return new N4ItemContainerConfig();
				}
				return super.createResourceObject(key);
			}
			@Override
			public String getUIDLName() {
				return "OptionGroup";
			}

			/**
			 * Keys 25 to 30: three int sizing values come before item, placeholder and more, so
			 * those three sit two numbers higher than in the button body.
			 */
			public static final class N4ItemContainerConfig extends N4UniformGridBoxType {
				
				public static final int KEY_minCellWidth = 25;
				public static final int KEY_minCellHeight = 26;
				public static final int KEY_maxCellHeight = 27;
				public static final int KEY_Item = 28;
				public static final int KEY_Placeholder = 29;
				public static final int KEY_More = 30;

				
		        public int get_minCellWidth() {
					return getInt(KEY_minCellWidth);
				}
		        /**
		         * Both heights are plain ints read through getInt, like the width, and have no
		         * nested config class.
		         */
		        public int get_minCellHeight() {
					return getInt(KEY_minCellHeight);
				}
		        public int get_maxCellHeight() {
					return getInt(KEY_maxCellHeight);
				}
	            public N4ItemConfig get_Item() {
					return (N4ItemConfig) getResourceObject(KEY_Item);
				}
	            public N4SelectionPlaceholderType get_Placeholder() {
					return (N4SelectionPlaceholderType) getResourceObject(KEY_Placeholder);
				}
	            public N4SelectionMoreType get_More() {
					return (N4SelectionMoreType) getResourceObject(KEY_More);
				}
				@Override
				protected N4ResourceObjectBase createNewInstance() {
					try {
						return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
					} catch (Exception e) {
						throw new N4ResourceException(e);
					}
				}
				@Override
				public String getKeyName(int key) {
					switch (key) {
					case 25: return "minCellWidth";
					case 26: return "minCellHeight";
					case 27: return "maxCellHeight";
					case 28: return "Item";
					case 29: return "Placeholder";
					case 30: return "More";
					// Any key outside 25 to 30 keeps the name the superclass gives it.
					default: return super.getKeyName(key);
					}
				}
				@Override
				protected N4ResourceObjectBase createResourceObject(int key) {
					switch (key) {
					// Type 1003 builds the item config; placeholder and more are built by the
					// superclass.
					case 1003: return new N4ItemConfig();
					}
					return super.createResourceObject(key);
				}
				@Override
				public String getUIDLName() {
					return "ItemContainer";
				}

				/**
				 * Card item with a single slot, the content box at key 11, and no inner shadow.
				 */
				public static final class N4ItemConfig extends N4SelectionItemType {
					
					public static final int KEY_ContentBox = 11;

					
		            public N4ContentBoxConfig get_ContentBox() {
						return (N4ContentBoxConfig) getResourceObject(KEY_ContentBox);
					}
					@Override
					protected N4ResourceObjectBase createNewInstance() {
						try {
							return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
						} catch (Exception e) {
							throw new N4ResourceException(e);
						}
					}
					@Override
					public String getKeyName(int key) {
						switch (key) {
						case 11: return "ContentBox";
						default: return super.getKeyName(key);
						}
					}
					@Override
					protected N4ResourceObjectBase createResourceObject(int key) {
						switch (key) {
						// Type 1004 builds the content box config; all other types go to the
						// superclass.
						case 1004: return new N4ContentBoxConfig();
						}
						return super.createResourceObject(key);
					}
					@Override
					public String getUIDLName() {
						return "Item";
					}

					/**
					 * Holds one platform template under key 13; with no createResourceObject
					 * override, the template object is built by the superclass.
					 */
					public static final class N4ContentBoxConfig extends N4FlowBoxType {
						
						public static final int KEY_Template = 13;

						
			            public N4PlatformTemplateBoxType get_Template() {
							return (N4PlatformTemplateBoxType) getResourceObject(KEY_Template);
						}
						@Override
						protected N4ResourceObjectBase createNewInstance() {
							// Works because the implicit constructor of this public class is
							// itself public.
							try {
								return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
							} catch (Exception e) {
								throw new N4ResourceException(e);
							}
						}
						@Override
						public String getKeyName(int key) {
							switch (key) {
							case 13: return "Template";
							default: return super.getKeyName(key);
							}
						}
						@Override
						public String getUIDLName() {
							return "ContentBox";
						}

						
						
					}

					
				}

							}

			
		}

				}

	
}
