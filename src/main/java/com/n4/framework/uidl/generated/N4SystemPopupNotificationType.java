/*
 * Describes a system popup notification as a popup with a header and a body. The header holds a
 * title text box; the body holds a message and an optional-style template box. The outer type
 * names keys 15 and 16 and builds the nested header and body configs for ids 1269 and 1270. Other
 * keys and ids go to N4PopupType.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4SystemPopupNotificationType extends N4PopupType {
		public static final int KEY_Header = 15;
		public N4SystemPopupNotificationType.N4HeaderConfig get_Header() {
			return (N4SystemPopupNotificationType.N4HeaderConfig)getResourceObject(KEY_Header);
		}
		public static final int KEY_Body = 16;
		public N4SystemPopupNotificationType.N4BodyConfig get_Body() {
			return (N4SystemPopupNotificationType.N4BodyConfig)getResourceObject(KEY_Body);
		}
		/**
		 * Reflective construction of the runtime class. This type is not final, so a subclass
		 * needs a public no-argument constructor, or this throws N4ResourceException.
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
			case KEY_Body: return "Body";
			default:
				return super.getKeyName(key);
			}
		}
		/**
		 * Both nested configs are built here: 1269 gives the header and 1270 gives the body. Any
		 * other id reaches the superclass.
		 */
		@Override protected N4ResourceObjectBase createResourceObject(int objectType) {
			switch (objectType) {
			case 1269:
				return new N4SystemPopupNotificationType.N4HeaderConfig();
			case 1270:
				return new N4SystemPopupNotificationType.N4BodyConfig();
			default:
				return super.createResourceObject(objectType);
			}
		}
		public @Override String getUIDLName() {
			return "SystemPopupNotification";
		}
		/**
		 * Body flow box with a message under key 13 and a template box under key 14.
		 */
		public static final class N4BodyConfig extends N4FlowBoxType {
			public static final int KEY_Message = 13;
			public N4MessageType get_Message() {
				return (N4MessageType)getResourceObject(KEY_Message);
			}
			public static final int KEY_Template = 14;
			/**
			 * Reads the template through optResourceObject instead of getResourceObject and is
			 * named opt_ rather than get_. It is the only accessor of that kind in these types.
			 */
			public N4PlatformTemplateBoxType opt_Template() {
				return (N4PlatformTemplateBoxType)optResourceObject(KEY_Template);
			}
			@Override protected N4ResourceObjectBase createNewInstance() { 
				try {
					return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
				} catch(Exception ex) {
					throw new N4ResourceException(ex);
				} 	}
			@Override public String getKeyName(int key) {
				switch (key) {
				case KEY_Message: return "Message";
				case KEY_Template: return "Template";
				default:
					return super.getKeyName(key);
				}
			}
			public @Override String getUIDLName() {
				return "Body";
			}
		}
		/**
		 * Header flow box with one title text box under key 13; it builds no children of its own.
		 */
		public static final class N4HeaderConfig extends N4FlowBoxType {
			public static final int KEY_Title = 13;
			public N4TextBoxType get_Title() {
				return (N4TextBoxType)getResourceObject(KEY_Title);
			}
			@Override protected N4ResourceObjectBase createNewInstance() { 
				try {
					return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
				} catch(Exception ex) {
					throw new N4ResourceException(ex);
				} 	}
			@Override public String getKeyName(int key) {
				switch (key) {
				case KEY_Title: return "Title";
				default:
					return super.getKeyName(key);
				}
			}
			public @Override String getUIDLName() {
				return "Header";
			}
		}
	}
