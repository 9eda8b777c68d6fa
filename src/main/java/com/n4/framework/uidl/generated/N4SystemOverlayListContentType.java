/*
 * Defines overlay list content as a scroll container with a header area, a body and a footer area.
 * The header area holds the shared overlay header, and the footer area holds an image. Each type
 * names its own integer keys and reads children by key with a cast. The scroll container builds
 * the header and footer configs itself, while the body is the plain N4ListOverlayBodyType.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4SystemOverlayListContentType extends N4SystemOverlayContentType {
		/**
		 * Same number as the Grid key in the sibling grid content type. Both classes extend
		 * N4SystemOverlayContentType, and each reads key 10 from its own instance.
		 */
		public static final int KEY_ScrollContainer = 10;
		public N4SystemOverlayListContentType.N4ScrollContainerConfig get_ScrollContainer() {
			return (N4SystemOverlayListContentType.N4ScrollContainerConfig)getResourceObject(KEY_ScrollContainer);
		}
		/**
		 * Calls the public no-argument constructor of the runtime class. This class is not final,
		 * so a subclass without such a constructor makes this throw N4ResourceException.
		 */
		@Override protected N4ResourceObjectBase createNewInstance() { 
			try {
				return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
			} catch(Exception ex) {
				throw new N4ResourceException(ex);
			} 	}
		@Override public String getKeyName(int key) {
			switch (key) {
			case KEY_ScrollContainer: return "ScrollContainer";
			default:
				return super.getKeyName(key);
			}
		}
		/**
		 * Id 1260 creates the scroll container config; every other id goes to the superclass.
		 */
		@Override protected N4ResourceObjectBase createResourceObject(int objectType) {
			switch (objectType) {
			case 1260:
				return new N4SystemOverlayListContentType.N4ScrollContainerConfig();
			default:
				return super.createResourceObject(objectType);
			}
		}
		public @Override String getUIDLName() {
			return "SystemOverlayListContent";
		}
		public static final class N4ScrollContainerConfig extends N4ScrollContainerType {
			/**
			 * Keys 11 to 13 belong to this class; getKeyName sends any other key, including
			 * inherited ones, to N4ScrollContainerType.
			 */
			public static final int KEY_HeaderArea = 11;
			public static final int KEY_Body = 12;
			public static final int KEY_FooterArea = 13;
			public N4SystemOverlayListContentType.N4ScrollContainerConfig.N4HeaderAreaConfig get_HeaderArea() {
				return (N4SystemOverlayListContentType.N4ScrollContainerConfig.N4HeaderAreaConfig)getResourceObject(KEY_HeaderArea);
			}
			public N4ListOverlayBodyType get_Body() {
				return (N4ListOverlayBodyType)getResourceObject(KEY_Body);
			}
			public N4SystemOverlayListContentType.N4ScrollContainerConfig.N4FooterAreaConfig get_FooterArea() {
				return (N4SystemOverlayListContentType.N4ScrollContainerConfig.N4FooterAreaConfig)getResourceObject(KEY_FooterArea);
			}
			@Override protected N4ResourceObjectBase createNewInstance() { 
				try {
					return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
				} catch(Exception ex) {
					throw new N4ResourceException(ex);
				} 	}
			@Override public String getKeyName(int key) {
				switch (key) {
				case KEY_HeaderArea: return "HeaderArea";
				case KEY_Body: return "Body";
				case KEY_FooterArea: return "FooterArea";
				default:
					return super.getKeyName(key);
				}
			}
			/**
			 * Ids 1261 and 1262 create the header and footer area configs. The body is not
			 * special-cased, so its id reaches the superclass.
			 */
			@Override protected N4ResourceObjectBase createResourceObject(int objectType) {
				switch (objectType) {
				case 1261:
					return new N4SystemOverlayListContentType.N4ScrollContainerConfig.N4HeaderAreaConfig();
				case 1262:
					return new N4SystemOverlayListContentType.N4ScrollContainerConfig.N4FooterAreaConfig();
				default:
					return super.createResourceObject(objectType);
				}
			}
			public @Override String getUIDLName() {
				return "ScrollContainer";
			}
			/**
			 * Footer area that adds one image child under key 14 and no type ids of its own.
			 */
			public static final class N4FooterAreaConfig extends N4FooterAreaType {
				public static final int KEY_Image = 14;
				public N4ImageBoxType get_Image() {
					return (N4ImageBoxType)getResourceObject(KEY_Image);
				}
				@Override protected N4ResourceObjectBase createNewInstance() { 
					try {
						return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
					} catch(Exception ex) {
						throw new N4ResourceException(ex);
					} 	}
				@Override public String getKeyName(int key) {
					switch (key) {
					case KEY_Image: return "Image";
					default:
						return super.getKeyName(key);
					}
				}
				public @Override String getUIDLName() {
					return "FooterArea";
				}
				
	
			}
			/**
			 * Header area whose single own child, under key 14, is the same header type the grid
			 * content uses.
			 */
			public static final class N4HeaderAreaConfig extends N4HeaderAreaType {
				public static final int KEY_Header = 14;
				public N4SystemOverlayHeaderType get_Header() {
					return (N4SystemOverlayHeaderType)getResourceObject(KEY_Header);
				}
				@Override protected N4ResourceObjectBase createNewInstance() { 
					try {
						return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
					} catch(Exception ex) {
						throw new N4ResourceException(ex);
					} 	}
				@Override public String getKeyName(int key) {
					switch (key) {
					case KEY_Header: return "Header";
					default:
						return super.getKeyName(key);
					}
				}
				public @Override String getUIDLName() {
					return "HeaderArea";
				}
			}
		}
	}
