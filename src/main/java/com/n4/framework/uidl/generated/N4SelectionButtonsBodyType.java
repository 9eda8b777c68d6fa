/*
 * Describes the resource tree of a selection body laid out as buttons. Nested config classes run
 * from the body through an option-group container, an option group, an item container and an item
 * down to a content box holding an icon and a label. Each level is reached from its parent by a
 * typed getter on an integer slot key. At every level the getters cast what the base class
 * returns, getKeyName turns slot keys into names and passes unknown keys to the superclass,
 * createResourceObject builds the next nested config for one type number, and createNewInstance
 * copies the runtime class by reflection. The body also packs two required state groups, size and
 * mode, into bit fields of a long, and checkStates validates them before the inherited checks.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;

public class N4SelectionButtonsBodyType extends N4SelectionBodyBaseType {
	
	/**
	 * Slot key for the option-group container; getKeyName maps this number back to a name, but
	 * createResourceObject switches on a different number.
	 */
	public static final int KEY_OptionGroupContainer = 16;
	/**
	 * Size is a two-bit field at bits 41 and 42: s, m and l are the values 1, 2 and 3 shifted left
	 * by 41, so a masked value of zero matches none of them.
	 */
	static final public long STATE_size_s = 0x20000000000L;
	static final public long STATE_size_m = 0x40000000000L;
	static final public long STATE_size_l = 0x60000000000L;
	static final public long STATE_size_MASK = 0x60000000000L;
	/**
	 * Mode is a two-bit field at bits 43 and 44, just above size with no overlap, and labelOnly is
	 * value 3, which is why it equals the mask. Example: states 0x140000000000 masked with the
	 * mode mask give 0x100000000000, iconOnly, and masked with the size mask give 0x40000000000,
	 * size m.
	 */
	static final public long STATE_mode_labelOnly = 0x180000000000L;
	static final public long STATE_mode_iconAndLabel = 0x80000000000L;
	static final public long STATE_mode_iconOnly = 0x100000000000L;
	static final public long STATE_mode_MASK = 0x180000000000L;

	
	/**
	 * Overrides the inherited getter with the nested config as its return type; the cast throws
	 * ClassCastException if the slot holds any other object.
	 */
	@Override
	public N4OptionGroupContainerConfig get_OptionGroupContainer() {
		return (N4OptionGroupContainerConfig) getResourceObject(KEY_OptionGroupContainer);
	}
	@Override
	public void checkStates(long states) throws N4ResourceStateException {
		// Size and mode are checked here before the superclass checks its own state groups.
		checkRequiredState("size", states, STATE_size_MASK);
		checkRequiredState("mode", states, STATE_mode_MASK);
		super.checkStates(states);
	}
	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			// getClass() picks the runtime class, so a subclass gets a copy of its own type, and
			// that class needs a public no-argument constructor because getConstructor finds only
			// public ones.
			return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
		} catch (Exception e) {
			// Every reflection failure, including an exception thrown by the constructor, is
			// rethrown wrapped; N4ResourceException needs no throws clause here, so it is
			// unchecked.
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
		// Type number 1015, not the slot key 16, yields the nested option-group container; every
		// other number is built by the superclass.
		case 1015: return new N4OptionGroupContainerConfig();
		}
		return super.createResourceObject(key);
	}
	@Override
	public String getUIDLName() {
		return "SelectionButtonsBody";
	}

	/**
	 * Its own slot keys are 13 and 14, and nested classes reuse the same numbers, so a key has
	 * meaning only together with its class.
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
			// Type 1016 builds the option group; the collapsed block container has no case here,
			// so the superclass creates it.
			case 1016: return new N4OptionGroupConfig();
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
				// Only the item container has a nested config class, under type 1017; the header
				// and indicator come from the superclass.
				case 1017: return new N4ItemContainerConfig();
				}
				return super.createResourceObject(key);
			}
			@Override
			public String getUIDLName() {
				return "OptionGroup";
			}

			/**
			 * Uniform grid of items with keys 25 to 28: a minimum cell width followed by the item,
			 * placeholder and more entries.
			 */
			public static final class N4ItemContainerConfig extends N4UniformGridBoxType {
				
				public static final int KEY_minCellWidth = 25;
				public static final int KEY_Item = 26;
				public static final int KEY_Placeholder = 27;
				public static final int KEY_More = 28;

				
		        public int get_minCellWidth() {
					// Read as a plain int through getInt, not as a nested resource object.
					return getInt(KEY_minCellWidth);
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
					case 26: return "Item";
					case 27: return "Placeholder";
					case 28: return "More";
					default: return super.getKeyName(key);
					}
				}
				@Override
				protected N4ResourceObjectBase createResourceObject(int key) {
					switch (key) {
					// Type 1018 builds the item config; placeholder and more are built by the
					// superclass.
					case 1018: return new N4ItemConfig();
					}
					return super.createResourceObject(key);
				}
				@Override
				public String getUIDLName() {
					return "ItemContainer";
				}

				/**
				 * Button item with two slots: the inner shadow required by N4HasInnerShadowTrait
				 * at key 11 and the content box at key 12.
				 */
				public static final class N4ItemConfig extends N4SelectionItemType implements N4HasInnerShadowTrait {
					
					public static final int KEY_innerShadow = 11;
					public static final int KEY_ContentBox = 12;

					
			        @Override
					public N4innerShadow get_innerShadow() {
						return (N4innerShadow) getResourceObject(KEY_innerShadow);
					}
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
						case 11: return "innerShadow";
						case 12: return "ContentBox";
						default: return super.getKeyName(key);
						}
					}
					@Override
					protected N4ResourceObjectBase createResourceObject(int key) {
						switch (key) {
						// Type 1019 builds the content box; the inner shadow object comes from the
						// superclass.
						case 1019: return new N4ContentBoxConfig();
						}
						return super.createResourceObject(key);
					}
					@Override
					public String getUIDLName() {
						return "Item";
					}

					/**
					 * Icon under key 13 and label under key 14; with no createResourceObject
					 * override, both child objects are built by the superclass.
					 */
					public static final class N4ContentBoxConfig extends N4FlowBoxType {
						
						public static final int KEY_Icon = 13;
						public static final int KEY_Label = 14;

						
			            public N4IconBoxType get_Icon() {
							return (N4IconBoxType) getResourceObject(KEY_Icon);
						}
			            public N4TextBoxType get_Label() {
							return (N4TextBoxType) getResourceObject(KEY_Label);
						}
						@Override
						protected N4ResourceObjectBase createNewInstance() {
							// The class is public and declares no constructor, so its implicit
							// constructor is public and getConstructor finds it.
							try {
								return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
							} catch (Exception e) {
								throw new N4ResourceException(e);
							}
						}
						@Override
						public String getKeyName(int key) {
							switch (key) {
							case 13: return "Icon";
							case 14: return "Label";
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
