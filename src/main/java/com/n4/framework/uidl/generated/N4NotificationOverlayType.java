package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * A notification displayed on top of a UI element.
 */
public class N4NotificationOverlayType extends N4FlowBoxType {
	
	/**
	 * Two-bit field at bits 40-41: objectActivity = 01, dragDropReorder = 10. The combination 11
	 * has no constant.
	 */
	public static final long STATE_type_MASK = 3298534883328l;
	public static final long STATE_type_objectActivity = 1099511627776l;
	public static final long STATE_type_dragDropReorder = 2199023255552l;
	
	/**
	 * Two-bit field at bits 42-43 (4398046511104 + 8796093022208 = 13194139533312), so it does not
	 * overlap the type bits.
	 */
	public static final long STATE_size_MASK = 13194139533312l;
	public static final long STATE_size_singleLine = 4398046511104l;
	public static final long STATE_size_multiLine = 8796093022208l;
	
	/**
	 * A single flag at bit 44 (2^44). It is not among the required states in checkStates.
	 */
	public static final long STATE_isInvalid_MASK = 17592186044416l;
	public static final long STATE_isInvalid = 17592186044416l;
	
	/**
	 * (config) Icon for the undo action.
	 */
	public static final int KEY_undoIcon = 13;
	
	/**
	 * (config) Icon for the show action.
	 */
	public static final int KEY_showIcon = 14;
	
	/**
	 * (config) Icon for the back action.
	 */
	public static final int KEY_backIcon = 15;

	/**
	 * (config) Threshold of the number of activities for reduced activity information.
	 */
	public static final int KEY_reducedActivityInformationThreshold = 16;
	
	/**
	 * (config) Threshold of the number of activities for minimum activity information.
	 */
	public static final int KEY_minimumActivityInformationThreshold = 17;
	
	/**
	 * (config) The maximum width of the overlay.
	 */
	public static final int KEY_maxWidth = 18;
	
	/**
	 * (config) A safety distance of the notification to the screen border.
	 */
	public static final int KEY_safetyDistance = 19;
	
	/**
	 * (config) The icon of the notification.
	 */
	public static final int KEY_Icon = 20;
	
	/**
	 * (config) The text of the notification.
	 */
	public static final int KEY_Text = 21;
	
	/**
	 * (config) An action area displaying clickable actions.
	 */
	public static final int KEY_ActionArea = 22;
	// overrides
	
	@Override
	public String getUIDLName() {
		return "NotificationOverlay";
	}
	
	@Override
	public boolean hasStates() {
		return true;
	}
	
	// accessors
	
	/**
	 * (config) Icon for the undo action.
	 */
	public String get_undoIcon() {
		return getString(KEY_undoIcon);
	}
	
	/**
	 * (config) Icon for the show action.
	 */
	public String get_showIcon() {
		return getString(KEY_showIcon);
	}
	
	/**
	 * (config) Icon for the back action.
	 */
	public String get_backIcon() {
		return getString(KEY_backIcon);
	}
	
	/**
	 * (config) Threshold of the number of activities for reduced activity information.
	 */
	public int get_reducedActivityInformationThreshold() {
		// Read as an int by getInt. The same applies to the other threshold and size members
		// below.
		return getInt(KEY_reducedActivityInformationThreshold);
	}
	
	/**
	 * (config) Threshold of the number of activities for minimum activity information.
	 */
	public int get_minimumActivityInformationThreshold() {
		return getInt(KEY_minimumActivityInformationThreshold);
	}
	
	/**
	 * (config) The maximum width of the overlay.
	 */
	public int get_maxWidth() {
		return getInt(KEY_maxWidth);
	}
	
	/**
	 * (config) A safety distance of the notification to the screen border.
	 */
	public int get_safetyDistance() {
		return getInt(KEY_safetyDistance);
	}
	
	/**
	 * (config) The icon of the notification.
	 */
	public N4IconBoxType get_Icon() {
		// The cast throws ClassCastException if the stored member is not an N4IconBoxType.
		return (N4IconBoxType)getResourceObject(KEY_Icon);
	}
	
	/**
	 * (config) The text of the notification.
	 */
	public N4TextConfig get_Text() {
		return (N4TextConfig)getResourceObject(KEY_Text);
	}
	
	/**
	 * (config) An action area displaying clickable actions.
	 */
	public N4ActionAreaConfig get_ActionArea() {
		return (N4ActionAreaConfig)getResourceObject(KEY_ActionArea);
	}
	
	@Override
	public void checkStates(long stateMapValue) throws N4ResourceStateException {
		// Type and size are both required, while isInvalid is optional. Both checks run before the
		// superclass check.
		checkRequiredState("type", stateMapValue, STATE_type_MASK);
		checkRequiredState("size", stateMapValue, STATE_size_MASK);
		super.checkStates(stateMapValue);
	}
	
	@Override
	public void readStateMapData(BinaryReaderWriter rd) throws N4ResourceException {
		readStateMap(rd);
	}
	
	@Override
	public N4NotificationOverlayType applyStates(N4States states) throws N4ResourceStateException {
		return (N4NotificationOverlayType) super.applyStates(states);
	}
	
	@Override
	protected N4ResourceObjectBase createResourceObject(int key) {
		// resource type ids of the nested configs, not member keys
		switch (key) {
			// The ids map to the nested Text and ActionArea configs. Other ids go to the
			// superclass.
			case 1234: return new N4TextConfig();
			case 1235: return new N4ActionAreaConfig();
			default: return super.createResourceObject(key); 
		}
	};
	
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
			case KEY_undoIcon: return "undoIcon";
			case KEY_showIcon: return "showIcon";
			case KEY_backIcon: return "backIcon";
			case KEY_reducedActivityInformationThreshold: return "reducedActivityInformationThreshold";
			case KEY_minimumActivityInformationThreshold: return "minimumActivityInformationThreshold";
			case KEY_maxWidth: return "maxWidth";
			case KEY_safetyDistance: return "safetyDistance";
			case KEY_Icon: return "Icon";
			case KEY_Text: return "Text";
			case KEY_ActionArea: return "ActionArea";
			default: return super.getKeyName(key); 
		}
	}
	public static final class N4TextConfig extends N4StructuredTextBoxType implements N4MultilineTrait {
		
		/**
		 * Key 12 is listed in getKeyName next to maxLines = 13.
		 */
		public static final int KEY_lineSpacing = 12;
		
		/**
		 * (config) The max number of lines.
		 */
		public static final int KEY_maxLines = 13;

		@Override
		public String getUIDLName() {
			return "Text";
		}
		
		/**
		 * (config) The text line spacing.
		 */
		@Override
		public int get_lineSpacing() {
			// Read as an int by getInt under KEY_lineSpacing.
			return getInt(KEY_lineSpacing);
		}
		/**
		 * (config) The max number of lines.
		 */
		@Override
		public int get_maxLines() {
			return getInt(KEY_maxLines);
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
				case KEY_lineSpacing: return "lineSpacing";
				case KEY_maxLines: return "maxLines";
				default: return super.getKeyName(key); 
			}
		}
	}
	public static final class N4ActionAreaConfig extends N4FlowBoxType {
		
		/**
		 * Uses the same bits 40-41 as the outer STATE_type_MASK. Masks belong to their own class,
		 * so do not mix the two state maps.
		 */
		public static final long STATE_mode_MASK = 3298534883328l;
		public static final long STATE_mode_textActions = 1099511627776l;
		public static final long STATE_mode_iconActions = 2199023255552l;
		
		/**
		 * (config) An Action with icon and label.
		 */
		public static final int KEY_Action = 13;
		
		/**
		 * (config) An Action with icon and label.
		 */
		public N4ActionConfig get_Action() {
			return (N4ActionConfig)getResourceObject(KEY_Action);
		}
		
		@Override
		public String getUIDLName() {
			return "ActionArea";
			
		}
		
		@Override
		public boolean hasStates() {
			return true;
		}
		
		@Override
		public void checkStates(long stateMapValue) throws N4ResourceStateException {
			// A mode is required for the action area, checked before the superclass.
			checkRequiredState("mode", stateMapValue, STATE_mode_MASK);
			super.checkStates(stateMapValue);
		}
		
		@Override
		public void readStateMapData(BinaryReaderWriter rd) throws N4ResourceException {
			readStateMap(rd);
		}
		
		@Override
		public N4ActionAreaConfig applyStates(N4States states) throws N4ResourceStateException {
			return (N4ActionAreaConfig) super.applyStates(states);
		}
		
		@Override
		protected N4ResourceObjectBase createResourceObject(int key) {
			// resource type id of the nested config, not a member key
			switch (key) {
				// Other ids go to the N4FlowBoxType factory.
				case 1236: return new N4ActionConfig();
				default: return super.createResourceObject(key); 
			}
		};
		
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
				case KEY_Action: return "Action";
				default: return super.getKeyName(key); 
			}
		}
		public static final class N4ActionConfig extends N4StyledBoxType implements N4ActionableTrait {
		
			/**
			 * (config) The icon of the action.
			 */
			public static final int KEY_Icon = 10;
			
			/**
			 * (config) The label of the action.
			 */
			public static final int KEY_Label = 11;
			@Override
			public String getUIDLName() {
				return "Action";
				
			}
			
			/**
			 * Reports states although this class declares no state constants and no checkStates,
			 * so only the superclass checks apply.
			 */
			@Override
			public boolean hasStates() {
				return true;
			}
			
			/**
			 * (config) The icon of the action.
			 */
			public N4IconBoxType get_Icon() {
				return (N4IconBoxType)getResourceObject(KEY_Icon);
			}
			
			/**
			 * (config) The label of the action.
			 */
			public N4TextBoxType get_Label() {
				return (N4TextBoxType)getResourceObject(KEY_Label);
			}
			
			@Override
			public void readStateMapData(BinaryReaderWriter rd) throws N4ResourceException {
				readStateMap(rd);
			}
			
			@Override
			public N4ActionConfig applyStates(N4States states) throws N4ResourceStateException {
				// Covariant override; the cast throws ClassCastException if the superclass returns
				// another type.
				return (N4ActionConfig) super.applyStates(states);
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
					case KEY_Icon: return "Icon";
					case KEY_Label: return "Label";
					default: return super.getKeyName(key); 
				}
			}
		}
	}
}
