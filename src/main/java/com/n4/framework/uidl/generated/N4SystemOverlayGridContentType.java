/*
 * Defines the resource configuration tree for overlay grid content, nested six levels deep: the
 * root holds a Grid, then a paging container, a page container, a page, an item container and
 * finally an item. Each level has typed getters that read a child by integer key from its own
 * instance and cast it. Each level also names its own keys in getKeyName. When
 * createResourceObject receives a child's object type id, that level builds the child and passes
 * every other key or id to its superclass. Only the innermost item has states, which it reads from
 * the binary stream, checks and applies.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4SystemOverlayGridContentType extends N4SystemOverlayContentType {
		/**
		 * Key of the Grid child. Every getter in the nested types calls getResourceObject on its
		 * own instance, so the reuse of 13 and 14 at several levels below names a different child
		 * in each class.
		 */
		public static final int KEY_Grid = 10;
		/**
		 * The cast fails with ClassCastException if the object stored under this key is of another
		 * type.
		 */
		public N4SystemOverlayGridContentType.N4GridConfig get_Grid() {
			return (N4SystemOverlayGridContentType.N4GridConfig)getResourceObject(KEY_Grid);
		}
		/**
		 * Builds a new object of the runtime class through its public no-argument constructor, so
		 * a subclass gets an instance of its own type. Any reflection failure, such as a missing
		 * or non-public constructor, is rethrown wrapped in N4ResourceException.
		 */
		@Override protected N4ResourceObjectBase createNewInstance() { 
			try {
				return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
			} catch(Exception ex) {
				throw new N4ResourceException(ex);
			} 	}
		/**
		 * Names only this class's own key and sends every other key to the superclass, so
		 * inherited keys keep their names.
		 */
		@Override public String getKeyName(int key) {
			switch (key) {
			case KEY_Grid: return "Grid";
			default:
				return super.getKeyName(key);
			}
		}
		/**
		 * Id 1263 yields a new N4GridConfig. Each nested level below claims the next id for its
		 * own child: 1264 paging container, 1265 page container, 1266 page, 1267 item container,
		 * 1268 item. Unknown ids fall through to the superclass.
		 */
		@Override protected N4ResourceObjectBase createResourceObject(int objectType) {
			switch (objectType) {
			case 1263:
				return new N4SystemOverlayGridContentType.N4GridConfig();
			default:
				return super.createResourceObject(objectType);
			}
		}
		/**
		 * Name reported for this type. The nested types report the name of the child slot they
		 * fill, such as Grid or Page.
		 */
		public @Override String getUIDLName() {
			return "SystemOverlayGridContent";
		}
		/**
		 * Grid child: a flow box holding the shared overlay header and the paging container.
		 */
		public static final class N4GridConfig extends N4FlowBoxType {
			public static final int KEY_Header = 13;
			public static final int KEY_PagingContainer = 14;
			public N4SystemOverlayHeaderType get_Header() {
				return (N4SystemOverlayHeaderType)getResourceObject(KEY_Header);
			}
			public N4SystemOverlayGridContentType.N4GridConfig.N4PagingContainerConfig get_PagingContainer() {
				return (N4SystemOverlayGridContentType.N4GridConfig.N4PagingContainerConfig)getResourceObject(KEY_PagingContainer);
			}
			/**
			 * Same reflective pattern as the outer class. Because this class is final, getClass()
			 * here is always N4GridConfig.
			 */
			@Override protected N4ResourceObjectBase createNewInstance() { 
				try {
					return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
				} catch(Exception ex) {
					throw new N4ResourceException(ex);
				} 	}
			@Override public String getKeyName(int key) {
				switch (key) {
				case KEY_Header: return "Header";
				case KEY_PagingContainer: return "PagingContainer";
				default:
					return super.getKeyName(key);
				}
			}
			/**
			 * Only the paging container gets a nested config here. The header is the shared
			 * N4SystemOverlayHeaderType, so it is not special-cased in this switch.
			 */
			@Override protected N4ResourceObjectBase createResourceObject(int objectType) {
				switch (objectType) {
				case 1264:
					return new N4SystemOverlayGridContentType.N4GridConfig.N4PagingContainerConfig();
				default:
					return super.createResourceObject(objectType);
				}
			}
			public @Override String getUIDLName() {
				return "Grid";
			}
			/**
			 * Paging container holding the page container and a shared positional paging
			 * indicator.
			 */
			public static final class N4PagingContainerConfig extends N4PagingContainerType {
				/**
				 * Also 13, as for Header in N4GridConfig; the key is read from this instance, so
				 * here it names the page container.
				 */
				public static final int KEY_PageContainer = 13;
				public static final int KEY_PagingIndicator = 14;
				public N4SystemOverlayGridContentType.N4GridConfig.N4PagingContainerConfig.N4PageContainerConfig get_PageContainer() {
					return (N4SystemOverlayGridContentType.N4GridConfig.N4PagingContainerConfig.N4PageContainerConfig)getResourceObject(KEY_PageContainer);
				}
				public N4PositionalPagingIndicatorType get_PagingIndicator() {
					return (N4PositionalPagingIndicatorType)getResourceObject(KEY_PagingIndicator);
				}
				@Override protected N4ResourceObjectBase createNewInstance() { 
					try {
						return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
					} catch(Exception ex) {
						throw new N4ResourceException(ex);
					} 	}
				@Override public String getKeyName(int key) {
					switch (key) {
					case KEY_PageContainer: return "PageContainer";
					case KEY_PagingIndicator: return "PagingIndicator";
					default:
						return super.getKeyName(key);
					}
				}
				/**
				 * Id 1265 creates the page container config. The paging indicator has no case of
				 * its own and goes to the superclass like any other id.
				 */
				@Override protected N4ResourceObjectBase createResourceObject(int objectType) {
					switch (objectType) {
					case 1265:
						return new N4SystemOverlayGridContentType.N4GridConfig.N4PagingContainerConfig.N4PageContainerConfig();
					default:
						return super.createResourceObject(objectType);
					}
				}
				public @Override String getUIDLName() {
					return "PagingContainer";
				}
				/**
				 * Page container with a single Page child under key 13.
				 */
				public static final class N4PageContainerConfig extends N4PageContainerType {
					public static final int KEY_Page = 13;
					/**
					 * Casts the Page child to the nested N4PageConfig defined below.
					 */
					public N4SystemOverlayGridContentType.N4GridConfig.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig get_Page() {
						return (N4SystemOverlayGridContentType.N4GridConfig.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig)getResourceObject(KEY_Page);
					}
					@Override protected N4ResourceObjectBase createNewInstance() { 
						try {
							return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
						} catch(Exception ex) {
							throw new N4ResourceException(ex);
						} 	}
					@Override public String getKeyName(int key) {
						switch (key) {
						case KEY_Page: return "Page";
						default:
							return super.getKeyName(key);
						}
					}
					/**
					 * Id 1266 creates the page config; all other ids go to N4PageContainerType.
					 */
					@Override protected N4ResourceObjectBase createResourceObject(int objectType) {
						switch (objectType) {
						case 1266:
							return new N4SystemOverlayGridContentType.N4GridConfig.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig();
						default:
							return super.createResourceObject(objectType);
						}
					}
					public @Override String getUIDLName() {
						return "PageContainer";
					}
					/**
					 * Page layout: a flow box with a group header text box under key 13 and the
					 * item container under key 14.
					 */
					public static final class N4PageConfig extends N4FlowBoxType {
						public static final int KEY_GroupHeader = 13;
						public static final int KEY_ItemContainer = 14;
						public N4TextBoxType get_GroupHeader() {
							return (N4TextBoxType)getResourceObject(KEY_GroupHeader);
						}
						public N4SystemOverlayGridContentType.N4GridConfig.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig.N4ItemContainerConfig get_ItemContainer() {
							return (N4SystemOverlayGridContentType.N4GridConfig.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig.N4ItemContainerConfig)getResourceObject(KEY_ItemContainer);
						}
						@Override protected N4ResourceObjectBase createNewInstance() { 
							try {
								return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
							} catch(Exception ex) {
								throw new N4ResourceException(ex);
							} 	}
						@Override public String getKeyName(int key) {
							switch (key) {
							case KEY_GroupHeader: return "GroupHeader";
							case KEY_ItemContainer: return "ItemContainer";
							default:
								return super.getKeyName(key);
							}
						}
						/**
						 * Id 1267 creates the item container config; the group header is a plain
						 * N4TextBoxType and has no case here.
						 */
						@Override protected N4ResourceObjectBase createResourceObject(int objectType) {
							switch (objectType) {
							case 1267:
								return new N4SystemOverlayGridContentType.N4GridConfig.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig.N4ItemContainerConfig();
							default:
								return super.createResourceObject(objectType);
							}
						}
						public @Override String getUIDLName() {
							return "Page";
						}
						/**
						 * Uniform grid of items whose only own key is 25. getKeyName passes any
						 * other number to N4UniformGridBoxType.
						 */
						public static final class N4ItemContainerConfig extends N4UniformGridBoxType {
							public static final int KEY_Item = 25;
							public N4SystemOverlayGridContentType.N4GridConfig.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig.N4ItemContainerConfig.N4ItemConfig get_Item() {
								return (N4SystemOverlayGridContentType.N4GridConfig.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig.N4ItemContainerConfig.N4ItemConfig)getResourceObject(KEY_Item);
							}
							@Override protected N4ResourceObjectBase createNewInstance() { 
								try {
									return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
								} catch(Exception ex) {
									throw new N4ResourceException(ex);
								} 	}
							@Override public String getKeyName(int key) {
								switch (key) {
								case KEY_Item: return "Item";
								default:
									return super.getKeyName(key);
								}
							}
							/**
							 * Id 1268 creates the item config, the deepest level of this tree.
							 */
							@Override protected N4ResourceObjectBase createResourceObject(int objectType) {
								switch (objectType) {
								case 1268:
									return new N4SystemOverlayGridContentType.N4GridConfig.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig.N4ItemContainerConfig.N4ItemConfig();
								default:
									return super.createResourceObject(objectType);
								}
							}
							public @Override String getUIDLName() {
								return "ItemContainer";
							}
							/**
							 * Innermost grid item: a label box with actionable, selectable and
							 * status-level-and-highlight-colour traits. It is the only type in
							 * this tree that overrides the state methods and reports hasStates as
							 * true.
							 */
							public static final class N4ItemConfig extends N4LabelBoxType implements N4ActionableTrait, N4SelectableTrait, N4HasStatusLevelAndHighlightColorTrait {
								/**
								 * Passes the statusLevelAndHighlightColor group and its literal
								 * mask to checkRequiredState first, then lets the superclass check
								 * the rest. Either call may throw N4ResourceStateException, and
								 * the check for this group runs before the inherited ones.
								 */
								@Override public void checkStates(long Items) throws N4ResourceStateException {
									checkRequiredState("statusLevelAndHighlightColor", Items, 7864320L);
									super.checkStates(Items);
								}
								@Override public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
									readStateMap(reader);
								}
								/**
								 * Narrows the superclass result to N4ItemConfig so callers need no
								 * cast. The cast succeeds only while the superclass returns an
								 * instance of this class.
								 */
								@Override public N4ItemConfig applyStates(N4States States) throws N4ResourceStateException {
									return (N4SystemOverlayGridContentType.N4GridConfig.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig.N4ItemContainerConfig.N4ItemConfig)super.applyStates(States);
								}
								@Override protected N4ResourceObjectBase createNewInstance() { 
									try {
										return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
									} catch(Exception ex) {
										throw new N4ResourceException(ex);
									} 	}
								public @Override String getUIDLName() {
									return "Item";
								}
								/**
								 * Returns true, in line with the state map read in
								 * readStateMapData and the group checked in checkStates.
								 */
								@Override public boolean hasStates() {
									return true;
								}
							}
						}
					}
				}
			}
		}
	}
