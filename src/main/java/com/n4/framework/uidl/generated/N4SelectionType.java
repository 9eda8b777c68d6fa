/*
 * Describes a selection element as a tree of keyed child resources. The top level holds
 * clearDockables, Header, Intro, Body, an optional Footer and Description. Body nests
 * N4BodyConfig, which holds five body kinds plus an optional ActionContainer, and that container
 * nests a Close action. Each level reads children by integer key through getResourceObject or
 * optResourceObject. It names those keys in getKeyName and sends any other key to the superclass.
 * createResourceObject maps numeric ids to the nested config classes, and the Body and Close
 * levels take part in state handling through readStateMapData and applyStates.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4SelectionType extends N4FlowBoxType implements N4ClearDockablesTrait {
	
	
	/**
	 * Keys here run from 13 to 18. getKeyName resolves only these and hands every other number to
	 * super.getKeyName, so a new key reusing a number the superclass names would shadow that name.
	 */
	public static final int KEY_clearDockables = 13;
	@Override
	public N4clearDockables get_clearDockables() {
		return (N4clearDockables) getResourceObject(KEY_clearDockables);
	}
	
	public static final int KEY_Header = 14;
	public N4FieldSetAndSelectionHeaderType get_Header() {
		return (N4FieldSetAndSelectionHeaderType) getResourceObject(KEY_Header);
	}
	
	public static final int KEY_Intro = 15;
	public N4FieldSetIntroType get_Intro() {
		return (N4FieldSetIntroType) getResourceObject(KEY_Intro);
	}
	
	public static final int KEY_Body = 16;
	public N4BodyConfig get_Body() {
		return (N4BodyConfig) getResourceObject(KEY_Body);
	}
	
	public static final int KEY_Footer = 17;
	/**
	 * This is the only top-level child read through optResourceObject instead of
	 * getResourceObject.
	 */
	public N4FieldSetAndSectionFooterType opt_Footer() {
		return (N4FieldSetAndSectionFooterType) optResourceObject(KEY_Footer);
	}
	
	public static final int KEY_Description = 18;
	public N4FieldSetDescriptionType get_Description() {
		return (N4FieldSetDescriptionType) getResourceObject(KEY_Description);
	}
	
	/**
	 * Calls the public no-argument constructor of the runtime class, so a subclass gets an
	 * instance of its own type. Any reflection failure, such as a missing or inaccessible
	 * constructor, is wrapped in N4ResourceException, which is unchecked since no throws clause is
	 * declared.
	 */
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
			case KEY_clearDockables:
				return "clearDockables";
			case KEY_Header:
				return "Header";
			case KEY_Intro:
				return "Intro";
			case KEY_Body:
				return "Body";
			case KEY_Footer:
				return "Footer";
			case KEY_Description:
				return "Description";
			default:
				return super.getKeyName(key);
		}
	}
	
	/**
	 * Nested configs are built by numeric id: 990 yields a fresh N4BodyConfig and any other id
	 * goes to the superclass. The id is matched as a literal and is not KEY_Body (16).
	 */
	@Override
	protected N4ResourceObjectBase createResourceObject(int key) {
		switch(key) {
			case 990:
				return new N4BodyConfig();
			default: return super.createResourceObject(key);
		}
	}
	
	/**
	 * Holds five body variants read with getResourceObject under keys 13 to 17, and an optional
	 * ActionContainer under key 18.
	 */
	public static final class N4BodyConfig extends N4FlowBoxType {
		
		
		public static final int KEY_ListBody = 13;
		public N4SelectionListBodyType get_ListBody() {
			return (N4SelectionListBodyType) getResourceObject(KEY_ListBody);
		}
		
		public static final int KEY_CardsBody = 14;
		public N4SelectionCardsBodyType get_CardsBody() {
			return (N4SelectionCardsBodyType) getResourceObject(KEY_CardsBody);
		}
		
		public static final int KEY_TilesBody = 15;
		public N4SelectionTilesBodyType get_TilesBody() {
			return (N4SelectionTilesBodyType) getResourceObject(KEY_TilesBody);
		}
		
		public static final int KEY_IconsBody = 16;
		public N4SelectionIconsBodyType get_IconsBody() {
			return (N4SelectionIconsBodyType) getResourceObject(KEY_IconsBody);
		}
		
		public static final int KEY_ButtonsBody = 17;
		public N4SelectionButtonsBodyType get_ButtonsBody() {
			return (N4SelectionButtonsBodyType) getResourceObject(KEY_ButtonsBody);
		}
		
		public static final int KEY_ActionContainer = 18;
		public N4ActionContainerConfig opt_ActionContainer() {
			return (N4ActionContainerConfig) optResourceObject(KEY_ActionContainer);
		}
		
		/**
		 * This is a single-bit state group at bit 40 (0x100_0000_0000). Flag and mask are equal,
		 * so states & STATE_visualizeAsExpanded_MASK is either 0 or the flag.
		 */
		public static final long STATE_visualizeAsExpanded = 1L << 40;
		public static final long STATE_visualizeAsExpanded_MASK = 1L << 40;
		
		
		@Override
		public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
			readStateMap(reader);
		}
		
		/**
		 * Narrows the return type by casting the result of super.applyStates. If that call
		 * returned an object of another class, the cast would throw ClassCastException.
		 */
		@Override
		public N4BodyConfig applyStates(N4States states) throws N4ResourceStateException {
			return (N4BodyConfig) super.applyStates(states);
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
				case KEY_ListBody:
					return "ListBody";
				case KEY_CardsBody:
					return "CardsBody";
				case KEY_TilesBody:
					return "TilesBody";
				case KEY_IconsBody:
					return "IconsBody";
				case KEY_ButtonsBody:
					return "ButtonsBody";
				case KEY_ActionContainer:
					return "ActionContainer";
				default:
					return super.getKeyName(key);
			}
		}
		
		/**
		 * Id 991 builds the action container; other ids fall to the superclass.
		 */
		@Override
		protected N4ResourceObjectBase createResourceObject(int key) {
			switch(key) {
				case 991:
					return new N4ActionContainerConfig();
				default: return super.createResourceObject(key);
			}
		}
		
		/**
		 * Holds a single Close child under key 13, which createResourceObject builds from id 992.
		 */
		public static final class N4ActionContainerConfig extends N4FlowBoxType {
			
			
			public static final int KEY_Close = 13;
			public N4CloseConfig get_Close() {
				return (N4CloseConfig) getResourceObject(KEY_Close);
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
					case KEY_Close:
						return "Close";
					default:
						return super.getKeyName(key);
				}
			}
			
			@Override
			protected N4ResourceObjectBase createResourceObject(int key) {
				switch(key) {
					case 992:
						return new N4CloseConfig();
					default: return super.createResourceObject(key);
				}
			}
			
			@Override
			public String getUIDLName() {
				return "ActionContainer";
			}
			
			/**
			 * The close action is a text box with the actionable trait and no keys of its own.
			 * hasStates returning true enables state handling for it.
			 */
			public static final class N4CloseConfig extends N4TextBoxType implements N4ActionableTrait {
				
				
				
				@Override
				public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
					readStateMap(reader);
				}
				
				@Override
				public N4CloseConfig applyStates(N4States states) throws N4ResourceStateException {
					return (N4CloseConfig) super.applyStates(states);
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
				public String getUIDLName() {
					return "Close";
				}
				
				@Override
				public boolean hasStates() {
					return true;
				}
			}
			
		}
		@Override
		public String getUIDLName() {
			return "Body";
		}
		
		/**
		 * Returning true pairs with the readStateMapData and applyStates overrides above.
		 */
		@Override
		public boolean hasStates() {
			return true;
		}
	}
	@Override
	public String getUIDLName() {
		return "Selection";
	}
	
}
