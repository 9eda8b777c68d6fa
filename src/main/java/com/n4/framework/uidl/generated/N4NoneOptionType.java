package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * A selectable entry standing for no value.
 */
public class N4NoneOptionType extends N4StyledBoxType implements N4SelectableTrait {
	
	/**
	 * Two-bit field at bits 40-41: iconAndLabel = 01, label = 10, template = 11. Template equals
	 * the whole mask, so test with (value & STATE_mode_MASK) == STATE_mode_template. A nonzero AND
	 * test would match every mode.
	 */
	public static final long STATE_mode_MASK = 3298534883328l;
	public static final long STATE_mode_iconAndLabel = 1099511627776l;
	public static final long STATE_mode_label = 2199023255552l;
	public static final long STATE_mode_template = 3298534883328l;
	
	/**
	 * (config) Box with the content of the noneOption.
	 */
	public static final int KEY_ContentBox = 10;
	// overrides
	
	@Override
	public String getUIDLName() {
		return "NoneOption";
	}
	
	@Override
	public boolean hasStates() {
		return true;
	}
	
	// accessors
	
	/**
	 * (config) Box with the content of the noneOption.
	 */
	public N4ContentBoxConfig get_ContentBox() {
		return (N4ContentBoxConfig)getResourceObject(KEY_ContentBox);
	}
	
	@Override
	public void checkStates(long stateMapValue) throws N4ResourceStateException {
		// A mode is required for this type. It is checked before the superclass checks run.
		checkRequiredState("mode", stateMapValue, STATE_mode_MASK);
		super.checkStates(stateMapValue);
	}
	
	@Override
	public void readStateMapData(BinaryReaderWriter rd) throws N4ResourceException {
		readStateMap(rd);
	}
	
	@Override
	public N4NoneOptionType applyStates(N4States states) throws N4ResourceStateException {
		return (N4NoneOptionType) super.applyStates(states);
	}
	
	@Override
	protected N4ResourceObjectBase createResourceObject(int key) {
		// resource type id of the nested config, not a member key
		switch (key) {
			// Only this id gets the nested N4ContentBoxConfig. All other ids use the superclass
			// factory.
			case 1032: return new N4ContentBoxConfig();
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
			case KEY_ContentBox: return "ContentBox";
			default: return super.getKeyName(key); 
		}
	}
	/**
	 * Nested config: all four members are read through getResourceObject, none through
	 * optResourceObject.
	 */
	public static final class N4ContentBoxConfig extends N4FlowBoxType {
		
		/**
		 * (config) Icon of the noneOption entry.
		 */
		public static final int KEY_Icon = 13;
		
		/**
		 * (config) Label of the noneOption entry.
		 */
		public static final int KEY_Label = 14;
		
		/**
		 * (config) Template of the noneOption entry.
		 */
		public static final int KEY_Template = 15;
		
		/**
		 * (config) The handle used to select the noneOption entry.
		 */
		public static final int KEY_SelectionHandle = 16;
		@Override
		public String getUIDLName() {
			return "ContentBox";
			
		}
		
		/**
		 * (config) Icon of the noneOption entry.
		 */
		public N4IconBoxType get_Icon() {
			return (N4IconBoxType)getResourceObject(KEY_Icon);
		}
		
		/**
		 * (config) Label of the noneOption entry.
		 */
		public N4TextBoxType get_Label() {
			return (N4TextBoxType)getResourceObject(KEY_Label);
		}
		
		/**
		 * (config) Template of the noneOption entry.
		 */
		public N4PlatformTemplateBoxType get_Template() {
			return (N4PlatformTemplateBoxType)getResourceObject(KEY_Template);
		}
		
		/**
		 * (config) The handle used to select the noneOption entry.
		 */
		public N4SelectionHandleType get_SelectionHandle() {
			return (N4SelectionHandleType)getResourceObject(KEY_SelectionHandle);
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
				case KEY_Template: return "Template";
				case KEY_SelectionHandle: return "SelectionHandle";
				default: return super.getKeyName(key); 
			}
		}
	}
}
